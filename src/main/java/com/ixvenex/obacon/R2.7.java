/*
 * Gives each colour and dimension resource name a fixed int ID, grouped by resource type in the
 * nested color and dimen classes and reached by qualified name, for example
 * R2.dimen.mtrl_tooltip_padding, which is 2514. No methods, state or call order are involved;
 * every member is a compile-time constant that the compiler copies into any code that reads it.
 * Within each class the values rise by exactly one per field in strict ASCII order of the field
 * names. Because of that, adding or removing a name in the middle shifts the number of every later
 * field in that class. Code that reads these fields must then be recompiled, or it keeps the old
 * numbers it copied.
 */
package com.ixvenex.obacon;

// This file is one excerpt of the R2 class. It holds the nested dimen and color
// resource-identifier holders, which map resource names to integer IDs.
public final class R2 {

	/**
	 * Colour IDs run unbroken from 1674 to 1995, which is 1995 - 1674 + 1 = 322 fields. Each value
	 * belongs to exactly one name, so no two constants in this class can clash as case labels in a
	 * switch.
	 */
	public static final class color {
		/**
		 * Every field is static final with a constant initializer, so the value can appear in case
		 * labels and annotation arguments. The compiler copies it into each caller rather than
		 * reading the field at run time. Counting from this base, _xpopup_title_color is 1674 + 5
		 * = 1679.
		 */
		public static final int _xpopup_content_color=1674;
		public static final int _xpopup_dark_color=1675;
		public static final int _xpopup_light_color=1676;
		public static final int _xpopup_list_dark_divider=1677;
		public static final int _xpopup_list_divider=1678;
		public static final int _xpopup_title_color=1679;
		public static final int _xpopup_white_color=1680;
		/**
		 * Names starting with an underscore come before the abc_ group because '_' is 95 in ASCII
		 * and 'a' is 97. That puts all seven _xpopup entries, 1674 to 1680, ahead of
		 * abc_background_cache_hint_selector_material_dark at 1681.
		 */
		public static final int abc_background_cache_hint_selector_material_dark=1681;
		public static final int abc_background_cache_hint_selector_material_light=1682;
		public static final int abc_btn_colored_borderless_text_material=1683;
		public static final int abc_btn_colored_text_material=1684;
		public static final int abc_color_highlight_material=1685;
		public static final int abc_decor_view_status_guard=1686;
		public static final int abc_decor_view_status_guard_light=1687;
		public static final int abc_hint_foreground_material_dark=1688;
		public static final int abc_hint_foreground_material_light=1689;
		public static final int abc_input_method_navigation_guard=1690;
		public static final int abc_primary_text_disable_only_material_dark=1691;
		public static final int abc_primary_text_disable_only_material_light=1692;
		public static final int abc_primary_text_material_dark=1693;
		public static final int abc_primary_text_material_light=1694;
		public static final int abc_search_url_text=1695;
		public static final int abc_search_url_text_normal=1696;
		public static final int abc_search_url_text_pressed=1697;
		public static final int abc_search_url_text_selected=1698;
		public static final int abc_secondary_text_material_dark=1699;
		public static final int abc_secondary_text_material_light=1700;
		public static final int abc_tint_btn_checkable=1701;
		public static final int abc_tint_default=1702;
		public static final int abc_tint_edittext=1703;
		public static final int abc_tint_seek_thumb=1704;
		public static final int abc_tint_spinner=1705;
		public static final int abc_tint_switch_thumb=1706;
		public static final int abc_tint_switch_track=1707;
		/**
		 * Light and dark variants of one name sit next to each other, and the dark one comes first
		 * because "dark" sorts before "light". Here accent_material_dark is 1708 and
		 * accent_material_light is 1709.
		 */
		public static final int accent_material_dark=1708;
		public static final int accent_material_light=1709;
		public static final int androidx_core_ripple_material_light=1710;
		public static final int androidx_core_secondary_text_default_material_light=1711;
		/**
		 * Each app_color base name is followed by its _disabled and then its _pressed form, so the
		 * three form a run of three IDs. For blue_2 that run is 1712, 1713 and 1714. This follows
		 * only from the sort order, so look a variant up by name rather than adding 1 or 2 to the
		 * base.
		 */
		public static final int app_color_blue_2=1712;
		public static final int app_color_blue_2_disabled=1713;
		public static final int app_color_blue_2_pressed=1714;
		public static final int app_color_blue_3=1715;
		public static final int app_color_blue_3_disabled=1716;
		public static final int app_color_blue_3_pressed=1717;
		public static final int app_color_description=1718;
		public static final int app_color_purple=1719;
		public static final int app_color_purple_disabled=1720;
		public static final int app_color_purple_pressed=1721;
		/**
		 * The nine theme IDs go from 1722 to 1730, and single-digit suffixes keep numeric and
		 * string order the same. Under the same sorting rule, a two-digit suffix such as _10 would
		 * sort straight after _1. That would push every later ID in this class up by one.
		 */
		public static final int app_color_theme_1=1722;
		public static final int app_color_theme_2=1723;
		public static final int app_color_theme_3=1724;
		public static final int app_color_theme_4=1725;
		public static final int app_color_theme_5=1726;
		public static final int app_color_theme_6=1727;
		public static final int app_color_theme_7=1728;
		public static final int app_color_theme_8=1729;
		public static final int app_color_theme_9=1730;
		public static final int background_floating_material_dark=1731;
		public static final int background_floating_material_light=1732;
		public static final int background_material_dark=1733;
		public static final int background_material_light=1734;
		public static final int bar_divider=1735;
		public static final int bga_pp_colorPrimaryDark=1736;
		public static final int bga_pp_navigationBarColor=1737;
		public static final int border=1738;
		public static final int bright_foreground_disabled_material_dark=1739;
		public static final int bright_foreground_disabled_material_light=1740;
		public static final int bright_foreground_inverse_material_dark=1741;
		public static final int bright_foreground_inverse_material_light=1742;
		public static final int bright_foreground_material_dark=1743;
		public static final int bright_foreground_material_light=1744;
		public static final int btn_filled_blue_bg_disabled=1745;
		public static final int btn_filled_blue_bg_normal=1746;
		public static final int btn_filled_blue_bg_pressed=1747;
		public static final int btn_ghost_blue_border_disabled=1748;
		public static final int btn_ghost_blue_border_normal=1749;
		public static final int btn_ghost_blue_border_pressed=1750;
		public static final int btn_ghost_blue_text_disabled=1751;
		public static final int btn_ghost_blue_text_normal=1752;
		public static final int btn_ghost_blue_text_pressed=1753;
		public static final int button_material_dark=1754;
		public static final int button_material_light=1755;
		public static final int cardview_dark_background=1756;
		public static final int cardview_light_background=1757;
		public static final int cardview_shadow_end_color=1758;
		public static final int cardview_shadow_start_color=1759;
		public static final int checkbox_themeable_attribute_color=1760;
		/**
		 * Upper-case letters sort before lower-case ones and before underscore. That is why
		 * colorAccent (1761), the three colorHelper fields (1762 to 1764) and colorPrimary (1765)
		 * come in that order, since 'A' is 65, 'H' is 72 and 'P' is 80.
		 */
		public static final int colorAccent=1761;
		public static final int colorHelper_square_alpha_background=1762;
		public static final int colorHelper_square_from_ratio_background=1763;
		public static final int colorHelper_square_to_ratio_background=1764;
		public static final int colorPrimary=1765;
		public static final int colorPrimaryDark=1766;
		public static final int common_transparency=1767;
		public static final int common_white=1768;
		public static final int contents_text=1769;
		public static final int crane_button_focus=1770;
		public static final int crane_color_accent=1771;
		public static final int crane_color_primary=1772;
		public static final int crane_color_primary_dark=1773;
		public static final int crane_swl_color_1=1774;
		public static final int crane_swl_color_2=1775;
		public static final int crane_swl_color_3=1776;
		public static final int crane_swl_color_4=1777;
		public static final int crane_swl_color_5=1778;
		/**
		 * crane_textColor_Primary (1779) comes before crane_text_color (1780) because 'C' is 65
		 * and '_' is 95 in ASCII. The two names differ only in case and separators, yet they are
		 * separate constants with their own IDs.
		 */
		public static final int crane_textColor_Primary=1779;
		public static final int crane_text_color=1780;
		public static final int defaultColor=1781;
		public static final int default_font_color=1782;
		public static final int design_bottom_navigation_shadow_color=1783;
		public static final int design_box_stroke_color=1784;
		/**
		 * The thirteen design_dark_default fields (1785 to 1797) come before the thirteen
		 * design_default fields (1798 to 1810) because "dark" beats "default" at the second
		 * letter. Each member name matches across the two groups, so a dark ID plus 13 gives its
		 * plain twin, for example 1786 + 13 = 1799 for color_error. That offset holds only while
		 * both groups keep the same members.
		 */
		public static final int design_dark_default_color_background=1785;
		public static final int design_dark_default_color_error=1786;
		public static final int design_dark_default_color_on_background=1787;
		public static final int design_dark_default_color_on_error=1788;
		public static final int design_dark_default_color_on_primary=1789;
		public static final int design_dark_default_color_on_secondary=1790;
		public static final int design_dark_default_color_on_surface=1791;
		public static final int design_dark_default_color_primary=1792;
		public static final int design_dark_default_color_primary_dark=1793;
		public static final int design_dark_default_color_primary_variant=1794;
		public static final int design_dark_default_color_secondary=1795;
		public static final int design_dark_default_color_secondary_variant=1796;
		public static final int design_dark_default_color_surface=1797;
		public static final int design_default_color_background=1798;
		public static final int design_default_color_error=1799;
		public static final int design_default_color_on_background=1800;
		public static final int design_default_color_on_error=1801;
		public static final int design_default_color_on_primary=1802;
		public static final int design_default_color_on_secondary=1803;
		public static final int design_default_color_on_surface=1804;
		public static final int design_default_color_primary=1805;
		public static final int design_default_color_primary_dark=1806;
		public static final int design_default_color_primary_variant=1807;
		public static final int design_default_color_secondary=1808;
		public static final int design_default_color_secondary_variant=1809;
		public static final int design_default_color_surface=1810;
		/**
		 * design_error (1811) follows design_default_color_surface because 'e' sorts after 'd'.
		 * Name it directly rather than placing it relative to the default group.
		 */
		public static final int design_error=1811;
		public static final int design_fab_shadow_end_color=1812;
		public static final int design_fab_shadow_mid_color=1813;
		public static final int design_fab_shadow_start_color=1814;
		public static final int design_fab_stroke_end_inner_color=1815;
		public static final int design_fab_stroke_end_outer_color=1816;
		public static final int design_fab_stroke_top_inner_color=1817;
		public static final int design_fab_stroke_top_outer_color=1818;
		public static final int design_icon_tint=1819;
		public static final int design_snackbar_background_color=1820;
		public static final int dim_foreground_disabled_material_dark=1821;
		public static final int dim_foreground_disabled_material_light=1822;
		public static final int dim_foreground_material_dark=1823;
		public static final int dim_foreground_material_light=1824;
		/**
		 * The dracula group takes 23 consecutive IDs, 1825 to 1847. Its apply, apply_text and
		 * apply_text_disable names sort by length of shared prefix, which is why each _disable
		 * entry comes straight after its _text entry.
		 */
		public static final int dracula_album_dropdown_count_text=1825;
		public static final int dracula_album_dropdown_thumbnail_placeholder=1826;
		public static final int dracula_album_dropdown_title_text=1827;
		public static final int dracula_album_empty_view=1828;
		public static final int dracula_album_popup_bg=1829;
		public static final int dracula_bottom_toolbar_apply=1830;
		public static final int dracula_bottom_toolbar_apply_text=1831;
		public static final int dracula_bottom_toolbar_apply_text_disable=1832;
		public static final int dracula_bottom_toolbar_bg=1833;
		public static final int dracula_bottom_toolbar_preview=1834;
		public static final int dracula_bottom_toolbar_preview_text=1835;
		public static final int dracula_bottom_toolbar_preview_text_disable=1836;
		public static final int dracula_capture=1837;
		public static final int dracula_item_checkCircle_backgroundColor=1838;
		public static final int dracula_item_checkCircle_borderColor=1839;
		public static final int dracula_item_placeholder=1840;
		public static final int dracula_page_bg=1841;
		public static final int dracula_preview_bottom_toolbar_apply=1842;
		public static final int dracula_preview_bottom_toolbar_apply_text=1843;
		public static final int dracula_preview_bottom_toolbar_apply_text_disable=1844;
		public static final int dracula_preview_bottom_toolbar_back_text=1845;
		public static final int dracula_primary=1846;
		public static final int dracula_primary_dark=1847;
		public static final int encode_view=1848;
		public static final int error_color_material=1849;
		public static final int error_color_material_dark=1850;
		public static final int error_color_material_light=1851;
		public static final int foreground_material_dark=1852;
		public static final int foreground_material_light=1853;
		public static final int gray=1854;
		public static final int highlighted_text_material_dark=1855;
		public static final int highlighted_text_material_light=1856;
		/**
		 * The eight ksw_md fields use 1857 to 1864. Within them, solid_checked (1860) comes before
		 * solid_checked_disable (1861), because a name that is a prefix of another always sorts
		 * first.
		 */
		public static final int ksw_md_back_color=1857;
		public static final int ksw_md_ripple_checked=1858;
		public static final int ksw_md_ripple_normal=1859;
		public static final int ksw_md_solid_checked=1860;
		public static final int ksw_md_solid_checked_disable=1861;
		public static final int ksw_md_solid_disable=1862;
		public static final int ksw_md_solid_normal=1863;
		public static final int ksw_md_solid_shadow=1864;
		/**
		 * Numeric suffixes are compared as text, character by character, not by value.
		 * material_blue_grey_800, 900 and 950 happen to agree with numeric order.
		 */
		public static final int material_blue_grey_800=1865;
		public static final int material_blue_grey_900=1866;
		public static final int material_blue_grey_950=1867;
		public static final int material_cursor_color=1868;
		public static final int material_deep_teal_200=1869;
		public static final int material_deep_teal_500=1870;
		/**
		 * For the material_grey set, text order puts grey_50 (1873) after grey_300 (1872), because
		 * '5' is greater than '3'. So the numeric suffix cannot be used to predict or compare
		 * these IDs; grey_100 is 1871 and grey_600 is 1874.
		 */
		public static final int material_grey_100=1871;
		public static final int material_grey_300=1872;
		public static final int material_grey_50=1873;
		public static final int material_grey_600=1874;
		public static final int material_grey_800=1875;
		public static final int material_grey_850=1876;
		public static final int material_grey_900=1877;
		public static final int material_on_background_disabled=1878;
		public static final int material_on_background_emphasis_high_type=1879;
		public static final int material_on_background_emphasis_medium=1880;
		public static final int material_on_primary_disabled=1881;
		public static final int material_on_primary_emphasis_high_type=1882;
		public static final int material_on_primary_emphasis_medium=1883;
		public static final int material_on_surface_disabled=1884;
		public static final int material_on_surface_emphasis_high_type=1885;
		public static final int material_on_surface_emphasis_medium=1886;
		public static final int material_on_surface_stroke=1887;
		public static final int material_slider_active_tick_marks_color=1888;
		public static final int material_slider_active_track_color=1889;
		public static final int material_slider_halo_color=1890;
		public static final int material_slider_inactive_tick_marks_color=1891;
		public static final int material_slider_inactive_track_color=1892;
		public static final int material_slider_thumb_color=1893;
		public static final int material_timepicker_button_background=1894;
		public static final int material_timepicker_button_stroke=1895;
		public static final int material_timepicker_clock_text_color=1896;
		public static final int material_timepicker_clockface=1897;
		public static final int material_timepicker_modebutton_tint=1898;
		/**
		 * The mtrl_ colour fields fill 1899 to 1950, which is 52 IDs. They come after material_
		 * because 't' is greater than 'a' at the second letter.
		 */
		public static final int mtrl_bottom_nav_colored_item_tint=1899;
		public static final int mtrl_bottom_nav_colored_ripple_color=1900;
		public static final int mtrl_bottom_nav_item_tint=1901;
		public static final int mtrl_bottom_nav_ripple_color=1902;
		public static final int mtrl_btn_bg_color_selector=1903;
		public static final int mtrl_btn_ripple_color=1904;
		public static final int mtrl_btn_stroke_color_selector=1905;
		public static final int mtrl_btn_text_btn_bg_color_selector=1906;
		public static final int mtrl_btn_text_btn_ripple_color=1907;
		public static final int mtrl_btn_text_color_disabled=1908;
		public static final int mtrl_btn_text_color_selector=1909;
		public static final int mtrl_btn_transparent_bg_color=1910;
		public static final int mtrl_calendar_item_stroke_color=1911;
		public static final int mtrl_calendar_selected_range=1912;
		public static final int mtrl_card_view_foreground=1913;
		public static final int mtrl_card_view_ripple=1914;
		public static final int mtrl_chip_background_color=1915;
		public static final int mtrl_chip_close_icon_tint=1916;
		public static final int mtrl_chip_ripple_color=1917;
		public static final int mtrl_chip_surface_color=1918;
		public static final int mtrl_chip_text_color=1919;
		public static final int mtrl_choice_chip_background_color=1920;
		public static final int mtrl_choice_chip_ripple_color=1921;
		public static final int mtrl_choice_chip_text_color=1922;
		public static final int mtrl_error=1923;
		public static final int mtrl_fab_bg_color_selector=1924;
		public static final int mtrl_fab_icon_text_color_selector=1925;
		public static final int mtrl_fab_ripple_color=1926;
		public static final int mtrl_filled_background_color=1927;
		public static final int mtrl_filled_icon_tint=1928;
		public static final int mtrl_filled_stroke_color=1929;
		public static final int mtrl_indicator_text_color=1930;
		public static final int mtrl_navigation_item_background_color=1931;
		public static final int mtrl_navigation_item_icon_tint=1932;
		public static final int mtrl_navigation_item_text_color=1933;
		public static final int mtrl_on_primary_text_btn_text_color_selector=1934;
		public static final int mtrl_on_surface_ripple_color=1935;
		public static final int mtrl_outlined_icon_tint=1936;
		public static final int mtrl_outlined_stroke_color=1937;
		public static final int mtrl_popupmenu_overlay_color=1938;
		public static final int mtrl_scrim_color=1939;
		public static final int mtrl_tabs_colored_ripple_color=1940;
		public static final int mtrl_tabs_icon_color_selector=1941;
		public static final int mtrl_tabs_icon_color_selector_colored=1942;
		public static final int mtrl_tabs_legacy_text_color_selector=1943;
		public static final int mtrl_tabs_ripple_color=1944;
		public static final int mtrl_text_btn_text_color_selector=1945;
		public static final int mtrl_textinput_default_box_stroke_color=1946;
		public static final int mtrl_textinput_disabled_color=1947;
		public static final int mtrl_textinput_filled_box_default_background_color=1948;
		public static final int mtrl_textinput_focused_box_stroke_color=1949;
		public static final int mtrl_textinput_hovered_box_stroke_color=1950;
		/**
		 * The three notification colour fields (1951 to 1953) belong only to this class.
		 * notification_action_icon_size and its kin live in dimen, with values of 2516 and up, so
		 * the two never share a number.
		 */
		public static final int notification_action_color_filter=1951;
		public static final int notification_icon_bg_color=1952;
		public static final int notification_material_background_media_default_color=1953;
		/**
		 * pickerview_bgColor_default (1954) and pickerview_bgColor_overlay (1955) come before
		 * pickerview_bg_topbar (1956) because 'C' is 67 and '_' is 95 in ASCII.
		 */
		public static final int pickerview_bgColor_default=1954;
		public static final int pickerview_bgColor_overlay=1955;
		public static final int pickerview_bg_topbar=1956;
		public static final int pickerview_timebtn_nor=1957;
		public static final int pickerview_timebtn_pre=1958;
		public static final int pickerview_topbar_title=1959;
		public static final int pickerview_wheelview_textcolor_center=1960;
		public static final int pickerview_wheelview_textcolor_divider=1961;
		public static final int pickerview_wheelview_textcolor_out=1962;
		public static final int possible_result_points=1963;
		public static final int preview_bottom_size=1964;
		public static final int preview_bottom_toolbar_bg=1965;
		public static final int primary_dark_material_dark=1966;
		public static final int primary_dark_material_light=1967;
		public static final int primary_material_dark=1968;
		public static final int primary_material_light=1969;
		public static final int primary_text_default_material_dark=1970;
		public static final int primary_text_default_material_light=1971;
		public static final int primary_text_disabled_material_dark=1972;
		public static final int primary_text_disabled_material_light=1973;
		/**
		 * The qmui colour fields start at 1974. In the config_color set the two-digit percentages
		 * sort as text, and at an equal number the _blue name comes before _pure_black, which
		 * comes before _white. For example, 50_blue is 1983, 50_pure_black is 1984 and 50_white is
		 * 1985.
		 */
		public static final int qmui_btn_blue_bg=1974;
		public static final int qmui_btn_blue_border=1975;
		public static final int qmui_btn_blue_text=1976;
		public static final int qmui_config_color_10_pure_black=1977;
		public static final int qmui_config_color_10_white=1978;
		public static final int qmui_config_color_15_pure_black=1979;
		public static final int qmui_config_color_15_white=1980;
		public static final int qmui_config_color_25_pure_black=1981;
		public static final int qmui_config_color_25_white=1982;
		public static final int qmui_config_color_50_blue=1983;
		public static final int qmui_config_color_50_pure_black=1984;
		public static final int qmui_config_color_50_white=1985;
		public static final int qmui_config_color_60_pure_black=1986;
		public static final int qmui_config_color_75_pure_black=1987;
		public static final int qmui_config_color_75_white=1988;
		public static final int qmui_config_color_background=1989;
		public static final int qmui_config_color_background_pressed=1990;
		public static final int qmui_config_color_black=1991;
		public static final int qmui_config_color_blue=1992;
		public static final int qmui_config_color_gray_1=1993;
		public static final int qmui_config_color_gray_2=1994;
		/**
		 * qmui_config_color_gray_3 holds the top colour ID, 1995. Any new name that sorts after it
		 * would get 1996.
		 */
		public static final int qmui_config_color_gray_3=1995;
	}

