/*
 * Holds int identifiers grouped by kind in three nested holder classes: attr, bool and color.
 * Every field is a static final int initialised with a literal, so each is a compile-time
 * constant: the Java compiler copies its value into any class that reads it, and it may appear in
 * switch case labels and annotation arguments. Nothing here has state or behaviour beyond these
 * values; callers reach them as R2.attr.name, R2.bool.name or R2.color.name. Within each group the
 * values rise by one per field in name order, and the three groups use separate numeric ranges.
 */
package com.ixvenex.obacon;

/**
 * R2 declares no fields or methods of its own; it only scopes the three nested classes. Because it
 * is final it cannot be subclassed, so a qualified name such as R2.color.white always resolves to
 * the field declared here. Because the values are inlined wherever they are read, a class compiled
 * against one value keeps using it after the literal here changes, until that class is compiled
 * again.
 */
public final class R2 {

    /**
     * Attribute identifiers running without gaps from 88 to 431, which is 344 fields. Fields are
     * ordered by name in character-code order. That order puts every name starting with a capital
     * letter before the lowercase ones, since 'Z' has a lower code than 'a'.
     */
    public static final class attr {
        /**
         * Lowest attribute value. Each following field adds exactly one, so a field's position can
         * be read from its value. For example, actionBarDivider is 108, and 108 - 88 = 20, so
         * twenty fields precede it: this one, the sixteen QMUI names, SharedValue, SharedValueId
         * and SwipeBackLayoutStyle.
         */
        public static final int ConstraintRotate = 88;

        /**
         * The QMUI-prefixed style names form one unbroken block from 89 to 104. Within the block
         * they are sorted by the letters after the shared prefix, so QMUIButtonStyle comes first
         * and QMUITopBarStyle last.
         */
        public static final int QMUIButtonStyle = 89;

        public static final int QMUICommonListItemViewStyle = 90;

        public static final int QMUIGroupListSectionViewStyle = 91;

        public static final int QMUILoadingStyle = 92;

        public static final int QMUIPullLayoutStyle = 93;

        public static final int QMUIPullLoadMoreStyle = 94;

        public static final int QMUIPullRefreshLayoutStyle = 95;

        public static final int QMUIQQFaceStyle = 96;

        public static final int QMUIRadiusImageViewStyle = 97;

        public static final int QMUISeekBarStyle = 98;

        public static final int QMUISliderStyle = 99;

        public static final int QMUISliderThumbStyle = 100;

        public static final int QMUITabSegmentStyle = 101;

        public static final int QMUITipNewStyle = 102;

        public static final int QMUITipPointStyle = 103;

        public static final int QMUITopBarStyle = 104;

        /**
         * SharedValueId (106) follows SharedValue (105) because a name that is a prefix of a
         * longer one sorts first.
         */
        public static final int SharedValue = 105;

        public static final int SharedValueId = 106;

        public static final int SwipeBackLayoutStyle = 107;

        /**
         * This is the first lowercase name. Its value continues straight on from
         * SwipeBackLayoutStyle at 107, with no jump between the capitalised run and the lowercase
         * run.
         */
        public static final int actionBarDivider = 108;

        public static final int actionBarItemBackground = 109;

        public static final int actionBarPopupTheme = 110;

        public static final int actionBarSize = 111;

        public static final int actionBarSplitStyle = 112;

        public static final int actionBarStyle = 113;

        public static final int actionBarTabBarStyle = 114;

        public static final int actionBarTabStyle = 115;

        public static final int actionBarTabTextStyle = 116;

        public static final int actionBarTheme = 117;

        public static final int actionBarWidgetTheme = 118;

        public static final int actionButtonStyle = 119;

        public static final int actionDropDownStyle = 120;

        public static final int actionLayout = 121;

        public static final int actionMenuTextAppearance = 122;

        public static final int actionMenuTextColor = 123;

        public static final int actionModeBackground = 124;

        public static final int actionModeCloseButtonStyle = 125;

        public static final int actionModeCloseDrawable = 126;

        public static final int actionModeCopyDrawable = 127;

        public static final int actionModeCutDrawable = 128;

        public static final int actionModeFindDrawable = 129;

        public static final int actionModePasteDrawable = 130;

        public static final int actionModePopupWindowStyle = 131;

