package com.ixvenex.workbench.common;

/**
 * Holds int constants grouped by kind in nested classes: attr, bool and color. Every field is a
 * static final int set from a literal, so it is a compile-time constant. Java copies each value
 * into every class that references it when that class is compiled. A value changed here therefore
 * does not reach already-compiled callers until they are recompiled, and those callers keep using
 * the old number with no error.
 */
public final class R2 {
  /**
   * Values run from 97 to 222, one per field with no gaps, which makes 126 entries. The ranges of
   * the three nested classes do not overlap: attr is 97–222, bool is 1705–1710 and color is
   * 1876–2166. No int appears twice anywhere in the file, so a value alone tells which field it
   * came from.
   */
  public static final class attr {
    /**
     * Fields are in plain character-code order of their names, and each value is one more than the
     * one before. Upper-case letters sort before lower-case ones, so ConstraintRotate through
     * SwipeBackLayoutStyle (97–124) come before actionBarDivider (125). A name added in its sorted
     * place would push every later value up by one to keep the run unbroken.
     */
    public static final int ConstraintRotate = 97;

    public static final int PermissionBackround = 98;

    public static final int PermissionBgFilterColor = 99;

    public static final int PermissionButtonBackground = 100;

    public static final int PermissionButtonTextColor = 101;

    public static final int PermissionIconFilterColor = 102;

    public static final int PermissionItemTextColor = 103;

    public static final int PermissionMsgColor = 104;

    public static final int PermissionTitleColor = 105;

    public static final int QMUIButtonStyle = 106;

    public static final int QMUICommonListItemViewStyle = 107;

    public static final int QMUIGroupListSectionViewStyle = 108;

    public static final int QMUILoadingStyle = 109;

    public static final int QMUIPullLayoutStyle = 110;

    public static final int QMUIPullLoadMoreStyle = 111;

    public static final int QMUIPullRefreshLayoutStyle = 112;

    public static final int QMUIQQFaceStyle = 113;

    public static final int QMUIRadiusImageViewStyle = 114;

    public static final int QMUISeekBarStyle = 115;

    public static final int QMUISliderStyle = 116;

    public static final int QMUISliderThumbStyle = 117;

    public static final int QMUITabSegmentStyle = 118;

    public static final int QMUITipNewStyle = 119;

    public static final int QMUITipPointStyle = 120;

    public static final int QMUITopBarStyle = 121;

    public static final int SharedValue = 122;

    public static final int SharedValueId = 123;

    public static final int SwipeBackLayoutStyle = 124;

    /**
     * This is the first lower-case name. It follows SwipeBackLayoutStyle (124) only because 'S'
     * has a lower character code than 'a'.
     */
    public static final int actionBarDivider = 125;

    public static final int actionBarItemBackground = 126;

    public static final int actionBarPopupTheme = 127;

    public static final int actionBarSize = 128;

    public static final int actionBarSplitStyle = 129;

    public static final int actionBarStyle = 130;

    public static final int actionBarTabBarStyle = 131;

    public static final int actionBarTabStyle = 132;

    public static final int actionBarTabTextStyle = 133;

    public static final int actionBarTheme = 134;

    public static final int actionBarWidgetTheme = 135;

    public static final int actionButtonStyle = 136;

    public static final int actionDropDownStyle = 137;

    public static final int actionLayout = 138;

    public static final int actionMenuTextAppearance = 139;

    public static final int actionMenuTextColor = 140;

    public static final int actionModeBackground = 141;

    public static final int actionModeCloseButtonStyle = 142;

    public static final int actionModeCloseDrawable = 143;

    public static final int actionModeCopyDrawable = 144;

    public static final int actionModeCutDrawable = 145;

    public static final int actionModeFindDrawable = 146;

    public static final int actionModePasteDrawable = 147;

    public static final int actionModePopupWindowStyle = 148;

    public static final int actionModeSelectAllDrawable = 149;

    public static final int actionModeShareDrawable = 150;

    public static final int actionModeSplitBackground = 151;

    public static final int actionModeStyle = 152;

    public static final int actionModeWebSearchDrawable = 153;

    public static final int actionOverflowButtonStyle = 154;

    public static final int actionOverflowMenuStyle = 155;

    public static final int actionProviderClass = 156;

