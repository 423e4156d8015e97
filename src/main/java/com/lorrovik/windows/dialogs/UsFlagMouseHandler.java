/*
 * Drives the US flag label the way the Serbian handler drives its own. The hover image shows on
 * entry and stays on exit while language is 0, and a click selects language 0.
 */
package com.lorrovik.windows.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import com.lorrovik.app.settings.ProgramSettings;
import com.lorrovik.b.images.ImageCache;

final class UsFlagMouseHandler extends MouseAdapter {
	
	private PreferenceDialog dialog = null;
	
	UsFlagMouseHandler(PreferenceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
		dialog.usFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_us_hov.png")));
	}
	
	@Override
	public final void mouseExited(MouseEvent event) {
		if(ProgramSettings.language == 0)
			dialog.usFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_us_hov.png")));
		else
			dialog.usFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_us.png")));
	}
	
	@Override
	public final void mouseClicked(MouseEvent event) {
		// Language 0 has no script variant, so the box is disabled and cleared before
		// refreshLanguage runs. Afterwards the Serbian flag goes back to its plain image.
		dialog.scriptCheckBox.setEnabled(false);
		dialog.scriptCheckBox.setSelected(false);
		
		ProgramSettings.language = 0;
		ProgramSettings.saveOnExit = true;
		
		dialog.refreshLanguage();
		
		dialog.serbianFlagLabel.setIcon(new ImageIcon(ImageCache.getImage("flags/img_flag_rs.png")));
	}

}
