/*
 * Holds a flat table of 376 public int constants, one per drawable name, which other code reads
 * directly as R$drawable fields. The class has no methods and no instances, and its only state is
 * these final values. Each value is a constant expression, so the Java compiler copies the number
 * into every class that names the field instead of reading it at run time. From the first field to
 * the last, the values rise strictly and follow the ASCII order of the names, so no two fields
 * share a value. Nothing here calls other code, so no call order applies.
 */
package com.sylavel.prirovan;

/**
 * Declared final, so no subclass can add or hide fields. It declares no constructor, so Java
 * supplies a public no-argument one, though no field needs an instance to be read. The dollar sign
 * is legal in a Java identifier. It gives this top-level class the same binary name that a member
 * class named drawable nested in a class R of this package would get.
 */
public final class R$drawable {
    /**
     * Opens a run of 79 fields, ending at abc_vector_test, whose values step by exactly one:
     * 2131230866 minus 2131230788 is 78, and 78 plus one counts the 79 names. Every value here is
     * inlined at compile time. If one is changed, classes that were already compiled keep the old
     * number until they are rebuilt against this class.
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
     * The run above ends at 2131230866 and this field starts at 2131230870. No field in this class
     * holds 2131230867 through 2131230869, so the table has gaps and is not a dense index.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230870;
    public static final int admob_close_button_white_circle_black_cross = 2131230871;
    public static final int admob_close_button_white_cross = 2131230872;
    /**
     * Jumps from 2131230872 on the line above to 2131230983, a gap of 111 values that no field
     * here holds. Gaps like this recur through the table, so subtracting the first value from a
     * field's value does not give that field's position in the list.
     */
    public static final int avd_hide_password = 2131230983;
    public static final int avd_show_password = 2131230984;
    public static final int background_gradient = 2131230994;
    public static final int background_temp = 2131230998;
    /**
     * Each field is public and static, so code that holds only a name string can read the value
     * through Class.getField and Field.getInt. Renaming a field breaks such a lookup at run time
     * rather than at compile time, unlike a direct reference, which fails to compile.
     */
    public static final int baseline_keyboard_arrow_left_24 = 2131231005;
    public static final int baseline_keyboard_arrow_right_24 = 2131231006;
    public static final int baseline_search_24 = 2131231007;
    public static final int baseline_settings_24 = 2131231008;
    public static final int bottom_sheet_cross_icon = 2131231048;
    public static final int brand_generic_right_icon = 2131231050;
    /**
     * The btn_checkbox and btn_radio fields fill eight consecutive values, 2131231057 to
     * 2131231064, in the same order as their names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231057;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231058;
    public static final int btn_checkbox_unchecked_mtrl = 2131231059;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231060;
    public static final int btn_radio_off_mtrl = 2131231061;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231062;
    public static final int btn_radio_on_mtrl = 2131231063;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231064;
    public static final int caption_background = 2131231092;
    /**
     * Starts a one-step run of 19 values, 2131231175 to 2131231193, that ends with
     * common_google_signin_btn_text_light_normal_background: 1193 minus 1175 is 18, plus one gives
     * 19 fields.
     */
    public static final int common_full_open_on_phone = 2131231175;
    public static final int common_google_signin_btn_icon_dark = 2131231176;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231177;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231178;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231179;
    public static final int common_google_signin_btn_icon_disabled = 2131231180;
    public static final int common_google_signin_btn_icon_light = 2131231181;
    public static final int common_google_signin_btn_icon_light_focused = 2131231182;
    public static final int common_google_signin_btn_icon_light_normal = 2131231183;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231184;
    public static final int common_google_signin_btn_text_dark = 2131231185;
    public static final int common_google_signin_btn_text_dark_focused = 2131231186;
    public static final int common_google_signin_btn_text_dark_normal = 2131231187;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231188;
    public static final int common_google_signin_btn_text_disabled = 2131231189;
    public static final int common_google_signin_btn_text_light = 2131231190;
    public static final int common_google_signin_btn_text_light_focused = 2131231191;
    public static final int common_google_signin_btn_text_light_normal = 2131231192;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231193;
    /**
     * The default_scrubber fields take 2131231237 to 2131231241. default_video_still then skips to
     * 2131231244, which leaves 2131231242 and 2131231243 with no field.
     */
    public static final int default_scrubber_primary = 2131231237;
    public static final int default_scrubber_progress_horizontal = 2131231238;
    public static final int default_scrubber_secondary = 2131231239;
    public static final int default_scrubber_thumb = 2131231240;
    public static final int default_scrubber_track = 2131231241;
    public static final int default_video_still = 2131231244;
    public static final int design_fab_background = 2131231250;
    public static final int design_ic_visibility = 2131231251;
    public static final int design_ic_visibility_off = 2131231252;
    public static final int design_password_eye = 2131231253;
    public static final int design_snackbar_background = 2131231254;
    public static final int ds_ic_save_filled = 2131231272;
    public static final int empty_state_dark = 2131231288;
    public static final int empty_state_mobile = 2131231289;
    /**
     * emptybg comes after empty_state_mobile because the underscore sorts before the letter b in
     * ASCII, and its value 2131231290 follows 2131231289 to match. Value order and name order
     * agree here as they do everywhere in the table.
     */
    public static final int emptybg = 2131231290;
    /**
     * Begins the longest one-step run in the table: 96 exo_ fields from 2131231293 through
     * exo_styled_controls_vr at 2131231388. Because the run has no gaps, the difference between
     * those two values, 95, equals the number of places between them.
     */
    public static final int exo_controls_fastforward = 2131231293;
    public static final int exo_controls_fullscreen_enter = 2131231294;
    public static final int exo_controls_fullscreen_exit = 2131231295;
    public static final int exo_controls_next = 2131231296;
    public static final int exo_controls_pause = 2131231297;
    public static final int exo_controls_play = 2131231298;
    public static final int exo_controls_previous = 2131231299;
    public static final int exo_controls_repeat_all = 2131231300;
    public static final int exo_controls_repeat_off = 2131231301;
    public static final int exo_controls_repeat_one = 2131231302;
    public static final int exo_controls_rewind = 2131231303;
    public static final int exo_controls_shuffle_off = 2131231304;
    public static final int exo_controls_shuffle_on = 2131231305;
    public static final int exo_controls_vr = 2131231306;
    public static final int exo_edit_mode_logo = 2131231307;
    public static final int exo_ic_audiotrack = 2131231308;
    public static final int exo_ic_check = 2131231309;
    public static final int exo_ic_chevron_left = 2131231310;
    public static final int exo_ic_chevron_right = 2131231311;
    public static final int exo_ic_default_album_image = 2131231312;
    public static final int exo_ic_forward = 2131231313;
    public static final int exo_ic_fullscreen_enter = 2131231314;
    public static final int exo_ic_fullscreen_exit = 2131231315;
    public static final int exo_ic_pause_circle_filled = 2131231316;
    public static final int exo_ic_play_circle_filled = 2131231317;
    public static final int exo_ic_rewind = 2131231318;
    public static final int exo_ic_settings = 2131231319;
    public static final int exo_ic_skip_next = 2131231320;
    public static final int exo_ic_skip_previous = 2131231321;
    public static final int exo_ic_speed = 2131231322;
    public static final int exo_ic_subtitle_off = 2131231323;
    public static final int exo_ic_subtitle_on = 2131231324;
    public static final int exo_icon_circular_play = 2131231325;
    public static final int exo_icon_fastforward = 2131231326;
    public static final int exo_icon_fullscreen_enter = 2131231327;
    public static final int exo_icon_fullscreen_exit = 2131231328;
    public static final int exo_icon_next = 2131231329;
    public static final int exo_icon_pause = 2131231330;
    public static final int exo_icon_play = 2131231331;
    public static final int exo_icon_previous = 2131231332;
    public static final int exo_icon_repeat_all = 2131231333;
    public static final int exo_icon_repeat_off = 2131231334;
    public static final int exo_icon_repeat_one = 2131231335;
    public static final int exo_icon_rewind = 2131231336;
    public static final int exo_icon_shuffle_off = 2131231337;
    public static final int exo_icon_shuffle_on = 2131231338;
    public static final int exo_icon_stop = 2131231339;
    public static final int exo_icon_vr = 2131231340;
    public static final int exo_legacy_controls_fastforward = 2131231341;
    public static final int exo_legacy_controls_fullscreen_enter = 2131231342;
    public static final int exo_legacy_controls_fullscreen_exit = 2131231343;
    public static final int exo_legacy_controls_next = 2131231344;
    public static final int exo_legacy_controls_pause = 2131231345;
    public static final int exo_legacy_controls_play = 2131231346;
    public static final int exo_legacy_controls_previous = 2131231347;
    public static final int exo_legacy_controls_repeat_all = 2131231348;
    public static final int exo_legacy_controls_repeat_off = 2131231349;
    public static final int exo_legacy_controls_repeat_one = 2131231350;
    public static final int exo_legacy_controls_rewind = 2131231351;
    public static final int exo_legacy_controls_shuffle_off = 2131231352;
    public static final int exo_legacy_controls_shuffle_on = 2131231353;
    public static final int exo_legacy_controls_vr = 2131231354;
    public static final int exo_media_action_repeat_all = 2131231355;
    public static final int exo_media_action_repeat_off = 2131231356;
    public static final int exo_media_action_repeat_one = 2131231357;
    public static final int exo_notification_fastforward = 2131231358;
    public static final int exo_notification_next = 2131231359;
    public static final int exo_notification_pause = 2131231360;
    public static final int exo_notification_play = 2131231361;
    public static final int exo_notification_previous = 2131231362;
    public static final int exo_notification_rewind = 2131231363;
    public static final int exo_notification_small_icon = 2131231364;
    public static final int exo_notification_stop = 2131231365;
    public static final int exo_rounded_rectangle = 2131231366;
    public static final int exo_styled_controls_audiotrack = 2131231367;
    public static final int exo_styled_controls_check = 2131231368;
    public static final int exo_styled_controls_fastforward = 2131231369;
    public static final int exo_styled_controls_fullscreen_enter = 2131231370;
    public static final int exo_styled_controls_fullscreen_exit = 2131231371;
    public static final int exo_styled_controls_next = 2131231372;
    public static final int exo_styled_controls_overflow_hide = 2131231373;
    public static final int exo_styled_controls_overflow_show = 2131231374;
    public static final int exo_styled_controls_pause = 2131231375;
    public static final int exo_styled_controls_play = 2131231376;
    public static final int exo_styled_controls_previous = 2131231377;
    public static final int exo_styled_controls_repeat_all = 2131231378;
    public static final int exo_styled_controls_repeat_off = 2131231379;
    public static final int exo_styled_controls_repeat_one = 2131231380;
    public static final int exo_styled_controls_rewind = 2131231381;
    public static final int exo_styled_controls_settings = 2131231382;
    public static final int exo_styled_controls_shuffle_off = 2131231383;
    public static final int exo_styled_controls_shuffle_on = 2131231384;
    public static final int exo_styled_controls_speed = 2131231385;
    public static final int exo_styled_controls_subtitle_off = 2131231386;
    public static final int exo_styled_controls_subtitle_on = 2131231387;
    public static final int exo_styled_controls_vr = 2131231388;
    /**
     * food_image resumes at 2131231855 after 2131231388, a jump of 467 values that no field fills.
     */
    public static final int food_image = 2131231855;
    public static final int googleg_disabled_color_18 = 2131231863;
    public static final int googleg_standard_color_18 = 2131231864;
    /**
     * The ic_ fields are spread out: ic_arrow_right is 2131232009 and ic_be_on_it is 2131232025,
     * 16 apart. Their values still rise in name order, so sorting these fields by value or by name
     * gives the same sequence.
     */
    public static final int ic_arrow_right = 2131232009;
    public static final int ic_be_on_it = 2131232025;
    public static final int ic_bookmark_empty = 2131232030;
    public static final int ic_bookmark_full = 2131232031;
    public static final int ic_call_answer = 2131232039;
    public static final int ic_call_answer_low = 2131232040;
    public static final int ic_call_answer_video = 2131232041;
    public static final int ic_call_answer_video_low = 2131232042;
    public static final int ic_call_decline = 2131232043;
    public static final int ic_call_decline_low = 2131232044;
    public static final int ic_cancel = 2131232047;
    public static final int ic_checkbox_active = 2131232062;
    public static final int ic_checkbox_static = 2131232063;
    public static final int ic_chevron_down = 2131232067;
    public static final int ic_chevron_left = 2131232069;
    public static final int ic_chevron_right = 2131232073;
    public static final int ic_clock_black_24dp = 2131232081;
    public static final int ic_close_24 = 2131232083;
    public static final int ic_comment_outlined = 2131232098;
    public static final int ic_comments_feedback = 2131232101;
    public static final int ic_enter_right = 2131232177;
    public static final int ic_filled_circle = 2131232203;
    public static final int ic_film = 2131232204;
    public static final int ic_filter_list = 2131232206;
    public static final int ic_gift = 2131232234;
    public static final int ic_heart = 2131232271;
    /**
     * ic_keyboard_black_24dp and the six ic_kicker fields after it form one-step values from
     * 2131232283 to 2131232289.
     */
    public static final int ic_keyboard_black_24dp = 2131232283;
    public static final int ic_kicker_comments = 2131232284;
    public static final int ic_kicker_dttv = 2131232285;
    public static final int ic_kicker_gallery = 2131232286;
    public static final int ic_kicker_interactive = 2131232287;
    public static final int ic_kicker_podcast = 2131232288;
    public static final int ic_kicker_video = 2131232289;
    public static final int ic_like_icon = 2131232294;
    public static final int ic_m3_chip_check = 2131232304;
    public static final int ic_m3_chip_checked_circle = 2131232305;
    public static final int ic_m3_chip_close = 2131232306;
    /**
     * ic_mtrl_checked_circle jumps to 2131232500 from 2131232306 on the line above, a gap of 194
     * values.
     */
    public static final int ic_mtrl_checked_circle = 2131232500;
    public static final int ic_mtrl_chip_checked_black = 2131232501;
    public static final int ic_mtrl_chip_checked_circle = 2131232502;
    public static final int ic_mtrl_chip_close_circle = 2131232503;
    public static final int ic_news_au_logo_sample = 2131232516;
    public static final int ic_news_logo = 2131232517;
    public static final int ic_pause_24dp = 2131232532;
    public static final int ic_placeholder_temp = 2131232542;
    public static final int ic_play_arrow_24dp = 2131232544;
    public static final int ic_play_icon = 2131232548;
    public static final int ic_play_white_icon = 2131232553;
    public static final int ic_retry = 2131232588;
    /**
     * ic_save_fill, ic_save_unfill and ic_save_unfilled are three separate fields with the values
     * 2131232600, 2131232601 and 2131232602. Names that differ only by a trailing letter or two
     * still get distinct values.
     */
    public static final int ic_save_fill = 2131232600;
    public static final int ic_save_unfill = 2131232601;
    public static final int ic_save_unfilled = 2131232602;
    public static final int ic_settings = 2131232615;
    public static final int ic_share_arrow = 2131232620;
    public static final int ic_share_icon = 2131232622;
    public static final int ic_sponsored = 2131232642;
    public static final int ic_star_full = 2131232648;
    public static final int ic_star_full_blank = 2131232649;
    public static final int ic_star_full_sharp_filled = 2131232650;
    public static final int ic_star_full_sharp_unfilled = 2131232651;
    public static final int ic_star_half = 2131232652;
    public static final int ic_star_half_sharp_filled = 2131232653;
    /**
     * ic_time sits at 2131232711, 58 above ic_star_half_sharp_filled at 2131232653, and the ic_
     * fields after it keep rising with gaps.
     */
    public static final int ic_time = 2131232711;
    public static final int ic_trending_up = 2131232717;
    public static final int ic_user = 2131232723;
    public static final int icon_comments_v2 = 2131232774;
    public static final int icon_quote = 2131232792;
    public static final int icon_see_more = 2131232794;
    public static final int icon_trailing = 2131232797;
    public static final int image_load_error = 2131232799;
    /**
     * The seven m3_ fields take the one-step values 2131232848 to 2131232854.
     */
    public static final int m3_popupmenu_background_overlay = 2131232848;
    public static final int m3_radiobutton_ripple = 2131232849;
    public static final int m3_selection_control_ripple = 2131232850;
    public static final int m3_tabs_background = 2131232851;
    public static final int m3_tabs_line_indicator = 2131232852;
    public static final int m3_tabs_rounded_line_indicator = 2131232853;
    public static final int m3_tabs_transparent_background = 2131232854;
    /**
     * The ten material_ fields run in one-step order from 2131232858 to 2131232867.
     */
    public static final int material_cursor_drawable = 2131232858;
    public static final int material_ic_calendar_black_24dp = 2131232859;
    public static final int material_ic_clear_black_24dp = 2131232860;
    public static final int material_ic_edit_black_24dp = 2131232861;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232862;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232863;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232864;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232865;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232866;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232867;
    /**
     * The media3_ fields and media_session_service_notification_ic_music_note form a nine-value
     * run from 2131232914 to 2131232922. In ASCII the digit 3 sorts before the underscore, which
     * is why every media3_ name comes first.
     */
    public static final int media3_icon_circular_play = 2131232914;
    public static final int media3_notification_pause = 2131232915;
    public static final int media3_notification_play = 2131232916;
    public static final int media3_notification_seek_back = 2131232917;
    public static final int media3_notification_seek_forward = 2131232918;
    public static final int media3_notification_seek_to_next = 2131232919;
    public static final int media3_notification_seek_to_previous = 2131232920;
    public static final int media3_notification_small_icon = 2131232921;
    public static final int media_session_service_notification_ic_music_note = 2131232922;
    public static final int mtrl_dialog_background = 2131232967;
    public static final int mtrl_dropdown_arrow = 2131232968;
    public static final int mtrl_ic_arrow_drop_down = 2131232969;
    public static final int mtrl_ic_arrow_drop_up = 2131232970;
    public static final int mtrl_ic_cancel = 2131232971;
    public static final int mtrl_ic_error = 2131232975;
    public static final int mtrl_navigation_bar_item_background = 2131232977;
    public static final int mtrl_popupmenu_background = 2131232978;
    public static final int mtrl_popupmenu_background_overlay = 2131232979;
    public static final int mtrl_tabs_default_indicator = 2131232992;
    public static final int navigation_empty_icon = 2131232998;
    public static final int nca_placeholder = 2131232999;
    /**
     * Starts a one-step run of 13 values, 2131233001 to 2131233013, through
     * notify_panel_notification_icon_bg: 3013 minus 3001 is 12, plus one gives 13 fields.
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
     * The two offline_dialog fields take 2131233016 and 2131233017, after a gap of two values
     * following 2131233013.
     */
    public static final int offline_dialog_background = 2131233016;
    public static final int offline_dialog_default_icon_42dp = 2131233017;
    /**
     * placeholder is 2131233040 and play_sharp_filled is 2131233042. The nine player_ fields that
     * follow run in one-step order from 2131233047 to 2131233055.
     */
    public static final int placeholder = 2131233040;
    public static final int play_sharp_filled = 2131233042;
    public static final int player_live_indicator = 2131233047;
    public static final int player_on_focused_selector = 2131233048;
    public static final int player_on_focused_shape = 2131233049;
    public static final int player_on_focused_text_selector = 2131233050;
    public static final int player_option_item_bg = 2131233051;
    public static final int player_option_item_button = 2131233052;
    public static final int player_option_item_text = 2131233053;
    public static final int player_option_radiobutton_checked = 2131233054;
    public static final int player_option_radiobutton_unchecked = 2131233055;
    /**
     * scrubber is 2131233204, a jump of 149 from 2131233055 on the line above.
     */
    public static final int scrubber = 2131233204;
    public static final int share_rounded_filled = 2131233230;
    public static final int test_level_drawable = 2131233259;
    /**
     * Every value in the table is positive and below the int limit of 2147483647. As a result,
     * zero or a negative int never equals any field here.
     */
    public static final int tooltip_frame_dark = 2131233282;
    public static final int tooltip_frame_light = 2131233283;
    public static final int transparency = 2131233285;
    public static final int transparency_tileable = 2131233286;
    /**
     * Last and largest value, 2131233292. Subtracting the first value, 2131230788, gives 2504, so
     * the 376 fields use 376 of the 2505 values in that range. Every value is distinct, so any set
     * of these fields can serve together as case labels in one switch. Two fields with the same
     * value would make such a switch fail to compile.
     */
    public static final int un_favourite = 2131233292;
}
