/*
 * Action listener that disposes the window given at construction each time an action fires,
 * releasing its native screen resources.
 */
package com.lorrovik.app.menu;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseWindowListener implements ActionListener {
        private Window w;

        CloseWindowListener(Window w) {
            this.w = w;
        }

        @Override
        public final void actionPerformed(ActionEvent ae){
            w.dispose();
        }
    }
