/*
 * Starts the program by loading fonts before any window exists, then showing the splash window.
 */
package com.lorrovik.app;

import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.windows.listeners.SplashScreen;

public class LorroVik {

	public static void main(String[] args) {

        // Before anything.
        ProgramConstants.loadFonts();

		// Show splash window.
		new SplashScreen().setVisible(true);

	}
}
