/*
 * Sets a token file through Use Token and its chooser, then checks that its path is stored in
 * ProgramSettings.token and in the settings file. It checks that Start hashes the token with
 * Md5Util before Last Check, and that decrypting without the token fails to restore the data. The
 * token path is a static field, where "NULL" means no token, and the window caches the hash, so
 * clearToken resets both after each test so that other tests don't run with a token.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.algorithm.hash.Md5Util;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.windows.dialogs.FileChooserDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;
import com.lorrovik.windows.dialogs.TokenHashDialog;
import com.lorrovik.windows.dialogs.UseTokenDialog;
import com.lorrovik.windows.dialogs.YesNoDialog;

/** Job 9: Options > Use Token picks or clears the token, whose MD5 joins the key. */
class TokenJobTest {

	@AfterEach
	void clearToken() throws Exception {
		ProgramSettings.token = "NULL";
		((MainWindow) TestProgram.start()).clearTokenHash();
	}

	/** Opens Use Token, optionally picks the file through the chooser, and saves. */
	static void useToken(File token) throws Exception {
		TestProgram.press(MainMenuBar.getTokenItem());
		UseTokenDialog dialog = TestProgram.waitFor(UseTokenDialog.class);
		if (token == null) {
			TestProgram.press(TestProgram.button(dialog, "Clear"));
		} else {
			// The chooser is opened by the dialog's button with empty text.
			TestProgram.press(TestProgram.button(dialog, ""));
			JTextField path = TestProgram.find(TestProgram.waitFor(FileChooserDialog.class), JTextField.class);
			TestProgram.onEdt(() -> {
				path.setText(token.getPath());
				// Enter on the path field picks the file and closes the chooser.
				path.dispatchEvent(new KeyEvent(path, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			});
			TestProgram.waitGone(FileChooserDialog.class);
		}
		TestProgram.press(TestProgram.button(dialog, "Save"));
		// Save shows notice #4, and the dialog stays open until Cancel.
		assertEquals("#4", TestProgram.code(TestProgram.close(NoticeDialog.class)));
		TestProgram.press(TestProgram.button(dialog, "Cancel"));
		TestProgram.waitGone(UseTokenDialog.class);
	}

	@Test
	void job9TokenJoinsTheKeyAndIsCheckedAtStart() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File token = new File(TestProgram.dataFolder, "token.bin");
		Files.write(token.toPath(), new byte[] { 7, 7, 7 });
		File plain = new File(TestProgram.dataFolder, "token.txt");
		File encrypted = new File(TestProgram.dataFolder, "token.txt.encr");
		File decrypted = new File(TestProgram.dataFolder, "token_back.txt");
		Files.write(plain.toPath(), CryptoJobTest.DATA);

		useToken(token);
		assertEquals(token.getPath(), ProgramSettings.token);
		assertTrue(Files.readString(new File(ProgramConstants.settingsFilePath).toPath()).contains("TOKEN: " + token.getPath()));
		CryptoJobTest.setUp(window, true, 1, 0, "pass", false);
		TestProgram.onEdt(() -> {
			window.program.setPaused(false);
			window.inputField.setText(plain.getPath());
			window.outputField.setText(encrypted.getPath());
		});
		TestProgram.press(window.startButton);
		// With a token set, Start shows TokenHashDialog while it hashes, then goes on to Last
		// Check.
		TestProgram.waitFor(TokenHashDialog.class);
		TestProgram.waitGone(TokenHashDialog.class);
		assertEquals(new Md5Util().md5Hex(new byte[] { 7, 7, 7 }), window.getTokenHash());
		TestProgram.press(TestProgram.button(TestProgram.waitFor(com.lorrovik.windows.dialogs.LastCheckDialog.class), "Proceed"));
		CryptoJobTest.finish(window, NoticeDialog.class);

		ProgramSettings.token = token + ".missing";
		// A token path that doesn't exist stops Start with #7.
		assertEquals("#7", StartChecksJobTest.startError(window));
		// A token one byte over 10 MiB gives #8.
		Files.write(token.toPath(), new byte[10 * 1024 * 1024 + 1]);
		ProgramSettings.token = token.getPath();
		assertEquals("#8", StartChecksJobTest.startError(window));

		// An empty token adds the MD5 of no bytes.
		File empty = new File(TestProgram.dataFolder, "empty.bin");
		Files.write(empty.toPath(), new byte[0]);
		useToken(empty);
		TestProgram.press(window.startButton);
		TestProgram.waitFor(TokenHashDialog.class);
		TestProgram.waitGone(TokenHashDialog.class);
		assertEquals(new Md5Util().md5Hex(new byte[0]), window.getTokenHash());
		// token.txt.encr exists from the first run, so the overwrite question appears; No ends
		// this start.
		TestProgram.press(TestProgram.button(TestProgram.waitFor(YesNoDialog.class), "No"));
		TestProgram.waitGone(YesNoDialog.class);

		// Clearing sets the token to "NULL" and empties the cached hash.
		useToken(null);
		assertEquals("NULL", ProgramSettings.token);
		assertEquals("", window.getTokenHash());
		CryptoJobTest.run(window, false, 1, 0, "pass", encrypted, decrypted);
		// Decrypting without the token used for encryption must not restore DATA.
		assertFalse(Arrays.equals(CryptoJobTest.DATA, Files.readAllBytes(decrypted.toPath())));
	}
}
