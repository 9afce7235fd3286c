/*
 * Gives each dimension name a fixed int identifier as a public static final constant, which javac
 * inlines into the classes that read it. The 41 fields take every value from 2131492864 to
 * 2131492904 exactly once, so no two names share an identifier.
 */
package com.jalvefen.smartbip.android;

/**
 * Static constants only, listed by name. In value order the abs__ fields fill 2131492877 to
 * 2131492891, and the unprefixed sizes follow from text_size at 2131492892 to image_circle_padding
 * at 2131492904.
 */
public final class DimenResources {
	public static final int abs__action_bar_default_height = 2131492878;
	public static final int abs__action_bar_icon_vertical_padding = 2131492879;
	public static final int abs__action_bar_subtitle_bottom_margin = 2131492883;
	/**
	 * abs__action_bar_subtitle_text_size (2131492881) is listed here only because of name order;
	 * the title text size sits just below it at 2131492880, and the top and bottom margins follow
	 * at 2131492882 and 2131492883.
	 */
	public static final int abs__action_bar_subtitle_text_size = 2131492881;
	public static final int abs__action_bar_subtitle_top_margin = 2131492882;
	public static final int abs__action_bar_title_text_size = 2131492880;
	public static final int abs__action_button_min_width = 2131492884;
	public static final int abs__config_prefDialogWidth = 2131492877;
	public static final int abs__dialog_min_width_major = 2131492890;
	public static final int abs__dialog_min_width_minor = 2131492891;
	public static final int abs__dropdownitem_icon_width = 2131492887;
	public static final int abs__dropdownitem_text_padding_left = 2131492885;
	public static final int abs__dropdownitem_text_padding_right = 2131492886;
	public static final int abs__search_view_preferred_width = 2131492889;
	public static final int abs__search_view_text_min_width = 2131492888;
	public static final int actionbar_button_padding = 2131492897;
	public static final int actionbar_height = 2131492896;
	public static final int actionbar_text_size = 2131492898;
	public static final int button_text_padding = 2131492895;
	public static final int button_text_size = 2131492894;
	public static final int com_facebook_loginview_compound_drawable_padding = 2131492872;
	public static final int com_facebook_loginview_padding_bottom = 2131492871;
	public static final int com_facebook_loginview_padding_left = 2131492868;
	public static final int com_facebook_loginview_padding_right = 2131492869;
	public static final int com_facebook_loginview_padding_top = 2131492870;
	public static final int com_facebook_loginview_text_size = 2131492873;
	public static final int com_facebook_picker_divider_width = 2131492865;
	public static final int com_facebook_picker_place_image_size = 2131492864;
	public static final int com_facebook_profilepictureview_preset_size_large = 2131492876;
	public static final int com_facebook_profilepictureview_preset_size_normal = 2131492875;
	public static final int com_facebook_profilepictureview_preset_size_small = 2131492874;
	public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131492867;
	public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131492866;
	public static final int comunication_image_height = 2131492903;
	public static final int house_banner_height = 2131492901;
	public static final int image_circle_padding = 2131492904;
	public static final int large_text_size = 2131492893;
	public static final int shadow_width = 2131492900;
	public static final int shop_banner_height = 2131492902;
	public static final int slidingmenu_offset = 2131492899;
	/**
	 * text_size is listed last by name but is the first unprefixed size by value, 2131492892, with
	 * large_text_size next at 2131492893.
	 */
	public static final int text_size = 2131492892;
}
