package com.lorrovik.windows.design.ui;

import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * This class copies standard UI and make it customizable.<br>
 * Draws RadioButton description on panel and a filled circle for the button on
 * RadioButton area.
 */

public class CustomRadioButtonUI extends BasicRadioButtonUI {
    /**
     * Overrides method of BasicRadioButtonUI which draws panel.
     *
     * @param graphics standard Graphics
     * @param component component which should be drawed
     */
    @Override
    public synchronized void paint(Graphics graphics, JComponent component) {

        // The indicator is a 7 px circle 5 px from the left edge, centred vertically: a height of
        // 20 gives y = 6.
        int radioButtonDiameter = 7;
        int radioButtonX = 5;
        int radioButtonY = (component.getHeight() - radioButtonDiameter) / 2;

        graphics.setFont(component.getFont());

        // Selection only changes the fill colour; the outline is light gray in both states.
        if (((JRadioButton)component).isSelected()) {
            graphics.setColor(Color.LIGHT_GRAY);
            graphics.drawOval(radioButtonX, radioButtonY, radioButtonDiameter, radioButtonDiameter);
            graphics.setColor(Palette.grayMediumAlt1);
            graphics.fillOval(radioButtonX, radioButtonY, radioButtonDiameter, radioButtonDiameter);
        } else {
            graphics.setColor(Color.LIGHT_GRAY);
            graphics.drawOval(radioButtonX, radioButtonY, radioButtonDiameter, radioButtonDiameter);
            graphics.setColor(Palette.whiteAlt4);
            graphics.fillOval(radioButtonX, radioButtonY, radioButtonDiameter, radioButtonDiameter);
        }

        graphics.setColor(Color.WHITE);
        graphics.setFont(ProgramConstants.plainFont);
        // Text starts 8 px right of the circle, at x = 20. Its baseline comes from the component
        // font height plus 1, not from centring like the circle.
        graphics.drawString(((JRadioButton)component).getText(), radioButtonX + radioButtonDiameter + 8,
                component.getFontMetrics(component.getFont()).getHeight() + 1);
    }
}
