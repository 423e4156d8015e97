/*
 * Two UI tests drive the main window through its menu bar and title bar by posting synthetic mouse
 * events on the event thread, then poll until the window reaches the expected state. The exit test
 * installs a security manager that records the exit status, so a confirmed close yields status 0
 * without ending the JVM, and then reads the settings file for the pending buffer value. Static
 * settings and the security manager are reset in a finally block.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.windows.dialogs.YesNoDialog;

/** Jobs 14 and 15: Exit asks first, and the title bar moves and minimizes the window. */
class WindowJobTest {

	/** Records the status System.exit is called with, instead of ending the test run. */
	static final class ExitGuard extends SecurityManager {
		volatile Integer status = null;

		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			// The status is stored before throwing, so the polling test sees it while the throw
			// keeps the JVM running.
			throw new SecurityException("exit");
		}
	}

	/** Sends the mouse event later on the event thread, as a dialog it opens is modal. */
	static void mouse(Component component, int id, int x, int y) {
		Point screen = component.getLocationOnScreen();
		// Component coordinates are the screen point minus the component's screen origin, e.g.
		// origin (100,50) and point (102,52) give (2,2).
		SwingUtilities.invokeLater(() -> component.dispatchEvent(new MouseEvent(component, id, 0, 0, x - screen.x, y - screen.y, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	@SuppressWarnings("removal")
	void job14ExitAsksFirstAndSavesPendingSettings() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		TestProgram.press(MainMenuBar.getExitItem());
		// Answering No must leave the window showing.
		TestProgram.press(TestProgram.button(TestProgram.waitFor(YesNoDialog.class), "No"));
		TestProgram.waitGone(YesNoDialog.class);
		assertTrue(window.isShowing());

		ExitGuard guard = new ExitGuard();
		System.setSecurityManager(guard);
		try {
			ProgramSettings.saveOnExit = true;
			ProgramSettings.buffer = 6144;
			// The test expects a click on child 3 of the title bar to open the exit confirmation.
			Component close = window.titleBar.getComponent(3);
			Point at = close.getLocationOnScreen();
			mouse(close, MouseEvent.MOUSE_CLICKED, at.x + 2, at.y + 2);
			TestProgram.press(TestProgram.button(TestProgram.waitFor(YesNoDialog.class), "Yes"));
			TestProgram.waitUntil(() -> guard.status != null);
			assertEquals(0, guard.status);
			assertTrue(Files.readString(new File(ProgramConstants.settingsFilePath).toPath()).contains("BUFFER: 6144"));
		} finally {
			System.setSecurityManager(null);
			ProgramSettings.saveOnExit = false;
			ProgramSettings.buffer = 2048;
		}
	}

	@Test
	void job15TitleBarDragMovesAndMinimizeIconifies() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		Component background = window.titleBar.getComponent(4);
		Point start = window.getLocation();
		Point grab = background.getLocationOnScreen();

		mouse(background, MouseEvent.MOUSE_PRESSED, grab.x + 300, grab.y + 10);
		mouse(background, MouseEvent.MOUSE_DRAGGED, grab.x + 350, grab.y + 50);
		// Press at (300,10) and drag to (350,50) relative to the grab point is a delta of (50,40),
		// which the window should follow.
		TestProgram.waitUntil(() -> window.getX() == start.x + 50 && window.getY() == start.y + 40);

		Component minimize = window.titleBar.getComponent(2);
		Point at = minimize.getLocationOnScreen();
		mouse(minimize, MouseEvent.MOUSE_CLICKED, at.x + 2, at.y + 2);
		TestProgram.waitUntil(() -> window.getState() == Frame.ICONIFIED);
		// Restores the normal state and starting location on the event thread, so later tests find
		// the window unchanged.
		TestProgram.onEdt(() -> {
			window.setState(Frame.NORMAL);
			window.setLocation(start);
		});
	}
}
