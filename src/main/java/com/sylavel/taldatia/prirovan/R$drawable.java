/*
 * Holds a fixed table that maps drawable names to int values, with no methods and no instance
 * state; callers read the public static fields directly. Most fields get a constant expression
 * where they are declared, so they are compile-time constants that the Java compiler inlines into
 * every class reading them, and a changed value reaches those classes only when they are
 * recompiled. Seven fields are blank finals assigned in the static block at the end, so their
 * values are read at run time and reading one triggers initialization of this class. Every value
 * is distinct and values rise in declaration order, from 2131230788 to 2131233283, with gaps
 * between some neighbours.
 */
package com.sylavel.taldatia.prirovan;

/**
 * Declared final so it cannot be subclassed; with no constructor declared, Java supplies an
 * implicit public no-argument constructor, but an instance holds no state, and all use goes
 * through the static fields.
 */
public final class R$drawable {

    /**
     * The abc_ entries from here through abc_vector_test form one run without gaps, 2131230788 to
     * 2131230866, which is 79 values for 79 fields, so no unused number lies inside that range.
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
     * The sequence jumps here from 2131230866 to 2131230983, 117 apart; no field in this class
     * holds any value in between.
     */
    public static final int avd_hide_password = 2131230983;

    public static final int avd_show_password = 2131230984;

    public static final int baseline_arrow_back_24 = 2131231004;

    /**
     * The eight btn_ fields take the contiguous values 2131231057 to 2131231064 in declaration
     * order.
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
     * The five design_ fields take the contiguous values 2131231250 to 2131231254.
     */
    public static final int design_fab_background = 2131231250;

    public static final int design_ic_visibility = 2131231251;

    public static final int design_ic_visibility_off = 2131231252;

    public static final int design_password_eye = 2131231253;

    public static final int design_snackbar_background = 2131231254;

    public static final int dt_tv_intro_logo = 2131231275;

    /**
     * In the ic_action_ group each _filled name is followed by its _outline partner, whose value
     * is exactly one higher, for example 2131231885 and 2131231886; the media group below does not
     * keep that offset, so no fixed offset turns a filled value into its outline value across the
     * whole table.
     */
    public static final int ic_action_add_circle_filled = 2131231885;

    public static final int ic_action_add_circle_outline = 2131231886;

    public static final int ic_action_add_filled = 2131231887;

    public static final int ic_action_add_outline = 2131231888;

    public static final int ic_action_add_reaction_filled = 2131231889;

    public static final int ic_action_add_reaction_outline = 2131231890;

    public static final int ic_action_arrow_back_filled = 2131231891;

    public static final int ic_action_arrow_back_outline = 2131231892;

    public static final int ic_action_arrow_down_filled = 2131231893;

    public static final int ic_action_arrow_down_outline = 2131231894;

    public static final int ic_action_arrow_forward_filled = 2131231895;

    public static final int ic_action_arrow_forward_outline = 2131231896;

    public static final int ic_action_arrow_up_filled = 2131231897;

    public static final int ic_action_arrow_up_outline = 2131231898;

    public static final int ic_action_emoji_filled = 2131231899;

    public static final int ic_action_emoji_outline = 2131231900;

    public static final int ic_action_expand_less_filled = 2131231901;

    public static final int ic_action_expand_less_outline = 2131231902;

    public static final int ic_action_expand_more_filled = 2131231903;

    public static final int ic_action_expand_more_outline = 2131231904;

    public static final int ic_action_interaction_share_filled = 2131231905;

    public static final int ic_action_interaction_share_outline = 2131231906;

    public static final int ic_action_more_filled = 2131231907;

    public static final int ic_action_more_outline = 2131231908;

    public static final int ic_action_refresh_filled = 2131231909;

    public static final int ic_action_refresh_outline = 2131231910;

    public static final int ic_action_remove_circle_filled = 2131231911;

    public static final int ic_action_remove_circle_outline = 2131231912;

    public static final int ic_action_remove_filled = 2131231913;

    public static final int ic_action_remove_outline = 2131231914;

    public static final int ic_action_save_filled = 2131231915;

    public static final int ic_action_save_outline = 2131231916;

    /**
     * The value 2131231917 is skipped between ic_action_save_outline (2131231916) and this field
     * (2131231918), so the filled values of the ic_action_ pairs are odd before this point
     * (2131231885 … 2131231915) and even from here on (2131231918 … 2131231928).
     */
    public static final int ic_action_search_filled = 2131231918;

    public static final int ic_action_search_outline = 2131231919;

    public static final int ic_action_selected_circle_filled = 2131231920;

    public static final int ic_action_selected_circle_outline = 2131231921;

    public static final int ic_action_selected_filled = 2131231922;

    public static final int ic_action_selected_outline = 2131231923;

