/*
 * Maps names to fixed int ids: the class holds nothing but public static final int fields and one
 * static initializer, with no methods and no logic. Most fields take an int literal in their own
 * declaration, which makes each a constant variable whose number the Java compiler copies into
 * every class that names it. The other 47 are blank finals that get their numbers from the static
 * block at the end, so readers fetch those from the field at run time, and the first such read
 * runs that block. Only the literal fields can serve as case labels in a switch over an id.
 */
package com.sylavel.videos;

/**
 * Declared final, so no subclass can add or hide ids. It declares no constructor, so Java supplies
 * a public no-argument one; an instance would carry no state, since every member is static.
 */
public final class R$drawable {
  /**
   * Lowest number in the class. Every field here holds a value from 2131230788 up to 2131233356,
   * so none is zero or negative, and a test such as id > 0 is true for each of them. The top value
   * sits 2147483647 - 2131233356 = 16250291 below the int limit, and an int literal above
   * 2147483647 does not compile.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230788;

  /**
   * One above the field before it. The whole run from abc_ab_share_pack_mtrl_alpha to
   * abc_vector_test steps by exactly one per field: 79 fields cover 2131230788 to 2131230866,
   * since 2131230866 - 2131230788 = 78 steps. Declaration order matches numeric order inside this
   * run, but not everywhere in the class.
   */
  public static final int abc_action_bar_item_background_material = 2131230789;

  public static final int abc_btn_borderless_material = 2131230790;

  public static final int abc_btn_check_material = 2131230791;

  public static final int abc_btn_check_material_anim = 2131230792;

  /**
   * The _000 and _015 suffixes belong to the names only. This field is 2131230793 and the _015 one
   * below is 2131230794, adjacent ids with no arithmetic tie to those digits, so a frame is
   * reached by naming its field, not by building an id from the suffix.
   */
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

  /**
   * The abc_ic_ fields run from 2131230809 to 2131230821 in declaration order, each a separate
   * number, so two icons with near names, such as the search and go-search ones, never share an
   * id.
   */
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

  /**
   * Ends the 79-field run at 2131230866. The next field is 2131230870, so no field in this class
   * holds 2131230867, 2131230868 or 2131230869, and code that walks a numeric range and looks each
   * number up here will meet values with no name.
   */
  public static final int abc_vector_test = 2131230866;

  /**
   * Three consecutive ids, 2131230870 to 2131230872, that differ only in the colour words of their
   * names; nothing but adjacency ties them, and no field here groups or indexes them.
   */
  public static final int admob_close_button_black_circle_white_cross = 2131230870;

  public static final int admob_close_button_white_circle_black_cross = 2131230871;

  public static final int admob_close_button_white_cross = 2131230872;

  /**
   * First of the 47 blank finals. Its declaration has no value, so Java demands exactly one
   * assignment before the static initializer ends, and it gets 2131230982 there. That number still
   * fits the local order, between 2131230872 above and 2131230983 below, yet a switch case label
   * cannot use this field.
   */
  public static final int austrial_best_recipe;

  /**
   * Back to an inline literal, so this is a constant variable and a class compiled against it
   * keeps 2131230983 in its own code. If this number changes, those classes keep the old one until
   * they are recompiled as well; readers of the blank finals pick up a change without that, since
   * they read this class each time.
   */
  public static final int avd_hide_password = 2131230983;

  public static final int avd_show_password = 2131230984;

  /**
   * Jumps from 2131230984 above to 2131230994, skipping nine numbers, and background_temp then
   * jumps again to 2131230998. Ids here are sparse, so the gap between two neighbours says nothing
   * about what lies between them.
   */
  public static final int background_gradient = 2131230994;

  public static final int background_temp = 2131230998;

  public static final int baseline_keyboard_arrow_left_24 = 2131231005;

  public static final int baseline_keyboard_arrow_right_24 = 2131231006;

  public static final int baseline_search_24 = 2131231007;

  public static final int baseline_settings_24 = 2131231008;

  public static final int bg_button = 2131231015;

  public static final int bg_comments_button = 2131231017;

  /**
   * Blank final, assigned 2131231041 in the static block. A read from another class goes to this
   * field at run time; if the class is not yet initialized, that first read runs the whole static
   * block before returning, whereas reading one of the inline fields does not start
   * initialization.
   */
  public static final int body_soul;

  public static final int bottom_sheet_cross_icon = 2131231048;

  public static final int bottomsheet_rounded_bg = 2131231049;

  public static final int brand_generic_right_icon = 2131231050;

  public static final int bs_drag_handle = 2131231052;

  /**
   * Begins eight consecutive ids, 2131231057 to 2131231064, for checkbox and radio states and
   * their transitions. The checked and unchecked forms are separate fields, so moving between
   * states means choosing another field, not deriving one id from the other.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231057;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231058;

  public static final int btn_checkbox_unchecked_mtrl = 2131231059;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231060;

  public static final int btn_radio_off_mtrl = 2131231061;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231062;

  public static final int btn_radio_on_mtrl = 2131231063;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231064;

  public static final int button_white_outline = 2131231084;

  /**
   * Blank final holding 2131231089. Case labels must be constant expressions, so a switch over an
   * id cannot list this field; putting it among the inline fields in such a switch is a compile
   * error, and a comparison with it has to use if and ==.
   */
  public static final int cairn_post;

  public static final int caption_background = 2131231092;