    public static final int actionTextColorAlpha = 157;

    public static final int actionViewClass = 158;

    public static final int activityChooserViewStyle = 159;

    public static final int album_dropdown_count_color = 160;

    public static final int album_dropdown_title_color = 161;

    public static final int album_element_color = 162;

    public static final int album_emptyView = 163;

    public static final int album_emptyView_textColor = 164;

    public static final int album_thumbnail_placeholder = 165;

    public static final int alertDialogButtonGroupStyle = 166;

    public static final int alertDialogCenterButtons = 167;

    public static final int alertDialogStyle = 168;

    public static final int alertDialogTheme = 169;

    public static final int allowStacking = 170;

    public static final int alpha = 171;

    public static final int alphabeticModifiers = 172;

    public static final int altSrc = 173;

    public static final int animateCircleAngleTo = 174;

    public static final int animateRelativeTo = 175;

    /**
     * This sits after animateRelativeTo (175) because 'R' (code 82) sorts before '_' (code 95).
     * The two names differ only in that spot, and each keeps its own value.
     */
    public static final int animate_relativeTo = 176;

    public static final int animationMode = 177;

    public static final int appBarLayoutStyle = 178;

    /**
     * This follows appBarLayoutStyle (178) for the same reason: 'B' (66) sorts before '_' (95).
     */
    public static final int app_content_bg_color = 179;

    public static final int app_primary_color = 180;

    public static final int app_skin_alpha_test = 181;

    public static final int app_skin_btn_test_bg = 182;

    public static final int app_skin_btn_test_bg_single = 183;

    public static final int app_skin_btn_test_border = 184;

    public static final int app_skin_btn_test_border_single = 185;

    public static final int app_skin_common_background = 186;

    public static final int app_skin_common_background_1 = 187;

    public static final int app_skin_common_desc_text_color = 188;

    public static final int app_skin_common_img_tint_color = 189;

    public static final int app_skin_common_title_text_color = 190;

    public static final int app_skin_home_text_color = 191;

    public static final int app_skin_progress_bar_bg_color = 192;

    public static final int app_skin_progress_bar_progress_color = 193;

    public static final int app_skin_progress_bar_text_color = 194;

    public static final int app_skin_span_normal_bg_color = 195;

    public static final int app_skin_span_normal_text_color = 196;

    public static final int app_skin_span_pressed_bg_color = 197;

    public static final int app_skin_span_pressed_text_color = 198;

    public static final int applyMotionScene = 199;

    public static final int arcMode = 200;

    public static final int arrowHeadLength = 201;

    public static final int arrowShaftLength = 202;

    public static final int attributeName = 203;

    public static final int autoCompleteMode = 204;

    public static final int autoCompleteTextViewStyle = 205;

    public static final int autoSizeMaxTextSize = 206;

    public static final int autoSizeMinTextSize = 207;

    public static final int autoSizePresetSizes = 208;

    public static final int autoSizeStepGranularity = 209;

    public static final int autoSizeTextType = 210;

    public static final int autoTransition = 211;

    public static final int background = 212;

    public static final int backgroundColor = 213;

    public static final int backgroundInsetBottom = 214;

    public static final int backgroundInsetEnd = 215;

    public static final int backgroundInsetStart = 216;

    public static final int backgroundInsetTop = 217;

    public static final int backgroundOverlayColorAlpha = 218;

    public static final int backgroundSplit = 219;

    public static final int backgroundStacked = 220;

    public static final int backgroundTint = 221;

    /**
     * This is the last attr value, 222. The next value in the file is bool's 1705, so the gap
     * after 222 belongs to no field here.
     */
    public static final int backgroundTintMode = 222;
  }

  /**
   * Six consecutive values, 1705–1710, kept in the same name order as attr.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1705;

    public static final int abc_allow_stacked_button_bar = 1706;

    public static final int abc_config_actionMenuItemAllCaps = 1707;

    public static final int abc_config_closeDialogWhenTouchOutside = 1708;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1709;

    public static final int mtrl_btn_textappearance_all_caps = 1710;
  }

  /**
   * Values run from 1876 to 2166 without a break, which makes 291 entries, in the same
   * character-code name order. Because these are constant expressions, any of them can serve as a
   * switch case label. A duplicate value across two fields used in one switch would then fail to
   * compile as a repeated case label.
   */
  public static final class color {
    public static final int dracula_item_checkCircle_backgroundColor = 1876;

