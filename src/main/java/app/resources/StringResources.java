/*
 * Gives 565 names fixed int values, one public static final field per name, so other code can pass
 * or compare a number instead of spelling out the name. Nothing here runs: the class has no
 * methods and keeps no state beyond these constants, so there is no call order to follow and no
 * data passes through it. Read top to bottom, the names run in character-code order and the values
 * climb by one per line, from 2131886080 to 2131886646, with only two numbers left unused. Each
 * field is a constant variable set by a literal, so classes compiled against this one hold their
 * own copies of the numbers, and a changed value reaches them only when they are recompiled.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but no field needs an instance because every member is static. The
 * values strictly increase down the list, so no two are equal. That means any of these constants
 * can share a single switch as case labels without a duplicate-label compile error.
 */
public final class StringResources {
    public static final int Interstitial_ads = 2131886080;
    /**
     * The 27 abc_ fields take 2131886081 through 2131886107 in one unbroken run. Within it,
     * activity_chooser_view_see_all (2131886085) comes before
     * activitychooserview_choose_application (2131886086) because the underscore (95) sorts below
     * c (99).
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    /**
     * capital_off (2131886087) sits below capital_on (2131886088) only because f comes before n.
     * The value order follows spelling alone, so a pair of opposite names is not placed in any
     * logical sequence.
     */
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * Twenty-one action_ fields fill 2131886108 to 2131886128. action_rate_app_no is 2131886120
     * and action_rate_app_yes is 2131886121, adjacent only by spelling. Code that needs both
     * should name each field rather than add one to the first, because a name sorting between them
     * would push the second up.
     */
    public static final int action_cancel = 2131886108;
    public static final int action_close = 2131886109;
    public static final int action_continue = 2131886110;
    public static final int action_delete = 2131886111;
    public static final int action_delete_all = 2131886112;
    public static final int action_discard = 2131886113;
    public static final int action_edit = 2131886114;
    public static final int action_hint_image_name = 2131886115;
    public static final int action_next = 2131886116;
    public static final int action_ok = 2131886117;
    public static final int action_previous = 2131886118;
    public static final int action_print = 2131886119;
    public static final int action_rate_app_no = 2131886120;
    public static final int action_rate_app_yes = 2131886121;
    public static final int action_save = 2131886122;
    public static final int action_send = 2131886123;
    public static final int action_settings = 2131886124;
    public static final int action_submit = 2131886125;
    public static final int action_try_again = 2131886126;
    public static final int action_watch_video = 2131886127;
    public static final int action_whats_next = 2131886128;
    /**
     * The 30 activity_ fields run from 2131886129 to 2131886158. activity_about_app_faq_info
     * directly follows activity_about_app_faq because a longer name that starts with a shorter one
     * sorts right after it, unless a third name shares the longer stem.
     */
    public static final int activity_about_app_faq = 2131886129;
    public static final int activity_about_app_faq_info = 2131886130;
    public static final int activity_about_app_version = 2131886131;
    public static final int activity_about_app_version_number_default = 2131886132;
    public static final int activity_about_app_version_update = 2131886133;
    public static final int activity_about_dev_address = 2131886134;
    public static final int activity_about_dev_email = 2131886135;
    public static final int activity_about_dev_email_subject = 2131886136;
    public static final int activity_about_dev_name = 2131886137;
    public static final int activity_about_dev_url = 2131886138;
    public static final int activity_about_dev_usp = 2131886139;
    public static final int activity_about_privacy_title = 2131886140;
    public static final int activity_name_about = 2131886141;
    public static final int activity_name_about_dev = 2131886142;
    public static final int activity_settings_change_font_style = 2131886143;
    public static final int activity_settings_change_font_style_demo = 2131886144;
    public static final int activity_settings_change_reading_mode = 2131886145;
    public static final int activity_settings_change_text_size = 2131886146;
    public static final int activity_settings_change_text_size_demo = 2131886147;
    public static final int activity_settings_keep_screen_awake = 2131886148;
    public static final int activity_settings_login_to_leaderboard = 2131886149;
    public static final int activity_settings_rank_on_leaderboard = 2131886150;
    public static final int activity_settings_reading_mode_dark = 2131886151;
    public static final int activity_settings_reading_mode_light = 2131886152;
    public static final int activity_settings_subhead_device = 2131886153;
    public static final int activity_settings_subhead_gaming = 2131886154;
    public static final int activity_settings_subhead_general = 2131886155;
    public static final int activity_settings_subhead_reading = 2131886156;
    public static final int activity_settings_subhead_user = 2131886157;
    public static final int activity_settings_visible_keys = 2131886158;
    /**
     * Four admin_page_title_ fields hold 2131886159 through 2131886162. Their suffixes dashboard,
     * db_validator, project and songs keep that order because the comparison reaches the suffix
     * before any difference.
     */
    public static final int admin_page_title_admin_dashboard = 2131886159;
    public static final int admin_page_title_db_validator = 2131886160;
    public static final int admin_page_title_project = 2131886161;
    public static final int admin_page_title_songs = 2131886162;
    public static final int ads_app_id = 2131886163;
    public static final int already_using_symbol = 2131886164;
    public static final int amazon_api_rate = 2131886165;
    public static final int amazon_store_api = 2131886166;
    public static final int app_display_name = 2131886167;
    public static final int app_exit_confirm = 2131886168;
    public static final int app_exit_confirm_message = 2131886169;
    public static final int app_id = 2131886170;
    public static final int app_name = 2131886171;
    public static final int app_publisher_id = 2131886172;
    /**
     * Falls between app_publisher_id (2131886172) and apps_privacy_policy_text (2131886174)
     * because, after the shared app, the underscore (95) sorts below b (98), which sorts below s
     * (115).
     */
    public static final int appbar_scrolling_view_behavior = 2131886173;
    public static final int apps_privacy_policy_text = 2131886174;
    public static final int apps_privacy_policy_url = 2131886175;
    public static final int background_change_warning = 2131886176;
    public static final int background_change_warning_title = 2131886177;
    public static final int banner_ads = 2131886178;
    public static final int billing_connection_failure = 2131886179;
    public static final int bottom_sheet_behavior = 2131886180;
    /**
     * The twelve brush_mode_ fields run from 2131886181 to 2131886192, and the eleven brush_type_
     * fields follow from 2131886193 to 2131886203. The gap between a mode and the type with the
     * same suffix is not fixed. For arc it is 12 (2131886181 to 2131886193), but for brush it is
     * 10 (2131886185 to 2131886195), because brush_mode_ alone has the two bitmap_upload_ names.
     * So one value cannot be computed from the other.
     */
    public static final int brush_mode_arc = 2131886181;
    public static final int brush_mode_bitmap = 2131886182;
    public static final int brush_mode_bitmap_upload_chooser = 2131886183;
    public static final int brush_mode_bitmap_upload_submit = 2131886184;
    public static final int brush_mode_brush = 2131886185;
    public static final int brush_mode_circle = 2131886186;
    public static final int brush_mode_line = 2131886187;
    public static final int brush_mode_oval = 2131886188;
    public static final int brush_mode_pencil = 2131886189;
    public static final int brush_mode_rectangle = 2131886190;
    public static final int brush_mode_select = 2131886191;
    public static final int brush_mode_text = 2131886192;
    public static final int brush_type_arc = 2131886193;
    public static final int brush_type_bitmap = 2131886194;
    public static final int brush_type_brush = 2131886195;
    public static final int brush_type_circle = 2131886196;
    public static final int brush_type_line = 2131886197;
    public static final int brush_type_oval = 2131886198;
    public static final int brush_type_pencil = 2131886199;
    public static final int brush_type_rectangle = 2131886200;
    public static final int brush_type_select = 2131886201;
    public static final int brush_type_text = 2131886202;
    /**
     * Only brush_type_ has a text_shadow entry, which is why that run ends at 2131886203 with one
     * suffix that has no brush_mode_ partner.
     */
    public static final int brush_type_text_shadow = 2131886203;
    public static final int brush_width_dialog_title = 2131886204;
    public static final int character_counter_content_description = 2131886205;
    public static final int character_counter_overflowed_content_description = 2131886206;
    public static final int character_counter_pattern = 2131886207;
    public static final int chip_text = 2131886208;
    public static final int chooser_choose = 2131886209;
    public static final int clear_text_end_icon_content_description = 2131886210;
    /**
     * Six color_slider_dialog_title fields span 2131886211 to 2131886216, and each _dff name lands
     * just after its base. For example, change_bg is 2131886212 and change_bg_dff is 2131886213,
     * because appending text sorts a name right after the shorter one.
     */
    public static final int color_slider_dialog_title = 2131886211;
    public static final int color_slider_dialog_title_change_bg = 2131886212;
    public static final int color_slider_dialog_title_change_bg_dff = 2131886213;
    public static final int color_slider_dialog_title_change_font = 2131886214;
    public static final int color_slider_dialog_title_change_sketch = 2131886215;
    public static final int color_slider_dialog_title_change_sketch_dff = 2131886216;
    public static final int color_slider_hex_copied_confirm = 2131886217;
    /**
     * Eighteen common_ fields occupy 2131886218 through 2131886235 without a break, ending with
     * common_signin_button_text_long directly after common_signin_button_text.
     */
    public static final int common_google_play_services_enable_button = 2131886218;
    public static final int common_google_play_services_enable_text = 2131886219;
    public static final int common_google_play_services_enable_title = 2131886220;
    public static final int common_google_play_services_install_button = 2131886221;
    public static final int common_google_play_services_install_text = 2131886222;
    public static final int common_google_play_services_install_title = 2131886223;
    public static final int common_google_play_services_notification_channel_name = 2131886224;
    public static final int common_google_play_services_notification_ticker = 2131886225;
    public static final int common_google_play_services_unknown_issue = 2131886226;
    public static final int common_google_play_services_unsupported_text = 2131886227;
    public static final int common_google_play_services_update_button = 2131886228;
    public static final int common_google_play_services_update_text = 2131886229;
    public static final int common_google_play_services_update_title = 2131886230;
    public static final int common_google_play_services_updating_text = 2131886231;
    public static final int common_google_play_services_wear_update_text = 2131886232;
    public static final int common_open_on_phone = 2131886233;
    public static final int common_signin_button_text = 2131886234;
    public static final int common_signin_button_text_long = 2131886235;
    /**
     * The digit 1 (49) sorts before every letter, so this name opens the content_ run at
     * 2131886236, ahead of content_bottom_toolbar_desc at 2131886237.
     */
    public static final int content_100_percent_placeholder = 2131886236;
    public static final int content_bottom_toolbar_desc = 2131886237;
    /**
     * The twenty content_button_ names are in spelling order, not counting order.
     * content_button_eight holds the group's lowest value (2131886238), content_button_two the
     * highest (2131886257), and content_button_one sits mid-run at 2131886247. So the number word
     * in a name cannot be turned into its value by arithmetic.
     */
    public static final int content_button_eight = 2131886238;
    public static final int content_button_eighteen = 2131886239;
    public static final int content_button_eleven = 2131886240;
    public static final int content_button_fifteen = 2131886241;
    public static final int content_button_five = 2131886242;
    public static final int content_button_four = 2131886243;
    public static final int content_button_fourteen = 2131886244;
    public static final int content_button_nine = 2131886245;
    public static final int content_button_nineteen = 2131886246;
    public static final int content_button_one = 2131886247;
    public static final int content_button_seven = 2131886248;
    public static final int content_button_sevevteen = 2131886249;
    public static final int content_button_six = 2131886250;
    public static final int content_button_sixteen = 2131886251;
    public static final int content_button_ten = 2131886252;
    public static final int content_button_thirteen = 2131886253;
    public static final int content_button_three = 2131886254;
    public static final int content_button_twelve = 2131886255;
    public static final int content_button_twenty = 2131886256;
    public static final int content_button_two = 2131886257;
    public static final int content_counter_placeholder = 2131886258;
    public static final int content_grade_placeholder = 2131886259;
    /**
     * The content_icon_ run uses the same twenty words in the same order, and two placeholder
     * fields sit between it and the button run. So each icon value is exactly 22 above the button
     * with the same word: content_button_eight is 2131886238 and content_icon_eight is 2131886260.
     * This holds only while both runs keep matching word lists.
     */
    public static final int content_icon_eight = 2131886260;
    public static final int content_icon_eighteen = 2131886261;
    public static final int content_icon_eleven = 2131886262;
    public static final int content_icon_fifteen = 2131886263;
    public static final int content_icon_five = 2131886264;
    public static final int content_icon_four = 2131886265;
    public static final int content_icon_fourteen = 2131886266;
    public static final int content_icon_nine = 2131886267;
    public static final int content_icon_nineteen = 2131886268;
    public static final int content_icon_one = 2131886269;
    public static final int content_icon_seven = 2131886270;
    public static final int content_icon_sevevteen = 2131886271;
    public static final int content_icon_six = 2131886272;
    public static final int content_icon_sixteen = 2131886273;
    public static final int content_icon_ten = 2131886274;
    public static final int content_icon_thirteen = 2131886275;
    public static final int content_icon_three = 2131886276;
    public static final int content_icon_twelve = 2131886277;
    public static final int content_icon_twenty = 2131886278;
    public static final int content_icon_two = 2131886279;
    public static final int content_tab_layout = 2131886280;
    public static final int content_title_page_text = 2131886281;
    public static final int content_toolbar_desc = 2131886282;
    /**
     * Last field of the first unbroken run, at 2131886283. The next field, device_offline_error,
     * is 2131886285, so 2131886284 belongs to no name here. From device_offline_error on, a
     * field's value is 2131886080 plus its list position plus one.
     */
    public static final int content_view_pager = 2131886283;
    public static final int device_offline_error = 2131886285;
    public static final int device_offline_leaderboard_error = 2131886286;
    public static final int device_offline_songbook = 2131886287;
    public static final int device_offline_warning = 2131886288;
    /**
     * The 49 dialog_ fields span 2131886289 to 2131886338. Variants follow their base in suffix
     * order: dialog_load_an_image is 2131886291, then _dff 2131886292, _gc 2131886293, and
     * dialog_load_an_image_or 2131886294, since d (100) sorts before g (103) and both before o
     * (111).
     */
    public static final int dialog_brush_shape_size = 2131886289;
    public static final int dialog_brush_shape_size_dff = 2131886290;
    public static final int dialog_load_an_image = 2131886291;
    public static final int dialog_load_an_image_dff = 2131886292;
    public static final int dialog_load_an_image_gc = 2131886293;
    public static final int dialog_load_an_image_or = 2131886294;
    public static final int dialog_load_an_image_or_dff = 2131886295;
    public static final int dialog_load_an_image_or_gc = 2131886296;
    public static final int dialog_message_new_b4_new = 2131886297;
    public static final int dialog_message_save_b4_exit = 2131886298;
    public static final int dialog_negative_btn_new_b4_new = 2131886299;
    public static final int dialog_negative_btn_save_b4_exit = 2131886300;
    public static final int dialog_negative_btn_save_copy = 2131886301;
    public static final int dialog_negative_btn_save_edit = 2131886302;
    public static final int dialog_negative_btn_save_new_or_copy_message = 2131886303;
    public static final int dialog_negative_btn_save_new_or_copy_title = 2131886304;
    public static final int dialog_positive_btn_new_b4_new = 2131886305;
    public static final int dialog_positive_btn_save_b4_exit = 2131886306;
    public static final int dialog_sample_coloring_title = 2131886307;
    public static final int dialog_select_an_image_message = 2131886308;
    public static final int dialog_select_an_image_select_btn = 2131886309;
    public static final int dialog_select_an_image_title = 2131886310;
    public static final int dialog_sketch_saved_notification = 2131886311;
    public static final int dialog_sketch_saved_notification_dff = 2131886312;
    public static final int dialog_sketch_saved_notification_gc = 2131886313;
    /**
     * Twenty-one dialog_start_a_new_page names run unbroken from 2131886314 to 2131886334. The
     * bare name comes first because every other member of the run extends it.
     */
    public static final int dialog_start_a_new_page = 2131886314;
    public static final int dialog_start_a_new_page_app_gallery = 2131886315;
    public static final int dialog_start_a_new_page_app_gallery_gc = 2131886316;
    public static final int dialog_start_a_new_page_dff = 2131886317;
    public static final int dialog_start_a_new_page_gc = 2131886318;
    public static final int dialog_start_a_new_page_no_image = 2131886319;
    public static final int dialog_start_a_new_page_select_an_image_as_brush = 2131886320;
    public static final int dialog_start_a_new_page_select_an_image_as_brush_gc = 2131886321;
    public static final int dialog_start_a_new_page_select_an_image_to_color = 2131886322;
    public static final int dialog_start_a_new_page_select_an_image_to_color_gc = 2131886323;
    public static final int dialog_start_a_new_page_select_card_template = 2131886324;
    public static final int dialog_start_a_new_page_upload_image = 2131886325;
    public static final int dialog_start_a_new_page_upload_picture_as_brush_gc = 2131886326;
    public static final int dialog_start_a_new_page_with_card_picture_gc = 2131886327;
    public static final int dialog_start_a_new_page_with_card_template = 2131886328;
    public static final int dialog_start_a_new_page_with_card_template_gc = 2131886329;
    public static final int dialog_start_a_new_page_with_image = 2131886330;
    public static final int dialog_start_a_new_page_your_gallery = 2131886331;
    public static final int dialog_start_a_new_page_your_gallery_gc = 2131886332;
    public static final int dialog_start_a_new_page_your_sketches = 2131886333;
    public static final int dialog_start_a_new_page_your_sketches_gc = 2131886334;
    /**
     * Sorts after every dialog_start_a_new_page name because, after the shared
     * dialog_start_a_new_p, a (97) sorts below i (105). That ends the run of start entries at
     * 2131886335.
     */
    public static final int dialog_start_a_new_picture_gc = 2131886335;
    /**
     * Second and last unused number: 2131886336 is skipped, so this field takes 2131886337. Every
     * later field equals 2131886080 plus its list position plus two. The final field,
     * vip_only_item, at position 564 works out to 2131886080 + 564 + 2 = 2131886646.
     */
    public static final int dialog_title_new_b4_new = 2131886337;
    public static final int dialog_title_save_b4_exit = 2131886338;
    public static final int download_no_internet = 2131886339;
    public static final int enable_leaderboard_in_settings = 2131886340;
    public static final int eraser_width_dialog_title = 2131886341;
    /**
     * The 21 error_ fields run from 2131886342 to 2131886362. The six error_loading_image_ names
     * fill 2131886344 to 2131886349, placed after error_loading_bitmap_to_draw because b sorts
     * before i.
     */
    public static final int error_icon_content_description = 2131886342;
    public static final int error_loading_bitmap_to_draw = 2131886343;
    public static final int error_loading_image_for_bg = 2131886344;
    public static final int error_loading_image_for_editing = 2131886345;
    public static final int error_loading_image_greeting_cardr = 2131886346;
    public static final int error_loading_image_sample = 2131886347;
    public static final int error_loading_image_to_color = 2131886348;
    public static final int error_loading_image_to_display = 2131886349;
    public static final int error_no_amzon_drm_btn_get_free_version = 2131886350;
    public static final int error_no_amzon_drm_btn_get_license = 2131886351;
    public static final int error_no_amzon_drm_btn_more_options = 2131886352;
    public static final int error_no_amzon_drm_error_page_title = 2131886353;
    public static final int error_no_amzon_drm_expired_error = 2131886354;
    public static final int error_no_amzon_drm_invalid_error = 2131886355;
    public static final int error_no_amzon_drm_ok_page_title = 2131886356;
    public static final int error_no_amzon_drm_text_get_free_version = 2131886357;
    public static final int error_no_amzon_drm_unknown_error = 2131886358;
    /**
     * Follows the run of nine fields above it, which spans 2131886350 to 2131886358, because after
     * error_no_ the letter p sorts after a. That places it at 2131886359.
     */
    public static final int error_no_product_selected = 2131886359;
    public static final int error_processing_card_maker_no_photo = 2131886360;
    public static final int error_processing_card_maker_photo = 2131886361;
    public static final int error_switching_screen_mode = 2131886362;
    public static final int exposed_dropdown_menu_content_description = 2131886363;
    public static final int fab_transformation_scrim_behavior = 2131886364;
    public static final int fab_transformation_sheet_behavior = 2131886365;
    /**
     * Five feedback_ fields hold 2131886366 through 2131886370. feedback_email_body precedes
     * feedback_empty_txt_error because the fourth letters differ, a (97) before p (112).
     */
    public static final int feedback_email_body = 2131886366;
    public static final int feedback_empty_txt_error = 2131886367;
    public static final int feedback_success_confirmation = 2131886368;
    public static final int feedback_text_summary = 2131886369;
    public static final int feedback_text_title = 2131886370;
    public static final int google_api_rate = 2131886371;
    public static final int google_consent_form_test_ads_new = 2131886372;
    public static final int google_consent_form_test_ads_old = 2131886373;
    public static final int google_play_store_api = 2131886374;
    public static final int goto_settings = 2131886375;
    public static final int greeting_card_template_apply = 2131886376;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886377;
    public static final int icon_content_description = 2131886378;
    /**
     * The thirteen in_app_ fields run from 2131886379 to 2131886391. in_app_purchase_un_successful
     * (2131886387) comes before in_app_purchase_uncompletable (2131886388) because the underscore
     * sorts below c.
     */
    public static final int in_app_feature_leaving_page = 2131886379;
    public static final int in_app_feature_unsupported = 2131886380;
    public static final int in_app_page_title = 2131886381;
    public static final int in_app_page_title_addsfree = 2131886382;
    public static final int in_app_product_already_owned = 2131886383;
    public static final int in_app_product_not_available = 2131886384;
    public static final int in_app_purchase_cancelled = 2131886385;
    public static final int in_app_purchase_successful = 2131886386;
    public static final int in_app_purchase_un_successful = 2131886387;
    public static final int in_app_purchase_uncompletable = 2131886388;
    public static final int in_app_purchase_unverifiable = 2131886389;
    public static final int in_app_service_disconnected = 2131886390;
    public static final int in_app_service_not_available = 2131886391;
    /**
     * Comes after the whole in_app_ run because, at the third character, the underscore (95) sorts
     * below s (115). That gives it 2131886392, right after in_app_service_not_available.
     */
    public static final int instrument_current_already = 2131886392;
    public static final int instrument_get_coming_soon = 2131886393;
    public static final int intent_send_sketch_title = 2131886394;
    public static final int intro_loading_video = 2131886395;
    public static final int item_get_at_app_store = 2131886396;
    public static final int item_icon = 2131886397;
    public static final int item_view_role_description = 2131886398;
    public static final int leaderboard_dancehall_1 = 2131886399;
    public static final int leaderboard_login_error = 2131886400;
    public static final int leaderboard_show_error = 2131886401;
    public static final int list_item_picture = 2131886402;
    public static final int loading_ads = 2131886403;
    public static final int main_menu_close = 2131886404;
    public static final int main_menu_open = 2131886405;
    public static final int material_slider_range_end = 2131886406;
    public static final int material_slider_range_start = 2131886407;
    /**
     * Thirty-three menu_action_ fields fill 2131886408 to 2131886440. menu_action_redo
     * (2131886426) and menu_action_undo (2131886440) are 14 apart rather than neighbours, since
     * the order follows spelling, not how the actions relate.
     */
    public static final int menu_action_about = 2131886408;
    public static final int menu_action_admin = 2131886409;
    public static final int menu_action_card_maker = 2131886410;
    public static final int menu_action_close = 2131886411;
    public static final int menu_action_exit = 2131886412;
    public static final int menu_action_faq = 2131886413;
    public static final int menu_action_feedback = 2131886414;
    public static final int menu_action_go_vip = 2131886415;
    public static final int menu_action_home = 2131886416;
    public static final int menu_action_list = 2131886417;
    public static final int menu_action_list_sketches = 2131886418;
    public static final int menu_action_new = 2131886419;
    public static final int menu_action_our_apps = 2131886420;
    public static final int menu_action_picture = 2131886421;
    public static final int menu_action_print = 2131886422;
    public static final int menu_action_profile = 2131886423;
    public static final int menu_action_project = 2131886424;
    public static final int menu_action_rate_app = 2131886425;
    public static final int menu_action_redo = 2131886426;
    public static final int menu_action_reset_ads = 2131886427;
    public static final int menu_action_sample_coloring = 2131886428;
    public static final int menu_action_save = 2131886429;
    public static final int menu_action_search = 2131886430;
    public static final int menu_action_settings = 2131886431;
    public static final int menu_action_share = 2131886432;
    public static final int menu_action_sketch = 2131886433;
    public static final int menu_action_sketch_color = 2131886434;
    public static final int menu_action_song = 2131886435;
    public static final int menu_action_songs = 2131886436;
    public static final int menu_action_sticker = 2131886437;
    public static final int menu_action_template = 2131886438;
    public static final int menu_action_text = 2131886439;
    public static final int menu_action_undo = 2131886440;
    public static final int more_info = 2131886441;
    /**
     * The 35 mtrl_ fields span 2131886442 to 2131886476. The 31 mtrl_picker_ names among them
     * start at 2131886446, after the badge, chip and exceed_max_badge names whose letters sort
     * before p.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886442;
    public static final int mtrl_chip_close_icon_content_description = 2131886443;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886444;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886445;
    public static final int mtrl_picker_a11y_next_month = 2131886446;
    public static final int mtrl_picker_a11y_prev_month = 2131886447;
    public static final int mtrl_picker_announce_current_selection = 2131886448;
    public static final int mtrl_picker_cancel = 2131886449;
    public static final int mtrl_picker_confirm = 2131886450;
    public static final int mtrl_picker_date_header_selected = 2131886451;
    public static final int mtrl_picker_date_header_title = 2131886452;
    public static final int mtrl_picker_date_header_unselected = 2131886453;
    public static final int mtrl_picker_day_of_week_column_header = 2131886454;
    public static final int mtrl_picker_invalid_format = 2131886455;
    public static final int mtrl_picker_invalid_format_example = 2131886456;
    public static final int mtrl_picker_invalid_format_use = 2131886457;
    public static final int mtrl_picker_invalid_range = 2131886458;
    public static final int mtrl_picker_navigate_to_year_description = 2131886459;
    public static final int mtrl_picker_out_of_range = 2131886460;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886461;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886462;
    public static final int mtrl_picker_range_header_selected = 2131886463;
    public static final int mtrl_picker_range_header_title = 2131886464;
    public static final int mtrl_picker_range_header_unselected = 2131886465;
    public static final int mtrl_picker_save = 2131886466;
    public static final int mtrl_picker_text_input_date_hint = 2131886467;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886468;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886469;
    public static final int mtrl_picker_text_input_day_abbr = 2131886470;
    public static final int mtrl_picker_text_input_month_abbr = 2131886471;
    public static final int mtrl_picker_text_input_year_abbr = 2131886472;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886473;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886474;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886475;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886476;
    public static final int new_edittext_text = 2131886477;
    /**
     * The 49 page_ fields run from 2131886478 to 2131886526. The page_title_ names close the run
     * because t sorts after a, c, d, i and s, the other letters that follow page_ here.
     */
    public static final int page_app_count = 2131886478;
    public static final int page_app_count_home = 2131886479;
    public static final int page_app_title = 2131886480;
    public static final int page_app_title_home = 2131886481;
    public static final int page_color_cats_list_empty_message = 2131886482;
    public static final int page_desc_about = 2131886483;
    public static final int page_desc_go_vip = 2131886484;
    public static final int page_desc_home = 2131886485;
    public static final int page_desc_our_apps = 2131886486;
    public static final int page_desc_search = 2131886487;
    public static final int page_desc_settings = 2131886488;
    public static final int page_desc_watch_admin = 2131886489;
    public static final int page_desc_watch_profile = 2131886490;
    public static final int page_desc_watch_project = 2131886491;
    public static final int page_desc_watch_video = 2131886492;
    public static final int page_image_list_empty_message = 2131886493;
    public static final int page_sketch_bitmap_choose_file = 2131886494;
    public static final int page_sketch_bitmap_not_found = 2131886495;
    public static final int page_sketch_list_delete_confirm_all = 2131886496;
    public static final int page_sketch_list_delete_confirm_selected = 2131886497;
    public static final int page_sketch_list_empty_message = 2131886498;
    public static final int page_sketch_list_empty_message_gc = 2131886499;
    public static final int page_sketch_list_select_sketch_to_delete = 2131886500;
    public static final int page_sketch_multiple_selected_to_share_or_edit = 2131886501;
    public static final int page_sketch_no_sketch_to_delete = 2131886502;
    /**
     * The 24 page_title_ fields hold 2131886503 to 2131886526. page_title_sketch is 2131886521,
     * its _edit, _list and _view forms take 2131886522 to 2131886524, and page_title_song follows
     * at 2131886525.
     */
    public static final int page_title_about = 2131886503;
    public static final int page_title_coloring = 2131886504;
    public static final int page_title_coloring_list = 2131886505;
    public static final int page_title_coloring_view = 2131886506;
    public static final int page_title_faqs = 2131886507;
    public static final int page_title_feedback = 2131886508;
    public static final int page_title_go_vip = 2131886509;
    public static final int page_title_greeting_card_background = 2131886510;
    public static final int page_title_greeting_card_template = 2131886511;
    public static final int page_title_home = 2131886512;
    public static final int page_title_instrument = 2131886513;
    public static final int page_title_leaderboard = 2131886514;
    public static final int page_title_notifications = 2131886515;
    public static final int page_title_our_apps = 2131886516;
    public static final int page_title_playlist = 2131886517;
    public static final int page_title_profile = 2131886518;
    public static final int page_title_search = 2131886519;
    public static final int page_title_settings = 2131886520;
    public static final int page_title_sketch = 2131886521;
    public static final int page_title_sketch_edit = 2131886522;
    public static final int page_title_sketch_list = 2131886523;
    public static final int page_title_sketch_view = 2131886524;
    public static final int page_title_song = 2131886525;
    public static final int page_title_watch_video = 2131886526;
    /**
     * Five password_ and path_ fields hold 2131886527 to 2131886531.
     * password_toggle_content_description sorts first because s (115) sorts below t (116) at the
     * third letter.
     */
    public static final int password_toggle_content_description = 2131886527;
    public static final int path_password_eye = 2131886528;
    public static final int path_password_eye_mask_strike_through = 2131886529;
    public static final int path_password_eye_mask_visible = 2131886530;
    public static final int path_password_strike_through = 2131886531;
    public static final int pencil_mode_shadow_warning = 2131886532;
    public static final int pencil_width_dialog_title = 2131886533;
    /**
     * Three pref_ fields hold 2131886534 to 2131886536. pref_remove_ads_key directly follows
     * pref_remove_ads because it extends that name and no other name shares its stem.
     */
    public static final int pref_ad_removal_purchased = 2131886534;
    public static final int pref_remove_ads = 2131886535;
    public static final int pref_remove_ads_key = 2131886536;
    public static final int rate_app_text_desc = 2131886537;
    public static final int rate_app_text_error = 2131886538;
    public static final int rate_app_text_summary = 2131886539;
    public static final int rate_app_text_title = 2131886540;
    public static final int reset_gdpr_ads_conscent = 2131886541;
    public static final int result_feedback = 2131886542;
    public static final int rewarded_video_ads = 2131886543;
    public static final int rewarded_video_ads_test_only = 2131886544;
    public static final int s1 = 2131886545;
    public static final int s2 = 2131886546;
    public static final int s3 = 2131886547;
    public static final int s4 = 2131886548;
    public static final int s5 = 2131886549;
    public static final int s6 = 2131886550;
    public static final int s7 = 2131886551;
    public static final int search_menu_title = 2131886552;
    public static final int send_email_error = 2131886553;
    public static final int settings_action_go_adsfree = 2131886554;
    public static final int settings_action_is_adsfree = 2131886555;
    /**
     * share_result_text_N equals 2131886555 + N for N from 1 to 4, so share_result_text_4 is
     * 2131886559. The digits stay in numeric order only while each suffix is one digit; a name
     * ending in _10 would sort between _1 and _2 and shift the values after it.
     */
    public static final int share_result_text_1 = 2131886556;
    public static final int share_result_text_2 = 2131886557;
    public static final int share_result_text_3 = 2131886558;
    public static final int share_result_text_4 = 2131886559;
    public static final int share_this_app_text = 2131886560;
    /**
     * Five sketch_ fields (2131886561 to 2131886565) come before three sketching_ fields
     * (2131886566 to 2131886568) because, after sketch, the underscore sorts below i.
     */
    public static final int sketch_alpha_title = 2131886561;
    public static final int sketch_shadow = 2131886562;
    public static final int sketch_text_dialog_title = 2131886563;
    public static final int sketch_text_width_dialog_title = 2131886564;
    public static final int sketch_width_dialog_title = 2131886565;
    public static final int sketching_brush_bitmap_title = 2131886566;
    public static final int sketching_dialog_background_title = 2131886567;
    public static final int sketching_dialog_title = 2131886568;
    public static final int song_by_artist = 2131886569;
    public static final int song_score_for = 2131886570;
    public static final int song_thumbnail = 2131886571;
    public static final int status_bar_notification_info_overflow = 2131886572;
    /**
     * Twelve text_ fields span 2131886573 to 2131886584. text_exchange_watch_video_go_back
     * (2131886579) directly follows text_exchange_watch_video (2131886578) because it only extends
     * that name.
     */
    public static final int text_admob_continue = 2131886573;
    public static final int text_exchange_coins = 2131886574;
    public static final int text_exchange_exchange = 2131886575;
    public static final int text_exchange_rewards_video = 2131886576;
    public static final int text_exchange_rewards_video_instrument = 2131886577;
    public static final int text_exchange_watch_video = 2131886578;
    public static final int text_exchange_watch_video_go_back = 2131886579;
    public static final int text_rate_this_app = 2131886580;
    public static final int text_remove_ads = 2131886581;
    public static final int text_send_us_feedback = 2131886582;
    public static final int text_share_this_app = 2131886583;
    public static final int text_video_name = 2131886584;
    /**
     * The 26 types_ fields run from 2131886585 to 2131886610. The zoom_fit, zoom_in and zoom_out
     * suffixes appear twice: under types_imageview_ at 2131886595 to 2131886597 and under
     * types_view_ at 2131886608 to 2131886610, always 13 apart. Code choosing between the two
     * families has to name each field.
     */
    public static final int types_brush_heading = 2131886585;
    public static final int types_brush_settings = 2131886586;
    public static final int types_color_background = 2131886587;
    public static final int types_color_brush = 2131886588;
    public static final int types_color_heading = 2131886589;
    public static final int types_color_text = 2131886590;
    public static final int types_imageview_change = 2131886591;
    public static final int types_imageview_delete = 2131886592;
    public static final int types_imageview_heading = 2131886593;
    public static final int types_imageview_heading_template = 2131886594;
    public static final int types_imageview_zoom_fit = 2131886595;
    public static final int types_imageview_zoom_in = 2131886596;
    public static final int types_imageview_zoom_out = 2131886597;
    public static final int types_shapes_heading = 2131886598;
    public static final int types_shapes_heading_shapes = 2131886599;
    public static final int types_shapes_settings = 2131886600;
    public static final int types_text_format = 2131886601;
    public static final int types_text_heading = 2131886602;
    public static final int types_text_settings = 2131886603;
    public static final int types_text_shadow_color = 2131886604;
    public static final int types_view_heading = 2131886605;
    public static final int types_view_pan_tool = 2131886606;
    public static final int types_view_settings = 2131886607;
    public static final int types_view_zoom_fit = 2131886608;
    public static final int types_view_zoom_in = 2131886609;
    public static final int types_view_zoom_out = 2131886610;
    /**
     * Nine userfeedback_ fields hold 2131886611 through 2131886619. userfeedback_device is
     * followed by userfeedback_device_manu and then userfeedback_device_model, since m-a sorts
     * before m-o.
     */
    public static final int userfeedback_app_version = 2131886611;
    public static final int userfeedback_device = 2131886612;
    public static final int userfeedback_device_manu = 2131886613;
    public static final int userfeedback_device_model = 2131886614;
    public static final int userfeedback_feedback = 2131886615;
    public static final int userfeedback_no_email_cli = 2131886616;
    public static final int userfeedback_os = 2131886617;
    public static final int userfeedback_send = 2131886618;
    public static final int userfeedback_subject = 2131886619;
    /**
     * The 27 vip_ fields fill 2131886620 to 2131886646. vip_buy_button_amazon follows
     * vip_buy_button because it extends that name.
     */
    public static final int vip_app_price_in_pounds = 2131886620;
    public static final int vip_buy_button = 2131886621;
    public static final int vip_buy_button_amazon = 2131886622;
    /**
     * vip_buy_reason_N is 2131886622 + N for N from 1 to 5, so vip_buy_reason_3 is 2131886625. As
     * with the other numbered names, this holds only while each suffix is a single digit.
     */
    public static final int vip_buy_reason_1 = 2131886623;
    public static final int vip_buy_reason_2 = 2131886624;
    public static final int vip_buy_reason_3 = 2131886625;
    public static final int vip_buy_reason_4 = 2131886626;
    public static final int vip_buy_reason_5 = 2131886627;
    public static final int vip_buy_usp = 2131886628;
    public static final int vip_buying_notification = 2131886629;
    /**
     * Messages and titles for the same action sit in separate runs, always 6 apart.
     * vip_dialog_message_delete_all is 2131886630 and vip_dialog_title_delete_all is 2131886636,
     * because the bare vip_dialog_title (2131886635) falls between the five message names and the
     * titles that extend it. vip_dialog_title_restart_page_message has no message_ partner.
     */
    public static final int vip_dialog_message_delete_all = 2131886630;
    public static final int vip_dialog_message_delete_current = 2131886631;
    public static final int vip_dialog_message_delete_selected = 2131886632;
    public static final int vip_dialog_message_edit_selected = 2131886633;
    public static final int vip_dialog_message_print_current = 2131886634;
    public static final int vip_dialog_title = 2131886635;
    public static final int vip_dialog_title_delete_all = 2131886636;
    public static final int vip_dialog_title_delete_current = 2131886637;
    public static final int vip_dialog_title_delete_selected = 2131886638;
    public static final int vip_dialog_title_edit_selected = 2131886639;
    public static final int vip_dialog_title_print_current = 2131886640;
    public static final int vip_dialog_title_restart_page = 2131886641;
    public static final int vip_dialog_title_restart_page_message = 2131886642;
    /**
     * Four vip_only_ fields end the class at 2131886643 to 2131886646. The last value is
     * 15,597,001 below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int vip_only_feature_get_it_button = 2131886643;
    public static final int vip_only_feature_messgae_fullscreen = 2131886644;
    public static final int vip_only_feature_title = 2131886645;
    public static final int vip_only_item = 2131886646;
}
