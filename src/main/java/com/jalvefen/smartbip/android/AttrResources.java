/*
 * Gives each attribute name a fixed int identifier as a public static final constant, so other
 * code can refer to an attribute by name instead of by number. The class holds no state and no
 * methods. Every member is a compile-time constant that javac copies into each class that reads
 * it, so a changed value reaches those classes only after they are recompiled. The 188 fields take
 * every value from 2130771968 to 2130772155 exactly once, so each identifier maps back to exactly
 * one name.
 */
package com.jalvefen.smartbip.android;

/**
 * Declared final and made only of static constants, so it cannot be subclassed and an instance
 * would carry nothing; callers read the fields through the class name. Fields are listed by name
 * in character-code order, where an underscore sorts after capital letters. That is why is_cropped
 * follows isDrawingListUnderStickyHeader and title_bar_background follows titleTextStyle, and a
 * new name placed by the same rule keeps the list easy to scan.
 */
public final class AttrResources {
	/**
	 * Because the listing goes by name, neighbouring lines are not neighbouring values:
	 * actionBarSize (2130772044) comes after actionBarItemBackground (2130772046). Finding the
	 * name for a given number therefore means searching the whole class.
	 */
	public static final int actionBarDivider = 2130772045;
	public static final int actionBarItemBackground = 2130772046;
	public static final int actionBarSize = 2130772044;
	public static final int actionBarSplitStyle = 2130772042;
	public static final int actionBarStyle = 2130772041;
	public static final int actionBarTabBarStyle = 2130772038;
	public static final int actionBarTabStyle = 2130772037;
	public static final int actionBarTabTextStyle = 2130772039;
	public static final int actionBarWidgetTheme = 2130772043;
	public static final int actionButtonStyle = 2130772089;
	public static final int actionDropDownStyle = 2130772088;
	public static final int actionMenuTextAppearance = 2130772047;
	public static final int actionMenuTextColor = 2130772048;
	public static final int actionModeBackground = 2130772051;
	public static final int actionModeCloseButtonStyle = 2130772050;
	public static final int actionModeCloseDrawable = 2130772053;
	public static final int actionModePopupWindowStyle = 2130772055;
	public static final int actionModeShareDrawable = 2130772054;
	public static final int actionModeSplitBackground = 2130772052;
	public static final int actionModeStyle = 2130772049;
	public static final int actionOverflowButtonStyle = 2130772040;
	public static final int actionSpinnerItemStyle = 2130772094;
	public static final int activatedBackgroundIndicator = 2130772102;
	public static final int activityChooserViewStyle = 2130772101;
	/**
	 * The three ad names hold the lowest values, 2130771968 to 2130771970. Together with mapType,
	 * the camera fields, the ui fields, useViewLifecycle and zOrderOnTop, they form one run of 17
	 * consecutive values ending at 2130771984.
	 */
	public static final int adSize = 2130771968;
	public static final int adSizes = 2130771969;
	public static final int adUnitId = 2130771970;
	public static final int antiAlias = 2130772152;
	public static final int background = 2130772033;
	public static final int backgroundSplit = 2130772034;
	public static final int backgroundStacked = 2130772110;
	public static final int behindOffset = 2130772132;
	public static final int behindScrollScale = 2130772134;
	public static final int behindWidth = 2130772133;
	public static final int buttonActionBarStyle = 2130772143;
	public static final int buttonStyleSmall = 2130772056;
	public static final int buyButtonAppearance = 2130771992;
	public static final int buyButtonHeight = 2130771989;
	public static final int buyButtonText = 2130771991;
	public static final int buyButtonWidth = 2130771990;
	/**
	 * cameraBearing through cameraZoom hold 2130771972 to 2130771976 in the listed order, one of
	 * the few places where name order and value order agree.
	 */
	public static final int cameraBearing = 2130771972;
	public static final int cameraTargetLat = 2130771973;
	public static final int cameraTargetLng = 2130771974;
	public static final int cameraTilt = 2130771975;
	public static final int cameraZoom = 2130771976;
	public static final int confirm_logout = 2130772012;
	public static final int cropRadius = 2130772021;
	public static final int cropToHeight = 2130772020;
	public static final int cropToWidth = 2130772019;
	public static final int curlMode = 2130772149;
	public static final int curlSpeed = 2130772146;
	public static final int customNavigationLayout = 2130772111;
	public static final int defaultValue = 2130772024;
	public static final int displayOptions = 2130772105;
	public static final int divider = 2130772036;
	public static final int dividerVertical = 2130772087;
	public static final int done_button_background = 2130772006;
	public static final int done_button_text = 2130772004;
	public static final int dropDownHintAppearance = 2130772103;
	public static final int dropDownListViewStyle = 2130772091;
	public static final int dropdownListPreferredItemHeight = 2130772093;
	public static final int enableDebugMode = 2130772145;
	public static final int endRange = 2130772023;
	public static final int environment = 2130771986;
	public static final int expandActivityOverflowButtonDrawable = 2130772126;
	public static final int extra_fields = 2130772001;
	public static final int fadeDegree = 2130772140;
	public static final int fadeEnabled = 2130772139;
	public static final int fetch_user_info = 2130772013;
	public static final int fragmentMode = 2130771988;
	public static final int fragmentStyle = 2130771987;
	public static final int hasStickyHeaders = 2130772154;
	public static final int headerBackground = 2130772120;
	public static final int height = 2130772035;
	public static final int homeAsUpIndicator = 2130772090;
	public static final int homeLayout = 2130772112;
	public static final int horizontalDivider = 2130772118;
	public static final int icon = 2130772108;
	public static final int iconifiedByDefault = 2130772127;
	public static final int imageButtonActionBarStyle = 2130772144;
	public static final int indeterminateProgressStyle = 2130772114;
	public static final int initialActivityCount = 2130772125;
	public static final int initialEdgeOffset = 2130772148;
	/**
	 * isDrawingListUnderStickyHeader holds the highest value in the class, 2130772155, one above
	 * hasStickyHeaders at 2130772154.
	 */
	public static final int isDrawingListUnderStickyHeader = 2130772155;
	public static final int is_cropped = 2130772017;
	public static final int itemBackground = 2130772121;
	public static final int itemIconDisabledAlpha = 2130772123;
	public static final int itemPadding = 2130772116;
	public static final int itemTextAppearance = 2130772117;
	public static final int listPopupWindowStyle = 2130772100;
	public static final int listPreferredItemHeightSmall = 2130772081;
	public static final int listPreferredItemPaddingLeft = 2130772082;
	public static final int listPreferredItemPaddingRight = 2130772083;
	public static final int login_text = 2130772014;
	public static final int logo = 2130772109;
	public static final int logout_text = 2130772015;
	public static final int mapType = 2130771971;
	/**
	 * The maskedWalletDetails fields occupy 2130771993 to 2130771999, but not in name order:
	 * TextAppearance is lowest at 2130771993, HeaderTextAppearance and Background follow, and
	 * LogoImageType is highest at 2130771999.
	 */
	public static final int maskedWalletDetailsBackground = 2130771995;
	public static final int maskedWalletDetailsButtonBackground = 2130771997;
	public static final int maskedWalletDetailsButtonTextAppearance = 2130771996;
	public static final int maskedWalletDetailsHeaderTextAppearance = 2130771994;
	public static final int maskedWalletDetailsLogoImageType = 2130771999;
	public static final int maskedWalletDetailsLogoTextColor = 2130771998;
	public static final int maskedWalletDetailsTextAppearance = 2130771993;
	public static final int maxValue = 2130772025;
	public static final int mode = 2130772129;
	public static final int multi_select = 2130772007;
	public static final int navigationMode = 2130772104;
	/**
	 * The four number picker fields are consecutive. numberPickerStyle is 2130772027, and the up
	 * button, down button and input text follow at 2130772028 to 2130772030, so value order
	 * differs from the alphabetical Down, InputText, Style, Up shown here.
	 */
	public static final int numberPickerDownButtonStyle = 2130772029;
	public static final int numberPickerInputTextStyle = 2130772030;
	public static final int numberPickerStyle = 2130772027;
	public static final int numberPickerUpButtonStyle = 2130772028;
	public static final int overlayColor = 2130772150;
	public static final int popupMenuStyle = 2130772092;
	public static final int preserveIconSpacing = 2130772124;
	public static final int preset_size = 2130772016;
	public static final int progressBarPadding = 2130772115;
	public static final int progressBarStyle = 2130772113;
	public static final int queryHint = 2130772128;
	public static final int radius_in_meters = 2130772008;
	public static final int results_limit = 2130772009;
	public static final int revealSize = 2130772151;
	public static final int scratchable = 2130772153;
	/**
	 * The search view fields run from searchAutoCompleteTextView at 2130772067 to
	 * searchViewTextFieldRight at 2130772076. textColorSearchUrl at 2130772077 and
	 * searchResultListItemHeight at 2130772078 come directly after, although name order scatters
	 * them.
	 */
	public static final int searchAutoCompleteTextView = 2130772067;
	public static final int searchDropdownBackground = 2130772068;
	public static final int searchResultListItemHeight = 2130772078;
	public static final int searchViewCloseIcon = 2130772069;
	public static final int searchViewEditQuery = 2130772073;
	public static final int searchViewEditQueryBackground = 2130772074;
	public static final int searchViewGoIcon = 2130772070;
	public static final int searchViewSearchIcon = 2130772071;
	public static final int searchViewTextField = 2130772075;
	public static final int searchViewTextFieldRight = 2130772076;
	public static final int searchViewVoiceIcon = 2130772072;
	public static final int search_text = 2130772010;
	public static final int selectableItemBackground = 2130772057;
	public static final int selectorDrawable = 2130772142;
	public static final int selectorEnabled = 2130772141;
	public static final int shadowDrawable = 2130772137;
	public static final int shadowWidth = 2130772138;
	public static final int show_pictures = 2130772000;
	public static final int show_search_box = 2130772011;
	public static final int show_title_bar = 2130772002;
	public static final int spinnerDropDownItemStyle = 2130772066;
	public static final int spinnerItemStyle = 2130772065;
	public static final int startRange = 2130772022;
	public static final int subtitle = 2130772107;
	public static final int subtitleTextStyle = 2130772032;
	public static final int textAppearanceLargePopupMenu = 2130772059;
	public static final int textAppearanceListItemSmall = 2130772084;
	public static final int textAppearanceSearchResultSubtitle = 2130772080;
	public static final int textAppearanceSearchResultTitle = 2130772079;
	public static final int textAppearanceSmall = 2130772061;
	public static final int textAppearanceSmallPopupMenu = 2130772060;
	public static final int textColorPrimary = 2130772062;
	public static final int textColorPrimaryDisableOnly = 2130772063;
	public static final int textColorPrimaryInverse = 2130772064;
	public static final int textColorSearchUrl = 2130772077;
	public static final int theme = 2130771985;
	public static final int title = 2130772106;
	public static final int titleTextStyle = 2130772031;
	public static final int title_bar_background = 2130772005;
	public static final int title_text = 2130772003;
	public static final int touchModeAbove = 2130772135;
	public static final int touchModeBehind = 2130772136;
	public static final int typefaceName = 2130772018;
	public static final int uiCompass = 2130771977;
	public static final int uiRotateGestures = 2130771978;
	public static final int uiScrollGestures = 2130771979;
	public static final int uiTiltGestures = 2130771980;
	public static final int uiZoomControls = 2130771981;
	public static final int uiZoomGestures = 2130771982;
	public static final int updateRate = 2130772147;
	public static final int useViewLifecycle = 2130771983;
	public static final int verticalDivider = 2130772119;
	/**
	 * After mode at 2130772129, viewAbove (2130772130) and viewBehind (2130772131) start a run
	 * that continues through behindOffset, behindWidth, behindScrollScale, touchModeAbove,
	 * touchModeBehind, shadowDrawable, shadowWidth, fadeEnabled, fadeDegree, selectorEnabled and
	 * selectorDrawable, ending at 2130772142.
	 */
	public static final int viewAbove = 2130772130;
	public static final int viewBehind = 2130772131;
	public static final int windowActionBar = 2130772096;
	public static final int windowActionBarOverlay = 2130772097;
	public static final int windowActionModeOverlay = 2130772098;
	public static final int windowAnimationStyle = 2130772122;
	public static final int windowContentOverlay = 2130772058;
	public static final int windowMinWidthMajor = 2130772085;
	public static final int windowMinWidthMinor = 2130772086;
	/**
	 * windowNoTitle (2130772095) begins a window run: windowActionBar, windowActionBarOverlay,
	 * windowActionModeOverlay and windowSplitActionBar follow at 2130772096 to 2130772099.
	 * windowContentOverlay (2130772058), windowMinWidthMajor and windowMinWidthMinor (2130772085,
	 * 2130772086) and windowAnimationStyle (2130772122) lie elsewhere.
	 */
	public static final int windowNoTitle = 2130772095;
	public static final int windowSplitActionBar = 2130772099;
	public static final int wrap = 2130772026;
	public static final int zOrderOnTop = 2130771984;
}
