/*
 * Drives the Serbian flag label of the preference dialog. The label shows the hover image while
 * the pointer is over it and stays highlighted while language 1 or 2 is active. A click selects
 * language 1, enables the script box and resets the US flag to its plain image.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.images.ImageCache;

final class RsFlagMouseHandler extends MouseAdapter {
	
	private PreferenceDialog dialog = null;
	
	RsFlagMouseHandler(PreferenceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
		dialog.serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs_hov.png")));
	}
	
	@Override
	public final void mouseExited(MouseEvent event) {
		// Both Serbian variants keep the flag highlighted
		if(ProgramSettings.language == 1)
			dialog.serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs_hov.png")));
		else if(ProgramSettings.language == 2)
			dialog.serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs_hov.png")));
		else
			dialog.serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs.png")));
	}
	
	@Override
	public final void mouseClicked(MouseEvent event) {
		// The box is enabled and cleared so a click always starts in language 1.
		// ScriptCheckBoxListener then switches between 1 and 2.
		dialog.scriptCheckBox.setEnabled(true);
		dialog.scriptCheckBox.setSelected(false);
		
		ProgramSettings.language = 1;
		// saveOnExit marks the change for saving. refreshLanguage runs after language is set so it
		// sees the new value.
		ProgramSettings.saveOnExit = true;
		
		dialog.refreshLanguage();
		
		dialog.usFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_us.png")));
	}

}
