/*
 * Binds each field name to a fixed int value and does nothing else: there are no methods, no
 * instance state and no order in which anything must be called. Every field is public, static,
 * final and set from an int literal, so each is a compile-time constant that Java copies into
 * every class that reads it, rather than a value loaded from this class at run time. The values
 * rise strictly from the first field to the last, with gaps between some neighbours. Code that
 * needs one of them must name it directly and never compute it from another field's value.
 */
package com.sylavel.comments;

/**
 * Being final, the class cannot be extended, so no subclass can add or shadow members. It declares
 * no constructor, so Java supplies a public no-argument one, but an instance would carry nothing,
 * because every field is static. Each field is a literal-initialised int constant. Callers read
 * these values only through the type name, and a switch may use them as case labels, because the
 * labels are constants and, being strictly ascending, all distinct.
 */
public final class R$string {

    /**
     * This is the lowest value in the class, 2132017164. From here each following field is exactly
     * one more than the one before it, through 2132017190 seven lines further down. That gives 27
     * consecutive values in this opening run. Even so, a reader should not rely on adding an
     * offset to this value to reach a later field.
     */
    public static final int abc_action_bar_home_description = 2132017164;

    public static final int abc_action_bar_up_description = 2132017165;

    public static final int abc_action_menu_overflow_description = 2132017166;

    public static final int abc_action_mode_done = 2132017167;

    public static final int abc_activity_chooser_view_see_all = 2132017168;

    public static final int abc_activitychooserview_choose_application = 2132017169;

    public static final int abc_capital_off = 2132017170;

    public static final int abc_capital_on = 2132017171;

    public static final int abc_menu_alt_shortcut_label = 2132017172;

    public static final int abc_menu_ctrl_shortcut_label = 2132017173;

    public static final int abc_menu_delete_shortcut_label = 2132017174;

    public static final int abc_menu_enter_shortcut_label = 2132017175;

    public static final int abc_menu_function_shortcut_label = 2132017176;

    public static final int abc_menu_meta_shortcut_label = 2132017177;

    public static final int abc_menu_shift_shortcut_label = 2132017178;

    public static final int abc_menu_space_shortcut_label = 2132017179;

    public static final int abc_menu_sym_shortcut_label = 2132017180;

    public static final int abc_prepend_shortcut_label = 2132017181;

    public static final int abc_search_hint = 2132017182;

    public static final int abc_searchview_description_clear = 2132017183;

    public static final int abc_searchview_description_query = 2132017184;

    public static final int abc_searchview_description_search = 2132017185;

    public static final int abc_searchview_description_submit = 2132017186;

    public static final int abc_searchview_description_voice = 2132017187;

    public static final int abc_shareactionprovider_share_with = 2132017188;

    public static final int abc_shareactionprovider_share_with_application = 2132017189;

    /**
     * This ends the first unbroken run at 2132017190. The next field jumps to 2132017200, so the
     * nine values 2132017191 through 2132017199 belong to no field in this class. Such gaps recur
     * throughout, which is why neighbouring fields cannot be assumed to differ by one.
     */
    public static final int abc_toolbar_collapse_description = 2132017190;

    /**
     * This value and the next are consecutive, 2132017200 and 2132017201. The field after them,
     * however, sits at 2132017296, a step of 95. Sorting these fields by value therefore gives the
     * same order as the source, but their spacing varies widely.
     */
    public static final int accessibility_ad_learn_more = 2132017200;

    public static final int accessibility_video_player_action_click = 2132017201;

    /**
     * At 2132017296, this is followed by 2132017308 (a step of 12) and then 2132017397 (a step of
     * 89). Single fields separated by uneven steps like these show that position in the file says
     * nothing exact about the numeric distance.
     */
    public static final int already_have_an_account = 2132017296;

    public static final int androidx_startup = 2132017308;

    public static final int app_name = 2132017397;

    /**
     * This begins a short consecutive run from 2132017402 through 2132017408, seven fields in all,
     * including the six that share the appearance_ prefix. A lookup table indexed by value minus
     * 2132017402 would fit only these seven, and would break at the next field, 2132017434.
     */
    public static final int appbar_scrolling_view_behavior = 2132017402;

    public static final int appearance_dark = 2132017403;

    public static final int appearance_desc = 2132017404;

    public static final int appearance_helper_text = 2132017405;

    public static final int appearance_light = 2132017406;

    public static final int appearance_system = 2132017407;

    public static final int appearance_title = 2132017408;

    /**
     * The three fields here run 2132017434, 2132017435 and 2132017436. The next field skips to
     * 2132017438, leaving 2132017437 unused, and then resumes at 2132017439. That is an example of
     * a gap of a single value inside an otherwise tight cluster.
     */
    public static final int auth_subtitle = 2132017434;

    public static final int auth_title = 2132017435;

    public static final int authentication_required = 2132017436;

    public static final int autofill = 2132017438;

    public static final int back = 2132017439;

    /**
     * The value 2132017450 stands alone. It is followed by a jump of 34 to 2132017484, which
     * starts a run of six consecutive values ending at 2132017489.
     */
    public static final int be_the_first_to_comment = 2132017450;