        public static final int actionModeSelectAllDrawable = 132;

        public static final int actionModeShareDrawable = 133;

        public static final int actionModeSplitBackground = 134;

        public static final int actionModeStyle = 135;

        public static final int actionModeWebSearchDrawable = 136;

        public static final int actionOverflowButtonStyle = 137;

        public static final int actionOverflowMenuStyle = 138;

        public static final int actionProviderClass = 139;

        public static final int actionTextColorAlpha = 140;

        public static final int actionViewClass = 141;

        public static final int activityChooserViewStyle = 142;

        /**
         * The album_ names sort after activityChooserViewStyle because 'l' is higher than 'c' in
         * the second character. They come before alertDialogButtonGroupStyle because 'b' is lower
         * than 'e' in the third character. The underscore only decides the order among the album_
         * entries themselves.
         */
        public static final int album_dropdown_count_color = 143;

        public static final int album_dropdown_title_color = 144;

        public static final int album_element_color = 145;

        public static final int album_emptyView = 146;

        public static final int album_emptyView_textColor = 147;

        public static final int album_thumbnail_placeholder = 148;

        public static final int alertDialogButtonGroupStyle = 149;

        public static final int alertDialogCenterButtons = 150;

        public static final int alertDialogStyle = 151;

        public static final int alertDialogTheme = 152;

        public static final int allowStacking = 153;

        public static final int alpha = 154;

        public static final int alphabeticModifiers = 155;

        public static final int altSrc = 156;

        public static final int animateCircleAngleTo = 157;

        /**
         * animateRelativeTo (158) and animate_relativeTo (159) are separate constants with
         * distinct values, and code that reads one never gets the other's number. They sort in
         * this order because 'R' has a lower character code than '_'.
         */
        public static final int animateRelativeTo = 158;

        public static final int animate_relativeTo = 159;

        public static final int animationMode = 160;

        /**
         * appBarLayoutStyle (161) precedes app_content_bg_color (162) for the same reason: 'B' is
         * lower than '_'.
         */
        public static final int appBarLayoutStyle = 161;

        /**
         * The app_ names that follow form one contiguous run from 162 to 181, ending at
         * app_skin_span_pressed_text_color. Within the run, app_skin_btn_test_bg (165) precedes
         * app_skin_btn_test_bg_single (166) because the shorter name is a prefix of the longer.
         */
        public static final int app_content_bg_color = 162;

        public static final int app_primary_color = 163;

        public static final int app_skin_alpha_test = 164;

        public static final int app_skin_btn_test_bg = 165;

        public static final int app_skin_btn_test_bg_single = 166;

        public static final int app_skin_btn_test_border = 167;

        public static final int app_skin_btn_test_border_single = 168;

        public static final int app_skin_common_background = 169;

        public static final int app_skin_common_background_1 = 170;

        public static final int app_skin_common_desc_text_color = 171;

        public static final int app_skin_common_img_tint_color = 172;

        public static final int app_skin_common_title_text_color = 173;

        public static final int app_skin_home_text_color = 174;

        public static final int app_skin_progress_bar_bg_color = 175;

        public static final int app_skin_progress_bar_progress_color = 176;

        public static final int app_skin_progress_bar_text_color = 177;

        public static final int app_skin_span_normal_bg_color = 178;

        public static final int app_skin_span_normal_text_color = 179;

        public static final int app_skin_span_pressed_bg_color = 180;

        public static final int app_skin_span_pressed_text_color = 181;

        public static final int applyMotionScene = 182;

        public static final int arcMode = 183;

        public static final int arrowHeadLength = 184;

        public static final int arrowShaftLength = 185;

        public static final int attributeName = 186;

        public static final int autoCompleteMode = 187;

        public static final int autoCompleteTextViewStyle = 188;

        public static final int autoSizeMaxTextSize = 189;

        public static final int autoSizeMinTextSize = 190;

        public static final int autoSizePresetSizes = 191;

        public static final int autoSizeStepGranularity = 192;

        public static final int autoSizeTextType = 193;

        public static final int autoTransition = 194;

        /**
         * The background-prefixed names show the prefix rule again. The bare name takes the
         * smaller value, 195, and backgroundColor follows at 196.
         */
        public static final int background = 195;

        public static final int backgroundColor = 196;

