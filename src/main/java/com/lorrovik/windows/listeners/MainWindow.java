/*
 * Builds the main screen as one undecorated 800 by 370 frame with absolutely placed controls, and
 * wires every menu item, button and text field to its listener. The listeners change a shared
 * ProcessState or the settings and then call back here. showState and readState copy between that
 * state and the controls. applySettings re-reads ProgramSettings, fillOutput proposes an output
 * path, and setControlsEnabled switches between the idle and running layouts. The constructor
 * applies settings and shows the state only after every control exists, because both steps touch
 * nearly all of them.
 */
package com.lorrovik.windows.listeners;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.text.DefaultEditorKit;
import javax.swing.undo.UndoManager;

import com.lorrovik.algorithm.AlgorithmNames;
import com.lorrovik.app.menu.ErrorCodes;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.menu.NoticeCodes;
import com.lorrovik.app.popup.EditContextMenu;
import com.lorrovik.app.popup.MainMenuBar;
import com.lorrovik.app.settings.CryptoWorker;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.design.ui.CustomCheckBoxUI;
import com.lorrovik.windows.dialogs.ErrorDialog;
import com.lorrovik.windows.dialogs.NoticeDialog;
import com.lorrovik.windows.elements.ComboBox;
import com.lorrovik.windows.elements.ImageButton;
import com.lorrovik.windows.elements.ImageMenuBar;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

/**
 * The main screen. The controls fill a ProcessState the way CryptoWorker reads it: ready a mode is
 * chosen, busy encryption, paused folder mode, inputPath the key, outputPath the input, tokenPath
 * the output, autoOutput delete the input after, progress the cipher and total the hash index.
 */
public final class MainWindow extends JFrame {

	/**
	 * Shared with the listeners in this package, which may replace it outright, as
	 * LoadStateListener does; readState returns this same object, not a copy.
	 */
	ProcessState program = new ProcessState();
	/**
	 * Null while no process runs; clearActiveTask sets it back to null, and applySettings reads it
	 * to choose the pause button's label.
	 */
	CryptoWorker worker = null;

	/**
	 * MD5 of the token file, computed once by the start checks; null until then.
	 */
	String tokenHash = null;

	/**
	 * Set by FieldFocusListener when a field gains focus and never cleared. While it is still
	 * null, refreshUndoItems finds no manager and disables Undo and Redo.
	 */
	JTextField activeField = null;
	/**
	 * Filled by styleField with one manager per field. JTextField keeps Object identity equality,
	 * so each field is its own key.
	 */
	HashMap<JTextField, UndoManager> undoManagers = new HashMap<>();

	private ImagePanel backgroundPanel = new ImagePanel();
	TitleBar titleBar = new TitleBar();
	private ImageMenuBar menuBar = new ImageMenuBar();

	ImageButton encryptButton = new ImageButton();
	ImageButton decryptButton = new ImageButton();
	private JLabel modeLabel = new JLabel();

	private JLabel algorithmLabel = new JLabel();
	ComboBox algorithmComboBox = new ComboBox();
	private JLabel hashLabel = new JLabel();
	ComboBox hashComboBox = new ComboBox();
	private JLabel keySizeLabel = new JLabel();

	private JLabel keyLabel = new JLabel();
	JTextField keyField = new JTextField();
	private JLabel inputLabel = new JLabel();
	JTextField inputField = new JTextField();
	ImageButton fileButton = new ImageButton();
	ImageButton folderButton = new ImageButton();
	private JLabel outputLabel = new JLabel();
	JTextField outputField = new JTextField();
	ImageButton outputButton = new ImageButton();
	JCheckBox deleteCheckBox = new JCheckBox();

	ImageButton startButton = new ImageButton();
	ImageButton pauseButton = new ImageButton();
	ImageButton stopButton = new ImageButton();
	private JProgressBar progressBar = new JProgressBar(0, 100);

	public MainWindow() {
		// One instance serves both the title bar close button and the Exit menu item, so both ask
		// the same question.
		final ExitListener exitListener = new ExitListener(this);

		setIconImage(ImageCache.getImage("img_icon.png"));
		// A close request from the window system does nothing. Quitting goes through ExitListener,
		// which can save the settings first.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setMinimumSize(new Dimension(800, 370));
		setName("LorroVik Main Window");
		setResizable(false);
		setUndecorated(true);
		// With no layout manager, each component is placed only by its setBounds call, so the
		// coordinates below must stay within the 800 by 370 frame.
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.BLACK);

