/*
 * Gives names to the int identifiers that Android code passes to resource lookups such as
 * Context.getString or Resources.getString, which return the text stored under that number in the
 * app's compiled resource table. Every member is a public static final int set from a hex literal,
 * and the class has no methods or mutable state, so nothing needs to be created or called in any
 * order. Each initializer is a constant expression, so javac copies the number into every class
 * that reads it, and a changed value reaches a caller only when that caller is recompiled. Inside
 * each run the numbers rise by one per line, following the ASCII order of the names.
 */
package com.sylavel.handset;

// This file is an excerpt of a larger generated class. It holds two runs of the
// string resource ID constants, from delete_confirmation_message through error_video_load_fail
// and from tools_copy_annot_confirmation through youtube_integration_test_video_id.
public final class R$string {
  /**
   * Every value here shares the high half 0x7f14 and differs only in the low 16 bits, which start
   * at 0x0301 on this line. The low half climbs to 0x0464 at error_video_load_fail, and 0x464 -
   * 0x301 = 0x163 = 355 steps, so the run holds 356 constants with no number skipped or reused. A
   * lookup given a number that the compiled table does not hold throws
   * Resources.NotFoundException, so a value must match the table built alongside it.
   */
  public static final int delete_confirmation_message=0x7f140301;
  /**
   * Order is decided character by character: delete_confirmation_message and delicious agree on
   * 'del', then 'e' (0x65) sorts below 'i' (0x69), so delete_ takes 0x7f140301 and delicious takes
   * the next number, 0x7f140302.
   */
  public static final int delicious=0x7f140302;
  /**
   * A name that is a prefix of a longer one sorts first, so delicious_external_url directly
   * follows delicious at 0x7f140303. The same rule puts dialog_add_page_num_pages at 0x7f140323,
   * just ahead of its _hint twin at 0x7f140324.
   */
  public static final int delicious_external_url=0x7f140303;
  /**
   * The desc_ names form one block from 0x7f140304 to 0x7f140312. Since 0x312 - 0x304 = 14, there
   * are 15 of them. desc_play precedes desc_player_options by the prefix rule, and
   * desc_picture_in_picture precedes both because 'i' is below 'l'.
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
  /**
   * The dialog_add_ names occupy 0x7f140314 through 0x7f140334, which gives 0x20 + 1 = 33
   * constants. Their order comes from the text after the shared prefix: new, then page, pdf and
   * photo, where 'a' < 'd' < 'h' decides the last three.
   */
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
  /**
   * dialog_add_pdf_doc_title lands after dialog_add_page_title_newdoc because 'pa' sorts below
   * 'pd'. It lands before dialog_add_pdf_document_error_message because '_' (0x5F) is below 'u'
   * (0x75), which gives 0x7f140331 and 0x7f140332 in that order.
   */
  public static final int dialog_add_pdf_doc_title=0x7f140331;
  public static final int dialog_add_pdf_document_error_message=0x7f140332;
  public static final int dialog_add_photo_document_filename_error_message=0x7f140333;
  public static final int dialog_add_photo_document_filename_file_error=0x7f140334;
  /**
   * The six dialog_button_ constants run from 0x7f140335 to 0x7f14033a. They are final with
   * literal values, so they are constant expressions and can serve as case labels in a switch.
   * Dropping final would stop such a switch from compiling. No two values shown here repeat, so
   * any mix of these names can share one switch without javac rejecting duplicate labels.
   */
  public static final int dialog_button_cancel=0x7f140335;
  public static final int dialog_button_close=0x7f140336;
  /**
   * Code that reads dialog_button_ok gets 0x7f140337 written into its own class file at compile
   * time, and the field itself is not consulted at run time. Swapping in a renumbered copy of this
   * class therefore leaves already compiled callers holding the old number.
   */
  public static final int dialog_button_ok=0x7f140337;
  public static final int dialog_button_start_now=0x7f140338;
  public static final int dialog_button_try_again=0x7f140339;
  public static final int dialog_button_update=0x7f14033a;
  public static final int dialog_create_link=0x7f14033b;
  public static final int dialog_delete_current_page=0x7f14033c;
  /**
   * The dialog_digital_signature_ names run from 0x7f14033d to 0x7f140388, which gives 0x4b + 1 =
   * 76 constants. Sub-groups such as digest_algorithm_, digest_status_, permission_status_ and
   * trust_status_ stay contiguous only because they share a prefix, and their places inside the
   * block follow the spelling of the suffix.
   */
  public static final int dialog_digital_signature_certifier_name=0x7f14033d;
  public static final int dialog_digital_signature_certifier_with_time=0x7f14033e;
  public static final int dialog_digital_signature_dig_cert_invalid=0x7f14033f;
  public static final int dialog_digital_signature_dig_cert_valid=0x7f140340;
  public static final int dialog_digital_signature_dig_sig_invalid=0x7f140341;
  public static final int dialog_digital_signature_dig_sig_valid=0x7f140342;
  /**
   * digest_algorithm comes after dig_sig_valid because, after 'dig', '_' (0x5F) sorts below 'e'
   * (0x65). Every dig_ name therefore precedes every digest_ name.
   */
  public static final int dialog_digital_signature_digest_algorithm=0x7f140343;
  /**
   * The suffixes ripemd160, sha1, sha256, sha384, sha512 and unknown take 0x7f140344 to 0x7f140349
   * in spelling order. Digits sort as characters, so sha1 precedes sha256 because '1' (0x31) is
   * below '2' (0x32), not because of numeric size.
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
  /**
   * A name's length has no effect on its value. This long name gets 0x7f140350 purely from its
   * position: 0x350 - 0x301 = 0x4f = 79 places after delete_confirmation_message, which makes it
   * the 80th constant of the run.
   */
  public static final int dialog_digital_signature_digest_status_weak_digest_algorithm_but_digest_verifiable=0x7f140350;
  public static final int dialog_digital_signature_disallowed_changes=0x7f140351;
  /**
   * The eight document_permissions_ constants (0x7f140352 to 0x7f140359) come in certifier/signer
   * pairs. Within each pair the certifier name takes the lower number because 'c' sorts below 's',
   * as with 0x7f140352 for the certifier and 0x7f140353 for the signer.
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
  /**
   * The six time_of_trust_ constants split into details_ (0x7f140377 to 0x7f140379) followed by
   * explanation_ (0x7f14037a to 0x7f14037c), because 'd' is below 'e'. Inside each half the
   * suffixes current, signing and timestamp keep the same order, so matching entries are three
   * apart, for example 0x37a - 0x377 = 3.
   */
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
   * dialog_doNotShowAgain (0x7f140389) and do_not_show_again (0x7f1403c9) are separate entries
   * whose numbers differ by 0x40 = 64, so moving a caller from one name to the other changes which
   * resource it reads. Its capitals play no part in its place here, since it already differs from
   * the dialog_digital_ names at 'i' versus 'o'.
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
  /**
   * The rename group spans 0x7f14039d to 0x7f1403a4, eight constants. Inside invalid_file_name_
   * the suffixes already_exists_message, error and message sort as 'a' < 'e' < 'm'. The folder
   * variant follows them because 'fil' is below 'fol'.
   */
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
  /**
   * The diff_ names run from 0x7f1403ad to 0x7f1403c4, which gives 0x17 + 1 = 24 constants. Of
   * these, the 17 diff_bl_ entries from 0x7f1403af to 0x7f1403bf form one unbroken stretch.
   */
  public static final int diff_annotations_off=0x7f1403ad;
  public static final int diff_annotations_on=0x7f1403ae;
  public static final int diff_bl_color=0x7f1403af;
  public static final int diff_bl_color_burn=0x7f1403b0;
  public static final int diff_bl_color_dodge=0x7f1403b1;
  /**
   * diff_bl_compatible (0x7f1403b2) sits after the three diff_bl_color names because 'col' and
   * 'com' differ at the third letter and 'l' is below 'm'.
   */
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
   * diff_blend_mode (0x7f1403c0) follows every diff_bl_ entry because, after 'diff_bl', '_' (0x5F)
   * sorts below 'e' (0x65).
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
  /**
   * document gets 0x7f1403ca, one above do_not_show_again, because after 'do' the underscore
   * (0x5F) sorts below 'c' (0x63). Later, done (0x7f1403d5) precedes dont_have_recipe_to_match
   * because 'e' is below 't'.
   */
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
  /**
   * An uppercase letter sorts below the underscore. That is why the two downloadManager_ constants
   * (0x7f1403da, 0x7f1403db) fall between download (0x7f1403d9) and download_app (0x7f1403dc): 'M'
   * is 0x4D and '_' is 0x5F.
   */
  public static final int download=0x7f1403d9;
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
  /**
   * downloaded (0x7f1403e9) comes after every download_ name, the last of which is
   * download_size_cancelled_message at 0x7f1403e8, because '_' (0x5F) is below 'e' (0x65).
   */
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
  /**
   * dt_base_domain_for_my_local (0x7f1403f4) follows dropdown_menu because 'r' is below 't'. It
   * precedes the two dttv_ constants because the underscore (0x5F) sorts below 't' (0x74).
   */
  public static final int dt_base_domain_for_my_local=0x7f1403f4;
  public static final int dttv_feedback_message=0x7f1403f5;
  public static final int dttv_latest=0x7f1403f6;
  public static final int early_access=0x7f1403f7;
  /**
   * The edit names run from edit at 0x7f1403f8 to edited_label at 0x7f140410, which gives 0x18 + 1
   * = 25 constants. edited (0x7f14040f) sorts after edit_window_close_msg because, after 'edit',
   * '_' (0x5F) is below 'e' (0x65).
   */
  public static final int edit=0x7f1403f8;
  public static final int edit_comment=0x7f1403f9;
  public static final int edit_comment_message=0x7f1403fa;
  public static final int edit_my_news=0x7f1403fb;
  public static final int edit_my_news_header_message=0x7f1403fc;
  public static final int edit_order=0x7f1403fd;
  /**
   * The 13 edit_pdf_outline constants run from 0x7f1403fe to 0x7f14040a. edit_pref_top_bar_heading
   * follows them at 0x7f14040b because 'pd' sorts below 'pr'.
   */
  public static final int edit_pdf_outline=0x7f1403fe;
  public static final int edit_pdf_outline_add_entry=0x7f1403ff;
  /**
   * The step from 0x7f1403ff to 0x7f140400 is an ordinary increment that carries into the third
   * hex digit. The numbering neither skips nor pads at that boundary: 0x400 - 0x3ff = 1.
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
  /**
   * The eleven email constants span 0x7f140411 to 0x7f14041b. email precedes email_address by the
   * prefix rule, and email_title_bug precedes email_title_feedback because 'b' is below 'f'.
   */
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
  /**
   * episodes (0x7f140427) comes after the two episode_ names because, after 'episode', '_' (0x5F)
   * sorts below 's' (0x73).
   */
  public static final int episode_currently_playing=0x7f140425;
  public static final int episode_explicit=0x7f140426;
  public static final int episodes=0x7f140427;
  /**
   * The error names run from error at 0x7f140428 to error_video_load_fail at 0x7f140464, which
   * gives 0x3c + 1 = 61 constants.
   */
  public static final int error=0x7f140428;
  /**
   * error_a11y_label (0x7f140429) sorts ahead of error_access_notConnected because the digit '1'
   * (0x31) is below 'c' (0x63).
   */
  public static final int error_a11y_label=0x7f140429;
  public static final int error_access_notConnected=0x7f14042a;
  public static final int error_apiinvalid=0x7f14042b;
  public static final int error_apimissing=0x7f14042c;
  /**
   * The 13 error_desc_ constants (0x7f14042d to 0x7f140439) carry the same 13 suffixes as the
   * error_title_ constants (0x7f140456 to 0x7f140462). Each title sits 0x29 = 41 above its desc:
   * 13 for the desc entries plus the 28 names that sort between the two groups, so 0x42d + 0x29 =
   * 0x456 for connection_limit. That offset holds only while those 28 names stay the same.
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
  /**
   * The four error_print_ constants (0x7f14044d to 0x7f140450) precede error_printing_file
   * because, after 'print', '_' (0x5F) is below 'i' (0x69). Within them, failedToPrint precedes
   * featureNotAvailable because 'a' is below 'e'.
   */
  public static final int error_print_adapterNotAvailable=0x7f14044d;
  public static final int error_print_failedToPrint=0x7f14044e;
  public static final int error_print_featureNotAvailable=0x7f14044f;
  public static final int error_print_notAvailable=0x7f140450;
  public static final int error_printing_file=0x7f140451;
  public static final int error_screen_button_dismiss=0x7f140452;
  public static final int error_search_noEdition=0x7f140453;
  public static final int error_text_to_speech=0x7f140454;
  public static final int error_thrown_text_to_speech=0x7f140455;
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
  public static final int error_video_load_fail=0x7f140464;

