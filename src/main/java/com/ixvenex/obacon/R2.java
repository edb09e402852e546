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
		/**
		 * The GradientColor entries span 6716 to 6719, four values in a row. The next group starts
		 * at 6722, so the numbers 6720 and 6721 are not given to any name in this class, and a
		 * lookup by number for them finds nothing here.
		 */
		public static final int GradientColor_android_startX = 6716;
		public static final int GradientColor_android_startY = 6717;
		public static final int GradientColor_android_tileMode = 6718;
		public static final int GradientColor_android_type = 6719;
		/**
		 * The Iconics group runs from 6722 to 6739, which is 18 constants; each ico_ suffix gets
		 * the next number in name order, for example ico_color at 6727 is five past the first
		 * entry, ico_animations at 6722.
		 */
		public static final int Iconics_ico_animations = 6722;
		public static final int Iconics_ico_automirror = 6723;
		public static final int Iconics_ico_background_color = 6724;
		public static final int Iconics_ico_background_contour_color = 6725;
		public static final int Iconics_ico_background_contour_width = 6726;
		public static final int Iconics_ico_color = 6727;
		public static final int Iconics_ico_contour_color = 6728;
		public static final int Iconics_ico_contour_width = 6729;
		public static final int Iconics_ico_corner_radius = 6730;
		public static final int Iconics_ico_icon = 6731;
		public static final int Iconics_ico_offset_x = 6732;
		public static final int Iconics_ico_offset_y = 6733;
		public static final int Iconics_ico_padding = 6734;
		public static final int Iconics_ico_shadow_color = 6735;
		public static final int Iconics_ico_shadow_dx = 6736;
		public static final int Iconics_ico_shadow_dy = 6737;
		public static final int Iconics_ico_shadow_radius = 6738;
		public static final int Iconics_ico_size = 6739;
		/**
		 * The ImageFilterView group takes 6740 to 6753, continuing straight on from
		 * Iconics_ico_size at 6739 with no gap, so its fourteen entries close the run before
		 * Insets begins.
		 */
		public static final int ImageFilterView_altSrc = 6740;
		public static final int ImageFilterView_blendSrc = 6741;
		public static final int ImageFilterView_brightness = 6742;
		public static final int ImageFilterView_contrast = 6743;
		public static final int ImageFilterView_crossfade = 6744;
		public static final int ImageFilterView_imagePanX = 6745;
		public static final int ImageFilterView_imagePanY = 6746;
		public static final int ImageFilterView_imageRotate = 6747;
		public static final int ImageFilterView_imageZoom = 6748;
		public static final int ImageFilterView_overlay = 6749;
		public static final int ImageFilterView_round = 6750;
		public static final int ImageFilterView_roundPercent = 6751;
		public static final int ImageFilterView_saturation = 6752;
		public static final int ImageFilterView_warmth = 6753;
		/**
		 * Only three Insets names exist here, 6754 to 6756; code that expects a fourth name in
		 * this group will not compile, because no such field is declared.
		 */
		public static final int Insets_paddingBottomSystemWindowInsets = 6754;
		public static final int Insets_paddingLeftSystemWindowInsets = 6755;
		public static final int Insets_paddingRightSystemWindowInsets = 6756;
		/**
		 * The JCameraView entries use 6757 to 6762, six values; duration_max sorts first and so
		 * takes the lowest number of the group.
		 */
		public static final int JCameraView_duration_max = 6757;
		public static final int JCameraView_iconLeft = 6758;
		public static final int JCameraView_iconMargin = 6759;
		public static final int JCameraView_iconRight = 6760;
		public static final int JCameraView_iconSize = 6761;
		public static final int JCameraView_iconSrc = 6762;
		/**
		 * The KeyAttribute group holds 19 constants, 6763 to 6781. The android_ entries sort ahead
		 * of the plain ones, so curveFit lands at 6775, twelve places after android_alpha at 6763.
		 */
		public static final int KeyAttribute_android_alpha = 6763;
		public static final int KeyAttribute_android_elevation = 6764;
		public static final int KeyAttribute_android_rotation = 6765;
		public static final int KeyAttribute_android_rotationX = 6766;
		public static final int KeyAttribute_android_rotationY = 6767;
		public static final int KeyAttribute_android_scaleX = 6768;
		public static final int KeyAttribute_android_scaleY = 6769;
		public static final int KeyAttribute_android_transformPivotX = 6770;
		public static final int KeyAttribute_android_transformPivotY = 6771;
		public static final int KeyAttribute_android_translationX = 6772;
		public static final int KeyAttribute_android_translationY = 6773;
		public static final int KeyAttribute_android_translationZ = 6774;
		public static final int KeyAttribute_curveFit = 6775;
		public static final int KeyAttribute_framePosition = 6776;
		public static final int KeyAttribute_motionProgress = 6777;
		public static final int KeyAttribute_motionTarget = 6778;
		public static final int KeyAttribute_transformPivotTarget = 6779;
		public static final int KeyAttribute_transitionEasing = 6780;
		public static final int KeyAttribute_transitionPathRotate = 6781;
		/**
		 * The KeyCycle group spans 6782 to 6802, 21 entries. Its names overlap with KeyAttribute,
		 * for instance android_alpha, yet the two are different numbers (6782 against 6763), so a
		 * value alone tells which group it came from.
		 */
		public static final int KeyCycle_android_alpha = 6782;
		public static final int KeyCycle_android_elevation = 6783;
		public static final int KeyCycle_android_rotation = 6784;
		public static final int KeyCycle_android_rotationX = 6785;
		public static final int KeyCycle_android_rotationY = 6786;
		public static final int KeyCycle_android_scaleX = 6787;
		public static final int KeyCycle_android_scaleY = 6788;
		public static final int KeyCycle_android_translationX = 6789;
		public static final int KeyCycle_android_translationY = 6790;
		public static final int KeyCycle_android_translationZ = 6791;
		public static final int KeyCycle_curveFit = 6792;
		public static final int KeyCycle_framePosition = 6793;
		public static final int KeyCycle_motionProgress = 6794;
		public static final int KeyCycle_motionTarget = 6795;
		public static final int KeyCycle_transitionEasing = 6796;
		public static final int KeyCycle_transitionPathRotate = 6797;
		public static final int KeyCycle_waveOffset = 6798;
		public static final int KeyCycle_wavePeriod = 6799;
		public static final int KeyCycle_wavePhase = 6800;
		public static final int KeyCycle_waveShape = 6801;
		public static final int KeyCycle_waveVariesBy = 6802;
		/**
		 * The KeyPosition group covers 6803 to 6814, twelve constants; curveFit here is 6803, a
		 * third distinct number for the same suffix after 6775 and 6792.
		 */
		public static final int KeyPosition_curveFit = 6803;
		public static final int KeyPosition_drawPath = 6804;
		public static final int KeyPosition_framePosition = 6805;
		public static final int KeyPosition_keyPositionType = 6806;
		public static final int KeyPosition_motionTarget = 6807;
		public static final int KeyPosition_pathMotionArc = 6808;
		public static final int KeyPosition_percentHeight = 6809;
		public static final int KeyPosition_percentWidth = 6810;
		public static final int KeyPosition_percentX = 6811;
		public static final int KeyPosition_percentY = 6812;
		public static final int KeyPosition_sizePercent = 6813;
		public static final int KeyPosition_transitionEasing = 6814;
		/**
		 * The KeyTimeCycle group uses 6815 to 6835, 21 values. It has waveDecay at 6831, which
		 * KeyCycle lacks, so its wave entries sit one place later in their order than a plain copy
		 * of KeyCycle would put them.
		 */
		public static final int KeyTimeCycle_android_alpha = 6815;
		public static final int KeyTimeCycle_android_elevation = 6816;
		public static final int KeyTimeCycle_android_rotation = 6817;
		public static final int KeyTimeCycle_android_rotationX = 6818;
		public static final int KeyTimeCycle_android_rotationY = 6819;
		public static final int KeyTimeCycle_android_scaleX = 6820;
		public static final int KeyTimeCycle_android_scaleY = 6821;
		public static final int KeyTimeCycle_android_translationX = 6822;
		public static final int KeyTimeCycle_android_translationY = 6823;
		public static final int KeyTimeCycle_android_translationZ = 6824;
		public static final int KeyTimeCycle_curveFit = 6825;
		public static final int KeyTimeCycle_framePosition = 6826;
		public static final int KeyTimeCycle_motionProgress = 6827;
		public static final int KeyTimeCycle_motionTarget = 6828;
		public static final int KeyTimeCycle_transitionEasing = 6829;
		public static final int KeyTimeCycle_transitionPathRotate = 6830;
		public static final int KeyTimeCycle_waveDecay = 6831;
		public static final int KeyTimeCycle_waveOffset = 6832;
		public static final int KeyTimeCycle_wavePeriod = 6833;
		public static final int KeyTimeCycle_wavePhase = 6834;
		public static final int KeyTimeCycle_waveShape = 6835;
		/**
		 * The KeyTrigger group spans 6836 to 6848, thirteen constants, in name order from
		 * framePosition up to viewTransitionOnPositiveCross.
		 */
		public static final int KeyTrigger_framePosition = 6836;
		public static final int KeyTrigger_motionTarget = 6837;
		public static final int KeyTrigger_motion_postLayoutCollision = 6838;
		public static final int KeyTrigger_motion_triggerOnCollision = 6839;
		public static final int KeyTrigger_onCross = 6840;
		public static final int KeyTrigger_onNegativeCross = 6841;
		public static final int KeyTrigger_onPositiveCross = 6842;
		public static final int KeyTrigger_triggerId = 6843;
		public static final int KeyTrigger_triggerReceiver = 6844;
		public static final int KeyTrigger_triggerSlack = 6845;
		public static final int KeyTrigger_viewTransitionOnCross = 6846;
		public static final int KeyTrigger_viewTransitionOnNegativeCross = 6847;
		public static final int KeyTrigger_viewTransitionOnPositiveCross = 6848;
		/**
		 * The Layout group is the largest here, 6849 to 6923, which is 75 constants. The android_
		 * entries come first, then barrier and chain names, then the long layout_ run, and the
		 * plain max and min sizes close the group at 6920 to 6923.
		 */
		public static final int Layout_android_layout_height = 6849;
		public static final int Layout_android_layout_marginBottom = 6850;
		public static final int Layout_android_layout_marginEnd = 6851;
		public static final int Layout_android_layout_marginLeft = 6852;
		public static final int Layout_android_layout_marginRight = 6853;
		public static final int Layout_android_layout_marginStart = 6854;
		public static final int Layout_android_layout_marginTop = 6855;
		public static final int Layout_android_layout_width = 6856;
		public static final int Layout_android_orientation = 6857;
		public static final int Layout_barrierAllowsGoneWidgets = 6858;
		public static final int Layout_barrierDirection = 6859;
		public static final int Layout_barrierMargin = 6860;
		public static final int Layout_chainUseRtl = 6861;
		public static final int Layout_constraint_referenced_ids = 6862;
		public static final int Layout_constraint_referenced_tags = 6863;
		/**
		 * From here to 6919 every name carries a second layout_ after the group prefix; the prefix
		 * is kept as it stands, so the full name must be spelled with both parts to match a field.
		 */
		public static final int Layout_layout_constrainedHeight = 6864;
		public static final int Layout_layout_constrainedWidth = 6865;
		public static final int Layout_layout_constraintBaseline_creator = 6866;
		public static final int Layout_layout_constraintBaseline_toBaselineOf = 6867;
		public static final int Layout_layout_constraintBaseline_toBottomOf = 6868;
		public static final int Layout_layout_constraintBaseline_toTopOf = 6869;
		public static final int Layout_layout_constraintBottom_creator = 6870;
		public static final int Layout_layout_constraintBottom_toBottomOf = 6871;
		public static final int Layout_layout_constraintBottom_toTopOf = 6872;
		public static final int Layout_layout_constraintCircle = 6873;
		public static final int Layout_layout_constraintCircleAngle = 6874;
		public static final int Layout_layout_constraintCircleRadius = 6875;
		public static final int Layout_layout_constraintDimensionRatio = 6876;
		public static final int Layout_layout_constraintEnd_toEndOf = 6877;
		public static final int Layout_layout_constraintEnd_toStartOf = 6878;
		/**
		 * The three Guide entries sit on consecutive numbers 6879, 6880 and 6881, ordered begin,
		 * end, percent by name and not by any meaning of their values.
		 */
		public static final int Layout_layout_constraintGuide_begin = 6879;
		public static final int Layout_layout_constraintGuide_end = 6880;
		public static final int Layout_layout_constraintGuide_percent = 6881;
		public static final int Layout_layout_constraintHeight = 6882;
		public static final int Layout_layout_constraintHeight_default = 6883;
		public static final int Layout_layout_constraintHeight_max = 6884;
		public static final int Layout_layout_constraintHeight_min = 6885;
		public static final int Layout_layout_constraintHeight_percent = 6886;
		public static final int Layout_layout_constraintHorizontal_bias = 6887;
		public static final int Layout_layout_constraintHorizontal_chainStyle = 6888;
		public static final int Layout_layout_constraintHorizontal_weight = 6889;
		public static final int Layout_layout_constraintLeft_creator = 6890;
		public static final int Layout_layout_constraintLeft_toLeftOf = 6891;
		public static final int Layout_layout_constraintLeft_toRightOf = 6892;
		public static final int Layout_layout_constraintRight_creator = 6893;
		public static final int Layout_layout_constraintRight_toLeftOf = 6894;
		public static final int Layout_layout_constraintRight_toRightOf = 6895;
		public static final int Layout_layout_constraintStart_toEndOf = 6896;
		public static final int Layout_layout_constraintStart_toStartOf = 6897;
		public static final int Layout_layout_constraintTop_creator = 6898;
		public static final int Layout_layout_constraintTop_toBottomOf = 6899;
		public static final int Layout_layout_constraintTop_toTopOf = 6900;
		public static final int Layout_layout_constraintVertical_bias = 6901;
		public static final int Layout_layout_constraintVertical_chainStyle = 6902;
		public static final int Layout_layout_constraintVertical_weight = 6903;
		public static final int Layout_layout_constraintWidth = 6904;
		public static final int Layout_layout_constraintWidth_default = 6905;
		public static final int Layout_layout_constraintWidth_max = 6906;
		public static final int Layout_layout_constraintWidth_min = 6907;
		public static final int Layout_layout_constraintWidth_percent = 6908;
		/**
		 * The goneMargin entries, 6911 to 6917, come after the editor entries and before
		 * marginBaseline at 6918, because they sort by name.
		 */
		public static final int Layout_layout_editor_absoluteX = 6909;
		public static final int Layout_layout_editor_absoluteY = 6910;
		public static final int Layout_layout_goneMarginBaseline = 6911;
		public static final int Layout_layout_goneMarginBottom = 6912;
		public static final int Layout_layout_goneMarginEnd = 6913;
		public static final int Layout_layout_goneMarginLeft = 6914;
		public static final int Layout_layout_goneMarginRight = 6915;
		public static final int Layout_layout_goneMarginStart = 6916;
		public static final int Layout_layout_goneMarginTop = 6917;
		public static final int Layout_layout_marginBaseline = 6918;
		public static final int Layout_layout_wrapBehaviorInParent = 6919;
		public static final int Layout_maxHeight = 6920;
		public static final int Layout_maxWidth = 6921;
		public static final int Layout_minHeight = 6922;
		public static final int Layout_minWidth = 6923;
		/**
		 * LinearConstraintLayout has a single entry, 6924, right after Layout_minWidth at 6923, so
		 * a one-name group still takes its own number in the run.
		 */
		public static final int LinearConstraintLayout_android_orientation = 6924;
		/**
		 * The LinearLayoutCompat group takes 6925 to 6933. The nested LinearLayoutCompat_Layout
		 * names follow after showDividers instead of mixing in by name, so the group and its
		 * Layout part stay as two blocks.
		 */
		public static final int LinearLayoutCompat_android_baselineAligned = 6925;
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6926;
		public static final int LinearLayoutCompat_android_gravity = 6927;
		public static final int LinearLayoutCompat_android_orientation = 6928;
		public static final int LinearLayoutCompat_android_weightSum = 6929;
		public static final int LinearLayoutCompat_divider = 6930;
		public static final int LinearLayoutCompat_dividerPadding = 6931;
		public static final int LinearLayoutCompat_measureWithLargestChild = 6932;
		public static final int LinearLayoutCompat_showDividers = 6933;
		/**
		 * The LinearLayoutCompat_Layout part uses 6934 to 6937; its android_layout_height at 6935
		 * differs from Layout_android_layout_height at 6849, so the two should not be used in
		 * place of each other.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6934;
		public static final int LinearLayoutCompat_Layout_android_layout_height = 6935;
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 6936;
		public static final int LinearLayoutCompat_Layout_android_layout_width = 6937;
		/**
		 * LinearProgressIndicator and ListPopupWindow have two entries each, 6938 to 6941, one
		 * after the other with nothing in between.
		 */
		public static final int LinearProgressIndicator_indeterminateAnimationType = 6938;
		public static final int LinearProgressIndicator_indicatorDirectionLinear = 6939;
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6940;
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 6941;
		/**
		 * MaterialAlertDialog holds the four backgroundInset names at 6942 to 6945, ordered
		 * Bottom, End, Start, Top by name.
		 */
		public static final int MaterialAlertDialog_backgroundInsetBottom = 6942;
		public static final int MaterialAlertDialog_backgroundInsetEnd = 6943;
		public static final int MaterialAlertDialog_backgroundInsetStart = 6944;
		public static final int MaterialAlertDialog_backgroundInsetTop = 6945;
		/**
		 * MaterialAlertDialogTheme follows at 6946 to 6950 as its own group, so its five style
		 * names never share a number with the dialog entries above.
		 */
		public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6946;
		public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6947;
		public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6948;
		public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6949;
		public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6950;
		public static final int MaterialAutoCompleteTextView_android_inputType = 6951;
		/**
		 * The MaterialButton group spans 6952 to 6972, 21 constants. The android_ entries come
		 * first, so backgroundTint lands at 6958, six places after android_background at 6952.
		 */
		public static final int MaterialButton_android_background = 6952;
		public static final int MaterialButton_android_checkable = 6953;
		public static final int MaterialButton_android_insetBottom = 6954;
		public static final int MaterialButton_android_insetLeft = 6955;
		public static final int MaterialButton_android_insetRight = 6956;
		public static final int MaterialButton_android_insetTop = 6957;
		public static final int MaterialButton_backgroundTint = 6958;
		public static final int MaterialButton_backgroundTintMode = 6959;
		public static final int MaterialButton_cornerRadius = 6960;
		public static final int MaterialButton_elevation = 6961;
		public static final int MaterialButton_icon = 6962;
		public static final int MaterialButton_iconGravity = 6963;
		public static final int MaterialButton_iconPadding = 6964;
		public static final int MaterialButton_iconSize = 6965;
		public static final int MaterialButton_iconTint = 6966;
		public static final int MaterialButton_iconTintMode = 6967;
		public static final int MaterialButton_rippleColor = 6968;
		public static final int MaterialButton_shapeAppearance = 6969;
		public static final int MaterialButton_shapeAppearanceOverlay = 6970;
		public static final int MaterialButton_strokeColor = 6971;
		public static final int MaterialButton_strokeWidth = 6972;
		/**
		 * MaterialButtonToggleGroup uses 6973 to 6975, and MaterialCalendar follows straight on at
		 * 6976 to 6985 with ten entries.
		 */
		public static final int MaterialButtonToggleGroup_checkedButton = 6973;
		public static final int MaterialButtonToggleGroup_selectionRequired = 6974;
		public static final int MaterialButtonToggleGroup_singleSelection = 6975;
		public static final int MaterialCalendar_android_windowFullscreen = 6976;
		public static final int MaterialCalendar_dayInvalidStyle = 6977;
		public static final int MaterialCalendar_daySelectedStyle = 6978;
		public static final int MaterialCalendar_dayStyle = 6979;
		public static final int MaterialCalendar_dayTodayStyle = 6980;
		public static final int MaterialCalendar_nestedScrollable = 6981;
		public static final int MaterialCalendar_rangeFillColor = 6982;
		public static final int MaterialCalendar_yearSelectedStyle = 6983;
		public static final int MaterialCalendar_yearStyle = 6984;
		public static final int MaterialCalendar_yearTodayStyle = 6985;
		/**
		 * The MaterialCalendarItem group spans 6986 to 6995. Its android_inset names repeat those
		 * of MaterialButton, but the values are new, such as 6986 here against 6954 there.
		 */
		public static final int MaterialCalendarItem_android_insetBottom = 6986;
		public static final int MaterialCalendarItem_android_insetLeft = 6987;
		public static final int MaterialCalendarItem_android_insetRight = 6988;
		public static final int MaterialCalendarItem_android_insetTop = 6989;
		public static final int MaterialCalendarItem_itemFillColor = 6990;
		public static final int MaterialCalendarItem_itemShapeAppearance = 6991;
		public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6992;
		public static final int MaterialCalendarItem_itemStrokeColor = 6993;
		public static final int MaterialCalendarItem_itemStrokeWidth = 6994;
		public static final int MaterialCalendarItem_itemTextColor = 6995;
		/**
		 * The MaterialCardView group takes 6996 to 7007, twelve entries, and crosses 7000 at
		 * checkedIconSize without a break in the count.
		 */
		public static final int MaterialCardView_android_checkable = 6996;
		public static final int MaterialCardView_cardForegroundColor = 6997;
		public static final int MaterialCardView_checkedIcon = 6998;
		public static final int MaterialCardView_checkedIconMargin = 6999;
		public static final int MaterialCardView_checkedIconSize = 7000;
		public static final int MaterialCardView_checkedIconTint = 7001;
		public static final int MaterialCardView_rippleColor = 7002;
		public static final int MaterialCardView_shapeAppearance = 7003;
		public static final int MaterialCardView_shapeAppearanceOverlay = 7004;
		public static final int MaterialCardView_state_dragged = 7005;
		public static final int MaterialCardView_strokeColor = 7006;
		public static final int MaterialCardView_strokeWidth = 7007;
		/**
		 * MaterialCheckBox and MaterialRadioButton each hold the same two suffixes, at 7008 to
		 * 7009 and 7010 to 7011, so each pair differs by two.
		 */
		public static final int MaterialCheckBox_buttonTint = 7008;
		public static final int MaterialCheckBox_useMaterialThemeColors = 7009;
		public static final int MaterialRadioButton_buttonTint = 7010;
		public static final int MaterialRadioButton_useMaterialThemeColors = 7011;
		/**
		 * MaterialShape holds shapeAppearance and its overlay at 7012 and 7013; MaterialButton and
		 * MaterialCardView each have their own numbers for the same two suffixes.
		 */
		public static final int MaterialShape_shapeAppearance = 7012;
		public static final int MaterialShape_shapeAppearanceOverlay = 7013;
		/**
		 * MaterialTextAppearance and MaterialTextView share lineHeight suffixes, yet every entry
		 * has its own number from 7014 to 7019.
		 */
		public static final int MaterialTextAppearance_android_letterSpacing = 7014;
		public static final int MaterialTextAppearance_android_lineHeight = 7015;
		public static final int MaterialTextAppearance_lineHeight = 7016;
		public static final int MaterialTextView_android_lineHeight = 7017;
		public static final int MaterialTextView_android_textAppearance = 7018;
		public static final int MaterialTextView_lineHeight = 7019;
		/**
		 * MaterialTimePicker has two icon entries, 7020 and 7021, and MaterialToolbar one, 7022.
		 */
		public static final int MaterialTimePicker_clockIcon = 7020;
		public static final int MaterialTimePicker_keyboardIcon = 7021;
		public static final int MaterialToolbar_navigationIconTint = 7022;
		/**
		 * The MenuGroup group spans 7023 to 7028; all six entries carry the android_ prefix, so
		 * they come in name order with no plain names between them.
		 */
		public static final int MenuGroup_android_checkableBehavior = 7023;
		public static final int MenuGroup_android_enabled = 7024;
		public static final int MenuGroup_android_id = 7025;
		public static final int MenuGroup_android_menuCategory = 7026;
		public static final int MenuGroup_android_orderInCategory = 7027;
		public static final int MenuGroup_android_visible = 7028;
		/**
		 * The MenuItem group is 23 constants, 7029 to 7051. Plain names that sort before android_,
		 * such as actionLayout and alphabeticModifiers, come ahead of it, which puts
		 * android_alphabeticShortcut at 7033.
		 */
		public static final int MenuItem_actionLayout = 7029;
		public static final int MenuItem_actionProviderClass = 7030;
		public static final int MenuItem_actionViewClass = 7031;
		public static final int MenuItem_alphabeticModifiers = 7032;
		public static final int MenuItem_android_alphabeticShortcut = 7033;
		public static final int MenuItem_android_checkable = 7034;
		public static final int MenuItem_android_checked = 7035;
		public static final int MenuItem_android_enabled = 7036;
		public static final int MenuItem_android_icon = 7037;
		public static final int MenuItem_android_id = 7038;
		public static final int MenuItem_android_menuCategory = 7039;
		public static final int MenuItem_android_numericShortcut = 7040;
		public static final int MenuItem_android_onClick = 7041;
		public static final int MenuItem_android_orderInCategory = 7042;
		public static final int MenuItem_android_title = 7043;
		public static final int MenuItem_android_titleCondensed = 7044;
		public static final int MenuItem_android_visible = 7045;
		public static final int MenuItem_contentDescription = 7046;
		public static final int MenuItem_iconTint = 7047;
		public static final int MenuItem_iconTintMode = 7048;
		public static final int MenuItem_numericModifiers = 7049;
		public static final int MenuItem_showAsAction = 7050;
		public static final int MenuItem_tooltipText = 7051;
		/**
		 * The MenuView group takes 7052 to 7060, seven android_ entries and then the two plain
		 * ones at 7059 and 7060.
		 */
		public static final int MenuView_android_headerBackground = 7052;
		public static final int MenuView_android_horizontalDivider = 7053;
		public static final int MenuView_android_itemBackground = 7054;
		public static final int MenuView_android_itemIconDisabledAlpha = 7055;
		public static final int MenuView_android_itemTextAppearance = 7056;
		public static final int MenuView_android_verticalDivider = 7057;
		public static final int MenuView_android_windowAnimationStyle = 7058;
		public static final int MenuView_preserveIconSpacing = 7059;
		public static final int MenuView_subMenuArrow = 7060;
		/**
		 * The MockView group ends at 7066. The next group begins at 7078, so the eleven numbers
		 * 7067 to 7077 are unused by any name in this class.
		 */
		public static final int MockView_mock_diagonalsColor = 7061;
		public static final int MockView_mock_label = 7062;
		public static final int MockView_mock_labelBackgroundColor = 7063;
		public static final int MockView_mock_labelColor = 7064;
		public static final int MockView_mock_showDiagonals = 7065;
		public static final int MockView_mock_showLabel = 7066;
		/**
		 * The MotionEffect group spans 7078 to 7085, eight entries in name order from alpha to
		 * viewTransition.
		 */
		public static final int MotionEffect_motionEffect_alpha = 7078;
		public static final int MotionEffect_motionEffect_end = 7079;
		public static final int MotionEffect_motionEffect_move = 7080;
		public static final int MotionEffect_motionEffect_start = 7081;
		public static final int MotionEffect_motionEffect_strict = 7082;
		public static final int MotionEffect_motionEffect_translationX = 7083;
		public static final int MotionEffect_motionEffect_translationY = 7084;
		public static final int MotionEffect_motionEffect_viewTransition = 7085;
		/**
		 * MotionHelper has onHide at 7086 and onShow at 7087, in name order.
		 */
		public static final int MotionHelper_onHide = 7086;
		public static final int MotionHelper_onShow = 7087;
		/**
		 * The MotionLabel group starts at 7088 and the last entry shown, android_textSize, is
		 * 7094, so 7094 is the highest number in this class, and nothing here holds a value above
		 * it.
		 */
		public static final int MotionLabel_android_autoSizeTextType = 7088;
		public static final int MotionLabel_android_fontFamily = 7089;
		public static final int MotionLabel_android_gravity = 7090;
		public static final int MotionLabel_android_shadowRadius = 7091;
		public static final int MotionLabel_android_text = 7092;
		public static final int MotionLabel_android_textColor = 7093;
		public static final int MotionLabel_android_textSize = 7094;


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


    /**
     * The QMUITopBar names listed here take 7656 through 7670, fifteen values. Because callers
     * hold inlined copies of these numbers, renumbering any of them changes nothing in a caller
     * until that caller is compiled again.
     */
    public static final int QMUITopBar_qmui_topbar_left_back_width = 7656;
    public static final int QMUITopBar_qmui_topbar_subtitle_bold = 7657;
    public static final int QMUITopBar_qmui_topbar_subtitle_color = 7658;
    public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 7659;
    public static final int QMUITopBar_qmui_topbar_text_btn_bold = 7660;
    public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 7661;
    public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 7662;
    public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 7663;
    public static final int QMUITopBar_qmui_topbar_title_bold = 7664;
    public static final int QMUITopBar_qmui_topbar_title_color = 7665;
    public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 7666;
    public static final int QMUITopBar_qmui_topbar_title_gravity = 7667;
    public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 7668;
    public static final int QMUITopBar_qmui_topbar_title_text_size = 7669;
    public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 7670;
    /**
     * The QRCodeView group spans 7671 to 7704, which is 34 names. The sequence has no gaps, so
     * inserting a name here and keeping it contiguous would push every later value up by one, from
     * RadialViewGroup_materialCircleRadius at 7705 through Tooltip_android_layout_margin at 8012.
     * Every class that inlined one of the shifted numbers would then need recompiling.
     */
    public static final int QRCodeView_qrcv_animTime = 7671;
    public static final int QRCodeView_qrcv_barCodeTipText = 7672;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 7673;
    public static final int QRCodeView_qrcv_borderColor = 7674;
    public static final int QRCodeView_qrcv_borderSize = 7675;
    public static final int QRCodeView_qrcv_cornerColor = 7676;
    public static final int QRCodeView_qrcv_cornerDisplayType = 7677;
    public static final int QRCodeView_qrcv_cornerLength = 7678;
    public static final int QRCodeView_qrcv_cornerSize = 7679;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 7680;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 7681;
    public static final int QRCodeView_qrcv_isAutoZoom = 7682;
    public static final int QRCodeView_qrcv_isBarcode = 7683;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 7684;
    public static final int QRCodeView_qrcv_isScanLineReverse = 7685;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 7686;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 7687;
    public static final int QRCodeView_qrcv_isShowLocationPoint = 7688;
    public static final int QRCodeView_qrcv_isShowTipBackground = 7689;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 7690;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 7691;
    public static final int QRCodeView_qrcv_maskColor = 7692;
    public static final int QRCodeView_qrcv_qrCodeTipText = 7693;
    public static final int QRCodeView_qrcv_rectWidth = 7694;
    public static final int QRCodeView_qrcv_scanLineColor = 7695;
    public static final int QRCodeView_qrcv_scanLineMargin = 7696;
    public static final int QRCodeView_qrcv_scanLineSize = 7697;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 7698;
    public static final int QRCodeView_qrcv_tipTextColor = 7699;
    public static final int QRCodeView_qrcv_tipTextMargin = 7700;
    public static final int QRCodeView_qrcv_tipTextSize = 7701;
    public static final int QRCodeView_qrcv_toolbarHeight = 7702;
    public static final int QRCodeView_qrcv_topOffset = 7703;
    public static final int QRCodeView_qrcv_verticalBias = 7704;
    /**
     * A group with a single name, RadialViewGroup, still takes one slot in the sequence: 7705,
     * between 7704 above and 7706 below.
     */
    public static final int RadialViewGroup_materialCircleRadius = 7705;
    /**
     * The RangeSlider pair takes 7706 and 7707.
     */
    public static final int RangeSlider_minSeparation = 7706;
    public static final int RangeSlider_values = 7707;
    /**
     * The two RecycleListView names, 7708 and 7709, are kept apart from the RecyclerView group
     * that follows. The names differ only by "cle" versus "cler", and because their values differ
     * too, choosing the wrong one selects a different constant.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 7708;
    public static final int RecycleListView_paddingTopNoTitle = 7709;
    /**
     * The RecyclerView group spans 7710 to 7721, twelve names. Its android_ names come first
     * because "a" sorts before "f", "l", "r" and "s" in the other suffixes.
     */
    public static final int RecyclerView_android_clipToPadding = 7710;
    public static final int RecyclerView_android_descendantFocusability = 7711;
    public static final int RecyclerView_android_orientation = 7712;
    public static final int RecyclerView_fastScrollEnabled = 7713;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7714;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7715;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7716;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7717;
    public static final int RecyclerView_layoutManager = 7718;
    public static final int RecyclerView_reverseLayout = 7719;
    public static final int RecyclerView_spanCount = 7720;
    public static final int RecyclerView_stackFromEnd = 7721;
    /**
     * A group with a single name takes the value 7722.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 7722;
    /**
     * The ScrollBar group takes 7723 through 7726, four names.
     */
    public static final int ScrollBar_sb_handlerColor = 7723;
    public static final int ScrollBar_sb_horizontal = 7724;
    public static final int ScrollBar_sb_indicatorColor = 7725;
    public static final int ScrollBar_sb_indicatorTextColor = 7726;
    /**
     * This name contains a second underscore, but it stands alone at 7727. The constant is looked
     * up only by its full name, so the extra underscore creates no subgroup.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7727;
    /**
     * The SearchView group spans 7728 to 7744, seventeen names. SearchView_android_maxWidth is
     * 7731, while SnackbarLayout_android_maxWidth further down is 7792. A shared suffix therefore
     * does not mean a shared value; each constant is fixed by its full name.
     */
    public static final int SearchView_android_focusable = 7728;
    public static final int SearchView_android_imeOptions = 7729;
    public static final int SearchView_android_inputType = 7730;
    public static final int SearchView_android_maxWidth = 7731;
    public static final int SearchView_closeIcon = 7732;
    public static final int SearchView_commitIcon = 7733;
    public static final int SearchView_defaultQueryHint = 7734;
    public static final int SearchView_goIcon = 7735;
    public static final int SearchView_iconifiedByDefault = 7736;
    public static final int SearchView_layout = 7737;
    public static final int SearchView_queryBackground = 7738;
    public static final int SearchView_queryHint = 7739;
    public static final int SearchView_searchHintIcon = 7740;
    public static final int SearchView_searchIcon = 7741;
    public static final int SearchView_submitBackground = 7742;
    public static final int SearchView_suggestionRowLayout = 7743;
    public static final int SearchView_voiceIcon = 7744;
    /**
     * The ShapeAppearance group takes 7745 through 7754. There is one plain name and one per
     * corner for both cornerFamily and cornerSize: 1 + 4 + 1 + 4 = 10 names.
     */
    public static final int ShapeAppearance_cornerFamily = 7745;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 7746;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 7747;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 7748;
    public static final int ShapeAppearance_cornerFamilyTopRight = 7749;
    public static final int ShapeAppearance_cornerSize = 7750;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 7751;
    public static final int ShapeAppearance_cornerSizeBottomRight = 7752;
    public static final int ShapeAppearance_cornerSizeTopLeft = 7753;
    public static final int ShapeAppearance_cornerSizeTopRight = 7754;
    /**
     * The ShapeableImageView group spans 7755 to 7765, eleven names. Its shapeAppearance entry is
     * 7762, distinct from TextInputLayout_shapeAppearance at 7969 and from the ShapeAppearance
     * group above.
     */
    public static final int ShapeableImageView_contentPadding = 7755;
    public static final int ShapeableImageView_contentPaddingBottom = 7756;
    public static final int ShapeableImageView_contentPaddingEnd = 7757;
    public static final int ShapeableImageView_contentPaddingLeft = 7758;
    public static final int ShapeableImageView_contentPaddingRight = 7759;
    public static final int ShapeableImageView_contentPaddingStart = 7760;
    public static final int ShapeableImageView_contentPaddingTop = 7761;
    public static final int ShapeableImageView_shapeAppearance = 7762;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 7763;
    public static final int ShapeableImageView_strokeColor = 7764;
    public static final int ShapeableImageView_strokeWidth = 7765;
    /**
     * The Slider group spans 7766 to 7787, 22 names. Slider_android_enabled is 7766 and
     * TextInputLayout_android_enabled is 7916. Code that switches on these constants must use the
     * one for the right group, because each case label inlines a different number.
     */
    public static final int Slider_android_enabled = 7766;
    public static final int Slider_android_stepSize = 7767;
    public static final int Slider_android_value = 7768;
    public static final int Slider_android_valueFrom = 7769;
    public static final int Slider_android_valueTo = 7770;
    public static final int Slider_haloColor = 7771;
    public static final int Slider_haloRadius = 7772;
    public static final int Slider_labelBehavior = 7773;
    public static final int Slider_labelStyle = 7774;
    public static final int Slider_thumbColor = 7775;
    public static final int Slider_thumbElevation = 7776;
    public static final int Slider_thumbRadius = 7777;
    public static final int Slider_thumbStrokeColor = 7778;
    public static final int Slider_thumbStrokeWidth = 7779;
    /**
     * tickColor, tickColorActive and tickColorInactive are three separate constants, 7780, 7781
     * and 7782. A name that extends another name never shares its value.
     */
    public static final int Slider_tickColor = 7780;
    public static final int Slider_tickColorActive = 7781;
    public static final int Slider_tickColorInactive = 7782;
    public static final int Slider_tickVisible = 7783;
    public static final int Slider_trackColor = 7784;
    public static final int Slider_trackColorActive = 7785;
    public static final int Slider_trackColorInactive = 7786;
    public static final int Slider_trackHeight = 7787;
    /**
     * Snackbar holds three names, 7788 to 7790. SnackbarLayout follows at 7791, so the shorter
     * component name is listed first even though "L" sorts before "_" in ASCII. Ordering is by
     * component, then by attribute.
     */
    public static final int Snackbar_snackbarButtonStyle = 7788;
    public static final int Snackbar_snackbarStyle = 7789;
    public static final int Snackbar_snackbarTextViewStyle = 7790;
    /**
     * The SnackbarLayout group takes 7791 through 7798, eight names.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 7791;
    public static final int SnackbarLayout_android_maxWidth = 7792;
    public static final int SnackbarLayout_animationMode = 7793;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7794;
    public static final int SnackbarLayout_backgroundTint = 7795;
    public static final int SnackbarLayout_backgroundTintMode = 7796;
    public static final int SnackbarLayout_elevation = 7797;
    public static final int SnackbarLayout_maxActionInlineWidth = 7798;
    /**
     * The Spinner group spans 7799 to 7803. Spinner_popupTheme is 7803 and Toolbar_popupTheme is
     * 7999.
     */
    public static final int Spinner_android_dropDownWidth = 7799;
    public static final int Spinner_android_entries = 7800;
    public static final int Spinner_android_popupBackground = 7801;
    public static final int Spinner_android_prompt = 7802;
    public static final int Spinner_popupTheme = 7803;
    /**
     * State, StateListDrawable, StateListDrawableItem and StateSet are four separate groups. They
     * take 7804–7805, 7806–7811, 7812 and 7813 in turn, ordered by component name.
     */
    public static final int State_android_id = 7804;
    public static final int State_constraints = 7805;
    public static final int StateListDrawable_android_constantSize = 7806;
    public static final int StateListDrawable_android_dither = 7807;
    public static final int StateListDrawable_android_enterFadeDuration = 7808;
    public static final int StateListDrawable_android_exitFadeDuration = 7809;
    public static final int StateListDrawable_android_variablePadding = 7810;
    public static final int StateListDrawable_android_visible = 7811;
    public static final int StateListDrawableItem_android_drawable = 7812;
    public static final int StateSet_defaultState = 7813;
    /**
     * The SwipeBackLayout group takes 7814 through 7817, one name per side.
     */
    public static final int SwipeBackLayout_shadow_bottom = 7814;
    public static final int SwipeBackLayout_shadow_left = 7815;
    public static final int SwipeBackLayout_shadow_right = 7816;
    public static final int SwipeBackLayout_shadow_top = 7817;
    /**
     * A group with a single name takes the value 7818.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 7818;
    /**
     * The SwitchButton group spans 7819 to 7840, 22 names. Its kswThumbMargin entries run from the
     * plain name at 7832 through Bottom, Left, Right and Top at 7833 to 7836, ordered
     * alphabetically rather than by position.
     */
    public static final int SwitchButton_kswAnimationDuration = 7819;
    public static final int SwitchButton_kswBackColor = 7820;
    public static final int SwitchButton_kswBackDrawable = 7821;
    public static final int SwitchButton_kswBackRadius = 7822;
    public static final int SwitchButton_kswFadeBack = 7823;
    public static final int SwitchButton_kswTextAdjust = 7824;
    public static final int SwitchButton_kswTextExtra = 7825;
    public static final int SwitchButton_kswTextOff = 7826;
    public static final int SwitchButton_kswTextOn = 7827;
    public static final int SwitchButton_kswTextThumbInset = 7828;
    public static final int SwitchButton_kswThumbColor = 7829;
    public static final int SwitchButton_kswThumbDrawable = 7830;
    public static final int SwitchButton_kswThumbHeight = 7831;
    public static final int SwitchButton_kswThumbMargin = 7832;
    public static final int SwitchButton_kswThumbMarginBottom = 7833;
    public static final int SwitchButton_kswThumbMarginLeft = 7834;
    public static final int SwitchButton_kswThumbMarginRight = 7835;
    public static final int SwitchButton_kswThumbMarginTop = 7836;
    public static final int SwitchButton_kswThumbRadius = 7837;
    public static final int SwitchButton_kswThumbRangeRatio = 7838;
    public static final int SwitchButton_kswThumbWidth = 7839;
    public static final int SwitchButton_kswTintColor = 7840;
    /**
     * The SwitchCompat group takes 7841 through 7854, fourteen names, with its android_ names
     * first.
     */
    public static final int SwitchCompat_android_textOff = 7841;
    public static final int SwitchCompat_android_textOn = 7842;
    public static final int SwitchCompat_android_thumb = 7843;
    public static final int SwitchCompat_showText = 7844;
    public static final int SwitchCompat_splitTrack = 7845;
    public static final int SwitchCompat_switchMinWidth = 7846;
    public static final int SwitchCompat_switchPadding = 7847;
    public static final int SwitchCompat_switchTextAppearance = 7848;
    public static final int SwitchCompat_thumbTextPadding = 7849;
    public static final int SwitchCompat_thumbTint = 7850;
    public static final int SwitchCompat_thumbTintMode = 7851;
    public static final int SwitchCompat_track = 7852;
    public static final int SwitchCompat_trackTint = 7853;
    public static final int SwitchCompat_trackTintMode = 7854;
    /**
     * SwitchMaterial, with a single name at 7855, sits between SwitchCompat and TabItem in the
     * sequence.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 7855;
    /**
     * The TabItem group takes 7856 through 7858, three names.
     */
    public static final int TabItem_android_icon = 7856;
    public static final int TabItem_android_layout = 7857;
    public static final int TabItem_android_text = 7858;
    /**
     * The TabLayout group spans 7859 to 7884, 26 names. The tabPadding names fill 7875 to 7879,
     * the plain name first and then Bottom, End, Start and Top.
     */
    public static final int TabLayout_tabBackground = 7859;
    public static final int TabLayout_tabContentStart = 7860;
    public static final int TabLayout_tabGravity = 7861;
    public static final int TabLayout_tabIconTint = 7862;
    public static final int TabLayout_tabIconTintMode = 7863;
    public static final int TabLayout_tabIndicator = 7864;
    public static final int TabLayout_tabIndicatorAnimationDuration = 7865;
    public static final int TabLayout_tabIndicatorAnimationMode = 7866;
    public static final int TabLayout_tabIndicatorColor = 7867;
    public static final int TabLayout_tabIndicatorFullWidth = 7868;
    public static final int TabLayout_tabIndicatorGravity = 7869;
    public static final int TabLayout_tabIndicatorHeight = 7870;
    public static final int TabLayout_tabInlineLabel = 7871;
    public static final int TabLayout_tabMaxWidth = 7872;
    public static final int TabLayout_tabMinWidth = 7873;
    public static final int TabLayout_tabMode = 7874;
    public static final int TabLayout_tabPadding = 7875;
    public static final int TabLayout_tabPaddingBottom = 7876;
    public static final int TabLayout_tabPaddingEnd = 7877;
    public static final int TabLayout_tabPaddingStart = 7878;
    public static final int TabLayout_tabPaddingTop = 7879;
    public static final int TabLayout_tabRippleColor = 7880;
    public static final int TabLayout_tabSelectedTextColor = 7881;
    public static final int TabLayout_tabTextAppearance = 7882;
    public static final int TabLayout_tabTextColor = 7883;
    public static final int TabLayout_tabUnboundedRipple = 7884;
    /**
     * The TextAppearance group spans 7885 to 7900, sixteen names. android_fontFamily at 7885 and
     * fontFamily at 7897 are different constants with different values, and so are
     * android_textColor and its neighbours.
     */
    public static final int TextAppearance_android_fontFamily = 7885;
    public static final int TextAppearance_android_shadowColor = 7886;
    public static final int TextAppearance_android_shadowDx = 7887;
    public static final int TextAppearance_android_shadowDy = 7888;
    public static final int TextAppearance_android_shadowRadius = 7889;
    public static final int TextAppearance_android_textColor = 7890;
    public static final int TextAppearance_android_textColorHint = 7891;
    public static final int TextAppearance_android_textColorLink = 7892;
    public static final int TextAppearance_android_textFontWeight = 7893;
    public static final int TextAppearance_android_textSize = 7894;
    public static final int TextAppearance_android_textStyle = 7895;
    public static final int TextAppearance_android_typeface = 7896;
    public static final int TextAppearance_fontFamily = 7897;
    public static final int TextAppearance_fontVariationSettings = 7898;
    public static final int TextAppearance_textAllCaps = 7899;
    public static final int TextAppearance_textLocale = 7900;
    /**
     * The TextEffects group takes 7901 through 7914. It repeats several android_ suffixes from
     * TextAppearance, each 16 higher here: for example, 7885 becomes 7901 and 7886 becomes 7902.
     * Each name still needs its own constant.
     */
    public static final int TextEffects_android_fontFamily = 7901;
    public static final int TextEffects_android_shadowColor = 7902;
    public static final int TextEffects_android_shadowDx = 7903;
    public static final int TextEffects_android_shadowDy = 7904;
    public static final int TextEffects_android_shadowRadius = 7905;
    public static final int TextEffects_android_text = 7906;
    public static final int TextEffects_android_textSize = 7907;
    public static final int TextEffects_android_textStyle = 7908;
    public static final int TextEffects_android_typeface = 7909;
    public static final int TextEffects_borderRound = 7910;
    public static final int TextEffects_borderRoundPercent = 7911;
    public static final int TextEffects_textFillColor = 7912;
    public static final int TextEffects_textOutlineColor = 7913;
    public static final int TextEffects_textOutlineThickness = 7914;
    /**
     * TextInputEditText, with a single name at 7915, comes directly before TextInputLayout because
     * its component name sorts first.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7915;
    /**
     * TextInputLayout is the largest group here, spanning 7916 to 7978, which is 63 names. Pairs
     * such as boxStrokeWidth at 7928 and boxStrokeWidthFocused at 7929 differ by one in value and
     * by a suffix in name.
     */
    public static final int TextInputLayout_android_enabled = 7916;
    public static final int TextInputLayout_android_hint = 7917;
    public static final int TextInputLayout_android_textColorHint = 7918;
    public static final int TextInputLayout_boxBackgroundColor = 7919;
    public static final int TextInputLayout_boxBackgroundMode = 7920;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 7921;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7922;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 7923;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 7924;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 7925;
    public static final int TextInputLayout_boxStrokeColor = 7926;
    public static final int TextInputLayout_boxStrokeErrorColor = 7927;
    public static final int TextInputLayout_boxStrokeWidth = 7928;
    public static final int TextInputLayout_boxStrokeWidthFocused = 7929;
    public static final int TextInputLayout_counterEnabled = 7930;
    public static final int TextInputLayout_counterMaxLength = 7931;
    public static final int TextInputLayout_counterOverflowTextAppearance = 7932;
    public static final int TextInputLayout_counterOverflowTextColor = 7933;
    public static final int TextInputLayout_counterTextAppearance = 7934;
    public static final int TextInputLayout_counterTextColor = 7935;
    public static final int TextInputLayout_endIconCheckable = 7936;
    public static final int TextInputLayout_endIconContentDescription = 7937;
    public static final int TextInputLayout_endIconDrawable = 7938;
    public static final int TextInputLayout_endIconMode = 7939;
    public static final int TextInputLayout_endIconTint = 7940;
    public static final int TextInputLayout_endIconTintMode = 7941;
    public static final int TextInputLayout_errorContentDescription = 7942;
    public static final int TextInputLayout_errorEnabled = 7943;
    public static final int TextInputLayout_errorIconDrawable = 7944;
    public static final int TextInputLayout_errorIconTint = 7945;
    public static final int TextInputLayout_errorIconTintMode = 7946;
    public static final int TextInputLayout_errorTextAppearance = 7947;
    public static final int TextInputLayout_errorTextColor = 7948;
    public static final int TextInputLayout_expandedHintEnabled = 7949;
    public static final int TextInputLayout_helperText = 7950;
    public static final int TextInputLayout_helperTextEnabled = 7951;
    public static final int TextInputLayout_helperTextTextAppearance = 7952;
    public static final int TextInputLayout_helperTextTextColor = 7953;
    public static final int TextInputLayout_hintAnimationEnabled = 7954;
    public static final int TextInputLayout_hintEnabled = 7955;
    public static final int TextInputLayout_hintTextAppearance = 7956;
    public static final int TextInputLayout_hintTextColor = 7957;
    /**
     * The five passwordToggle names take 7958 through 7962, in alphabetical order by suffix.
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 7958;
    public static final int TextInputLayout_passwordToggleDrawable = 7959;
    public static final int TextInputLayout_passwordToggleEnabled = 7960;
    public static final int TextInputLayout_passwordToggleTint = 7961;
    public static final int TextInputLayout_passwordToggleTintMode = 7962;
    public static final int TextInputLayout_placeholderText = 7963;
    public static final int TextInputLayout_placeholderTextAppearance = 7964;
    public static final int TextInputLayout_placeholderTextColor = 7965;
    public static final int TextInputLayout_prefixText = 7966;
    public static final int TextInputLayout_prefixTextAppearance = 7967;
    public static final int TextInputLayout_prefixTextColor = 7968;
    public static final int TextInputLayout_shapeAppearance = 7969;
    public static final int TextInputLayout_shapeAppearanceOverlay = 7970;
    /**
     * The startIcon names, 7971 to 7975, mirror the endIcon names at 7936 to 7941, except that
     * there is no startIconMode. The two runs therefore hold five and six values.
     */
    public static final int TextInputLayout_startIconCheckable = 7971;
    public static final int TextInputLayout_startIconContentDescription = 7972;
    public static final int TextInputLayout_startIconDrawable = 7973;
    public static final int TextInputLayout_startIconTint = 7974;
    public static final int TextInputLayout_startIconTintMode = 7975;
    public static final int TextInputLayout_suffixText = 7976;
    public static final int TextInputLayout_suffixTextAppearance = 7977;
    public static final int TextInputLayout_suffixTextColor = 7978;
    /**
     * The ThemeEnforcement group takes 7979 through 7981, three names.
     */
    public static final int ThemeEnforcement_android_textAppearance = 7979;
    public static final int ThemeEnforcement_enforceMaterialTheme = 7980;
    public static final int ThemeEnforcement_enforceTextAppearance = 7981;
    /**
     * The Toolbar group spans 7982 to 8011, 30 names.
     */
    public static final int Toolbar_android_gravity = 7982;
    public static final int Toolbar_android_minHeight = 7983;
    public static final int Toolbar_buttonGravity = 7984;
    public static final int Toolbar_collapseContentDescription = 7985;
    public static final int Toolbar_collapseIcon = 7986;
    public static final int Toolbar_contentInsetEnd = 7987;
    public static final int Toolbar_contentInsetEndWithActions = 7988;
    public static final int Toolbar_contentInsetLeft = 7989;
    public static final int Toolbar_contentInsetRight = 7990;
    public static final int Toolbar_contentInsetStart = 7991;
    public static final int Toolbar_contentInsetStartWithNavigation = 7992;
    public static final int Toolbar_logo = 7993;
    public static final int Toolbar_logoDescription = 7994;
    public static final int Toolbar_maxButtonHeight = 7995;
    public static final int Toolbar_menu = 7996;
    public static final int Toolbar_navigationContentDescription = 7997;
    public static final int Toolbar_navigationIcon = 7998;
    public static final int Toolbar_popupTheme = 7999;
    public static final int Toolbar_subtitle = 8000;
    public static final int Toolbar_subtitleTextAppearance = 8001;
    public static final int Toolbar_subtitleTextColor = 8002;
    public static final int Toolbar_title = 8003;
    /**
     * Toolbar_titleMargin is 8004 and Toolbar_titleMargins is 8009. The names differ by one letter
     * and the values by five, so the two are easy to confuse in a switch or an annotation.
     */
    public static final int Toolbar_titleMargin = 8004;
    public static final int Toolbar_titleMarginBottom = 8005;
    public static final int Toolbar_titleMarginEnd = 8006;
    public static final int Toolbar_titleMarginStart = 8007;
    public static final int Toolbar_titleMarginTop = 8008;
    public static final int Toolbar_titleMargins = 8009;
    public static final int Toolbar_titleTextAppearance = 8010;
    public static final int Toolbar_titleTextColor = 8011;
    /**
     * Tooltip_android_layout_margin takes 8012, the highest value in the class. From 7656 up to
     * here there are 8012 − 7656 + 1 = 357 names, matching one distinct value per line.
     */
    public static final int Tooltip_android_layout_margin = 8012;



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

    public static final int topbar = 3738;

    public static final int oba_container = 3739;
  }

	/**
	 * Colour IDs run unbroken from 1674 to 1995, which is 1995 - 1674 + 1 = 322 fields. Each value
	 * belongs to exactly one name, so no two constants in this class can clash as case labels in a
	 * switch.
	 */
	public static final class color {
		/**
		 * Every field is static final with a constant initializer, so the value can appear in case
		 * labels and annotation arguments. The compiler copies it into each caller rather than
		 * reading the field at run time. Counting from this base, _xpopup_title_color is 1674 + 5
		 * = 1679.
		 */
		public static final int _xpopup_content_color=1674;
		public static final int _xpopup_dark_color=1675;
		public static final int _xpopup_light_color=1676;
		public static final int _xpopup_list_dark_divider=1677;
		public static final int _xpopup_list_divider=1678;
		public static final int _xpopup_title_color=1679;
		public static final int _xpopup_white_color=1680;
		/**
		 * Names starting with an underscore come before the abc_ group because '_' is 95 in ASCII
		 * and 'a' is 97. That puts all seven _xpopup entries, 1674 to 1680, ahead of
		 * abc_background_cache_hint_selector_material_dark at 1681.
		 */
		public static final int abc_background_cache_hint_selector_material_dark=1681;
		public static final int abc_background_cache_hint_selector_material_light=1682;
		public static final int abc_btn_colored_borderless_text_material=1683;
		public static final int abc_btn_colored_text_material=1684;
		public static final int abc_color_highlight_material=1685;
		public static final int abc_decor_view_status_guard=1686;
		public static final int abc_decor_view_status_guard_light=1687;
		public static final int abc_hint_foreground_material_dark=1688;
		public static final int abc_hint_foreground_material_light=1689;
		public static final int abc_input_method_navigation_guard=1690;
		public static final int abc_primary_text_disable_only_material_dark=1691;
		public static final int abc_primary_text_disable_only_material_light=1692;
		public static final int abc_primary_text_material_dark=1693;
		public static final int abc_primary_text_material_light=1694;
		public static final int abc_search_url_text=1695;
		public static final int abc_search_url_text_normal=1696;
		public static final int abc_search_url_text_pressed=1697;
		public static final int abc_search_url_text_selected=1698;
		public static final int abc_secondary_text_material_dark=1699;
		public static final int abc_secondary_text_material_light=1700;
		public static final int abc_tint_btn_checkable=1701;
		public static final int abc_tint_default=1702;
		public static final int abc_tint_edittext=1703;
		public static final int abc_tint_seek_thumb=1704;
		public static final int abc_tint_spinner=1705;
		public static final int abc_tint_switch_thumb=1706;
		public static final int abc_tint_switch_track=1707;
		/**
		 * Light and dark variants of one name sit next to each other, and the dark one comes first
		 * because "dark" sorts before "light". Here accent_material_dark is 1708 and
		 * accent_material_light is 1709.
		 */
		public static final int accent_material_dark=1708;
		public static final int accent_material_light=1709;
		public static final int androidx_core_ripple_material_light=1710;
		public static final int androidx_core_secondary_text_default_material_light=1711;
		/**
		 * Each app_color base name is followed by its _disabled and then its _pressed form, so the
		 * three form a run of three IDs. For blue_2 that run is 1712, 1713 and 1714. This follows
		 * only from the sort order, so look a variant up by name rather than adding 1 or 2 to the
		 * base.
		 */
		public static final int app_color_blue_2=1712;
		public static final int app_color_blue_2_disabled=1713;
		public static final int app_color_blue_2_pressed=1714;
		public static final int app_color_blue_3=1715;
		public static final int app_color_blue_3_disabled=1716;
		public static final int app_color_blue_3_pressed=1717;
		public static final int app_color_description=1718;
		public static final int app_color_purple=1719;
		public static final int app_color_purple_disabled=1720;
		public static final int app_color_purple_pressed=1721;
		/**
		 * The nine theme IDs go from 1722 to 1730, and single-digit suffixes keep numeric and
		 * string order the same. Under the same sorting rule, a two-digit suffix such as _10 would
		 * sort straight after _1. That would push every later ID in this class up by one.
		 */
		public static final int app_color_theme_1=1722;
		public static final int app_color_theme_2=1723;
		public static final int app_color_theme_3=1724;
		public static final int app_color_theme_4=1725;
		public static final int app_color_theme_5=1726;
		public static final int app_color_theme_6=1727;
		public static final int app_color_theme_7=1728;
		public static final int app_color_theme_8=1729;
		public static final int app_color_theme_9=1730;
		public static final int background_floating_material_dark=1731;
		public static final int background_floating_material_light=1732;
		public static final int background_material_dark=1733;
		public static final int background_material_light=1734;
		public static final int bar_divider=1735;
		public static final int bga_pp_colorPrimaryDark=1736;
		public static final int bga_pp_navigationBarColor=1737;
		public static final int border=1738;
		public static final int bright_foreground_disabled_material_dark=1739;
		public static final int bright_foreground_disabled_material_light=1740;
		public static final int bright_foreground_inverse_material_dark=1741;
		public static final int bright_foreground_inverse_material_light=1742;
		public static final int bright_foreground_material_dark=1743;
		public static final int bright_foreground_material_light=1744;
		public static final int btn_filled_blue_bg_disabled=1745;
		public static final int btn_filled_blue_bg_normal=1746;
		public static final int btn_filled_blue_bg_pressed=1747;
		public static final int btn_ghost_blue_border_disabled=1748;
		public static final int btn_ghost_blue_border_normal=1749;
		public static final int btn_ghost_blue_border_pressed=1750;
		public static final int btn_ghost_blue_text_disabled=1751;
		public static final int btn_ghost_blue_text_normal=1752;
		public static final int btn_ghost_blue_text_pressed=1753;
		public static final int button_material_dark=1754;
		public static final int button_material_light=1755;
		public static final int cardview_dark_background=1756;
		public static final int cardview_light_background=1757;
		public static final int cardview_shadow_end_color=1758;
		public static final int cardview_shadow_start_color=1759;
		public static final int checkbox_themeable_attribute_color=1760;
		/**
		 * Upper-case letters sort before lower-case ones and before underscore. That is why
		 * colorAccent (1761), the three colorHelper fields (1762 to 1764) and colorPrimary (1765)
		 * come in that order, since 'A' is 65, 'H' is 72 and 'P' is 80.
		 */
		public static final int colorAccent=1761;
		public static final int colorHelper_square_alpha_background=1762;
		public static final int colorHelper_square_from_ratio_background=1763;
		public static final int colorHelper_square_to_ratio_background=1764;
		public static final int colorPrimary=1765;
		public static final int colorPrimaryDark=1766;
		public static final int common_transparency=1767;
		public static final int common_white=1768;
		public static final int contents_text=1769;
		public static final int crane_button_focus=1770;
		public static final int crane_color_accent=1771;
		public static final int crane_color_primary=1772;
		public static final int crane_color_primary_dark=1773;
		public static final int crane_swl_color_1=1774;
		public static final int crane_swl_color_2=1775;
		public static final int crane_swl_color_3=1776;
		public static final int crane_swl_color_4=1777;
		public static final int crane_swl_color_5=1778;
		/**
		 * crane_textColor_Primary (1779) comes before crane_text_color (1780) because 'C' is 65
		 * and '_' is 95 in ASCII. The two names differ only in case and separators, yet they are
		 * separate constants with their own IDs.
		 */
		public static final int crane_textColor_Primary=1779;
		public static final int crane_text_color=1780;
		public static final int defaultColor=1781;
		public static final int default_font_color=1782;
		public static final int design_bottom_navigation_shadow_color=1783;
		public static final int design_box_stroke_color=1784;
		/**
		 * The thirteen design_dark_default fields (1785 to 1797) come before the thirteen
		 * design_default fields (1798 to 1810) because "dark" beats "default" at the second
		 * letter. Each member name matches across the two groups, so a dark ID plus 13 gives its
		 * plain twin, for example 1786 + 13 = 1799 for color_error. That offset holds only while
		 * both groups keep the same members.
		 */
		public static final int design_dark_default_color_background=1785;
		public static final int design_dark_default_color_error=1786;
		public static final int design_dark_default_color_on_background=1787;
		public static final int design_dark_default_color_on_error=1788;
		public static final int design_dark_default_color_on_primary=1789;
		public static final int design_dark_default_color_on_secondary=1790;
		public static final int design_dark_default_color_on_surface=1791;
		public static final int design_dark_default_color_primary=1792;
		public static final int design_dark_default_color_primary_dark=1793;
		public static final int design_dark_default_color_primary_variant=1794;
		public static final int design_dark_default_color_secondary=1795;
		public static final int design_dark_default_color_secondary_variant=1796;
		public static final int design_dark_default_color_surface=1797;
		public static final int design_default_color_background=1798;
		public static final int design_default_color_error=1799;
		public static final int design_default_color_on_background=1800;
		public static final int design_default_color_on_error=1801;
		public static final int design_default_color_on_primary=1802;
		public static final int design_default_color_on_secondary=1803;
		public static final int design_default_color_on_surface=1804;
		public static final int design_default_color_primary=1805;
		public static final int design_default_color_primary_dark=1806;
		public static final int design_default_color_primary_variant=1807;
		public static final int design_default_color_secondary=1808;
		public static final int design_default_color_secondary_variant=1809;
		public static final int design_default_color_surface=1810;
		/**
		 * design_error (1811) follows design_default_color_surface because 'e' sorts after 'd'.
		 * Name it directly rather than placing it relative to the default group.
		 */
		public static final int design_error=1811;
		public static final int design_fab_shadow_end_color=1812;
		public static final int design_fab_shadow_mid_color=1813;
		public static final int design_fab_shadow_start_color=1814;
		public static final int design_fab_stroke_end_inner_color=1815;
		public static final int design_fab_stroke_end_outer_color=1816;
		public static final int design_fab_stroke_top_inner_color=1817;
		public static final int design_fab_stroke_top_outer_color=1818;
		public static final int design_icon_tint=1819;
		public static final int design_snackbar_background_color=1820;
		public static final int dim_foreground_disabled_material_dark=1821;
		public static final int dim_foreground_disabled_material_light=1822;
		public static final int dim_foreground_material_dark=1823;
		public static final int dim_foreground_material_light=1824;
		/**
		 * The dracula group takes 23 consecutive IDs, 1825 to 1847. Its apply, apply_text and
		 * apply_text_disable names sort by length of shared prefix, which is why each _disable
		 * entry comes straight after its _text entry.
		 */
		public static final int dracula_album_dropdown_count_text=1825;
		public static final int dracula_album_dropdown_thumbnail_placeholder=1826;
		public static final int dracula_album_dropdown_title_text=1827;
		public static final int dracula_album_empty_view=1828;
		public static final int dracula_album_popup_bg=1829;
		public static final int dracula_bottom_toolbar_apply=1830;
		public static final int dracula_bottom_toolbar_apply_text=1831;
		public static final int dracula_bottom_toolbar_apply_text_disable=1832;
		public static final int dracula_bottom_toolbar_bg=1833;
		public static final int dracula_bottom_toolbar_preview=1834;
		public static final int dracula_bottom_toolbar_preview_text=1835;
		public static final int dracula_bottom_toolbar_preview_text_disable=1836;
		public static final int dracula_capture=1837;
		public static final int dracula_item_checkCircle_backgroundColor=1838;
		public static final int dracula_item_checkCircle_borderColor=1839;
		public static final int dracula_item_placeholder=1840;
		public static final int dracula_page_bg=1841;
		public static final int dracula_preview_bottom_toolbar_apply=1842;
		public static final int dracula_preview_bottom_toolbar_apply_text=1843;
		public static final int dracula_preview_bottom_toolbar_apply_text_disable=1844;
		public static final int dracula_preview_bottom_toolbar_back_text=1845;
		public static final int dracula_primary=1846;
		public static final int dracula_primary_dark=1847;
		public static final int encode_view=1848;
		public static final int error_color_material=1849;
		public static final int error_color_material_dark=1850;
		public static final int error_color_material_light=1851;
		public static final int foreground_material_dark=1852;
		public static final int foreground_material_light=1853;
		public static final int gray=1854;
		public static final int highlighted_text_material_dark=1855;
		public static final int highlighted_text_material_light=1856;
		/**
		 * The eight ksw_md fields use 1857 to 1864. Within them, solid_checked (1860) comes before
		 * solid_checked_disable (1861), because a name that is a prefix of another always sorts
		 * first.
		 */
		public static final int ksw_md_back_color=1857;
		public static final int ksw_md_ripple_checked=1858;
		public static final int ksw_md_ripple_normal=1859;
		public static final int ksw_md_solid_checked=1860;
		public static final int ksw_md_solid_checked_disable=1861;
		public static final int ksw_md_solid_disable=1862;
		public static final int ksw_md_solid_normal=1863;
		public static final int ksw_md_solid_shadow=1864;
		/**
		 * Numeric suffixes are compared as text, character by character, not by value.
		 * material_blue_grey_800, 900 and 950 happen to agree with numeric order.
		 */
		public static final int material_blue_grey_800=1865;
		public static final int material_blue_grey_900=1866;
		public static final int material_blue_grey_950=1867;
		public static final int material_cursor_color=1868;
		public static final int material_deep_teal_200=1869;
		public static final int material_deep_teal_500=1870;
		/**
		 * For the material_grey set, text order puts grey_50 (1873) after grey_300 (1872), because
		 * '5' is greater than '3'. So the numeric suffix cannot be used to predict or compare
		 * these IDs; grey_100 is 1871 and grey_600 is 1874.
		 */
		public static final int material_grey_100=1871;
		public static final int material_grey_300=1872;
		public static final int material_grey_50=1873;
		public static final int material_grey_600=1874;
		public static final int material_grey_800=1875;
		public static final int material_grey_850=1876;
		public static final int material_grey_900=1877;
		public static final int material_on_background_disabled=1878;
		public static final int material_on_background_emphasis_high_type=1879;
		public static final int material_on_background_emphasis_medium=1880;
		public static final int material_on_primary_disabled=1881;
		public static final int material_on_primary_emphasis_high_type=1882;
		public static final int material_on_primary_emphasis_medium=1883;
		public static final int material_on_surface_disabled=1884;
		public static final int material_on_surface_emphasis_high_type=1885;
		public static final int material_on_surface_emphasis_medium=1886;
		public static final int material_on_surface_stroke=1887;
		public static final int material_slider_active_tick_marks_color=1888;
		public static final int material_slider_active_track_color=1889;
		public static final int material_slider_halo_color=1890;
		public static final int material_slider_inactive_tick_marks_color=1891;
		public static final int material_slider_inactive_track_color=1892;
		public static final int material_slider_thumb_color=1893;
		public static final int material_timepicker_button_background=1894;
		public static final int material_timepicker_button_stroke=1895;
		public static final int material_timepicker_clock_text_color=1896;
		public static final int material_timepicker_clockface=1897;
		public static final int material_timepicker_modebutton_tint=1898;
		/**
		 * The mtrl_ colour fields fill 1899 to 1950, which is 52 IDs. They come after material_
		 * because 't' is greater than 'a' at the second letter.
		 */
		public static final int mtrl_bottom_nav_colored_item_tint=1899;
		public static final int mtrl_bottom_nav_colored_ripple_color=1900;
		public static final int mtrl_bottom_nav_item_tint=1901;
		public static final int mtrl_bottom_nav_ripple_color=1902;
		public static final int mtrl_btn_bg_color_selector=1903;
		public static final int mtrl_btn_ripple_color=1904;
		public static final int mtrl_btn_stroke_color_selector=1905;
		public static final int mtrl_btn_text_btn_bg_color_selector=1906;
		public static final int mtrl_btn_text_btn_ripple_color=1907;
		public static final int mtrl_btn_text_color_disabled=1908;
		public static final int mtrl_btn_text_color_selector=1909;
		public static final int mtrl_btn_transparent_bg_color=1910;
		public static final int mtrl_calendar_item_stroke_color=1911;
		public static final int mtrl_calendar_selected_range=1912;
		public static final int mtrl_card_view_foreground=1913;
		public static final int mtrl_card_view_ripple=1914;
		public static final int mtrl_chip_background_color=1915;
		public static final int mtrl_chip_close_icon_tint=1916;
		public static final int mtrl_chip_ripple_color=1917;
		public static final int mtrl_chip_surface_color=1918;
		public static final int mtrl_chip_text_color=1919;
		public static final int mtrl_choice_chip_background_color=1920;
		public static final int mtrl_choice_chip_ripple_color=1921;
		public static final int mtrl_choice_chip_text_color=1922;
		public static final int mtrl_error=1923;
		public static final int mtrl_fab_bg_color_selector=1924;
		public static final int mtrl_fab_icon_text_color_selector=1925;
		public static final int mtrl_fab_ripple_color=1926;
		public static final int mtrl_filled_background_color=1927;
		public static final int mtrl_filled_icon_tint=1928;
		public static final int mtrl_filled_stroke_color=1929;
		public static final int mtrl_indicator_text_color=1930;
		public static final int mtrl_navigation_item_background_color=1931;
		public static final int mtrl_navigation_item_icon_tint=1932;
		public static final int mtrl_navigation_item_text_color=1933;
		public static final int mtrl_on_primary_text_btn_text_color_selector=1934;
		public static final int mtrl_on_surface_ripple_color=1935;
		public static final int mtrl_outlined_icon_tint=1936;
		public static final int mtrl_outlined_stroke_color=1937;
		public static final int mtrl_popupmenu_overlay_color=1938;
		public static final int mtrl_scrim_color=1939;
		public static final int mtrl_tabs_colored_ripple_color=1940;
		public static final int mtrl_tabs_icon_color_selector=1941;
		public static final int mtrl_tabs_icon_color_selector_colored=1942;
		public static final int mtrl_tabs_legacy_text_color_selector=1943;
		public static final int mtrl_tabs_ripple_color=1944;
		public static final int mtrl_text_btn_text_color_selector=1945;
		public static final int mtrl_textinput_default_box_stroke_color=1946;
		public static final int mtrl_textinput_disabled_color=1947;
		public static final int mtrl_textinput_filled_box_default_background_color=1948;
		public static final int mtrl_textinput_focused_box_stroke_color=1949;
		public static final int mtrl_textinput_hovered_box_stroke_color=1950;
		/**
		 * The three notification colour fields (1951 to 1953) belong only to this class.
		 * notification_action_icon_size and its kin live in dimen, with values of 2516 and up, so
		 * the two never share a number.
		 */
		public static final int notification_action_color_filter=1951;
		public static final int notification_icon_bg_color=1952;
		public static final int notification_material_background_media_default_color=1953;
		/**
		 * pickerview_bgColor_default (1954) and pickerview_bgColor_overlay (1955) come before
		 * pickerview_bg_topbar (1956) because 'C' is 67 and '_' is 95 in ASCII.
		 */
		public static final int pickerview_bgColor_default=1954;
		public static final int pickerview_bgColor_overlay=1955;
		public static final int pickerview_bg_topbar=1956;
		public static final int pickerview_timebtn_nor=1957;
		public static final int pickerview_timebtn_pre=1958;
		public static final int pickerview_topbar_title=1959;
		public static final int pickerview_wheelview_textcolor_center=1960;
		public static final int pickerview_wheelview_textcolor_divider=1961;
		public static final int pickerview_wheelview_textcolor_out=1962;
		public static final int possible_result_points=1963;
		public static final int preview_bottom_size=1964;
		public static final int preview_bottom_toolbar_bg=1965;
		public static final int primary_dark_material_dark=1966;
		public static final int primary_dark_material_light=1967;
		public static final int primary_material_dark=1968;
		public static final int primary_material_light=1969;
		public static final int primary_text_default_material_dark=1970;
		public static final int primary_text_default_material_light=1971;
		public static final int primary_text_disabled_material_dark=1972;
		public static final int primary_text_disabled_material_light=1973;
		/**
		 * The qmui colour fields start at 1974. In the config_color set the two-digit percentages
		 * sort as text, and at an equal number the _blue name comes before _pure_black, which
		 * comes before _white. For example, 50_blue is 1983, 50_pure_black is 1984 and 50_white is
		 * 1985.
		 */
		public static final int qmui_btn_blue_bg=1974;
		public static final int qmui_btn_blue_border=1975;
		public static final int qmui_btn_blue_text=1976;
		public static final int qmui_config_color_10_pure_black=1977;
		public static final int qmui_config_color_10_white=1978;
		public static final int qmui_config_color_15_pure_black=1979;
		public static final int qmui_config_color_15_white=1980;
		public static final int qmui_config_color_25_pure_black=1981;
		public static final int qmui_config_color_25_white=1982;
		public static final int qmui_config_color_50_blue=1983;
		public static final int qmui_config_color_50_pure_black=1984;
		public static final int qmui_config_color_50_white=1985;
		public static final int qmui_config_color_60_pure_black=1986;
		public static final int qmui_config_color_75_pure_black=1987;
		public static final int qmui_config_color_75_white=1988;
		public static final int qmui_config_color_background=1989;
		public static final int qmui_config_color_background_pressed=1990;
		public static final int qmui_config_color_black=1991;
		public static final int qmui_config_color_blue=1992;
		public static final int qmui_config_color_gray_1=1993;
		public static final int qmui_config_color_gray_2=1994;
		/**
		 * qmui_config_color_gray_3 holds the top colour ID, 1995. Any new name that sorts after it
		 * would get 1996.
		 */
		public static final int qmui_config_color_gray_3=1995;


        /**
         * Lowest colour value. A colour field's offset inside this group is its value minus 1996.
         */
        public static final int qmui_config_color_gray_4 = 1996;

        public static final int qmui_config_color_gray_5 = 1997;

        public static final int qmui_config_color_gray_6 = 1998;

        public static final int qmui_config_color_gray_7 = 1999;

        public static final int qmui_config_color_gray_8 = 2000;

        public static final int qmui_config_color_gray_9 = 2001;

        public static final int qmui_config_color_link = 2002;

        public static final int qmui_config_color_pressed = 2003;

        public static final int qmui_config_color_pure_black = 2004;

        public static final int qmui_config_color_purple = 2005;

        public static final int qmui_config_color_red = 2006;

        public static final int qmui_config_color_separator = 2007;

        public static final int qmui_config_color_separator_darken = 2008;

        /**
         * Three different constants carry transparent in their names:
         * qmui_config_color_transparent (2009), qmui_s_transparent (2016) and transparent (2090).
         * Their values differ, so swapping one name for another changes which identifier a caller
         * passes.
         */
        public static final int qmui_config_color_transparent = 2009;

        /**
         * Likewise, white (2096) is a separate identifier from qmui_config_color_white (2010).
         */
        public static final int qmui_config_color_white = 2010;

        public static final int qmui_drawable_color_list_pressed = 2011;

        public static final int qmui_drawable_color_list_separator = 2012;

        public static final int qmui_s_link_color = 2013;

        public static final int qmui_s_list_item_text_color = 2014;

        public static final int qmui_s_switch_text_color = 2015;

        public static final int qmui_s_transparent = 2016;

        public static final int qmui_topbar_text_color = 2017;

        public static final int radio_button_selected_color = 2018;

        public static final int radiobutton_themeable_attribute_color = 2019;

        public static final int radiusImageView_border_color = 2020;

        public static final int radiusImageView_selected_border_color = 2021;

        public static final int radiusImageView_selected_mask_color = 2022;

        /**
         * The rail_, reply_ and shrine_ sets each use the same eleven suffixes: button_focus,
         * color_accent, color_primary, color_primary_dark, swl_color_1 to 5, textColor_Primary and
         * text_color. Each set fills eleven consecutive values: rail_ from 2023 to 2033, reply_
         * from 2035 to 2045, and shrine_ from 2065 to 2075. In each set, textColor_Primary
         * precedes text_color because 'C' is lower than '_'.
         */
        public static final int rail_button_focus = 2023;

        public static final int rail_color_accent = 2024;

        public static final int rail_color_primary = 2025;

        public static final int rail_color_primary_dark = 2026;

        public static final int rail_swl_color_1 = 2027;

        public static final int rail_swl_color_2 = 2028;

        public static final int rail_swl_color_3 = 2029;

        public static final int rail_swl_color_4 = 2030;

        public static final int rail_swl_color_5 = 2031;

        public static final int rail_textColor_Primary = 2032;

        public static final int rail_text_color = 2033;

        /**
         * react (2034) sits between the rail_ and reply_ sets. It sorts after rail_ because 'e' is
         * higher than 'a' in the second character. It sorts before reply_ because 'a' is lower
         * than 'p' in the third.
         */
        public static final int react = 2034;

        public static final int reply_button_focus = 2035;

        public static final int reply_color_accent = 2036;

        public static final int reply_color_primary = 2037;

        public static final int reply_color_primary_dark = 2038;

        public static final int reply_swl_color_1 = 2039;

        public static final int reply_swl_color_2 = 2040;

        public static final int reply_swl_color_3 = 2041;

        public static final int reply_swl_color_4 = 2042;

        public static final int reply_swl_color_5 = 2043;

        public static final int reply_textColor_Primary = 2044;

        public static final int reply_text_color = 2045;

        public static final int result_minor_text = 2046;

        public static final int result_points = 2047;

        public static final int result_text = 2048;

        public static final int result_view = 2049;

        public static final int ripple_material_dark = 2050;

        public static final int ripple_material_light = 2051;

        public static final int s_app_color_blue_2 = 2052;

        public static final int s_app_color_blue_3 = 2053;

        public static final int s_app_color_blue_to_red = 2054;

        public static final int s_app_color_gray = 2055;

        public static final int s_app_color_gray_dark = 2056;

        public static final int s_btn_gray = 2057;

        public static final int s_btn_purple = 2058;

        public static final int s_topbar_btn_color = 2059;

        /**
         * scanLineColor (2060) follows s_topbar_btn_color (2059) because '_' has a lower character
         * code than the lowercase 'c'.
         */
        public static final int scanLineColor = 2060;

        public static final int secondary_text_default_material_dark = 2061;

        public static final int secondary_text_default_material_light = 2062;

        public static final int secondary_text_disabled_material_dark = 2063;

        public static final int secondary_text_disabled_material_light = 2064;

        public static final int shrine_button_focus = 2065;

        public static final int shrine_color_accent = 2066;

        public static final int shrine_color_primary = 2067;

        public static final int shrine_color_primary_dark = 2068;

        public static final int shrine_swl_color_1 = 2069;

        public static final int shrine_swl_color_2 = 2070;

        public static final int shrine_swl_color_3 = 2071;

        public static final int shrine_swl_color_4 = 2072;

        public static final int shrine_swl_color_5 = 2073;

        public static final int shrine_textColor_Primary = 2074;

        public static final int shrine_text_color = 2075;

        public static final int status_text = 2076;

        public static final int switch_thumb_disabled_material_dark = 2077;

        public static final int switch_thumb_disabled_material_light = 2078;

        public static final int switch_thumb_material_dark = 2079;

        public static final int switch_thumb_material_light = 2080;

        public static final int switch_thumb_normal_material_dark = 2081;

        public static final int switch_thumb_normal_material_light = 2082;

        public static final int tab_panel_bg = 2083;

        public static final int tab_panel_divider = 2084;

        public static final int test_mtrl_calendar_day = 2085;

        public static final int test_mtrl_calendar_day_selected = 2086;

        public static final int themecolor = 2087;

        public static final int tooltip_background_dark = 2088;

        public static final int tooltip_background_light = 2089;

        public static final int transparent = 2090;

        public static final int viewfinder_corner = 2091;

        public static final int viewfinder_frame = 2092;

        public static final int viewfinder_laser = 2093;

        public static final int viewfinder_mask = 2094;

        public static final int viewfinder_text_color = 2095;

        public static final int white = 2096;

        /**
         * The zhihu_ names occupy 2097 to 2120, and the two zxl_ names take the last values, 2121
         * and 2122.
         */
        public static final int zhihu_album_dropdown_count_text = 2097;

        public static final int zhihu_album_dropdown_thumbnail_placeholder = 2098;

        public static final int zhihu_album_dropdown_title_text = 2099;

        public static final int zhihu_album_empty_view = 2100;

        public static final int zhihu_album_popup_bg = 2101;

        public static final int zhihu_bottom_toolbar_apply = 2102;

        public static final int zhihu_bottom_toolbar_apply_text = 2103;

        public static final int zhihu_bottom_toolbar_apply_text_disable = 2104;

        public static final int zhihu_bottom_toolbar_bg = 2105;

        public static final int zhihu_bottom_toolbar_preview = 2106;

        public static final int zhihu_bottom_toolbar_preview_text = 2107;

        public static final int zhihu_bottom_toolbar_preview_text_disable = 2108;

        public static final int zhihu_capture = 2109;

        public static final int zhihu_check_original_radio_disable = 2110;

        public static final int zhihu_item_checkCircle_backgroundColor = 2111;

        public static final int zhihu_item_checkCircle_borderColor = 2112;

        public static final int zhihu_item_placeholder = 2113;

        public static final int zhihu_page_bg = 2114;

        public static final int zhihu_preview_bottom_toolbar_apply = 2115;

        public static final int zhihu_preview_bottom_toolbar_apply_text = 2116;

        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2117;

        public static final int zhihu_preview_bottom_toolbar_back_text = 2118;

        public static final int zhihu_primary = 2119;

        public static final int zhihu_primary_dark = 2120;

        public static final int zxl_capture_navigation_bar_color = 2121;

        /**
         * Highest colour value. The count 2122 - 1996 + 1 = 127 matches the number of colour
         * fields, so the run has no gaps and no repeated values.
         */
        public static final int zxl_capture_status_bar_color = 2122;
	}

	/**
	 * Dimension IDs run unbroken from 2491 to 2575, which is 2575 - 2491 + 1 = 85 fields. Across
	 * both classes, 1674 to 1995 and 2491 to 2575 do not overlap. So one switch may use colour and
	 * dimension constants as case labels together without a duplicate-label error.
	 */
	public static final class dimen {
		/**
		 * mtrl_slider_track_top is the first dimen field and takes the class base, 2491. The same
		 * count-from-base rule applies here, so mtrl_snackbar_margin is 2491 + 5 = 2496.
		 */
		public static final int mtrl_slider_track_top=2491;
		public static final int mtrl_slider_widget_height=2492;
		public static final int mtrl_snackbar_action_text_color_alpha=2493;
		public static final int mtrl_snackbar_background_corner_radius=2494;
		public static final int mtrl_snackbar_background_overlay_color_alpha=2495;
		public static final int mtrl_snackbar_margin=2496;
		public static final int mtrl_snackbar_message_margin_horizontal=2497;
		public static final int mtrl_snackbar_padding_horizontal=2498;
		public static final int mtrl_switch_thumb_elevation=2499;
		/**
		 * The field holds an ID, not a measurement. Adding or comparing these ints tells nothing
		 * about the sizes they name, so medium (2500) is not related in size to small (2501).
		 */
		public static final int mtrl_textinput_box_corner_radius_medium=2500;
		public static final int mtrl_textinput_box_corner_radius_small=2501;
		public static final int mtrl_textinput_box_label_cutout_padding=2502;
		public static final int mtrl_textinput_box_stroke_width_default=2503;
		public static final int mtrl_textinput_box_stroke_width_focused=2504;
		public static final int mtrl_textinput_counter_margin_start=2505;
		public static final int mtrl_textinput_end_icon_margin_start=2506;
		public static final int mtrl_textinput_outline_box_expanded_padding=2507;
		public static final int mtrl_textinput_start_icon_margin_end=2508;
		public static final int mtrl_toolbar_default_height=2509;
		/**
		 * The tooltip names mix camelCase and underscores. Their order follows ASCII codes, which
		 * is why mtrl_tooltip_arrowSize (2510) comes before cornerSize, minHeight, minWidth and
		 * padding (2514).
		 */
		public static final int mtrl_tooltip_arrowSize=2510;
		public static final int mtrl_tooltip_cornerSize=2511;
		public static final int mtrl_tooltip_minHeight=2512;
		public static final int mtrl_tooltip_minWidth=2513;
		public static final int mtrl_tooltip_padding=2514;
		public static final int mtrl_transition_shared_axis_slide_distance=2515;
		/**
		 * The notification dimension fields take the 15 IDs from 2516 to 2530.
		 * notification_top_pad (2529) comes before notification_top_pad_large_text (2530) because
		 * it is a prefix of that name.
		 */
		public static final int notification_action_icon_size=2516;
		public static final int notification_action_text_size=2517;
		public static final int notification_big_circle_margin=2518;
		public static final int notification_content_margin_start=2519;
		public static final int notification_large_icon_height=2520;
		public static final int notification_large_icon_width=2521;
		public static final int notification_main_column_padding_top=2522;
		public static final int notification_media_narrow_margin=2523;
		public static final int notification_right_icon_size=2524;
		public static final int notification_right_side_padding_top=2525;
		public static final int notification_small_icon_background_padding=2526;
		public static final int notification_small_icon_size_as_large=2527;
		public static final int notification_subtext_size=2528;
		public static final int notification_top_pad=2529;
		public static final int notification_top_pad_large_text=2530;
		public static final int pickerview_textsize=2531;
		public static final int pickerview_topbar_btn_textsize=2532;
		public static final int pickerview_topbar_height=2533;
		public static final int pickerview_topbar_padding=2534;
		public static final int pickerview_topbar_title_textsize=2535;
		/**
		 * The qmui dimension fields start at 2536, right after the five pickerview fields (2531 to
		 * 2535). They end at qmui_tips_point_size, 2556.
		 */
		public static final int qmui_btn_border_width=2536;
		public static final int qmui_btn_text_size=2537;
		public static final int qmui_content_padding_horizontal=2538;
		public static final int qmui_content_spacing_horizontal=2539;
		public static final int qmui_dialog_radius=2540;
		public static final int qmui_group_list_section_header_footer_padding_vertical=2541;
		/**
		 * textSize (2542) and text_size (2543) are two separate constants despite the
		 * near-identical names. Their order comes from 'S' being 83 and '_' being 95. Code that
		 * uses one cannot swap in the other without changing which resource ID it passes.
		 */
		public static final int qmui_group_list_section_header_footer_textSize=2542;
		public static final int qmui_group_list_section_header_footer_text_size=2543;
		public static final int qmui_list_divider_height=2544;
		/**
		 * The _negative suffix is part of the name only. The stored value is the positive ID 2545,
		 * one above qmui_list_divider_height, and the sign in the name has no effect on it.
		 */
		public static final int qmui_list_divider_height_negative=2545;
		public static final int qmui_list_item_height=2546;
		public static final int qmui_list_item_height_higher=2547;
		public static final int qmui_list_item_inset_left=2548;
		/**
		 * escape_max_velocity (2549) comes before escape_velocity (2550) because 'm' is less than
		 * 'v'. The two IDs are unrelated apart from being adjacent.
		 */
		public static final int qmui_rv_swipe_action_escape_max_velocity=2549;
		public static final int qmui_rv_swipe_action_escape_velocity=2550;
		public static final int qmui_switch_size=2551;
		public static final int qmui_tab_segment_indicator_height=2552;
		public static final int qmui_tab_segment_text_size=2553;
		public static final int qmui_tab_sign_count_view_min_size=2554;
		public static final int qmui_tab_sign_count_view_min_size_with_text=2555;
		public static final int qmui_tips_point_size=2556;
		public static final int shadow_width=2557;
		public static final int slidingmenu_offset=2558;
		/**
		 * spanUtils_column_marginBottom (2559) follows slidingmenu_offset (2558) because 'p' is
		 * greater than 'l'. The capital 'U' inside the name only matters when it is compared
		 * against another spanUtils name.
		 */
		public static final int spanUtils_column_marginBottom=2559;
		public static final int spanUtils_common_textSize=2560;
		public static final int subtitle_corner_radius=2561;
		public static final int subtitle_outline_width=2562;
		public static final int subtitle_shadow_offset=2563;
		public static final int subtitle_shadow_radius=2564;
		public static final int test_mtrl_calendar_day_cornerSize=2565;
		/**
		 * toolBarHeight (2566) comes before the tooltip_ group, which starts at 2567, because 'B'
		 * is 66 and 't' is 116 in ASCII. Case, not meaning, decides where camelCase names land.
		 */
		public static final int toolBarHeight=2566;
		public static final int tooltip_corner_radius=2567;
		public static final int tooltip_horizontal_padding=2568;
		public static final int tooltip_margin=2569;
		public static final int tooltip_precise_anchor_extra_offset=2570;
		public static final int tooltip_precise_anchor_threshold=2571;
		public static final int tooltip_vertical_padding=2572;
		public static final int tooltip_y_offset_non_touch=2573;
		public static final int tooltip_y_offset_touch=2574;
		/**
		 * zxl_flashlight_margin_top holds the top dimension ID, 2575. Inserting any name earlier
		 * in this class would raise it, and every caller that copied 2575 would have to be
		 * rebuilt.
		 */
		public static final int zxl_flashlight_margin_top=2575;
	}

    /**
     * Attribute identifiers running without gaps from 88 to 431, which is 344 fields. Fields are
     * ordered by name in character-code order. That order puts every name starting with a capital
     * letter before the lowercase ones, since 'Z' has a lower code than 'a'.
     */
    public static final class attr {
        /**
         * Lowest attribute value. Each following field adds exactly one, so a field's position can
         * be read from its value. For example, actionBarDivider is 108, and 108 - 88 = 20, so
         * twenty fields precede it: this one, the sixteen QMUI names, SharedValue, SharedValueId
         * and SwipeBackLayoutStyle.
         */
        public static final int ConstraintRotate = 88;

        /**
         * The QMUI-prefixed style names form one unbroken block from 89 to 104. Within the block
         * they are sorted by the letters after the shared prefix, so QMUIButtonStyle comes first
         * and QMUITopBarStyle last.
         */
        public static final int QMUIButtonStyle = 89;

        public static final int QMUICommonListItemViewStyle = 90;

        public static final int QMUIGroupListSectionViewStyle = 91;

        public static final int QMUILoadingStyle = 92;

        public static final int QMUIPullLayoutStyle = 93;

        public static final int QMUIPullLoadMoreStyle = 94;

        public static final int QMUIPullRefreshLayoutStyle = 95;

        public static final int QMUIQQFaceStyle = 96;

        public static final int QMUIRadiusImageViewStyle = 97;

        public static final int QMUISeekBarStyle = 98;

        public static final int QMUISliderStyle = 99;

        public static final int QMUISliderThumbStyle = 100;

        public static final int QMUITabSegmentStyle = 101;

        public static final int QMUITipNewStyle = 102;

        public static final int QMUITipPointStyle = 103;

        public static final int QMUITopBarStyle = 104;

        /**
         * SharedValueId (106) follows SharedValue (105) because a name that is a prefix of a
         * longer one sorts first.
         */
        public static final int SharedValue = 105;

        public static final int SharedValueId = 106;

        public static final int SwipeBackLayoutStyle = 107;

        /**
         * This is the first lowercase name. Its value continues straight on from
         * SwipeBackLayoutStyle at 107, with no jump between the capitalised run and the lowercase
         * run.
         */
        public static final int actionBarDivider = 108;

        public static final int actionBarItemBackground = 109;

        public static final int actionBarPopupTheme = 110;

        public static final int actionBarSize = 111;

        public static final int actionBarSplitStyle = 112;

        public static final int actionBarStyle = 113;

        public static final int actionBarTabBarStyle = 114;

        public static final int actionBarTabStyle = 115;

        public static final int actionBarTabTextStyle = 116;

        public static final int actionBarTheme = 117;

        public static final int actionBarWidgetTheme = 118;

        public static final int actionButtonStyle = 119;

        public static final int actionDropDownStyle = 120;

        public static final int actionLayout = 121;

        public static final int actionMenuTextAppearance = 122;

        public static final int actionMenuTextColor = 123;

        public static final int actionModeBackground = 124;

        public static final int actionModeCloseButtonStyle = 125;

        public static final int actionModeCloseDrawable = 126;

        public static final int actionModeCopyDrawable = 127;

        public static final int actionModeCutDrawable = 128;

        public static final int actionModeFindDrawable = 129;

        public static final int actionModePasteDrawable = 130;

        public static final int actionModePopupWindowStyle = 131;

        public static final int actionModeSelectAllDrawable = 132;

        public static final int actionModeShareDrawable = 133;

        public static final int actionModeSplitBackground = 134;

        public static final int actionModeStyle = 135;

        public static final int actionModeWebSearchDrawable = 136;

        public static final int actionOverflowButtonStyle = 137;

        public static final int actionOverflowMenuStyle = 138;

        public static final int actionProviderClass = 139;

        public static final int actionTextColorAlpha = 140;

        public static final int actionViewClass = 141;

        public static final int activityChooserViewStyle = 142;

        /**
         * The album_ names sort after activityChooserViewStyle because 'l' is higher than 'c' in
         * the second character. They come before alertDialogButtonGroupStyle because 'b' is lower
         * than 'e' in the third character. The underscore only decides the order among the album_
         * entries themselves.
         */
        public static final int album_dropdown_count_color = 143;

        public static final int album_dropdown_title_color = 144;

        public static final int album_element_color = 145;

        public static final int album_emptyView = 146;

        public static final int album_emptyView_textColor = 147;

        public static final int album_thumbnail_placeholder = 148;

        public static final int alertDialogButtonGroupStyle = 149;

        public static final int alertDialogCenterButtons = 150;

        public static final int alertDialogStyle = 151;

        public static final int alertDialogTheme = 152;

        public static final int allowStacking = 153;

        public static final int alpha = 154;

        public static final int alphabeticModifiers = 155;

        public static final int altSrc = 156;

        public static final int animateCircleAngleTo = 157;

        /**
         * animateRelativeTo (158) and animate_relativeTo (159) are separate constants with
         * distinct values, and code that reads one never gets the other's number. They sort in
         * this order because 'R' has a lower character code than '_'.
         */
        public static final int animateRelativeTo = 158;

        public static final int animate_relativeTo = 159;

        public static final int animationMode = 160;

        /**
         * appBarLayoutStyle (161) precedes app_content_bg_color (162) for the same reason: 'B' is
         * lower than '_'.
         */
        public static final int appBarLayoutStyle = 161;

        /**
         * The app_ names that follow form one contiguous run from 162 to 181, ending at
         * app_skin_span_pressed_text_color. Within the run, app_skin_btn_test_bg (165) precedes
         * app_skin_btn_test_bg_single (166) because the shorter name is a prefix of the longer.
         */
        public static final int app_content_bg_color = 162;

        public static final int app_primary_color = 163;

        public static final int app_skin_alpha_test = 164;

        public static final int app_skin_btn_test_bg = 165;

        public static final int app_skin_btn_test_bg_single = 166;

        public static final int app_skin_btn_test_border = 167;

        public static final int app_skin_btn_test_border_single = 168;

        public static final int app_skin_common_background = 169;

        public static final int app_skin_common_background_1 = 170;

        public static final int app_skin_common_desc_text_color = 171;

        public static final int app_skin_common_img_tint_color = 172;

        public static final int app_skin_common_title_text_color = 173;

        public static final int app_skin_home_text_color = 174;

        public static final int app_skin_progress_bar_bg_color = 175;

        public static final int app_skin_progress_bar_progress_color = 176;

        public static final int app_skin_progress_bar_text_color = 177;

        public static final int app_skin_span_normal_bg_color = 178;

        public static final int app_skin_span_normal_text_color = 179;

        public static final int app_skin_span_pressed_bg_color = 180;

        public static final int app_skin_span_pressed_text_color = 181;

        public static final int applyMotionScene = 182;

        public static final int arcMode = 183;

        public static final int arrowHeadLength = 184;

        public static final int arrowShaftLength = 185;

        public static final int attributeName = 186;

        public static final int autoCompleteMode = 187;

        public static final int autoCompleteTextViewStyle = 188;

        public static final int autoSizeMaxTextSize = 189;

        public static final int autoSizeMinTextSize = 190;

        public static final int autoSizePresetSizes = 191;

        public static final int autoSizeStepGranularity = 192;

        public static final int autoSizeTextType = 193;

        public static final int autoTransition = 194;

        /**
         * The background-prefixed names show the prefix rule again. The bare name takes the
         * smaller value, 195, and backgroundColor follows at 196.
         */
        public static final int background = 195;

        public static final int backgroundColor = 196;

        public static final int backgroundInsetBottom = 197;

        public static final int backgroundInsetEnd = 198;

        public static final int backgroundInsetStart = 199;

        public static final int backgroundInsetTop = 200;

        public static final int backgroundOverlayColorAlpha = 201;

        public static final int backgroundSplit = 202;

        public static final int backgroundStacked = 203;

        public static final int backgroundTint = 204;

        public static final int backgroundTintMode = 205;

        public static final int badgeGravity = 206;

        public static final int badgeStyle = 207;

        public static final int badgeTextColor = 208;

        public static final int barLength = 209;

        public static final int barrierAllowsGoneWidgets = 210;

        public static final int barrierDirection = 211;

        public static final int barrierMargin = 212;

        public static final int behavior_autoHide = 213;

        public static final int behavior_autoShrink = 214;

        public static final int behavior_draggable = 215;

        public static final int behavior_expandedOffset = 216;

        public static final int behavior_fitToContents = 217;

        public static final int behavior_halfExpandedRatio = 218;

        public static final int behavior_hideable = 219;

        public static final int behavior_overlapTop = 220;

        public static final int behavior_peekHeight = 221;

        public static final int behavior_saveFlags = 222;

        public static final int behavior_skipCollapsed = 223;

        public static final int blendSrc = 224;

        public static final int borderRound = 225;

        public static final int borderRoundPercent = 226;

        public static final int borderWidth = 227;

        public static final int borderlessButtonStyle = 228;

        public static final int bottomAppBarStyle = 229;

        public static final int bottomNavigationStyle = 230;

        public static final int bottomSheetDialogTheme = 231;

        public static final int bottomSheetStyle = 232;

        public static final int bottomToolbar_apply_textColor = 233;

        public static final int bottomToolbar_bg = 234;

        public static final int bottomToolbar_preview_textColor = 235;

        public static final int boxBackgroundColor = 236;

        public static final int boxBackgroundMode = 237;

        public static final int boxCollapsedPaddingTop = 238;

        public static final int boxCornerRadiusBottomEnd = 239;

        public static final int boxCornerRadiusBottomStart = 240;

        public static final int boxCornerRadiusTopEnd = 241;

        public static final int boxCornerRadiusTopStart = 242;

        public static final int boxStrokeColor = 243;

        public static final int boxStrokeErrorColor = 244;

        public static final int boxStrokeWidth = 245;

        public static final int boxStrokeWidthFocused = 246;

        public static final int brightness = 247;

        public static final int buttonBarButtonStyle = 248;

        public static final int buttonBarNegativeButtonStyle = 249;

        public static final int buttonBarNeutralButtonStyle = 250;

        public static final int buttonBarPositiveButtonStyle = 251;

        public static final int buttonBarStyle = 252;

        public static final int buttonCompat = 253;

        public static final int buttonGravity = 254;

        public static final int buttonIconDimen = 255;

        public static final int buttonPanelSideLayout = 256;

        public static final int buttonStyle = 257;

        public static final int buttonStyleSmall = 258;

        public static final int buttonTint = 259;

        public static final int buttonTintMode = 260;

        public static final int button_color_normal = 261;

        public static final int captureMode = 262;

        public static final int capture_textColor = 263;

        public static final int cardBackgroundColor = 264;

        public static final int cardCornerRadius = 265;

        public static final int cardElevation = 266;

        public static final int cardForegroundColor = 267;

        public static final int cardMaxElevation = 268;

        public static final int cardPreventCornerOverlap = 269;

        public static final int cardUseCompatPadding = 270;

        public static final int cardViewStyle = 271;

        /**
         * The carousel_ names take ten consecutive values from 272 to 281. carousel_touchUpMode
         * (279) comes before carousel_touchUp_dampeningFactor (280) because 'M' is lower than '_'.
         */
        public static final int carousel_backwardTransition = 272;

        public static final int carousel_emptyViewsBehavior = 273;

        public static final int carousel_firstView = 274;

        public static final int carousel_forwardTransition = 275;

        public static final int carousel_infinite = 276;

        public static final int carousel_nextState = 277;

        public static final int carousel_previousState = 278;

        public static final int carousel_touchUpMode = 279;

        public static final int carousel_touchUp_dampeningFactor = 280;

        public static final int carousel_touchUp_velocityThreshold = 281;

        public static final int chainUseRtl = 282;

        public static final int checkboxStyle = 283;

        public static final int checkedButton = 284;

        public static final int checkedChip = 285;

        public static final int checkedIcon = 286;

        public static final int checkedIconEnabled = 287;

        public static final int checkedIconMargin = 288;

        public static final int checkedIconSize = 289;

        public static final int checkedIconTint = 290;

        public static final int checkedIconVisible = 291;

        public static final int checkedTextViewStyle = 292;

        public static final int chipBackgroundColor = 293;

        public static final int chipCornerRadius = 294;

        public static final int chipEndPadding = 295;

        public static final int chipGroupStyle = 296;

        public static final int chipIcon = 297;

        public static final int chipIconEnabled = 298;

        public static final int chipIconSize = 299;

        public static final int chipIconTint = 300;

        public static final int chipIconVisible = 301;

        public static final int chipMinHeight = 302;

        public static final int chipMinTouchTargetSize = 303;

        public static final int chipSpacing = 304;

        public static final int chipSpacingHorizontal = 305;

        public static final int chipSpacingVertical = 306;

        public static final int chipStandaloneStyle = 307;

        public static final int chipStartPadding = 308;

        public static final int chipStrokeColor = 309;

        public static final int chipStrokeWidth = 310;

        public static final int chipStyle = 311;

        public static final int chipSurfaceColor = 312;

        /**
         * circleRadius (313) precedes circle_bg_color (314) because 'R' sorts below '_'.
         */
        public static final int circleRadius = 313;

        public static final int circle_bg_color = 314;

        public static final int circle_bg_width = 315;

        public static final int circle_color = 316;

        public static final int circle_width = 317;

        public static final int circularProgressIndicatorStyle = 318;

        /**
         * The circularflow_ names follow circularProgressIndicatorStyle (318), starting at 319,
         * because the uppercase 'P' sorts below the lowercase 'f'.
         */
        public static final int circularflow_angles = 319;

        public static final int circularflow_defaultAngle = 320;

        public static final int circularflow_defaultRadius = 321;

        public static final int circularflow_radiusInDP = 322;

        public static final int circularflow_viewCenter = 323;

        public static final int clearsTag = 324;

        public static final int clickAction = 325;

        public static final int clockFaceBackgroundColor = 326;

        public static final int clockHandColor = 327;

        public static final int clockIcon = 328;

        public static final int clockNumberTextColor = 329;

        public static final int closeIcon = 330;

        public static final int closeIconEnabled = 331;

        public static final int closeIconEndPadding = 332;

        public static final int closeIconSize = 333;

        public static final int closeIconStartPadding = 334;

        public static final int closeIconTint = 335;

        public static final int closeIconVisible = 336;

        public static final int closeItemLayout = 337;

        public static final int collapseContentDescription = 338;

        public static final int collapseIcon = 339;

        public static final int collapsedSize = 340;

        public static final int collapsedTitleGravity = 341;

        public static final int collapsedTitleTextAppearance = 342;

        public static final int collapsingToolbarLayoutStyle = 343;

        /**
         * This field named color (344) shares its simple name with the nested class R2.color.
         * R2.attr.color yields this int, while R2.color.white names a field of the other class.
         * Inside attr, an unqualified color used as an expression means this field, because Java
         * resolves a variable before a type in that position.
         */
        public static final int color = 344;

        /**
         * The names from colorAccent through colorSwitchThumbNormal follow the bare color entry.
         * The bare name sorts first because it is a prefix of all of them.
         */
        public static final int colorAccent = 345;

        public static final int colorBackgroundFloating = 346;

        public static final int colorButtonNormal = 347;

        public static final int colorControlActivated = 348;

        public static final int colorControlHighlight = 349;

        public static final int colorControlNormal = 350;

        public static final int colorError = 351;

        public static final int colorOnBackground = 352;

        public static final int colorOnError = 353;

        public static final int colorOnPrimary = 354;

        public static final int colorOnPrimarySurface = 355;

        public static final int colorOnSecondary = 356;

        public static final int colorOnSurface = 357;

        public static final int colorPrimary = 358;

        public static final int colorPrimaryDark = 359;

        public static final int colorPrimarySurface = 360;

        public static final int colorPrimaryVariant = 361;

        public static final int colorSecondary = 362;

        public static final int colorSecondaryVariant = 363;

        public static final int colorSurface = 364;

        public static final int colorSwitchThumbNormal = 365;

        public static final int commitIcon = 366;

        public static final int constraintSet = 367;

        public static final int constraintSetEnd = 368;

        public static final int constraintSetStart = 369;

        public static final int constraint_referenced_ids = 370;

        public static final int constraint_referenced_tags = 371;

        public static final int constraints = 372;

        public static final int content = 373;

        public static final int contentDescription = 374;

        public static final int contentInsetEnd = 375;

        public static final int contentInsetEndWithActions = 376;

        public static final int contentInsetLeft = 377;

        public static final int contentInsetRight = 378;

        public static final int contentInsetStart = 379;

        public static final int contentInsetStartWithNavigation = 380;

        public static final int contentPadding = 381;

        public static final int contentPaddingBottom = 382;

        public static final int contentPaddingEnd = 383;

        public static final int contentPaddingLeft = 384;

        public static final int contentPaddingRight = 385;

        public static final int contentPaddingStart = 386;

        public static final int contentPaddingTop = 387;

        public static final int contentScrim = 388;

        public static final int contrast = 389;

        public static final int controlBackground = 390;

        public static final int coordinatorLayoutStyle = 391;

        public static final int cornerColor = 392;

        public static final int cornerFamily = 393;

        public static final int cornerFamilyBottomLeft = 394;

        public static final int cornerFamilyBottomRight = 395;

        public static final int cornerFamilyTopLeft = 396;

        public static final int cornerFamilyTopRight = 397;

        public static final int cornerRadius = 398;

        public static final int cornerRectHeight = 399;

        public static final int cornerRectWidth = 400;

        public static final int cornerSize = 401;

        public static final int cornerSizeBottomLeft = 402;

        public static final int cornerSizeBottomRight = 403;

        public static final int cornerSizeTopLeft = 404;

        public static final int cornerSizeTopRight = 405;

        public static final int counterEnabled = 406;

        public static final int counterMaxLength = 407;

        public static final int counterOverflowTextAppearance = 408;

        public static final int counterOverflowTextColor = 409;

        public static final int counterTextAppearance = 410;

        public static final int counterTextColor = 411;

        public static final int crossfade = 412;

        public static final int currentState = 413;

        /**
         * current_progress (414) comes after currentState (413) because 'S' is lower than '_'.
         */
        public static final int current_progress = 414;

        public static final int curveFit = 415;

        public static final int customBoolean = 416;

        public static final int customColorDrawableValue = 417;

        public static final int customColorValue = 418;

        public static final int customDimension = 419;

        public static final int customFloatValue = 420;

        public static final int customIntegerValue = 421;

        public static final int customNavigationLayout = 422;

        public static final int customPixelDimension = 423;

        public static final int customReference = 424;

        public static final int customStringValue = 425;

        public static final int dayInvalidStyle = 426;

        public static final int daySelectedStyle = 427;

        public static final int dayStyle = 428;

        public static final int dayTodayStyle = 429;

        public static final int defaultDuration = 430;

        /**
         * This is the last attribute value, 431. The bool group starts at 1668 and the color group
         * at 1996, so an attr value from R2 never coincides with a bool or color value from R2.
         */
        public static final int defaultQueryHint = 431;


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

    /**
     * Six boolean identifiers in a contiguous run from 1668 to 1673, ordered by name like the
     * other groups.
     */
    public static final class bool {
        /**
         * The abc_ names take the first five values, 1668 to 1672. They come before
         * mtrl_btn_textappearance_all_caps (1673) because 'a' sorts before 'm'.
         */
        public static final int abc_action_bar_embed_tabs = 1668;

        public static final int abc_allow_stacked_button_bar = 1669;

        public static final int abc_config_actionMenuItemAllCaps = 1670;

        public static final int abc_config_closeDialogWhenTouchOutside = 1671;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1672;

        public static final int mtrl_btn_textappearance_all_caps = 1673;
    }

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
}
