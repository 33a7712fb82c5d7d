/*
 * Holds named int constants that each identify one string, declared as public static final fields
 * of a final class with no methods, so callers read them as StringResources.name. Names run in
 * alphabetical order and the values rise strictly with them, so no two names share a value.
 * Because each field is a compile-time constant, Java copies its value into every class that reads
 * it, so a changed value here only reaches other classes once they are recompiled too.
 */
package app.colorpicker.res;

// String resource IDs
public final class  StringResources
{
    /**
     * The 27 abc_ entries take consecutive values from 2131886081 to 2131886107, one per line, so
     * each equals 2131886081 plus its position in that block counted from zero; e.g.
     * abc_capital_off, seventh in the block, is 2131886081 + 6 = 2131886087.
     */
    public static final int abc_action_bar_home_description=2131886081;
    public static final int abc_action_bar_up_description=2131886082;
    public static final int abc_action_menu_overflow_description=2131886083;
    public static final int abc_action_mode_done=2131886084;
    public static final int abc_activity_chooser_view_see_all=2131886085;
    public static final int abc_activitychooserview_choose_application=2131886086;
    public static final int abc_capital_off=2131886087;
    public static final int abc_capital_on=2131886088;
    public static final int abc_menu_alt_shortcut_label=2131886089;
    public static final int abc_menu_ctrl_shortcut_label=2131886090;
    public static final int abc_menu_delete_shortcut_label=2131886091;
    public static final int abc_menu_enter_shortcut_label=2131886092;
    public static final int abc_menu_function_shortcut_label=2131886093;
    public static final int abc_menu_meta_shortcut_label=2131886094;
    public static final int abc_menu_shift_shortcut_label=2131886095;
    public static final int abc_menu_space_shortcut_label=2131886096;
    public static final int abc_menu_sym_shortcut_label=2131886097;
    public static final int abc_prepend_shortcut_label=2131886098;
    public static final int abc_search_hint=2131886099;
    public static final int abc_searchview_description_clear=2131886100;
    public static final int abc_searchview_description_query=2131886101;
    public static final int abc_searchview_description_search=2131886102;
    public static final int abc_searchview_description_submit=2131886103;
    public static final int abc_searchview_description_voice=2131886104;
    public static final int abc_shareactionprovider_share_with=2131886105;
    public static final int abc_shareactionprovider_share_with_application=2131886106;
    public static final int abc_toolbar_collapse_description=2131886107;
    /**
     * action_cancel and action_close continue the run with 2131886108 and 2131886109, but
     * action_submit jumps to 2131886125; from here on the values keep rising yet leave gaps, so an
     * ID cannot be found by adding one to its neighbour.
     */
    public static final int action_cancel=2131886108;
    public static final int action_close=2131886109;
    public static final int action_submit=2131886125;
    public static final int activity_about_app_version=2131886131;
    public static final int activity_name_about=2131886141;
    public static final int app_display_name=2131886167;
    public static final int app_name=2131886171;
    public static final int appbar_scrolling_view_behavior=2131886173;
    public static final int bottom_sheet_behavior=2131886180;
    /**
     * The three character_counter entries are consecutive, 2131886205 to 2131886207, and chip_text
     * follows directly at 2131886208.
     */
    public static final int character_counter_content_description=2131886205;
    public static final int character_counter_overflowed_content_description=2131886206;
    public static final int character_counter_pattern=2131886207;
    public static final int chip_text=2131886208;
    public static final int clear_text_end_icon_content_description=2131886210;
    public static final int color_slider_dialog_title=2131886211;
    public static final int content_title_page_text=2131886281;
    public static final int content_toolbar_desc=2131886282;
    public static final int demo_text_1=2131886284;
    public static final int dialog_title=2131886336;
    public static final int error_icon_content_description=2131886342;
    public static final int exposed_dropdown_menu_content_description=2131886363;
    public static final int fab_transformation_scrim_behavior=2131886364;
    public static final int fab_transformation_sheet_behavior=2131886365;
    public static final int hide_bottom_view_on_scroll_behavior=2131886377;
    public static final int icon_content_description=2131886378;
    public static final int item_view_role_description=2131886398;
    /**
     * Order follows the name, not the meaning: the range end entry, 2131886406, sits before the
     * range start entry, 2131886407, because end sorts before start.
     */
    public static final int material_slider_range_end=2131886406;
    public static final int material_slider_range_start=2131886407;
    public static final int menu_action_about=2131886408;
    public static final int menu_action_home=2131886416;
    /**
     * The mtrl_ entries form the longest unbroken run, 35 values from 2131886442 to 2131886476,
     * one per line down to mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description=2131886442;
    public static final int mtrl_chip_close_icon_content_description=2131886443;
    public static final int mtrl_exceed_max_badge_number_content_description=2131886444;
    public static final int mtrl_exceed_max_badge_number_suffix=2131886445;
    public static final int mtrl_picker_a11y_next_month=2131886446;
    public static final int mtrl_picker_a11y_prev_month=2131886447;
    public static final int mtrl_picker_announce_current_selection=2131886448;
    public static final int mtrl_picker_cancel=2131886449;
    public static final int mtrl_picker_confirm=2131886450;
    public static final int mtrl_picker_date_header_selected=2131886451;
    public static final int mtrl_picker_date_header_title=2131886452;
    public static final int mtrl_picker_date_header_unselected=2131886453;
    public static final int mtrl_picker_day_of_week_column_header=2131886454;
    public static final int mtrl_picker_invalid_format=2131886455;
    public static final int mtrl_picker_invalid_format_example=2131886456;
    public static final int mtrl_picker_invalid_format_use=2131886457;
    public static final int mtrl_picker_invalid_range=2131886458;
    public static final int mtrl_picker_navigate_to_year_description=2131886459;
    public static final int mtrl_picker_out_of_range=2131886460;
    public static final int mtrl_picker_range_header_only_end_selected=2131886461;
    public static final int mtrl_picker_range_header_only_start_selected=2131886462;
    public static final int mtrl_picker_range_header_selected=2131886463;
    public static final int mtrl_picker_range_header_title=2131886464;
    public static final int mtrl_picker_range_header_unselected=2131886465;
    public static final int mtrl_picker_save=2131886466;
    public static final int mtrl_picker_text_input_date_hint=2131886467;
    public static final int mtrl_picker_text_input_date_range_end_hint=2131886468;
    public static final int mtrl_picker_text_input_date_range_start_hint=2131886469;
    public static final int mtrl_picker_text_input_day_abbr=2131886470;
    public static final int mtrl_picker_text_input_month_abbr=2131886471;
    public static final int mtrl_picker_text_input_year_abbr=2131886472;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131886473;
    public static final int mtrl_picker_toggle_to_day_selection=2131886474;
    public static final int mtrl_picker_toggle_to_text_input_mode=2131886475;
    public static final int mtrl_picker_toggle_to_year_selection=2131886476;
    /**
     * page_title_about and page_title_home are nine apart, 2131886503 and 2131886512, although no
     * entry lies between them in this list.
     */
    public static final int page_title_about=2131886503;
    public static final int page_title_home=2131886512;
    public static final int password_toggle_content_description=2131886527;
    /**
     * The four path_ entries are consecutive, 2131886528 to 2131886531, directly after
     * password_toggle_content_description at 2131886527.
     */
    public static final int path_password_eye=2131886528;
    public static final int path_password_eye_mask_strike_through=2131886529;
    public static final int path_password_eye_mask_visible=2131886530;
    public static final int path_password_strike_through=2131886531;
    public static final int search_menu_title=2131886552;
    /**
     * Last and largest value; an entry whose name sorts after this one would need a larger value
     * to keep the rising order.
     */
    public static final int status_bar_notification_info_overflow=2131886572;
}
