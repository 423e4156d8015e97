/*
 * Replaces the window's ProcessState with a fresh one, redraws the controls from it, and confirms
 * with a notice in the current language.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.dialogs.NoticeDialog;

/**
 * Program > Reset State: puts every control back to its start value.
 */
final class ResetStateListener implements ActionListener {

	private MainWindow window;

	ResetStateListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The old state object is dropped rather than cleared, so anything still holding it keeps
		// its values.
		window.program = new ProcessState();
		window.showState();
		new NoticeDialog(window, NoticeCodes.stateResetNotice, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
	}
}
