/*
 * Places windows either over another window or in the middle of the screen, and adds arrays of
 * components to a frame's or dialog's content pane in reverse order.
 */
package com.lorrovik.app.window;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

public final class WindowUtils {

	/**
	 * Read once when the class loads, so center keeps using this size even if the display changes
	 * later.
	 */
	private static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

	public static void centerOver(final Window parentWindow, final Window childWindow) {
		// Example: a parent at x 100 with width 800 and a child of width 400 gives x = (800 - 400)
		// / 2 + 100 = 300.
		childWindow.setLocation((parentWindow.getWidth() - childWindow.getWidth()) / 2 + parentWindow.getX(),
				(parentWindow.getHeight() - childWindow.getHeight()) / 2 + parentWindow.getY());
	}

	public static void center(final Window window) {
		window.setLocation((screenSize.getSize().width - window.getWidth()) / 2,
				(screenSize.getSize().height - window.getHeight()) / 2);
	}

	public static void addReversedToFrame(final JFrame frame, final Component[] components) {
		// Index runs from length - 1 down to 0; an empty array adds nothing.
		for (int i = 1; i <= components.length; i++) {
			frame.getContentPane().add(components[components.length - i]);
		}
	}

	public static void addReversedToDialog(final JDialog dialog, final Component[] components) {
		for (int i = 1; i <= components.length; i++) {
			dialog.getContentPane().add(components[components.length - i]);
		}
	}
}
