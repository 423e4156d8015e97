/*
 * Presses Start on states that each fail one check and reads the error code from the ErrorDialog.
 * It also walks a valid start through the overwrite question and the Last Check summary.
 * startError closes the error and returns its code, and box finds a summary text by the y position
 * of its scroll pane. A third test checks that an error and a notice each append their entry to
 * the error log and the info log.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.windows.dialogs.ErrorDialog;
import com.lorrovik.windows.dialogs.LastCheckDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;
import com.lorrovik.windows.dialogs.YesNoDialog;

/** Job 8: the start checks in their order, the overwrite warning and the Last Check summary. */
class StartChecksJobTest {

	/** Presses Start, closes the error it shows and returns the error's code. */
	static String startError(MainWindow window) throws Exception {
		TestProgram.press(window.startButton);
		return TestProgram.code(TestProgram.close(ErrorDialog.class));
	}

	/** The text of the summary box at the height y. */
	static String box(LastCheckDialog dialog, int y) {
		// Matches only a visible JScrollPane at exactly height y, so the dialog's layout positions
		// are part of the test; returns null if none matches.
		for (Component component : dialog.getContentPane().getComponents()) {
			if (component instanceof JScrollPane && component.getY() == y && component.isVisible())
				return ((JTextArea) ((JScrollPane) component).getViewport().getView()).getText();
		}
		return null;
	}

	static void fill(MainWindow window, String input, String output) throws Exception {
		TestProgram.onEdt(() -> {
			window.inputField.setText(input);
			window.outputField.setText(output);
		});
	}

	@Test
	void job8StartChecksStopWithTheirErrorsInOrder() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File input = new File(TestProgram.dataFolder, "checks.txt");
		Files.write(input.toPath(), new byte[] { 1, 2, 3 });
		TestProgram.onEdt(() -> {
			// A fresh ProcessState has no mode, so Start fails on that first.
			window.program = new ProcessState();
			window.showState();
		});

		// #3 comes first while no mode is chosen.
		assertEquals("#3", startError(window));
		TestProgram.onEdt(window.encryptButton::doClick);
		// With a mode but no input path, #5.
		assertEquals("#5", startError(window));
		fill(window, input.getPath(), "");
		// An empty output, or one in a missing folder, both give #6.
		assertEquals("#6", startError(window));
		fill(window, input.getPath(), TestProgram.dataFolder + "/missing/out.txt");
		assertEquals("#6", startError(window));
		fill(window, input.getPath(), input.getPath());
		// An output equal to the input gives #4, which is reached only after the output has passed
		// the #6 check.
		assertEquals("#4", startError(window));
		// A valid input with the paused flag set also gives #5, the same code as a missing input.
		TestProgram.onEdt(() -> window.program.setPaused(true));
		assertEquals("#5", startError(window));
		TestProgram.onEdt(() -> window.program.setPaused(false));
	}

	@Test
	void job8OverwriteWarningThenLastCheckSummaryWithCancel() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File input = new File(TestProgram.dataFolder, "summary.txt");
		File output = new File(TestProgram.dataFolder, "summary.txt.encr");
		Files.write(input.toPath(), new byte[] { 1, 2, 3 });
		// The output already exists with one byte, which brings up the overwrite question.
		Files.write(output.toPath(), new byte[] { 9 });
		TestProgram.onEdt(() -> {
			window.encryptButton.doClick();
			window.program.setPaused(false);
			window.keyField.setText("the key");
		});
		fill(window, input.getPath(), output.getPath());

		TestProgram.press(window.startButton);
		TestProgram.press(TestProgram.button(TestProgram.waitFor(YesNoDialog.class), "No"));
		TestProgram.waitGone(YesNoDialog.class);
		// The sleep gives a Last Check that opened by mistake time to appear before waitGone
		// checks that it is absent.
		Thread.sleep(300);
		TestProgram.waitGone(LastCheckDialog.class);

		TestProgram.press(window.startButton);
		TestProgram.press(TestProgram.button(TestProgram.waitFor(YesNoDialog.class), "Yes"));
		LastCheckDialog lastCheck = TestProgram.waitFor(LastCheckDialog.class);
		// The summary boxes at heights 160, 235 and 285 hold the input path, the key and the
		// output path.
		assertEquals(input.getPath(), box(lastCheck, 160));
		assertEquals("the key", box(lastCheck, 235));
		assertEquals(output.getPath(), box(lastCheck, 285));
		TestProgram.press(TestProgram.button(lastCheck, "Cancel"));
		TestProgram.waitGone(LastCheckDialog.class);
		// Cancel at Last Check starts no worker and leaves the old one-byte output untouched.
		assertNull(window.worker);
		assertEquals(1, output.length());
	}

	@Test
	void job17ErrorAndNoticeDialogsAppendTheirEntriesToTheLogs() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File errorLog = new File(ProgramConstants.errorLogPath);
		File infoLog = new File(ProgramConstants.infoLogPath);
		// The logs may already hold text from earlier tests, so only what is appended after these
		// lengths is searched; a missing log counts as length 0.
		int errorsBefore = errorLog.exists() ? Files.readString(errorLog.toPath()).length() : 0;
		int noticesBefore = infoLog.exists() ? Files.readString(infoLog.toPath()).length() : 0;
		TestProgram.onEdt(() -> {
			window.program = new ProcessState();
			window.showState();
		});

		assertEquals("#3", startError(window));
		// Entries end their lines with CR LF and are matched exactly as written.
		assertTrue(Files.readString(errorLog.toPath()).substring(errorsBefore)
				.contains("Error number: 3\r\nDescription: Mode hasn't been selected. Choose encryption or decryption.\r\n"));
		// Reset state shows notice #3, whose entry goes to the info log.
		TestProgram.press(MainMenuBar.getResetStateItem());
		TestProgram.close(NoticeDialog.class);
		assertTrue(Files.readString(infoLog.toPath()).substring(noticesBefore)
				.contains("Notice number: 3\r\nDescription: Program state was succesfully reseted.\r\n"));
	}
}