        public static final int backgroundInsetBottom = 197;

        public static final int backgroundInsetEnd = 198;

        public static final int backgroundInsetStart = 199;

        public static final int backgroundInsetTop = 200;

        public static final int backgroundOverlayColorAlpha = 201;

        public static final int backgroundSplit = 202;

        public static final int backgroundStacked = 203;

        public static final int backgroundTint = 204;

        public static final int backgroundTintMode = 205;

        public static final int badgeGravity = 206;

        public static final int badgeStyle = 207;

        public static final int badgeTextColor = 208;

        public static final int barLength = 209;

        public static final int barrierAllowsGoneWidgets = 210;

        public static final int barrierDirection = 211;

        public static final int barrierMargin = 212;

        public static final int behavior_autoHide = 213;

        public static final int behavior_autoShrink = 214;

        public static final int behavior_draggable = 215;

        public static final int behavior_expandedOffset = 216;

        public static final int behavior_fitToContents = 217;

        public static final int behavior_halfExpandedRatio = 218;

        public static final int behavior_hideable = 219;

        public static final int behavior_overlapTop = 220;

        public static final int behavior_peekHeight = 221;

        public static final int behavior_saveFlags = 222;

        public static final int behavior_skipCollapsed = 223;

        public static final int blendSrc = 224;

        public static final int borderRound = 225;

        public static final int borderRoundPercent = 226;

        public static final int borderWidth = 227;

        public static final int borderlessButtonStyle = 228;

        public static final int bottomAppBarStyle = 229;

        public static final int bottomNavigationStyle = 230;

        public static final int bottomSheetDialogTheme = 231;

        public static final int bottomSheetStyle = 232;

        public static final int bottomToolbar_apply_textColor = 233;

        public static final int bottomToolbar_bg = 234;

        public static final int bottomToolbar_preview_textColor = 235;

        public static final int boxBackgroundColor = 236;

        public static final int boxBackgroundMode = 237;

        public static final int boxCollapsedPaddingTop = 238;

        public static final int boxCornerRadiusBottomEnd = 239;

        public static final int boxCornerRadiusBottomStart = 240;

        public static final int boxCornerRadiusTopEnd = 241;

        public static final int boxCornerRadiusTopStart = 242;

        public static final int boxStrokeColor = 243;

        public static final int boxStrokeErrorColor = 244;

        public static final int boxStrokeWidth = 245;

        public static final int boxStrokeWidthFocused = 246;

        public static final int brightness = 247;

        public static final int buttonBarButtonStyle = 248;

        public static final int buttonBarNegativeButtonStyle = 249;

        public static final int buttonBarNeutralButtonStyle = 250;

        public static final int buttonBarPositiveButtonStyle = 251;

        public static final int buttonBarStyle = 252;

        public static final int buttonCompat = 253;

        public static final int buttonGravity = 254;

        public static final int buttonIconDimen = 255;

        public static final int buttonPanelSideLayout = 256;

        public static final int buttonStyle = 257;

        public static final int buttonStyleSmall = 258;

        public static final int buttonTint = 259;

        public static final int buttonTintMode = 260;

        public static final int button_color_normal = 261;

        public static final int captureMode = 262;

        public static final int capture_textColor = 263;

        public static final int cardBackgroundColor = 264;

        public static final int cardCornerRadius = 265;

        public static final int cardElevation = 266;

        public static final int cardForegroundColor = 267;

        public static final int cardMaxElevation = 268;

        public static final int cardPreventCornerOverlap = 269;

        public static final int cardUseCompatPadding = 270;

        public static final int cardViewStyle = 271;

        /**
         * The carousel_ names take ten consecutive values from 272 to 281. carousel_touchUpMode
         * (279) comes before carousel_touchUp_dampeningFactor (280) because 'M' is lower than '_'.
         */
        public static final int carousel_backwardTransition = 272;

        public static final int carousel_emptyViewsBehavior = 273;

        public static final int carousel_firstView = 274;

        public static final int carousel_forwardTransition = 275;

        public static final int carousel_infinite = 276;

        public static final int carousel_nextState = 277;

        public static final int carousel_previousState = 278;

        public static final int carousel_touchUpMode = 279;

        public static final int carousel_touchUp_dampeningFactor = 280;

        public static final int carousel_touchUp_velocityThreshold = 281;

