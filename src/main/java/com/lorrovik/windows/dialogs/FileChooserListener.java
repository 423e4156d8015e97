/*
 * Opens a file chooser at the current path and copies the chosen file's absolute path into the
 * token path field.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileChooserListener implements ActionListener {
	
	private UseTokenDialog dialog = null;
	
	FileChooserListener(UseTokenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		FileChooserDialog fileChooser = new FileChooserDialog(dialog);
		fileChooser.navigateTo(dialog.pathField.getText());
		fileChooser.setVisible(true);
		
		// The field changes only when a file was chosen and exists on disk. Otherwise the old path
		// stays.
		if(fileChooser.getSelectedFile() != null) if(fileChooser.getSelectedFile().exists()) {
			dialog.pathField.setText(fileChooser.getSelectedFile().getAbsolutePath());
		}
	}

}
