package com.lorrovik.windows.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 
 * Listens for close button clicks on the dialog's title bar.
 * 
 */

final class TitleClickListener extends MouseAdapter {
	
	private FileChooserDialog dialog;
	
	TitleClickListener(final FileChooserDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void mouseClicked(final MouseEvent event) {
		// Goes through the Cancel button, so closing from the title bar also clears the selection.
		dialog.cancelButton.doClick();
	}
	
}