        public static final int chainUseRtl = 282;

        public static final int checkboxStyle = 283;

        public static final int checkedButton = 284;

        public static final int checkedChip = 285;

        public static final int checkedIcon = 286;

        public static final int checkedIconEnabled = 287;

        public static final int checkedIconMargin = 288;

        public static final int checkedIconSize = 289;

        public static final int checkedIconTint = 290;

        public static final int checkedIconVisible = 291;

        public static final int checkedTextViewStyle = 292;

        public static final int chipBackgroundColor = 293;

        public static final int chipCornerRadius = 294;

        public static final int chipEndPadding = 295;

        public static final int chipGroupStyle = 296;

        public static final int chipIcon = 297;

        public static final int chipIconEnabled = 298;

        public static final int chipIconSize = 299;

        public static final int chipIconTint = 300;

        public static final int chipIconVisible = 301;

        public static final int chipMinHeight = 302;

        public static final int chipMinTouchTargetSize = 303;

        public static final int chipSpacing = 304;

        public static final int chipSpacingHorizontal = 305;

        public static final int chipSpacingVertical = 306;

        public static final int chipStandaloneStyle = 307;

        public static final int chipStartPadding = 308;

        public static final int chipStrokeColor = 309;

        public static final int chipStrokeWidth = 310;

        public static final int chipStyle = 311;

        public static final int chipSurfaceColor = 312;

        /**
         * circleRadius (313) precedes circle_bg_color (314) because 'R' sorts below '_'.
         */
        public static final int circleRadius = 313;

        public static final int circle_bg_color = 314;

        public static final int circle_bg_width = 315;

        public static final int circle_color = 316;

        public static final int circle_width = 317;

        public static final int circularProgressIndicatorStyle = 318;

        /**
         * The circularflow_ names follow circularProgressIndicatorStyle (318), starting at 319,
         * because the uppercase 'P' sorts below the lowercase 'f'.
         */
        public static final int circularflow_angles = 319;

        public static final int circularflow_defaultAngle = 320;

        public static final int circularflow_defaultRadius = 321;

        public static final int circularflow_radiusInDP = 322;

        public static final int circularflow_viewCenter = 323;

        public static final int clearsTag = 324;

        public static final int clickAction = 325;

        public static final int clockFaceBackgroundColor = 326;

        public static final int clockHandColor = 327;

        public static final int clockIcon = 328;

        public static final int clockNumberTextColor = 329;

        public static final int closeIcon = 330;

        public static final int closeIconEnabled = 331;

        public static final int closeIconEndPadding = 332;

        public static final int closeIconSize = 333;

        public static final int closeIconStartPadding = 334;

        public static final int closeIconTint = 335;

        public static final int closeIconVisible = 336;

        public static final int closeItemLayout = 337;

        public static final int collapseContentDescription = 338;

        public static final int collapseIcon = 339;

        public static final int collapsedSize = 340;

        public static final int collapsedTitleGravity = 341;

        public static final int collapsedTitleTextAppearance = 342;

        public static final int collapsingToolbarLayoutStyle = 343;

        /**
         * This field named color (344) shares its simple name with the nested class R2.color.
         * R2.attr.color yields this int, while R2.color.white names a field of the other class.
         * Inside attr, an unqualified color used as an expression means this field, because Java
         * resolves a variable before a type in that position.
         */
        public static final int color = 344;

        /**
         * The names from colorAccent through colorSwitchThumbNormal follow the bare color entry.
         * The bare name sorts first because it is a prefix of all of them.
         */
        public static final int colorAccent = 345;

        public static final int colorBackgroundFloating = 346;

        public static final int colorButtonNormal = 347;

        public static final int colorControlActivated = 348;

        public static final int colorControlHighlight = 349;

        public static final int colorControlNormal = 350;

        public static final int colorError = 351;

        public static final int colorOnBackground = 352;

        public static final int colorOnError = 353;

        public static final int colorOnPrimary = 354;

        public static final int colorOnPrimarySurface = 355;

        public static final int colorOnSecondary = 356;

        public static final int colorOnSurface = 357;

        public static final int colorPrimary = 358;

        public static final int colorPrimaryDark = 359;

        public static final int colorPrimarySurface = 360;

        public static final int colorPrimaryVariant = 361;

