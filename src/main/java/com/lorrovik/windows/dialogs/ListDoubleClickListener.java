/*
 * On a double click on the file list, opens the selected entry if it is a directory. A
 * double-clicked file is ignored, and files are accepted only through OK or ENTER.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/**
 * 
 * Listens for double clicks on files list.
 * 
 */

final class ListDoubleClickListener extends MouseAdapter {
	
	private FileChooserDialog dialog;
	
	ListDoubleClickListener(final FileChooserDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void mouseClicked(final MouseEvent event) {
		if (event.getClickCount() == 2) {
			// The path is built from the pathField text rather than from currentDirectory, so the
			// two must agree. It is null when nothing is selected.
			final File containingEntry =
					(dialog.fileList.getSelectedIndex() != -1 && dialog.currentDirectory != null) ?
					
					new File(dialog.pathField.getText() + File.separator + dialog.fileList.getSelectedValue())
					
					: null;
			
			if (containingEntry != null && containingEntry.isDirectory()) {
				dialog.pathField.setText(containingEntry.getAbsolutePath());
				dialog.currentDirectory = containingEntry.getAbsoluteFile();
				dialog.refreshList();
			}
		}
	}
	
}
