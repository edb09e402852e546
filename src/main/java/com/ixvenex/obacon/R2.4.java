/*
 * Holds named integer constants, all in the nested styleable class, which other code reads as
 * R2.styleable.NAME. Every field is a public static final int set from a literal, so each is a
 * compile-time constant: javac copies the number into every class that uses it, and such a
 * constant may appear in a switch case label or an annotation argument. The values run without
 * gaps from 7656 to 8012, one per name, in the order listed. There are no methods, no mutable
 * state and no call order to respect.
 */
package com.ixvenex.obacon;

/**
 * Declared final, so no subclass can add or shadow names. All access goes through the static
 * nested class, and nothing here needs an R2 instance.
 */
public final class R2 {
  /**
   * A static nested class, so R2.styleable.X resolves without any outer object. Each name joins a
   * component prefix to an attribute suffix with an underscore. Groups follow one another by
   * component name, and within a group the names are alphabetical. Values rise by one per line, so
   * the listing order decides every number.
   */
  public static final class styleable {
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
  }
}