    public static final int bottom_sheet_behavior = 2132017484;

    public static final int bottomsheet_action_collapse = 2132017485;

    public static final int bottomsheet_action_expand = 2132017486;

    public static final int bottomsheet_action_expand_halfway = 2132017487;

    public static final int bottomsheet_drag_handle_clicked = 2132017488;

    public static final int bottomsheet_drag_handle_content_description = 2132017489;

    /**
     * A long consecutive run starts here at 2132017501 and continues one by one to 2132017523, 23
     * fields in total. After it comes a single skipped pair, 2132017524 and 2132017525, before the
     * next field.
     */
    public static final int brightcove_arrow_down = 2132017501;

    public static final int brightcove_arrow_down_1 = 2132017502;

    public static final int brightcove_arrow_down_2 = 2132017503;

    public static final int brightcove_arrow_down_3 = 2132017504;

    public static final int brightcove_arrow_up = 2132017505;

    public static final int brightcove_audio_track_selection = 2132017506;

    public static final int brightcove_caption_selection = 2132017507;

    public static final int brightcove_captioning_title = 2132017508;

    public static final int brightcove_channel_id = 2132017509;

    public static final int brightcove_controls_audio_tracks = 2132017510;

    public static final int brightcove_controls_audio_tracks_tv = 2132017511;

    public static final int brightcove_controls_captions = 2132017512;

    public static final int brightcove_controls_captions_tv = 2132017513;

    public static final int brightcove_controls_close = 2132017514;

    public static final int brightcove_controls_enter_full_screen = 2132017515;

    public static final int brightcove_controls_exit_full_screen = 2132017516;

    public static final int brightcove_controls_fast_backward = 2132017517;

    public static final int brightcove_controls_fast_forward = 2132017518;

    public static final int brightcove_controls_live = 2132017519;

    public static final int brightcove_controls_pause = 2132017520;

    public static final int brightcove_controls_play = 2132017521;

    public static final int brightcove_controls_player_options = 2132017522;

    public static final int brightcove_controls_rewind = 2132017523;

    /**
     * At 2132017526, this field resumes after the two-value gap just above. The run then continues
     * to 2132017530 before stepping to 2132017533 and 2132017534.
     */
    public static final int brightcove_controls_vr_mode = 2132017526;

    public static final int brightcove_notification_channel = 2132017527;

    public static final int brightcove_picture_in_picture_off = 2132017528;

    public static final int brightcove_picture_in_picture_on = 2132017529;

    public static final int brightcove_settings = 2132017530;

    public static final int btn_keep_on = 2132017533;

    public static final int btn_turn_off = 2132017534;

    /**
     * This field is at 2132017540. The run below it covers 2132017542 through 2132017548, seven
     * consecutive values, and 2132017541 is left unused between them.
     */
    public static final int by = 2132017540;

    public static final int call_notification_answer_action = 2132017542;

    public static final int call_notification_answer_video_action = 2132017543;

    public static final int call_notification_decline_action = 2132017544;

    public static final int call_notification_hang_up_action = 2132017545;

    public static final int call_notification_incoming_text = 2132017546;

    public static final int call_notification_ongoing_text = 2132017547;

    public static final int call_notification_screening_text = 2132017548;

    /**
     * This opens a run of 15 consecutive values, 2132017560 through 2132017574. Every field in
     * this block shares one prefix, and the values are in the same order as the source lines.
     */
    public static final int captioning_background_color = 2132017560;

    public static final int captioning_background_opacity = 2132017561;

    public static final int captioning_custom_options_title = 2132017562;

    public static final int captioning_edge_color = 2132017563;

    public static final int captioning_edge_type = 2132017564;

    public static final int captioning_foreground_color = 2132017565;

    public static final int captioning_foreground_opacity = 2132017566;

    public static final int captioning_preset = 2132017567;

    public static final int captioning_preview_characters = 2132017568;

    public static final int captioning_preview_text = 2132017569;

    public static final int captioning_standard_options_title = 2132017570;

    public static final int captioning_text_size = 2132017571;

    public static final int captioning_typeface = 2132017572;

    public static final int captioning_window_color = 2132017573;

    public static final int captioning_window_opacity = 2132017574;

    /**
     * This starts a three-value run, 2132017638 to 2132017640. A gap of 63 separates it from the
     * previous field, at 2132017574.
     */
    public static final int character_counter_content_description = 2132017638;

    public static final int character_counter_overflowed_content_description = 2132017639;

    public static final int character_counter_pattern = 2132017640;

    public static final int clear_text_end_icon_content_description = 2132017647;

    public static final int close_drawer = 2132017650;

    public static final int close_sheet = 2132017652;

    /**
     * Ten fields from here carry consecutive values, 2132017655 through 2132017664. Before them,
     * 2132017653 and 2132017654 are unused, because the prior field is 2132017652.
     */
    public static final int color_black = 2132017655;

    public static final int color_blue = 2132017656;

    public static final int color_custom = 2132017657;

    public static final int color_cyan = 2132017658;

    public static final int color_green = 2132017659;

    public static final int color_magenta = 2132017660;

