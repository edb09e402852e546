/*
 * Declares a holder of named int constants, all grouped under the nested class styleable, with no
 * methods, no instance state and no behaviour of its own. Every member is a public static final
 * int set from a literal, so each is a compile-time constant that the Java compiler copies into
 * any class that reads it, and readers keep the value fixed when they were compiled. No constant
 * depends on another and nothing is computed at run time, so there is no shared mutable state and
 * no call order to respect. The values are distinct, but their numeric order does not always match
 * the order of declaration.
 */
package com.ixvenex.obacon;

/**
 * Being final, R2 cannot be subclassed. It has only the implicit public constructor, so an
 * instance would carry nothing, and all use goes through the static nested type, as in
 * R2.styleable.ActionBar_title.
 */
public final class R2 {

    /**
     * Static nested, so its constants are reached without any R2 instance. Reading a constant
     * initialised from a literal does not trigger initialisation of this class, because Java
     * treats such fields as constant variables. Changing a value here therefore reaches a caller
     * only once that caller is recompiled.
     */
    public static final class styleable {
        /**
         * The AVLoadingIndicatorView_ group runs from 5732 to 5737 in steps of one: 5737 - 5732 +
         * 1 gives the six names declared here. 5732 is also the smallest value in the class.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 5732;
        public static final int AVLoadingIndicatorView_indicatorName = 5733;
        public static final int AVLoadingIndicatorView_maxHeight = 5734;
        public static final int AVLoadingIndicatorView_maxWidth = 5735;
        public static final int AVLoadingIndicatorView_minHeight = 5736;
        public static final int AVLoadingIndicatorView_minWidth = 5737;
        /**
         * Declared ahead of the ActionBar_ group, yet numerically after all of it. ActionBar_ ends
         * at 5766 and ActionMenuItemView_android_minWidth is 5768, so sorting by value puts 5767
         * between them. A name's position in this list does not tell its value.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5767;
        /**
         * The ActionBar_ group covers 5738 through 5766, which is 5766 - 5738 + 1 = 29 constants,
         * with no number skipped even where blank lines break up the list.
         */
        public static final int ActionBar_background = 5738;
        public static final int ActionBar_backgroundSplit = 5739;
        public static final int ActionBar_backgroundStacked = 5740;
        public static final int ActionBar_contentInsetEnd = 5741;
        public static final int ActionBar_contentInsetEndWithActions = 5742;
        public static final int ActionBar_contentInsetLeft = 5743;
        public static final int ActionBar_contentInsetRight = 5744;
        public static final int ActionBar_contentInsetStart = 5745;
        public static final int ActionBar_contentInsetStartWithNavigation = 5746;
        public static final int ActionBar_customNavigationLayout = 5747;
        public static final int ActionBar_displayOptions = 5748;
        public static final int ActionBar_divider = 5749;
        /**
         * ActionBar_elevation (5750) is not AppBarLayout_elevation (5800), BottomAppBar_elevation
         * (5989) or BottomNavigationView_elevation (6000). A shared suffix never implies a shared
         * value, because the whole prefixed name is what picks the number.
         */
        public static final int ActionBar_elevation = 5750;
        public static final int ActionBar_height = 5751;
        public static final int ActionBar_hideOnContentScroll = 5752;
        /**
         * ActionBar_homeAsUpIndicator is 5753, while AppCompatTheme_homeAsUpIndicator is 5916, so
         * the two are not interchangeable in a comparison or a switch.
         */
        public static final int ActionBar_homeAsUpIndicator = 5753;
        public static final int ActionBar_homeLayout = 5754;
        public static final int ActionBar_icon = 5755;
        public static final int ActionBar_indeterminateProgressStyle = 5756;
        public static final int ActionBar_itemPadding = 5757;
        public static final int ActionBar_logo = 5758;
        public static final int ActionBar_navigationMode = 5759;
        public static final int ActionBar_popupTheme = 5760;
        public static final int ActionBar_progressBarPadding = 5761;