    public static final int dracula_item_checkCircle_borderColor = 1877;

    public static final int dracula_item_placeholder = 1878;

    public static final int dracula_page_bg = 1879;

    public static final int dracula_preview_bottom_toolbar_apply = 1880;

    public static final int dracula_preview_bottom_toolbar_apply_text = 1881;

    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 1882;

    public static final int dracula_preview_bottom_toolbar_back_text = 1883;

    public static final int dracula_primary = 1884;

    public static final int dracula_primary_dark = 1885;

    public static final int encode_view = 1886;

    public static final int error_color_material = 1887;

    public static final int error_color_material_dark = 1888;

    public static final int error_color_material_light = 1889;

    public static final int foreground_material_dark = 1890;

    public static final int foreground_material_light = 1891;

    public static final int gray = 1892;

    public static final int highlighted_text_material_dark = 1893;

    public static final int highlighted_text_material_light = 1894;

    public static final int ksw_md_back_color = 1895;

    public static final int ksw_md_ripple_checked = 1896;

    public static final int ksw_md_ripple_normal = 1897;

    public static final int ksw_md_solid_checked = 1898;

    public static final int ksw_md_solid_checked_disable = 1899;

    public static final int ksw_md_solid_disable = 1900;

    public static final int ksw_md_solid_normal = 1901;

    public static final int ksw_md_solid_shadow = 1902;

    public static final int material_blue_grey_800 = 1903;

    public static final int material_blue_grey_900 = 1904;

    public static final int material_blue_grey_950 = 1905;

    public static final int material_cursor_color = 1906;

    public static final int material_deep_teal_200 = 1907;

    public static final int material_deep_teal_500 = 1908;

    public static final int material_grey_100 = 1909;

    public static final int material_grey_300 = 1910;

    public static final int material_grey_50 = 1911;

    public static final int material_grey_600 = 1912;

    public static final int material_grey_800 = 1913;

    public static final int material_grey_850 = 1914;

    public static final int material_grey_900 = 1915;

    public static final int material_on_background_disabled = 1916;

    public static final int material_on_background_emphasis_high_type = 1917;

    public static final int material_on_background_emphasis_medium = 1918;

    public static final int material_on_primary_disabled = 1919;

    public static final int material_on_primary_emphasis_high_type = 1920;

    public static final int material_on_primary_emphasis_medium = 1921;

    public static final int material_on_surface_disabled = 1922;

    public static final int material_on_surface_emphasis_high_type = 1923;

    public static final int material_on_surface_emphasis_medium = 1924;

    public static final int material_on_surface_stroke = 1925;

    public static final int material_slider_active_tick_marks_color = 1926;

    public static final int material_slider_active_track_color = 1927;

    public static final int material_slider_halo_color = 1928;

    public static final int material_slider_inactive_tick_marks_color = 1929;

    public static final int material_slider_inactive_track_color = 1930;

    public static final int material_slider_thumb_color = 1931;

    public static final int material_timepicker_button_background = 1932;

    public static final int material_timepicker_button_stroke = 1933;

    public static final int material_timepicker_clock_text_color = 1934;

    public static final int material_timepicker_clockface = 1935;

    public static final int material_timepicker_modebutton_tint = 1936;

    public static final int mtrl_bottom_nav_colored_item_tint = 1937;

    public static final int mtrl_bottom_nav_colored_ripple_color = 1938;

    public static final int mtrl_bottom_nav_item_tint = 1939;

    public static final int mtrl_bottom_nav_ripple_color = 1940;

    public static final int mtrl_btn_bg_color_selector = 1941;

    public static final int mtrl_btn_ripple_color = 1942;

    public static final int mtrl_btn_stroke_color_selector = 1943;

    public static final int mtrl_btn_text_btn_bg_color_selector = 1944;

    public static final int mtrl_btn_text_btn_ripple_color = 1945;

    public static final int mtrl_btn_text_color_disabled = 1946;

    public static final int mtrl_btn_text_color_selector = 1947;

    public static final int mtrl_btn_transparent_bg_color = 1948;

    public static final int mtrl_calendar_item_stroke_color = 1949;

