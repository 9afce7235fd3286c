/*
 * Holds a flat table of named int constants, each fixed to a literal, with no methods and no
 * mutable state, so nothing here needs to be called in any order. Other code refers to the values
 * by name; because each field is a public static final int set from a literal, Java treats it as a
 * constant variable and copies the number into every class that uses it. Declarations follow the
 * alphabetical order of their names, and the values climb with that order in runs where each
 * number is one more than the last. Those runs are broken by numbers that no constant here uses,
 * and by one entry whose value sits above all the others.
 */
package com.jalvefen.smartbip.android;

/**
 * Declared final, so no subclass can add or shadow constants. It declares no constructor and no
 * instance fields, so an instance made through the default constructor carries nothing, and every
 * use goes through the static fields.
 */
public final class DrawableResources {

	/**
	 * These fields are compile-time constants, so a class that reads one stores the number itself
	 * rather than a link to this field. If a value here changes, every class that uses it must be
	 * recompiled, or it keeps the old number. Because they are constants, they can also appear as
	 * case labels in a switch statement.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;

	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;

	public static final int abs__ab_bottom_solid_light_holo = 2130837506;

	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;

	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;

	public static final int abs__ab_share_pack_holo_dark = 2130837509;

	public static final int abs__ab_share_pack_holo_light = 2130837510;

	/**
	 * The 112 abs__ entries run without a break from 2130837504 to 2130837615 at abs__toast_frame,
	 * since 2130837615 - 2130837504 + 1 = 112. Within that run, a value equals 2130837504 plus the
	 * entry's position counted from zero. For example, this is the eighth entry, so its value is
	 * 2130837504 + 7 = 2130837511. That arithmetic holds only inside a run with no skipped
	 * numbers, and only until an entry is inserted or removed, so code should use the names rather
	 * than offsets.
	 */
	public static final int abs__ab_solid_dark_holo = 2130837511;

	public static final int abs__ab_solid_light_holo = 2130837512;

	public static final int abs__ab_solid_shadow_holo = 2130837513;

	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;

	public static final int abs__ab_stacked_solid_light_holo = 2130837515;

	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;

	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;

	public static final int abs__ab_transparent_dark_holo = 2130837518;

	public static final int abs__ab_transparent_light_holo = 2130837519;

	/**
	 * Where a name exists only as a _holo_dark and _holo_light pair, alphabetical order puts the
	 * dark one first, so the two values differ by one, as with 2130837520 here and 2130837521
	 * below. A third variant that sorts between them breaks the pairing. The abs__ab_bottom_solid_
	 * names above show this: _dark_holo is 2130837504, _inverse_holo is 2130837505 and _light_holo
	 * is 2130837506.
	 */
	public static final int abs__activated_background_holo_dark = 2130837520;

	public static final int abs__activated_background_holo_light = 2130837521;

	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;

	public static final int abs__btn_cab_done_default_holo_light = 2130837523;

	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;

	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;

	public static final int abs__btn_cab_done_holo_dark = 2130837526;

	public static final int abs__btn_cab_done_holo_light = 2130837527;

	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;

	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;

	public static final int abs__cab_background_bottom_holo_dark = 2130837530;

	public static final int abs__cab_background_bottom_holo_light = 2130837531;

	public static final int abs__cab_background_top_holo_dark = 2130837532;

	public static final int abs__cab_background_top_holo_light = 2130837533;

	public static final int abs__ic_ab_back_holo_dark = 2130837534;

	public static final int abs__ic_ab_back_holo_light = 2130837535;

	public static final int abs__ic_cab_done_holo_dark = 2130837536;

	public static final int abs__ic_cab_done_holo_light = 2130837537;

	/**
	 * Four abs__ic_clear names sort next to each other and hold four consecutive values,
	 * 2130837538 to 2130837541. The bare abs__ic_clear comes first because a name sorts ahead of
	 * any longer name it is a prefix of.
	 */
	public static final int abs__ic_clear = 2130837538;

	public static final int abs__ic_clear_disabled = 2130837539;

	public static final int abs__ic_clear_holo_light = 2130837540;

	public static final int abs__ic_clear_normal = 2130837541;

	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;

	public static final int abs__ic_clear_search_api_holo_light = 2130837543;

	public static final int abs__ic_commit_search_api_holo_dark = 2130837544;

	public static final int abs__ic_commit_search_api_holo_light = 2130837545;

	public static final int abs__ic_go = 2130837546;

	public static final int abs__ic_go_search_api_holo_light = 2130837547;

	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;

	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;

	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;

	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;

	public static final int abs__ic_menu_share_holo_dark = 2130837552;

	public static final int abs__ic_menu_share_holo_light = 2130837553;

	public static final int abs__ic_search = 2130837554;

	public static final int abs__ic_search_api_holo_light = 2130837555;

	public static final int abs__ic_voice_search = 2130837556;

	public static final int abs__ic_voice_search_api_holo_light = 2130837557;

	public static final int abs__item_background_holo_dark = 2130837558;

	public static final int abs__item_background_holo_light = 2130837559;

	public static final int abs__list_activated_holo = 2130837560;

	public static final int abs__list_divider_holo_dark = 2130837561;

	public static final int abs__list_divider_holo_light = 2130837562;

	public static final int abs__list_focused_holo = 2130837563;

	public static final int abs__list_longpressed_holo = 2130837564;

	public static final int abs__list_pressed_holo_dark = 2130837565;

	public static final int abs__list_pressed_holo_light = 2130837566;

	public static final int abs__list_selector_background_transition_holo_dark = 2130837567;

	public static final int abs__list_selector_background_transition_holo_light = 2130837568;

	public static final int abs__list_selector_disabled_holo_dark = 2130837569;

	public static final int abs__list_selector_disabled_holo_light = 2130837570;

	public static final int abs__list_selector_holo_dark = 2130837571;

	public static final int abs__list_selector_holo_light = 2130837572;

	public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;

	public static final int abs__menu_dropdown_panel_holo_light = 2130837574;

	public static final int abs__progress_bg_holo_dark = 2130837575;

	public static final int abs__progress_bg_holo_light = 2130837576;

	public static final int abs__progress_horizontal_holo_dark = 2130837577;

