package com.ixvenex.workbench.common;

/**
 * Every field below is a static final int with a literal initializer, so Java treats it as a
 * compile-time constant. Each class that reads one gets the number copied into its own bytecode.
 * After a value changes here, all users must be recompiled, or they keep using the old number.
 * Being constants is also what lets these fields appear as switch case labels and annotation
 * arguments.
 */
public final class R2 {

    /**
     * No two entries may share a number. A switch that lists both as case labels would fail to
     * compile, and any lookup keyed on the value could not tell them apart. Groups follow one
     * another by name, and the numbers rise in the order the lines are listed. An entry appended
     * at the end should take 7751, the value after MockView_mock_labelColor.
     */
    public static final class styleable {

        /**
         * The run starts at 7385, and no field in this class holds a smaller value.
         */
        public static final int Fragment_android_id = 7385;
        public static final int Fragment_android_name = 7386;
        public static final int Fragment_android_tag = 7387;

        /**
         * The values skip 7388 and 7389 here. This is the only break in the run, and every other
         * entry is exactly one more than the line before it. So a new entry can take 7388 or 7389
         * without renumbering anything. Anywhere else, an insertion either reuses a number or
         * forces every later value up by one.
         */
        public static final int GifView_gif = 7390;
        public static final int GifView_paused = 7391;

        public static final int GifViewer_gif = 7392;
        public static final int GifViewer_paused = 7393;

        public static final int GradientColor_android_centerColor = 7394;
        public static final int GradientColor_android_centerX = 7395;
        public static final int GradientColor_android_centerY = 7396;
        public static final int GradientColor_android_endColor = 7397;
        public static final int GradientColor_android_endX = 7398;
        public static final int GradientColor_android_endY = 7399;
        public static final int GradientColor_android_gradientRadius = 7400;
        public static final int GradientColor_android_startColor = 7401;
        public static final int GradientColor_android_startX = 7402;
        public static final int GradientColor_android_startY = 7403;
        public static final int GradientColor_android_tileMode = 7404;
        public static final int GradientColor_android_type = 7405;

        /**
         * GradientColorItem starts at 7406, right after GradientColor_android_type at 7405. The
         * twelve GradientColor entries run from 7394 to 7405, so the two groups share no values.
         */
        public static final int GradientColorItem_android_color = 7406;
        public static final int GradientColorItem_android_offset = 7407;

        public static final int Iconics_ico_animations = 7408;
        public static final int Iconics_ico_automirror = 7409;
        public static final int Iconics_ico_background_color = 7410;
        public static final int Iconics_ico_background_contour_color = 7411;
        public static final int Iconics_ico_background_contour_width = 7412;
        public static final int Iconics_ico_color = 7413;
        public static final int Iconics_ico_contour_color = 7414;
        public static final int Iconics_ico_contour_width = 7415;
        public static final int Iconics_ico_corner_radius = 7416;
        public static final int Iconics_ico_icon = 7417;
        public static final int Iconics_ico_offset_x = 7418;
        public static final int Iconics_ico_offset_y = 7419;
        public static final int Iconics_ico_padding = 7420;
        public static final int Iconics_ico_shadow_color = 7421;
        public static final int Iconics_ico_shadow_dx = 7422;
        public static final int Iconics_ico_shadow_dy = 7423;
        public static final int Iconics_ico_shadow_radius = 7424;
        public static final int Iconics_ico_size = 7425;

        public static final int ImageFilterView_altSrc = 7426;
        public static final int ImageFilterView_blendSrc = 7427;
        public static final int ImageFilterView_brightness = 7428;
        public static final int ImageFilterView_contrast = 7429;
        public static final int ImageFilterView_crossfade = 7430;
        public static final int ImageFilterView_imagePanX = 7431;
        public static final int ImageFilterView_imagePanY = 7432;
        public static final int ImageFilterView_imageRotate = 7433;
        public static final int ImageFilterView_imageZoom = 7434;
        public static final int ImageFilterView_overlay = 7435;
        public static final int ImageFilterView_round = 7436;
        public static final int ImageFilterView_roundPercent = 7437;
        public static final int ImageFilterView_saturation = 7438;
        public static final int ImageFilterView_warmth = 7439;

