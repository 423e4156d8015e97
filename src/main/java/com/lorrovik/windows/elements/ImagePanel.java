/*
 * Paints an image at natural size from the origin, or, with no image, fills itself with the
 * background color, or else paints nothing. Its hover listener swaps in the hover image when the
 * pointer enters and restores the saved image when it leaves, working through these
 * package-private fields.
 */
package com.lorrovik.windows.elements;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * Creates and draw panel with background image.<br>
 * Panel have 3 kinds of appearance: image; save image and hover image; background.
 */

public final class ImagePanel extends JComponent {
    private Image image = null;
    /**
     * Package-private so the hover listener can read them; savedImage holds the image that was
     * shown before the pointer entered.
     */
    Image hoverImage = null;
    Image savedImage = null;
    private Color backgroundColor = null;

    public ImagePanel() {
        addMouseListener(new ImagePanelHoverListener(this));
    }

    public final void setImage(final Image image){
        this.image=image;
    }

    public final Image getImage() {
        return image;
    }

    public final void setHoverImage(Image image) {
        hoverImage = image;
    }

    public final Image getHoverImage() {
        return hoverImage;
    }

    public final void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void paintComponent(Graphics graphics) {
        if (image != null) {
            graphics.drawImage(image, 0, 0, null);
        } else if (backgroundColor != null) {
                graphics.setColor(backgroundColor);
                graphics.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
