/*
 * Builds a modal 350 by 150 notice window showing one notice, and appends a record of that notice
 * to a log file. index picks the language from parallel arrays: Strings.noticeTitle,
 * noticeDescriptionLabel, infoCodeLabel, notice.messages and descriptions. Each of these must have
 * an element at index. The constructor stores its arguments, lays out the components, writes the
 * log entry and then centers the window. The log entry is therefore written when the dialog is
 * built, whether or not it is ever shown.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.state.CodeArgs;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Shows a notice window with its texts in the language selected by the given index.
 */
public final class NoticeDialog extends JDialog {
   
   /**
    * Supplies the notice code and the per-language messages shown in the body.
    */
   private CodeArgs notice = null;
   private String[] descriptions = null;
   /**
    * Integer.MIN_VALUE stays only until the constructor assigns the caller's index.
    */
   private int index = Integer.MIN_VALUE;
   private ImagePanel background = new ImagePanel();
   private TitleBar titleBar = new TitleBar();
   private JLabel titleLabel = new JLabel();
   private JLabel headingLabel = new JLabel();
   private JTextArea bodyArea = new JTextArea();
   private JLabel numberLabel = new JLabel();
   private ImagePanel footer = new ImagePanel();
   
   /** Constructor for the notice window */
   public NoticeDialog(Window parent, CodeArgs notice, String[] descriptions, int index){
      // APPLICATION_MODAL blocks input to every other window of the application while the notice
      // is shown.
      super(parent, Dialog.ModalityType.APPLICATION_MODAL);
      this.notice = notice;
      this.descriptions = descriptions;
      this.index = index;
      setLayout();
      // Runs after setLayout, so an array lookup that fails during layout stops construction
      // before anything is logged.
      recordNoticeInfo();
      WindowUtils.centerOver(parent, this);
   }
   
   /** Sets the layout of the window */
   private void setLayout(){
      setIconImage(ImageCache.getImage("img_icon.png"));
      setTitle(Strings.noticeTitle[index]);
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setMinimumSize(new Dimension(350, 150));
      setName("LorroVik Notice Dialog");
      setResizable(false);
      setUndecorated(true);
      getContentPane().setLayout(null);
      getContentPane().setBackground(Color.BLACK);
      background.setImage(ImageCache.getImage("img_background_program_info.png"));
      background.setBounds(0, 0, 350, 150);
      titleBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
      titleBar.setAlignment(ProgramSettings.windowTitle);
      titleBar.setBounds(0, 0, 350, 26);
      titleBar.setWindow(this);
      titleBar.setIcon(ImageCache.getImage("img_notice_mini_icon.png"));
      titleBar.setTitle(Strings.noticeTitle[index]);
      titleBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
      titleBar.setBackgroundImage(ImageCache.getImage("img_header_350.png"));
      titleBar.addComponents();
      headingLabel.setForeground(Color.WHITE);
      headingLabel.setFont(ProgramConstants.boldFont);
      headingLabel.setText(Strings.noticeDescriptionLabel[index]);
      // The heading starts at y 30, just below the 26 pixel title bar, and the body follows at y
      // 55.
      headingLabel.setBounds(15, 30, 320, 25);
      bodyArea.setBackground(null);
      bodyArea.setForeground(Color.WHITE);
      bodyArea.setBorder(null);
      bodyArea.setOpaque(false);
      bodyArea.setEditable(false);
      bodyArea.setFocusable(false);
      bodyArea.setWrapStyleWord(true);
      bodyArea.setLineWrap(true);
      bodyArea.setFont(ProgramConstants.plainFont);
      bodyArea.setText(notice.messages[index]);
      // The body spans y 55 to 110; long messages wrap at word boundaries within the 320 pixel
      // width.
      bodyArea.setBounds(15, 55, 320, 55);
      footer.setBackgroundColor(Palette.blackSoftAlt4);
      // The footer is inset 2 pixels on each side (2 + 346 + 2 = 350) and ends at y 148, leaving a
      // 2 pixel bottom edge.
      footer.setBounds(2, 125, 346, 23);
      titleLabel.setForeground(Color.WHITE);
      titleLabel.setFont(ProgramConstants.boldFont);
      titleLabel.setText(descriptions[index]);
      // This label and numberLabel split the footer into two 160 pixel halves, from x 15 to 175
      // and from 175 to 335, keeping a 15 pixel margin at each side.
      titleLabel.setBounds(15, 125, 160, 23);
      numberLabel.setForeground(Color.WHITE);
      numberLabel.setFont(ProgramConstants.plainFont);
      numberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      // With code 42 and a label "Code", this renders a bold "Code: " followed by "#42".
      numberLabel.setText("<html><strong>" + Strings.infoCodeLabel[index] + ": </strong>#" + notice.code + "</html>");
      numberLabel.setBounds(175, 125, 160, 23);
      WindowUtils.addReversedToDialog(this, new Component[]{ background, titleBar, headingLabel, bodyArea, footer, titleLabel, numberLabel });
      /** Close window with ESC key */
      this.getRootPane().registerKeyboardAction(CryptoSession.createCloseListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
   }
   
   /** Records the notice information in a log file */
   private void recordNoticeInfo(){
      try{
         // Writes day/month/year, then the time on a 24 hour clock, separated by " - ".
         DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
         Date date = new Date();
         File log = new File(ProgramConstants.infoLogPath);
         if(!log.exists())
            log.createNewFile();
         // Opened with append set to true, so each notice adds to the existing log instead of
         // replacing it.
         FileWriter fW = new FileWriter(log, true);
         BufferedWriter bW = new BufferedWriter(fW);
         // The description always uses messages[0], whatever index the dialog shows; CRLF ends each
         // line and a blank line separates entries.
         bW.write("Notice occurred at: " + dateFormat.format(date) + "\r\n" + "Notice number: " + notice.code + "\r\n" + "Description: " + notice.messages[0] + "\r\n\r\n");
         // Closing the buffered writer flushes the entry and also closes the underlying
         // FileWriter.
         bW.close();
      }catch(Exception ex){
         /** Squash exceptions */
      }
   }
   
   /** Disposes the dialog before its visibility is changed */
   @Override
   public final void setVisible(boolean visible){
      dispose();
      super.setVisible(visible);
   }
}
