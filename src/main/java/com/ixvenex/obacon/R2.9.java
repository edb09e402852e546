/*
 * Defines integer constants grouped into three static nested classes, array, anim and attr, which
 * other code reads by qualified name such as R2.anim.slide_in_left. There are no methods, no
 * mutable state and no required call order. Every member is a public static final int with a
 * literal initializer, so each is a compile-time constant that javac copies into any class that
 * uses it. Within each group the names run in case-sensitive character order and the values rise
 * by one in that same order. The three groups occupy separate ranges: anim 1 to 74, array 75 to 87
 * and attr 1295 to 1667.
 */
package com.ixvenex.obacon;

/**
 * Declared final, with no fields of its own and no declared constructor, so it serves only as a
 * container for the nested classes, and nothing here reads or writes instance state. Because the
 * values are constant variables, they are valid as switch case labels and annotation arguments.
 * The same inlining also means that changing a number here does not affect callers that are
 * already compiled until they are rebuilt.
 */
public final class R2 {
  /**
   * Thirteen entries numbered 75 through 87. They continue directly after the last anim value, 74,
   * even though this class is declared first, so the source order of the nested classes plays no
   * part in the numbering. For example, pref_debug_view is 77 and pref_debug_view_value is 78:
   * they are one apart because the longer name sorts immediately after the shorter one.
   */
  public static final class array {
    /**
     * This is the lowest array value. Names that share a suffix are not grouped together but are
     * placed purely by full-name order, so crane_swl_colors, rail_swl_colors, reply_swl_colors and
     * shrine_swl_colors land on 75, 85, 86 and 87.
     */
    public static final int crane_swl_colors=75;
    public static final int permissions=76;
    /**
     * Each pref_*_view name is followed at the next integer by the same name with _value appended:
     * debug at 77 and 78, group at 79 and 80, mode at 81 and 82, ui at 83 and 84. This adjacency
     * comes only from sorting. No code in this file links the two members of a pair.
     */
    public static final int pref_debug_view=77;
    public static final int pref_debug_view_value=78;
    public static final int pref_group_view=79;
    public static final int pref_group_view_value=80;
    public static final int pref_mode_view=81;
    public static final int pref_mode_view_value=82;
    public static final int pref_ui_view=83;
    public static final int pref_ui_view_value=84;
    public static final int rail_swl_colors=85;
    public static final int reply_swl_colors=86;
    /**
     * This is the highest array value. Integers 88 through 1294 appear nowhere in the file, so an
     * entry appended here as 88 would not collide with anim below or with attr, which starts at
     * 1295.
     */
    public static final int shrine_swl_colors=87;
  }
  /**
   * Seventy-four entries numbered 1 through 74 with no gaps, the lowest range in the file. Because
   * numbering is dense and follows name order, the entry with value n is the n-th name in sorted
   * order: value 1 is abc_fade_in and value 74 is tooltip_exit.
   */
  public static final class anim {
    /**
     * The twelve abc_ entries take 1 through 12 because that prefix sorts before every other name
     * in this class. A new name sorting before abc_fade_in would need value 0, or else every one
     * of the 74 values would have to shift.
     */
    public static final int abc_fade_in=1;
    public static final int abc_fade_out=2;
    public static final int abc_grow_fade_in_from_bottom=3;
    public static final int abc_popup_enter=4;
    public static final int abc_popup_exit=5;
    public static final int abc_shrink_fade_out_from_bottom=6;
    public static final int abc_slide_in_bottom=7;
    public static final int abc_slide_in_top=8;
    public static final int abc_slide_out_bottom=9;
    public static final int abc_slide_out_top=10;
    public static final int abc_tooltip_enter=11;
    public static final int abc_tooltip_exit=12;
    /**
     * Names that differ only after a long shared prefix still follow strict character order. The
     * btn_checkbox_to_checked_ entries take 13 to 15, then the btn_checkbox_to_unchecked_ entries
     * take 16 to 18, because c sorts before u.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
    public static final int btn_checkbox_to_checked_icon_null_animation=15;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
    public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
    /**
     * The btn_radio_to_off_ entries take 19 to 21 and the btn_radio_to_on_ entries take 22 to 24.
     * In each group, ring_outer sits one below ring_outer_path, because a name that is a prefix of
     * another sorts first.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
    public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
    public static final int decelerate_factor_interpolator=25;
    public static final int decelerate_low_factor_interpolator=26;
    public static final int design_bottom_sheet_slide_in=27;
    public static final int design_bottom_sheet_slide_out=28;
    public static final int design_snackbar_in=29;
    public static final int design_snackbar_out=30;
    public static final int dialog_enter=31;
    public static final int dialog_exit=32;
    /**
     * The fragment_close_, fragment_fade_, fragment_fast_out_extra_slow_in and fragment_open_
     * entries run 33 to 39. Fade precedes fast because, at the first differing character, d sorts
     * before s.
     */
    public static final int fragment_close_enter=33;
    public static final int fragment_close_exit=34;
    public static final int fragment_fade_enter=35;
    public static final int fragment_fade_exit=36;
    public static final int fragment_fast_out_extra_slow_in=37;
    public static final int fragment_open_enter=38;
    public static final int fragment_open_exit=39;
    /**
     * grow_from_bottom is 40 and grow_from_bottomleft_to_topright is 41, again with the shorter
     * prefix first. The same six suffixes repeat under shrink_from_ at 59 to 64, so each shrink
     * value is exactly 19 above its grow counterpart; for example, 40 pairs with 59 and 45 pairs
     * with 64.
     */
    public static final int grow_from_bottom=40;
    public static final int grow_from_bottomleft_to_topright=41;
    public static final int grow_from_bottomright_to_topleft=42;
    public static final int grow_from_top=43;
    public static final int grow_from_topleft_to_bottomright=44;
    public static final int grow_from_topright_to_bottomleft=45;
    public static final int item_slide_down_anim_file_picker=46;
    public static final int layout_item_anim_file_picker=47;
    public static final int mtrl_bottom_sheet_slide_in=48;
    public static final int mtrl_bottom_sheet_slide_out=49;
    public static final int mtrl_card_lowers_interpolator=50;
    /**
     * The four pickerview_ entries span 51 to 54. The dialog pair sorts ahead of the slide pair,
     * and within each pair in sorts before out, so the two halves sit one apart.
     */
    public static final int pickerview_dialog_scale_in=51;
    public static final int pickerview_dialog_scale_out=52;
    public static final int pickerview_slide_in_bottom=53;
    public static final int pickerview_slide_out_bottom=54;
    public static final int scale_enter=55;
    public static final int scale_exit=56;
    public static final int scale_in_center=57;
    public static final int scale_out_center=58;
    public static final int shrink_from_bottom=59;
    public static final int shrink_from_bottomleft_to_topright=60;
    public static final int shrink_from_bottomright_to_topleft=61;
    public static final int shrink_from_top=62;
    public static final int shrink_from_topleft_to_bottomright=63;
    public static final int shrink_from_topright_to_bottomleft=64;
    /**
     * slide_in_left at 65 through slide_still at 69 keep character order. slide_still comes last
     * because, after the shared slide_ prefix, s sorts after both i and o.
     */
    public static final int slide_in_left=65;
    public static final int slide_in_right=66;
    public static final int slide_out_left=67;
    public static final int slide_out_right=68;
    public static final int slide_still=69;
    public static final int swipe_back_enter=70;
    public static final int swipe_back_exit=71;
    public static final int swipe_back_exit_still=72;
    public static final int tooltip_enter=73;
    /**
     * This is the last anim value. The next integer, 75, is already used by
     * array.crane_swl_colors, so a new anim entry appended as 75 would give two constants in this
     * file the same value.
     */
    public static final int tooltip_exit=74;
  }
  /**
   * Three hundred seventy-three entries numbered 1295 through 1667 with no gaps, since 1667 minus
   * 1295 plus 1 is 373. This range does not start right after array ends at 87, so attr never
   * overlaps anim or array, and a value alone shows which nested class it came from.
   */
  public static final class attr {
    /**
     * The qmui_ names occupy 1295 to 1338 in case-sensitive character order, where uppercase
     * letters precede the underscore and the underscore precedes lowercase letters. That is why
     * qmui_title is 1307, qmui_titleEnabled is 1308 and qmui_title_text is 1309.
     */
    public static final int qmui_target_init_offset = 1295;
    public static final int qmui_target_refresh_offset = 1296;
    public static final int qmui_target_view_trigger_offset = 1297;
    public static final int qmui_tip_dialog_loading_size = 1298;
    public static final int qmui_tip_dialog_max_width = 1299;
    public static final int qmui_tip_dialog_min_height = 1300;
    public static final int qmui_tip_dialog_min_width = 1301;
    public static final int qmui_tip_dialog_padding_horizontal = 1302;
    public static final int qmui_tip_dialog_padding_vertical = 1303;
    public static final int qmui_tip_dialog_radius = 1304;
    public static final int qmui_tip_dialog_text_margin_top = 1305;
    public static final int qmui_tip_dialog_text_size = 1306;
    public static final int qmui_title = 1307;
    public static final int qmui_titleEnabled = 1308;
    public static final int qmui_title_text = 1309;
    public static final int qmui_topBarId = 1310;
    /**
     * qmui_topDividerColor through qmui_topDividerInsetRight, at 1311 to 1314, come before every
     * qmui_topbar_ entry from 1315 onward, because uppercase D sorts ahead of lowercase b. A
     * case-insensitive sort would interleave these names and shift all of these numbers.
     */
    public static final int qmui_topDividerColor = 1311;
    public static final int qmui_topDividerHeight = 1312;
    public static final int qmui_topDividerInsetLeft = 1313;
    public static final int qmui_topDividerInsetRight = 1314;
    public static final int qmui_topbar_clear_left_padding_when_add_left_back_view = 1315;
    public static final int qmui_topbar_height = 1316;
    public static final int qmui_topbar_image_btn_height = 1317;
    public static final int qmui_topbar_image_btn_width = 1318;
    public static final int qmui_topbar_left_back_drawable_id = 1319;
    public static final int qmui_topbar_left_back_width = 1320;
    public static final int qmui_topbar_subtitle_bold = 1321;
    public static final int qmui_topbar_subtitle_color = 1322;
    public static final int qmui_topbar_subtitle_text_size = 1323;
    public static final int qmui_topbar_text_btn_bold = 1324;
    public static final int qmui_topbar_text_btn_color_state_list = 1325;
    public static final int qmui_topbar_text_btn_padding_horizontal = 1326;
    public static final int qmui_topbar_text_btn_text_size = 1327;
    public static final int qmui_topbar_title_bold = 1328;
    public static final int qmui_topbar_title_color = 1329;
    public static final int qmui_topbar_title_container_padding_horizontal = 1330;
    public static final int qmui_topbar_title_gravity = 1331;
    public static final int qmui_topbar_title_margin_horizontal_when_no_btn_aside = 1332;
    public static final int qmui_topbar_title_text_size = 1333;
    public static final int qmui_topbar_title_text_size_with_subtitle = 1334;
    public static final int qmui_trigger_until_scroll_to_trigger_offset = 1335;
    public static final int qmui_type = 1336;
    public static final int qmui_useThemeGeneralShadowElevation = 1337;
    public static final int qmui_value = 1338;
    /**
     * The qrcv_ entries span 1339 to 1372, which is 34 values. qrcv_barCodeTipText at 1340
     * precedes qrcv_barcodeRectHeight at 1341 because C sorts before c, so two names that differ
     * only in letter case still get distinct, adjacent numbers.
     */
    public static final int qrcv_animTime = 1339;
    public static final int qrcv_barCodeTipText = 1340;
    public static final int qrcv_barcodeRectHeight = 1341;
    public static final int qrcv_borderColor = 1342;
    public static final int qrcv_borderSize = 1343;
    public static final int qrcv_cornerColor = 1344;
    public static final int qrcv_cornerDisplayType = 1345;
    public static final int qrcv_cornerLength = 1346;
    public static final int qrcv_cornerSize = 1347;
    public static final int qrcv_customGridScanLineDrawable = 1348;
    public static final int qrcv_customScanLineDrawable = 1349;
    public static final int qrcv_isAutoZoom = 1350;
    public static final int qrcv_isBarcode = 1351;
    public static final int qrcv_isOnlyDecodeScanBoxArea = 1352;
    public static final int qrcv_isScanLineReverse = 1353;
    public static final int qrcv_isShowDefaultGridScanLineDrawable = 1354;
    public static final int qrcv_isShowDefaultScanLineDrawable = 1355;
    public static final int qrcv_isShowLocationPoint = 1356;
    public static final int qrcv_isShowTipBackground = 1357;
    public static final int qrcv_isShowTipTextAsSingleLine = 1358;
    public static final int qrcv_isTipTextBelowRect = 1359;
    public static final int qrcv_maskColor = 1360;
    public static final int qrcv_qrCodeTipText = 1361;
    public static final int qrcv_rectWidth = 1362;
    public static final int qrcv_scanLineColor = 1363;
    public static final int qrcv_scanLineMargin = 1364;
    public static final int qrcv_scanLineSize = 1365;
    public static final int qrcv_tipBackgroundColor = 1366;
    public static final int qrcv_tipTextColor = 1367;
    public static final int qrcv_tipTextMargin = 1368;
    public static final int qrcv_tipTextSize = 1369;
    public static final int qrcv_toolbarHeight = 1370;
    public static final int qrcv_topOffset = 1371;
    public static final int qrcv_verticalBias = 1372;
    /**
     * This entry follows qrcv_verticalBias at 1372 because r sorts before u in the second
     * character. Names with and without an underscore prefix share one sequence rather than
     * forming separate blocks.
     */
    public static final int quantizeMotionInterpolator = 1373;
    public static final int quantizeMotionPhase = 1374;
    public static final int quantizeMotionSteps = 1375;
    public static final int queryBackground = 1376;
    public static final int queryHint = 1377;
    public static final int radioButtonStyle = 1378;
    public static final int rangeFillColor = 1379;
    public static final int ratingBarStyle = 1380;
    public static final int ratingBarStyleIndicator = 1381;
    public static final int ratingBarStyleSmall = 1382;
    public static final int reactiveGuide_animateChange = 1383;
    public static final int reactiveGuide_applyToAllConstraintSets = 1384;
    public static final int reactiveGuide_applyToConstraintSet = 1385;
    public static final int reactiveGuide_valueId = 1386;
    public static final int recyclerViewStyle = 1387;
    public static final int region_heightLessThan = 1388;
    public static final int region_heightMoreThan = 1389;
    public static final int region_widthLessThan = 1390;
    public static final int region_widthMoreThan = 1391;
    public static final int reverseLayout = 1392;
    public static final int rippleColor = 1393;
    public static final int rotationCenterId = 1394;
    public static final int round = 1395;
    public static final int roundPercent = 1396;
    public static final int saturation = 1397;
    /**
     * The sb_ entries sit at 1398 to 1401, between saturation at 1397 and scaleFromTextSize at
     * 1402, because b falls between a and c. This confirms that prefixed groups are placed
     * wherever their names sort.
     */
    public static final int sb_handlerColor = 1398;
    public static final int sb_horizontal = 1399;
    public static final int sb_indicatorColor = 1400;
    public static final int sb_indicatorTextColor = 1401;
    public static final int scaleFromTextSize = 1402;
    public static final int scaleType = 1403;
    public static final int scannerAnimationDelay = 1404;
    public static final int scannerLineHeight = 1405;
    public static final int scannerLineMoveDistance = 1406;
    public static final int scrimAnimationDuration = 1407;
    public static final int scrimBackground = 1408;
    public static final int scrimVisibleHeightTrigger = 1409;
    public static final int searchHintIcon = 1410;
    public static final int searchIcon = 1411;
    public static final int searchViewStyle = 1412;
    public static final int seekBarStyle = 1413;
    public static final int selectableItemBackground = 1414;
    public static final int selectableItemBackgroundBorderless = 1415;
    public static final int selectionRequired = 1416;
    public static final int selectorSize = 1417;
    public static final int setsTag = 1418;
    public static final int shadow_bottom = 1419;
    public static final int shadow_left = 1420;
    public static final int shadow_right = 1421;
    public static final int shadow_top = 1422;
    public static final int shapeAppearance = 1423;
    public static final int shapeAppearanceLargeComponent = 1424;
    public static final int shapeAppearanceMediumComponent = 1425;
    public static final int shapeAppearanceOverlay = 1426;
    public static final int shapeAppearanceSmallComponent = 1427;
    public static final int showAnimationBehavior = 1428;
    public static final int showAsAction = 1429;
    public static final int showDelay = 1430;
    public static final int showDividers = 1431;
    public static final int showMotionSpec = 1432;
    public static final int showPaths = 1433;
    public static final int showText = 1434;
    public static final int showTitle = 1435;
    public static final int shrinkMotionSpec = 1436;
    public static final int singleChoiceItemLayout = 1437;
    public static final int singleLine = 1438;
    public static final int singleSelection = 1439;
    public static final int sizePercent = 1440;
    public static final int sliderStyle = 1441;
    public static final int snackbarButtonStyle = 1442;
    public static final int snackbarStyle = 1443;
    public static final int snackbarTextViewStyle = 1444;
    public static final int spanCount = 1445;
    public static final int spinBars = 1446;
    public static final int spinnerDropDownItemStyle = 1447;
    public static final int spinnerStyle = 1448;
    public static final int splitTrack = 1449;
    public static final int springBoundary = 1450;
    public static final int springDamping = 1451;
    public static final int springMass = 1452;
    public static final int springStiffness = 1453;
    public static final int springStopThreshold = 1454;
    public static final int srcCompat = 1455;
    public static final int stackFromEnd = 1456;
    public static final int staggered = 1457;
    public static final int startIconCheckable = 1458;
    public static final int startIconContentDescription = 1459;
    public static final int startIconDrawable = 1460;
    public static final int startIconTint = 1461;
    public static final int startIconTintMode = 1462;
    public static final int start_angle = 1463;
    public static final int state_above_anchor = 1464;
    public static final int state_collapsed = 1465;
    public static final int state_collapsible = 1466;
    public static final int state_dragged = 1467;
    public static final int state_liftable = 1468;
    public static final int state_lifted = 1469;
    public static final int statusBarBackground = 1470;
    public static final int statusBarForeground = 1471;
    public static final int statusBarScrim = 1472;
    public static final int strokeColor = 1473;
    public static final int strokeWidth = 1474;
    public static final int subMenuArrow = 1475;
    public static final int submitBackground = 1476;
    public static final int subtitle = 1477;
    public static final int subtitleTextAppearance = 1478;
    public static final int subtitleTextColor = 1479;
    public static final int subtitleTextStyle = 1480;
    public static final int suffixText = 1481;
    public static final int suffixTextAppearance = 1482;
    public static final int suffixTextColor = 1483;
    public static final int suggestionRowLayout = 1484;
    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1485;
    public static final int switchMinWidth = 1486;
    public static final int switchPadding = 1487;
    public static final int switchStyle = 1488;
    public static final int switchTextAppearance = 1489;
    public static final int tabBackground = 1490;
    public static final int tabContentStart = 1491;
    public static final int tabGravity = 1492;
    public static final int tabIconTint = 1493;
    public static final int tabIconTintMode = 1494;
    public static final int tabIndicator = 1495;
    public static final int tabIndicatorAnimationDuration = 1496;
    public static final int tabIndicatorAnimationMode = 1497;
    public static final int tabIndicatorColor = 1498;
    public static final int tabIndicatorFullWidth = 1499;
    public static final int tabIndicatorGravity = 1500;
    public static final int tabIndicatorHeight = 1501;
    public static final int tabInlineLabel = 1502;
    public static final int tabMaxWidth = 1503;
    public static final int tabMinWidth = 1504;
    public static final int tabMode = 1505;
    public static final int tabPadding = 1506;
    public static final int tabPaddingBottom = 1507;
    public static final int tabPaddingEnd = 1508;
    public static final int tabPaddingStart = 1509;
    public static final int tabPaddingTop = 1510;
    public static final int tabRippleColor = 1511;
    public static final int tabSelectedTextColor = 1512;
    public static final int tabStyle = 1513;
    public static final int tabTextAppearance = 1514;
    public static final int tabTextColor = 1515;
    public static final int tabUnboundedRipple = 1516;
    public static final int targetId = 1517;
    public static final int telltales_tailColor = 1518;
    public static final int telltales_tailScale = 1519;
    public static final int telltales_velocityMode = 1520;
    public static final int textAllCaps = 1521;
    public static final int textAppearanceBody1 = 1522;
    public static final int textAppearanceBody2 = 1523;
    public static final int textAppearanceButton = 1524;
    public static final int textAppearanceCaption = 1525;
    public static final int textAppearanceHeadline1 = 1526;
    public static final int textAppearanceHeadline2 = 1527;
    public static final int textAppearanceHeadline3 = 1528;
    public static final int textAppearanceHeadline4 = 1529;
    public static final int textAppearanceHeadline5 = 1530;
    public static final int textAppearanceHeadline6 = 1531;
    public static final int textAppearanceLargePopupMenu = 1532;
    public static final int textAppearanceLineHeightEnabled = 1533;
    public static final int textAppearanceListItem = 1534;
    public static final int textAppearanceListItemSecondary = 1535;
    public static final int textAppearanceListItemSmall = 1536;
    public static final int textAppearanceOverline = 1537;
    public static final int textAppearancePopupMenuHeader = 1538;
    public static final int textAppearanceSearchResultSubtitle = 1539;
    public static final int textAppearanceSearchResultTitle = 1540;
    public static final int textAppearanceSmallPopupMenu = 1541;
    public static final int textAppearanceSubtitle1 = 1542;
    public static final int textAppearanceSubtitle2 = 1543;
    public static final int textBackground = 1544;
    public static final int textBackgroundPanX = 1545;
    public static final int textBackgroundPanY = 1546;
    public static final int textBackgroundRotate = 1547;
    public static final int textBackgroundZoom = 1548;
    public static final int textColorAlertDialogListItem = 1549;
    public static final int textColorSearchUrl = 1550;
    public static final int textEndPadding = 1551;
    public static final int textFillColor = 1552;
    public static final int textInputLayoutFocusedRectEnabled = 1553;
    public static final int textInputStyle = 1554;
    public static final int textLocale = 1555;
    public static final int textOutlineColor = 1556;
    public static final int textOutlineThickness = 1557;
    public static final int textPanX = 1558;
    public static final int textPanY = 1559;
    public static final int textStartPadding = 1560;
    /**
     * text_color at 1561 lies between textStartPadding at 1560 and textureBlurFactor at 1563,
     * because uppercase S precedes the underscore and the underscore precedes lowercase u.
     */
    public static final int text_color = 1561;
    public static final int text_size = 1562;
    public static final int textureBlurFactor = 1563;
    public static final int textureEffect = 1564;
    public static final int textureHeight = 1565;
    public static final int textureWidth = 1566;
    public static final int theme = 1567;
    public static final int themeLineHeight = 1568;
    public static final int thickness = 1569;
    public static final int thumbColor = 1570;
    public static final int thumbElevation = 1571;
    public static final int thumbRadius = 1572;
    public static final int thumbStrokeColor = 1573;
    public static final int thumbStrokeWidth = 1574;
    public static final int thumbTextPadding = 1575;
    public static final int thumbTint = 1576;
    public static final int thumbTintMode = 1577;
    public static final int tickColor = 1578;
    public static final int tickColorActive = 1579;
    public static final int tickColorInactive = 1580;
    public static final int tickMark = 1581;
    public static final int tickMarkTint = 1582;
    public static final int tickMarkTintMode = 1583;
    public static final int tickVisible = 1584;
    public static final int tint = 1585;
    public static final int tintMode = 1586;
    public static final int title = 1587;
    public static final int titleEnabled = 1588;
    public static final int titleMargin = 1589;
    public static final int titleMarginBottom = 1590;
    public static final int titleMarginEnd = 1591;
    public static final int titleMarginStart = 1592;
    public static final int titleMarginTop = 1593;
    public static final int titleMargins = 1594;
    public static final int titleTextAppearance = 1595;
    public static final int titleTextColor = 1596;
    public static final int titleTextStyle = 1597;
    public static final int toolbar = 1598;
    public static final int toolbarId = 1599;
    public static final int toolbarNavigationButtonStyle = 1600;
    public static final int toolbarStyle = 1601;
    public static final int tooltipForegroundColor = 1602;
    public static final int tooltipFrameBackground = 1603;
    public static final int tooltipStyle = 1604;
    public static final int tooltipText = 1605;
    public static final int total_angle = 1606;
    public static final int touchAnchorId = 1607;
    public static final int touchAnchorSide = 1608;
    public static final int touchRegionId = 1609;
    public static final int track = 1610;
    public static final int trackColor = 1611;
    public static final int trackColorActive = 1612;
    public static final int trackColorInactive = 1613;
    public static final int trackCornerRadius = 1614;
    public static final int trackHeight = 1615;
    public static final int trackThickness = 1616;
    public static final int trackTint = 1617;
    public static final int trackTintMode = 1618;
    public static final int transformPivotTarget = 1619;
    public static final int transitionDisable = 1620;
    public static final int transitionEasing = 1621;
    public static final int transitionFlags = 1622;
    public static final int transitionPathRotate = 1623;
    public static final int transitionShapeAppearance = 1624;
    public static final int triggerId = 1625;
    public static final int triggerReceiver = 1626;
    public static final int triggerSlack = 1627;
    public static final int ttcIndex = 1628;
    public static final int upDuration = 1629;
    public static final int useCompatPadding = 1630;
    public static final int useMaterialThemeColors = 1631;
    public static final int values = 1632;
    public static final int verticalOffset = 1633;
    public static final int viewInflaterClass = 1634;
    public static final int viewTransitionMode = 1635;
    public static final int viewTransitionOnCross = 1636;
    public static final int viewTransitionOnNegativeCross = 1637;
    public static final int viewTransitionOnPositiveCross = 1638;
    public static final int visibilityMode = 1639;
    public static final int voiceIcon = 1640;
    public static final int warmth = 1641;
    public static final int waveDecay = 1642;
    public static final int waveOffset = 1643;
    public static final int wavePeriod = 1644;
    public static final int wavePhase = 1645;
    public static final int waveShape = 1646;
    public static final int waveVariesBy = 1647;
    /**
     * The wheelview_ entries take 1648 to 1654 and sort before windowActionBar at 1655 because h
     * precedes i.
     */
    public static final int wheelview_dividerColor = 1648;
    public static final int wheelview_dividerWidth = 1649;
    public static final int wheelview_gravity = 1650;
    public static final int wheelview_lineSpacingMultiplier = 1651;
    public static final int wheelview_textColorCenter = 1652;
    public static final int wheelview_textColorOut = 1653;
    public static final int wheelview_textSize = 1654;
    public static final int windowActionBar = 1655;
    public static final int windowActionBarOverlay = 1656;
    public static final int windowActionModeOverlay = 1657;
    public static final int windowFixedHeightMajor = 1658;
    public static final int windowFixedHeightMinor = 1659;
    public static final int windowFixedWidthMajor = 1660;
    public static final int windowFixedWidthMinor = 1661;
    public static final int windowMinWidthMajor = 1662;
    public static final int windowMinWidthMinor = 1663;
    public static final int windowNoTitle = 1664;
    /**
     * The last three entries end this class at 1667, the largest value in the file. Since no
     * constant here exceeds it, a new attr name that sorts after yearTodayStyle could take 1668
     * without clashing with any value in the file.
     */
    public static final int yearSelectedStyle = 1665;
    public static final int yearStyle = 1666;
    public static final int yearTodayStyle = 1667;
  }
}
