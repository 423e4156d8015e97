/*
 * Lets the user pick the input path with a file chooser that opens at the current input. Each
 * button has its own instance, and the folder flag chooses between picking files and picking
 * folders.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.FileChooserDialog;

/**
 * Picks the input: a file, or with the folder button a folder whose every file is processed.
 */
final class InputButtonListener implements ActionListener {

	private MainWindow window;
	private boolean folder;

	InputButtonListener(MainWindow window, boolean folder) {
		this.window = window;
		this.folder = folder;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		FileChooserDialog fileChooser = new FileChooserDialog(window);
		fileChooser.setDirectoryMode(folder);
		fileChooser.navigateTo(window.inputField.getText());
		fileChooser.setVisible(true);

		// A cancelled chooser gives null, and the fields stay as they were.
		if (fileChooser.getSelectedFile() != null) {
			window.inputField.setText(fileChooser.getSelectedFile().getAbsolutePath());
			// The paused flag of the state doubles as folder mode, so a folder turns the output
			// controls off, and picking a file turns them back on.
			window.program.setPaused(folder);
			window.outputField.setEnabled(!folder);
			window.outputButton.setEnabled(!folder);
			window.fillOutput();
		}
	}
}