	public static final int abs__progress_horizontal_holo_light = 2130837578;

	public static final int abs__progress_medium_holo = 2130837579;

	public static final int abs__progress_primary_holo_dark = 2130837580;

	public static final int abs__progress_primary_holo_light = 2130837581;

	public static final int abs__progress_secondary_holo_dark = 2130837582;

	public static final int abs__progress_secondary_holo_light = 2130837583;

	public static final int abs__search_dropdown_dark = 2130837584;

	public static final int abs__search_dropdown_light = 2130837585;

	public static final int abs__spinner_48_inner_holo = 2130837586;

	public static final int abs__spinner_48_outer_holo = 2130837587;

	public static final int abs__spinner_ab_default_holo_dark = 2130837588;

	public static final int abs__spinner_ab_default_holo_light = 2130837589;

	public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;

	public static final int abs__spinner_ab_disabled_holo_light = 2130837591;

	public static final int abs__spinner_ab_focused_holo_dark = 2130837592;

	public static final int abs__spinner_ab_focused_holo_light = 2130837593;

	public static final int abs__spinner_ab_holo_dark = 2130837594;

	public static final int abs__spinner_ab_holo_light = 2130837595;

	public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;

	public static final int abs__spinner_ab_pressed_holo_light = 2130837597;

	public static final int abs__tab_indicator_ab_holo = 2130837598;

	public static final int abs__tab_selected_focused_holo = 2130837599;

	public static final int abs__tab_selected_holo = 2130837600;

	public static final int abs__tab_selected_pressed_holo = 2130837601;

	public static final int abs__tab_unselected_pressed_holo = 2130837602;

	public static final int abs__textfield_search_default_holo_dark = 2130837603;

	public static final int abs__textfield_search_default_holo_light = 2130837604;

	public static final int abs__textfield_search_right_default_holo_dark = 2130837605;

	public static final int abs__textfield_search_right_default_holo_light = 2130837606;

	public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;

	public static final int abs__textfield_search_right_selected_holo_light = 2130837608;

	public static final int abs__textfield_search_selected_holo_dark = 2130837609;

	public static final int abs__textfield_search_selected_holo_light = 2130837610;

	public static final int abs__textfield_searchview_holo_dark = 2130837611;

	public static final int abs__textfield_searchview_holo_light = 2130837612;

	public static final int abs__textfield_searchview_right_holo_dark = 2130837613;

	public static final int abs__textfield_searchview_right_holo_light = 2130837614;

	/**
	 * abs__toast_frame closes the abs__ run at 2130837615, and actionbar_badge below continues
	 * with 2130837616. The numbering does not restart between prefixes, so a value on its own does
	 * not show which prefix its name carries.
	 */
	public static final int abs__toast_frame = 2130837615;

	public static final int actionbar_badge = 2130837616;

	public static final int actionbar_bg = 2130837617;

	public static final int actionbar_bg_pulltorefresh = 2130837618;

	public static final int actionbar_button = 2130837619;

	public static final int actionbar_button_nor = 2130837620;

	public static final int actionbar_button_pre = 2130837621;

	public static final int actionbar_logo = 2130837622;

	public static final int actionbar_slide_bg = 2130837623;

	public static final int anonymous_login = 2130837624;

	/**
	 * The value 2130837626 is not held by any constant in this class. arrow_list is 2130837625 and
	 * the next name, balloon_suggestion_category_bg, jumps to 2130837627, so adding one to a value
	 * does not always give the next declared constant.
	 */
	public static final int arrow_list = 2130837625;

	public static final int balloon_suggestion_category_bg = 2130837627;

	public static final int balloon_suggestion_product_bg = 2130837628;

	/**
	 * banner_blank at 2130837632 follows balloon_suggestion_product_bg at 2130837628, so
	 * 2130837629 through 2130837631 belong to no name here. basket_bg then skips 2130837633 and
	 * takes 2130837634.
	 */
	public static final int banner_blank = 2130837632;

	public static final int basket_bg = 2130837634;

	public static final int bg = 2130837635;

	public static final int bg_button_add_list = 2130837636;

	public static final int bg_button_add_list_checked = 2130837637;

	public static final int bg_filter = 2130837638;

	public static final int bg_filter_selected = 2130837639;

	public static final int bg_house_shop_favorite = 2130837640;

	public static final int bg_promo_category_baby = 2130837641;

	public static final int bg_promo_category_home = 2130837642;

	public static final int bg_promo_category_offers = 2130837643;

	public static final int bg_promo_category_pets = 2130837644;

	public static final int bg_promo_category_shopping = 2130837645;

	public static final int bg_promo_category_technology = 2130837646;

	public static final int bg_shoppinglist = 2130837647;

	public static final int bg_shoppinglist_cell = 2130837648;

	public static final int bg_shoppinglist_cell_sel = 2130837649;

	public static final int bg_shoppinglist_clickable = 2130837650;

	public static final int bg_shoppinglist_pressed = 2130837651;

	public static final int bg_smartlist = 2130837652;

	public static final int bg_smartlist_cell = 2130837653;

	public static final int bookedlist_radiobutton = 2130837654;

	/**
	 * btn_toggle takes 2130837660 directly after bookedlist_radiobutton at 2130837654, so the five
	 * numbers 2130837655 to 2130837659 are not assigned in this class.
	 */
	public static final int btn_toggle = 2130837660;

	public static final int bubble_blue = 2130837661;

	public static final int bubble_green = 2130837662;

	public static final int bubble_orange = 2130837663;

	public static final int bubble_purple = 2130837664;

	public static final int bubble_red = 2130837665;

	public static final int bubble_white = 2130837666;

	/**
	 * The bare name button sorts ahead of every button_ name. Here the base and its suffixed forms
	 * stay together: button_add, button_add_dis, button_add_nor and button_add_pre hold 2130837669
	 * to 2130837672 in that order.
	 */
	public static final int button = 2130837668;

	public static final int button_add = 2130837669;

	public static final int button_add_dis = 2130837670;

	public static final int button_add_nor = 2130837671;

	public static final int button_add_pre = 2130837672;

	public static final int button_arrow_left = 2130837673;

	public static final int button_arrow_left_red = 2130837674;

	public static final int button_arrow_up = 2130837675;

