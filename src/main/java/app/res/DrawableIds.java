/*
 * Holds fixed int ids for drawables as public static final fields that other code reads by name;
 * nothing here runs or changes at run time. Each initializer is a constant expression, so the Java
 * compiler copies the literal value into every class that uses the field, and a class compiled
 * against an old value keeps that value until it is rebuilt. Every value shares the upper sixteen
 * bits 0x7f08, which differs from the 0x7f0d of LayoutIds and the 0x7f12 of StringIds, so no id
 * here equals one there. Fields are listed in name order, and their values rise with that order.
 */
package app.res;

/**
 * Drawable resource ids.
 */
public final class DrawableIds
{

	/**
	 * Lowest value in this class; from here through abc_vector_test the low sixteen bits go up by
	 * exactly one per field, so 0x22 plus 85 steps gives 0x77 for the 86th field.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7f080022;
	public final static int abc_action_bar_item_background_material = 0x7f080023;
	public final static int abc_btn_borderless_material = 0x7f080024;
	public final static int abc_btn_check_material = 0x7f080025;
	/**
	 * Each value is a literal and does not come from the field's position, so adding, removing or
	 * reordering fields leaves every other id unchanged; a new field needs a value no other field
	 * here uses, since a repeated value would make two names compare equal and could not appear
	 * twice as case labels in one switch.
	 */
	public final static int abc_btn_check_material_anim = 0x7f080026;
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7f080027;
	public final static int abc_btn_check_to_on_mtrl_015 = 0x7f080028;
	public final static int abc_btn_colored_material = 0x7f080029;
	public final static int abc_btn_default_mtrl_shape = 0x7f08002a;
	public final static int abc_btn_radio_material = 0x7f08002b;
	public final static int abc_btn_radio_material_anim = 0x7f08002c;
	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f08002d;
	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f08002e;
	/**
	 * These two names differ only in their numeric suffix, 00001 and 00012, yet each still gets
	 * its own consecutive value, 0x2f and 0x30.
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08002f;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080030;
	public final static int abc_cab_background_internal_bg = 0x7f080031;
	public final static int abc_cab_background_top_material = 0x7f080032;
	public final static int abc_cab_background_top_mtrl_alpha = 0x7f080033;
	public final static int abc_control_background_material = 0x7f080034;
	public final static int abc_dialog_material_background = 0x7f080035;
	public final static int abc_edit_text_material = 0x7f080036;
	public final static int abc_ic_ab_back_material = 0x7f080037;
	public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f080038;
	public final static int abc_ic_clear_material = 0x7f080039;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08003a;
	public final static int abc_ic_go_search_api_material = 0x7f08003b;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08003c;
	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f08003d;
	public final static int abc_ic_menu_overflow_material = 0x7f08003e;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08003f;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080040;
	public final static int abc_ic_menu_share_mtrl_alpha = 0x7f080041;
	public final static int abc_ic_search_api_material = 0x7f080042;
	public final static int abc_ic_star_black_16dp = 0x7f080043;
	public final static int abc_ic_star_black_36dp = 0x7f080044;
	public final static int abc_ic_star_black_48dp = 0x7f080045;
	public final static int abc_ic_star_half_black_16dp = 0x7f080046;
	public final static int abc_ic_star_half_black_36dp = 0x7f080047;
	public final static int abc_ic_star_half_black_48dp = 0x7f080048;
	public final static int abc_ic_voice_search_api_material = 0x7f080049;
	/**
	 * All values lie below 0x80000000, so each is a positive int, and as constant expressions they
	 * can also serve as case labels in a switch over an int id.
	 */
	public final static int abc_item_background_holo_dark = 0x7f08004a;
	public final static int abc_item_background_holo_light = 0x7f08004b;
	public final static int abc_list_divider_material = 0x7f08004c;
	public final static int abc_list_divider_mtrl_alpha = 0x7f08004d;
	public final static int abc_list_focused_holo = 0x7f08004e;
	public final static int abc_list_longpressed_holo = 0x7f08004f;
	public final static int abc_list_pressed_holo_dark = 0x7f080050;
	public final static int abc_list_pressed_holo_light = 0x7f080051;
	public final static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
	public final static int abc_list_selector_background_transition_holo_light = 0x7f080053;
	public final static int abc_list_selector_disabled_holo_dark = 0x7f080054;
	public final static int abc_list_selector_disabled_holo_light = 0x7f080055;
	public final static int abc_list_selector_holo_dark = 0x7f080056;
	public final static int abc_list_selector_holo_light = 0x7f080057;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
	public final static int abc_popup_background_mtrl_mult = 0x7f080059;
	public final static int abc_ratingbar_indicator_material = 0x7f08005a;
	public final static int abc_ratingbar_material = 0x7f08005b;
	public final static int abc_ratingbar_small_material = 0x7f08005c;
	public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
	public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
	public final static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
	public final static int abc_seekbar_thumb_material = 0x7f080062;
	public final static int abc_seekbar_tick_mark_material = 0x7f080063;
	public final static int abc_seekbar_track_material = 0x7f080064;
	public final static int abc_spinner_mtrl_am_alpha = 0x7f080065;
	public final static int abc_spinner_textfield_background_material = 0x7f080066;
	public final static int abc_switch_thumb_material = 0x7f080067;
	public final static int abc_switch_track_mtrl_alpha = 0x7f080068;
	public final static int abc_tab_indicator_material = 0x7f080069;
	public final static int abc_tab_indicator_mtrl_alpha = 0x7f08006a;
	public final static int abc_text_cursor_material = 0x7f08006b;
	public final static int abc_text_select_handle_left_mtrl_dark = 0x7f08006c;
	public final static int abc_text_select_handle_left_mtrl_light = 0x7f08006d;
	public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f08006e;
	public final static int abc_text_select_handle_middle_mtrl_light = 0x7f08006f;
	public final static int abc_text_select_handle_right_mtrl_dark = 0x7f080070;
	public final static int abc_text_select_handle_right_mtrl_light = 0x7f080071;
	public final static int abc_textfield_activated_mtrl_alpha = 0x7f080072;
	public final static int abc_textfield_default_mtrl_alpha = 0x7f080073;
	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
	public final static int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
	public final static int abc_textfield_search_material = 0x7f080076;
	/**
	 * Last field of the first unbroken run; the next value, 0x7f0800a4, skips 0x78 through 0xa3,
	 * so the low sixteen bits are not a count of the fields above.
	 */
	public final static int abc_vector_test = 0x7f080077;
	/**
	 * Starts a second run of eight consecutive values, 0xa4 through 0xab.
	 */
	public final static int btn_checkbox_checked_mtrl = 0x7f0800a4;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a5;
	public final static int btn_checkbox_unchecked_mtrl = 0x7f0800a6;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a7;
	public final static int btn_radio_off_mtrl = 0x7f0800a8;
	public final static int btn_radio_off_to_on_mtrl_animation = 0x7f0800a9;
	public final static int btn_radio_on_mtrl = 0x7f0800aa;
	public final static int btn_radio_on_to_off_mtrl_animation = 0x7f0800ab;
	/**
	 * The jump from 0xab to 0x187 begins a run of twelve values that ends at 0x192 on
	 * notify_panel_notification_icon_bg.
	 */
	public final static int notification_action_background = 0x7f080187;
	public final static int notification_bg = 0x7f080188;
	public final static int notification_bg_low = 0x7f080189;
	public final static int notification_bg_low_normal = 0x7f08018a;
	public final static int notification_bg_low_pressed = 0x7f08018b;
	public final static int notification_bg_normal = 0x7f08018c;
	public final static int notification_bg_normal_pressed = 0x7f08018d;
	public final static int notification_icon_background = 0x7f08018e;
	public final static int notification_template_icon_bg = 0x7f08018f;
	public final static int notification_template_icon_low_bg = 0x7f080190;
	public final static int notification_tile_bg = 0x7f080191;
	public final static int notify_panel_notification_icon_bg = 0x7f080192;
	/**
	 * Skips 0x193 through 0x198; the last two ids, 0x199 and 0x19a, are the highest in the class.
	 */
	public final static int tooltip_frame_dark = 0x7f080199;
	public final static int tooltip_frame_light = 0x7f08019a;
}
