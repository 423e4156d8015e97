/*
 * Updates the footer label when the list selection changes, showing whether the selected entry is
 * a file or a folder.
 */
package com.lorrovik.windows.dialogs;

import java.io.File;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.localization.Strings;

/**
 * 
 * Listens for list value selections.
 * 
 */

final class SelectionListener implements ListSelectionListener {
	
	private FileChooserDialog dialog;
	
	SelectionListener(final FileChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	// internal helper
	private String getString(final File file) {
		return file.isFile() ?
				
				// file
				Strings.fileLabel[ProgramSettings.language]
						
						: // folder
				Strings.folderLabel[ProgramSettings.language];
	}
	
	@Override
	public final void valueChanged(final ListSelectionEvent event) {
		
		// When the selection becomes empty, for example when refreshList clears the model, the
		// label keeps its last text.
		if (dialog.fileList.getSelectedIndex() != -1 && dialog.currentDirectory != null) {
			
			// Joins the path field text and the entry name, so /home, the separator and docs give
			// /home/docs.
			final File containingEntry = new File(dialog.pathField.getText() + File.separator + dialog.fileList.getSelectedValue());
			
			dialog.selectionLabel.setText(
					
					// html
					"<html>" +
							
							// bold
							"<strong>" +
							
							// selected text
							Strings.selectedLabel[ProgramSettings.language] +
							
							// end bold
							":</strong> " +
							
							// "File" or "Folder" indicator
							getString(containingEntry));
			
		}
		
	}
	
}
