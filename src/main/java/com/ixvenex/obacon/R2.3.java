/*
 * Holds a flat table of named int constants. Each name starts with a group prefix, such as
 * MotionLabel, OnSwipe or QMUIButton, and the part after the underscore names one attribute of
 * that group. Every field is static final and set from a literal, so each is a compile-time
 * constant. Java copies the number into any class that reads it, and the constant may appear where
 * a constant is required, such as an annotation argument or a switch case label. Nothing here
 * holds state or runs code; callers only read values as R2.styleable.Name. No two constants share
 * a value, and from 7095 to 7383 the values rise by one with no gaps, while the Motion_ group sits
 * lower at 7067 to 7077.
 */
package com.ixvenex.obacon;

// Styleable resource-id constants for motion, navigation and QMUI views.
public final class R2 {
  /**
   * The class is nested, static and final, so the constants are reached through the outer class
   * name with no instance. The lowercase name styleable is part of every access path, so renaming
   * it would break each R2.styleable reference.
   */
  public static final class styleable {
    /**
     * The MotionLabel group has 18 constants, 7095 to 7112, one apart each. Because these numbers
     * are copied into callers at compile time, changing one here leaves already compiled classes
     * holding the old value until they are rebuilt as well.
     */
    public static final int MotionLabel_android_textStyle = 7095;

    public static final int MotionLabel_android_typeface = 7096;

    public static final int MotionLabel_borderRound = 7097;

    public static final int MotionLabel_borderRoundPercent = 7098;

    public static final int MotionLabel_scaleFromTextSize = 7099;

    public static final int MotionLabel_textBackground = 7100;

    public static final int MotionLabel_textBackgroundPanX = 7101;

    public static final int MotionLabel_textBackgroundPanY = 7102;

    public static final int MotionLabel_textBackgroundRotate = 7103;

    public static final int MotionLabel_textBackgroundZoom = 7104;

    public static final int MotionLabel_textOutlineColor = 7105;

    public static final int MotionLabel_textOutlineThickness = 7106;

    public static final int MotionLabel_textPanX = 7107;

    public static final int MotionLabel_textPanY = 7108;

    public static final int MotionLabel_textureBlurFactor = 7109;

    public static final int MotionLabel_textureEffect = 7110;

    public static final int MotionLabel_textureHeight = 7111;

    public static final int MotionLabel_textureWidth = 7112;

    /**
     * MotionLayout follows straight on at 7113 through 7118, six entries. The line between groups
     * exists only in the names, since the numbers run on from MotionLabel_textureWidth at 7112
     * without a break.
     */
    public static final int MotionLayout_applyMotionScene = 7113;

    public static final int MotionLayout_currentState = 7114;

    public static final int MotionLayout_layoutDescription = 7115;

    public static final int MotionLayout_motionDebug = 7116;

    public static final int MotionLayout_motionProgress = 7117;

    public static final int MotionLayout_showPaths = 7118;

    /**
     * MotionScene takes 7119 and 7120, then MotionTelltales takes 7121 to 7123. The repeated
     * telltales_ in those three names is part of each attribute name as written.
     */
    public static final int MotionScene_defaultDuration = 7119;

    public static final int MotionScene_layoutDuringTransition = 7120;

    public static final int MotionTelltales_telltales_tailColor = 7121;

    public static final int MotionTelltales_telltales_tailScale = 7122;

    public static final int MotionTelltales_telltales_velocityMode = 7123;

    /**
     * Motion_ is listed after MotionTelltales, yet it holds the lowest values in the file: eleven
     * entries from 7067 to 7077. A constant's position in this source says nothing about its
     * number, so look a value up by its name, never by its neighbours.
     */
    public static final int Motion_animateCircleAngleTo = 7067;

    public static final int Motion_animateRelativeTo = 7068;

    public static final int Motion_animate_relativeTo = 7069;

    public static final int Motion_drawPath = 7070;

    public static final int Motion_motionPathRotate = 7071;

    public static final int Motion_motionStagger = 7072;

    public static final int Motion_pathMotionArc = 7073;

    public static final int Motion_quantizeMotionInterpolator = 7074;

    public static final int Motion_quantizeMotionPhase = 7075;

    public static final int Motion_quantizeMotionSteps = 7076;

    public static final int Motion_transitionEasing = 7077;