        public static final int colorSecondary = 362;

        public static final int colorSecondaryVariant = 363;

        public static final int colorSurface = 364;

        public static final int colorSwitchThumbNormal = 365;

        public static final int commitIcon = 366;

        public static final int constraintSet = 367;

        public static final int constraintSetEnd = 368;

        public static final int constraintSetStart = 369;

        public static final int constraint_referenced_ids = 370;

        public static final int constraint_referenced_tags = 371;

        public static final int constraints = 372;

        public static final int content = 373;

        public static final int contentDescription = 374;

        public static final int contentInsetEnd = 375;

        public static final int contentInsetEndWithActions = 376;

        public static final int contentInsetLeft = 377;

        public static final int contentInsetRight = 378;

        public static final int contentInsetStart = 379;

        public static final int contentInsetStartWithNavigation = 380;

        public static final int contentPadding = 381;

        public static final int contentPaddingBottom = 382;

        public static final int contentPaddingEnd = 383;

        public static final int contentPaddingLeft = 384;

        public static final int contentPaddingRight = 385;

        public static final int contentPaddingStart = 386;

        public static final int contentPaddingTop = 387;

        public static final int contentScrim = 388;

        public static final int contrast = 389;

        public static final int controlBackground = 390;

        public static final int coordinatorLayoutStyle = 391;

        public static final int cornerColor = 392;

        public static final int cornerFamily = 393;

        public static final int cornerFamilyBottomLeft = 394;

        public static final int cornerFamilyBottomRight = 395;

        public static final int cornerFamilyTopLeft = 396;

        public static final int cornerFamilyTopRight = 397;

        public static final int cornerRadius = 398;

        public static final int cornerRectHeight = 399;

        public static final int cornerRectWidth = 400;

        public static final int cornerSize = 401;

        public static final int cornerSizeBottomLeft = 402;

        public static final int cornerSizeBottomRight = 403;

        public static final int cornerSizeTopLeft = 404;

        public static final int cornerSizeTopRight = 405;

        public static final int counterEnabled = 406;

        public static final int counterMaxLength = 407;

        public static final int counterOverflowTextAppearance = 408;

        public static final int counterOverflowTextColor = 409;

        public static final int counterTextAppearance = 410;

        public static final int counterTextColor = 411;

        public static final int crossfade = 412;

        public static final int currentState = 413;

        /**
         * current_progress (414) comes after currentState (413) because 'S' is lower than '_'.
         */
        public static final int current_progress = 414;

        public static final int curveFit = 415;

        public static final int customBoolean = 416;

        public static final int customColorDrawableValue = 417;

        public static final int customColorValue = 418;

        public static final int customDimension = 419;

        public static final int customFloatValue = 420;

        public static final int customIntegerValue = 421;

        public static final int customNavigationLayout = 422;

        public static final int customPixelDimension = 423;

        public static final int customReference = 424;

        public static final int customStringValue = 425;

        public static final int dayInvalidStyle = 426;

        public static final int daySelectedStyle = 427;

        public static final int dayStyle = 428;

        public static final int dayTodayStyle = 429;

        public static final int defaultDuration = 430;

        /**
         * This is the last attribute value, 431. The bool group starts at 1668 and the color group
         * at 1996, so an attr value from R2 never coincides with a bool or color value from R2.
         */
        public static final int defaultQueryHint = 431;
    }

    /**
     * Six boolean identifiers in a contiguous run from 1668 to 1673, ordered by name like the
     * other groups.
     */
    public static final class bool {
        /**
         * The abc_ names take the first five values, 1668 to 1672. They come before
         * mtrl_btn_textappearance_all_caps (1673) because 'a' sorts before 'm'.
         */
        public static final int abc_action_bar_embed_tabs = 1668;

        public static final int abc_allow_stacked_button_bar = 1669;

        public static final int abc_config_actionMenuItemAllCaps = 1670;

        public static final int abc_config_closeDialogWhenTouchOutside = 1671;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1672;

        public static final int mtrl_btn_textappearance_all_caps = 1673;
    }

    /**
     * Colour identifiers from 1996 to 2122, which is 127 fields, again one apart and in
     * character-code name order. For example, white at 2096 sits 100 places after
     * qmui_config_color_gray_4, since 2096 - 1996 = 100.
     */
    public static final class color {
        /**
         * Lowest colour value. A colour field's offset inside this group is its value minus 1996.
         */
        public static final int qmui_config_color_gray_4 = 1996;

