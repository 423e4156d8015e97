package com.lorrovik;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import com.lorrovik.app.LorroVik;
import com.lorrovik.app.menu.ProgramConstants;

/**
 * Starts the program once per test run, as its users start it, with its data in a temporary
 * folder, and drives its windows.
 */
public final class TestProgram {

	public static File dataFolder;
	private static Window mainWindow;

	public static synchronized Window start() throws Exception {
		if (mainWindow == null) {
			dataFolder = Files.createTempDirectory("lorrovik").toFile();
			ProgramConstants.stateFilePath = dataFolder + "/data/program_state.dat";
			ProgramConstants.settingsFilePath = dataFolder + "/data/settings.dat";
			ProgramConstants.errorLogPath = dataFolder + "/data/logs/error_log.dat";
			ProgramConstants.infoLogPath = dataFolder + "/data/logs/info_log.dat";
			LorroVik.main(new String[0]);
			mainWindow = waitFor(Class.forName("com.lorrovik.windows.listeners.MainWindow").asSubclass(Window.class));
		}
		return mainWindow;
	}

	/** Waits up to 20 s for a showing window of the type and returns it. */
	public static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing())
					return type.cast(window);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showed");
	}

	/** Waits up to 60 s until the condition holds: a process on a slow machine may take that long. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		if (!condition.getAsBoolean())
			throw new AssertionError("the condition did not come true");
	}

	/** Waits until no window of the type shows, and the code that showed it has gone on. */
	public static void waitGone(Class<? extends Window> type) throws Exception {
		waitUntil(() -> {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing())
					return false;
			}
			return true;
		});
		onEdt(() -> {
		});
	}

	/** Finds the button that shows the text. */
	public static AbstractButton button(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
				return (AbstractButton) component;
			if (component instanceof Container) {
				AbstractButton found = button((Container) component, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Finds the first component of the type. */
	public static <T extends Component> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The code that an error or notice dialog shows, such as "#4". */
	public static String code(Window dialog) {
		String label = label(((JDialog) dialog).getContentPane(), "#");
		return label.substring(label.indexOf('#'), label.indexOf("</html>"));
	}

	public static String label(Container container, String part) {
		for (Component component : container.getComponents()) {
			if (component instanceof JLabel && ((JLabel) component).getText().contains(part))
				return ((JLabel) component).getText();
			if (component instanceof Container && label((Container) component, part) != null)
				return label((Container) component, part);
		}
		return null;
	}

	/** Presses the button later on the event thread, so a modal dialog it opens does not block the test. */
	public static void press(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Runs the code on the event thread and waits for it. */
	public static void onEdt(Runnable code) throws Exception {
		SwingUtilities.invokeAndWait(code);
	}

	/** Closes the showing dialog of the type and returns it. */
	public static <T extends Window> T close(Class<T> type) throws Exception {
		T window = waitFor(type);
		onEdt(window::dispose);
		return window;
	}
}
