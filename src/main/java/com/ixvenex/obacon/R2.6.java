/*
 * Holds integer constants, grouped by nested class, so other code can name each drawable and view
 * id by a constant instead of a literal number. The class has no methods and no changing state;
 * every member is a public static final int set from a literal. That makes each one a constant
 * expression, which javac copies into the code that reads it and which may appear in switch case
 * labels and annotation arguments. Within each nested class the names run in ascending character
 * order and the values rise by exactly one per entry. The drawable block ends below where the id
 * block starts, so the two ranges never overlap.
 */
package com.ixvenex.obacon;

/**
 * Being final and holding only static nested classes, it cannot be subclassed and needs no
 * instance to be used. It declares no constructor, so the compiler supplies a public no-argument
 * one, but an instance would carry no state.
 */
public final class R2 {
  /**
   * Entries run from _xpopup_shadow at 2576 to zxl_flashlight_selector at 2944, each one above the
   * previous, so the class holds 2944 − 2576 + 1 = 369 constants with no gaps and no repeats. The
   * order follows character codes, with uppercase before underscore before lowercase:
   * _xpopup_shadow sorts ahead of every name starting with a letter, and default_btn_plus (2689)
   * precedes default_btnback_bg (2690) because '_' sorts before 'b'. Callers hold compiled-in
   * copies of these values, so a changed number here reaches them only after they are recompiled.
   * Two constants sharing a value would make a switch over both fail with a duplicate case label.
   */
  public static final class drawable {
    /** @drawable/_xpopup_shadow */
    public static final int _xpopup_shadow = 2576;

    /** @drawable/abc_ab_share_pack_mtrl_alpha */
    public static final int abc_ab_share_pack_mtrl_alpha = 2577;

    /** @drawable/abc_action_bar_item_background_material */
    public static final int abc_action_bar_item_background_material = 2578;

    /** @drawable/abc_btn_borderless_material */
    public static final int abc_btn_borderless_material = 2579;

    /** @drawable/abc_btn_check_material */
    public static final int abc_btn_check_material = 2580;

    /** @drawable/abc_btn_check_material_anim */
    public static final int abc_btn_check_material_anim = 2581;

    /** @drawable/abc_btn_check_to_on_mtrl_000 */
    public static final int abc_btn_check_to_on_mtrl_000 = 2582;

    /** @drawable/abc_btn_check_to_on_mtrl_015 */
    public static final int abc_btn_check_to_on_mtrl_015 = 2583;

    /** @drawable/abc_btn_colored_material */
    public static final int abc_btn_colored_material = 2584;

    /** @drawable/abc_btn_default_mtrl_shape */
    public static final int abc_btn_default_mtrl_shape = 2585;

    /** @drawable/abc_btn_radio_material */
    public static final int abc_btn_radio_material = 2586;

    /** @drawable/abc_btn_radio_material_anim */
    public static final int abc_btn_radio_material_anim = 2587;

    /** @drawable/abc_btn_radio_to_on_mtrl_000 */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2588;

    /** @drawable/abc_btn_radio_to_on_mtrl_015 */
    public static final int abc_btn_radio_to_on_mtrl_015 = 2589;

    /** @drawable/abc_btn_switch_to_on_mtrl_00001 */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2590;

    /** @drawable/abc_btn_switch_to_on_mtrl_00012 */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2591;

    /** @drawable/abc_cab_background_internal_bg */
    public static final int abc_cab_background_internal_bg = 2592;

    /** @drawable/abc_cab_background_top_material */
    public static final int abc_cab_background_top_material = 2593;

    /** @drawable/abc_cab_background_top_mtrl_alpha */
    public static final int abc_cab_background_top_mtrl_alpha = 2594;

    /** @drawable/abc_control_background_material */
    public static final int abc_control_background_material = 2595;

    /** @drawable/abc_dialog_material_background */
    public static final int abc_dialog_material_background = 2596;

    /** @drawable/abc_edit_text_material */
    public static final int abc_edit_text_material = 2597;

    /** @drawable/abc_ic_ab_back_material */
    public static final int abc_ic_ab_back_material = 2598;

    /** @drawable/abc_ic_arrow_drop_right_black_24dp */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2599;

    /** @drawable/abc_ic_clear_material */
    public static final int abc_ic_clear_material = 2600;

    /** @drawable/abc_ic_commit_search_api_mtrl_alpha */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2601;

    /** @drawable/abc_ic_go_search_api_material */
    public static final int abc_ic_go_search_api_material = 2602;

    /** @drawable/abc_ic_menu_copy_mtrl_am_alpha */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2603;

    /** @drawable/abc_ic_menu_cut_mtrl_alpha */
    public static final int abc_ic_menu_cut_mtrl_alpha = 2604;

    /** @drawable/abc_ic_menu_overflow_material */
    public static final int abc_ic_menu_overflow_material = 2605;

    /** @drawable/abc_ic_menu_paste_mtrl_am_alpha */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2606;

    /** @drawable/abc_ic_menu_selectall_mtrl_alpha */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2607;

    /** @drawable/abc_ic_menu_share_mtrl_alpha */
    public static final int abc_ic_menu_share_mtrl_alpha = 2608;

    /** @drawable/abc_ic_search_api_material */
    public static final int abc_ic_search_api_material = 2609;

    /** @drawable/abc_ic_star_black_16dp */
    public static final int abc_ic_star_black_16dp = 2610;

    /** @drawable/abc_ic_star_black_36dp */
    public static final int abc_ic_star_black_36dp = 2611;

    /** @drawable/abc_ic_star_black_48dp */
    public static final int abc_ic_star_black_48dp = 2612;

    /** @drawable/abc_ic_star_half_black_16dp */
    public static final int abc_ic_star_half_black_16dp = 2613;

    /** @drawable/abc_ic_star_half_black_36dp */
    public static final int abc_ic_star_half_black_36dp = 2614;

