/*
 * Only shows UseTokenDialog over the main window; nothing else runs after setVisible returns.
 */
package com.lorrovik.windows.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.lorrovik.windows.dialogs.UseTokenDialog;

/**
 * Options > Use Token.
 */
final class UseTokenListener implements ActionListener {

	private MainWindow window;

	UseTokenListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		new UseTokenDialog(window).setVisible(true);
	}
}
