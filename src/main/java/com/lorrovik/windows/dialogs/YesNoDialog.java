/*
 * Application-modal, undecorated confirmation dialog showing a warning heading, message and code
 * with Yes and No buttons. While it is built, it appends a matching entry to the info log.
 * warningIndex selects the entry in notice.messages, in descriptions and in the Strings warning
 * arrays. The Yes and No buttons go to AcceptListener and DeclineListener, which receive this
 * dialog. The answer is the package-private confirmed flag that isConfirmed returns.
 */
package com.lorrovik.windows.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.state.CodeArgs;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImageButton;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

public final class YesNoDialog extends JDialog {
	
	/**
	 * Supplies the code shown in the footer and log and the messages indexed by warningIndex.
	 */
	private CodeArgs notice = null;
	
	private String[] descriptions = null;
	
	/**
	 * warningIndex must be a valid index into the Strings warning arrays, notice.messages and
	 * descriptions, or construction throws ArrayIndexOutOfBoundsException.
	 */
	private int warningIndex = Integer.MIN_VALUE;
	
	/**
	 * Starts false and is package-private. This class never sets it, only returns it.
	 */
	boolean confirmed = false;
	
	private ImagePanel backgroundPanel = new ImagePanel();
	
	private TitleBar headerBar = new TitleBar();
	
	private JLabel titleLabel = new JLabel();
	private JLabel numberLabel = new JLabel();
	
	private JLabel headingLabel = new JLabel();
	private JTextArea descriptionArea = new JTextArea();
	
	private ImageButton yesButton = new ImageButton();
	private ImageButton noButton = new ImageButton();
	private ImagePanel footerPanel = new ImagePanel();
	
	private ActionListener yesListener = null;
	private ActionListener noListener = null;
	
	public YesNoDialog(Window owner, CodeArgs notice, String[] descriptions, int warningIndex) {
		// APPLICATION_MODAL blocks input to the application's other windows, and setVisible(true)
		// returns only after the dialog closes.
		super(owner, Dialog.ModalityType.APPLICATION_MODAL);
		
		this.notice = notice;
		this.descriptions = descriptions;
		this.warningIndex = warningIndex;
		
		yesListener = new AcceptListener(this);
		noListener = new DeclineListener(this);
		
		setIconImage(ImageCache.getImage("img_icon.png"));
		// Title, heading, code label and description follow warningIndex, while the Yes and No
		// texts follow ProgramSettings.language.
		setTitle(Strings.warningTitle[this.warningIndex]);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(350, 150));
		setName("LorroVik YesNo Dialog");
		setResizable(false);
		setUndecorated(true);
		
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.BLACK);
		
		backgroundPanel.setImage(ImageCache.getImage("img_background_program_info.png"));
		backgroundPanel.setBounds(0, 0, 350, 150);
		
		headerBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
		headerBar.setAlignment(ProgramSettings.windowTitle);
		headerBar.setBounds(0, 0, 350, 26);
		headerBar.setWindow(this);
		headerBar.setIcon(ImageCache.getImage("img_notice_mini_icon.png"));
		headerBar.setTitle(Strings.warningTitle[this.warningIndex]);
		headerBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
		headerBar.setBackgroundImage(ImageCache.getImage("img_header_350.png"));
		headerBar.addComponents();
		
		headingLabel.setForeground(Color.WHITE);
		headingLabel.setFont(ProgramConstants.boldFont);
		headingLabel.setText(Strings.warningDescriptionLabel[this.warningIndex]);
		headingLabel.setBounds(15, 30, 335, 25);
		
		descriptionArea.setBackground(null);
		descriptionArea.setForeground(Color.WHITE);
		descriptionArea.setOpaque(false);
		descriptionArea.setBorder(null);
		descriptionArea.setEditable(false);
		descriptionArea.setFocusable(false);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		descriptionArea.setFont(ProgramConstants.plainFont);
		descriptionArea.setText(this.notice.messages[this.warningIndex]);
		descriptionArea.setBounds(15, 55, 320, 55);
		
		yesButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		yesButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		yesButton.setBorder(null);
		yesButton.setFont(ProgramConstants.boldFont);
		yesButton.setText(Strings.yesOption[ProgramSettings.language]);
		// 168 + 80 + 10 = 258, so the two buttons sit side by side with a 10 pixel gap.
		yesButton.setBounds(168, 85, 80, 25);
		yesButton.addActionListener(yesListener);
		
		noButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		noButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		noButton.setBorder(null);
		noButton.setFont(ProgramConstants.boldFont);
		noButton.setText(Strings.noOption[ProgramSettings.language]);
		noButton.setBounds(258, 85, 80, 25);
		noButton.addActionListener(noListener);
		
		footerPanel.setBackgroundColor(Color.WHITE);
		footerPanel.setBackgroundColor(Palette.blackSoftAlt4);
		footerPanel.setBounds(2, 125, 346, 23);
		
		titleLabel.setForeground(Color.WHITE);
		titleLabel.setFont(ProgramConstants.boldFont);
		titleLabel.setText(this.descriptions[this.warningIndex]);
		titleLabel.setBounds(15, 125, 160, 23);
		
		numberLabel.setForeground(Color.WHITE);
		numberLabel.setFont(ProgramConstants.plainFont);
		numberLabel.setHorizontalAlignment(JLabel.RIGHT);
		// With code 5 the label reads the bold localized code label, a colon, then "#5".
		numberLabel.setText("<html><strong>" + Strings.warningCodeLabel[this.warningIndex] + ":</strong> #" + this.notice.code + "</html>");
		numberLabel.setBounds(175, 125, 160, 23);
		
		WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, headerBar, headingLabel, descriptionArea,
				yesButton, noButton, footerPanel, titleLabel, numberLabel });
		
		getRootPane().registerKeyboardAction(CryptoSession.createCloseListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// Append the notice to the info log; failures are ignored
		try {
			// Day, month and four-digit year, then the 24-hour time with seconds.
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
			Date date = new Date();
			
			File infoLog = new File(ProgramConstants.infoLogPath);
			if(!infoLog.exists())
				infoLog.createNewFile();
			
			// true opens the file in append mode, so earlier entries are kept.
			FileWriter infoLogWriter = new FileWriter(infoLog, true);
			BufferedWriter infoLogBuffer = new BufferedWriter(infoLogWriter);
			
			// Each entry has three CRLF-terminated lines and ends with a blank line. The
			// description always uses messages[0], whatever the dialog's warningIndex.
			infoLogBuffer.write("Notice occurred at: " + dateFormat.format(date) + "\r\n" +
					"Warning number: " + this.notice.code + "\r\n" +
					"Description: " + this.notice.messages[0] + "\r\n\r\n");
			
			// Closing the BufferedWriter flushes the entry and also closes the FileWriter it
			// wraps.
			infoLogBuffer.close();
		} catch(Exception e) {}
		
		// The log entry is written before centring and showing, so it is added even if the dialog
		// is never made visible.
		WindowUtils.centerOver(owner, this);
	}
	
	@Override
	public final void setVisible(boolean visible) {
		// Same pattern as UseTokenDialog: dispose first, then the superclass shows or hides the
		// dialog.
		dispose();
		
		super.setVisible(visible);
	}
	
	/**
	 * Read this after setVisible(true) returns, once the modal dialog has closed.
	 */
	public final boolean isConfirmed() {
		return confirmed;
	}

}