    /** @drawable/abc_ic_star_half_black_48dp */
    public static final int abc_ic_star_half_black_48dp = 2615;

    /** @drawable/abc_ic_voice_search_api_material */
    public static final int abc_ic_voice_search_api_material = 2616;

    /** @drawable/abc_item_background_holo_dark */
    public static final int abc_item_background_holo_dark = 2617;

    /** @drawable/abc_item_background_holo_light */
    public static final int abc_item_background_holo_light = 2618;

    /** @drawable/abc_list_divider_material */
    public static final int abc_list_divider_material = 2619;

    /** @drawable/abc_list_divider_mtrl_alpha */
    public static final int abc_list_divider_mtrl_alpha = 2620;

    /** @drawable/abc_list_focused_holo */
    public static final int abc_list_focused_holo = 2621;

    /** @drawable/abc_list_longpressed_holo */
    public static final int abc_list_longpressed_holo = 2622;

    /** @drawable/abc_list_pressed_holo_dark */
    public static final int abc_list_pressed_holo_dark = 2623;

    /** @drawable/abc_list_pressed_holo_light */
    public static final int abc_list_pressed_holo_light = 2624;

    /** @drawable/abc_list_selector_background_transition_holo_dark */
    public static final int abc_list_selector_background_transition_holo_dark = 2625;

    /** @drawable/abc_list_selector_background_transition_holo_light */
    public static final int abc_list_selector_background_transition_holo_light = 2626;

    /** @drawable/abc_list_selector_disabled_holo_dark */
    public static final int abc_list_selector_disabled_holo_dark = 2627;

    /** @drawable/abc_list_selector_disabled_holo_light */
    public static final int abc_list_selector_disabled_holo_light = 2628;

    /** @drawable/abc_list_selector_holo_dark */
    public static final int abc_list_selector_holo_dark = 2629;

    /** @drawable/abc_list_selector_holo_light */
    public static final int abc_list_selector_holo_light = 2630;

    /** @drawable/abc_menu_hardkey_panel_mtrl_mult */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2631;

    /** @drawable/abc_popup_background_mtrl_mult */
    public static final int abc_popup_background_mtrl_mult = 2632;

    /** @drawable/abc_ratingbar_indicator_material */
    public static final int abc_ratingbar_indicator_material = 2633;

    /** @drawable/abc_ratingbar_material */
    public static final int abc_ratingbar_material = 2634;

    /** @drawable/abc_ratingbar_small_material */
    public static final int abc_ratingbar_small_material = 2635;

    /** @drawable/abc_scrubber_control_off_mtrl_alpha */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2636;

    /** @drawable/abc_scrubber_control_to_pressed_mtrl_000 */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2637;

    /** @drawable/abc_scrubber_control_to_pressed_mtrl_005 */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2638;

    /** @drawable/abc_scrubber_primary_mtrl_alpha */
    public static final int abc_scrubber_primary_mtrl_alpha = 2639;

    /** @drawable/abc_scrubber_track_mtrl_alpha */
    public static final int abc_scrubber_track_mtrl_alpha = 2640;

    /** @drawable/abc_seekbar_thumb_material */
    public static final int abc_seekbar_thumb_material = 2641;

    /** @drawable/abc_seekbar_tick_mark_material */
    public static final int abc_seekbar_tick_mark_material = 2642;

    /** @drawable/abc_seekbar_track_material */
    public static final int abc_seekbar_track_material = 2643;

    /** @drawable/abc_spinner_mtrl_am_alpha */
    public static final int abc_spinner_mtrl_am_alpha = 2644;

    /** @drawable/abc_spinner_textfield_background_material */
    public static final int abc_spinner_textfield_background_material = 2645;

    /** @drawable/abc_switch_thumb_material */
    public static final int abc_switch_thumb_material = 2646;

    /** @drawable/abc_switch_track_mtrl_alpha */
    public static final int abc_switch_track_mtrl_alpha = 2647;

    /** @drawable/abc_tab_indicator_material */
    public static final int abc_tab_indicator_material = 2648;

    /** @drawable/abc_tab_indicator_mtrl_alpha */
    public static final int abc_tab_indicator_mtrl_alpha = 2649;

    /** @drawable/abc_text_cursor_material */
    public static final int abc_text_cursor_material = 2650;

    /** @drawable/abc_text_select_handle_left_mtrl_dark */
    public static final int abc_text_select_handle_left_mtrl_dark = 2651;

    /** @drawable/abc_text_select_handle_left_mtrl_light */
    public static final int abc_text_select_handle_left_mtrl_light = 2652;

    /** @drawable/abc_text_select_handle_middle_mtrl_dark */
    public static final int abc_text_select_handle_middle_mtrl_dark = 2653;

    /** @drawable/abc_text_select_handle_middle_mtrl_light */
    public static final int abc_text_select_handle_middle_mtrl_light = 2654;

    /** @drawable/abc_text_select_handle_right_mtrl_dark */
    public static final int abc_text_select_handle_right_mtrl_dark = 2655;

    /** @drawable/abc_text_select_handle_right_mtrl_light */
    public static final int abc_text_select_handle_right_mtrl_light = 2656;

    /** @drawable/abc_textfield_activated_mtrl_alpha */
    public static final int abc_textfield_activated_mtrl_alpha = 2657;

    /** @drawable/abc_textfield_default_mtrl_alpha */
    public static final int abc_textfield_default_mtrl_alpha = 2658;

    /** @drawable/abc_textfield_search_activated_mtrl_alpha */
    public static final int abc_textfield_search_activated_mtrl_alpha = 2659;

    /** @drawable/abc_textfield_search_default_mtrl_alpha */
    public static final int abc_textfield_search_default_mtrl_alpha = 2660;