        public static final int Insets_paddingBottomSystemWindowInsets = 7440;
        public static final int Insets_paddingLeftSystemWindowInsets = 7441;
        public static final int Insets_paddingRightSystemWindowInsets = 7442;

        public static final int JCameraView_duration_max = 7443;
        public static final int JCameraView_iconLeft = 7444;
        public static final int JCameraView_iconMargin = 7445;
        public static final int JCameraView_iconRight = 7446;
        public static final int JCameraView_iconSize = 7447;
        public static final int JCameraView_iconSrc = 7448;

        public static final int KeyAttribute_android_alpha = 7449;
        public static final int KeyAttribute_android_elevation = 7450;
        public static final int KeyAttribute_android_rotation = 7451;
        public static final int KeyAttribute_android_rotationX = 7452;
        public static final int KeyAttribute_android_rotationY = 7453;
        public static final int KeyAttribute_android_scaleX = 7454;
        public static final int KeyAttribute_android_scaleY = 7455;
        public static final int KeyAttribute_android_transformPivotX = 7456;
        public static final int KeyAttribute_android_transformPivotY = 7457;
        public static final int KeyAttribute_android_translationX = 7458;
        public static final int KeyAttribute_android_translationY = 7459;
        public static final int KeyAttribute_android_translationZ = 7460;
        public static final int KeyAttribute_curveFit = 7461;
        public static final int KeyAttribute_framePosition = 7462;
        public static final int KeyAttribute_motionProgress = 7463;
        public static final int KeyAttribute_motionTarget = 7464;
        public static final int KeyAttribute_transformPivotTarget = 7465;
        public static final int KeyAttribute_transitionEasing = 7466;
        public static final int KeyAttribute_transitionPathRotate = 7467;

        /**
         * The same suffix does not mean the same number in another group. KeyCycle_android_alpha
         * is 7468, while KeyTimeCycle_android_alpha is 7501, 33 higher.
         * KeyAttribute_android_alpha, a few lines up, is 7449. Code must name the exact group and
         * field rather than build one from the other.
         */
        public static final int KeyCycle_android_alpha = 7468;
        public static final int KeyCycle_android_elevation = 7469;
        public static final int KeyCycle_android_rotation = 7470;
        public static final int KeyCycle_android_rotationX = 7471;
        public static final int KeyCycle_android_rotationY = 7472;
        public static final int KeyCycle_android_scaleX = 7473;
        public static final int KeyCycle_android_scaleY = 7474;
        public static final int KeyCycle_android_translationX = 7475;
        public static final int KeyCycle_android_translationY = 7476;
        public static final int KeyCycle_android_translationZ = 7477;
        public static final int KeyCycle_curveFit = 7478;
        public static final int KeyCycle_framePosition = 7479;
        public static final int KeyCycle_motionProgress = 7480;
        public static final int KeyCycle_motionTarget = 7481;
        public static final int KeyCycle_transitionEasing = 7482;
        public static final int KeyCycle_transitionPathRotate = 7483;
        public static final int KeyCycle_waveOffset = 7484;
        public static final int KeyCycle_wavePeriod = 7485;
        public static final int KeyCycle_wavePhase = 7486;
        public static final int KeyCycle_waveShape = 7487;
        public static final int KeyCycle_waveVariesBy = 7488;

        public static final int KeyPosition_curveFit = 7489;
        public static final int KeyPosition_drawPath = 7490;
        public static final int KeyPosition_framePosition = 7491;
        public static final int KeyPosition_keyPositionType = 7492;
        public static final int KeyPosition_motionTarget = 7493;
        public static final int KeyPosition_pathMotionArc = 7494;
        public static final int KeyPosition_percentHeight = 7495;
        public static final int KeyPosition_percentWidth = 7496;
        public static final int KeyPosition_percentX = 7497;
        public static final int KeyPosition_percentY = 7498;
        public static final int KeyPosition_sizePercent = 7499;
        public static final int KeyPosition_transitionEasing = 7500;

