/*
 * Button with white centered text and no painted focus or border, which draws an optional image
 * over the standard painting at a chosen or default offset.
 */
package com.lorrovik.windows.elements;

import com.lorrovik.app.menu.ProgramConstants;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Button with centered text and an optional image drawn on its left side.
 */

public final class ImageButton extends JButton {
    private Image icon = null;
    private int iconX = 0;
    private int iconY = 0;

    public ImageButton() {
        setFont(ProgramConstants.plainFont);
        setHorizontalTextPosition(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);

        setForeground(Color.WHITE);

        setFocusPainted(false);
        setBorderPainted(false);
    }

    /**
     * An offset of 0 on either axis means the default position: x 15, or y centered vertically.
     */
    public final void setIconOffset(int iconX, int iconY) {

        this.iconX = iconX;
        this.iconY = iconY;
    }

    public final void setIcon(Image icon) {
        this.icon = icon;
    }

    /**
     * Defaults are written back into the fields on the first paint, so a later height change does
     * not recenter the icon. For height 40 and a 16-pixel icon, iconY becomes 12.
     */
    @Override
    protected final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);

        if (icon != null) {
            if (iconX == 0) {
                iconX = 15;
            }
            if (iconY == 0) {
                iconY = (getHeight() - icon.getHeight(null)) / 2;
            }
            graphics.drawImage(icon, iconX, iconY, null);
        }
    }
}
