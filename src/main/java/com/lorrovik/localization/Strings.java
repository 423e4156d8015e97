/*
 * Holds the program's general user-visible text: window titles, field and button labels, status
 * messages, preference names, about-box entries and dialog option captions. Each constant is a
 * three-entry array in which index 0 is English, 1 Serbian in Latin script and 2 Serbian in
 * Cyrillic, the same order as the menu and dialog tables, so one language index reads consistently
 * from all of them. All arrays and both static blocks are built once, in textual order, when the
 * class is first initialized.
 */
package com.lorrovik.localization;

public final class Strings {
		
	/**
	 * The English entry is a short name rather than a translation of the Serbian ones, so the
	 * three entries need not match word for word.
	 */
	public static final String[] appName = new String[] { "LorroVik", "ŠifarskoPristanište", "ШифарскоПристаниште" };
	
	/**
	 * These titles carry an exclamation mark in every language, while errorLabel, infoCodeLabel
	 * and warningCodeLabel further down do not.
	 */
	public static final String[] errorTitle = new String[] { "Error!", "Greška!", "Грешка!" };
	public static final String[] noticeTitle = new String[] { "Notice!", "Obaveštenje!", "Обавештење!" };
	public static final String[] warningTitle = new String[] { "Warning!", "Upozorenje!", "Упозорење!" };

	public static final String[] mainScreenTitle = new String[] { "Main Screen", "Glavni prozor", "Главни прозор" };
	public static final String[] lastCheckTitle = new String[] { "Last Check", "Poslednja provera", "Последња провера" };
	public static final String[] fileChooserTitle = new String[] { "File Chooser", "Izbornik fajlova", "Изборник фајлова" };
	public static final String[] useTokenLabel = new String[] { "Use Token", "Koristi žeton", "Користи жетон" };
	public static final String[] tokenHashCalcLabel = new String[] { "Calculating Token Hash", "Izračunavanje heša žetona", "Израчунавање хеша жетона" };

	public static final String[] preferenceLabel = new String[] { "Preference", "Postavke", "Поставке" };
	public static final String[] donateLabel = new String[] { "Donate", "Donirajte", "Донирајте" };
	public static final String[] aboutLabel = new String[] { "About The Program", "O programu", "О програму" };
	public static final String[] changelogsLabel = new String[] { "Changelogs", "Lista izmena", "Листа измена" };
	public static final String[] licenseLabel = new String[] { "License", "Licenca", "Лиценца" };
	public static final String[] helpLabel = new String[] { "Help", "Pomoć", "Помоћ" };

	/**
	 * The two ModeLabel arrays spell out the mode, while encryptionLabel and decryptionLabel give
	 * the bare word; encryptionMenuLabel and decryptionMenuLabel later repeat those bare words in
	 * separate arrays.
	 */
	public static final String[] encryptionModeLabel = new String[] { "Encryption Mode", "Mod šifrovanja", "Мод шифровања" };
	public static final String[] decryptionModeLabel = new String[] { "Decryption Mode", "Mod dešifrovanja", "Мод дешифровања" };
	public static final String[] modeLabel = new String[] { "Mode", "Mod", "Мод" };
	public static final String[] noneLabel = new String[] { "None", "Nijedan", "Ниједан" };
	public static final String[] encryptionLabel = new String[] { "Encryption", "Šifrovanje", "Шифровање" };
	public static final String[] decryptionLabel = new String[] { "Decryption", "Dešifrovanje", "Дешифровање" };
	public static final String[] algorithmLabel = new String[] { "Algorithm", "Algoritam", "Алгоритам" };
	public static final String[] hashLabel = new String[] { "Hash", "Heš", "Хеш" };
	public static final String[] keySizeLabel = new String[] { "Key Size", "Veličina ključa", "Величина кључа" };
	public static final String[] keyLabel = new String[] { "Key", "Ključ", "Кључ" };
	public static final String[] inputLabel = new String[] { "Input", "Ulaz", "Улаз" };
	public static final String[] outputLabel = new String[] { "Output", "Izlaz", "Излаз" };
	public static final String[] deleteAfterLabel = new String[] { "Delete After?", "Posle obrisati?", "После обрисати?" };

        /**
         * The Serbian entries here use the imperative verb form, so each reads as a command.
         */
        public static final String[] startLabel = new String[] { "Start", "Počni", "Почни" };
	public static final String[] pauseLabel = new String[] { "Pause", "Pauziraj", "Паузирај" };
	public static final String[] resumeLabel = new String[] { "Resume", "Nastavi", "Настави" };
	public static final String[] stopLabel = new String[] { "Stop", "Prekini", "Прекини" };

