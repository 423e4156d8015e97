/*
 * Turns an ENTER press on the file list into a click on the OK button. OkListener then opens the
 * selected directory or accepts the selected file.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 
 * Listens for ENTER presses on the file list.
 * 
 */

final class EnterKeyListener extends KeyAdapter {
	
	private FileChooserDialog dialog;
	
	EnterKeyListener(final FileChooserDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void keyPressed(final KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			dialog.okButton.doClick();
		}
	}
	
}