    /** @drawable/abc_textfield_search_material */
    public static final int abc_textfield_search_material = 2661;

    /** @drawable/abc_vector_test */
    public static final int abc_vector_test = 2662;

    /** @drawable/applog */
    public static final int applog = 2663;

    /** @drawable/applogo */
    public static final int applogo = 2664;

    /** @drawable/avd_hide_password */
    public static final int avd_hide_password = 2665;

    /** @drawable/avd_show_password */
    public static final int avd_show_password = 2666;

    /** @drawable/bg_btn_focus_file_picker_crane */
    public static final int bg_btn_focus_file_picker_crane = 2667;

    /** @drawable/bg_btn_focus_file_picker_rail */
    public static final int bg_btn_focus_file_picker_rail = 2668;

    /** @drawable/bg_btn_focus_file_picker_reply */
    public static final int bg_btn_focus_file_picker_reply = 2669;

    /** @drawable/bg_btn_focus_file_picker_shrine */
    public static final int bg_btn_focus_file_picker_shrine = 2670;

    /** @drawable/btn_checkbox_checked_mtrl */
    public static final int btn_checkbox_checked_mtrl = 2671;

    /** @drawable/btn_checkbox_checked_to_unchecked_mtrl_animation */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2672;

    /** @drawable/btn_checkbox_unchecked_mtrl */
    public static final int btn_checkbox_unchecked_mtrl = 2673;

    /** @drawable/btn_checkbox_unchecked_to_checked_mtrl_animation */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2674;

    /** @drawable/btn_radio_off_mtrl */
    public static final int btn_radio_off_mtrl = 2675;

    /** @drawable/btn_radio_off_to_on_mtrl_animation */
    public static final int btn_radio_off_to_on_mtrl_animation = 2676;

    /** @drawable/btn_radio_on_mtrl */
    public static final int btn_radio_on_mtrl = 2677;

    /** @drawable/btn_radio_on_to_off_mtrl_animation */
    public static final int btn_radio_on_to_off_mtrl_animation = 2678;

    /** @drawable/btn_selector_file_picker_crane */
    public static final int btn_selector_file_picker_crane = 2679;

    /** @drawable/btn_selector_file_picker_rail */
    public static final int btn_selector_file_picker_rail = 2680;

    /** @drawable/btn_selector_file_picker_reply */
    public static final int btn_selector_file_picker_reply = 2681;

    /** @drawable/btn_selector_file_picker_shrine */
    public static final int btn_selector_file_picker_shrine = 2682;

    /** @drawable/btn_style_normal_file_picker */
    public static final int btn_style_normal_file_picker = 2683;

    /** @drawable/corner_shape_white */
    public static final int corner_shape_white = 2684;

    /** @drawable/default_btn_clear */
    public static final int default_btn_clear = 2685;

    /** @drawable/default_btn_clear_enable */
    public static final int default_btn_clear_enable = 2686;

    /** @drawable/default_btn_dropdown */
    public static final int default_btn_dropdown = 2687;

    /** @drawable/default_btn_minus */
    public static final int default_btn_minus = 2688;

    /** @drawable/default_btn_plus */
    public static final int default_btn_plus = 2689;

    /** @drawable/default_btnback_bg */
    public static final int default_btnback_bg = 2690;

    /** @drawable/default_btnclear */
    public static final int default_btnclear = 2691;

    /** @drawable/default_btnclear_bg */
    public static final int default_btnclear_bg = 2692;

    /** @drawable/default_btnclear_enable */
    public static final int default_btnclear_enable = 2693;

    /** @drawable/default_btndrop */
    public static final int default_btndrop = 2694;

    /** @drawable/default_btndrop_bg */
    public static final int default_btndrop_bg = 2695;

    /** @drawable/default_btndrop_enable */
    public static final int default_btndrop_enable = 2696;

    /** @drawable/default_btnenter_bg */
    public static final int default_btnenter_bg = 2697;

    /** @drawable/default_dotted_line */
    public static final int default_dotted_line = 2698;

    /** @drawable/default_evo_popwindow */
    public static final int default_evo_popwindow = 2699;

    /** @drawable/default_fillet_bg */
    public static final int default_fillet_bg = 2700;

    /** @drawable/default_fragment_all_title_btnback */
    public static final int default_fragment_all_title_btnback = 2701;

    /** @drawable/default_fragment_all_title_btnsearch */
    public static final int default_fragment_all_title_btnsearch = 2702;

    /** @drawable/default_fragment_all_title_etsearch */
    public static final int default_fragment_all_title_etsearch = 2703;

    /** @drawable/default_fragment_bg */
    public static final int default_fragment_bg = 2704;

    /** @drawable/default_gridview_check */
    public static final int default_gridview_check = 2705;

    /** @drawable/default_gridview_check_pressed */
    public static final int default_gridview_check_pressed = 2706;

    /** @drawable/default_hasborder */
    public static final int default_hasborder = 2707;

    /** @drawable/default_hasnoborder */
    public static final int default_hasnoborder = 2708;

    /** @drawable/default_homefragment_all */
    public static final int default_homefragment_all = 2709;

    /** @drawable/default_layout_border */
    public static final int default_layout_border = 2710;

    /** @drawable/default_listview_divider */
    public static final int default_listview_divider = 2711;

    /** @drawable/default_oba_listview_item_checkbox_checked */
    public static final int default_oba_listview_item_checkbox_checked = 2712;

    /** @drawable/default_oba_listview_item_checkbox_uncheck */
    public static final int default_oba_listview_item_checkbox_uncheck = 2713;

    /** @drawable/default_obabutton_bg */
    public static final int default_obabutton_bg = 2714;

    /** @drawable/default_obacheckbox_background */
    public static final int default_obacheckbox_background = 2715;

    /** @drawable/default_obacheckbox_background_default */
    public static final int default_obacheckbox_background_default = 2716;