    public static final int color_none = 2132017661;

    public static final int color_red = 2132017662;

    public static final int color_white = 2132017663;

    public static final int color_yellow = 2132017664;

    /**
     * This begins a run of 15 values, 2132017681 through 2132017695. Then 2132017696 is skipped,
     * 2132017697 through 2132017700 follow, 2132017701 is skipped and 2132017702 comes next. Two
     * one-value holes inside a single prefix group show that even related names are not packed
     * without gaps.
     */
    public static final int comment_delete_failed = 2132017681;

    public static final int comment_deleted = 2132017682;

    public static final int comment_error_tooltip_msg = 2132017683;

    public static final int comment_flag_already_exist = 2132017684;

    public static final int comment_flag_failure = 2132017685;

    public static final int comment_flag_success = 2132017686;

    public static final int comment_flag_username_already_flagged = 2132017687;

    public static final int comment_guideline = 2132017688;

    public static final int comment_icon = 2132017689;

    public static final int comment_like_failure = 2132017690;

    public static final int comment_post_failure = 2132017691;

    public static final int comment_post_success = 2132017692;

    public static final int comment_posted_success_msg = 2132017693;

    public static final int comment_report_received = 2132017694;

    public static final int comment_term_condition = 2132017695;

    public static final int comment_text = 2132017697;

    public static final int comment_thank_you = 2132017698;

    public static final int comment_unlike_failure = 2132017699;

    public static final int commenting_as_username = 2132017700;

    public static final int comments = 2132017702;

    /**
     * Eighteen consecutive values start here, 2132017716 through 2132017733, unbroken down to the
     * last field with this prefix and the two that follow it.
     */
    public static final int common_google_play_services_enable_button = 2132017716;

    public static final int common_google_play_services_enable_text = 2132017717;

    public static final int common_google_play_services_enable_title = 2132017718;

    public static final int common_google_play_services_install_button = 2132017719;

    public static final int common_google_play_services_install_text = 2132017720;

    public static final int common_google_play_services_install_title = 2132017721;

    public static final int common_google_play_services_notification_channel_name = 2132017722;

    public static final int common_google_play_services_notification_ticker = 2132017723;

    public static final int common_google_play_services_unknown_issue = 2132017724;

    public static final int common_google_play_services_unsupported_text = 2132017725;

    public static final int common_google_play_services_update_button = 2132017726;

    public static final int common_google_play_services_update_text = 2132017727;

    public static final int common_google_play_services_update_title = 2132017728;

    public static final int common_google_play_services_updating_text = 2132017729;

    public static final int common_google_play_services_wear_update_text = 2132017730;

    public static final int common_open_on_phone = 2132017731;

    public static final int common_signin_button_text = 2132017732;

    public static final int common_signin_button_text_long = 2132017733;

    /**
     * The value 2132017837 is 104 above the previous field, 2132017733. That is one of the larger
     * jumps in the lower part of the class.
     */
    public static final int copy_toast_msg = 2132017837;

    public static final int coral_comment_post_success = 2132017838;

    public static final int custom_my_news = 2132017878;

    public static final int default_error_message = 2132017907;

    public static final int default_filedownloader_notification_content = 2132017909;

    public static final int default_filedownloader_notification_title = 2132017910;

    public static final int default_notification_channel_name = 2132017912;

    public static final int default_popup_window_title = 2132017913;

    public static final int delete = 2132017916;

    /**
     * The run here goes 2132017924 to 2132017930, then skips 2132017931, then continues 2132017932
     * to 2132017938. A one-value hole sits in the middle of otherwise consecutive names.
     */
    public static final int desc_audio_tracks = 2132017924;

    public static final int desc_captions = 2132017925;

    public static final int desc_close = 2132017926;

    public static final int desc_enter_full_screen = 2132017927;

    public static final int desc_exit_full_screen = 2132017928;

    public static final int desc_fast_forward = 2132017929;

    public static final int desc_live = 2132017930;

    public static final int desc_pause = 2132017932;

    public static final int desc_picture_in_picture = 2132017933;

    public static final int desc_play = 2132017934;

    public static final int desc_player_options = 2132017935;

    public static final int desc_rewind = 2132017936;

    public static final int desc_video_player = 2132017937;

    public static final int desc_vr_mode = 2132017938;

    /**
     * This value, 2132018119, is 181 above the previous field, 2132017938. It is the first field
     * whose value has the digits 2132018 at the front. Values are int, so they compare
     * numerically, not by their decimal text.
     */
    public static final int disagree = 2132018119;

    public static final int drm_exception_minimum_api_level = 2132018162;

    public static final int dropdown_menu = 2132018163;

    public static final int edit = 2132018168;

    public static final int edit_comment = 2132018169;

    public static final int edit_comment_message = 2132018170;

    public static final int edit_my_news = 2132018171;

    /**
     * The four values from 2132018190 to 2132018197 are not consecutive: 2132018190, 2132018192,
     * 2132018193, 2132018197. The holes at 2132018191 and 2132018194 through 2132018196 belong to
     * no field here.
     */
    public static final int edit_window_close_msg = 2132018190;

