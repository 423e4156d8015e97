/*
 * Records each undoable edit of one text field in the UndoManager that MainWindow created for that
 * field. It then asks the window to refresh Undo and Redo, so the items match the history of the
 * focused field.
 */
package com.lorrovik.windows.listeners;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

/**
 * Keeps each edit of a text field in that field's history.
 */
final class EditHistoryListener implements UndoableEditListener {

	private MainWindow window;
	private UndoManager undoManager;

	EditHistoryListener(MainWindow window, UndoManager undoManager) {
		this.window = window;
		this.undoManager = undoManager;
	}

	@Override
	public final void undoableEditHappened(UndoableEditEvent event) {
		undoManager.addEdit(event.getEdit());
		window.refreshUndoItems();
	}
}
