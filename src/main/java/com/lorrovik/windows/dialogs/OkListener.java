/*
 * Handles the OK button. In directory mode it accepts the path field if that names a directory.
 * Otherwise it opens a selected directory or accepts a selected file.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * 
 * Listens for press of the "OK" button.
 * 
 */

final class OkListener implements ActionListener {
	
	private FileChooserDialog dialog;
	
	OkListener(final FileChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		
		// In directory mode the list selection is ignored, and a path that is not a directory
		// leaves the dialog open.
		if (dialog.directoryMode) {
			
			final File dir = new File(dialog.pathField.getText());
			
			if (dir.isDirectory()) {
				dialog.selectedFile = dir;
				dialog.dispose();
			}
			
			return;
			
		}
		
		// With nothing selected, OK does nothing.
		if (dialog.fileList.getSelectedIndex() != -1) {
			
			// selected file or directory
			final File containingEntry =
					(dialog.fileList.getSelectedIndex() != -1 && dialog.currentDirectory != null) ?
							
							new File(dialog.pathField.getText() + File.separator + dialog.fileList.getSelectedValue())
							
							: null;
			
			// A selected directory is entered rather than returned, so only choosing a
			// non-directory entry closes the dialog.
			if (containingEntry.isDirectory()) {
				
				dialog.pathField.setText(containingEntry.getAbsolutePath());
				dialog.currentDirectory = containingEntry.getAbsoluteFile();
				
				dialog.refreshList();
				
			} else {
				
				dialog.selectedFile = containingEntry;
				
				dialog.dispose();
				
			}
			
		}
		
	}
	
}