  /**
   * Starts a 56-field run that climbs by one per field from 2131231093 to 2131231148 (2131231148 -
   * 2131231093 = 55 steps). Its first four names add a prefix to four abc_scrubber_ names near the
   * top but hold other numbers, so the two sets of four are never interchangeable.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131231093;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131231094;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131231095;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131231096;

  public static final int cast_album_art_placeholder = 2131231097;

  public static final int cast_album_art_placeholder_large = 2131231098;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131231099;

  public static final int cast_expanded_controller_bg_gradient_light = 2131231100;

  public static final int cast_expanded_controller_live_indicator_drawable = 2131231101;

  public static final int cast_expanded_controller_seekbar_thumb = 2131231102;

  public static final int cast_expanded_controller_seekbar_track = 2131231103;

  public static final int cast_ic_expanded_controller_closed_caption = 2131231104;

  public static final int cast_ic_expanded_controller_forward30 = 2131231105;

  public static final int cast_ic_expanded_controller_mute = 2131231106;

  public static final int cast_ic_expanded_controller_pause = 2131231107;

  public static final int cast_ic_expanded_controller_play = 2131231108;

  public static final int cast_ic_expanded_controller_rewind30 = 2131231109;

  public static final int cast_ic_expanded_controller_skip_next = 2131231110;

  public static final int cast_ic_expanded_controller_skip_previous = 2131231111;

  public static final int cast_ic_expanded_controller_stop = 2131231112;

  public static final int cast_ic_mini_controller_closed_caption = 2131231113;

  public static final int cast_ic_mini_controller_forward30 = 2131231114;

  public static final int cast_ic_mini_controller_mute = 2131231115;

  public static final int cast_ic_mini_controller_pause = 2131231116;

  public static final int cast_ic_mini_controller_pause_large = 2131231117;

  public static final int cast_ic_mini_controller_play = 2131231118;

  public static final int cast_ic_mini_controller_play_large = 2131231119;

  public static final int cast_ic_mini_controller_rewind30 = 2131231120;

  public static final int cast_ic_mini_controller_skip_next = 2131231121;

  public static final int cast_ic_mini_controller_skip_prev = 2131231122;

  public static final int cast_ic_mini_controller_stop = 2131231123;

  public static final int cast_ic_mini_controller_stop_large = 2131231124;

  /**
   * The three notification ids suffixed 0, 1 and 2 hold 2131231125, 2131231126 and 2131231127, so
   * for these three alone id = 2131231125 + suffix; the named notification ids that follow
   * continue the run from 2131231128.
   */
  public static final int cast_ic_notification_0 = 2131231125;

  public static final int cast_ic_notification_1 = 2131231126;

  public static final int cast_ic_notification_2 = 2131231127;

  public static final int cast_ic_notification_connecting = 2131231128;

  public static final int cast_ic_notification_disconnect = 2131231129;

  public static final int cast_ic_notification_forward = 2131231130;

  public static final int cast_ic_notification_forward10 = 2131231131;

  public static final int cast_ic_notification_forward30 = 2131231132;

  public static final int cast_ic_notification_on = 2131231133;

  public static final int cast_ic_notification_pause = 2131231134;

  public static final int cast_ic_notification_play = 2131231135;

  public static final int cast_ic_notification_rewind = 2131231136;

  public static final int cast_ic_notification_rewind10 = 2131231137;

  public static final int cast_ic_notification_rewind30 = 2131231138;

  public static final int cast_ic_notification_skip_next = 2131231139;

  public static final int cast_ic_notification_skip_prev = 2131231140;

  public static final int cast_ic_notification_small_icon = 2131231141;

  public static final int cast_ic_notification_stop_live_stream = 2131231142;

  public static final int cast_ic_stop_circle_filled_grey600 = 2131231143;

  public static final int cast_ic_stop_circle_filled_white = 2131231144;

  public static final int cast_mini_controller_gradient_light = 2131231145;

  public static final int cast_mini_controller_progress_drawable = 2131231146;

  public static final int cast_skip_ad_label_border = 2131231147;

  public static final int cast_tooltip_background = 2131231148;

  /**
   * Holds 2131231150, two above the end of the run before it at 2131231148, leaving 2131231149
   * without a field here.
   */
  public static final int check_rounded_filled = 2131231150;

  /**
   * Blank final 2131231159. Like each blank final it reads as 0 until the static block stores its
   * value; no code in this class reads it before then, so that 0 never surfaces from within the
   * class.
   */
  public static final int code_sports;

  /**
   * Opens 19 consecutive ids, 2131231175 to 2131231193, running through the sign-in button
   * variants after this first field. Each listed variant of icon or text, dark or light, and state
   * is its own field rather than a base id plus an offset.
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
   * 2131231230 lies 37 above the previous field's 2131231193, another gap with no field behind it.
   */
  public static final int cta_related_link_bg = 2131231230;

  /**
   * Five consecutive scrubber ids, 2131231237 to 2131231241; default_video_still after them is
   * 2131231244, leaving 2131231242 and 2131231243 unnamed here.
   */
  public static final int default_scrubber_primary = 2131231237;

  public static final int default_scrubber_progress_horizontal = 2131231238;

  public static final int default_scrubber_secondary = 2131231239;

  public static final int default_scrubber_thumb = 2131231240;

  public static final int default_scrubber_track = 2131231241;

  public static final int default_video_still = 2131231244;

  /**
   * Blank final 2131231247. The JVM runs the static block once, under its class-initialization
   * lock, so another thread that reads this field while that block is running waits and then sees
   * 2131231247 rather than the default 0.
   */
  public static final int delicious;

  public static final int design_fab_background = 2131231250;

  public static final int design_ic_visibility = 2131231251;

  public static final int design_ic_visibility_off = 2131231252;

  public static final int design_password_eye = 2131231253;

  public static final int design_snackbar_background = 2131231254;

  public static final int dialog_rounded_bg = 2131231255;

  public static final int ds_ic_save_filled = 2131231272;

  /**
   * Blank final 2131231277. The icon ic_kicker_dttv further down is a separate inline field
   * holding 2131232285, so the shared word in the names does not make them one id.
   */
  public static final int dttv;

  public static final int duration_background = 2131231279;

  public static final int empty_state_dark = 2131231288;

  public static final int empty_state_mobile = 2131231289;

  public static final int emptybg = 2131231290;

  public static final int error_message_icon = 2131231291;

  /**
   * Blank final 2131231292, directly below the long run that starts at 2131231293 on the next
   * field; numerically it continues that sequence, but unlike those fields it is read at run time.
   */
  public static final int escape;

  /**
   * Starts 96 fields from 2131231293 to 2131231388, one step apart (2131231388 - 2131231293 = 95).
   * Sets that share a suffix, such as the play fields of the _controls_, _icon_, _legacy_controls_
   * and _styled_controls_ sets, hold separate numbers.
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

  /**
   * Holds 2131231331, while the play fields of the other sets are 2131231298, 2131231346 and
   * 2131231376; four play ids, none equal, so switching between control sets means switching
   * fields.
   */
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

  /**
   * The _legacy_controls_ set repeats the fourteen suffixes of the _controls_ set in the same
   * order, starting 48 higher, at 2131231341 against 2131231293, so matching fields differ by 48
   * throughout: vr is 2131231354 here and 2131231306 there.
   */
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

