/*
 * Maps each drawable name to a fixed int, with nothing computed at run time. Every field is a
 * public static final int, so each value is a compile-time constant that Java copies into any
 * class using it; a number changed here takes effect there only after that class is recompiled.
 * Every value shares the high 16 bits 0x7f08. The low 16 bits rise strictly from top to bottom in
 * the same order as the field names sort, so no two fields hold the same number.
 */
package com.sylavel.nca.analytics.v2;

/**
 * Declared final with only constant fields, the class carries no state. Values are plain ints, so
 * they can be compared with == or used as switch case labels, and nothing here maps a number back
 * to its name.
 */
public final class R$drawable {
  /**
   * Splitting the value: 0x7f080044 >>> 16 is 0x7f08, and 0x7f080044 & 0xFFFF is 0x0044, or 68.
   * Every field below has the same 0x7f08 high half, while R$bool uses 0x7f05, so a value from one
   * class never equals a value from the other.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;

  /**
   * Adjacent names get adjacent numbers here: 0x0045 is 69, one past the 68 above. This run stays
   * unbroken for 79 fields, down to abc_vector_test at 0x0092.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080045;

  public static final int abc_btn_borderless_material = 0x7f080046;

  public static final int abc_btn_check_material = 0x7f080047;

  public static final int abc_btn_check_material_anim = 0x7f080048;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;

  /**
   * The suffixes 000 and 015 do not set the spacing: these two sit at 0x0049 and 0x004a, one
   * apart, in the order their names sort.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;

  public static final int abc_btn_colored_material = 0x7f08004b;

  public static final int abc_btn_default_mtrl_shape = 0x7f08004c;

  public static final int abc_btn_radio_material = 0x7f08004d;

  public static final int abc_btn_radio_material_anim = 0x7f08004e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;

  /**
   * Likewise the suffixes 00001 and 00012 give 0x0051 and 0x0052, so no number can be worked out
   * from digits in a name.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080051;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080052;

  public static final int abc_cab_background_internal_bg = 0x7f080053;

  public static final int abc_cab_background_top_material = 0x7f080054;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080055;

  public static final int abc_control_background_material = 0x7f080056;

  public static final int abc_dialog_material_background = 0x7f080057;

  public static final int abc_edit_text_material = 0x7f080058;

  public static final int abc_ic_ab_back_material = 0x7f080059;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005a;

  public static final int abc_ic_clear_material = 0x7f08005b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005c;

  public static final int abc_ic_go_search_api_material = 0x7f08005d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08005f;

  public static final int abc_ic_menu_overflow_material = 0x7f080060;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080061;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080062;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080063;

  public static final int abc_ic_search_api_material = 0x7f080064;

  public static final int abc_ic_voice_search_api_material = 0x7f080065;

  public static final int abc_item_background_holo_dark = 0x7f080066;

  public static final int abc_item_background_holo_light = 0x7f080067;

  public static final int abc_list_divider_material = 0x7f080068;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080069;

  public static final int abc_list_focused_holo = 0x7f08006a;

  public static final int abc_list_longpressed_holo = 0x7f08006b;

  public static final int abc_list_pressed_holo_dark = 0x7f08006c;

  public static final int abc_list_pressed_holo_light = 0x7f08006d;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006e;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08006f;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080070;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080071;

  public static final int abc_list_selector_holo_dark = 0x7f080072;

  public static final int abc_list_selector_holo_light = 0x7f080073;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080074;

  public static final int abc_popup_background_mtrl_mult = 0x7f080075;

  public static final int abc_ratingbar_indicator_material = 0x7f080076;

  public static final int abc_ratingbar_material = 0x7f080077;

  public static final int abc_ratingbar_small_material = 0x7f080078;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080079;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007a;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007b;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007c;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007d;

  public static final int abc_seekbar_thumb_material = 0x7f08007e;

  public static final int abc_seekbar_tick_mark_material = 0x7f08007f;

  public static final int abc_seekbar_track_material = 0x7f080080;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080081;

  public static final int abc_spinner_textfield_background_material = 0x7f080082;

  public static final int abc_star_black_48dp = 0x7f080083;

  public static final int abc_star_half_black_48dp = 0x7f080084;

  public static final int abc_switch_thumb_material = 0x7f080085;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080086;

  public static final int abc_tab_indicator_material = 0x7f080087;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080088;

  public static final int abc_text_cursor_material = 0x7f080089;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08008a;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08008b;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08008c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008d;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08008e;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008f;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080090;

  public static final int abc_textfield_search_material = 0x7f080091;

  /**
   * Last of the unbroken run: 0x0092 is 146.
   */
  public static final int abc_vector_test = 0x7f080092;

