/*
 * Maps style and theme resource names to IDs for APIs such as Activity.setTheme,
 * ContextThemeWrapper or a view's defStyleRes argument; the values are compile-time constants that
 * are copied into callers.
 */
package com.zenlanor.elegant;

/**
 * Uppercase names such as AppBaseTheme sort ahead of lowercase ones, and here the IDs rise with
 * that order, from 2131296272 to 2131296425.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131296272;
    public static final int MMTabButton = 2131296289;
    public static final int Theme_IAPTheme = 2131296301;
    public static final int Theme_Transparent = 2131296303;
    public static final int b2a_text_style = 2131296321;
    public static final int b2b_text_style = 2131296322;
    public static final int b2c_text_style = 2131296323;
    public static final int b2d_text_style = 2131296324;
    public static final int btn_G1c = 2131296343;
    public static final int grey1_text_style = 2131296357;
    public static final int grey1c_text_style = 2131296360;
    /**
     * A style ID only names a style, and the attributes it sets come from that style's XML. Two
     * similarly named entries, such as text_G1c and grey1c_text_style, therefore need not look
     * alike.
     */
    public static final int marketRatingbar = 2131296367;
    public static final int mobvista_style_ratingbar = 2131296368;
    public static final int small_alpha_text = 2131296392;
    public static final int text_B2a = 2131296402;
    public static final int text_B2b_50 = 2131296404;
    public static final int text_B2b_90 = 2131296405;
    public static final int text_G1 = 2131296406;
    public static final int text_G1a = 2131296407;
    public static final int text_G1c = 2131296408;
    public static final int text_G2 = 2131296409;
    public static final int text_G5 = 2131296410;
    public static final int text_W1 = 2131296411;
    public static final int text_W1a = 2131296412;
    public static final int text_W1a30 = 2131296413;
    public static final int text_W1c = 2131296414;
    public static final int text_W1d = 2131296415;
    public static final int text_W3 = 2131296416;
    public static final int text_app_info = 2131296417;
    public static final int themeDialogTheme = 2131296418;
    public static final int w1_text_style = 2131296421;
    public static final int w1a_text_style = 2131296422;
    public static final int w1c_alpha_text = 2131296424;
    public static final int w1c_text_style = 2131296425;
}
