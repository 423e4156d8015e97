package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;

/**
 * Applies the always on top combo box at once. Index 0 sets alwaysOnTop, and any other index clears it.
 */
final class AlwaysOnTopListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	AlwaysOnTopListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if(dialog.alwaysOnTopComboBox.getSelectedIndex() == 0)
			ProgramSettings.alwaysOnTop = true;
		else
			ProgramSettings.alwaysOnTop = false;
	}
	
}