  /**
   * The _styled_controls_ set adds audiotrack, check, overflow, settings, speed and subtitle names
   * the _controls_ set lacks, so its offset from that set varies: play is 2131231376 against
   * 2131231298, a gap of 78, while fastforward is 2131231369 against 2131231293, a gap of 76.
   */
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
   * 2131231855 is 467 above the previous field's 2131231388, the widest gap up to this point: 466
   * numbers between them have no field in this class.
   */
  public static final int food_image = 2131231855;

  /**
   * Blank final 2131231856, one above the inline field before it. Blank or inline is chosen per
   * field, not per range of values, so neighbours in value can differ in whether a switch case can
   * use them.
   */
  public static final int fox_sports;

  public static final int geelong_advertiser;

  public static final int gold_cost_bulletin;

  public static final int googleg_disabled_color_18 = 2131231863;

  public static final int googleg_standard_color_18 = 2131231864;

  public static final int gq;

  /**
   * Four blank gradient fields, 2131231867 to 2131231870, sit just before the inline
   * gradient_transparent_to_black at 2131231871. The five numbers are consecutive, yet only the
   * last can appear as a case label or be folded into a constant expression by the compiler.
   */
  public static final int gradient_black_to_transparent;

  public static final int gradient_controller_bg;

  public static final int gradient_controller_bg_pause_desc;

  public static final int gradient_player_bg;

  public static final int gradient_transparent_to_black = 2131231871;

  /**
   * Blank final 2131231879; the next field, 2131232006, opens the ic_ section 127 numbers higher.
   */
  public static final int herald_sun;

  public static final int ic_arrow_down_24dp = 2131232006;

  public static final int ic_arrow_right = 2131232009;

  public static final int ic_audiotrack_dark = 2131232020;

  public static final int ic_audiotrack_light = 2131232021;

  /**
   * Blank final 2131232023, between ic_audiotrack_light at 2131232021 and ic_be_on_it at
   * 2131232025. Its number is fixed only by the static block, so changing it there changes what
   * every reader sees without recompiling those readers.
   */
  public static final int ic_back_white;

  public static final int ic_be_on_it = 2131232025;

  public static final int ic_block = 2131232027;

  public static final int ic_bookmark_empty = 2131232030;

  public static final int ic_bookmark_full = 2131232031;

  /**
   * Each _low variant is one above its base name: answer 2131232039 and 2131232040, answer_video
   * 2131232041 and 2131232042, decline 2131232043 and 2131232044. The pairing holds for these six
   * fields only.
   */
  public static final int ic_call_answer = 2131232039;

  public static final int ic_call_answer_low = 2131232040;

  public static final int ic_call_answer_video = 2131232041;

  public static final int ic_call_answer_video_low = 2131232042;

  public static final int ic_call_decline = 2131232043;

  public static final int ic_call_decline_low = 2131232044;

  public static final int ic_cancel = 2131232047;

  public static final int ic_cast = 2131232053;

  public static final int ic_cast_settings = 2131232054;

  public static final int ic_cc_settings = 2131232055;

  /**
   * Checkbox icons are not grouped by value: ic_checkbox_active is 2131232062 and
   * ic_checked_checkbox 2131232064, but ic_unchecked_checkbox sits at 2131232719, so their order
   * in numbers says nothing about their state.
   */
  public static final int ic_checkbox_active = 2131232062;

  public static final int ic_checkbox_static = 2131232063;

  public static final int ic_checked_checkbox = 2131232064;

  public static final int ic_checkroundedfilled = 2131232065;

  public static final int ic_chevron_down = 2131232067;

  public static final int ic_chevron_left = 2131232069;

  public static final int ic_chevron_right = 2131232073;

  public static final int ic_clock_black_24dp = 2131232081;

  public static final int ic_close = 2131232082;

  public static final int ic_close_24 = 2131232083;

  public static final int ic_comment = 2131232097;

  public static final int ic_comment_outlined = 2131232098;

  public static final int ic_comments_feedback = 2131232101;

  public static final int ic_dialog_close_dark = 2131232142;

  public static final int ic_dialog_close_light = 2131232143;

  public static final int ic_down_arrow = 2131232149;

  public static final int ic_edit_icon = 2131232159;

  public static final int ic_enter_right = 2131232177;

  public static final int ic_error = 2131232178;

  public static final int ic_error_info = 2131232181;

  public static final int ic_exit_full_screen = 2131232184;

  public static final int ic_filled_circle = 2131232203;

  public static final int ic_film = 2131232204;

  public static final int ic_filter_list = 2131232206;

  public static final int ic_fullscreen_button = 2131232230;

  public static final int ic_gift = 2131232234;

  /**
   * Sixteen collapse frames, _00 to _15, occupy 2131232237 to 2131232252 with no gap, so each
   * equals 2131232237 plus its suffix: _05 is 2131232237 + 5 = 2131232242, as declared below.
   */
  public static final int ic_group_collapse_00 = 2131232237;

  public static final int ic_group_collapse_01 = 2131232238;

  public static final int ic_group_collapse_02 = 2131232239;

  public static final int ic_group_collapse_03 = 2131232240;

  public static final int ic_group_collapse_04 = 2131232241;

  public static final int ic_group_collapse_05 = 2131232242;

  public static final int ic_group_collapse_06 = 2131232243;

  public static final int ic_group_collapse_07 = 2131232244;

  public static final int ic_group_collapse_08 = 2131232245;

  public static final int ic_group_collapse_09 = 2131232246;

  public static final int ic_group_collapse_10 = 2131232247;

  public static final int ic_group_collapse_11 = 2131232248;

  public static final int ic_group_collapse_12 = 2131232249;

  public static final int ic_group_collapse_13 = 2131232250;

  public static final int ic_group_collapse_14 = 2131232251;

  public static final int ic_group_collapse_15 = 2131232252;

  /**
   * Expand frames continue straight on from collapse_15 at 2131232252: _00 is 2131232253 and _15
   * is 2131232268, so here id = 2131232253 + suffix, e.g. _10 = 2131232263.
   */
  public static final int ic_group_expand_00 = 2131232253;

  public static final int ic_group_expand_01 = 2131232254;

  public static final int ic_group_expand_02 = 2131232255;

  public static final int ic_group_expand_03 = 2131232256;

