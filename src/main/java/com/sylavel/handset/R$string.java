package com.sylavel.handset;

// This file is an excerpt of a larger generated class. It holds a run of the
// string resource ID constants, from delete_confirmation_message through error_video_load_fail.
public final class R$string {
  /**
   * Every value here packs three fields as 0xPPTTEEEE. The package byte 0x7f marks the app's own
   * resources. The type byte 0x14 is shared by every string entry in this build. The last four hex
   * digits are the entry index. Here that index is 0x0301 = 769, so 769 string entries sort ahead
   * of this one. These are compile-time constants, so javac copies each number into every class
   * that reads it, and a changed value only takes effect where callers are recompiled against this
   * class.
   */
  public static final int delete_confirmation_message=0x7f140301;
  public static final int delicious=0x7f140302;
  public static final int delicious_external_url=0x7f140303;
  /**
   * An ID names an entry, not a fixed text. Resources.getString resolves it to the string for the
   * current configuration, such as the locale, so the same ID can give different text on different
   * devices while the number stays the same.
   */
  public static final int desc_audio_tracks=0x7f140304;
  public static final int desc_captions=0x7f140305;
  public static final int desc_close=0x7f140306;
  public static final int desc_enter_full_screen=0x7f140307;
  public static final int desc_exit_full_screen=0x7f140308;
  public static final int desc_fast_forward=0x7f140309;
  public static final int desc_live=0x7f14030a;
  public static final int desc_mute=0x7f14030b;
  public static final int desc_pause=0x7f14030c;
  public static final int desc_picture_in_picture=0x7f14030d;
  public static final int desc_play=0x7f14030e;
  public static final int desc_player_options=0x7f14030f;
  public static final int desc_rewind=0x7f140310;
  public static final int desc_video_player=0x7f140311;
  public static final int desc_vr_mode=0x7f140312;
  public static final int dest_title=0x7f140313;
  public static final int dialog_add_new_blank_pdf_title=0x7f140314;
  public static final int dialog_add_new_page_pdf_title=0x7f140315;
  public static final int dialog_add_new_photo_pdf_title=0x7f140316;
  public static final int dialog_add_page_blank=0x7f140317;
  public static final int dialog_add_page_color=0x7f140318;
  public static final int dialog_add_page_color_blueprint=0x7f140319;
  public static final int dialog_add_page_color_white=0x7f14031a;
  public static final int dialog_add_page_color_yellow=0x7f14031b;
  public static final int dialog_add_page_document_title=0x7f14031c;
  public static final int dialog_add_page_dotted=0x7f14031d;
  public static final int dialog_add_page_graph=0x7f14031e;
  public static final int dialog_add_page_grid=0x7f14031f;
  public static final int dialog_add_page_iso_dotted=0x7f140320;
  public static final int dialog_add_page_lined=0x7f140321;
  public static final int dialog_add_page_music=0x7f140322;
  public static final int dialog_add_page_num_pages=0x7f140323;
  public static final int dialog_add_page_num_pages_hint=0x7f140324;
  public static final int dialog_add_page_orientation=0x7f140325;
  public static final int dialog_add_page_orientation_landscape=0x7f140326;
  public static final int dialog_add_page_orientation_portrait=0x7f140327;
  public static final int dialog_add_page_page_size=0x7f140328;
  public static final int dialog_add_page_page_size_a3=0x7f140329;
  public static final int dialog_add_page_page_size_a4=0x7f14032a;
  public static final int dialog_add_page_page_size_custom=0x7f14032b;
  public static final int dialog_add_page_page_size_ledger=0x7f14032c;
  public static final int dialog_add_page_page_size_legal=0x7f14032d;
  public static final int dialog_add_page_page_size_letter=0x7f14032e;
  public static final int dialog_add_page_title=0x7f14032f;
  public static final int dialog_add_page_title_newdoc=0x7f140330;
  public static final int dialog_add_pdf_doc_title=0x7f140331;
  public static final int dialog_add_pdf_document_error_message=0x7f140332;
  public static final int dialog_add_photo_document_filename_error_message=0x7f140333;
  public static final int dialog_add_photo_document_filename_file_error=0x7f140334;
  public static final int dialog_button_cancel=0x7f140335;
  public static final int dialog_button_close=0x7f140336;
  public static final int dialog_button_ok=0x7f140337;
  public static final int dialog_button_start_now=0x7f140338;
  public static final int dialog_button_try_again=0x7f140339;
  public static final int dialog_button_update=0x7f14033a;
  public static final int dialog_create_link=0x7f14033b;
  public static final int dialog_delete_current_page=0x7f14033c;
  public static final int dialog_digital_signature_certifier_name=0x7f14033d;
  public static final int dialog_digital_signature_certifier_with_time=0x7f14033e;
  public static final int dialog_digital_signature_dig_cert_invalid=0x7f14033f;
  public static final int dialog_digital_signature_dig_cert_valid=0x7f140340;
  public static final int dialog_digital_signature_dig_sig_invalid=0x7f140341;
  public static final int dialog_digital_signature_dig_sig_valid=0x7f140342;
  public static final int dialog_digital_signature_digest_algorithm=0x7f140343;
  /**
   * The digest-algorithm labels are ordered by name alone, so ripemd160 comes before the sha
   * variants and _unknown comes last. Their IDs carry no ranking of the algorithms, and code must
   * not compare them to judge strength.
   */
  public static final int dialog_digital_signature_digest_algorithm_ripemd160=0x7f140344;
  public static final int dialog_digital_signature_digest_algorithm_sha1=0x7f140345;
  public static final int dialog_digital_signature_digest_algorithm_sha256=0x7f140346;
  public static final int dialog_digital_signature_digest_algorithm_sha384=0x7f140347;
  public static final int dialog_digital_signature_digest_algorithm_sha512=0x7f140348;
  public static final int dialog_digital_signature_digest_algorithm_unknown=0x7f140349;
  public static final int dialog_digital_signature_digest_status_invalid=0x7f14034a;
  public static final int dialog_digital_signature_digest_status_none=0x7f14034b;
  public static final int dialog_digital_signature_digest_status_unsupported_algorithm=0x7f14034c;
  public static final int dialog_digital_signature_digest_status_unsupported_encoding=0x7f14034d;
  public static final int dialog_digital_signature_digest_status_verification_disabled=0x7f14034e;
  public static final int dialog_digital_signature_digest_status_verified=0x7f14034f;
  public static final int dialog_digital_signature_digest_status_weak_digest_algorithm_but_digest_verifiable=0x7f140350;
  public static final int dialog_digital_signature_disallowed_changes=0x7f140351;
  /**
   * The _certifier and _signer variants are separate entries that sit next to each other,
   * certifier first. Callers pick between them by name, and the one-apart spacing holds only while
   * no name sorts between them.
   */
  public static final int dialog_digital_signature_document_permissions_annotating_formfilling_signing_allowed_certifier=0x7f140352;
  public static final int dialog_digital_signature_document_permissions_annotating_formfilling_signing_allowed_signer=0x7f140353;
  public static final int dialog_digital_signature_document_permissions_formfilling_signing_allowed_certifier=0x7f140354;
  public static final int dialog_digital_signature_document_permissions_formfilling_signing_allowed_signer=0x7f140355;
  public static final int dialog_digital_signature_document_permissions_no_changes_allowed_certifier=0x7f140356;
  public static final int dialog_digital_signature_document_permissions_no_changes_allowed_signer=0x7f140357;
  public static final int dialog_digital_signature_document_permissions_unrestricted_certifier=0x7f140358;
  public static final int dialog_digital_signature_document_permissions_unrestricted_signer=0x7f140359;
  public static final int dialog_digital_signature_failed_cert=0x7f14035a;
  public static final int dialog_digital_signature_failed_sig=0x7f14035b;
  public static final int dialog_digital_signature_general_error_report_bad_byteranges=0x7f14035c;
  public static final int dialog_digital_signature_general_error_report_corrupt_cryptographic_contents=0x7f14035d;
  public static final int dialog_digital_signature_general_error_report_corrupt_file=0x7f14035e;
  public static final int dialog_digital_signature_general_error_report_none=0x7f14035f;
  public static final int dialog_digital_signature_general_error_report_unsigned=0x7f140360;
  public static final int dialog_digital_signature_info_details=0x7f140361;
  public static final int dialog_digital_signature_info_no_contact_info=0x7f140362;
  public static final int dialog_digital_signature_info_no_location=0x7f140363;
  public static final int dialog_digital_signature_info_no_reason=0x7f140364;
  public static final int dialog_digital_signature_info_no_signing_time=0x7f140365;
  public static final int dialog_digital_signature_info_properties=0x7f140366;
  public static final int dialog_digital_signature_info_properties_digest_status=0x7f140367;
  public static final int dialog_digital_signature_info_properties_doc_integrity=0x7f140368;
  public static final int dialog_digital_signature_info_properties_general_errors=0x7f140369;
  public static final int dialog_digital_signature_info_properties_identities_and_trust=0x7f14036a;
  public static final int dialog_digital_signature_is_valid_cert=0x7f14036b;
  public static final int dialog_digital_signature_is_valid_sig=0x7f14036c;
  public static final int dialog_digital_signature_list=0x7f14036d;
  public static final int dialog_digital_signature_no_permission_status=0x7f14036e;
  public static final int dialog_digital_signature_permission_status_has_allowed_changes=0x7f14036f;
  public static final int dialog_digital_signature_permission_status_invalidated_by_disallowed_changes=0x7f140370;
  public static final int dialog_digital_signature_permission_status_unmodified_certification=0x7f140371;
  public static final int dialog_digital_signature_permission_status_unmodified_signature=0x7f140372;
  public static final int dialog_digital_signature_permission_status_unsupported=0x7f140373;
  public static final int dialog_digital_signature_permission_status_verification_disabled=0x7f140374;
  public static final int dialog_digital_signature_signer_name=0x7f140375;
  public static final int dialog_digital_signature_signer_with_time=0x7f140376;
  public static final int dialog_digital_signature_time_of_trust_details_current=0x7f140377;
  public static final int dialog_digital_signature_time_of_trust_details_signing=0x7f140378;
  public static final int dialog_digital_signature_time_of_trust_details_timestamp=0x7f140379;
  public static final int dialog_digital_signature_time_of_trust_explanation_current=0x7f14037a;
  public static final int dialog_digital_signature_time_of_trust_explanation_signing=0x7f14037b;
  public static final int dialog_digital_signature_time_of_trust_explanation_timestamp=0x7f14037c;
  public static final int dialog_digital_signature_trust_status_none=0x7f14037d;
  public static final int dialog_digital_signature_trust_status_unsupported=0x7f14037e;
  public static final int dialog_digital_signature_trust_status_untrusted=0x7f14037f;
  public static final int dialog_digital_signature_trust_status_verification_disabled=0x7f140380;
  public static final int dialog_digital_signature_trust_status_verified_certifier=0x7f140381;
  public static final int dialog_digital_signature_trust_status_verified_signer=0x7f140382;
  public static final int dialog_digital_signature_unknown=0x7f140383;
  public static final int dialog_digital_signature_unknown_cert=0x7f140384;
  public static final int dialog_digital_signature_unknown_sig=0x7f140385;
  public static final int dialog_digital_signature_unsigned=0x7f140386;
  public static final int dialog_digital_signature_verification_result_not_available=0x7f140387;
  public static final int dialog_digital_signature_verification_result_verified=0x7f140388;
  /**
   * The same byte ordering puts dialog_doNotShowAgain after the whole dialog_digital_signature_*
   * run, because 'o' follows 'i'. This camel-case name and do_not_show_again at 0x7f1403c9 are two
   * distinct entries with separate IDs, and changing one leaves the other as it is.
   */
  public static final int dialog_doNotShowAgain=0x7f140389;
  public static final int dialog_external_link=0x7f14038a;
  public static final int dialog_flatten_message=0x7f14038b;
  public static final int dialog_flatten_title=0x7f14038c;
  public static final int dialog_gotopage_label=0x7f14038d;
  public static final int dialog_gotopage_number=0x7f14038e;
  public static final int dialog_gotopage_title=0x7f14038f;
  public static final int dialog_internal_link=0x7f140390;
  public static final int dialog_link_example=0x7f140391;
  public static final int dialog_msg_config_error_no_connection=0x7f140392;
  public static final int dialog_msg_no_connection=0x7f140393;
  public static final int dialog_msg_no_network=0x7f140394;
  public static final int dialog_msg_unexpected=0x7f140395;
  public static final int dialog_password_confirm_password=0x7f140396;
  public static final int dialog_password_message=0x7f140397;
  public static final int dialog_password_not_matching_warning=0x7f140398;
  public static final int dialog_password_title=0x7f140399;
  public static final int dialog_print_annotations_summary_text_annotations=0x7f14039a;
  public static final int dialog_print_annotations_summary_text_summary=0x7f14039b;
  public static final int dialog_print_annotations_summary_title=0x7f14039c;
  public static final int dialog_rename_file_hint=0x7f14039d;
  public static final int dialog_rename_folder_dialog_title=0x7f14039e;
  public static final int dialog_rename_folder_hint=0x7f14039f;
  public static final int dialog_rename_invalid_file_name_already_exists_message=0x7f1403a0;
  public static final int dialog_rename_invalid_file_name_error=0x7f1403a1;
  public static final int dialog_rename_invalid_file_name_message=0x7f1403a2;
  public static final int dialog_rename_invalid_folder_name_message=0x7f1403a3;
  public static final int dialog_rename_title=0x7f1403a4;
  public static final int dialog_rotate_all_pages=0x7f1403a5;
  public static final int dialog_rotate_counter_clockwise=0x7f1403a6;
  public static final int dialog_rotate_current_page=0x7f1403a7;
  public static final int dialog_rotate_even_pages=0x7f1403a8;
  public static final int dialog_rotate_odd_pages=0x7f1403a9;
  public static final int dialog_rotate_preview=0x7f1403aa;
  public static final int dialog_rotate_title=0x7f1403ab;
  public static final int dialog_title_no_connection=0x7f1403ac;
  public static final int diff_annotations_off=0x7f1403ad;
  public static final int diff_annotations_on=0x7f1403ae;
  public static final int diff_bl_color=0x7f1403af;
  public static final int diff_bl_color_burn=0x7f1403b0;
  public static final int diff_bl_color_dodge=0x7f1403b1;
  public static final int diff_bl_compatible=0x7f1403b2;
  public static final int diff_bl_darken=0x7f1403b3;
  public static final int diff_bl_difference=0x7f1403b4;
  public static final int diff_bl_exclusion=0x7f1403b5;
  public static final int diff_bl_hard_light=0x7f1403b6;
  public static final int diff_bl_hue=0x7f1403b7;
  public static final int diff_bl_lighten=0x7f1403b8;
  public static final int diff_bl_luminosity=0x7f1403b9;
  public static final int diff_bl_multiply=0x7f1403ba;
  public static final int diff_bl_normal=0x7f1403bb;
  public static final int diff_bl_overlay=0x7f1403bc;
  public static final int diff_bl_saturation=0x7f1403bd;
  public static final int diff_bl_screen=0x7f1403be;
  public static final int diff_bl_soft_light=0x7f1403bf;
  /**
   * '_' (0x5F) sorts before 'e' (0x65), which is why all the diff_bl_* blend-mode names,
   * 0x7f1403af through 0x7f1403bf, come before diff_blend_mode at 0x7f1403c0.
   */
  public static final int diff_blend_mode=0x7f1403c0;
  public static final int diff_color_title=0x7f1403c1;
  public static final int diff_compare=0x7f1403c2;
  public static final int diff_options_title=0x7f1403c3;
  public static final int diff_select_file_title=0x7f1403c4;
  public static final int digital_edition_image=0x7f1403c5;
  public static final int digital_edition_package=0x7f1403c6;
  public static final int disagree=0x7f1403c7;
  public static final int discover_our_new_recipes=0x7f1403c8;
  public static final int do_not_show_again=0x7f1403c9;
  public static final int document=0x7f1403ca;
  public static final int document_converted_warning_title=0x7f1403cb;
  public static final int document_corrupted_error_message=0x7f1403cc;
  public static final int document_export_annotations_extension=0x7f1403cd;
  public static final int document_notify_failed_commit_message=0x7f1403ce;
  public static final int document_read_only_error_message=0x7f1403cf;
  public static final int document_read_only_warning_message=0x7f1403d0;
  public static final int document_read_only_warning_negative=0x7f1403d1;
  public static final int document_read_only_warning_title=0x7f1403d2;
  public static final int document_save_error_toast_message=0x7f1403d3;
  public static final int document_saved_toast_message=0x7f1403d4;
  public static final int done=0x7f1403d5;
  public static final int dont_have_recipe_to_match=0x7f1403d6;
  public static final int dot_separator=0x7f1403d7;
  public static final int down_video=0x7f1403d8;
  public static final int download=0x7f1403d9;
  /**
   * The sort is by byte value, not dictionary order. Uppercase 'M' (0x4D) comes before '_' (0x5F),
   * so downloadManager_downloadedEdition and downloadManager_downloadingEdition take 0x7f1403da
   * and 0x7f1403db, ahead of download_app at 0x7f1403dc.
   */
  public static final int downloadManager_downloadedEdition=0x7f1403da;
  public static final int downloadManager_downloadingEdition=0x7f1403db;
  public static final int download_app=0x7f1403dc;
  public static final int download_cancelled_message=0x7f1403dd;
  public static final int download_channel_description=0x7f1403de;
  public static final int download_channel_name=0x7f1403df;
  public static final int download_failed_message=0x7f1403e0;
  public static final int download_failed_no_internet_message=0x7f1403e1;
  public static final int download_finished_message=0x7f1403e2;
  public static final int download_in_progress_message=0x7f1403e3;
  public static final int download_not_finished_yet_warning=0x7f1403e4;
  public static final int download_not_finished_yet_with_changes_warning=0x7f1403e5;
  public static final int download_percentage=0x7f1403e6;
  public static final int download_retry=0x7f1403e7;
  public static final int download_size_cancelled_message=0x7f1403e8;
  public static final int downloaded=0x7f1403e9;
  public static final int downloading=0x7f1403ea;
  public static final int drag_handle_description=0x7f1403eb;
  public static final int drawer_desc_close=0x7f1403ec;
  public static final int drawer_desc_open=0x7f1403ed;
  public static final int drawer_header_login=0x7f1403ee;
  public static final int drawer_menu_faq=0x7f1403ef;
  public static final int drawer_menu_home=0x7f1403f0;
  public static final int drawer_menu_settings=0x7f1403f1;
  public static final int drm_exception_minimum_api_level=0x7f1403f2;
  public static final int dropdown_menu=0x7f1403f3;
  public static final int dt_base_domain_for_my_local=0x7f1403f4;
  public static final int dttv_feedback_message=0x7f1403f5;
  public static final int dttv_latest=0x7f1403f6;
  public static final int early_access=0x7f1403f7;
  public static final int edit=0x7f1403f8;
  /**
   * A name that is a prefix of another always sorts first, so edit_comment at 0x7f1403f9 directly
   * precedes edit_comment_message at 0x7f1403fa.
   */
  public static final int edit_comment=0x7f1403f9;
  public static final int edit_comment_message=0x7f1403fa;
  public static final int edit_my_news=0x7f1403fb;
  public static final int edit_my_news_header_message=0x7f1403fc;
  public static final int edit_order=0x7f1403fd;
  public static final int edit_pdf_outline=0x7f1403fe;
  public static final int edit_pdf_outline_add_entry=0x7f1403ff;
  /**
   * The step from 0x7f1403ff to 0x7f140400 is only a carry in the entry index, not the start of a
   * new block. The sequence of IDs stays continuous across it.
   */
  public static final int edit_pdf_outline_add_sub_entry=0x7f140400;
  public static final int edit_pdf_outline_delete_entry=0x7f140401;
  public static final int edit_pdf_outline_delete_entry_body=0x7f140402;
  public static final int edit_pdf_outline_edit_entry=0x7f140403;
  public static final int edit_pdf_outline_invalid_name=0x7f140404;
  public static final int edit_pdf_outline_invalid_page=0x7f140405;
  public static final int edit_pdf_outline_move_to_entry=0x7f140406;
  public static final int edit_pdf_outline_name=0x7f140407;
  public static final int edit_pdf_outline_no_sub_entries_body=0x7f140408;
  public static final int edit_pdf_outline_no_sub_entries_title=0x7f140409;
  public static final int edit_pdf_outline_selected=0x7f14040a;
  public static final int edit_pref_top_bar_heading=0x7f14040b;
  public static final int edit_text_invalid_content=0x7f14040c;
  public static final int edit_topics=0x7f14040d;
  public static final int edit_window_close_msg=0x7f14040e;
  public static final int edited=0x7f14040f;
  public static final int edited_label=0x7f140410;
  public static final int email=0x7f140411;
  public static final int email_address=0x7f140412;
  public static final int email_bug_template=0x7f140413;
  public static final int email_cc_report=0x7f140414;
  public static final int email_example=0x7f140415;
  public static final int email_feedback_template=0x7f140416;
  public static final int email_report=0x7f140417;
  public static final int email_sending=0x7f140418;
  public static final int email_title_bug=0x7f140419;
  public static final int email_title_feedback=0x7f14041a;
  public static final int email_via_title=0x7f14041b;
  public static final int empty_comment_desc=0x7f14041c;
  public static final int empty_comment_error=0x7f14041d;
  public static final int empty_comment_title=0x7f14041e;
  public static final int empty_title=0x7f14041f;
  public static final int encrypt=0x7f140420;
  public static final int enter_valid_email=0x7f140421;
  public static final int enter_value=0x7f140422;
  public static final int entertainment=0x7f140423;
  public static final int env_selection=0x7f140424;
  public static final int episode_currently_playing=0x7f140425;
  public static final int episode_explicit=0x7f140426;
  public static final int episodes=0x7f140427;
  public static final int error=0x7f140428;
  /**
   * Digits sort before letters, so '1' places error_a11y_label ahead of error_access_notConnected.
   */
  public static final int error_a11y_label=0x7f140429;
  public static final int error_access_notConnected=0x7f14042a;
  public static final int error_apiinvalid=0x7f14042b;
  public static final int error_apimissing=0x7f14042c;
  /**
   * Each error_desc_* name has an error_title_* partner with the same suffix, but sorting puts the
   * two far apart. For connection_limit the description is 0x7f14042d and the title is 0x7f140456,
   * 0x29 = 41 entries apart. That gap changes whenever a string is added or removed between the
   * two runs, so the pair must be matched by name, never by adding an offset.
   */
  public static final int error_desc_connection_limit=0x7f14042d;
  public static final int error_desc_event_limit=0x7f14042e;
  public static final int error_desc_incorrect_pin_or_network=0x7f14042f;
  public static final int error_desc_invalid_org_id=0x7f140430;
  public static final int error_desc_invalid_pin=0x7f140431;
  public static final int error_desc_invalid_registration_request=0x7f140432;
  public static final int error_desc_invalid_registration_response=0x7f140433;
  public static final int error_desc_invalid_url=0x7f140434;
  public static final int error_desc_registration_error=0x7f140435;
  public static final int error_desc_retry_limit_reached=0x7f140436;
  public static final int error_desc_session_deleted=0x7f140437;
  public static final int error_desc_unauthorized_access=0x7f140438;
  public static final int error_desc_unexpected_error=0x7f140439;
  public static final int error_download_disabled=0x7f14043a;
  public static final int error_download_notConnected=0x7f14043b;
  public static final int error_empty_file_message=0x7f14043c;
  public static final int error_export_file=0x7f14043d;
  public static final int error_generic_message=0x7f14043e;
  public static final int error_has_portfolio_message=0x7f14043f;
  public static final int error_has_xfa_forms_message=0x7f140440;
  public static final int error_icon_content_description=0x7f140441;
  public static final int error_icon_description=0x7f140442;
  public static final int error_illegal_color=0x7f140443;
  public static final int error_initproblem=0x7f140444;
  public static final int error_loading_comments=0x7f140445;
  public static final int error_message_description_text=0x7f140446;
  public static final int error_message_text=0x7f140447;
  public static final int error_msg_unexpected=0x7f140448;
  public static final int error_no_audio_app=0x7f140449;
  public static final int error_opening_doc_message=0x7f14044a;
  public static final int error_opening_doc_uri_permission_message=0x7f14044b;
  public static final int error_player=0x7f14044c;
  public static final int error_print_adapterNotAvailable=0x7f14044d;
  public static final int error_print_failedToPrint=0x7f14044e;
  public static final int error_print_featureNotAvailable=0x7f14044f;
  public static final int error_print_notAvailable=0x7f140450;
  public static final int error_printing_file=0x7f140451;
  public static final int error_screen_button_dismiss=0x7f140452;
  public static final int error_search_noEdition=0x7f140453;
  public static final int error_text_to_speech=0x7f140454;
  public static final int error_thrown_text_to_speech=0x7f140455;
  /**
   * These titles mirror the error_desc_* suffixes above one for one, thirteen of each, from
   * connection_limit through unexpected_error. Because both runs sort by the same suffix, they
   * stay in the same relative order.
   */
  public static final int error_title_connection_limit=0x7f140456;
  public static final int error_title_event_limit=0x7f140457;
  public static final int error_title_incorrect_pin_or_network=0x7f140458;
  public static final int error_title_invalid_org_id=0x7f140459;
  public static final int error_title_invalid_pin=0x7f14045a;
  public static final int error_title_invalid_registration_request=0x7f14045b;
  public static final int error_title_invalid_registration_response=0x7f14045c;
  public static final int error_title_invalid_url=0x7f14045d;
  public static final int error_title_registration_error=0x7f14045e;
  public static final int error_title_retry_limit_reached=0x7f14045f;
  public static final int error_title_session_deleted=0x7f140460;
  public static final int error_title_unauthorized_access=0x7f140461;
  public static final int error_title_unexpected_error=0x7f140462;
  public static final int error_unknown=0x7f140463;
  /**
   * The last ID in this run is 0x7f140464, and 0x464 - 0x301 = 0x163 = 355, which matches 356
   * consecutive entries from delete_confirmation_message with no gaps. Entry indexes are handed
   * out in sorted name order, one apart, so adding or removing any string that sorts earlier
   * shifts every later ID. A number saved to preferences, saved state or a payload can therefore
   * point at a different string after a rebuild; only the name stays fixed.
   */
  public static final int error_video_load_fail=0x7f140464;
}
