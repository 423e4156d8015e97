/*
 * Builds a modal, undecorated, skinned dialog for picking a file or a directory, with a path
 * field, an up button, a list of entries and OK/Cancel buttons. The listener classes in this
 * package read and change its package fields directly. currentDirectory and pathField say which
 * folder is shown, refreshList refills the list from currentDirectory, and selectedFile carries
 * the result. Callers can set it up with navigateTo, enableForceAccept and setDirectoryMode, then
 * call setVisible(true). Because the dialog is modal, that call blocks until a listener disposes
 * it, and getSelectedFile then returns the chosen File, or null if none was set.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.windows.design.ui.CustomScrollBarUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileSystemView;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImageButton;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

import java.awt.event.KeyEvent;

/**
 * 
 * A custom, skinned file chooser dialog.
 * 
 */
@SuppressWarnings("serial")
public final class FileChooserDialog extends JDialog {
	
	/**
	 * Starts at the first root that FileSystemView reports. Listeners replace it when they
	 * navigate, and it must stay in step with pathField, because entry paths are built from the
	 * field text.
	 */
	File currentDirectory = FileSystemView.getFileSystemView().getRoots()[0];

	/**
	 * Holds bare entry names, directories first and then files, not full paths. Listeners join a
	 * name to the pathField text to get a File.
	 */
	private DefaultListModel listModel = new DefaultListModel();
	
	/**
	 * The dialog's result. OkListener and PathKeyListener set it just before they dispose the
	 * dialog, and CancelListener resets it to null.
	 */
	File selectedFile = null;
	
	/**
	 * When true, ENTER in the path field accepts the typed path even if it is not an existing
	 * regular file.
	 */
	boolean forceAccept = false;
	/**
	 * When true, OK and ENTER in the path field act on the typed directory, and the list selection
	 * is ignored.
	 */
	boolean directoryMode = false;
	
	private ImagePanel backgroundPanel = new ImagePanel();
	private TitleBar headerPanel = new TitleBar();
	private JLabel titleLabel = new JLabel();
	/**
	 * The package-visible widgets are driven directly by the listener classes.
	 */
	JTextField pathField = new JTextField();
	ImageButton upButton = new ImageButton();
	private JLabel pathLabel = new JLabel();
	/**
	 * The list is backed by listModel, so refreshList changes what it shows by editing the model
	 * alone.
	 */
	JList fileList = new JList(listModel);
	private JScrollPane listScroll = new JScrollPane(fileList);
	ImageButton okButton = new ImageButton();
	ImageButton cancelButton = new ImageButton();
	private ImagePanel footerBar = new ImagePanel();
	JLabel selectionLabel = new JLabel();

	// component listeners
	private MouseListener titleClickListener = null;
	private KeyListener pathKeyListener = null;
	private ActionListener parentActionListener = null;
	private ActionListener okActionListener = null;
	private ActionListener cancelActionListener = null;
	private ListSelectionListener selectionListener = null;
	private MouseListener listDoubleClickListener = null;
	private KeyListener listBackspaceListener = null;
	private KeyListener listEnterListener = null;

	public FileChooserDialog(final Window parent) {

		// APPLICATION_MODAL blocks the application's other windows while this one is shown, and
		// makes setVisible(true) wait until the dialog is disposed.
		super(parent, ModalityType.APPLICATION_MODAL);

		// component listeners
		titleClickListener = new TitleClickListener(this);
		pathKeyListener = new PathKeyListener(this);
		parentActionListener = new ParentDirListener(this);
		selectionListener = new SelectionListener(this);
		listDoubleClickListener = new ListDoubleClickListener(this);
		listBackspaceListener = new BackspaceListener(this);
		listEnterListener = new EnterKeyListener(this);
		okActionListener = new OkListener(this);
		cancelActionListener = new CancelListener(this);

		// add listeners to components

		// header panel cancel button
		headerPanel.setCloseListener((MouseAdapter)titleClickListener);
		// path field listener
		pathField.addKeyListener(pathKeyListener);
		// parent dir button
		upButton.addActionListener(parentActionListener);
		// selection listener
		fileList.addListSelectionListener(selectionListener);
		// list double click listener
		fileList.addMouseListener(listDoubleClickListener);
		// list backspace listener
		fileList.addKeyListener(listBackspaceListener);
		// list enter listener
		fileList.addKeyListener(listEnterListener);
		// select button listener
		okButton.addActionListener(okActionListener);
		// cancel button listener
		cancelButton.addActionListener(cancelActionListener);
		
		// setup window properties
		setIconImage(ImageCache.getImage("img_icon.png"));
		// Every Strings array is indexed by ProgramSettings.language, so that value must be a
		// valid index into each array used here.
		setTitle(Strings.fileChooserTitle[ProgramSettings.language]);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(400, 300));
		setName("LorroVik File Chooser");
		setResizable(false);
		setUndecorated(true);
		// With a null layout, every component is placed with setBounds in pixels inside the
		// 400x300 window.
		getContentPane().setLayout(null);
		
