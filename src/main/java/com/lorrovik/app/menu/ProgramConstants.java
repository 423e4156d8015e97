/*
 * Static settings holder: data and log file paths, all relative to the working directory, and
 * plain and bold UI fonts. The fonts stay null until loadFonts runs.
 */
package com.lorrovik.app.menu;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

public class ProgramConstants {
    private static String fontName = "Tahoma";
    private static int fontSize = 12;
    
    public static Font plainFont = null;
    public static Font boldFont = null;
    
    public static String stateFilePath = "./.LorroVik Data/program_state.dat";
    public static String settingsFilePath = "./.LorroVik Data/settings.dat";
    public static String errorLogPath = "./.LorroVik Data/logs/error_log.dat";
    public static String infoLogPath = "./.LorroVik Data/logs/info_log.dat";
    
    /**
     * Registers the bundled regular and bold TrueType files so the family name resolves, then
     * builds both fonts at the configured size.
     */
    public static void loadFonts() {
        try {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, ProgramConstants.class.getResourceAsStream("/com/lorrovik/assets/fonts/tahoma.ttf")));
            ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, ProgramConstants.class.getResourceAsStream("/com/lorrovik/assets/fonts/tahoma_bold.ttf")));

            plainFont = new Font(fontName, Font.PLAIN, fontSize);
            boldFont = new Font(fontName, Font.BOLD, fontSize);
        } catch (Exception e) {
            System.err.println("Error (ProgramContants): " + e);
            
            // Fallback
            plainFont = new Font(fontName, Font.PLAIN, fontSize);
            boldFont = new Font(fontName, Font.BOLD, fontSize);
        }
    }
}
