/*
 * Sets language 2 when the script box is checked and 1 when it is not, marks settings for saving
 * on exit, and makes the preference dialog refresh its text.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;

final class ScriptCheckBoxListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	ScriptCheckBoxListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if(dialog.scriptCheckBox.isSelected())
			ProgramSettings.language = 2;
		else
			ProgramSettings.language = 1;
		
		ProgramSettings.saveOnExit = true;
		
		dialog.refreshLanguage();
	}

}
