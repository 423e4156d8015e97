/*
 * Numbered prompts for yes-or-no dialogs; ExitListener passes exitQuestion to YesNoDialog before
 * the program ends.
 */
package com.lorrovik.app.menu;

import com.lorrovik.localization.DialogStrings;
import com.lorrovik.b.state.CodeArgs;

public final class QuestionCodes {
    public static final CodeArgs exitQuestion = new CodeArgs(1, DialogStrings.closeConfirmMessage);
    public static final CodeArgs overwriteQuestion = new CodeArgs(2, DialogStrings.overwriteConfirmMessage);
}
