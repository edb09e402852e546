package com.ixvenex.workbench.common;

/**
 * Holds only nested classes of int constants and has no instance state, so nothing here needs to
 * be constructed. Every field is a static final int initialised with a literal, which makes it a
 * compile-time constant. Java copies such values into every class that reads them when that class
 * is compiled. Changing a number here therefore has no effect on already-compiled callers until
 * they are rebuilt too. Because they are constants, the fields may also appear in switch case
 * labels and annotation arguments.
 */
public final class R2 {

    /**
     * The nested class name is lowercase on purpose, so a reference reads R2.color.name. Renaming
     * the class, or any field in it, breaks every caller that spells that path. Values here run
     * from 1711 to 1875 and rise by exactly one per field, 165 fields in all. The fields are
     * ordered by the plain character codes of their names.
     */
    public static final class color {
        /**
         * Names that start with an underscore come before the abc_ names because '_' (95) sorts
         * below 'a' (97) by character code. That is why _xpopup_white_color is 1717 and
         * abc_background_cache_hint_selector_material_dark is 1718. Keep the leading underscore
         * when referring to these names.
         */
        public static final int _xpopup_content_color = 1711;
        public static final int _xpopup_dark_color = 1712;
        public static final int _xpopup_light_color = 1713;
        public static final int _xpopup_list_dark_divider = 1714;
        public static final int _xpopup_list_divider = 1715;
        public static final int _xpopup_title_color = 1716;
        public static final int _xpopup_white_color = 1717;
        public static final int abc_background_cache_hint_selector_material_dark = 1718;
        public static final int abc_background_cache_hint_selector_material_light = 1719;
        public static final int abc_btn_colored_borderless_text_material = 1720;
        public static final int abc_btn_colored_text_material = 1721;
        public static final int abc_color_highlight_material = 1722;
        public static final int abc_decor_view_status_guard = 1723;
        public static final int abc_decor_view_status_guard_light = 1724;
        public static final int abc_hint_foreground_material_dark = 1725;
        public static final int abc_hint_foreground_material_light = 1726;
        public static final int abc_input_method_navigation_guard = 1727;
        public static final int abc_primary_text_disable_only_material_dark = 1728;
        public static final int abc_primary_text_disable_only_material_light = 1729;
        public static final int abc_primary_text_material_dark = 1730;
        public static final int abc_primary_text_material_light = 1731;
        public static final int abc_search_url_text = 1732;
        public static final int abc_search_url_text_normal = 1733;
        public static final int abc_search_url_text_pressed = 1734;
        public static final int abc_search_url_text_selected = 1735;
        public static final int abc_secondary_text_material_dark = 1736;
        public static final int abc_secondary_text_material_light = 1737;
        public static final int abc_tint_btn_checkable = 1738;
        public static final int abc_tint_default = 1739;
        public static final int abc_tint_edittext = 1740;
        public static final int abc_tint_seek_thumb = 1741;
        public static final int abc_tint_spinner = 1742;
        public static final int abc_tint_switch_thumb = 1743;
        public static final int abc_tint_switch_track = 1744;
        public static final int accent_material_dark = 1745;
        public static final int accent_material_light = 1746;
        public static final int androidx_core_ripple_material_light = 1747;
        public static final int androidx_core_secondary_text_default_material_light = 1748;
        /**
         * The plain, _disabled and _pressed names of one colour family each have their own value.
         * For example, app_color_blue_2 is 1749, app_color_blue_2_disabled is 1750 and
         * app_color_blue_2_pressed is 1751. Code that picks a state must name the exact field,
         * since no offset rule between them is guaranteed beyond this listing.
         */
        public static final int app_color_blue_2 = 1749;
        public static final int app_color_blue_2_disabled = 1750;
        public static final int app_color_blue_2_pressed = 1751;
        public static final int app_color_blue_3 = 1752;
        public static final int app_color_blue_3_disabled = 1753;
        public static final int app_color_blue_3_pressed = 1754;
        public static final int app_color_description = 1755;
        public static final int app_color_purple = 1756;
        public static final int app_color_purple_disabled = 1757;
        public static final int app_color_purple_pressed = 1758;
        public static final int app_color_theme_1 = 1759;
        public static final int app_color_theme_2 = 1760;
        public static final int app_color_theme_3 = 1761;
        public static final int app_color_theme_4 = 1762;
        public static final int app_color_theme_5 = 1763;
        public static final int app_color_theme_6 = 1764;
        public static final int app_color_theme_7 = 1765;
        public static final int app_color_theme_8 = 1766;
        public static final int app_color_theme_9 = 1767;
        public static final int background_floating_material_dark = 1768;
        public static final int background_floating_material_light = 1769;
        public static final int background_material_dark = 1770;
        public static final int background_material_light = 1771;
        public static final int bar_divider = 1772;
        public static final int bga_pp_colorPrimaryDark = 1773;
        public static final int bga_pp_navigationBarColor = 1774;
        public static final int bluetheme_color = 1775;
        public static final int border = 1776;
        public static final int bright_foreground_disabled_material_dark = 1777;
        public static final int bright_foreground_disabled_material_light = 1778;
        public static final int bright_foreground_inverse_material_dark = 1779;
        public static final int bright_foreground_inverse_material_light = 1780;
        public static final int bright_foreground_material_dark = 1781;
        public static final int bright_foreground_material_light = 1782;
        public static final int btn_filled_blue_bg_disabled = 1783;
        public static final int btn_filled_blue_bg_normal = 1784;
        public static final int btn_filled_blue_bg_pressed = 1785;
        public static final int btn_ghost_blue_border_disabled = 1786;
        public static final int btn_ghost_blue_border_normal = 1787;
        public static final int btn_ghost_blue_border_pressed = 1788;
        public static final int btn_ghost_blue_text_disabled = 1789;
        public static final int btn_ghost_blue_text_normal = 1790;
        public static final int btn_ghost_blue_text_pressed = 1791;
        public static final int button_material_dark = 1792;
        public static final int button_material_light = 1793;
        public static final int cardview_dark_background = 1794;
        public static final int cardview_light_background = 1795;
        public static final int cardview_shadow_end_color = 1796;
        public static final int cardview_shadow_start_color = 1797;
        public static final int checkbox_themeable_attribute_color = 1798;
        /**
         * Mixed-case names such as colorAccent and colorPrimary are kept exactly as written, and
         * Java names are case-sensitive. They still follow the character-code order: colorAccent
         * (1799) comes before colorHelper_... (1800), which comes before colorPrimary (1803),
         * because 'A' < 'H' < 'P'.
         */
        public static final int colorAccent = 1799;
        public static final int colorHelper_square_alpha_background = 1800;
        public static final int colorHelper_square_from_ratio_background = 1801;
        public static final int colorHelper_square_to_ratio_background = 1802;
        public static final int colorPrimary = 1803;
        public static final int colorPrimaryDark = 1804;
        public static final int common_transparency = 1805;
        public static final int common_white = 1806;
        public static final int contents_text = 1807;
        public static final int crane_button_focus = 1808;
        public static final int crane_color_accent = 1809;
        public static final int crane_color_primary = 1810;
        public static final int crane_color_primary_dark = 1811;
        public static final int crane_swl_color_1 = 1812;
        public static final int crane_swl_color_2 = 1813;
        public static final int crane_swl_color_3 = 1814;
        public static final int crane_swl_color_4 = 1815;
        public static final int crane_swl_color_5 = 1816;
        /**
         * crane_textColor_Primary (1817) comes before crane_text_color (1818) because uppercase
         * 'C' (67) sorts below '_' (95). The two names differ only in case and separators, yet
         * they are separate constants with separate values.
         */
        public static final int crane_textColor_Primary = 1817;
        public static final int crane_text_color = 1818;
        public static final int defaultColor = 1819;
        public static final int default_font_color = 1820;
        public static final int design_bottom_navigation_shadow_color = 1821;
        public static final int design_box_stroke_color = 1822;
        /**
         * The design_dark_default_color_* fields (1823 to 1835) and the design_default_color_*
         * fields (1836 to 1848) are two distinct sets of thirteen. Swapping one name for its
         * counterpart compiles without error but refers to a different value.
         */
        public static final int design_dark_default_color_background = 1823;
        public static final int design_dark_default_color_error = 1824;
        public static final int design_dark_default_color_on_background = 1825;
        public static final int design_dark_default_color_on_error = 1826;
        public static final int design_dark_default_color_on_primary = 1827;
        public static final int design_dark_default_color_on_secondary = 1828;
        public static final int design_dark_default_color_on_surface = 1829;
        public static final int design_dark_default_color_primary = 1830;
        public static final int design_dark_default_color_primary_dark = 1831;
        public static final int design_dark_default_color_primary_variant = 1832;
        public static final int design_dark_default_color_secondary = 1833;
        public static final int design_dark_default_color_secondary_variant = 1834;
        public static final int design_dark_default_color_surface = 1835;
        public static final int design_default_color_background = 1836;
        public static final int design_default_color_error = 1837;
        public static final int design_default_color_on_background = 1838;
        public static final int design_default_color_on_error = 1839;
        public static final int design_default_color_on_primary = 1840;
        public static final int design_default_color_on_secondary = 1841;
        public static final int design_default_color_on_surface = 1842;
        public static final int design_default_color_primary = 1843;
        public static final int design_default_color_primary_dark = 1844;
        public static final int design_default_color_primary_variant = 1845;
        public static final int design_default_color_secondary = 1846;
        public static final int design_default_color_secondary_variant = 1847;
        public static final int design_default_color_surface = 1848;
        public static final int design_error = 1849;
        public static final int design_fab_shadow_end_color = 1850;
        public static final int design_fab_shadow_mid_color = 1851;
        public static final int design_fab_shadow_start_color = 1852;
        public static final int design_fab_stroke_end_inner_color = 1853;
        public static final int design_fab_stroke_end_outer_color = 1854;
        public static final int design_fab_stroke_top_inner_color = 1855;
        public static final int design_fab_stroke_top_outer_color = 1856;
        public static final int design_icon_tint = 1857;
        public static final int design_snackbar_background_color = 1858;
        public static final int dim_foreground_disabled_material_dark = 1859;
        public static final int dim_foreground_disabled_material_light = 1860;
        public static final int dim_foreground_material_dark = 1861;
        public static final int dim_foreground_material_light = 1862;
        public static final int dracula_album_dropdown_count_text = 1863;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 1864;
        public static final int dracula_album_dropdown_title_text = 1865;
        public static final int dracula_album_empty_view = 1866;
        public static final int dracula_album_popup_bg = 1867;
        public static final int dracula_bottom_toolbar_apply = 1868;
        public static final int dracula_bottom_toolbar_apply_text = 1869;
        public static final int dracula_bottom_toolbar_apply_text_disable = 1870;
        public static final int dracula_bottom_toolbar_bg = 1871;
        public static final int dracula_bottom_toolbar_preview = 1872;
        public static final int dracula_bottom_toolbar_preview_text = 1873;
        public static final int dracula_bottom_toolbar_preview_text_disable = 1874;
        /**
         * This is the last color value, 1875. The dimen values start at 2405, so the two classes
         * do not share any number. A switch that mixes constants from both classes relies on this,
         * because Java rejects duplicate case labels at compile time. Adding fields without
         * keeping the ranges apart can turn such a switch into a build error.
         */
        public static final int dracula_capture = 1875;
    }

