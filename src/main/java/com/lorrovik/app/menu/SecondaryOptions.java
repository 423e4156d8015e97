package com.lorrovik.app.menu;

import com.lorrovik.localization.SuccessMessages;
import com.lorrovik.b.state.CodeArgs;

public final class SecondaryOptions {
    public static final CodeArgs optionOne = new CodeArgs(1, SuccessMessages.programSaved);
    public static final CodeArgs optionTwo = new CodeArgs(2, SuccessMessages.programLoaded);
    public static final CodeArgs optionThree = new CodeArgs(3, SuccessMessages.programReset);
    public static final CodeArgs optionFour = new CodeArgs(4, SuccessMessages.settingsSaved);
    public static final CodeArgs optionFive = new CodeArgs(5, SuccessMessages.pageOpenFailed);
    public static final CodeArgs optionSix = new CodeArgs(6, SuccessMessages.processFinished);
}
