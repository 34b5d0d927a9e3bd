/*
 * Maps three font names to distinct int constants, which are inlined wherever they are referenced.
 */
package com.sylavel.prirovan;

public final class R$font {
    public static final int charter = 2131296260;
    public static final int roboto_medium_numbers = 2131296289;
    public static final int source_sans_pro_regular = 2131296292;
}
