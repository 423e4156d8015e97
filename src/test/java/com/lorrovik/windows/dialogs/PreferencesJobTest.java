/*
 * Tests the Preference dialog end to end against the running program. preferences() opens the
 * dialog through the menu, lets a lambda change it, disposes it and waits until the code that
 * opened it has moved on. The test changes every option and the language and saves. It then checks
 * the window and menus, and finally the settings file by resetting the static fields and
 * reloading. restoreDefaults sets the dialog back and rewrites the file for later tests.
 */
package com.lorrovik.windows.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.popup.EditContextMenu;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.app.settings.ProgramSettings;

/** Job 10: the preferences are saved, taken by the main window, and read at the next start. */
class PreferencesJobTest {

	/** Opens Options > Preference, lets the test set it, then closes it. */
	static void preferences(PreferenceChange change) throws Exception {
		// The item opens a modal dialog, so it is pressed later on the event thread; a direct
		// click would block this thread.
		TestProgram.press(MainMenuBar.getPreferenceItem());
		PreferenceDialog dialog = TestProgram.waitFor(PreferenceDialog.class);
		change.make(dialog);
		// Disposing ends the dialog's setVisible call, after which PreferenceListener runs
		// applySettings on the window.
		TestProgram.onEdt(dialog::dispose);
		TestProgram.waitGone(PreferenceDialog.class);
		Thread.sleep(200);
	}

	interface PreferenceChange {
		void make(PreferenceDialog dialog) throws Exception;
	}

	@AfterEach
	void restoreDefaults() throws Exception {
		// Going by the test's assertions, index 0 of always-on-top means true and index 0 of
		// window controls means LEFT. These indexes therefore give false and RIGHT, plus the first
		// entries for title, auto output and buffer.
		preferences(dialog -> TestProgram.onEdt(() -> {
			dialog.usFlagLabel.dispatchEvent(new MouseEvent(dialog.usFlagLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			dialog.alwaysOnTopComboBox.setSelectedIndex(1);
			dialog.windowControlsComboBox.setSelectedIndex(1);
			dialog.windowTitleComboBox.setSelectedIndex(0);
			dialog.autoOutputComboBox.setSelectedIndex(0);
			dialog.bufferComboBox.setSelectedIndex(0);
		}));
		// The restored values are written to the test data file now, with saving on exit switched
		// off.
		ProgramSettings.saveOnExit = false;
		ProgramSettings.save(ProgramConstants.settingsFilePath);
	}

	@Test
	void job10PreferencesAreSavedTakenByTheWindowAndReadAtTheNextStart() throws Exception {
		JFrame window = (JFrame) TestProgram.start();

		preferences(dialog -> {
			TestProgram.onEdt(() -> {
				dialog.alwaysOnTopComboBox.setSelectedIndex(0);
				dialog.windowControlsComboBox.setSelectedIndex(0);
				dialog.windowTitleComboBox.setSelectedIndex(1);
				dialog.autoOutputComboBox.setSelectedIndex(1);
				dialog.bufferComboBox.setSelectedIndex(1);
				// The flag click chooses the language that is later read back as 2; its labels
				// first appear in Latin script, as the Snimi button shows.
				dialog.serbianFlagLabel.dispatchEvent(new MouseEvent(dialog.serbianFlagLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			});
			assertNotNull(TestProgram.button(dialog, "Snimi"));
			// The script check box switches the labels to Cyrillic, so the save button is then
			// found by its Cyrillic text.
			TestProgram.onEdt(dialog.scriptCheckBox::doClick);
			// Saving opens a modal notice, so the button is pressed later; the notice must carry
			// code #4 before it is closed.
			TestProgram.press(TestProgram.button(dialog, "Сними"));
			assertEquals("#4", TestProgram.code(TestProgram.close(NoticeDialog.class)));
		});

		// Once the dialog closes, the window has applied the new settings: it is always on top,
		// and its title and menu texts are in Cyrillic.
		assertTrue(window.isAlwaysOnTop());
		assertEquals("ШифарскоПристаниште", window.getTitle());
		assertEquals("Програм", MainMenuBar.getFileMenu().getText());
		assertEquals("Опозови", EditContextMenu.getUndoItem().getText());

		String saved = Files.readString(new File(ProgramConstants.settingsFilePath).toPath());
		// Fields are reset before reloading, so the checks below pass only if the values really
		// came from the file on disk.
		ProgramSettings.alwaysOnTop = false;
		ProgramSettings.windowControls = "RIGHT";
		ProgramSettings.windowTitle = 0;
		ProgramSettings.autoOutput = true;
		ProgramSettings.buffer = 2048;
		ProgramSettings.language = 0;
		assertTrue(new ProgramSettings().load(ProgramConstants.settingsFilePath));
		// The saved text is the failure message, so a failing check shows what the file held.
		assertTrue(ProgramSettings.alwaysOnTop, saved);
		assertEquals("LEFT", ProgramSettings.windowControls);
		assertEquals(1, ProgramSettings.windowTitle);
		assertFalse(ProgramSettings.autoOutput);
		assertEquals(4096, ProgramSettings.buffer);
		assertEquals(2, ProgramSettings.language);
	}
}
