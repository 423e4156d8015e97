/*
 * Shows a modal, undecorated help window whose HTML text comes from a classpath resource chosen by
 * the language setting. The constructor first reads that resource into a field. It then builds a
 * fixed 500 by 326 layout that hands the text to a read-only editor pane, and finally centers the
 * dialog over its parent.
 */
package com.lorrovik.windows.dialogs;

import com.lorrovik.windows.design.ui.CustomScrollBarUI;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.b.images.ImageCache;
import com.lorrovik.localization.Strings;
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

public class HelpDialog extends JDialog {
	
	/**
	 * Holds the resource file name while loadContent runs and the text read from it afterwards;
	 * initialize passes whatever it ends up holding to the editor pane.
	 */
	private String htmlContent=null;
	
	private ImagePanel backgroundPanel=new ImagePanel();
	private TitleBar headerPanel=new TitleBar();
	
	private JEditorPane editorPane=new JEditorPane();
	private JScrollPane scrollPane=new JScrollPane(editorPane,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	
	public HelpDialog(JFrame parent) {
		super(parent,true);
		
		// loadContent must run before initialize, because initialize copies htmlContent into the
		// editor pane.
		loadContent();
		initialize();
		
		WindowUtils.centerOver(parent,this);
	}
	
	private void loadContent() {
		
		// The field first holds the help file name, then its contents
		htmlContent="English_Help.html";
		
		// Language 1 picks Serbian_Help.html and 2 picks Serbian_Cyrillic_Help.html; any other
		// value keeps the English file.
		if(ProgramSettings.language==1){
			htmlContent="Serbian_Help.html";
		}else if(ProgramSettings.language==2){
			htmlContent="Serbian_Cyrillic_Help.html";
		}
		
		InputStreamReader ir=null;
		BufferedReader reader=null;
		
		try{
			
			// A missing resource gives a null stream, which makes this constructor throw; the
			// catch then disposes the dialog while htmlContent still holds the file name.
			ir=new InputStreamReader(HelpDialog.class.
					getResourceAsStream("/com/lorrovik/assets/html/"+htmlContent),"UTF8");
			
			reader=new BufferedReader(ir);
			
			// The field is cleared only after the stream opened, so a failure while reading leaves
			// the lines read so far.
			htmlContent="";
			
			String line=null;
			
			// readLine drops line terminators, so each line gets its break back and adjacent lines
			// stay apart.
			while((line=reader.readLine())!=null){
				htmlContent+=line+"\n";
			}
			
		}catch(Exception exc){
			dispose();
		}finally{
			// Separate catches let both closes run; a stream that is null after a failed open
			// throws here and the exception is ignored.
			try{ir.close();}catch(Exception exc){}
			try{reader.close();}catch(Exception exc){}
		}
	}
	
	private void initialize() {
		
		setIconImage(ImageCache.getImage("img_icon.png"));
		
		setTitle(Strings.helpLabel[ProgramSettings.language]);
		
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		setMinimumSize(new Dimension(500,326));
		
		setName("LorroVik Help Dialog");
		
		setResizable(false);
		setUndecorated(true);
		
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.BLACK);
		
		backgroundPanel.setImage(ImageCache.
				getImage("img_background_help.png"));
		
		backgroundPanel.setBounds(0,0,500,326);
		
		headerPanel.setRightAligned(ProgramSettings.
				windowControls.equals("LEFT"));
		headerPanel.setAlignment(ProgramSettings.windowTitle);
		
		headerPanel.setBounds(0,0,500,26);
		headerPanel.setWindow(this);
		headerPanel.setIcon(ImageCache.getImage("img_mini_icon.png"));
		headerPanel.setTitle(Strings.helpLabel[ProgramSettings.language]);
		headerPanel.layoutCloseButton(ImageCache.getImage("img_program_exit.png"),
				ImageCache.getImage("img_program_exit_hov.png"));
		headerPanel.setBackgroundImage(ImageCache.getImage("img_header_500.png"));
		headerPanel.addComponents();
		
		// The content type is set before setText so the string is parsed as HTML rather than shown
		// as plain text.
		editorPane.setContentType("text/html");
		// The editor, scroll pane and viewport are all non-opaque, so the background image behind
		// them shows through.
		editorPane.setOpaque(false);
		
		editorPane.setText(htmlContent);
		
		editorPane.setFocusable(false);
		editorPane.setCaretPosition(0);
		editorPane.setEditable(false);
		
		// Placed 10 px below the 26 px header and 10 px in from each side (10 + 480 + 10 = 500);
		// it ends at 36 + 280 = 316, leaving 10 px above the 326 px bottom edge.
		scrollPane.setBounds(10,36,480,280);
		
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		
		scrollPane.getViewport().setOpaque(false);
		
		scrollPane.getVerticalScrollBar().setUI(new CustomScrollBarUI());
		// Only the 5 px width counts; the scroll pane stretches the bar's height to fit the
		// viewport.
		scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(5,Integer.MAX_VALUE));
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);
		
		WindowUtils.addReversedToDialog(this,new Component[]{
				backgroundPanel,
				headerPanel,scrollPane});
		
		// WHEN_IN_FOCUSED_WINDOW lets Escape fire even though no child holds focus, since the
		// editor pane is not focusable.
		this.getRootPane().registerKeyboardAction(
				CryptoSession.createCloseListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		
	}
	
	public void setVisible(boolean visible){
		dispose(); super.setVisible(visible);
	}
	
}
