/*
 * Button action for YesNoDialog that records a yes answer in its confirmed field, then disposes
 * the dialog.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptListener implements ActionListener
{
    private YesNoDialog dialog;
    
    AcceptListener(YesNoDialog dialog)
    { this.dialog = dialog; }
    
    @Override public final void actionPerformed(ActionEvent argActionEvent)
    {
        dialog.confirmed = true;
        dialog.dispose();
    }
}
