/*
 * Moves the window so the pressed point stays under the pointer: the new location is the screen
 * position minus the press offset. This matches when the background panel's origin is the window's
 * origin.
 */
package com.lorrovik.windows.elements;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves window while mouse button is pressed and dragged
 */

final class TitleBarDragListener extends MouseAdapter {
    private TitleBar titleBar;

    TitleBarDragListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void mouseDragged(MouseEvent event) {
        titleBar.window.setLocation(
                event.getXOnScreen() - titleBar.dragOffsetX,
                event.getYOnScreen() - titleBar.dragOffsetY);
    }
}