    /** @drawable/default_obacheckbox_background_default_enable */
    public static final int default_obacheckbox_background_default_enable = 2717;

    /** @drawable/default_obacheckbox_background_pressed */
    public static final int default_obacheckbox_background_pressed = 2718;

    /** @drawable/default_obacheckbox_background_pressed_enable */
    public static final int default_obacheckbox_background_pressed_enable = 2719;

    /** @drawable/default_obacombobox_bg */
    public static final int default_obacombobox_bg = 2720;

    /** @drawable/default_obacombobox_dropdown_enable */
    public static final int default_obacombobox_dropdown_enable = 2721;

    /** @drawable/default_obadatetimepicker_bg */
    public static final int default_obadatetimepicker_bg = 2722;

    /** @drawable/default_obadatetimepicker_datetime */
    public static final int default_obadatetimepicker_datetime = 2723;

    /** @drawable/default_obaexpand_btndrop */
    public static final int default_obaexpand_btndrop = 2724;

    /** @drawable/default_obaexpandpanel_expand */
    public static final int default_obaexpandpanel_expand = 2725;

    /** @drawable/default_obaimageview_imagefail */
    public static final int default_obaimageview_imagefail = 2726;

    /** @drawable/default_obalistview_isindex_showtoast */
    public static final int default_obalistview_isindex_showtoast = 2727;

    /** @drawable/default_obalistview_sidebar_bg */
    public static final int default_obalistview_sidebar_bg = 2728;

    /** @drawable/default_obaradiobutton_background */
    public static final int default_obaradiobutton_background = 2729;

    /** @drawable/default_obaradiobutton_background_default */
    public static final int default_obaradiobutton_background_default = 2730;

    /** @drawable/default_obaradiobutton_background_default_enable */
    public static final int default_obaradiobutton_background_default_enable = 2731;

    /** @drawable/default_obaradiobutton_background_pressed */
    public static final int default_obaradiobutton_background_pressed = 2732;

    /** @drawable/default_obaradiobutton_background_pressed_enable */
    public static final int default_obaradiobutton_background_pressed_enable = 2733;

    /** @drawable/default_obaselectlist_checkboxstyle */
    public static final int default_obaselectlist_checkboxstyle = 2734;

    /** @drawable/default_obatabcontrol_select */
    public static final int default_obatabcontrol_select = 2735;

    /** @drawable/default_obatextbox_bg */
    public static final int default_obatextbox_bg = 2736;

    /** @drawable/default_obatextbox_scan */
    public static final int default_obatextbox_scan = 2737;

    /** @drawable/default_obatextbox_scan_bg */
    public static final int default_obatextbox_scan_bg = 2738;

    /** @drawable/default_obatextbox_scan_enable */
    public static final int default_obatextbox_scan_enable = 2739;

    /** @drawable/default_obaupload_bg */
    public static final int default_obaupload_bg = 2740;

    /** @drawable/default_obaupload_bg_pressed */
    public static final int default_obaupload_bg_pressed = 2741;

    /** @drawable/default_pawdatagridviewdatarow_left */
    public static final int default_pawdatagridviewdatarow_left = 2742;

    /** @drawable/default_pawdatagridviewdatarow_left_bgleft */
    public static final int default_pawdatagridviewdatarow_left_bgleft = 2743;

    /** @drawable/default_pawdatagridviewdatarow_left_default */
    public static final int default_pawdatagridviewdatarow_left_default = 2744;

    /** @drawable/default_pawdatagridviewdatarow_left_pressed */
    public static final int default_pawdatagridviewdatarow_left_pressed = 2745;

    /** @drawable/default_pawdatagridviewdatarow_right */
    public static final int default_pawdatagridviewdatarow_right = 2746;

    /** @drawable/default_pawdatagridviewdatarow_right_default */
    public static final int default_pawdatagridviewdatarow_right_default = 2747;

    /** @drawable/default_pawdatagridviewdatarow_right_pressed */
    public static final int default_pawdatagridviewdatarow_right_pressed = 2748;

    /** @drawable/default_pawdatagridviewdatarow_right_pressedbg */
    public static final int default_pawdatagridviewdatarow_right_pressedbg = 2749;

    /** @drawable/default_pawdatagridviewheaderrow_center */
    public static final int default_pawdatagridviewheaderrow_center = 2750;

    /** @drawable/default_pawdatagridviewheaderrow_centerbg */
    public static final int default_pawdatagridviewheaderrow_centerbg = 2751;

    /** @drawable/default_pawdatagridviewheaderrow_left */
    public static final int default_pawdatagridviewheaderrow_left = 2752;

    /** @drawable/default_pawdatagridviewheaderrow_left_default */
    public static final int default_pawdatagridviewheaderrow_left_default = 2753;

    /** @drawable/default_pawdatagridviewheaderrow_left_pressed */
    public static final int default_pawdatagridviewheaderrow_left_pressed = 2754;

    /** @drawable/default_scroll_handle_bottom */
    public static final int default_scroll_handle_bottom = 2755;

    /** @drawable/default_scroll_handle_left */
    public static final int default_scroll_handle_left = 2756;

    /** @drawable/default_scroll_handle_right */
    public static final int default_scroll_handle_right = 2757;

    /** @drawable/default_scroll_handle_top */
    public static final int default_scroll_handle_top = 2758;

    /** @drawable/default_search_button_icon */
    public static final int default_search_button_icon = 2759;

    /** @drawable/default_shell_dialog_body_bg */
    public static final int default_shell_dialog_body_bg = 2760;

    /** @drawable/default_shell_dialog_btncancel_bg */
    public static final int default_shell_dialog_btncancel_bg = 2761;

    /** @drawable/default_shell_dialog_btnconfirm_bg */
    public static final int default_shell_dialog_btnconfirm_bg = 2762;

