package com.lorrovik.windows.dialogs;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.WindowConstants;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.state.CodeArgs;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

/**
 * 
 * An error dialog that also writes the error details into the log file.
 * 
 */

@SuppressWarnings("serial")
public final class ErrorDialog extends JDialog {

	private CodeArgs errorInfo = null;
	private String[] errorTitles = null;
	private int errorIndex = Integer.MIN_VALUE;

	private ImagePanel backgroundPanel = new ImagePanel();
	private TitleBar headerPanel = new TitleBar();
	private JLabel footerLabel = new JLabel();
	private JLabel headingLabel = new JLabel();
	private JTextArea descriptionArea = new JTextArea();
	private JLabel errorNumberLabel = new JLabel();
	private ImagePanel footerBar = new ImagePanel();

	/**
	 * Builds the dialog and appends an entry to the error log. errorIndex must be a valid index
	 * into Strings.errorTitle, Strings.errorDescriptionLabel, Strings.errorLabel, errorTitles and
	 * errorInfo.messages. Otherwise the constructor throws before anything is logged.
	 */
	public ErrorDialog(final Window parent, final CodeArgs errorInfo, final String[] errorTitles, final int errorIndex) {

		// Application modal, so showing the dialog blocks the caller until it is disposed.
		super(parent, ModalityType.APPLICATION_MODAL);

		this.errorInfo = errorInfo;
		this.errorTitles = errorTitles;
		this.errorIndex = errorIndex;

		// setup window properties
		setIconImage(ImageCache.getImage("img_icon.png"));
		setTitle(Strings.errorTitle[errorIndex]);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(350, 150));
		setName("LorroVik Error Dialog");
		setResizable(false);
		setUndecorated(true);
		// With no layout manager, every component is placed only by its setBounds call inside the
		// 350x150 window.
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.BLACK);

		// configure background panel
		backgroundPanel.setImage(ImageCache.getImage("img_background_program_info.png"));
		// The background spans the whole window and is added first, so after the reversed add it
		// sits beneath all the other components.
		backgroundPanel.setBounds(0, 0, 350, 150);

		// configure header
		headerPanel.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
		headerPanel.setAlignment(ProgramSettings.windowTitle);
		headerPanel.setBounds(0, 0, 350, 26);
		headerPanel.setWindow(this);
		headerPanel.setIcon(ImageCache.getImage("img_error_mini_icon.png"));
		headerPanel.setTitle(Strings.errorTitle[errorIndex]);
		headerPanel.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
		headerPanel.setBackgroundImage(ImageCache.getImage("img_header_350.png"));
		headerPanel.addComponents();

		// configure heading label
		headingLabel.setForeground(Color.WHITE);
		headingLabel.setFont(ProgramConstants.boldFont);
		headingLabel.setText(Strings.errorDescriptionLabel[errorIndex]);
		headingLabel.setBounds(15, 30, 320, 25);

		// configure description
		descriptionArea.setBackground(null);
		descriptionArea.setForeground(Color.WHITE);
		// Not opaque, so the background image shows through behind the text.
		descriptionArea.setOpaque(false);
		descriptionArea.setBorder(null);
		descriptionArea.setEditable(false);
		descriptionArea.setFocusable(false);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		descriptionArea.setFont(ProgramConstants.plainFont);
		descriptionArea.setText(errorInfo.messages[errorIndex]);
		// The area has fixed bounds and no scroll pane. Wrapped text taller than 55 pixels is cut
		// off.
		descriptionArea.setBounds(15, 55, 320, 55);

		// layout footer bar
		footerBar.setBackgroundColor(Palette.blackSoftAlt4);
		// Inset 2 pixels on the left, right and bottom: 2 + 346 + 2 = 350 wide, and 125 + 23 = 148
		// of the 150 high.
		footerBar.setBounds(2, 125, 346, 23);

		// layout footer label
		footerLabel.setForeground(Color.WHITE);
		footerLabel.setFont(ProgramConstants.boldFont);
		footerLabel.setText(errorTitles[errorIndex]);
		// The footer splits into two 160-pixel halves. This label runs from 15 to 175, and the
		// number label runs from 175 to 335, leaving a 15-pixel margin on each side.
		footerLabel.setBounds(15, 125, 160, 23);

		// layout number label
		errorNumberLabel.setForeground(Color.WHITE);
		errorNumberLabel.setFont(ProgramConstants.plainFont);
		errorNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		errorNumberLabel.setText("<html><strong>" + Strings.errorLabel[errorIndex] + ": </strong>#" + errorInfo.code + "</html>");
		// Right-aligned, so the code ends flush with the right margin at x = 335.
		errorNumberLabel.setBounds(175, 125, 160, 23);

		// add components to the dialog
		WindowUtils.addReversedToDialog(
				this,
				new Component[] {
				backgroundPanel,
				headerPanel,
				headingLabel,
				descriptionArea,
				footerBar,
				footerLabel,
				errorNumberLabel});

		// add escape closing listener
		getRootPane().registerKeyboardAction(
				CryptoSession.createCloseListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Any failure while writing the log is swallowed, so the dialog is still built and can be
		// shown.
		try {
			// create date formatter
			final DateFormat format = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
			// The timestamp is taken when the dialog is constructed, not when it is shown.
			final Date date = new Date();

			// create the log file if it is missing
			File errorFile = new File(ProgramConstants.errorLogPath);
			if (!errorFile.exists())
				errorFile.createNewFile();

			// configure buffered writer
			FileWriter writer = new FileWriter(errorFile, true);
			// Append mode, so each error adds a block after the earlier entries. The log always
			// records messages[0], whatever errorIndex is.
			BufferedWriter bWriter = new BufferedWriter(writer);

			// write formatted error text
			bWriter.write(
					"Error occurred at: "+format.format(date)+"\r\n"+
					"Error number: "+errorInfo.code+"\r\n"+
					"Description: "+errorInfo.messages[0]+"\r\n\r\n");

			// close the writer
			bWriter.close();
		} catch (Exception e) {
			// failures while logging are ignored
		}

		// center dialog over parent window
		WindowUtils.centerOver(parent, this);

	}

	@Override
	public final void setVisible(boolean val) {
		// Disposing first releases the native window, so a later show builds it again, and hiding
		// with false also disposes it.
		dispose(); // disposes the current dialog
		super.setVisible(val);
	}

}
