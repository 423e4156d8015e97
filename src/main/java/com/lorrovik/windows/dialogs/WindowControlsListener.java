package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;

/**
 * Index 0 stores "LEFT" and any other index stores "RIGHT". Dialogs compare windowControls against
 * "LEFT".
 */
final class WindowControlsListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	WindowControlsListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if(dialog.windowControlsComboBox.getSelectedIndex() == 0)
			ProgramSettings.windowControls = "LEFT";
		else
			ProgramSettings.windowControls = "RIGHT";
	}

}