    public static final int mtrl_calendar_selected_range = 1950;

    public static final int mtrl_card_view_foreground = 1951;

    public static final int mtrl_card_view_ripple = 1952;

    public static final int mtrl_chip_background_color = 1953;

    public static final int mtrl_chip_close_icon_tint = 1954;

    public static final int mtrl_chip_ripple_color = 1955;

    public static final int mtrl_chip_surface_color = 1956;

    public static final int mtrl_chip_text_color = 1957;

    public static final int mtrl_choice_chip_background_color = 1958;

    public static final int mtrl_choice_chip_ripple_color = 1959;

    public static final int mtrl_choice_chip_text_color = 1960;

    public static final int mtrl_error = 1961;

    public static final int mtrl_fab_bg_color_selector = 1962;

    public static final int mtrl_fab_icon_text_color_selector = 1963;

    public static final int mtrl_fab_ripple_color = 1964;

    public static final int mtrl_filled_background_color = 1965;

    public static final int mtrl_filled_icon_tint = 1966;

    public static final int mtrl_filled_stroke_color = 1967;

    public static final int mtrl_indicator_text_color = 1968;

    public static final int mtrl_navigation_item_background_color = 1969;

    public static final int mtrl_navigation_item_icon_tint = 1970;

    public static final int mtrl_navigation_item_text_color = 1971;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 1972;

    public static final int mtrl_on_surface_ripple_color = 1973;

    public static final int mtrl_outlined_icon_tint = 1974;

    public static final int mtrl_outlined_stroke_color = 1975;

    public static final int mtrl_popupmenu_overlay_color = 1976;

    public static final int mtrl_scrim_color = 1977;

    public static final int mtrl_tabs_colored_ripple_color = 1978;

    public static final int mtrl_tabs_icon_color_selector = 1979;

    public static final int mtrl_tabs_icon_color_selector_colored = 1980;

    public static final int mtrl_tabs_legacy_text_color_selector = 1981;

    public static final int mtrl_tabs_ripple_color = 1982;

    public static final int mtrl_text_btn_text_color_selector = 1983;

    public static final int mtrl_textinput_default_box_stroke_color = 1984;

    public static final int mtrl_textinput_disabled_color = 1985;

    public static final int mtrl_textinput_filled_box_default_background_color = 1986;

    public static final int mtrl_textinput_focused_box_stroke_color = 1987;

    public static final int mtrl_textinput_hovered_box_stroke_color = 1988;

    public static final int notification_action_color_filter = 1989;

    public static final int notification_icon_bg_color = 1990;

    public static final int notification_material_background_media_default_color = 1991;

    public static final int permissionBgColorBlue = 1992;

    public static final int permissionBgColorGreenLight = 1993;

    public static final int permissionColorGreen = 1994;

    public static final int permissionColorWhite = 1995;

    public static final int pickerview_bgColor_default = 1996;

    public static final int pickerview_bgColor_overlay = 1997;

    public static final int pickerview_bg_topbar = 1998;

    public static final int pickerview_timebtn_nor = 1999;

    public static final int pickerview_timebtn_pre = 2000;

    public static final int pickerview_topbar_title = 2001;

    public static final int pickerview_wheelview_textcolor_center = 2002;

    public static final int pickerview_wheelview_textcolor_divider = 2003;

    public static final int pickerview_wheelview_textcolor_out = 2004;

    public static final int possible_result_points = 2005;

    public static final int preview_bottom_size = 2006;

    public static final int preview_bottom_toolbar_bg = 2007;

    public static final int primary_dark_material_dark = 2008;

    public static final int primary_dark_material_light = 2009;

    public static final int primary_material_dark = 2010;

    public static final int primary_material_light = 2011;

    public static final int primary_text_default_material_dark = 2012;

    public static final int primary_text_default_material_light = 2013;

    public static final int primary_text_disabled_material_dark = 2014;

    public static final int primary_text_disabled_material_light = 2015;

    public static final int qmui_btn_blue_bg = 2016;

    public static final int qmui_btn_blue_border = 2017;

    public static final int qmui_btn_blue_text = 2018;

    public static final int qmui_config_color_10_pure_black = 2019;

    public static final int qmui_config_color_10_white = 2020;

