package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;

/**
 * The window title index is stored as windowTitle without change. Dialogs pass it to
 * TitleBar.setAlignment.
 */
final class WindowTitleListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	WindowTitleListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		ProgramSettings.windowTitle = dialog.windowTitleComboBox.getSelectedIndex();
	}

}