    /** @drawable/default_shell_dialog_local */
    public static final int default_shell_dialog_local = 2763;

    /** @drawable/default_shell_dialog_takepicture */
    public static final int default_shell_dialog_takepicture = 2764;

    /** @drawable/default_shell_dialog_title_bg */
    public static final int default_shell_dialog_title_bg = 2765;

    /** @drawable/default_shell_left_downpage */
    public static final int default_shell_left_downpage = 2766;

    /** @drawable/default_shell_left_homepage */
    public static final int default_shell_left_homepage = 2767;

    /** @drawable/default_shell_left_jump */
    public static final int default_shell_left_jump = 2768;

    /** @drawable/default_shell_left_lastpage */
    public static final int default_shell_left_lastpage = 2769;

    /** @drawable/default_shell_left_uppage */
    public static final int default_shell_left_uppage = 2770;

    /** @drawable/default_textbox_border */
    public static final int default_textbox_border = 2771;

    /** @drawable/design_bottom_navigation_item_background */
    public static final int design_bottom_navigation_item_background = 2772;

    /** @drawable/design_fab_background */
    public static final int design_fab_background = 2773;

    /** @drawable/design_ic_visibility */
    public static final int design_ic_visibility = 2774;

    /** @drawable/design_ic_visibility_off */
    public static final int design_ic_visibility_off = 2775;

    /** @drawable/design_password_eye */
    public static final int design_password_eye = 2776;

    /** @drawable/design_snackbar_background */
    public static final int design_snackbar_background = 2777;

    /** @drawable/drawable_camera_bgimg_default */
    public static final int drawable_camera_bgimg_default = 2778;

    /** @drawable/drawable_camera_border_default */
    public static final int drawable_camera_border_default = 2779;

    /** @drawable/drawable_dso_border_default */
    public static final int drawable_dso_border_default = 2780;

    /** @drawable/drawable_dsowindow_toolbar_backup_default */
    public static final int drawable_dsowindow_toolbar_backup_default = 2781;

    /** @drawable/drawable_logo */
    public static final int drawable_logo = 2782;

    /** @drawable/filebrowser_folder */
    public static final int filebrowser_folder = 2783;

    /** @drawable/ic_action_return */
    public static final int ic_action_return = 2784;

    /** @drawable/ic_adhesion */
    public static final int ic_adhesion = 2785;

    /** @drawable/ic_appearance */
    public static final int ic_appearance = 2786;

    /** @drawable/ic_arrow_drop_down_white_24dp */
    public static final int ic_arrow_drop_down_white_24dp = 2787;

    /** @drawable/ic_arrow_right_file_picker */
    public static final int ic_arrow_right_file_picker = 2788;

    /** @drawable/ic_back */
    public static final int ic_back = 2789;

    /** @drawable/ic_back_file_picker */
    public static final int ic_back_file_picker = 2790;

    /** @drawable/ic_baseline_expand_less */
    public static final int ic_baseline_expand_less = 2791;

    /** @drawable/ic_baseline_expand_more */
    public static final int ic_baseline_expand_more = 2792;

    /** @drawable/ic_batch_climate */
    public static final int ic_batch_climate = 2793;

    /** @drawable/ic_batch_conductivity */
    public static final int ic_batch_conductivity = 2794;

    /** @drawable/ic_batch_dry_film_thickness */
    public static final int ic_batch_dry_film_thickness = 2795;

    /** @drawable/ic_batch_material_thickness */
    public static final int ic_batch_material_thickness = 2796;

    /** @drawable/ic_batch_material_velocity */
    public static final int ic_batch_material_velocity = 2797;

    /** @drawable/ic_batch_other */
    public static final int ic_batch_other = 2798;

    /** @drawable/ic_batch_profile */
    public static final int ic_batch_profile = 2799;

    /** @drawable/ic_bt_file_picker */
    public static final int ic_bt_file_picker = 2800;

    /** @drawable/ic_button_crop_free */
    public static final int ic_button_crop_free = 2801;

    /** @drawable/ic_button_date */
    public static final int ic_button_date = 2802;

    /** @drawable/ic_button_gps_fixed */
    public static final int ic_button_gps_fixed = 2803;

    /** @drawable/ic_button_qrcode */
    public static final int ic_button_qrcode = 2804;

    /** @drawable/ic_button_rotate_right */
    public static final int ic_button_rotate_right = 2805;

    /** @drawable/ic_button_save */
    public static final int ic_button_save = 2806;

    /** @drawable/ic_button_save_alt */
    public static final int ic_button_save_alt = 2807;

    /** @drawable/ic_button_time */
    public static final int ic_button_time = 2808;

    /** @drawable/ic_button_zoom_in */
    public static final int ic_button_zoom_in = 2809;

    /** @drawable/ic_button_zoom_out */
    public static final int ic_button_zoom_out = 2810;

    /** @drawable/ic_camera */
    public static final int ic_camera = 2811;

    /** @drawable/ic_camera_enhance_black_24dp */
    public static final int ic_camera_enhance_black_24dp = 2812;

    /** @drawable/ic_check_white_18dp */
    public static final int ic_check_white_18dp = 2813;

    /** @drawable/ic_chk_select */
    public static final int ic_chk_select = 2814;

    /** @drawable/ic_chk_unselect */
    public static final int ic_chk_unselect = 2815;

    /** @drawable/ic_clock_black_24dp */
    public static final int ic_clock_black_24dp = 2816;

    /** @drawable/ic_close */
    public static final int ic_close = 2817;

    /** @drawable/ic_compressed_file_picker */
    public static final int ic_compressed_file_picker = 2818;

    /** @drawable/ic_empty_dracula */
    public static final int ic_empty_dracula = 2819;

    /** @drawable/ic_empty_file_list_file_picker */
    public static final int ic_empty_file_list_file_picker = 2820;