	public static final int button_basket = 2130837676;

	public static final int button_basket_nor = 2130837677;

	public static final int button_basket_pre = 2130837678;

	public static final int button_camera = 2130837679;

	public static final int button_camera_nor = 2130837680;

	public static final int button_camera_pre = 2130837681;

	/**
	 * Sorting by full name can split a base name from its own suffixed forms. button is
	 * 2130837668, but button_dis, button_foc, button_nor and button_pre land here and further down
	 * because names such as button_camera sort between them. For example, button_nor is
	 * 2130837691, which is 2130837691 - 2130837668 = 23 above button.
	 */
	public static final int button_dis = 2130837682;

	public static final int button_facebook = 2130837683;

	public static final int button_foc = 2130837684;

	public static final int button_gray = 2130837685;

	public static final int button_gray_nor = 2130837686;

	public static final int button_gray_pre = 2130837687;

	public static final int button_green = 2130837688;

	public static final int button_green_nor = 2130837689;

	public static final int button_green_pre = 2130837690;

	public static final int button_nor = 2130837691;

	public static final int button_pre = 2130837692;

	public static final int button_promo_back = 2130837693;

	public static final int button_red = 2130837694;

	public static final int button_red_nor = 2130837695;

	public static final int button_red_pre = 2130837696;

	public static final int button_remove = 2130837697;

	public static final int button_remove_dis = 2130837698;

	public static final int button_remove_nor = 2130837699;

	public static final int button_remove_pre = 2130837700;

	/**
	 * button_shoppinglist_deselectall_nor has no _pre name beside it: button_toggle_bg follows at
	 * the next value, 2130837702. The presence of one suffix does not guarantee its partner exists
	 * here.
	 */
	public static final int button_shoppinglist_deselectall_nor = 2130837701;

	public static final int button_toggle_bg = 2130837702;

	public static final int button_trash = 2130837703;

	public static final int button_trash_nor = 2130837704;

	public static final int button_trash_pre = 2130837705;

	public static final int button_twitter = 2130837706;

	public static final int button_white = 2130837707;

	public static final int button_white_nor = 2130837708;

	public static final int button_white_pre = 2130837709;

	public static final int button_with_border = 2130837710;

	public static final int button_with_border_green_nor = 2130837711;

	public static final int button_with_border_green_pre = 2130837712;

	public static final int button_with_border_nor = 2130837713;

	public static final int button_with_border_pre = 2130837714;

	public static final int button_with_border_red_nor = 2130837715;

	public static final int button_with_border_red_pre = 2130837716;

	/**
	 * category_background at 2130837718 skips 2130837717 after button_with_border_red_pre at
	 * 2130837716.
	 */
	public static final int category_background = 2130837718;

	public static final int checkbox = 2130837719;

	public static final int checkbox_nor = 2130837720;

	public static final int checkbox_nor_dis = 2130837721;

	public static final int checkbox_sel = 2130837722;

	public static final int checkbox_sel_dis = 2130837723;

	/**
	 * The com_facebook_ entries in declaration order hold 2130837725 to 2130837756 as a gap-free
	 * run of 32 values. The one exception is the picker separator entry further down, whose value
	 * is far outside this range.
	 */
	public static final int com_facebook_button_blue = 2130837725;

	public static final int com_facebook_button_blue_focused = 2130837726;

	public static final int com_facebook_button_blue_normal = 2130837727;

	public static final int com_facebook_button_blue_pressed = 2130837728;

	public static final int com_facebook_button_check = 2130837729;

	public static final int com_facebook_button_check_off = 2130837730;

	public static final int com_facebook_button_check_on = 2130837731;

	public static final int com_facebook_button_grey_focused = 2130837732;

	public static final int com_facebook_button_grey_normal = 2130837733;

	public static final int com_facebook_button_grey_pressed = 2130837734;

	public static final int com_facebook_close = 2130837735;

	public static final int com_facebook_inverse_icon = 2130837736;

	public static final int com_facebook_list_divider = 2130837737;

	public static final int com_facebook_list_section_header_background = 2130837738;

	public static final int com_facebook_loginbutton_silver = 2130837739;

	public static final int com_facebook_logo = 2130837740;

	/**
	 * This is the only entry whose value breaks the rising order. At 2130838244 it is one above
	 * wishlist_trash, the last field declared, so sorting the fields by value moves it to the end,
	 * while sorting by name keeps it here. Any code that orders these fields must choose one of
	 * the two keys. Its neighbours are 2130837740 above and 2130837741 below.
	 */
	public static final int com_facebook_picker_default_separator_color = 2130838244;

	/**
	 * The run resumes at 2130837741, one above com_facebook_logo at 2130837740, as though the
	 * entry above were absent from the count.
	 */
	public static final int com_facebook_picker_item_background = 2130837741;

	public static final int com_facebook_picker_list_focused = 2130837742;

	public static final int com_facebook_picker_list_longpressed = 2130837743;

	public static final int com_facebook_picker_list_pressed = 2130837744;

	public static final int com_facebook_picker_list_selector = 2130837745;

	public static final int com_facebook_picker_list_selector_background_transition = 2130837746;

	public static final int com_facebook_picker_list_selector_disabled = 2130837747;

	public static final int com_facebook_picker_magnifier = 2130837748;

	public static final int com_facebook_picker_top_button = 2130837749;

	public static final int com_facebook_place_default_icon = 2130837750;

	public static final int com_facebook_profile_default_icon = 2130837751;

	public static final int com_facebook_profile_picture_blank_portrait = 2130837752;

	public static final int com_facebook_profile_picture_blank_square = 2130837753;

	public static final int com_facebook_top_background = 2130837754;

	public static final int com_facebook_top_button = 2130837755;

	/**
	 * The com_facebook_ run ends at 2130837756, and common_signin_btn_icon_dark continues at
	 * 2130837757 with no skipped number.
	 */
	public static final int com_facebook_usersettingsfragment_background_gradient = 2130837756;

