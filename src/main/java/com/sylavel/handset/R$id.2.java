/*
 * Holds 405 named int constants that the class comment calls view IDs, running without a gap from
 * 0x7f0a0818 to 0x7f0a09ac. The names appear in byte order of their characters, so an uppercase
 * letter sorts before the underscore and the underscore sorts before any lowercase letter, and
 * each value is one more than the value above it. The class has no methods and no state beyond
 * these fields. Each field is a static final int with a constant initializer, so Java copies the
 * number into every class that names the field when that class is compiled, and a changed value
 * only reaches such a class once it is recompiled.
 */
package com.sylavel.handset;

/**
 * Class that stores the IDs of views.
 */
public final class R$id {
  /**
   * First value of the run. Every later field equals 0x7f0a0818 plus its zero-based position in
   * this list; rainTitle, 200 places down, works out to 0x7f0a0818 + 200 = 0x7f0a08e0. In decimal
   * this first value is 2131363864. The top byte, 0x7f, is below 0x80, so this value and every
   * value after it is a positive int.
   */
  public static final int progressBarTeamLineups = 0x7f0a0818;

  public static final int progressBarWebviewRow = 0x7f0a0819;

  /**
   * progress_bar, progress_bar_layout and progress_bar_view differ only by suffix and hold
   * 0x7f0a081a, 0x7f0a081b and 0x7f0a081c. A reference that drops or swaps a suffix still compiles
   * but names a different ID. progressBarTeamLineups sorts ahead of all three because 'B' comes
   * before '_'.
   */
  public static final int progress_bar = 0x7f0a081a;

  public static final int progress_bar_layout = 0x7f0a081b;

  public static final int progress_bar_view = 0x7f0a081c;

  public static final int progress_circular = 0x7f0a081d;

  public static final int progress_horizontal = 0x7f0a081e;

  public static final int progress_layout = 0x7f0a081f;

  public static final int progress_separator = 0x7f0a0820;

  public static final int progress_text = 0x7f0a0821;

  /**
   * progressshape comes after progress_text because '_' (95) sorts before 's' (115). That is why
   * the run continues here at 0x7f0a0822 and not right after progress_bar_view.
   */
  public static final int progressshape = 0x7f0a0822;

  public static final int properties_fragment = 0x7f0a0823;

  /**
   * The ps_ prefixed names run from here to ps_widget_contentRecyclerView_title, 0x7f0a0824
   * through 0x7f0a086c, which is 73 consecutive values. Within the run they are ordered by the
   * segment after ps_, so container, item, library, multiGroup, newsstand, pageSelectPrompt,
   * search, settings, singlePublication, todaysPaper and widget follow one another.
   */
  public static final int ps_brightcove_player = 0x7f0a0824;

  public static final int ps_container_fragmentTarget = 0x7f0a0825;

  public static final int ps_downloadButton_image = 0x7f0a0826;

  public static final int ps_downloadButton_progress = 0x7f0a0827;

  public static final int ps_downloadButton_spinner = 0x7f0a0828;

  public static final int ps_item_contentTitle = 0x7f0a0829;

  public static final int ps_item_downloadButton = 0x7f0a082a;

  public static final int ps_item_popupTitle = 0x7f0a082b;

  public static final int ps_item_progressSpinner = 0x7f0a082c;

  public static final int ps_item_shareButton = 0x7f0a082d;

  public static final int ps_item_touchBlocker = 0x7f0a082e;

  public static final int ps_library_bookmarksContainer = 0x7f0a082f;

  public static final int ps_library_downloadsContainer = 0x7f0a0830;

  public static final int ps_multiGroup_pager = 0x7f0a0831;

  public static final int ps_multiGroup_tabLayout = 0x7f0a0832;

  public static final int ps_newsstand_archiveButton = 0x7f0a0833;

  public static final int ps_newsstand_archiveContainer = 0x7f0a0834;

  /**
   * ps_newsstand_leadEditionContainer (0x7f0a0835) sorts before the three
   * ps_newsstand_leadEdition_ fields because 'C' (67) comes before '_' (95). A name that starts
   * with another name is not always next to it in this list.
   */
  public static final int ps_newsstand_leadEditionContainer = 0x7f0a0835;