  public static final int ic_group_expand_04 = 2131232257;

  public static final int ic_group_expand_05 = 2131232258;

  public static final int ic_group_expand_06 = 2131232259;

  public static final int ic_group_expand_07 = 2131232260;

  public static final int ic_group_expand_08 = 2131232261;

  public static final int ic_group_expand_09 = 2131232262;

  public static final int ic_group_expand_10 = 2131232263;

  public static final int ic_group_expand_11 = 2131232264;

  public static final int ic_group_expand_12 = 2131232265;

  public static final int ic_group_expand_13 = 2131232266;

  public static final int ic_group_expand_14 = 2131232267;

  public static final int ic_group_expand_15 = 2131232268;

  public static final int ic_heart = 2131232271;

  public static final int ic_keyboard_black_24dp = 2131232283;

  public static final int ic_kicker_comments = 2131232284;

  public static final int ic_kicker_dttv = 2131232285;

  public static final int ic_kicker_gallery = 2131232286;

  public static final int ic_kicker_interactive = 2131232287;

  public static final int ic_kicker_podcast = 2131232288;

  public static final int ic_kicker_video = 2131232289;

  public static final int ic_launcher_background = 2131232290;

  public static final int ic_like_icon = 2131232294;

  public static final int ic_live_mobile = 2131232298;

  public static final int ic_m3_chip_check = 2131232304;

  public static final int ic_m3_chip_checked_circle = 2131232305;

  public static final int ic_m3_chip_close = 2131232306;

  /**
   * Dark and light media icons are two apart, not one: pause is 2131232320 and 2131232322, play
   * 2131232325 and 2131232327, stop 2131232350 and 2131232352. The numbers between them have no
   * field here.
   */
  public static final int ic_media_pause_dark = 2131232320;

  public static final int ic_media_pause_light = 2131232322;

  public static final int ic_media_play_dark = 2131232325;

  public static final int ic_media_play_light = 2131232327;

  public static final int ic_media_stop_dark = 2131232350;

  public static final int ic_media_stop_light = 2131232352;

  public static final int ic_more_settings = 2131232365;

  /**
   * Opens 31 dark/light pairs for suffixes _00 to _30. Dark and light alternate one apart, so
   * _NN_dark = 2131232371 + 2 × NN and _NN_light is one more: _15_dark is 2131232371 + 30 =
   * 2131232401 and _15_light 2131232402, as declared below; the set ends at _30_light, 2131232432.
   */
  public static final int ic_mr_button_connected_00_dark = 2131232371;

  public static final int ic_mr_button_connected_00_light = 2131232372;

  public static final int ic_mr_button_connected_01_dark = 2131232373;

  public static final int ic_mr_button_connected_01_light = 2131232374;

  public static final int ic_mr_button_connected_02_dark = 2131232375;

  public static final int ic_mr_button_connected_02_light = 2131232376;

  public static final int ic_mr_button_connected_03_dark = 2131232377;

  public static final int ic_mr_button_connected_03_light = 2131232378;

  public static final int ic_mr_button_connected_04_dark = 2131232379;

  public static final int ic_mr_button_connected_04_light = 2131232380;

  public static final int ic_mr_button_connected_05_dark = 2131232381;

  public static final int ic_mr_button_connected_05_light = 2131232382;

  public static final int ic_mr_button_connected_06_dark = 2131232383;

  public static final int ic_mr_button_connected_06_light = 2131232384;

  public static final int ic_mr_button_connected_07_dark = 2131232385;

  public static final int ic_mr_button_connected_07_light = 2131232386;

  public static final int ic_mr_button_connected_08_dark = 2131232387;

  public static final int ic_mr_button_connected_08_light = 2131232388;

  public static final int ic_mr_button_connected_09_dark = 2131232389;

  public static final int ic_mr_button_connected_09_light = 2131232390;

  public static final int ic_mr_button_connected_10_dark = 2131232391;

  public static final int ic_mr_button_connected_10_light = 2131232392;

  public static final int ic_mr_button_connected_11_dark = 2131232393;

  public static final int ic_mr_button_connected_11_light = 2131232394;

  public static final int ic_mr_button_connected_12_dark = 2131232395;

  public static final int ic_mr_button_connected_12_light = 2131232396;

  public static final int ic_mr_button_connected_13_dark = 2131232397;

  public static final int ic_mr_button_connected_13_light = 2131232398;

  public static final int ic_mr_button_connected_14_dark = 2131232399;

  public static final int ic_mr_button_connected_14_light = 2131232400;

  public static final int ic_mr_button_connected_15_dark = 2131232401;

  public static final int ic_mr_button_connected_15_light = 2131232402;

  public static final int ic_mr_button_connected_16_dark = 2131232403;

  public static final int ic_mr_button_connected_16_light = 2131232404;

  public static final int ic_mr_button_connected_17_dark = 2131232405;

  public static final int ic_mr_button_connected_17_light = 2131232406;

  public static final int ic_mr_button_connected_18_dark = 2131232407;

  public static final int ic_mr_button_connected_18_light = 2131232408;

  public static final int ic_mr_button_connected_19_dark = 2131232409;

  public static final int ic_mr_button_connected_19_light = 2131232410;

  public static final int ic_mr_button_connected_20_dark = 2131232411;

  public static final int ic_mr_button_connected_20_light = 2131232412;

  public static final int ic_mr_button_connected_21_dark = 2131232413;

  public static final int ic_mr_button_connected_21_light = 2131232414;

  public static final int ic_mr_button_connected_22_dark = 2131232415;

  public static final int ic_mr_button_connected_22_light = 2131232416;

  public static final int ic_mr_button_connected_23_dark = 2131232417;

  public static final int ic_mr_button_connected_23_light = 2131232418;

  public static final int ic_mr_button_connected_24_dark = 2131232419;

  public static final int ic_mr_button_connected_24_light = 2131232420;

  public static final int ic_mr_button_connected_25_dark = 2131232421;

  public static final int ic_mr_button_connected_25_light = 2131232422;

  public static final int ic_mr_button_connected_26_dark = 2131232423;

  public static final int ic_mr_button_connected_26_light = 2131232424;

  public static final int ic_mr_button_connected_27_dark = 2131232425;

  public static final int ic_mr_button_connected_27_light = 2131232426;

  public static final int ic_mr_button_connected_28_dark = 2131232427;

