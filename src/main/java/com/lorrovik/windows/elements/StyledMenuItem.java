package com.lorrovik.windows.elements;

import com.lorrovik.app.menu.ProgramConstants;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JMenuItem;

/**
 * Styled menuItem with fixed size, aligned text and no border.
 */

public final class StyledMenuItem extends JMenuItem {
    public StyledMenuItem() {
        super();

        setFont(ProgramConstants.plainFont);
        // Fixed 200x24 preferred size with text inset 5 px from the left.
        setPreferredSize(new Dimension(200, 24));

        setBorderPainted(false);
        setMargin(new Insets(0, 5, 0, 0));
    }
}
