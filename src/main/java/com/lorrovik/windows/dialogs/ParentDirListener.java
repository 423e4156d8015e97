/*
 * Moves the dialog to the parent of its current directory, updating both the path field and the
 * list. At a root, where getParent returns null, nothing changes.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * 
 * Listens for presses of the "parent directory" button.
 * 
 */

final class ParentDirListener implements ActionListener {
	
	private FileChooserDialog dialog;
	
	ParentDirListener(final FileChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		final String parentPath = dialog.currentDirectory.getParent();
		if (parentPath != null) {
			dialog.pathField.setText(parentPath);
			dialog.currentDirectory = new File(parentPath);
			dialog.refreshList();
		}
	}
	
}
