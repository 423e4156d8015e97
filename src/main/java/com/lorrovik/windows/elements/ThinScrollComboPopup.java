/*
 * Combo popup whose scroller shows a vertical scroll bar only when needed and never a horizontal
 * one. The vertical bar is drawn with the custom scroll bar UI at 5 pixels wide.
 */
package com.lorrovik.windows.elements;

import com.lorrovik.windows.design.ui.CustomScrollBarUI;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * ComboBox popup with a thin customized scrollBar.
 */

final class ThinScrollComboPopup extends BasicComboPopup {
    ThinScrollComboPopup(CustomComboBoxUI comboBoxUI, JComboBox comboBox) {
        super(comboBox);
    }

    @Override
    protected final JScrollPane createScroller() {
        // The list field is created by the superclass constructor before it calls this method.
        JScrollPane scroller =
                new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scroller.getVerticalScrollBar().setUI(new CustomScrollBarUI());
        // Only the width matters to the scroll pane's layout; the bar's height comes from the
        // viewport area.
        scroller.getVerticalScrollBar().setPreferredSize(new Dimension(5, Integer.MAX_VALUE));

        return scroller;
    }
}
