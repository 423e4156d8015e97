/*
 * Menu with a plain white font, a preferred size of 170 by 24, a 5-pixel left margin, no painted
 * border and no layout manager.
 */
package com.lorrovik.windows.elements;

import com.lorrovik.app.menu.ProgramConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JMenu;

/**
 * Styled menu with fixed size, aligned text and no border.
 */

public final class StyledMenu extends JMenu {
    public StyledMenu() {
        super();

        setLayout(null);
        setFont(ProgramConstants.plainFont);
        setForeground(Color.WHITE);
        setPreferredSize(new Dimension(170, 24));
        setMargin(new Insets(0, 5, 0, 0));

        setBorderPainted(false);
    }
}