    public static final int ic_action_share_filled = 2131231924;

    public static final int ic_action_share_outline = 2131231925;

    public static final int ic_action_thumbs_down_filled = 2131231926;

    public static final int ic_action_thumbs_down_outline = 2131231927;

    public static final int ic_action_thumbs_up_filled = 2131231928;

    public static final int ic_action_thumbs_up_outline = 2131231929;

    public static final int ic_arrow_back_black_24 = 2131232002;

    public static final int ic_arrow_down = 2131232005;

    public static final int ic_call_answer = 2131232039;

    public static final int ic_call_answer_low = 2131232040;

    public static final int ic_call_answer_video = 2131232041;

    public static final int ic_call_answer_video_low = 2131232042;

    public static final int ic_call_decline = 2131232043;

    public static final int ic_call_decline_low = 2131232044;

    public static final int ic_check_green = 2131232061;

    public static final int ic_clear_black_24 = 2131232080;

    public static final int ic_clock_black_24dp = 2131232081;

    /**
     * This field and the next have no initializer, so they are blank finals: the static block
     * assigns 2131232094 and 2131232095, which fits them between ic_clock_black_24dp (2131232081)
     * and ic_content_ai_filled (2131232106); the compiler rejects the class if a blank final is
     * left unassigned or assigned twice.
     */
    public static final int ic_collapse_black;

    /**
     * As a blank final rather than a constant, this field cannot be used as a switch case label or
     * as an int annotation element value, both of which need a constant expression.
     */
    public static final int ic_collapse_white;

    public static final int ic_content_ai_filled = 2131232106;

    public static final int ic_content_ai_outline = 2131232107;

    public static final int ic_content_all_news_filled = 2131232108;

    public static final int ic_content_all_news_outline = 2131232109;

    public static final int ic_content_book_filled = 2131232110;

    public static final int ic_content_book_outline = 2131232111;

    public static final int ic_content_bullet_filled = 2131232112;

    public static final int ic_content_bullet_outline = 2131232113;

    public static final int ic_content_clock_filled = 2131232114;

    public static final int ic_content_clock_outline = 2131232115;

    public static final int ic_content_comments_filled = 2131232116;

    public static final int ic_content_comments_outline = 2131232117;

    public static final int ic_content_for_you_filled = 2131232118;

    public static final int ic_content_for_you_outline = 2131232119;

    public static final int ic_content_gallery_filled = 2131232120;

    public static final int ic_content_gallery_outline = 2131232121;

    /**
     * The value 2131232122 is skipped between ic_content_gallery_outline (2131232121) and this
     * field (2131232123).
     */
    public static final int ic_content_quote_filled = 2131232123;

    public static final int ic_content_quote_outline = 2131232124;

    public static final int ic_content_quote_reverse_filled = 2131232125;

    public static final int ic_content_quote_reverse_outline = 2131232126;

    public static final int ic_content_radio_filled = 2131232127;

    public static final int ic_content_radio_outline = 2131232128;

    public static final int ic_content_stack_filled = 2131232129;

    public static final int ic_content_stack_outline = 2131232130;

    public static final int ic_content_today_filled = 2131232131;

    public static final int ic_content_today_outline = 2131232132;

    public static final int ic_emoji_angry_filled = 2131232160;

    public static final int ic_emoji_angry_outlined = 2131232161;

    public static final int ic_emoji_clap_filled = 2131232162;

    public static final int ic_emoji_clap_outlined = 2131232163;

    public static final int ic_emoji_cry_filled = 2131232164;

    public static final int ic_emoji_cry_outlined = 2131232165;

    public static final int ic_emoji_fire_filled = 2131232166;

    public static final int ic_emoji_fire_outlined = 2131232167;

    public static final int ic_emoji_heart_filled = 2131232168;

    public static final int ic_emoji_heart_outlined = 2131232169;

    public static final int ic_emoji_laughing_crying_filled = 2131232170;

    public static final int ic_emoji_laughing_crying_outlined = 2131232171;

    public static final int ic_emoji_shock_filled = 2131232172;

    public static final int ic_emoji_shock_outlined = 2131232173;

    public static final int ic_emoji_thumbs_up_filled = 2131232174;

    public static final int ic_emoji_thumbs_up_outlined = 2131232175;

    /**
     * Assigned 2131232186 in the static block, with ic_expand_white at 2131232189, three apart;
     * both sit between ic_emoji_thumbs_up_outlined (2131232175) and ic_flag_left (2131232208).
     */
    public static final int ic_expand_black;

    public static final int ic_expand_white;

    public static final int ic_flag_left = 2131232208;

    public static final int ic_flag_right = 2131232209;

    public static final int ic_keyboard_black_24dp = 2131232283;

    public static final int ic_m3_chip_check = 2131232304;

