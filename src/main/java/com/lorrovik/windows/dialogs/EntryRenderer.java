package com.lorrovik.windows.dialogs;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * 
 * A custom cell renderer for the list in the file chooser dialog.
 * 
 */

@SuppressWarnings("serial")
final class EntryRenderer extends JLabel implements ListCellRenderer {
	
	/**
	 * The dialog is not used. Opacity is required for a JLabel to paint its background.
	 */
	public EntryRenderer(final FileChooserDialog dialog) {
		setOpaque(true);
	}
	
	/**
	 * The label shows the entry name. The same label is returned for every cell, so its text,
	 * colours and border are reset on each call.
	 */
	@Override
	public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {

		// this is the string that is shown to the user
		setText(value.toString());

		// colors for the cell
		final Color background;
		final Color foreground;

		// Colours come from the current look and feel defaults, not from the list itself.
		// cellHasFocus is not used.
		if (isSelected) {
			// if selected, get the selected colors from list
			background = (Color) UIManager.get("List.selectionBackground");
			foreground = (Color) UIManager.get("List.selectionForeground");
		} else {
			// if not selected, get colors from list
			background = (Color) UIManager.get("List.background");
			foreground = (Color) UIManager.get("List.foreground");
		}

		// set colors
		setBackground(background);
		setForeground(foreground);

		// some padding
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

		return this;

	}
	
}