        public static final int ActionBar_progressBarStyle = 5762;
        public static final int ActionBar_subtitle = 5763;
        public static final int ActionBar_subtitleTextStyle = 5764;
        public static final int ActionBar_title = 5765;

        public static final int ActionBar_titleTextStyle = 5766;
        /**
         * Numbering resumes at 5768, right after the out-of-place 5767. From here to
         * ActivityChooserView, each declaration is one more than the last.
         */
        public static final int ActionMenuItemView_android_minWidth = 5768;
        /**
         * ActionMode_ takes 5769 to 5774. Its background, backgroundSplit and height names echo
         * ActionBar_ ones but carry values 31 higher: 5769 - 5738 = 31 for background, and 5772 -
         * 5751 = 31 for height.
         */
        public static final int ActionMode_background = 5769;
        public static final int ActionMode_backgroundSplit = 5770;
        public static final int ActionMode_closeItemLayout = 5771;
        public static final int ActionMode_height = 5772;
        public static final int ActionMode_subtitleTextStyle = 5773;
        public static final int ActionMode_titleTextStyle = 5774;
        /**
         * Two constants, 5775 and 5776, then AlertDialog_ picks up at 5777.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5775;
        public static final int ActivityChooserView_initialActivityCount = 5776;
        /**
         * AlertDialog_ spans 5777 to 5784, eight consecutive values in declaration order.
         */
        public static final int AlertDialog_android_layout = 5777;
        public static final int AlertDialog_buttonIconDimen = 5778;
        public static final int AlertDialog_buttonPanelSideLayout = 5779;
        public static final int AlertDialog_listItemLayout = 5780;
        public static final int AlertDialog_listLayout = 5781;
        public static final int AlertDialog_multiChoiceItemLayout = 5782;
        public static final int AlertDialog_showTitle = 5783;
        public static final int AlertDialog_singleChoiceItemLayout = 5784;
        /**
         * The three AnimatedStateListDrawable groups follow one another without overlap: Compat
         * 5785 to 5790, Item 5791 to 5792, Transition 5793 to 5796.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5785;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5786;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5787;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5788;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5789;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5790;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5791;
        public static final int AnimatedStateListDrawableItem_android_id = 5792;
        /**
         * Both AnimatedStateListDrawableItem_android_drawable (5792) and
         * AnimatedStateListDrawableTransition_android_drawable (5793) end in android_drawable.
         * Code that tells them apart by number must use the full prefixed name.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5793;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5794;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5795;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5796;
        /**
         * AppBarLayoutStates_ (5805 to 5808) and AppBarLayout_Layout_ (5809 to 5810) are declared
         * before AppBarLayout_ (5797 to 5804) but are numbered after it. By value, the order is
         * AppBarLayout_, then States, then Layout.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5805;
        public static final int AppBarLayoutStates_state_collapsible = 5806;
        public static final int AppBarLayoutStates_state_liftable = 5807;
        public static final int AppBarLayoutStates_state_lifted = 5808;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5809;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5810;
        /**
         * At 5797 this is the lowest of the three AppBarLayout groups, though it is declared after
         * the other two. 5804 - 5797 + 1 gives the eight AppBarLayout_ members.
         */
        public static final int AppBarLayout_android_background = 5797;

