/*
 * Builds and runs an undecorated modal preference dialog of 500 by 300 pixels, with every
 * component placed by hand on a null layout. Three side buttons switch which of three pages is
 * shown; the pages share one position. The constructor fills each page's combo boxes, flags and
 * check box from the static ProgramSettings values and attaches one listener object per control.
 * Each listener gets the dialog, so the package-private fields and languageIndex are the state
 * they share with it. refreshLanguage redraws every text in the language now held in
 * ProgramSettings.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.localization.Strings;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.windows.design.ui.CustomCheckBoxUI;
import com.lorrovik.windows.elements.ComboBox;
import com.lorrovik.windows.elements.ImageButton;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Provides dialog for setting program preferences.
 * 
 */
public final class PreferenceDialog extends JDialog {

	// Visual components
	private ImagePanel backgroundPanel = new ImagePanel();
	private TitleBar titleBar = new TitleBar();
	private ImagePanel menuPanel = new ImagePanel();
	private ImageButton programButton = new ImageButton();
	private ImageButton processingButton = new ImageButton();
	private ImageButton languageButton = new ImageButton();
	private JLabel buttonLabel1 = new JLabel();
	private JLabel buttonLabel2 = new JLabel();
	private JLabel buttonLabel3 = new JLabel();
	/**
	 * Package-private, unlike most fields, so classes in this package can reach them;
	 * ProgramButtonListener shows programPage and hides the other two.
	 */
	ImagePanel programPage = new ImagePanel();
	ImagePanel processingPage = new ImagePanel();
	ImagePanel languagePage = new ImagePanel();
	private JLabel programTitleLabel = new JLabel();
	private JLabel firstLabel = new JLabel();
	private JLabel secondLabel = new JLabel();
	private JLabel thirdLabel = new JLabel();
	/**
	 * Package-private so classes in this package can reach these combo boxes.
	 */
	ComboBox alwaysOnTopComboBox = new ComboBox();
	ComboBox windowControlsComboBox = new ComboBox();
	ComboBox windowTitleComboBox = new ComboBox();
	private JLabel processingTitleLabel = new JLabel();
	private JLabel processingFirstLabel = new JLabel();
	ComboBox autoOutputComboBox = new ComboBox();
	private JLabel processingSecondLabel = new JLabel();
	ComboBox bufferComboBox = new ComboBox();
	private JLabel languageTitleLabel = new JLabel();
	private ImagePanel leftFlagFrame = new ImagePanel();
	private ImagePanel rightFlagFrame = new ImagePanel();
	JLabel usFlagLabel = new JLabel();
	JLabel serbianFlagLabel = new JLabel();
	private JLabel languageHintLabel = new JLabel();
	JCheckBox scriptCheckBox = new JCheckBox();
	private JLabel noteLabel = new JLabel();
	private ImageButton saveButton = new ImageButton();
	private ImagePanel footerPanel = new ImagePanel();
	JLabel statusLabel = new JLabel();

	/**
	 * Integer.MIN_VALUE is not a valid array index, so any Strings lookup through languageIndex
	 * throws until the constructor copies ProgramSettings.language into it.
	 */
	int languageIndex = Integer.MIN_VALUE;
	
	// Listeners
	private ActionListener programButtonListener = null;
	private ActionListener processingButtonListener = null;
	private ActionListener languageButtonListener = null;
	private ActionListener alwaysOnTopComboListener = null;
	private ActionListener windowControlsComboListener = null;
	private ActionListener windowTitleComboListener = null;
	private ActionListener autoOutputComboListener = null;
	private ActionListener bufferComboListener = null;
	private MouseAdapter usFlagMouseListener = null;
	private MouseAdapter serbianFlagMouseListener = null;
	private ActionListener scriptCheckBoxListener = null;
	private ActionListener saveButtonListener = null;

