/*
 * Maps drawable resource names to the int IDs that Android resource APIs take, one public static
 * final field per drawable, with no state and no code to run. Callers read a field by name and
 * pass its value on. Every value begins with 0x7f08, and the values rise strictly in the same
 * order as the field names sort, so no two fields share an ID. Each field is a compile-time
 * constant that Java copies into every class reading it, so a changed value only takes effect once
 * those classes are rebuilt.
 */
package com.algolia.instantsearch.android;

import androidx.annotation.DrawableRes;

/**
 * Only static constants live here, so nothing needs an instance and nothing depends on call order
 * or shared mutable state.
 */
public final class R$drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080045;

        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080046;

        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080047;

        @DrawableRes
        public static final int abc_btn_check_material_anim = 0x7f080048;

        /**
         * The numeric suffixes are part of the names only and are not tied to the values: _000 and
         * _015 sit at 0x7f080049 and 0x7f08004a, one apart.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;

        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f08004b;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f08004c;

        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f08004d;

        @DrawableRes
        public static final int abc_btn_radio_material_anim = 0x7f08004e;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;

        /**
         * Here the suffixes differ by eleven, 00001 against 00012, yet the values 0x7f080051 and
         * 0x7f080052 differ by one. This shows again that a name's digits cannot be used to
         * compute its ID.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080051;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080052;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f080053;

        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f080054;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080055;

        @DrawableRes
        public static final int abc_control_background_material = 0x7f080056;

        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f080057;

        @DrawableRes
        public static final int abc_edit_text_material = 0x7f080058;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f080059;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005a;

        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f08005b;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005c;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f08005d;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005e;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08005f;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f080060;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080061;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080062;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080063;

        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f080064;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f080065;

        /**
         * Each dark entry sits directly before its light partner, as with 0x7f080066 and
         * 0x7f080067. That closeness follows only from dark sorting before light, so a variant
         * must be chosen by naming its field.
         */
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f080066;

        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f080067;

        @DrawableRes
        public static final int abc_list_divider_material = 0x7f080068;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f080069;

        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f08006a;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f08006b;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f08006c;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f08006d;

        /**
         * The transition, disabled and plain selector entries interleave the same way: each pair
         * is one apart, in dark then light order.
         */
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006e;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f08006f;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080070;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f080071;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f080072;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f080073;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080074;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f080075;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f080076;

        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f080077;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f080078;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080079;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007a;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007b;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007c;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007d;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f08007e;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f08007f;

        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f080080;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080081;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f080082;

        @DrawableRes
        public static final int abc_star_black_48dp = 0x7f080083;

        @DrawableRes
        public static final int abc_star_half_black_48dp = 0x7f080084;

        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f080085;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f080086;

        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f080087;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f080088;

        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f080089;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl = 0x7f08008a;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl = 0x7f08008b;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl = 0x7f08008c;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008d;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f08008e;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008f;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080090;

        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f080091;

        /**
         * This is the last value of the opening run. The next entry jumps to 0x7f080107, a gap of
         * 0x75, that is 263 minus 146, or 117.
         */
        @DrawableRes
        public static final int abc_vector_test = 0x7f080092;

        /**
         * The two password entries hold consecutive values 0x7f080107 and 0x7f080108, with hide
         * sorting before show.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f080107;

        @DrawableRes
        public static final int avd_show_password = 0x7f080108;

        /**
         * The btn_ entries fill the eight consecutive values 0x7f080151 through 0x7f080158. Each
         * checkbox or radio state has its own field, and each of the four names containing _to_
         * has its own field as well.
         */
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 0x7f080151;

        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080152;

        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 0x7f080153;

        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080154;

        @DrawableRes
        public static final int btn_radio_off_mtrl = 0x7f080155;

        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080156;

        @DrawableRes
        public static final int btn_radio_on_mtrl = 0x7f080157;

        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080158;

        /**
         * The design_ entries form a separate run from 0x7f080212 to 0x7f080216 and have no link
         * to the btn_ run before them beyond sort order.
         */
        @DrawableRes
        public static final int design_fab_background = 0x7f080212;

        @DrawableRes
        public static final int design_ic_visibility = 0x7f080213;

        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f080214;

        @DrawableRes
        public static final int design_password_eye = 0x7f080215;

        @DrawableRes
        public static final int design_snackbar_background = 0x7f080216;

        /**
         * Unlike the runs above, the single ic_ entries are widely spaced: 0x7f080502, then
         * 0x7f080550 and 0x7f080551, then 0x7f08061b.
         */
        @DrawableRes
        public static final int ic_arrow_back_black_24 = 0x7f080502;

        @DrawableRes
        public static final int ic_clear_black_24 = 0x7f080550;

        @DrawableRes
        public static final int ic_clock_black_24dp = 0x7f080551;

        @DrawableRes
        public static final int ic_keyboard_black_24dp = 0x7f08061b;

        /**
         * The three ic_m3_chip_ entries take consecutive values 0x7f080630 to 0x7f080632.
         */
        @DrawableRes
        public static final int ic_m3_chip_check = 0x7f080630;

        @DrawableRes
        public static final int ic_m3_chip_checked_circle = 0x7f080631;

        @DrawableRes
        public static final int ic_m3_chip_close = 0x7f080632;

        /**
         * The four ic_mtrl_ entries run from 0x7f0806f4 to 0x7f0806f7. ic_mtrl_chip_checked_black
         * and ic_mtrl_chip_checked_circle differ only in their last word and are still separate
         * IDs.
         */
        @DrawableRes
        public static final int ic_mtrl_checked_circle = 0x7f0806f4;

        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 0x7f0806f5;

        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 0x7f0806f6;

        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 0x7f0806f7;

        @DrawableRes
        public static final int ic_search_black_24 = 0x7f08075f;

        /**
         * The m3_ values go 0x7f08084c and 0x7f08084d, then skip 0x7f08084e before m3_password_eye
         * at 0x7f08084f. So even inside a prefix group not every value in the range has a field.
         */
        @DrawableRes
        public static final int m3_avd_hide_password = 0x7f08084c;

        @DrawableRes
        public static final int m3_avd_show_password = 0x7f08084d;

        @DrawableRes
        public static final int m3_password_eye = 0x7f08084f;

        @DrawableRes
        public static final int m3_popupmenu_background_overlay = 0x7f080850;

        @DrawableRes
        public static final int m3_radiobutton_ripple = 0x7f080851;

        @DrawableRes
        public static final int m3_selection_control_ripple = 0x7f080852;

        @DrawableRes
        public static final int m3_tabs_background = 0x7f080853;

        @DrawableRes
        public static final int m3_tabs_line_indicator = 0x7f080854;

        @DrawableRes
        public static final int m3_tabs_rounded_line_indicator = 0x7f080855;

        @DrawableRes
        public static final int m3_tabs_transparent_background = 0x7f080856;

        /**
         * The material_ entries fill ten consecutive values, 0x7f08085a through 0x7f080863. The
         * four material_ic_keyboard_arrow_ names each map to their own ID, even where the words
         * look like synonyms.
         */
        @DrawableRes
        public static final int material_cursor_drawable = 0x7f08085a;

        @DrawableRes
        public static final int material_ic_calendar_black_24dp = 0x7f08085b;

        @DrawableRes
        public static final int material_ic_clear_black_24dp = 0x7f08085c;

        @DrawableRes
        public static final int material_ic_edit_black_24dp = 0x7f08085d;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08085e;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08085f;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080860;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080861;

        @DrawableRes
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080862;

        @DrawableRes
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080863;

        /**
         * A run of 37 consecutive values starts here and goes up to mtrl_tabs_default_indicator.
         * 0x7f0808e0 minus 0x7f0808bc is 0x24, or 36, and adding one for the first entry gives 37.
         */
        @DrawableRes
        public static final int mtrl_bottomsheet_drag_handle = 0x7f0808bc;

        /**
         * Each checkbox combination of checked, unchecked and indeterminate, in either order, is
         * its own field. For example, the checked_indeterminate and indeterminate_checked icons
         * sit at 0x7f0808c0 and 0x7f0808c2.
         */
        @DrawableRes
        public static final int mtrl_checkbox_button = 0x7f0808bd;

        @DrawableRes
        public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0808be;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon = 0x7f0808bf;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0808c0;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0808c1;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0808c2;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0808c3;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0808c4;

        @DrawableRes
        public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0808c5;

        @DrawableRes
        public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0808c6;

        @DrawableRes
        public static final int mtrl_dialog_background = 0x7f0808c7;

        @DrawableRes
        public static final int mtrl_dropdown_arrow = 0x7f0808c8;

        @DrawableRes
        public static final int mtrl_ic_arrow_drop_down = 0x7f0808c9;

        @DrawableRes
        public static final int mtrl_ic_arrow_drop_up = 0x7f0808ca;

        @DrawableRes
        public static final int mtrl_ic_cancel = 0x7f0808cb;

        @DrawableRes
        public static final int mtrl_ic_check_mark = 0x7f0808cc;

        @DrawableRes
        public static final int mtrl_ic_checkbox_checked = 0x7f0808cd;

        @DrawableRes
        public static final int mtrl_ic_checkbox_unchecked = 0x7f0808ce;

        @DrawableRes
        public static final int mtrl_ic_error = 0x7f0808cf;

        @DrawableRes
        public static final int mtrl_ic_indeterminate = 0x7f0808d0;

        @DrawableRes
        public static final int mtrl_navigation_bar_item_background = 0x7f0808d1;

        @DrawableRes
        public static final int mtrl_popupmenu_background = 0x7f0808d2;

        @DrawableRes
        public static final int mtrl_popupmenu_background_overlay = 0x7f0808d3;

        /**
         * Switch thumb names that list the same words in a different order are distinct resources.
         * checked_pressed is 0x7f0808d6 but pressed_checked is 0x7f0808d9, so swapping the words
         * selects a different ID.
         */
        @DrawableRes
        public static final int mtrl_switch_thumb = 0x7f0808d4;

        @DrawableRes
        public static final int mtrl_switch_thumb_checked = 0x7f0808d5;

        @DrawableRes
        public static final int mtrl_switch_thumb_checked_pressed = 0x7f0808d6;

        @DrawableRes
        public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0808d7;

        @DrawableRes
        public static final int mtrl_switch_thumb_pressed = 0x7f0808d8;

        @DrawableRes
        public static final int mtrl_switch_thumb_pressed_checked = 0x7f0808d9;

        @DrawableRes
        public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0808da;

        @DrawableRes
        public static final int mtrl_switch_thumb_unchecked = 0x7f0808db;

        @DrawableRes
        public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0808dc;

        @DrawableRes
        public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0808dd;

        /**
         * The two switch track entries follow the thumb entries directly: 0x7f0808de and
         * 0x7f0808df.
         */
        @DrawableRes
        public static final int mtrl_switch_track = 0x7f0808de;

        @DrawableRes
        public static final int mtrl_switch_track_decoration = 0x7f0808df;

        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 0x7f0808e0;

        /**
         * After the run ending at 0x7f0808e0, this value skips ahead by six to 0x7f0808e6.
         */
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0808e6;

        /**
         * The notification_ entries run consecutively from 0x7f0808e9 to 0x7f0808f0. The next one,
         * notification_template_icon_bg, skips 0x7f0808f1.
         */
        @DrawableRes
        public static final int notification_action_background = 0x7f0808e9;

        @DrawableRes
        public static final int notification_bg = 0x7f0808ea;

        @DrawableRes
        public static final int notification_bg_low = 0x7f0808eb;

        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0808ec;

        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0808ed;

        @DrawableRes
        public static final int notification_bg_normal = 0x7f0808ee;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0808ef;

        @DrawableRes
        public static final int notification_icon_background = 0x7f0808f0;

        /**
         * This entry resumes at 0x7f0808f2, and the values stay consecutive through
         * notify_panel_notification_icon_bg at 0x7f0808f5.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0808f2;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0808f3;

        @DrawableRes
        public static final int notification_tile_bg = 0x7f0808f4;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0808f5;

        /**
         * This value stands alone at 0x7f0809eb, far past the notify_ entry and before the final
         * tooltip pair.
         */
        @DrawableRes
        public static final int test_level_drawable = 0x7f0809eb;

        /**
         * The two tooltip entries hold the highest values in the table, 0x7f080a02 and 0x7f080a03,
         * in dark then light order like the other paired entries.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f080a02;

        @DrawableRes
        public static final int tooltip_frame_light = 0x7f080a03;
    }
