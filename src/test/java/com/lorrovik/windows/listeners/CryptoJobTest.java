/*
 * Drives whole encryption and decryption runs through the main window's controls and then checks
 * the files on disk. setUp fills in the mode, the algorithm and hash indexes, the key and the
 * delete box, and run adds the input and output paths. proceed presses Start and then Proceed at
 * Last Check, and finish closes the closing dialog and waits for the worker to end. Each helper
 * acts on the one window returned by TestProgram.start, so each run has to finish before the next
 * setUp, while Start is still disabled.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.settings.CryptoWorker;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.windows.dialogs.ErrorDialog;
import com.lorrovik.windows.dialogs.FileChooserDialog;
import com.lorrovik.windows.dialogs.LastCheckDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;
import com.lorrovik.windows.dialogs.YesNoDialog;

/** Jobs 2 to 6: files and folders encrypted and decrypted back through the main window and CryptoWorker. */
class CryptoJobTest {

	/**
	 * Shared with TokenJobTest; the round trips only check that encryption changes these bytes and
	 * that decryption restores them exactly.
	 */
	static final byte[] DATA = "A file to keep secret, longer than one buffer of the worker.\n".repeat(100).getBytes(StandardCharsets.UTF_8);

	/**
	 * Algorithm and hash are combo-box indexes, so setSelectedIndex throws if an index lies past
	 * the end of its list.
	 */
	static void setUp(MainWindow window, boolean encrypt, int algorithm, int hash, String key, boolean delete) throws Exception {
		TestProgram.onEdt(() -> {
			(encrypt ? window.encryptButton : window.decryptButton).doClick();
			window.algorithmComboBox.setSelectedIndex(algorithm);
			window.hashComboBox.setSelectedIndex(hash);
			window.keyField.setText(key);
			window.deleteCheckBox.setSelected(delete);
		});
	}

	/** Starts the process, proceeds at the last check and waits until it has finished. */
	static <T extends Window> T proceed(MainWindow window, Class<T> closing) throws Exception {
		TestProgram.press(window.startButton);
		// Last Check appears only once the start checks have passed; the caller's closing dialog,
		// not this press, shows whether the run failed later.
		TestProgram.press(TestProgram.button(TestProgram.waitFor(LastCheckDialog.class), "Proceed"));
		return finish(window, closing);
	}

	/**
	 * Closes the dialog that the worker shows at its end and waits until the worker has finished. The
	 * worker shows it off the event thread, where one closed before its modal loop began would keep the
	 * worker waiting, so it is closed again until the worker goes on.
	 */
	static <T extends Window> T finish(MainWindow window, Class<T> closing) throws Exception {
		T closed = TestProgram.close(closing);
		TestProgram.waitUntil(() -> {
			// dispose runs on every poll rather than once, for the reason given above.
			closed.dispose();
			// Both conditions must hold, so the next step cannot press Start while the window is
			// still between runs.
			return window.worker == null && window.startButton.isEnabled();
		});
		return closed;
	}

	/** Runs one process on a file from the main window's controls. */
	static void run(MainWindow window, boolean encrypt, int algorithm, int hash, String key, File input, File output) throws Exception {
		// delete is always false here, so run never removes its input; job6 sets the box itself.
		setUp(window, encrypt, algorithm, hash, key, false);
		TestProgram.onEdt(() -> {
			// The paused flag is cleared because picking a folder sets it (see
			// FileChooserJobTest), and a file path with the flag still set gives error #5 (see
			// StartChecksJobTest).
			window.program.setPaused(false);
			window.inputField.setText(input.getPath());
			window.outputField.setText(output.getPath());
		});
		proceed(window, NoticeDialog.class);
	}

