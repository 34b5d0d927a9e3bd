/*
 * Holds integer identifiers for array resources as compile-time constants, so code that names one
 * gets the number inlined at build time rather than read from this class at run time.
 */
package com.sylavel.prirovan;

public final class R$array {
    /**
     * Each titles constant sits one below its matching values constant, e.g. 0x7f030008 and
     * 0x7f030009, so the pairs run in step up to 0x7f030013.
     */
    public static final int captioning_color_selector_titles = 0x7f030008;
    public static final int captioning_color_selector_values = 0x7f030009;
    public static final int captioning_edge_type_selector_titles = 0x7f03000a;
    public static final int captioning_edge_type_selector_values = 0x7f03000b;
    public static final int captioning_font_size_selector_titles = 0x7f03000c;
    public static final int captioning_font_size_selector_values = 0x7f03000d;
    public static final int captioning_opacity_selector_titles = 0x7f03000e;
    public static final int captioning_opacity_selector_values = 0x7f03000f;
    public static final int captioning_preset_selector_titles = 0x7f030010;
    public static final int captioning_preset_selector_values = 0x7f030011;
    public static final int captioning_typeface_selector_titles = 0x7f030012;
    public static final int captioning_typeface_selector_values = 0x7f030013;
    public static final int exo_controls_playback_speeds = 0x7f030026;
}
