package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.app.settings.ProgramSettings;

/**
 * Parses the selected buffer size string into buffer. A non-integer item throws
 * NumberFormatException.
 */
final class BufferListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	BufferListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		ProgramSettings.buffer = Integer.valueOf((String) dialog.bufferComboBox.getSelectedItem());
	}

}
