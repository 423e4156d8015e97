package com.lorrovik.app.menu;

import com.lorrovik.localization.ErrorMessages;
import com.lorrovik.b.state.CodeArgs;

public final class OptionRegistry {
    public static final CodeArgs optionOne = new CodeArgs(1, ErrorMessages.programSaveFailed);
    public static final CodeArgs optionTwo = new CodeArgs(2, ErrorMessages.settingsUpdateFailed);
    
    public static final CodeArgs optionThree = new CodeArgs(3, ErrorMessages.modeNotSelected);
    public static final CodeArgs optionFour = new CodeArgs(4, ErrorMessages.sameInputOutput);
    public static final CodeArgs optionFive = new CodeArgs(5, ErrorMessages.inputInvalid);
    public static final CodeArgs optionSix = new CodeArgs(6, ErrorMessages.outputInvalid);
    public static final CodeArgs optionSeven = new CodeArgs(7, ErrorMessages.tokenInvalid);
    public static final CodeArgs optionEight = new CodeArgs(8, ErrorMessages.tokenTooLarge);
    
    public static final CodeArgs optionNine = new CodeArgs(9, ErrorMessages.inputNotDeleted);
}