    public static final int edited_label = 2132018192;

    public static final int email = 2132018193;

    public static final int email_example = 2132018197;

    public static final int empty_comment_desc = 2132018204;

    public static final int empty_comment_error = 2132018205;

    public static final int empty_comment_title = 2132018206;

    public static final int error_a11y_label = 2132018217;

    public static final int error_icon_content_description = 2132018241;

    public static final int error_loading_comments = 2132018245;

    /**
     * This opens the longest unbroken run so far: 56 consecutive values, from 2132018292 through
     * 2132018347, every one a field in source order. Offsets within this block would work, but
     * they stop at the 2132018352 that follows.
     */
    public static final int exo_controls_cc_disabled_description = 2132018292;

    public static final int exo_controls_cc_enabled_description = 2132018293;

    public static final int exo_controls_custom_playback_speed = 2132018294;

    public static final int exo_controls_fastforward_description = 2132018295;

    public static final int exo_controls_fullscreen_enter_description = 2132018296;

    public static final int exo_controls_fullscreen_exit_description = 2132018297;

    public static final int exo_controls_hide = 2132018298;

    public static final int exo_controls_next_description = 2132018299;

    public static final int exo_controls_overflow_hide_description = 2132018300;

    public static final int exo_controls_overflow_show_description = 2132018301;

    public static final int exo_controls_pause_description = 2132018302;

    public static final int exo_controls_play_description = 2132018303;

    public static final int exo_controls_playback_speed = 2132018304;

    public static final int exo_controls_previous_description = 2132018305;

    public static final int exo_controls_repeat_all_description = 2132018306;

    public static final int exo_controls_repeat_off_description = 2132018307;

    public static final int exo_controls_repeat_one_description = 2132018308;

    public static final int exo_controls_rewind_description = 2132018309;

    public static final int exo_controls_seek_bar_description = 2132018310;

    public static final int exo_controls_settings_description = 2132018311;

    public static final int exo_controls_show = 2132018312;

    public static final int exo_controls_shuffle_off_description = 2132018313;

    public static final int exo_controls_shuffle_on_description = 2132018314;

    public static final int exo_controls_stop_description = 2132018315;

    public static final int exo_controls_time_placeholder = 2132018316;

    public static final int exo_controls_vr_description = 2132018317;

    public static final int exo_download_completed = 2132018318;

    public static final int exo_download_description = 2132018319;

    public static final int exo_download_downloading = 2132018320;

    public static final int exo_download_failed = 2132018321;

    public static final int exo_download_notification_channel_name = 2132018322;

    public static final int exo_download_paused = 2132018323;

    public static final int exo_download_paused_for_network = 2132018324;

    public static final int exo_download_paused_for_wifi = 2132018325;

    public static final int exo_download_removing = 2132018326;

    public static final int exo_item_list = 2132018327;

    public static final int exo_media_action_repeat_all_description = 2132018328;

    public static final int exo_media_action_repeat_off_description = 2132018329;

    public static final int exo_media_action_repeat_one_description = 2132018330;

    public static final int exo_track_bitrate = 2132018331;

    public static final int exo_track_mono = 2132018332;

    public static final int exo_track_resolution = 2132018333;

    public static final int exo_track_role_alternate = 2132018334;

    public static final int exo_track_role_closed_captions = 2132018335;

    public static final int exo_track_role_commentary = 2132018336;

    public static final int exo_track_role_supplementary = 2132018337;

    public static final int exo_track_selection_auto = 2132018338;

    public static final int exo_track_selection_none = 2132018339;

    public static final int exo_track_selection_title_audio = 2132018340;

    public static final int exo_track_selection_title_text = 2132018341;

    public static final int exo_track_selection_title_video = 2132018342;

    public static final int exo_track_stereo = 2132018343;

    public static final int exo_track_surround = 2132018344;

    public static final int exo_track_surround_5_point_1 = 2132018345;

    public static final int exo_track_surround_7_point_1 = 2132018346;

    /**
     * This closes the 56-value run at 2132018347. The next field is 2132018352, leaving 2132018348
     * through 2132018351 unused.
     */
    public static final int exo_track_unknown = 2132018347;

    public static final int exposed_dropdown_menu_content_description = 2132018352;

    public static final int fab_transformation_scrim_behavior = 2132018354;

    public static final int fab_transformation_sheet_behavior = 2132018355;

    public static final int failed_post_comment = 2132018356;

    public static final int fallback_menu_item_copy_link = 2132018358;

    public static final int fallback_menu_item_open_in_browser = 2132018359;

    public static final int fallback_menu_item_share_link = 2132018360;

    public static final int feedback_prompt_maybe_later = 2132018365;

    public static final int feedback_prompt_send = 2132018366;

    public static final int feedback_prompt_subtitle = 2132018367;

    public static final int feedback_prompt_title = 2132018368;

    public static final int flag = 2132018384;

    public static final int flag_as = 2132018385;

    public static final int flag_comment_header = 2132018386;

    public static final int flag_comment_title = 2132018387;

    public static final int following = 2132018391;

    public static final int following_topics_title = 2132018392;

    public static final int go_back = 2132018470;