  public static final int ic_mr_button_connected_28_light = 2131232428;

  public static final int ic_mr_button_connected_29_dark = 2131232429;

  public static final int ic_mr_button_connected_29_light = 2131232430;

  public static final int ic_mr_button_connected_30_dark = 2131232431;

  public static final int ic_mr_button_connected_30_light = 2131232432;

  /**
   * The connecting frames repeat that layout straight after the connected set: _NN_dark =
   * 2131232433 + 2 × NN, so _30_dark is 2131232433 + 60 = 2131232493 and _30_light 2131232494.
   * Together the two sets fill 124 consecutive numbers, 2131232371 to 2131232494.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131232433;

  public static final int ic_mr_button_connecting_00_light = 2131232434;

  public static final int ic_mr_button_connecting_01_dark = 2131232435;

  public static final int ic_mr_button_connecting_01_light = 2131232436;

  public static final int ic_mr_button_connecting_02_dark = 2131232437;

  public static final int ic_mr_button_connecting_02_light = 2131232438;

  public static final int ic_mr_button_connecting_03_dark = 2131232439;

  public static final int ic_mr_button_connecting_03_light = 2131232440;

  public static final int ic_mr_button_connecting_04_dark = 2131232441;

  public static final int ic_mr_button_connecting_04_light = 2131232442;

  public static final int ic_mr_button_connecting_05_dark = 2131232443;

  public static final int ic_mr_button_connecting_05_light = 2131232444;

  public static final int ic_mr_button_connecting_06_dark = 2131232445;

  public static final int ic_mr_button_connecting_06_light = 2131232446;

  public static final int ic_mr_button_connecting_07_dark = 2131232447;

  public static final int ic_mr_button_connecting_07_light = 2131232448;

  public static final int ic_mr_button_connecting_08_dark = 2131232449;

  public static final int ic_mr_button_connecting_08_light = 2131232450;

  public static final int ic_mr_button_connecting_09_dark = 2131232451;

  public static final int ic_mr_button_connecting_09_light = 2131232452;

  public static final int ic_mr_button_connecting_10_dark = 2131232453;

  public static final int ic_mr_button_connecting_10_light = 2131232454;

  public static final int ic_mr_button_connecting_11_dark = 2131232455;

  public static final int ic_mr_button_connecting_11_light = 2131232456;

  public static final int ic_mr_button_connecting_12_dark = 2131232457;

  public static final int ic_mr_button_connecting_12_light = 2131232458;

  public static final int ic_mr_button_connecting_13_dark = 2131232459;

  public static final int ic_mr_button_connecting_13_light = 2131232460;

  public static final int ic_mr_button_connecting_14_dark = 2131232461;

  public static final int ic_mr_button_connecting_14_light = 2131232462;

  public static final int ic_mr_button_connecting_15_dark = 2131232463;

  public static final int ic_mr_button_connecting_15_light = 2131232464;

  public static final int ic_mr_button_connecting_16_dark = 2131232465;

  public static final int ic_mr_button_connecting_16_light = 2131232466;

  public static final int ic_mr_button_connecting_17_dark = 2131232467;

  public static final int ic_mr_button_connecting_17_light = 2131232468;

  public static final int ic_mr_button_connecting_18_dark = 2131232469;

  public static final int ic_mr_button_connecting_18_light = 2131232470;

  public static final int ic_mr_button_connecting_19_dark = 2131232471;

  public static final int ic_mr_button_connecting_19_light = 2131232472;

  public static final int ic_mr_button_connecting_20_dark = 2131232473;

  public static final int ic_mr_button_connecting_20_light = 2131232474;

  public static final int ic_mr_button_connecting_21_dark = 2131232475;

  public static final int ic_mr_button_connecting_21_light = 2131232476;

  public static final int ic_mr_button_connecting_22_dark = 2131232477;

  public static final int ic_mr_button_connecting_22_light = 2131232478;

  public static final int ic_mr_button_connecting_23_dark = 2131232479;

  public static final int ic_mr_button_connecting_23_light = 2131232480;

  public static final int ic_mr_button_connecting_24_dark = 2131232481;

  public static final int ic_mr_button_connecting_24_light = 2131232482;

  public static final int ic_mr_button_connecting_25_dark = 2131232483;

  public static final int ic_mr_button_connecting_25_light = 2131232484;

  public static final int ic_mr_button_connecting_26_dark = 2131232485;

  public static final int ic_mr_button_connecting_26_light = 2131232486;

  public static final int ic_mr_button_connecting_27_dark = 2131232487;

  public static final int ic_mr_button_connecting_27_light = 2131232488;

  public static final int ic_mr_button_connecting_28_dark = 2131232489;

  public static final int ic_mr_button_connecting_28_light = 2131232490;

  public static final int ic_mr_button_connecting_29_dark = 2131232491;

  public static final int ic_mr_button_connecting_29_light = 2131232492;

  public static final int ic_mr_button_connecting_30_dark = 2131232493;

  public static final int ic_mr_button_connecting_30_light = 2131232494;

  /**
   * Disabled and disconnected pairs continue at 2131232495 to 2131232498, directly after
   * _30_light; their names carry no index, so no formula from the frame sets reaches them.
   */
  public static final int ic_mr_button_disabled_dark = 2131232495;

  public static final int ic_mr_button_disabled_light = 2131232496;

  public static final int ic_mr_button_disconnected_dark = 2131232497;

  public static final int ic_mr_button_disconnected_light = 2131232498;

  public static final int ic_mr_button_grey = 2131232499;

  public static final int ic_mtrl_checked_circle = 2131232500;

  public static final int ic_mtrl_chip_checked_black = 2131232501;

  public static final int ic_mtrl_chip_checked_circle = 2131232502;

  public static final int ic_mtrl_chip_close_circle = 2131232503;

  /**
   * 2131232504 closes an unbroken stretch that began with the first connected frame at 2131232371:
   * 134 fields, one per number. ic_news_au_logo_sample then jumps to 2131232516.
   */
  public static final int ic_mute_settings = 2131232504;

  public static final int ic_news_au_logo_sample = 2131232516;

  public static final int ic_news_logo = 2131232517;

  /**
   * pause
   */
  public static final int ic_pause_24dp;

