/*
 * Opens a new About dialog owned by the main window on every click, so nothing is kept from one
 * opening to the next.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.AboutDialog;

/**
 * Help > About.
 */
final class AboutListener implements ActionListener {

	private MainWindow window;

	AboutListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new AboutDialog(window).setVisible(true);
	}
}
