/*
 * Builds a modal, fixed-size donation window: a background image, a custom title bar, a localized
 * message, and a line with a fixed payment address beside a wallet image. Components are placed by
 * absolute bounds on a null layout and passed to WindowUtils.addReversedToDialog in one array.
 * Escape is bound to the CryptoSession close listener, and the window is centred over its owner
 * frame.
 */
package com.lorrovik.windows.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

public final class DonateDialog extends JDialog
{
    private ImagePanel backgroundPanel = new ImagePanel();
    private TitleBar headerBar  = new TitleBar();
    
    private JLabel descriptionLabel = new JLabel(), addressLabel = new JLabel();
    private JLabel walletIcon = new JLabel();
    
    public DonateDialog(JFrame argFrame)
    {
        // Modal with the frame as owner, so super.setVisible(true) blocks the caller until the
        // dialog is disposed.
        super(argFrame, true);
        
        setIconImage(ImageCache.getImage("img_icon.png"));
        setTitle(Strings.donateLabel[ProgramSettings.language]);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(400, 165));
        setName("LorroVik Donate Dialog");
        setResizable(false);
        setUndecorated(true);
        getContentPane().setLayout(null);
        getContentPane().setBackground(Color.BLACK);
      
        backgroundPanel.setImage(ImageCache.getImage("img_background_donate.png"));
        backgroundPanel.setBounds(0, 0, 400, 165);
  
        // The title bar receives true exactly when the windowControls setting equals "LEFT".
        headerBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
        headerBar.setAlignment(ProgramSettings.windowTitle);
        headerBar.setBounds(0, 0, 400, 26);
        headerBar.setWindow(this);
        headerBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
        headerBar.setTitle(Strings.donateLabel[ProgramSettings.language]);
        headerBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), 
                                         ImageCache.getImage("img_program_exit_hov.png"));
        headerBar.setBackgroundImage(ImageCache.getImage("img_header_400.png"));
        headerBar.addComponents();
        
        descriptionLabel.setForeground(Color.WHITE);
        descriptionLabel.setFont(ProgramConstants.plainFont);
        // Top-aligned and horizontally centred across the 380-pixel width from x 10 to 390, ending
        // at y 85 just above the address line.
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        descriptionLabel.setText(Strings.donationMessage[ProgramSettings.language]);
        descriptionLabel.setBounds(10, 35, 380, 50);
        
        addressLabel.setForeground(Color.WHITE);
        addressLabel.setFont(ProgramConstants.plainFont);
        addressLabel.setVerticalAlignment(SwingConstants.CENTER);
        addressLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // HTML renders the localized caption bold, followed by a colon and the fixed address
        // string.
        addressLabel.setText("<html><strong>" + Strings.walletAddressLabel[ProgramSettings.language] + ": </strong> 1ExampleWalletAddress000000000000</html>");
        // The 305-pixel width ends at x 315, leaving 10 pixels before the 58 x 58 image at x 325,
        // whose top and height match this label.
        addressLabel.setBounds(10, 90, 305, 58);
        
        walletIcon.setIcon(new ImageIcon(ImageCache.getImage("img_bitcoin_wallet.png")));
        walletIcon.setBounds(325, 90, 58, 58);
    
        WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, headerBar, 
                                                                descriptionLabel, addressLabel, walletIcon });
        
        // Registered with WHEN_IN_FOCUSED_WINDOW, so Escape fires the CryptoSession close listener
        // whichever child holds focus.
        getRootPane().registerKeyboardAction(CryptoSession.createCloseListener(this), 
                                             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                             JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        WindowUtils.centerOver(argFrame, this);
    }
    
    /**
     * Calls dispose before delegating; the modal super.setVisible(true) then blocks until the
     * dialog is disposed again.
     */
    @Override public final void setVisible(boolean argVisible)
    {
        dispose();
        super.setVisible(argVisible);
    }
}
