package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops the running process; CryptoWorker removes the partial output.
 */
final class StopListener implements ActionListener {

	private MainWindow window;

	StopListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (window.worker != null)
			window.worker.cancel();
	}
}
