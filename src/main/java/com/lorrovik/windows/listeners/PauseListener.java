/*
 * Switches the window's shared worker between paused and running, and relabels the pause button to
 * match, in the language the settings choose.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.localization.Strings;

/**
 * Pauses the running process, or resumes it when paused.
 */
final class PauseListener implements ActionListener {

	private MainWindow window;

	PauseListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// With no worker there is nothing to pause or resume.
		if (window.worker == null)
			return;

		// A work state of 2 is the one this button resumes from; every other state pauses.
		if (window.worker.getWorkState() == 2) {
			window.worker.unpause();
			window.pauseButton.setText(Strings.pauseLabel[ProgramSettings.language]);
		} else {
			window.worker.pause();
			window.pauseButton.setText(Strings.resumeLabel[ProgramSettings.language]);
		}
	}
}