    /** @drawable/ic_empty_zhihu */
    public static final int ic_empty_zhihu = 2821;

    /** @drawable/ic_excel_file_picker */
    public static final int ic_excel_file_picker = 2822;

    /** @drawable/ic_exec_file_picker */
    public static final int ic_exec_file_picker = 2823;

    /** @drawable/ic_finish */
    public static final int ic_finish = 2824;

    /** @drawable/ic_flash_auto */
    public static final int ic_flash_auto = 2825;

    /** @drawable/ic_flash_off */
    public static final int ic_flash_off = 2826;

    /** @drawable/ic_flash_on */
    public static final int ic_flash_on = 2827;

    /** @drawable/ic_folder_file_picker */
    public static final int ic_folder_file_picker = 2828;

    /** @drawable/ic_gif */
    public static final int ic_gif = 2829;

    /** @drawable/ic_html_file_picker */
    public static final int ic_html_file_picker = 2830;

    /** @drawable/ic_image_file_picker */
    public static final int ic_image_file_picker = 2831;

    /** @drawable/ic_keyboard_black_24dp */
    public static final int ic_keyboard_black_24dp = 2832;

    /** @drawable/ic_mtrl_checked_circle */
    public static final int ic_mtrl_checked_circle = 2833;

    /** @drawable/ic_mtrl_chip_checked_black */
    public static final int ic_mtrl_chip_checked_black = 2834;

    /** @drawable/ic_mtrl_chip_checked_circle */
    public static final int ic_mtrl_chip_checked_circle = 2835;

    /** @drawable/ic_mtrl_chip_close_circle */
    public static final int ic_mtrl_chip_close_circle = 2836;

    /** @drawable/ic_music_file_picker */
    public static final int ic_music_file_picker = 2837;

    /** @drawable/ic_note */
    public static final int ic_note = 2838;

    /** @drawable/ic_open */
    public static final int ic_open = 2839;

    /** @drawable/ic_pdf_file_picker */
    public static final int ic_pdf_file_picker = 2840;

    /** @drawable/ic_photo */
    public static final int ic_photo = 2841;

    /** @drawable/ic_photo_camera_white_24dp */
    public static final int ic_photo_camera_white_24dp = 2842;

    /** @drawable/ic_play_circle_outline_white_48dp */
    public static final int ic_play_circle_outline_white_48dp = 2843;

    /** @drawable/ic_preview_radio_off */
    public static final int ic_preview_radio_off = 2844;

    /** @drawable/ic_preview_radio_on */
    public static final int ic_preview_radio_on = 2845;

    /** @drawable/ic_purple_bg */
    public static final int ic_purple_bg = 2846;

    /** @drawable/ic_repeat_black_24dp */
    public static final int ic_repeat_black_24dp = 2847;

    /** @drawable/ic_surface_cleanliness */
    public static final int ic_surface_cleanliness = 2848;

    /** @drawable/ic_txt_file_picker */
    public static final int ic_txt_file_picker = 2849;

    /** @drawable/ic_unknown_file_picker */
    public static final int ic_unknown_file_picker = 2850;

    /** @drawable/ic_video_file_picker */
    public static final int ic_video_file_picker = 2851;

    /** @drawable/ic_word_file_picker */
    public static final int ic_word_file_picker = 2852;

    /** @drawable/icon_popup_close_dark */
    public static final int icon_popup_close_dark = 2853;

    /** @drawable/icon_popup_close_with_bg_dark */
    public static final int icon_popup_close_with_bg_dark = 2854;

    /** @drawable/input_edit_bg */
    public static final int input_edit_bg = 2855;

    /** @drawable/ksw_md_thumb */
    public static final int ksw_md_thumb = 2856;

    /** @drawable/layout_border */
    public static final int layout_border = 2857;

    /** @drawable/material_cursor_drawable */
    public static final int material_cursor_drawable = 2858;

    /** @drawable/material_ic_calendar_black_24dp */
    public static final int material_ic_calendar_black_24dp = 2859;

    /** @drawable/material_ic_clear_black_24dp */
    public static final int material_ic_clear_black_24dp = 2860;

    /** @drawable/material_ic_edit_black_24dp */
    public static final int material_ic_edit_black_24dp = 2861;

    /** @drawable/material_ic_keyboard_arrow_left_black_24dp */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2862;

    /** @drawable/material_ic_keyboard_arrow_next_black_24dp */
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2863;

    /** @drawable/material_ic_keyboard_arrow_previous_black_24dp */
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2864;

    /** @drawable/material_ic_keyboard_arrow_right_black_24dp */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2865;

    /** @drawable/material_ic_menu_arrow_down_black_24dp */
    public static final int material_ic_menu_arrow_down_black_24dp = 2866;

    /** @drawable/material_ic_menu_arrow_up_black_24dp */
    public static final int material_ic_menu_arrow_up_black_24dp = 2867;

    /** @drawable/mtrl_dialog_background */
    public static final int mtrl_dialog_background = 2868;

    /** @drawable/mtrl_dropdown_arrow */
    public static final int mtrl_dropdown_arrow = 2869;

    /** @drawable/mtrl_ic_arrow_drop_down */
    public static final int mtrl_ic_arrow_drop_down = 2870;

    /** @drawable/mtrl_ic_arrow_drop_up */
    public static final int mtrl_ic_arrow_drop_up = 2871;

    /** @drawable/mtrl_ic_cancel */
    public static final int mtrl_ic_cancel = 2872;

    /** @drawable/mtrl_ic_error */
    public static final int mtrl_ic_error = 2873;

    /** @drawable/mtrl_popupmenu_background */
    public static final int mtrl_popupmenu_background = 2874;

    /** @drawable/mtrl_popupmenu_background_dark */
    public static final int mtrl_popupmenu_background_dark = 2875;

    /** @drawable/mtrl_tabs_default_indicator */
    public static final int mtrl_tabs_default_indicator = 2876;

