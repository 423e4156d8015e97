/*
 * Lets a caller wait for the token file's hash behind a modal window. The caller constructs the
 * dialog and calls setVisible(true), which returns once the animator has disposed the window, and
 * then reads getTokenHash. Both threads start in the constructor, before the window is shown, and
 * reach the dialog only through its package-private fields.
 */
package com.lorrovik.windows.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

/**
 * Modal wait dialog. The constructor starts two threads: one computes the token file's hash, the
 * other animates the dots. The animator disposes the dialog once tokenHash is set or the read failed.
 */
public final class TokenHashDialog extends JDialog
{
    /**
     * Stays null until TokenHashReader stores the hash, and stays null for good when the read
     * fails, which is how getTokenHash reports failure.
     */
    String tokenHash = null;
    
    /**
     * Set by TokenHashReader when the token could not be read, so that DotsAnimator stops too.
     */
    volatile boolean readFailed = false;
    
    private ImagePanel backgroundPanel = new ImagePanel();
    private TitleBar headerBar         = new TitleBar();
    
    private JLabel calcLabel = new JLabel();
    /**
     * Package-private because DotsAnimator rewrites it from its own thread.
     */
    JLabel dotsLabel = new JLabel();
    
    public TokenHashDialog(JFrame argFrame)
    {
        super(argFrame, true);
        
        setIconImage(ImageCache.getImage("img_icon.png"));
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(300, 103));
        setTitle(Strings.tokenHashCalcLabel[ProgramSettings.language]);
        setName("LorroVik Calculating Token Hash");
        setResizable(false);
        setUndecorated(true);
        getContentPane().setLayout(null);
        getContentPane().setBackground(Color.BLACK);
      
        backgroundPanel.setImage(ImageCache.getImage("img_background_calc_token_hash.png"));
        backgroundPanel.setBounds(0, 0, 300, 103);
        
        headerBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
        headerBar.setAlignment(ProgramSettings.windowTitle);
        headerBar.setBounds(0, 0, 300, 26);
        headerBar.setWindow(this);
        headerBar.setTitle(Strings.tokenHashCalcLabel[ProgramSettings.language]);
        headerBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
        headerBar.setBackgroundImage(ImageCache.getImage("img_header_300.png"));
        headerBar.addComponents();
        
        calcLabel.setForeground(Palette.whiteAlt9);
        calcLabel.setFont(ProgramConstants.plainFont);
        calcLabel.setHorizontalAlignment(SwingConstants.CENTER);
        calcLabel.setText(Strings.waitMessage[ProgramSettings.language]);
        calcLabel.setSize(278, 20);
        calcLabel.setLocation(12, 35);
        
        dotsLabel.setForeground(Palette.whiteAlt9);
        dotsLabel.setFont(ProgramConstants.boldFont);
        dotsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Starting at one character, the text runs through lengths 1, 3, 5, 7, 9 and 11, one step
        // a second, before DotsAnimator resets it to ".".
        dotsLabel.setText(".");
        dotsLabel.setSize(278, 20);
        dotsLabel.setLocation(12, 60);
    
        WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, headerBar, 
                                                                calcLabel, dotsLabel });
        
        WindowUtils.centerOver(argFrame, this);
        
        // The animator starts first; TokenHashReader sleeps a second before opening the file, so
        // tokenHash is still null when the animator's loop first checks it.
        new DotsAnimator(this).start();
        new TokenHashReader(this).start();
    }
    
    /**
     * Calls dispose before delegating; the modal super.setVisible(true) then blocks until the
     * animator disposes the dialog.
     */
    @Override public final void setVisible(boolean argIsVisible)
    {
        dispose();
        super.setVisible(argIsVisible);
    }
    
    /**
     * Meaningful after the dialog has closed: the hash text from Md5Util, or null if the token
     * file could not be read.
     */
    public final String getTokenHash()
    { return tokenHash; }
}
