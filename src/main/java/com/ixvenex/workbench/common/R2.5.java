package com.ixvenex.workbench.common;

/**
 * Holds only int constants grouped into nested classes, with no methods or instance state, so
 * every use is a static read such as R2.style.AppTheme. Each field is static final with a literal
 * initializer, which makes it a compile-time constant. Java copies the number into every class
 * that reads it, so a changed value here is not seen by callers compiled earlier until they are
 * rebuilt. Being constants, these fields are also legal as switch case labels and annotation
 * arguments.
 */
public final class R2 {

    /**
     * Values here rise by exactly one per line with no gaps, from 0x21dc to 0x226c, which is
     * 0x226c - 0x21dc + 1 = 145 constants. Inserting an entry in the middle means renumbering
     * every entry below it to keep the run unbroken and every value distinct.
     */
    public static final class styleable {
        public static final int TextInputLayout_placeholderTextAppearance = 0x000021dc;
        public static final int TextInputLayout_placeholderTextColor = 0x000021dd;
        public static final int TextInputLayout_prefixText = 0x000021de;
        public static final int TextInputLayout_prefixTextAppearance = 0x000021df;
        public static final int TextInputLayout_prefixTextColor = 0x000021e0;
        public static final int TextInputLayout_shapeAppearance = 0x000021e1;
        public static final int TextInputLayout_shapeAppearanceOverlay = 0x000021e2;
        public static final int TextInputLayout_startIconCheckable = 0x000021e3;
        public static final int TextInputLayout_startIconContentDescription = 0x000021e4;
        public static final int TextInputLayout_startIconDrawable = 0x000021e5;
        public static final int TextInputLayout_startIconTint = 0x000021e6;
        public static final int TextInputLayout_startIconTintMode = 0x000021e7;
        public static final int TextInputLayout_suffixText = 0x000021e8;
        public static final int TextInputLayout_suffixTextAppearance = 0x000021e9;
        public static final int TextInputLayout_suffixTextColor = 0x000021ea;
        /**
         * ThemeEnforcement follows TextInputLayout because 'h' (0x68) sorts after 'e' (0x65). A
         * new group goes where its prefix falls in character-code order, and values shift to
         * match.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x000021eb;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x000021ec;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x000021ed;
        public static final int Toolbar_android_gravity = 0x000021ee;
        public static final int Toolbar_android_minHeight = 0x000021ef;
        public static final int Toolbar_buttonGravity = 0x000021f0;
        public static final int Toolbar_collapseContentDescription = 0x000021f1;
        public static final int Toolbar_collapseIcon = 0x000021f2;
        public static final int Toolbar_contentInsetEnd = 0x000021f3;
        public static final int Toolbar_contentInsetEndWithActions = 0x000021f4;
        public static final int Toolbar_contentInsetLeft = 0x000021f5;
        public static final int Toolbar_contentInsetRight = 0x000021f6;
        public static final int Toolbar_contentInsetStart = 0x000021f7;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x000021f8;
        public static final int Toolbar_logo = 0x000021f9;
        public static final int Toolbar_logoDescription = 0x000021fa;
        public static final int Toolbar_maxButtonHeight = 0x000021fb;
        public static final int Toolbar_menu = 0x000021fc;
        public static final int Toolbar_navigationContentDescription = 0x000021fd;
        public static final int Toolbar_navigationIcon = 0x000021fe;
        public static final int Toolbar_popupTheme = 0x000021ff;
        /**
         * Crossing from 0x21ff to 0x2200 is still a step of one; the run does not restart at a
         * round number.
         */
        public static final int Toolbar_subtitle = 0x00002200;
        public static final int Toolbar_subtitleTextAppearance = 0x00002201;
        public static final int Toolbar_subtitleTextColor = 0x00002202;
        public static final int Toolbar_title = 0x00002203;
        public static final int Toolbar_titleMargin = 0x00002204;
        public static final int Toolbar_titleMarginBottom = 0x00002205;
        public static final int Toolbar_titleMarginEnd = 0x00002206;
        public static final int Toolbar_titleMarginStart = 0x00002207;
        public static final int Toolbar_titleMarginTop = 0x00002208;
        /**
         * titleMargins sorts after titleMarginTop because lowercase 's' (0x73) has a higher code
         * than uppercase 'T' (0x54). Ordering here is case-sensitive, not dictionary order.
         */
        public static final int Toolbar_titleMargins = 0x00002209;
        public static final int Toolbar_titleTextAppearance = 0x0000220a;
        public static final int Toolbar_titleTextColor = 0x0000220b;
        public static final int Tooltip_android_layout_margin = 0x0000220c;
        public static final int Tooltip_android_minHeight = 0x0000220d;
        public static final int Tooltip_android_minWidth = 0x0000220e;
        public static final int Tooltip_android_padding = 0x0000220f;
        public static final int Tooltip_android_text = 0x00002210;
        public static final int Tooltip_android_textAppearance = 0x00002211;
        public static final int Tooltip_backgroundTint = 0x00002212;
        public static final int Transform_android_elevation = 0x00002213;
        public static final int Transform_android_rotation = 0x00002214;
        public static final int Transform_android_rotationX = 0x00002215;
        public static final int Transform_android_rotationY = 0x00002216;
        public static final int Transform_android_scaleX = 0x00002217;
        public static final int Transform_android_scaleY = 0x00002218;
        public static final int Transform_android_transformPivotX = 0x00002219;
        public static final int Transform_android_transformPivotY = 0x0000221a;
        public static final int Transform_android_translationX = 0x0000221b;
        public static final int Transform_android_translationY = 0x0000221c;
        public static final int Transform_android_translationZ = 0x0000221d;
        public static final int Transform_transformPivotTarget = 0x0000221e;
        public static final int Transition_android_id = 0x0000221f;
        public static final int Transition_autoTransition = 0x00002220;
        public static final int Transition_constraintSetEnd = 0x00002221;
        public static final int Transition_constraintSetStart = 0x00002222;
        public static final int Transition_duration = 0x00002223;
        public static final int Transition_layoutDuringTransition = 0x00002224;
        public static final int Transition_motionInterpolator = 0x00002225;
        public static final int Transition_pathMotionArc = 0x00002226;
        public static final int Transition_staggered = 0x00002227;
        public static final int Transition_transitionDisable = 0x00002228;
        public static final int Transition_transitionFlags = 0x00002229;
        public static final int Variant_constraints = 0x0000222a;
        public static final int Variant_region_heightLessThan = 0x0000222b;
        public static final int Variant_region_heightMoreThan = 0x0000222c;
        public static final int Variant_region_widthLessThan = 0x0000222d;
        public static final int Variant_region_widthMoreThan = 0x0000222e;
        /**
         * The View group comes before ViewBackgroundHelper because the shorter prefix sorts first
         * when one group name is the start of another. Ordering is by group name first, then by
         * attribute name within the group.
         */
        public static final int View_android_focusable = 0x0000222f;
        public static final int View_android_theme = 0x00002230;
        public static final int View_paddingEnd = 0x00002231;
        public static final int View_paddingStart = 0x00002232;
        public static final int View_theme = 0x00002233;
        public static final int ViewBackgroundHelper_android_background = 0x00002234;
        public static final int ViewBackgroundHelper_backgroundTint = 0x00002235;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x00002236;
        public static final int ViewPager2_android_orientation = 0x00002237;
        /**
         * Transition_android_id (0x221f), ViewStubCompat_android_id (0x2238) and
         * ViewTransition_android_id (0x223d) share a suffix but hold different numbers. The group
         * prefix decides which value is meant, so swapping prefixes silently changes the number
         * read.
         */
        public static final int ViewStubCompat_android_id = 0x00002238;
        public static final int ViewStubCompat_android_inflatedId = 0x00002239;
        public static final int ViewStubCompat_android_layout = 0x0000223a;
        /**
         * SharedValue comes before android_id because uppercase 'S' (0x53) is below lowercase 'a'
         * (0x61). This is the same raw order String.compareTo uses, not case-insensitive order.
         */
        public static final int ViewTransition_SharedValue = 0x0000223b;
        public static final int ViewTransition_SharedValueId = 0x0000223c;
        public static final int ViewTransition_android_id = 0x0000223d;
        public static final int ViewTransition_clearsTag = 0x0000223e;
        /**
         * ViewTransition_duration (0x223f) and Transition_duration (0x2223) are separate
         * constants. Code written for one group must not reuse the other's field.
         */
        public static final int ViewTransition_duration = 0x0000223f;
        public static final int ViewTransition_ifTagNotSet = 0x00002240;
        public static final int ViewTransition_ifTagSet = 0x00002241;
        public static final int ViewTransition_motionInterpolator = 0x00002242;
        public static final int ViewTransition_motionTarget = 0x00002243;
        public static final int ViewTransition_onStateTransition = 0x00002244;
        public static final int ViewTransition_pathMotionArc = 0x00002245;
        public static final int ViewTransition_setsTag = 0x00002246;
        public static final int ViewTransition_transitionDisable = 0x00002247;
        public static final int ViewTransition_upDuration = 0x00002248;
        public static final int ViewTransition_viewTransitionMode = 0x00002249;
        /**
         * ViewfinderView follows ViewBackgroundHelper, ViewPager2, ViewStubCompat and
         * ViewTransition because lowercase 'f' sorts after the uppercase 'B', 'P', 'S' and 'T' in
         * those names.
         */
        public static final int ViewfinderView_cornerColor = 0x0000224a;
        public static final int ViewfinderView_cornerRectHeight = 0x0000224b;
        public static final int ViewfinderView_cornerRectWidth = 0x0000224c;
        public static final int ViewfinderView_frameColor = 0x0000224d;
        public static final int ViewfinderView_frameGravity = 0x0000224e;
        public static final int ViewfinderView_frameHeight = 0x0000224f;
        public static final int ViewfinderView_frameLineWidth = 0x00002250;
        public static final int ViewfinderView_framePaddingBottom = 0x00002251;
        public static final int ViewfinderView_framePaddingLeft = 0x00002252;
        public static final int ViewfinderView_framePaddingRight = 0x00002253;
        public static final int ViewfinderView_framePaddingTop = 0x00002254;
        public static final int ViewfinderView_frameRatio = 0x00002255;
        public static final int ViewfinderView_frameWidth = 0x00002256;
        public static final int ViewfinderView_gridColumn = 0x00002257;
        public static final int ViewfinderView_gridHeight = 0x00002258;
        public static final int ViewfinderView_labelText = 0x00002259;
        public static final int ViewfinderView_labelTextColor = 0x0000225a;
        public static final int ViewfinderView_labelTextLocation = 0x0000225b;
        public static final int ViewfinderView_labelTextPadding = 0x0000225c;
        public static final int ViewfinderView_labelTextSize = 0x0000225d;
        public static final int ViewfinderView_labelTextWidth = 0x0000225e;
        public static final int ViewfinderView_laserColor = 0x0000225f;
        public static final int ViewfinderView_laserStyle = 0x00002260;
        public static final int ViewfinderView_maskColor = 0x00002261;
        public static final int ViewfinderView_scannerAnimationDelay = 0x00002262;
        public static final int ViewfinderView_scannerLineHeight = 0x00002263;
        public static final int ViewfinderView_scannerLineMoveDistance = 0x00002264;
        /**
         * Groups whose names start with a lowercase letter come after every uppercase group, since
         * 'i' (0x69) and 'p' (0x70) are above all of 'A' to 'Z'.
         */
        public static final int include_constraintSet = 0x00002265;
        public static final int pickerview_wheelview_dividerColor = 0x00002266;
        public static final int pickerview_wheelview_dividerWidth = 0x00002267;
        public static final int pickerview_wheelview_gravity = 0x00002268;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00002269;
        public static final int pickerview_wheelview_textColorCenter = 0x0000226a;
        public static final int pickerview_wheelview_textColorOut = 0x0000226b;
        /**
         * This is the last value of the run, 0x226c. An entry appended after it in sort order
         * would take 0x226d.
         */
        public static final int pickerview_wheelview_textSize = 0x0000226c;
    }

