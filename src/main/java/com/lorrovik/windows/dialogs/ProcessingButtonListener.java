/*
 * Switches the preference dialog to its processing page, leaving one of the three pages visible,
 * and names that page in the status label.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.localization.Strings;

final class ProcessingButtonListener implements ActionListener {
	
	private PreferenceDialog dialog = null;
	
	ProcessingButtonListener(PreferenceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.programPage.setVisible(false);
		dialog.processingPage.setVisible(true);
		dialog.languagePage.setVisible(false);
		
		// HTML lets the localized prefix be bold inside the JLabel, followed by the processing
		// label.
		dialog.statusLabel.setText("<html><strong>" + Strings.selectedOptionLabel[dialog.languageIndex] + "</strong> " + Strings.processingLabel[dialog.languageIndex] + "</html>");
	}

}