        /**
         * This group has 21 entries, from 7501 to 7521, the same count as KeyCycle. The suffix
         * sets still differ: this group has waveDecay but no waveVariesBy. Entries in the two
         * groups do not pair up by position.
         */
        public static final int KeyTimeCycle_android_alpha = 7501;
        public static final int KeyTimeCycle_android_elevation = 7502;
        public static final int KeyTimeCycle_android_rotation = 7503;
        public static final int KeyTimeCycle_android_rotationX = 7504;
        public static final int KeyTimeCycle_android_rotationY = 7505;
        public static final int KeyTimeCycle_android_scaleX = 7506;
        public static final int KeyTimeCycle_android_scaleY = 7507;
        public static final int KeyTimeCycle_android_translationX = 7508;
        public static final int KeyTimeCycle_android_translationY = 7509;
        public static final int KeyTimeCycle_android_translationZ = 7510;
        public static final int KeyTimeCycle_curveFit = 7511;
        public static final int KeyTimeCycle_framePosition = 7512;
        public static final int KeyTimeCycle_motionProgress = 7513;
        public static final int KeyTimeCycle_motionTarget = 7514;
        public static final int KeyTimeCycle_transitionEasing = 7515;
        public static final int KeyTimeCycle_transitionPathRotate = 7516;
        public static final int KeyTimeCycle_waveDecay = 7517;
        public static final int KeyTimeCycle_waveOffset = 7518;
        public static final int KeyTimeCycle_wavePeriod = 7519;
        public static final int KeyTimeCycle_wavePhase = 7520;
        public static final int KeyTimeCycle_waveShape = 7521;

        public static final int KeyTrigger_framePosition = 7522;
        public static final int KeyTrigger_motionTarget = 7523;
        public static final int KeyTrigger_motion_postLayoutCollision = 7524;
        public static final int KeyTrigger_motion_triggerOnCollision = 7525;
        public static final int KeyTrigger_onCross = 7526;
        public static final int KeyTrigger_onNegativeCross = 7527;
        public static final int KeyTrigger_onPositiveCross = 7528;
        public static final int KeyTrigger_triggerId = 7529;
        public static final int KeyTrigger_triggerReceiver = 7530;
        public static final int KeyTrigger_triggerSlack = 7531;
        public static final int KeyTrigger_viewTransitionOnCross = 7532;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 7533;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 7534;

