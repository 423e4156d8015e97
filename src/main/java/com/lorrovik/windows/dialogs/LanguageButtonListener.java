/*
 * Shows the language page of the preference dialog, hides the program and processing pages, and
 * sets the status label to the localized selected-option prefix and language name.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.localization.Strings;

final class LanguageButtonListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	LanguageButtonListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.programPage.setVisible(false);
		dialog.processingPage.setVisible(false);
		dialog.languagePage.setVisible(true);
		
		// Both strings use the dialog's languageIndex, not ProgramSettings.language.
		dialog.statusLabel.setText("<html><strong>" + Strings.selectedOptionLabel[dialog.languageIndex] + "</strong> " + Strings.languageLabel[dialog.languageIndex] + "</html>");
	}

}
