/*
 * Each mode button holds its own flag; a press marks the shared ProcessState ready, passes the
 * flag to setBusy and has the window redraw its mode display.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Chooses encryption or decryption mode.
 */
final class ModeButtonListener implements ActionListener {

	private MainWindow window;
	private boolean encryption;

	ModeButtonListener(MainWindow window, boolean encryption) {
		this.window = window;
		this.encryption = encryption;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		window.program.setReady(true);
		window.program.setBusy(encryption);
		window.showMode();
	}
}