        /**
         * This is the largest group, with 75 entries from 7535 to 7609. Layout_minWidth sits 74
         * above Layout_android_layout_height. An entry added in the middle without a free number
         * would shift LinearConstraintLayout_android_orientation and every value after it.
         */
        public static final int Layout_android_layout_height = 7535;
        public static final int Layout_android_layout_marginBottom = 7536;
        public static final int Layout_android_layout_marginEnd = 7537;
        public static final int Layout_android_layout_marginLeft = 7538;
        public static final int Layout_android_layout_marginRight = 7539;
        public static final int Layout_android_layout_marginStart = 7540;
        public static final int Layout_android_layout_marginTop = 7541;
        public static final int Layout_android_layout_width = 7542;
        public static final int Layout_android_orientation = 7543;
        public static final int Layout_barrierAllowsGoneWidgets = 7544;
        public static final int Layout_barrierDirection = 7545;
        public static final int Layout_barrierMargin = 7546;
        public static final int Layout_chainUseRtl = 7547;
        public static final int Layout_constraint_referenced_ids = 7548;
        public static final int Layout_constraint_referenced_tags = 7549;
        public static final int Layout_layout_constrainedHeight = 7550;
        public static final int Layout_layout_constrainedWidth = 7551;
        public static final int Layout_layout_constraintBaseline_creator = 7552;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 7553;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 7554;
        public static final int Layout_layout_constraintBaseline_toTopOf = 7555;
        public static final int Layout_layout_constraintBottom_creator = 7556;
        public static final int Layout_layout_constraintBottom_toBottomOf = 7557;
        public static final int Layout_layout_constraintBottom_toTopOf = 7558;
        public static final int Layout_layout_constraintCircle = 7559;
        public static final int Layout_layout_constraintCircleAngle = 7560;
        public static final int Layout_layout_constraintCircleRadius = 7561;
        public static final int Layout_layout_constraintDimensionRatio = 7562;
        public static final int Layout_layout_constraintEnd_toEndOf = 7563;
        public static final int Layout_layout_constraintEnd_toStartOf = 7564;
        public static final int Layout_layout_constraintGuide_begin = 7565;
        public static final int Layout_layout_constraintGuide_end = 7566;
        public static final int Layout_layout_constraintGuide_percent = 7567;
        public static final int Layout_layout_constraintHeight = 7568;
        public static final int Layout_layout_constraintHeight_default = 7569;
        public static final int Layout_layout_constraintHeight_max = 7570;
        public static final int Layout_layout_constraintHeight_min = 7571;
        public static final int Layout_layout_constraintHeight_percent = 7572;
        public static final int Layout_layout_constraintHorizontal_bias = 7573;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 7574;
        public static final int Layout_layout_constraintHorizontal_weight = 7575;
        public static final int Layout_layout_constraintLeft_creator = 7576;
        public static final int Layout_layout_constraintLeft_toLeftOf = 7577;
        public static final int Layout_layout_constraintLeft_toRightOf = 7578;
        public static final int Layout_layout_constraintRight_creator = 7579;
        public static final int Layout_layout_constraintRight_toLeftOf = 7580;
        public static final int Layout_layout_constraintRight_toRightOf = 7581;
        public static final int Layout_layout_constraintStart_toEndOf = 7582;
        public static final int Layout_layout_constraintStart_toStartOf = 7583;
        public static final int Layout_layout_constraintTop_creator = 7584;
        public static final int Layout_layout_constraintTop_toBottomOf = 7585;
        public static final int Layout_layout_constraintTop_toTopOf = 7586;
        public static final int Layout_layout_constraintVertical_bias = 7587;
        public static final int Layout_layout_constraintVertical_chainStyle = 7588;
        public static final int Layout_layout_constraintVertical_weight = 7589;
        public static final int Layout_layout_constraintWidth = 7590;
        public static final int Layout_layout_constraintWidth_default = 7591;
        public static final int Layout_layout_constraintWidth_max = 7592;
        public static final int Layout_layout_constraintWidth_min = 7593;
        public static final int Layout_layout_constraintWidth_percent = 7594;
        public static final int Layout_layout_editor_absoluteX = 7595;
        public static final int Layout_layout_editor_absoluteY = 7596;
        public static final int Layout_layout_goneMarginBaseline = 7597;
        public static final int Layout_layout_goneMarginBottom = 7598;
        public static final int Layout_layout_goneMarginEnd = 7599;
        public static final int Layout_layout_goneMarginLeft = 7600;
        public static final int Layout_layout_goneMarginRight = 7601;
        public static final int Layout_layout_goneMarginStart = 7602;
        public static final int Layout_layout_goneMarginTop = 7603;
        public static final int Layout_layout_marginBaseline = 7604;
        public static final int Layout_layout_wrapBehaviorInParent = 7605;
        public static final int Layout_maxHeight = 7606;
        public static final int Layout_maxWidth = 7607;
        public static final int Layout_minHeight = 7608;
        public static final int Layout_minWidth = 7609;

        /**
         * This is a single-entry group at 7610. The LinearLayoutCompat run starts immediately
         * after it at 7611, so there is no free number between them.
         */
        public static final int LinearConstraintLayout_android_orientation = 7610;

        public static final int LinearLayoutCompat_android_baselineAligned = 7611;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7612;
        public static final int LinearLayoutCompat_android_gravity = 7613;
        public static final int LinearLayoutCompat_android_orientation = 7614;
        public static final int LinearLayoutCompat_android_weightSum = 7615;
        public static final int LinearLayoutCompat_divider = 7616;
        public static final int LinearLayoutCompat_dividerPadding = 7617;
        public static final int LinearLayoutCompat_measureWithLargestChild = 7618;
        public static final int LinearLayoutCompat_showDividers = 7619;

