/*
 * Drives the running program's Help menu. Each item is pressed on the event thread, the test waits
 * for the dialog type and checks its title and, for text pages, a phrase in its JEditorPane, then
 * closes it. The About dialog's two icons get clicks, and the test waits until the record file
 * holds two lines. It compares them as a set, since the clicks may be handled in either order.
 */
package com.lorrovik.windows.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.popup.MainMenuBar;

/**
 * Job 13: the Help menu's dialogs, and the About links, which open the browser. The README's test
 * command runs the tests with the stand-in browser of stubs/browser, which records each URL.
 */
class HelpMenuJobTest {

	static <T extends JDialog> T open(JMenuItem item, Class<T> type, String title) throws Exception {
		TestProgram.press(item);
		T dialog = TestProgram.waitFor(type);
		assertEquals(title, dialog.getTitle());
		return dialog;
	}

	static String page(JDialog dialog) {
		return TestProgram.find(dialog, JEditorPane.class).getText();
	}

	static void click(Component icon) {
		// A single left click at (5, 5), dispatched later on the event thread so a handler that
		// blocks cannot stall the test.
		SwingUtilities.invokeLater(() -> icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	void job13HelpMenuOpensEachDialogAndTheAboutLinksOpenTheBrowser() throws Exception {
		// start reuses the running program, so this test shares one instance with the other job
		// tests.
		TestProgram.start();
		File opened = new File("stubs/browser/opened_urls.txt");
		// Deleted first so that the line count below only sees URLs opened by this test.
		Files.deleteIfExists(opened.toPath());

		// The Donate dialog is only checked for its title and closed; its content is not
		// inspected.
		TestProgram.onEdt(open(MainMenuBar.getDonateItem(), DonateDialog.class, "Donate")::dispose);
		assertTrue(page(open(MainMenuBar.getChangelogsItem(), ChangelogDialog.class, "Changelogs")).contains("1.0.2"));
		TestProgram.close(ChangelogDialog.class);
		assertTrue(page(open(MainMenuBar.getLicenseItem(), LicenseDialog.class, "License")).contains("All rights reserved."));
		TestProgram.close(LicenseDialog.class);
		assertTrue(page(open(MainMenuBar.getHelpItem(), HelpDialog.class, "Help")).contains("Use Token"));
		TestProgram.close(HelpDialog.class);

		AboutDialog about = open(MainMenuBar.getAboutItem(), AboutDialog.class, "About The Program");
		click(about.websiteIcon);
		click(about.twitterIcon);
		// Clicks are handled asynchronously, so the test waits for both recorded lines, not just
		// for the file to appear.
		TestProgram.waitUntil(() -> opened.exists() && lines(opened) == 2);
		assertEquals(new TreeSet<>(List.of("http://twitter.com/example_author/", "http://www.sourceforge.com/projects/example-project/")),
				new TreeSet<>(Files.readAllLines(opened.toPath())));
		TestProgram.close(AboutDialog.class);
	}

	static long lines(File file) {
		// Any read failure, such as a missing file, counts as 0 lines, so waitUntil keeps polling
		// instead of failing.
		try {
			return Files.readAllLines(file.toPath()).size();
		} catch (Exception e) {
			return 0;
		}
	}
}
