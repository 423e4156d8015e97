/*
 * Every click creates and shows a new help dialog owned by the main window; nothing carries over
 * between openings.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.HelpDialog;

/**
 * Help > Help Contents.
 */
final class HelpListener implements ActionListener {

	private MainWindow window;

	HelpListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new HelpDialog(window).setVisible(true);
	}
}