        /**
         * These four continue straight on from LinearLayoutCompat_showDividers at 7619, running
         * from 7620 to 7623. They form a separate group despite the shared prefix. Reordering the
         * two groups would change all thirteen values from 7611 to 7623.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7620;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7621;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7622;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7623;

        public static final int LinearProgressIndicator_indeterminateAnimationType = 7624;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 7625;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7626;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7627;

        public static final int MaterialAlertDialog_backgroundInsetBottom = 7628;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7629;
        public static final int MaterialAlertDialog_backgroundInsetStart = 7630;
        public static final int MaterialAlertDialog_backgroundInsetTop = 7631;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7632;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7633;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7634;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7635;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7636;

        public static final int MaterialAutoCompleteTextView_android_inputType = 7637;

        public static final int MaterialButton_android_background = 7638;
        public static final int MaterialButton_android_checkable = 7639;
        public static final int MaterialButton_android_insetBottom = 7640;
        public static final int MaterialButton_android_insetLeft = 7641;
        public static final int MaterialButton_android_insetRight = 7642;
        public static final int MaterialButton_android_insetTop = 7643;
        public static final int MaterialButton_backgroundTint = 7644;
        public static final int MaterialButton_backgroundTintMode = 7645;
        public static final int MaterialButton_cornerRadius = 7646;
        public static final int MaterialButton_elevation = 7647;
        public static final int MaterialButton_icon = 7648;
        public static final int MaterialButton_iconGravity = 7649;
        public static final int MaterialButton_iconPadding = 7650;
        public static final int MaterialButton_iconSize = 7651;
        public static final int MaterialButton_iconTint = 7652;
        public static final int MaterialButton_iconTintMode = 7653;
        public static final int MaterialButton_rippleColor = 7654;
        public static final int MaterialButton_shapeAppearance = 7655;
        public static final int MaterialButton_shapeAppearanceOverlay = 7656;
        public static final int MaterialButton_strokeColor = 7657;
        public static final int MaterialButton_strokeWidth = 7658;

        public static final int MaterialButtonToggleGroup_checkedButton = 7659;
        public static final int MaterialButtonToggleGroup_selectionRequired = 7660;
        public static final int MaterialButtonToggleGroup_singleSelection = 7661;

        public static final int MaterialCalendar_android_windowFullscreen = 7662;
        public static final int MaterialCalendar_dayInvalidStyle = 7663;
        public static final int MaterialCalendar_daySelectedStyle = 7664;
        public static final int MaterialCalendar_dayStyle = 7665;
        public static final int MaterialCalendar_dayTodayStyle = 7666;
        public static final int MaterialCalendar_nestedScrollable = 7667;
        public static final int MaterialCalendar_rangeFillColor = 7668;
        public static final int MaterialCalendar_yearSelectedStyle = 7669;
        public static final int MaterialCalendar_yearStyle = 7670;
        public static final int MaterialCalendar_yearTodayStyle = 7671;

        public static final int MaterialCalendarItem_android_insetBottom = 7672;
        public static final int MaterialCalendarItem_android_insetLeft = 7673;
        public static final int MaterialCalendarItem_android_insetRight = 7674;
        public static final int MaterialCalendarItem_android_insetTop = 7675;
        public static final int MaterialCalendarItem_itemFillColor = 7676;
        public static final int MaterialCalendarItem_itemShapeAppearance = 7677;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7678;
        public static final int MaterialCalendarItem_itemStrokeColor = 7679;
        public static final int MaterialCalendarItem_itemStrokeWidth = 7680;
        public static final int MaterialCalendarItem_itemTextColor = 7681;

        /**
         * MaterialCardView_rippleColor is 7688, while MaterialButton_rippleColor above is 7654.
         * Likewise, MaterialCardView_shapeAppearance is 7689, against 7655 for the button and 7698
         * for MaterialShape. Equal suffixes across groups are distinct constants.
         */
        public static final int MaterialCardView_android_checkable = 7682;
        public static final int MaterialCardView_cardForegroundColor = 7683;
        public static final int MaterialCardView_checkedIcon = 7684;
        public static final int MaterialCardView_checkedIconMargin = 7685;
        public static final int MaterialCardView_checkedIconSize = 7686;
        public static final int MaterialCardView_checkedIconTint = 7687;
        public static final int MaterialCardView_rippleColor = 7688;
        public static final int MaterialCardView_shapeAppearance = 7689;
        public static final int MaterialCardView_shapeAppearanceOverlay = 7690;
        public static final int MaterialCardView_state_dragged = 7691;
        public static final int MaterialCardView_strokeColor = 7692;
        public static final int MaterialCardView_strokeWidth = 7693;