	/**
	 * The 24 common_signin_ entries cover 2130837757 to 2130837780. The twelve _icon_ names come
	 * first, and the twelve _text_ names repeat the same suffixes in the same order. As a result,
	 * each _text_ value is its _icon_ twin plus 12. For example, common_signin_btn_icon_dark is
	 * 2130837757 and common_signin_btn_text_dark is 2130837769. A suffix added to only one of the
	 * two groups would break this relation.
	 */
	public static final int common_signin_btn_icon_dark = 2130837757;

	public static final int common_signin_btn_icon_disabled_dark = 2130837758;

	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837759;

	public static final int common_signin_btn_icon_disabled_focus_light = 2130837760;

	public static final int common_signin_btn_icon_disabled_light = 2130837761;

	public static final int common_signin_btn_icon_focus_dark = 2130837762;

	public static final int common_signin_btn_icon_focus_light = 2130837763;

	public static final int common_signin_btn_icon_light = 2130837764;

	public static final int common_signin_btn_icon_normal_dark = 2130837765;

	public static final int common_signin_btn_icon_normal_light = 2130837766;

	public static final int common_signin_btn_icon_pressed_dark = 2130837767;

	public static final int common_signin_btn_icon_pressed_light = 2130837768;

	public static final int common_signin_btn_text_dark = 2130837769;

	public static final int common_signin_btn_text_disabled_dark = 2130837770;

	public static final int common_signin_btn_text_disabled_focus_dark = 2130837771;

	public static final int common_signin_btn_text_disabled_focus_light = 2130837772;

	public static final int common_signin_btn_text_disabled_light = 2130837773;

	public static final int common_signin_btn_text_focus_dark = 2130837774;

	public static final int common_signin_btn_text_focus_light = 2130837775;

	public static final int common_signin_btn_text_light = 2130837776;

	public static final int common_signin_btn_text_normal_dark = 2130837777;

	public static final int common_signin_btn_text_normal_light = 2130837778;

	public static final int common_signin_btn_text_pressed_dark = 2130837779;

	public static final int common_signin_btn_text_pressed_light = 2130837780;

	/**
	 * comunication_bg at 2130837781 follows the last common_signin_ value, 2130837780, without a
	 * break. The name is used here exactly as spelled.
	 */
	public static final int comunication_bg = 2130837781;

	public static final int comunication_placeholder = 2130837782;

	public static final int coupon_bg = 2130837783;

	/**
	 * The eight dashboard_ names are not consecutive: 2130837785, 2130837786, 2130837787,
	 * 2130837789, 2130837791, 2130837793, 2130837795 and 2130837798. So no dashboard_ value can be
	 * derived from another by a fixed step.
	 */
	public static final int dashboard_carrello = 2130837785;

	public static final int dashboard_checkin = 2130837786;

	public static final int dashboard_esercenti = 2130837787;

	public static final int dashboard_lista = 2130837789;

	public static final int dashboard_pagamento = 2130837791;

	public static final int dashboard_promozioni = 2130837793;

	public static final int dashboard_shops = 2130837795;

	public static final int dashboard_volantini = 2130837798;

	public static final int delete = 2130837799;

	public static final int disclosure = 2130837800;

	public static final int disclosure_down = 2130837801;

	public static final int disclosure_up = 2130837802;

	public static final int divider_horizontal = 2130837803;

	public static final int divider_horizontal_bottom = 2130837804;

	public static final int divider_horizontal_top = 2130837805;

	public static final int edittext = 2130837806;

	public static final int edittext_filter = 2130837807;

	public static final int edittext_filter_foc = 2130837808;

	public static final int edittext_filter_nor = 2130837809;

	public static final int edittext_foc = 2130837810;

	public static final int edittext_nor = 2130837811;

	/**
	 * euro at 2130837813 skips 2130837812 after edittext_nor at 2130837811.
	 */
	public static final int euro = 2130837813;

	public static final int favorite_angle = 2130837814;

	public static final int favorites_togglebutton = 2130837815;

	public static final int feed_all_button = 2130837816;

	public static final int feed_background_row = 2130837817;

	public static final int feed_background_row_header = 2130837818;

	public static final int feed_couponing_button = 2130837819;

	public static final int feed_list_button = 2130837820;

	public static final int feed_pay_button = 2130837821;

	public static final int feed_shopping_button = 2130837822;

	public static final int filter_footer_start_search = 2130837824;

	public static final int footer_bg = 2130837826;

	public static final int footer_filter_pattern = 2130837827;

	public static final int footer_filter_wave_pattern = 2130837828;

	public static final int footer_wave_pattern = 2130837829;

	/**
	 * The 52 function_ names form a gap-free run from 2130837830 to 2130837881, since 2130837881 -
	 * 2130837830 + 1 = 52. Each entry is one above the one before. For example, function_farmacia,
	 * the twentieth, is 2130837830 + 19 = 2130837849.
	 */
	public static final int function_angolo_oro = 2130837830;

	public static final int function_area_gioco_bambini = 2130837831;

	public static final int function_assistenza_informatica = 2130837832;

	public static final int function_auto_lavaggio = 2130837833;

	public static final int function_autonoleggio = 2130837834;

	public static final int function_banca = 2130837835;

	public static final int function_bancomat = 2130837836;

	public static final int function_biglietti_lotteria = 2130837837;

	public static final int function_biglietti_ticket_one = 2130837838;

	public static final int function_caaf = 2130837839;

	public static final int function_carrelli_speciali_disabili = 2130837840;

	public static final int function_cassa_press_self_scan = 2130837841;

	public static final int function_casse_precedenza = 2130837842;

	public static final int function_consegna_domicilio = 2130837843;

	public static final int function_consegna_installazione_grandi_elettrodomestici = 2130837844;

	/**
	 * This name differs from the one above only by a trailing underscore, which Java treats as a
	 * separate identifier. The two therefore hold different values, 2130837844 and 2130837845, and
	 * code that uses either must spell it exactly.
	 */
	public static final int function_consegna_installazione_grandi_elettrodomestici_ = 2130837845;

	public static final int function_dentista = 2130837846;

	public static final int function_distributore_carburante = 2130837847;

	public static final int function_distributore_carburante_auchan = 2130837848;

	public static final int function_farmacia = 2130837849;

	public static final int function_free_wifi = 2130837850;

	public static final int function_lavanderia = 2130837851;

	public static final int function_montaggio_equilibratura_pneumatici = 2130837852;

