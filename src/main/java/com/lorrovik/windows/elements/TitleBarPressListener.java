/*
 * Records the press position inside the background panel in the title bar's drag offsets. A press
 * fires before the drags of the same gesture, so the drag listener reads a fresh offset.
 */
package com.lorrovik.windows.elements;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Saves mouse cursor position on click for {@link TitleBarDragListener}
 */

final class TitleBarPressListener extends MouseAdapter {
    private TitleBar titleBar;

    TitleBarPressListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        titleBar.dragOffsetX = event.getX();
        titleBar.dragOffsetY = event.getY();
    }
}
