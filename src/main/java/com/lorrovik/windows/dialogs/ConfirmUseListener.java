/*
 * Stores the token dialog's path as the token setting, saves the settings file, and reports
 * success or failure in a dialog owned by the token dialog.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.menu.ErrorCodes;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.listeners.MainWindow;

final class ConfirmUseListener implements ActionListener {
	
	private UseTokenDialog dialog = null;
	
	ConfirmUseListener(UseTokenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// This check runs before token is overwritten, so the owner's hash is cleared only on a
		// change. With token "NULL" and an empty field the strings differ, so it is still cleared.
		// The owner must be a MainWindow or the cast throws.
		if(!ProgramSettings.token.equals(dialog.pathField.getText()))
			((MainWindow) dialog.owner).clearTokenHash();
		
		// An empty field is stored as the literal "NULL", which UseTokenDialog treats as no token.
		if(dialog.pathField.getText().isEmpty())
			ProgramSettings.token = "NULL";
		else
			ProgramSettings.token = dialog.pathField.getText();
		
		if(new ProgramSettings().save(ProgramConstants.settingsFilePath))
			new NoticeDialog(dialog, NoticeCodes.savedNotice, Strings.useTokenLabel, ProgramSettings.language).setVisible(true);
		else
			new ErrorDialog(dialog, ErrorCodes.saveFailedError, Strings.useTokenLabel, ProgramSettings.language).setVisible(true);
	}

}