		backgroundPanel.setImage(ImageCache.getImage("img_background_main.png"));
		backgroundPanel.setBounds(0, 0, 800, 370);

		titleBar.setBounds(0, 0, 800, 26);
		titleBar.setWindow(this);
		titleBar.setIcon(ImageCache.getImage("img_mini_icon.png"));
		titleBar.setCloseListener(exitListener);
		titleBar.layoutMinimizeButton(ImageCache.getImage("img_program_mini.png"), ImageCache.getImage("img_program_mini_hov.png"));
		titleBar.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
		titleBar.setBackgroundImage(ImageCache.getImage("img_header_800.png"));
		titleBar.addComponents();

		menuBar.setImage(ImageCache.getImage("img_menu_bar.png"));
		menuBar.add(MainMenuBar.getFileMenu());
		menuBar.add(MainMenuBar.getEditMenu());
		menuBar.add(MainMenuBar.getToolsMenu());
		menuBar.add(MainMenuBar.getHelpMenu());
		menuBar.setBorderPainted(false);
		menuBar.setBounds(0, 26, 800, 24);

		MainMenuBar.getSaveStateItem().addActionListener(new SaveStateListener(this));
		MainMenuBar.getLoadStateItem().addActionListener(new LoadStateListener(this));
		MainMenuBar.getResetStateItem().addActionListener(new ResetStateListener(this));
		MainMenuBar.getExitItem().addActionListener(exitListener);
		MainMenuBar.getUndoItem().addActionListener(new UndoListener(this));
		EditContextMenu.getUndoItem().addActionListener(new UndoListener(this));
		MainMenuBar.getRedoItem().addActionListener(new RedoListener(this));
		EditContextMenu.getRedoItem().addActionListener(new RedoListener(this));
		// DefaultEditorKit actions find the focused or last focused text field themselves, so they
		// need no reference to this window.
		MainMenuBar.getCutItem().addActionListener(new DefaultEditorKit.CutAction());
		EditContextMenu.getCutItem().addActionListener(new DefaultEditorKit.CutAction());
		MainMenuBar.getCopyItem().addActionListener(new DefaultEditorKit.CopyAction());
		EditContextMenu.getCopyItem().addActionListener(new DefaultEditorKit.CopyAction());
		MainMenuBar.getPasteItem().addActionListener(new DefaultEditorKit.PasteAction());
		EditContextMenu.getPasteItem().addActionListener(new DefaultEditorKit.PasteAction());
		MainMenuBar.getTokenItem().addActionListener(new UseTokenListener(this));
		MainMenuBar.getPreferenceItem().addActionListener(new PreferenceListener(this));
		MainMenuBar.getDonateItem().addActionListener(new DonateListener(this));
		MainMenuBar.getChangelogsItem().addActionListener(new ChangelogsListener(this));
		MainMenuBar.getAboutItem().addActionListener(new AboutListener(this));
		MainMenuBar.getLicenseItem().addActionListener(new LicenseListener(this));
		MainMenuBar.getHelpItem().addActionListener(new HelpListener(this));

		styleButton(encryptButton, "img_button_mode", 15, 62, 150, 30);
		encryptButton.addActionListener(new ModeButtonListener(this, true));
		styleButton(decryptButton, "img_button_mode", 175, 62, 150, 30);
		decryptButton.addActionListener(new ModeButtonListener(this, false));
		styleLabel(modeLabel, 340, 62, 445, 30);

		styleLabel(algorithmLabel, 15, 105, 80, 25);
		styleComboBox(algorithmComboBox, 95, 105);
		// Each model is set before its listener is added, so setting it fires no listener. The
		// starting hash list is the one AlgorithmListener offers for index 0.
		algorithmComboBox.setModel(new DefaultComboBoxModel<String>(AlgorithmNames.cipherNames));
		algorithmComboBox.addActionListener(new AlgorithmListener(this));
		styleLabel(hashLabel, 265, 105, 60, 25);
		styleComboBox(hashComboBox, 325, 105);
		hashComboBox.setModel(new DefaultComboBoxModel<String>(AlgorithmNames.hashNamesSubset));
		hashComboBox.addActionListener(new HashListener(this));
		styleLabel(keySizeLabel, 495, 105, 290, 25);