		// configure background panel
		backgroundPanel.setImage(ImageCache.getImage("img_background_file_chooser.png"));
		backgroundPanel.setBounds(0, 0, 400, 300);
		
		// configure header
		headerPanel.setRightAligned(ProgramSettings.windowControls.equals("LEFT"));
		headerPanel.setAlignment(ProgramSettings.windowTitle);
		headerPanel.setBounds(0, 0, 400, 26);
		headerPanel.setWindow(this);
		headerPanel.setTitle(Strings.fileChooserTitle[ProgramSettings.language]);
		headerPanel.setIcon(ImageCache.getImage("img_mini_icon.png"));
		headerPanel.layoutCloseButton(ImageCache.getImage("img_program_exit.png"), ImageCache.getImage("img_program_exit_hov.png"));
		headerPanel.setBackgroundImage(ImageCache.getImage("img_header_400.png"));
		headerPanel.addComponents();
		
		// configure title label
		titleLabel.setForeground(Color.WHITE);
		titleLabel.setFont(ProgramConstants.plainFont);
		titleLabel.setText(Strings.locationLabel[ProgramSettings.language]);
		titleLabel.setBounds(12, 30, 376, 25);
		
		// configure path field
		pathField.setText(currentDirectory.getAbsolutePath());
		pathField.setBounds(12, 55, 346, 25);
		
		// configure parent directory button
		upButton.setIcon(new ImageIcon(ImageCache.getImage("img_folder_back.png")));
		upButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_folder_back_hov.png")));
		upButton.setBorder(null);
		// The path field runs from x 12 to 358, which leaves a 5 pixel gap before the 25 pixel up
		// button at 363. The button ends at 388, 12 pixels from the right edge.
		upButton.setBounds(363, 55, 25, 25);
		
		// configure label above file list
		pathLabel.setForeground(Color.WHITE);
		pathLabel.setFont(ProgramConstants.plainFont);
		pathLabel.setText(Strings.fileListLabel[ProgramSettings.language]);
		pathLabel.setBounds(12, 90, 376, 25);
		
		// configure file list
		refreshList();
		fileList.setCellRenderer(new EntryRenderer(this));
		fileList.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		
		// configure file list scroll pane
		listScroll.setBorder(BorderFactory.createLineBorder(Palette.grayDeepAlt, 1));
		listScroll.getHorizontalScrollBar().setUI(new CustomScrollBarUI());
		// For a horizontal bar only the preferred height of 5 is used, and the scroll pane sets
		// its length. The vertical bar below uses only its width in the same way.
		listScroll.getHorizontalScrollBar().setPreferredSize(new Dimension(Integer.MAX_VALUE, 5));
		listScroll.getHorizontalScrollBar().setUnitIncrement(10);
		listScroll.getVerticalScrollBar().setUI(new CustomScrollBarUI());
		listScroll.getVerticalScrollBar().setPreferredSize(new Dimension(5, Integer.MAX_VALUE));
		listScroll.getVerticalScrollBar().setUnitIncrement(10);
		listScroll.setBounds(12, 115, 376, 115);
		
		// configure select button
		okButton.setText(Strings.selectOption[ProgramSettings.language]);
		okButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		okButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		okButton.setBorder(null);
		okButton.setBounds(220, 240, 80, 25);
		
		// configure cancel button
		cancelButton.setText(Strings.cancelOption[ProgramSettings.language]);
		cancelButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		cancelButton.setRolloverIcon(new ImageIcon(ImageCache.getImage("img_button_80_hov.png")));
		cancelButton.setBorder(null);
		// OK sits at 220 and Cancel at 310, each 80 wide, which leaves a 10 pixel gap between
		// them. Cancel ends at 390.
		cancelButton.setBounds(310, 240, 80, 25);
		
		// configure footer
		footerBar.setBackgroundColor(Palette.blackSoftAlt4);
		// The footer spans x 2 to 398 and y 275 to 298, leaving a 2 pixel margin inside the
		// window.
		footerBar.setBounds(2, 275, 396, 23);
		