    public static final int google_ads = 2132018471;

    public static final int greeting_good_afternoon = 2132018480;

    public static final int greeting_good_evening = 2132018481;

    public static final int greeting_good_morning = 2132018482;

    public static final int guideline_url = 2132018483;

    public static final int hide_bottom_view_on_scroll_behavior = 2132018497;

    public static final int icon_content_description = 2132018506;

    public static final int in_progress = 2132018525;

    public static final int indeterminate = 2132018526;

    public static final int initial_reply_text = 2132018531;

    public static final int internet_based_ad_desc = 2132018535;

    public static final int internet_based_ad_privacy_policy = 2132018536;

    public static final int item_view_role_description = 2132018541;

    public static final int liketext = 2132018594;

    public static final int login = 2132018613;

    /**
     * This starts a run of 72 consecutive values, 2132018624 through 2132018695, and it continues
     * across two different name prefixes without a break. This shows that the values are spaced by
     * overall position, not restarted for each prefix.
     */
    public static final int m3_ref_typeface_brand_medium = 2132018624;

    public static final int m3_ref_typeface_brand_regular = 2132018625;

    public static final int m3_ref_typeface_plain_medium = 2132018626;

    public static final int m3_ref_typeface_plain_regular = 2132018627;

    public static final int m3_sys_motion_easing_emphasized = 2132018628;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018629;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018630;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018631;

    public static final int m3_sys_motion_easing_legacy = 2132018632;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018633;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018634;

    public static final int m3_sys_motion_easing_linear = 2132018635;

    public static final int m3_sys_motion_easing_standard = 2132018636;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132018637;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132018638;

    public static final int m3c_bottom_sheet_collapse_description = 2132018639;

    public static final int m3c_bottom_sheet_dismiss_description = 2132018640;

    public static final int m3c_bottom_sheet_drag_handle_description = 2132018641;

    public static final int m3c_bottom_sheet_expand_description = 2132018642;

    public static final int m3c_bottom_sheet_pane_title = 2132018643;

    public static final int m3c_date_input_headline = 2132018644;

    public static final int m3c_date_input_headline_description = 2132018645;

    public static final int m3c_date_input_invalid_for_pattern = 2132018646;

    public static final int m3c_date_input_invalid_not_allowed = 2132018647;

    public static final int m3c_date_input_invalid_year_range = 2132018648;

    public static final int m3c_date_input_label = 2132018649;

    public static final int m3c_date_input_no_input_description = 2132018650;

    public static final int m3c_date_input_title = 2132018651;

    public static final int m3c_date_picker_headline = 2132018652;

    public static final int m3c_date_picker_headline_description = 2132018653;

    public static final int m3c_date_picker_navigate_to_year_description = 2132018654;

    public static final int m3c_date_picker_no_selection_description = 2132018655;

    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018656;

    public static final int m3c_date_picker_scroll_to_later_years = 2132018657;

    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018658;

    public static final int m3c_date_picker_switch_to_day_selection = 2132018659;

    public static final int m3c_date_picker_switch_to_input_mode = 2132018660;

    public static final int m3c_date_picker_switch_to_next_month = 2132018661;

    public static final int m3c_date_picker_switch_to_previous_month = 2132018662;

    public static final int m3c_date_picker_switch_to_year_selection = 2132018663;

    public static final int m3c_date_picker_title = 2132018664;

    public static final int m3c_date_picker_today_description = 2132018665;

    public static final int m3c_date_picker_year_picker_pane_title = 2132018666;

    public static final int m3c_date_range_input_invalid_range_input = 2132018667;

    public static final int m3c_date_range_input_title = 2132018668;

    public static final int m3c_date_range_picker_day_in_range = 2132018669;

    public static final int m3c_date_range_picker_end_headline = 2132018670;

    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018671;

    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018672;

    public static final int m3c_date_range_picker_start_headline = 2132018673;

    public static final int m3c_date_range_picker_title = 2132018674;

    public static final int m3c_dialog = 2132018675;

    public static final int m3c_dropdown_menu_collapsed = 2132018676;

    public static final int m3c_dropdown_menu_expanded = 2132018677;

    public static final int m3c_dropdown_menu_toggle = 2132018678;

    public static final int m3c_search_bar_search = 2132018679;

    public static final int m3c_snackbar_dismiss = 2132018680;

    public static final int m3c_suggestions_available = 2132018681;

    public static final int m3c_time_picker_am = 2132018682;

    public static final int m3c_time_picker_hour = 2132018683;

    public static final int m3c_time_picker_hour_24h_suffix = 2132018684;

    public static final int m3c_time_picker_hour_selection = 2132018685;

    public static final int m3c_time_picker_hour_suffix = 2132018686;

    public static final int m3c_time_picker_hour_text_field = 2132018687;

    public static final int m3c_time_picker_minute = 2132018688;

    public static final int m3c_time_picker_minute_selection = 2132018689;

    public static final int m3c_time_picker_minute_suffix = 2132018690;

    public static final int m3c_time_picker_minute_text_field = 2132018691;

    public static final int m3c_time_picker_period_toggle_description = 2132018692;

