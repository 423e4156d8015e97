/*
 * Shows a modal, undecorated 500 by 326 window that displays a license as HTML read from a
 * classpath resource picked by ProgramSettings.language. The constructor first reads the file into
 * licenseHtml, then builds the components, then centers the window over its parent. That order
 * matters, because setLayout hands licenseHtml to the editor pane. ProgramSettings.language also
 * indexes the Strings arrays used for the window and title bar text.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.design.ui.CustomScrollBarUI;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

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

/**
 * The license window shows the end-user license agreement for this software
 * in the user's language.
 */
public class LicenseDialog extends JDialog {
   
   /**
    * Holds the resource file name at first, then is overwritten with that file's full text once
    * the file opens.
    */
   private String licenseHtml = null;
   private ImagePanel background = new ImagePanel();
   private TitleBar titleBar = new TitleBar();
   private JEditorPane licenseText = new JEditorPane();
   private JScrollPane scrollPane = new JScrollPane(licenseText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   
   /** Constructor for the license window */
   public LicenseDialog(JFrame parent){
      super(parent, true);
      // Must run before setLayout, which copies licenseHtml into the editor pane exactly once.
      loadLicenseHtml();
      setLayout();
      WindowUtils.centerOver(parent, this);
   }
   
   /** Loads the license from an HTML file */
   private void loadLicenseHtml(){
      // Language 1 and 2 pick the Serbian variants, and any other value, out of range ones
      // included, keeps the English file.
      licenseHtml = "English_License.html";
      if(ProgramSettings.language == 1)
         licenseHtml = "Serbian_License.html";
      else if(ProgramSettings.language == 2)
         licenseHtml = "Serbian_Cyrillic_License.html";
      InputStreamReader reader = null;
      BufferedReader inputReader = null;
      try{
         // If the resource is missing, getResourceAsStream returns null and the InputStreamReader
         // constructor throws, which sends control to the catch below.
         reader = new InputStreamReader(LicenseDialog.class.getResourceAsStream("/com/lorrovik/assets/html/" + licenseHtml), "UTF8");
         inputReader = new BufferedReader(reader);
         // Cleared only after the reader opens, so if opening fails licenseHtml still holds the
         // file name.
         licenseHtml = "";
         String input;
         // readLine drops line terminators, so each line gets its break back and words at line ends
         // stay apart.
         while((input = inputReader.readLine()) != null){
            licenseHtml += input + "\n";
         }
      }catch(Exception ex){ /** Dispose the window if the license file doesn't load */
         dispose();  
      }finally{
         // Each close sits in its own try, so a failure on the first, including a null reader
         // after a failed open, does not skip the second.
         try{
            reader.close();
         }catch(Exception ex){/** Squash exceptions */}
         try{
            inputReader.close();
         }catch(Exception ex){/** Squash exceptions */}
      }
   }
   
   /** Sets the layout of the window */
   private void setLayout(){
      setIconImage(ImageCache.getImage("img_icon.png"));
      setTitle(Strings.licenseLabel[ProgramSettings.language]);
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      // Matches the 500 by 326 bounds of the background image.
      setMinimumSize(new Dimension(500, 326));
      setName("LorroVik License Dialog");
      setResizable(false);
      setUndecorated(true);
      getContentPane().setLayout(null);
      getContentPane().setBackground(Color.BLACK);
      background.setImage(ImageCache.getImage("img_background_license.png"));
      background.setBounds(0, 0, 500, 326);
      // The title bar is right aligned exactly when windowControls equals "LEFT".
      titleBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
      titleBar.setAlignment(ProgramSettings.windowTitle);
      titleBar.setBounds(0, 0, 500, 26);
      titleBar.setWindow(this);
      titleBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
      titleBar.setTitle(Strings.licenseLabel[ProgramSettings.language]);
      titleBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
      titleBar.setBackgroundImage(ImageCache.getImage("img_header_500.png"));
      titleBar.addComponents();
      licenseText.setContentType("text/html");
      licenseText.setOpaque(false);
      licenseText.setText(licenseHtml);
      licenseText.setFocusable(false);
      // Puts the caret at the start so the view opens at the top of the document.
      licenseText.setCaretPosition(0);
      licenseText.setEditable(false);
      // Places the text below the 26 pixel title bar with 10 pixel margins: y is 26 + 10 = 36,
      // width is 500 - 2*10 = 480, and height is 326 - 36 - 10 = 280.
      scrollPane.setBounds(10, 36, 480, 280);
      scrollPane.setBorder(null);
      scrollPane.setOpaque(false);
      scrollPane.getViewport().setOpaque(false);
      scrollPane.getVerticalScrollBar().setUI(new CustomScrollBarUI());
      // Only the 5 pixel width matters here, because the scroll pane layout stretches the vertical
      // bar to the viewport height.
      scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(5, Integer.MAX_VALUE));
      scrollPane.getVerticalScrollBar().setUnitIncrement(10);
      WindowUtils.addReversedToDialog(this, new Component[]{ background, titleBar, scrollPane });
      /** Close window with ESC key */
      this.getRootPane().registerKeyboardAction(CryptoSession.createCloseListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
   }
   
   /** Disposes the dialog before its visibility is changed */
   @Override
   public void setVisible(boolean visible){
      dispose();
      super.setVisible(visible);
   }
}
