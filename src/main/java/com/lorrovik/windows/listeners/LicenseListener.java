/*
 * A new license dialog owned by the main window is built and shown each time the item fires.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.LicenseDialog;

/**
 * Help > License.
 */
final class LicenseListener implements ActionListener {

	private MainWindow window;

	LicenseListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new LicenseDialog(window).setVisible(true);
	}
}
