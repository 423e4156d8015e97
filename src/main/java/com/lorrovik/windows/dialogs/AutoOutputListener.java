package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;

/**
 * Index 0 of the automatic output combo box turns autoOutput on. Every other index turns it off.
 */
final class AutoOutputListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	AutoOutputListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		ProgramSettings.autoOutput = dialog.autoOutputComboBox.getSelectedIndex() == 0;
	}

}