	/** Encrypts DATA and decrypts it back with each hash, and checks the outputs. */
	static void roundTrip(int algorithm, int hashes) throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		for (int hash = 0; hash < hashes; hash++) {
			// The names embed algorithm and hash, e.g. algorithm 1 with hash 3 gives plain13.txt,
			// plain13.txt.encr and back13.txt, so runs don't overwrite each other's files.
			File plain = new File(TestProgram.dataFolder, "plain" + algorithm + hash + ".txt");
			File encrypted = new File(plain + ".encr");
			File decrypted = new File(TestProgram.dataFolder, "back" + algorithm + hash + ".txt");
			Files.write(plain.toPath(), DATA);

			run(window, true, algorithm, hash, "pass", plain, encrypted);
			// Only checks that the ciphertext differs from DATA, not its size or format.
			assertFalse(Arrays.equals(DATA, Files.readAllBytes(encrypted.toPath())));
			// Same algorithm, hash and key as the encryption, so exactly DATA must come back.
			run(window, false, algorithm, hash, "pass", encrypted, decrypted);
			assertArrayEquals(DATA, Files.readAllBytes(decrypted.toPath()));
		}
	}

	/**
	 * Algorithm index 0 with hash indexes 0 to 2.
	 */
	@Test
	void job2NlseEncryptsAndDecryptsBackWithEachHash() throws Exception {
		roundTrip(0, 3);
	}

	/**
	 * Algorithm 1 takes four hash indexes, one more than algorithm 0; StateAndEditJobTest shows
	 * that index 3 reads as SHA-512.
	 */
	@Test
	void job3OneTimePadEncryptsAndDecryptsBackWithEachHash() throws Exception {
		roundTrip(1, 4);
	}

	/**
	 * Algorithm 2 runs with hash index 0 only.
	 */
	@Test
	void job4AesEncryptsAndDecryptsBack() throws Exception {
		roundTrip(2, 1);
	}

	/**
	 * Given the shared first byte noted below, a key built from that byte alone would decrypt
	 * correctly and fail the last assertion.
	 */
	@Test
	void nlseKeyTakesEveryByteOfTheDigest() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File plain = new File(TestProgram.dataFolder, "matrix.txt");
		File encrypted = new File(TestProgram.dataFolder, "matrix.txt.encr");
		File decrypted = new File(TestProgram.dataFolder, "matrix_back.txt");
		Files.write(plain.toPath(), DATA);

		// The MD-5 digests of "pass" and "k14" begin with the same byte.
		run(window, true, 0, 0, "pass", plain, encrypted);
		// The wrong key still ends with a NoticeDialog rather than an error, so only the output
		// bytes show the mismatch.
		run(window, false, 0, 0, "k14", encrypted, decrypted);
		assertFalse(Arrays.equals(DATA, Files.readAllBytes(decrypted.toPath())));
	}

	/** Picks the folder with the folder button and the chooser. */
	static void pickFolder(MainWindow window, File folder) throws Exception {
		TestProgram.press(window.folderButton);
		FileChooserDialog chooser = TestProgram.waitFor(FileChooserDialog.class);
		// The path is typed straight into the chooser's text field instead of being navigated to.
		TestProgram.onEdt(() -> TestProgram.find(chooser, JTextField.class).setText(folder.getPath()));
		TestProgram.press(TestProgram.button(chooser, "Select"));
		// Waiting for the chooser to close means the main window's fields already hold the pick
		// when the caller reads them.
		TestProgram.waitGone(FileChooserDialog.class);
	}

	@Test
	void job5EveryFileOfAFolderTreeIsEncryptedAndDecryptedBack() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File folder = new File(TestProgram.dataFolder, "tree");
		new File(folder, "sub").mkdirs();
		Files.write(new File(folder, "a.txt").toPath(), DATA);
		Files.write(new File(folder, "sub/b.txt").toPath(), new byte[] { 1, 2, 3 });

		// Algorithm 1, hash 2 and delete on, so each input should be replaced by its .encr file.
		setUp(window, true, 1, 2, "folder", true);
		pickFolder(window, folder);
		// A folder pick disables the output field, and each output is written next to its input.
		assertFalse(window.outputField.isEnabled());
		proceed(window, NoticeDialog.class);
		// Lists only the plain files at the top level: a.txt is gone and a.txt.encr is in its
		// place, and sub/b.txt.encr below shows that subfolders are processed too.
		assertEquals("[a.txt.encr]", Arrays.toString(folder.list((dir, name) -> new File(dir, name).isFile())));
		assertTrue(new File(folder, "sub/b.txt.encr").isFile());

		// plain.bin has no .encr ending, yet decryption still processes it and writes
		// decr_plain.bin, as the last assertion shows.
		Files.write(new File(folder, "plain.bin").toPath(), new byte[] { 4 });
		// The folder picked earlier is still the input; delete is now off.
		setUp(window, false, 1, 2, "folder", false);
		proceed(window, NoticeDialog.class);
		// Output names drop the .encr ending, so a.txt.encr comes back as a.txt holding DATA.
		assertArrayEquals(DATA, Files.readAllBytes(new File(folder, "a.txt").toPath()));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(folder, "sub/b.txt").toPath()));
		assertTrue(new File(folder, "decr_plain.bin").isFile());
	}

	@Test
	void job6DeleteAfterRemovesTheInputOrShowsError9() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File plain = new File(TestProgram.dataFolder, "delete.txt");
		Files.write(plain.toPath(), DATA);
		setUp(window, true, 2, 0, "delete", true);
		TestProgram.onEdt(() -> {
			window.program.setPaused(false);
			window.inputField.setText(plain.getPath());
			window.outputField.setText(plain.getPath() + ".encr");
		});
		// With delete on, a successful run removes its input.
		proceed(window, NoticeDialog.class);
		assertFalse(plain.exists());

		// A file of the proc file system cannot be deleted.
		TestProgram.onEdt(() -> {
			window.inputField.setText("/proc/version");
			window.outputField.setText(TestProgram.dataFolder + "/version.encr");
		});
		// The run reaches its end but shows ErrorDialog #9 instead of the notice.
		assertEquals("#9", TestProgram.code(proceed(window, ErrorDialog.class)));

		// An output that cannot be written keeps the input.
		Files.write(plain.toPath(), DATA);
		TestProgram.onEdt(() -> {
			window.inputField.setText(plain.getPath());
			// The output is the data folder itself, which exists, so Start first asks the Yes/No
			// overwrite question; that is why these steps are written out here instead of calling
			// proceed.
			window.outputField.setText(TestProgram.dataFolder.getPath());
		});
		TestProgram.press(window.startButton);
		TestProgram.press(TestProgram.button(TestProgram.waitFor(YesNoDialog.class), "Yes"));
		TestProgram.press(TestProgram.button(TestProgram.waitFor(LastCheckDialog.class), "Proceed"));
		// The same code #9 appears, and the assertion below shows the input was kept.
		assertEquals("#9", TestProgram.code(finish(window, ErrorDialog.class)));
		assertTrue(plain.exists());
	}

	/**
	 * Runs a CryptoWorker directly on a fresh ProcessState whose paused flag is set and whose
	 * output path names a missing folder.
	 */
	@Test
	void folderThatCannotBeListedEndsTheProcess() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		ProcessState state = new ProcessState();
		state.setPaused(true);
		state.setOutputPath(TestProgram.dataFolder + "/gone");
		// Disables the controls first, as a Start press would, so Start becoming enabled again
		// shows that the worker reached its end.
		TestProgram.onEdt(window::disableControls);
		new CryptoWorker(window, state).begin();
		TestProgram.waitUntil(window.startButton::isEnabled);
	}
}