	public static final int function_navetta_gratuita = 2130837853;

	public static final int function_numero_negozi = 2130837854;

	public static final int function_ottico_auchan = 2130837855;

	public static final int function_pagamento_bollette = 2130837856;

	public static final int function_parafarmacia = 2130837857;

	public static final int function_parcheggio = 2130837858;

	public static final int function_parcheggio_coperto = 2130837859;

	public static final int function_parcheggio_famiglie = 2130837860;

	public static final int function_parcheggio_riservato = 2130837861;

	public static final int function_parcheggio_rosa = 2130837862;

	public static final int function_parrucchiere = 2130837863;

	public static final int function_prenotazione_freschissimi = 2130837864;

	public static final int function_prenotazione_libri = 2130837865;

	public static final int function_preparazione_pulizia_pesce = 2130837866;

	public static final int function_punto_prelievi = 2130837867;

	public static final int function_ristoranti = 2130837868;

	public static final int function_rivendita_giornali = 2130837869;

	public static final int function_salvaofferta_prodotto_esaurito = 2130837870;

	public static final int function_self_scan_smartphone = 2130837871;

	public static final int function_self_scanning = 2130837872;

	public static final int function_servizi_dopo_vendita = 2130837873;

	public static final int function_servizio_sartoria = 2130837874;

	public static final int function_si_accettano_buoni_asl_no_glutine = 2130837875;

	public static final int function_spazio_neonati = 2130837876;

	public static final int function_spesa_domicilio = 2130837877;

	public static final int function_sportello_comunale = 2130837878;

	public static final int function_stampa_foto = 2130837879;

	public static final int function_tabacchi = 2130837880;

	public static final int function_ufficio_postale = 2130837881;

	/**
	 * grabber at 2130837885 follows function_ufficio_postale at 2130837881, so 2130837882 to
	 * 2130837884 are not held by any constant here.
	 */
	public static final int grabber = 2130837885;

	public static final int ic_actionbar_info = 2130837886;

	public static final int ic_actionbar_slide_back = 2130837887;

	public static final int ic_actionbar_slide_list = 2130837888;

	public static final int ic_actionbar_slide_pin = 2130837889;

	public static final int ic_actionbar_slide_up = 2130837890;

	public static final int ic_actionbar_slide_up_arrow_sx = 2130837891;

	public static final int ic_add_in_list = 2130837892;

	public static final int ic_arrow_bookedlist = 2130837893;

	public static final int ic_barcode = 2130837894;

	public static final int ic_barcode_big = 2130837895;

	public static final int ic_bread_counter = 2130837896;

	public static final int ic_cancel_edittext = 2130837897;

	public static final int ic_close = 2130837898;

	public static final int ic_cluster = 2130837899;

	/**
	 * ic_facebook_f takes 2130837912 right after ic_cluster at 2130837899, so twelve numbers,
	 * 2130837900 to 2130837911, are skipped between two adjacent declarations.
	 */
	public static final int ic_facebook_f = 2130837912;

	/**
	 * The 20 ic_feed_ entries from 2130837913 to 2130837932 come in blocks of four per name stem:
	 * _nor, _nor_2, _pre and _pre_2. The stems all, couponing, list, pay and shopping have block
	 * indexes 0 to 4, so a value is 2130837913 + 4 × index + slot. For example, ic_feed_pay_pre_2
	 * is 2130837913 + 4 × 3 + 3 = 2130837928.
	 */
	public static final int ic_feed_all_nor = 2130837913;

	public static final int ic_feed_all_nor_2 = 2130837914;

	public static final int ic_feed_all_pre = 2130837915;

	public static final int ic_feed_all_pre_2 = 2130837916;

	public static final int ic_feed_couponing_nor = 2130837917;

	public static final int ic_feed_couponing_nor_2 = 2130837918;

	public static final int ic_feed_couponing_pre = 2130837919;

	public static final int ic_feed_couponing_pre_2 = 2130837920;

	public static final int ic_feed_list_nor = 2130837921;

	public static final int ic_feed_list_nor_2 = 2130837922;

	public static final int ic_feed_list_pre = 2130837923;

	public static final int ic_feed_list_pre_2 = 2130837924;

	public static final int ic_feed_pay_nor = 2130837925;

	public static final int ic_feed_pay_nor_2 = 2130837926;

	public static final int ic_feed_pay_pre = 2130837927;

	public static final int ic_feed_pay_pre_2 = 2130837928;

	public static final int ic_feed_shopping_nor = 2130837929;

	public static final int ic_feed_shopping_nor_2 = 2130837930;

	public static final int ic_feed_shopping_pre = 2130837931;

	public static final int ic_feed_shopping_pre_2 = 2130837932;

	public static final int ic_filter_products_nor = 2130837933;

	public static final int ic_filter_products_pre = 2130837934;

	public static final int ic_filter_promo = 2130837935;

	public static final int ic_fish_counter = 2130837936;

	public static final int ic_flyer_promo = 2130837937;

	public static final int ic_home_barcode = 2130837938;

	public static final int ic_home_calendar = 2130837939;

	public static final int ic_home_check = 2130837940;

	public static final int ic_home_creditcard = 2130837941;

	public static final int ic_home_list = 2130837942;

	public static final int ic_home_shoppingcart = 2130837943;

	public static final int ic_home_tags = 2130837944;

	public static final int ic_home_user = 2130837945;

	public static final int ic_icon_camera_white = 2130837946;

	public static final int ic_icon_plus_white = 2130837947;

	public static final int ic_info_white = 2130837948;

	public static final int ic_information = 2130837949;

	public static final int ic_list = 2130837951;

	public static final int ic_list_edit = 2130837952;

	public static final int ic_meat_counter = 2130837953;

	public static final int ic_menu_edit_nor = 2130837954;

	public static final int ic_menu_edit_pre = 2130837955;

	public static final int ic_menu_login = 2130837956;

	public static final int ic_menu_logo = 2130837957;

	public static final int ic_menu_logout = 2130837958;

	public static final int ic_my_wishlists = 2130837959;

	/**
	 * The four ic_plusone_ names sit in alphabetical order of their middle word, medium, small,
	 * standard and tall, at 2130837960 to 2130837963.
	 */
	public static final int ic_plusone_medium_off_client = 2130837960;

