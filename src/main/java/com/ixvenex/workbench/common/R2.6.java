package com.ixvenex.workbench.common;

/**
 * Declares the constant identifiers for the style and string resource groups.
 */
public final class R2 {
    /**
     * Holds one int identifier per string resource name. Each field is a static final int set from
     * a literal, so Java treats it as a compile-time constant. Its value is copied into every
     * class that references it when that class is compiled, and it can serve as a switch case
     * label or an annotation value. Changing a number here therefore has no effect on already
     * compiled callers until they are rebuilt as well. The nested class is named string in
     * lowercase, which Java keeps distinct from java.lang.String, so a reference reads
     * R2.string.app_name.
     */
    public static final class string {
        /**
         * Entries run in ASCII order of their names: uppercase, then underscore, then lowercase.
         * Each value is exactly one above the previous one, from 4663 here to 4943 on the last
         * entry, which makes 281 identifiers in one unbroken run. A name added in its sorted place
         * keeps the run gapless only if every later value shifts up by one. Every user of a
         * shifted constant then has to be recompiled.
         */
        public static final int FontBold = 4663;
        public static final int FontUnderLine = 4664;
        public static final int Position = 4665;
        public static final int Rotation = 4666;
        /**
         * A Java identifier cannot begin with a digit, and the underscore-prefixed names that
         * follow all start with an underscore. The underscore (95) sorts after every uppercase
         * letter and before every lowercase one. That is why this block sits between the
         * capitalised names above and the lowercase names below.
         */
        public static final int _0 = 4667;
        public static final int _0_items = 4668;
        public static final int _1 = 4669;
        public static final int _10_seconds = 4670;
        public static final int _12_hours = 4671;
        public static final int _15_minutes = 4672;
        public static final int _1_hour = 4673;
        public static final int _1_minute = 4674;
        public static final int _2 = 4675;
        public static final int _20_seconds = 4676;
        public static final int _24_hours = 4677;
        public static final int _2_hours = 4678;
        public static final int _3 = 4679;
        public static final int _30_minutes = 4680;
        public static final int _30_seconds = 4681;
        public static final int _4 = 4682;
        public static final int _40_seconds = 4683;
        public static final int _5 = 4684;
        public static final int _50_seconds = 4685;
        public static final int _5_minutes = 4686;
        public static final int _5_seconds = 4687;
        public static final int _6_hours = 4688;
        public static final int _c = 4689;
        /**
         * Names that differ only by a final s sit next to each other with consecutive values.
         * Examples are 4690 and 4691 here, 4692 and 4693 for the item pair, and 4694 and 4695 for
         * the reading pair. The code does not pick between singular and plural; a caller has to
         * choose the identifier itself.
         */
        public static final int _d_decimal_place = 4690;
        public static final int _d_decimal_places = 4691;
        public static final int _d_item = 4692;
        public static final int _d_items = 4693;
        public static final int _d_reading = 4694;
        public static final int _d_readings = 4695;
        public static final int _f = 4696;
        public static final int _g_cm_ = 4697;
        public static final int _glue = 4698;
        public static final int _high_limit = 4699;
        public static final int _low_limit = 4700;
        public static final int _m = 4701;
        public static final int _to_view_the_attached_file_download_elcomaster_2_0_from_www_lanrelin_com = 4702;
        public static final int a_batch_with_the_same_name_already_exists = 4703;
        public static final int a_y = 4704;
        public static final int abc_action_bar_home_description = 4705;
        public static final int abc_action_bar_home_description_format = 4706;
        public static final int abc_action_bar_home_subtitle_description_format = 4707;
        public static final int abc_action_bar_up_description = 4708;
        public static final int abc_action_menu_overflow_description = 4709;
        public static final int abc_action_mode_done = 4710;
        public static final int abc_activity_chooser_view_see_all = 4711;
        public static final int abc_activitychooserview_choose_application = 4712;
        public static final int abc_capital_off = 4713;
        public static final int abc_capital_on = 4714;
        public static final int abc_font_family_body_1_material = 4715;
        public static final int abc_font_family_body_2_material = 4716;
        public static final int abc_font_family_button_material = 4717;
        public static final int abc_font_family_caption_material = 4718;
        public static final int abc_font_family_display_1_material = 4719;
        public static final int abc_font_family_display_2_material = 4720;
        public static final int abc_font_family_display_3_material = 4721;
        public static final int abc_font_family_display_4_material = 4722;
        public static final int abc_font_family_headline_material = 4723;
        public static final int abc_font_family_menu_material = 4724;
        public static final int abc_font_family_subhead_material = 4725;
        public static final int abc_font_family_title_material = 4726;
        public static final int abc_menu_alt_shortcut_label = 4727;
        public static final int abc_menu_ctrl_shortcut_label = 4728;
        public static final int abc_menu_delete_shortcut_label = 4729;
        public static final int abc_menu_enter_shortcut_label = 4730;
        public static final int abc_menu_function_shortcut_label = 4731;
        public static final int abc_menu_meta_shortcut_label = 4732;
        public static final int abc_menu_shift_shortcut_label = 4733;
        public static final int abc_menu_space_shortcut_label = 4734;
        public static final int abc_menu_sym_shortcut_label = 4735;
        public static final int abc_prepend_shortcut_label = 4736;
        public static final int abc_search_hint = 4737;
        public static final int abc_searchview_description_clear = 4738;
        public static final int abc_searchview_description_query = 4739;
        public static final int abc_searchview_description_search = 4740;
        public static final int abc_searchview_description_submit = 4741;
        public static final int abc_searchview_description_voice = 4742;
        public static final int abc_shareactionprovider_share_with = 4743;
        public static final int abc_shareactionprovider_share_with_application = 4744;
        public static final int abc_toolbar_collapse_description = 4745;
        public static final int about = 4746;
        public static final int about_elcomaster = 4747;
        public static final int about_page_organization_name = 4748;
        public static final int about_page_organization_name_mes_guoxin_xny = 4749;
        public static final int about_page_organization_name_mes_lantu = 4750;
        public static final int about_page_organization_name_mes_xg_swy = 4751;
        public static final int about_page_organization_name_mes_xgwj = 4752;
        public static final int about_page_organization_name_wms_guoxin_xny = 4753;
        public static final int above_equal_ndft = 4754;
        public static final int above_equal_nominal = 4755;
        public static final int above_equal_x = 4756;
        /**
         * This entry and the plain cancel entry further down are separate identifiers, 4757 and
         * 4817. The same holds for action_close and close, and for action_exit and exit. Code that
         * swaps one for the other still compiles, since every field is just an int.
         */
        public static final int action_cancel = 4757;
        public static final int action_close = 4758;
        public static final int action_exit = 4759;
        public static final int action_function = 4760;
        public static final int action_home = 4761;
        public static final int action_login = 4762;
        public static final int action_logout = 4763;
        public static final int action_no = 4764;
        public static final int action_settings = 4765;
        public static final int action_update = 4766;
        public static final int action_yes = 4767;
        public static final int add_note = 4768;
        public static final int add_value = 4769;
        public static final int adhesion = 4770;
        public static final int adhesion_statistics = 4771;
        public static final int adhesion_unit = 4772;
        public static final int air_temperature = 4773;
        public static final int album_name_all = 4774;
        public static final int alert = 4775;
        public static final int all_trademark = 4776;
        public static final int android_logo_created_and_shared = 4777;
        public static final int androidx_camera_default_config_provider = 4778;
        public static final int androidx_startup = 4779;
        public static final int app_name = 4780;
        public static final int app_name_file_picker = 4781;
        public static final int app_name_mes_guoxin_xny = 4782;
        public static final int app_name_mes_lantu = 4783;
        public static final int app_name_mes_xg_swy = 4784;
        public static final int app_name_mes_xgwj = 4785;
        public static final int app_name_wms_guoxin_xny = 4786;
        public static final int appbar_scrolling_view_behavior = 4787;
        public static final int appearance = 4788;
        public static final int appearance_statistics = 4789;
        public static final int are_you_sure_you_wish_to_delete_the_last_reading_ = 4790;
        public static final int attribute = 4791;
        public static final int authentication_failed_ = 4792;
        public static final int authentication_successful_ = 4793;
        public static final int b_y = 4794;
        public static final int back = 4795;
        public static final int batch_name = 4796;
        public static final int batch_type = 4797;
        public static final int batch_type_name = 4798;
        public static final int batches = 4799;
        public static final int below_limit = 4800;
        public static final int below_ndft = 4801;
        public static final int below_nominal = 4802;
        public static final int below_x = 4803;
        public static final int bottom_sheet_behavior = 4804;
        public static final int bottomsheet_action_expand_halfway = 4805;
        public static final int bt_not_enabled_leaving = 4806;
        public static final int button_apply = 4807;
        public static final int button_apply_default = 4808;
        public static final int button_back = 4809;
        public static final int button_ok = 4810;
        public static final int button_original = 4811;
        public static final int button_preview = 4812;
        public static final int button_scan = 4813;
        public static final int button_sure = 4814;
        public static final int button_sure_default = 4815;
        public static final int c_y = 4816;
        public static final int cancel = 4817;
        public static final int cannot_add_value_is_invalid_ = 4818;
        public static final int celsius = 4819;
        public static final int center_view_on_the_next_measured_reading = 4820;
        /**
         * This name and the next differ only by a trailing underscore and carry adjacent values,
         * 4821 and 4822. Nothing at compile time catches choosing the wrong one, since both are
         * plain ints.
         */
        public static final int change_gauge_settings = 4821;
        public static final int change_gauge_settings_ = 4822;
        public static final int character_counter_content_description = 4823;
        public static final int character_counter_overflowed_content_description = 4824;
        public static final int character_counter_pattern = 4825;
        public static final int charts = 4826;
        public static final int chip_text = 4827;
        public static final int cleanlinesss_mode = 4828;
        public static final int clear_text_end_icon_content_description = 4829;
        public static final int climate = 4830;
        public static final int climate_statistics = 4831;
        public static final int close = 4832;
        public static final int close_flash = 4833;
        public static final int cloud_ = 4834;
        public static final int cloud_sync_disabled = 4835;
        public static final int cloud_sync_enabled = 4836;
        public static final int collection = 4837;
        public static final int collection_complete_do_you_wish_to_start_a_new_set_of_readings_ = 4838;
        public static final int collection_method = 4839;
        public static final int columns = 4840;
        public static final int community_material_version = 4841;
        public static final int completemsg = 4842;
        public static final int compressing_please_wait_ = 4843;
        public static final int conductivity = 4844;
        public static final int conductivity_statistics = 4845;
        public static final int conductivity_unit = 4846;
        public static final int confirm = 4847;
        public static final int confirm_delete = 4848;
        public static final int connect = 4849;
        public static final int connect_and_download_to_transfer = 4850;
        public static final int connected_to_bluetooth_device = 4851;
        public static final int continue_measurements_ = 4852;
        public static final int copy = 4853;
        public static final int copyright = 4854;
        public static final int copyright_mes_guoxin_xny = 4855;
        public static final int copyright_mes_lantu = 4856;
        public static final int copyright_mes_xg_swy = 4857;
        public static final int copyright_mes_xgwj = 4858;
        public static final int copyright_wms_guoxin_xny = 4859;
        public static final int create_elcomasterandroid_directory_ = 4860;
        public static final int creation_of_elcomasterandroid_batches_directory_was_successful = 4861;
        public static final int creation_of_elcomasterandroid_collect_directory_was_successful = 4862;
        public static final int current_dir = 4863;
        public static final int currently_set_to_s = 4864;
        public static final int custom_file_type = 4865;
        public static final int cutter = 4866;
        public static final int cv_ = 4867;
        public static final int d_y = 4868;
        public static final int define_AndroidIconics = 4869;
        public static final int define_MaterialDesignIcons = 4870;
        public static final int delete = 4871;
        public static final int delete_last_reading = 4872;
        public static final int delete_selected = 4873;
        public static final int delta_temperature = 4874;
        public static final int density = 4875;
        public static final int deselect_all = 4876;
        public static final int dewpoint = 4877;
        public static final int dft_statistics = 4878;
        public static final int dft_unit = 4879;
        public static final int did_not_fail = 4880;
        public static final int dirname_app_name = 4881;
        public static final int dirnameinput_cmd_return = 4882;
        public static final int dirnameinput_hint = 4883;
        public static final int disconnect = 4884;
        public static final int disconnected_from_bluetooth_device = 4885;
        public static final int discoverable = 4886;
        public static final int display_the_histogram_chart = 4887;
        public static final int display_the_individuals_chart = 4888;
        public static final int distribution = 4889;
        public static final int do_you_really_want_to_delete_it_ = 4890;
        public static final int do_you_really_want_to_delete_the_selected_items_ = 4891;
        public static final int doi = 4892;
        public static final int dolly = 4893;
        public static final int dolly_size = 4894;
        public static final int done = 4895;
        public static final int doubleheight = 4896;
        public static final int doublewidth = 4897;
        public static final int down = 4898;
        public static final int download = 4899;
        /**
         * This is the same trailing-underscore pairing: 4900 without the underscore, 4901 with it.
         * A reference with the wrong spelling compiles and yields the neighbouring identifier.
         */
        public static final int downloading_please_wait = 4900;
        public static final int downloading_please_wait_ = 4901;
        public static final int drag_the_status_bar_down_from_the_top_of_the_screen_touch_the_usb_connected_notification_item_ = 4902;
        public static final int dropbox = 4903;
        public static final int dropbox_is_enabled = 4904;
        public static final int dropbox_trademark = 4905;
        public static final int dry_bulb_temperature = 4906;
        public static final int dry_film_thickness = 4907;
        public static final int dry_film_thickness_scanning = 4908;
        /**
         * The style group below declares a field with this exact name but the value 6404. The
         * nested classes keep the two apart, so every reference must name its group. A static
         * import of both groups' members would make a bare use of this name ambiguous, and that
         * use would fail to compile.
         */
        public static final int dso_window_toolbar_affirm = 4909;
        public static final int e_y = 4910;
        public static final int eiv = 4911;
        public static final int elcomaster_app_requires_an_sd_card_to_store_data = 4912;
        public static final int elcomaster_app_was_not_able_to_access_the_storage_area_if_you_are_syncing_with_elcomaster_2_0_please_unmount_usb_to_continue_analysis_ = 4913;
        public static final int elcomaster_batches = 4914;
        public static final int elcomaster_for_android = 4915;
        public static final int email = 4916;
        public static final int empty_list_tips_file_picker = 4917;
        public static final int empty_text = 4918;
        public static final int error_file_type = 4919;
        public static final int error_icon_content_description = 4920;
        public static final int error_no_video_activity = 4921;
        public static final int error_over_count = 4922;
        public static final int error_over_count_default = 4923;
        public static final int error_over_original_count = 4924;
        public static final int error_over_original_size = 4925;
        public static final int error_over_quality = 4926;
        public static final int error_type_conflict = 4927;
        public static final int error_under_quality = 4928;
        public static final int exclude = 4929;
        public static final int excluded_reading = 4930;
        public static final int exeception_no_carmea_application_found = 4931;
        public static final int exit = 4932;
        public static final int exposed_dropdown_menu_content_description = 4933;
        public static final int f_y = 4934;
        public static final int fab_transformation_scrim_behavior = 4935;
        public static final int fab_transformation_sheet_behavior = 4936;
        public static final int fahrenheit = 4937;
        public static final int fail = 4938;
        public static final int failed_to_copy_s = 4939;
        public static final int failed_to_create_directory = 4940;
        public static final int failed_to_move_s = 4941;
        public static final int feature_has_not_been_implemented = 4942;
        /**
         * Last string identifier, 4943. The style group starts at 6295, so no value in this group
         * also appears there. All fields are plain ints, though, so a string identifier passed
         * where a style identifier is expected still compiles.
         */
        public static final int file_or_folder_already_exists_please_choose_another_name = 4943;
    }