		// configure selection label
		selectionLabel.setForeground(Color.WHITE);
		selectionLabel.setFont(ProgramConstants.plainFont);
		// Starts out as none. SelectionListener replaces this text with File or Folder when the
		// list selection changes.
		selectionLabel.setText("<html><strong>" + Strings.selectedLabel[ProgramSettings.language] + ":</strong> " + Strings.noneOption[ProgramSettings.language]);
		selectionLabel.setBounds(12, 275, 376, 23);
		
		// add components to the dialog
		WindowUtils.addReversedToDialog(
				this,
				new Component[] {
				backgroundPanel,
				headerPanel,
				titleLabel,
				pathField,
				upButton,
				pathLabel,
				listScroll,
				okButton,
				cancelButton,
				footerBar,
				selectionLabel});
		
		// add escape closing listener
		getRootPane().registerKeyboardAction(
				CryptoSession.createCloseListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// center dialog over parent window
		WindowUtils.centerOver(parent, this);
		
	}
	
	/**
	 * 
	 * Navigates to the specified directory, or to the directory
	 * containing the specified path.
	 * 
	 * @param dir directory
	 * 
	 */
	
	public final void navigateTo(final String dir) {
		
		// An empty string leaves the current directory unchanged. The argument must not be null,
		// because isEmpty is called on it.
		if (!dir.isEmpty()) {
			final File file = new File(dir);
			
			if (file.isDirectory()) {
				currentDirectory = file.getAbsoluteFile();
				// The text is kept as given, so a relative path stays relative in the field while
				// currentDirectory holds the absolute form.
				pathField.setText(dir);
				refreshList();
			} else if (file.isFile()) {
				// A path to a file opens its folder, for example C:\data\a.txt shows C:\data. The
				// file itself is not selected in the list.
				currentDirectory = file.getAbsoluteFile().getParentFile();
				pathField.setText(currentDirectory.getAbsolutePath());
				refreshList();
			} else {
				// the path is neither a file nor a directory
				final File absentParentFile = file.getParentFile();
				if (absentParentFile != null && absentParentFile.isDirectory()) {
					currentDirectory = absentParentFile;
					pathField.setText(currentDirectory.getAbsolutePath());
					refreshList();
				}
			}
			
		}
		
	}
	
	/**
	 * 
	 * Enables force accept flag.
	 * 
	 * @param val value
	 * 
	 */
	
	public final void enableForceAccept(final boolean val) {
		// Read only by PathKeyListener, at each ENTER press, so it can be set at any time before
		// the user confirms.
		forceAccept = val;
	}
	
	/**
	 * 
	 * Sets if the dialog functions in directory mode.
	 * 
	 * @param val value
	 * 
	 */
	
	public final void setDirectoryMode(final boolean val) {
		// Read by OkListener and PathKeyListener at each press, so it can be set before or after
		// navigateTo.
		directoryMode = val;
	}
	
	@Override
	public final void setVisible(final boolean val) {
		// Every call disposes first, then delegates. Showing again rebuilds the native window, and
		// the fields and components keep their state.
		dispose(); // disposes the current dialog
		super.setVisible(val);
	}
	
	/**
	 * Basic getter for the selected file.
	 */
	
	public final File getSelectedFile() {
		// Null unless OkListener or PathKeyListener set a result before the dialog closed.
		return selectedFile;
	}
	
	/**
	 * Refreshes the list of files.
	 */
	
	final void refreshList() {
		
		// Does nothing when currentDirectory is null.
		if (currentDirectory != null) {
			
			// The model is cleared before the checks below, so a missing or unreadable directory
			// leaves an empty list instead of the old entries.
			if (!listModel.isEmpty()) {
				listModel.clear();
			}
			
			// File.list returns null when the path is not a directory or an I/O error occurs, and
			// that ends the refresh.
			if (currentDirectory.list() != null) {
				if (!currentDirectory.canRead()) {
					return; // cannot read the directory
				}
			} else {
				return; // abort
			}
			
			// Uses two filtered listings, so an entry that is neither a directory nor a regular
			// file appears in neither.
			final String[] dirs = currentDirectory.list(new DirectoryFilter(this));
			final String[] files = currentDirectory.list(new FileOnlyFilter(this));
			
			// directories are listed before files
			Arrays.sort(dirs);
			// Arrays.sort on Strings orders them by character code and is case-sensitive, so Zeta
			// sorts before alpha.
			Arrays.sort(files);
			
			// Directories are added first, so indices below dirs.length always refer to
			// directories.
			for (int i = 0; i < dirs.length; i++) {
				listModel.addElement(dirs[i]);
			}
			
			for (int i = 0; i < files.length; i++) {
				listModel.addElement(files[i]);
			}

		}

	}
	
}
