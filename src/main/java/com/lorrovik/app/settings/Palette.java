/*
 * Fixed opaque colors for the UI, each built from a 24-bit hex RGB value. Several names hold
 * identical values: for example, 0x333333 appears under grayCharcoal, charcoalSecondary,
 * charcoalAlt and charcoalAlt2. Changing one constant leaves its look-alikes as they are, so every
 * name using a shade must be edited to change that shade everywhere.
 */
package com.lorrovik.app.settings;

import java.awt.Color;

public final class Palette {
    /**
     * Color(int) reads bits 16-23 as red, 8-15 as green and 0-7 as blue, and sets alpha to 255.
     */
    public static final Color grayDark = new Color(0x3D3D3D);
    public static final Color grayCharcoal = new Color(0x333333);
    public static final Color whiteLight = new Color(0xFFFFFF);
    public static final Color blackSoft = new Color(0x222222);
    /**
     * Underscores are only digit separators, so 0xFF_FF_FF equals 0xFFFFFF.
     */
    public static final Color whiteSecondary = new Color(0xFF_FF_FF);
    public static final Color charcoalSecondary = new Color(0x333333);
    public static final Color whiteTertiary = new Color(0xFF_FF_FF);
    public static final Color whiteQuaternary = new Color(0xFFFFFF);
    public static final Color whiteQuinary = new Color(0xFFFFFF);
    
    public static final Color grayMedium =
        new Color(0x353535);
    
    public static final Color grayDarkAlt =
        new Color(0x3D3D3D);

    public static final Color charcoalAlt =
        new Color(0x333333);

    public static final Color blackSoftAlt =
        new Color(0x222222);
    
    public static final Color whiteAlt1 =
        new Color(0xFFFFFF);
    
    public static final Color grayDeep =
        new Color(0x363636);

    public static final Color grayDeeper =
        new Color(0x252525);
    
    public static final Color whiteAlt3 =
        new Color(0xFFFFFF);
    
    public static final Color whiteAlt2 =
        new Color(0xFFFFFF);
    
    public static final Color blackSoftAlt2 =
        new Color(0x222222);
    
    /**
     * The only constant whose red, green and blue parts differ; every other value here is a gray,
     * black or white.
     */
    public static final Color blueAccent =
        new Color(0x3A9AC6);
    
    public static final Color whiteAlt5 =
        new Color(0xFFFFFF);

    public static final Color blackPure =
        new Color(0x000000);

    public static final Color grayDeepAlt =
        new Color(0x363636);

    public static final Color grayDeeperAlt =
        new Color(0x252525);

    public static final Color whiteAlt4=
        new Color(0xFFFFFF);
    
    public static final Color grayLight =
        new Color(0x939393);

    public static final Color blackSoftAlt3 =
        new Color(0x222222);

    public static final Color whiteAlt7 =
        new Color(0xFFFFFF);
    
    public static final Color charcoalAlt2 =
        new Color(0x333333);
    
    public static final Color grayMediumAlt3 =
        new Color(0x353535);
    
    public static final Color whiteAlt8 =
        new Color(0xFFFFFF);
    
    public static final Color grayMediumAlt2 =
        new Color(0x353535);
    
    public static final Color blackSoftAlt4 =
        new Color(0x222222);
    
    public static final Color whiteAlt9 =
        new Color(0xFFFFFF);
    
    /**
     * 0x474747 is darker than grayLight's 0x939393.
     */
    public static final Color grayLightAlt =
        new Color(0x474747);
    
    public static final Color grayMediumAlt1 =
        new Color(0x353535);
    
    public static final Color grayMediumAlt4 =
        new Color(0x353535);
    
    public static final Color whiteAlt6=
        new Color(0xFFFFFF);
    
    public static final Color grayDeepAlt1 =
        new Color(0x363636);

    public static final Color blackSoftAlt1 =
        new Color(0x222222);
}
