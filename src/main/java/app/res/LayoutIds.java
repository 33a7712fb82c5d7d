/*
 * Holds fixed int ids for layouts as compile-time constants, so each class that uses one gets the
 * literal value copied in when it is compiled. Every value begins with 0x7f0d, which keeps these
 * ids apart from the drawable ids (0x7f08) and the string ids (0x7f12).
 */
package app.res;

/**
 * Layout resource ids.
 */
public final class LayoutIds
{

	/**
	 * First of 28 consecutive values, running from 0x0000 here to 0x001b on abc_tooltip, since
	 * 0x1b is 27.
	 */
	public final static int abc_action_bar_title_item = 0x7f0d0000;
	public final static int abc_action_bar_up_container = 0x7f0d0001;
	public final static int abc_action_menu_item_layout = 0x7f0d0002;
	public final static int abc_action_menu_layout = 0x7f0d0003;
	public final static int abc_action_mode_bar = 0x7f0d0004;
	public final static int abc_action_mode_close_item_material = 0x7f0d0005;
	public final static int abc_activity_chooser_view = 0x7f0d0006;
	public final static int abc_activity_chooser_view_list_item = 0x7f0d0007;
	public final static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
	public final static int abc_alert_dialog_material = 0x7f0d0009;
	public final static int abc_alert_dialog_title_material = 0x7f0d000a;
	public final static int abc_cascading_menu_item_layout = 0x7f0d000b;
	public final static int abc_dialog_title_material = 0x7f0d000c;
	public final static int abc_expanded_menu_layout = 0x7f0d000d;
	public final static int abc_list_menu_item_checkbox = 0x7f0d000e;
	public final static int abc_list_menu_item_icon = 0x7f0d000f;
	public final static int abc_list_menu_item_layout = 0x7f0d0010;
	public final static int abc_list_menu_item_radio = 0x7f0d0011;
	public final static int abc_popup_menu_header_item_layout = 0x7f0d0012;
	public final static int abc_popup_menu_item_layout = 0x7f0d0013;
	public final static int abc_screen_content_include = 0x7f0d0014;
	public final static int abc_screen_simple = 0x7f0d0015;
	public final static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
	public final static int abc_screen_toolbar = 0x7f0d0017;
	public final static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
	public final static int abc_search_view = 0x7f0d0019;
	public final static int abc_select_dialog_material = 0x7f0d001a;
	public final static int abc_tooltip = 0x7f0d001b;
	/**
	 * Stands alone between gaps: 0x1c through 0x3a are skipped before it, and 0x3c through 0x78
	 * after it.
	 */
	public final static int custom_dialog = 0x7f0d003b;
	/**
	 * Six consecutive values, 0x79 through 0x7e, follow; then 0x7f and 0x80 are skipped before
	 * select_dialog_item_material at 0x81.
	 */
	public final static int notification_action = 0x7f0d0079;
	public final static int notification_action_tombstone = 0x7f0d007a;
	public final static int notification_template_custom_big = 0x7f0d007b;
	public final static int notification_template_icon_group = 0x7f0d007c;
	public final static int notification_template_part_chronometer = 0x7f0d007d;
	public final static int notification_template_part_time = 0x7f0d007e;
	public final static int select_dialog_item_material = 0x7f0d0081;
	public final static int select_dialog_multichoice_material = 0x7f0d0082;
	public final static int select_dialog_singlechoice_material = 0x7f0d0083;
	/**
	 * Highest layout id; as in the other classes, fields appear in name order with rising values,
	 * so a new field placed by name still needs its own unused literal.
	 */
	public final static int support_simple_spinner_dropdown_item = 0x7f0d0084;
}