  public static final int ps_newsstand_leadEdition_downloadButton = 0x7f0a0836;

  public static final int ps_newsstand_leadEdition_image = 0x7f0a0837;

  public static final int ps_newsstand_leadEdition_title = 0x7f0a0838;

  public static final int ps_newsstand_magazinesContainer = 0x7f0a0839;

  public static final int ps_newsstand_magazinesContainerBox = 0x7f0a083a;

  public static final int ps_newsstand_scrollContainer = 0x7f0a083b;

  public static final int ps_newsstand_swipeRefresh = 0x7f0a083c;

  /**
   * The nine ps_pageSelectPrompt_ fields come in both, left and right sets of three (Container,
   * PageIcon, PageText). Each set holds consecutive values, for example 0x7f0a0841 to 0x7f0a0843
   * for left. description and title fall outside the sets, at 0x7f0a0840 and 0x7f0a0847.
   */
  public static final int ps_pageSelectPrompt_bothContainer = 0x7f0a083d;

  public static final int ps_pageSelectPrompt_bothPageIcon = 0x7f0a083e;

  public static final int ps_pageSelectPrompt_bothPageText = 0x7f0a083f;

  public static final int ps_pageSelectPrompt_description = 0x7f0a0840;

  public static final int ps_pageSelectPrompt_leftContainer = 0x7f0a0841;

  public static final int ps_pageSelectPrompt_leftPageIcon = 0x7f0a0842;

  public static final int ps_pageSelectPrompt_leftPageText = 0x7f0a0843;

  public static final int ps_pageSelectPrompt_rightContainer = 0x7f0a0844;

  public static final int ps_pageSelectPrompt_rightPageIcon = 0x7f0a0845;

  public static final int ps_pageSelectPrompt_rightPageText = 0x7f0a0846;

  public static final int ps_pageSelectPrompt_title = 0x7f0a0847;

  public static final int ps_search_closeIcon = 0x7f0a0848;

  public static final int ps_search_fragmentTarget = 0x7f0a0849;

  public static final int ps_search_icon = 0x7f0a084a;

  public static final int ps_search_inputBar = 0x7f0a084b;

  public static final int ps_search_loadingSpinner = 0x7f0a084c;

  public static final int ps_search_noResults = 0x7f0a084d;

  public static final int ps_search_noResultsContainer = 0x7f0a084e;

  public static final int ps_search_queryText = 0x7f0a084f;

  public static final int ps_search_results = 0x7f0a0850;

  /**
   * The ps_settings_ fields span 0x7f0a0851 to 0x7f0a0863, 19 values in name order.
   * allowDownloadOnCellular sorts first because 'a' precedes the other first letters in the group.
   */
  public static final int ps_settings_allowDownloadOnCellular = 0x7f0a0851;

  public static final int ps_settings_autoDelete = 0x7f0a0852;

  public static final int ps_settings_autoDownload = 0x7f0a0853;

  public static final int ps_settings_cacheOptions = 0x7f0a0854;

  public static final int ps_settings_customText = 0x7f0a0855;

  public static final int ps_settings_deleteAllCache = 0x7f0a0856;

  public static final int ps_settings_deleteOldEditions = 0x7f0a0857;

  public static final int ps_settings_desc = 0x7f0a0858;

  public static final int ps_settings_downloadCleanup = 0x7f0a0859;

  public static final int ps_settings_downloadOptions = 0x7f0a085a;

  public static final int ps_settings_fragmentTarget = 0x7f0a085b;

  public static final int ps_settings_hardDeleteCache = 0x7f0a085c;

  public static final int ps_settings_icon = 0x7f0a085d;

  public static final int ps_settings_nextIcon = 0x7f0a085e;

  public static final int ps_settings_recyclerView = 0x7f0a085f;

  public static final int ps_settings_sdkVersion = 0x7f0a0860;

  public static final int ps_settings_softDeleteCache = 0x7f0a0861;

  public static final int ps_settings_title = 0x7f0a0862;

  public static final int ps_settings_toggleSwitch = 0x7f0a0863;

  public static final int ps_singlePublication_fragmentTarget = 0x7f0a0864;

  public static final int ps_todaysPaper_fragmentTarget = 0x7f0a0865;

