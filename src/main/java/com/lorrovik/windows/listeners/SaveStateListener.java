/*
 * Reads the controls into a ProcessState and passes it to CryptoSession.saveState. A true result
 * shows a notice and false shows an error dialog, both under the main screen title.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ErrorCodes;
import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.dialogs.ErrorDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;

/**
 * Program > Save State: writes the controls' state to the state file.
 */
final class SaveStateListener implements ActionListener {

	private MainWindow window;

	SaveStateListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The state written is whatever readState returns at the moment the item is pressed.
		if (CryptoSession.saveState(window.readState()))
			new NoticeDialog(window, NoticeCodes.stateSavedNotice, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
		else
			new ErrorDialog(window, ErrorCodes.stateSaveFailedError, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
	}
}