        public static final int AppBarLayout_android_keyboardNavigationCluster = 5798;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5799;
        public static final int AppBarLayout_elevation = 5800;
        public static final int AppBarLayout_expanded = 5801;
        public static final int AppBarLayout_liftOnScroll = 5802;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5803;
        public static final int AppBarLayout_statusBarForeground = 5804;
        /**
         * From 5811 on, values rise by exactly one per declaration all the way to
         * Chip_checkedIconEnabled at 6061, so inside that run declaration order and numeric order
         * agree.
         */
        public static final int AppCompatImageView_android_src = 5811;
        public static final int AppCompatImageView_srcCompat = 5812;
        public static final int AppCompatImageView_tint = 5813;
        public static final int AppCompatImageView_tintMode = 5814;
        public static final int AppCompatSeekBar_android_thumb = 5815;
        public static final int AppCompatSeekBar_tickMark = 5816;
        public static final int AppCompatSeekBar_tickMarkTint = 5817;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5818;
        /**
         * AppCompatTextHelper_ takes 5819 to 5825. AppCompatTextHelper_android_textAppearance
         * (5825) and AppCompatTextView_android_textAppearance (5826) differ by one despite the
         * same suffix.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5819;
        public static final int AppCompatTextHelper_android_drawableEnd = 5820;
        public static final int AppCompatTextHelper_android_drawableLeft = 5821;
        public static final int AppCompatTextHelper_android_drawableRight = 5822;
        public static final int AppCompatTextHelper_android_drawableStart = 5823;
        public static final int AppCompatTextHelper_android_drawableTop = 5824;
        public static final int AppCompatTextHelper_android_textAppearance = 5825;
        /**
         * AppCompatTextView_ runs from 5826 to 5846, so 21 names. Blank lines inside the block are
         * only spacing and add no values.
         */
        public static final int AppCompatTextView_android_textAppearance = 5826;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5827;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5828;
        public static final int AppCompatTextView_autoSizePresetSizes = 5829;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5830;
        public static final int AppCompatTextView_autoSizeTextType = 5831;
        public static final int AppCompatTextView_drawableBottomCompat = 5832;
        public static final int AppCompatTextView_drawableEndCompat = 5833;
        public static final int AppCompatTextView_drawableLeftCompat = 5834;
        public static final int AppCompatTextView_drawableRightCompat = 5835;
        public static final int AppCompatTextView_drawableStartCompat = 5836;
        public static final int AppCompatTextView_drawableTint = 5837;

        public static final int AppCompatTextView_drawableTintMode = 5838;
        public static final int AppCompatTextView_drawableTopCompat = 5839;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5840;

        public static final int AppCompatTextView_fontFamily = 5841;
        public static final int AppCompatTextView_fontVariationSettings = 5842;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5843;

        public static final int AppCompatTextView_lineHeight = 5844;
        public static final int AppCompatTextView_textAllCaps = 5845;
        public static final int AppCompatTextView_textLocale = 5846;
        /**
         * AppCompatTheme_ is the largest group here: 5847 through 5971, which is 5971 - 5847 + 1 =
         * 125 constants.
         */
        public static final int AppCompatTheme_actionBarDivider = 5847;
        public static final int AppCompatTheme_actionBarItemBackground = 5848;
        public static final int AppCompatTheme_actionBarPopupTheme = 5849;
        public static final int AppCompatTheme_actionBarSize = 5850;
        public static final int AppCompatTheme_actionBarSplitStyle = 5851;

        public static final int AppCompatTheme_actionBarStyle = 5852;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5853;

        public static final int AppCompatTheme_actionBarTabStyle = 5854;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5855;
        public static final int AppCompatTheme_actionBarTheme = 5856;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5857;

        public static final int AppCompatTheme_actionButtonStyle = 5858;
        public static final int AppCompatTheme_actionDropDownStyle = 5859;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5860;
        public static final int AppCompatTheme_actionMenuTextColor = 5861;
        public static final int AppCompatTheme_actionModeBackground = 5862;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5863;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5864;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5865;
        public static final int AppCompatTheme_actionModeCutDrawable = 5866;
        public static final int AppCompatTheme_actionModeFindDrawable = 5867;
        public static final int AppCompatTheme_actionModePasteDrawable = 5868;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5869;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5870;
        public static final int AppCompatTheme_actionModeShareDrawable = 5871;
        public static final int AppCompatTheme_actionModeSplitBackground = 5872;
        public static final int AppCompatTheme_actionModeStyle = 5873;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5874;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5875;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5876;
        public static final int AppCompatTheme_activityChooserViewStyle = 5877;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5878;