  /**
   * Inline 2131232540, between the blank ic_pause_24dp above at 2131232532 and the blank
   * ic_play_arrow_24dp below at 2131232544. icon_pip further down holds 2131232787, a different id
   * despite the similar name.
   */
  public static final int ic_pip_button = 2131232540;

  public static final int ic_placeholder_temp = 2131232542;

  /**
   * play
   */
  public static final int ic_play_arrow_24dp;

  public static final int ic_play_icon = 2131232548;

  /**
   * Blank final 2131232551, while ic_play_icon above (2131232548) and ic_play_white_icon below
   * (2131232553) are inline, so in a switch over these play ids only those two can be case labels.
   */
  public static final int ic_play_small;

  public static final int ic_play_white_icon = 2131232553;

  public static final int ic_reply_comment = 2131232584;

  public static final int ic_report = 2131232585;

  public static final int ic_report_rounded_filled = 2131232586;

  public static final int ic_retry = 2131232588;

  /**
   * ic_save_unfill and ic_save_unfilled differ by one letter and by one in value, 2131232601 and
   * 2131232602; they are separate ids, and picking the wrong one still compiles.
   */
  public static final int ic_save_fill = 2131232600;

  public static final int ic_save_unfill = 2131232601;

  public static final int ic_save_unfilled = 2131232602;

  public static final int ic_send = 2131232613;

  public static final int ic_settings = 2131232615;

  public static final int ic_settings_button = 2131232617;

  public static final int ic_share_arrow = 2131232620;

  public static final int ic_share_icon = 2131232622;

  public static final int ic_sponsored = 2131232642;

  /**
   * ic_star is 2131232646 but ic_star_full is 2131232648, so 2131232647 has no field here; the six
   * full and half variants after it are consecutive up to 2131232653.
   */
  public static final int ic_star = 2131232646;

  public static final int ic_star_full = 2131232648;

  public static final int ic_star_full_blank = 2131232649;

  public static final int ic_star_full_sharp_filled = 2131232650;

  public static final int ic_star_full_sharp_unfilled = 2131232651;

  public static final int ic_star_half = 2131232652;

  public static final int ic_star_half_sharp_filled = 2131232653;

  public static final int ic_suspend = 2131232680;

  public static final int ic_three_dots = 2131232708;

  public static final int ic_thumbs_up = 2131232710;

  public static final int ic_time = 2131232711;

  public static final int ic_trending_up = 2131232717;

  public static final int ic_unchecked_checkbox = 2131232719;

  public static final int ic_up_arrow = 2131232722;

  public static final int ic_user = 2131232723;

  public static final int ic_video_comments = 2131232727;

  /**
   * like, liked
   */
  public static final int ic_video_like_selected;

  /**
   * Blank final 2131232729, one above the blank ic_video_like_selected and one below the inline
   * ic_video_likes_filled at 2131232730. The doc comment above ic_video_like_selected attaches to
   * that field only.
   */
  public static final int ic_video_likes;

  public static final int ic_video_likes_filled = 2131232730;

  public static final int ic_vol_mute = 2131232741;

  public static final int ic_vol_type_speaker_dark = 2131232742;

  public static final int ic_vol_type_speaker_group_dark = 2131232743;

  public static final int ic_vol_type_speaker_group_light = 2131232744;

  public static final int ic_vol_type_speaker_light = 2131232745;

  public static final int ic_vol_type_tv_dark = 2131232746;

  public static final int ic_vol_type_tv_light = 2131232747;

  /**
   * ic_vol_mute is 2131232741 and this field 2131232748, both inline; the near-named
   * ic_volume_mute (2131232749) and ic_volume_unmute (2131232751) below are blank finals with
   * other numbers, so a mute check matches only against the pair that was actually stored.
   */
  public static final int ic_vol_unmute = 2131232748;

  /**
   * volumes
   */
  public static final int ic_volume_mute;

  /**
   * Inline 2131232750, between the two blank volume fields at 2131232749 and 2131232751; its value
   * lies inside their range, but it is neither of them.
   */
  public static final int ic_volume_slider = 2131232750;

  public static final int ic_volume_unmute;

  public static final int icon_comments_v2 = 2131232774;

  /**
   * play, pause
   */
  public static final int icon_pause;

  /**
   * Inline 2131232787, between the blank icon_pause at 2131232786 and the blank icon_play at
   * 2131232789; 2131232788 has no field here.
   */
  public static final int icon_pip = 2131232787;

  public static final int icon_play;

  public static final int icon_quote = 2131232792;

  public static final int icon_see_more = 2131232794;

  public static final int icon_trailing = 2131232797;

  /**
   * Blank final 2131232799; it and the two blank fields after it, at 2131232815 and 2131232816,
   * are assigned in the static block in the same order as declared.
   */
  public static final int image_load_error;

  public static final int kids_news;

  public static final int kidspot;

  public static final int logo_abbrev_circle = 2131232835;

  public static final int long_button = 2131232842;

  public static final int long_button_text_color = 2131232843;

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
   * Eight consecutive ids, 2131232914 to 2131232921, followed by 2131232922 on the next field;
   * they are distinct from the play, pause and notification ids of other prefixes earlier in the
   * class.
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

  /**
   * Blank final 2131232926; the mr_ run below starts at 2131232928, leaving 2131232927 unnamed.
   */
  public static final int mercury;

  /**
   * Opens a 28-field run, 2131232928 to 2131232955. Its mr_group_collapse and mr_group_expand are
   * single ids, 2131232946 and 2131232947, apart from the sixteen-frame ic_group_ sets above.
   */
  public static final int mr_button_connected_dark = 2131232928;

  public static final int mr_button_connected_light = 2131232929;

  public static final int mr_button_connecting_dark = 2131232930;

  public static final int mr_button_connecting_light = 2131232931;

  public static final int mr_button_dark = 2131232932;

  public static final int mr_button_dark_static = 2131232933;

  public static final int mr_button_light = 2131232934;

  public static final int mr_button_light_static = 2131232935;

  public static final int mr_cast_checkbox = 2131232936;

  public static final int mr_cast_group_seekbar_track = 2131232937;

  public static final int mr_cast_mute_button = 2131232938;

  public static final int mr_cast_route_seekbar_track = 2131232939;

  public static final int mr_cast_stop = 2131232940;

  public static final int mr_cast_thumb = 2131232941;

  public static final int mr_dialog_close_dark = 2131232942;

