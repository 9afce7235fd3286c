/*
 * Holds a fixed table of 225 named int constants and nothing else: no methods, no mutable state
 * and no order of calls to keep. Other code reads a value by its field name, so the name is the
 * lookup key and the number is what gets passed on. The values run without a gap from 2130903040
 * to 2130903264, each one more than the field before. The fields are listed in ascending character
 * order of their names, so position, name order and value order all agree. Every value is distinct
 * within this table and lies outside the range used by Raw.
 */
package com.jalvefen.smartbip.android;

/**
 * Being final, the class cannot be subclassed, and every member is a static constant, so an
 * instance would carry no data. Each field is static final and set by a literal, which makes it a
 * compile-time constant. Java copies that number into each class that reads it, so a changed value
 * here only reaches code that is recompiled with it.
 */
public final class Layout {
    /**
     * Base of the run, at position 0: any field's value is this number plus its position, so the
     * next field is 2130903040 + 1 = 2130903041.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * Ordering is by character code, not by word. action_feed_row comes before actionbar because
     * the underscore (code 95) is lower than the letter b (code 98). Its position is 21, giving
     * 2130903040 + 21 = 2130903061.
     */
    public static final int action_feed_row = 2130903061;
    public static final int actionbar = 2130903062;
    public static final int actionbar_sliding = 2130903063;
    public static final int activities_activity = 2130903064;
    public static final int advice_detail_fragment = 2130903065;
    public static final int advice_detail_header_listview = 2130903066;
    public static final int balloon_suggestion = 2130903067;
    public static final int banner_viewpager = 2130903068;
    public static final int basket_fragment = 2130903069;
    public static final int basket_last_item = 2130903070;
    public static final int basket_list_row = 2130903071;
    public static final int basket_list_row_editable = 2130903072;
    public static final int bill_shopped_row = 2130903073;
    /**
     * The bookedlist_ names fill 2130903074 through 2130903083, and bookedlists_fragment follows
     * at 2130903084 because s is higher than the underscore.
     */
    public static final int bookedlist_book_fragment = 2130903074;
    public static final int bookedlist_detail_fragment = 2130903075;
    public static final int bookedlist_detail_scanner_activity = 2130903076;
    public static final int bookedlist_fragment = 2130903077;
    public static final int bookedlist_header = 2130903078;
    public static final int bookedlist_item_fragment = 2130903079;
    public static final int bookedlist_item_row = 2130903080;
    public static final int bookedlist_item_suggestion_row = 2130903081;
    public static final int bookedlist_row = 2130903082;
    public static final int bookedlist_shops_activity = 2130903083;
    public static final int bookedlists_fragment = 2130903084;
    public static final int category_row = 2130903085;
    public static final int change_shop_lane_activity = 2130903086;
    public static final int checkin_start_scanner_activity = 2130903087;
    /**
     * No number is skipped, so adding a name at its sorted place while keeping the one-step
     * pattern raises every later value by one. This field, at position 48, would then move from
     * 2130903088 to 2130903089, while any class compiled against the old number keeps 2130903088.
     */
    public static final int com_facebook_friendpickerfragment = 2130903088;
    public static final int com_facebook_login_activity_layout = 2130903089;
    public static final int com_facebook_picker_activity_circle_row = 2130903090;
    public static final int com_facebook_picker_checkbox = 2130903091;
    public static final int com_facebook_picker_image = 2130903092;
    public static final int com_facebook_picker_list_row = 2130903093;
    public static final int com_facebook_picker_list_section_header = 2130903094;
    public static final int com_facebook_picker_search_box = 2130903095;
    public static final int com_facebook_picker_title_bar = 2130903096;
    public static final int com_facebook_picker_title_bar_stub = 2130903097;
    public static final int com_facebook_placepickerfragment = 2130903098;
    public static final int com_facebook_placepickerfragment_list_row = 2130903099;
    public static final int com_facebook_search_bar_layout = 2130903100;
    public static final int com_facebook_usersettingsfragment = 2130903101;
    public static final int comunication_detail_fragment = 2130903102;
    public static final int comunication_header = 2130903103;
    public static final int comunication_page = 2130903104;
    public static final int comunication_row = 2130903105;
    public static final int comunications_fragment = 2130903106;
    /**
     * As constant expressions, these fields can serve as case labels in a switch over an int. That
     * holds only while all values stay distinct, since duplicate case labels do not compile.
     */
    public static final int content_frame = 2130903107;
    public static final int coupon_category_row = 2130903108;
    /**
     * Names are compared character by character, so coupon_row (2130903109) precedes
     * couponing_selection_activity (2130903110): after the shared prefix coupon, the underscore is
     * lower than i.
     */
    public static final int coupon_row = 2130903109;
    public static final int couponing_selection_activity = 2130903110;
    public static final int couponing_start_scanner_activity = 2130903111;
    public static final int coupons_activity = 2130903112;
    public static final int coupons_fragment = 2130903113;
    public static final int dashboard_item_layout = 2130903114;
    public static final int dialog_bill = 2130903115;
    public static final int dialog_change_wishlist = 2130903116;
    public static final int dialog_detail_coupon = 2130903117;
    public static final int dialog_edit_list = 2130903118;
    public static final int dialog_help = 2130903119;
    public static final int dialog_number_picker = 2130903120;
    public static final int dialog_rename_wishlist = 2130903121;
    public static final int dialog_save_wishlist = 2130903122;
    public static final int dialog_shopping_item = 2130903123;
    public static final int dialog_use_wishlist = 2130903124;
    public static final int empty_dto = 2130903125;
    public static final int end_shopping_activity = 2130903126;
    public static final int filter_row = 2130903127;
    public static final int filter_section = 2130903128;
    public static final int flyer_detail_activity = 2130903129;
    public static final int flyer_list_fragment = 2130903130;
    public static final int flyer_list_header = 2130903131;
    public static final int flyer_row = 2130903132;
    /**
     * A name that is a prefix of another sorts first. footer takes 2130903133, and footer_listview
     * and footer_slide_menu follow at 2130903134 and 2130903135.
     */
    public static final int footer = 2130903133;
    public static final int footer_listview = 2130903134;
    public static final int footer_slide_menu = 2130903135;
    public static final int function_row = 2130903136;
    public static final int home_activity = 2130903137;
    public static final int house_fragment = 2130903138;
    public static final int html_dialog = 2130903139;
    public static final int info_box_footer = 2130903140;
    public static final int initiative_fragment = 2130903141;
    public static final int initiative_header_listview = 2130903142;
    public static final int interest_row = 2130903143;
    public static final int leaflet_activity = 2130903144;
    public static final int login_fragment = 2130903145;
    public static final int loyalty_fragment = 2130903146;
    public static final int map_balloon = 2130903147;
    public static final int menu_footer_credits = 2130903148;
    public static final int menu_frame = 2130903149;
    public static final int menu_frame_two = 2130903150;
    public static final int menu_list = 2130903151;
    public static final int menu_row = 2130903152;
    public static final int multiple_advice_section_dto = 2130903153;
    public static final int multiple_model_row = 2130903154;
    /**
     * Subtracting the base gives a field's position: 2130903155 − 2130903040 = 115, so 115 fields
     * come before this one.
     */
    public static final int number_picker = 2130903155;
    public static final int number_picker_dialog = 2130903156;
    public static final int open_shopping_activity = 2130903157;
    public static final int opening_row = 2130903158;
    public static final int ourvision_fragment = 2130903159;
    public static final int payment_activate_service_pin_activity = 2130903160;
    public static final int payment_activate_service_scanner_activity = 2130903161;
    public static final int payment_completed_activity = 2130903162;
    public static final int payment_not_completed_activity = 2130903163;
    public static final int payment_pin_activity = 2130903164;
    public static final int payment_start_scanner_activity = 2130903165;
    public static final int photo_fragment = 2130903166;
    public static final int pref_number_picker = 2130903167;
    public static final int product_detail_fragment = 2130903168;
    public static final int product_detail_scanner_activity = 2130903169;
    public static final int product_row = 2130903170;
    public static final int products_filter_header_listview = 2130903171;
    public static final int products_fragment = 2130903172;
    public static final int products_header = 2130903173;
    public static final int products_select_brand_fragment = 2130903174;
    public static final int promo_category = 2130903175;
    public static final int promo_category_fragment = 2130903176;
    public static final int promo_detail_fragment = 2130903177;
    public static final int promo_detail_header_listview = 2130903178;
    public static final int promo_filter_fragment = 2130903179;
    public static final int promo_filter_header = 2130903180;
    public static final int promo_footer_listview = 2130903181;
    /**
     * promo_footer_listview (2130903181) sorts before this entry (2130903182) because, after
     * promo_f, o is lower than r.
     */
    public static final int promo_fragment = 2130903182;
    public static final int promo_header_listview = 2130903183;
    public static final int promo_row = 2130903184;
    public static final int pulltorefresh_default_header = 2130903185;
    public static final int recipe_adapter_ingredient_row = 2130903186;
    public static final int recipe_detail_content_dialog_list = 2130903187;
    public static final int recipe_detail_content_ingredients = 2130903188;
    public static final int recipe_detail_content_ingredients_header = 2130903189;
    public static final int recipe_detail_content_preparation = 2130903190;
    public static final int recipe_detail_content_recipe = 2130903191;
    public static final int recipe_detail_content_suggestion = 2130903192;
    public static final int recipe_detail_fragment = 2130903193;
    public static final int recipe_footer = 2130903194;
    public static final int recipe_row = 2130903195;
    public static final int recipes_filter_fragment = 2130903196;
    public static final int recipes_filter_row = 2130903197;
    public static final int recipes_footer_listview = 2130903198;
    public static final int recipes_list_fragment = 2130903199;
    public static final int recipes_select_filter_fragment = 2130903200;
    /**
     * Every value fits an int without overflow. The highest, 2130903264, is below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int registration_activity = 2130903201;
    public static final int registration_fragment = 2130903202;
    public static final int registration_scanner_activity = 2130903203;
    public static final int retailer_row = 2130903204;
    public static final int retrieve_password_fragment = 2130903205;
    public static final int settings_activity = 2130903206;
    public static final int settings_fragment = 2130903207;
    public static final int sherlock_spinner_dropdown_item = 2130903208;
    public static final int sherlock_spinner_item = 2130903209;
    public static final int shop_advice_dto = 2130903210;
    public static final int shop_detail_fragment = 2130903211;
    public static final int shop_detail_header = 2130903212;
    public static final int shop_function = 2130903213;
    public static final int shop_info_window = 2130903214;
    public static final int shop_marker_cluster = 2130903215;
    public static final int shop_row = 2130903216;
    public static final int shop_scanner_activity = 2130903217;
    /**
     * shop_ names sort before shoplist_, shopmap_, shopping_ and shops_ because the underscore is
     * below l, m, p and s. shop_scanner_activity closes the shop_ group at 2130903217, and this
     * entry follows at 2130903218.
     */
    public static final int shoplist_activity = 2130903218;
    public static final int shoplist_footer = 2130903219;
    public static final int shoplist_fragment = 2130903220;
    public static final int shoplist_row = 2130903221;
    public static final int shopmap_fragment = 2130903222;
    public static final int shopping_container_activity = 2130903223;
    public static final int shopping_item_detail_activity = 2130903224;
    public static final int shops_fragment = 2130903225;
    public static final int shops_header = 2130903226;
    public static final int shops_spinner = 2130903227;
    public static final int signup_activity = 2130903228;
    public static final int signup_fragment = 2130903229;
    public static final int signup_request_support_fragment = 2130903230;
    public static final int slidingmenumain = 2130903231;
    public static final int smartlist_activity = 2130903232;
    public static final int smartlist_detail_fragment = 2130903233;
    public static final int smartlist_detail_scanner_activity = 2130903234;
    /**
     * smartlist_footer (2130903235) precedes smartlist_fragment (2130903236) because o is lower
     * than r in the fourth-to-last letters of the shared f prefix.
     */
    public static final int smartlist_footer = 2130903235;
    public static final int smartlist_fragment = 2130903236;
    public static final int smartlist_header = 2130903237;
    public static final int smartlist_history_row = 2130903238;
    public static final int smartlist_item_detail_activity = 2130903239;
    public static final int smartlist_item_row = 2130903240;
    public static final int smartlist_manager_activity = 2130903241;
    public static final int smartlist_manager_header = 2130903242;
    public static final int smartlist_manager_row = 2130903243;
    public static final int smartlist_section = 2130903244;
    /**
     * A shared suffix does not group names. This entry sorts under its own leading sp, at
     * 2130903245, well after the similarly suffixed entry at 2130903208.
     */
    public static final int spinner_dropdown_item = 2130903245;
    public static final int splash_activity = 2130903246;
    public static final int standalone_example = 2130903247;
    public static final int text_bubble = 2130903248;
    public static final int tip_fragment = 2130903249;
    public static final int tip_header_listview = 2130903250;
    public static final int user_fragment = 2130903251;
    public static final int webview_fragment = 2130903252;
    public static final int whoweare_fragment = 2130903253;
    /**
     * wish_ entries take 2130903254 through 2130903257 and wishlist_ entries take 2130903258
     * through 2130903261, with the underscore again sorting before l.
     */
    public static final int wish_detail_promo_dialog = 2130903254;
    public static final int wish_generic_row = 2130903255;
    public static final int wish_promo_row = 2130903256;
    public static final int wish_section_row = 2130903257;
    public static final int wishlist_footer = 2130903258;
    public static final int wishlist_fragment = 2130903259;
    public static final int wishlist_header = 2130903260;
    public static final int wishlist_row = 2130903261;
    public static final int wishsettings_footer = 2130903262;
    public static final int wishsettings_fragment = 2130903263;
    /**
     * Last and highest value, 2130903040 + 224 = 2130903264, so the table spans 225 numbers. Raw's
     * lowest value, 2131099648, is larger, so the two ranges do not meet.
     */
    public static final int wishsettings_header = 2130903264;
}
