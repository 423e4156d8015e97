/*
 * Takes the undo manager registered for the window's active field, redoes one edit if it can, then
 * refreshes the Undo and Redo menu items.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

/**
 * Edit > Redo on the focused text field.
 */
final class RedoListener implements ActionListener {

	private MainWindow window;

	RedoListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		UndoManager undoManager = window.undoManagers.get(window.activeField);

		if (undoManager != null && undoManager.canRedo())
			undoManager.redo();

		window.refreshUndoItems();
	}
}