        public static final int AppCompatTheme_alertDialogCenterButtons = 5879;
        public static final int AppCompatTheme_alertDialogStyle = 5880;
        public static final int AppCompatTheme_alertDialogTheme = 5881;
        /**
         * Names with the android_ infix are not split into their own block. They sit at their
         * sorted place inside AppCompatTheme_ and take the next number in the run, 5882 and 5883.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5882;

        public static final int AppCompatTheme_android_windowIsFloating = 5883;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5884;
        public static final int AppCompatTheme_borderlessButtonStyle = 5885;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5886;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5887;

        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5888;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5889;

        public static final int AppCompatTheme_buttonBarStyle = 5890;
        public static final int AppCompatTheme_buttonStyle = 5891;
        public static final int AppCompatTheme_buttonStyleSmall = 5892;
        public static final int AppCompatTheme_checkboxStyle = 5893;
        public static final int AppCompatTheme_checkedTextViewStyle = 5894;
        public static final int AppCompatTheme_colorAccent = 5895;
        public static final int AppCompatTheme_colorBackgroundFloating = 5896;
        public static final int AppCompatTheme_colorButtonNormal = 5897;
        public static final int AppCompatTheme_colorControlActivated = 5898;

        public static final int AppCompatTheme_colorControlHighlight = 5899;
        public static final int AppCompatTheme_colorControlNormal = 5900;
        public static final int AppCompatTheme_colorError = 5901;

        public static final int AppCompatTheme_colorPrimary = 5902;
        public static final int AppCompatTheme_colorPrimaryDark = 5903;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5904;
        public static final int AppCompatTheme_controlBackground = 5905;
        public static final int AppCompatTheme_dialogCornerRadius = 5906;
        public static final int AppCompatTheme_dialogPreferredPadding = 5907;
        public static final int AppCompatTheme_dialogTheme = 5908;
        public static final int AppCompatTheme_dividerHorizontal = 5909;

        public static final int AppCompatTheme_dividerVertical = 5910;
        public static final int AppCompatTheme_dropDownListViewStyle = 5911;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5912;
        public static final int AppCompatTheme_editTextBackground = 5913;
        public static final int AppCompatTheme_editTextColor = 5914;
        public static final int AppCompatTheme_editTextStyle = 5915;
        public static final int AppCompatTheme_homeAsUpIndicator = 5916;
        public static final int AppCompatTheme_imageButtonStyle = 5917;

        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5918;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5919;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5920;
        public static final int AppCompatTheme_listDividerAlertDialog = 5921;
        public static final int AppCompatTheme_listMenuViewStyle = 5922;
        public static final int AppCompatTheme_listPopupWindowStyle = 5923;

        /**
         * listPreferredItemHeight, HeightLarge and HeightSmall are 5924, 5925 and 5926. Similar
         * names still get separate, adjacent numbers, so a typo between them changes the value
         * without any compile error.
         */
        public static final int AppCompatTheme_listPreferredItemHeight = 5924;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5925;

        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5926;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5927;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5928;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5929;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5930;
        public static final int AppCompatTheme_panelBackground = 5931;
        public static final int AppCompatTheme_panelMenuListTheme = 5932;
        public static final int AppCompatTheme_panelMenuListWidth = 5933;

        public static final int AppCompatTheme_popupMenuStyle = 5934;
        public static final int AppCompatTheme_popupWindowStyle = 5935;
        public static final int AppCompatTheme_radioButtonStyle = 5936;
        public static final int AppCompatTheme_ratingBarStyle = 5937;

        public static final int AppCompatTheme_ratingBarStyleIndicator = 5938;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5939;
        public static final int AppCompatTheme_searchViewStyle = 5940;
        public static final int AppCompatTheme_seekBarStyle = 5941;

        public static final int AppCompatTheme_selectableItemBackground = 5942;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5943;

        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5944;
        public static final int AppCompatTheme_spinnerStyle = 5945;
        public static final int AppCompatTheme_switchStyle = 5946;

        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5947;
        public static final int AppCompatTheme_textAppearanceListItem = 5948;

        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5949;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5950;

        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5951;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5952;

        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5953;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5954;

