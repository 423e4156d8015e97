package com.lorrovik.windows.elements;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Switches panel appearance to {@link ImagePanel#hoverImage} if mouse cursor is
 * hovering panel and back if mouse cursor has left panel.
 */

final class ImagePanelHoverListener extends MouseAdapter {
    private ImagePanel imagePanel;

    ImagePanelHoverListener(ImagePanel imagePanel) {
        this.imagePanel = imagePanel;
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        if (imagePanel.hoverImage != null) {
            // The current image is kept so mouseExited can restore it.
            imagePanel.savedImage = imagePanel.getImage();
            imagePanel.setImage(imagePanel.hoverImage);
            imagePanel.repaint();
        }
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        // savedImage stays null until the first hover swap and is kept afterwards.
        if (imagePanel.savedImage != null) {
            imagePanel.setImage(imagePanel.savedImage);
            imagePanel.repaint();
        }
    }
}