    public static final int m3c_time_picker_pm = 2132018693;

    public static final int m3c_tooltip_long_press_label = 2132018694;

    /**
     * This ends the 72-value run at 2132018695. The next field is 2132018724, a step of 29.
     */
    public static final int m3c_tooltip_pane_description = 2132018695;

    /**
     * After the pair 2132018724 and 2132018725, the value 2132018726 is skipped. A run of 11 then
     * follows, from 2132018727 to 2132018737. After that, 2132018738 is skipped, and seven more
     * run from 2132018739 to 2132018745.
     */
    public static final int material_clock_display_divider = 2132018724;

    public static final int material_clock_toggle_content_description = 2132018725;

    public static final int material_hour_selection = 2132018727;

    public static final int material_hour_suffix = 2132018728;

    public static final int material_minute_selection = 2132018729;

    public static final int material_minute_suffix = 2132018730;

    public static final int material_motion_easing_accelerated = 2132018731;

    public static final int material_motion_easing_decelerated = 2132018732;

    public static final int material_motion_easing_emphasized = 2132018733;

    public static final int material_motion_easing_linear = 2132018734;

    public static final int material_motion_easing_standard = 2132018735;

    public static final int material_slider_range_end = 2132018736;

    public static final int material_slider_range_start = 2132018737;

    public static final int material_timepicker_am = 2132018739;

    public static final int material_timepicker_clock_mode_description = 2132018740;

    public static final int material_timepicker_hour = 2132018741;

    public static final int material_timepicker_minute = 2132018742;

    public static final int material_timepicker_pm = 2132018743;

    public static final int material_timepicker_select_time = 2132018744;

    public static final int material_timepicker_text_input_mode_description = 2132018745;

    public static final int mc2_snackbar_pane_title = 2132018748;

    /**
     * Six consecutive values run from 2132018762 to 2132018767. The next field is 2132018770, so
     * two values are skipped.
     */
    public static final int media3_controls_pause_description = 2132018762;

    public static final int media3_controls_play_description = 2132018763;

    public static final int media3_controls_seek_back_description = 2132018764;

    public static final int media3_controls_seek_forward_description = 2132018765;

    public static final int media3_controls_seek_to_next_description = 2132018766;

    public static final int media3_controls_seek_to_previous_description = 2132018767;

    public static final int menu = 2132018770;

    /**
     * A run of 17 consecutive values starts here, 2132018840 through 2132018856. Then come single
     * skips at 2132018857, 2132018859, 2132018866, 2132018871, 2132018880 and 2132018887 inside an
     * otherwise dense stretch. This stretch ends at 2132018901.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018840;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132018841;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018842;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018843;

    public static final int mtrl_checkbox_button_icon_path_name = 2132018844;

    public static final int mtrl_checkbox_button_path_checked = 2132018845;

    public static final int mtrl_checkbox_button_path_group_name = 2132018846;

    public static final int mtrl_checkbox_button_path_name = 2132018847;

    public static final int mtrl_checkbox_button_path_unchecked = 2132018848;

    public static final int mtrl_checkbox_state_description_checked = 2132018849;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132018850;

    public static final int mtrl_checkbox_state_description_unchecked = 2132018851;

    public static final int mtrl_chip_close_icon_content_description = 2132018852;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132018853;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132018854;

    public static final int mtrl_picker_a11y_next_month = 2132018855;

    public static final int mtrl_picker_a11y_prev_month = 2132018856;

    public static final int mtrl_picker_announce_current_selection = 2132018858;

    public static final int mtrl_picker_cancel = 2132018860;

    public static final int mtrl_picker_confirm = 2132018861;

    public static final int mtrl_picker_date_header_selected = 2132018862;

    public static final int mtrl_picker_date_header_title = 2132018863;

    public static final int mtrl_picker_date_header_unselected = 2132018864;

    public static final int mtrl_picker_day_of_week_column_header = 2132018865;

    public static final int mtrl_picker_invalid_format = 2132018867;

    public static final int mtrl_picker_invalid_format_example = 2132018868;

    public static final int mtrl_picker_invalid_format_use = 2132018869;

    public static final int mtrl_picker_invalid_range = 2132018870;

    public static final int mtrl_picker_navigate_to_year_description = 2132018872;

    public static final int mtrl_picker_out_of_range = 2132018873;

    public static final int mtrl_picker_range_header_only_end_selected = 2132018874;

    public static final int mtrl_picker_range_header_only_start_selected = 2132018875;

    public static final int mtrl_picker_range_header_selected = 2132018876;

    public static final int mtrl_picker_range_header_title = 2132018877;

    public static final int mtrl_picker_range_header_unselected = 2132018878;

    public static final int mtrl_picker_save = 2132018879;

    public static final int mtrl_picker_text_input_date_hint = 2132018881;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018882;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018883;

    public static final int mtrl_picker_text_input_day_abbr = 2132018884;

    public static final int mtrl_picker_text_input_month_abbr = 2132018885;

    public static final int mtrl_picker_text_input_year_abbr = 2132018886;

    /**
     * This begins the final dense run of that stretch: 14 consecutive values from 2132018888
     * through 2132018901. It covers the remainder of fields with this prefix.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018888;

    public static final int mtrl_picker_toggle_to_day_selection = 2132018889;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018890;

    public static final int mtrl_picker_toggle_to_year_selection = 2132018891;

    public static final int mtrl_switch_thumb_group_name = 2132018892;

    public static final int mtrl_switch_thumb_path_checked = 2132018893;

    public static final int mtrl_switch_thumb_path_morphing = 2132018894;

    public static final int mtrl_switch_thumb_path_name = 2132018895;

    public static final int mtrl_switch_thumb_path_pressed = 2132018896;

    public static final int mtrl_switch_thumb_path_unchecked = 2132018897;

    public static final int mtrl_switch_track_decoration_path = 2132018898;

    public static final int mtrl_switch_track_path = 2132018899;

    public static final int mtrl_timepicker_cancel = 2132018900;

    public static final int mtrl_timepicker_confirm = 2132018901;

    /**
     * This group is 2132018935 to 2132018937, followed by single fields at 2132018941, 2132018946
     * and 2132018952. Steps grow from 4 to 6 here, again with no fixed spacing.
     */
    public static final int native_body = 2132018935;