  /**
   * The low half jumps from 0x0092 to 0x0107, that is from 146 to 263, a gap of 117. Code must not
   * reach the next field's value by adding 1 to the previous one.
   */
  public static final int avd_hide_password = 0x7f080107;

  public static final int avd_show_password = 0x7f080108;

  /**
   * Another jump, from 0x0108 to 0x0151 (264 to 337); the btn_ names then run one apart through
   * 0x0158.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080151;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080152;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080153;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080154;

  public static final int btn_radio_off_mtrl = 0x7f080155;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080156;

  public static final int btn_radio_on_mtrl = 0x7f080157;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080158;

  /**
   * The five design_ names fill 0x0212 to 0x0216 with no gaps.
   */
  public static final int design_fab_background = 0x7f080212;

  public static final int design_ic_visibility = 0x7f080213;

  public static final int design_ic_visibility_off = 0x7f080214;

  public static final int design_password_eye = 0x7f080215;

  public static final int design_snackbar_background = 0x7f080216;

  /**
   * The ic_ group starts at 0x0502 (1282). Its numbers are spread out and reach 0x075f for
   * ic_search_black_24.
   */
  public static final int ic_arrow_back_black_24 = 0x7f080502;

  public static final int ic_assurance_active = 0x7f080510;

  public static final int ic_assurance_inactive = 0x7f080511;

  /**
   * The six call icons run 0x0527 to 0x052c. Each plain name sorts just before its _low twin, so
   * every _low value is its twin's value plus one, as with 0x0527 and 0x0528.
   */
  public static final int ic_call_answer = 0x7f080527;

  public static final int ic_call_answer_low = 0x7f080528;

  public static final int ic_call_answer_video = 0x7f080529;

  public static final int ic_call_answer_video_low = 0x7f08052a;

  public static final int ic_call_decline = 0x7f08052b;

  public static final int ic_call_decline_low = 0x7f08052c;

  public static final int ic_clear_black_24 = 0x7f080550;

  public static final int ic_clock_black_24dp = 0x7f080551;

  public static final int ic_keyboard_black_24dp = 0x7f08061b;

  public static final int ic_m3_chip_check = 0x7f080630;

  public static final int ic_m3_chip_checked_circle = 0x7f080631;

  public static final int ic_m3_chip_close = 0x7f080632;

  public static final int ic_mtrl_checked_circle = 0x7f0806f4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0806f5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0806f6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0806f7;

  public static final int ic_search_black_24 = 0x7f08075f;

  /**
   * The img_ values 0x0822 and 0x0823 come after the whole ic_ group, which keeps the rising order
   * across name prefixes.
   */
  public static final int img_adobelogo = 0x7f080822;

  public static final int img_quick_connect = 0x7f080823;

  /**
   * The m3_ names start at 0x084c. The step from 0x084d to 0x084f skips one number, so values that
   * share a prefix are not always consecutive.
   */
  public static final int m3_avd_hide_password = 0x7f08084c;

  public static final int m3_avd_show_password = 0x7f08084d;

  public static final int m3_password_eye = 0x7f08084f;

  public static final int m3_popupmenu_background_overlay = 0x7f080850;

  public static final int m3_radiobutton_ripple = 0x7f080851;

  public static final int m3_selection_control_ripple = 0x7f080852;

  public static final int m3_tabs_background = 0x7f080853;

  public static final int m3_tabs_line_indicator = 0x7f080854;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080855;

  public static final int m3_tabs_transparent_background = 0x7f080856;

  /**
   * The ten material_ names run from 0x085a through 0x0863 without gaps.
   */
  public static final int material_cursor_drawable = 0x7f08085a;

  public static final int material_ic_calendar_black_24dp = 0x7f08085b;

