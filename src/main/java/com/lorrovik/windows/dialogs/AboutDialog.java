/*
 * Builds the fixed-size modal About window from a background image, a custom title bar, five
 * localized caption/value rows and two clickable icons, all placed by absolute bounds on a null
 * layout. The constructor sets each label's font and text first, then layoutLabels measures those
 * texts to size the rows, so that order must hold. WebsiteMouseListener and TwitterMouseListener
 * read the two package-private icon fields to swap images on hover and open a page on click.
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

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

public final class AboutDialog extends JDialog
{
    private ImagePanel backgroundPanel = new ImagePanel();
    private TitleBar headerBar  = new TitleBar();
    
    /**
     * Each row is a bold caption and a plain value; the constructor passes them to layoutLabels in
     * caption, value, caption, value order.
     */
    private JLabel authorLabel = new JLabel(), authorValue = new JLabel();
    private JLabel programNameLabel = new JLabel(), programNameValue = new JLabel();
    private JLabel versionLabel = new JLabel(), versionValue = new JLabel();
    private JLabel yearLabel = new JLabel(), yearValue = new JLabel();
    private JLabel copyrightLabel = new JLabel(), copyrightValue = new JLabel();
    
    /**
     * Package-private so the mouse listeners can swap this label's icon on hover.
     */
    JLabel websiteIcon = new JLabel();
    JLabel twitterIcon = new JLabel();
    
    public AboutDialog(JFrame argFrame)
    {
        // Modal with the frame as owner, so super.setVisible(true) blocks the caller until the
        // dialog is disposed.
        super(argFrame, true);
        
        setIconImage(ImageCache.getImage("img_icon.png"));
        // Every localized text is an array entry picked by ProgramSettings.language, so that index
        // must be in range for each Strings array used.
        setTitle(Strings.aboutLabel[ProgramSettings.language]);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(400, 220));
        setName("LorroVik About Dialog");
        setResizable(false);
        setUndecorated(true);
        getContentPane().setLayout(null);
        getContentPane().setBackground(Color.BLACK);
      
        backgroundPanel.setImage(ImageCache.getImage("img_background_about.png"));
        backgroundPanel.setBounds(0, 0, 400, 220);
  
        // The title bar receives true exactly when the windowControls setting equals "LEFT"; it
        // spans the top 26 pixels.
        headerBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
        headerBar.setAlignment(ProgramSettings.windowTitle);
        headerBar.setBounds(0, 0, 400, 26);
        headerBar.setWindow(this);
        headerBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
        headerBar.setTitle(Strings.aboutLabel[ProgramSettings.language]);
        headerBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), 
                                    ImageCache.getImage("img_program_exit_hov.png"));
        headerBar.setBackgroundImage(ImageCache.getImage("img_header_400.png"));
        headerBar.addComponents();
        
        authorLabel.setText(Strings.authorLabel[ProgramSettings.language]);
        authorLabel.setFont(ProgramConstants.boldFont);
        authorValue.setText(Strings.authorName[ProgramSettings.language]);
        authorValue.setFont(ProgramConstants.plainFont);
        
        programNameLabel.setText(Strings.programNameLabel[ProgramSettings.language]);
        programNameLabel.setFont(ProgramConstants.boldFont);
        programNameValue.setText(Strings.appNameAlt[ProgramSettings.language]);
        programNameValue.setFont(ProgramConstants.plainFont);
        
        versionLabel.setText(Strings.versionLabel[ProgramSettings.language]);
        versionLabel.setFont(ProgramConstants.boldFont);
        versionValue.setText("1.0.2");
        versionValue.setFont(ProgramConstants.plainFont);
        
        yearLabel.setText(Strings.yearLabel[ProgramSettings.language]);
        yearLabel.setFont(ProgramConstants.boldFont);
        yearValue.setText("2012 - 2014");
        yearValue.setFont(ProgramConstants.plainFont);
        
        copyrightLabel.setText(Strings.copyrightLabel[ProgramSettings.language]);
        copyrightLabel.setFont(ProgramConstants.boldFont);
        copyrightValue.setText(Strings.allRightsReserved[ProgramSettings.language]);
        copyrightValue.setFont(ProgramConstants.plainFont);
        
        websiteIcon.setIcon(new ImageIcon(ImageCache.getImage("social/img_website.png")));
        websiteIcon.setOpaque(false);
        // Both icons are 48 x 48 at y 162, just under the last text row, which ends at y 155; x 15
        // and 78 leave a 15-pixel gap between them.
        websiteIcon.setSize(48, 48);
        websiteIcon.setLocation(15, 162);
        websiteIcon.addMouseListener(new WebsiteMouseListener(this));
        
        twitterIcon.setIcon(new ImageIcon(ImageCache.getImage("social/img_twitter.png")));
        twitterIcon.setOpaque(false);
        twitterIcon.setSize(48, 48);
        twitterIcon.setLocation(78, 162);
        twitterIcon.addMouseListener(new TwitterMouseListener(this));
    
        // Must run after the fonts and texts above are set, because layoutLabels measures text
        // widths with each label's current font.
        layoutLabels(new JLabel[] { authorLabel, authorValue, programNameLabel, programNameValue, 
                                    versionLabel, versionValue, yearLabel, yearValue,
                                    copyrightLabel, copyrightValue });
        
        WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, headerBar, 
                                        websiteIcon, twitterIcon });
        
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
    
    // Lays out label/value pairs in rows; every label gets the width of the widest one.
    private void layoutLabels(JLabel[] argLabels)
    {
        // Rows start 15 pixels from the left and 30 from the top, each 25 pixels tall; gap is the
        // space between a caption and its value.
        int start = 15, height = 25, gap = 5;
        int start_tag = 30, max = 0;

        // The array needs at least 10 labels: i runs 2, 4, ..., 10, so i - 2 indexes captions 0 to
        // 8 and i - 1 values 1 to 9; this pass measures captions only.
        for(int i = 2; i <= 10; i += 2)
        {
            if(max < argLabels[i - 2].getFontMetrics(argLabels[i - 2].getFont()).stringWidth(argLabels[i - 2].getText()))
                max = argLabels[i - 2].getFontMetrics(argLabels[i - 2].getFont()).stringWidth(argLabels[i - 2].getText());
        }
        
        for(int i = 2; i <= 10; i += 2)
        {
            argLabels[i - 2].setForeground(Color.WHITE);
            argLabels[i - 2].setBounds(start, start_tag, max, height);
            
            argLabels[i - 1].setForeground(Color.WHITE);
            // Each value starts gap pixels after the shared caption column and is exactly as wide
            // as its text; with a widest caption of 60 pixels, values start at x 15 + 60 + 5 = 80.
            argLabels[i - 1].setBounds(start + argLabels[i - 2].getWidth() + gap, start_tag, 
                                       argLabels[i - 1].getFontMetrics(argLabels[i - 1].getFont()).stringWidth(argLabels[i - 1].getText()), 
                                       height);
            getContentPane().add(argLabels[i - 1]);
            getContentPane().add(argLabels[i - 2]);
            // Moves to the next row, giving y 30, 55, 80, 105 and 130 for the five pairs.
            start_tag += height;
        }
    }
}
