package com.ixvenex.workbench.common;

/**
 * Holds only compile-time int constants in nested classes. Java inlines each value into every
 * class that reads it, so changing a value here has no effect on already-compiled callers until
 * they are rebuilt.
 */
public final class R2 {

	/**
	 * The constants are listed alphabetically by name, not in value order. Within most name
	 * prefixes the values rise by one down the list, but several groups break that. Before adding
	 * or moving a constant, check its value against the whole class rather than just its
	 * neighbours.
	 */
	public static final class styleable {
		/**
		 * These ConstraintOverride_ values run 0x1c07 to 0x1c0f and end one below
		 * ConstraintSet_ConstraintRotate at 0x1c10. There is no free value between the two groups.
		 */
		public static final int ConstraintOverride_pivotAnchor = 0x1c07;
		public static final int ConstraintOverride_polarRelativeTo = 0x1c08;
		public static final int ConstraintOverride_quantizeMotionInterpolator = 0x1c09;
		public static final int ConstraintOverride_quantizeMotionPhase = 0x1c0a;
		public static final int ConstraintOverride_quantizeMotionSteps = 0x1c0b;
		public static final int ConstraintOverride_transformPivotTarget = 0x1c0c;
		public static final int ConstraintOverride_transitionEasing = 0x1c0d;
		public static final int ConstraintOverride_transitionPathRotate = 0x1c0e;
		public static final int ConstraintOverride_visibilityMode = 0x1c0f;
		/**
		 * The ConstraintSet_ group spans 0x1c10 to 0x1c89 with no gaps. That is 0x79 + 1 = 122
		 * constants, one per line through ConstraintSet_transitionPathRotate.
		 */
		public static final int ConstraintSet_ConstraintRotate = 0x1c10;
		/**
		 * ConstraintSet_ values cannot be got from the matching Constraint_ ones by a fixed
		 * offset. For alpha the gap is 0x1c11 - 0x1ab0 = 0x161. For rotation it is 0x1c23 - 0x1ac0
		 * = 0x163, because pivotX and pivotY exist only in this group.
		 */
		public static final int ConstraintSet_android_alpha = 0x1c11;
		public static final int ConstraintSet_android_elevation = 0x1c12;
		public static final int ConstraintSet_android_id = 0x1c13;
		public static final int ConstraintSet_android_layout_height = 0x1c14;
		public static final int ConstraintSet_android_layout_marginBottom = 0x1c15;
		public static final int ConstraintSet_android_layout_marginEnd = 0x1c16;
		public static final int ConstraintSet_android_layout_marginLeft = 0x1c17;
		public static final int ConstraintSet_android_layout_marginRight = 0x1c18;
		public static final int ConstraintSet_android_layout_marginStart = 0x1c19;
		public static final int ConstraintSet_android_layout_marginTop = 0x1c1a;
		public static final int ConstraintSet_android_layout_width = 0x1c1b;
		public static final int ConstraintSet_android_maxHeight = 0x1c1c;
		public static final int ConstraintSet_android_maxWidth = 0x1c1d;
		public static final int ConstraintSet_android_minHeight = 0x1c1e;
		public static final int ConstraintSet_android_minWidth = 0x1c1f;
		public static final int ConstraintSet_android_orientation = 0x1c20;
		/**
		 * The android_pivotX/android_pivotY pair has no Constraint_ counterpart. This pair is what
		 * shifts every later ConstraintSet_ value by two against its Constraint_ twin.
		 */
		public static final int ConstraintSet_android_pivotX = 0x1c21;
		public static final int ConstraintSet_android_pivotY = 0x1c22;
		public static final int ConstraintSet_android_rotation = 0x1c23;
		public static final int ConstraintSet_android_rotationX = 0x1c24;
		public static final int ConstraintSet_android_rotationY = 0x1c25;
		public static final int ConstraintSet_android_scaleX = 0x1c26;
		public static final int ConstraintSet_android_scaleY = 0x1c27;
		public static final int ConstraintSet_android_transformPivotX = 0x1c28;
		public static final int ConstraintSet_android_transformPivotY = 0x1c29;
		public static final int ConstraintSet_android_translationX = 0x1c2a;
		public static final int ConstraintSet_android_translationY = 0x1c2b;
		public static final int ConstraintSet_android_translationZ = 0x1c2c;
		public static final int ConstraintSet_android_visibility = 0x1c2d;
		public static final int ConstraintSet_animateCircleAngleTo = 0x1c2e;
		/**
		 * animateRelativeTo and animate_relativeTo are two separate constants with neighbouring
		 * values, 0x1c2f and 0x1c30. They are not duplicates, so neither can be dropped in favour
		 * of the other.
		 */
		public static final int ConstraintSet_animateRelativeTo = 0x1c2f;
		public static final int ConstraintSet_animate_relativeTo = 0x1c30;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x1c31;
		public static final int ConstraintSet_barrierDirection = 0x1c32;
		public static final int ConstraintSet_barrierMargin = 0x1c33;
		public static final int ConstraintSet_chainUseRtl = 0x1c34;
		public static final int ConstraintSet_constraint_referenced_ids = 0x1c35;
		public static final int ConstraintSet_constraint_referenced_tags = 0x1c36;
		/**
		 * deriveConstraintsFrom appears only in the ConstraintSet_ group, which adds a further
		 * one-step shift against Constraint_ from here on.
		 */
		public static final int ConstraintSet_deriveConstraintsFrom = 0x1c37;
		public static final int ConstraintSet_drawPath = 0x1c38;
		public static final int ConstraintSet_flow_firstHorizontalBias = 0x1c39;
		public static final int ConstraintSet_flow_firstHorizontalStyle = 0x1c3a;
		public static final int ConstraintSet_flow_firstVerticalBias = 0x1c3b;
		public static final int ConstraintSet_flow_firstVerticalStyle = 0x1c3c;
		public static final int ConstraintSet_flow_horizontalAlign = 0x1c3d;
		public static final int ConstraintSet_flow_horizontalBias = 0x1c3e;
		public static final int ConstraintSet_flow_horizontalGap = 0x1c3f;
		public static final int ConstraintSet_flow_horizontalStyle = 0x1c40;
		public static final int ConstraintSet_flow_lastHorizontalBias = 0x1c41;
		public static final int ConstraintSet_flow_lastHorizontalStyle = 0x1c42;
		public static final int ConstraintSet_flow_lastVerticalBias = 0x1c43;
		public static final int ConstraintSet_flow_lastVerticalStyle = 0x1c44;
		public static final int ConstraintSet_flow_maxElementsWrap = 0x1c45;
		public static final int ConstraintSet_flow_verticalAlign = 0x1c46;
		public static final int ConstraintSet_flow_verticalBias = 0x1c47;
		public static final int ConstraintSet_flow_verticalGap = 0x1c48;
		public static final int ConstraintSet_flow_verticalStyle = 0x1c49;
		public static final int ConstraintSet_flow_wrapMode = 0x1c4a;
		public static final int ConstraintSet_layout_constrainedHeight = 0x1c4b;
		public static final int ConstraintSet_layout_constrainedWidth = 0x1c4c;
		public static final int ConstraintSet_layout_constraintBaseline_creator = 0x1c4d;
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x1c4e;
		public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 0x1c4f;
		public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 0x1c50;
		public static final int ConstraintSet_layout_constraintBottom_creator = 0x1c51;
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x1c52;
		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x1c53;
		public static final int ConstraintSet_layout_constraintCircle = 0x1c54;
		public static final int ConstraintSet_layout_constraintCircleAngle = 0x1c55;
		public static final int ConstraintSet_layout_constraintCircleRadius = 0x1c56;
		public static final int ConstraintSet_layout_constraintDimensionRatio = 0x1c57;
		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x1c58;
		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x1c59;
		public static final int ConstraintSet_layout_constraintGuide_begin = 0x1c5a;
		public static final int ConstraintSet_layout_constraintGuide_end = 0x1c5b;
		public static final int ConstraintSet_layout_constraintGuide_percent = 0x1c5c;
		public static final int ConstraintSet_layout_constraintHeight_default = 0x1c5d;
		public static final int ConstraintSet_layout_constraintHeight_max = 0x1c5e;
		public static final int ConstraintSet_layout_constraintHeight_min = 0x1c5f;
		public static final int ConstraintSet_layout_constraintHeight_percent = 0x1c60;
		public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x1c61;
		public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x1c62;
		public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x1c63;
		public static final int ConstraintSet_layout_constraintLeft_creator = 0x1c64;
		public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x1c65;
		public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x1c66;
		public static final int ConstraintSet_layout_constraintRight_creator = 0x1c67;
		public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x1c68;
		public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x1c69;
		public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x1c6a;
		public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x1c6b;
		public static final int ConstraintSet_layout_constraintTag = 0x1c6c;
		public static final int ConstraintSet_layout_constraintTop_creator = 0x1c6d;
		public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x1c6e;
		public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x1c6f;
		public static final int ConstraintSet_layout_constraintVertical_bias = 0x1c70;
		public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x1c71;
		public static final int ConstraintSet_layout_constraintVertical_weight = 0x1c72;
		public static final int ConstraintSet_layout_constraintWidth_default = 0x1c73;
		public static final int ConstraintSet_layout_constraintWidth_max = 0x1c74;
		public static final int ConstraintSet_layout_constraintWidth_min = 0x1c75;
		public static final int ConstraintSet_layout_constraintWidth_percent = 0x1c76;
		public static final int ConstraintSet_layout_editor_absoluteX = 0x1c77;
		public static final int ConstraintSet_layout_editor_absoluteY = 0x1c78;
		public static final int ConstraintSet_layout_goneMarginBaseline = 0x1c79;
		public static final int ConstraintSet_layout_goneMarginBottom = 0x1c7a;
		public static final int ConstraintSet_layout_goneMarginEnd = 0x1c7b;
		public static final int ConstraintSet_layout_goneMarginLeft = 0x1c7c;
		public static final int ConstraintSet_layout_goneMarginRight = 0x1c7d;
		public static final int ConstraintSet_layout_goneMarginStart = 0x1c7e;
		public static final int ConstraintSet_layout_goneMarginTop = 0x1c7f;
		public static final int ConstraintSet_layout_marginBaseline = 0x1c80;
		public static final int ConstraintSet_layout_wrapBehaviorInParent = 0x1c81;
		public static final int ConstraintSet_motionProgress = 0x1c82;
		public static final int ConstraintSet_motionStagger = 0x1c83;
		public static final int ConstraintSet_pathMotionArc = 0x1c84;
		public static final int ConstraintSet_pivotAnchor = 0x1c85;
		public static final int ConstraintSet_polarRelativeTo = 0x1c86;
		/**
		 * ConstraintSet_ skips quantizeMotionInterpolator and quantizeMotionPhase, which the
		 * Constraint_ and ConstraintOverride_ groups both have. Here quantizeMotionSteps directly
		 * follows polarRelativeTo.
		 */
		public static final int ConstraintSet_quantizeMotionSteps = 0x1c87;
		public static final int ConstraintSet_transitionEasing = 0x1c88;
		public static final int ConstraintSet_transitionPathRotate = 0x1c89;
		/**
		 * The Constraint_ group sorts after ConstraintSet_ by name but holds lower values, 0x1ab0
		 * to 0x1b2b. That is 0x7b + 1 = 124 constants with no gaps.
		 */
		public static final int Constraint_android_alpha = 0x1ab0;
		public static final int Constraint_android_elevation = 0x1ab1;
		public static final int Constraint_android_id = 0x1ab2;
		public static final int Constraint_android_layout_height = 0x1ab3;
		public static final int Constraint_android_layout_marginBottom = 0x1ab4;
		public static final int Constraint_android_layout_marginEnd = 0x1ab5;
		public static final int Constraint_android_layout_marginLeft = 0x1ab6;
		public static final int Constraint_android_layout_marginRight = 0x1ab7;
		public static final int Constraint_android_layout_marginStart = 0x1ab8;
		public static final int Constraint_android_layout_marginTop = 0x1ab9;
		public static final int Constraint_android_layout_width = 0x1aba;
		public static final int Constraint_android_maxHeight = 0x1abb;
		public static final int Constraint_android_maxWidth = 0x1abc;
		public static final int Constraint_android_minHeight = 0x1abd;
		public static final int Constraint_android_minWidth = 0x1abe;
		public static final int Constraint_android_orientation = 0x1abf;
		public static final int Constraint_android_rotation = 0x1ac0;
		public static final int Constraint_android_rotationX = 0x1ac1;
		public static final int Constraint_android_rotationY = 0x1ac2;
		public static final int Constraint_android_scaleX = 0x1ac3;
		public static final int Constraint_android_scaleY = 0x1ac4;
		public static final int Constraint_android_transformPivotX = 0x1ac5;
		public static final int Constraint_android_transformPivotY = 0x1ac6;
		public static final int Constraint_android_translationX = 0x1ac7;
		public static final int Constraint_android_translationY = 0x1ac8;
		public static final int Constraint_android_translationZ = 0x1ac9;
		public static final int Constraint_android_visibility = 0x1aca;
		public static final int Constraint_animateCircleAngleTo = 0x1acb;
		public static final int Constraint_animateRelativeTo = 0x1acc;
		/**
		 * Same split as in ConstraintSet_: animateRelativeTo (0x1acc) and animate_relativeTo
		 * (0x1acd) are distinct values.
		 */
		public static final int Constraint_animate_relativeTo = 0x1acd;
		public static final int Constraint_barrierAllowsGoneWidgets = 0x1ace;
		public static final int Constraint_barrierDirection = 0x1acf;
		public static final int Constraint_barrierMargin = 0x1ad0;
		public static final int Constraint_chainUseRtl = 0x1ad1;
		public static final int Constraint_constraint_referenced_ids = 0x1ad2;
		public static final int Constraint_constraint_referenced_tags = 0x1ad3;
		public static final int Constraint_drawPath = 0x1ad4;
		public static final int Constraint_flow_firstHorizontalBias = 0x1ad5;
		public static final int Constraint_flow_firstHorizontalStyle = 0x1ad6;
		public static final int Constraint_flow_firstVerticalBias = 0x1ad7;
		public static final int Constraint_flow_firstVerticalStyle = 0x1ad8;
		public static final int Constraint_flow_horizontalAlign = 0x1ad9;
		public static final int Constraint_flow_horizontalBias = 0x1ada;
		public static final int Constraint_flow_horizontalGap = 0x1adb;
		public static final int Constraint_flow_horizontalStyle = 0x1adc;
		public static final int Constraint_flow_lastHorizontalBias = 0x1add;
		public static final int Constraint_flow_lastHorizontalStyle = 0x1ade;
		public static final int Constraint_flow_lastVerticalBias = 0x1adf;
		public static final int Constraint_flow_lastVerticalStyle = 0x1ae0;
		public static final int Constraint_flow_maxElementsWrap = 0x1ae1;
		public static final int Constraint_flow_verticalAlign = 0x1ae2;
		public static final int Constraint_flow_verticalBias = 0x1ae3;
		public static final int Constraint_flow_verticalGap = 0x1ae4;
		public static final int Constraint_flow_verticalStyle = 0x1ae5;
		public static final int Constraint_flow_wrapMode = 0x1ae6;
		public static final int Constraint_layout_constrainedHeight = 0x1ae7;
		public static final int Constraint_layout_constrainedWidth = 0x1ae8;
		public static final int Constraint_layout_constraintBaseline_creator = 0x1ae9;
		public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x1aea;
		public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x1aeb;
		public static final int Constraint_layout_constraintBaseline_toTopOf = 0x1aec;
		public static final int Constraint_layout_constraintBottom_creator = 0x1aed;
		public static final int Constraint_layout_constraintBottom_toBottomOf = 0x1aee;
		public static final int Constraint_layout_constraintBottom_toTopOf = 0x1aef;
		public static final int Constraint_layout_constraintCircle = 0x1af0;
		public static final int Constraint_layout_constraintCircleAngle = 0x1af1;
		public static final int Constraint_layout_constraintCircleRadius = 0x1af2;
		public static final int Constraint_layout_constraintDimensionRatio = 0x1af3;
		public static final int Constraint_layout_constraintEnd_toEndOf = 0x1af4;
		public static final int Constraint_layout_constraintEnd_toStartOf = 0x1af5;
		public static final int Constraint_layout_constraintGuide_begin = 0x1af6;
		public static final int Constraint_layout_constraintGuide_end = 0x1af7;
		public static final int Constraint_layout_constraintGuide_percent = 0x1af8;
		/**
		 * layout_constraintHeight and, further down, layout_constraintWidth exist only in
		 * Constraint_. Each one pushes the following entries one step further from their
		 * ConstraintSet_ counterparts.
		 */
		public static final int Constraint_layout_constraintHeight = 0x1af9;
		public static final int Constraint_layout_constraintHeight_default = 0x1afa;
		public static final int Constraint_layout_constraintHeight_max = 0x1afb;
		public static final int Constraint_layout_constraintHeight_min = 0x1afc;
		public static final int Constraint_layout_constraintHeight_percent = 0x1afd;
		public static final int Constraint_layout_constraintHorizontal_bias = 0x1afe;
		public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x1aff;
		public static final int Constraint_layout_constraintHorizontal_weight = 0x1b00;
		public static final int Constraint_layout_constraintLeft_creator = 0x1b01;
		public static final int Constraint_layout_constraintLeft_toLeftOf = 0x1b02;
		public static final int Constraint_layout_constraintLeft_toRightOf = 0x1b03;
		public static final int Constraint_layout_constraintRight_creator = 0x1b04;
		public static final int Constraint_layout_constraintRight_toLeftOf = 0x1b05;
		public static final int Constraint_layout_constraintRight_toRightOf = 0x1b06;
		public static final int Constraint_layout_constraintStart_toEndOf = 0x1b07;
		public static final int Constraint_layout_constraintStart_toStartOf = 0x1b08;
		public static final int Constraint_layout_constraintTag = 0x1b09;
		public static final int Constraint_layout_constraintTop_creator = 0x1b0a;
		public static final int Constraint_layout_constraintTop_toBottomOf = 0x1b0b;
		public static final int Constraint_layout_constraintTop_toTopOf = 0x1b0c;
		public static final int Constraint_layout_constraintVertical_bias = 0x1b0d;
		public static final int Constraint_layout_constraintVertical_chainStyle = 0x1b0e;
		public static final int Constraint_layout_constraintVertical_weight = 0x1b0f;
		public static final int Constraint_layout_constraintWidth = 0x1b10;
		public static final int Constraint_layout_constraintWidth_default = 0x1b11;
		public static final int Constraint_layout_constraintWidth_max = 0x1b12;
		public static final int Constraint_layout_constraintWidth_min = 0x1b13;
		public static final int Constraint_layout_constraintWidth_percent = 0x1b14;
		public static final int Constraint_layout_editor_absoluteX = 0x1b15;
		public static final int Constraint_layout_editor_absoluteY = 0x1b16;
		public static final int Constraint_layout_goneMarginBaseline = 0x1b17;
		public static final int Constraint_layout_goneMarginBottom = 0x1b18;
		public static final int Constraint_layout_goneMarginEnd = 0x1b19;
		public static final int Constraint_layout_goneMarginLeft = 0x1b1a;
		public static final int Constraint_layout_goneMarginRight = 0x1b1b;
		public static final int Constraint_layout_goneMarginStart = 0x1b1c;
		public static final int Constraint_layout_goneMarginTop = 0x1b1d;
		public static final int Constraint_layout_marginBaseline = 0x1b1e;
		public static final int Constraint_layout_wrapBehaviorInParent = 0x1b1f;
		public static final int Constraint_motionProgress = 0x1b20;
		public static final int Constraint_motionStagger = 0x1b21;
		public static final int Constraint_pathMotionArc = 0x1b22;
		public static final int Constraint_pivotAnchor = 0x1b23;
		public static final int Constraint_polarRelativeTo = 0x1b24;
		public static final int Constraint_quantizeMotionInterpolator = 0x1b25;
		public static final int Constraint_quantizeMotionPhase = 0x1b26;
		public static final int Constraint_quantizeMotionSteps = 0x1b27;
		public static final int Constraint_transformPivotTarget = 0x1b28;
		public static final int Constraint_transitionEasing = 0x1b29;
		public static final int Constraint_transitionPathRotate = 0x1b2a;
		public static final int Constraint_visibilityMode = 0x1b2b;
		/**
		 * The CoordinatorLayout_Layout_ entries sort first by name but take 0x1c8c to 0x1c92. The
		 * plain CoordinatorLayout_ entries listed after them hold the two lower values, 0x1c8a and
		 * 0x1c8b.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x1c8c;
		public static final int CoordinatorLayout_Layout_layout_anchor = 0x1c8d;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x1c8e;
		public static final int CoordinatorLayout_Layout_layout_behavior = 0x1c8f;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x1c90;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x1c91;
		public static final int CoordinatorLayout_Layout_layout_keyline = 0x1c92;
		/**
		 * keylines and statusBarBackground hold 0x1c8a and 0x1c8b, which come before every
		 * CoordinatorLayout_Layout_ value above.
		 */
		public static final int CoordinatorLayout_keylines = 0x1c8a;
		public static final int CoordinatorLayout_statusBarBackground = 0x1c8b;
		public static final int CustomAttribute_attributeName = 0x1c93;
		public static final int CustomAttribute_customBoolean = 0x1c94;
		public static final int CustomAttribute_customColorDrawableValue = 0x1c95;
		public static final int CustomAttribute_customColorValue = 0x1c96;
		public static final int CustomAttribute_customDimension = 0x1c97;
		public static final int CustomAttribute_customFloatValue = 0x1c98;
		public static final int CustomAttribute_customIntegerValue = 0x1c99;
		public static final int CustomAttribute_customPixelDimension = 0x1c9a;
		public static final int CustomAttribute_customReference = 0x1c9b;
		public static final int CustomAttribute_customStringValue = 0x1c9c;
		public static final int CustomAttribute_methodName = 0x1c9d;
		/**
		 * The four DataGridView_ constants occupy 0x1c9e to 0x1ca1, between CustomAttribute_
		 * (ending 0x1c9d) and DrawerArrowToggle_ (starting 0x1ca2).
		 */
		public static final int DataGridView_exampleColor = 0x1c9e;
		public static final int DataGridView_exampleDimension = 0x1c9f;
		public static final int DataGridView_exampleDrawable = 0x1ca0;
		public static final int DataGridView_exampleString = 0x1ca1;
		public static final int DrawerArrowToggle_arrowHeadLength = 0x1ca2;
		public static final int DrawerArrowToggle_arrowShaftLength = 0x1ca3;
		public static final int DrawerArrowToggle_barLength = 0x1ca4;
		public static final int DrawerArrowToggle_color = 0x1ca5;
		public static final int DrawerArrowToggle_drawableSize = 0x1ca6;
		public static final int DrawerArrowToggle_gapBetweenBars = 0x1ca7;
		public static final int DrawerArrowToggle_spinBars = 0x1ca8;
		public static final int DrawerArrowToggle_thickness = 0x1ca9;
		/**
		 * These two Behavior_Layout_ entries are listed first but take 0x1cb0 and 0x1cb1. That is
		 * directly after the plain ExtendedFloatingActionButton_ run, 0x1caa to 0x1caf.
		 */
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x1cb0;
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x1cb1;
		public static final int ExtendedFloatingActionButton_collapsedSize = 0x1caa;
		public static final int ExtendedFloatingActionButton_elevation = 0x1cab;
		public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x1cac;
		public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x1cad;
		public static final int ExtendedFloatingActionButton_showMotionSpec = 0x1cae;
		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x1caf;
		/**
		 * The single Behavior_Layout_ entry holds 0x1cc3, one above
		 * FloatingActionButton_useCompatPadding at 0x1cc2, even though it is listed before the
		 * rest of the group.
		 */
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x1cc3;
		/**
		 * The plain FloatingActionButton_ run spans 0x1cb2 to 0x1cc2, which is 17 constants.
		 * elevation here (0x1cb6) is a different value from ExtendedFloatingActionButton_elevation
		 * (0x1cab).
		 */
		public static final int FloatingActionButton_android_enabled = 0x1cb2;
		public static final int FloatingActionButton_backgroundTint = 0x1cb3;
		public static final int FloatingActionButton_backgroundTintMode = 0x1cb4;
		public static final int FloatingActionButton_borderWidth = 0x1cb5;
		public static final int FloatingActionButton_elevation = 0x1cb6;
		public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x1cb7;
		public static final int FloatingActionButton_fabCustomSize = 0x1cb8;
		public static final int FloatingActionButton_fabSize = 0x1cb9;
		public static final int FloatingActionButton_hideMotionSpec = 0x1cba;
		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x1cbb;
		public static final int FloatingActionButton_maxImageSize = 0x1cbc;
		public static final int FloatingActionButton_pressedTranslationZ = 0x1cbd;
		public static final int FloatingActionButton_rippleColor = 0x1cbe;
		public static final int FloatingActionButton_shapeAppearance = 0x1cbf;
		public static final int FloatingActionButton_shapeAppearanceOverlay = 0x1cc0;
		public static final int FloatingActionButton_showMotionSpec = 0x1cc1;
		public static final int FloatingActionButton_useCompatPadding = 0x1cc2;
		public static final int FlowLayout_itemSpacing = 0x1cc4;
		public static final int FlowLayout_lineSpacing = 0x1cc5;
		/**
		 * FontFamilyFont_ sorts before FontFamily_ but holds higher values, 0x1ccc to 0x1cd5.
		 * FontFamily_ takes 0x1cc6 to 0x1ccb.
		 */
		public static final int FontFamilyFont_android_font = 0x1ccc;
		public static final int FontFamilyFont_android_fontStyle = 0x1ccd;
		public static final int FontFamilyFont_android_fontVariationSettings = 0x1cce;
		public static final int FontFamilyFont_android_fontWeight = 0x1ccf;
		public static final int FontFamilyFont_android_ttcIndex = 0x1cd0;
		/**
		 * Each android_-prefixed FontFamilyFont_ name has an unprefixed twin with its own value.
		 * For example, android_font is 0x1ccc and font is 0x1cd1, always five apart in this group.
		 * Code that reads one of them does not see the other.
		 */
		public static final int FontFamilyFont_font = 0x1cd1;
		public static final int FontFamilyFont_fontStyle = 0x1cd2;
		public static final int FontFamilyFont_fontVariationSettings = 0x1cd3;
		public static final int FontFamilyFont_fontWeight = 0x1cd4;
		public static final int FontFamilyFont_ttcIndex = 0x1cd5;
		/**
		 * The FontFamily_ run is six constants, 0x1cc6 to 0x1ccb, ending one below
		 * FontFamilyFont_android_font.
		 */
		public static final int FontFamily_fontProviderAuthority = 0x1cc6;
		public static final int FontFamily_fontProviderCerts = 0x1cc7;
		public static final int FontFamily_fontProviderFetchStrategy = 0x1cc8;
		public static final int FontFamily_fontProviderFetchTimeout = 0x1cc9;
		public static final int FontFamily_fontProviderPackage = 0x1cca;
		public static final int FontFamily_fontProviderQuery = 0x1ccb;
		/**
		 * ForegroundLinearLayout_ takes 0x1cd6 to 0x1cd8, directly after FontFamilyFont_ttcIndex
		 * at 0x1cd5.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 0x1cd6;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 0x1cd7;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x1cd8;
		/**
		 * FragmentContainerView_ starts at 0x1cdc, not 0x1cd9. Unlike the other neighbouring
		 * groups in this list, it does not follow on directly from the previous one.
		 */
		public static final int FragmentContainerView_android_name = 0x1cdc;
		public static final int FragmentContainerView_android_tag = 0x1cdd;
	}
}