	public static final int ic_plusone_small_off_client = 2130837961;

	public static final int ic_plusone_standard_off_client = 2130837962;

	public static final int ic_plusone_tall_off_client = 2130837963;

	public static final int ic_product_external_info = 2130837964;

	public static final int ic_profile = 2130837965;

	public static final int ic_retailer_pin_black = 2130837966;

	public static final int ic_settings = 2130837967;

	public static final int ic_settings_nor = 2130837968;

	public static final int ic_settings_pre = 2130837969;

	public static final int ic_shop_browser = 2130837970;

	public static final int ic_shop_mail = 2130837971;

	public static final int ic_shop_map = 2130837972;

	public static final int ic_shop_marker_cluster = 2130837973;

	public static final int ic_shop_openings = 2130837974;

	public static final int ic_shop_phone = 2130837975;

	public static final int ic_shop_services = 2130837976;

	public static final int ic_shop_times = 2130837977;

	/**
	 * Most ic_shoplist_ stems appear as a triple of bare name, _nor and _pre on consecutive
	 * values, as with 2130837978 to 2130837980 here. ic_shoplist_star_footer_ has only _nor and
	 * _pre, at 2130837990 and 2130837991, so not every stem has a bare form.
	 */
	public static final int ic_shoplist_add = 2130837978;

	public static final int ic_shoplist_add_nor = 2130837979;

	public static final int ic_shoplist_add_pre = 2130837980;

	public static final int ic_shoplist_check = 2130837981;

	public static final int ic_shoplist_check_nor = 2130837982;

	public static final int ic_shoplist_check_pre = 2130837983;

	public static final int ic_shoplist_history = 2130837984;

	public static final int ic_shoplist_history_nor = 2130837985;

	public static final int ic_shoplist_history_pre = 2130837986;

	public static final int ic_shoplist_list = 2130837987;

	public static final int ic_shoplist_list_nor = 2130837988;

	public static final int ic_shoplist_list_pre = 2130837989;

	public static final int ic_shoplist_star_footer_nor = 2130837990;

	public static final int ic_shoplist_star_footer_pre = 2130837991;

	public static final int ic_shoplist_star_off = 2130837992;

	public static final int ic_shoplist_star_off_nor = 2130837993;

	public static final int ic_shoplist_star_off_pre = 2130837994;

	public static final int ic_shoplist_star_on = 2130837995;

	public static final int ic_shoplist_star_on_nor = 2130837996;

	public static final int ic_shoplist_star_on_pre = 2130837997;

	public static final int ic_smartlist_edit = 2130837998;

	public static final int ic_smartlist_edit_small = 2130837999;

	public static final int ic_smartlist_sync = 2130838000;

	public static final int ic_wishlist = 2130838001;

	/**
	 * icon sorts after every ic_ name, because the underscore in "ic_" has a lower character code
	 * than the letter o in "icon". That is why it takes 2130838002, directly after ic_wishlist at
	 * 2130838001.
	 */
	public static final int icon = 2130838002;

	public static final int icon_filter_bg = 2130838003;

	public static final int image_ring = 2130838004;

	public static final int label_promo_type_discount_purple = 2130838006;

	public static final int label_promo_type_discount_red = 2130838007;

	public static final int label_promo_type_nectar = 2130838008;

	public static final int label_promo_type_sub_discount = 2130838009;

	public static final int list_checkbox = 2130838010;

	public static final int list_checkbox_nor = 2130838011;

	public static final int list_checkbox_nor_dis = 2130838012;

	public static final int list_checkbox_sel = 2130838013;

	public static final int list_checkbox_sel_dis = 2130838014;

	public static final int loading_image_placeholder = 2130838015;

	public static final int login_edittext_bottom_nor = 2130838017;

	public static final int login_edittext_middle_nor = 2130838018;

	public static final int login_edittext_top_nor = 2130838019;

	public static final int login_signup_alert_message_bg = 2130838020;

	public static final int logo = 2130838021;

	/**
	 * minus at 2130838031 follows logo at 2130838021, so nine numbers, 2130838022 to 2130838030,
	 * are skipped.
	 */
	public static final int minus = 2130838031;

	/**
	 * The 46 numberpicker_ entries run gap-free from 2130838032 to 2130838077. Twenty _down_ names
	 * come first, then five _input names and the selection divider, then twenty _up_ names with
	 * the same suffixes in the same order. So each _up_ value is its _down_ twin plus 26. For
	 * example, numberpicker_down_btn is 2130838032 and numberpicker_up_btn is 2130838058.
	 */
	public static final int numberpicker_down_btn = 2130838032;

	public static final int numberpicker_down_btn_holo_dark = 2130838033;

	public static final int numberpicker_down_btn_holo_light = 2130838034;

	public static final int numberpicker_down_disabled = 2130838035;

	public static final int numberpicker_down_disabled_focused = 2130838036;

	public static final int numberpicker_down_disabled_focused_holo_dark = 2130838037;

	public static final int numberpicker_down_disabled_focused_holo_light = 2130838038;

	public static final int numberpicker_down_disabled_holo_dark = 2130838039;

	public static final int numberpicker_down_disabled_holo_light = 2130838040;

	public static final int numberpicker_down_focused_holo_dark = 2130838041;

	public static final int numberpicker_down_focused_holo_light = 2130838042;

	public static final int numberpicker_down_longpressed_holo_dark = 2130838043;

	public static final int numberpicker_down_longpressed_holo_light = 2130838044;

	public static final int numberpicker_down_normal = 2130838045;

	public static final int numberpicker_down_normal_holo_dark = 2130838046;

	public static final int numberpicker_down_normal_holo_light = 2130838047;

	public static final int numberpicker_down_pressed = 2130838048;

	public static final int numberpicker_down_pressed_holo_dark = 2130838049;

	public static final int numberpicker_down_pressed_holo_light = 2130838050;

	public static final int numberpicker_down_selected = 2130838051;

	public static final int numberpicker_input = 2130838052;

	public static final int numberpicker_input_disabled = 2130838053;

	public static final int numberpicker_input_normal = 2130838054;

	public static final int numberpicker_input_pressed = 2130838055;