  /**
   * ps_todaysPaper_radioGroup, ps_todaysPaper_radioGroupContainer and
   * ps_todaysPaper_radioGroup_library hold 0x7f0a0866, 0x7f0a0867 and 0x7f0a0868. The plain prefix
   * sorts first, then 'C' before '_'. ps_todaysPaper_radioGroup_newsstand follows at 0x7f0a0869.
   */
  public static final int ps_todaysPaper_radioGroup = 0x7f0a0866;

  public static final int ps_todaysPaper_radioGroupContainer = 0x7f0a0867;

  public static final int ps_todaysPaper_radioGroup_library = 0x7f0a0868;

  public static final int ps_todaysPaper_radioGroup_newsstand = 0x7f0a0869;

  public static final int ps_todaysPaper_settingsButton = 0x7f0a086a;

  /**
   * The two ps_widget_contentRecyclerView_ fields close the ps_ run. The next field, pts, takes
   * the following value, 0x7f0a086d.
   */
  public static final int ps_widget_contentRecyclerView_recyclerView = 0x7f0a086b;

  public static final int ps_widget_contentRecyclerView_title = 0x7f0a086c;

  public static final int pts = 0x7f0a086d;

  public static final int puzzles_card_daily_text = 0x7f0a086e;

  public static final int puzzles_card_desc = 0x7f0a086f;

  public static final int puzzles_card_play_image = 0x7f0a0870;

  /**
   * The qm_ fields run from here to qm_use_saved_sig, 0x7f0a0871 through 0x7f0a08c6, which is 86
   * values. qm_1 to qm_5 come first because the digits '1' to '5' (49 to 53) sort before any
   * lowercase letter.
   */
  public static final int qm_1 = 0x7f0a0871;

  public static final int qm_2 = 0x7f0a0872;

  public static final int qm_3 = 0x7f0a0873;

  public static final int qm_4 = 0x7f0a0874;

  public static final int qm_5 = 0x7f0a0875;

  public static final int qm_appearance = 0x7f0a0876;

  public static final int qm_area_measure = 0x7f0a0877;

  public static final int qm_arrow = 0x7f0a0878;

  public static final int qm_attach = 0x7f0a0879;

  public static final int qm_calibrate = 0x7f0a087a;

  public static final int qm_callout = 0x7f0a087b;

  public static final int qm_cloud = 0x7f0a087c;

  public static final int qm_color = 0x7f0a087d;

  public static final int qm_copy = 0x7f0a087e;

  public static final int qm_crop = 0x7f0a087f;

  /**
   * qm_crop, qm_crop_cancel and qm_crop_ok show the prefix rule: the shorter name comes first,
   * then its longer forms in suffix order. This gives 0x7f0a087f, 0x7f0a0880 and 0x7f0a0881.
   */
  public static final int qm_crop_cancel = 0x7f0a0880;

  public static final int qm_crop_ok = 0x7f0a0881;

  public static final int qm_define = 0x7f0a0882;

  public static final int qm_delete = 0x7f0a0883;

  public static final int qm_disable_snapping = 0x7f0a0884;

  public static final int qm_duplicate = 0x7f0a0885;

  public static final int qm_edit = 0x7f0a0886;

  public static final int qm_field_signed = 0x7f0a0887;

  public static final int qm_file_attachment = 0x7f0a0888;

  public static final int qm_first_row_group = 0x7f0a0889;

  public static final int qm_flatten = 0x7f0a088a;

  public static final int qm_floating_sig = 0x7f0a088b;

  public static final int qm_form = 0x7f0a088c;

  public static final int qm_form_check_box = 0x7f0a088d;

  public static final int qm_form_combo_box = 0x7f0a088e;

  public static final int qm_form_list_box = 0x7f0a088f;

  public static final int qm_form_radio_add_item = 0x7f0a0890;

  public static final int qm_form_radio_group = 0x7f0a0891;

  public static final int qm_form_signature = 0x7f0a0892;

  public static final int qm_form_text = 0x7f0a0893;

  public static final int qm_free_hand = 0x7f0a0894;

  public static final int qm_free_highlighter = 0x7f0a0895;

  public static final int qm_free_text = 0x7f0a0896;

  public static final int qm_group = 0x7f0a0897;

