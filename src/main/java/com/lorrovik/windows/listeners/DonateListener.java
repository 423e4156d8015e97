/*
 * Builds and shows a new donate dialog owned by the main window whenever the item fires, with no
 * instance kept between openings.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.DonateDialog;

/**
 * Help > Donate.
 */
final class DonateListener implements ActionListener {

	private MainWindow window;

	DonateListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new DonateDialog(window).setVisible(true);
	}
}