  public static final int mr_dialog_close_light = 2131232943;

  public static final int mr_dialog_material_background_dark = 2131232944;

  public static final int mr_dialog_material_background_light = 2131232945;

  public static final int mr_group_collapse = 2131232946;

  public static final int mr_group_expand = 2131232947;

  public static final int mr_media_pause_dark = 2131232948;

  public static final int mr_media_pause_light = 2131232949;

  public static final int mr_media_play_dark = 2131232950;

  public static final int mr_media_play_light = 2131232951;

  public static final int mr_media_stop_dark = 2131232952;

  public static final int mr_media_stop_light = 2131232953;

  public static final int mr_vol_type_audiotrack_dark = 2131232954;

  public static final int mr_vol_type_audiotrack_light = 2131232955;

  /**
   * Thirty-seven fields climb by one from 2131232956 to 2131232992 (2131232992 - 2131232956 = 36).
   * Some switch-thumb names list the same two states in both orders, such as checked_pressed at
   * 2131232982 and pressed_checked at 2131232985, and each order is its own id.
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

  /**
   * navigation_empty_icon at 2131232998 and nca_placeholder at 2131232999 are followed by a blank
   * final at 2131233000 and then the notification run from 2131233001; the numbers are unbroken,
   * though one of them is read at run time.
   */
  public static final int navigation_empty_icon = 2131232998;

  public static final int nca_placeholder = 2131232999;

  public static final int news_com_au;

  /**
   * Thirteen notification ids, 2131233001 to 2131233013, in declaration order; the next field
   * after them is a blank final at 2131233014.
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

  public static final int nt_news;

  public static final int offline_dialog_background = 2131233016;

  public static final int offline_dialog_default_icon_42dp = 2131233017;

  public static final int placeholder = 2131233040;

  public static final int play_button = 2131233041;

  public static final int play_sharp_filled = 2131233042;

  /**
   * Nine player ids, 2131233047 to 2131233055, one apart, with the checked and unchecked radio
   * button forms at the two highest numbers.
   */
  public static final int player_live_indicator = 2131233047;

  public static final int player_on_focused_selector = 2131233048;

  public static final int player_on_focused_shape = 2131233049;

  public static final int player_on_focused_text_selector = 2131233050;

  public static final int player_option_item_bg = 2131233051;

  public static final int player_option_item_button = 2131233052;

  public static final int player_option_item_text = 2131233053;

  public static final int player_option_radiobutton_checked = 2131233054;

  public static final int player_option_radiobutton_unchecked = 2131233055;

  public static final int preference_list_divider_material = 2131233068;

  public static final int previewseekbar_morph = 2131233071;

  /**
   * Blank final 2131233112, six below the quantum_ic_ run that starts at 2131233118.
   */
  public static final int punters;

  /**
   * Starts 41 consecutive ids, 2131233118 to 2131233158. The colour and size in each name, such as
   * _white_24 or _grey600_36, pick among separate fields; no id here is computed from them.
   */
  public static final int quantum_ic_art_track_grey600_48 = 2131233118;

  public static final int quantum_ic_bigtop_updates_white_24 = 2131233119;

  public static final int quantum_ic_cast_connected_white_24 = 2131233120;

  public static final int quantum_ic_cast_white_36 = 2131233121;

  public static final int quantum_ic_clear_white_24 = 2131233122;

  public static final int quantum_ic_closed_caption_grey600_36 = 2131233123;

  public static final int quantum_ic_closed_caption_white_36 = 2131233124;

  /**
   * rewind, replay, forward
   */
  public static final int quantum_ic_forward_10_white_24 = 2131233125;

  /**
   * The doc comment above quantum_ic_forward_10_white_24 covers only that field. Forward 30 comes
   * in three sizes, 2131233126 to 2131233128, and replay 30 mirrors them at 2131233142 to
   * 2131233144, sixteen higher, just as replay 10 (2131233141) is sixteen above forward 10
   * (2131233125).
   */
  public static final int quantum_ic_forward_30_grey600_36 = 2131233126;

  public static final int quantum_ic_forward_30_white_24 = 2131233127;

  public static final int quantum_ic_forward_30_white_36 = 2131233128;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131233129;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131233130;

  public static final int quantum_ic_pause_circle_filled_white_36 = 2131233131;

  public static final int quantum_ic_pause_grey600_36 = 2131233132;

  public static final int quantum_ic_pause_grey600_48 = 2131233133;

  public static final int quantum_ic_pause_white_24 = 2131233134;

  public static final int quantum_ic_play_arrow_grey600_36 = 2131233135;

  public static final int quantum_ic_play_arrow_grey600_48 = 2131233136;

  public static final int quantum_ic_play_arrow_white_24 = 2131233137;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 2131233138;

  public static final int quantum_ic_play_circle_filled_white_36 = 2131233139;

  public static final int quantum_ic_refresh_white_24 = 2131233140;

  public static final int quantum_ic_replay_10_white_24 = 2131233141;

  public static final int quantum_ic_replay_30_grey600_36 = 2131233142;

  public static final int quantum_ic_replay_30_white_24 = 2131233143;

  public static final int quantum_ic_replay_30_white_36 = 2131233144;

  public static final int quantum_ic_replay_white_24 = 2131233145;

  public static final int quantum_ic_skip_next_grey600_36 = 2131233146;

  public static final int quantum_ic_skip_next_white_24 = 2131233147;

  public static final int quantum_ic_skip_next_white_36 = 2131233148;

  public static final int quantum_ic_skip_previous_grey600_36 = 2131233149;

  public static final int quantum_ic_skip_previous_white_24 = 2131233150;

  public static final int quantum_ic_skip_previous_white_36 = 2131233151;

  public static final int quantum_ic_stop_grey600_36 = 2131233152;

  public static final int quantum_ic_stop_grey600_48 = 2131233153;

  public static final int quantum_ic_stop_white_24 = 2131233154;

  public static final int quantum_ic_volume_off_grey600_36 = 2131233155;

  public static final int quantum_ic_volume_off_white_36 = 2131233156;

  public static final int quantum_ic_volume_up_grey600_36 = 2131233157;

  public static final int quantum_ic_volume_up_white_36 = 2131233158;

  /**
   * Blank final 2131233163, assigned in the static block between the stores for 2131233112 and
   * 2131233202.
   */
  public static final int racenet;

