/*
 * Shows the program's change log as HTML in a modal, fixed-size window with a thin custom scroll
 * bar. The constructor first calls loadChangelog, which picks a resource file by
 * ProgramSettings.language and reads it into htmlText; the rest of the constructor builds the
 * background, title bar and scroll pane and hands that text to a read-only editor pane. Escape is
 * bound to the CryptoSession close listener, and the dialog is centred over its owner frame.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.windows.design.ui.CustomScrollBarUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

public class ChangelogDialog extends JDialog
{
    /**
     * Holds the resource file name first, then the file's text; if loading fails, the editor shows
     * whatever it held at that point.
     */
    private String htmlText = null;
    
    private ImagePanel backgroundPanel = new ImagePanel();
    private TitleBar headerBar  = new TitleBar();
    
    private JEditorPane editorPane = new JEditorPane();
    private JScrollPane scrollPane = new JScrollPane(editorPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                                 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   
    public ChangelogDialog(JFrame argFrame)
    {
        super(argFrame, true);
        
        // Runs before the editor pane is set up, since setText further down reads htmlText.
        loadChangelog();
        
        setIconImage(ImageCache.getImage("img_icon.png"));
        setTitle(Strings.changelogsLabel[ProgramSettings.language]);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(500, 326));
        setName("SafePassDB Changelogs Dialog");
        setResizable(false);
        setUndecorated(true);
        getContentPane().setLayout(null);
        getContentPane().setBackground(Color.BLACK);
      
        backgroundPanel.setImage(ImageCache.getImage("img_background_changelogs.png"));
        backgroundPanel.setBounds(0, 0, 500, 326);
  
        headerBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
        headerBar.setAlignment(ProgramSettings.windowTitle);
        headerBar.setBounds(0, 0, 500, 26);
        headerBar.setWindow(this);
        headerBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
        headerBar.setTitle(Strings.changelogsLabel[ProgramSettings.language]);
        headerBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), 
                                         ImageCache.getImage("img_program_exit_hov.png"));
        headerBar.setBackgroundImage(ImageCache.getImage("img_header_500.png"));
        headerBar.addComponents();
        
        editorPane.setContentType("text/html; charset=utf-8");
        editorPane.setOpaque(false);
        editorPane.setText(htmlText);
        editorPane.setFocusable(false);
        // Moves the caret to the start after setText, so the view opens scrolled to the top.
        editorPane.setCaretPosition(0);
        editorPane.setEditable(false);

        // Sits 10 pixels below the 26-pixel title bar; 10 + 480 and 36 + 280 leave 10 pixels to
        // the right and bottom edges of the 500 x 326 window.
        scrollPane.setBounds(10, 36, 480, 280);
        scrollPane.setBorder(null);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.getVerticalScrollBar().setUI(new CustomScrollBarUI());
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(5, Integer.MAX_VALUE));
        scrollPane.getVerticalScrollBar().setUnitIncrement(10);
        
        WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, headerBar, scrollPane });
        
        getRootPane().registerKeyboardAction(CryptoSession.createCloseListener(this), 
                                             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                             JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        WindowUtils.centerOver(argFrame, this);
    }
   
    private void loadChangelog()
    {
        InputStreamReader isr = null;
        BufferedReader reader = null;
        
        // English is the default; language 1 selects the Serbian file, 2 the Serbian Cyrillic one,
        // and any other value keeps English.
        htmlText = "English_Changelogs.html";
        
        if(ProgramSettings.language == 1)
            htmlText = "Serbian_Changelogs.html";
        else if(ProgramSettings.language == 2)
            htmlText = "Serbian_Cyrillic_Changelogs.html";
        
        try 
        {
            // A missing resource makes getResourceAsStream return null and the reader constructor
            // throw before htmlText is cleared, so the file name itself would be shown.
            isr = new InputStreamReader(ChangelogDialog.class.getResourceAsStream("/com/lorrovik/assets/html/" + htmlText), "UTF8");
            reader = new BufferedReader(isr);
            
            String line;
            htmlText = "";
            
            // readLine strips line terminators, so each line gets "\n" put back as it is appended.
            while((line = reader.readLine()) != null)
                htmlText += line + "\n";
        } 
        catch(Exception e) 
        { dispose(); }
        finally 
        {
            // Each close is tried separately and any exception, including a null reader after an
            // early failure, is ignored.
            try 
            { isr.close(); } 
            catch(Exception e2) {}
            
            try 
            { reader.close(); } 
            catch(Exception e2) {}
        }
    }
    
    @Override public void setVisible(boolean argVisible)
    {
        dispose();
        super.setVisible(argVisible);
    }
}