    public static final int qmui_config_color_15_pure_black = 2021;

    public static final int qmui_config_color_15_white = 2022;

    public static final int qmui_config_color_25_pure_black = 2023;

    public static final int qmui_config_color_25_white = 2024;

    public static final int qmui_config_color_50_blue = 2025;

    public static final int qmui_config_color_50_pure_black = 2026;

    public static final int qmui_config_color_50_white = 2027;

    public static final int qmui_config_color_60_pure_black = 2028;

    public static final int qmui_config_color_75_pure_black = 2029;

    public static final int qmui_config_color_75_white = 2030;

    public static final int qmui_config_color_background = 2031;

    public static final int qmui_config_color_background_pressed = 2032;

    public static final int qmui_config_color_black = 2033;

    public static final int qmui_config_color_blue = 2034;

    public static final int qmui_config_color_gray_1 = 2035;

    public static final int qmui_config_color_gray_2 = 2036;

    public static final int qmui_config_color_gray_3 = 2037;

    public static final int qmui_config_color_gray_4 = 2038;

    public static final int qmui_config_color_gray_5 = 2039;

    public static final int qmui_config_color_gray_6 = 2040;

    public static final int qmui_config_color_gray_7 = 2041;

    public static final int qmui_config_color_gray_8 = 2042;

    public static final int qmui_config_color_gray_9 = 2043;

    public static final int qmui_config_color_link = 2044;

    public static final int qmui_config_color_pressed = 2045;

    public static final int qmui_config_color_pure_black = 2046;

    public static final int qmui_config_color_purple = 2047;

    public static final int qmui_config_color_red = 2048;

    public static final int qmui_config_color_separator = 2049;

    public static final int qmui_config_color_separator_darken = 2050;

    public static final int qmui_config_color_transparent = 2051;

    public static final int qmui_config_color_white = 2052;

    public static final int qmui_drawable_color_list_pressed = 2053;

    public static final int qmui_drawable_color_list_separator = 2054;

    public static final int qmui_s_link_color = 2055;

    public static final int qmui_s_list_item_text_color = 2056;

    public static final int qmui_s_switch_text_color = 2057;

    public static final int qmui_s_transparent = 2058;

    public static final int qmui_topbar_text_color = 2059;

    public static final int radio_button_selected_color = 2060;

    public static final int radio_button_unselected_color = 2061;

    /**
     * This comes after radio_button_unselected_color (2061) because '_' (95) sorts before 'b'
     * (98). It comes before radiusImageView_border_color (2063) because 'o' sorts before 'u'.
     */
    public static final int radiobutton_themeable_attribute_color = 2062;

    public static final int radiusImageView_border_color = 2063;

    public static final int radiusImageView_selected_border_color = 2064;

    public static final int radiusImageView_selected_mask_color = 2065;

    public static final int rail_button_focus = 2066;

    public static final int rail_color_accent = 2067;

    public static final int rail_color_primary = 2068;

    public static final int rail_color_primary_dark = 2069;

    public static final int rail_swl_color_1 = 2070;

    public static final int rail_swl_color_2 = 2071;

    public static final int rail_swl_color_3 = 2072;

    public static final int rail_swl_color_4 = 2073;

    public static final int rail_swl_color_5 = 2074;

    public static final int rail_textColor_Primary = 2075;

    public static final int rail_text_color = 2076;

    public static final int react = 2077;

    public static final int redtheme_color = 2078;

    public static final int reply_button_focus = 2079;

    public static final int reply_color_accent = 2080;

    public static final int reply_color_primary = 2081;

    public static final int reply_color_primary_dark = 2082;

    public static final int reply_swl_color_1 = 2083;

    public static final int reply_swl_color_2 = 2084;

    public static final int reply_swl_color_3 = 2085;

    public static final int reply_swl_color_4 = 2086;

    public static final int reply_swl_color_5 = 2087;

    public static final int reply_textColor_Primary = 2088;

    public static final int reply_text_color = 2089;

    public static final int result_minor_text = 2090;

    public static final int result_points = 2091;

    public static final int result_text = 2092;

    public static final int result_view = 2093;

    public static final int ripple_material_dark = 2094;

    public static final int ripple_material_light = 2095;

    public static final int s_app_color_blue_2 = 2096;

