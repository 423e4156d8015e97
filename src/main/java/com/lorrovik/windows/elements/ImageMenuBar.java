/*
 * Menu bar that paints only its image at the origin and at natural size. Super is not called, so
 * no other background is painted, while menus still paint as children.
 */
package com.lorrovik.windows.elements;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JMenuBar;

/**
 * Creates and draw panel with menu-bar background image.
 */

public final class ImageMenuBar extends JMenuBar {
    private Image image = null;

    public final void setImage(final Image image){
        this.image=image;
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        graphics.drawImage(image, 0, 0, null);
    }
}
