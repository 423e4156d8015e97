package com.lorrovik.windows.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.lorrovik.app.popup.EditContextMenu;

/**
 * Opens the edit menu on a right click in a text field, which takes the focus first.
 */
final class FieldMenuListener extends MouseAdapter {

	private MainWindow window;

	FieldMenuListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		showMenu(event);
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		showMenu(event);
	}

	private void showMenu(MouseEvent event) {
		if (event.isPopupTrigger() && event.getComponent().isEnabled()) {
			event.getComponent().requestFocusInWindow();
			EditContextMenu.getPopupMenu().show(event.getComponent(), event.getX(), event.getY());
		}
	}
}