        public static final int MaterialCheckBox_buttonTint = 7694;
        public static final int MaterialCheckBox_useMaterialThemeColors = 7695;

        public static final int MaterialRadioButton_buttonTint = 7696;
        public static final int MaterialRadioButton_useMaterialThemeColors = 7697;

        public static final int MaterialShape_shapeAppearance = 7698;
        public static final int MaterialShape_shapeAppearanceOverlay = 7699;

        public static final int MaterialTextAppearance_android_letterSpacing = 7700;
        public static final int MaterialTextAppearance_android_lineHeight = 7701;
        public static final int MaterialTextAppearance_lineHeight = 7702;

        public static final int MaterialTextView_android_lineHeight = 7703;
        public static final int MaterialTextView_android_textAppearance = 7704;
        public static final int MaterialTextView_lineHeight = 7705;

        public static final int MaterialTimePicker_clockIcon = 7706;
        public static final int MaterialTimePicker_keyboardIcon = 7707;

        public static final int MaterialToolbar_navigationIconTint = 7708;

        public static final int MenuGroup_android_checkableBehavior = 7709;
        public static final int MenuGroup_android_enabled = 7710;
        public static final int MenuGroup_android_id = 7711;
        public static final int MenuGroup_android_menuCategory = 7712;
        public static final int MenuGroup_android_orderInCategory = 7713;
        public static final int MenuGroup_android_visible = 7714;

        public static final int MenuItem_actionLayout = 7715;
        public static final int MenuItem_actionProviderClass = 7716;
        public static final int MenuItem_actionViewClass = 7717;
        public static final int MenuItem_alphabeticModifiers = 7718;
        public static final int MenuItem_android_alphabeticShortcut = 7719;
        public static final int MenuItem_android_checkable = 7720;
        public static final int MenuItem_android_checked = 7721;
        public static final int MenuItem_android_enabled = 7722;
        public static final int MenuItem_android_icon = 7723;
        public static final int MenuItem_android_id = 7724;
        public static final int MenuItem_android_menuCategory = 7725;
        public static final int MenuItem_android_numericShortcut = 7726;
        public static final int MenuItem_android_onClick = 7727;
        public static final int MenuItem_android_orderInCategory = 7728;
        public static final int MenuItem_android_title = 7729;
        public static final int MenuItem_android_titleCondensed = 7730;
        public static final int MenuItem_android_visible = 7731;
        public static final int MenuItem_contentDescription = 7732;
        public static final int MenuItem_iconTint = 7733;
        public static final int MenuItem_iconTintMode = 7734;
        public static final int MenuItem_numericModifiers = 7735;
        public static final int MenuItem_showAsAction = 7736;
        public static final int MenuItem_tooltipText = 7737;

        public static final int MenuView_android_headerBackground = 7738;
        public static final int MenuView_android_horizontalDivider = 7739;
        public static final int MenuView_android_itemBackground = 7740;
        public static final int MenuView_android_itemIconDisabledAlpha = 7741;
        public static final int MenuView_android_itemTextAppearance = 7742;
        public static final int MenuView_android_verticalDivider = 7743;
        public static final int MenuView_android_windowAnimationStyle = 7744;
        public static final int MenuView_preserveIconSpacing = 7745;
        public static final int MenuView_subMenuArrow = 7746;

        public static final int MockView_mock_diagonalsColor = 7747;
        public static final int MockView_mock_label = 7748;
        public static final int MockView_mock_labelBackgroundColor = 7749;
        /**
         * This is the last and highest value in the class.
         */
        public static final int MockView_mock_labelColor = 7750;
    }
}