    public static final int ic_m3_chip_checked_circle = 2131232305;

    public static final int ic_m3_chip_close = 2131232306;

    public static final int ic_media_back_medium_filled = 2131232308;

    public static final int ic_media_back_medium_outline = 2131232309;

    public static final int ic_media_cast_filled = 2131232310;

    public static final int ic_media_cast_outline = 2131232311;

    public static final int ic_media_forward_medium_filled = 2131232312;

    public static final int ic_media_forward_medium_outline = 2131232313;

    public static final int ic_media_listen_filled = 2131232314;

    public static final int ic_media_listen_outline = 2131232315;

    public static final int ic_media_mic_filled = 2131232316;

    public static final int ic_media_mic_outline = 2131232317;

    public static final int ic_media_next_filled = 2131232318;

    public static final int ic_media_next_outline = 2131232319;

    /**
     * Unlike the ic_action_ pairs, the pause, play and stop pairs differ by two: 2131232321 and
     * 2131232323 here, 2131232326 and 2131232328 for play, and 2131232351 and 2131232353 for stop,
     * with values such as 2131232322 and 2131232327 held by no field in this class.
     */
    public static final int ic_media_pause_filled = 2131232321;

    public static final int ic_media_pause_outline = 2131232323;

    public static final int ic_media_play_filled = 2131232326;

    public static final int ic_media_play_outline = 2131232328;

    public static final int ic_media_previous_filled = 2131232330;

    public static final int ic_media_previous_outline = 2131232331;

    public static final int ic_media_queue_filled = 2131232332;

    public static final int ic_media_queue_outline = 2131232333;

    public static final int ic_media_sound_off_filled = 2131232334;

    public static final int ic_media_sound_off_outline = 2131232335;

    public static final int ic_media_sound_on_filled = 2131232336;

    public static final int ic_media_sound_on_outline = 2131232337;

    /**
     * The speed fields run contiguously from 2131232338 to 2131232349, each _outline one above its
     * _filled partner, so the offset of one holds again from here.
     */
    public static final int ic_media_speed_x05_filled = 2131232338;

    public static final int ic_media_speed_x05_outline = 2131232339;

    public static final int ic_media_speed_x075_filled = 2131232340;

    public static final int ic_media_speed_x075_outline = 2131232341;

    public static final int ic_media_speed_x125_filled = 2131232342;

    public static final int ic_media_speed_x125_outline = 2131232343;

    public static final int ic_media_speed_x175_filled = 2131232344;

    public static final int ic_media_speed_x175_outline = 2131232345;

    public static final int ic_media_speed_x1_filled = 2131232346;

    public static final int ic_media_speed_x1_outline = 2131232347;

    public static final int ic_media_speed_x2_filled = 2131232348;

    public static final int ic_media_speed_x2_outline = 2131232349;

    /**
     * The stop pair keeps the step of two (2131232351, 2131232353), while the voice_selection pair
     * that follows returns to one (2131232354, 2131232355).
     */
    public static final int ic_media_stop_filled = 2131232351;

    public static final int ic_media_stop_outline = 2131232353;

    public static final int ic_media_voice_selection_filled = 2131232354;

    public static final int ic_media_voice_selection_outline = 2131232355;

    public static final int ic_mtrl_checked_circle = 2131232500;

    public static final int ic_mtrl_chip_checked_black = 2131232501;

    public static final int ic_mtrl_chip_checked_circle = 2131232502;

    public static final int ic_mtrl_chip_close_circle = 2131232503;

    public static final int ic_navigation_back_filled = 2131232510;

    public static final int ic_navigation_back_outline = 2131232511;

    public static final int ic_navigation_close_filled = 2131232512;

    public static final int ic_navigation_close_outline = 2131232513;

    public static final int ic_navigation_forward_filled = 2131232514;

    public static final int ic_navigation_forward_outline = 2131232515;

    public static final int ic_outline_close = 2131232524;

    /**
     * A blank final set to 2131232541 in the static block, between ic_outline_close (2131232524)
     * and ic_play_icon (2131232548); because it is not a compile-time constant, classes that read
     * it pick up its value from this class at run time instead of holding an inlined copy.
     */
    public static final int ic_placeholder;

    public static final int ic_play_icon = 2131232548;

    public static final int ic_point_dark = 2131232560;

    public static final int ic_point_white = 2131232561;

    public static final int ic_save = 2131232599;

    public static final int ic_search_black_24 = 2131232607;

    public static final int ic_status_breaking_filled = 2131232661;

    public static final int ic_status_breaking_outline = 2131232662;

    public static final int ic_status_error_filled = 2131232663;

    public static final int ic_status_error_outline = 2131232664;

    public static final int ic_status_info_filled = 2131232665;

    public static final int ic_status_info_outline = 2131232666;