    /**
     * NavigationView resumes the run at 7124, one past MotionTelltales_telltales_velocityMode at
     * 7123, and covers 23 entries up to 7146. Its three names with an android_ segment come first,
     * before the plain attribute names.
     */
    public static final int NavigationView_android_background = 7124;

    public static final int NavigationView_android_fitsSystemWindows = 7125;

    public static final int NavigationView_android_maxWidth = 7126;

    public static final int NavigationView_elevation = 7127;

    public static final int NavigationView_headerLayout = 7128;

    public static final int NavigationView_itemBackground = 7129;

    public static final int NavigationView_itemHorizontalPadding = 7130;

    public static final int NavigationView_itemIconPadding = 7131;

    public static final int NavigationView_itemIconSize = 7132;

    public static final int NavigationView_itemIconTint = 7133;

    public static final int NavigationView_itemMaxLines = 7134;

    public static final int NavigationView_itemShapeAppearance = 7135;

    public static final int NavigationView_itemShapeAppearanceOverlay = 7136;

    public static final int NavigationView_itemShapeFillColor = 7137;

    public static final int NavigationView_itemShapeInsetBottom = 7138;

    public static final int NavigationView_itemShapeInsetEnd = 7139;

    public static final int NavigationView_itemShapeInsetStart = 7140;

    public static final int NavigationView_itemShapeInsetTop = 7141;

    public static final int NavigationView_itemTextAppearance = 7142;

    public static final int NavigationView_itemTextColor = 7143;

    public static final int NavigationView_menu = 7144;

    public static final int NavigationView_shapeAppearance = 7145;

    public static final int NavigationView_shapeAppearanceOverlay = 7146;

    /**
     * OnClick has two entries, 7147 and 7148, and OnSwipe follows directly at 7149.
     */
    public static final int OnClick_clickAction = 7147;

    public static final int OnClick_targetId = 7148;

    /**
     * OnSwipe has 19 entries from 7149 to 7167. As a check, 7167 minus 7149 plus one gives 19,
     * which matches the count of names in the group.
     */
    public static final int OnSwipe_autoCompleteMode = 7149;

    public static final int OnSwipe_dragDirection = 7150;

    public static final int OnSwipe_dragScale = 7151;

    public static final int OnSwipe_dragThreshold = 7152;

    public static final int OnSwipe_limitBoundsTo = 7153;

    public static final int OnSwipe_maxAcceleration = 7154;

    public static final int OnSwipe_maxVelocity = 7155;

    public static final int OnSwipe_moveWhenScrollAtTop = 7156;

    public static final int OnSwipe_nestedScrollFlags = 7157;

    public static final int OnSwipe_onTouchUp = 7158;

    public static final int OnSwipe_rotationCenterId = 7159;

    public static final int OnSwipe_springBoundary = 7160;

    public static final int OnSwipe_springDamping = 7161;

    public static final int OnSwipe_springMass = 7162;

    public static final int OnSwipe_springStiffness = 7163;

    public static final int OnSwipe_springStopThreshold = 7164;

    public static final int OnSwipe_touchAnchorId = 7165;

    public static final int OnSwipe_touchAnchorSide = 7166;

    public static final int OnSwipe_touchRegionId = 7167;

    /**
     * PopupWindow takes 7168 to 7170, and the separate PopupWindowBackgroundState group takes the
     * single value 7171. A shared leading name does not join two groups; each full prefix up to
     * the underscore is a group of its own.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 7168;

    public static final int PopupWindow_android_popupBackground = 7169;

    public static final int PopupWindow_overlapAnchor = 7170;

    public static final int PopupWindowBackgroundState_state_above_anchor = 7171;

    /**
     * PreviewView has two entries, 7172 and 7173, just before PropertySet.
     */
    public static final int PreviewView_implementationMode = 7172;

    public static final int PreviewView_scaleType = 7173;

    /**
     * PropertySet has five entries from 7174 to 7178: the two android_ ones first, then
     * layout_constraintTag, motionProgress and visibilityMode. PropertySet_motionProgress (7177)
     * and MotionLayout_motionProgress (7117) share a suffix but not a value, so passing one
     * group's constant where the other is expected yields a different number.
     */
    public static final int PropertySet_android_alpha = 7174;

    public static final int PropertySet_android_visibility = 7175;

    public static final int PropertySet_layout_constraintTag = 7176;

    public static final int PropertySet_motionProgress = 7177;

    public static final int PropertySet_visibilityMode = 7178;

