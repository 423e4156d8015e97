/*
 * Holds the program's preferences in static fields and stores them as a text file of "KEY: value"
 * lines grouped under bracketed section headers. save writes the current values. load reads them
 * back line by line, checks the enumerated ones and falls back to defaults. If the file does not
 * exist, load first calls save to create it. Both methods report failure by returning false
 * instead of throwing.
 */
package com.lorrovik.app.settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Serializable;

public final class ProgramSettings implements Serializable {

	// PROGRAM SETTINGS

	public static boolean alwaysOnTop = false;
	/**
	 * Only LEFT or RIGHT survive load; any other text read from the file becomes RIGHT.
	 */
	public static String windowControls = "RIGHT";
	/**
	 * load accepts 0 to 2 and resets any other number to 0.
	 */
	public static int windowTitle = 0;

	// PROCESSING SETTINGS

	public static boolean autoOutput = true;
	/**
	 * load accepts only 2048, 4096, 6144, 8192 or 10240, which are one to five times 2048, and
	 * resets any other value to 2048.
	 */
	public static int buffer = 2048;
	public static String token = "NULL";

	// LANGUAGE SETTINGS

	public static int language = 0;

	// UTILITY SETTINGS

	public static boolean saveOnExit = false;

	/**
	 * Writes every field except saveOnExit, and the last line gets no trailing line break. Any
	 * exception, such as an unwritable path, makes it return false.
	 */
	public static boolean save(String location) {
		try {
			final File settingsFile = new File(location);

			final FileWriter fileWriter = new FileWriter(settingsFile);
			final BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

			bufferedWriter.write("[PROGRAM SETTINGS]\r\n\r\n" 
					+ "ALWAYS_ON_TOP: " + alwaysOnTop + "\r\n" 
					+ "WINDOW_CONTROLS"	+ ": " + windowControls + "\r\n" 
					+ "WINDOW_TITLE" + ": "	+ windowTitle + "\r\n\r\n" 
					+ "[PROCESSING SETTINGS]\r\n\r\n" 
					+ "AUTO_OUTPUT: " + autoOutput + "\r\n" 
					+ "BUFFER" + ": " + buffer + "\r\n" 
					+ "TOKEN" 	+ ": " + token + "\r\n\r\n" 
					+ "[LANGUAGE SETTINGS]\r\n\r\n"			
					+ "LANGUAGE: " + language
					);

			// Closing flushes the buffered text to disk; without it the file could be left empty.
			bufferedWriter.close();
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public final boolean load(String location) {
		BufferedReader bufferedReader = null;
		try {
			File source = new File(location);

			// A missing file is first written with the current field values, so a first run reads
			// back the defaults. The result of save is not checked: if it fails, the reader below
			// throws and load returns false.
			if (!source.exists()) {
				ProgramSettings.save(location);
			}

			FileReader fileReader = new FileReader(source);
			bufferedReader = new BufferedReader(fileReader);

			String line = null;
			String data[] = null;

			while ((line = bufferedReader.readLine()) != null) {
				// The key is the text before the first colon, but each value is cut from the whole
				// line after the key and one character, so a value that contains colons stays
				// intact. Header and blank lines match no key and are skipped.
				data = line.split(":");

				// PROGRAM SETTINGS

				if (data[0].equals("ALWAYS_ON_TOP")) {
					// Boolean.valueOf gives true only for "true" in any letter case; any other
					// text yields false.
					ProgramSettings.alwaysOnTop = Boolean.valueOf(line.substring("ALWAYS_ON_TOP".length() + 1).trim());
				}
				if (data[0].equals("WINDOW_CONTROLS")) {
					ProgramSettings.windowControls = line.substring("WINDOW_CONTROLS".length() + 1).trim();
					if (!ProgramSettings.windowControls.equals("LEFT") && !ProgramSettings.windowControls.equals("RIGHT")) {
						ProgramSettings.windowControls = "RIGHT";
					}
				}
				if (data[0].equals("WINDOW_TITLE")) {
					// For "WINDOW_TITLE: 1" the substring after the key and colon is " 1", which
					// trims to 1. A non-numeric value throws NumberFormatException, which makes
					// load return false, and values from earlier lines stay applied.
					ProgramSettings.windowTitle = Integer.valueOf(line.substring("WINDOW_TITLE".length() + 1).trim());
					if (ProgramSettings.windowTitle < 0 || ProgramSettings.windowTitle > 2) {
						ProgramSettings.windowTitle = 0;
					}
				}

				// PROCESSING SETTINGS

				if (data[0].equals("AUTO_OUTPUT")) {
					ProgramSettings.autoOutput = Boolean.valueOf(line.substring("AUTO_OUTPUT".length() + 1).trim());
				}
				if (data[0].equals("BUFFER")) {
					ProgramSettings.buffer = Integer.valueOf(line.substring("BUFFER".length() + 1).trim());
					if (ProgramSettings.buffer != 2048 && ProgramSettings.buffer != 4096 && ProgramSettings.buffer != 6144 
						&& ProgramSettings.buffer != 8192 && ProgramSettings.buffer != 10240) {
						ProgramSettings.buffer = 2048;
					}
				}
				if (data[0].equals("TOKEN")) {
					// Takes everything after "TOKEN:" trimmed, so a path with a drive colon is
					// kept whole.
					ProgramSettings.token = line.substring("TOKEN".length() + 1).trim();
				}
				
				// LANGUAGE SETTINGS
				
				if (data[0].equals("LANGUAGE")) {
					ProgramSettings.language = Integer.valueOf(line.substring("LANGUAGE".length() + 1).trim());
					if (ProgramSettings.language < 0 || ProgramSettings.language > 2) {
						ProgramSettings.language = 0;
					}
				}
			}
			
			bufferedReader.close();
			
			System.out.println("\n[PROGRAM SETTINGS]\n\n" + "Always On Top: " + ProgramSettings.alwaysOnTop + "\nWindows Controls: "
					+ ProgramSettings.windowControls + "\nWindow Title: "	+ ProgramSettings.windowTitle + "\n\n"
					+ "[PROCESSING SETTINGS]\n\n" + "Automatic Output Name: " + ProgramSettings.autoOutput + "\nBuffer: " + ProgramSettings.buffer 
					+ "\nToken Location: " + ProgramSettings.token + "\n\n"
					+ "[LANGUAGE SETTINGS]\n\n" + "Language: " + ProgramSettings.language + "\n");
			
		} catch (Exception e) {
			// Closes the reader if it was opened; if it was never created, the exception from this
			// call is swallowed.
			try { bufferedReader.close(); } catch (Exception ex) {}
			return false;
		}
		return true;
	}
}
