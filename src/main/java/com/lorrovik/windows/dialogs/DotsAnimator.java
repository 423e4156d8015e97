package com.lorrovik.windows.dialogs;

// Cycles the dots label once a second until the hash is ready or the read failed, then closes the dialog.
final class DotsAnimator extends Thread
{
    private TokenHashDialog dialog;
    
    DotsAnimator(TokenHashDialog dialog)
    { this.dialog = dialog; }
    
    @Override public final void run()
    {
        while(dialog.tokenHash == null && !dialog.readFailed)
        {
            try 
            { Thread.sleep(1000); } 
            catch(Exception e) {}
            
            // The text grows by " ." each second, through lengths 1, 3, 5, 7, 9 and 11, then
            // resets to "." — six frames per cycle.
            if(dialog.dotsLabel.getText().length() < 11)
                dialog.dotsLabel.setText(dialog.dotsLabel.getText() + " .");
            else 
                dialog.dotsLabel.setText(".");
        }
        
        // Closing the modal dialog releases the caller blocked in setVisible(true).
        dialog.dispose();
    }
}
