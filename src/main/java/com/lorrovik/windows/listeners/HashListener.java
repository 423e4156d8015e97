package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the key size of the chosen hash.
 */
final class HashListener implements ActionListener {

	private MainWindow window;

	HashListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		window.showKeySize();
	}
}
