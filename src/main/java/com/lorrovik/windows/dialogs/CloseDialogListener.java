/*
 * Disposes its UseTokenDialog, so whatever is in the path field is dropped without touching
 * ProgramSettings.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener implements ActionListener {
	
	private UseTokenDialog dialog = null;
	
	CloseDialogListener(UseTokenDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.dispose();
	}

}
