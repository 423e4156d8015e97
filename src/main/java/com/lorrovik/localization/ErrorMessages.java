package com.lorrovik.localization;

/**
 * Each array holds one text per language: English, then Serbian in Latin script, then Serbian in
 * Cyrillic. That makes three entries, matching the 0 to 2 range ProgramSettings.load allows for
 * language. A new message needs all three entries in this same order, or a language index past its
 * end throws ArrayIndexOutOfBoundsException. The texts that name a limit, such as the 10 MB token
 * size, do not enforce it themselves.
 */
public final class ErrorMessages {

	/** Program state can not be saved. */
	public static final String[] programSaveFailed = {
		"Program state couldn't be saved.",
		"Stanje programa nije moglo biti snimljeno.",
		"Стање програма није могло бити снимљено.",
	};

	/** Settings can not be updated. */
	public static final String[] settingsUpdateFailed = {
		"Settings could not be updated.",
		"Podešavanja nisu mogla biti ažurirana.",
		"Подешавања нису могла бити ажурирана.",
	};

	/** Process can not be done when user didn't choose between encryption and decryption. */
	public static final String[] modeNotSelected = {
		"Mode hasn't been selected. Choose encryption or decryption.",
		"Mod nije izabran. Izaberite šifrovanje ili dešifrovanje.",
		"Мод није изабран. Изаберите шифровање или дешифровање.",
	};

	/** Input can not be same as output. */
	public static final String[] sameInputOutput = {
		"You can not use same input and output.",
		"Ne možete koristiti isti ulaz i izlaz.",
		"Не можете користити исти улаз и излаз.",
	};

	/** Input can not be accessed or is invalid. */
	public static final String[] inputInvalid = {
		"Input you provided can not be accessed to or is invalid.",
		"Ulazu koji ste naveli se ne može pristupiti ili nije ispravan.",
		"Улазу који сте навели се не може приступити или није исправан.",
	};

	/** Output can not be accessed or is invalid. */
	public static final String[] outputInvalid = {
		"Output you provided can not be accessed to or is invalid.",
		"Izlazu koji ste naveli se ne može pristupiti ili nije ispravan.",
		"Излазу који сте навели се не може приступити или није исправан.",
	};

	/** Token can not be accessed or is invalid. */
	public static final String[] tokenInvalid = {
		"Token you provided can not be accessed to or is invalid.",
		"Žetonu koji ste naveli se ne može pristupiti ili nije ispravan.",
		"Жетону који сте навели се не може приступити или није исправан.",
	};

	/** Token is over the allowed size limit. */
	public static final String[] tokenTooLarge = {
		"Size of the selected token is over the allowed limit. It needs to be under the 10 MB.",
		"Veličina izabranog žetona je preko dozvoljenog limita. Mora biti ispod 10 MB.",
		"Величина изабраног жетона је преко дозвољеног лимита. Мора бити испод 10 MB.",
	};

	/** Input can not be deleted after process is finished. */
	public static final String[] inputNotDeleted = {
		"Process has finished but input (one or more) could not be deleted.",
		"Proces je završen ali ulaz (jedan ili više) nije mogao biti obrisan.",
		"Процес је завршен али улаз (један или више) није могао бити обрисан.",
	};
}