        /**
         * Error, notice and warning each get a short label and a description label ending in a
         * colon; the notice code label is named infoCodeLabel, not after notice.
         */
        public static final String[] errorLabel = new String[] { "Error", "Greška", "Грешка" };
	public static final String[] errorDescriptionLabel = new String[] { "Error Description:", "Opis greške:", "Опис грешке:" };
	public static final String[] infoCodeLabel = new String[] { "Info Code", "Kod obaveštenja", "Код обавештења" };
	public static final String[] noticeDescriptionLabel = new String[] { "Notice Description:", "Opis obaveštenja:", "Опис обавештења:" };
        public static final String[] warningCodeLabel = new String[] { "Warning Code", "Kod upozorenja", "Код упозорења" };
	public static final String[] warningDescriptionLabel = new String[] { "Warning Description:", "Opis upozorenja:", "Опис упозорења:" };

	public static final String[] locationLabel = new String[] { "Location", "Lokacija", "Локација" };
	public static final String[] fileListLabel = new String[] { "File List", "Lista fajlova", "Листа фајлова" };
	public static final String[] selectedLabel = new String[] { "Selected", "Izabran", "Изабран" };
	public static final String[] fileLabel = new String[] { "File", "Fajl", "Фајл" };
	public static final String[] folderLabel = new String[] { "Folder", "Folder", "Фолдер" };

	/**
	 * The colon variants carry the colon inside each of the three entries, so a caller needing the
	 * punctuated form reads it directly instead of appending one.
	 */
	public static final String[] modeColonLabel = new String[] { "Mode:", "Mod:", "Мод:" };
	public static final String[] encryptionMenuLabel = new String[] { "Encryption", "Šifrovanje", "Шифровање" };
	public static final String[] decryptionMenuLabel = new String[] { "Decryption", "Dešifrovanje", "Дешифровање" };
	public static final String[] algorithmColonLabel = new String[] { "Algorithm:", "Algoritam:", "Алгоритам:" };
	public static final String[] hashColonLabel = new String[] { "Hash:", "Heš:", "Хеш:" };
	public static final String[] keySizeColonLabel = new String[] { "Key Size:", "Veličina ključa:", "Величина кључа:" };
	public static final String[] deleteInputLabel = new String[] { "Delete Input:", "Obrisati unos:", "Обрисати унос:" };

	/**
	 * These hold the same text as keyLabel, inputLabel and outputLabel above, but as separate
	 * arrays, so changing one set does not change the other.
	 */
	public static final String[] keyFieldLabel = new String[] { "Key", "Ključ", "Кључ" };
	public static final String[] inputFieldLabel = new String[] { "Input", "Ulaz", "Улаз" };
	public static final String[] outputFieldLabel = new String[] { "Output", "Izlaz", "Излаз" };

	public static final String[] tokenLocationLabel = new String[] { "Token Location", "Lokacija žetona", "Локација жетона" };

	public static final String[] waitMessage = new String[] { "Wait, this will take only a few seconds.", "Sačekajte, ovo će trajati samo par sekundi.", "Сачекајте, ово ће трајати само пар секунди." };

	public static final String[] programLabel = new String[] { "Program", "Program", "Програм" };
	public static final String[] processingLabel = new String[] { "Processing", "Procesovanje", "Процесовање" };
	public static final String[] languageLabel = new String[] { "Language", "Jezik", "Језик" };
	public static final String[] selectedOptionLabel = new String[] { "Selected option:", "Izabrana opcija:", "Изабрана опција:" };
	public static final String[] alwaysOnTopLabel = new String[] { "Always On Top", "Uvek na vrhu", "Увек на врху" };
	public static final String[] windowControlsLabel = new String[] { "Window Controls", "Kontrole prozora", "Kонтроле прозора" };
	public static final String[] windowTitleLabel = new String[] { "Window Title", "Naslov prozora", "Наслов прозора" };
	public static final String[] automaticOutputLabel = new String[] { "Automatic output", "Automatski izlaz", "Аутоматски излаз" };
	public static final String[] bufferSizeLabel = new String[] { "Buffer Size", "Veličina bafera", "Величина бафера" };
        /**
         * englishLabel and serbianLabel name languages, not scripts, so the two Serbian entries of
         * each differ only in alphabet.
         */
        public static final String[] englishLabel = new String[] { "English", "Engleski", "Енглески" };
        public static final String[] serbianLabel = new String[] { "Serbian", "Srpski", "Српски" };
	
	public static final String[] latinToCyrillicLabel = new String[] { "Latin text to Cyrillyc", "Latinični tekst u ćirilični", "Латинични текст у ћирилични"};
	public static final String[] otherOptionsLabel = new String[] { "Other Options", "Druge opcije", "Друге опције" };

	public static final String[] savePreferenceHint = new String[] { "Don't forget to save your preference settings.", "Ne zaboravite da sačuvate vaša izbornička podešavanja.", "Не заборавите да сачувате ваша изборничка подешавања." };

