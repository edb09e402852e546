package com.ixvenex.workbench.common;

/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. Java copies its value into any class that reads it instead of looking it up when that
 * code runs. If a value here changes, every class that reads it must be recompiled, or it keeps
 * the old number. Because the values are constant expressions, they can appear in annotation
 * arguments and as switch case labels.
 */
public final class R2 {
    /**
     * Each constant's name is a group name, an underscore, then an attribute name, for example
     * QRCodeView then qrcv_animTime. Groups appear one after another and never interleave. A group
     * whose name is a prefix of another's comes first, so Snackbar comes before SnackbarLayout and
     * State comes before StateListDrawable.
     */
    public static final class styleable {
        /**
         * Values start here at 8321 and rise by exactly one per line, up to 8667 on the last
         * field. That gives 347 distinct values for 347 names. The numbers follow only from the
         * position of each line in this list, not from anything in the name.
         */
        public static final int QMUITextAppearance_textAllCaps = 8321;
        public static final int QMUITextCommonStyleDef_android_background = 8322;
        public static final int QMUITextCommonStyleDef_android_drawablePadding = 8323;
        public static final int QMUITextCommonStyleDef_android_ellipsize = 8324;
        public static final int QMUITextCommonStyleDef_android_gravity = 8325;
        public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 8326;
        public static final int QMUITextCommonStyleDef_android_maxLines = 8327;
        public static final int QMUITextCommonStyleDef_android_paddingBottom = 8328;
        public static final int QMUITextCommonStyleDef_android_paddingLeft = 8329;
        public static final int QMUITextCommonStyleDef_android_paddingRight = 8330;
        public static final int QMUITextCommonStyleDef_android_paddingTop = 8331;
        public static final int QMUITextCommonStyleDef_android_singleLine = 8332;
        public static final int QMUITextCommonStyleDef_android_textColor = 8333;
        public static final int QMUITextCommonStyleDef_android_textColorHint = 8334;
        public static final int QMUITextCommonStyleDef_android_textSize = 8335;
        public static final int QMUITextCommonStyleDef_android_textStyle = 8336;
        /**
         * Within a group, attribute names run in alphabetical order. Here android_ellipsize comes
         * before the qmui_topbar_ names, so the android_ entries of a group sit at its start.
         */
        public static final int QMUITopBar_android_ellipsize = 8337;
        public static final int QMUITopBar_qmui_topbar_clear_left_padding_when_add_left_back_view = 8338;
        public static final int QMUITopBar_qmui_topbar_image_btn_height = 8339;
        public static final int QMUITopBar_qmui_topbar_image_btn_width = 8340;
        public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 8341;
        public static final int QMUITopBar_qmui_topbar_left_back_width = 8342;
        public static final int QMUITopBar_qmui_topbar_subtitle_bold = 8343;
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 8344;
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 8345;
        public static final int QMUITopBar_qmui_topbar_text_btn_bold = 8346;
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 8347;
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 8348;
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 8349;
        public static final int QMUITopBar_qmui_topbar_title_bold = 8350;
        public static final int QMUITopBar_qmui_topbar_title_color = 8351;
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 8352;
        public static final int QMUITopBar_qmui_topbar_title_gravity = 8353;
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 8354;
        public static final int QMUITopBar_qmui_topbar_title_text_size = 8355;
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 8356;
        /**
         * The QRCodeView group runs from 8357 to 8390, 34 consecutive values. Adding or removing
         * one of its names would shift every value after it unless the numbering is kept as it is.
         */
        public static final int QRCodeView_qrcv_animTime = 8357;
        public static final int QRCodeView_qrcv_barCodeTipText = 8358;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 8359;
        public static final int QRCodeView_qrcv_borderColor = 8360;
        public static final int QRCodeView_qrcv_borderSize = 8361;
        public static final int QRCodeView_qrcv_cornerColor = 8362;
        public static final int QRCodeView_qrcv_cornerDisplayType = 8363;
        public static final int QRCodeView_qrcv_cornerLength = 8364;
        public static final int QRCodeView_qrcv_cornerSize = 8365;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 8366;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 8367;
        public static final int QRCodeView_qrcv_isAutoZoom = 8368;
        public static final int QRCodeView_qrcv_isBarcode = 8369;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 8370;
        public static final int QRCodeView_qrcv_isScanLineReverse = 8371;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 8372;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 8373;
        public static final int QRCodeView_qrcv_isShowLocationPoint = 8374;
        public static final int QRCodeView_qrcv_isShowTipBackground = 8375;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 8376;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 8377;
        public static final int QRCodeView_qrcv_maskColor = 8378;
        public static final int QRCodeView_qrcv_qrCodeTipText = 8379;
        public static final int QRCodeView_qrcv_rectWidth = 8380;
        public static final int QRCodeView_qrcv_scanLineColor = 8381;
        public static final int QRCodeView_qrcv_scanLineMargin = 8382;
        public static final int QRCodeView_qrcv_scanLineSize = 8383;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 8384;
        public static final int QRCodeView_qrcv_tipTextColor = 8385;
        public static final int QRCodeView_qrcv_tipTextMargin = 8386;
        public static final int QRCodeView_qrcv_tipTextSize = 8387;
        public static final int QRCodeView_qrcv_toolbarHeight = 8388;
        public static final int QRCodeView_qrcv_topOffset = 8389;
        public static final int QRCodeView_qrcv_verticalBias = 8390;
        /**
         * This group has a single constant. A group's size does not change the numbering rule: the
         * next group simply continues at the following integer, 8392.
         */
        public static final int RadialViewGroup_materialCircleRadius = 8391;
        /**
         * RangeSlider and Slider are separate groups with separate values. Nothing here ties
         * RangeSlider_values to any Slider_ constant, so changing one leaves the other as it is.
         */
        public static final int RangeSlider_minSeparation = 8392;
        public static final int RangeSlider_values = 8393;
        public static final int RecycleListView_paddingBottomNoButtons = 8394;
        public static final int RecycleListView_paddingTopNoTitle = 8395;
        public static final int RecyclerView_android_clipToPadding = 8396;
        public static final int RecyclerView_android_descendantFocusability = 8397;
        public static final int RecyclerView_android_orientation = 8398;
        public static final int RecyclerView_fastScrollEnabled = 8399;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8400;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8401;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8402;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8403;
        public static final int RecyclerView_layoutManager = 8404;
        public static final int RecyclerView_reverseLayout = 8405;
        public static final int RecyclerView_spanCount = 8406;
        public static final int RecyclerView_stackFromEnd = 8407;
        /**
         * A group with one entry takes exactly one value. The next line continues at 8409 with no
         * gap.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 8408;
        public static final int ScrollBar_sb_handlerColor = 8409;
        public static final int ScrollBar_sb_horizontal = 8410;
        public static final int ScrollBar_sb_indicatorColor = 8411;
        public static final int ScrollBar_sb_indicatorTextColor = 8412;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8413;
        public static final int SearchView_android_focusable = 8414;
        public static final int SearchView_android_imeOptions = 8415;
        public static final int SearchView_android_inputType = 8416;
        public static final int SearchView_android_maxWidth = 8417;
        public static final int SearchView_closeIcon = 8418;
        public static final int SearchView_commitIcon = 8419;
        public static final int SearchView_defaultQueryHint = 8420;
        public static final int SearchView_goIcon = 8421;
        public static final int SearchView_iconifiedByDefault = 8422;
        public static final int SearchView_layout = 8423;
        public static final int SearchView_queryBackground = 8424;
        public static final int SearchView_queryHint = 8425;
        public static final int SearchView_searchHintIcon = 8426;
        public static final int SearchView_searchIcon = 8427;
        public static final int SearchView_submitBackground = 8428;
        public static final int SearchView_suggestionRowLayout = 8429;
        public static final int SearchView_voiceIcon = 8430;
        public static final int SegmentedGroup_sc_border_width = 8431;
        public static final int SegmentedGroup_sc_checked_text_color = 8432;
        public static final int SegmentedGroup_sc_corner_radius = 8433;
        public static final int SegmentedGroup_sc_tint_color = 8434;
        public static final int ShapeAppearance_cornerFamily = 8435;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8436;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8437;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8438;
        public static final int ShapeAppearance_cornerFamilyTopRight = 8439;
        public static final int ShapeAppearance_cornerSize = 8440;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8441;
        public static final int ShapeAppearance_cornerSizeBottomRight = 8442;
        public static final int ShapeAppearance_cornerSizeTopLeft = 8443;
        public static final int ShapeAppearance_cornerSizeTopRight = 8444;
        public static final int ShapeableImageView_contentPadding = 8445;
        public static final int ShapeableImageView_contentPaddingBottom = 8446;
        public static final int ShapeableImageView_contentPaddingEnd = 8447;
        public static final int ShapeableImageView_contentPaddingLeft = 8448;
        public static final int ShapeableImageView_contentPaddingRight = 8449;
        public static final int ShapeableImageView_contentPaddingStart = 8450;
        public static final int ShapeableImageView_contentPaddingTop = 8451;
        public static final int ShapeableImageView_shapeAppearance = 8452;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8453;
        public static final int ShapeableImageView_strokeColor = 8454;
        public static final int ShapeableImageView_strokeWidth = 8455;
        public static final int Slider_android_enabled = 8456;
        public static final int Slider_android_stepSize = 8457;
        public static final int Slider_android_value = 8458;
        public static final int Slider_android_valueFrom = 8459;
        public static final int Slider_android_valueTo = 8460;
        public static final int Slider_haloColor = 8461;
        public static final int Slider_haloRadius = 8462;
        public static final int Slider_labelBehavior = 8463;
        public static final int Slider_labelStyle = 8464;
        public static final int Slider_thumbColor = 8465;
        public static final int Slider_thumbElevation = 8466;
        public static final int Slider_thumbRadius = 8467;
        public static final int Slider_thumbStrokeColor = 8468;
        public static final int Slider_thumbStrokeWidth = 8469;
        public static final int Slider_tickColor = 8470;
        public static final int Slider_tickColorActive = 8471;
        public static final int Slider_tickColorInactive = 8472;
        public static final int Slider_tickVisible = 8473;
        public static final int Slider_trackColor = 8474;
        public static final int Slider_trackColorActive = 8475;
        public static final int Slider_trackColorInactive = 8476;
        public static final int Slider_trackHeight = 8477;
        public static final int SlidingMenu_behindOffset = 8478;
        public static final int SlidingMenu_behindScrollScale = 8479;
        public static final int SlidingMenu_behindWidth = 8480;
        public static final int SlidingMenu_fadeDegree = 8481;
        public static final int SlidingMenu_fadeEnabled = 8482;
        public static final int SlidingMenu_mode = 8483;
        public static final int SlidingMenu_selectorDrawable = 8484;
        public static final int SlidingMenu_selectorEnabled = 8485;
        public static final int SlidingMenu_shadowDrawable = 8486;
        public static final int SlidingMenu_shadowWidth = 8487;
        public static final int SlidingMenu_touchModeAbove = 8488;
        public static final int SlidingMenu_touchModeBehind = 8489;
        public static final int SlidingMenu_viewAbove = 8490;
        public static final int SlidingMenu_viewBehind = 8491;
        /**
         * Snackbar ends at 8494 and SnackbarLayout starts at 8495. The shorter group name is
         * ordered first, not by plain character codes, where an uppercase L would sort before the
         * underscore.
         */
        public static final int Snackbar_snackbarButtonStyle = 8492;
        public static final int Snackbar_snackbarStyle = 8493;
        public static final int Snackbar_snackbarTextViewStyle = 8494;
        public static final int SnackbarLayout_actionTextColorAlpha = 8495;
        public static final int SnackbarLayout_android_maxWidth = 8496;
        public static final int SnackbarLayout_animationMode = 8497;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8498;
        public static final int SnackbarLayout_backgroundTint = 8499;
        public static final int SnackbarLayout_backgroundTintMode = 8500;
        public static final int SnackbarLayout_elevation = 8501;
        public static final int SnackbarLayout_maxActionInlineWidth = 8502;
        public static final int Spinner_android_dropDownWidth = 8503;
        public static final int Spinner_android_entries = 8504;
        public static final int Spinner_android_popupBackground = 8505;
        public static final int Spinner_android_prompt = 8506;
        public static final int Spinner_popupTheme = 8507;
        /**
         * State, StateListDrawable, StateListDrawableItem and StateSet follow each other from 8508
         * to 8517. Their shared prefix does not merge them; each keeps its own contiguous run.
         */
        public static final int State_android_id = 8508;
        public static final int State_constraints = 8509;
        public static final int StateListDrawable_android_constantSize = 8510;
        public static final int StateListDrawable_android_dither = 8511;
        public static final int StateListDrawable_android_enterFadeDuration = 8512;
        public static final int StateListDrawable_android_exitFadeDuration = 8513;
        public static final int StateListDrawable_android_variablePadding = 8514;
        public static final int StateListDrawable_android_visible = 8515;
        public static final int StateListDrawableItem_android_drawable = 8516;
        public static final int StateSet_defaultState = 8517;
        public static final int SwipeBackLayout_shadow_bottom = 8518;
        public static final int SwipeBackLayout_shadow_left = 8519;
        public static final int SwipeBackLayout_shadow_right = 8520;
        public static final int SwipeBackLayout_shadow_top = 8521;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 8522;
        public static final int SwitchButton_kswAnimationDuration = 8523;
        public static final int SwitchButton_kswBackColor = 8524;
        public static final int SwitchButton_kswBackDrawable = 8525;
        public static final int SwitchButton_kswBackRadius = 8526;
        public static final int SwitchButton_kswFadeBack = 8527;
        public static final int SwitchButton_kswTextAdjust = 8528;
        public static final int SwitchButton_kswTextExtra = 8529;
        public static final int SwitchButton_kswTextOff = 8530;
        public static final int SwitchButton_kswTextOn = 8531;
        public static final int SwitchButton_kswTextThumbInset = 8532;
        public static final int SwitchButton_kswThumbColor = 8533;
        public static final int SwitchButton_kswThumbDrawable = 8534;
        public static final int SwitchButton_kswThumbHeight = 8535;
        /**
         * A name that is a prefix of another, kswThumbMargin before kswThumbMarginBottom, is
         * listed first. It takes the lower value, 8536 against 8537.
         */
        public static final int SwitchButton_kswThumbMargin = 8536;
        public static final int SwitchButton_kswThumbMarginBottom = 8537;
        public static final int SwitchButton_kswThumbMarginLeft = 8538;
        public static final int SwitchButton_kswThumbMarginRight = 8539;
        public static final int SwitchButton_kswThumbMarginTop = 8540;
        public static final int SwitchButton_kswThumbRadius = 8541;
        public static final int SwitchButton_kswThumbRangeRatio = 8542;
        public static final int SwitchButton_kswThumbWidth = 8543;
        public static final int SwitchButton_kswTintColor = 8544;
        /**
         * SwitchButton and SwitchCompat both have thumb and track style attributes, but their
         * constants are separate fields with separate values. Code that must treat both alike has
         * to name each one.
         */
        public static final int SwitchCompat_android_textOff = 8545;
        public static final int SwitchCompat_android_textOn = 8546;
        public static final int SwitchCompat_android_thumb = 8547;
        public static final int SwitchCompat_showText = 8548;
        public static final int SwitchCompat_splitTrack = 8549;
        public static final int SwitchCompat_switchMinWidth = 8550;
        public static final int SwitchCompat_switchPadding = 8551;
        public static final int SwitchCompat_switchTextAppearance = 8552;
        public static final int SwitchCompat_thumbTextPadding = 8553;
        public static final int SwitchCompat_thumbTint = 8554;
        public static final int SwitchCompat_thumbTintMode = 8555;
        public static final int SwitchCompat_track = 8556;
        public static final int SwitchCompat_trackTint = 8557;
        public static final int SwitchCompat_trackTintMode = 8558;
        public static final int SwitchMaterial_useMaterialThemeColors = 8559;
        public static final int TabItem_android_icon = 8560;
        public static final int TabItem_android_layout = 8561;
        public static final int TabItem_android_text = 8562;
        public static final int TabLayout_tabBackground = 8563;
        public static final int TabLayout_tabContentStart = 8564;
        public static final int TabLayout_tabGravity = 8565;
        public static final int TabLayout_tabIconTint = 8566;
        public static final int TabLayout_tabIconTintMode = 8567;
        public static final int TabLayout_tabIndicator = 8568;
        public static final int TabLayout_tabIndicatorAnimationDuration = 8569;
        public static final int TabLayout_tabIndicatorAnimationMode = 8570;
        public static final int TabLayout_tabIndicatorColor = 8571;
        public static final int TabLayout_tabIndicatorFullWidth = 8572;
        public static final int TabLayout_tabIndicatorGravity = 8573;
        public static final int TabLayout_tabIndicatorHeight = 8574;
        public static final int TabLayout_tabInlineLabel = 8575;
        public static final int TabLayout_tabMaxWidth = 8576;
        public static final int TabLayout_tabMinWidth = 8577;
        public static final int TabLayout_tabMode = 8578;
        public static final int TabLayout_tabPadding = 8579;
        public static final int TabLayout_tabPaddingBottom = 8580;
        public static final int TabLayout_tabPaddingEnd = 8581;
        public static final int TabLayout_tabPaddingStart = 8582;
        public static final int TabLayout_tabPaddingTop = 8583;
        public static final int TabLayout_tabRippleColor = 8584;
        public static final int TabLayout_tabSelectedTextColor = 8585;
        public static final int TabLayout_tabTextAppearance = 8586;
        public static final int TabLayout_tabTextColor = 8587;
        public static final int TabLayout_tabUnboundedRipple = 8588;
        /**
         * TextAppearance and TextEffects both list android_fontFamily, android_shadowColor and
         * similar names under different values, 8589 against 8605 for fontFamily. A constant from
         * one group is not interchangeable with the same-named one from the other.
         */
        public static final int TextAppearance_android_fontFamily = 8589;
        public static final int TextAppearance_android_shadowColor = 8590;
        public static final int TextAppearance_android_shadowDx = 8591;
        public static final int TextAppearance_android_shadowDy = 8592;
        public static final int TextAppearance_android_shadowRadius = 8593;
        public static final int TextAppearance_android_textColor = 8594;
        public static final int TextAppearance_android_textColorHint = 8595;
        public static final int TextAppearance_android_textColorLink = 8596;
        public static final int TextAppearance_android_textFontWeight = 8597;
        public static final int TextAppearance_android_textSize = 8598;
        public static final int TextAppearance_android_textStyle = 8599;
        public static final int TextAppearance_android_typeface = 8600;
        /**
         * TextAppearance_fontFamily at 8601 and TextAppearance_android_fontFamily at 8589 are two
         * distinct constants in the same group. The android_ prefix is part of the name and is
         * what keeps them apart.
         */
        public static final int TextAppearance_fontFamily = 8601;
        public static final int TextAppearance_fontVariationSettings = 8602;
        /**
         * TextAppearance_textAllCaps at 8603 and QMUITextAppearance_textAllCaps at 8321 share an
         * attribute name but belong to different groups and have different values.
         */
        public static final int TextAppearance_textAllCaps = 8603;
        public static final int TextAppearance_textLocale = 8604;
        public static final int TextEffects_android_fontFamily = 8605;
        public static final int TextEffects_android_shadowColor = 8606;
        public static final int TextEffects_android_shadowDx = 8607;
        public static final int TextEffects_android_shadowDy = 8608;
        public static final int TextEffects_android_shadowRadius = 8609;
        public static final int TextEffects_android_text = 8610;
        public static final int TextEffects_android_textSize = 8611;
        public static final int TextEffects_android_textStyle = 8612;
        public static final int TextEffects_android_typeface = 8613;
        public static final int TextEffects_borderRound = 8614;
        public static final int TextEffects_borderRoundPercent = 8615;
        public static final int TextEffects_textFillColor = 8616;
        public static final int TextEffects_textOutlineColor = 8617;
        public static final int TextEffects_textOutlineThickness = 8618;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8619;
        public static final int TextInputLayout_android_enabled = 8620;
        public static final int TextInputLayout_android_hint = 8621;
        public static final int TextInputLayout_android_textColorHint = 8622;
        public static final int TextInputLayout_boxBackgroundColor = 8623;
        public static final int TextInputLayout_boxBackgroundMode = 8624;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 8625;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8626;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8627;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8628;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 8629;
        public static final int TextInputLayout_boxStrokeColor = 8630;
        public static final int TextInputLayout_boxStrokeErrorColor = 8631;
        public static final int TextInputLayout_boxStrokeWidth = 8632;
        public static final int TextInputLayout_boxStrokeWidthFocused = 8633;
        public static final int TextInputLayout_counterEnabled = 8634;
        public static final int TextInputLayout_counterMaxLength = 8635;
        public static final int TextInputLayout_counterOverflowTextAppearance = 8636;
        public static final int TextInputLayout_counterOverflowTextColor = 8637;
        public static final int TextInputLayout_counterTextAppearance = 8638;
        public static final int TextInputLayout_counterTextColor = 8639;
        public static final int TextInputLayout_endIconCheckable = 8640;
        public static final int TextInputLayout_endIconContentDescription = 8641;
        public static final int TextInputLayout_endIconDrawable = 8642;
        public static final int TextInputLayout_endIconMode = 8643;
        public static final int TextInputLayout_endIconTint = 8644;
        public static final int TextInputLayout_endIconTintMode = 8645;
        public static final int TextInputLayout_errorContentDescription = 8646;
        public static final int TextInputLayout_errorEnabled = 8647;
        public static final int TextInputLayout_errorIconDrawable = 8648;
        public static final int TextInputLayout_errorIconTint = 8649;
        public static final int TextInputLayout_errorIconTintMode = 8650;
        public static final int TextInputLayout_errorTextAppearance = 8651;
        public static final int TextInputLayout_errorTextColor = 8652;
        public static final int TextInputLayout_expandedHintEnabled = 8653;
        /**
         * helperText at 8654 comes just before helperTextEnabled and the other helperText names.
         * These are four separate constants that happen to share a prefix.
         */
        public static final int TextInputLayout_helperText = 8654;
        public static final int TextInputLayout_helperTextEnabled = 8655;
        public static final int TextInputLayout_helperTextTextAppearance = 8656;
        public static final int TextInputLayout_helperTextTextColor = 8657;
        public static final int TextInputLayout_hintAnimationEnabled = 8658;
        public static final int TextInputLayout_hintEnabled = 8659;
        public static final int TextInputLayout_hintTextAppearance = 8660;
        public static final int TextInputLayout_hintTextColor = 8661;
        public static final int TextInputLayout_passwordToggleContentDescription = 8662;
        public static final int TextInputLayout_passwordToggleDrawable = 8663;
        public static final int TextInputLayout_passwordToggleEnabled = 8664;
        public static final int TextInputLayout_passwordToggleTint = 8665;
        public static final int TextInputLayout_passwordToggleTintMode = 8666;
        /**
         * This is the last value, 8667. Any new name added after it would take 8668 to keep the
         * run unbroken. Values must stay distinct: two names with one value would make a switch
         * with both as case labels fail to compile.
         */
        public static final int TextInputLayout_placeholderText = 8667;
    }
}
