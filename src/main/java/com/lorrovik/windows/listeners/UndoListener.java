/*
 * Takes the undo manager registered for the window's active field, undoes one edit if it can, then
 * refreshes the Undo and Redo menu items.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

/**
 * Edit > Undo on the focused text field.
 */
final class UndoListener implements ActionListener {

	private MainWindow window;

	UndoListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		UndoManager undoManager = window.undoManagers.get(window.activeField);

		if (undoManager != null && undoManager.canUndo())
			undoManager.undo();

		window.refreshUndoItems();
	}
}
