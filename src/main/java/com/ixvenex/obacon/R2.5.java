/*
 * Holds two sets of named int constants, the nested classes styleable and style, which other code
 * reads by qualified name such as R2.style.AppTheme or R2.styleable.View_theme. There are no
 * methods, no mutable fields and no instance state, so no call order or shared state needs
 * managing. Within each set the values rise by exactly one per declaration, styleable from 0x1f4d
 * through 0x1fac and style from 0x12ea through 0x13c2, so every value is unique and the two runs
 * never overlap. Every field is a compile-time constant, so a class that uses one gets the literal
 * copied into its own class file when it is compiled.
 */
package com.ixvenex.obacon;

/**
 * Final, and holds only the two nested holders; it declares no constructor, so Java supplies the
 * default one, yet an instance would carry no data and every member is reached statically through
 * the nested class name.
 */
public final class R2 {

    /**
     * Ninety-six constants, one per line, counted as 0x1fac minus 0x1f4d plus one; each name joins
     * a group prefix to an entry with an underscore, so one entry such as duration, android_id or
     * motionInterpolator recurs under several prefixes with a different value each time.
     */
    public static final class styleable {

        /**
         * The Tooltip group opens the run, six consecutive values 0x1f4d to 0x1f52; because each
         * is a constant variable, another class that reads it uses the copied literal and does not
         * trigger initialization of styleable.
         */
        public static final int Tooltip_android_minHeight = 0x1f4d;
        public static final int Tooltip_android_minWidth = 0x1f4e;
        public static final int Tooltip_android_padding = 0x1f4f;
        public static final int Tooltip_android_text = 0x1f50;
        public static final int Tooltip_android_textAppearance = 0x1f51;
        public static final int Tooltip_backgroundTint = 0x1f52;
        /**
         * Transform continues directly at 0x1f53 after Tooltip_backgroundTint at 0x1f52 and runs
         * twelve values to 0x1f5e; there is no gap between groups, so a group boundary shows only
         * in the names, never in the numbers.
         */
        public static final int Transform_android_elevation = 0x1f53;
        public static final int Transform_android_rotation = 0x1f54;
        public static final int Transform_android_rotationX = 0x1f55;
        public static final int Transform_android_rotationY = 0x1f56;
        public static final int Transform_android_scaleX = 0x1f57;
        public static final int Transform_android_scaleY = 0x1f58;
        public static final int Transform_android_transformPivotX = 0x1f59;
        public static final int Transform_android_transformPivotY = 0x1f5a;
        public static final int Transform_android_translationX = 0x1f5b;
        public static final int Transform_android_translationY = 0x1f5c;
        public static final int Transform_android_translationZ = 0x1f5d;
        public static final int Transform_transformPivotTarget = 0x1f5e;
        /**
         * Transition_android_id is 0x1f5f, while ViewStubCompat_android_id is 0x1f78 and
         * ViewTransition_android_id is 0x1f7d; code must take the field from the matching group,
         * since a shared suffix never means a shared value.
         */
        public static final int Transition_android_id = 0x1f5f;
        public static final int Transition_autoTransition = 0x1f60;
        public static final int Transition_constraintSetEnd = 0x1f61;
        public static final int Transition_constraintSetStart = 0x1f62;
        /**
         * Transition_duration at 0x1f63 and ViewTransition_duration at 0x1f7f differ by 0x1c,
         * twenty-eight declarations apart; using one in place of the other still compiles but
         * yields a different number.
         */
        public static final int Transition_duration = 0x1f63;
        public static final int Transition_layoutDuringTransition = 0x1f64;
        public static final int Transition_motionInterpolator = 0x1f65;
        public static final int Transition_pathMotionArc = 0x1f66;
        public static final int Transition_staggered = 0x1f67;
        public static final int Transition_transitionDisable = 0x1f68;
        public static final int Transition_transitionFlags = 0x1f69;
        /**
         * Variant has five entries, 0x1f6a to 0x1f6e; the extra underscores in names such as
         * Variant_region_heightLessThan belong to the identifier and mean no further nesting in
         * Java.
         */
        public static final int Variant_constraints = 0x1f6a;
        public static final int Variant_region_heightLessThan = 0x1f6b;
        public static final int Variant_region_heightMoreThan = 0x1f6c;
        public static final int Variant_region_widthLessThan = 0x1f6d;
        public static final int Variant_region_widthMoreThan = 0x1f6e;
        /**
         * The five View entries, 0x1f6f to 0x1f73, keep View_android_theme and View_theme as
         * separate constants with values 0x1f70 and 0x1f73, so each must be named exactly.
         */
        public static final int View_android_focusable = 0x1f6f;
        public static final int View_android_theme = 0x1f70;
        public static final int View_paddingEnd = 0x1f71;
        public static final int View_paddingStart = 0x1f72;
        public static final int View_theme = 0x1f73;
        /**
         * ViewBackgroundHelper, ViewPager2 and ViewStubCompat follow in sequence from 0x1f74 to
         * 0x1f7a; a group can hold a single entry, as ViewPager2 does with 0x1f77 alone.
         */
        public static final int ViewBackgroundHelper_android_background = 0x1f74;
        public static final int ViewBackgroundHelper_backgroundTint = 0x1f75;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x1f76;
        public static final int ViewPager2_android_orientation = 0x1f77;
        public static final int ViewStubCompat_android_id = 0x1f78;
        public static final int ViewStubCompat_android_inflatedId = 0x1f79;
        public static final int ViewStubCompat_android_layout = 0x1f7a;
        /**
         * ViewTransition holds fifteen values, 0x1f7b to 0x1f89; SharedValue and SharedValueId
         * share a stem but are distinct constants one apart.
         */
        public static final int ViewTransition_SharedValue = 0x1f7b;
        public static final int ViewTransition_SharedValueId = 0x1f7c;
        public static final int ViewTransition_android_id = 0x1f7d;
        public static final int ViewTransition_clearsTag = 0x1f7e;
        public static final int ViewTransition_duration = 0x1f7f;
        public static final int ViewTransition_ifTagNotSet = 0x1f80;
        public static final int ViewTransition_ifTagSet = 0x1f81;
        public static final int ViewTransition_motionInterpolator = 0x1f82;
        public static final int ViewTransition_motionTarget = 0x1f83;
        public static final int ViewTransition_onStateTransition = 0x1f84;
        public static final int ViewTransition_pathMotionArc = 0x1f85;
        public static final int ViewTransition_setsTag = 0x1f86;
        public static final int ViewTransition_transitionDisable = 0x1f87;
        public static final int ViewTransition_upDuration = 0x1f88;
        public static final int ViewTransition_viewTransitionMode = 0x1f89;
        /**
         * ViewfinderView is the largest group in styleable, 0x1f8a through 0x1fa4, which is 0x1a
         * plus one, twenty-seven constants.
         */
        public static final int ViewfinderView_cornerColor = 0x1f8a;
        public static final int ViewfinderView_cornerRectHeight = 0x1f8b;
        public static final int ViewfinderView_cornerRectWidth = 0x1f8c;
        public static final int ViewfinderView_frameColor = 0x1f8d;
        public static final int ViewfinderView_frameGravity = 0x1f8e;
        public static final int ViewfinderView_frameHeight = 0x1f8f;
        public static final int ViewfinderView_frameLineWidth = 0x1f90;
        public static final int ViewfinderView_framePaddingBottom = 0x1f91;
        public static final int ViewfinderView_framePaddingLeft = 0x1f92;
        public static final int ViewfinderView_framePaddingRight = 0x1f93;
        public static final int ViewfinderView_framePaddingTop = 0x1f94;
        public static final int ViewfinderView_frameRatio = 0x1f95;
        public static final int ViewfinderView_frameWidth = 0x1f96;
        public static final int ViewfinderView_gridColumn = 0x1f97;
        public static final int ViewfinderView_gridHeight = 0x1f98;
        public static final int ViewfinderView_labelText = 0x1f99;
        public static final int ViewfinderView_labelTextColor = 0x1f9a;
        public static final int ViewfinderView_labelTextLocation = 0x1f9b;
        public static final int ViewfinderView_labelTextPadding = 0x1f9c;
        public static final int ViewfinderView_labelTextSize = 0x1f9d;
        public static final int ViewfinderView_labelTextWidth = 0x1f9e;
        public static final int ViewfinderView_laserColor = 0x1f9f;
        public static final int ViewfinderView_laserStyle = 0x1fa0;
        public static final int ViewfinderView_maskColor = 0x1fa1;
        /**
         * The three scanner entries end the ViewfinderView group at 0x1fa2, 0x1fa3 and 0x1fa4; the
         * next value, 0x1fa5, already belongs to another group.
         */
        public static final int ViewfinderView_scannerAnimationDelay = 0x1fa2;
        public static final int ViewfinderView_scannerLineHeight = 0x1fa3;
        public static final int ViewfinderView_scannerLineMoveDistance = 0x1fa4;
        /**
         * include_constraintSet is the only entry in its group and has a lowercase prefix; it sits
         * at 0x1fa5 between the ViewfinderView and pickerview_wheelview runs.
         */
        public static final int include_constraintSet = 0x1fa5;
        /**
         * The seven pickerview_wheelview entries close styleable at 0x1fac; inserting a constant
         * anywhere but the end would shift every later value, and classes that copied the old
         * literals would keep them until recompiled.
         */
        public static final int pickerview_wheelview_dividerColor = 0x1fa6;
        public static final int pickerview_wheelview_dividerWidth = 0x1fa7;
        public static final int pickerview_wheelview_gravity = 0x1fa8;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x1fa9;
        public static final int pickerview_wheelview_textColorCenter = 0x1faa;
        public static final int pickerview_wheelview_textColorOut = 0x1fab;
        public static final int pickerview_wheelview_textSize = 0x1fac;
    }

