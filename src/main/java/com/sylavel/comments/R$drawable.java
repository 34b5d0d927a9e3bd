/*
 * Maps names to int identifiers, one public static final int field per name, with every value
 * sharing the upper half 0x7f08 and the values rising as the names advance in sort order. Most
 * fields get their value in the declaration, which makes them compile-time constants, while
 * sixteen are left blank and receive their values from the static initializer at the end when the
 * class is first initialised. After that block runs nothing changes: every field is final and
 * static, each value is distinct, and code elsewhere can only read them. No methods are declared,
 * so all behaviour comes from Java's rules for constants and class initialisation.
 */
package com.sylavel.comments;

/**
 * Being final, the class cannot be subclassed. Every field is static, so any instance would carry
 * no state of its own and values are reached through the class name. Because no constructor is
 * declared, Java supplies the default one.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class. 0x7f080044 is 2131230720 + 68 = 2131230788 in
     * decimal, which is the form a log prints when an int is concatenated into text. A static
     * final primitive with a constant initializer is a constant variable, so javac copies
     * 2131230788 into every class that reads it. If this number changes, any reader that is not
     * recompiled keeps the old copy.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;
    public static final int abc_action_bar_item_background_material = 0x7f080045;
    public static final int abc_btn_borderless_material = 0x7f080046;
    public static final int abc_btn_check_material = 0x7f080047;
    public static final int abc_btn_check_material_anim = 0x7f080048;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;
    public static final int abc_btn_colored_material = 0x7f08004b;
    public static final int abc_btn_default_mtrl_shape = 0x7f08004c;
    public static final int abc_btn_radio_material = 0x7f08004d;
    public static final int abc_btn_radio_material_anim = 0x7f08004e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;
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
     * Values here are not contiguous. This field is 0x7f080092 and the next is 0x7f080096, a step
     * of 4. Adding one to a field does not give the next field, so look each one up by name.
     */
    public static final int abc_vector_test = 0x7f080092;
    public static final int admob_close_button_black_circle_white_cross = 0x7f080096;
    public static final int admob_close_button_white_circle_black_cross = 0x7f080097;
    public static final int admob_close_button_white_cross = 0x7f080098;
    /**
     * The pair 0x7f080107 and 0x7f080108 differ by one, but the step from the previous field
     * (0x7f080098) is 0x6f, or 111. Adjacency in the source does not imply adjacency in value.
     */
    public static final int avd_hide_password = 0x7f080107;
    public static final int avd_show_password = 0x7f080108;
    public static final int background_gradient = 0x7f080112;
    public static final int background_temp = 0x7f080116;
    public static final int baseline_keyboard_arrow_left_24 = 0x7f08011d;
    public static final int baseline_keyboard_arrow_right_24 = 0x7f08011e;
    public static final int baseline_search_24 = 0x7f08011f;
    public static final int baseline_settings_24 = 0x7f080120;
    public static final int bg_comments_button = 0x7f080129;
    public static final int bottom_sheet_cross_icon = 0x7f080148;
    public static final int brand_generic_right_icon = 0x7f08014a;
    public static final int btn_checkbox_checked_mtrl = 0x7f080151;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080152;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080153;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080154;
    public static final int btn_radio_off_mtrl = 0x7f080155;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080156;
    public static final int btn_radio_on_mtrl = 0x7f080157;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080158;
    public static final int caption_background = 0x7f080174;
    /**
     * This field has no initializer, so it is a blank final rather than a constant variable.
     * Readers in other classes fetch it at run time instead of holding a copied number, and it
     * cannot serve as a case label in a switch, which requires a constant expression. The first
     * such read triggers class initialisation, and that runs the static block before the read
     * completes, so callers never see the default 0.
     */
    public static final int check_rounded_filled;
    /**
     * Blank fields still fit the ascending sequence. The neighbours 0x7f080174 and 0x7f0801c7
     * bracket this value set below, 0x7f0801ae, so sorting all fields by value keeps the
     * declaration order. This field and the eighteen after it take consecutive values 0x7f0801c7
     * through 0x7f0801d9.
     */
    public static final int common_full_open_on_phone = 0x7f0801c7;
    public static final int common_google_signin_btn_icon_dark = 0x7f0801c8;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801c9;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801ca;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801cb;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0801cc;
    public static final int common_google_signin_btn_icon_light = 0x7f0801cd;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0801ce;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0801cf;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801d0;
    public static final int common_google_signin_btn_text_dark = 0x7f0801d1;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0801d2;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0801d3;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801d4;
    public static final int common_google_signin_btn_text_disabled = 0x7f0801d5;
    public static final int common_google_signin_btn_text_light = 0x7f0801d6;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0801d7;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0801d8;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801d9;
    /**
     * After 0x7f0801d9 the sequence jumps to 0x7f080205, a gap of 0x2c, or 44. Inside this
     * default_ group the last two fields step by 3, from 0x209 to 0x20c.
     */
    public static final int default_scrubber_primary = 0x7f080205;
    public static final int default_scrubber_progress_horizontal = 0x7f080206;
    public static final int default_scrubber_secondary = 0x7f080207;
    public static final int default_scrubber_thumb = 0x7f080208;
    public static final int default_scrubber_track = 0x7f080209;
    public static final int default_video_still = 0x7f08020c;
    public static final int design_fab_background = 0x7f080212;
    public static final int design_ic_visibility = 0x7f080213;
    public static final int design_ic_visibility_off = 0x7f080214;
    public static final int design_password_eye = 0x7f080215;
    public static final int design_snackbar_background = 0x7f080216;
    public static final int ds_ic_save_filled = 0x7f080228;
    public static final int empty_state_dark = 0x7f080238;
    public static final int empty_state_mobile = 0x7f080239;
    public static final int emptybg = 0x7f08023a;
    /**
     * This field starts a run of 96 exo_ fields with consecutive values. The run goes from
     * 0x7f08023d to 0x7f08029c, since 0x29c − 0x23d = 95 and the count includes both ends.
     * Inserting or reordering a name inside the run would break the rule that each value is one
     * more than the previous.
     */
    public static final int exo_controls_fastforward = 0x7f08023d;
    public static final int exo_controls_fullscreen_enter = 0x7f08023e;
    public static final int exo_controls_fullscreen_exit = 0x7f08023f;
    public static final int exo_controls_next = 0x7f080240;
    public static final int exo_controls_pause = 0x7f080241;
    public static final int exo_controls_play = 0x7f080242;
    public static final int exo_controls_previous = 0x7f080243;
    public static final int exo_controls_repeat_all = 0x7f080244;
    public static final int exo_controls_repeat_off = 0x7f080245;
    public static final int exo_controls_repeat_one = 0x7f080246;
    public static final int exo_controls_rewind = 0x7f080247;
    public static final int exo_controls_shuffle_off = 0x7f080248;
    public static final int exo_controls_shuffle_on = 0x7f080249;
    public static final int exo_controls_vr = 0x7f08024a;
    public static final int exo_edit_mode_logo = 0x7f08024b;
    public static final int exo_ic_audiotrack = 0x7f08024c;
    public static final int exo_ic_check = 0x7f08024d;
    public static final int exo_ic_chevron_left = 0x7f08024e;
    public static final int exo_ic_chevron_right = 0x7f08024f;
    public static final int exo_ic_default_album_image = 0x7f080250;
    public static final int exo_ic_forward = 0x7f080251;
    public static final int exo_ic_fullscreen_enter = 0x7f080252;
    public static final int exo_ic_fullscreen_exit = 0x7f080253;
    public static final int exo_ic_pause_circle_filled = 0x7f080254;
    public static final int exo_ic_play_circle_filled = 0x7f080255;
    public static final int exo_ic_rewind = 0x7f080256;
    public static final int exo_ic_settings = 0x7f080257;
    public static final int exo_ic_skip_next = 0x7f080258;
    public static final int exo_ic_skip_previous = 0x7f080259;
    public static final int exo_ic_speed = 0x7f08025a;
    public static final int exo_ic_subtitle_off = 0x7f08025b;
    public static final int exo_ic_subtitle_on = 0x7f08025c;
    public static final int exo_icon_circular_play = 0x7f08025d;
    public static final int exo_icon_fastforward = 0x7f08025e;
    public static final int exo_icon_fullscreen_enter = 0x7f08025f;
    public static final int exo_icon_fullscreen_exit = 0x7f080260;
    public static final int exo_icon_next = 0x7f080261;
    public static final int exo_icon_pause = 0x7f080262;
    public static final int exo_icon_play = 0x7f080263;
    public static final int exo_icon_previous = 0x7f080264;
    public static final int exo_icon_repeat_all = 0x7f080265;
    public static final int exo_icon_repeat_off = 0x7f080266;
    public static final int exo_icon_repeat_one = 0x7f080267;
    public static final int exo_icon_rewind = 0x7f080268;
    public static final int exo_icon_shuffle_off = 0x7f080269;
    public static final int exo_icon_shuffle_on = 0x7f08026a;
    public static final int exo_icon_stop = 0x7f08026b;
    public static final int exo_icon_vr = 0x7f08026c;
    public static final int exo_legacy_controls_fastforward = 0x7f08026d;
    public static final int exo_legacy_controls_fullscreen_enter = 0x7f08026e;
    public static final int exo_legacy_controls_fullscreen_exit = 0x7f08026f;
    public static final int exo_legacy_controls_next = 0x7f080270;
    public static final int exo_legacy_controls_pause = 0x7f080271;
    public static final int exo_legacy_controls_play = 0x7f080272;
    public static final int exo_legacy_controls_previous = 0x7f080273;
    public static final int exo_legacy_controls_repeat_all = 0x7f080274;
    public static final int exo_legacy_controls_repeat_off = 0x7f080275;
    public static final int exo_legacy_controls_repeat_one = 0x7f080276;
    public static final int exo_legacy_controls_rewind = 0x7f080277;
    public static final int exo_legacy_controls_shuffle_off = 0x7f080278;
    public static final int exo_legacy_controls_shuffle_on = 0x7f080279;
    public static final int exo_legacy_controls_vr = 0x7f08027a;
    public static final int exo_media_action_repeat_all = 0x7f08027b;
    public static final int exo_media_action_repeat_off = 0x7f08027c;
    public static final int exo_media_action_repeat_one = 0x7f08027d;
    public static final int exo_notification_fastforward = 0x7f08027e;
    public static final int exo_notification_next = 0x7f08027f;
    public static final int exo_notification_pause = 0x7f080280;
    public static final int exo_notification_play = 0x7f080281;
    public static final int exo_notification_previous = 0x7f080282;
    public static final int exo_notification_rewind = 0x7f080283;
    public static final int exo_notification_small_icon = 0x7f080284;
    public static final int exo_notification_stop = 0x7f080285;
    public static final int exo_rounded_rectangle = 0x7f080286;
    public static final int exo_styled_controls_audiotrack = 0x7f080287;
    public static final int exo_styled_controls_check = 0x7f080288;
    public static final int exo_styled_controls_fastforward = 0x7f080289;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f08028a;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f08028b;
    public static final int exo_styled_controls_next = 0x7f08028c;
    public static final int exo_styled_controls_overflow_hide = 0x7f08028d;
    public static final int exo_styled_controls_overflow_show = 0x7f08028e;
    public static final int exo_styled_controls_pause = 0x7f08028f;
    public static final int exo_styled_controls_play = 0x7f080290;
    public static final int exo_styled_controls_previous = 0x7f080291;
    public static final int exo_styled_controls_repeat_all = 0x7f080292;
    public static final int exo_styled_controls_repeat_off = 0x7f080293;
    public static final int exo_styled_controls_repeat_one = 0x7f080294;
    public static final int exo_styled_controls_rewind = 0x7f080295;
    public static final int exo_styled_controls_settings = 0x7f080296;
    public static final int exo_styled_controls_shuffle_off = 0x7f080297;
    public static final int exo_styled_controls_shuffle_on = 0x7f080298;
    public static final int exo_styled_controls_speed = 0x7f080299;
    public static final int exo_styled_controls_subtitle_off = 0x7f08029a;
    public static final int exo_styled_controls_subtitle_on = 0x7f08029b;
    public static final int exo_styled_controls_vr = 0x7f08029c;
    /**
     * The exo_ run ends here with a large jump: 0x46f − 0x29c = 0x1d3, or 467. Code that assumes a
     * dense range between two fields will meet values that match no name in this class.
     */
    public static final int food_image = 0x7f08046f;
    public static final int googleg_disabled_color_18 = 0x7f080477;
    public static final int googleg_standard_color_18 = 0x7f080478;
    /**
     * This is a blank final whose value 0x7f080509 is set in the static block. It sorts below
     * ic_be_on_it at 0x7f080519, so ascending order still holds across blank and initialised
     * fields.
     */
    public static final int ic_arrow_right;
    public static final int ic_be_on_it = 0x7f080519;
    /**
     * Also blank, assigned 0x7f08051b. It lies between 0x7f080519 and 0x7f08051e, so its place in
     * the order is set only by the static block.
     */
    public static final int ic_block;
    public static final int ic_bookmark_empty = 0x7f08051e;
    public static final int ic_bookmark_full = 0x7f08051f;
    public static final int ic_call_answer = 0x7f080527;
    public static final int ic_call_answer_low = 0x7f080528;
    public static final int ic_call_answer_video = 0x7f080529;
    public static final int ic_call_answer_video_low = 0x7f08052a;
    public static final int ic_call_decline = 0x7f08052b;
    public static final int ic_call_decline_low = 0x7f08052c;
    public static final int ic_cancel = 0x7f08052f;
    public static final int ic_checkbox_active = 0x7f08053e;
    public static final int ic_checkbox_static = 0x7f08053f;
    /**
     * Not to be confused with check_rounded_filled. The spellings are close, but the values
     * differ: 0x7f080541 here against 0x7f0801ae there, so comparing one with the other using ==
     * is false. Choose by exact name.
     */
    public static final int ic_checkroundedfilled;
    public static final int ic_chevron_down = 0x7f080543;
    /**
     * Blank, assigned 0x7f080545. Its neighbours ic_chevron_down at 0x543 and ic_chevron_right at
     * 0x549 are not one apart from it, so the three chevron values cannot be derived from one
     * another.
     */
    public static final int ic_chevron_left;
    public static final int ic_chevron_right = 0x7f080549;
    public static final int ic_clock_black_24dp = 0x7f080551;
    public static final int ic_close = 0x7f080552;
    public static final int ic_close_24 = 0x7f080553;
    /**
     * Blank, assigned 0x7f080561. It sits directly before ic_comment_outlined at 0x7f080562, so
     * the two differ by exactly one. The blank and initialised forms interleave even within
     * adjacent values.
     */
    public static final int ic_comment;
    public static final int ic_comment_outlined = 0x7f080562;
    public static final int ic_comments_feedback = 0x7f080565;
    /**
     * Blank, assigned 0x7f08059f. Its neighbours are 0x565 and 0x5b1, a span of 0x4c. Like every
     * blank field, it is not a compile-time constant, so it cannot be a switch case label.
     */
    public static final int ic_edit_icon;
    public static final int ic_enter_right = 0x7f0805b1;
    /**
     * The two error fields are both blank, at 0x7f0805b2 and 0x7f0805b5. Between them lie two
     * values that no name in this class uses, so a test like value − ic_error < 4 would also
     * accept ids that are not error entries.
     */
    public static final int ic_error;
    public static final int ic_error_info;
    public static final int ic_filled_circle = 0x7f0805cb;
    public static final int ic_film = 0x7f0805cc;
    public static final int ic_filter_list = 0x7f0805ce;
    public static final int ic_gift = 0x7f0805ea;
    public static final int ic_heart = 0x7f08060f;
    public static final int ic_keyboard_black_24dp = 0x7f08061b;
    public static final int ic_kicker_comments = 0x7f08061c;
    public static final int ic_kicker_dttv = 0x7f08061d;
    public static final int ic_kicker_gallery = 0x7f08061e;
    public static final int ic_kicker_interactive = 0x7f08061f;
    public static final int ic_kicker_podcast = 0x7f080620;
    public static final int ic_kicker_video = 0x7f080621;
    public static final int ic_launcher_background = 0x7f080622;
    public static final int ic_like_icon = 0x7f080626;
    public static final int ic_m3_chip_check = 0x7f080630;
    public static final int ic_m3_chip_checked_circle = 0x7f080631;
    public static final int ic_m3_chip_close = 0x7f080632;
    public static final int ic_mtrl_checked_circle = 0x7f0806f4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0806f5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0806f6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0806f7;
    public static final int ic_news_au_logo_sample = 0x7f080704;
    public static final int ic_news_logo = 0x7f080705;
    public static final int ic_pause_24dp = 0x7f080714;
    public static final int ic_placeholder_temp = 0x7f08071e;
    public static final int ic_play_arrow_24dp = 0x7f080720;
    public static final int ic_play_icon = 0x7f080724;
    public static final int ic_play_white_icon = 0x7f080729;
    /**
     * Three fields in a row hold consecutive values: ic_reply_comment is 0x748, ic_report is 0x749
     * and ic_report_rounded_filled is 0x74a. Yet the first and third are blank while the middle
     * one is a constant. The value of a blank field therefore comes only from its line in the
     * static block, never from where it is declared.
     */
    public static final int ic_reply_comment;
    public static final int ic_report = 0x7f080749;
    public static final int ic_report_rounded_filled;
    public static final int ic_retry = 0x7f08074c;
    /**
     * Three separate values follow one another here: 0x758, 0x759 and 0x75a. The second and third
     * names differ by a single trailing ed, and their values by one, so a typo picks the wrong one
     * without any compile error.
     */
    public static final int ic_save_fill = 0x7f080758;
    public static final int ic_save_unfill = 0x7f080759;
    public static final int ic_save_unfilled = 0x7f08075a;
    public static final int ic_send = 0x7f080765;
    public static final int ic_settings = 0x7f080767;
    public static final int ic_share_arrow = 0x7f08076c;
    public static final int ic_share_icon = 0x7f08076e;
    public static final int ic_sponsored = 0x7f080782;
    /**
     * Blank, assigned 0x7f080786, two below ic_star_full at 0x788. The star group's values run
     * 0x786 and then 0x788 through 0x78d, with 0x787 unused by any name here.
     */
    public static final int ic_star;
    public static final int ic_star_full = 0x7f080788;
    public static final int ic_star_full_blank = 0x7f080789;
    public static final int ic_star_full_sharp_filled = 0x7f08078a;
    public static final int ic_star_full_sharp_unfilled = 0x7f08078b;
    public static final int ic_star_half = 0x7f08078c;
    public static final int ic_star_half_sharp_filled = 0x7f08078d;
    /**
     * Three blank fields follow in a row, at 0x7a8, 0x7c4 and 0x7c6. ic_thumbs_up here (0x7c6) and
     * thumbs_up_filled further down (0x9fd) are separate values despite the similar names.
     */
    public static final int ic_suspend;
    public static final int ic_three_dots;
    public static final int ic_thumbs_up;
    public static final int ic_time = 0x7f0807c7;
    public static final int ic_trending_up = 0x7f0807cd;
    public static final int ic_user = 0x7f0807d3;
    /**
     * Names starting with icon_ come after ic_user because '_' (0x5f) sorts below 'o' (0x6f), and
     * the values follow: 0x7d3 then 0x806. A prefix search for "ic" matches both groups.
     */
    public static final int icon_comments_v2 = 0x7f080806;
    public static final int icon_quote = 0x7f080818;
    public static final int icon_see_more = 0x7f08081a;
    public static final int icon_trailing = 0x7f08081d;
    public static final int image_load_error = 0x7f08081f;
    public static final int m3_popupmenu_background_overlay = 0x7f080850;
    public static final int m3_radiobutton_ripple = 0x7f080851;
    public static final int m3_selection_control_ripple = 0x7f080852;
    public static final int m3_tabs_background = 0x7f080853;
    public static final int m3_tabs_line_indicator = 0x7f080854;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080855;
    public static final int m3_tabs_transparent_background = 0x7f080856;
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
     * The media3_ fields precede media_session_ because '3' (0x33) sorts below '_' (0x5f). Their
     * values still ascend, from 0x892 to 0x89a, in step with that order.
     */
    public static final int media3_icon_circular_play = 0x7f080892;
    public static final int media3_notification_pause = 0x7f080893;
    public static final int media3_notification_play = 0x7f080894;
    public static final int media3_notification_seek_back = 0x7f080895;
    public static final int media3_notification_seek_forward = 0x7f080896;
    public static final int media3_notification_seek_to_next = 0x7f080897;
    public static final int media3_notification_seek_to_previous = 0x7f080898;
    public static final int media3_notification_small_icon = 0x7f080899;
    public static final int media_session_service_notification_ic_music_note = 0x7f08089a;
    /**
     * This field begins a run of 37 mtrl_ fields with consecutive values, from 0x7f0808bc to
     * 0x7f0808e0 (0x24 = 36 steps plus one). The next field skips to 0x8e6.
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
    public static final int nca_placeholder = 0x7f0808e7;
    /**
     * This field begins a run of 13 consecutive values, from 0x7f0808e9 to 0x7f0808f5. The field
     * before it, nca_placeholder, is 0x8e7, leaving 0x8e8 unnamed here.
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
    public static final int offline_dialog_background = 0x7f0808f8;
    public static final int offline_dialog_default_icon_42dp = 0x7f0808f9;
    public static final int placeholder = 0x7f080910;
    public static final int play_sharp_filled = 0x7f080912;
    public static final int player_live_indicator = 0x7f080917;
    public static final int player_on_focused_selector = 0x7f080918;
    public static final int player_on_focused_shape = 0x7f080919;
    public static final int player_on_focused_text_selector = 0x7f08091a;
    public static final int player_option_item_bg = 0x7f08091b;
    public static final int player_option_item_button = 0x7f08091c;
    public static final int player_option_item_text = 0x7f08091d;
    public static final int player_option_radiobutton_checked = 0x7f08091e;
    public static final int player_option_radiobutton_unchecked = 0x7f08091f;
    /**
     * After the player_ fields end at 0x91f, this value jumps to 0x9a4, a gap of 0x85, or 133.
     */
    public static final int rounded_shape_comments = 0x7f0809a4;
    public static final int scrubber = 0x7f0809b4;
    public static final int share_rounded_filled = 0x7f0809ce;
    public static final int test_level_drawable = 0x7f0809eb;
    /**
     * This is the last blank field, assigned 0x7f0809fd. It falls between test_level_drawable at
     * 0x9eb and tooltip_frame_dark at 0xa02, keeping the ascending order.
     */
    public static final int thumbs_up_filled;
    public static final int tooltip_frame_dark = 0x7f080a02;
    public static final int tooltip_frame_light = 0x7f080a03;
    public static final int transparency = 0x7f080a05;
    public static final int transparency_tileable = 0x7f080a06;
    /**
     * This is the highest value: 0x7f080a0c, or 2131233292. All 423 fields therefore lie between
     * 2131230788 and 2131233292, a span of 0x9c8 = 2504 steps. Most values in that span match no
     * name in this class, so a range check alone does not prove an int is one of these fields.
     */
    public static final int un_favourite = 0x7f080a0c;

    static {
        // Java runs this block once, during class initialisation. The JVM holds an initialisation
        // lock while it runs, so another thread that reads a blank field waits until every
        // assignment here is done. Each blank final must be assigned exactly once on every path. A
        // new blank field with no line here, or a second assignment to one, fails to compile. No
        // assignment reads another field, so reordering these lines changes no value.
        check_rounded_filled = 0x7f0801ae;
        ic_arrow_right = 0x7f080509;
        ic_block = 0x7f08051b;
        ic_checkroundedfilled = 0x7f080541;
        ic_chevron_left = 0x7f080545;
        ic_comment = 0x7f080561;
        ic_edit_icon = 0x7f08059f;
        ic_error = 0x7f0805b2;
        ic_error_info = 0x7f0805b5;
        ic_reply_comment = 0x7f080748;
        ic_report_rounded_filled = 0x7f08074a;
        ic_star = 0x7f080786;
        ic_suspend = 0x7f0807a8;
        ic_three_dots = 0x7f0807c4;
        ic_thumbs_up = 0x7f0807c6;
        // This is the last of the sixteen assignments, one for each blank field declared above.
        // Once it runs, all sixteen hold their values and stay fixed for the life of the class.
        // Changing a number in this block does not require rebuilding the classes that read it,
        // unlike a change to the constant fields, whose values are copied into those readers.
        thumbs_up_filled = 0x7f0809fd;
    }
}
