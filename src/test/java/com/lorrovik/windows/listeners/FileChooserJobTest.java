/*
 * Opens the FileChooserDialog from the main window's file, folder and output buttons and works it
 * through its own components: the path field, the name list, the button with empty text, and the
 * Select and Cancel buttons. The helpers find these by type or by text, and send key and mouse
 * events straight to them. The tests check what the chooser lists after each move, which
 * main-window field receives the pick, whether the dialog stays open, and the paused flag that a
 * file or folder pick leaves behind.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.windows.dialogs.FileChooserDialog;

/** Job 16: the file chooser's navigation, picking a file or a folder, and cancel. */
class FileChooserJobTest {

	/**
	 * Waits for the chooser after the press, so callers get a dialog that is already shown.
	 */
	static FileChooserDialog open(AbstractButton button) throws Exception {
		TestProgram.press(button);
		return TestProgram.waitFor(FileChooserDialog.class);
	}

	static JTextField path(FileChooserDialog chooser) {
		return TestProgram.find(chooser, JTextField.class);
	}

	/**
	 * The cast is unchecked because find is given the raw JList class.
	 */
	@SuppressWarnings("unchecked")
	static JList<String> list(FileChooserDialog chooser) {
		return TestProgram.find(chooser, JList.class);
	}

	/**
	 * Searches only the direct children of the content pane and returns the first button whose
	 * text is empty, or null if there is none.
	 */
	static AbstractButton upButton(FileChooserDialog chooser) {
		for (Component component : chooser.getContentPane().getComponents()) {
			if (component instanceof AbstractButton && ((AbstractButton) component).getText().isEmpty())
				return (AbstractButton) component;
		}
		return null;
	}

	static void key(Component component, int key) throws Exception {
		// Only a KEY_PRESSED event is sent, with no character, so key-press listeners react but no
		// text is typed.
		TestProgram.onEdt(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Types the path into the chooser's path field and presses Enter. */
	static void enter(FileChooserDialog chooser, String path) throws Exception {
		TestProgram.onEdt(() -> path(chooser).setText(path));
		key(path(chooser), KeyEvent.VK_ENTER);
	}

	/**
	 * Joins the model's entries with single spaces, e.g. a model holding one and a.txt gives "one
	 * a.txt"; an empty model gives "".
	 */
	static String listed(FileChooserDialog chooser) {
		JList<String> list = list(chooser);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getModel().getSize(); i++)
			names.append(list.getModel().getElementAt(i)).append(' ');
		return names.toString().trim();
	}

	@Test
	void job16ChooserNavigatesAndPicksAFileOrAFolderOrCancels() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File root = new File(TestProgram.dataFolder, "chooser");
		new File(root, "one/two").mkdirs();
		Files.write(new File(root, "one/two/deep.txt").toPath(), new byte[] { 1 });
		Files.write(new File(root, "a.txt").toPath(), new byte[] { 1 });
		// Cleared so the chooser does not open at the folder of a path left over from earlier.
		TestProgram.onEdt(() -> window.inputField.setText(""));

		FileChooserDialog chooser = open(window.fileButton);
		// Enter on a folder path moves into that folder instead of picking it, so the list shows
		// its only child.
		enter(chooser, root + "/one");
		assertEquals("two", listed(chooser));
		TestProgram.onEdt(() -> {
			list(chooser).setSelectedIndex(0);
			// A double MOUSE_CLICKED on the selected entry opens that folder and updates both the
			// path field and the list.
			list(chooser).dispatchEvent(new MouseEvent(list(chooser), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
		});
		assertEquals(root + "/one/two", path(chooser).getText());
		assertEquals("deep.txt", listed(chooser));
		// Backspace on the list goes up one level.
		key(list(chooser), KeyEvent.VK_BACK_SPACE);
		assertEquals(root + "/one", path(chooser).getText());
		// The empty-text button goes up one more level, to root, whose list holds one and then
		// a.txt, so index 1 below is a.txt.
		TestProgram.onEdt(upButton(chooser)::doClick);
		assertEquals("one a.txt", listed(chooser));
		TestProgram.onEdt(() -> list(chooser).setSelectedIndex(1));
		TestProgram.press(TestProgram.button(chooser, "Select"));
		TestProgram.waitGone(FileChooserDialog.class);
		// A file pick fills the input field and leaves the paused flag false.
		assertEquals(root + "/a.txt", window.inputField.getText());
		assertFalse(window.program.isPaused());

		// Cancel leaves the input field as it was.
		TestProgram.press(TestProgram.button(open(window.fileButton), "Cancel"));
		TestProgram.waitGone(FileChooserDialog.class);
		assertEquals(root + "/a.txt", window.inputField.getText());

		FileChooserDialog folderChooser = open(window.folderButton);
		// In the folder chooser, Enter on a file neither picks it nor closes the dialog.
		enter(folderChooser, root + "/one/two/deep.txt");
		assertTrue(folderChooser.isShowing());
		TestProgram.onEdt(() -> path(folderChooser).setText(root + "/one"));
		TestProgram.press(TestProgram.button(folderChooser, "Select"));
		TestProgram.waitGone(FileChooserDialog.class);
		// A folder pick fills the same input field, sets the paused flag and disables the output
		// button.
		assertEquals(root + "/one", window.inputField.getText());
		assertTrue(window.program.isPaused());
		assertFalse(window.outputButton.isEnabled());

		// In the file chooser, Enter on an existing file picks it and closes the dialog, and the
		// paused flag goes back to false.
		enter(open(window.fileButton), root + "/one/two/deep.txt");
		TestProgram.waitGone(FileChooserDialog.class);
		assertEquals(root + "/one/two/deep.txt", window.inputField.getText());
		assertFalse(window.program.isPaused());
	}

	/**
	 * For an existing file and for a missing one in the same folder, the chooser opens at that
	 * folder and lists its contents.
	 */
	@Test
	void chooserOpensAtTheFolderOfAFileOrOfAMissingPath() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		File root = new File(TestProgram.dataFolder, "start");
		new File(root, "sub").mkdirs();
		Files.write(new File(root, "b.txt").toPath(), new byte[] { 1 });

		for (String input : new String[] { root + "/b.txt", root + "/missing.txt" }) {
			TestProgram.onEdt(() -> window.inputField.setText(input));
			FileChooserDialog chooser = open(window.fileButton);
			assertEquals(root.getPath(), path(chooser).getText());
			assertEquals("sub b.txt", listed(chooser));
			TestProgram.press(TestProgram.button(chooser, "Cancel"));
			TestProgram.waitGone(FileChooserDialog.class);
		}
	}

	@Test
	void enterAcceptsAMissingPathOnlyForTheOutput() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		String missing = TestProgram.dataFolder + "/new_output.bin";
		TestProgram.onEdt(() -> {
			// Clears the paused flag and refreshes the window, so the output button is enabled
			// again.
			window.program.setPaused(false);
			window.showState();
		});

		FileChooserDialog inputChooser = open(window.fileButton);
		// The input chooser refuses a missing path: the dialog stays open.
		enter(inputChooser, missing);
		assertTrue(inputChooser.isShowing());
		TestProgram.press(TestProgram.button(inputChooser, "Cancel"));
		TestProgram.waitGone(FileChooserDialog.class);

		// The output chooser accepts the same missing path, closes and fills the output field.
		enter(open(window.outputButton), missing);
		TestProgram.waitGone(FileChooserDialog.class);
		assertEquals(missing, window.outputField.getText());
	}
}
