package com.lorrovik.localization;

/**
 * Uses the same three-entry language order as ErrorMessages: English, then Serbian in Latin
 * script, then Serbian in Cyrillic. Every array must keep exactly three entries so any language
 * index from 0 to 2 finds a text.
 */
public final class SuccessMessages {
	
	/** Program state has been saved successfully. */
	public static final String[] programSaved = {
		"Program state was succesfully saved.",
		"Stanje programa je uspešno sačuvano.",
		"Стање програма је успешно сачувана.",
	};

	/** Program state has been loaded successfully. */
	public static final String[] programLoaded = {
		"Program state was succesfully loaded.",
		"Stanje programa je uspešno učitano.",
		"Стање програма је успешно учитано.",
	};

	/** Program state has been reseted successfully. */
	public static final String[] programReset = {
		"Program state was succesfully reseted.",
		"Stanje programa je uspešno resetovano.",
		"Стање програма је успешно ресетовано.",
	};

	/** Settings has been saved successfully. */
	public static final String[] settingsSaved = {
		"Settings were succesfully saved.",
		"Podešavanja su uspešno sačuvana.",
		"Подешавања су усепшно сачувана.",
	};

	/** Opening web page has failed. */
	public static final String[] pageOpenFailed = {
		"Aplication couldn't open the page. Link is:",
		"Aplikacija nije mogla otvoriti stranicu. Link je:",
		"Апликација није могла отворити страницу. Линк је:",
	};

	/** Process has been finished. */
	public static final String[] processFinished = {
		"Process has been finished successfully.",
		"Proces je uspešno završen.",
		"Процес је успешно завршен.",
	};
}
