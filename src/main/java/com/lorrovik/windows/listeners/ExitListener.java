/*
 * Handles quitting from both the Exit menu item and the title bar's close button, which MainWindow
 * wires to this one instance. Both routes end in actionPerformed, which ends the program only
 * after a yes answer and saves settings first when they are flagged.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.lorrovik.app.menu.QuestionCodes;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.dialogs.YesNoDialog;

/**
 * Program > Exit and the title bar's close button: asks first, saves pending settings, then ends
 * the program.
 */
final class ExitListener extends MouseAdapter implements ActionListener {

	private MainWindow window;

	ExitListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		// The event is never read, so the mouse route can pass null.
		actionPerformed(null);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		YesNoDialog question = new YesNoDialog(window, QuestionCodes.exitQuestion, Strings.mainScreenTitle, ProgramSettings.language);
		question.setVisible(true);

		// The answer is read once setVisible returns; a no answer leaves the program running and
		// nothing saved.
		if (question.isConfirmed()) {
			// The flag is set by changes such as the script checkbox, so unchanged settings are
			// not rewritten.
			if (ProgramSettings.saveOnExit) {
				ProgramSettings.save(ProgramConstants.settingsFilePath);
			}
			System.exit(0);
		}
	}
}