		styleLabel(keyLabel, 15, 145, 80, 25);
		styleField(keyField, 95, 145, 690);
		styleLabel(inputLabel, 15, 180, 80, 25);
		styleField(inputField, 95, 180, 630);
		styleButton(fileButton, "img_button_file", 730, 180, 25, 25);
		// The boolean picks file mode here and folder mode for the next button.
		fileButton.addActionListener(new InputButtonListener(this, false));
		styleButton(folderButton, "img_button_folder", 760, 180, 25, 25);
		folderButton.addActionListener(new InputButtonListener(this, true));
		styleLabel(outputLabel, 15, 215, 80, 25);
		styleField(outputField, 95, 215, 660);
		styleButton(outputButton, "img_button_input", 760, 215, 25, 25);
		outputButton.addActionListener(new OutputButtonListener(this));

		deleteCheckBox.setUI(new CustomCheckBoxUI(ImageCache.getImage("img_check_box.png"), ImageCache.getImage("img_check_box_selected.png")));
		deleteCheckBox.setFont(ProgramConstants.plainFont);
		deleteCheckBox.setOpaque(false);
		deleteCheckBox.setFocusPainted(false);
		deleteCheckBox.setBounds(95, 250, 300, 25);

		progressBar.setStringPainted(true);
		progressBar.setBounds(15, 290, 770, 25);

		styleButton(startButton, "img_button_sps", 465, 330, 100, 25);
		startButton.addActionListener(new StartListener(this));
		styleButton(pauseButton, "img_button_sps", 575, 330, 100, 25);
		pauseButton.addActionListener(new PauseListener(this));
		styleButton(stopButton, "img_button_sps", 685, 330, 100, 25);
		stopButton.addActionListener(new StopListener(this));

		WindowUtils.addReversedToFrame(this, new Component[] { backgroundPanel, titleBar, menuBar, encryptButton,
				decryptButton, modeLabel, algorithmLabel, algorithmComboBox, hashLabel, hashComboBox, keySizeLabel,
				keyLabel, keyField, inputLabel, inputField, fileButton, folderButton, outputLabel, outputField,
				outputButton, deleteCheckBox, progressBar, startButton, pauseButton, stopButton });

		// The order matters: applySettings labels the controls, showState fills them from the
		// state, and enableControls then sets each control's enabled state, keeping the output
		// controls off in folder mode.
		applySettings();
		showState();
		enableControls();

