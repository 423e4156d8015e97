/*
 * Replaces the window's process state with the one CryptoSession loads, pushes it into the
 * controls and confirms with a notice. A null result changes nothing and shows no notice.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.dialogs.NoticeDialog;

/**
 * Program > Load State: shows the saved state in the controls. Without a saved state nothing
 * changes.
 */
final class LoadStateListener implements ActionListener {

	private MainWindow window;

	LoadStateListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ProcessState state = CryptoSession.loadState();

		if (state != null) {
			// The loaded object replaces the old one instead of being copied into it, so later
			// readState calls write into the loaded state.
			window.program = state;
			window.showState();
			new NoticeDialog(window, NoticeCodes.stateLoadedNotice, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
		}
	}
}
