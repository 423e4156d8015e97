/*
 * Gives the About dialog's second social icon a hover image swap and, on click, opens a fixed page
 * in the system browser through Desktop.browse. If browse throws an IOException, a NoticeDialog
 * owned by the About dialog reports the failure, with the URL added to each message. The listener
 * reaches the icon through the package-private twitterIcon field of the AboutDialog it is given.
 */
package com.lorrovik.windows.dialogs;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;

import javax.swing.ImageIcon;

import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.state.CodeArgs;
import com.lorrovik.localization.Strings;

final class TwitterMouseListener extends MouseAdapter
{
    private AboutDialog dialog;
    
    TwitterMouseListener(AboutDialog dialog)
    { this.dialog = dialog; }
    
    @Override public final void mouseEntered(MouseEvent argMouseEvent)
    { dialog.twitterIcon.setIcon(new ImageIcon(ImageCache.getImage("social/img_twitter_hov.png"))); }
    
    /**
     * Restores the normal image; each swap builds a new ImageIcon from the image ImageCache
     * returns.
     */
    @Override public final void mouseExited(MouseEvent argMouseEvent)
    { dialog.twitterIcon.setIcon(new ImageIcon(ImageCache.getImage("social/img_twitter.png"))); }
    
    @Override public final void mouseClicked(MouseEvent argMouseEvent)
    {
        // Also appended to every notice message, so the user sees which page failed to open.
        String url = "http://twitter.com/example_author/";
        
        // Only an IOException from browse leads to the notice. Each of the three pageOpenFailedNotice
        // messages gets a space and the URL appended.
        try 
        { Desktop.getDesktop().browse(URI.create(url)); }
        catch(IOException ioe)
        {
            CodeArgs codeArgs = new CodeArgs(NoticeCodes.pageOpenFailedNotice.code, new String[] { NoticeCodes.pageOpenFailedNotice.messages[0] + " " + url,
                                                                                              NoticeCodes.pageOpenFailedNotice.messages[1] + " " + url,
                                                                                              NoticeCodes.pageOpenFailedNotice.messages[2] + " " + url });
            
            new NoticeDialog(dialog, codeArgs, Strings.aboutLabel, ProgramSettings.language).setVisible(true);
        }
    }
}
