package com.lorrovik.windows.elements;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * Minimizes window: if clicked, changes window state to
 * {@link JFrame#ICONIFIED}.<br>
 * The window is expected to be a {@link javax.swing.JFrame}.
 */

final class TitleBarMinimizeListener extends MouseAdapter {
    private TitleBar titleBar;

    TitleBarMinimizeListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    /**
     * The window must be a JFrame, or the cast throws ClassCastException. The bar is repainted
     * after iconifying.
     */
    @Override
    public final void mouseClicked(MouseEvent event) {
        ((JFrame)titleBar.window).setState(JFrame.ICONIFIED);
        titleBar.repaint();
    }
}