  public static final int qm_highlight = 0x7f0a0898;

  public static final int qm_image_stamper = 0x7f0a0899;

  public static final int qm_ink_eraser = 0x7f0a089a;

  public static final int qm_line = 0x7f0a089b;

  public static final int qm_link = 0x7f0a089c;

  public static final int qm_measurement = 0x7f0a089d;

  public static final int qm_new_signature = 0x7f0a089e;

  public static final int qm_note = 0x7f0a089f;

  public static final int qm_open_attachment = 0x7f0a08a0;

  public static final int qm_oval = 0x7f0a08a1;

  public static final int qm_overflow = 0x7f0a08a2;

  public static final int qm_overflow_row_group = 0x7f0a08a3;

  public static final int qm_page_redaction = 0x7f0a08a4;

  public static final int qm_paste = 0x7f0a08a5;

  public static final int qm_perimeter_measure = 0x7f0a08a6;

  public static final int qm_play_sound = 0x7f0a08a7;

  public static final int qm_polygon = 0x7f0a08a8;

  public static final int qm_polyline = 0x7f0a08a9;

  /**
   * The four qm_rect_ names sort before qm_rectangle because '_' comes before 'a'. qm_rectangle
   * therefore lands at 0x7f0a08ae, after qm_rect_redaction at 0x7f0a08ad.
   */
  public static final int qm_rect_area_measure = 0x7f0a08aa;

  public static final int qm_rect_group_select = 0x7f0a08ab;

  public static final int qm_rect_link = 0x7f0a08ac;

  public static final int qm_rect_redaction = 0x7f0a08ad;

  public static final int qm_rectangle = 0x7f0a08ae;

  public static final int qm_redact = 0x7f0a08af;

  /**
   * qm_redact, qm_redaction, qm_page_redaction, qm_rect_redaction and qm_search_redaction each
   * hold their own value. Code that compares IDs must name the exact field it means.
   */
  public static final int qm_redaction = 0x7f0a08b0;

  public static final int qm_rubber_stamper = 0x7f0a08b1;

  public static final int qm_ruler = 0x7f0a08b2;

  public static final int qm_save_attachment = 0x7f0a08b3;

  public static final int qm_screencap_create = 0x7f0a08b4;

  public static final int qm_search = 0x7f0a08b5;

  public static final int qm_search_redaction = 0x7f0a08b6;

  public static final int qm_second_row_group = 0x7f0a08b7;

  public static final int qm_shape = 0x7f0a08b8;

  public static final int qm_share = 0x7f0a08b9;

  public static final int qm_sign_and_save = 0x7f0a08ba;

  public static final int qm_sound = 0x7f0a08bb;

  public static final int qm_squiggly = 0x7f0a08bc;

  public static final int qm_sticky_note = 0x7f0a08bd;

  public static final int qm_strikeout = 0x7f0a08be;

  public static final int qm_text = 0x7f0a08bf;

  public static final int qm_thickness = 0x7f0a08c0;

  public static final int qm_translate = 0x7f0a08c1;

  public static final int qm_tts = 0x7f0a08c2;

  public static final int qm_type = 0x7f0a08c3;

  public static final int qm_underline = 0x7f0a08c4;

  public static final int qm_ungroup = 0x7f0a08c5;

  public static final int qm_use_saved_sig = 0x7f0a08c6;

  public static final int quality_layout = 0x7f0a08c7;

  public static final int quick_menu = 0x7f0a08c8;

  /**
   * radio is the shortest name in its group and sorts first at 0x7f0a08c9. The radio_ fields
   * follow in name order up to radio_uat at 0x7f0a08da, 18 values in all.
   */
  public static final int radio = 0x7f0a08c9;

  public static final int radio_apply_filter = 0x7f0a08ca;

  public static final int radio_apply_filter_annotation_list = 0x7f0a08cb;

  public static final int radio_basic_group = 0x7f0a08cc;

  public static final int radio_button_form_fill = 0x7f0a08cd;

  public static final int radio_first = 0x7f0a08ce;

  public static final int radio_group_filter_state = 0x7f0a08cf;

  public static final int radio_hide_all = 0x7f0a08d0;

  public static final int radio_pages_all = 0x7f0a08d1;