    /**
     * Seven QMUIAlpha groups each hold only qmui_alpha_disabled and qmui_alpha_pressed, and
     * pressed is always one above disabled. QMUIAlphaButton uses 7179 and 7180, and each later
     * group adds two, ending with QMUIAlphaTextView at 7191 and 7192.
     */
    public static final int QMUIAlphaButton_qmui_alpha_disabled = 7179;

    public static final int QMUIAlphaButton_qmui_alpha_pressed = 7180;

    public static final int QMUIAlphaConstraintLayout_qmui_alpha_disabled = 7181;

    public static final int QMUIAlphaConstraintLayout_qmui_alpha_pressed = 7182;

    public static final int QMUIAlphaFrameLayout_qmui_alpha_disabled = 7183;

    public static final int QMUIAlphaFrameLayout_qmui_alpha_pressed = 7184;

    public static final int QMUIAlphaImageButton_qmui_alpha_disabled = 7185;

    public static final int QMUIAlphaImageButton_qmui_alpha_pressed = 7186;

    public static final int QMUIAlphaLinearLayout_qmui_alpha_disabled = 7187;

    public static final int QMUIAlphaLinearLayout_qmui_alpha_pressed = 7188;

    public static final int QMUIAlphaRelativeLayout_qmui_alpha_disabled = 7189;

    public static final int QMUIAlphaRelativeLayout_qmui_alpha_pressed = 7190;

    public static final int QMUIAlphaTextView_qmui_alpha_disabled = 7191;

    public static final int QMUIAlphaTextView_qmui_alpha_pressed = 7192;

    /**
     * QMUIButton holds 30 entries, 7193 to 7222, all with the qmui_ prefix. The same 30 suffixes
     * recur in the same order under QMUIConstraintLayout, QMUIFrameLayout and, after four android_
     * entries, QMUILayout. Each suffix therefore keeps a fixed offset from its group's first qmui_
     * value; qmui_radius, for example, always sits 17 above it.
     */
    public static final int QMUIButton_qmui_borderColor = 7193;

    public static final int QMUIButton_qmui_borderWidth = 7194;

    public static final int QMUIButton_qmui_bottomDividerColor = 7195;

    public static final int QMUIButton_qmui_bottomDividerHeight = 7196;

    public static final int QMUIButton_qmui_bottomDividerInsetLeft = 7197;

    public static final int QMUIButton_qmui_bottomDividerInsetRight = 7198;

    public static final int QMUIButton_qmui_hideRadiusSide = 7199;

    public static final int QMUIButton_qmui_leftDividerColor = 7200;

    public static final int QMUIButton_qmui_leftDividerInsetBottom = 7201;

    public static final int QMUIButton_qmui_leftDividerInsetTop = 7202;

    public static final int QMUIButton_qmui_leftDividerWidth = 7203;

    public static final int QMUIButton_qmui_outerNormalColor = 7204;

    public static final int QMUIButton_qmui_outlineExcludePadding = 7205;

    public static final int QMUIButton_qmui_outlineInsetBottom = 7206;

    public static final int QMUIButton_qmui_outlineInsetLeft = 7207;

    public static final int QMUIButton_qmui_outlineInsetRight = 7208;

    public static final int QMUIButton_qmui_outlineInsetTop = 7209;

    /**
     * Worked offset: 7193 + 17 = 7210. The same step of 17 gives qmui_radius in the other three
     * groups that repeat this list.
     */
    public static final int QMUIButton_qmui_radius = 7210;

    public static final int QMUIButton_qmui_rightDividerColor = 7211;

    public static final int QMUIButton_qmui_rightDividerInsetBottom = 7212;

    public static final int QMUIButton_qmui_rightDividerInsetTop = 7213;

    public static final int QMUIButton_qmui_rightDividerWidth = 7214;

    public static final int QMUIButton_qmui_shadowAlpha = 7215;

    public static final int QMUIButton_qmui_shadowElevation = 7216;

    public static final int QMUIButton_qmui_showBorderOnlyBeforeL = 7217;

    public static final int QMUIButton_qmui_topDividerColor = 7218;

    public static final int QMUIButton_qmui_topDividerHeight = 7219;

    public static final int QMUIButton_qmui_topDividerInsetLeft = 7220;

    public static final int QMUIButton_qmui_topDividerInsetRight = 7221;

    public static final int QMUIButton_qmui_useThemeGeneralShadowElevation = 7222;

    /**
     * QMUICollapsingTopBarLayout has 17 entries, 7223 to 7239.
     */
    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 7223;

    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 7224;