    public static final int native_headline = 2132018936;

    public static final int native_media_view = 2132018937;

    public static final int navigation_menu = 2132018941;

    public static final int next = 2132018946;

    public static final int no_comments = 2132018952;

    public static final int not_selected = 2132018964;

    public static final int notes = 2132018966;

    public static final int notification_desc_text = 2132018967;

    public static final int notifications_permission_confirm = 2132018971;

    public static final int notifications_permission_decline = 2132018972;

    public static final int notifications_permission_title = 2132018973;

    /**
     * This opens a run of 36 consecutive values, 2132019003 through 2132019038. It is the first
     * field whose value has the digits 2132019 at the front, and the run extends past its own
     * prefix into the next few names.
     */
    public static final int odrm_download_cancelling = 2132019003;

    public static final int odrm_download_complete = 2132019004;

    public static final int odrm_download_deleting = 2132019005;

    public static final int odrm_download_failed = 2132019006;

    public static final int odrm_download_not_queued = 2132019007;

    public static final int odrm_download_paused = 2132019008;

    public static final int odrm_download_pending = 2132019009;

    public static final int odrm_download_queuing = 2132019010;

    public static final int odrm_download_running = 2132019011;

    public static final int odrm_download_waiting_retry = 2132019012;

    public static final int odrm_error_cannot_resume = 2132019013;

    public static final int odrm_error_device_not_found = 2132019014;

    public static final int odrm_error_file_already_exists = 2132019015;

    public static final int odrm_error_file_error = 2132019016;

    public static final int odrm_error_http_data_error = 2132019017;

    public static final int odrm_error_insufficient_space = 2132019018;

    public static final int odrm_error_none = 2132019019;

    public static final int odrm_error_too_many_redirects = 2132019020;

    public static final int odrm_error_unhandled_http_code = 2132019021;

    public static final int odrm_error_unknown = 2132019022;

    public static final int odrm_paused_unknown = 2132019023;

    public static final int odrm_paused_waiting_for_network = 2132019024;

    public static final int odrm_paused_waiting_for_wifi = 2132019025;

    public static final int odrm_paused_waiting_to_retry = 2132019026;

    public static final int off_topic = 2132019027;

    public static final int offensive = 2132019028;

    public static final int offline_dialog_image_description = 2132019029;

    public static final int offline_dialog_text = 2132019030;

    public static final int offline_notification_title = 2132019031;

    public static final int offline_notification_title_with_advertiser = 2132019032;

    public static final int offline_opt_in_confirm = 2132019033;

    public static final int offline_opt_in_decline = 2132019034;

    public static final int offline_opt_in_message = 2132019035;

    public static final int offline_opt_in_title = 2132019036;

    public static final int offline_playback_notification_channel_id = 2132019037;

    public static final int offline_playback_notification_channel_name = 2132019038;

    /**
     * This value, 2132019088, is 50 above 2132019038. It is followed by four consecutive values,
     * 2132019120 through 2132019123 plus 2132019124, and then by sparse singles.
     */
    public static final int own_comment_like_msg = 2132019088;

    public static final int password_toggle_content_description = 2132019120;

    public static final int path_password_eye = 2132019121;

    public static final int path_password_eye_mask_strike_through = 2132019122;

    public static final int path_password_eye_mask_visible = 2132019123;

    public static final int path_password_strike_through = 2132019124;

    public static final int pending = 2132019129;

    public static final int personalised_ad_bottom_sheet_heading = 2132019139;

    public static final int please = 2132019154;

    public static final int post_comment = 2132019198;

    /**
     * There are two pairs here: 2132019350 and 2132019351, then, after a gap of 3, the three
     * values 2132019355 through 2132019357.
     */
    public static final int range_end = 2132019350;

    public static final int range_start = 2132019351;

    public static final int rating_prompt_no = 2132019355;

    public static final int rating_prompt_subtitle = 2132019356;

    public static final int rating_prompt_yes = 2132019357;

