package com.lorrovik.windows.listeners;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Makes the focused text field the one the Edit items act on.
 */
final class FieldFocusListener extends FocusAdapter {

	private MainWindow window;

	FieldFocusListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		window.activeField = (JTextField) event.getComponent();
		window.refreshUndoItems();
	}
}
