/*
 * Runs on its own thread so the splash can repaint while the work goes on. The thread prepares the
 * folders, settings and images in order, then moves to the event thread to build the menus and the
 * main window and to dispose the splash. An exception at any step is printed to standard error and
 * ends the sequence.
 */
package com.lorrovik.windows.listeners;

import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.popup.EditContextMenu;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.images.ImageNames;
import com.lorrovik.localization.Strings;

// Creates the data folders, loads the settings and the art, then opens the main window and closes
// the splash screen.
final class SplashLoader extends Thread {

	private SplashScreen splash;

	SplashLoader(SplashScreen splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		try {
			for (String path : new String[] { ProgramConstants.stateFilePath, ProgramConstants.settingsFilePath,
					ProgramConstants.errorLogPath, ProgramConstants.infoLogPath }) {
				new File(path).getAbsoluteFile().getParentFile().mkdirs();
			}

			// Settings load before the images so the percent label below uses the chosen language.
			new ProgramSettings().load(ProgramConstants.settingsFilePath);

			for (int i = 0; i < ImageNames.getFileCount(); i++) {
				// Each image is read from the classpath under the assets folder and stored under
				// its file name. A missing resource gives ImageIO.read a null URL, which throws
				// and ends the loading.
				ImageCache.putImage(ImageNames.getFileName(i), ImageIO.read(SplashLoader.class
						.getResource("/com/lorrovik/assets/images/" + ImageNames.getFileName(i))));
				splash.loadingLabel.setText(Strings.loadingLabel[ProgramSettings.language] + " "
						+ ImageCache.getLoadedPercent() + "%");
			}

			// invokeAndWait runs the Swing work on the event thread. The menus exist before
			// MainWindow is built, and the splash is disposed only after the main window is
			// visible.
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					MainMenuBar.createMenu();
					EditContextMenu.createMenu();
					new MainWindow().setVisible(true);
					splash.dispose();
				}
			});
		} catch (Exception e) {
			System.err.println("Error (SplashLoader): " + e);
		}
	}
}
