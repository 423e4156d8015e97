/*
 * Holds confirmation prompts, each as a three-entry array giving one question in English, Serbian
 * Latin and Serbian Cyrillic, in that order.
 */
package com.lorrovik.localization;

public final class DialogStrings {

	public static final String[] closeConfirmMessage = new String[] { "Do you really want to close the application?", "Da li zaista želite da isključite aplikaciju?", "Да ли заиста желите да искључите апликацију?" };
	public static final String[] overwriteConfirmMessage = new String[] { "Output is not empty. Do you want to overwrite the output?", "Izlaz nije prazan. Da li želite da prepišete izlaz?", "Излаз није празан. Да ли желите да препишете излаз?" };

}
