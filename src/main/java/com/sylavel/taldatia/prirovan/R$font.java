/*
 * Maps font names to int values in the same way as the drawable table: most fields are
 * compile-time constants inlined into the classes that read them, while five blank finals get
 * their values in the static block.
 */
package com.sylavel.taldatia.prirovan;

public final class R$font {

    public static final int charter_bold;

    public static final int charter_roman;

    public static final int icomoon = 2131296265;

    public static final int inter_variable_font_bold = 2131296266;

    public static final int inter_variable_font_regular = 2131296267;

    public static final int inter_variable_font_semi_bold = 2131296268;

    public static final int roboto_regular;

    public static final int source_sans_pro_bold = 2131296291;

    public static final int source_sans_pro_regular;

    public static final int source_sans_pro_semi_bold;

    public static final int the_sun_bold = 2131296294;

    public static final int the_sun_bold_italic = 2131296295;

    public static final int the_sun_heavy_condensed = 2131296296;

    public static final int the_sun_heavy_narrow = 2131296297;

    public static final int the_sun_italic = 2131296298;

    public static final int the_sun_medium = 2131296299;

    public static final int the_sun_medium_italic = 2131296300;

    public static final int the_sun_regular = 2131296301;

    static {
        // These assignments keep values in declaration order: 2131296261 and 2131296262 come
        // before icomoon (2131296265), and roboto_regular 2131296290 plus the source_sans_pro
        // values 2131296292 and 2131296293 surround the constant 2131296291.
        charter_bold = 2131296261;
        charter_roman = 2131296262;
        roboto_regular = 2131296290;
        source_sans_pro_regular = 2131296292;
        source_sans_pro_semi_bold = 2131296293;
    }
}