        public static final int qmui_config_color_gray_5 = 1997;

        public static final int qmui_config_color_gray_6 = 1998;

        public static final int qmui_config_color_gray_7 = 1999;

        public static final int qmui_config_color_gray_8 = 2000;

        public static final int qmui_config_color_gray_9 = 2001;

        public static final int qmui_config_color_link = 2002;

        public static final int qmui_config_color_pressed = 2003;

        public static final int qmui_config_color_pure_black = 2004;

        public static final int qmui_config_color_purple = 2005;

        public static final int qmui_config_color_red = 2006;

        public static final int qmui_config_color_separator = 2007;

        public static final int qmui_config_color_separator_darken = 2008;

        /**
         * Three different constants carry transparent in their names:
         * qmui_config_color_transparent (2009), qmui_s_transparent (2016) and transparent (2090).
         * Their values differ, so swapping one name for another changes which identifier a caller
         * passes.
         */
        public static final int qmui_config_color_transparent = 2009;

        /**
         * Likewise, white (2096) is a separate identifier from qmui_config_color_white (2010).
         */
        public static final int qmui_config_color_white = 2010;

        public static final int qmui_drawable_color_list_pressed = 2011;

        public static final int qmui_drawable_color_list_separator = 2012;

        public static final int qmui_s_link_color = 2013;

        public static final int qmui_s_list_item_text_color = 2014;

        public static final int qmui_s_switch_text_color = 2015;

        public static final int qmui_s_transparent = 2016;

        public static final int qmui_topbar_text_color = 2017;

        public static final int radio_button_selected_color = 2018;

        public static final int radiobutton_themeable_attribute_color = 2019;

        public static final int radiusImageView_border_color = 2020;

        public static final int radiusImageView_selected_border_color = 2021;

        public static final int radiusImageView_selected_mask_color = 2022;

        /**
         * The rail_, reply_ and shrine_ sets each use the same eleven suffixes: button_focus,
         * color_accent, color_primary, color_primary_dark, swl_color_1 to 5, textColor_Primary and
         * text_color. Each set fills eleven consecutive values: rail_ from 2023 to 2033, reply_
         * from 2035 to 2045, and shrine_ from 2065 to 2075. In each set, textColor_Primary
         * precedes text_color because 'C' is lower than '_'.
         */
        public static final int rail_button_focus = 2023;

        public static final int rail_color_accent = 2024;

        public static final int rail_color_primary = 2025;

        public static final int rail_color_primary_dark = 2026;

        public static final int rail_swl_color_1 = 2027;

        public static final int rail_swl_color_2 = 2028;

        public static final int rail_swl_color_3 = 2029;

        public static final int rail_swl_color_4 = 2030;

        public static final int rail_swl_color_5 = 2031;

        public static final int rail_textColor_Primary = 2032;

        public static final int rail_text_color = 2033;

        /**
         * react (2034) sits between the rail_ and reply_ sets. It sorts after rail_ because 'e' is
         * higher than 'a' in the second character. It sorts before reply_ because 'a' is lower
         * than 'p' in the third.
         */
        public static final int react = 2034;

        public static final int reply_button_focus = 2035;

        public static final int reply_color_accent = 2036;

        public static final int reply_color_primary = 2037;

        public static final int reply_color_primary_dark = 2038;

        public static final int reply_swl_color_1 = 2039;

        public static final int reply_swl_color_2 = 2040;

        public static final int reply_swl_color_3 = 2041;

        public static final int reply_swl_color_4 = 2042;

        public static final int reply_swl_color_5 = 2043;

        public static final int reply_textColor_Primary = 2044;

        public static final int reply_text_color = 2045;

        public static final int result_minor_text = 2046;

        public static final int result_points = 2047;

        public static final int result_text = 2048;

        public static final int result_view = 2049;

        public static final int ripple_material_dark = 2050;

        public static final int ripple_material_light = 2051;

        public static final int s_app_color_blue_2 = 2052;

        public static final int s_app_color_blue_3 = 2053;

        public static final int s_app_color_blue_to_red = 2054;

