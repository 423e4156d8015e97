/*
 * Button action for YesNoDialog that records a no answer by clearing its confirmed field, then
 * disposes the dialog.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeclineListener implements ActionListener
{
    private YesNoDialog dialog;
    
    DeclineListener(YesNoDialog dialog)
    { this.dialog = dialog; }
    
    @Override public final void actionPerformed(ActionEvent argActionEvent)
    {
        dialog.confirmed = false;
        dialog.dispose();
    }
}
