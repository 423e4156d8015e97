/*
 * Each choice of the item builds and shows a fresh changelog dialog owned by the main window; no
 * dialog is kept or reused between openings.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.ChangelogDialog;

/**
 * Help > Changelogs.
 */
final class ChangelogsListener implements ActionListener {

	private MainWindow window;

	ChangelogsListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new ChangelogDialog(window).setVisible(true);
	}
}
