/*
 * Proceed-button handler for LastCheckDialog: it sets confirmed to true, then disposes the dialog,
 * which ends the modal wait.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProceedListener implements ActionListener {
	
	private LastCheckDialog dialog;
	
	ProceedListener(LastCheckDialog dialog){
		this.dialog=dialog;
	}
	
	public final void actionPerformed(ActionEvent event){
		dialog.confirmed=true;
		dialog.dispose();
	}
}
