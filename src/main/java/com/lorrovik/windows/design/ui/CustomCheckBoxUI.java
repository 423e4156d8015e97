/*
 * Paints a check box entirely by hand instead of using the standard look. The checked or unchecked
 * image is drawn beside the text, and a disabled box gets a horizontal line through both image and
 * text. Right alignment puts the text flush against the right edge with the image before it. Any
 * other alignment starts the image at x 0, with the text 5 pixels after it. Both images are placed
 * using the size of the checked image.
 */
package com.lorrovik.windows.design.ui;

import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * This class copies standard UI and make it customizable.<br>
 * Draws checkbox text and picture on checkbox area.
 */

public class CustomCheckBoxUI extends BasicCheckBoxUI {
    /**
     * Images given at construction; on each paint, whichever one matches isSelected is drawn.
     */
    private Image uncheckedImage = null;
    private Image checkedImage = null;

    public CustomCheckBoxUI (Image uncheckedImage, Image checkedImage) {
        this.uncheckedImage = uncheckedImage;
        this.checkedImage = checkedImage;
    }

    /**
     * Overrides method of BasicCheckBoxUI which draws panel.
     *
     * @param graphics standard Graphics
     * @param c component which should be drawed
     */
    @Override
    public synchronized void paint(Graphics graphics, JComponent c) {

        String text = ((JCheckBox)c).getText();
        int horizontalAlignment = ((JCheckBox) c).getHorizontalAlignment();

        // With no checked image the image size counts as 0, so the text starts just 5 pixels from
        // the image position.
        int imageHeight = (checkedImage == null) ? 0 : checkedImage.getHeight(null);
        int imageWidth = (checkedImage == null) ? 0 : checkedImage.getWidth(null);
        graphics.setFont(ProgramConstants.plainFont);
        // Approximates the ascent as font size minus descent. The text baseline is then set at
        // ascent plus half the remaining height, e.g. height 24 and ascent 10 give baseline 10 + 7
        // = 17.
        int fontAscent = graphics.getFont().getSize() -
                graphics.getFontMetrics(graphics.getFont()).getDescent();
        int textWidth = graphics.getFontMetrics(graphics.getFont()).stringWidth(text);
        // Width of image, 5-pixel gap and text together, used as the length of the strike-through
        // line.
        int lineWidth = textWidth + imageWidth + 5;
        int lineY = c.getHeight() / 2;

        if (horizontalAlignment == SwingConstants.RIGHT) {
            if (((JCheckBox)c).isSelected()) {
                // The image x is width minus text, image and gap, e.g. width 200, text 60 and
                // image 16 give x 119, so the text starts exactly at 140.
                graphics.drawImage(checkedImage, c.getWidth() - textWidth - imageWidth - 5,
                        (c.getHeight() - imageHeight) / 2, null);
            } else {
                graphics.drawImage(uncheckedImage, c.getWidth() - textWidth - imageWidth - 5,
                        (c.getHeight() - imageHeight) / 2, null);
            }

            graphics.setColor(Palette.whiteAlt9);

            graphics.drawString(text, c.getWidth() - textWidth,
                    fontAscent + (c.getHeight() - fontAscent) / 2);
            // Disabled checkboxes are struck through
            if (!c.isEnabled()) {
                graphics.drawLine(c.getWidth() - textWidth - imageWidth - 5, lineY,
                        c.getWidth() - textWidth - imageWidth - 5 + lineWidth, lineY);
            }
        } else {
            if (((JCheckBox)c).isSelected()) {
                graphics.drawImage(checkedImage, 0, (c.getHeight() - imageHeight) / 2, null);
            } else {
                graphics.drawImage(uncheckedImage, 0, (c.getHeight() - imageHeight) / 2, null);
            }

            graphics.setColor(Palette.whiteAlt9);
            graphics.drawString(text, imageWidth + 5, fontAscent + (c.getHeight() - fontAscent) / 2);
            if (!c.isEnabled()) {
                graphics.drawLine(0, lineY, textWidth + imageWidth  + 5, lineY);
            }
        }
    }
}