        public static final int AppCompatTheme_textColorAlertDialogListItem = 5955;
        public static final int AppCompatTheme_textColorSearchUrl = 5956;

        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5957;
        public static final int AppCompatTheme_toolbarStyle = 5958;

        /**
         * Every constant is a compile-time constant with a distinct value, so any set of them, for
         * example tooltipForegroundColor 5959 and tooltipFrameBackground 5960, can serve as case
         * labels in one switch without duplicates.
         */
        public static final int AppCompatTheme_tooltipForegroundColor = 5959;

        public static final int AppCompatTheme_tooltipFrameBackground = 5960;
        public static final int AppCompatTheme_viewInflaterClass = 5961;
        public static final int AppCompatTheme_windowActionBar = 5962;
        public static final int AppCompatTheme_windowActionBarOverlay = 5963;
        public static final int AppCompatTheme_windowActionModeOverlay = 5964;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5965;

        public static final int AppCompatTheme_windowFixedHeightMinor = 5966;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5967;

        public static final int AppCompatTheme_windowFixedWidthMinor = 5968;
        public static final int AppCompatTheme_windowMinWidthMajor = 5969;

        public static final int AppCompatTheme_windowMinWidthMinor = 5970;
        public static final int AppCompatTheme_windowNoTitle = 5971;
        /**
         * Badge_ takes 5972 to 5978, seven values, starting one past AppCompatTheme_windowNoTitle
         * at 5971.
         */
        public static final int Badge_backgroundColor = 5972;
        public static final int Badge_badgeGravity = 5973;
        public static final int Badge_badgeTextColor = 5974;
        public static final int Badge_horizontalOffset = 5975;
        public static final int Badge_maxCharacterCount = 5976;
        public static final int Badge_number = 5977;
        public static final int Badge_verticalOffset = 5978;
        /**
         * BaseProgressIndicator_ spans 5979 to 5987.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 5979;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 5980;
        /**
         * BaseProgressIndicator_indicatorColor is 5981 and AVLoadingIndicatorView_indicatorColor
         * is 5732, so the two share only a suffix.
         */
        public static final int BaseProgressIndicator_indicatorColor = 5981;
        public static final int BaseProgressIndicator_minHideDelay = 5982;
        public static final int BaseProgressIndicator_showAnimationBehavior = 5983;
        public static final int BaseProgressIndicator_showDelay = 5984;
        public static final int BaseProgressIndicator_trackColor = 5985;
        public static final int BaseProgressIndicator_trackCornerRadius = 5986;
        public static final int BaseProgressIndicator_trackThickness = 5987;
        /**
         * BottomAppBar_ spans 5988 to 5998, eleven values.
         */
        public static final int BottomAppBar_backgroundTint = 5988;
        public static final int BottomAppBar_elevation = 5989;
        public static final int BottomAppBar_fabAlignmentMode = 5990;
        public static final int BottomAppBar_fabAnimationMode = 5991;

        public static final int BottomAppBar_fabCradleMargin = 5992;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5993;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5994;
        public static final int BottomAppBar_hideOnScroll = 5995;

        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5996;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5997;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5998;
        /**
         * BottomNavigationView_ covers 5999 to 6010. Its backgroundTint is 5999, unlike
         * BottomAppBar_backgroundTint at 5988 and BottomSheetBehavior_Layout_backgroundTint at
         * 6012.
         */
        public static final int BottomNavigationView_backgroundTint = 5999;
        public static final int BottomNavigationView_elevation = 6000;
        public static final int BottomNavigationView_itemBackground = 6001;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6002;
        public static final int BottomNavigationView_itemIconSize = 6003;
        public static final int BottomNavigationView_itemIconTint = 6004;
        public static final int BottomNavigationView_itemRippleColor = 6005;
        public static final int BottomNavigationView_itemTextAppearanceActive = 6006;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 6007;
        public static final int BottomNavigationView_itemTextColor = 6008;