	public static final int numberpicker_input_selected = 2130838056;

	public static final int numberpicker_selection_divider = 2130838057;

	public static final int numberpicker_up_btn = 2130838058;

	public static final int numberpicker_up_btn_holo_dark = 2130838059;

	public static final int numberpicker_up_btn_holo_light = 2130838060;

	public static final int numberpicker_up_disabled = 2130838061;

	public static final int numberpicker_up_disabled_focused = 2130838062;

	public static final int numberpicker_up_disabled_focused_holo_dark = 2130838063;

	public static final int numberpicker_up_disabled_focused_holo_light = 2130838064;

	public static final int numberpicker_up_disabled_holo_dark = 2130838065;

	public static final int numberpicker_up_disabled_holo_light = 2130838066;

	public static final int numberpicker_up_focused_holo_dark = 2130838067;

	public static final int numberpicker_up_focused_holo_light = 2130838068;

	public static final int numberpicker_up_longpressed_holo_dark = 2130838069;

	public static final int numberpicker_up_longpressed_holo_light = 2130838070;

	public static final int numberpicker_up_normal = 2130838071;

	public static final int numberpicker_up_normal_holo_dark = 2130838072;

	public static final int numberpicker_up_normal_holo_light = 2130838073;

	public static final int numberpicker_up_pressed = 2130838074;

	public static final int numberpicker_up_pressed_holo_dark = 2130838075;

	public static final int numberpicker_up_pressed_holo_light = 2130838076;

	public static final int numberpicker_up_selected = 2130838077;

	/**
	 * placeholder at 2130838086 follows numberpicker_up_selected at 2130838077, so 2130838078 to
	 * 2130838085 belong to no constant here.
	 */
	public static final int placeholder = 2130838086;

	public static final int placeholder_circle = 2130838087;

	public static final int placeholder_square = 2130838088;

	public static final int plus = 2130838089;

	public static final int powered_by_google_dark = 2130838090;

	public static final int powered_by_google_light = 2130838091;

	public static final int price_bg = 2130838093;

	public static final int product_bg = 2130838094;

	public static final int product_brand_bg = 2130838095;

	public static final int products_add_in_list_bg = 2130838098;

	public static final int promo_add_in_list_toggle = 2130838099;

	public static final int promo_button_arrow_left = 2130838100;

	public static final int promo_category_bg = 2130838101;

	public static final int promo_detail_qta_bg = 2130838102;

	/**
	 * The eleven ptr_ entries run gap-free from 2130838103 to 2130838113. The eight numbered
	 * ptr_progressbar_indeterminate_holo names sit at the end, so holo N has the value 2130838105
	 * + N. For example, holo5 is 2130838110. A ninth name, holo10, would sort between holo1 and
	 * holo2 and shift the others.
	 */
	public static final int ptr_progress_horizontal_holo_center = 2130838103;

	public static final int ptr_progress_indeterminate_horizontal_holo = 2130838104;

	public static final int ptr_progress_primary_holo = 2130838105;

	public static final int ptr_progressbar_indeterminate_holo1 = 2130838106;

	public static final int ptr_progressbar_indeterminate_holo2 = 2130838107;

	public static final int ptr_progressbar_indeterminate_holo3 = 2130838108;

	public static final int ptr_progressbar_indeterminate_holo4 = 2130838109;

	public static final int ptr_progressbar_indeterminate_holo5 = 2130838110;

	public static final int ptr_progressbar_indeterminate_holo6 = 2130838111;

	public static final int ptr_progressbar_indeterminate_holo7 = 2130838112;

	public static final int ptr_progressbar_indeterminate_holo8 = 2130838113;

	public static final int recipe_content_bar_dx = 2130838114;

	public static final int recipe_content_bar_sx = 2130838115;

	public static final int recipe_detail_bar = 2130838116;

	public static final int recipe_detail_ic_course = 2130838117;

	public static final int recipe_detail_ic_difficulty = 2130838118;

	public static final int recipe_detail_ic_plate = 2130838119;

	public static final int recipe_detail_ic_time = 2130838120;

	public static final int recipe_detail_indication_bg_dx = 2130838121;

	public static final int recipe_detail_indication_bg_sx = 2130838122;

	public static final int recipe_detail_sub_bar = 2130838123;

	/**
	 * Each recipe_footer_ic_ stem has a _nor name directly followed by its _pre name, one value
	 * apart, as with 2130838125 and 2130838126 for ingredients. The five _toggle and _button names
	 * follow at 2130838135 to 2130838139.
	 */
	public static final int recipe_footer_bg_toggle = 2130838124;

	public static final int recipe_footer_ic_ingredients_nor = 2130838125;

	public static final int recipe_footer_ic_ingredients_pre = 2130838126;

	public static final int recipe_footer_ic_preparation_nor = 2130838127;

	public static final int recipe_footer_ic_preparation_pre = 2130838128;

	public static final int recipe_footer_ic_recipe_nor = 2130838129;

	public static final int recipe_footer_ic_recipe_pre = 2130838130;

	public static final int recipe_footer_ic_shoplist_nor = 2130838131;

	public static final int recipe_footer_ic_shoplist_pre = 2130838132;

	public static final int recipe_footer_ic_suggestion_nor = 2130838133;

	public static final int recipe_footer_ic_suggestion_pre = 2130838134;

	public static final int recipe_footer_ingredients_toggle = 2130838135;

	public static final int recipe_footer_preparation_toggle = 2130838136;

	public static final int recipe_footer_recipe_toggle = 2130838137;

	public static final int recipe_footer_shoplist_button = 2130838138;

	public static final int recipe_footer_suggestion_toggle = 2130838139;

	public static final int recipe_ic_plate = 2130838140;

	public static final int recipe_ic_time = 2130838141;

	public static final int recipe_row_bg = 2130838142;

	public static final int recipes_bg_nor = 2130838143;

	public static final int recipes_bg_pre = 2130838144;

	public static final int recipes_filter_bg_button = 2130838145;

	public static final int recipes_filter_ic_course = 2130838146;

	public static final int recipes_filter_ic_ingredients = 2130838147;

	public static final int recipes_filter_ic_time = 2130838148;

