/*
 * Disposes the title bar's window when the close button is clicked, so setWindow must have been
 * called first.
 */
package com.lorrovik.windows.elements;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Disposes window.
 */

final class TitleBarCloseListener extends MouseAdapter {
    private TitleBar titleBar;

    TitleBarCloseListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        titleBar.window.dispose();
    }
}
