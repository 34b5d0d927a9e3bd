/*
 * Maps drawable resource names to the int IDs that Android drawable lookups take. Most fields are
 * constants with initializers, so their values are folded into any code that reads them. Fourteen
 * fields are blank finals that the static block assigns when the class initializes, so readers
 * load them at run time, after this class is initialized. Both kinds share one numbering in which
 * IDs ascend as the names go in alphabetical order. The static-block values fill holes left in the
 * initialized run.
 */
package com.google.android.material;

/**
 * Holds only static final int fields and has no methods, so nothing in it needs an instance; final
 * keeps any subclass from adding or hiding IDs.
 */
public final class R$drawable {

    /**
     * Blank final: Java requires the static block to assign it exactly once, so deleting or
     * repeating its assignment there stops compilation. Its value is not a constant expression, so
     * it cannot be a switch case label or an annotation element, and every read happens at run
     * time.
     */
    public static final int design_password_eye;

    public static final int ic_arrow_back_black_24;

    public static final int ic_search_black_24;

    public static final int indeterminate_static;

    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_edit_black_24dp;

    /**
     * Gets 2131232957 in the static block, one below mtrl_checkbox_button_checked_unchecked at
     * 2131232958 and two below mtrl_checkbox_button_icon at 2131232959, in the same order as the
     * three names sort.
     */
    public static final int mtrl_checkbox_button;

    public static final int mtrl_checkbox_button_checked_unchecked;

    public static final int mtrl_checkbox_button_icon;

    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_cancel;

    public static final int mtrl_navigation_bar_item_background;