	/**
	 * Creates the modal preference dialog over the given frame.
	 * 
	 */
	public PreferenceDialog(final JFrame parent) {
		// The true argument makes the dialog modal, so showing it blocks input to the parent frame
		// until the dialog is closed.
		super(parent, true);

		// Each listener keeps a reference to this dialog; they are created here, before the
		// components that they are added to further down.
		programButtonListener = new ProgramButtonListener(this);
		processingButtonListener = new ProcessingButtonListener(this);
		languageButtonListener = new LanguageButtonListener(this);
		alwaysOnTopComboListener = new AlwaysOnTopListener(this);
		windowControlsComboListener = new WindowControlsListener(this);
		windowTitleComboListener = new WindowTitleListener(this);
		autoOutputComboListener = new AutoOutputListener(this);
		bufferComboListener = new BufferListener(this);
		usFlagMouseListener = new UsFlagMouseHandler(this);
		serbianFlagMouseListener = new RsFlagMouseHandler(this);
		scriptCheckBoxListener = new ScriptCheckBoxListener(this);
		saveButtonListener = new ApplyButtonListener(this);

		setIconImage(ImageCache.getImage("img_icon.png"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(500, 300));
		setTitle(Strings.preferenceLabel[ProgramSettings.language]);
		setName("LorroVik Preference Dialog");
		setResizable(false);
		// With the native frame removed, the TitleBar set up below draws the title, icon and close
		// button. Swing only allows this call while the dialog is not yet displayable.
		setUndecorated(true);
		// A null layout means no layout manager places anything, so every component below gets
		// explicit bounds or a size and location.
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.BLACK);

		// This must come before getLanguageTooltip and the status label text, which index Strings
		// arrays with languageIndex.
		languageIndex = ProgramSettings.language;
		
		getLanguageTooltip();
		final Image backgroundImage = ImageCache.getImage("img_background_preference.png");

		backgroundPanel.setImage(backgroundImage);
		backgroundPanel.setBounds(0, 0, 500, 300);

		titleBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
		titleBar.setAlignment(ProgramSettings.windowTitle);
		titleBar.setBounds(0, 0, 500, 26);
		titleBar.setWindow(this);
		titleBar.setTitle(Strings.preferenceLabel[ProgramSettings.language]);
		titleBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
		titleBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
		titleBar.setBackgroundImage(ImageCache.getImage("img_header_500.png"));
		titleBar.addComponents();

		menuPanel.setBorder(BorderFactory.createLineBorder(Palette.grayDeepAlt));
		menuPanel.setBackgroundColor(Palette.grayDeeperAlt);
		menuPanel.setSize(170, 190);
		menuPanel.setLocation(12, 36);

		programButton.setIcon(ImageCache.getImage("img_pref_program.png"));
		programButton.setIconOffset(10, 5);
		programButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_pref.png")));
		programButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_pref_hov.png")));
		programButton.setSize(150, 50);
		programButton.setLocation(22, 46);
		programButton.setFont(ProgramConstants.plainFont);
		programButton.addActionListener(programButtonListener);

		// The label sits inside its button at x 60, to the right of the icon, and is as wide as
		// the button less 70 pixels. For a width of 150 that is 80 pixels. The button's null
		// layout keeps these bounds.
		buttonLabel1.setForeground(programButton.getForeground());
		buttonLabel1.setFont(programButton.getFont());
		buttonLabel1.setLocation(60, 0);
		buttonLabel1.setSize(programButton.getWidth() - 70, programButton.getHeight());
		buttonLabel1.setText(Strings.programLabel[ProgramSettings.language]);
		programButton.setLayout(null);
		programButton.add(buttonLabel1);

		processingButton.setIcon(ImageCache.getImage("img_pref_processing.png"));
		processingButton.setIconOffset(10, 5);
		processingButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_pref.png")));
		processingButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_pref_hov.png")));
		processingButton.setSize(150, 50);
		processingButton.setLocation(22, 106);
		processingButton.setFont(ProgramConstants.plainFont);
		processingButton.addActionListener(processingButtonListener);

		buttonLabel2.setForeground(processingButton.getForeground());
		buttonLabel2.setFont(processingButton.getFont());
		buttonLabel2.setLocation(60, 0);
		buttonLabel2.setSize(processingButton.getWidth() - 70, processingButton.getHeight());
		buttonLabel2.setText(Strings.processingLabel[ProgramSettings.language]);
		processingButton.setLayout(null);
		processingButton.add(buttonLabel2);

		languageButton.setIcon(ImageCache.getImage("img_pref_language.png"));
		languageButton.setIconOffset(10, 5);
		languageButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_pref.png")));
		languageButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_pref_hov.png")));
		languageButton.setSize(150, 50);
		languageButton.setLocation(22, 166);
		languageButton.setFont(ProgramConstants.plainFont);
		languageButton.addActionListener(languageButtonListener);

		buttonLabel3.setForeground(languageButton.getForeground());
		buttonLabel3.setFont(languageButton.getFont());
		buttonLabel3.setLocation(60, 0);
		buttonLabel3.setSize(languageButton.getWidth() - 70, languageButton.getHeight());
		buttonLabel3.setText(Strings.languageLabel[ProgramSettings.language]);
		languageButton.setLayout(null);
		languageButton.add(buttonLabel3);

		// All three pages have the same size and location, so only the visible one is seen; the
		// program page is visible at start.
		programPage.setBorder(BorderFactory.createLineBorder(Palette.grayDeepAlt));
		programPage.setBackgroundColor(Palette.grayDeeperAlt);
		programPage.setSize(296, 190);
		programPage.setLocation(192, 36);
		programPage.setVisible(true);

		processingPage.setBorder(BorderFactory.createLineBorder(Palette.grayDeepAlt));
		processingPage.setBackgroundColor(Palette.grayDeeperAlt);
		processingPage.setSize(296, 190);
		processingPage.setLocation(192, 36);
		processingPage.setVisible(false);

		languagePage.setBorder(BorderFactory.createLineBorder(Palette.grayDeepAlt));
		languagePage.setBackgroundColor(Palette.grayDeeperAlt);
		languagePage.setSize(296, 190);
		languagePage.setLocation(192, 36);
		languagePage.setVisible(false);

		programTitleLabel.setForeground(Color.WHITE);
		programTitleLabel.setFont(ProgramConstants.boldFont);
		programTitleLabel.setText(Strings.programLabel[ProgramSettings.language]);
		programTitleLabel.setBounds(15, 5, 271, 25);

		firstLabel.setForeground(Color.WHITE);
		firstLabel.setFont(ProgramConstants.plainFont);
		firstLabel.setText(Strings.alwaysOnTopLabel[ProgramSettings.language]);
		firstLabel.setLocation(15, 30);
		// The width is the text's pixel width in the label's font, so the label is exactly as wide
		// as its text.
		firstLabel.setSize(firstLabel.getFontMetrics(firstLabel.getFont()).stringWidth(firstLabel.getText()), 25);

		secondLabel.setForeground(Color.WHITE);
		secondLabel.setFont(ProgramConstants.plainFont);
		secondLabel.setText(Strings.windowControlsLabel[ProgramSettings.language]);
		secondLabel.setLocation(15, 65);
		secondLabel.setSize(secondLabel.getFontMetrics(secondLabel.getFont()).stringWidth(secondLabel.getText()), 25);

		thirdLabel.setForeground(Color.WHITE);
		thirdLabel.setFont(ProgramConstants.plainFont);
		thirdLabel.setText(Strings.windowTitleLabel[ProgramSettings.language]);
		thirdLabel.setLocation(15, 100);
		thirdLabel.setSize(thirdLabel.getFontMetrics(thirdLabel.getFont()).stringWidth(thirdLabel.getText()), 25);

		// minWidth becomes the widest of the three labels, and each combo box goes 25 pixels to
		// the right of it, so they line up in one column. For label widths of 90, 120 and 100 the
		// combo boxes go at x 145.
		int minWidth = firstLabel.getWidth();

		if (secondLabel.getWidth() > minWidth) {
			minWidth = secondLabel.getWidth();
		}

		if (thirdLabel.getWidth() > minWidth) {
			minWidth = thirdLabel.getWidth();
		}

		alwaysOnTopComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {
				Strings.yesOption[ProgramSettings.language], Strings.noOption[ProgramSettings.language] }));
		alwaysOnTopComboBox.setBackgroundImage(ImageCache.getImage("img_combo_box_bg.png"));
		alwaysOnTopComboBox.setNormalImage(ImageCache.getImage("img_combo_box_button.png"));
		alwaysOnTopComboBox.setHoverImage(ImageCache.getImage("img_combo_box_button_hov.png"));
		alwaysOnTopComboBox.setFocusable(true);
		alwaysOnTopComboBox.setRendererSize(new Dimension(150, 25));
		alwaysOnTopComboBox.setBounds(minWidth + 25, 30, 150, 25);
		alwaysOnTopComboBox.addActionListener(alwaysOnTopComboListener);

		// Item order is yes, then no, so index 0 stands for true and index 1 for false.
		if (ProgramSettings.alwaysOnTop) {
			alwaysOnTopComboBox.setSelectedIndex(0);
		} else {
			alwaysOnTopComboBox.setSelectedIndex(1);
		}

		windowControlsComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {
				Strings.alignLeft[ProgramSettings.language], Strings.alignRight[ProgramSettings.language] }));
		windowControlsComboBox.setBackgroundImage(ImageCache.getImage("img_combo_box_bg.png"));
		windowControlsComboBox.setNormalImage(ImageCache.getImage("img_combo_box_button.png"));
		windowControlsComboBox.setHoverImage(ImageCache.getImage("img_combo_box_button_hov.png"));
		windowControlsComboBox.setFocusable(true);
		windowControlsComboBox.setRendererSize(new Dimension(150, 25));
		windowControlsComboBox.setBounds(minWidth + 25, 65, 150, 25);
		windowControlsComboBox.addActionListener(windowControlsComboListener);

		// ProgramSettings.windowControls must not be null here. A value other than LEFT or RIGHT
		// sets no index, and the box keeps its model's first item.
		if (ProgramSettings.windowControls.equals("LEFT")) {
			windowControlsComboBox.setSelectedIndex(0);
		} else if (ProgramSettings.windowControls.equals("RIGHT")) {
			windowControlsComboBox.setSelectedIndex(1);
		}

		windowTitleComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {
				Strings.alignLeft[ProgramSettings.language], Strings.alignCenter[ProgramSettings.language],
				Strings.alignRight[ProgramSettings.language] }));
		windowTitleComboBox.setBackgroundImage(ImageCache.getImage("img_combo_box_bg.png"));
		windowTitleComboBox.setNormalImage(ImageCache.getImage("img_combo_box_button.png"));
		windowTitleComboBox.setHoverImage(ImageCache.getImage("img_combo_box_button_hov.png"));
		windowTitleComboBox.setFocusable(true);
		windowTitleComboBox.setRendererSize(new Dimension(150, 25));
		windowTitleComboBox.setBounds(minWidth + 25, 100, 150, 25);
		windowTitleComboBox.addActionListener(windowTitleComboListener);
		// ProgramSettings.windowTitle is used directly as the index, so it must be 0, 1 or 2
		// (left, center, right). Any other value makes JComboBox.setSelectedIndex throw
		// IllegalArgumentException.
		windowTitleComboBox.setSelectedIndex(ProgramSettings.windowTitle);

		processingTitleLabel.setForeground(Color.WHITE);
		processingTitleLabel.setFont(ProgramConstants.boldFont);
		processingTitleLabel.setText(Strings.processingLabel[ProgramSettings.language]);
		processingTitleLabel.setBounds(15, 5, 271, 25);

		processingFirstLabel.setForeground(Color.WHITE);
		processingFirstLabel.setFont(ProgramConstants.plainFont);
		processingFirstLabel.setText(Strings.automaticOutputLabel[ProgramSettings.language]);
		processingFirstLabel.setLocation(15, 30);
		processingFirstLabel.setSize(processingFirstLabel.getFontMetrics(processingFirstLabel.getFont()).stringWidth(processingFirstLabel.getText()),
				25);

		processingSecondLabel.setForeground(Color.WHITE);
		processingSecondLabel.setFont(ProgramConstants.plainFont);
		processingSecondLabel.setText(Strings.bufferSizeLabel[ProgramSettings.language]);
		processingSecondLabel.setLocation(15, 65);
		processingSecondLabel.setSize(processingSecondLabel.getFontMetrics(processingSecondLabel.getFont()).stringWidth(processingSecondLabel.getText()),
				25);

		// This is the same column rule as on the program page, measured again for the two
		// processing labels.
		minWidth = processingFirstLabel.getWidth();

		if (processingSecondLabel.getWidth() > minWidth) {
			minWidth = processingSecondLabel.getWidth();
		}

		autoOutputComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {
				Strings.yesOption[ProgramSettings.language],
				Strings.noOption[ProgramSettings.language] }));
		autoOutputComboBox.setBackgroundImage(ImageCache.getImage("img_combo_box_bg.png"));
		autoOutputComboBox.setNormalImage(ImageCache.getImage("img_combo_box_button.png"));
		autoOutputComboBox.setHoverImage(ImageCache.getImage("img_combo_box_button_hov.png"));
		autoOutputComboBox.setFocusable(true);
		autoOutputComboBox.setRendererSize(new Dimension(150, 25));
		autoOutputComboBox.setBounds(minWidth + 25, 30, 150, 25);
		autoOutputComboBox.addActionListener(autoOutputComboListener);

		if (ProgramSettings.autoOutput) {
			autoOutputComboBox.setSelectedIndex(0);
		} else {
			autoOutputComboBox.setSelectedIndex(1);
		}

		// The buffer sizes are 2048 times 1 to 5. Item i stands for 2048 × (i + 1), so index 3 is
		// 8192.
		bufferComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {
				"2048", "4096", "6144", "8192", "10240" }));
		bufferComboBox.setBackgroundImage(ImageCache.getImage("img_combo_box_bg.png"));
		bufferComboBox.setNormalImage(ImageCache.getImage("img_combo_box_button.png"));
		bufferComboBox.setHoverImage(ImageCache.getImage("img_combo_box_button_hov.png"));
		bufferComboBox.setFocusable(true);
		bufferComboBox.setRendererSize(new Dimension(150, 25));
		bufferComboBox.setBounds(minWidth + 25, 65, 150, 25);
		bufferComboBox.addActionListener(bufferComboListener);

		// A buffer value that matches no entry selects nothing here, and the box keeps showing
		// 2048 without changing the setting.
		if (ProgramSettings.buffer == 2048) {
			bufferComboBox.setSelectedIndex(0);
		} else if (ProgramSettings.buffer == 4096) {
			bufferComboBox.setSelectedIndex(1);
		} else if (ProgramSettings.buffer == 6144) {
			bufferComboBox.setSelectedIndex(2);
		} else if (ProgramSettings.buffer == 8192) {
			bufferComboBox.setSelectedIndex(3);
		} else if (ProgramSettings.buffer == 10240) {
			bufferComboBox.setSelectedIndex(4);
		}

		languageTitleLabel.setForeground(Color.WHITE);
		languageTitleLabel.setFont(ProgramConstants.boldFont);
		languageTitleLabel.setText(Strings.languageLabel[ProgramSettings.language]);
		languageTitleLabel.setBounds(15, 10, 271, 15);

		leftFlagFrame.setBorder(BorderFactory.createLineBorder(Palette.blackSoft, 1));
		leftFlagFrame.setBackgroundColor(Palette.grayDeep);
		leftFlagFrame.setBounds(15, 35, 100, 80);

		rightFlagFrame.setBorder(BorderFactory.createLineBorder(Palette.blackSoft, 1));
		rightFlagFrame.setBackgroundColor(Palette.grayDeep);
		rightFlagFrame.setBounds(125, 35, 100, 80);

		// Language 0 gets the highlighted US flag; 1 and 2 both get the highlighted RS flag below,
		// and any other value leaves both plain.
		if (ProgramSettings.language == 0) {
			usFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_us_hov.png")));
		} else {
			usFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_us.png")));
		}

		usFlagLabel.setOpaque(false);
		usFlagLabel.setBounds(25, 45, 80, 60);
		usFlagLabel.setToolTipText(Strings.englishLabel[ProgramSettings.language]);
		usFlagLabel.addMouseListener(usFlagMouseListener);

		if (ProgramSettings.language == 1) {
			serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs_hov.png")));
		} else if (ProgramSettings.language == 2) {
			serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs_hov.png")));
		} else {
			serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs.png")));
		}

		serbianFlagLabel.setOpaque(false);
		serbianFlagLabel.setBounds(135, 45, 80, 60);
		serbianFlagLabel.setToolTipText(Strings.serbianLabel[ProgramSettings.language]);
		serbianFlagLabel.addMouseListener(serbianFlagMouseListener);

		languageHintLabel.setForeground(Color.WHITE);
		languageHintLabel.setFont(ProgramConstants.boldFont);
		languageHintLabel.setText(Strings.otherOptionsLabel[ProgramSettings.language]);
		languageHintLabel.setBounds(15, 135, 271, 15);

		scriptCheckBox.setUI(new CustomCheckBoxUI(ImageCache.getImage("img_check_box.png"), ImageCache
				.getImage("img_check_box_selected.png")));
		scriptCheckBox.setFont(ProgramConstants.plainFont);
		scriptCheckBox.setOpaque(false);
		scriptCheckBox.setForeground(Color.WHITE);
		scriptCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
		scriptCheckBox.setFocusPainted(false);
		// The check box is enabled only for language 1 or 2 and ticked only for 2. Its state tells
		// those two apart, for example 2 shows as enabled and ticked.
		scriptCheckBox.setEnabled(ProgramSettings.language == 1
				|| ProgramSettings.language == 2);
		scriptCheckBox.setSelected(ProgramSettings.language == 2);
		scriptCheckBox.setBounds(15, 158, 271, 15);
		scriptCheckBox.addActionListener(scriptCheckBoxListener);
		scriptCheckBox.setText(Strings.latinToCyrillicLabel[ProgramSettings.language]);

		noteLabel.setForeground(Palette.grayLight);
		noteLabel.setFont(ProgramConstants.plainFont);
		noteLabel.setText(Strings.savePreferenceHint[ProgramSettings.language]);
		noteLabel.setBounds(12, 238, 390, 25);

		saveButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		saveButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		saveButton.setFont(ProgramConstants.plainFont);
		saveButton.setText(Strings.saveLabel[ProgramSettings.language]);
		saveButton.setBounds(408, 238, 80, 25);
		saveButton.setText(Strings.saveLabel[ProgramSettings.language]);
		saveButton.addActionListener(saveButtonListener);

		footerPanel.setBackgroundColor(Palette.blackSoftAlt4);
		footerPanel.setBounds(2, 275, 496, 23);

		statusLabel.setForeground(Color.WHITE);
		statusLabel.setFont(ProgramConstants.plainFont);
		// The status line names the page being shown, here the program page, with the first part
		// in bold through Swing's HTML label rendering.
		statusLabel.setText("<html><strong>" + Strings.selectedOptionLabel[languageIndex] + "</strong> " + Strings.programLabel[languageIndex] + "</html>");
		statusLabel.setBounds(15, 275, 470, 23);

		programPage.add(programTitleLabel);
		programPage.add(firstLabel);
		programPage.add(alwaysOnTopComboBox);
		programPage.add(secondLabel);
		programPage.add(windowControlsComboBox);
		programPage.add(thirdLabel);
		programPage.add(windowTitleComboBox);

		processingPage.add(processingTitleLabel);
		processingPage.add(processingFirstLabel);
		processingPage.add(autoOutputComboBox);
		processingPage.add(processingSecondLabel);
		processingPage.add(bufferComboBox);

		languagePage.add(languageTitleLabel);
		languagePage.add(usFlagLabel);
		languagePage.add(serbianFlagLabel);
		languagePage.add(leftFlagFrame);
		languagePage.add(rightFlagFrame);
		languagePage.add(languageHintLabel);
		languagePage.add(scriptCheckBox);

		WindowUtils.addReversedToDialog(this, new Component[] { backgroundPanel, titleBar, menuPanel, programButton,
				processingButton, languageButton, programPage, processingPage, languagePage, noteLabel, saveButton, footerPanel, statusLabel});
		// WHEN_IN_FOCUSED_WINDOW lets Escape run the close listener from CryptoSession whichever
		// child has focus.
		getRootPane().registerKeyboardAction(
				CryptoSession.createCloseListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Centering comes last, once the dialog's size and contents are set.
		WindowUtils.centerOver(parent, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setVisible(final boolean isVisible) {
		// dispose() runs first on every call, releasing the native window before super.setVisible.
		// For true, showing the dialog makes it displayable again and, being modal, blocks the
		// caller until it closes.
		this.dispose();
		super.setVisible(isVisible);
	}
	
	/**
	 * The frame the dialog was opened over.
	 */
	final JFrame getFrame() {
		// The cast holds because the constructor always passes a JFrame as the owner.
		return (JFrame) getOwner();
	}

	/**
	 * Takes ProgramSettings.language into languageIndex and sets every text of the dialog again in
	 * that language. The flags and the script check box call it from the language page.
	 */
	final void refreshLanguage() {
		// This must run first, because setItems and every lookup below index Strings arrays with
		// languageIndex.
		languageIndex = ProgramSettings.language;

		setTitle(Strings.preferenceLabel[languageIndex]);
		titleBar.setTitle(Strings.preferenceLabel[languageIndex]);
		buttonLabel1.setText(Strings.programLabel[languageIndex]);
		buttonLabel2.setText(Strings.processingLabel[languageIndex]);
		buttonLabel3.setText(Strings.languageLabel[languageIndex]);

		programTitleLabel.setText(Strings.programLabel[languageIndex]);
		firstLabel.setText(Strings.alwaysOnTopLabel[languageIndex]);
		secondLabel.setText(Strings.windowControlsLabel[languageIndex]);
		thirdLabel.setText(Strings.windowTitleLabel[languageIndex]);
		// Translated texts have other widths, so the labels are measured again and the combo box
		// column moves to fit the widest.
		alignRows(new JLabel[] { firstLabel, secondLabel, thirdLabel },
				new ComboBox[] { alwaysOnTopComboBox, windowControlsComboBox, windowTitleComboBox });
		// Only the item texts change and the selection is kept. The buffer box is left alone
		// because its items are numbers.
		setItems(alwaysOnTopComboBox, Strings.yesOption, Strings.noOption);
		setItems(windowControlsComboBox, Strings.alignLeft, Strings.alignRight);
		setItems(windowTitleComboBox, Strings.alignLeft, Strings.alignCenter, Strings.alignRight);

		processingTitleLabel.setText(Strings.processingLabel[languageIndex]);
		processingFirstLabel.setText(Strings.automaticOutputLabel[languageIndex]);
		processingSecondLabel.setText(Strings.bufferSizeLabel[languageIndex]);
		alignRows(new JLabel[] { processingFirstLabel, processingSecondLabel },
				new ComboBox[] { autoOutputComboBox, bufferComboBox });
		setItems(autoOutputComboBox, Strings.yesOption, Strings.noOption);

		languageTitleLabel.setText(Strings.languageLabel[languageIndex]);
		usFlagLabel.setToolTipText(Strings.englishLabel[languageIndex]);
		serbianFlagLabel.setToolTipText(Strings.serbianLabel[languageIndex]);
		languageHintLabel.setText(Strings.otherOptionsLabel[languageIndex]);
		scriptCheckBox.setText(Strings.latinToCyrillicLabel[languageIndex]);
		noteLabel.setText(Strings.savePreferenceHint[languageIndex]);
		saveButton.setText(Strings.saveLabel[languageIndex]);
		// Unlike the constructor's text, the status line here names the language page.
		statusLabel.setText("<html><strong>" + Strings.selectedOptionLabel[languageIndex] + "</strong> " + Strings.languageLabel[languageIndex] + "</html>");
	}

	// Sizes each label to its text and puts the combo boxes 25 pixels right of the widest one, as
	// the constructor does.
	private static void alignRows(final JLabel[] labels, final ComboBox[] comboBoxes) {
		// For example, label widths of 80 and 130 give minWidth 130, so each combo box moves to x
		// 155 and keeps its own y.
		int minWidth = 0;

		for (JLabel label : labels) {
			label.setSize(label.getFontMetrics(label.getFont()).stringWidth(label.getText()), 25);
			minWidth = Math.max(minWidth, label.getWidth());
		}

		for (ComboBox comboBox : comboBoxes) {
			comboBox.setLocation(minWidth + 25, comboBox.getY());
		}
	}

	// Replaces the items with their texts in languageIndex, keeping the selected index.
	private void setItems(final ComboBox comboBox, final String[]... texts) {
		// The selection is saved first, because a new DefaultComboBoxModel selects its first item.
		// For example, no at index 1 would otherwise turn back into yes.
		final int selectedIndex = comboBox.getSelectedIndex();
		final String[] items = new String[texts.length];

		for (int i = 0; i < texts.length; i++) {
			// The items come in the order of the arrays given, and every array needs an entry at
			// languageIndex.
			items[i] = texts[i][languageIndex];
		}

		comboBox.setModel(new DefaultComboBoxModel<String>(items));
		comboBox.setSelectedIndex(selectedIndex);
	}

	/**
	 * The choice between English and Serbian follows ProgramSettings.language, but the text is
	 * taken in languageIndex's language. Codes other than 0, 1 and 2 give null, and so does any
	 * call before languageIndex is set, which throws instead. The constructor therefore calls this
	 * after copying the language.
	 */
	final String getLanguageTooltip() {
		String tooltip = null;
		
		if (ProgramSettings.language == 0) {
			tooltip = Strings.englishLabel[languageIndex];
		} else if (ProgramSettings.language == 1) {
			tooltip = Strings.serbianLabel[languageIndex];
		} else if (ProgramSettings.language == 2) {
			tooltip = Strings.serbianLabel[languageIndex];
		}
		
		return tooltip;
	}

}
