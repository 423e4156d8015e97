package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.windows.dialogs.LastCheckDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;

/** Jobs 2 to 4: a file encrypted and decrypted back through the main window and CryptoWorker. */
class CryptoJobTest {

	/** Runs one process from the main window's controls and waits until it has finished. */
	static void run(MainWindow window, boolean encrypt, int algorithm, int hash, String key, File input, File output) throws Exception {
		TestProgram.onEdt(() -> {
			(encrypt ? window.encryptButton : window.decryptButton).doClick();
			window.algorithmComboBox.setSelectedIndex(algorithm);
			window.hashComboBox.setSelectedIndex(hash);
			window.keyField.setText(key);
			window.inputField.setText(input.getPath());
			window.outputField.setText(output.getPath());
		});
		TestProgram.press(window.startButton);
		LastCheckDialog lastCheck = TestProgram.waitFor(LastCheckDialog.class);
		TestProgram.press(TestProgram.button(lastCheck, "Proceed"));
		TestProgram.close(NoticeDialog.class);
		while (window.worker != null)
			Thread.sleep(20);
	}

	@Test
	void nlseFileIsEncryptedAndDecryptedBack() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		byte[] data = "A file to keep secret, longer than one block of the cipher.".repeat(100).getBytes(StandardCharsets.UTF_8);
		File plain = new File(TestProgram.dataFolder, "nlse.txt");
		File encrypted = new File(TestProgram.dataFolder, "nlse.txt.encr");
		File decrypted = new File(TestProgram.dataFolder, "nlse_back.txt");
		Files.write(plain.toPath(), data);

		run(window, true, 0, 1, "pass", plain, encrypted);
		assertFalse(java.util.Arrays.equals(data, Files.readAllBytes(encrypted.toPath())));
		run(window, false, 0, 1, "pass", encrypted, decrypted);
		assertArrayEquals(data, Files.readAllBytes(decrypted.toPath()));
	}

	@Test
	void nlseKeyTakesEveryByteOfTheDigest() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		byte[] data = "Only the right key opens this.".repeat(10).getBytes(StandardCharsets.UTF_8);
		File plain = new File(TestProgram.dataFolder, "matrix.txt");
		File encrypted = new File(TestProgram.dataFolder, "matrix.txt.encr");
		File decrypted = new File(TestProgram.dataFolder, "matrix_back.txt");
		Files.write(plain.toPath(), data);

		// The MD-5 digests of "pass" and "k14" begin with the same byte.
		run(window, true, 0, 0, "pass", plain, encrypted);
		run(window, false, 0, 0, "k14", encrypted, decrypted);
		assertFalse(java.util.Arrays.equals(data, Files.readAllBytes(decrypted.toPath())));
	}
}