	public static final String[] saveLabel = new String[] { "Save", "Snimi", "Сними" };
	/**
	 * Each entry is wrapped in html tags with u elements around two words, so it needs a component
	 * that renders HTML; shown as plain text, the tags would appear literally. The strings are
	 * split across lines only for width, and each remains a single array element.
	 */
	public static final String[] donationMessage = new String[] {
		"<html>If you liked the application <u>support</u> its further development and free software in general with symbolic donation using <u>Bitcoins</u>.</html>",
                "<html>Ukoliko vam se aplikacija dopala <u>podržite</u> dalji razvoj iste i besplatnog softvera u globalu simboličnom donacijom pomoću <u>Bitcoin</u>-a.</html>",
                "<html>Уколико вам се апликација допала <u>подржите</u> даљи развој исте и бесплатног софтвера у глобалу симболичном донацијом помоћу <u>Биткоин</u>-а.</html>"
        };
	
	public static final String[] walletAddressLabel = new String[] { "Wallet address", "Adresa novčanika", "Адреса новчаника" };
	
	/**
	 * Captions in this group end in a colon in all three entries, while authorName and appNameAlt
	 * hold plain values without one.
	 */
	public static final String[] authorLabel = new String[] { "Author:", "Autor:", "Аутор:" };
	public static final String[] authorName = new String[] { "Marko Markovic", "Marko Marković", "Марко Марковић" };
	public static final String[] programNameLabel = new String[] { "Program name:", "Ime programa:", "Име програма:" };
	/**
	 * appNameAlt repeats appName entry for entry as a distinct array object, so a change to either
	 * name must be made in both to keep them equal.
	 */
	public static final String[] appNameAlt = new String[] { "LorroVik", "ŠifarskoPristanište", "ШифарскоПристаниште" };
	public static final String[] versionLabel = new String[] { "Version:", "Verzija:", "Верзија:" };
	public static final String[] yearLabel = new String[] { "Year:", "Godina:", "Година:" };
	public static final String[] copyrightLabel = new String[] { "Copyright:", "Kopirajt:", "Копирајт:" };
	/**
	 * allRightsReserved and allRightsReservedCaps below differ only in the capitalisation of the
	 * English entry; their Serbian entries are identical.
	 */
	public static final String[] allRightsReserved = new String[] { "All rights reserved.", "Sva prava zadržana.", "Сва права задржана." };

	static {
		// Built but never stored in a field
		String[] webSiteLabel = new String[] { "Web Site:", "Veb sajt:", "Веб сајт:" };
		String[] contactLabel = new String[] { "Contact:", "Kontakt:", "Контакт:" };
	}

	public static final String[] alignLeft = new String[] { "Left", "Levo", "Лево" };
	public static final String[] alignCenter = new String[] { "Center", "Sredina", "Средина" };
	public static final String[] alignRight = new String[] { "Right", "Desno", "Десно" };
	public static final String[] loadingLabel = new String[] { "Loading", "Učitavam", "Учитавам" };
	/**
	 * bitsLabel is the plural word and bitUnitLabel the one-letter unit symbol, which is the same
	 * Latin letter in columns 0 and 1 and its Cyrillic counterpart in column 2.
	 */
	public static final String[] bitsLabel = new String[] { "bits", "bitova", "битова" };
	public static final String[] bitUnitLabel = new String[] { "b", "b", "б" };
	
	public static final String[] allRightsReservedCaps = new String[] { "All Rights Reserved.", "Sva prava zadržana.", "Сва права задржана." };
	
	/**
	 * noneOption duplicates noneLabel in all three entries as a separate array.
	 */
	public static final String[] noneOption = new String[] { "None", "Nijedan", "Ниједан" };
	
	/**
	 * Dialog option captions, one array per choice; the Serbian proceedOption shares its text with
	 * resumeLabel, so the two read alike in that language though they are separate arrays.
	 */
	public static final String[] yesOption = new String[] { "Yes", "Da", "Да" };
	public static final String[] noOption = new String[] { "No", "Ne", "Не" };
	public static final String[] proceedOption = new String[] { "Proceed", "Nastavi", "Настави" };
	public static final String[] clearOption = new String[] { "Clear", "Očisti", "Очисти" };
	public static final String[] saveOption = new String[] { "Save", "Snimi", "Сними" };
	public static final String[] selectOption = new String[] { "Select", "Izaberi", "Изабери" };
	public static final String[] cancelOption = new String[] { "Cancel", "Otkaži", "Откажи" };
	
	static {
		// Built but never stored in a field
		String[] hiddenFieldLabel = new String[] { "HIDDEN FIELD", "SAKRIVENO POLJE", "САКРИВЕНО ПОЉЕ" };
		String[] passwordLabel = new String[] { "PASSWORD", "LOZINKA", "ЛОЗИНКА" };
		String[] secretAnswerLabel = new String[] { "SECRET ANSWER", "TAJNI ODGOVOR", "ТАЈНИ ОДГОВОР" };
	}
        
}