        public static final int s_app_color_gray = 2055;

        public static final int s_app_color_gray_dark = 2056;

        public static final int s_btn_gray = 2057;

        public static final int s_btn_purple = 2058;

        public static final int s_topbar_btn_color = 2059;

        /**
         * scanLineColor (2060) follows s_topbar_btn_color (2059) because '_' has a lower character
         * code than the lowercase 'c'.
         */
        public static final int scanLineColor = 2060;

        public static final int secondary_text_default_material_dark = 2061;

        public static final int secondary_text_default_material_light = 2062;

        public static final int secondary_text_disabled_material_dark = 2063;

        public static final int secondary_text_disabled_material_light = 2064;

        public static final int shrine_button_focus = 2065;

        public static final int shrine_color_accent = 2066;

        public static final int shrine_color_primary = 2067;

        public static final int shrine_color_primary_dark = 2068;

        public static final int shrine_swl_color_1 = 2069;

        public static final int shrine_swl_color_2 = 2070;

        public static final int shrine_swl_color_3 = 2071;

        public static final int shrine_swl_color_4 = 2072;

        public static final int shrine_swl_color_5 = 2073;

        public static final int shrine_textColor_Primary = 2074;

        public static final int shrine_text_color = 2075;

        public static final int status_text = 2076;

        public static final int switch_thumb_disabled_material_dark = 2077;

        public static final int switch_thumb_disabled_material_light = 2078;

        public static final int switch_thumb_material_dark = 2079;

        public static final int switch_thumb_material_light = 2080;

        public static final int switch_thumb_normal_material_dark = 2081;

        public static final int switch_thumb_normal_material_light = 2082;

        public static final int tab_panel_bg = 2083;

        public static final int tab_panel_divider = 2084;

        public static final int test_mtrl_calendar_day = 2085;

        public static final int test_mtrl_calendar_day_selected = 2086;

        public static final int themecolor = 2087;

        public static final int tooltip_background_dark = 2088;

        public static final int tooltip_background_light = 2089;

        public static final int transparent = 2090;

        public static final int viewfinder_corner = 2091;

        public static final int viewfinder_frame = 2092;

        public static final int viewfinder_laser = 2093;

        public static final int viewfinder_mask = 2094;

        public static final int viewfinder_text_color = 2095;

        public static final int white = 2096;

        /**
         * The zhihu_ names occupy 2097 to 2120, and the two zxl_ names take the last values, 2121
         * and 2122.
         */
        public static final int zhihu_album_dropdown_count_text = 2097;

        public static final int zhihu_album_dropdown_thumbnail_placeholder = 2098;

        public static final int zhihu_album_dropdown_title_text = 2099;

        public static final int zhihu_album_empty_view = 2100;

        public static final int zhihu_album_popup_bg = 2101;

        public static final int zhihu_bottom_toolbar_apply = 2102;

        public static final int zhihu_bottom_toolbar_apply_text = 2103;

        public static final int zhihu_bottom_toolbar_apply_text_disable = 2104;

        public static final int zhihu_bottom_toolbar_bg = 2105;

        public static final int zhihu_bottom_toolbar_preview = 2106;

        public static final int zhihu_bottom_toolbar_preview_text = 2107;

        public static final int zhihu_bottom_toolbar_preview_text_disable = 2108;

        public static final int zhihu_capture = 2109;

        public static final int zhihu_check_original_radio_disable = 2110;

        public static final int zhihu_item_checkCircle_backgroundColor = 2111;

        public static final int zhihu_item_checkCircle_borderColor = 2112;

        public static final int zhihu_item_placeholder = 2113;

        public static final int zhihu_page_bg = 2114;

        public static final int zhihu_preview_bottom_toolbar_apply = 2115;

        public static final int zhihu_preview_bottom_toolbar_apply_text = 2116;

        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2117;

        public static final int zhihu_preview_bottom_toolbar_back_text = 2118;

        public static final int zhihu_primary = 2119;

        public static final int zhihu_primary_dark = 2120;

        public static final int zxl_capture_navigation_bar_color = 2121;

        /**
         * Highest colour value. The count 2122 - 1996 + 1 = 127 matches the number of colour
         * fields, so the run has no gaps and no repeated values.
         */
        public static final int zxl_capture_status_bar_color = 2122;
    }
}
