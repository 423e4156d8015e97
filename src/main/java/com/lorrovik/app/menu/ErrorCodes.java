/*
 * Numbered codes for the error dialogs, each pairing an integer with its localized text.
 * MainWindow, for example, hands inputNotDeletedError to ErrorDialog when a finished process could
 * not delete its input.
 */
package com.lorrovik.app.menu;

import com.lorrovik.localization.ErrorMessages;
import com.lorrovik.b.state.CodeArgs;

/**
 * Numbers run from 1 to 9 here but start again at 1 in NoticeCodes and QuestionCodes, so a number
 * alone does not tell which message is meant.
 */
public final class ErrorCodes {
    public static final CodeArgs stateSaveFailedError = new CodeArgs(1, ErrorMessages.programSaveFailed);
    public static final CodeArgs saveFailedError = new CodeArgs(2, ErrorMessages.settingsUpdateFailed);
    
    public static final CodeArgs modeNotSelectedError = new CodeArgs(3, ErrorMessages.modeNotSelected);
    public static final CodeArgs sameInputOutputError = new CodeArgs(4, ErrorMessages.sameInputOutput);
    public static final CodeArgs inputInvalidError = new CodeArgs(5, ErrorMessages.inputInvalid);
    public static final CodeArgs outputInvalidError = new CodeArgs(6, ErrorMessages.outputInvalid);
    public static final CodeArgs tokenInvalidError = new CodeArgs(7, ErrorMessages.tokenInvalid);
    public static final CodeArgs tokenTooLargeError = new CodeArgs(8, ErrorMessages.tokenTooLarge);
    
    public static final CodeArgs inputNotDeletedError = new CodeArgs(9, ErrorMessages.inputNotDeleted);
}