  public static final int radio_pages_current = 0x7f0a08d2;

  public static final int radio_pages_range = 0x7f0a08d3;

  public static final int radio_pages_selected = 0x7f0a08d4;

  public static final int radio_production = 0x7f0a08d5;

  public static final int radio_second = 0x7f0a08d6;

  public static final int radio_show_all = 0x7f0a08d7;

  public static final int radio_sit = 0x7f0a08d8;

  public static final int radio_third = 0x7f0a08d9;

  public static final int radio_uat = 0x7f0a08da;

  /**
   * rain sorts after the radio_ fields because "rai" comes after "rad". rainTitle comes after
   * rainChanceTitle because 'T' (84) follows 'C' (67). The six rain fields cover 0x7f0a08db to
   * 0x7f0a08e0.
   */
  public static final int rain = 0x7f0a08db;

  public static final int rainAmount = 0x7f0a08dc;

  public static final int rainAmountTitle = 0x7f0a08dd;

  public static final int rainChance = 0x7f0a08de;

  public static final int rainChanceTitle = 0x7f0a08df;

  public static final int rainTitle = 0x7f0a08e0;

  public static final int rate_us = 0x7f0a08e1;

  public static final int ratio = 0x7f0a08e2;

  public static final int rc_toolbar = 0x7f0a08e3;

  public static final int read_more = 0x7f0a08e4;

  public static final int read_paper_printed_view = 0x7f0a08e5;

  public static final int read_todays_paper = 0x7f0a08e6;

  public static final int read_todays_paper_text2 = 0x7f0a08e7;

  /**
   * readerContainer (0x7f0a08e8) and reader_container (0x7f0a08eb) differ only in case and
   * underscore but are 3 apart. The readerPager fields sort between them because 'P' and 'P' with
   * a suffix come before '_'.
   */
  public static final int readerContainer = 0x7f0a08e8;

  public static final int readerPager = 0x7f0a08e9;

  public static final int readerPager_touchBlocker = 0x7f0a08ea;

  public static final int reader_container = 0x7f0a08eb;

  /**
   * The reader_error_ fields take seven consecutive values, 0x7f0a08ec to 0x7f0a08f2.
   * descriptionScroller sorts right after description because the shorter name comes first.
   */
  public static final int reader_error_cardview = 0x7f0a08ec;

  public static final int reader_error_description = 0x7f0a08ed;

  public static final int reader_error_descriptionScroller = 0x7f0a08ee;

  public static final int reader_error_foundation = 0x7f0a08ef;

  public static final int reader_error_image = 0x7f0a08f0;

  public static final int reader_error_refreshbtn = 0x7f0a08f1;

  public static final int reader_error_title = 0x7f0a08f2;

  public static final int reader_fragment_target = 0x7f0a08f3;

  public static final int reader_webview = 0x7f0a08f4;

  public static final int reader_webview_close = 0x7f0a08f5;

  public static final int reading_mode_checkBox = 0x7f0a08f6;

  public static final int reading_mode_description = 0x7f0a08f7;

  public static final int reading_mode_listview = 0x7f0a08f8;

  public static final int reading_mode_main_layout = 0x7f0a08f9;

  public static final int reading_mode_title = 0x7f0a08fa;

  public static final int realtabcontent = 0x7f0a08fb;

  public static final int reason = 0x7f0a08fc;

  public static final int reasonForReporting = 0x7f0a08fd;

  public static final int reasonForReportingHeader = 0x7f0a08fe;

  public static final int reason_title = 0x7f0a08ff;

  public static final int recent_color_grid = 0x7f0a0900;

  public static final int recent_color_hint = 0x7f0a0901;

  public static final int recent_colors = 0x7f0a0902;

  public static final int recent_colors_title = 0x7f0a0903;

  public static final int recent_title = 0x7f0a0904;

  public static final int record_done = 0x7f0a0905;

  public static final int record_done_label = 0x7f0a0906;

  public static final int record_icon = 0x7f0a0907;

  public static final int record_icon_label = 0x7f0a0908;

  public static final int record_length = 0x7f0a0909;

  public static final int record_preview = 0x7f0a090a;

  public static final int record_preview_label = 0x7f0a090b;

  public static final int rectangles = 0x7f0a090c;

