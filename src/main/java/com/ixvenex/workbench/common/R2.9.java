package com.ixvenex.workbench.common;

/**
 * Groups named int constants into nested classes: anim, array and attr. Every field is a static
 * final int set from a literal, so it is a compile-time constant. javac copies the value into each
 * class that reads it, so a changed number only reaches callers that are recompiled. The same
 * property lets these fields serve as switch case labels and annotation arguments, which
 * non-constant fields could not.
 */
public final class R2 {

  /**
   * Values run from 1 to 80 with no gaps, ascending in the same order as the names. The array
   * class picks up at 81, so anim and array together form one unbroken sequence. A new entry here
   * must take a number no other field in the file holds. Appending 81, for example, would make it
   * equal to the first array constant.
   */
  public static final class anim {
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

    public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;

    public static final int btn_checkbox_to_checked_icon_null_animation=15;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;

    public static final int btn_checkbox_to_unchecked_icon_null_animation=18;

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

    public static final int fade_in=33;

    public static final int fade_out=34;

    public static final int fragment_close_enter=35;

    public static final int fragment_close_exit=36;

    public static final int fragment_fade_enter=37;

    public static final int fragment_fade_exit=38;

    public static final int fragment_fast_out_extra_slow_in=39;

    public static final int fragment_open_enter=40;

    public static final int fragment_open_exit=41;

    public static final int grow_from_bottom=42;

    public static final int grow_from_bottomleft_to_topright=43;

    public static final int grow_from_bottomright_to_topleft=44;

    public static final int grow_from_top=45;

    public static final int grow_from_topleft_to_bottomright=46;

    public static final int grow_from_topright_to_bottomleft=47;

    public static final int item_slide_down_anim_file_picker=48;

    public static final int layout_item_anim_file_picker=49;

    public static final int modal_in=50;

    public static final int modal_out=51;

    public static final int mtrl_bottom_sheet_slide_in=52;

    public static final int mtrl_bottom_sheet_slide_out=53;

    public static final int mtrl_card_lowers_interpolator=54;

    public static final int pickerview_dialog_scale_in=55;

    public static final int pickerview_dialog_scale_out=56;

    public static final int pickerview_slide_in_bottom=57;

    public static final int pickerview_slide_out_bottom=58;

    public static final int scale_enter=59;

    public static final int scale_exit=60;

    public static final int scale_in=61;

    public static final int scale_in_center=62;

    public static final int scale_out=63;

    public static final int scale_out_center=64;

    public static final int shrink_from_bottom=65;

    public static final int shrink_from_bottomleft_to_topright=66;

    public static final int shrink_from_bottomright_to_topleft=67;

    public static final int shrink_from_top=68;

    public static final int shrink_from_topleft_to_bottomright=69;

    public static final int shrink_from_topright_to_bottomleft=70;

    public static final int slide_in_left=71;

    public static final int slide_in_right=72;

    public static final int slide_out_left=73;

    public static final int slide_out_right=74;

    public static final int slide_still=75;

    public static final int swipe_back_enter=76;

    public static final int swipe_back_exit=77;

    public static final int swipe_back_exit_still=78;

    public static final int tooltip_enter=79;

    public static final int tooltip_exit=80;
  }

  /**
   * Continues the sequence from anim, covering 81 to 96. Two equal constants used as labels in one
   * switch fail to compile. An equal pair compared anywhere else matches the wrong name without
   * any error.
   */
  public static final class array {
    public static final int crane_swl_colors=81;

    public static final int encoding=82;

    public static final int permissionNames=83;

    public static final int permissions=84;

    public static final int pref_debug_view=85;

    public static final int pref_debug_view_value=86;

    public static final int pref_group_view=87;

    public static final int pref_group_view_value=88;

    public static final int pref_mode_view=89;

    public static final int pref_mode_view_value=90;

    public static final int pref_ui_view=91;

    public static final int pref_ui_view_value=92;

    public static final int rail_swl_colors=93;

    public static final int reply_swl_colors=94;

    public static final int shrine_swl_colors=95;

    public static final int spnrun=96;
  }

  /**
   * Starts at 1556 rather than 97, so no field in this file holds 97 through 1555. The 149 entries
   * run from 1556 to 1704, one apart, in name order.
   */
  public static final class attr {
    public static final int textAppearanceBody2=1556;

    public static final int textAppearanceButton=1557;

    public static final int textAppearanceCaption=1558;

    public static final int textAppearanceHeadline1=1559;

    public static final int textAppearanceHeadline2=1560;

    public static final int textAppearanceHeadline3=1561;

    public static final int textAppearanceHeadline4=1562;

    public static final int textAppearanceHeadline5=1563;

    public static final int textAppearanceHeadline6=1564;

    public static final int textAppearanceLargePopupMenu=1565;

    public static final int textAppearanceLineHeightEnabled=1566;

    public static final int textAppearanceListItem=1567;

    public static final int textAppearanceListItemSecondary=1568;

    public static final int textAppearanceListItemSmall=1569;

    public static final int textAppearanceOverline=1570;

    public static final int textAppearancePopupMenuHeader=1571;

    public static final int textAppearanceSearchResultSubtitle=1572;

    public static final int textAppearanceSearchResultTitle=1573;

    public static final int textAppearanceSmallPopupMenu=1574;

    public static final int textAppearanceSubtitle1=1575;

    public static final int textAppearanceSubtitle2=1576;

    public static final int textBackground=1577;

    public static final int textBackgroundPanX=1578;

    public static final int textBackgroundPanY=1579;

    public static final int textBackgroundRotate=1580;

    public static final int textBackgroundZoom=1581;

    public static final int textColorAlertDialogListItem=1582;

    public static final int textColorSearchUrl=1583;

