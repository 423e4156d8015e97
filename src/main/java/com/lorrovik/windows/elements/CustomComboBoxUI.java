/*
 * Combo box UI that hides the arrow button and supplies a popup with a thin custom scroll bar.
 */
package com.lorrovik.windows.elements;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Customized comboBox UI.
 * Hidden arrowButton and added customized scrollBar.
 */

class CustomComboBoxUI extends BasicComboBoxUI {

    /**
     * Nothing is stored here; BasicComboBoxUI sets its own comboBox field on install, before
     * createPopup runs.
     */
    CustomComboBoxUI(ComboBox comboBox) {

    }

    @Override
    public void configureArrowButton() {
        super.configureArrowButton();

        if (arrowButton != null) {
            arrowButton.setVisible(false);
        }
    }

    @Override
    protected ComboPopup createPopup () {
        return new ThinScrollComboPopup(this, comboBox);
    }
}