  /**
   * recyclerView (0x7f0a090d), recycler_view (0x7f0a0912) and the recyclerview_ fields (from
   * 0x7f0a0914) are separate IDs. The four recyclerView names with an uppercase suffix fall
   * between recyclerView and recycler_view, which gives the gap of 5.
   */
  public static final int recyclerView = 0x7f0a090d;

  public static final int recyclerViewComicsChooser = 0x7f0a090e;

  public static final int recyclerViewHeadToHead = 0x7f0a090f;

  public static final int recyclerViewScorecard = 0x7f0a0910;

  public static final int recyclerViewTeamLineups = 0x7f0a0911;

  public static final int recycler_view = 0x7f0a0912;

  public static final int recycler_view_form_fill = 0x7f0a0913;

  public static final int recyclerview_control_annotation = 0x7f0a0914;

  public static final int recyclerview_control_outline = 0x7f0a0915;

  public static final int recyclerview_control_pdf_layer = 0x7f0a0916;

  public static final int recyclerview_menu = 0x7f0a0917;

  public static final int recyclerview_my_topics = 0x7f0a0918;

  public static final int redact_btn = 0x7f0a0919;

  public static final int redo = 0x7f0a091a;

  public static final int redo_title = 0x7f0a091b;

  public static final int reflow_pager = 0x7f0a091c;

  public static final int refresh_pulldown = 0x7f0a091d;

  public static final int region_background = 0x7f0a091e;

  /**
   * relativeLayout (0x7f0a091f) and relativelayoutInformation (0x7f0a0923) are separate names.
   * Uppercase 'L' sorts before lowercase 'l', and relativeLayoutMain, relativePlayPause and
   * relativeProgress fall in between.
   */
  public static final int relativeLayout = 0x7f0a091f;

  public static final int relativeLayoutMain = 0x7f0a0920;

  public static final int relativePlayPause = 0x7f0a0921;

  public static final int relativeProgress = 0x7f0a0922;

  public static final int relativelayoutInformation = 0x7f0a0923;

  public static final int remove_btn = 0x7f0a0924;

  public static final int remove_from_list = 0x7f0a0925;

  public static final int remove_location = 0x7f0a0926;

  public static final int reply = 0x7f0a0927;

  public static final int replyButton = 0x7f0a0928;

  public static final int reportCommenttext = 0x7f0a0929;

  public static final int reportUsertext = 0x7f0a092a;

  public static final int report_drawn = 0x7f0a092b;

  public static final int resample_dpi_spinner = 0x7f0a092c;

  public static final int restart = 0x7f0a092d;

  public static final int retryButton = 0x7f0a092e;

  public static final int reverse = 0x7f0a092f;

  public static final int reverseSawtooth = 0x7f0a0930;

  public static final int reviewerFeaturedImage = 0x7f0a0931;

  public static final int rewards_membership_image = 0x7f0a0932;

  public static final int rewards_membership_text1 = 0x7f0a0933;

  public static final int rewards_membership_text2 = 0x7f0a0934;

  public static final int rewind = 0x7f0a0935;

  public static final int rich_editor = 0x7f0a0936;

  public static final int rich_text_enabled_layout = 0x7f0a0937;

  public static final int rich_text_enabled_switch = 0x7f0a0938;

  public static final int rich_text_enabled_textview = 0x7f0a0939;

  /**
   * right, rightToLeft and right_arrow run 0x7f0a093a, 0x7f0a093b, 0x7f0a093c. 'T' sorts before
   * '_', so the camel-case name sits between the bare name and the underscore names.
   */
  public static final int right = 0x7f0a093a;

  public static final int rightToLeft = 0x7f0a093b;

  public static final int right_arrow = 0x7f0a093c;

  public static final int right_icon = 0x7f0a093d;

  public static final int right_side = 0x7f0a093e;

  public static final int road_block = 0x7f0a093f;

  public static final int roadblock_heading = 0x7f0a0940;

  public static final int roadblock_msg = 0x7f0a0941;

  public static final int rolcovBanner = 0x7f0a0942;

  public static final int rolcov_expandButton = 0x7f0a0943;