    /**
     * Two hundred seventeen constants, 0x13c2 minus 0x12ea plus one, again one per line with no
     * gaps; names separate every part with underscores, so a name such as Base_V21_Theme_AppCompat
     * is one flat identifier.
     */
    public static final class style {

        /**
         * The three AVLoadingIndicatorView entries, 0x12ea to 0x12ec, open the run; as constant
         * variables they can serve as case labels in a switch over an int, which a non-final or
         * computed field could not.
         */
        public static final int AVLoadingIndicatorView = 0x12ea;
        public static final int AVLoadingIndicatorView_Large = 0x12eb;
        public static final int AVLoadingIndicatorView_Small = 0x12ec;
        public static final int AlertDialog_AppCompat = 0x12ed;
        public static final int AlertDialog_AppCompat_Light = 0x12ee;
        /**
         * AndroidThemeColorAccentYellow is 0x12ef, that is 0x12ea plus five; its number, like
         * every other in this run, comes only from its place in the sequence.
         */
        public static final int AndroidThemeColorAccentYellow = 0x12ef;
        public static final int Animation_AppCompat_Dialog = 0x12f0;
        public static final int Animation_AppCompat_DropDownUp = 0x12f1;
        public static final int Animation_AppCompat_Tooltip = 0x12f2;
        public static final int Animation_Design_BottomSheetDialog = 0x12f3;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x12f4;
        /**
         * AppBaseTheme, AppConfigTheme, AppRootTheme and AppTheme hold 0x12f5 to 0x12f8; all four
         * are distinct values, so code choosing between them must name the exact constant.
         */
        public static final int AppBaseTheme = 0x12f5;
        public static final int AppConfigTheme = 0x12f6;
        public static final int AppRootTheme = 0x12f7;
        public static final int AppTheme = 0x12f8;
        public static final int AutoCompleteTextViewBase_Compat = 0x12f9;
        public static final int AutoCompleteTextView_Compat = 0x12fa;
        /**
         * The Base_ entries start here at 0x12fb and run to the end of style at 0x13c2, two
         * hundred values, 0xc7 plus one, making up most of the class.
         */
        public static final int Base_AlertDialog_AppCompat = 0x12fb;
        public static final int Base_AlertDialog_AppCompat_Light = 0x12fc;
        public static final int Base_Animation_AppCompat_Dialog = 0x12fd;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x12fe;
        public static final int Base_Animation_AppCompat_Tooltip = 0x12ff;
        public static final int Base_CardView = 0x1300;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1301;
        public static final int Base_DialogWindowTitle_AppCompat = 0x1302;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1303;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1304;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x1305;
        /**
         * The Base_TextAppearance block spans 0x1306 to 0x1339, fifty-two values; Large and
         * Large_Inverse at 0x1311 and 0x1312 show that related names get adjacent but distinct
         * numbers.
         */
        public static final int Base_TextAppearance_AppCompat = 0x1306;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x1307;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x1308;
        public static final int Base_TextAppearance_AppCompat_Button = 0x1309;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x130a;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x130b;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x130c;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x130d;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x130e;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x130f;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x1310;
        public static final int Base_TextAppearance_AppCompat_Large = 0x1311;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x1312;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1313;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1314;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x1315;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x1316;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x1317;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x1318;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x1319;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x131a;
        public static final int Base_TextAppearance_AppCompat_Small = 0x131b;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x131c;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x131d;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x131e;
        public static final int Base_TextAppearance_AppCompat_Title = 0x131f;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x1320;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x1321;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1322;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1323;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1324;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1325;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x1326;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x1327;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x1328;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x1329;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x132a;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x132b;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x132c;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x132d;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x132e;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x132f;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1330;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x1331;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1332;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 0x1333;
        public static final int Base_TextAppearance_MaterialComponents_Button = 0x1334;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x1335;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x1336;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1337;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x1338;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x1339;
        /**
         * The twelve Base_ThemeOverlay entries, 0x133a to 0x1345, come just before the Base_Theme
         * entries that start at 0x1346.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x133a;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x133b;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x133c;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x133d;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x133e;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x133f;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x1340;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x1341;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1342;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x1343;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x1344;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x1345;
        /**
         * Base_Theme_AppCompat at 0x1346 begins thirty-three Base_Theme constants ending with
         * Base_Theme_MaterialComponents_Light_Dialog_MinWidth at 0x1366.
         */
        public static final int Base_Theme_AppCompat = 0x1346;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x1347;
        public static final int Base_Theme_AppCompat_Dialog = 0x1348;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x1349;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x134a;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x134b;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x134c;
        public static final int Base_Theme_AppCompat_Light = 0x134d;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x134e;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x134f;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x1350;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x1351;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x1352;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x1353;
        public static final int Base_Theme_MaterialComponents = 0x1354;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x1355;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x1356;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x1357;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x1358;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x1359;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x135a;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x135b;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x135c;
        public static final int Base_Theme_MaterialComponents_Light = 0x135d;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x135e;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x135f;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x1360;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x1361;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x1362;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x1363;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x1364;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x1365;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x1366;
        /**
         * Names with a V and digits after Base_, from Base_V11 at 0x1367 to Base_V7 at 0x1391, are
         * ordinary identifiers; the digits are part of each name, and the V7 entries come after
         * the V28 ones in this sequence.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x1367;
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x1368;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x1369;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x136a;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x136b;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x136c;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x136d;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x136e;
        public static final int Base_V14_Theme_MaterialComponents = 0x136f;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x1370;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x1371;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x1372;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x1373;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x1374;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x1375;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x1376;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x1377;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x1378;
        public static final int Base_V21_Theme_AppCompat = 0x1379;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x137a;
        public static final int Base_V21_Theme_AppCompat_Light = 0x137b;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x137c;
        public static final int Base_V21_Theme_MaterialComponents = 0x137d;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x137e;
        public static final int Base_V21_Theme_MaterialComponents_Light = 0x137f;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x1380;
        public static final int Base_V22_Theme_AppCompat = 0x1381;
        public static final int Base_V22_Theme_AppCompat_Light = 0x1382;
        public static final int Base_V23_Theme_AppCompat = 0x1383;
        public static final int Base_V23_Theme_AppCompat_Light = 0x1384;
        public static final int Base_V26_Theme_AppCompat = 0x1385;
        public static final int Base_V26_Theme_AppCompat_Light = 0x1386;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x1387;
        public static final int Base_V28_Theme_AppCompat = 0x1388;
        public static final int Base_V28_Theme_AppCompat_Light = 0x1389;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x138a;
        public static final int Base_V7_Theme_AppCompat = 0x138b;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x138c;
        public static final int Base_V7_Theme_AppCompat_Light = 0x138d;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x138e;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x138f;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x1390;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x1391;
        /**
         * Base_Widget_AppCompat entries fill the rest of style, 0x1392 through 0x13c2, forty-nine
         * constants, 0x30 plus one.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x1392;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x1393;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x1394;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x1395;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x1396;
        public static final int Base_Widget_AppCompat_ActionButton = 0x1397;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x1398;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x1399;
        public static final int Base_Widget_AppCompat_ActionMode = 0x139a;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x139b;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x139c;
        public static final int Base_Widget_AppCompat_Button = 0x139d;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x139e;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x139f;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x13a0;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x13a1;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x13a2;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x13a3;
        public static final int Base_Widget_AppCompat_Button_Small = 0x13a4;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x13a5;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x13a6;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x13a7;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x13a8;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x13a9;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x13aa;
        public static final int Base_Widget_AppCompat_EditText = 0x13ab;
        public static final int Base_Widget_AppCompat_ImageButton = 0x13ac;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x13ad;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x13ae;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x13af;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x13b0;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x13b1;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x13b2;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x13b3;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x13b4;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x13b5;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x13b6;
        public static final int Base_Widget_AppCompat_ListView = 0x13b7;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x13b8;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x13b9;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x13ba;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x13bb;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x13bc;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x13bd;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x13be;
        public static final int Base_Widget_AppCompat_RatingBar = 0x13bf;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x13c0;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x13c1;
        /**
         * Base_Widget_AppCompat_SearchView closes style at 0x13c2, below the styleable run that
         * starts at 0x1f4d, so no value in style equals any value in styleable.
         */
        public static final int Base_Widget_AppCompat_SearchView = 0x13c2;
    }

}
