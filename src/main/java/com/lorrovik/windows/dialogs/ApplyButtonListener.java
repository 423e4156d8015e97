/*
 * Copies every control of the preference dialog into the static ProgramSettings fields in one
 * pass, then saves them to the settings file and tells the user how it went. A NoticeDialog is
 * shown when save returns true and an ErrorDialog otherwise, both owned by the dialog's frame and
 * using its languageIndex.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.menu.ErrorCodes;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.localization.Strings;

final class ApplyButtonListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	ApplyButtonListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Index 0 means on, and any other index means off, including -1 when nothing is selected.
		ProgramSettings.alwaysOnTop = dialog.alwaysOnTopComboBox.getSelectedIndex() == 0;
		
		if(dialog.windowControlsComboBox.getSelectedIndex() == 0)
			ProgramSettings.windowControls = "LEFT";
		else
			ProgramSettings.windowControls = "RIGHT";
		
		ProgramSettings.windowTitle = dialog.windowTitleComboBox.getSelectedIndex();
		
		ProgramSettings.autoOutput = dialog.autoOutputComboBox.getSelectedIndex() == 0;
		// The buffer size items must be numeric strings. Anything else makes Integer.valueOf throw
		// NumberFormatException.
		ProgramSettings.buffer = Integer.valueOf((String) dialog.bufferComboBox.getSelectedItem());
		
		// The save runs only after all five fields are set, so the file gets the whole form at
		// once.
		if(new ProgramSettings().save(ProgramConstants.settingsFilePath))
			new NoticeDialog(dialog.getFrame(), NoticeCodes.savedNotice, Strings.preferenceLabel, dialog.languageIndex).setVisible(true);
		else
			new ErrorDialog(dialog.getFrame(), ErrorCodes.saveFailedError, Strings.preferenceLabel, dialog.languageIndex).setVisible(true);
	}

}