  /**
   * root, rootLayout, root_layout and root_view are four distinct IDs, 0x7f0a0944 to 0x7f0a0947. A
   * lookup that uses one of them will not match a view tagged with another.
   */
  public static final int root = 0x7f0a0944;

  public static final int rootLayout = 0x7f0a0945;

  public static final int root_layout = 0x7f0a0946;

  public static final int root_view = 0x7f0a0947;

  public static final int rotate_fab = 0x7f0a0948;

  public static final int rotate_mode_spinner = 0x7f0a0949;

  public static final int rotate_thumbnail = 0x7f0a094a;

  public static final int rotate_thumbnail_parent = 0x7f0a094b;

  public static final int rotate_thumbnail_vert = 0x7f0a094c;

  public static final int rotate_thumbnail_vert_parent = 0x7f0a094d;

  public static final int rotation_delta_text_view = 0x7f0a094e;

  public static final int rounded = 0x7f0a094f;

  public static final int roundedGray = 0x7f0a0950;

  public static final int roundedWhite = 0x7f0a0951;

  public static final int rounded_rectangle_shape = 0x7f0a0952;

  public static final int row = 0x7f0a0953;

  public static final int rowHeader = 0x7f0a0954;

  public static final int rowText = 0x7f0a0955;

  public static final int rowTitle = 0x7f0a0956;

  public static final int row_index_key = 0x7f0a0957;

  public static final int row_reverse = 0x7f0a0958;

  public static final int rtl = 0x7f0a0959;

  /**
   * The ruler_ fields span 0x7f0a095a to 0x7f0a0966, 13 values. The three names ending in
   * _textivew must be written with exactly that spelling in any reference, or the reference will
   * not compile.
   */
  public static final int ruler_base_edit_text = 0x7f0a095a;

  public static final int ruler_base_unit_spinner = 0x7f0a095b;

  public static final int ruler_equals = 0x7f0a095c;

  public static final int ruler_precision_fraction_layout = 0x7f0a095d;

  public static final int ruler_precision_fraction_spinner = 0x7f0a095e;

  public static final int ruler_precision_fraction_textivew = 0x7f0a095f;

  public static final int ruler_precision_layout = 0x7f0a0960;

  public static final int ruler_precision_spinner = 0x7f0a0961;

  public static final int ruler_precision_textivew = 0x7f0a0962;

  public static final int ruler_translate_edit_text = 0x7f0a0963;

  public static final int ruler_translate_unit_spinner = 0x7f0a0964;

  public static final int ruler_unit_layout = 0x7f0a0965;

  public static final int ruler_unit_textivew = 0x7f0a0966;

  public static final int rv_child_menu = 0x7f0a0967;

  public static final int rv_more_episodes = 0x7f0a0968;

  /**
   * saveIcon sorts before save_article_button ('I' before '_'). The savedArticles fields come
   * after save_overlay_view because '_' (95) precedes 'd' (100). The result is 0x7f0a0969 for
   * saveIcon and 0x7f0a096d for savedArticlesEmptyMessage.
   */
  public static final int saveIcon = 0x7f0a0969;

  public static final int save_article_button = 0x7f0a096a;

  public static final int save_non_transition_alpha = 0x7f0a096b;

  public static final int save_overlay_view = 0x7f0a096c;

  public static final int savedArticlesEmptyMessage = 0x7f0a096d;

  public static final int savedArticlesProgressBar = 0x7f0a096e;

  public static final int savedArticlesRecyclerView = 0x7f0a096f;

  public static final int saved_app_bar_layout = 0x7f0a0970;

  public static final int sawtooth = 0x7f0a0971;

  public static final int scale = 0x7f0a0972;

  /**
   * scoreA and scoreB hold adjacent values, 0x7f0a0973 and 0x7f0a0974, so scoreB is scoreA plus
   * one. That holds here only because of where they fall in the sort.
   */
  public static final int scoreA = 0x7f0a0973;

  public static final int scoreB = 0x7f0a0974;

  public static final int scorecard = 0x7f0a0975;

  public static final int scorecardComposeView = 0x7f0a0976;

  public static final int scorecardStub = 0x7f0a0977;

  public static final int scoringSummaryGeneral = 0x7f0a0978;

  public static final int scoringSummaryRecyclerView = 0x7f0a0979;

