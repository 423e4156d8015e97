/*
 * Modal, undecorated dialog for picking the token file path. It fills a read-only path field from
 * ProgramSettings.token. Its four buttons hand control to package listeners that browse, clear,
 * save or close, each reaching back through the package-private owner and pathField fields. Every
 * component is placed by absolute coordinates on a 400 by 133 background, and Escape closes the
 * dialog through a listener from CryptoSession.
 */
package com.lorrovik.windows.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImageButton;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

public final class UseTokenDialog extends JDialog {
	
	/**
	 * ConfirmUseListener casts this to MainWindow, so the frame passed in must be one when saving.
	 */
	JFrame owner = null;
	
	private ImagePanel backgroundPanel = new ImagePanel();
	
	private TitleBar headerBar = new TitleBar();
	
	private JLabel messageLabel = new JLabel();
	
	/**
	 * Package-private so the listeners can read and set it. Its text is the only dialog state that
	 * saving uses.
	 */
	JTextField pathField = new JTextField();
	private ImageButton browseButton = new ImageButton();
	
	private JSeparator separator = new JSeparator();
	
	private ImageButton clearButton = new ImageButton();
	private ImageButton saveButton = new ImageButton();
	private ImageButton cancelButton = new ImageButton();
	
	private ActionListener browseListener = null;
	private ActionListener clearListener = null;
	private ActionListener confirmListener = null;
	private ActionListener closeListener = null;

	public UseTokenDialog(JFrame owner) {
		// true makes the dialog modal to its owner frame.
		super(owner, true);
		
		this.owner = owner;
		
		// Each listener keeps this dialog and runs only on a click, which cannot happen until
		// construction has finished.
		browseListener = new FileChooserListener(this);
		clearListener = new ClearPathListener(this);
		confirmListener = new ConfirmUseListener(this);
		closeListener = new CloseDialogListener(this);
		
		browseButton.addActionListener(browseListener);
		clearButton.addActionListener(clearListener);
		saveButton.addActionListener(confirmListener);
		cancelButton.addActionListener(closeListener);
		
		setIconImage(ImageCache.getImage("img_icon.png"));
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(400, 133));
		setTitle(Strings.useTokenLabel[ProgramSettings.language]);
		setName("LorroVik Use Token Dialog");
		setResizable(false);
		setUndecorated(true);
		
		// With a null layout every component below needs an explicit size and location.
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.BLACK);
		
		backgroundPanel.setImage(ImageCache.getImage("img_background_use_token.png"));
		backgroundPanel.setBounds(0, 0, 400, 133);
		
		// The title bar is right-aligned only when the controls setting is exactly "LEFT".
		headerBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
		headerBar.setAlignment(ProgramSettings.windowTitle);
		headerBar.setBounds(0, 0, 400, 26);
		headerBar.setWindow(this);
		headerBar.setTitle(Strings.useTokenLabel[ProgramSettings.language]);
		headerBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
		headerBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));	
		headerBar.setBackgroundImage(ImageCache.getImage("img_header_400.png"));
		headerBar.addComponents();
		
		messageLabel.setForeground(Palette.whiteAlt9);
		messageLabel.setFont(ProgramConstants.plainFont);
		messageLabel.setText(Strings.tokenLocationLabel[ProgramSettings.language]);
		messageLabel.setSize(380, 20);
		messageLabel.setLocation(12, 30);
		
		pathField.setFont(ProgramConstants.plainFont);
		// Neither editable nor focusable, so the path can change only through the browse and clear
		// buttons.
		pathField.setEditable(false);
		pathField.setFocusable(false);
		pathField.setSize(346, 25);
		pathField.setLocation(12, 50);
		
		// "NULL" marks no token and leaves the field empty. ConfirmUseListener writes "NULL" back
		// when the field is empty.
		if(!ProgramSettings.token.equals("NULL"))
			pathField.setText(ProgramSettings.token);
		
		browseButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_input.png")));
		browseButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_input_hov.png")));
		browseButton.setBorder(null);
		browseButton.setSize(25, 25);
		// 12 + 346 + 5 = 363 places the button 5 pixels right of the path field.
		browseButton.setLocation(363, 50);
		
		separator.setSize(376, 1);
		separator.setLocation(12, 85);
		
		clearButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		clearButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		clearButton.setBorder(null);
		clearButton.setText(Strings.clearOption[ProgramSettings.language]);
		clearButton.setSize(80, 25);
		clearButton.setLocation(12, 96);
		
		saveButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		saveButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		saveButton.setBorder(null);
		saveButton.setText(Strings.saveOption[ProgramSettings.language]);
		saveButton.setSize(80, 25);
		// Save and cancel are right-aligned: 218 + 80 + 10 = 308, and 308 + 80 = 388 leaves a 12
		// pixel margin matching the left one.
		saveButton.setLocation(218, 96);
		
		cancelButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		cancelButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		cancelButton.setBorder(null);
		cancelButton.setText(Strings.cancelOption[ProgramSettings.language]);
		cancelButton.setSize(80, 25);
		cancelButton.setLocation(308, 96);
		
		WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, headerBar, messageLabel, pathField, browseButton, separator,
				clearButton, saveButton, cancelButton });
		
		// Escape triggers whenever the dialog has focus, not just one component.
		getRootPane().registerKeyboardAction(CryptoSession.createCloseListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		WindowUtils.centerOver(owner, this);
	}
	
	@Override
	public final void setVisible(boolean visible) {
		// dispose releases native resources first. A disposed window can be shown again, so
		// repeated calls still work.
		dispose();
		
		super.setVisible(visible);
	}

}
