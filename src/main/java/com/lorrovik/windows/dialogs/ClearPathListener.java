/*
 * Empties the token path field of its UseTokenDialog. ProgramSettings stays unchanged until the
 * save button's listener runs.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearPathListener implements ActionListener {
	
	private UseTokenDialog dialog = null;
	
	ClearPathListener(UseTokenDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.pathField.setText("");
	}

}