  public static final int scoringSummaryTest = 0x7f0a097a;

  public static final int screen = 0x7f0a097b;

  /**
   * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_layout, scroll_view and
   * scrollable run 0x7f0a097c to 0x7f0a0982. scrollView and scroll_view are two separate IDs, and
   * scrollable comes last because 'a' (97) follows '_' (95).
   */
  public static final int scroll = 0x7f0a097c;

  public static final int scrollIndicatorDown = 0x7f0a097d;

  public static final int scrollIndicatorUp = 0x7f0a097e;

  public static final int scrollView = 0x7f0a097f;

  public static final int scroll_layout = 0x7f0a0980;

  public static final int scroll_view = 0x7f0a0981;

  public static final int scrollable = 0x7f0a0982;

  /**
   * searchBtn, searchLocation and the search_ fields span 0x7f0a0983 to 0x7f0a0997, 21 values.
   * searchBtn and search_button are separate IDs, 4 apart.
   */
  public static final int searchBtn = 0x7f0a0983;

  public static final int searchLocation = 0x7f0a0984;

  public static final int search_badge = 0x7f0a0985;

  public static final int search_bar = 0x7f0a0986;

  public static final int search_button = 0x7f0a0987;

  public static final int search_button_next = 0x7f0a0988;

  public static final int search_button_prev = 0x7f0a0989;

  public static final int search_close_btn = 0x7f0a098a;

  public static final int search_edit_frame = 0x7f0a098b;

  public static final int search_go_btn = 0x7f0a098c;

  public static final int search_item = 0x7f0a098d;

  public static final int search_mag_icon = 0x7f0a098e;

  public static final int search_plate = 0x7f0a098f;

  public static final int search_progress = 0x7f0a0990;

  public static final int search_progress_spinner = 0x7f0a0991;

  public static final int search_results_view = 0x7f0a0992;

  public static final int search_src_text = 0x7f0a0993;

  public static final int search_text = 0x7f0a0994;

  public static final int search_toolbar = 0x7f0a0995;

  public static final int search_view = 0x7f0a0996;

  public static final int search_voice_btn = 0x7f0a0997;

  /**
   * second_inn_score and second_sig sort before secondary_icon because '_' precedes 'a'. They hold
   * 0x7f0a0998, 0x7f0a0999 and 0x7f0a099a.
   */
  public static final int second_inn_score = 0x7f0a0998;

  public static final int second_sig = 0x7f0a0999;

  public static final int secondary_icon = 0x7f0a099a;

  /**
   * sectionLabel comes first in the section group because 'L' sorts before '_'. The section_
   * fields that follow run to section_title at 0x7f0a09aa. The four section_item_deeplink_sc_
   * fields sit together at 0x7f0a099d to 0x7f0a09a0.
   */
  public static final int sectionLabel = 0x7f0a099b;

  public static final int section_fragment_recycler_view = 0x7f0a099c;

  public static final int section_item_deeplink_sc_logo_with_wordmark = 0x7f0a099d;

  public static final int section_item_deeplink_sc_powered_by = 0x7f0a099e;

  public static final int section_item_deeplink_sc_sponsor_logo = 0x7f0a099f;

  public static final int section_item_deeplink_sc_text = 0x7f0a09a0;

  public static final int section_level_divider = 0x7f0a09a1;

  public static final int section_level_info_bar = 0x7f0a09a2;

  public static final int section_level_updated_flag = 0x7f0a09a3;

  public static final int section_level_widget_divider = 0x7f0a09a4;

  public static final int section_loading = 0x7f0a09a5;

  public static final int section_recycler = 0x7f0a09a6;

  public static final int section_row_carousel = 0x7f0a09a7;

  public static final int section_swipeToRefresh = 0x7f0a09a8;

  public static final int section_text = 0x7f0a09a9;

  public static final int section_title = 0x7f0a09aa;

  /**
   * seekBar (0x7f0a09ab) and seek_bar (0x7f0a09ac) are separate IDs. seek_bar holds the last and
   * largest value here, 404 above the first field, 0x7f0a09ac − 0x7f0a0818 = 0x194.
   */
  public static final int seekBar = 0x7f0a09ab;

  public static final int seek_bar = 0x7f0a09ac;
}
