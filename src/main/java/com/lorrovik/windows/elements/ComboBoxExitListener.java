/*
 * Repaints the combo box when the pointer leaves it; because paint clears the hover flag, that
 * repaint shows the normal image.
 */
package com.lorrovik.windows.elements;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Redraws combobox if mouse cursor has left it.
 */

final class ComboBoxExitListener extends MouseAdapter {
    private ComboBox comboBox;

    ComboBoxExitListener(ComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        comboBox.repaint();
    }
}