	// Generated string resource identifiers.
	public static final int tools_copy_annot_confirmation=0x7f140a77;
	/**
	 * The tools_ names continue to tools_text_vertical_alignment at 0x7f140b45. Since 0xb45 -
	 * 0xa77 = 0xce = 206 steps, there are 207 tools_ constants in one unbroken stretch.
	 */
	public static final int tools_copy_annot_teach=0x7f140a78;
	public static final int tools_copy_annot_waiting=0x7f140a79;
	/**
	 * tools_copy_confirmation (0x7f140a7a) follows the three tools_copy_annot_ names because 'an'
	 * sorts below 'co'.
	 */
	public static final int tools_copy_confirmation=0x7f140a7a;
	/**
	 * The 40 tools_dialog_ constants span 0x7f140a7b to 0x7f140aa2, since 0x27 + 1 = 40. The four
	 * annotation_popup_ hints come first and are ordered note, readonly, text, view_mode by their
	 * first letter.
	 */
	public static final int tools_dialog_annotation_popup_note_hint=0x7f140a7b;
	public static final int tools_dialog_annotation_popup_readonly_hint=0x7f140a7c;
	public static final int tools_dialog_annotation_popup_text_hint=0x7f140a7d;
	public static final int tools_dialog_annotation_popup_view_mode_hint=0x7f140a7e;
	public static final int tools_dialog_author_name_message=0x7f140a7f;
	public static final int tools_dialog_author_name_title=0x7f140a80;
	public static final int tools_dialog_colorpicker_title=0x7f140a81;
	public static final int tools_dialog_flatten_dialog_msg=0x7f140a82;
	public static final int tools_dialog_flatten_dialog_title=0x7f140a83;
	public static final int tools_dialog_floating_sig_button_add=0x7f140a84;
	public static final int tools_dialog_floating_sig_button_cancel=0x7f140a85;
	public static final int tools_dialog_floating_sig_button_clear=0x7f140a86;
	public static final int tools_dialog_floating_sig_checkbox_default=0x7f140a87;
	public static final int tools_dialog_floating_sig_msg_delete_signature=0x7f140a88;
	public static final int tools_dialog_floating_sig_msg_overwrite_signature=0x7f140a89;
	public static final int tools_dialog_floating_sig_sign_here=0x7f140a8a;
	public static final int tools_dialog_formfilltext_title=0x7f140a8b;
	public static final int tools_dialog_open_email_action_message=0x7f140a8c;
	public static final int tools_dialog_open_link_action_title=0x7f140a8d;
	public static final int tools_dialog_open_tel_action_message=0x7f140a8e;
	public static final int tools_dialog_open_web_page_message=0x7f140a8f;
	public static final int tools_dialog_open_web_page_title=0x7f140a90;
	/**
	 * The ten simple_color_picker_btn_description_ constants (0x7f140a91 to 0x7f140a9a) follow the
	 * spelling of the color word, with black first and yellow last. Their numbers therefore say
	 * nothing about hue or palette position.
	 */
	public static final int tools_dialog_simple_color_picker_btn_description_black=0x7f140a91;
	public static final int tools_dialog_simple_color_picker_btn_description_blue=0x7f140a92;
	public static final int tools_dialog_simple_color_picker_btn_description_gray=0x7f140a93;
	public static final int tools_dialog_simple_color_picker_btn_description_green=0x7f140a94;
	public static final int tools_dialog_simple_color_picker_btn_description_orange=0x7f140a95;
	public static final int tools_dialog_simple_color_picker_btn_description_red=0x7f140a96;
	public static final int tools_dialog_simple_color_picker_btn_description_teal=0x7f140a97;
	public static final int tools_dialog_simple_color_picker_btn_description_transparent=0x7f140a98;
	public static final int tools_dialog_simple_color_picker_btn_description_violet=0x7f140a99;
	public static final int tools_dialog_simple_color_picker_btn_description_yellow=0x7f140a9a;
	public static final int tools_dialog_textsearch_case_sensitive=0x7f140a9b;
	public static final int tools_dialog_textsearch_invalid_string=0x7f140a9c;
	public static final int tools_dialog_textsearch_nothing_found=0x7f140a9d;
	public static final int tools_dialog_textsearch_regexp=0x7f140a9e;
	public static final int tools_dialog_textsearch_search_canceled=0x7f140a9f;
	public static final int tools_dialog_textsearch_title=0x7f140aa0;
	public static final int tools_dialog_textsearch_wholeword=0x7f140aa1;
	public static final int tools_dialog_thicknesspicker_title=0x7f140aa2;
	/**
	 * The tools_digitalsignature_ names form 27 constants, 0x7f140aa3 to 0x7f140abd (0x1a + 1).
	 * doc_permission_formfill_sign precedes doc_permission_formfill_sign_annot by the prefix rule.
	 */
	public static final int tools_digitalsignature_add_certificate=0x7f140aa3;
	public static final int tools_digitalsignature_adding_signature=0x7f140aa4;
	public static final int tools_digitalsignature_choose_image=0x7f140aa5;
	public static final int tools_digitalsignature_contact_info=0x7f140aa6;
	public static final int tools_digitalsignature_doc_permission_formfill_sign=0x7f140aa7;
	public static final int tools_digitalsignature_doc_permission_formfill_sign_annot=0x7f140aa8;
	public static final int tools_digitalsignature_doc_permission_no_changes=0x7f140aa9;
	public static final int tools_digitalsignature_doc_permission_unrestricted=0x7f140aaa;
	public static final int tools_digitalsignature_erase=0x7f140aab;
	public static final int tools_digitalsignature_error_appearance=0x7f140aac;
	public static final int tools_digitalsignature_error_invalid_image_path=0x7f140aad;
	public static final int tools_digitalsignature_field_already_signed=0x7f140aae;
	public static final int tools_digitalsignature_location=0x7f140aaf;
	public static final int tools_digitalsignature_missing_keystore=0x7f140ab0;
	public static final int tools_digitalsignature_msg_failed_to_save=0x7f140ab1;
	public static final int tools_digitalsignature_msg_file_locked=0x7f140ab2;
	public static final int tools_digitalsignature_msg_saved=0x7f140ab3;
	public static final int tools_digitalsignature_name=0x7f140ab4;
	public static final int tools_digitalsignature_permission=0x7f140ab5;
	public static final int tools_digitalsignature_pick_image=0x7f140ab6;
	public static final int tools_digitalsignature_reason=0x7f140ab7;
	public static final int tools_digitalsignature_signature_info=0x7f140ab8;
	public static final int tools_digitalsignature_signing_time=0x7f140ab9;
	public static final int tools_digitalsignature_submit=0x7f140aba;
	/**
	 * text_1 and text_2 (0x7f140abb, 0x7f140abc) are ordered by digit character. Under that rule a
	 * text_10 would sort after text_1 and before text_2.
	 */
	public static final int tools_digitalsignature_text_1=0x7f140abb;
	public static final int tools_digitalsignature_text_2=0x7f140abc;
	public static final int tools_digitalsignature_use_appearance=0x7f140abd;
	public static final int tools_eraser_ink_mode=0x7f140abe;
	public static final int tools_eraser_ink_mode_pixel=0x7f140abf;
	public static final int tools_eraser_ink_mode_stroke=0x7f140ac0;
	public static final int tools_eraser_type=0x7f140ac1;
	public static final int tools_grid_color_btn_description=0x7f140ac2;
	public static final int tools_grid_icon_btn_description=0x7f140ac3;
	public static final int tools_grid_style_btn_description=0x7f140ac4;
	/**
	 * The 21 tools_misc_ constants run from 0x7f140ac5 to 0x7f140ad9. tools_misc_no precedes
	 * tools_misc_nofilename by the prefix rule, and openwith precedes operation_failed because 'n'
	 * is below 'r'.
	 */
	public static final int tools_misc_cancel=0x7f140ac5;
	public static final int tools_misc_close=0x7f140ac6;
	public static final int tools_misc_count=0x7f140ac7;
	public static final int tools_misc_deselect_all=0x7f140ac8;
	public static final int tools_misc_dialphone=0x7f140ac9;
	public static final int tools_misc_longpressforoptions=0x7f140aca;
	public static final int tools_misc_no=0x7f140acb;
	public static final int tools_misc_nofilename=0x7f140acc;
	public static final int tools_misc_ok=0x7f140acd;
	public static final int tools_misc_open=0x7f140ace;
	public static final int tools_misc_openwith=0x7f140acf;
	public static final int tools_misc_operation_failed=0x7f140ad0;
	public static final int tools_misc_pagerange=0x7f140ad1;
	public static final int tools_misc_please_wait=0x7f140ad2;
	public static final int tools_misc_save=0x7f140ad3;
	public static final int tools_misc_select=0x7f140ad4;
	public static final int tools_misc_sendemail=0x7f140ad5;
	public static final int tools_misc_skip=0x7f140ad6;
	public static final int tools_misc_textsize=0x7f140ad7;
	public static final int tools_misc_thickness=0x7f140ad8;
	public static final int tools_misc_yes=0x7f140ad9;
	public static final int tools_paste_annot_waiting=0x7f140ada;
	public static final int tools_point_snap=0x7f140adb;
	public static final int tools_qm_add_note=0x7f140adc;
	public static final int tools_qm_appearance=0x7f140add;
	public static final int tools_qm_arrow=0x7f140ade;
	public static final int tools_qm_attach=0x7f140adf;
	public static final int tools_qm_attach_file=0x7f140ae0;
	public static final int tools_qm_back=0x7f140ae1;
	public static final int tools_qm_calibrate=0x7f140ae2;
	public static final int tools_qm_callout=0x7f140ae3;
	public static final int tools_qm_cloud=0x7f140ae4;
	public static final int tools_qm_color=0x7f140ae5;
	public static final int tools_qm_copy=0x7f140ae6;
	public static final int tools_qm_copy_text=0x7f140ae7;
	public static final int tools_qm_copy_to_clipboard=0x7f140ae8;
	public static final int tools_qm_crop=0x7f140ae9;
	public static final int tools_qm_crossout=0x7f140aea;
	public static final int tools_qm_define=0x7f140aeb;
	public static final int tools_qm_delete=0x7f140aec;
	public static final int tools_qm_disable_snapping=0x7f140aed;
	public static final int tools_qm_duplicate=0x7f140aee;
	public static final int tools_qm_edit=0x7f140aef;
	public static final int tools_qm_ellipse=0x7f140af0;
	public static final int tools_qm_eraser=0x7f140af1;
	public static final int tools_qm_field_signed=0x7f140af2;
	public static final int tools_qm_fill_color=0x7f140af3;
	public static final int tools_qm_flatten=0x7f140af4;
	/**
	 * The seven form_ constants (0x7f140af5 to 0x7f140afb) place combo_box before create because
	 * 'o' is below 'r'. free_text and freehand follow them because 'fo' is below 'fr'.
	 */
	public static final int tools_qm_form_checkbox=0x7f140af5;
	public static final int tools_qm_form_combo_box=0x7f140af6;
	public static final int tools_qm_form_create=0x7f140af7;
	public static final int tools_qm_form_list_box=0x7f140af8;
	public static final int tools_qm_form_radio_add_item=0x7f140af9;
	public static final int tools_qm_form_radio_group=0x7f140afa;
	public static final int tools_qm_form_text=0x7f140afb;
	public static final int tools_qm_free_text=0x7f140afc;
	public static final int tools_qm_freehand=0x7f140afd;
	public static final int tools_qm_group=0x7f140afe;
	public static final int tools_qm_group_select=0x7f140aff;
	/**
	 * tools_qm_highlight is 0x7f140b00. It is reached from tools_qm_group_select at 0x7f140aff by
	 * a single increment that carries into the third hex digit.
	 */
	public static final int tools_qm_highlight=0x7f140b00;
	public static final int tools_qm_line=0x7f140b01;
	public static final int tools_qm_line_end=0x7f140b02;
	public static final int tools_qm_line_start=0x7f140b03;
	public static final int tools_qm_link=0x7f140b04;
	public static final int tools_qm_measurement=0x7f140b05;
	public static final int tools_qm_new_signature=0x7f140b06;
	public static final int tools_qm_note=0x7f140b07;
	public static final int tools_qm_opacity=0x7f140b08;
	public static final int tools_qm_open_attachment=0x7f140b09;
	public static final int tools_qm_open_link=0x7f140b0a;
	public static final int tools_qm_oval=0x7f140b0b;
	public static final int tools_qm_paste=0x7f140b0c;
	public static final int tools_qm_play_sound=0x7f140b0d;
	public static final int tools_qm_polygon=0x7f140b0e;
	public static final int tools_qm_polyline=0x7f140b0f;
	public static final int tools_qm_rectangle=0x7f140b10;
	/**
	 * tools_qm_redact (0x7f140b11) leads its four redact_by_ variants by the prefix rule.
	 * tools_qm_redaction (0x7f140b16) comes after them because, after 'redact', '_' (0x5F) is
	 * below 'i' (0x69).
	 */
	public static final int tools_qm_redact=0x7f140b11;
	public static final int tools_qm_redact_by_area=0x7f140b12;
	public static final int tools_qm_redact_by_page=0x7f140b13;
	public static final int tools_qm_redact_by_search=0x7f140b14;
	public static final int tools_qm_redact_by_text=0x7f140b15;
	public static final int tools_qm_redaction=0x7f140b16;
	public static final int tools_qm_reply=0x7f140b17;
	public static final int tools_qm_rotate=0x7f140b18;
	public static final int tools_qm_rubber_stamp=0x7f140b19;
	public static final int tools_qm_ruler=0x7f140b1a;
	public static final int tools_qm_save_attachment=0x7f140b1b;
	public static final int tools_qm_shape=0x7f140b1c;
	public static final int tools_qm_sign_and_save=0x7f140b1d;
	public static final int tools_qm_signature=0x7f140b1e;
	public static final int tools_qm_sound=0x7f140b1f;
	public static final int tools_qm_squiggly=0x7f140b20;
	public static final int tools_qm_stamper=0x7f140b21;
	public static final int tools_qm_sticky_note=0x7f140b22;
	public static final int tools_qm_strikeout=0x7f140b23;
	public static final int tools_qm_stroke_color=0x7f140b24;
	/**
	 * tools_qm_text (0x7f140b25) precedes text_color, text_size and text_to_speech.
	 * tools_qm_textmarkup_type follows at 0x7f140b29 because, after 'text', '_' (0x5F) is below
	 * 'm' (0x6D).
	 */
	public static final int tools_qm_text=0x7f140b25;
	public static final int tools_qm_text_color=0x7f140b26;
	public static final int tools_qm_text_size=0x7f140b27;
	public static final int tools_qm_text_to_speech=0x7f140b28;
	public static final int tools_qm_textmarkup_type=0x7f140b29;
	public static final int tools_qm_thickness=0x7f140b2a;
	public static final int tools_qm_tools=0x7f140b2b;
	public static final int tools_qm_translate=0x7f140b2c;
	public static final int tools_qm_underline=0x7f140b2d;
	public static final int tools_qm_ungroup=0x7f140b2e;
	public static final int tools_qm_use_saved_sig=0x7f140b2f;
	public static final int tools_qm_view_note=0x7f140b30;
	public static final int tools_recent_color_grid_hint=0x7f140b31;
	public static final int tools_redaction_overlay=0x7f140b32;
	public static final int tools_rich_text_enabled=0x7f140b33;
	public static final int tools_richmedia_error_extracting_media=0x7f140b34;
	public static final int tools_richmedia_playback_end=0x7f140b35;
	public static final int tools_richmedia_please_wait_loading=0x7f140b36;
	public static final int tools_richmedia_unsupported_format=0x7f140b37;
	public static final int tools_ruler_precision=0x7f140b38;
	public static final int tools_ruler_scale=0x7f140b39;
	public static final int tools_screenshot_creating=0x7f140b3a;
	public static final int tools_screenshot_creating_error=0x7f140b3b;
	public static final int tools_screenshot_share_intent_title=0x7f140b3c;
	public static final int tools_share_subject=0x7f140b3d;
	public static final int tools_share_title=0x7f140b3e;
	public static final int tools_signature_create_dialog_save=0x7f140b3f;
	public static final int tools_signature_create_new_signature_button=0x7f140b40;
	public static final int tools_signature_create_title=0x7f140b41;
	public static final int tools_signature_saved_title=0x7f140b42;
	public static final int tools_ssai_message_ad_break_duration_countdown=0x7f140b43;
	public static final int tools_text_horizontal_alignment=0x7f140b44;
	public static final int tools_text_vertical_alignment=0x7f140b45;
	/**
	 * tooltip_description (0x7f140b46) is the first name after the tools_ block, because 'tools'
	 * and 'toolt' split at the fifth letter and 's' is below 't'.
	 */
	public static final int tooltip_description=0x7f140b46;
	public static final int tooltip_label=0x7f140b47;
	/**
	 * top_stories (0x7f140b48) precedes topics_selected because the underscore (0x5F) sorts below
	 * 'i' (0x69). Both follow tooltip_ because 'o' is below 'p'.
	 */
	public static final int top_stories=0x7f140b48;
	public static final int topics_selected=0x7f140b49;
	public static final int trending_icon=0x7f140b4a;
	public static final int trending_topics=0x7f140b4b;
	/**
	 * tries precedes try_again_later because 'i' is below 'y'. The ttsManager_ names follow both
	 * because 'r' is below 't' at the second letter.
	 */
	public static final int tries=0x7f140b4c;
	public static final int try_again_later=0x7f140b4d;
	public static final int ttsManager_close=0x7f140b4e;
	public static final int ttsManager_delete_content_description=0x7f140b4f;
	public static final int ttsManager_description=0x7f140b50;
	public static final int ttsManager_download_content_description=0x7f140b51;
	public static final int ttsManager_pause_content_description=0x7f140b52;
	public static final int ttsManager_play_content_description=0x7f140b53;
	/**
	 * ttsManager_removeAudioFailed (0x7f140b54) precedes ttsManager_removedTTS because uppercase
	 * 'A' (0x41) sorts below lowercase 'd' (0x64). saveAudioFailed and savedTTS (0x7f140b56,
	 * 0x7f140b57) follow the same rule.
	 */
	public static final int ttsManager_removeAudioFailed=0x7f140b54;
	public static final int ttsManager_removedTTS=0x7f140b55;
	public static final int ttsManager_saveAudioFailed=0x7f140b56;
	public static final int ttsManager_savedTTS=0x7f140b57;
	public static final int ttsManager_title=0x7f140b58;
	public static final int tweet_share_content_format=0x7f140b59;
	public static final int tweet_share_subject_format=0x7f140b5a;
	public static final int type_reply_here=0x7f140b5b;
	public static final int unable_to_load_stories=0x7f140b5c;
	public static final int unable_to_load_web_content=0x7f140b5d;
	public static final int unauthorized_video=0x7f140b5e;
	/**
	 * undo (0x7f140b5f) leads the 13 undo_redo_ constants by the prefix rule, and those run from
	 * 0x7f140b60 to 0x7f140b6c.
	 */
	public static final int undo=0x7f140b5f;
	public static final int undo_redo_annot_action=0x7f140b60;
	public static final int undo_redo_annot_modify=0x7f140b61;
	public static final int undo_redo_annot_remove=0x7f140b62;
	/**
	 * undo_redo_annots_remove (0x7f140b63) follows undo_redo_annot_remove because, after 'annot',
	 * '_' (0x5F) is below 's' (0x73). It precedes annots_remove_from_page by the prefix rule.
	 */
	public static final int undo_redo_annots_remove=0x7f140b63;
	public static final int undo_redo_annots_remove_from_page=0x7f140b64;
	public static final int undo_redo_bookmark_modify=0x7f140b65;
	public static final int undo_redo_outline_modify=0x7f140b66;
	public static final int undo_redo_page_add=0x7f140b67;
	public static final int undo_redo_page_delete=0x7f140b68;
	public static final int undo_redo_page_labels=0x7f140b69;
	public static final int undo_redo_page_move=0x7f140b6a;
	public static final int undo_redo_page_rotate=0x7f140b6b;
	public static final int undo_redo_redaction=0x7f140b6c;
	public static final int unit_percent=0x7f140b6d;
	public static final int unit_pt=0x7f140b6e;
	public static final int unlimited_access=0x7f140b6f;
	public static final int unlock_benefits=0x7f140b70;
	public static final int unlock_desc=0x7f140b71;
	public static final int unlock_premium=0x7f140b72;
	public static final int unmute_icon_description=0x7f140b73;
	/**
	 * up_video (0x7f140b74) precedes update_chrome_toast and updated because, after 'up', '_'
	 * (0x5F) is below 'd' (0x64).
	 */
	public static final int up_video=0x7f140b74;
	public static final int update_chrome_toast=0x7f140b75;
	public static final int updated=0x7f140b76;
	public static final int upload_cancel=0x7f140b77;
	public static final int upload_media_file=0x7f140b78;
	/**
	 * The three url_ constants (0x7f140b79 to 0x7f140b7b) precede the five urls_ constants
	 * (0x7f140b7c to 0x7f140b80) because, after 'url', '_' (0x5F) is below 's' (0x73).
	 */
	public static final int url_forgot_password=0x7f140b79;
	public static final int url_menu_config=0x7f140b7a;
	public static final int url_section_config=0x7f140b7b;
	public static final int urls_connectionCheck=0x7f140b7c;
	public static final int urls_endPoints_config=0x7f140b7d;
	public static final int urls_endPoints_pubGroups=0x7f140b7e;
	public static final int urls_googlePlayPackage=0x7f140b7f;
	public static final int urls_vimeo=0x7f140b80;
	/**
	 * use_user_agent (0x7f140b81) precedes every user_ name because, after 'use', '_' (0x5F) is
	 * below 'r' (0x72).
	 */
	public static final int use_user_agent=0x7f140b81;
	/**
	 * The 13 user_crop_ constants span 0x7f140b82 to 0x7f140b8e: two auto_crop_ names, seven
	 * manual_crop_ names and four selection_ names, held together only by their shared prefixes.
	 */
	public static final int user_crop_auto_crop_progress=0x7f140b82;
	public static final int user_crop_auto_crop_title=0x7f140b83;
	public static final int user_crop_manual_crop_all_pages=0x7f140b84;
	public static final int user_crop_manual_crop_apply_crop_to=0x7f140b85;
	public static final int user_crop_manual_crop_crop_all_toast=0x7f140b86;
	public static final int user_crop_manual_crop_crop_even_toast=0x7f140b87;
	public static final int user_crop_manual_crop_crop_odd_toast=0x7f140b88;
	public static final int user_crop_manual_crop_even_pages=0x7f140b89;
	public static final int user_crop_manual_crop_odd_pages=0x7f140b8a;
	public static final int user_crop_selection_auto_crop=0x7f140b8b;
	public static final int user_crop_selection_description=0x7f140b8c;
	public static final int user_crop_selection_manual_crop=0x7f140b8d;
	public static final int user_crop_selection_remove_crop=0x7f140b8e;
	public static final int user_status_anonymous=0x7f140b8f;
	public static final int user_status_registered=0x7f140b90;
	public static final int user_status_subscribed=0x7f140b91;
	public static final int user_subscriber_state=0x7f140b92;
	/**
	 * v7_preference_off (0x7f140b93) precedes version because the digit '7' (0x37) sorts below 'e'
	 * (0x65). off precedes on because 'f' is below 'n'.
	 */
	public static final int v7_preference_off=0x7f140b93;
	public static final int v7_preference_on=0x7f140b94;
	public static final int version=0x7f140b95;
	public static final int vertical_video_original_source_master_head=0x7f140b96;
	/**
	 * The eleven video_ constants span 0x7f140b97 to 0x7f140ba1. Within them, the four
	 * pre_roll_ads_ names take 0x7f140b9d to 0x7f140ba0 in spelling order.
	 */
	public static final int video_carousal_more_item_message=0x7f140b97;
	public static final int video_duration_font=0x7f140b98;
	public static final int video_hero_play_icon_content_description=0x7f140b99;
	public static final int video_icon_code=0x7f140b9a;
	public static final int video_likes_api_error_message=0x7f140b9b;
	public static final int video_playback_error=0x7f140b9c;
	public static final int video_pre_roll_ads_app_name=0x7f140b9d;
	public static final int video_pre_roll_ads_description=0x7f140b9e;
	public static final int video_pre_roll_ads_site=0x7f140b9f;
	public static final int video_pre_roll_ads_unit_id=0x7f140ba0;
	public static final int video_setting=0x7f140ba1;
	public static final int view=0x7f140ba2;
	public static final int view_all=0x7f140ba3;
	public static final int view_comments=0x7f140ba4;
	public static final int view_gallery=0x7f140ba5;
	public static final int view_now=0x7f140ba6;
	public static final int view_tutorial_subscriber_msg=0x7f140ba7;
	public static final int view_tutorial_thanks_title=0x7f140ba8;
	public static final int warning_account_delete=0x7f140ba9;
	public static final int warning_delete=0x7f140baa;
	public static final int warning_icon_description=0x7f140bab;
	public static final int watermark_label_prefix=0x7f140bac;
	public static final int watermark_title=0x7f140bad;
	/**
	 * we_cannot_find_what_you_looking (0x7f140bae) precedes weather because, after 'we', '_'
	 * (0x5F) is below 'a' (0x61).
	 */
	public static final int we_cannot_find_what_you_looking=0x7f140bae;
	/**
	 * The weather names span 0x7f140baf to 0x7f140bc5, which gives 0x16 + 1 = 23 constants.
	 * weather_max precedes weather_maximum, and weather_min precedes weather_minimum, by the
	 * prefix rule.
	 */
	public static final int weather=0x7f140baf;
	public static final int weather_celsius=0x7f140bb0;
	public static final int weather_chance_of_rain=0x7f140bb1;
	public static final int weather_change_location=0x7f140bb2;
	public static final int weather_degree_format_f=0x7f140bb3;
	public static final int weather_degree_format_i=0x7f140bb4;
	public static final int weather_feels_like=0x7f140bb5;
	public static final int weather_feels_like_format=0x7f140bb6;
	public static final int weather_full_forecast=0x7f140bb7;
	public static final int weather_humidity=0x7f140bb8;
	public static final int weather_location_code=0x7f140bb9;
	public static final int weather_location_name=0x7f140bba;
	public static final int weather_location_postcode=0x7f140bbb;
	public static final int weather_location_state=0x7f140bbc;
	public static final int weather_max=0x7f140bbd;
	public static final int weather_maximum=0x7f140bbe;
	public static final int weather_min=0x7f140bbf;
	public static final int weather_minimum=0x7f140bc0;
	public static final int weather_rain=0x7f140bc1;
	public static final int weather_rain_amount=0x7f140bc2;
	public static final int weather_todays_details=0x7f140bc3;
	public static final int weather_weekly_forecast=0x7f140bc4;
	public static final int weather_wind=0x7f140bc5;
	/**
	 * webview_offline (0x7f140bc6) leads its five longer variants. text1 and text2 sort by digit
	 * character, at 0x7f140bc9 and 0x7f140bca.
	 */
	public static final int webview_offline=0x7f140bc6;
	public static final int webview_offline_facebook=0x7f140bc7;
	public static final int webview_offline_retry=0x7f140bc8;
	public static final int webview_offline_text1=0x7f140bc9;
	public static final int webview_offline_text2=0x7f140bca;
	public static final int webview_offline_youtube=0x7f140bcb;
	public static final int welcome_body=0x7f140bcc;
	public static final int welcome_masthead=0x7f140bcd;
	public static final int welcome_msg=0x7f140bce;
	public static final int welcome_to=0x7f140bcf;
	public static final int welcome_to_my_news=0x7f140bd0;
	public static final int whats_new=0x7f140bd1;
	/**
	 * The six wi_ constants (0x7f140bd2 to 0x7f140bd7) precede the widget_ names because, after
	 * 'wi', '_' (0x5F) is below 'd' (0x64).
	 */
	public static final int wi_cloud=0x7f140bd2;
	public static final int wi_day_cloudy_high=0x7f140bd3;
	public static final int wi_day_sunny=0x7f140bd4;
	public static final int wi_day_sunny_overcast=0x7f140bd5;
	public static final int wi_rain=0x7f140bd6;
	public static final int wi_showers=0x7f140bd7;
	public static final int widget_choice_default_item=0x7f140bd8;
	public static final int widget_choice_menu_select_multiple=0x7f140bd9;
	public static final int widget_choice_menu_select_single=0x7f140bda;
	public static final int widget_choice_menu_selection_mode=0x7f140bdb;
	public static final int widget_choice_title=0x7f140bdc;
	public static final int wifi_warning_capture_media_body=0x7f140bdd;
	public static final int wifi_warning_capture_media_title=0x7f140bde;
	public static final int win=0x7f140bdf;
	public static final int write_comment_placeholder=0x7f140be0;
	public static final int x_read_time=0x7f140be1;
	public static final int year=0x7f140be2;
	/**
	 * The you_ names (0x7f140be3 to 0x7f140be6) precede the your_ names because, after 'you', '_'
	 * (0x5F) is below 'r' (0x72).
	 */
	public static final int you_can_manage_your_subscription=0x7f140be3;
	public static final int you_have_free_article=0x7f140be4;
	public static final int you_have_free_article_text=0x7f140be5;
	public static final int you_label=0x7f140be6;
	public static final int your_current_selection=0x7f140be7;
	public static final int your_news_feed_based_on_your_interests=0x7f140be8;
	public static final int youtube_error=0x7f140be9;
	/**
	 * The run closes at 0x7f140bea. Since 0xbea - 0xa77 = 0x173 = 371 steps, the run holds 372
	 * constants, each exactly one above the line before.
	 */
	public static final int youtube_integration_test_video_id=0x7f140bea;
}
