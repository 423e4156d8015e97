/*
 * Starts the program, waits for the splash screen to close, and checks what start-up left behind:
 * data/logs and data/settings.dat under the data folder, the image cache at 100 percent, an
 * 800-pixel-wide main window, and a menu bar whose first menu reads Program and whose parent holds
 * four components.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.b.images.ImageCache;

/** Job 1: the splash screen loads everything and opens the main window with its menu bar. */
class StartJobTest {

	@Test
	void job1SplashScreenLoadsTheDataTheArtAndOpensTheMainWindow() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		TestProgram.waitGone(SplashScreen.class);

		assertTrue(new File(TestProgram.dataFolder, "data/logs").isDirectory());
		assertTrue(new File(TestProgram.dataFolder, "data/settings.dat").isFile());
		assertEquals(100, ImageCache.getLoadedPercent());
		assertEquals(800, window.getWidth());
		assertEquals("Program", MainMenuBar.getFileMenu().getText());
		assertTrue(MainMenuBar.getHelpMenu().isShowing());
		assertEquals(4, MainMenuBar.getHelpMenu().getParent().getComponentCount());
	}
}
