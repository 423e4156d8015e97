/*
 * Sets every control, saves the state, resets it with Ctrl+R and loads it back, comparing each
 * control; then runs undo, redo, cut, copy and paste from both the menu bar and the context menu.
 * The Edit items act on window.activeField, so focus waits until a field both owns focus and is
 * the active field before any item is clicked. Notices #1, #2 and #3 come from save, load and
 * reset.
 */
package com.lorrovik.windows.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.lorrovik.TestProgram;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.popup.EditContextMenu;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.windows.dialogs.NoticeDialog;

/** Jobs 11 and 12: the program state, and the Edit items on the text fields. */
class StateAndEditJobTest {

	/**
	 * Presses the item and returns the code of the NoticeDialog it brings up.
	 */
	static String menu(javax.swing.JMenuItem item) throws Exception {
		TestProgram.press(item);
		return TestProgram.code(TestProgram.close(NoticeDialog.class));
	}

	/** Brings the window to the front and focuses the field. */
	static void focus(MainWindow window, JTextField field) throws Exception {
		TestProgram.onEdt(() -> {
			window.toFront();
			field.requestFocus();
		});
		TestProgram.waitUntil(() -> field.isFocusOwner() && window.activeField == field);
	}

	@Test
	void job11StateIsSavedResetAndLoaded() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		TestProgram.onEdt(() -> {
			window.decryptButton.doClick();
			window.algorithmComboBox.setSelectedIndex(1);
			window.hashComboBox.setSelectedIndex(3);
			window.keyField.setText("state key");
			window.inputField.setText("in.txt");
			window.outputField.setText("out.txt");
			window.deleteCheckBox.setSelected(true);
		});

		assertEquals("#1", menu(MainMenuBar.getSaveStateItem()));
		assertTrue(new File(ProgramConstants.stateFilePath).isFile());
		// The Robot sends real key events to whichever component has focus, so the key field must
		// hold focus first.
		focus(window, window.keyField);
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_CONTROL);
		robot.keyPress(KeyEvent.VK_R);
		robot.keyRelease(KeyEvent.VK_R);
		robot.keyRelease(KeyEvent.VK_CONTROL);
		// The shortcut resets the state like the menu item: notice #3, the ready flag cleared and
		// the controls back to their defaults.
		assertEquals("#3", TestProgram.code(TestProgram.close(NoticeDialog.class)));
		assertFalse(window.program.isReady());
		assertEquals(0, window.algorithmComboBox.getSelectedIndex());
		assertEquals("", window.keyField.getText());
		assertFalse(window.deleteCheckBox.isSelected());
		// Load restores every saved control and the ready flag, with the busy flag left false.
		assertEquals("#2", menu(MainMenuBar.getLoadStateItem()));
		assertTrue(window.program.isReady());
		assertFalse(window.program.isBusy());
		assertEquals(1, window.algorithmComboBox.getSelectedIndex());
		assertEquals("SHA-512", window.hashComboBox.getSelectedItem());
		assertEquals("state key", window.keyField.getText());
		assertEquals("in.txt", window.inputField.getText());
		assertEquals("out.txt", window.outputField.getText());
		assertTrue(window.deleteCheckBox.isSelected());
	}

	@Test
	void job12EditItemsWorkOnTheFocusedField() throws Exception {
		MainWindow window = (MainWindow) TestProgram.start();
		// Emptied so that the two pastes later give exactly "typedtyped".
		TestProgram.onEdt(() -> window.inputField.setText(""));
		focus(window, window.keyField);
		TestProgram.onEdt(() -> {
			window.keyField.setText("");
			// This insertion is the edit that undo reverts, leaving the empty text.
			window.keyField.replaceSelection("typed");
		});
		assertTrue(MainMenuBar.getUndoItem().isEnabled());
		TestProgram.onEdt(MainMenuBar.getUndoItem()::doClick);
		assertEquals("", window.keyField.getText());
		// Redo is read from the context menu but clicked from the menu bar, so both menus follow
		// the same undo history.
		assertTrue(EditContextMenu.getRedoItem().isEnabled());
		TestProgram.onEdt(MainMenuBar.getRedoItem()::doClick);
		assertEquals("typed", window.keyField.getText());

		// A right-button press on the input field opens the context menu and makes the input field
		// the active field.
		TestProgram.onEdt(() -> window.inputField.dispatchEvent(new MouseEvent(window.inputField, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
		assertTrue(EditContextMenu.getPopupMenu().isVisible());
		TestProgram.waitUntil(() -> window.activeField == window.inputField);
		TestProgram.onEdt(() -> {
			EditContextMenu.getPopupMenu().setVisible(false);
			// The key field's text is selected so that the cut takes all of it to the clipboard.
			window.keyField.selectAll();
		});
		focus(window, window.keyField);
		TestProgram.onEdt(MainMenuBar.getCutItem()::doClick);
		assertEquals("", window.keyField.getText());
		focus(window, window.inputField);
		// Pasting twice gives "typedtyped"; copying that text and pasting it through the other
		// menu must give it back unchanged.
		TestProgram.onEdt(EditContextMenu.getPasteItem()::doClick);
		TestProgram.onEdt(EditContextMenu.getPasteItem()::doClick);
		assertEquals("typedtyped", window.inputField.getText());
		TestProgram.onEdt(() -> window.inputField.selectAll());
		TestProgram.onEdt(EditContextMenu.getCopyItem()::doClick);
		TestProgram.onEdt(() -> window.inputField.setText(""));
		TestProgram.onEdt(MainMenuBar.getPasteItem()::doClick);
		assertEquals("typedtyped", window.inputField.getText());
	}
}
