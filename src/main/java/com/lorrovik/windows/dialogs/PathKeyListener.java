/*
 * Acts on ENTER in the path field. A typed directory is opened and shown as its absolute path, and
 * a typed file may be accepted.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

/**
 * 
 * Listens for ENTER presses on the path field.
 * 
 */

final class PathKeyListener extends KeyAdapter {
	
	private FileChooserDialog dialog;
	
	PathKeyListener(final FileChooserDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void keyPressed(final KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			final File containingEntry = new File(dialog.pathField.getText());
			
			// In directory mode ENTER only navigates, and the dialog closes through OK.
			if (dialog.directoryMode) {
				if (containingEntry.isDirectory()) {
					dialog.pathField.setText(containingEntry.getAbsolutePath());
					dialog.currentDirectory = containingEntry.getAbsoluteFile();
					dialog.refreshList();
				}
			} else {
				
				if (containingEntry.isDirectory()) {
					dialog.pathField.setText(containingEntry.getAbsolutePath());
					dialog.currentDirectory = containingEntry.getAbsoluteFile();
					dialog.refreshList();
				} else if (containingEntry.isFile() || dialog.forceAccept) {
					dialog.selectedFile = containingEntry;
					dialog.dispose();
				}
				
			}
			
		}
	}
	
}