  public static final int material_ic_clear_black_24dp = 0x7f08085c;

  public static final int material_ic_edit_black_24dp = 0x7f08085d;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08085e;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08085f;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080860;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080861;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080862;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080863;

  /**
   * The mtrl_ names start at 0x08bc (2236) and rise by one per field across 37 fields, ending with
   * mtrl_tabs_default_indicator at 0x08e0. That count comes from 0x08e0 minus 0x08bc, which is 36,
   * plus one for the first field.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0808bc;

  public static final int mtrl_checkbox_button = 0x7f0808bd;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0808be;

  public static final int mtrl_checkbox_button_icon = 0x7f0808bf;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0808c0;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0808c1;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0808c2;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0808c3;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0808c4;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0808c5;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0808c6;

  public static final int mtrl_dialog_background = 0x7f0808c7;

  public static final int mtrl_dropdown_arrow = 0x7f0808c8;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0808c9;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0808ca;

  public static final int mtrl_ic_cancel = 0x7f0808cb;

  public static final int mtrl_ic_check_mark = 0x7f0808cc;

  public static final int mtrl_ic_checkbox_checked = 0x7f0808cd;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0808ce;

  public static final int mtrl_ic_error = 0x7f0808cf;

  public static final int mtrl_ic_indeterminate = 0x7f0808d0;

  public static final int mtrl_navigation_bar_item_background = 0x7f0808d1;

  public static final int mtrl_popupmenu_background = 0x7f0808d2;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0808d3;

  /**
   * The ten mtrl_switch_thumb names fill 0x08d4 through 0x08dd.
   * mtrl_switch_thumb_checked_unchecked lands before mtrl_switch_thumb_pressed because 'c' sorts
   * before 'p', which shows the order follows the names and not the states.
   */
  public static final int mtrl_switch_thumb = 0x7f0808d4;

  public static final int mtrl_switch_thumb_checked = 0x7f0808d5;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0808d6;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0808d7;

  public static final int mtrl_switch_thumb_pressed = 0x7f0808d8;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0808d9;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0808da;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0808db;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0808dc;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0808dd;

  public static final int mtrl_switch_track = 0x7f0808de;

  public static final int mtrl_switch_track_decoration = 0x7f0808df;

  public static final int mtrl_tabs_default_indicator = 0x7f0808e0;

  public static final int navigation_empty_icon = 0x7f0808e6;

  /**
   * The 13 notification and notify values form one unbroken run from 0x08e9 to 0x08f5: the
   * difference is 12, plus one for the first value.
   */
  public static final int notification_action_background = 0x7f0808e9;

  public static final int notification_bg = 0x7f0808ea;

  public static final int notification_bg_low = 0x7f0808eb;

  public static final int notification_bg_low_normal = 0x7f0808ec;

  public static final int notification_bg_low_pressed = 0x7f0808ed;

  public static final int notification_bg_normal = 0x7f0808ee;

  public static final int notification_bg_normal_pressed = 0x7f0808ef;

  public static final int notification_icon_background = 0x7f0808f0;

  public static final int notification_oversize_large_icon_bg = 0x7f0808f1;

  public static final int notification_template_icon_bg = 0x7f0808f2;

  public static final int notification_template_icon_low_bg = 0x7f0808f3;

  public static final int notification_tile_bg = 0x7f0808f4;

  public static final int notify_panel_notification_icon_bg = 0x7f0808f5;

  /**
   * 0x7f0809c9 & 0xFFFF is 0x09c9, or 2505, and the next two shape_custom_button values are 2506
   * and 2507.
   */
  public static final int shape_custom_button_filled = 0x7f0809c9;

  public static final int shape_custom_button_inactive = 0x7f0809ca;

  public static final int shape_custom_button_outlined = 0x7f0809cb;

  /**
   * Sits 32 above the previous field's 0x09cb, so it is again not adjacent to it.
   */
  public static final int test_level_drawable = 0x7f0809eb;

  public static final int tooltip_frame_dark = 0x7f080a02;

  /**
   * This is the largest value in the class: 0x0a03, or 2563, one past tooltip_frame_dark. The low
   * halves here therefore span 68 to 2563.
   */
  public static final int tooltip_frame_light = 0x7f080a03;
}
