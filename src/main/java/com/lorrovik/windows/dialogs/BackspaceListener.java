/*
 * Turns a BACKSPACE press on the file chooser's list into a click on its up button. That moves the
 * list to the parent directory, the same as pressing the button.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 
 * Listens for BACKSPACE presses on the file list.
 * 
 */

final class BackspaceListener extends KeyAdapter {
	
	private FileChooserDialog dialog;
	
	BackspaceListener(FileChooserDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void keyPressed(final KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			dialog.upButton.doClick();
		}
	}
	
}
