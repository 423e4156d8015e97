/*
 * Lists image file names in a fixed order as relative paths, with subfolder prefixes for the menu,
 * social and flag images. Hover variants ending in _hov sit right after their base image. Callers
 * look names up by position through getFileName, and getFileCount gives how many there are.
 * ImageCache stores that count as the total for its loaded percentage.
 */
package com.lorrovik.b.images;

public final class ImageNames {

	// PATHS

	private static final String[] 
			fileNames = {

			// HEADER IMAGES

			"img_header_800.png",
			"img_header_600.png",
			"img_header_500.png",
			"img_header_400.png",
			"img_header_350.png",
			"img_header_300.png",

			// MINI ICON IMAGES

			"img_mini_icon.png",
			"img_error_mini_icon.png",
			"img_notice_mini_icon.png",

			// MENU BAR IMAGE

			"img_menu_bar.png",

			// MINI AND EXIT ICONS IMAGES

			"img_program_mini.png",
			"img_program_mini_hov.png",

			"img_program_exit.png",
			"img_program_exit_hov.png",

			// BACKGROUND IMAGES

			"img_background_main.png",
			"img_background_preference.png",
			"img_background_program_info.png",
			"img_background_about.png",
			"img_background_donate.png",
			"img_background_changelogs.png",
			"img_background_license.png",
			"img_background_help.png",
			"img_background_file_chooser.png",
			"img_background_last_check.png",
			"img_background_use_token.png",
			"img_background_calc_token_hash.png",

			// BUTTON IMAGES

			"img_button_mode.png",
			"img_button_mode_hov.png",
			"img_button_mode_sel.png",

			"img_button_file.png",
			"img_button_file_hov.png",

			"img_button_folder.png",
			"img_button_folder_hov.png",

			"img_button_input.png",
			"img_button_input_hov.png",

			"img_button_sps.png",
			"img_button_sps_hov.png",

			"img_button_80.png",
			"img_button_80_hov.png",

			"img_button_pref.png",
			"img_button_pref_hov.png",

			// CHECK BOX IMAGES

			"img_check_box_selected.png",
			"img_check_box.png",

			// COMBO BOX IMAGES

			"img_combo_box_bg.png",
			"img_combo_box_button.png",
			"img_combo_box_button_hov.png",

			// FOLDER CHOOSER BUTTONS

			"img_folder_back.png",
			"img_folder_back_hov.png",

			// PREFERENCES IMAGES

			"img_pref_program.png",
			"img_pref_processing.png",
			"img_pref_language.png",

			// TOKEN CHOOSER IMAGES

			"img_token_used.png",
			"img_token_not_used.png",
			"img_increment.png",
			"img_increment_hov.png",
			"img_decrement.png",
			"img_decrement_hov.png",

			// BITCOIN WALLET IMAGE

			"img_bitcoin_wallet.png",

			// MENU IMAGES

			"menu/img_menu_save_state.png",	
			"menu/img_menu_load_state.png",
			"menu/img_menu_reset_state.png",
			"menu/img_menu_exit.png",
			"menu/img_menu_undo.png",
			"menu/img_menu_redo.png",
			"menu/img_menu_cut.png",
			"menu/img_menu_copy.png",
			"menu/img_menu_paste.png",
			"menu/img_menu_token.png",
			"menu/img_menu_preference.png",
			"menu/img_menu_donate.png",
			"menu/img_menu_changelogs.png",
			"menu/img_menu_about.png",
			"menu/img_menu_license.png",
			"menu/img_menu_help.png",

			// SOCIAL IMAGES

			"social/img_website.png",
			"social/img_website_hov.png",
			"social/img_twitter.png",
			"social/img_twitter_hov.png",

			// LANGUAGE BUTTONS

			"flags/img_flag_us.png",
			"flags/img_flag_us_hov.png",
			"flags/img_flag_rs.png",
			"flags/img_flag_rs_hov.png"
	};

	// METHODS

	public static String getFileName(final int index) {
		// Positions follow the array order, so inserting or removing an entry shifts the index of
		// every later name. An index outside 0 to count minus 1 throws
		// ArrayIndexOutOfBoundsException.
		return fileNames[index];
	}

	public static int getFileCount() {
		// ImageCache.getLoadedPercent reaches 100 only once putImage has been called as many times
		// as this count, so each name added here raises the number of loads needed.
		return fileNames.length;
	}
}
