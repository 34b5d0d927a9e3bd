/*
 * Maps each name below to a fixed int value, with no methods, no instance state and no logic;
 * every member is a public static final int set from a literal. Because each field is a constant
 * variable under Java's rules, code that reads one gets the literal copied into its own class file
 * at compile time, and that read does not trigger initialisation of this class. Values rise in the
 * same order as the names sort, so no two fields share a value.
 */
package com.sylavel.torvitec;

/**
 * Declared final, so no subclass can add or shadow entries. It declares no constructor, so the
 * compiler supplies a public no-argument one, yet an instance carries no state because every field
 * is static. Callers read fields through the class: for example R$string.cancel evaluates to
 * 2132017552.
 */
public final class R$string {
    /**
     * Smallest value in the table. The abc_ entries from here to abc_toolbar_collapse_description
     * take 27 consecutive values, 2132017164 through 2132017190, one per line in name order. A
     * changed value only reaches other classes once they are recompiled, because javac copies each
     * literal into the code that reads it.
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
    public static final int abc_toolbar_collapse_description = 2132017190;
    /**
     * Neighbouring names need not have neighbouring values: the step from
     * abc_toolbar_collapse_description at 2132017190 to this entry at 2132017292 is 102. Code must
     * not derive one constant from another by adding an offset; each must be read by its own name.
     */
    public static final int allergens = 2132017292;
    public static final int appbar_scrolling_view_behavior = 2132017402;
    public static final int back = 2132017439;
    public static final int bottom_sheet_behavior = 2132017484;
    /**
     * Sorts after bottom_sheet_behavior because the underscore character comes before a lowercase
     * letter. Its value, 2132017485, is one above that entry's 2132017484, so numeric order and
     * name order agree here as well.
     */
    public static final int bottomsheet_action_collapse = 2132017485;
    public static final int bottomsheet_action_expand = 2132017486;
    public static final int bottomsheet_action_expand_halfway = 2132017487;
    public static final int bottomsheet_drag_handle_clicked = 2132017488;
    public static final int bottomsheet_drag_handle_content_description = 2132017489;
    public static final int by = 2132017540;
    /**
     * The seven call_notification_ entries run from 2132017542 to 2132017548 in steps of one.
     * Their order follows the alphabetical order of the suffixes, from answer_action to
     * screening_text, so code that lists them should refer to each by name rather than by
     * position.
     */
    public static final int call_notification_answer_action = 2132017542;
    public static final int call_notification_answer_video_action = 2132017543;
    public static final int call_notification_decline_action = 2132017544;
    public static final int call_notification_hang_up_action = 2132017545;
    public static final int call_notification_incoming_text = 2132017546;
    public static final int call_notification_ongoing_text = 2132017547;
    public static final int call_notification_screening_text = 2132017548;
    public static final int camera_icon_code = 2132017551;
    /**
     * As a constant variable this can serve as a case label in a switch over an int. For example,
     * case R$string.cancel: resolves to 2132017552 at compile time. Labels in one switch must
     * differ, and that holds for every pair of fields here because each value is distinct.
     */
    public static final int cancel = 2132017552;
    public static final int character_counter_content_description = 2132017638;
    public static final int character_counter_overflowed_content_description = 2132017639;
    public static final int character_counter_pattern = 2132017640;
    public static final int clear_text_end_icon_content_description = 2132017647;
    public static final int close_drawer = 2132017650;
    public static final int close_sheet = 2132017652;
    /**
     * comment_term_condition sorts before comment_terms_url because the underscore after term
     * comes before the letter s. The values follow that order, 2132017695 then 2132017696, while
     * this entry at 2132017688 sits seven below the first of them.
     */
    public static final int comment_guideline = 2132017688;
    public static final int comment_term_condition = 2132017695;
    public static final int comment_terms_url = 2132017696;
    public static final int commenting_guidelines_url = 2132017701;
    public static final int cook = 2132017835;
    public static final int count_for = 2132017839;
    public static final int d = 2132017888;
    public static final int default_error_message = 2132017907;
    public static final int default_popup_window_title = 2132017913;
    public static final int delicious = 2132017922;
    public static final int discover_our_new_recipes = 2132018120;
    public static final int dont_have_recipe_to_match = 2132018134;
    public static final int dot_separator = 2132018135;
    public static final int dropdown_menu = 2132018163;
    public static final int error_a11y_label = 2132018217;
    public static final int error_icon_content_description = 2132018241;
    public static final int exposed_dropdown_menu_content_description = 2132018352;
    /**
     * The two fab_transformation_ entries are adjacent at 2132018354 and 2132018355. The scrim
     * entry comes first because c sorts before h.
     */
    public static final int fab_transformation_scrim_behavior = 2132018354;
    public static final int fab_transformation_sheet_behavior = 2132018355;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018497;
    public static final int icon_content_description = 2132018506;
    public static final int in_progress = 2132018525;
    public static final int indeterminate = 2132018526;
    public static final int item_view_role_description = 2132018541;
    /**
     * The m3_ entries and the m3c_ entries after them form one unbroken run of 72 values, from
     * 2132018624 here to 2132018695 at m3c_tooltip_pane_description. The runs join because m3_
     * sorts just before m3c_ and no other name falls between them.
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
    /**
     * The 57 m3c_ entries occupy 2132018639 through 2132018695. The first is exactly one above
     * m3_sys_motion_easing_standard_decelerate at 2132018638.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2132018639;
    public static final int m3c_bottom_sheet_dismiss_description = 2132018640;
    public static final int m3c_bottom_sheet_drag_handle_description = 2132018641;
    public static final int m3c_bottom_sheet_expand_description = 2132018642;
    public static final int m3c_bottom_sheet_pane_title = 2132018643;
    /**
     * The entries are grouped by name prefix. The m3c_date_input_ entries take 2132018644 to
     * 2132018651, the m3c_date_picker_ entries 2132018652 to 2132018666, and the m3c_date_range_
     * entries 2132018667 to 2132018674.
     */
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
    /**
     * m3c_time_picker_am at 2132018682 and m3c_time_picker_pm at 2132018693 are eleven apart
     * because the hour, minute and period entries sort between them. A value therefore says
     * nothing about how two related names pair up.
     */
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
    public static final int m3c_tooltip_pane_description = 2132018695;
    /**
     * The 22 material_ entries run from 2132018724 to 2132018745 with no value skipped. They start
     * 29 above the last m3c_ entry at 2132018695.
     */
    public static final int material_clock_display_divider = 2132018724;
    public static final int material_clock_toggle_content_description = 2132018725;
    public static final int material_hour_24h_suffix = 2132018726;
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
    public static final int material_slider_value = 2132018738;
    public static final int material_timepicker_am = 2132018739;
    public static final int material_timepicker_clock_mode_description = 2132018740;
    public static final int material_timepicker_hour = 2132018741;
    public static final int material_timepicker_minute = 2132018742;
    public static final int material_timepicker_pm = 2132018743;
    public static final int material_timepicker_select_time = 2132018744;
    public static final int material_timepicker_text_input_mode_description = 2132018745;
    /**
     * method at 2132018792 and more_at_delicious at 2132018807 are 15 apart, another place where
     * names that sit next to each other do not get values that sit next to each other.
     */
    public static final int method = 2132018792;
    public static final int more_at_delicious = 2132018807;
    /**
     * The 62 mtrl_ entries form the longest consecutive run, 2132018840 to 2132018901. Of these,
     * 37 are mtrl_picker_ entries, 11 are mtrl_checkbox_ entries and 8 are mtrl_switch_ entries.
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
    public static final int mtrl_picker_announce_current_range_selection = 2132018857;
    public static final int mtrl_picker_announce_current_selection = 2132018858;
    public static final int mtrl_picker_announce_current_selection_none = 2132018859;
    public static final int mtrl_picker_cancel = 2132018860;
    public static final int mtrl_picker_confirm = 2132018861;
    public static final int mtrl_picker_date_header_selected = 2132018862;
    public static final int mtrl_picker_date_header_title = 2132018863;
    public static final int mtrl_picker_date_header_unselected = 2132018864;
    public static final int mtrl_picker_day_of_week_column_header = 2132018865;
    public static final int mtrl_picker_end_date_description = 2132018866;
    public static final int mtrl_picker_invalid_format = 2132018867;
    public static final int mtrl_picker_invalid_format_example = 2132018868;
    public static final int mtrl_picker_invalid_format_use = 2132018869;
    public static final int mtrl_picker_invalid_range = 2132018870;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018871;
    public static final int mtrl_picker_navigate_to_year_description = 2132018872;
    public static final int mtrl_picker_out_of_range = 2132018873;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018874;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018875;
    public static final int mtrl_picker_range_header_selected = 2132018876;
    public static final int mtrl_picker_range_header_title = 2132018877;
    public static final int mtrl_picker_range_header_unselected = 2132018878;
    public static final int mtrl_picker_save = 2132018879;
    public static final int mtrl_picker_start_date_description = 2132018880;
    public static final int mtrl_picker_text_input_date_hint = 2132018881;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018882;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018883;
    public static final int mtrl_picker_text_input_day_abbr = 2132018884;
    public static final int mtrl_picker_text_input_month_abbr = 2132018885;
    public static final int mtrl_picker_text_input_year_abbr = 2132018886;
    public static final int mtrl_picker_today_description = 2132018887;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018888;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018889;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018890;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018891;
    /**
     * The eight mtrl_switch_ entries take 2132018892 to 2132018899, with group_name sorting ahead
     * of the path_ entries and the track entries last.
     */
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
    public static final int navigation_menu = 2132018941;
    public static final int no_data_found = 2132018954;
    public static final int not_selected = 2132018964;
    public static final int nutrition_info = 2132018991;
    /**
     * password_toggle_content_description at 2132019120 and the four path_password_ entries after
     * it take five consecutive values, ending at 2132019124.
     */
    public static final int password_toggle_content_description = 2132019120;
    public static final int path_password_eye = 2132019121;
    public static final int path_password_eye_mask_strike_through = 2132019122;
    public static final int path_password_eye_mask_visible = 2132019123;
    public static final int path_password_strike_through = 2132019124;
    public static final int preparation = 2132019253;
    /**
     * range_end sorts, and is numbered, before range_start: 2132019350 against 2132019351. Code
     * must not assume that the start entry holds the smaller value of the pair.
     */
    public static final int range_end = 2132019350;
    public static final int range_start = 2132019351;
    /**
     * read_less at 2132019359 comes before read_more at 2132019360 for the same alphabetical
     * reason, l before m.
     */
    public static final int read_less = 2132019359;
    public static final int read_more = 2132019360;
    public static final int recently_search_recipe = 2132019409;
    public static final int recently_viewed_recipe = 2132019410;
    /**
     * recipe, the four recipe_ entries, recipes and recipes_non_caps fill 2132019412 to
     * 2132019417. The bare name recipe gets the lowest value because it is a prefix of the others
     * and so sorts first.
     */
    public static final int recipe = 2132019412;
    public static final int recipe_may_contain_soybean_milk_egg = 2132019413;
    public static final int recipe_notes = 2132019414;
    public static final int recipe_tag_new = 2132019415;
    public static final int recipes = 2132019416;
    public static final int recipes_non_caps = 2132019417;
    public static final int review = 2132019467;
    public static final int saved_recipes = 2132019532;
    public static final int saved_recipes_will_appear_here = 2132019533;
    public static final int search = 2132019557;
    public static final int search_for_recipes = 2132019561;
    public static final int search_menu_title = 2132019567;
    public static final int search_more_great_recipe_at = 2132019568;
    public static final int searchbar_scrolling_view_behavior = 2132019581;
    public static final int searchview_clear_text_content_description = 2132019583;
    public static final int searchview_navigation_content_description = 2132019584;
    public static final int see_more_from = 2132019599;
    public static final int selected = 2132019602;
    public static final int side_sheet_accessibility_pane_title = 2132019634;
    public static final int side_sheet_behavior = 2132019635;
    public static final int small_circle_point = 2132019645;
    public static final int sort_by = 2132019652;
    /**
     * state_empty, state_off and state_on take 2132019695 to 2132019697, and
     * status_bar_notification_info_overflow follows directly at 2132019698. The prefix stat is
     * shared, and e in state sorts before u in status.
     */
    public static final int state_empty = 2132019695;
    public static final int state_off = 2132019696;
    public static final int state_on = 2132019697;
    public static final int status_bar_notification_info_overflow = 2132019698;
    public static final int switch_role = 2132019731;
    public static final int tab = 2132019735;
    public static final int tape_to_rate_recipe = 2132019737;
    public static final int template_percent = 2132019747;
    public static final int text_comment_guidelines = 2132019758;
    public static final int text_comment_term_condition = 2132019759;
    /**
     * tooltip_description and tooltip_label take 2132020038 and 2132020039. They sit 279 above
     * text_comment_term_condition at 2132019759, the widest step between neighbouring entries in
     * the table.
     */
    public static final int tooltip_description = 2132020038;
    public static final int tooltip_label = 2132020039;
    public static final int video_icon_code = 2132020122;
    /**
     * view at 2132020130 comes before view_now at 2132020134, because the shorter name sorts first
     * and so gets the lower value.
     */
    public static final int view = 2132020130;
    public static final int view_now = 2132020134;
    /**
     * Largest value in the table. Every value fits in an int without overflow: this one,
     * 2132020142, is 15463505 below the int maximum of 2147483647.
     */
    public static final int we_cannot_find_what_you_looking = 2132020142;
}
