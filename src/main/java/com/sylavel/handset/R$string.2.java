package com.sylavel.handset;

// Generated string resource identifiers.
public final class R$string {
	/**
	 * Values rise by exactly one per entry, in the same alphabetical order as the names. This one
	 * is 0x7f140a77, the next is 0x7f140a78, and the last is 0x7f140bea. That makes 0xbea - 0xa77
	 * + 1 = 372 consecutive identifiers in this span. Adding or renaming a single entry shifts the
	 * value of every entry that sorts after it, so no code may store or compare these numbers as
	 * literals.
	 */
	public static final int tools_copy_annot_confirmation=0x7f140a77;
	public static final int tools_copy_annot_teach=0x7f140a78;
	public static final int tools_copy_annot_waiting=0x7f140a79;
	public static final int tools_copy_confirmation=0x7f140a7a;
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
	 * The tools_misc_* entries cover generic words (cancel, ok, yes, no, save). Several other
	 * groups have their own separate entries with similar wording, such as tools_qm_delete and
	 * warning_delete. Each has its own identifier, so changing the text of one leaves the others
	 * unchanged.
	 */
	public static final int tools_misc_cancel=0x7f140ac5;
	public static final int tools_misc_close=0x7f140ac6;
	/**
	 * The field holds only the identifier. Any count shown to the user is built from the text this
	 * identifier resolves to at run time, not from this number.
	 */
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
	/**
	 * This name breaks the tools_ pattern around it but sits here only because of alphabetical
	 * order. Its value follows the same plus-one rule as its neighbours.
	 */
	public static final int tools_ssai_message_ad_break_duration_countdown=0x7f140b43;
	public static final int tools_text_horizontal_alignment=0x7f140b44;
	public static final int tools_text_vertical_alignment=0x7f140b45;
	public static final int tooltip_description=0x7f140b46;
	public static final int tooltip_label=0x7f140b47;
	public static final int top_stories=0x7f140b48;
	public static final int topics_selected=0x7f140b49;
	public static final int trending_icon=0x7f140b4a;
	public static final int trending_topics=0x7f140b4b;
	public static final int tries=0x7f140b4c;
	public static final int try_again_later=0x7f140b4d;
	public static final int ttsManager_close=0x7f140b4e;
	public static final int ttsManager_delete_content_description=0x7f140b4f;
	public static final int ttsManager_description=0x7f140b50;
	public static final int ttsManager_download_content_description=0x7f140b51;
	public static final int ttsManager_pause_content_description=0x7f140b52;
	public static final int ttsManager_play_content_description=0x7f140b53;
	public static final int ttsManager_removeAudioFailed=0x7f140b54;
	public static final int ttsManager_removedTTS=0x7f140b55;
	public static final int ttsManager_saveAudioFailed=0x7f140b56;
	public static final int ttsManager_savedTTS=0x7f140b57;
	public static final int ttsManager_title=0x7f140b58;
	/**
	 * The name marks this as a format string, but the field is still a plain int identifier. Any
	 * formatting happens only after the text is looked up through the resources.
	 */
	public static final int tweet_share_content_format=0x7f140b59;
	public static final int tweet_share_subject_format=0x7f140b5a;
	public static final int type_reply_here=0x7f140b5b;
	public static final int unable_to_load_stories=0x7f140b5c;
	public static final int unable_to_load_web_content=0x7f140b5d;
	public static final int unauthorized_video=0x7f140b5e;
	public static final int undo=0x7f140b5f;
	public static final int undo_redo_annot_action=0x7f140b60;
	public static final int undo_redo_annot_modify=0x7f140b61;
	public static final int undo_redo_annot_remove=0x7f140b62;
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
	public static final int up_video=0x7f140b74;
	public static final int update_chrome_toast=0x7f140b75;
	public static final int updated=0x7f140b76;
	public static final int upload_cancel=0x7f140b77;
	public static final int upload_media_file=0x7f140b78;
	/**
	 * The url_* and urls_* fields hold resource identifiers, not addresses. The address text is
	 * available only by resolving the identifier against the app's resources. Passing the int
	 * itself where a string address is expected compiles as a different overload or fails, so the
	 * lookup step is required.
	 */
	public static final int url_forgot_password=0x7f140b79;
	public static final int url_menu_config=0x7f140b7a;
	public static final int url_section_config=0x7f140b7b;
	public static final int urls_connectionCheck=0x7f140b7c;
	public static final int urls_endPoints_config=0x7f140b7d;
	public static final int urls_endPoints_pubGroups=0x7f140b7e;
	public static final int urls_googlePlayPackage=0x7f140b7f;
	public static final int urls_vimeo=0x7f140b80;
	public static final int use_user_agent=0x7f140b81;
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
	public static final int v7_preference_off=0x7f140b93;
	public static final int v7_preference_on=0x7f140b94;
	public static final int version=0x7f140b95;
	public static final int vertical_video_original_source_master_head=0x7f140b96;
	public static final int video_carousal_more_item_message=0x7f140b97;
	public static final int video_duration_font=0x7f140b98;
	public static final int video_hero_play_icon_content_description=0x7f140b99;
	public static final int video_icon_code=0x7f140b9a;
	public static final int video_likes_api_error_message=0x7f140b9b;
	public static final int video_playback_error=0x7f140b9c;
	public static final int video_pre_roll_ads_app_name=0x7f140b9d;
	public static final int video_pre_roll_ads_description=0x7f140b9e;
	public static final int video_pre_roll_ads_site=0x7f140b9f;
	/**
	 * This int is a resource identifier like every other field here. The unit value it names must
	 * be read from resources before it is handed to any ad or video code.
	 */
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
	public static final int we_cannot_find_what_you_looking=0x7f140bae;
	public static final int weather=0x7f140baf;
	public static final int weather_celsius=0x7f140bb0;
	public static final int weather_chance_of_rain=0x7f140bb1;
	public static final int weather_change_location=0x7f140bb2;
	/**
	 * weather_degree_format_f and weather_degree_format_i are two distinct identifiers, as are
	 * weather_max and weather_maximum and weather_min and weather_minimum. Code must pick one of
	 * each pair deliberately, because they never share a value.
	 */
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
	 * The wi_* entries are ordinary string identifiers. Their order and values come from the names
	 * alone, like every other entry in this class.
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
	public static final int you_can_manage_your_subscription=0x7f140be3;
	public static final int you_have_free_article=0x7f140be4;
	public static final int you_have_free_article_text=0x7f140be5;
	public static final int you_label=0x7f140be6;
	public static final int your_current_selection=0x7f140be7;
	public static final int your_news_feed_based_on_your_interests=0x7f140be8;
	public static final int youtube_error=0x7f140be9;
	/**
	 * This is the highest value in this span. The field is an int identifier, and the id text it
	 * refers to has to be resolved through the resources before use.
	 */
	public static final int youtube_integration_test_video_id=0x7f140bea;
}