    /** @drawable/navigation_empty_icon */
    public static final int navigation_empty_icon = 2877;

    /** @drawable/notification_action_background */
    public static final int notification_action_background = 2878;

    /** @drawable/notification_bg */
    public static final int notification_bg = 2879;

    /** @drawable/notification_bg_low */
    public static final int notification_bg_low = 2880;

    /** @drawable/notification_bg_low_normal */
    public static final int notification_bg_low_normal = 2881;

    /** @drawable/notification_bg_low_pressed */
    public static final int notification_bg_low_pressed = 2882;

    /** @drawable/notification_bg_normal */
    public static final int notification_bg_normal = 2883;

    /** @drawable/notification_bg_normal_pressed */
    public static final int notification_bg_normal_pressed = 2884;

    /** @drawable/notification_icon_background */
    public static final int notification_icon_background = 2885;

    /** @drawable/notification_template_icon_bg */
    public static final int notification_template_icon_bg = 2886;

    /** @drawable/notification_template_icon_low_bg */
    public static final int notification_template_icon_low_bg = 2887;

    /** @drawable/notification_tile_bg */
    public static final int notification_tile_bg = 2888;

    /** @drawable/notify_panel_notification_icon_bg */
    public static final int notify_panel_notification_icon_bg = 2889;

    /** @drawable/qmui_divider */
    public static final int qmui_divider = 2890;

    /** @drawable/qmui_divider_bottom_bitmap */
    public static final int qmui_divider_bottom_bitmap = 2891;

    /** @drawable/qmui_divider_top_bitmap */
    public static final int qmui_divider_top_bitmap = 2892;

    /** @drawable/qmui_icon_checkbox_checked */
    public static final int qmui_icon_checkbox_checked = 2893;

    /** @drawable/qmui_icon_checkbox_normal */
    public static final int qmui_icon_checkbox_normal = 2894;

    /** @drawable/qmui_icon_checkmark */
    public static final int qmui_icon_checkmark = 2895;

    /** @drawable/qmui_icon_chevron */
    public static final int qmui_icon_chevron = 2896;

    /** @drawable/qmui_icon_notify_done */
    public static final int qmui_icon_notify_done = 2897;

    /** @drawable/qmui_icon_notify_error */
    public static final int qmui_icon_notify_error = 2898;

    /** @drawable/qmui_icon_notify_info */
    public static final int qmui_icon_notify_info = 2899;

    /** @drawable/qmui_icon_popup_close */
    public static final int qmui_icon_popup_close = 2900;

    /** @drawable/qmui_icon_popup_close_with_bg */
    public static final int qmui_icon_popup_close_with_bg = 2901;

    /** @drawable/qmui_icon_pull_down */
    public static final int qmui_icon_pull_down = 2902;

    /** @drawable/qmui_icon_quick_action_more_arrow_left */
    public static final int qmui_icon_quick_action_more_arrow_left = 2903;

    /** @drawable/qmui_icon_quick_action_more_arrow_right */
    public static final int qmui_icon_quick_action_more_arrow_right = 2904;

    /** @drawable/qmui_icon_scroll_bar */
    public static final int qmui_icon_scroll_bar = 2905;

    /** @drawable/qmui_icon_switch_checked */
    public static final int qmui_icon_switch_checked = 2906;

    /** @drawable/qmui_icon_switch_normal */
    public static final int qmui_icon_switch_normal = 2907;

    /** @drawable/qmui_icon_tip_new */
    public static final int qmui_icon_tip_new = 2908;

    /** @drawable/qmui_icon_topbar_back */
    public static final int qmui_icon_topbar_back = 2909;

    /** @drawable/qmui_popup_arrow_down */
    public static final int qmui_popup_arrow_down = 2910;

    /** @drawable/qmui_popup_bg */
    public static final int qmui_popup_bg = 2911;

    /** @drawable/qmui_s_checkbox */
    public static final int qmui_s_checkbox = 2912;

    /** @drawable/qmui_s_icon_switch */
    public static final int qmui_s_icon_switch = 2913;

    /** @drawable/qmui_s_list_item_bg_1 */
    public static final int qmui_s_list_item_bg_1 = 2914;

    /** @drawable/qmui_s_list_item_bg_2 */
    public static final int qmui_s_list_item_bg_2 = 2915;

    /** @drawable/qmui_s_switch_thumb */
    public static final int qmui_s_switch_thumb = 2916;

    /** @drawable/qmui_s_switch_track */
    public static final int qmui_s_switch_track = 2917;

    /** @drawable/qmui_switch_thumb */
    public static final int qmui_switch_thumb = 2918;

    /** @drawable/qmui_switch_thumb_checked */
    public static final int qmui_switch_thumb_checked = 2919;

    /** @drawable/qmui_switch_track */
    public static final int qmui_switch_track = 2920;

    /** @drawable/qmui_switch_track_checked */
    public static final int qmui_switch_track_checked = 2921;

    /** @drawable/qmui_tips_point */
    public static final int qmui_tips_point = 2922;

    /** @drawable/radius_edittext_background */
    public static final int radius_edittext_background = 2923;

    /** @drawable/ratingbar_bg */
    public static final int ratingbar_bg = 2924;

    /** @drawable/rec_loading_file_picker */
    public static final int rec_loading_file_picker = 2925;

    /** @drawable/s_list_item_bg_dark_1 */
    public static final int s_list_item_bg_dark_1 = 2926;

    /** @drawable/s_list_item_bg_dark_2 */
    public static final int s_list_item_bg_dark_2 = 2927;

    /** @drawable/scan_arrow_left_white */
    public static final int scan_arrow_left_white = 2928;

    /** @drawable/scan_light */
    public static final int scan_light = 2929;

    /** @drawable/scan_sys_dianliang */
    public static final int scan_sys_dianliang = 2930;

