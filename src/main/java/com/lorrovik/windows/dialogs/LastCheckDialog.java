/*
 * Shows an application-modal summary of a pending operation, read from a ProcessState, and records
 * whether Proceed was chosen. The constructor wires the two buttons to ProceedListener and
 * LastCheckCancelListener, which set the package-private confirmed flag and dispose the dialog.
 * The caller reads the result through isConfirmed once the modal show returns. initialize turns
 * the state's numeric fields into mode, algorithm, hash and key-size text, fills three read-only
 * path boxes, and places everything at fixed pixel positions on a null layout, hiding the output
 * box when the state is paused.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.windows.design.ui.CustomScrollBarUI;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImageButton;
import com.lorrovik.windows.elements.ImagePanel;
import com.lorrovik.windows.elements.TitleBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public final class LastCheckDialog extends JDialog {
	
	/**
	 * The constructor replaces this with its argument before initialize reads it; a null argument
	 * makes initialize throw at its first call on info.
	 */
	private ProcessState info=new ProcessState();
	/**
	 * Starts false, and only code in this package can write it; here that is just the two button
	 * listeners, so closing any other way reports false.
	 */
	boolean confirmed=false;
	
	private ImagePanel backgroundPanel=new ImagePanel();
	private TitleBar headerPanel=new TitleBar();
	
	private JLabel modeLabel=new JLabel();
	private JLabel modeValueLabel=new JLabel();
	private JLabel algorithmLabel=new JLabel();
	private JLabel algorithmValueLabel=new JLabel();
	private JLabel hashLabel=new JLabel();
	private JLabel hashValueLabel=new JLabel();
	private JLabel keySizeLabel=new JLabel();
	private JLabel keySizeValueLabel=new JLabel();
	private JLabel deleteInputLabel=new JLabel();
	private JLabel deleteInputValueLabel=new JLabel();
	
	private ImagePanel tokenIcon=new ImagePanel();
	private JSeparator separator=new JSeparator();
	
	private JLabel inputLabel=new JLabel();
	private JTextArea inputArea=new JTextArea();
	private JScrollPane inputScroll=new JScrollPane(inputArea,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	private JLabel keyLabel=new JLabel();
	private JTextArea keyArea=new JTextArea();
	private JScrollPane keyScroll=new JScrollPane(keyArea,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	private JLabel outputLabel=new JLabel();
	private JTextArea outputArea=new JTextArea();
	private JScrollPane outputScroll=new JScrollPane(outputArea,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	
	private JSeparator separator2=new JSeparator();
	
	private ImageButton okButton=new ImageButton();
	private ImageButton cancelButton=new ImageButton();
	
	private ActionListener okListener=null;
	private ActionListener cancelListener=null;
	
	public LastCheckDialog(Window parent,ProcessState info) {
		// APPLICATION_MODAL blocks the caller inside setVisible(true) until the dialog is
		// disposed, after which isConfirmed holds the answer.
		super(parent,Dialog.ModalityType.APPLICATION_MODAL);
		
		this.info=info;
		
		okListener=new ProceedListener(this);
		cancelListener=new LastCheckCancelListener(this);
		
		okButton.addActionListener(okListener);
		cancelButton.addActionListener(cancelListener);
		
		// info and both listeners are set first, because initialize reads info to fill every value
		// label.
		initialize();
		
		WindowUtils.centerOver(parent,this);
	}
	
	private void initialize() {
		
		setIconImage(ImageCache.getImage("img_icon.png"));
		
		setTitle(Strings.lastCheckTitle[ProgramSettings.language]);
		
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		setMinimumSize(new Dimension(400,367));
		
		setName("LorroVik Last Check");
		
		setResizable(false);
		setUndecorated(true);
		
		getContentPane().setLayout(null);
		
		backgroundPanel.setImage(ImageCache.
				getImage("img_background_last_check.png"));
		
		// Matches the 400 by 367 minimum size; the header covers the top 26 px.
		backgroundPanel.setBounds(0,0,400,367);
		
		headerPanel.setRightAligned(ProgramSettings.
				windowControls.equals("LEFT"));
		headerPanel.setAlignment(ProgramSettings.windowTitle);
		
		headerPanel.setBounds(0,0,400,26);
		headerPanel.setWindow(this);
		headerPanel.setTitle(Strings.lastCheckTitle[ProgramSettings.language]);
		headerPanel.setIcon(ImageCache.getImage("img_mini_icon.png"));
		headerPanel.layoutCloseButton(ImageCache.getImage("img_program_exit.png"),
				ImageCache.getImage("img_program_exit_hov.png"));
		headerPanel.setBackgroundImage(ImageCache.getImage("img_header_400.png"));
		headerPanel.addComponents();
		
		modeLabel.setText(Strings.modeColonLabel[ProgramSettings.language]);
		
		if(info.isBusy()){
			modeValueLabel.setText(Strings.encryptionMenuLabel[ProgramSettings.language]);
		}else{
			modeValueLabel.setText(Strings.decryptionMenuLabel[ProgramSettings.language]);
		}
		
		algorithmLabel.setText(Strings.algorithmColonLabel[ProgramSettings.language]);
		
		// getProgress acts as an algorithm index from 0 to 2; any other value leaves this label
		// and the hash and key-size labels empty.
		if(info.getProgress()==0){
			algorithmValueLabel.setText("NLSE-1");
		}else if(info.getProgress()==1){
			algorithmValueLabel.setText("One Time Pad");
		}else if(info.getProgress()==2){
			algorithmValueLabel.setText("AES");
		}
		
		hashLabel.setText(Strings.hashColonLabel[ProgramSettings.language]);
		
		// getTotal indexes a hash list that depends on the algorithm: three entries for 0, four
		// for 1 and two for 2. For example, progress 1 with total 1 gives SHA-1, and an index past
		// the end leaves the label empty.
		if(info.getProgress()==0){
			if(info.getTotal()==0){
				hashValueLabel.setText("MD-5");
			}else if(info.getTotal()==1){
				hashValueLabel.setText("SHA-256");
			}else if(info.getTotal()==2){
				hashValueLabel.setText("SHA-512");
			}
		}else if(info.getProgress()==1){
			if(info.getTotal()==0){
				hashValueLabel.setText("MD-5");
			}else if(info.getTotal()==1){
				hashValueLabel.setText("SHA-1");
			}else if(info.getTotal()==2){
				hashValueLabel.setText("SHA-256");
			}else if(info.getTotal()==3){
				hashValueLabel.setText("SHA-512");
			}
		}else if(info.getProgress()==2){
			if(info.getTotal()==0){
				hashValueLabel.setText("MD-5");
			}else if(info.getTotal()==1){
				hashValueLabel.setText("SHA-256");
			}
		}
		
		keySizeLabel.setText(Strings.keySizeColonLabel[ProgramSettings.language]);
		
		// Uses the same indices, and the size matches the chosen hash's digest length: progress 1,
		// total 1 gives SHA-1 and 160 bits; progress 0, total 0 gives MD-5 and 128 bits.
		if(info.getProgress()==0){
			if(info.getTotal()==0){
				keySizeValueLabel.setText("128"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}else if(info.getTotal()==1){
				keySizeValueLabel.setText("256"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}else if(info.getTotal()==2){
				keySizeValueLabel.setText("512"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}
		}else if(info.getProgress()==1){
			if(info.getTotal()==0){
				keySizeValueLabel.setText("128"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}else if(info.getTotal()==1){
				keySizeValueLabel.setText("160"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}else if(info.getTotal()==2){
				keySizeValueLabel.setText("256"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}else if(info.getTotal()==3){
				keySizeValueLabel.setText("512"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}
		}else if(info.getProgress()==2){
			if(info.getTotal()==0){
				keySizeValueLabel.setText("128"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}else if(info.getTotal()==1){
				keySizeValueLabel.setText("256"+" "+Strings.bitsLabel[ProgramSettings.language]);
			}
		}
		
		deleteInputLabel.setText(Strings.deleteInputLabel[ProgramSettings.language]);
		
		if(info.isAutoOutput()){
			deleteInputValueLabel.setText(Strings.yesOption[ProgramSettings.language]);
		}else{
			deleteInputValueLabel.setText(Strings.noOption[ProgramSettings.language]);
		}
		
		// Only the literal string "NULL" selects the not-used icon; any other value, including an
		// empty string, shows the used icon.
		if(ProgramSettings.token.equals("NULL")){
			tokenIcon.setImage(ImageCache.getImage("img_token_not_used.png"));
		}else{
			tokenIcon.setImage(ImageCache.getImage("img_token_used.png"));
		}
		
		tokenIcon.setSize(20,20);
		// Spans y 113 to 133 beside the fifth label row (112 to 132), with its right edge at 385,
		// the same edge as the 15 + 370 boxes below.
		tokenIcon.setLocation(365,113);
		
		separator.setSize(370,1);
		// Sits just under the five label rows, which end at y 132.
		separator.setLocation(15,138);
		
		inputLabel.setForeground(Palette.whiteAlt9);
		inputLabel.setFont(ProgramConstants.boldFont);
		inputLabel.setText(Strings.inputFieldLabel[ProgramSettings.language]);
		inputLabel.setSize(370,20);
		inputLabel.setLocation(15,140);
		
		inputArea.setFont(ProgramConstants.plainFont);
		inputArea.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		
		// Word wrapping with horizontal scrolling turned off keeps a long path inside the 370 px
		// width; being neither editable nor focusable makes the box display-only.
		inputArea.setLineWrap(true);
		inputArea.setWrapStyleWord(true);
		inputArea.setEditable(false);
		inputArea.setFocusable(false);
		
		inputArea.setText(info.getOutputPath());
		// Moves the caret to the start, so a long wrapped path opens scrolled to its first line.
		inputArea.setCaretPosition(0);
		
		inputScroll.setBorder(BorderFactory.
				createMatteBorder(1,1,1,1,Palette.grayMediumAlt4));
		
		inputScroll.getVerticalScrollBar().setUI(new CustomScrollBarUI());
		// Only the 5 px width counts; the scroll pane sets the bar's height itself.
		inputScroll.getVerticalScrollBar().setPreferredSize(new Dimension(5,Integer.MAX_VALUE));
		inputScroll.getVerticalScrollBar().setUnitIncrement(10);
		
		// Default layout stacks three fields: input 160 to 210, key 235 to 260, output 285 to
		// 310, all above the separator at 320.
		inputScroll.setSize(370,50);
		inputScroll.setLocation(15,160);
		
		// When paused the input box grows to 100 px, ending at 260, and the key label and box
		// move down into the slots the hidden output field frees.
		if(info.isPaused()){
			inputScroll.setSize(370,100);
		}
		
		keyLabel.setForeground(Palette.whiteAlt9);
		keyLabel.setFont(ProgramConstants.boldFont);
		keyLabel.setText(Strings.keyFieldLabel[ProgramSettings.language]);
		keyLabel.setSize(370,20);
		keyLabel.setLocation(15,215);
		
		if(info.isPaused()){
			keyLabel.setLocation(15,265);
		}
		
		keyArea.setFont(ProgramConstants.plainFont);
		keyArea.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		
		keyArea.setLineWrap(true);
		keyArea.setWrapStyleWord(true);
		keyArea.setEditable(false);
		keyArea.setFocusable(false);
		
		keyArea.setText(info.getInputPath());
		keyArea.setCaretPosition(0);
		
		keyScroll.setBorder(BorderFactory.
				createMatteBorder(1,1,1,1,Palette.grayMediumAlt4));
		
		keyScroll.getVerticalScrollBar().setUI(new CustomScrollBarUI());
		keyScroll.getVerticalScrollBar().setPreferredSize(new Dimension(5,Integer.MAX_VALUE));
		keyScroll.getVerticalScrollBar().setUnitIncrement(10);
		
		// Only 25 px tall, so text longer than about one line scrolls vertically.
		keyScroll.setSize(370,25);
		keyScroll.setLocation(15,235);
		
		if(info.isPaused()){
			keyScroll.setLocation(15,285);
		}
		
		outputLabel.setForeground(Palette.whiteAlt9);
		outputLabel.setFont(ProgramConstants.boldFont);
		outputLabel.setText(Strings.outputFieldLabel[ProgramSettings.language]);
		outputLabel.setSize(370,20);
		outputLabel.setLocation(15,265);
		
		// The output label and box are hidden rather than left out, so they are still added to the
		// dialog with their bounds.
		if(info.isPaused()){
			outputLabel.setVisible(false);
		}
		
		outputArea.setFont(ProgramConstants.plainFont);
		outputArea.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		
		outputArea.setLineWrap(true);
		outputArea.setWrapStyleWord(true);
		outputArea.setEditable(false);
		outputArea.setFocusable(false);
		
		outputArea.setText(info.getTokenPath());
		outputArea.setCaretPosition(0);
		
		outputScroll.setBorder(BorderFactory.
				createMatteBorder(1,1,1,1,Palette.grayMediumAlt4));
		
		outputScroll.getVerticalScrollBar().setUI(new CustomScrollBarUI());
		outputScroll.getVerticalScrollBar().setPreferredSize(new Dimension(5,Integer.MAX_VALUE));
		outputScroll.getVerticalScrollBar().setUnitIncrement(10);
		
		outputScroll.setSize(370,25);
		outputScroll.setLocation(15,285);
		
		if(info.isPaused()){
			outputScroll.setVisible(false);
		}
		
		separator2.setSize(370,1);
		// Sits between the output box, which ends at y 310, and the buttons at y 330.
		separator2.setLocation(15,320);
		
		okButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		
		okButton.setRolloverIcon(new ImageIcon(
				ImageCache.getImage("img_button_80_hov.png")));
		
		okButton.setBorder(null);
		
		okButton.setFont(ProgramConstants.plainFont);
		okButton.setText(Strings.proceedOption[ProgramSettings.language]);
		
		// The two 80 px buttons occupy x 215 to 295 and 305 to 385 with a 10 px gap, lining up
		// with the 385 field edge, and run from y 330 to 355 within the 367 px height.
		okButton.setBounds(215,330,80,25);
		
		cancelButton.setIcon(new ImageIcon(ImageCache.getImage("img_button_80.png")));
		
		cancelButton.setRolloverIcon(new ImageIcon(
				ImageCache.getImage("img_button_80_hov.png")));
		
		cancelButton.setBorder(null);
		
		cancelButton.setFont(ProgramConstants.plainFont);
		cancelButton.setText(Strings.cancelOption[ProgramSettings.language]);
		
		cancelButton.setBounds(305,330,80,25);
		
		// Order matters: each name sits at an even index with its value right after it, five pairs
		// in all.
		layoutLabels(new JLabel[]{
			modeLabel,modeValueLabel,
			algorithmLabel,algorithmValueLabel,
			hashLabel,hashValueLabel,
			keySizeLabel,keySizeValueLabel,
			deleteInputLabel,deleteInputValueLabel});
		
		// layoutLabels has already added the ten labels to the content pane, so they are left out
		// of this array.
		WindowUtils.addReversedToDialog(this,new Component[]{
				backgroundPanel,headerPanel,tokenIcon,
				separator,inputLabel,inputScroll,keyLabel,
				keyScroll,outputLabel,outputScroll,
				separator2,okButton,cancelButton});
		
		// Registered on the root pane with WHEN_IN_FOCUSED_WINDOW so that Escape works even though
		// none of the text areas can take focus.
		this.getRootPane().registerKeyboardAction(
				CryptoSession.createCloseListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		
	}
	
	public final void setVisible(boolean visible){
		
		dispose();
		
		super.setVisible(visible);
	}
	
	/**
	 * Meaningful once the modal show has returned; it is true only after ProceedListener has run.
	 */
	public final boolean isConfirmed() {
		return confirmed;
	}
	
	// Labels come in name/value pairs; all names get the width of the widest one
	private void layoutLabels(JLabel[] labels) {
		
		// Finds the width of the widest name, measured in the bold font the second loop assigns,
		// because the labels still carry their default font at this point.
		int width=0;
		
		// e takes the values 2, 4, 6, 8 and 10, so e-2 visits names 0 to 8 and e-1 visits values 1
		// to 9; the array must hold at least ten labels.
		for(int e=2;e<=10;e+=2){
			
			if(width<labels[e-2].getFontMetrics(ProgramConstants.boldFont).
					stringWidth(labels[e-2].getText())){
				
				width=labels[e-2].getFontMetrics(ProgramConstants.boldFont).
						stringWidth(labels[e-2].getText());
			}
		}
		
		// Rows start 6 px below the 26 px header and step down 20 px each, so the five rows cover
		// y 32 to 132.
		int y=32; // Y offset for Labels
		
		for(int e=2;e<=10;e+=2){
			
			labels[e-2].setFont(ProgramConstants.boldFont); labels[e-2].setForeground(Color.WHITE);
			labels[e-2].setBounds(15,y,width,20);
			
			labels[e-1].setFont(ProgramConstants.plainFont); labels[e-1].setForeground(Color.WHITE);
			// Each value starts 5 px right of the shared name column, so a 90 px widest name puts
			// values at x 110. Its width is the text width in the plain font set just before, so
			// this measurement must come after setFont.
			labels[e-1].setBounds(15+labels[e-2].getWidth()+5,y,labels[e-1].
					getFontMetrics(labels[e-1].getFont()).
					stringWidth(labels[e-1].getText()),20);
			
			// Each pair is added straight to the content pane here, the value before its name.
			getContentPane().add(labels[e-1]); getContentPane().add(labels[e-2]); y+=20;
		}
	}
	
}