    public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 7225;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 7226;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 7227;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 7228;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 7229;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 7230;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 7231;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 7232;

    public static final int QMUICollapsingTopBarLayout_qmui_followTopBarCommonSkin = 7233;

    public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 7234;

    public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 7235;

    public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 7236;

    public static final int QMUICollapsingTopBarLayout_qmui_title = 7237;

    public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 7238;

    public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 7239;

    /**
     * These two names carry the longer prefix QMUICollapsingTopBarLayout_Layout, so they form
     * their own group at 7240 and 7241 rather than continuing the one above.
     */
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 7240;

    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 7241;

    /**
     * QMUICommonListItemView has four entries, 7242 to 7245, before the next repeat of the
     * QMUIButton suffix list.
     */
    public static final int QMUICommonListItemView_qmui_accessory_type = 7242;

    public static final int QMUICommonListItemView_qmui_common_list_detail_color = 7243;

    public static final int QMUICommonListItemView_qmui_common_list_title_color = 7244;

    public static final int QMUICommonListItemView_qmui_orientation = 7245;

    /**
     * QMUIConstraintLayout repeats QMUIButton's suffix list from 7246 to 7275, and every value is
     * exactly 53 above its QMUIButton twin. For example, qmui_borderColor is 7193 + 53 = 7246, and
     * qmui_useThemeGeneralShadowElevation is 7222 + 53 = 7275.
     */
    public static final int QMUIConstraintLayout_qmui_borderColor = 7246;

    public static final int QMUIConstraintLayout_qmui_borderWidth = 7247;

    public static final int QMUIConstraintLayout_qmui_bottomDividerColor = 7248;

    public static final int QMUIConstraintLayout_qmui_bottomDividerHeight = 7249;

    public static final int QMUIConstraintLayout_qmui_bottomDividerInsetLeft = 7250;

    public static final int QMUIConstraintLayout_qmui_bottomDividerInsetRight = 7251;

    public static final int QMUIConstraintLayout_qmui_hideRadiusSide = 7252;

    public static final int QMUIConstraintLayout_qmui_leftDividerColor = 7253;

    public static final int QMUIConstraintLayout_qmui_leftDividerInsetBottom = 7254;

    public static final int QMUIConstraintLayout_qmui_leftDividerInsetTop = 7255;

    public static final int QMUIConstraintLayout_qmui_leftDividerWidth = 7256;

    public static final int QMUIConstraintLayout_qmui_outerNormalColor = 7257;

    public static final int QMUIConstraintLayout_qmui_outlineExcludePadding = 7258;

    public static final int QMUIConstraintLayout_qmui_outlineInsetBottom = 7259;

    public static final int QMUIConstraintLayout_qmui_outlineInsetLeft = 7260;

    public static final int QMUIConstraintLayout_qmui_outlineInsetRight = 7261;

    public static final int QMUIConstraintLayout_qmui_outlineInsetTop = 7262;

    public static final int QMUIConstraintLayout_qmui_radius = 7263;

    public static final int QMUIConstraintLayout_qmui_rightDividerColor = 7264;

    public static final int QMUIConstraintLayout_qmui_rightDividerInsetBottom = 7265;

    public static final int QMUIConstraintLayout_qmui_rightDividerInsetTop = 7266;

    public static final int QMUIConstraintLayout_qmui_rightDividerWidth = 7267;

    public static final int QMUIConstraintLayout_qmui_shadowAlpha = 7268;

    public static final int QMUIConstraintLayout_qmui_shadowElevation = 7269;

    public static final int QMUIConstraintLayout_qmui_showBorderOnlyBeforeL = 7270;

    public static final int QMUIConstraintLayout_qmui_topDividerColor = 7271;

    public static final int QMUIConstraintLayout_qmui_topDividerHeight = 7272;

    public static final int QMUIConstraintLayout_qmui_topDividerInsetLeft = 7273;

    public static final int QMUIConstraintLayout_qmui_topDividerInsetRight = 7274;

    public static final int QMUIConstraintLayout_qmui_useThemeGeneralShadowElevation = 7275;

    /**
     * The dialog groups fill 7276 to 7304 in small blocks. ActionContainerCustomDef takes 7276 to
     * 7279, ActionStyleDef 7280 to 7289, MenuCheckDef 7290 and 7291, MenuContainerStyleDef 7292 to
     * 7297, MenuMarkDef 7298 and 7299 and MenuTextStyleDef 7300 to 7302. The message and title
     * groups then take one value each.
     */
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 7276;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 7277;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 7278;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 7279;