		setSize(800, 370);
		WindowUtils.center(this);
	}

	private void styleLabel(final JLabel label, final int x, final int y, final int width, final int height) {
		label.setForeground(Color.WHITE);
		label.setFont(ProgramConstants.plainFont);
		label.setBounds(x, y, width, height);
	}

	/**
	 * The image name is a base: img_button_sps, for example, loads img_button_sps.png as the icon
	 * and img_button_sps_hov.png for rollover.
	 */
	private void styleButton(final ImageButton button, final String image, final int x, final int y, final int width, final int height) {
		button.setIcon(new ImageIcon(ImageCache.getImage(image + ".png")));
		button.setRolloverIcon(new ImageIcon(ImageCache.getImage(image + "_hov.png")));
		button.setBorder(null);
		button.setBounds(x, y, width, height);
	}

	private void styleComboBox(final ComboBox comboBox, final int x, final int y) {
		comboBox.setBackgroundImage(ImageCache.getImage("img_combo_box_bg.png"));
		comboBox.setNormalImage(ImageCache.getImage("img_combo_box_button.png"));
		comboBox.setHoverImage(ImageCache.getImage("img_combo_box_button_hov.png"));
		comboBox.setRendererSize(new Dimension(150, 25));
		comboBox.setBounds(x, y, 150, 25);
	}

	// Each text field keeps its own edit history and opens the edit menu on a right click.
	private void styleField(final JTextField field, final int x, final int y, final int width) {
		final UndoManager undoManager = new UndoManager();

		// Registering the manager here is what lets refreshUndoItems find it through activeField.
		undoManagers.put(field, undoManager);
		field.setFont(ProgramConstants.plainFont);
		field.setBounds(x, y, width, 25);
		field.getDocument().addUndoableEditListener(new EditHistoryListener(this, undoManager));
		field.addFocusListener(new FieldFocusListener(this));
		field.addMouseListener(new FieldMenuListener(this));
	}

	/**
	 * Takes alwaysOnTop, the title bar settings and the language, for this window and its menus.
	 */
	final void applySettings() {
		// Every Strings array below is indexed by this number, so it must be a valid index into
		// each of them.
		final int language = ProgramSettings.language;

		setAlwaysOnTop(ProgramSettings.alwaysOnTop);
		setTitle(Strings.appName[language]);
		// The call receives true exactly when windowControls is LEFT; RIGHT gives false.
		titleBar.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
		titleBar.setAlignment(ProgramSettings.windowTitle);
		titleBar.setTitle(Strings.appName[language]);

		encryptButton.setText(Strings.encryptionModeLabel[language]);
		decryptButton.setText(Strings.decryptionModeLabel[language]);
		algorithmLabel.setText(Strings.algorithmLabel[language]);
		hashLabel.setText(Strings.hashLabel[language]);
		keyLabel.setText(Strings.keyLabel[language]);
		inputLabel.setText(Strings.inputLabel[language]);
		outputLabel.setText(Strings.outputLabel[language]);
		deleteCheckBox.setText(Strings.deleteAfterLabel[language]);
		startButton.setText(Strings.startLabel[language]);
		// A worker reporting state 2 gets the Resume label and anything else gets Pause, so a
		// language change made while a task runs keeps the right word.
		pauseButton.setText(worker != null && worker.getWorkState() == 2 ? Strings.resumeLabel[language] : Strings.pauseLabel[language]);
		stopButton.setText(Strings.stopLabel[language]);
		showMode();
		showKeySize();

		// The shared menus hold their own labels, so they are refreshed here too.
		MainMenuBar.refreshLabels();
		EditContextMenu.refreshLabels();
	}

	/**
	 * Shows the chosen mode on the mode buttons and the mode label.
	 */
	final void showMode() {
		// Ready and busy give encryption, ready alone gives decryption, and without ready neither
		// button is highlighted.
		final boolean encrypt = program.isReady() && program.isBusy();
		final boolean decrypt = program.isReady() && !program.isBusy();

		encryptButton.setIcon(new ImageIcon(ImageCache.getImage(encrypt ? "img_button_mode_sel.png" : "img_button_mode.png")));
		decryptButton.setIcon(new ImageIcon(ImageCache.getImage(decrypt ? "img_button_mode_sel.png" : "img_button_mode.png")));
		// The ternary first picks a whole label array, and the language index then selects from
		// it.
		modeLabel.setText(Strings.modeLabel[ProgramSettings.language] + ": "
				+ (encrypt ? Strings.encryptionLabel : decrypt ? Strings.decryptionLabel : Strings.noneLabel)[ProgramSettings.language]);
	}

	/**
	 * Shows the key size of the chosen hash: MD-5 128, SHA-1 160, SHA-256 256 and SHA-512 512 bits.
	 */
	final void showKeySize() {
		final String hash = String.valueOf(hashComboBox.getSelectedItem());
		// Any other item, MD-5 included, gives 128; a null selection becomes the string null
		// through String.valueOf and also lands on 128.
		final String bits = hash.equals("SHA-1") ? "160" : hash.equals("SHA-256") ? "256" : hash.equals("SHA-512") ? "512" : "128";

		keySizeLabel.setText(Strings.keySizeLabel[ProgramSettings.language] + ": " + bits + " " + Strings.bitUnitLabel[ProgramSettings.language]);
	}

	/**
	 * Copies the controls into the process state and returns it.
	 */
	final ProcessState readState() {
		// Only the paths, the delete flag and the two indexes are copied. Ready, busy and paused
		// are set by the mode buttons and the input chooser, not here.
		program.setInputPath(keyField.getText());
		program.setOutputPath(inputField.getText());
		program.setTokenPath(outputField.getText());
		program.setAutoOutput(deleteCheckBox.isSelected());
		program.setProgress(algorithmComboBox.getSelectedIndex());
		program.setTotal(hashComboBox.getSelectedIndex());
		return program;
	}

	/**
	 * Shows the process state in the controls.
	 */
	final void showState() {
		showMode();
		// The algorithm is selected first, and the action event JComboBox fires lets
		// AlgorithmListener swap in the matching hash list before the saved hash index is chosen
		// from it. An index beyond that list, such as 1 for AES with its single MD-5 entry, makes
		// JComboBox throw IllegalArgumentException.
		algorithmComboBox.setSelectedIndex(program.getProgress());
		hashComboBox.setSelectedIndex(program.getTotal());
		keyField.setText(program.getInputPath());
		inputField.setText(program.getOutputPath());
		outputField.setText(program.getTokenPath());
		deleteCheckBox.setSelected(program.isAutoOutput());
		// Folder mode, held in the paused flag, keeps the output controls off, as a folder pick
		// does.
		outputField.setEnabled(!program.isPaused());
		outputButton.setEnabled(!program.isPaused());
	}

	/**
	 * With automatic output on, names the output after the input as CryptoWorker names folder
	 * outputs: encryption adds ".encr", decryption removes it or else prefixes "decr_".
	 */
	final void fillOutput() {
		// Nothing is filled unless automatic output is on, a mode is chosen and the input is a
		// single file rather than a folder.
		if (ProgramSettings.autoOutput && program.isReady() && !program.isPaused()) {
			final File input = new File(inputField.getText());
			String name = input.getName();

			// Encryption appends: /data/doc.txt gives /data/doc.txt.encr.
			if (program.isBusy()) {
				name = name + ".encr";
			} else if (name.endsWith(".encr")) {
				// Five is the length of .encr, so doc.txt.encr becomes doc.txt, while a name
				// without the suffix, such as doc.txt, becomes decr_doc.txt.
				name = name.substring(0, name.length() - 5);
			} else {
				name = "decr_" + name;
			}

			// A bare name has no parent, and File with a null parent then yields just the new
			// name.
			outputField.setText(new File(input.getParentFile(), name).getPath());
		}
	}

	/**
	 * Enables Undo and Redo while the focused field has an edit to undo or redo.
	 */
	final void refreshUndoItems() {
		// A null activeField, or a field without a manager, yields null here and disables both
		// items.
		final UndoManager undoManager = undoManagers.get(activeField);
		final boolean canUndo = undoManager != null && undoManager.canUndo();
		final boolean canRedo = undoManager != null && undoManager.canRedo();

		MainMenuBar.getUndoItem().setEnabled(canUndo);
		EditContextMenu.getUndoItem().setEnabled(canUndo);
		MainMenuBar.getRedoItem().setEnabled(canRedo);
		EditContextMenu.getRedoItem().setEnabled(canRedo);
	}

	private void setControlsEnabled(final boolean enabled) {
		for (Component component : new Component[] { encryptButton, decryptButton, algorithmComboBox, hashComboBox,
				keyField, inputField, fileButton, folderButton, deleteCheckBox, startButton }) {
			component.setEnabled(enabled);
		}

		// In folder mode the output controls stay off even when every other control is enabled.
		outputField.setEnabled(enabled && !program.isPaused());
		outputButton.setEnabled(enabled && !program.isPaused());
		// Pause and Stop are the inverse of the rest: usable only while the other controls are
		// locked.
		pauseButton.setEnabled(!enabled);
		stopButton.setEnabled(!enabled);
	}

	final void disableControls() {
		setControlsEnabled(false);
	}

	public final void enableControls() {
		setControlsEnabled(true);
	}

	public final JProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * The token's MD5, which CryptoWorker appends to the key; empty without a token.
	 */
	public final String getTokenHash() {
		// Null is turned into an empty string, so callers never receive null.
		return tokenHash == null ? "" : tokenHash;
	}

	public final void clearTokenHash() {
		// Back at null, the hash is computed again by the next start checks.
		tokenHash = null;
	}

	/**
	 * Tells that the process has finished.
	 */
	public final void showInfoDialog() {
		new NoticeDialog(this, NoticeCodes.processFinishedNotice, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
	}

	/**
	 * Tells that the process has finished but its input could not be deleted.
	 */
	public final void showErrorDialog() {
		new ErrorDialog(this, ErrorCodes.inputNotDeletedError, Strings.mainScreenTitle, ProgramSettings.language).setVisible(true);
	}

	public final void resetProgress() {
		progressBar.setValue(0);
		// With a null string, JProgressBar paints its own percentage again instead of custom text.
		progressBar.setString(null);
	}

	public final void clearActiveTask() {
		worker = null;
		// The pause button goes back to Pause, which matches what applySettings shows when there
		// is no worker.
		pauseButton.setText(Strings.pauseLabel[ProgramSettings.language]);
	}
}