    public static final int textEndPadding=1584;

    public static final int textFillColor=1585;

    public static final int textInputLayoutFocusedRectEnabled=1586;

    public static final int textInputStyle=1587;

    public static final int textLocale=1588;

    public static final int textOutlineColor=1589;

    public static final int textOutlineThickness=1590;

    public static final int textPanX=1591;

    public static final int textPanY=1592;

    public static final int textStartPadding=1593;

    /**
     * Names are ordered by character code, not case-insensitively. An underscore (95) sorts after
     * capital letters (65 to 90) and before lower-case ones (97 to 122). That puts text_color
     * after textStartPadding and text_size before textureBlurFactor. New entries should follow the
     * same rule so the numbers stay ascending with the names.
     */
    public static final int text_color=1594;

    public static final int text_size=1595;

    public static final int textureBlurFactor=1596;

    public static final int textureEffect=1597;

    public static final int textureHeight=1598;

    public static final int textureWidth=1599;

    public static final int theme=1600;

    public static final int themeLineHeight=1601;

    public static final int thickness=1602;

    public static final int thumbColor=1603;

    public static final int thumbElevation=1604;

    public static final int thumbRadius=1605;

    public static final int thumbStrokeColor=1606;

    public static final int thumbStrokeWidth=1607;

    public static final int thumbTextPadding=1608;

    public static final int thumbTint=1609;

    public static final int thumbTintMode=1610;

    public static final int tickColor=1611;

    public static final int tickColorActive=1612;

    public static final int tickColorInactive=1613;

    public static final int tickMark=1614;

    public static final int tickMarkTint=1615;

    public static final int tickMarkTintMode=1616;

    public static final int tickVisible=1617;

    public static final int tint=1618;

    public static final int tintMode=1619;

    public static final int title=1620;

    public static final int titleEnabled=1621;

    public static final int titleMargin=1622;

    public static final int titleMarginBottom=1623;

    public static final int titleMarginEnd=1624;

    public static final int titleMarginStart=1625;

    public static final int titleMarginTop=1626;

    public static final int titleMargins=1627;

    public static final int titleTextAppearance=1628;

    public static final int titleTextColor=1629;

    public static final int titleTextStyle=1630;

    public static final int toolbar=1631;

    public static final int toolbarId=1632;

    public static final int toolbarNavigationButtonStyle=1633;

    public static final int toolbarStyle=1634;

    public static final int tooltipForegroundColor=1635;

    public static final int tooltipFrameBackground=1636;

    public static final int tooltipStyle=1637;

    public static final int tooltipText=1638;

    public static final int total_angle=1639;

    public static final int touchAnchorId=1640;

    public static final int touchAnchorSide=1641;

    public static final int touchModeAbove=1642;

    public static final int touchModeBehind=1643;

    public static final int touchRegionId=1644;

    public static final int track=1645;

    public static final int trackColor=1646;

    public static final int trackColorActive=1647;

    public static final int trackColorInactive=1648;

    public static final int trackCornerRadius=1649;

    public static final int trackHeight=1650;

    public static final int trackThickness=1651;

    public static final int trackTint=1652;

    public static final int trackTintMode=1653;

    public static final int transformPivotTarget=1654;

    public static final int transitionDisable=1655;

    public static final int transitionEasing=1656;

    public static final int transitionFlags=1657;

    public static final int transitionPathRotate=1658;

    public static final int transitionShapeAppearance=1659;

    public static final int triggerId=1660;

    public static final int triggerReceiver=1661;

    public static final int triggerSlack=1662;

    public static final int ttcIndex=1663;

    public static final int upDuration=1664;

    public static final int useCompatPadding=1665;

    public static final int useMaterialThemeColors=1666;

    public static final int values=1667;

    public static final int verticalOffset=1668;

    public static final int viewAbove=1669;

    public static final int viewBehind=1670;

    public static final int viewInflaterClass=1671;

    public static final int viewTransitionMode=1672;

    public static final int viewTransitionOnCross=1673;

    public static final int viewTransitionOnNegativeCross=1674;

    public static final int viewTransitionOnPositiveCross=1675;

    public static final int visibilityMode=1676;

    public static final int voiceIcon=1677;

    public static final int warmth=1678;

    public static final int waveDecay=1679;

    public static final int waveOffset=1680;

    public static final int wavePeriod=1681;

    public static final int wavePhase=1682;

    public static final int waveShape=1683;

    public static final int waveVariesBy=1684;

    /**
     * Same ordering rule: wheelview_ sorts after waveVariesBy and before windowActionBar, because
     * 'h' precedes 'i'. These entries still step by one from 1685 to 1691.
     */
    public static final int wheelview_dividerColor=1685;

    public static final int wheelview_dividerWidth=1686;

    public static final int wheelview_gravity=1687;

    public static final int wheelview_lineSpacingMultiplier=1688;

    public static final int wheelview_textColorCenter=1689;

    public static final int wheelview_textColorOut=1690;

    public static final int wheelview_textSize=1691;

    public static final int windowActionBar=1692;

    public static final int windowActionBarOverlay=1693;

    public static final int windowActionModeOverlay=1694;

    public static final int windowFixedHeightMajor=1695;

    public static final int windowFixedHeightMinor=1696;

    public static final int windowFixedWidthMajor=1697;

    public static final int windowFixedWidthMinor=1698;

    public static final int windowMinWidthMajor=1699;

    public static final int windowMinWidthMinor=1700;

    public static final int windowNoTitle=1701;

    public static final int yearSelectedStyle=1702;

    public static final int yearStyle=1703;

    /**
     * Last value in the file. A new attr entry that sorts after this name would take 1705, which
     * no other field holds.
     */
    public static final int yearTodayStyle=1704;
  }
}
