/*
 * Draws a combo box from images: a background image at the origin, the selected item's text in
 * white, and a normal or hover image flush with the right edge. The move listener sets hovered and
 * repaints. Paint clears hovered every time, so the hover image shows only until the next repaint,
 * and the exit listener's repaint brings back the normal image.
 */
package com.lorrovik.windows.elements;

import com.lorrovik.app.menu.ProgramConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Drawn customized combobox
 */

public final class ComboBox extends JComboBox {
    private Image backgroundImage = null;
    private Image normalImage = null;
    private Image hoverImage = null;
    private Image selectedImage = null;
    private BasicComboBoxRenderer renderer = new BasicComboBoxRenderer();
    /**
     * Package-private so the move listener can set it; reset to false at the end of every paint.
     */
    boolean hovered = false;

    public ComboBox() {
        setUI(new CustomComboBoxUI(this));

        renderer.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        setRenderer(renderer);

        setFont(ProgramConstants.plainFont);

        setFocusable(false);

        addMouseListener(new ComboBoxExitListener(this));
        addMouseMotionListener(new ComboBoxMoveListener(this));
    }

    public final void setBackgroundImage(Image backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setNormalImage(Image normalImage) {
        this.normalImage = normalImage;
    }

    public final void setHoverImage(Image hoverImage) {
        this.hoverImage = hoverImage;
    }

    public final void setRendererSize(Dimension dimension) {
        renderer.setPreferredSize(dimension);
    }

    /**
     * Replaces the whole paint without calling super, so the UI delegate's painting is not used.
     * Whichever of the normal or hover image the current state picks must be set before painting,
     * since its width is read to right-align it.
     */
    @Override
    public final void paint(Graphics graphics) {
        graphics.drawImage(backgroundImage, 0, 0, null);
        graphics.setFont(ProgramConstants.plainFont);
        graphics.setColor(Color.WHITE);
        graphics.drawString(String.valueOf(getSelectedItem()), 10,
                getFontMetrics(graphics.getFont()).getHeight() + 2);

        if (hovered && isEnabled()) {
            graphics.drawImage(hoverImage, getWidth() - hoverImage.getWidth(null), 0, null);
        } else {
            graphics.drawImage(normalImage, getWidth() - normalImage.getWidth(null), 0, null);
        }

        hovered = false;
    }
}