    public static final int QMUIDialogActionStyleDef_android_background = 7280;

    public static final int QMUIDialogActionStyleDef_android_gravity = 7281;

    public static final int QMUIDialogActionStyleDef_android_minWidth = 7282;

    public static final int QMUIDialogActionStyleDef_android_textColor = 7283;

    public static final int QMUIDialogActionStyleDef_android_textSize = 7284;

    public static final int QMUIDialogActionStyleDef_android_textStyle = 7285;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 7286;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 7287;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 7288;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 7289;

    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 7290;

    /**
     * The suffix qmui_dialog_menu_item_check_mark_margin_hor appears under both MenuCheckDef
     * (7291) and MenuMarkDef (7298), and the two constants are not interchangeable.
     */
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 7291;

    public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 7292;

    public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 7293;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 7294;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 7295;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 7296;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 7297;

    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 7298;

    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 7299;

    public static final int QMUIDialogMenuTextStyleDef_android_gravity = 7300;

    public static final int QMUIDialogMenuTextStyleDef_android_textColor = 7301;

    public static final int QMUIDialogMenuTextStyleDef_android_textSize = 7302;

    /**
     * This constant and the next are one-entry groups, 7303 and 7304, which close the dialog
     * block.
     */
    public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 7303;

    public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 7304;

    /**
     * QMUIEmptyView has four entries, 7305 to 7308.
     */
    public static final int QMUIEmptyView_qmui_btn_text = 7305;

    public static final int QMUIEmptyView_qmui_detail_text = 7306;

    public static final int QMUIEmptyView_qmui_show_loading = 7307;

    public static final int QMUIEmptyView_qmui_title_text = 7308;

    /**
     * QMUIFloatLayout takes 7309 to 7313 with its two android_ entries first. QMUIFontFitTextView
     * then takes 7314 and 7315.
     */
    public static final int QMUIFloatLayout_android_gravity = 7309;

    public static final int QMUIFloatLayout_android_maxLines = 7310;

    public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 7311;

    public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 7312;

    public static final int QMUIFloatLayout_qmui_maxNumber = 7313;

    public static final int QMUIFontFitTextView_qmui_maxTextSize = 7314;

    public static final int QMUIFontFitTextView_qmui_minTextSize = 7315;

    /**
     * QMUIFrameLayout is the third copy of the 30-suffix list, 7316 to 7345. Each value is 123
     * above its QMUIButton twin and 70 above its QMUIConstraintLayout twin; qmui_radius, for
     * example, is 7210 + 123 = 7263 + 70 = 7333.
     */
    public static final int QMUIFrameLayout_qmui_borderColor = 7316;

    public static final int QMUIFrameLayout_qmui_borderWidth = 7317;

    public static final int QMUIFrameLayout_qmui_bottomDividerColor = 7318;

    public static final int QMUIFrameLayout_qmui_bottomDividerHeight = 7319;

    public static final int QMUIFrameLayout_qmui_bottomDividerInsetLeft = 7320;

    public static final int QMUIFrameLayout_qmui_bottomDividerInsetRight = 7321;

    public static final int QMUIFrameLayout_qmui_hideRadiusSide = 7322;

    public static final int QMUIFrameLayout_qmui_leftDividerColor = 7323;

    public static final int QMUIFrameLayout_qmui_leftDividerInsetBottom = 7324;

    public static final int QMUIFrameLayout_qmui_leftDividerInsetTop = 7325;

    public static final int QMUIFrameLayout_qmui_leftDividerWidth = 7326;

    public static final int QMUIFrameLayout_qmui_outerNormalColor = 7327;

    public static final int QMUIFrameLayout_qmui_outlineExcludePadding = 7328;

    public static final int QMUIFrameLayout_qmui_outlineInsetBottom = 7329;

    public static final int QMUIFrameLayout_qmui_outlineInsetLeft = 7330;

    public static final int QMUIFrameLayout_qmui_outlineInsetRight = 7331;

    public static final int QMUIFrameLayout_qmui_outlineInsetTop = 7332;

    public static final int QMUIFrameLayout_qmui_radius = 7333;

    public static final int QMUIFrameLayout_qmui_rightDividerColor = 7334;

    public static final int QMUIFrameLayout_qmui_rightDividerInsetBottom = 7335;

