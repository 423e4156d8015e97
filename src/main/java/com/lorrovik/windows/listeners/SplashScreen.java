/*
 * Builds a fixed 300 by 100 pixel undecorated frame with absolute positioning: a gray background
 * panel with the program name and a loading line stacked over it. Both texts come from the Strings
 * tables indexed by the language in ProgramSettings. SplashLoader later writes into the loading
 * label and disposes the frame.
 */
package com.lorrovik.windows.listeners;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import com.lorrovik.app.menu.ProgramConstants;
import com.lorrovik.app.settings.Palette;
import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.app.window.WindowUtils;
import com.lorrovik.localization.Strings;
import com.lorrovik.windows.elements.ImagePanel;

/**
 * Undecorated start window. The constructor starts SplashLoader, which prepares the program and
 * opens the main window; the loading label shows how much of the art is loaded.
 */
public final class SplashScreen extends JFrame {

	private ImagePanel backgroundPanel = new ImagePanel();
	private JLabel nameLabel = new JLabel();
	/**
	 * Package-visible so SplashLoader can write the loading percent into it.
	 */
	JLabel loadingLabel = new JLabel();

	public SplashScreen() {
		setTitle(Strings.appName[ProgramSettings.language]);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(300, 100));
		setName("LorroVik Splash Screen");
		setResizable(false);
		setUndecorated(true);
		// Null layout: each component is placed by the setBounds calls below, all inside the 300
		// by 100 area.
		getContentPane().setLayout(null);

		backgroundPanel.setBackgroundColor(Palette.grayMedium);
		backgroundPanel.setBounds(0, 0, 300, 100);

		nameLabel.setForeground(Color.WHITE);
		nameLabel.setFont(ProgramConstants.boldFont);
		nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		nameLabel.setText(Strings.appName[ProgramSettings.language]);
		// The name fills the band from y 25 to 50, and the loading text takes the band from 50 to
		// 75.
		nameLabel.setBounds(0, 25, 300, 25);

		loadingLabel.setForeground(Palette.grayLight);
		loadingLabel.setFont(ProgramConstants.plainFont);
		loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
		loadingLabel.setText(Strings.loadingLabel[ProgramSettings.language] + " 0%");
		loadingLabel.setBounds(0, 50, 300, 25);

		WindowUtils.addReversedToFrame(this, new Component[] { backgroundPanel, nameLabel, loadingLabel });

		// The size is set before center, so centering uses the final 300 by 100 size.
		setSize(300, 100);
		WindowUtils.center(this);

		// The loader starts last, once loadingLabel exists, because it writes to that label and
		// disposes this frame.
		new SplashLoader(this).start();
	}
}
