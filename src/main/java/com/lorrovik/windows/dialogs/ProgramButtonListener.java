/*
 * Shows the program page, hides the processing and language pages, and sets the dialog's status
 * line to the selected-option text plus the program label, in dialog.languageIndex's language.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.localization.Strings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgramButtonListener implements ActionListener {
	
	private PreferenceDialog dialog;
	
	ProgramButtonListener(final PreferenceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		dialog.programPage.setVisible(true);
		dialog.processingPage.setVisible(false);
		dialog.languagePage.setVisible(false);
		
		dialog.statusLabel.setText("<html><strong>" + Strings.selectedOptionLabel[dialog.languageIndex] + "</strong> " + Strings.programLabel[dialog.languageIndex] + "</html>");
	}

}
