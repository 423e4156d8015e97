/*
 * Numbered codes for notice dialogs, each pairing an integer with its text. MainWindow and
 * LoadStateListener pass them to NoticeDialog after a process finishes or a state is loaded.
 */
package com.lorrovik.app.menu;

import com.lorrovik.localization.SuccessMessages;
import com.lorrovik.b.state.CodeArgs;

/**
 * Codes run from 1 to 6 with no gaps.
 */
public final class NoticeCodes {
    public static final CodeArgs stateSavedNotice = new CodeArgs(1, SuccessMessages.programSaved);
    public static final CodeArgs stateLoadedNotice = new CodeArgs(2, SuccessMessages.programLoaded);
    public static final CodeArgs stateResetNotice = new CodeArgs(3, SuccessMessages.programReset);
    public static final CodeArgs savedNotice = new CodeArgs(4, SuccessMessages.settingsSaved);
    public static final CodeArgs pageOpenFailedNotice = new CodeArgs(5, SuccessMessages.pageOpenFailed);
    public static final CodeArgs processFinishedNotice = new CodeArgs(6, SuccessMessages.processFinished);
}
