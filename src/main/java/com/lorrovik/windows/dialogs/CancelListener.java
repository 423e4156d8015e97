/*
 * Cancels the file chooser by clearing its result and then disposing the dialog.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Listens for press of the "Cancel" button.
 * 
 */

final class CancelListener implements ActionListener {
	
	private FileChooserDialog dialog;
	
	CancelListener(final FileChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The result is cleared first, so getSelectedFile returns null after Cancel or after the
		// title bar close button.
		dialog.selectedFile = null;
		dialog.dispose();
	}
	
}