    /** @drawable/scan_sys_xc */
    public static final int scan_sys_xc = 2931;

    /** @drawable/selector_pickerview_btn */
    public static final int selector_pickerview_btn = 2932;

    /** @drawable/shadow_bottom */
    public static final int shadow_bottom = 2933;

    /** @drawable/shadow_left */
    public static final int shadow_left = 2934;

    /** @drawable/shadow_right */
    public static final int shadow_right = 2935;

    /** @drawable/shadow_top */
    public static final int shadow_top = 2936;

    /** @drawable/shape */
    public static final int shape = 2937;

    /** @drawable/test_custom_background */
    public static final int test_custom_background = 2938;

    /** @drawable/titleback */
    public static final int titleback = 2939;

    /** @drawable/tooltip_frame_dark */
    public static final int tooltip_frame_dark = 2940;

    /** @drawable/tooltip_frame_light */
    public static final int tooltip_frame_light = 2941;

    /** @drawable/zxl_flashlight_off */
    public static final int zxl_flashlight_off = 2942;

    /** @drawable/zxl_flashlight_on */
    public static final int zxl_flashlight_on = 2943;

    /** @drawable/zxl_flashlight_selector */
    public static final int zxl_flashlight_selector = 2944;
  }

  /**
   * Runs from tv_unselect at 3687 to zero_corner_chip at 3737, one apart in the same character
   * order as the drawable block, so it holds 3737 − 3687 + 1 = 51 constants. Its lowest value is
   * 3687 − 2944 = 743 above the highest drawable value, so no id constant here equals any drawable
   * constant. The class shares that compile-time inlining: callers see a changed value only after
   * they are rebuilt.
   */
  public static final class id {
    /**
     * Lowest value in this class, and every later field adds one to it. A new name slotted into
     * this ordered run would collide with its neighbour unless the values after it are shifted as
     * well.
     */
    public static final int tv_unselect = 3687;

    /**
     * Sorts after tv_unselect because '_' (code 95) comes before 'p' (code 112), which is why it
     * holds the next value, 3688.
     */
    public static final int tvpageno = 3688;

    public static final int type_circle = 3689;

    public static final int type_fill_circle = 3690;

    public static final int type_rect = 3691;

    public static final int type_round_rect = 3692;

    public static final int unchecked = 3693;

    public static final int uniform = 3694;

    public static final int unlabeled = 3695;

    public static final int up = 3696;

    /**
     * uploadBody (3697) precedes uploader_name (3698) because the shared prefix "upload" is
     * followed by uppercase 'B', which sorts before lowercase 'e'. Mixed camelCase and underscore
     * names in this class therefore do not sort the way a case-insensitive reading suggests.
     */
    public static final int uploadBody = 3697;

    public static final int uploader_name = 3698;

    public static final int uploader_progressBar = 3699;

    public static final int useLogo = 3700;

    /**
     * vDivide sorts ahead of v_gif because uppercase 'D' has a lower code than '_'. The same rule
     * places it and v_gif before value.
     */
    public static final int vDivide = 3701;

    public static final int v_gif = 3702;

    public static final int value = 3703;

    public static final int vertical = 3704;

    public static final int vertical_only = 3705;

    public static final int video = 3706;

    public static final int video_duration = 3707;

    public static final int video_play_button = 3708;

    public static final int video_preview = 3709;

    public static final int view_contentend = 3710;

    public static final int view_end = 3711;

    public static final int view_offset_helper = 3712;

    public static final int view_start = 3713;

    public static final int view_transition = 3714;

    /**
     * These three view_tree_ names are adjacent constants, 3715 to 3717. Each is a distinct value,
     * so code that looks up one of them must use that exact field.
     */
    public static final int view_tree_lifecycle_owner = 3715;

    public static final int view_tree_saved_state_registry_owner = 3716;

    public static final int view_tree_view_model_store_owner = 3717;

    /**
     * viewfinderView (3718) and viewfinder_view (3719) are separate constants one apart, differing
     * only in spelling. Swapping one for the other still compiles but refers to a different
     * number.
     */
    public static final int viewfinderView = 3718;

    public static final int viewfinder_view = 3719;

    /**
     * visible (3720) and visible_removing_fragment_view_tag (3721) share a prefix but are
     * unrelated values. The longer name sorts right after because the shorter name is a prefix of
     * it.
     */
    public static final int visible = 3720;

    public static final int visible_removing_fragment_view_tag = 3721;

    public static final int vv_divider = 3722;

    public static final int west = 3723;

    /**
     * withText precedes withinBounds because uppercase 'T' sorts below lowercase 'i', so the pair
     * is ordered by character code rather than by word.
     */
    public static final int withText = 3724;

    public static final int withinBounds = 3725;

    /**
     * wrap, wrap_content and wrap_content_constrained take 3726 to 3728 in that order: each
     * shorter name is a prefix of the next, and a prefix sorts first.
     */
    public static final int wrap = 3726;

    public static final int wrap_content = 3727;

    public static final int wrap_content_constrained = 3728;

    /**
     * wv_pdf follows the wrap_ names because 'v' sorts after 'r' in the second character, and it
     * sits just before x_left at 3730.
     */
    public static final int wv_pdf = 3729;

    public static final int x_left = 3730;

    public static final int x_right = 3731;

    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are three distinct consecutive values,
     * 3732 to 3734. The unsuffixed name comes first because it is a prefix of the other two.
     */
    public static final int xpopup_divider = 3732;

    public static final int xpopup_divider1 = 3733;

    public static final int xpopup_divider2 = 3734;

    public static final int year = 3735;

    public static final int zbarview = 3736;

    /**
     * Highest value in the class and in this file, 3737. It is the last entry only because of its
     * name's position in the character order, not because of when it was added.
     */
    public static final int zero_corner_chip = 3737;
  }
}