    /**
     * Values here rise by one per line from 0x1588 to 0x1638, which is 0x1638 - 0x1588 + 1 = 177
     * constants. The whole range lies below 0x21dc, the first value in styleable, so no number
     * appears in both nested classes. Keeping the ranges apart keeps that true.
     */
    public static final class style {
        /**
         * AVLoadingIndicatorView sorts first because uppercase 'V' (0x56) is below lowercase 'l'
         * (0x6c) in AlertDialog.
         */
        public static final int AVLoadingIndicatorView = 0x00001588;
        public static final int AVLoadingIndicatorView_Large = 0x00001589;
        public static final int AVLoadingIndicatorView_Small = 0x0000158a;
        public static final int AlertDialog_AppCompat = 0x0000158b;
        public static final int AlertDialog_AppCompat_Light = 0x0000158c;
        /**
         * AndroidThemeColorAccentYellow falls between AlertDialog and Animation: 'n' after 'l' at
         * the second letter, then 'd' before 'i' at the third.
         */
        public static final int AndroidThemeColorAccentYellow = 0x0000158d;
        public static final int Animation_AppCompat_Dialog = 0x0000158e;
        public static final int Animation_AppCompat_DropDownUp = 0x0000158f;
        public static final int Animation_AppCompat_Tooltip = 0x00001590;
        public static final int Animation_Design_BottomSheetDialog = 0x00001591;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x00001592;
        public static final int AppBaseTheme = 0x00001593;
        public static final int AppConfigTheme = 0x00001594;
        public static final int AppRootTheme = 0x00001595;
        public static final int AppTheme = 0x00001596;
        /**
         * AutoCompleteTextViewBase_Compat comes before AutoCompleteTextView_Compat because 'B'
         * (0x42) is below '_' (0x5f). A name that extends a word sorts before the same word
         * followed by an underscore when the next character is uppercase.
         */
        public static final int AutoCompleteTextViewBase_Compat = 0x00001597;
        public static final int AutoCompleteTextView_Compat = 0x00001598;
        public static final int Base_AlertDialog_AppCompat = 0x00001599;
        public static final int Base_AlertDialog_AppCompat_Light = 0x0000159a;
        public static final int Base_Animation_AppCompat_Dialog = 0x0000159b;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x0000159c;
        public static final int Base_Animation_AppCompat_Tooltip = 0x0000159d;
        public static final int Base_CardView = 0x0000159e;
        /**
         * The same rule puts DialogWindowTitleBackground ahead of DialogWindowTitle_AppCompat.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x0000159f;
        public static final int Base_DialogWindowTitle_AppCompat = 0x000015a0;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x000015a1;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x000015a2;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x000015a3;
        public static final int Base_TextAppearance_AppCompat = 0x000015a4;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x000015a5;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x000015a6;
        public static final int Base_TextAppearance_AppCompat_Button = 0x000015a7;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x000015a8;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x000015a9;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x000015aa;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x000015ab;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x000015ac;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x000015ad;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x000015ae;
        public static final int Base_TextAppearance_AppCompat_Large = 0x000015af;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x000015b0;
        /**
         * Light_Widget follows Large_Inverse because the names first differ at the second letter,
         * 'i' versus 'a'.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x000015b1;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x000015b2;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x000015b3;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x000015b4;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x000015b5;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x000015b6;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x000015b7;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x000015b8;
        public static final int Base_TextAppearance_AppCompat_Small = 0x000015b9;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x000015ba;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x000015bb;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x000015bc;
        public static final int Base_TextAppearance_AppCompat_Title = 0x000015bd;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x000015be;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x000015bf;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x000015c0;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x000015c1;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x000015c2;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x000015c3;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x000015c4;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x000015c5;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x000015c6;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x000015c7;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x000015c8;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x000015c9;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x000015ca;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x000015cb;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x000015cc;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x000015cd;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x000015ce;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x000015cf;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x000015d0;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 0x000015d1;
        public static final int Base_TextAppearance_MaterialComponents_Button = 0x000015d2;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x000015d3;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x000015d4;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x000015d5;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x000015d6;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x000015d7;
        /**
         * Base_ThemeOverlay entries all come before Base_Theme_ entries because 'O' (0x4f) is
         * below '_' (0x5f).
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x000015d8;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x000015d9;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x000015da;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x000015db;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x000015dc;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x000015dd;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x000015de;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x000015df;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x000015e0;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x000015e1;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x000015e2;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x000015e3;
        public static final int Base_Theme_AppCompat = 0x000015e4;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x000015e5;
        public static final int Base_Theme_AppCompat_Dialog = 0x000015e6;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x000015e7;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x000015e8;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x000015e9;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x000015ea;
        public static final int Base_Theme_AppCompat_Light = 0x000015eb;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x000015ec;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x000015ed;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x000015ee;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x000015ef;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x000015f0;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x000015f1;
        public static final int Base_Theme_MaterialComponents = 0x000015f2;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x000015f3;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x000015f4;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x000015f5;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x000015f6;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x000015f7;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x000015f8;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x000015f9;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x000015fa;
        public static final int Base_Theme_MaterialComponents_Light = 0x000015fb;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x000015fc;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x000015fd;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x000015fe;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x000015ff;
        /**
         * Crossing from 0x15ff to 0x1600 is an ordinary step of one.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x00001600;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001601;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001602;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00001603;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00001604;
        /**
         * The Vnn entries are ordered as text, not as numbers. V11, V12, V14, V21 through V28 come
         * first and V7 comes last at 0x1628 because '7' sorts after '1' and '2'. A new V30 entry
         * would go after V28 and before V7.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x00001605;
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x00001606;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x00001607;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x00001608;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x00001609;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x0000160a;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x0000160b;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x0000160c;
        public static final int Base_V14_Theme_MaterialComponents = 0x0000160d;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x0000160e;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x0000160f;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x00001610;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x00001611;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x00001612;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00001613;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x00001614;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001615;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x00001616;
        public static final int Base_V21_Theme_AppCompat = 0x00001617;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x00001618;
        public static final int Base_V21_Theme_AppCompat_Light = 0x00001619;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x0000161a;
        public static final int Base_V21_Theme_MaterialComponents = 0x0000161b;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x0000161c;
        public static final int Base_V21_Theme_MaterialComponents_Light = 0x0000161d;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x0000161e;
        public static final int Base_V22_Theme_AppCompat = 0x0000161f;
        public static final int Base_V22_Theme_AppCompat_Light = 0x00001620;
        public static final int Base_V23_Theme_AppCompat = 0x00001621;
        public static final int Base_V23_Theme_AppCompat_Light = 0x00001622;
        public static final int Base_V26_Theme_AppCompat = 0x00001623;
        public static final int Base_V26_Theme_AppCompat_Light = 0x00001624;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x00001625;
        public static final int Base_V28_Theme_AppCompat = 0x00001626;
        public static final int Base_V28_Theme_AppCompat_Light = 0x00001627;
        /**
         * Base_V7 sorts after Base_V28 because character order compares '7' against '2', not 7
         * against 28.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x00001628;
        public static final int Base_V7_Theme_AppCompat = 0x00001629;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x0000162a;
        public static final int Base_V7_Theme_AppCompat_Light = 0x0000162b;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x0000162c;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x0000162d;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x0000162e;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x0000162f;
        /**
         * Base_Widget sorts after all Base_V entries because 'W' (0x57) is above 'V' (0x56).
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x00001630;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x00001631;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x00001632;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x00001633;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x00001634;
        public static final int Base_Widget_AppCompat_ActionButton = 0x00001635;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x00001636;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x00001637;
        /**
         * This is the last value in this class, 0x1638. The next free number continuing the run
         * would be 0x1639, which is still below styleable's first value of 0x21dc.
         */
        public static final int Base_Widget_AppCompat_ActionMode = 0x00001638;
    }
}
