/*
 * Writes small settings files into a JUnit temporary folder and loads them through
 * ProgramSettings.load, which fills static fields that each test then checks. The fields are
 * static and shared by every test, so restoreDefaults resets them after each one; otherwise a
 * value loaded by one test would leak into the next.
 */
package com.lorrovik.app.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings file's rules: what load keeps, what falls back, and a missing file. */
class ProgramSettingsTest {

	@TempDir
	Path folder;

	@AfterEach
	void restoreDefaults() {
		// These are the values the fallback assertions expect after a rejected entry, such as 2048
		// for BUFFER and 0 for LANGUAGE.
		ProgramSettings.alwaysOnTop = false;
		ProgramSettings.windowControls = "RIGHT";
		ProgramSettings.windowTitle = 0;
		ProgramSettings.autoOutput = true;
		ProgramSettings.buffer = 2048;
		ProgramSettings.token = "NULL";
		ProgramSettings.language = 0;
	}

	private boolean load(String... lines) throws Exception {
		File file = folder.resolve("settings.dat").toFile();
		// Lines are joined with CRLF, with no final line break, and written as UTF-8 over any
		// earlier file of the same name.
		Files.write(file.toPath(), String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8));
		return new ProgramSettings().load(file.getPath());
	}

	@Test
	void valuesInRangeAreKeptAndATokenKeepsItsColons() throws Exception {
		// The header and blank line must be tolerated. TRUE and false show that booleans parse
		// regardless of case. The token's value contains a colon after the drive letter, so
		// everything after the key's separator has to be kept.
		assertTrue(load("[PROGRAM SETTINGS]", "", "ALWAYS_ON_TOP: TRUE", "WINDOW_CONTROLS: LEFT", "WINDOW_TITLE: 2",
				"AUTO_OUTPUT: false", "BUFFER: 8192", "TOKEN: C:\\keys\\t.bin", "LANGUAGE: 2"));
		assertTrue(ProgramSettings.alwaysOnTop);
		assertEquals("LEFT", ProgramSettings.windowControls);
		assertEquals(2, ProgramSettings.windowTitle);
		assertFalse(ProgramSettings.autoOutput);
		assertEquals(8192, ProgramSettings.buffer);
		assertEquals("C:\\keys\\t.bin", ProgramSettings.token);
		assertEquals(2, ProgramSettings.language);
	}

	@Test
	void valuesOutOfRangeFallBack() throws Exception {
		// 3000 is rejected while 8192 was kept above, UP is neither LEFT nor RIGHT, and 5 is past
		// the languages; each leaves the default.
		assertTrue(load("WINDOW_CONTROLS: UP", "BUFFER: 3000", "LANGUAGE: 5"));
		assertEquals("RIGHT", ProgramSettings.windowControls);
		assertEquals(2048, ProgramSettings.buffer);
		assertEquals(0, ProgramSettings.language);
	}

	@Test
	void windowTitleOutOfRangeFallsBackWithoutTouchingTheLanguage() throws Exception {
		// LANGUAGE is read before the bad WINDOW_TITLE, so rejecting the title must not reset the
		// language already taken.
		assertTrue(load("LANGUAGE: 1", "WINDOW_TITLE: 7"));
		assertEquals(0, ProgramSettings.windowTitle);
		assertEquals(1, ProgramSettings.language);
	}

	@Test
	void anUnparsableNumberFailsAndKeepsWhatWasReadBefore() throws Exception {
		// A non-number makes load return false. LEFT read before it stays, and the LANGUAGE line
		// after it is never applied, so the value is 0 rather than 2.
		assertFalse(load("WINDOW_CONTROLS: LEFT", "BUFFER: big", "LANGUAGE: 2"));
		assertEquals("LEFT", ProgramSettings.windowControls);
		assertEquals(0, ProgramSettings.language);
	}

	@Test
	void aMissingFileIsWrittenFromTheCurrentValues() throws Exception {
		File file = folder.resolve("new.dat").toFile();
		// No file exists yet, so load succeeds by writing the current 4096. After the value is set
		// back to 2048, loading that same file restores 4096, which shows the file was written.
		ProgramSettings.buffer = 4096;
		assertTrue(new ProgramSettings().load(file.getPath()));
		ProgramSettings.buffer = 2048;
		assertTrue(new ProgramSettings().load(file.getPath()));
		assertEquals(4096, ProgramSettings.buffer);
	}
}
