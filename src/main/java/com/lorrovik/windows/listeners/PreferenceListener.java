package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.PreferenceDialog;

/**
 * Options > Preference. When the dialog closes, the window takes the new settings.
 */
final class PreferenceListener implements ActionListener {

	private MainWindow window;

	PreferenceListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new PreferenceDialog(window).setVisible(true);
		window.applySettings();
	}
}