    public static final int ic_status_offline_filled = 2131232667;

    public static final int ic_status_offline_outline = 2131232668;

    public static final int ic_status_success_filled = 2131232669;

    public static final int ic_status_success_outline = 2131232670;

    public static final int ic_status_warning_filled = 2131232671;

    public static final int ic_status_warning_outline = 2131232672;

    public static final int ic_summary = 2131232676;

    public static final int ic_system_filter_filled = 2131232681;

    public static final int ic_system_filter_outline = 2131232682;

    public static final int ic_system_notification_filled = 2131232683;

    public static final int ic_system_notification_outline = 2131232684;

    public static final int ic_system_settings_filled = 2131232685;

    public static final int ic_system_settings_outline = 2131232686;

    public static final int ic_system_user_filled = 2131232687;

    public static final int ic_system_user_outline = 2131232688;

    public static final int ic_twitter_new = 2131232718;

    public static final int ic_user = 2131232723;

    /**
     * A blank final set to 2131232739 in the static block, which places it between ic_user
     * (2131232723) and image_placeholder (2131232801) in the ascending order.
     */
    public static final int ic_viewmore_right;

    public static final int image_placeholder = 2131232801;

    public static final int logo_masthead_main = 2131232838;

    public static final int m3_avd_hide_password = 2131232844;

    public static final int m3_avd_show_password = 2131232845;

    public static final int m3_password_eye = 2131232847;

    public static final int m3_popupmenu_background_overlay = 2131232848;

    public static final int m3_radiobutton_ripple = 2131232849;

    public static final int m3_selection_control_ripple = 2131232850;

    public static final int m3_tabs_background = 2131232851;

    public static final int m3_tabs_line_indicator = 2131232852;

    public static final int m3_tabs_rounded_line_indicator = 2131232853;

    public static final int m3_tabs_transparent_background = 2131232854;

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
     * The mtrl_ fields from here through mtrl_tabs_default_indicator take the contiguous values
     * 2131232956 to 2131232992, 37 values for 37 fields.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232956;

    public static final int mtrl_checkbox_button = 2131232957;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131232958;

    public static final int mtrl_checkbox_button_icon = 2131232959;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232960;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232961;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232962;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232963;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232964;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232965;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131232966;

    public static final int mtrl_dialog_background = 2131232967;

    public static final int mtrl_dropdown_arrow = 2131232968;

    public static final int mtrl_ic_arrow_drop_down = 2131232969;

    public static final int mtrl_ic_arrow_drop_up = 2131232970;

    public static final int mtrl_ic_cancel = 2131232971;

    public static final int mtrl_ic_check_mark = 2131232972;

    public static final int mtrl_ic_checkbox_checked = 2131232973;

    public static final int mtrl_ic_checkbox_unchecked = 2131232974;

    public static final int mtrl_ic_error = 2131232975;

    public static final int mtrl_ic_indeterminate = 2131232976;

    public static final int mtrl_navigation_bar_item_background = 2131232977;

    public static final int mtrl_popupmenu_background = 2131232978;

    public static final int mtrl_popupmenu_background_overlay = 2131232979;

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

    public static final int navigation_empty_icon = 2131232998;

    /**
     * The notification_ and notify_ fields take the contiguous values 2131233001 to 2131233013, 13
     * values for 13 fields.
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
     * The three puzzles_ fields step by two (2131233113, 2131233115, 2131233117), so 2131233114
     * and 2131233116 are held by no field here.
     */
    public static final int puzzles_cryptic = 2131233113;

    public static final int puzzles_quick = 2131233115;

    public static final int puzzles_sudoku = 2131233117;

    public static final int shark_quiz = 2131233231;

    /**
     * A blank final set to 2131233232 in the static block, one above shark_quiz (2131233231), so
     * the declaration order still matches the value order.
     */
    public static final int sharp_feedback;

    public static final int swipe_animation = 2131233250;

    public static final int test_level_drawable = 2131233259;

    public static final int tooltip_frame_dark = 2131233282;

    /**
     * 2131233283 is the highest drawable value, well below Integer.MAX_VALUE (2147483647), and
     * 62978 below the lowest font value (2131296261), so the drawable and font values cannot
     * collide.
     */
    public static final int tooltip_frame_light = 2131233283;

    static {
        // Runs once during initialization of this class, before any outside code can read one of
        // these seven fields; none of the assignments reads another field, so their order here
        // does not matter. Reading an inlined constant such as ic_save from another class does not
        // trigger this block.
        ic_placeholder = 2131232541;
        sharp_feedback = 2131233232;
        ic_viewmore_right = 2131232739;
        ic_expand_black = 2131232186;
        ic_expand_white = 2131232189;
        ic_collapse_black = 2131232094;
        ic_collapse_white = 2131232095;
    }
}
