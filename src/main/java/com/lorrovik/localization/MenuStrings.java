/*
 * Supplies menu captions as three-entry arrays, one array per caption, where index 0 holds
 * English, 1 Serbian in Latin script and 2 Serbian in Cyrillic. The arrays are grouped by menu,
 * each group opening with the menu's own title followed by its items. The same position means the
 * same language in every array, so one index picks a consistent language across all captions.
 */
package com.lorrovik.localization;

public final class MenuStrings {
	
	/**
	 * Each array holds exactly three entries, so an index of 3 or below 0 throws
	 * ArrayIndexOutOfBoundsException; final fixes only the array reference, and its elements can
	 * still be reassigned.
	 */
	public static final String[] programItem = new String[] { "Program", "Program", "Програм" };
	public static final String[] saveStateItem = new String[] { "Save State", "Snimi stanje", "Сними стање" };
	public static final String[] loadStateItem = new String[] { "Load State", "Učitaj stanje", "Учитај стање" };
	public static final String[] resetStateItem = new String[] { "Reset State", "Resetuj stanje", "Ресетуј стање" };
	public static final String[] exitItem = new String[] { "Exit", "Izađi", "Изађи" };
	
	public static final String[] editItem = new String[] { "Edit", "Uređivanje", "Уређивање" };
	public static final String[] undoItem = new String[] { "Undo", "Opozovi", "Опозови" };
	public static final String[] redoItem = new String[] { "Redo", "Ponovi", "Понови" };
	public static final String[] cutItem = new String[] { "Cut", "Iseci", "Исеци" };
	public static final String[] copyItem = new String[] { "Copy", "Umnoži", "Умножи" };
	public static final String[] pasteItem = new String[] { "Paste", "Ubaci", "Убаци" };
	
	/**
	 * useTokenItem repeats the text of Strings.useTokenLabel, yet the two are separate array
	 * objects, so editing one leaves the other unchanged.
	 */
	public static final String[] optionsItem = new String[] { "Options", "Opcije", "Опције" };
	public static final String[] useTokenItem = new String[] { "Use Token", "Koristi žeton", "Користи жетон" };
	public static final String[] preferenceItem = new String[] { "Preference", "Postavke", "Поставке" };
	
	public static final String[] helpItem = new String[] { "Help", "Pomoć", "Помоћ" };
	public static final String[] donateItem = new String[] { "Donate", "Doniraj", "Донирај" };
	public static final String[] changelogsItem = new String[] { "Changelogs", "Lista izmena", "Листа измена" };
	public static final String[] aboutItem = new String[] { "About", "O programu", "O програму" };
	public static final String[] licenseItem = new String[] { "License", "Licenca", "Лиценца" };
	public static final String[] helpContentsItem = new String[] { "Help Contents", "Sadržaj pomoći", "Садржај помоћи" };
	
}