        public static final int BottomNavigationView_labelVisibilityMode = 6009;
        public static final int BottomNavigationView_menu = 6010;

        /**
         * BottomSheetBehavior_Layout_ takes 6011 to 6023, thirteen consecutive values, including
         * the android_elevation name at its sorted position.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 6011;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 6012;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 6013;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6014;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6015;

        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6016;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6017;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6018;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6019;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6020;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6021;

        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6022;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6023;
        /**
         * The only ButtonBarLayout_ constant, at 6024, sits between the last bottom-sheet value
         * (6023) and the first CameraView_ value (6025).
         */
        public static final int ButtonBarLayout_allowStacking = 6024;
        /**
         * CameraView_ takes five values, 6025 to 6029.
         */
        public static final int CameraView_captureMode = 6025;
        public static final int CameraView_flash = 6026;
        public static final int CameraView_lensFacing = 6027;
        public static final int CameraView_pinchToZoomEnabled = 6028;
        public static final int CameraView_scaleType = 6029;

        /**
         * CardView_ covers 6030 to 6042. That is 6042 - 6030 + 1 = 13 names, and the blank lines
         * between several of them add no values.
         */
        public static final int CardView_android_minHeight = 6030;

        public static final int CardView_android_minWidth = 6031;

        public static final int CardView_cardBackgroundColor = 6032;

        public static final int CardView_cardCornerRadius = 6033;
        public static final int CardView_cardElevation = 6034;

        public static final int CardView_cardMaxElevation = 6035;

        public static final int CardView_cardPreventCornerOverlap = 6036;
        public static final int CardView_cardUseCompatPadding = 6037;
        public static final int CardView_contentPadding = 6038;

        public static final int CardView_contentPaddingBottom = 6039;

        public static final int CardView_contentPaddingLeft = 6040;

        public static final int CardView_contentPaddingRight = 6041;
        public static final int CardView_contentPaddingTop = 6042;
        /**
         * Carousel_ takes 6043 to 6052. Names such as carousel_touchUp_dampeningFactor keep their
         * inner underscores as part of the identifier, and that does not change the numbering.
         */
        public static final int Carousel_carousel_backwardTransition = 6043;
        public static final int Carousel_carousel_emptyViewsBehavior = 6044;
        public static final int Carousel_carousel_firstView = 6045;
        public static final int Carousel_carousel_forwardTransition = 6046;
        public static final int Carousel_carousel_infinite = 6047;
        public static final int Carousel_carousel_nextState = 6048;

        public static final int Carousel_carousel_previousState = 6049;
        public static final int Carousel_carousel_touchUpMode = 6050;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 6051;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 6052;
        /**
         * Chip_ runs from 6053 to 6061, nine values, and is the last part of the unbroken sequence
         * that began at 5811.
         */
        public static final int Chip_android_checkable = 6053;
        public static final int Chip_android_ellipsize = 6054;
        public static final int Chip_android_maxWidth = 6055;

        public static final int Chip_android_text = 6056;
        public static final int Chip_android_textAppearance = 6057;
        public static final int Chip_android_textColor = 6058;
        public static final int Chip_android_textSize = 6059;
        public static final int Chip_checkedIcon = 6060;

        public static final int Chip_checkedIconEnabled = 6061;
        /**
         * The values jump here from 6061 to 6095. Arithmetic that steps from a Chip_ constant will
         * not land on a ChipGroup_ one, so each constant has to be referenced by name.
         */
        public static final int ChipGroup_checkedChip = 6095;
        public static final int ChipGroup_chipSpacing = 6096;
        public static final int ChipGroup_chipSpacingHorizontal = 6097;

        public static final int ChipGroup_chipSpacingVertical = 6098;
        public static final int ChipGroup_selectionRequired = 6099;
        public static final int ChipGroup_singleLine = 6100;
        /**
         * ChipGroup_singleSelection is the largest value in the class. ChipGroup_ holds 6101 -
         * 6095 + 1 = 7 consecutive values.
         */
        public static final int ChipGroup_singleSelection = 6101;
    }
}