	/**
	 * Dimension IDs run unbroken from 2491 to 2575, which is 2575 - 2491 + 1 = 85 fields. Across
	 * both classes, 1674 to 1995 and 2491 to 2575 do not overlap. So one switch may use colour and
	 * dimension constants as case labels together without a duplicate-label error.
	 */
	public static final class dimen {
		/**
		 * mtrl_slider_track_top is the first dimen field and takes the class base, 2491. The same
		 * count-from-base rule applies here, so mtrl_snackbar_margin is 2491 + 5 = 2496.
		 */
		public static final int mtrl_slider_track_top=2491;
		public static final int mtrl_slider_widget_height=2492;
		public static final int mtrl_snackbar_action_text_color_alpha=2493;
		public static final int mtrl_snackbar_background_corner_radius=2494;
		public static final int mtrl_snackbar_background_overlay_color_alpha=2495;
		public static final int mtrl_snackbar_margin=2496;
		public static final int mtrl_snackbar_message_margin_horizontal=2497;
		public static final int mtrl_snackbar_padding_horizontal=2498;
		public static final int mtrl_switch_thumb_elevation=2499;
		/**
		 * The field holds an ID, not a measurement. Adding or comparing these ints tells nothing
		 * about the sizes they name, so medium (2500) is not related in size to small (2501).
		 */
		public static final int mtrl_textinput_box_corner_radius_medium=2500;
		public static final int mtrl_textinput_box_corner_radius_small=2501;
		public static final int mtrl_textinput_box_label_cutout_padding=2502;
		public static final int mtrl_textinput_box_stroke_width_default=2503;
		public static final int mtrl_textinput_box_stroke_width_focused=2504;
		public static final int mtrl_textinput_counter_margin_start=2505;
		public static final int mtrl_textinput_end_icon_margin_start=2506;
		public static final int mtrl_textinput_outline_box_expanded_padding=2507;
		public static final int mtrl_textinput_start_icon_margin_end=2508;
		public static final int mtrl_toolbar_default_height=2509;
		/**
		 * The tooltip names mix camelCase and underscores. Their order follows ASCII codes, which
		 * is why mtrl_tooltip_arrowSize (2510) comes before cornerSize, minHeight, minWidth and
		 * padding (2514).
		 */
		public static final int mtrl_tooltip_arrowSize=2510;
		public static final int mtrl_tooltip_cornerSize=2511;
		public static final int mtrl_tooltip_minHeight=2512;
		public static final int mtrl_tooltip_minWidth=2513;
		public static final int mtrl_tooltip_padding=2514;
		public static final int mtrl_transition_shared_axis_slide_distance=2515;
		/**
		 * The notification dimension fields take the 15 IDs from 2516 to 2530.
		 * notification_top_pad (2529) comes before notification_top_pad_large_text (2530) because
		 * it is a prefix of that name.
		 */
		public static final int notification_action_icon_size=2516;
		public static final int notification_action_text_size=2517;
		public static final int notification_big_circle_margin=2518;
		public static final int notification_content_margin_start=2519;
		public static final int notification_large_icon_height=2520;
		public static final int notification_large_icon_width=2521;
		public static final int notification_main_column_padding_top=2522;
		public static final int notification_media_narrow_margin=2523;
		public static final int notification_right_icon_size=2524;
		public static final int notification_right_side_padding_top=2525;
		public static final int notification_small_icon_background_padding=2526;
		public static final int notification_small_icon_size_as_large=2527;
		public static final int notification_subtext_size=2528;
		public static final int notification_top_pad=2529;
		public static final int notification_top_pad_large_text=2530;
		public static final int pickerview_textsize=2531;
		public static final int pickerview_topbar_btn_textsize=2532;
		public static final int pickerview_topbar_height=2533;
		public static final int pickerview_topbar_padding=2534;
		public static final int pickerview_topbar_title_textsize=2535;
		/**
		 * The qmui dimension fields start at 2536, right after the five pickerview fields (2531 to
		 * 2535). They end at qmui_tips_point_size, 2556.
		 */
		public static final int qmui_btn_border_width=2536;
		public static final int qmui_btn_text_size=2537;
		public static final int qmui_content_padding_horizontal=2538;
		public static final int qmui_content_spacing_horizontal=2539;
		public static final int qmui_dialog_radius=2540;
		public static final int qmui_group_list_section_header_footer_padding_vertical=2541;
		/**
		 * textSize (2542) and text_size (2543) are two separate constants despite the
		 * near-identical names. Their order comes from 'S' being 83 and '_' being 95. Code that
		 * uses one cannot swap in the other without changing which resource ID it passes.
		 */
		public static final int qmui_group_list_section_header_footer_textSize=2542;
		public static final int qmui_group_list_section_header_footer_text_size=2543;
		public static final int qmui_list_divider_height=2544;
		/**
		 * The _negative suffix is part of the name only. The stored value is the positive ID 2545,
		 * one above qmui_list_divider_height, and the sign in the name has no effect on it.
		 */
		public static final int qmui_list_divider_height_negative=2545;
		public static final int qmui_list_item_height=2546;
		public static final int qmui_list_item_height_higher=2547;
		public static final int qmui_list_item_inset_left=2548;
		/**
		 * escape_max_velocity (2549) comes before escape_velocity (2550) because 'm' is less than
		 * 'v'. The two IDs are unrelated apart from being adjacent.
		 */
		public static final int qmui_rv_swipe_action_escape_max_velocity=2549;
		public static final int qmui_rv_swipe_action_escape_velocity=2550;
		public static final int qmui_switch_size=2551;
		public static final int qmui_tab_segment_indicator_height=2552;
		public static final int qmui_tab_segment_text_size=2553;
		public static final int qmui_tab_sign_count_view_min_size=2554;
		public static final int qmui_tab_sign_count_view_min_size_with_text=2555;
		public static final int qmui_tips_point_size=2556;
		public static final int shadow_width=2557;
		public static final int slidingmenu_offset=2558;
		/**
		 * spanUtils_column_marginBottom (2559) follows slidingmenu_offset (2558) because 'p' is
		 * greater than 'l'. The capital 'U' inside the name only matters when it is compared
		 * against another spanUtils name.
		 */
		public static final int spanUtils_column_marginBottom=2559;
		public static final int spanUtils_common_textSize=2560;
		public static final int subtitle_corner_radius=2561;
		public static final int subtitle_outline_width=2562;
		public static final int subtitle_shadow_offset=2563;
		public static final int subtitle_shadow_radius=2564;
		public static final int test_mtrl_calendar_day_cornerSize=2565;
		/**
		 * toolBarHeight (2566) comes before the tooltip_ group, which starts at 2567, because 'B'
		 * is 66 and 't' is 116 in ASCII. Case, not meaning, decides where camelCase names land.
		 */
		public static final int toolBarHeight=2566;
		public static final int tooltip_corner_radius=2567;
		public static final int tooltip_horizontal_padding=2568;
		public static final int tooltip_margin=2569;
		public static final int tooltip_precise_anchor_extra_offset=2570;
		public static final int tooltip_precise_anchor_threshold=2571;
		public static final int tooltip_vertical_padding=2572;
		public static final int tooltip_y_offset_non_touch=2573;
		public static final int tooltip_y_offset_touch=2574;
		/**
		 * zxl_flashlight_margin_top holds the top dimension ID, 2575. Inserting any name earlier
		 * in this class would raise it, and every caller that copied 2575 would have to be
		 * rebuilt.
		 */
		public static final int zxl_flashlight_margin_top=2575;
	}
}
