/*
 * Cancel-button handler for LastCheckDialog: it sets confirmed to false, then disposes the dialog.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LastCheckCancelListener implements ActionListener {
	
	private LastCheckDialog dialog;
	
	LastCheckCancelListener(LastCheckDialog dialog){
		this.dialog=dialog;
	}
	
	public final void actionPerformed(ActionEvent event){
		dialog.confirmed=false;
		dialog.dispose();
	}
}
