package com.lorrovik.windows.design.ui;

import com.lorrovik.app.settings.Palette;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Thin scroll bar: a flat track and thumb in the palette colours, without arrow buttons. Its
 * thickness comes from the preferred size the caller sets (5 px).
 */

public class CustomScrollBarUI extends BasicScrollBarUI {

    @Override
    protected JButton createDecreaseButton(int orientation) {
        return createHiddenButton();
    }

    @Override
    protected JButton createIncreaseButton(int orientation) {
        return createHiddenButton();
    }

    // A button of no size stands in for each arrow.
    private JButton createHiddenButton() {
        JButton button = new JButton();
        button.setPreferredSize(new Dimension(0, 0));
        button.setMinimumSize(new Dimension(0, 0));
        button.setMaximumSize(new Dimension(0, 0));
        return button;
    }

    @Override
    protected void paintTrack(Graphics graphics, JComponent c, Rectangle trackBounds) {
        graphics.setColor(Palette.grayDeeperAlt);
        graphics.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
    }

    @Override
    protected void paintThumb(Graphics graphics, JComponent c, Rectangle thumbBounds) {
        graphics.setColor(Palette.grayLight);
        graphics.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
    }
}