  public static final int ripple_effect = 2131233176;

  public static final int rounded_shape_comments = 2131233188;

  public static final int rounded_white_bg = 2131233189;

  /**
   * Blank finals 2131233202 and 2131233203 sit just below the inline scrubber at 2131233204.
   */
  public static final int scrub_dot;

  public static final int scrub_round;

  public static final int scrubber = 2131233204;

  public static final int shape_setting_content_bg = 2131233229;

  public static final int share_rounded_filled = 2131233230;

  /**
   * Holds 2131233233; the next field, sharp_volume_off, is 2131233234 and carries a doc comment of
   * its own.
   */
  public static final int sharp_share = 2131233233;

  /**
   * volume/ mute
   */
  public static final int sharp_volume_off = 2131233234;

  /**
   * Inline 2131233239, while the logo field right below is a blank final at 2131233240: adjacent
   * numbers, but only this one can be a switch case label.
   */
  public static final int sky_news = 2131233239;

  public static final int sky_news_logo;

  public static final int spinner = 2131233242;

  public static final int spinner_indeterminate = 2131233243;

  /**
   * Three consecutive ids, 2131233245 to 2131233247, for the default, focused and selector
   * backgrounds of one button.
   */
  public static final int ssai_skip_button_background_default = 2131233245;

  public static final int ssai_skip_button_background_focused = 2131233246;

  public static final int ssai_skip_button_background_selector = 2131233247;

  public static final int taste;

  public static final int test_level_drawable = 2131233259;

  /**
   * Five blank finals here, 2131233266 to 2131233270, are consecutive; thumbs_up_filled at
   * 2131233277 follows after six unnamed numbers.
   */
  public static final int the_advertiser;

  public static final int the_australian;

  public static final int the_chronicle;

  public static final int the_courier_mail;

  public static final int the_daily_telegraph_image;

  public static final int thumbs_up_filled = 2131233277;

  public static final int toast_background = 2131233280;

  public static final int tooltip_frame_dark = 2131233282;

  public static final int tooltip_frame_light = 2131233283;

  public static final int townville_bulletine;

  /**
   * Blank final 2131233287, declared before the inline transparency (2131233285) and
   * transparency_tileable (2131233286). Here declaration order and numeric order part, so code
   * cannot treat this list as sorted by value.
   */
  public static final int transparent_bg;

  public static final int transparency = 2131233285;

  public static final int transparency_tileable = 2131233286;

  public static final int un_favourite = 2131233292;

  /**
   * Holds 2131233295; the default and pressed thumb ids below are 2131233299 and 2131233300, one
   * apart.
   */
  public static final int vertical_video_scrubber_thumb = 2131233295;

  public static final int video_scrubber_thumb_default = 2131233299;

  public static final int video_scrubber_thumb_pressed = 2131233300;

  /**
   * Blank final 2131233310, one of the last two fields assigned in the static block.
   */
  public static final int vogue;

  /**
   * Blank final holding 2131233356, the largest value in the class.
   */
  public static final int weekly_times;

  // Assigned when the class loads, so these are not compile-time constants.
  static {
    // Each of the 47 blank finals gets exactly one store here, and Java rejects a missing or a
    // second store, so a blank final added above needs its line here too. Every line stores a
    // literal and reads no other field, so the order of these lines changes no result.
    austrial_best_recipe = 2131230982;
    // The block calls nothing, so no step in it throws; it runs once, and the class-initialization
    // lock makes another thread that reads a blank final wait for the block to end.
    body_soul = 2131231041;
    cairn_post = 2131231089;
    code_sports = 2131231159;
    delicious = 2131231247;
    dttv = 2131231277;
    escape = 2131231292;
    fox_sports = 2131231856;
    geelong_advertiser = 2131231861;
    gold_cost_bulletin = 2131231862;
    gq = 2131231865;
    // Four gradient stores hold 2131231867 to 2131231870; the inline gradient_transparent_to_black
    // supplies 2131231871, so the five stay consecutive only while these literals and that
    // declaration agree.
    gradient_black_to_transparent = 2131231867;
    gradient_controller_bg = 2131231868;
    gradient_controller_bg_pause_desc = 2131231869;
    gradient_player_bg = 2131231870;
    herald_sun = 2131231879;
    ic_back_white = 2131232023;
    // ic_pause_24dp and ic_play_arrow_24dp get 2131232532 and 2131232544 here, twelve apart, with
    // the inline ic_pip_button at 2131232540 between them.
    ic_pause_24dp = 2131232532;
    ic_play_arrow_24dp = 2131232544;
    ic_play_small = 2131232551;
    // ic_video_like_selected and ic_video_likes get 2131232728 and 2131232729, the two numbers
    // just below the inline ic_video_likes_filled at 2131232730.
    ic_video_like_selected = 2131232728;
    ic_video_likes = 2131232729;
    // ic_volume_mute and ic_volume_unmute get 2131232749 and 2131232751, with the inline
    // ic_volume_slider at 2131232750 between them.
    ic_volume_mute = 2131232749;
    ic_volume_unmute = 2131232751;
    // icon_pause and icon_play get 2131232786 and 2131232789; the inline icon_pip holds
    // 2131232787.
    icon_pause = 2131232786;
    icon_play = 2131232789;
    image_load_error = 2131232799;
    kids_news = 2131232815;
    kidspot = 2131232816;
    mercury = 2131232926;
    news_com_au = 2131233000;
    nt_news = 2131233014;
    punters = 2131233112;
    racenet = 2131233163;
    // scrub_dot and scrub_round get 2131233202 and 2131233203, one and two below the inline
    // scrubber at 2131233204.
    scrub_dot = 2131233202;
    scrub_round = 2131233203;
    sky_news_logo = 2131233240;
    taste = 2131233254;
    the_advertiser = 2131233266;
    the_australian = 2131233267;
    the_chronicle = 2131233268;
    the_courier_mail = 2131233269;
    the_daily_telegraph_image = 2131233270;
    townville_bulletine = 2131233284;
    // transparent_bg gets 2131233287, above the inline transparency fields although it is declared
    // before them.
    transparent_bg = 2131233287;
    vogue = 2131233310;
    // Last store and largest value, 2131233356; once the block returns the class is initialized,
    // and all 47 blank finals keep these numbers for as long as the class stays loaded.
    weekly_times = 2131233356;
  }
}