    public static final int QMUIFrameLayout_qmui_rightDividerInsetTop = 7336;

    public static final int QMUIFrameLayout_qmui_rightDividerWidth = 7337;

    public static final int QMUIFrameLayout_qmui_shadowAlpha = 7338;

    public static final int QMUIFrameLayout_qmui_shadowElevation = 7339;

    public static final int QMUIFrameLayout_qmui_showBorderOnlyBeforeL = 7340;

    public static final int QMUIFrameLayout_qmui_topDividerColor = 7341;

    public static final int QMUIFrameLayout_qmui_topDividerHeight = 7342;

    public static final int QMUIFrameLayout_qmui_topDividerInsetLeft = 7343;

    public static final int QMUIFrameLayout_qmui_topDividerInsetRight = 7344;

    public static final int QMUIFrameLayout_qmui_useThemeGeneralShadowElevation = 7345;

    /**
     * QMUILayout holds 34 entries. android_maxHeight, android_maxWidth, android_minHeight and
     * android_minWidth take 7346 to 7349. The 30 qmui_ suffixes then follow at 7350 to 7379 in
     * QMUIButton's order, 157 above that group (7193 + 157 = 7350).
     */
    public static final int QMUILayout_android_maxHeight = 7346;

    public static final int QMUILayout_android_maxWidth = 7347;

    public static final int QMUILayout_android_minHeight = 7348;

    public static final int QMUILayout_android_minWidth = 7349;

    public static final int QMUILayout_qmui_borderColor = 7350;

    public static final int QMUILayout_qmui_borderWidth = 7351;

    public static final int QMUILayout_qmui_bottomDividerColor = 7352;

    public static final int QMUILayout_qmui_bottomDividerHeight = 7353;

    public static final int QMUILayout_qmui_bottomDividerInsetLeft = 7354;

    public static final int QMUILayout_qmui_bottomDividerInsetRight = 7355;

    public static final int QMUILayout_qmui_hideRadiusSide = 7356;

    public static final int QMUILayout_qmui_leftDividerColor = 7357;

    public static final int QMUILayout_qmui_leftDividerInsetBottom = 7358;

    public static final int QMUILayout_qmui_leftDividerInsetTop = 7359;

    public static final int QMUILayout_qmui_leftDividerWidth = 7360;

    public static final int QMUILayout_qmui_outerNormalColor = 7361;

    public static final int QMUILayout_qmui_outlineExcludePadding = 7362;

    public static final int QMUILayout_qmui_outlineInsetBottom = 7363;

    public static final int QMUILayout_qmui_outlineInsetLeft = 7364;

    public static final int QMUILayout_qmui_outlineInsetRight = 7365;

    public static final int QMUILayout_qmui_outlineInsetTop = 7366;

    /**
     * Worked check of the fixed offset: 7350 + 17 = 7367, the same step that gives
     * QMUIButton_qmui_radius 7210 from 7193.
     */
    public static final int QMUILayout_qmui_radius = 7367;

    public static final int QMUILayout_qmui_rightDividerColor = 7368;

    public static final int QMUILayout_qmui_rightDividerInsetBottom = 7369;

    public static final int QMUILayout_qmui_rightDividerInsetTop = 7370;

    public static final int QMUILayout_qmui_rightDividerWidth = 7371;

    public static final int QMUILayout_qmui_shadowAlpha = 7372;

    public static final int QMUILayout_qmui_shadowElevation = 7373;

    public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 7374;

    public static final int QMUILayout_qmui_topDividerColor = 7375;

    public static final int QMUILayout_qmui_topDividerHeight = 7376;

    public static final int QMUILayout_qmui_topDividerInsetLeft = 7377;

    public static final int QMUILayout_qmui_topDividerInsetRight = 7378;

    public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 7379;

    /**
     * QMUILinearLayout starts the same suffix order at 7380, which is 187 above
     * QMUIButton_qmui_borderColor at 7193.
     */
    public static final int QMUILinearLayout_qmui_borderColor = 7380;

    public static final int QMUILinearLayout_qmui_borderWidth = 7381;

    public static final int QMUILinearLayout_qmui_bottomDividerColor = 7382;

    /**
     * This is the highest value in the file, 7383, and it keeps the one-step spacing:
     * QMUIButton_qmui_bottomDividerHeight at 7196 plus 187 gives it exactly.
     */
    public static final int QMUILinearLayout_qmui_bottomDividerHeight = 7383;
  }
}
