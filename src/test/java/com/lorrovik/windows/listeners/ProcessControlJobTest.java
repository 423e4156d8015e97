/*
 * Starts encrypting a large random file and acts on the worker while it runs. A pause has to
 * freeze the output's length, and after resuming the run must still yield a file that decrypts
 * back to the input. A stop must leave no output and reset the progress bar to 0. begin waits only
 * until the worker field is set, so the buttons are clicked mid-run.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.windows.dialogs.LastCheckDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;

/** Job 7: pause, resume and stop a running process. */
class ProcessControlJobTest {

	private static File bigFile(String name) throws Exception {
		// 4 MiB drawn from a Random seeded with 7, so each call writes the same bytes.
		byte[] data = new byte[4 * 1024 * 1024];
		new Random(7).nextBytes(data);
		File file = new File(TestProgram.dataFolder, name);
		Files.write(file.toPath(), data);
		return file;
	}

	private static void begin(MainWindow window, File input, File output) throws Exception {
		CryptoJobTest.setUp(window, true, 0, 0, "pause", false);
		TestProgram.onEdt(() -> {
			window.program.setPaused(false);
			window.inputField.setText(input.getPath());
			window.outputField.setText(output.getPath());
		});
		TestProgram.press(window.startButton);
		TestProgram.press(TestProgram.button(TestProgram.waitFor(LastCheckDialog.class), "Proceed"));
		// Returns as soon as the worker exists, without waiting for it to end.
		TestProgram.waitUntil(() -> window.worker != null);
	}

	@Test
	void job7PausedProcessStandsStillAndGoesOnWhenResumed() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File input = bigFile("pause.bin");
		File output = new File(TestProgram.dataFolder, "pause.bin.encr");
		begin(window, input, output);

		TestProgram.onEdt(window.pauseButton::doClick);
		assertEquals("Resume", window.pauseButton.getText());
		// The length is taken after a first sleep so that a write in progress can land, and it
		// must not change over the next 1.5 seconds.
		Thread.sleep(300);
		long length = output.length();
		Thread.sleep(1500);
		assertEquals(length, output.length());

		TestProgram.onEdt(window.pauseButton::doClick);
		assertEquals("Pause", window.pauseButton.getText());
		// After resuming, the run ends like any other, with a notice.
		CryptoJobTest.finish(window, NoticeDialog.class);

		File back = new File(TestProgram.dataFolder, "pause_back.bin");
		// Decrypting and comparing with the input shows the pause neither lost nor repeated any
		// bytes.
		CryptoJobTest.run(window, false, 0, 0, "pause", output, back);
		assertArrayEquals(Files.readAllBytes(input.toPath()), Files.readAllBytes(back.toPath()));
	}

	@Test
	void job7StopRemovesThePartialOutput() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File output = new File(TestProgram.dataFolder, "stop.bin.encr");
		begin(window, bigFile("stop.bin"), output);

		TestProgram.onEdt(window.stopButton::doClick);
		TestProgram.waitUntil(() -> window.worker == null && window.startButton.isEnabled());
		// Stop deletes the partly written output.
		assertFalse(output.exists());
		assertTrue(window.startButton.isEnabled());
		assertEquals(0, window.getProgressBar().getValue());
	}
}