    public static final int s_app_color_blue_3 = 2097;

    public static final int s_app_color_blue_to_red = 2098;

    public static final int s_app_color_gray = 2099;

    public static final int s_app_color_gray_dark = 2100;

    public static final int s_btn_gray = 2101;

    public static final int s_btn_purple = 2102;

    public static final int s_topbar_btn_color = 2103;

    /**
     * This follows s_topbar_btn_color (2103) because '_' (95) sorts before 'c' (99). Every s_ name
     * ends up ahead of every name that starts with "sc" or "se".
     */
    public static final int scanLineColor = 2104;

    public static final int secondary_text_default_material_dark = 2105;

    public static final int secondary_text_default_material_light = 2106;

    public static final int secondary_text_disabled_material_dark = 2107;

    public static final int secondary_text_disabled_material_light = 2108;

    public static final int shrine_button_focus = 2109;

    public static final int shrine_color_accent = 2110;

    public static final int shrine_color_primary = 2111;

    public static final int shrine_color_primary_dark = 2112;

    public static final int shrine_swl_color_1 = 2113;

    public static final int shrine_swl_color_2 = 2114;

    public static final int shrine_swl_color_3 = 2115;

    public static final int shrine_swl_color_4 = 2116;

    public static final int shrine_swl_color_5 = 2117;

    public static final int shrine_textColor_Primary = 2118;

    public static final int shrine_text_color = 2119;

    public static final int status_text = 2120;

    public static final int switch_thumb_disabled_material_dark = 2121;

    public static final int switch_thumb_disabled_material_light = 2122;

    public static final int switch_thumb_material_dark = 2123;

    public static final int switch_thumb_material_light = 2124;

    public static final int switch_thumb_normal_material_dark = 2125;

    public static final int switch_thumb_normal_material_light = 2126;

    public static final int tab_panel_bg = 2127;

    public static final int tab_panel_divider = 2128;

    public static final int test_mtrl_calendar_day = 2129;

    public static final int test_mtrl_calendar_day_selected = 2130;

    public static final int themecolor = 2131;

    public static final int tooltip_background_dark = 2132;

    public static final int tooltip_background_light = 2133;

    public static final int transparent = 2134;

    public static final int viewfinder_corner = 2135;

    public static final int viewfinder_frame = 2136;

    public static final int viewfinder_laser = 2137;

    public static final int viewfinder_mask = 2138;

    public static final int viewfinder_text_color = 2139;

    public static final int white = 2140;

    public static final int zhihu_album_dropdown_count_text = 2141;

    public static final int zhihu_album_dropdown_thumbnail_placeholder = 2142;

    public static final int zhihu_album_dropdown_title_text = 2143;

    public static final int zhihu_album_empty_view = 2144;

    public static final int zhihu_album_popup_bg = 2145;

    public static final int zhihu_bottom_toolbar_apply = 2146;

    public static final int zhihu_bottom_toolbar_apply_text = 2147;

    public static final int zhihu_bottom_toolbar_apply_text_disable = 2148;

    public static final int zhihu_bottom_toolbar_bg = 2149;

    public static final int zhihu_bottom_toolbar_preview = 2150;

    public static final int zhihu_bottom_toolbar_preview_text = 2151;

    public static final int zhihu_bottom_toolbar_preview_text_disable = 2152;

    public static final int zhihu_capture = 2153;

    public static final int zhihu_check_original_radio_disable = 2154;

    public static final int zhihu_item_checkCircle_backgroundColor = 2155;

    public static final int zhihu_item_checkCircle_borderColor = 2156;

    public static final int zhihu_item_placeholder = 2157;

    public static final int zhihu_page_bg = 2158;

    public static final int zhihu_preview_bottom_toolbar_apply = 2159;

    public static final int zhihu_preview_bottom_toolbar_apply_text = 2160;

    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2161;

    public static final int zhihu_preview_bottom_toolbar_back_text = 2162;

    public static final int zhihu_primary = 2163;

    public static final int zhihu_primary_dark = 2164;

    public static final int zxl_capture_navigation_bar_color = 2165;

    /**
     * This is the highest value in the file, 2166. A new color field placed last in name order
     * would take 2167.
     */
    public static final int zxl_capture_status_bar_color = 2166;
  }
}
