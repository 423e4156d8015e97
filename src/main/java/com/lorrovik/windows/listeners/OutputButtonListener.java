package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.FileChooserDialog;

/**
 * Picks the output file; a typed path that does not exist yet is accepted too.
 */
final class OutputButtonListener implements ActionListener {

	private MainWindow window;

	OutputButtonListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		FileChooserDialog fileChooser = new FileChooserDialog(window);
		fileChooser.enableForceAccept(true);
		fileChooser.navigateTo(window.outputField.getText());
		fileChooser.setVisible(true);

		if (fileChooser.getSelectedFile() != null)
			window.outputField.setText(fileChooser.getSelectedFile().getAbsolutePath());
	}
}
