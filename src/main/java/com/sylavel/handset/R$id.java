/*
 * Maps each of its field names to a distinct int identifier, with no methods and no state that can
 * change. Every member is a public static final int set to a hexadecimal literal, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it. The values
 * form one unbroken ascending run, each exactly one above the field before it. The field names
 * also run in ascending character-code order, so a name's place in the list fixes its value.
 * Nothing here has to be called or initialised before a field is read.
 */
package com.sylavel.handset;

/**
 * Declared final with no explicit constructor, so Java supplies a public no-argument one, but an
 * instance carries no fields of its own and every member is read through the class name. The
 * dollar sign is an ordinary identifier character, so within this file R$id is a single top-level
 * class name rather than a nested class.
 */
public final class R$id {
    /**
     * First and smallest value, 0x7f0a0673; every later field adds its distance from here, so
     * mr_close, five fields below, holds 0x7f0a0673 + 5 = 0x7f0a0678. These are constant
     * variables, so a class compiled against them stores the number itself rather than a reference
     * to this field, and changing a value here reaches such classes only after they are
     * recompiled.
     */
    public final static int mr_chooser_route_desc = 0x7f0a0673;
    public final static int mr_chooser_route_icon = 0x7f0a0674;
    public final static int mr_chooser_route_name = 0x7f0a0675;
    public final static int mr_chooser_route_progress_bar = 0x7f0a0676;
    /**
     * Follows the four mr_chooser_route_ fields because, at the first letter that differs, 'r'
     * sorts before 't'. The route group therefore takes 0x7f0a0673 through 0x7f0a0676 and this
     * field takes 0x7f0a0677.
     */
    public final static int mr_chooser_title = 0x7f0a0677;
    public final static int mr_close = 0x7f0a0678;
    public final static int mr_control_divider = 0x7f0a0679;
    public final static int mr_control_playback_ctrl = 0x7f0a067a;
    public final static int mr_control_subtitle = 0x7f0a067b;
    public final static int mr_control_title = 0x7f0a067c;
    public final static int mr_control_title_container = 0x7f0a067d;
    public final static int mr_custom_control = 0x7f0a067e;
    public final static int mr_default_control = 0x7f0a067f;
    public final static int mr_dialog_area = 0x7f0a0680;
    public final static int mr_expandable_area = 0x7f0a0681;
    public final static int mr_group_expand_collapse = 0x7f0a0682;
    public final static int mr_group_volume_route_name = 0x7f0a0683;
    public final static int mr_media_main_control = 0x7f0a0684;
    public final static int mr_name = 0x7f0a0685;
    public final static int mr_picker_close_button = 0x7f0a0686;
    public final static int mr_picker_header_name = 0x7f0a0687;
    public final static int mr_picker_list = 0x7f0a0688;
    public final static int mr_picker_route_icon = 0x7f0a0689;
    public final static int mr_picker_route_name = 0x7f0a068a;
    public final static int mr_picker_route_progress_bar = 0x7f0a068b;
    public final static int mr_playback_control = 0x7f0a068c;
    public final static int mr_title_bar = 0x7f0a068d;
    public final static int mr_volume_control = 0x7f0a068e;
    public final static int mr_volume_group_list = 0x7f0a068f;
    public final static int mr_volume_item_icon = 0x7f0a0690;
    public final static int mr_volume_slider = 0x7f0a0691;
    /**
     * The mr_ names end and the mtrl_ names begin here because the second letters compare 'r'
     * before 't'. mr_volume_slider holds 0x7f0a0691 and this field holds 0x7f0a0692, with no gap
     * between the groups, so an id on its own does not show which prefix its name carries.
     */
    public final static int mtrl_anchor_parent = 0x7f0a0692;
    public final static int mtrl_calendar_day_selector_frame = 0x7f0a0693;
    /**
     * Comes after mtrl_calendar_day_selector_frame because underscore is 0x5F and 's' is 0x73, so
     * "day_" sorts before "days".
     */
    public final static int mtrl_calendar_days_of_week = 0x7f0a0694;
    public final static int mtrl_calendar_frame = 0x7f0a0695;
    public final static int mtrl_calendar_main_pane = 0x7f0a0696;
    public final static int mtrl_calendar_months = 0x7f0a0697;
    public final static int mtrl_calendar_selection_frame = 0x7f0a0698;
    public final static int mtrl_calendar_text_input_frame = 0x7f0a0699;
    public final static int mtrl_calendar_year_selector_frame = 0x7f0a069a;
    public final static int mtrl_card_checked_layer_id = 0x7f0a069b;
    public final static int mtrl_child_content_container = 0x7f0a069c;
    public final static int mtrl_internal_children_alpha_tag = 0x7f0a069d;
    public final static int mtrl_motion_snapshot_view = 0x7f0a069e;
    public final static int mtrl_picker_fullscreen = 0x7f0a069f;
    public final static int mtrl_picker_header = 0x7f0a06a0;
    public final static int mtrl_picker_header_selection_text = 0x7f0a06a1;
    public final static int mtrl_picker_header_title_and_selection = 0x7f0a06a2;
    public final static int mtrl_picker_header_toggle = 0x7f0a06a3;
    public final static int mtrl_picker_text_input_date = 0x7f0a06a4;
    public final static int mtrl_picker_text_input_range_end = 0x7f0a06a5;
    public final static int mtrl_picker_text_input_range_start = 0x7f0a06a6;
    public final static int mtrl_picker_title_text = 0x7f0a06a7;
    public final static int mtrl_view_tag_bottom_padding = 0x7f0a06a8;
    public final static int multiple_select = 0x7f0a06a9;
    /**
     * Follows multiple_select because "multiple" and "multiply" first differ at 'e' against 'y'.
     */
    public final static int multiply = 0x7f0a06aa;
    public final static int mute = 0x7f0a06ab;
    public final static int mute_des = 0x7f0a06ac;
    public final static int my_account = 0x7f0a06ad;
    public final static int my_local_empty_error_container = 0x7f0a06ae;
    public final static int my_local_empty_error_message = 0x7f0a06af;
    public final static int my_local_error_close = 0x7f0a06b0;
    public final static int my_news = 0x7f0a06b1;
    /**
     * All values are distinct, so any set of these fields can serve together as case labels in one
     * switch without a duplicate-label compile error. A lookup keyed by value also never finds two
     * names for the same int.
     */
    public final static int name = 0x7f0a06b2;
    public final static int nav_backward = 0x7f0a06b3;
    public final static int nav_controller_view_tag = 0x7f0a06b4;
    public final static int nav_forward = 0x7f0a06b5;
    public final static int nav_host_fragment = 0x7f0a06b6;
    /**
     * A name that is a prefix of a longer one sorts first, so nav_host_fragment is 0x7f0a06b6 and
     * nav_host_fragment_container is 0x7f0a06b7. nav_host_fragments then gets 0x7f0a06b8 because
     * '_' (0x5F) precedes 's' (0x73).
     */
    public final static int nav_host_fragment_container = 0x7f0a06b7;
    public final static int nav_host_fragments = 0x7f0a06b8;
    public final static int nav_item_app = 0x7f0a06b9;
    public final static int nav_item_browser = 0x7f0a06ba;
    public final static int nav_item_comics = 0x7f0a06bb;
    public final static int nav_item_commgames = 0x7f0a06bc;
    public final static int nav_item_fifa = 0x7f0a06bd;
    public final static int nav_item_games = 0x7f0a06be;
    public final static int nav_item_header = 0x7f0a06bf;
    public final static int nav_item_olympic = 0x7f0a06c0;
    public final static int nav_item_podcasts = 0x7f0a06c1;
    public final static int nav_item_rewards = 0x7f0a06c2;
    public final static int nav_item_scores = 0x7f0a06c3;
    public final static int nav_item_section = 0x7f0a06c4;
    public final static int nav_item_settings = 0x7f0a06c5;
    public final static int nav_item_webview = 0x7f0a06c6;
    /**
     * Placed after every nav_item_ field because "nav_" and "navb" differ at '_' (0x5F) against
     * 'b' (0x62).
     */
    public final static int navbar_foundation = 0x7f0a06c7;
    public final static int navi_layer_background = 0x7f0a06c8;
    public final static int navi_layer_foundation = 0x7f0a06c9;
    public final static int navi_layer_shadow = 0x7f0a06ca;
    public final static int navigationBar = 0x7f0a06cb;
    public final static int navigationBar_curve = 0x7f0a06cc;
    public final static int navigationBar_curveContainer = 0x7f0a06cd;
    public final static int navigationBar_curveShadow = 0x7f0a06ce;
    public final static int navigationBar_progressBar = 0x7f0a06cf;
    /**
     * Uppercase letters sort before underscore, so navigationBar_progressBar (0x7f0a06cf) comes
     * before this field (0x7f0a06d0), since 'B' is 0x42 and '_' is 0x5F. Mixed-case names are
     * ordered by code point, not alphabetically regardless of case.
     */
    public final static int navigation_bar_item_active_indicator_view = 0x7f0a06d0;
    public final static int navigation_bar_item_icon_container = 0x7f0a06d1;
    public final static int navigation_bar_item_icon_view = 0x7f0a06d2;
    public final static int navigation_bar_item_labels_group = 0x7f0a06d3;
    public final static int navigation_bar_item_large_label_view = 0x7f0a06d4;
    public final static int navigation_bar_item_small_label_view = 0x7f0a06d5;
    public final static int navigation_header_container = 0x7f0a06d6;
    public final static int navigation_list = 0x7f0a06d7;
    public final static int negative_btn = 0x7f0a06d8;
    public final static int nestedScrollView = 0x7f0a06d9;
    public final static int never = 0x7f0a06da;
    public final static int neverCompleteToEnd = 0x7f0a06db;
    public final static int neverCompleteToStart = 0x7f0a06dc;
    public final static int newMarker = 0x7f0a06dd;
    public final static int new_custom_stamp_guide_text_view = 0x7f0a06de;
    public final static int news_video_view = 0x7f0a06df;
    public final static int next_button = 0x7f0a06e0;
    /**
     * next_day_1 through next_day_6 have single-digit suffixes, so their order matches their
     * numbers. next_day_1 + 5 gives 0x7f0a06e6, which is next_day_6.
     */
    public final static int next_day_1 = 0x7f0a06e1;
    public final static int next_day_2 = 0x7f0a06e2;
    public final static int next_day_3 = 0x7f0a06e3;
    public final static int next_day_4 = 0x7f0a06e4;
    public final static int next_day_5 = 0x7f0a06e5;
    public final static int next_day_6 = 0x7f0a06e6;
    public final static int nielsen = 0x7f0a06e7;
    public final static int no = 0x7f0a06e8;
    public final static int noCommentsMessage = 0x7f0a06e9;
    public final static int noResultText = 0x7f0a06ea;
    public final static int noScroll = 0x7f0a06eb;
    public final static int noState = 0x7f0a06ec;
    /**
     * Comes after noState because 'S' (0x53) precedes '_' (0x5F). The camel-case no… names
     * therefore sit between no and the no_ names.
     */
    public final static int no_data = 0x7f0a06ed;
    public final static int no_pbp_msg = 0x7f0a06ee;
    public final static int no_preset_text = 0x7f0a06ef;
    public final static int no_tool_text = 0x7f0a06f0;
    /**
     * Follows no_tool_text because, comparing "no_" with "non", '_' (0x5F) precedes 'n' (0x6E).
     */
    public final static int nonClickableLinearLayout = 0x7f0a06f1;
    public final static int none = 0x7f0a06f2;
    public final static int noneAvailable = 0x7f0a06f3;
    public final static int normal = 0x7f0a06f4;
    public final static int normal_video_view = 0x7f0a06f5;
    public final static int north = 0x7f0a06f6;
    public final static int notification = 0x7f0a06f7;
    public final static int notification_background = 0x7f0a06f8;
    public final static int notification_fragment_container = 0x7f0a06f9;
    public final static int notification_fragment_progress = 0x7f0a06fa;
    public final static int notification_main_column = 0x7f0a06fb;
    public final static int notification_main_column_container = 0x7f0a06fc;
    public final static int nowrap = 0x7f0a06fd;
    public final static int numbering_prefix_edittext = 0x7f0a06fe;
    public final static int numbering_prefix_edittext_container = 0x7f0a06ff;
    /**
     * Here the hex digits carry: 0x7f0a06ff + 1 = 0x7f0a0700. Ordering holds for the whole int but
     * not for its low byte alone, which is 0x00 here against 0xff on the field before.
     */
    public final static int numbering_start_edittext = 0x7f0a0700;
    public final static int numbering_start_edittext_container = 0x7f0a0701;
    public final static int numbering_style = 0x7f0a0702;
    public final static int numbering_style_spinner = 0x7f0a0703;
    public final static int odd_even_pages_button = 0x7f0a0704;
    public final static int off = 0x7f0a0705;
    public final static int offlineRetryContainer = 0x7f0a0706;
    public final static int offlineRetryIcon = 0x7f0a0707;
    public final static int offlineRetryText = 0x7f0a0708;
    public final static int offlineText1 = 0x7f0a0709;
    public final static int offlineText2 = 0x7f0a070a;
    /**
     * Follows offlineText2 because 'T' (0x54) precedes '_' (0x5F), so every offline camel-case
     * name comes before the offline_dialog_ names.
     */
    public final static int offline_dialog_advertiser_name = 0x7f0a070b;
    public final static int offline_dialog_image = 0x7f0a070c;
    public final static int offline_dialog_text = 0x7f0a070d;
    public final static int okay_button = 0x7f0a070e;
    /**
     * on is a prefix of the names that follow, so it sorts first at 0x7f0a070f. one (0x7f0a0714)
     * lands after onTouch because 'T' (0x54) precedes 'e' (0x65).
     */
    public final static int on = 0x7f0a070f;
    public final static int onAttachStateChangeListener = 0x7f0a0710;
    public final static int onDateChanged = 0x7f0a0711;
    public final static int onInterceptTouchReturnSwipe = 0x7f0a0712;
    public final static int onTouch = 0x7f0a0713;
    public final static int one = 0x7f0a0714;
    public final static int one_line_spacer = 0x7f0a0715;
    public final static int opacity_edit_text = 0x7f0a0716;
    public final static int opacity_layout = 0x7f0a0717;
    public final static int opacity_percent = 0x7f0a0718;
    public final static int opacity_seekbar = 0x7f0a0719;
    public final static int opacity_textivew = 0x7f0a071a;
    public final static int opacity_value_group = 0x7f0a071b;
    public final static int open_search_bar_text_view = 0x7f0a071c;
    public final static int open_search_view_background = 0x7f0a071d;
    public final static int open_search_view_clear_button = 0x7f0a071e;
    public final static int open_search_view_content_container = 0x7f0a071f;
    public final static int open_search_view_divider = 0x7f0a0720;
    public final static int open_search_view_dummy_toolbar = 0x7f0a0721;
    public final static int open_search_view_edit_text = 0x7f0a0722;
    public final static int open_search_view_header_container = 0x7f0a0723;
    public final static int open_search_view_root = 0x7f0a0724;
    public final static int open_search_view_scrim = 0x7f0a0725;
    public final static int open_search_view_search_prefix = 0x7f0a0726;
    public final static int open_search_view_status_bar_spacer = 0x7f0a0727;
    public final static int open_search_view_toolbar = 0x7f0a0728;
    public final static int open_search_view_toolbar_container = 0x7f0a0729;
    public final static int optimize_advanced = 0x7f0a072a;
    public final static int option1 = 0x7f0a072b;
    public final static int option2 = 0x7f0a072c;
    public final static int option3 = 0x7f0a072d;
    public final static int option4 = 0x7f0a072e;
    public final static int option5 = 0x7f0a072f;
    /**
     * Digits (0x30 to 0x39) sort before underscore, so option1 through option5 take 0x7f0a072b to
     * 0x7f0a072f and option_arrow follows at 0x7f0a0730.
     */
    public final static int option_arrow = 0x7f0a0730;
    public final static int originalSource = 0x7f0a0731;
    public final static int outline = 0x7f0a0732;
    public final static int outward = 0x7f0a0733;
    public final static int over = 0x7f0a0734;
    public final static int over_text = 0x7f0a0735;
    public final static int overflow_button = 0x7f0a0736;
    public final static int overflow_group = 0x7f0a0737;
    public final static int overflow_group_root = 0x7f0a0738;
    public final static int overlay_container = 0x7f0a0739;
    public final static int overlay_edittext = 0x7f0a073a;
    public final static int overlay_text_layout = 0x7f0a073b;
    public final static int overlay_textview = 0x7f0a073c;
    public final static int overlay_view = 0x7f0a073d;
    public final static int overshoot = 0x7f0a073e;
    /**
     * The single-letter field p holds 0x7f0a073f. It sits between overshoot and packed only by
     * sort order: 'o' precedes 'p', and a name sorts before its own extensions.
     */
    public final static int p = 0x7f0a073f;
    public final static int packed = 0x7f0a0740;
    public final static int pageBrowser_close = 0x7f0a0741;
    public final static int pageBrowser_container = 0x7f0a0742;
    public final static int pageBrowser_divider1 = 0x7f0a0743;
    public final static int pageBrowser_divider2 = 0x7f0a0744;
    public final static int pageBrowser_imageCarousel = 0x7f0a0745;
    public final static int pageBrowser_jumpToEndIv = 0x7f0a0746;
    public final static int pageBrowser_jumpToEndTv = 0x7f0a0747;
    public final static int pageBrowser_jumpToStartIv = 0x7f0a0748;
    public final static int pageBrowser_jumpToStartTv = 0x7f0a0749;
    public final static int pageBrowser_root = 0x7f0a074a;
    public final static int pageBrowser_sections = 0x7f0a074b;
    public final static int pageBrowser_title = 0x7f0a074c;
    public final static int pageIndicator = 0x7f0a074d;
    public final static int pageIndicator_scorecard = 0x7f0a074e;
    public final static int pageIndicator_scorecard_container = 0x7f0a074f;
    public final static int pageNumber = 0x7f0a0750;
    public final static int pageSelectPrompt = 0x7f0a0751;
    /**
     * Follows pageSelectPrompt because 'S' (0x53) precedes '_' (0x5F).
     */
    public final static int page_back_button = 0x7f0a0752;
    public final static int page_color_spinner = 0x7f0a0753;
    public final static int page_crop_host = 0x7f0a0754;
    public final static int page_forward_button = 0x7f0a0755;
    public final static int page_image = 0x7f0a0756;
    public final static int page_label_preview = 0x7f0a0757;
    public final static int page_nav_button_container = 0x7f0a0758;
    public final static int page_nav_divider = 0x7f0a0759;
    public final static int page_num_text_view = 0x7f0a075a;
    public final static int page_number = 0x7f0a075b;
    public final static int page_number_indicator_all_pages = 0x7f0a075c;
    public final static int page_number_indicator_spinner = 0x7f0a075d;
    public final static int page_number_indicator_view = 0x7f0a075e;
    public final static int page_orientation_spinner = 0x7f0a075f;
    public final static int page_pdf = 0x7f0a0760;
    public final static int page_range = 0x7f0a0761;
    public final static int page_range_from_edittext = 0x7f0a0762;
    public final static int page_range_max = 0x7f0a0763;
    public final static int page_range_to_edittext = 0x7f0a0764;
    public final static int page_size_spinner = 0x7f0a0765;
    public final static int page_type_view_pager = 0x7f0a0766;
    /**
     * pager comes after every page_ name, since "page_" and "pager" differ at '_' (0x5F) against
     * 'r' (0x72). Its value, 0x7f0a0767, is therefore not next to any page_ field other than
     * page_type_view_pager.
     */
    public final static int pager = 0x7f0a0767;
    public final static int pager_dots = 0x7f0a0768;
    public final static int pager_indicator_tabs = 0x7f0a0769;
    public final static int pages_barrier = 0x7f0a076a;
    public final static int pagezero_adview_container = 0x7f0a076b;
    public final static int pagezero_image = 0x7f0a076c;
    public final static int pairingViewFail = 0x7f0a076d;
    public final static int pairing_mode_status = 0x7f0a076e;
    public final static int paper_download = 0x7f0a076f;
    public final static int paper_setting_title = 0x7f0a0770;
    public final static int parallax = 0x7f0a0771;
    public final static int parent = 0x7f0a0772;
    public final static int parentPanel = 0x7f0a0773;
    public final static int parentRelative = 0x7f0a0774;
    /**
     * Follows parentPanel and parentRelative because 'P' and 'R' both sort before '_'.
     */
    public final static int parent_id = 0x7f0a0775;
    public final static int parent_matrix = 0x7f0a0776;
    public final static int parent_pager = 0x7f0a0777;
    public final static int parent_scrollview = 0x7f0a0778;
    public final static int password_confirm_edit_text = 0x7f0a0779;
    public final static int password_confirm_layout = 0x7f0a077a;
    public final static int password_edit_text = 0x7f0a077b;
    public final static int password_form = 0x7f0a077c;
    public final static int password_input = 0x7f0a077d;
    public final static int password_input_layout = 0x7f0a077e;
    public final static int password_layout = 0x7f0a077f;
    public final static int password_toggle = 0x7f0a0780;
    public final static int path = 0x7f0a0781;
    public final static int pathRelative = 0x7f0a0782;
    public final static int pdf_doc = 0x7f0a0783;
    public final static int pdf_layer_divider = 0x7f0a0784;
    public final static int pdf_layer_view = 0x7f0a0785;
    public final static int pdf_view = 0x7f0a0786;
    public final static int pdfviewctrl = 0x7f0a0787;
    public final static int pdfviewctrl_host = 0x7f0a0788;
    public final static int pdfviewctrl_tab_host = 0x7f0a0789;
    public final static int peekHeight = 0x7f0a078a;
    public final static int pendingText = 0x7f0a078b;
    public final static int pendo_view_pager = 0x7f0a078c;
    public final static int pendo_view_pager_container = 0x7f0a078d;
    public final static int pendo_view_pager_content = 0x7f0a078e;
    public final static int percent = 0x7f0a078f;
    public final static int permission_details = 0x7f0a0790;
    public final static int permission_status = 0x7f0a0791;
    public final static int persistent_bottom_bar = 0x7f0a0792;
    public final static int personalise_your_experience_view = 0x7f0a0793;
    public final static int picture_in_picture = 0x7f0a0794;
    public final static int pin = 0x7f0a0795;
    public final static int pinned_container = 0x7f0a0796;
    public final static int pinned_label = 0x7f0a0797;
    public final static int pinned_layout = 0x7f0a0798;
    public final static int pip = 0x7f0a0799;
    public final static int placeName = 0x7f0a079a;
    public final static int placeholder = 0x7f0a079b;
    public final static int plan_text_view1 = 0x7f0a079c;
    public final static int plan_text_view2 = 0x7f0a079d;
    public final static int plan_text_view3 = 0x7f0a079e;
    public final static int play = 0x7f0a079f;
    public final static int playButton = 0x7f0a07a0;
    /**
     * Order here is playImage (0x7f0a07a1), play_back_rate (0x7f0a07a2), then playedText
     * (0x7f0a07a3). Uppercase 'I' precedes '_', which in turn precedes lowercase 'e'.
     */
    public final static int playImage = 0x7f0a07a1;
    public final static int play_back_rate = 0x7f0a07a2;
    public final static int playedText = 0x7f0a07a3;
    public final static int playedTextTest = 0x7f0a07a4;
    public final static int player1 = 0x7f0a07a5;
    public final static int player2 = 0x7f0a07a6;
    public final static int playerA = 0x7f0a07a7;
    public final static int playerB = 0x7f0a07a8;
    public final static int playerFragment = 0x7f0a07a9;
    public final static int playerItemGroup = 0x7f0a07aa;
    public final static int playerItemTitle = 0x7f0a07ab;
    public final static int playerName = 0x7f0a07ac;
    public final static int playerNo1 = 0x7f0a07ad;
    public final static int playerNo2 = 0x7f0a07ae;
    public final static int playerOptions = 0x7f0a07af;
    public final static int playerScore = 0x7f0a07b0;
    public final static int playerStat1 = 0x7f0a07b1;
    /**
     * Names compare character by character, so playerStat10 through playerStat15 fall between
     * playerStat1 and playerStat2. The suffix is not an offset: playerStat1 is 0x7f0a07b1 and
     * playerStat1 + 1 is playerStat10 at 0x7f0a07b2. playerStat2 is 0x7f0a07b8 and playerStat9 is
     * 0x7f0a07bf.
     */
    public final static int playerStat10 = 0x7f0a07b2;
    public final static int playerStat11 = 0x7f0a07b3;
    public final static int playerStat12 = 0x7f0a07b4;
    public final static int playerStat13 = 0x7f0a07b5;
    public final static int playerStat14 = 0x7f0a07b6;
    public final static int playerStat15 = 0x7f0a07b7;
    public final static int playerStat2 = 0x7f0a07b8;
    public final static int playerStat3 = 0x7f0a07b9;
    public final static int playerStat4 = 0x7f0a07ba;
    public final static int playerStat5 = 0x7f0a07bb;
    public final static int playerStat6 = 0x7f0a07bc;
    public final static int playerStat7 = 0x7f0a07bd;
    public final static int playerStat8 = 0x7f0a07be;
    public final static int playerStat9 = 0x7f0a07bf;
    /**
     * Follows playerStat9 because '9' (0x39) precedes 's' (0x73) at the point where the names
     * differ.
     */
    public final static int playerStatsRecyclerview = 0x7f0a07c0;
    public final static int player_controller_layout = 0x7f0a07c1;
    public final static int player_duration = 0x7f0a07c2;
    public final static int player_intro_description = 0x7f0a07c3;
    public final static int player_intro_layout = 0x7f0a07c4;
    public final static int player_options = 0x7f0a07c5;
    public final static int player_time = 0x7f0a07c6;
    public final static int player_view = 0x7f0a07c7;
    /**
     * Lowercase 's' sorts after '_', so playerstatsHeader lands here, after player_view, and not
     * beside the playerStat fields above, whose names differ only in case at that letter.
     */
    public final static int playerstatsHeader = 0x7f0a07c8;
    public final static int pnd_containerId = 0x7f0a07c9;
    public final static int pnd_maui_view_tag = 0x7f0a07ca;
    public final static int pnd_pairingButton = 0x7f0a07cb;
    public final static int pnd_tapOnDialogLayout = 0x7f0a07cc;
    public final static int pnd_tapOnDialogProgressBar = 0x7f0a07cd;
    public final static int pnd_view_tag = 0x7f0a07ce;
    public final static int podcastBrowseFragment = 0x7f0a07cf;
    public final static int podcastIndexFragment = 0x7f0a07d0;
    public final static int podcast_environment_delimiter = 0x7f0a07d1;
    public final static int podcast_environment_view = 0x7f0a07d2;
    public final static int podcast_mini_player_container = 0x7f0a07d3;
    public final static int podcast_nav = 0x7f0a07d4;
    public final static int podcast_nav_host_fragment = 0x7f0a07d5;
    public final static int podcasts = 0x7f0a07d6;
    public final static int pointing_left_shape = 0x7f0a07d7;
    public final static int pointing_right_shape = 0x7f0a07d8;
    public final static int pooling_container_listener_holder_tag = 0x7f0a07d9;
    public final static int popup_error_cardview = 0x7f0a07da;
    public final static int popup_error_foundation = 0x7f0a07db;
    public final static int popup_error_image = 0x7f0a07dc;
    public final static int popup_error_refreshbtn = 0x7f0a07dd;
    public final static int popup_error_title = 0x7f0a07de;
    public final static int popup_page_container = 0x7f0a07df;
    /**
     * Follows popup_page_container because "popup_" and "popups" differ at '_' against 's'.
     */
    public final static int popupsContainer = 0x7f0a07e0;
    public final static int position = 0x7f0a07e1;
    public final static int positive_btn = 0x7f0a07e2;
    public final static int postCommentLayout = 0x7f0a07e3;
    public final static int postLayout = 0x7f0a07e4;
    public final static int postPinnedHeader = 0x7f0a07e5;
    public final static int postcode = 0x7f0a07e6;
    public final static int postedDateOrTime = 0x7f0a07e7;
    public final static int poster_image = 0x7f0a07e8;
    public final static int powerBy_logo = 0x7f0a07e9;
    public final static int poweredby_container = 0x7f0a07ea;
    public final static int pre_game_score = 0x7f0a07eb;
    public final static int preamatch_header = 0x7f0a07ec;
    public final static int preferences_detail = 0x7f0a07ed;
    public final static int preferences_header = 0x7f0a07ee;
    public final static int preferences_sliding_pane_layout = 0x7f0a07ef;
    public final static int prematchMsg = 0x7f0a07f0;
    public final static int premium_video_blocker = 0x7f0a07f1;
    public final static int prepare_form_layout = 0x7f0a07f2;
    /**
     * preset0 through preset3 are consecutive at 0x7f0a07f3 to 0x7f0a07f6, so preset0 + n gives
     * presetN for n from 0 to 3. For n = 4 the result is preset_background.
     */
    public final static int preset0 = 0x7f0a07f3;
    public final static int preset1 = 0x7f0a07f4;
    public final static int preset2 = 0x7f0a07f5;
    public final static int preset3 = 0x7f0a07f6;
    public final static int preset_background = 0x7f0a07f7;
    public final static int preset_bar_container = 0x7f0a07f8;
    public final static int preset_body = 0x7f0a07f9;
    public final static int preset_button_container = 0x7f0a07fa;
    public final static int preset_colors = 0x7f0a07fb;
    public final static int preset_icon = 0x7f0a07fc;
    public final static int preset_icon_background = 0x7f0a07fd;
    public final static int preset_icon_with_background = 0x7f0a07fe;
    public final static int preset_label = 0x7f0a07ff;
    /**
     * Another carry: preset_label at 0x7f0a07ff plus one gives 0x7f0a0800, and the sequence
     * continues without a gap.
     */
    public final static int preset_left_icon = 0x7f0a0800;
    public final static int preset_with_body = 0x7f0a0801;
    public final static int presets_container = 0x7f0a0802;
    public final static int presets_layout = 0x7f0a0803;
    public final static int pressed = 0x7f0a0804;
    public final static int pressure_sensitive_enabled_switch = 0x7f0a0805;
    public final static int pressure_sensitive_enabled_textview = 0x7f0a0806;
    public final static int pressure_sensitive_layout = 0x7f0a0807;
    public final static int prev_button = 0x7f0a0808;
    public final static int prev_color = 0x7f0a0809;
    /**
     * preview (0x7f0a080a) precedes previewFrameLayout (0x7f0a080b), which precedes
     * preview_article (0x7f0a080c): a prefix comes first, then uppercase, then underscore.
     */
    public final static int preview = 0x7f0a080a;
    public final static int previewFrameLayout = 0x7f0a080b;
    public final static int preview_article = 0x7f0a080c;
    public final static int preview_background = 0x7f0a080d;
    public final static int preview_container = 0x7f0a080e;
    public final static int preview_gallery = 0x7f0a080f;
    public final static int preview_text = 0x7f0a0810;
    public final static int preview_viewport = 0x7f0a0811;
    public final static int privacy = 0x7f0a0812;
    public final static int progress = 0x7f0a0813;
    /**
     * progressBar is a prefix of the three fields after it, so it takes the lowest value of the
     * four, 0x7f0a0814. The others follow in order of their next letter, 'C', 'H' and 'L'.
     */
    public final static int progressBar = 0x7f0a0814;
    public final static int progressBarContainer = 0x7f0a0815;
    public final static int progressBarHeadToHead = 0x7f0a0816;
    /**
     * Last and largest value, 0x7f0a0817, which is 0x0817 − 0x0673 = 420 above the first, so 421
     * fields cover the range with no gap. Any int from 0x7f0a0673 to 0x7f0a0817 inclusive equals
     * exactly one field here, and any int outside that range matches none.
     */
    public final static int progressBarLoading = 0x7f0a0817;
}