    /**
     * Holds one int identifier per style name, under the same compile-time-constant rules as the
     * string group. Values are inlined into callers at their compile time and can be used as case
     * labels. A change here reaches a caller only when that caller is recompiled.
     */
    public static final class style {
        /**
         * This group uses the same layout as the string group, with names in ASCII order and each
         * value one above the previous. The run goes from 6295 here to 6415 on the last entry, 121
         * identifiers with no gaps.
         */
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 6295;
        public static final int Widget_MaterialComponents_Button = 6296;
        public static final int Widget_MaterialComponents_Button_Icon = 6297;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 6298;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6299;
        public static final int Widget_MaterialComponents_Button_TextButton = 6300;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6301;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 6302;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6303;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6304;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 6305;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6306;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6307;
        public static final int Widget_MaterialComponents_CardView = 6308;
        public static final int Widget_MaterialComponents_CheckedTextView = 6309;
        public static final int Widget_MaterialComponents_ChipGroup = 6310;
        /**
         * Chip_Action follows ChipGroup, not the other way round, because 'G' (71) sorts before
         * '_' (95). The same rule puts Day_Invalid after DayTextView. A name inserted by hand has
         * to be placed by character code, not by how the words read.
         */
        public static final int Widget_MaterialComponents_Chip_Action = 6311;
        public static final int Widget_MaterialComponents_Chip_Choice = 6312;
        public static final int Widget_MaterialComponents_Chip_Entry = 6313;
        public static final int Widget_MaterialComponents_Chip_Filter = 6314;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 6315;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 6316;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 6317;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 6318;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 6319;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 6320;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 6321;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 6322;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 6323;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 6324;
        public static final int Widget_MaterialComponents_FloatingActionButton = 6325;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 6326;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 6327;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 6328;
        public static final int Widget_MaterialComponents_MaterialCalendar = 6329;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 6330;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 6331;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 6332;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6333;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 6334;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 6335;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 6336;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 6337;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 6338;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 6339;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 6340;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 6341;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 6342;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 6343;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 6344;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 6345;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 6346;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 6347;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 6348;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 6349;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 6350;
        public static final int Widget_MaterialComponents_NavigationView = 6351;
        public static final int Widget_MaterialComponents_PopupMenu = 6352;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 6353;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6354;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 6355;
        public static final int Widget_MaterialComponents_ProgressIndicator = 6356;
        public static final int Widget_MaterialComponents_ShapeableImageView = 6357;
        public static final int Widget_MaterialComponents_Slider = 6358;
        public static final int Widget_MaterialComponents_Snackbar = 6359;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6360;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 6361;
        public static final int Widget_MaterialComponents_TabLayout = 6362;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6363;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6364;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6365;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6366;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6367;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6368;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6369;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6370;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6371;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6372;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6373;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6374;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6375;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6376;
        public static final int Widget_MaterialComponents_TextView = 6377;
        public static final int Widget_MaterialComponents_TimePicker = 6378;
        public static final int Widget_MaterialComponents_TimePicker_Button = 6379;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 6380;
        public static final int Widget_MaterialComponents_TimePicker_Display = 6381;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 6382;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 6383;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 6384;
        public static final int Widget_MaterialComponents_Toolbar = 6385;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 6386;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6387;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 6388;
        public static final int Widget_MaterialComponents_Tooltip = 6389;
        public static final int Widget_Support_CoordinatorLayout = 6390;
        public static final int WrapWrapTv = 6391;
        public static final int ZxingTheme = 6392;
        /**
         * This entry comes after the uppercase names above because the underscore outranks every
         * uppercase letter in ASCII. It comes before the lowercase names below for the same
         * reason.
         */
        public static final int _XPopup_TransparentDialog = 6393;
        public static final int alert_dialog = 6394;
        public static final int app_skin_blue = 6395;
        public static final int app_skin_dark = 6396;
        public static final int app_skin_white = 6397;
        public static final int button_wrapper_style = 6398;
        public static final int custom_dialog2 = 6399;
        public static final int dialogTransparent = 6400;
        public static final int dialog_blue_button = 6401;
        public static final int dialog_bottom_full = 6402;
        public static final int dso_window_toolbar = 6403;
        /**
         * An entry in the string group has the same name and holds 4909. The two values are
         * unrelated, and only the enclosing group tells them apart.
         */
        public static final int dso_window_toolbar_affirm = 6404;
        public static final int dso_window_toolbar_backup = 6405;
        public static final int dso_window_toolbar_title = 6406;
        public static final int googleMaterialTheme = 6407;
        public static final int myAlertDialog = 6408;
        public static final int myRadioButton = 6409;
        public static final int mySwitch = 6410;
        public static final int notAnimation = 6411;
        public static final int picker_view_scale_anim = 6412;
        public static final int picker_view_slide_anim = 6413;
        public static final int popwin_anim_style = 6414;
        /**
         * Last style identifier, 6415. The run is contiguous from the first style entry, so any
         * insertion above shifts this value as well.
         */
        public static final int share_animation = 6415;
    }
}
