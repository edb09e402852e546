/*
 * Holds a flat table of named int constants, grouped by a prefix before the first underscore,
 * inside one nested holder class. No method reads or computes anything: each value is a literal
 * fixed at compile time, so any class that names one of these fields gets the number copied into
 * its own bytecode. Within a group the values rise by exactly one per entry, and no value is
 * shared between two names. Any code that compares or switches on these numbers relies on that
 * uniqueness.
 */
package com.ixvenex.obacon;

/**
 * Final and with no members of its own besides the nested class, so it acts only as a namespace;
 * the class cannot be subclassed, and nothing here is ever created or changed at run time.
 */
public final class R2 {
    /**
     * Every field below is public, static, final and set from an int literal, which makes each one
     * a constant expression in Java terms. That allows them as case labels in a switch and as
     * annotation element values, and it means a change to any number only reaches other classes
     * once those are recompiled too.
     */
    public static final class styleable {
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
    }
}
