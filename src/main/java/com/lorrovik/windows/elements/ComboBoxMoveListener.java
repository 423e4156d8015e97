package com.lorrovik.windows.elements;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Redraws combobox in hover state if mouse cursor is moving over it.
 */

final class ComboBoxMoveListener extends MouseMotionAdapter {
    private ComboBox comboBox;

    ComboBoxMoveListener(ComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public final void mouseMoved(MouseEvent event) {
        // The flag must be set before repaint; the next paint consumes and clears it.
        comboBox.hovered = true;
        comboBox.repaint();
    }
}
