package com.lorrovik.windows.elements;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Repaints titleBar on windows state change (e.g. while {@link WindowEvent#WINDOW_ICONIFIED})
 */

final class TitleBarStateListener implements WindowStateListener {
    private TitleBar titleBar;

    TitleBarStateListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void windowStateChanged(WindowEvent event) {
        // Redraws the bar after state changes such as restoring from minimized.
        titleBar.repaint();
    }
}