    public static final int reason_for_reporting = 2132019401;

    public static final int recently_viewed_title = 2132019411;

    /**
     * Twelve consecutive values start here, 2132019452 through 2132019463. The field after the run
     * skips 2132019464 and 2132019465 and lands on 2132019466.
     */
    public static final int replyText = 2132019452;

    public static final int replyto = 2132019453;

    public static final int report_comment = 2132019454;

    public static final int report_disagree = 2132019455;

    public static final int report_issue = 2132019456;

    public static final int report_offensive = 2132019457;

    public static final int report_other = 2132019458;

    public static final int report_spam = 2132019459;

    public static final int report_username = 2132019460;

    public static final int report_username_disagree = 2132019461;

    public static final int report_username_impersonating = 2132019462;

    public static final int report_username_offensive = 2132019463;

    public static final int retry = 2132019466;

    public static final int right_arrow = 2132019473;

    public static final int s1 = 2132019509;

    public static final int s2 = 2132019510;

    public static final int s3 = 2132019511;

    public static final int s4 = 2132019512;

    public static final int s5 = 2132019513;

    public static final int s6 = 2132019514;

    public static final int s7 = 2132019515;

    /**
     * The values from here to the end become sparse: 2132019528, then 2132019531 and 2132019553,
     * with steps of 3 and 22.
     */
    public static final int save_your_story = 2132019528;

    public static final int saved_items = 2132019531;

    public static final int scroll = 2132019553;

    public static final int search_menu_title = 2132019567;

    public static final int section_more_keyword = 2132019594;

    public static final int selected = 2132019602;

    public static final int setting = 2132019610;

    public static final int snackbar_pane_title = 2132019649;

    public static final int something_went_wrong = 2132019650;

    public static final int sorry_we_could_not_update_this_screen_try_again = 2132019651;

    public static final int space = 2132019659;

    public static final int spam = 2132019660;

    public static final int sponsored_icon = 2132019665;

    /**
     * Five consecutive values run here, 2132019694 through 2132019698. They follow 2132019665,
     * with a step of 29 between.
     */
    public static final int start_typing_here = 2132019694;

    public static final int state_empty = 2132019695;

    public static final int state_off = 2132019696;

    public static final int state_on = 2132019697;

    public static final int status_bar_notification_info_overflow = 2132019698;

    public static final int submit = 2132019711;

    public static final int swipe = 2132019730;

    public static final int switch_role = 2132019731;

    public static final int tab = 2132019735;

    public static final int tap_to_try_again = 2132019736;

    public static final int template_percent = 2132019747;

    /**
     * This starts a five-value run, 2132019755 through 2132019759. The next field skips 2132019760
     * and 2132019761 and resumes at 2132019762, then 2132019763.
     */
    public static final int text_banned_body = 2132019755;

    public static final int text_banned_heading = 2132019756;

    public static final int text_cancel = 2132019757;

    public static final int text_comment_guidelines = 2132019758;

    public static final int text_comment_term_condition = 2132019759;

    public static final int text_continue = 2132019762;

    public static final int text_done = 2132019763;

    /**
     * The values run from 2132019765 onward with single holes at 2132019767, 2132019769 and
     * 2132019777. Because of them, the fields here cannot be treated as one contiguous block.
     */
    public static final int text_help_us_understand = 2132019765;

    public static final int text_hide_replies = 2132019766;

    public static final int text_pending_approval = 2132019768;

    public static final int text_post = 2132019770;

    public static final int text_reply = 2132019771;

    public static final int text_replying_to = 2132019772;

    public static final int text_report = 2132019773;

    public static final int text_report_comment = 2132019774;

    public static final int text_report_issue = 2132019775;

    public static final int text_report_username = 2132019776;

    public static final int text_show_replies = 2132019778;

    public static final int text_signup = 2132019779;

    public static final int text_size_dummy_text = 2132019780;

    public static final int text_size_top_section = 2132019781;

    public static final int text_suspend_body = 2132019782;

    public static final int text_suspend_footer = 2132019783;

    public static final int text_suspend_heading = 2132019784;

    public static final int time_placeholder = 2132019791;

    public static final int time_separator = 2132019792;

    /**
     * This value, 2132020038, is 246 above the previous field, 2132019792. It is the largest step
     * in the class, and the first value with the digits 2132020 at the front.
     */
    public static final int tooltip_description = 2132020038;

    public static final int tooltip_label = 2132020039;

    public static final int trending_icon = 2132020042;

    public static final int try_again_later = 2132020045;

    public static final int type_reply_here = 2132020059;

    public static final int unable_to_load_stories = 2132020060;

    public static final int unable_to_load_web_content = 2132020061;

    public static final int view_all = 2132020131;

    public static final int watermark_label_prefix = 2132020140;

    public static final int write_comment_placeholder = 2132020192;

    /**
     * This is the highest value in the class, 2132020198, which is 3034 above the first field's
     * 2132017164. The headroom to Integer.MAX_VALUE, 2147483647, is 15463449. Adding an offset
     * larger than that to this value in int arithmetic would wrap around to a negative number.
     */
    public static final int you_label = 2132020198;
}