	/**
	 * rect at 2130838149 directly follows recipes_filter_ic_time at 2130838148.
	 * retailer_image_placeholder then takes 2130838150, and scanner_line skips 2130838151.
	 */
	public static final int rect = 2130838149;

	public static final int retailer_image_placeholder = 2130838150;

	public static final int scanner_line = 2130838152;

	public static final int scanner_rectangle = 2130838153;

	public static final int shadow_slide_menu = 2130838155;

	public static final int shadow_slide_menu_right = 2130838156;

	public static final int shop_advice_appointment_background = 2130838158;

	public static final int shop_advice_info = 2130838159;

	public static final int shop_advice_more = 2130838160;

	public static final int shop_advice_news_background = 2130838161;

	public static final int shop_arrow_dx = 2130838162;

	public static final int shop_arrow_sx = 2130838163;

	public static final int shop_bg = 2130838164;

	/**
	 * shop_current_position_button at 2130838167 follows shop_bg at 2130838164, so 2130838165 and
	 * 2130838166 are unused here.
	 */
	public static final int shop_current_position_button = 2130838167;

	public static final int shop_detail_add_favorite = 2130838168;

	public static final int shop_detail_favorite = 2130838169;

	public static final int shop_external_button = 2130838170;

	public static final int shop_favorite_bg = 2130838171;

	public static final int shop_favorite_footer_bg = 2130838172;

	public static final int shop_function_web = 2130838173;

	public static final int shop_italy_button = 2130838174;

	public static final int shop_item_pin = 2130838175;

	public static final int shop_item_pin_favorite = 2130838176;

	public static final int shop_list_button = 2130838177;

	public static final int shop_list_button_nor = 2130838178;

	public static final int shop_list_button_pre = 2130838179;

	public static final int shop_map_balloon_bg = 2130838180;

	public static final int shop_map_balloon_nor_bg = 2130838181;

	public static final int shop_map_balloon_pre_bg = 2130838182;

	public static final int shop_map_button = 2130838183;

	public static final int shop_map_button_nor = 2130838184;

	public static final int shop_map_button_pre = 2130838185;

	public static final int shop_map_current_position_button_nor = 2130838186;

	public static final int shop_map_current_position_button_pre = 2130838187;

	public static final int shop_map_italy_button_nor = 2130838188;

	public static final int shop_map_italy_button_pre = 2130838189;

	public static final int shop_marker = 2130838190;

	public static final int shop_marker_current_position = 2130838191;

	/**
	 * The shop_order_ names form two triples of bare name, _nor and _pre: alphabetical at
	 * 2130838192 to 2130838194, then position at 2130838195 to 2130838197.
	 */
	public static final int shop_order_alphabetical_button = 2130838192;

	public static final int shop_order_alphabetical_button_nor = 2130838193;

	public static final int shop_order_alphabetical_button_pre = 2130838194;

	public static final int shop_order_position_button = 2130838195;

	public static final int shop_order_position_button_nor = 2130838196;

	public static final int shop_order_position_button_pre = 2130838197;

	public static final int shop_search_button = 2130838198;

	public static final int shop_spinner_background = 2130838199;

	public static final int shop_table_bottom_shadow = 2130838200;

	public static final int shop_table_divider = 2130838201;

	public static final int shopping_header_basket = 2130838202;

	public static final int shopping_header_list = 2130838203;

	public static final int smartlist_item_bg = 2130838204;

	/**
	 * The six smile_ names run gap-free from 2130838205 to 2130838210 in alphabetical order of
	 * their suffix, from cancel through question.
	 */
	public static final int smile_cancel = 2130838205;

	public static final int smile_goodbye = 2130838206;

	public static final int smile_hello = 2130838207;

	public static final int smile_ok = 2130838208;

	public static final int smile_oops = 2130838209;

	public static final int smile_question = 2130838210;

	public static final int spinner_gray_promo_qta = 2130838211;

	public static final int spinner_white_promo_qta = 2130838212;

	public static final int splash_bg = 2130838213;

	public static final int spot_dis = 2130838214;

	public static final int spot_nor = 2130838215;

	public static final int spot_pager = 2130838216;

	/**
	 * switch_off and switch_on are one apart, at 2130838217 and 2130838218, because off sorts
	 * ahead of on. toggle_button_trash_off then skips 2130838219.
	 */
	public static final int switch_off = 2130838217;

	public static final int switch_on = 2130838218;

	public static final int toggle_button_trash_off = 2130838220;

	public static final int toggle_button_trash_on = 2130838221;

	public static final int toggle_promo_list = 2130838222;

	public static final int toggle_trash = 2130838223;

	/**
	 * toogle_ sorts after toggle_ because the third letter o comes after g. So these two names
	 * follow toggle_trash, skip 2130838224, and take 2130838225 and 2130838226.
	 */
	public static final int toogle_button_promo_list_nor = 2130838225;

	public static final int toogle_button_promo_list_sel = 2130838226;

	public static final int wave_white_pattern = 2130838227;

	/**
	 * wish_list_info sorts ahead of all wishlist_ names, because the underscore after "wish" has a
	 * lower character code than the letter l. It takes 2130838230, after wave_white_pattern at
	 * 2130838227.
	 */
	public static final int wish_list_info = 2130838230;

	public static final int wish_row_counter_background = 2130838231;

	public static final int wish_row_pencil = 2130838232;

	public static final int wishlist_add_background = 2130838233;

	public static final int wishlist_add_button = 2130838234;

	public static final int wishlist_changelist = 2130838235;

	public static final int wishlist_del_button = 2130838236;

	public static final int wishlist_emptylist = 2130838237;

	public static final int wishlist_save_list_editext = 2130838238;

	public static final int wishlist_savelist = 2130838239;

	public static final int wishlist_selected_bg = 2130838240;

	public static final int wishlist_selected_bg_nor = 2130838241;

	public static final int wishlist_selected_bg_pre = 2130838242;

	/**
	 * wishlist_trash is declared last, at 2130838243, but the largest value in the class is
	 * 2130838244, held by the picker separator entry. Every value fits in an int: from 2130838244,
	 * Integer.MAX_VALUE 2147483647 is 16645403 further, so these literals need no long type or
	 * suffix.
	 */
	public static final int wishlist_trash = 2130838243;
}