    /**
     * Last of the blank finals; its static-block value 2131232998 sits after
     * mtrl_tabs_default_indicator at 2131232992 and before notification_action_background at
     * 2131233001, matching where the name sorts.
     */
    public static final int navigation_empty_icon;
    /**
     * Constant initializers start here. Java inlines these values into the classes that use them,
     * so a reader keeps the number it was built with, even if a value here changes, until that
     * reader is compiled again.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230788;
    public static final int abc_action_bar_item_background_material = 2131230789;
    public static final int abc_btn_borderless_material = 2131230790;
    public static final int abc_btn_check_material = 2131230791;
    public static final int abc_btn_check_material_anim = 2131230792;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230793;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230794;
    public static final int abc_btn_colored_material = 2131230795;
    public static final int abc_btn_default_mtrl_shape = 2131230796;
    public static final int abc_btn_radio_material = 2131230797;
    public static final int abc_btn_radio_material_anim = 2131230798;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230801;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230802;
    public static final int abc_cab_background_internal_bg = 2131230803;
    public static final int abc_cab_background_top_material = 2131230804;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230805;
    public static final int abc_control_background_material = 2131230806;
    public static final int abc_dialog_material_background = 2131230807;
    public static final int abc_edit_text_material = 2131230808;
    public static final int abc_ic_ab_back_material = 2131230809;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230810;
    public static final int abc_ic_clear_material = 2131230811;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230812;
    public static final int abc_ic_go_search_api_material = 2131230813;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230814;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230815;
    public static final int abc_ic_menu_overflow_material = 2131230816;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230817;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230818;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230819;
    public static final int abc_ic_search_api_material = 2131230820;
    public static final int abc_ic_voice_search_api_material = 2131230821;
    public static final int abc_item_background_holo_dark = 2131230822;
    public static final int abc_item_background_holo_light = 2131230823;
    public static final int abc_list_divider_material = 2131230824;
    public static final int abc_list_divider_mtrl_alpha = 2131230825;
    public static final int abc_list_focused_holo = 2131230826;
    public static final int abc_list_longpressed_holo = 2131230827;
    public static final int abc_list_pressed_holo_dark = 2131230828;
    public static final int abc_list_pressed_holo_light = 2131230829;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230830;
    public static final int abc_list_selector_background_transition_holo_light = 2131230831;
    public static final int abc_list_selector_disabled_holo_dark = 2131230832;
    public static final int abc_list_selector_disabled_holo_light = 2131230833;
    public static final int abc_list_selector_holo_dark = 2131230834;
    public static final int abc_list_selector_holo_light = 2131230835;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230836;
    public static final int abc_popup_background_mtrl_mult = 2131230837;
    public static final int abc_ratingbar_indicator_material = 2131230838;
    public static final int abc_ratingbar_material = 2131230839;
    public static final int abc_ratingbar_small_material = 2131230840;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230841;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230842;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230843;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230844;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230845;
    public static final int abc_seekbar_thumb_material = 2131230846;
    public static final int abc_seekbar_tick_mark_material = 2131230847;
    public static final int abc_seekbar_track_material = 2131230848;
    public static final int abc_spinner_mtrl_am_alpha = 2131230849;
    public static final int abc_spinner_textfield_background_material = 2131230850;
    public static final int abc_star_black_48dp = 2131230851;
    public static final int abc_star_half_black_48dp = 2131230852;
    public static final int abc_switch_thumb_material = 2131230853;
    public static final int abc_switch_track_mtrl_alpha = 2131230854;
    public static final int abc_tab_indicator_material = 2131230855;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230856;
    public static final int abc_text_cursor_material = 2131230857;
    public static final int abc_text_select_handle_left_mtrl = 2131230858;
    public static final int abc_text_select_handle_middle_mtrl = 2131230859;
    public static final int abc_text_select_handle_right_mtrl = 2131230860;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230861;
    public static final int abc_textfield_default_mtrl_alpha = 2131230862;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230863;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230864;
    public static final int abc_textfield_search_material = 2131230865;
    public static final int abc_vector_test = 2131230866;
    /**
     * The run jumps from 2131230866 for abc_vector_test to 2131230983 here; no field in this class
     * holds a value in between, so IDs are not dense and cannot be counted from the first one.
     */
    public static final int avd_hide_password = 2131230983;
    public static final int avd_show_password = 2131230984;
    /**
     * Checkbox and radio names take the eight consecutive values 2131231057 to 2131231064, four
     * each, in alphabetical order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231057;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231058;
    public static final int btn_checkbox_unchecked_mtrl = 2131231059;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231060;
    public static final int btn_radio_off_mtrl = 2131231061;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231062;
    public static final int btn_radio_on_mtrl = 2131231063;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231064;
    /**
     * The design_ names use 2131231250 to 2131231254; the missing 2131231253 is
     * design_password_eye from the static block, which shows that the two kinds of field share one
     * sequence.
     */
    public static final int design_fab_background = 2131231250;
    public static final int design_ic_visibility = 2131231251;
    public static final int design_ic_visibility_off = 2131231252;
    public static final int design_snackbar_background = 2131231254;
    /**
     * The six ic_call names run 2131232039 to 2131232044 without a gap. ic_arrow_back_black_24,
     * set in the static block to 2131232002, comes just before them, and ic_clear_black_24 follows
     * at 2131232080.
     */
    public static final int ic_call_answer = 2131232039;
    public static final int ic_call_answer_low = 2131232040;
    public static final int ic_call_answer_video = 2131232041;
    public static final int ic_call_answer_video_low = 2131232042;
    public static final int ic_call_decline = 2131232043;
    public static final int ic_call_decline_low = 2131232044;
    public static final int ic_clear_black_24 = 2131232080;
    public static final int ic_clock_black_24dp = 2131232081;
    public static final int ic_keyboard_black_24dp = 2131232283;
    public static final int ic_m3_chip_check = 2131232304;
    public static final int ic_m3_chip_checked_circle = 2131232305;
    public static final int ic_m3_chip_close = 2131232306;
    public static final int ic_mtrl_checked_circle = 2131232500;
    public static final int ic_mtrl_chip_checked_black = 2131232501;
    public static final int ic_mtrl_chip_checked_circle = 2131232502;
    public static final int ic_mtrl_chip_close_circle = 2131232503;
    /**
     * The m3_ names take the eleven consecutive values 2131232844 to 2131232854.
     * indeterminate_static, at 2131232804 in the static block, sorts just before them.
     */
    public static final int m3_avd_hide_password = 2131232844;
    public static final int m3_avd_show_password = 2131232845;
    public static final int m3_bottom_sheet_drag_handle = 2131232846;
    public static final int m3_password_eye = 2131232847;
    public static final int m3_popupmenu_background_overlay = 2131232848;
    public static final int m3_radiobutton_ripple = 2131232849;
    public static final int m3_selection_control_ripple = 2131232850;
    public static final int m3_tabs_background = 2131232851;
    public static final int m3_tabs_line_indicator = 2131232852;
    public static final int m3_tabs_rounded_line_indicator = 2131232853;
    public static final int m3_tabs_transparent_background = 2131232854;
    /**
     * material_cursor_drawable at 2131232858 starts a block whose holes at 2131232859 and
     * 2131232861 hold material_ic_calendar_black_24dp and material_ic_edit_black_24dp from the
     * static block.
     */
    public static final int material_cursor_drawable = 2131232858;
    public static final int material_ic_clear_black_24dp = 2131232860;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232862;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232863;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232864;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232865;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232866;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232867;
    /**
     * From 2131232956 here to 2131232998 for navigation_empty_icon, seven values in between come
     * from the static block: 2131232957 to 2131232959, 2131232968, 2131232969, 2131232971 and
     * 2131232977.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232956;
    /**
     * The six mtrl_checkbox_button_icon_ pairs take 2131232960 to 2131232965, after the three
     * static-block checkbox entries at 2131232957 to 2131232959.
     */
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232960;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232961;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232962;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232963;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232964;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232965;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232966;
    public static final int mtrl_dialog_background = 2131232967;
    public static final int mtrl_ic_arrow_drop_up = 2131232970;
    public static final int mtrl_ic_check_mark = 2131232972;
    public static final int mtrl_ic_checkbox_checked = 2131232973;
    public static final int mtrl_ic_checkbox_unchecked = 2131232974;
    public static final int mtrl_ic_error = 2131232975;
    public static final int mtrl_ic_indeterminate = 2131232976;
    public static final int mtrl_popupmenu_background = 2131232978;
    public static final int mtrl_popupmenu_background_overlay = 2131232979;
    /**
     * The ten mtrl_switch_thumb names run 2131232980 to 2131232989 with no gap. Two
     * mtrl_switch_track names follow at 2131232990 and 2131232991.
     */
    public static final int mtrl_switch_thumb = 2131232980;
    public static final int mtrl_switch_thumb_checked = 2131232981;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232982;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232983;
    public static final int mtrl_switch_thumb_pressed = 2131232984;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232985;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232986;
    public static final int mtrl_switch_thumb_unchecked = 2131232987;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232988;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232989;
    public static final int mtrl_switch_track = 2131232990;
    public static final int mtrl_switch_track_decoration = 2131232991;
    public static final int mtrl_tabs_default_indicator = 2131232992;
    /**
     * The twelve notification_ names and notify_panel_notification_icon_bg fill 2131233001 to
     * 2131233013 in order.
     */
    public static final int notification_action_background = 2131233001;
    public static final int notification_bg = 2131233002;
    public static final int notification_bg_low = 2131233003;
    public static final int notification_bg_low_normal = 2131233004;
    public static final int notification_bg_low_pressed = 2131233005;
    public static final int notification_bg_normal = 2131233006;
    public static final int notification_bg_normal_pressed = 2131233007;
    public static final int notification_icon_background = 2131233008;
    public static final int notification_oversize_large_icon_bg = 2131233009;
    public static final int notification_template_icon_bg = 2131233010;
    public static final int notification_template_icon_low_bg = 2131233011;
    public static final int notification_tile_bg = 2131233012;
    public static final int notify_panel_notification_icon_bg = 2131233013;
    /**
     * After another gap, the last three constants run to 2131233283 for tooltip_frame_light, the
     * largest ID in this class.
     */
    public static final int test_level_drawable = 2131233259;
    public static final int tooltip_frame_dark = 2131233282;
    public static final int tooltip_frame_light = 2131233283;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Runs once, when the class is first initialized, so any outside read of these fields sees
        // the assigned value. Each assignment stands alone, so their order here does not affect
        // the result; they are listed by name, and their values ascend from 2131231253 to
        // 2131232998.
        design_password_eye = 2131231253;
        ic_arrow_back_black_24 = 2131232002;
        ic_search_black_24 = 2131232607;
        indeterminate_static = 2131232804;
        material_ic_calendar_black_24dp = 2131232859;
        material_ic_edit_black_24dp = 2131232861;
        mtrl_checkbox_button = 2131232957;
        mtrl_checkbox_button_checked_unchecked = 2131232958;
        mtrl_checkbox_button_icon = 2131232959;
        mtrl_dropdown_arrow = 2131232968;
        mtrl_ic_arrow_drop_down = 2131232969;
        mtrl_ic_cancel = 2131232971;
        mtrl_navigation_bar_item_background = 2131232977;
        navigation_empty_icon = 2131232998;
    }
}
