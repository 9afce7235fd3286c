/*
 * Gives each color name a fixed int identifier as a public static final constant, mixing prefixed
 * groups such as abs__, common_signin_btn_ and wallet_ with app names such as shop_, price_ and
 * last_item_. Every field is a compile-time constant that javac inlines into the classes that
 * refer to it, so those classes must be recompiled to see a changed value. The 104 values are
 * pairwise distinct and all lie between 2131230720 and 2131230826.
 */
package com.jalvefen.smartbip.android;

/**
 * Final, with static members only, and listed by name rather than by value. Because no two fields
 * share a value, any of them can serve as a case label in a single switch statement without a
 * duplicate-label compile error.
 */
public final class ColorResources {
	public static final int abs__background_holo_dark = 2131230750;
	public static final int abs__background_holo_light = 2131230751;
	public static final int abs__bright_foreground_disabled_holo_dark = 2131230754;
	public static final int abs__bright_foreground_disabled_holo_light = 2131230755;
	public static final int abs__bright_foreground_holo_dark = 2131230752;
	public static final int abs__bright_foreground_holo_light = 2131230753;
	public static final int abs__primary_text_disable_only_holo_dark = 2131230817;
	public static final int abs__primary_text_disable_only_holo_light = 2131230818;
	public static final int abs__primary_text_holo_dark = 2131230819;
	public static final int abs__primary_text_holo_light = 2131230820;
	public static final int actionbar_bg_for_bottom_line = 2131230782;
	public static final int actionbar_button_text_color = 2131230781;
	public static final int actionbar_separator = 2131230783;
	public static final int background_color = 2131230759;
	public static final int basket_row_color = 2131230772;
	public static final int bg_selected = 2131230780;
	public static final int black = 2131230767;
	public static final int bookedlist_bg_in_preparation = 2131230814;
	public static final int bookedlist_bg_to_be_collected = 2131230813;
	public static final int button_text_color = 2131230821;
	public static final int button_text_disabled_color = 2131230763;
	public static final int button_text_home_color = 2131230765;
	public static final int button_text_normal_color = 2131230762;
	public static final int button_text_shadow_color = 2131230764;
	public static final int com_facebook_blue = 2131230745;
	public static final int com_facebook_loginview_text_color = 2131230749;
	public static final int com_facebook_picker_search_bar_background = 2131230743;
	public static final int com_facebook_picker_search_bar_text = 2131230744;
	public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230747;
	public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230746;
	public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230748;
	public static final int common_action_bar_splitter = 2131230729;
	/**
	 * The common_signin_btn_ text fields hold the lowest values, 2131230720 to 2131230727. Within
	 * each of the dark and light sets the value order is default, pressed, disabled, focused, not
	 * the alphabetical order shown.
	 */
	public static final int common_signin_btn_dark_text_default = 2131230720;
	public static final int common_signin_btn_dark_text_disabled = 2131230722;
	public static final int common_signin_btn_dark_text_focused = 2131230723;
	public static final int common_signin_btn_dark_text_pressed = 2131230721;
	public static final int common_signin_btn_default_background = 2131230728;
	public static final int common_signin_btn_light_text_default = 2131230724;
	public static final int common_signin_btn_light_text_disabled = 2131230726;
	public static final int common_signin_btn_light_text_focused = 2131230727;
	public static final int common_signin_btn_light_text_pressed = 2131230725;
	/**
	 * common_signin_btn_text_dark and common_signin_btn_text_light sit far from the other sign-in
	 * fields, at 2131230822 and 2131230823.
	 */
	public static final int common_signin_btn_text_dark = 2131230822;
	public static final int common_signin_btn_text_light = 2131230823;
	public static final int dark_gray = 2131230768;
	public static final int dark_gray_menu = 2131230785;
	public static final int default_color = 2131230756;
	public static final int facebook_color = 2131230779;
	public static final int green = 2131230773;
	public static final int green_button = 2131230797;
	public static final int image_stroke = 2131230810;
	public static final int last_item_background_color = 2131230774;
	public static final int last_item_text_color = 2131230777;
	public static final int last_item_title_add_background_color = 2131230775;
	public static final int last_item_title_del_background_color = 2131230776;
	public static final int last_item_title_text_color = 2131230778;
	public static final int light_gray = 2131230769;
	public static final int light_gray_menu = 2131230784;
	public static final int login_signup_alert_error = 2131230804;
	public static final int map_balloon_detail = 2131230806;
	public static final int map_balloon_title = 2131230805;
	public static final int price_and_amount_color = 2131230758;
	/**
	 * The price_ colors run from price_standard at 2131230799 through blue, red and purple to
	 * price_outline_yellow at 2131230803. price_and_amount_color stands apart at 2131230758.
	 */
	public static final int price_blue = 2131230800;
	public static final int price_outline_yellow = 2131230803;
	public static final int price_purple = 2131230802;
	public static final int price_red = 2131230801;
	public static final int price_standard = 2131230799;
	public static final int recipe_footer_color_text_nor = 2131230808;
	public static final int recipe_footer_color_text_sel = 2131230809;
	public static final int secondary_color = 2131230757;
	public static final int shop_departments_bg = 2131230796;
	/**
	 * In value order shop_odd_background (2131230786) comes before shop_even_background
	 * (2131230787), and the shop_ run continues to shop_departments_bg at 2131230796.
	 * shop_marker_cluster_color_text lies apart at 2131230807.
	 */
	public static final int shop_even_background = 2131230787;
	public static final int shop_marker_cluster_color_text = 2131230807;
	public static final int shop_odd_background = 2131230786;
	public static final int shop_openings_bg = 2131230794;
	public static final int shop_principal_forecolor = 2131230788;
	public static final int shop_secondary_forecolor = 2131230789;
	public static final int shop_services_bg = 2131230795;
	public static final int shop_table_background = 2131230791;
	public static final int shop_table_gray = 2131230790;
	public static final int shop_table_red = 2131230792;
	public static final int shop_timetables_bg = 2131230793;
	public static final int smartlist_bg = 2131230812;
	public static final int smartlist_separator = 2131230811;
	public static final int text_on_background_color = 2131230761;
	public static final int title_on_background_color = 2131230760;
	public static final int transparent_dark_gray = 2131230771;
	public static final int transparent_gray = 2131230770;
	public static final int violet_button = 2131230798;
	/**
	 * Most wallet_ fields fall in 2131230730 to 2131230742. The exceptions are
	 * wallet_primary_text_holo_light at 2131230825 and wallet_secondary_text_holo_dark at
	 * 2131230826, which hold the highest values in the class.
	 */
	public static final int wallet_bright_foreground_disabled_holo_light = 2131230735;
	public static final int wallet_bright_foreground_holo_dark = 2131230730;
	public static final int wallet_bright_foreground_holo_light = 2131230736;
	public static final int wallet_dim_foreground_disabled_holo_dark = 2131230732;
	public static final int wallet_dim_foreground_holo_dark = 2131230731;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230734;
	public static final int wallet_dim_foreground_inverse_holo_dark = 2131230733;
	public static final int wallet_highlighted_text_holo_dark = 2131230740;
	public static final int wallet_highlighted_text_holo_light = 2131230739;
	public static final int wallet_hint_foreground_holo_dark = 2131230738;
	public static final int wallet_hint_foreground_holo_light = 2131230737;
	public static final int wallet_holo_blue_light = 2131230741;
	public static final int wallet_link_text_light = 2131230742;
	public static final int wallet_primary_text_holo_light = 2131230825;
	public static final int wallet_secondary_text_holo_dark = 2131230826;
	/**
	 * white (2131230766) and black (2131230767) are adjacent values, followed by dark_gray,
	 * light_gray, transparent_gray and transparent_dark_gray at 2131230768 to 2131230771.
	 */
	public static final int white = 2131230766;
}