    /**
     * Same layout as color: lowercase class name, one int constant per name, and values rising by
     * one in character-code order. The range is 2405 to 2622, which is 218 fields.
     */
    public static final class dimen {
        /**
         * The number steps by one per field whatever the name describes. For example,
         * mtrl_btn_inset is 2405 and mtrl_btn_letter_spacing is 2406. The value only tells the
         * names apart; nothing in this class shows it to be a size in any unit.
         */
        public static final int mtrl_btn_inset = 2405;
        public static final int mtrl_btn_letter_spacing = 2406;
        public static final int mtrl_btn_padding_bottom = 2407;
        public static final int mtrl_btn_padding_left = 2408;
        public static final int mtrl_btn_padding_right = 2409;
        public static final int mtrl_btn_padding_top = 2410;
        public static final int mtrl_btn_pressed_z = 2411;
        public static final int mtrl_btn_snackbar_margin_horizontal = 2412;
        public static final int mtrl_btn_stroke_size = 2413;
        public static final int mtrl_btn_text_btn_icon_padding = 2414;
        public static final int mtrl_btn_text_btn_padding_left = 2415;
        public static final int mtrl_btn_text_btn_padding_right = 2416;
        /**
         * mtrl_btn_text_size (2417) comes before mtrl_btn_z (2418) because 't' sorts below 'z'.
         * Inserting a new name between them, while keeping the order and the step of one, means
         * renumbering every later field up to 2622. The constants are inlined, so every caller
         * must then be recompiled as well.
         */
        public static final int mtrl_btn_text_size = 2417;
        public static final int mtrl_btn_z = 2418;
        public static final int mtrl_calendar_action_confirm_button_min_width = 2419;
        public static final int mtrl_calendar_action_height = 2420;
        public static final int mtrl_calendar_action_padding = 2421;
        public static final int mtrl_calendar_bottom_padding = 2422;
        public static final int mtrl_calendar_content_padding = 2423;
        public static final int mtrl_calendar_day_corner = 2424;
        public static final int mtrl_calendar_day_height = 2425;
        public static final int mtrl_calendar_day_horizontal_padding = 2426;
        public static final int mtrl_calendar_day_today_stroke = 2427;
        public static final int mtrl_calendar_day_vertical_padding = 2428;
        public static final int mtrl_calendar_day_width = 2429;
        public static final int mtrl_calendar_days_of_week_height = 2430;
        public static final int mtrl_calendar_dialog_background_inset = 2431;
        public static final int mtrl_calendar_header_content_padding = 2432;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 2433;
        public static final int mtrl_calendar_header_divider_thickness = 2434;
        public static final int mtrl_calendar_header_height = 2435;
        public static final int mtrl_calendar_header_height_fullscreen = 2436;
        public static final int mtrl_calendar_header_selection_line_height = 2437;
        public static final int mtrl_calendar_header_text_padding = 2438;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 2439;
        public static final int mtrl_calendar_header_toggle_margin_top = 2440;
        public static final int mtrl_calendar_landscape_header_width = 2441;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2442;
        public static final int mtrl_calendar_month_horizontal_padding = 2443;
        public static final int mtrl_calendar_month_vertical_padding = 2444;
        public static final int mtrl_calendar_navigation_bottom_padding = 2445;
        public static final int mtrl_calendar_navigation_height = 2446;
        public static final int mtrl_calendar_navigation_top_padding = 2447;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 2448;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2449;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2450;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2451;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 2452;
        public static final int mtrl_calendar_text_input_padding_top = 2453;
        public static final int mtrl_calendar_title_baseline_to_top = 2454;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2455;
        public static final int mtrl_calendar_year_corner = 2456;
        public static final int mtrl_calendar_year_height = 2457;
        public static final int mtrl_calendar_year_horizontal_padding = 2458;
        public static final int mtrl_calendar_year_vertical_padding = 2459;
        public static final int mtrl_calendar_year_width = 2460;
        public static final int mtrl_card_checked_icon_margin = 2461;
        public static final int mtrl_card_checked_icon_size = 2462;
        public static final int mtrl_card_corner_radius = 2463;
        public static final int mtrl_card_dragged_z = 2464;
        public static final int mtrl_card_elevation = 2465;
        public static final int mtrl_card_spacing = 2466;
        public static final int mtrl_chip_pressed_translation_z = 2467;
        public static final int mtrl_chip_text_size = 2468;
        public static final int mtrl_edittext_rectangle_top_offset = 2469;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2470;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2471;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2472;
        public static final int mtrl_extended_fab_bottom_padding = 2473;
        public static final int mtrl_extended_fab_corner_radius = 2474;
        public static final int mtrl_extended_fab_disabled_elevation = 2475;
        public static final int mtrl_extended_fab_disabled_translation_z = 2476;
        public static final int mtrl_extended_fab_elevation = 2477;
        public static final int mtrl_extended_fab_end_padding = 2478;
        public static final int mtrl_extended_fab_end_padding_icon = 2479;
        public static final int mtrl_extended_fab_icon_size = 2480;
        public static final int mtrl_extended_fab_icon_text_spacing = 2481;
        public static final int mtrl_extended_fab_min_height = 2482;
        public static final int mtrl_extended_fab_min_width = 2483;
        public static final int mtrl_extended_fab_start_padding = 2484;
        public static final int mtrl_extended_fab_start_padding_icon = 2485;
        public static final int mtrl_extended_fab_top_padding = 2486;
        public static final int mtrl_extended_fab_translation_z_base = 2487;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2488;
        public static final int mtrl_extended_fab_translation_z_pressed = 2489;
        public static final int mtrl_fab_elevation = 2490;
        public static final int mtrl_fab_min_touch_target = 2491;
        public static final int mtrl_fab_translation_z_hovered_focused = 2492;
        public static final int mtrl_fab_translation_z_pressed = 2493;
        public static final int mtrl_high_ripple_default_alpha = 2494;
        public static final int mtrl_high_ripple_focused_alpha = 2495;
        public static final int mtrl_high_ripple_hovered_alpha = 2496;
        public static final int mtrl_high_ripple_pressed_alpha = 2497;
        public static final int mtrl_large_touch_target = 2498;
        public static final int mtrl_low_ripple_default_alpha = 2499;
        public static final int mtrl_low_ripple_focused_alpha = 2500;
        public static final int mtrl_low_ripple_hovered_alpha = 2501;
        public static final int mtrl_low_ripple_pressed_alpha = 2502;
        public static final int mtrl_min_touch_target_size = 2503;
        public static final int mtrl_navigation_elevation = 2504;
        public static final int mtrl_navigation_item_horizontal_padding = 2505;
        public static final int mtrl_navigation_item_icon_padding = 2506;
        public static final int mtrl_navigation_item_icon_size = 2507;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2508;
        public static final int mtrl_navigation_item_shape_vertical_margin = 2509;
        public static final int mtrl_progress_circular_inset = 2510;
        public static final int mtrl_progress_circular_inset_extra_small = 2511;
        public static final int mtrl_progress_circular_inset_medium = 2512;
        public static final int mtrl_progress_circular_inset_small = 2513;
        public static final int mtrl_progress_circular_radius = 2514;
        public static final int mtrl_progress_circular_size = 2515;
        public static final int mtrl_progress_circular_size_extra_small = 2516;
        public static final int mtrl_progress_circular_size_medium = 2517;
        public static final int mtrl_progress_circular_size_small = 2518;
        public static final int mtrl_progress_circular_track_thickness_extra_small = 2519;
        public static final int mtrl_progress_circular_track_thickness_medium = 2520;
        public static final int mtrl_progress_circular_track_thickness_small = 2521;
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2522;
        public static final int mtrl_progress_track_thickness = 2523;
        public static final int mtrl_shape_corner_size_large_component = 2524;
        public static final int mtrl_shape_corner_size_medium_component = 2525;
        public static final int mtrl_shape_corner_size_small_component = 2526;
        public static final int mtrl_slider_halo_radius = 2527;
        public static final int mtrl_slider_label_padding = 2528;
        public static final int mtrl_slider_label_radius = 2529;
        public static final int mtrl_slider_label_square_side = 2530;
        public static final int mtrl_slider_thumb_elevation = 2531;
        public static final int mtrl_slider_thumb_radius = 2532;
        public static final int mtrl_slider_track_height = 2533;
        public static final int mtrl_slider_track_side_padding = 2534;
        public static final int mtrl_slider_track_top = 2535;
        public static final int mtrl_slider_widget_height = 2536;
        public static final int mtrl_snackbar_action_text_color_alpha = 2537;
        public static final int mtrl_snackbar_background_corner_radius = 2538;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2539;
        public static final int mtrl_snackbar_margin = 2540;
        public static final int mtrl_snackbar_message_margin_horizontal = 2541;
        public static final int mtrl_snackbar_padding_horizontal = 2542;
        public static final int mtrl_switch_thumb_elevation = 2543;
        public static final int mtrl_textinput_box_corner_radius_medium = 2544;
        public static final int mtrl_textinput_box_corner_radius_small = 2545;
        public static final int mtrl_textinput_box_label_cutout_padding = 2546;
        public static final int mtrl_textinput_box_stroke_width_default = 2547;
        public static final int mtrl_textinput_box_stroke_width_focused = 2548;
        public static final int mtrl_textinput_counter_margin_start = 2549;
        public static final int mtrl_textinput_end_icon_margin_start = 2550;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2551;
        public static final int mtrl_textinput_start_icon_margin_end = 2552;
        public static final int mtrl_toolbar_default_height = 2553;
        /**
         * The camel-case mtrl_tooltip_* names are ordered by their first differing character.
         * arrowSize (2554), cornerSize (2555), minHeight (2556) and minWidth (2557) follow 'a' <
         * 'c' < 'm', and within minHeight and minWidth, 'H' < 'W'.
         */
        public static final int mtrl_tooltip_arrowSize = 2554;
        public static final int mtrl_tooltip_cornerSize = 2555;
        public static final int mtrl_tooltip_minHeight = 2556;
        public static final int mtrl_tooltip_minWidth = 2557;
        public static final int mtrl_tooltip_padding = 2558;
        public static final int mtrl_transition_shared_axis_slide_distance = 2559;
        public static final int notification_action_icon_size = 2560;
        public static final int notification_action_text_size = 2561;
        public static final int notification_big_circle_margin = 2562;
        public static final int notification_content_margin_start = 2563;
        public static final int notification_large_icon_height = 2564;
        public static final int notification_large_icon_width = 2565;
        public static final int notification_main_column_padding_top = 2566;
        public static final int notification_media_narrow_margin = 2567;
        public static final int notification_right_icon_size = 2568;
        public static final int notification_right_side_padding_top = 2569;
        public static final int notification_small_icon_background_padding = 2570;
        public static final int notification_small_icon_size_as_large = 2571;
        public static final int notification_subtext_size = 2572;
        public static final int notification_top_pad = 2573;
        public static final int notification_top_pad_large_text = 2574;
        public static final int pickerview_textsize = 2575;
        public static final int pickerview_topbar_btn_textsize = 2576;
        public static final int pickerview_topbar_height = 2577;
        public static final int pickerview_topbar_padding = 2578;
        public static final int pickerview_topbar_title_textsize = 2579;
        public static final int qmui_btn_border_width = 2580;
        public static final int qmui_btn_text_size = 2581;
        public static final int qmui_content_padding_horizontal = 2582;
        public static final int qmui_content_spacing_horizontal = 2583;
        public static final int qmui_dialog_radius = 2584;
        public static final int qmui_group_list_section_header_footer_padding_vertical = 2585;
        /**
         * Two near-identical names sit side by side: ..._header_footer_textSize (2586) and
         * ..._header_footer_text_size (2587). They are separate constants with different values.
         * Merging or renaming one silently changes what callers of that spelling receive.
         */
        public static final int qmui_group_list_section_header_footer_textSize = 2586;
        public static final int qmui_group_list_section_header_footer_text_size = 2587;
        /**
         * qmui_list_divider_height (2588) and qmui_list_divider_height_negative (2589) are
         * separate keys. The _negative suffix is part of the name only, and the values are not
         * negatives of each other.
         */
        public static final int qmui_list_divider_height = 2588;
        public static final int qmui_list_divider_height_negative = 2589;
        public static final int qmui_list_item_height = 2590;
        public static final int qmui_list_item_height_higher = 2591;
        public static final int qmui_list_item_inset_left = 2592;
        public static final int qmui_rv_swipe_action_escape_max_velocity = 2593;
        public static final int qmui_rv_swipe_action_escape_velocity = 2594;
        public static final int qmui_switch_size = 2595;
        public static final int qmui_tab_segment_indicator_height = 2596;
        public static final int qmui_tab_segment_text_size = 2597;
        public static final int qmui_tab_sign_count_view_min_size = 2598;
        public static final int qmui_tab_sign_count_view_min_size_with_text = 2599;
        public static final int qmui_tips_point_size = 2600;
        public static final int radio_button_conner_radius = 2601;
        public static final int radio_button_stroke_border = 2602;
        public static final int shadow_width = 2603;
        public static final int slidingmenu_offset = 2604;
        public static final int spanUtils_column_marginBottom = 2605;
        public static final int spanUtils_common_textSize = 2606;
        public static final int subtitle_corner_radius = 2607;
        public static final int subtitle_outline_width = 2608;
        public static final int subtitle_shadow_offset = 2609;
        public static final int subtitle_shadow_radius = 2610;
        public static final int tab_host_default_height = 2611;
        public static final int test_mtrl_calendar_day_cornerSize = 2612;
        public static final int toolBarHeight = 2613;
        public static final int tooltip_corner_radius = 2614;
        public static final int tooltip_horizontal_padding = 2615;
        public static final int tooltip_margin = 2616;
        public static final int tooltip_precise_anchor_extra_offset = 2617;
        public static final int tooltip_precise_anchor_threshold = 2618;
        public static final int tooltip_vertical_padding = 2619;
        public static final int tooltip_y_offset_non_touch = 2620;
        public static final int tooltip_y_offset_touch = 2621;
        /**
         * This is the last dimen value, 2622. Any new field added after it in order continues the
         * sequence at 2623.
         */
        public static final int zxl_flashlight_margin_top = 2622;
    }

}
