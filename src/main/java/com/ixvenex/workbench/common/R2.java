/*
 * Holds nothing but int constants, grouped into static nested classes named styleable, style,
 * string, color, dimen, attr, bool, anim and array. There are no methods, no mutable state and no
 * call order to respect. Each field is public static final and set from a literal, so each is a
 * compile-time constant: Java copies the value into every class that reads it, and a changed
 * number reaches those classes only once they are recompiled. Reading such a field does not
 * trigger R2's class initialisation. Within a group the values mostly climb by one, and several
 * classes sit end to end: anim ends at 80, array covers 81 to 96, and attr starts at 97.
 */
package com.ixvenex.workbench.common;

/**
 * Declared final, so no subclass can add or shadow constants. Callers reach values through the
 * nested classes, as in R2.string.cancel, and never need an R2 instance because every member is
 * static.
 */
public final class R2 {
	/**
	 * Declaration order here is not value order. ConstraintOverride is declared first and starts
	 * at 0x1c07 (7175), while Constraint is declared later but starts lower, at 0x1ab0 (6832).
	 * Code that wants the smallest or largest value must compare values rather than take the first
	 * or last field. Values appear in three notations: plain hexadecimal, decimal from
	 * Fragment_android_id on, and zero-padded hexadecimal from
	 * TextInputLayout_placeholderTextAppearance on. Java treats all three alike, and they join
	 * into one climbing run.
	 */
	public static final class styleable {
		/**
		 * The nine ConstraintOverride entries run from 0x1c07 to 0x1c0f, which is 7175 to 7183,
		 * one apart in declaration order. The count is 0x0f minus 0x07 plus one, which gives nine.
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
		 * ConstraintSet picks up at 0x1c10 (7184), one past ConstraintOverride's 0x1c0f, and runs
		 * to 0x1c89, so 0x89 minus 0x10 plus one gives 122 entries. R2.attr.ConstraintRotate is 97
		 * while this field is 7184. Both are plain int, so passing one where the other is meant
		 * compiles without complaint, and the type system will not catch the mix-up.
		 */
		public static final int ConstraintSet_ConstraintRotate = 0x1c10;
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
		 * animateRelativeTo (0x1c2f) and animate_relativeTo (0x1c30) differ only by an underscore
		 * and a capital, yet they are separate keys one apart. A lookup must use the exact
		 * spelling.
		 */
		public static final int ConstraintSet_animateRelativeTo = 0x1c2f;
		public static final int ConstraintSet_animate_relativeTo = 0x1c30;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x1c31;
		public static final int ConstraintSet_barrierDirection = 0x1c32;
		public static final int ConstraintSet_barrierMargin = 0x1c33;
		public static final int ConstraintSet_chainUseRtl = 0x1c34;
		public static final int ConstraintSet_constraint_referenced_ids = 0x1c35;
		public static final int ConstraintSet_constraint_referenced_tags = 0x1c36;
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
		public static final int ConstraintSet_quantizeMotionSteps = 0x1c87;
		public static final int ConstraintSet_transitionEasing = 0x1c88;
		public static final int ConstraintSet_transitionPathRotate = 0x1c89;
		/**
		 * Constraint runs from 0x1ab0 to 0x1b2b, 124 entries, and sits below ConstraintSet
		 * although it is declared after it. Same-named members are not a fixed distance apart.
		 * android_alpha is 0x1ab0 here and 0x1c11 in ConstraintSet, 353 apart, but
		 * layout_constraintHeight_default is 0x1afa against 0x1c5d, 355 apart. The gap grows by
		 * two because ConstraintSet declares android_pivotX, android_pivotY and
		 * deriveConstraintsFrom in between, while Constraint declares only
		 * layout_constraintHeight.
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
		 * layout_constraintHeight (0x1af9) sits one below layout_constraintHeight_default
		 * (0x1afa). The plain name and the suffixed one are distinct keys, and this extra entry is
		 * what shifts the later Constraint values relative to ConstraintSet.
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
		/**
		 * visibilityMode is 0x1b2b (6955), the top of the Constraint run. ConstraintOverride
		 * begins 220 higher at 0x1c07 (7175), so stepping up by one from here does not reach
		 * another Constraint key.
		 */
		public static final int Constraint_visibilityMode = 0x1b2b;
		/**
		 * The Layout_ entries are declared before keylines and statusBarBackground but hold the
		 * higher values, 0x1c8c to 0x1c92. keylines and statusBarBackground take 0x1c8a and
		 * 0x1c8b, directly after ConstraintSet's last value, 0x1c89.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x1c8c;
		public static final int CoordinatorLayout_Layout_layout_anchor = 0x1c8d;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x1c8e;
		public static final int CoordinatorLayout_Layout_layout_behavior = 0x1c8f;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x1c90;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x1c91;
		public static final int CoordinatorLayout_Layout_layout_keyline = 0x1c92;
		public static final int CoordinatorLayout_keylines = 0x1c8a;
		public static final int CoordinatorLayout_statusBarBackground = 0x1c8b;
		/**
		 * CustomAttribute covers 0x1c93 to 0x1c9d, eleven entries. It starts one past
		 * CoordinatorLayout_Layout_layout_keyline at 0x1c92.
		 */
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
		 * These four entries cover 0x1c9e to 0x1ca1, continuing the run without a gap.
		 */
		public static final int DataGridView_exampleColor = 0x1c9e;
		public static final int DataGridView_exampleDimension = 0x1c9f;
		public static final int DataGridView_exampleDrawable = 0x1ca0;
		public static final int DataGridView_exampleString = 0x1ca1;
		/**
		 * Eight entries, 0x1ca2 to 0x1ca9. DrawerArrowToggle_color is its own key and is unrelated
		 * to any field in the color class.
		 */
		public static final int DrawerArrowToggle_arrowHeadLength = 0x1ca2;
		public static final int DrawerArrowToggle_arrowShaftLength = 0x1ca3;
		public static final int DrawerArrowToggle_barLength = 0x1ca4;
		public static final int DrawerArrowToggle_color = 0x1ca5;
		public static final int DrawerArrowToggle_drawableSize = 0x1ca6;
		public static final int DrawerArrowToggle_gapBetweenBars = 0x1ca7;
		public static final int DrawerArrowToggle_spinBars = 0x1ca8;
		public static final int DrawerArrowToggle_thickness = 0x1ca9;
		/**
		 * This group repeats the CoordinatorLayout pattern. The two Behavior_Layout entries come
		 * first in the source but take 0x1cb0 and 0x1cb1, after the group's own six entries at
		 * 0x1caa to 0x1caf.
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
		 * behavior_autoHide here is 0x1cc3, the highest value in its group though declared first.
		 * The other seventeen entries run 0x1cb2 to 0x1cc2. The ExtendedFloatingActionButton field
		 * with the same suffix is 0x1cb0, so equal suffixes never imply equal values.
		 */
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x1cc3;
		public static final int FloatingActionButton_android_enabled = 0x1cb2;
		public static final int FloatingActionButton_backgroundTint = 0x1cb3;
		public static final int FloatingActionButton_backgroundTintMode = 0x1cb4;
		public static final int FloatingActionButton_borderWidth = 0x1cb5;
		/**
		 * FloatingActionButton_elevation (0x1cb6) and ExtendedFloatingActionButton_elevation
		 * (0x1cab) are separate keys seven apart. Code reading one group's attributes must not use
		 * the other's constant.
		 */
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
		/**
		 * Two entries, 0x1cc4 and 0x1cc5. FontFamily continues at 0x1cc6.
		 */
		public static final int FlowLayout_itemSpacing = 0x1cc4;
		public static final int FlowLayout_lineSpacing = 0x1cc5;
		/**
		 * FontFamilyFont is declared before FontFamily but numbered after it: FontFamily takes
		 * 0x1cc6 to 0x1ccb and FontFamilyFont 0x1ccc to 0x1cd5. Each of the five android_ entries
		 * has a twin without the prefix exactly five higher. For example, android_fontWeight is
		 * 0x1ccf and fontWeight is 0x1cd4, so prefixed and plain names are distinct keys.
		 */
		public static final int FontFamilyFont_android_font = 0x1ccc;
		public static final int FontFamilyFont_android_fontStyle = 0x1ccd;
		public static final int FontFamilyFont_android_fontVariationSettings = 0x1cce;
		public static final int FontFamilyFont_android_fontWeight = 0x1ccf;
		public static final int FontFamilyFont_android_ttcIndex = 0x1cd0;
		public static final int FontFamilyFont_font = 0x1cd1;
		public static final int FontFamilyFont_fontStyle = 0x1cd2;
		public static final int FontFamilyFont_fontVariationSettings = 0x1cd3;
		public static final int FontFamilyFont_fontWeight = 0x1cd4;
		public static final int FontFamilyFont_ttcIndex = 0x1cd5;
		/**
		 * Six entries, 0x1cc6 to 0x1ccb, starting one past FlowLayout_lineSpacing at 0x1cc5.
		 */
		public static final int FontFamily_fontProviderAuthority = 0x1cc6;
		public static final int FontFamily_fontProviderCerts = 0x1cc7;
		public static final int FontFamily_fontProviderFetchStrategy = 0x1cc8;
		public static final int FontFamily_fontProviderFetchTimeout = 0x1cc9;
		public static final int FontFamily_fontProviderPackage = 0x1cca;
		public static final int FontFamily_fontProviderQuery = 0x1ccb;
		/**
		 * Three entries, 0x1cd6 to 0x1cd8. The next free value, 0x1cd9, goes to
		 * Fragment_android_id even though FragmentContainerView is declared first.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 0x1cd6;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 0x1cd7;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x1cd8;
		/**
		 * FragmentContainerView holds 0x1cdc and 0x1cdd, which are 7388 and 7389. These lie above
		 * Fragment's entries even though they are declared before them.
		 */
		public static final int FragmentContainerView_android_name = 0x1cdc;
		public static final int FragmentContainerView_android_tag = 0x1cdd;

        /**
         * Decimal notation starts here, but the run continues. 7385 to 7387 are 0x1cd9 to 0x1cdb,
         * filling the space between ForegroundLinearLayout_foregroundInsidePadding at 0x1cd8 and
         * FragmentContainerView_android_name at 0x1cdc.
         */
        public static final int Fragment_android_id = 7385;
        public static final int Fragment_android_name = 7386;
        public static final int Fragment_android_tag = 7387;

        /**
         * 7390 follows FragmentContainerView_android_tag, which is 0x1cdd or 7389, so the
         * hexadecimal and decimal stretches form one unbroken sequence.
         */
        public static final int GifView_gif = 7390;
        public static final int GifView_paused = 7391;

        /**
         * GifViewer reuses GifView's two suffixes with its own values, 7392 and 7393. GifView_gif
         * (7390) and GifViewer_gif are not interchangeable.
         */
        public static final int GifViewer_gif = 7392;
        public static final int GifViewer_paused = 7393;

        /**
         * Twelve entries, 7394 to 7405, all carrying the android_ prefix.
         */
        public static final int GradientColor_android_centerColor = 7394;
        public static final int GradientColor_android_centerX = 7395;
        public static final int GradientColor_android_centerY = 7396;
        public static final int GradientColor_android_endColor = 7397;
        public static final int GradientColor_android_endX = 7398;
        public static final int GradientColor_android_endY = 7399;
        public static final int GradientColor_android_gradientRadius = 7400;
        public static final int GradientColor_android_startColor = 7401;
        public static final int GradientColor_android_startX = 7402;
        public static final int GradientColor_android_startY = 7403;
        public static final int GradientColor_android_tileMode = 7404;
        public static final int GradientColor_android_type = 7405;

        /**
         * Two entries, 7406 and 7407. GradientColorItem_android_color is a different key from
         * GradientColor's start, center and end colour entries.
         */
        public static final int GradientColorItem_android_color = 7406;
        public static final int GradientColorItem_android_offset = 7407;

        /**
         * Eighteen entries, 7408 to 7425, since 7425 minus 7408 plus one is 18.
         */
        public static final int Iconics_ico_animations = 7408;
        public static final int Iconics_ico_automirror = 7409;
        public static final int Iconics_ico_background_color = 7410;
        public static final int Iconics_ico_background_contour_color = 7411;
        public static final int Iconics_ico_background_contour_width = 7412;
        public static final int Iconics_ico_color = 7413;
        public static final int Iconics_ico_contour_color = 7414;
        public static final int Iconics_ico_contour_width = 7415;
        public static final int Iconics_ico_corner_radius = 7416;
        public static final int Iconics_ico_icon = 7417;
        public static final int Iconics_ico_offset_x = 7418;
        public static final int Iconics_ico_offset_y = 7419;
        public static final int Iconics_ico_padding = 7420;
        public static final int Iconics_ico_shadow_color = 7421;
        public static final int Iconics_ico_shadow_dx = 7422;
        public static final int Iconics_ico_shadow_dy = 7423;
        public static final int Iconics_ico_shadow_radius = 7424;
        public static final int Iconics_ico_size = 7425;

        /**
         * Fourteen entries, 7426 to 7439.
         */
        public static final int ImageFilterView_altSrc = 7426;
        public static final int ImageFilterView_blendSrc = 7427;
        public static final int ImageFilterView_brightness = 7428;
        public static final int ImageFilterView_contrast = 7429;
        public static final int ImageFilterView_crossfade = 7430;
        public static final int ImageFilterView_imagePanX = 7431;
        public static final int ImageFilterView_imagePanY = 7432;
        public static final int ImageFilterView_imageRotate = 7433;
        public static final int ImageFilterView_imageZoom = 7434;
        public static final int ImageFilterView_overlay = 7435;
        public static final int ImageFilterView_round = 7436;
        public static final int ImageFilterView_roundPercent = 7437;
        public static final int ImageFilterView_saturation = 7438;
        public static final int ImageFilterView_warmth = 7439;

        /**
         * Three entries, 7440 to 7442.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 7440;
        public static final int Insets_paddingLeftSystemWindowInsets = 7441;
        public static final int Insets_paddingRightSystemWindowInsets = 7442;

        /**
         * Six entries, 7443 to 7448.
         */
        public static final int JCameraView_duration_max = 7443;
        public static final int JCameraView_iconLeft = 7444;
        public static final int JCameraView_iconMargin = 7445;
        public static final int JCameraView_iconRight = 7446;
        public static final int JCameraView_iconSize = 7447;
        public static final int JCameraView_iconSrc = 7448;

        /**
         * Nineteen entries, 7449 to 7467. The ten android_ names come first, then the unprefixed
         * ones, in the same ASCII order used across this class.
         */
        public static final int KeyAttribute_android_alpha = 7449;
        public static final int KeyAttribute_android_elevation = 7450;
        public static final int KeyAttribute_android_rotation = 7451;
        public static final int KeyAttribute_android_rotationX = 7452;
        public static final int KeyAttribute_android_rotationY = 7453;
        public static final int KeyAttribute_android_scaleX = 7454;
        public static final int KeyAttribute_android_scaleY = 7455;
        public static final int KeyAttribute_android_transformPivotX = 7456;
        public static final int KeyAttribute_android_transformPivotY = 7457;
        public static final int KeyAttribute_android_translationX = 7458;
        public static final int KeyAttribute_android_translationY = 7459;
        public static final int KeyAttribute_android_translationZ = 7460;
        public static final int KeyAttribute_curveFit = 7461;
        public static final int KeyAttribute_framePosition = 7462;
        public static final int KeyAttribute_motionProgress = 7463;
        public static final int KeyAttribute_motionTarget = 7464;
        public static final int KeyAttribute_transformPivotTarget = 7465;
        public static final int KeyAttribute_transitionEasing = 7466;
        public static final int KeyAttribute_transitionPathRotate = 7467;

        /**
         * Twenty-one entries, 7468 to 7488. Shared suffixes with KeyAttribute are not a fixed
         * distance apart: android_alpha is 7449 against 7468, 19 apart, but android_translationX
         * is 7458 against 7475, 17 apart. The difference comes from KeyAttribute declaring
         * android_transformPivotX and android_transformPivotY in between.
         */
        public static final int KeyCycle_android_alpha = 7468;
        public static final int KeyCycle_android_elevation = 7469;
        public static final int KeyCycle_android_rotation = 7470;
        public static final int KeyCycle_android_rotationX = 7471;
        public static final int KeyCycle_android_rotationY = 7472;
        public static final int KeyCycle_android_scaleX = 7473;
        public static final int KeyCycle_android_scaleY = 7474;
        public static final int KeyCycle_android_translationX = 7475;
        public static final int KeyCycle_android_translationY = 7476;
        public static final int KeyCycle_android_translationZ = 7477;
        public static final int KeyCycle_curveFit = 7478;
        public static final int KeyCycle_framePosition = 7479;
        public static final int KeyCycle_motionProgress = 7480;
        public static final int KeyCycle_motionTarget = 7481;
        public static final int KeyCycle_transitionEasing = 7482;
        public static final int KeyCycle_transitionPathRotate = 7483;
        public static final int KeyCycle_waveOffset = 7484;
        public static final int KeyCycle_wavePeriod = 7485;
        public static final int KeyCycle_wavePhase = 7486;
        public static final int KeyCycle_waveShape = 7487;
        public static final int KeyCycle_waveVariesBy = 7488;

        /**
         * Twelve entries, 7489 to 7500. KeyPosition_drawPath is separate from Constraint_drawPath
         * (0x1ad4) and ConstraintSet_drawPath (0x1c38).
         */
        public static final int KeyPosition_curveFit = 7489;
        public static final int KeyPosition_drawPath = 7490;
        public static final int KeyPosition_framePosition = 7491;
        public static final int KeyPosition_keyPositionType = 7492;
        public static final int KeyPosition_motionTarget = 7493;
        public static final int KeyPosition_pathMotionArc = 7494;
        public static final int KeyPosition_percentHeight = 7495;
        public static final int KeyPosition_percentWidth = 7496;
        public static final int KeyPosition_percentX = 7497;
        public static final int KeyPosition_percentY = 7498;
        public static final int KeyPosition_sizePercent = 7499;
        public static final int KeyPosition_transitionEasing = 7500;

        /**
         * Twenty-one entries, 7501 to 7521. The first sixteen match KeyCycle's names at a distance
         * of 33, for example android_alpha 7468 against 7501. From waveOffset on, the distance is
         * 34 (7484 against 7518) because waveDecay sits in between.
         */
        public static final int KeyTimeCycle_android_alpha = 7501;
        public static final int KeyTimeCycle_android_elevation = 7502;
        public static final int KeyTimeCycle_android_rotation = 7503;
        public static final int KeyTimeCycle_android_rotationX = 7504;
        public static final int KeyTimeCycle_android_rotationY = 7505;
        public static final int KeyTimeCycle_android_scaleX = 7506;
        public static final int KeyTimeCycle_android_scaleY = 7507;
        public static final int KeyTimeCycle_android_translationX = 7508;
        public static final int KeyTimeCycle_android_translationY = 7509;
        public static final int KeyTimeCycle_android_translationZ = 7510;
        public static final int KeyTimeCycle_curveFit = 7511;
        public static final int KeyTimeCycle_framePosition = 7512;
        public static final int KeyTimeCycle_motionProgress = 7513;
        public static final int KeyTimeCycle_motionTarget = 7514;
        public static final int KeyTimeCycle_transitionEasing = 7515;
        public static final int KeyTimeCycle_transitionPathRotate = 7516;
        public static final int KeyTimeCycle_waveDecay = 7517;
        public static final int KeyTimeCycle_waveOffset = 7518;
        public static final int KeyTimeCycle_wavePeriod = 7519;
        public static final int KeyTimeCycle_wavePhase = 7520;
        public static final int KeyTimeCycle_waveShape = 7521;

        /**
         * Thirteen entries, 7522 to 7534.
         */
        public static final int KeyTrigger_framePosition = 7522;
        public static final int KeyTrigger_motionTarget = 7523;
        public static final int KeyTrigger_motion_postLayoutCollision = 7524;
        public static final int KeyTrigger_motion_triggerOnCollision = 7525;
        public static final int KeyTrigger_onCross = 7526;
        public static final int KeyTrigger_onNegativeCross = 7527;
        public static final int KeyTrigger_onPositiveCross = 7528;
        public static final int KeyTrigger_triggerId = 7529;
        public static final int KeyTrigger_triggerReceiver = 7530;
        public static final int KeyTrigger_triggerSlack = 7531;
        public static final int KeyTrigger_viewTransitionOnCross = 7532;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 7533;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 7534;

        /**
         * Seventy-five entries, 7535 to 7609. The android_ names come first, then the lowercase
         * ones. maxHeight, maxWidth, minHeight and minWidth close the group unprefixed at 7606 to
         * 7609.
         */
        public static final int Layout_android_layout_height = 7535;
        public static final int Layout_android_layout_marginBottom = 7536;
        public static final int Layout_android_layout_marginEnd = 7537;
        public static final int Layout_android_layout_marginLeft = 7538;
        public static final int Layout_android_layout_marginRight = 7539;
        public static final int Layout_android_layout_marginStart = 7540;
        public static final int Layout_android_layout_marginTop = 7541;
        public static final int Layout_android_layout_width = 7542;
        public static final int Layout_android_orientation = 7543;
        public static final int Layout_barrierAllowsGoneWidgets = 7544;
        public static final int Layout_barrierDirection = 7545;
        public static final int Layout_barrierMargin = 7546;
        public static final int Layout_chainUseRtl = 7547;
        public static final int Layout_constraint_referenced_ids = 7548;
        public static final int Layout_constraint_referenced_tags = 7549;
        public static final int Layout_layout_constrainedHeight = 7550;
        public static final int Layout_layout_constrainedWidth = 7551;
        public static final int Layout_layout_constraintBaseline_creator = 7552;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 7553;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 7554;
        public static final int Layout_layout_constraintBaseline_toTopOf = 7555;
        public static final int Layout_layout_constraintBottom_creator = 7556;
        public static final int Layout_layout_constraintBottom_toBottomOf = 7557;
        public static final int Layout_layout_constraintBottom_toTopOf = 7558;
        public static final int Layout_layout_constraintCircle = 7559;
        public static final int Layout_layout_constraintCircleAngle = 7560;
        public static final int Layout_layout_constraintCircleRadius = 7561;
        public static final int Layout_layout_constraintDimensionRatio = 7562;
        public static final int Layout_layout_constraintEnd_toEndOf = 7563;
        public static final int Layout_layout_constraintEnd_toStartOf = 7564;
        public static final int Layout_layout_constraintGuide_begin = 7565;
        public static final int Layout_layout_constraintGuide_end = 7566;
        public static final int Layout_layout_constraintGuide_percent = 7567;
        public static final int Layout_layout_constraintHeight = 7568;
        public static final int Layout_layout_constraintHeight_default = 7569;
        public static final int Layout_layout_constraintHeight_max = 7570;
        public static final int Layout_layout_constraintHeight_min = 7571;
        public static final int Layout_layout_constraintHeight_percent = 7572;
        public static final int Layout_layout_constraintHorizontal_bias = 7573;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 7574;
        public static final int Layout_layout_constraintHorizontal_weight = 7575;
        public static final int Layout_layout_constraintLeft_creator = 7576;
        public static final int Layout_layout_constraintLeft_toLeftOf = 7577;
        public static final int Layout_layout_constraintLeft_toRightOf = 7578;
        public static final int Layout_layout_constraintRight_creator = 7579;
        public static final int Layout_layout_constraintRight_toLeftOf = 7580;
        public static final int Layout_layout_constraintRight_toRightOf = 7581;
        public static final int Layout_layout_constraintStart_toEndOf = 7582;
        public static final int Layout_layout_constraintStart_toStartOf = 7583;
        public static final int Layout_layout_constraintTop_creator = 7584;
        public static final int Layout_layout_constraintTop_toBottomOf = 7585;
        public static final int Layout_layout_constraintTop_toTopOf = 7586;
        public static final int Layout_layout_constraintVertical_bias = 7587;
        public static final int Layout_layout_constraintVertical_chainStyle = 7588;
        public static final int Layout_layout_constraintVertical_weight = 7589;
        public static final int Layout_layout_constraintWidth = 7590;
        public static final int Layout_layout_constraintWidth_default = 7591;
        public static final int Layout_layout_constraintWidth_max = 7592;
        public static final int Layout_layout_constraintWidth_min = 7593;
        public static final int Layout_layout_constraintWidth_percent = 7594;
        public static final int Layout_layout_editor_absoluteX = 7595;
        public static final int Layout_layout_editor_absoluteY = 7596;
        public static final int Layout_layout_goneMarginBaseline = 7597;
        public static final int Layout_layout_goneMarginBottom = 7598;
        public static final int Layout_layout_goneMarginEnd = 7599;
        public static final int Layout_layout_goneMarginLeft = 7600;
        public static final int Layout_layout_goneMarginRight = 7601;
        public static final int Layout_layout_goneMarginStart = 7602;
        public static final int Layout_layout_goneMarginTop = 7603;
        public static final int Layout_layout_marginBaseline = 7604;
        public static final int Layout_layout_wrapBehaviorInParent = 7605;
        public static final int Layout_maxHeight = 7606;
        public static final int Layout_maxWidth = 7607;
        public static final int Layout_minHeight = 7608;
        public static final int Layout_minWidth = 7609;

        /**
         * A single entry, 7610. Its android_orientation is a different key from
         * Layout_android_orientation (7543) and LinearLayoutCompat_android_orientation (7614).
         */
        public static final int LinearConstraintLayout_android_orientation = 7610;

        /**
         * Nine entries, 7611 to 7619. The Layout_ subgroup then follows at 7620 to 7623, after the
         * main group both in the source and in value. CoordinatorLayout ordered its Layout_
         * subgroup the other way, so neither order can be assumed for a subgroup.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 7611;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7612;
        public static final int LinearLayoutCompat_android_gravity = 7613;
        public static final int LinearLayoutCompat_android_orientation = 7614;
        public static final int LinearLayoutCompat_android_weightSum = 7615;
        public static final int LinearLayoutCompat_divider = 7616;
        public static final int LinearLayoutCompat_dividerPadding = 7617;
        public static final int LinearLayoutCompat_measureWithLargestChild = 7618;
        public static final int LinearLayoutCompat_showDividers = 7619;

        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7620;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7621;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7622;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7623;

        /**
         * Two entries, 7624 and 7625.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 7624;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 7625;

        /**
         * Two entries, 7626 and 7627.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7626;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7627;

        /**
         * Four inset entries, 7628 to 7631. MaterialAlertDialogTheme follows at 7632 as a separate
         * group despite the shared leading name.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7628;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7629;
        public static final int MaterialAlertDialog_backgroundInsetStart = 7630;
        public static final int MaterialAlertDialog_backgroundInsetTop = 7631;

        /**
         * Five entries, 7632 to 7636.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7632;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7633;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7634;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7635;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7636;

        /**
         * A single entry, 7637.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 7637;

        /**
         * Twenty-one entries, 7638 to 7658. MaterialButton_elevation (7647) is distinct from both
         * FloatingActionButton elevation keys.
         */
        public static final int MaterialButton_android_background = 7638;
        public static final int MaterialButton_android_checkable = 7639;
        public static final int MaterialButton_android_insetBottom = 7640;
        public static final int MaterialButton_android_insetLeft = 7641;
        public static final int MaterialButton_android_insetRight = 7642;
        public static final int MaterialButton_android_insetTop = 7643;
        public static final int MaterialButton_backgroundTint = 7644;
        public static final int MaterialButton_backgroundTintMode = 7645;
        public static final int MaterialButton_cornerRadius = 7646;
        public static final int MaterialButton_elevation = 7647;
        public static final int MaterialButton_icon = 7648;
        public static final int MaterialButton_iconGravity = 7649;
        public static final int MaterialButton_iconPadding = 7650;
        public static final int MaterialButton_iconSize = 7651;
        public static final int MaterialButton_iconTint = 7652;
        public static final int MaterialButton_iconTintMode = 7653;
        public static final int MaterialButton_rippleColor = 7654;
        public static final int MaterialButton_shapeAppearance = 7655;
        public static final int MaterialButton_shapeAppearanceOverlay = 7656;
        public static final int MaterialButton_strokeColor = 7657;
        public static final int MaterialButton_strokeWidth = 7658;

        /**
         * Three entries, 7659 to 7661.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 7659;
        public static final int MaterialButtonToggleGroup_selectionRequired = 7660;
        public static final int MaterialButtonToggleGroup_singleSelection = 7661;

        /**
         * Ten entries, 7662 to 7671.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 7662;
        public static final int MaterialCalendar_dayInvalidStyle = 7663;
        public static final int MaterialCalendar_daySelectedStyle = 7664;
        public static final int MaterialCalendar_dayStyle = 7665;
        public static final int MaterialCalendar_dayTodayStyle = 7666;
        public static final int MaterialCalendar_nestedScrollable = 7667;
        public static final int MaterialCalendar_rangeFillColor = 7668;
        public static final int MaterialCalendar_yearSelectedStyle = 7669;
        public static final int MaterialCalendar_yearStyle = 7670;
        public static final int MaterialCalendar_yearTodayStyle = 7671;

        /**
         * Ten entries, 7672 to 7681. The four android_inset names repeat MaterialButton's suffixes
         * with different values, for example insetBottom is 7640 there and 7672 here.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 7672;
        public static final int MaterialCalendarItem_android_insetLeft = 7673;
        public static final int MaterialCalendarItem_android_insetRight = 7674;
        public static final int MaterialCalendarItem_android_insetTop = 7675;
        public static final int MaterialCalendarItem_itemFillColor = 7676;
        public static final int MaterialCalendarItem_itemShapeAppearance = 7677;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7678;
        public static final int MaterialCalendarItem_itemStrokeColor = 7679;
        public static final int MaterialCalendarItem_itemStrokeWidth = 7680;
        public static final int MaterialCalendarItem_itemTextColor = 7681;

        /**
         * Twelve entries, 7682 to 7693.
         */
        public static final int MaterialCardView_android_checkable = 7682;
        public static final int MaterialCardView_cardForegroundColor = 7683;
        public static final int MaterialCardView_checkedIcon = 7684;
        public static final int MaterialCardView_checkedIconMargin = 7685;
        public static final int MaterialCardView_checkedIconSize = 7686;
        public static final int MaterialCardView_checkedIconTint = 7687;
        public static final int MaterialCardView_rippleColor = 7688;
        public static final int MaterialCardView_shapeAppearance = 7689;
        public static final int MaterialCardView_shapeAppearanceOverlay = 7690;
        public static final int MaterialCardView_state_dragged = 7691;
        public static final int MaterialCardView_strokeColor = 7692;
        public static final int MaterialCardView_strokeWidth = 7693;

        /**
         * MaterialCheckBox (7694, 7695) and MaterialRadioButton (7696, 7697) share both suffixes,
         * but each group has its own values.
         */
        public static final int MaterialCheckBox_buttonTint = 7694;
        public static final int MaterialCheckBox_useMaterialThemeColors = 7695;

        public static final int MaterialRadioButton_buttonTint = 7696;
        public static final int MaterialRadioButton_useMaterialThemeColors = 7697;

        /**
         * Two entries, 7698 and 7699. The same two suffixes appear in MaterialButton,
         * MaterialCardView and elsewhere with unrelated values.
         */
        public static final int MaterialShape_shapeAppearance = 7698;
        public static final int MaterialShape_shapeAppearanceOverlay = 7699;

        /**
         * android_lineHeight (7701) and lineHeight (7702) are distinct keys. MaterialTextView
         * repeats the pair as 7703 and 7705, with android_textAppearance between them.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 7700;
        public static final int MaterialTextAppearance_android_lineHeight = 7701;
        public static final int MaterialTextAppearance_lineHeight = 7702;

        public static final int MaterialTextView_android_lineHeight = 7703;
        public static final int MaterialTextView_android_textAppearance = 7704;
        public static final int MaterialTextView_lineHeight = 7705;

        /**
         * Two entries, 7706 and 7707.
         */
        public static final int MaterialTimePicker_clockIcon = 7706;
        public static final int MaterialTimePicker_keyboardIcon = 7707;

        /**
         * A single entry, 7708.
         */
        public static final int MaterialToolbar_navigationIconTint = 7708;

        /**
         * Six entries, 7709 to 7714.
         */
        public static final int MenuGroup_android_checkableBehavior = 7709;
        public static final int MenuGroup_android_enabled = 7710;
        public static final int MenuGroup_android_id = 7711;
        public static final int MenuGroup_android_menuCategory = 7712;
        public static final int MenuGroup_android_orderInCategory = 7713;
        public static final int MenuGroup_android_visible = 7714;

        /**
         * Twenty-three entries, 7715 to 7737. Unprefixed and android_ names interleave here
         * because the lowercase sort puts actionLayout and alphabeticModifiers before android_.
         */
        public static final int MenuItem_actionLayout = 7715;
        public static final int MenuItem_actionProviderClass = 7716;
        public static final int MenuItem_actionViewClass = 7717;
        public static final int MenuItem_alphabeticModifiers = 7718;
        public static final int MenuItem_android_alphabeticShortcut = 7719;
        public static final int MenuItem_android_checkable = 7720;
        public static final int MenuItem_android_checked = 7721;
        public static final int MenuItem_android_enabled = 7722;
        public static final int MenuItem_android_icon = 7723;
        public static final int MenuItem_android_id = 7724;
        public static final int MenuItem_android_menuCategory = 7725;
        public static final int MenuItem_android_numericShortcut = 7726;
        public static final int MenuItem_android_onClick = 7727;
        public static final int MenuItem_android_orderInCategory = 7728;
        public static final int MenuItem_android_title = 7729;
        public static final int MenuItem_android_titleCondensed = 7730;
        public static final int MenuItem_android_visible = 7731;
        public static final int MenuItem_contentDescription = 7732;
        public static final int MenuItem_iconTint = 7733;
        public static final int MenuItem_iconTintMode = 7734;
        public static final int MenuItem_numericModifiers = 7735;
        public static final int MenuItem_showAsAction = 7736;
        public static final int MenuItem_tooltipText = 7737;

        /**
         * Nine entries, 7738 to 7746.
         */
        public static final int MenuView_android_headerBackground = 7738;
        public static final int MenuView_android_horizontalDivider = 7739;
        public static final int MenuView_android_itemBackground = 7740;
        public static final int MenuView_android_itemIconDisabledAlpha = 7741;
        public static final int MenuView_android_itemTextAppearance = 7742;
        public static final int MenuView_android_verticalDivider = 7743;
        public static final int MenuView_android_windowAnimationStyle = 7744;
        public static final int MenuView_preserveIconSpacing = 7745;
        public static final int MenuView_subMenuArrow = 7746;

        /**
         * Four entries, 7747 to 7750.
         */
        public static final int MockView_mock_diagonalsColor = 7747;
        public static final int MockView_mock_label = 7748;
        public static final int MockView_mock_labelBackgroundColor = 7749;
        public static final int MockView_mock_labelColor = 7750;
        /**
         * The values jump here from MockView_mock_labelColor's 7750 to 8051, a step of 301. Code
         * must not move from one group to the next by adding one. This group runs 8051 to 8065.
         */
        public static final int QMUILayout_qmui_outlineInsetRight = 8051;
        public static final int QMUILayout_qmui_outlineInsetTop = 8052;
        public static final int QMUILayout_qmui_radius = 8053;
        public static final int QMUILayout_qmui_rightDividerColor = 8054;
        public static final int QMUILayout_qmui_rightDividerInsetBottom = 8055;
        public static final int QMUILayout_qmui_rightDividerInsetTop = 8056;
        public static final int QMUILayout_qmui_rightDividerWidth = 8057;
        public static final int QMUILayout_qmui_shadowAlpha = 8058;
        public static final int QMUILayout_qmui_shadowElevation = 8059;
        public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 8060;
        public static final int QMUILayout_qmui_topDividerColor = 8061;
        public static final int QMUILayout_qmui_topDividerHeight = 8062;
        public static final int QMUILayout_qmui_topDividerInsetLeft = 8063;
        public static final int QMUILayout_qmui_topDividerInsetRight = 8064;
        public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 8065;
        /**
         * Thirty entries, 8066 to 8095. The suffixes this group shares with the previous one sit
         * 30 apart, for example the radius entries at 8053 and 8083.
         */
        public static final int QMUILinearLayout_qmui_borderColor = 8066;
        public static final int QMUILinearLayout_qmui_borderWidth = 8067;
        public static final int QMUILinearLayout_qmui_bottomDividerColor = 8068;
        public static final int QMUILinearLayout_qmui_bottomDividerHeight = 8069;
        public static final int QMUILinearLayout_qmui_bottomDividerInsetLeft = 8070;
        public static final int QMUILinearLayout_qmui_bottomDividerInsetRight = 8071;
        public static final int QMUILinearLayout_qmui_hideRadiusSide = 8072;
        public static final int QMUILinearLayout_qmui_leftDividerColor = 8073;
        public static final int QMUILinearLayout_qmui_leftDividerInsetBottom = 8074;
        public static final int QMUILinearLayout_qmui_leftDividerInsetTop = 8075;
        public static final int QMUILinearLayout_qmui_leftDividerWidth = 8076;
        public static final int QMUILinearLayout_qmui_outerNormalColor = 8077;
        public static final int QMUILinearLayout_qmui_outlineExcludePadding = 8078;
        public static final int QMUILinearLayout_qmui_outlineInsetBottom = 8079;
        public static final int QMUILinearLayout_qmui_outlineInsetLeft = 8080;
        public static final int QMUILinearLayout_qmui_outlineInsetRight = 8081;
        public static final int QMUILinearLayout_qmui_outlineInsetTop = 8082;
        public static final int QMUILinearLayout_qmui_radius = 8083;
        public static final int QMUILinearLayout_qmui_rightDividerColor = 8084;
        public static final int QMUILinearLayout_qmui_rightDividerInsetBottom = 8085;
        public static final int QMUILinearLayout_qmui_rightDividerInsetTop = 8086;
        public static final int QMUILinearLayout_qmui_rightDividerWidth = 8087;
        public static final int QMUILinearLayout_qmui_shadowAlpha = 8088;
        public static final int QMUILinearLayout_qmui_shadowElevation = 8089;
        public static final int QMUILinearLayout_qmui_showBorderOnlyBeforeL = 8090;
        public static final int QMUILinearLayout_qmui_topDividerColor = 8091;
        public static final int QMUILinearLayout_qmui_topDividerHeight = 8092;
        public static final int QMUILinearLayout_qmui_topDividerInsetLeft = 8093;
        public static final int QMUILinearLayout_qmui_topDividerInsetRight = 8094;
        public static final int QMUILinearLayout_qmui_useThemeGeneralShadowElevation = 8095;
        /**
         * Two entries, 8096 and 8097.
         */
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 8096;
        public static final int QMUILinkTextView_qmui_linkTextColor = 8097;
        /**
         * Two entries, 8098 and 8099. The first is an android_color key, distinct from every field
         * in the color class.
         */
        public static final int QMUILoadingView_android_color = 8098;
        public static final int QMUILoadingView_qmui_loading_view_size = 8099;
        /**
         * Thirty entries, 8100 to 8129, followed by a two-entry Layout subgroup at 8130 and 8131.
         * The radius suffix here is 8117, which is 34 above 8083: thirty for the preceding group
         * plus the four link and loading entries in between.
         */
        public static final int QMUIPriorityLinearLayout_qmui_borderColor = 8100;
        public static final int QMUIPriorityLinearLayout_qmui_borderWidth = 8101;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerColor = 8102;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerHeight = 8103;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerInsetLeft = 8104;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerInsetRight = 8105;
        public static final int QMUIPriorityLinearLayout_qmui_hideRadiusSide = 8106;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerColor = 8107;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerInsetBottom = 8108;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerInsetTop = 8109;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerWidth = 8110;
        public static final int QMUIPriorityLinearLayout_qmui_outerNormalColor = 8111;
        public static final int QMUIPriorityLinearLayout_qmui_outlineExcludePadding = 8112;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetBottom = 8113;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetLeft = 8114;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetRight = 8115;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetTop = 8116;
        public static final int QMUIPriorityLinearLayout_qmui_radius = 8117;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerColor = 8118;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerInsetBottom = 8119;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerInsetTop = 8120;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerWidth = 8121;
        public static final int QMUIPriorityLinearLayout_qmui_shadowAlpha = 8122;
        public static final int QMUIPriorityLinearLayout_qmui_shadowElevation = 8123;
        public static final int QMUIPriorityLinearLayout_qmui_showBorderOnlyBeforeL = 8124;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerColor = 8125;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerHeight = 8126;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerInsetLeft = 8127;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerInsetRight = 8128;
        public static final int QMUIPriorityLinearLayout_qmui_useThemeGeneralShadowElevation = 8129;
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 8130;
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 8131;
        /**
         * Nine entries, 8132 to 8140.
         */
        public static final int QMUIProgressBar_android_textColor = 8132;
        public static final int QMUIProgressBar_android_textSize = 8133;
        public static final int QMUIProgressBar_qmui_background_color = 8134;
        public static final int QMUIProgressBar_qmui_max_value = 8135;
        public static final int QMUIProgressBar_qmui_progress_color = 8136;
        public static final int QMUIProgressBar_qmui_stroke_round_cap = 8137;
        public static final int QMUIProgressBar_qmui_stroke_width = 8138;
        public static final int QMUIProgressBar_qmui_type = 8139;
        public static final int QMUIProgressBar_qmui_value = 8140;
        /**
         * The group's own entry, 8141, comes before its Layout subgroup, which runs 8142 to 8152,
         * both in the source and in value.
         */
        public static final int QMUIPullLayout_qmui_pull_enable_edge = 8141;
        public static final int QMUIPullLayout_Layout_qmui_action_view_init_offset = 8142;
        public static final int QMUIPullLayout_Layout_qmui_can_over_pull = 8143;
        public static final int QMUIPullLayout_Layout_qmui_is_target = 8144;
        public static final int QMUIPullLayout_Layout_qmui_need_receive_fling_from_target_view = 8145;
        public static final int QMUIPullLayout_Layout_qmui_pull_edge = 8146;
        public static final int QMUIPullLayout_Layout_qmui_pull_rate = 8147;
        public static final int QMUIPullLayout_Layout_qmui_received_fling_fraction = 8148;
        public static final int QMUIPullLayout_Layout_qmui_scroll_speed_per_pixel = 8149;
        public static final int QMUIPullLayout_Layout_qmui_scroll_to_trigger_offset_after_touch_up = 8150;
        public static final int QMUIPullLayout_Layout_qmui_target_view_trigger_offset = 8151;
        public static final int QMUIPullLayout_Layout_qmui_trigger_until_scroll_to_trigger_offset = 8152;
        /**
         * Eleven entries, 8153 to 8163.
         */
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow = 8153;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow_text_gap = 8154;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_height = 8155;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_loading_size = 8156;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_pull_text = 8157;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text = 8158;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size = 8159;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color = 8160;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color = 8161;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color = 8162;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color = 8163;
        /**
         * Seven entries, 8164 to 8170.
         */
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 8164;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 8165;
        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 8166;
        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 8167;
        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 8168;
        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 8169;
        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 8170;
        /**
         * Twelve entries, 8171 to 8182.
         */
        public static final int QMUIQQFaceView_android_ellipsize = 8171;
        public static final int QMUIQQFaceView_android_lineSpacingExtra = 8172;
        public static final int QMUIQQFaceView_android_maxLines = 8173;
        public static final int QMUIQQFaceView_android_maxWidth = 8174;
        public static final int QMUIQQFaceView_android_singleLine = 8175;
        public static final int QMUIQQFaceView_android_text = 8176;
        public static final int QMUIQQFaceView_android_textColor = 8177;
        public static final int QMUIQQFaceView_android_textSize = 8178;
        public static final int QMUIQQFaceView_qmui_more_action_bg_color = 8179;
        public static final int QMUIQQFaceView_qmui_more_action_color = 8180;
        public static final int QMUIQQFaceView_qmui_more_action_text = 8181;
        public static final int QMUIQQFaceView_qmui_special_drawable_padding = 8182;
        /**
         * This group has nine entries, 8183 to 8191, and the one after it has eight, 8192 to 8199.
         * Shared suffixes drift as a result: the border colour pair is 9 apart (8183 and 8192),
         * while the touch-select pair is 8 apart (8188 and 8196), because only the first group
         * declares an is_oval entry in between.
         */
        public static final int QMUIRadiusImageView_qmui_border_color = 8183;
        public static final int QMUIRadiusImageView_qmui_border_width = 8184;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 8185;
        public static final int QMUIRadiusImageView_qmui_is_circle = 8186;
        public static final int QMUIRadiusImageView_qmui_is_oval = 8187;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 8188;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 8189;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 8190;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 8191;
        public static final int QMUIRadiusImageView2_qmui_border_color = 8192;
        public static final int QMUIRadiusImageView2_qmui_border_width = 8193;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 8194;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 8195;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 8196;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 8197;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 8198;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 8199;
        /**
         * Thirty entries, 8200 to 8229, with the same suffixes as the two earlier thirty-entry
         * groups but their own values.
         */
        public static final int QMUIRelativeLayout_qmui_borderColor = 8200;
        public static final int QMUIRelativeLayout_qmui_borderWidth = 8201;
        public static final int QMUIRelativeLayout_qmui_bottomDividerColor = 8202;
        public static final int QMUIRelativeLayout_qmui_bottomDividerHeight = 8203;
        public static final int QMUIRelativeLayout_qmui_bottomDividerInsetLeft = 8204;
        public static final int QMUIRelativeLayout_qmui_bottomDividerInsetRight = 8205;
        public static final int QMUIRelativeLayout_qmui_hideRadiusSide = 8206;
        public static final int QMUIRelativeLayout_qmui_leftDividerColor = 8207;
        public static final int QMUIRelativeLayout_qmui_leftDividerInsetBottom = 8208;
        public static final int QMUIRelativeLayout_qmui_leftDividerInsetTop = 8209;
        public static final int QMUIRelativeLayout_qmui_leftDividerWidth = 8210;
        public static final int QMUIRelativeLayout_qmui_outerNormalColor = 8211;
        public static final int QMUIRelativeLayout_qmui_outlineExcludePadding = 8212;
        public static final int QMUIRelativeLayout_qmui_outlineInsetBottom = 8213;
        public static final int QMUIRelativeLayout_qmui_outlineInsetLeft = 8214;
        public static final int QMUIRelativeLayout_qmui_outlineInsetRight = 8215;
        public static final int QMUIRelativeLayout_qmui_outlineInsetTop = 8216;
        public static final int QMUIRelativeLayout_qmui_radius = 8217;
        public static final int QMUIRelativeLayout_qmui_rightDividerColor = 8218;
        public static final int QMUIRelativeLayout_qmui_rightDividerInsetBottom = 8219;
        public static final int QMUIRelativeLayout_qmui_rightDividerInsetTop = 8220;
        public static final int QMUIRelativeLayout_qmui_rightDividerWidth = 8221;
        public static final int QMUIRelativeLayout_qmui_shadowAlpha = 8222;
        public static final int QMUIRelativeLayout_qmui_shadowElevation = 8223;
        public static final int QMUIRelativeLayout_qmui_showBorderOnlyBeforeL = 8224;
        public static final int QMUIRelativeLayout_qmui_topDividerColor = 8225;
        public static final int QMUIRelativeLayout_qmui_topDividerHeight = 8226;
        public static final int QMUIRelativeLayout_qmui_topDividerInsetLeft = 8227;
        public static final int QMUIRelativeLayout_qmui_topDividerInsetRight = 8228;
        public static final int QMUIRelativeLayout_qmui_useThemeGeneralShadowElevation = 8229;
        /**
         * Four groups of nine entries follow: 8230 to 8238, 8239 to 8247, 8248 to 8256 and 8257 to
         * 8265. They list the same suffixes in the same order, so here the radius entry steps
         * 8234, 8243, 8252 and 8261. That regularity holds for these four groups only.
         */
        public static final int QMUIRoundButton_qmui_backgroundColor = 8230;
        public static final int QMUIRoundButton_qmui_borderColor = 8231;
        public static final int QMUIRoundButton_qmui_borderWidth = 8232;
        public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 8233;
        public static final int QMUIRoundButton_qmui_radius = 8234;
        public static final int QMUIRoundButton_qmui_radiusBottomLeft = 8235;
        public static final int QMUIRoundButton_qmui_radiusBottomRight = 8236;
        public static final int QMUIRoundButton_qmui_radiusTopLeft = 8237;
        public static final int QMUIRoundButton_qmui_radiusTopRight = 8238;
        public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 8239;
        public static final int QMUIRoundFrameLayout_qmui_borderColor = 8240;
        public static final int QMUIRoundFrameLayout_qmui_borderWidth = 8241;
        public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 8242;
        public static final int QMUIRoundFrameLayout_qmui_radius = 8243;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 8244;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 8245;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 8246;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 8247;
        public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 8248;
        public static final int QMUIRoundLinearLayout_qmui_borderColor = 8249;
        public static final int QMUIRoundLinearLayout_qmui_borderWidth = 8250;
        public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 8251;
        public static final int QMUIRoundLinearLayout_qmui_radius = 8252;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 8253;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 8254;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 8255;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 8256;
        public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 8257;
        public static final int QMUIRoundRelativeLayout_qmui_borderColor = 8258;
        public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 8259;
        public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 8260;
        public static final int QMUIRoundRelativeLayout_qmui_radius = 8261;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 8262;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 8263;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 8264;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 8265;
        /**
         * Two entries, 8266 and 8267.
         */
        public static final int QMUISeekBar_qmui_seek_bar_tick_height = 8266;
        public static final int QMUISeekBar_qmui_seek_bar_tick_width = 8267;
        /**
         * Twenty-two entries, 8268 to 8289.
         */
        public static final int QMUISkinDef_qmui_skin_alpha = 8268;
        public static final int QMUISkinDef_qmui_skin_background = 8269;
        public static final int QMUISkinDef_qmui_skin_bg_tint_color = 8270;
        public static final int QMUISkinDef_qmui_skin_border = 8271;
        public static final int QMUISkinDef_qmui_skin_hint_color = 8272;
        public static final int QMUISkinDef_qmui_skin_more_bg_color = 8273;
        public static final int QMUISkinDef_qmui_skin_more_text_color = 8274;
        public static final int QMUISkinDef_qmui_skin_progress_color = 8275;
        public static final int QMUISkinDef_qmui_skin_second_text_color = 8276;
        public static final int QMUISkinDef_qmui_skin_separator_bottom = 8277;
        public static final int QMUISkinDef_qmui_skin_separator_left = 8278;
        public static final int QMUISkinDef_qmui_skin_separator_right = 8279;
        public static final int QMUISkinDef_qmui_skin_separator_top = 8280;
        public static final int QMUISkinDef_qmui_skin_src = 8281;
        public static final int QMUISkinDef_qmui_skin_text_color = 8282;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_bottom = 8283;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_left = 8284;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_right = 8285;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_top = 8286;
        public static final int QMUISkinDef_qmui_skin_text_compound_tint_color = 8287;
        public static final int QMUISkinDef_qmui_skin_tint_color = 8288;
        public static final int QMUISkinDef_qmui_skin_underline = 8289;
        /**
         * Eleven entries, 8290 to 8300.
         */
        public static final int QMUISlider_qmui_slider_bar_constraint_thumb_in_moving = 8290;
        public static final int QMUISlider_qmui_slider_bar_height = 8291;
        public static final int QMUISlider_qmui_slider_bar_normal_color = 8292;
        public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow = 8293;
        public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow = 8294;
        public static final int QMUISlider_qmui_slider_bar_progress_color = 8295;
        public static final int QMUISlider_qmui_slider_bar_record_progress_color = 8296;
        public static final int QMUISlider_qmui_slider_bar_thumb_size = 8297;
        public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 8298;
        public static final int QMUISlider_qmui_slider_bar_tick_count = 8299;
        public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer = 8300;
        /**
         * Eleven entries, 8301 to 8311.
         */
        public static final int QMUITabSegment_android_textSize = 8301;
        public static final int QMUITabSegment_qmui_tab_has_indicator = 8302;
        public static final int QMUITabSegment_qmui_tab_icon_position = 8303;
        public static final int QMUITabSegment_qmui_tab_indicator_height = 8304;
        public static final int QMUITabSegment_qmui_tab_indicator_top = 8305;
        public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content = 8306;
        public static final int QMUITabSegment_qmui_tab_mode = 8307;
        public static final int QMUITabSegment_qmui_tab_normal_text_size = 8308;
        public static final int QMUITabSegment_qmui_tab_select_no_animation = 8309;
        public static final int QMUITabSegment_qmui_tab_selected_text_size = 8310;
        public static final int QMUITabSegment_qmui_tab_space = 8311;
        /**
         * Ten entries, 8312 to 8321. The same android_ suffixes recur under the unprefixed
         * TextAppearance group with other values, for example android_textSize is 8318 here and
         * 8598 there.
         */
        public static final int QMUITextAppearance_android_shadowColor = 8312;
        public static final int QMUITextAppearance_android_shadowDx = 8313;
        public static final int QMUITextAppearance_android_shadowDy = 8314;
        public static final int QMUITextAppearance_android_shadowRadius = 8315;
        public static final int QMUITextAppearance_android_textColor = 8316;
        public static final int QMUITextAppearance_android_textColorHint = 8317;
        public static final int QMUITextAppearance_android_textSize = 8318;
        public static final int QMUITextAppearance_android_textStyle = 8319;
        public static final int QMUITextAppearance_android_typeface = 8320;
        public static final int QMUITextAppearance_textAllCaps = 8321;
        /**
         * Fifteen entries, 8322 to 8336.
         */
        public static final int QMUITextCommonStyleDef_android_background = 8322;
        public static final int QMUITextCommonStyleDef_android_drawablePadding = 8323;
        public static final int QMUITextCommonStyleDef_android_ellipsize = 8324;
        public static final int QMUITextCommonStyleDef_android_gravity = 8325;
        public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 8326;
        public static final int QMUITextCommonStyleDef_android_maxLines = 8327;
        public static final int QMUITextCommonStyleDef_android_paddingBottom = 8328;
        public static final int QMUITextCommonStyleDef_android_paddingLeft = 8329;
        public static final int QMUITextCommonStyleDef_android_paddingRight = 8330;
        public static final int QMUITextCommonStyleDef_android_paddingTop = 8331;
        public static final int QMUITextCommonStyleDef_android_singleLine = 8332;
        public static final int QMUITextCommonStyleDef_android_textColor = 8333;
        public static final int QMUITextCommonStyleDef_android_textColorHint = 8334;
        public static final int QMUITextCommonStyleDef_android_textSize = 8335;
        public static final int QMUITextCommonStyleDef_android_textStyle = 8336;
        /**
         * Twenty entries, 8337 to 8356.
         */
        public static final int QMUITopBar_android_ellipsize = 8337;
        public static final int QMUITopBar_qmui_topbar_clear_left_padding_when_add_left_back_view = 8338;
        public static final int QMUITopBar_qmui_topbar_image_btn_height = 8339;
        public static final int QMUITopBar_qmui_topbar_image_btn_width = 8340;
        public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 8341;
        public static final int QMUITopBar_qmui_topbar_left_back_width = 8342;
        public static final int QMUITopBar_qmui_topbar_subtitle_bold = 8343;
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 8344;
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 8345;
        public static final int QMUITopBar_qmui_topbar_text_btn_bold = 8346;
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 8347;
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 8348;
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 8349;
        public static final int QMUITopBar_qmui_topbar_title_bold = 8350;
        public static final int QMUITopBar_qmui_topbar_title_color = 8351;
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 8352;
        public static final int QMUITopBar_qmui_topbar_title_gravity = 8353;
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 8354;
        public static final int QMUITopBar_qmui_topbar_title_text_size = 8355;
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 8356;
        /**
         * Thirty-four entries, 8357 to 8390. QRCodeView_qrcv_maskColor (8378) and
         * ViewfinderView_maskColor are distinct keys.
         */
        public static final int QRCodeView_qrcv_animTime = 8357;
        public static final int QRCodeView_qrcv_barCodeTipText = 8358;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 8359;
        public static final int QRCodeView_qrcv_borderColor = 8360;
        public static final int QRCodeView_qrcv_borderSize = 8361;
        public static final int QRCodeView_qrcv_cornerColor = 8362;
        public static final int QRCodeView_qrcv_cornerDisplayType = 8363;
        public static final int QRCodeView_qrcv_cornerLength = 8364;
        public static final int QRCodeView_qrcv_cornerSize = 8365;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 8366;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 8367;
        public static final int QRCodeView_qrcv_isAutoZoom = 8368;
        public static final int QRCodeView_qrcv_isBarcode = 8369;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 8370;
        public static final int QRCodeView_qrcv_isScanLineReverse = 8371;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 8372;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 8373;
        public static final int QRCodeView_qrcv_isShowLocationPoint = 8374;
        public static final int QRCodeView_qrcv_isShowTipBackground = 8375;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 8376;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 8377;
        public static final int QRCodeView_qrcv_maskColor = 8378;
        public static final int QRCodeView_qrcv_qrCodeTipText = 8379;
        public static final int QRCodeView_qrcv_rectWidth = 8380;
        public static final int QRCodeView_qrcv_scanLineColor = 8381;
        public static final int QRCodeView_qrcv_scanLineMargin = 8382;
        public static final int QRCodeView_qrcv_scanLineSize = 8383;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 8384;
        public static final int QRCodeView_qrcv_tipTextColor = 8385;
        public static final int QRCodeView_qrcv_tipTextMargin = 8386;
        public static final int QRCodeView_qrcv_tipTextSize = 8387;
        public static final int QRCodeView_qrcv_toolbarHeight = 8388;
        public static final int QRCodeView_qrcv_topOffset = 8389;
        public static final int QRCodeView_qrcv_verticalBias = 8390;
        /**
         * A single entry, 8391.
         */
        public static final int RadialViewGroup_materialCircleRadius = 8391;
        /**
         * Two entries, 8392 and 8393. The larger Slider group appears much later at 8456.
         */
        public static final int RangeSlider_minSeparation = 8392;
        public static final int RangeSlider_values = 8393;
        /**
         * RecycleListView takes 8394 and 8395, and RecyclerView follows with twelve entries at
         * 8396 to 8407. The two names differ by one letter, so care is needed when choosing
         * between them.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 8394;
        public static final int RecycleListView_paddingTopNoTitle = 8395;
        public static final int RecyclerView_android_clipToPadding = 8396;
        public static final int RecyclerView_android_descendantFocusability = 8397;
        public static final int RecyclerView_android_orientation = 8398;
        public static final int RecyclerView_fastScrollEnabled = 8399;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8400;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8401;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8402;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8403;
        public static final int RecyclerView_layoutManager = 8404;
        public static final int RecyclerView_reverseLayout = 8405;
        public static final int RecyclerView_spanCount = 8406;
        public static final int RecyclerView_stackFromEnd = 8407;
        /**
         * A single entry, 8408.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 8408;
        /**
         * Four entries, 8409 to 8412.
         */
        public static final int ScrollBar_sb_handlerColor = 8409;
        public static final int ScrollBar_sb_horizontal = 8410;
        public static final int ScrollBar_sb_indicatorColor = 8411;
        public static final int ScrollBar_sb_indicatorTextColor = 8412;
        /**
         * A single entry, 8413.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8413;
        /**
         * Seventeen entries, 8414 to 8430.
         */
        public static final int SearchView_android_focusable = 8414;
        public static final int SearchView_android_imeOptions = 8415;
        public static final int SearchView_android_inputType = 8416;
        public static final int SearchView_android_maxWidth = 8417;
        public static final int SearchView_closeIcon = 8418;
        public static final int SearchView_commitIcon = 8419;
        public static final int SearchView_defaultQueryHint = 8420;
        public static final int SearchView_goIcon = 8421;
        public static final int SearchView_iconifiedByDefault = 8422;
        public static final int SearchView_layout = 8423;
        public static final int SearchView_queryBackground = 8424;
        public static final int SearchView_queryHint = 8425;
        public static final int SearchView_searchHintIcon = 8426;
        public static final int SearchView_searchIcon = 8427;
        public static final int SearchView_submitBackground = 8428;
        public static final int SearchView_suggestionRowLayout = 8429;
        public static final int SearchView_voiceIcon = 8430;
        /**
         * Four entries, 8431 to 8434.
         */
        public static final int SegmentedGroup_sc_border_width = 8431;
        public static final int SegmentedGroup_sc_checked_text_color = 8432;
        public static final int SegmentedGroup_sc_corner_radius = 8433;
        public static final int SegmentedGroup_sc_tint_color = 8434;
        /**
         * Ten entries, 8435 to 8444.
         */
        public static final int ShapeAppearance_cornerFamily = 8435;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8436;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8437;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8438;
        public static final int ShapeAppearance_cornerFamilyTopRight = 8439;
        public static final int ShapeAppearance_cornerSize = 8440;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8441;
        public static final int ShapeAppearance_cornerSizeBottomRight = 8442;
        public static final int ShapeAppearance_cornerSizeTopLeft = 8443;
        public static final int ShapeAppearance_cornerSizeTopRight = 8444;
        /**
         * Eleven entries, 8445 to 8455. ShapeableImageView_shapeAppearance (8452) is distinct from
         * MaterialButton_shapeAppearance (7655).
         */
        public static final int ShapeableImageView_contentPadding = 8445;
        public static final int ShapeableImageView_contentPaddingBottom = 8446;
        public static final int ShapeableImageView_contentPaddingEnd = 8447;
        public static final int ShapeableImageView_contentPaddingLeft = 8448;
        public static final int ShapeableImageView_contentPaddingRight = 8449;
        public static final int ShapeableImageView_contentPaddingStart = 8450;
        public static final int ShapeableImageView_contentPaddingTop = 8451;
        public static final int ShapeableImageView_shapeAppearance = 8452;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8453;
        public static final int ShapeableImageView_strokeColor = 8454;
        public static final int ShapeableImageView_strokeWidth = 8455;
        /**
         * Twenty-two entries, 8456 to 8477.
         */
        public static final int Slider_android_enabled = 8456;
        public static final int Slider_android_stepSize = 8457;
        public static final int Slider_android_value = 8458;
        public static final int Slider_android_valueFrom = 8459;
        public static final int Slider_android_valueTo = 8460;
        public static final int Slider_haloColor = 8461;
        public static final int Slider_haloRadius = 8462;
        public static final int Slider_labelBehavior = 8463;
        public static final int Slider_labelStyle = 8464;
        public static final int Slider_thumbColor = 8465;
        public static final int Slider_thumbElevation = 8466;
        public static final int Slider_thumbRadius = 8467;
        public static final int Slider_thumbStrokeColor = 8468;
        public static final int Slider_thumbStrokeWidth = 8469;
        public static final int Slider_tickColor = 8470;
        public static final int Slider_tickColorActive = 8471;
        public static final int Slider_tickColorInactive = 8472;
        public static final int Slider_tickVisible = 8473;
        public static final int Slider_trackColor = 8474;
        public static final int Slider_trackColorActive = 8475;
        public static final int Slider_trackColorInactive = 8476;
        public static final int Slider_trackHeight = 8477;
        /**
         * Fourteen entries, 8478 to 8491.
         */
        public static final int SlidingMenu_behindOffset = 8478;
        public static final int SlidingMenu_behindScrollScale = 8479;
        public static final int SlidingMenu_behindWidth = 8480;
        public static final int SlidingMenu_fadeDegree = 8481;
        public static final int SlidingMenu_fadeEnabled = 8482;
        public static final int SlidingMenu_mode = 8483;
        public static final int SlidingMenu_selectorDrawable = 8484;
        public static final int SlidingMenu_selectorEnabled = 8485;
        public static final int SlidingMenu_shadowDrawable = 8486;
        public static final int SlidingMenu_shadowWidth = 8487;
        public static final int SlidingMenu_touchModeAbove = 8488;
        public static final int SlidingMenu_touchModeBehind = 8489;
        public static final int SlidingMenu_viewAbove = 8490;
        public static final int SlidingMenu_viewBehind = 8491;
        /**
         * Snackbar takes 8492 to 8494, and SnackbarLayout follows with eight entries at 8495 to
         * 8502.
         */
        public static final int Snackbar_snackbarButtonStyle = 8492;
        public static final int Snackbar_snackbarStyle = 8493;
        public static final int Snackbar_snackbarTextViewStyle = 8494;
        public static final int SnackbarLayout_actionTextColorAlpha = 8495;
        public static final int SnackbarLayout_android_maxWidth = 8496;
        public static final int SnackbarLayout_animationMode = 8497;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8498;
        public static final int SnackbarLayout_backgroundTint = 8499;
        public static final int SnackbarLayout_backgroundTintMode = 8500;
        public static final int SnackbarLayout_elevation = 8501;
        public static final int SnackbarLayout_maxActionInlineWidth = 8502;
        /**
         * Five entries, 8503 to 8507. Spinner_popupTheme is distinct from Toolbar_popupTheme
         * (0x21ff).
         */
        public static final int Spinner_android_dropDownWidth = 8503;
        public static final int Spinner_android_entries = 8504;
        public static final int Spinner_android_popupBackground = 8505;
        public static final int Spinner_android_prompt = 8506;
        public static final int Spinner_popupTheme = 8507;
        /**
         * Two entries, 8508 and 8509.
         */
        public static final int State_android_id = 8508;
        public static final int State_constraints = 8509;
        /**
         * Six entries, 8510 to 8515, then the single item entry at 8516.
         */
        public static final int StateListDrawable_android_constantSize = 8510;
        public static final int StateListDrawable_android_dither = 8511;
        public static final int StateListDrawable_android_enterFadeDuration = 8512;
        public static final int StateListDrawable_android_exitFadeDuration = 8513;
        public static final int StateListDrawable_android_variablePadding = 8514;
        public static final int StateListDrawable_android_visible = 8515;
        public static final int StateListDrawableItem_android_drawable = 8516;
        /**
         * A single entry, 8517.
         */
        public static final int StateSet_defaultState = 8517;
        /**
         * Four entries, 8518 to 8521.
         */
        public static final int SwipeBackLayout_shadow_bottom = 8518;
        public static final int SwipeBackLayout_shadow_left = 8519;
        public static final int SwipeBackLayout_shadow_right = 8520;
        public static final int SwipeBackLayout_shadow_top = 8521;
        /**
         * A single entry, 8522.
         */
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 8522;
        /**
         * Twenty-two entries, 8523 to 8544.
         */
        public static final int SwitchButton_kswAnimationDuration = 8523;
        public static final int SwitchButton_kswBackColor = 8524;
        public static final int SwitchButton_kswBackDrawable = 8525;
        public static final int SwitchButton_kswBackRadius = 8526;
        public static final int SwitchButton_kswFadeBack = 8527;
        public static final int SwitchButton_kswTextAdjust = 8528;
        public static final int SwitchButton_kswTextExtra = 8529;
        public static final int SwitchButton_kswTextOff = 8530;
        public static final int SwitchButton_kswTextOn = 8531;
        public static final int SwitchButton_kswTextThumbInset = 8532;
        public static final int SwitchButton_kswThumbColor = 8533;
        public static final int SwitchButton_kswThumbDrawable = 8534;
        public static final int SwitchButton_kswThumbHeight = 8535;
        public static final int SwitchButton_kswThumbMargin = 8536;
        public static final int SwitchButton_kswThumbMarginBottom = 8537;
        public static final int SwitchButton_kswThumbMarginLeft = 8538;
        public static final int SwitchButton_kswThumbMarginRight = 8539;
        public static final int SwitchButton_kswThumbMarginTop = 8540;
        public static final int SwitchButton_kswThumbRadius = 8541;
        public static final int SwitchButton_kswThumbRangeRatio = 8542;
        public static final int SwitchButton_kswThumbWidth = 8543;
        public static final int SwitchButton_kswTintColor = 8544;
        /**
         * Fourteen entries, 8545 to 8558.
         */
        public static final int SwitchCompat_android_textOff = 8545;
        public static final int SwitchCompat_android_textOn = 8546;
        public static final int SwitchCompat_android_thumb = 8547;
        public static final int SwitchCompat_showText = 8548;
        public static final int SwitchCompat_splitTrack = 8549;
        public static final int SwitchCompat_switchMinWidth = 8550;
        public static final int SwitchCompat_switchPadding = 8551;
        public static final int SwitchCompat_switchTextAppearance = 8552;
        public static final int SwitchCompat_thumbTextPadding = 8553;
        public static final int SwitchCompat_thumbTint = 8554;
        public static final int SwitchCompat_thumbTintMode = 8555;
        public static final int SwitchCompat_track = 8556;
        public static final int SwitchCompat_trackTint = 8557;
        public static final int SwitchCompat_trackTintMode = 8558;
        /**
         * A single entry, 8559. It is distinct from the same-suffixed MaterialCheckBox and
         * MaterialRadioButton keys.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 8559;
        /**
         * Three entries, 8560 to 8562.
         */
        public static final int TabItem_android_icon = 8560;
        public static final int TabItem_android_layout = 8561;
        public static final int TabItem_android_text = 8562;
        /**
         * Twenty-six entries, 8563 to 8588.
         */
        public static final int TabLayout_tabBackground = 8563;
        public static final int TabLayout_tabContentStart = 8564;
        public static final int TabLayout_tabGravity = 8565;
        public static final int TabLayout_tabIconTint = 8566;
        public static final int TabLayout_tabIconTintMode = 8567;
        public static final int TabLayout_tabIndicator = 8568;
        public static final int TabLayout_tabIndicatorAnimationDuration = 8569;
        public static final int TabLayout_tabIndicatorAnimationMode = 8570;
        public static final int TabLayout_tabIndicatorColor = 8571;
        public static final int TabLayout_tabIndicatorFullWidth = 8572;
        public static final int TabLayout_tabIndicatorGravity = 8573;
        public static final int TabLayout_tabIndicatorHeight = 8574;
        public static final int TabLayout_tabInlineLabel = 8575;
        public static final int TabLayout_tabMaxWidth = 8576;
        public static final int TabLayout_tabMinWidth = 8577;
        public static final int TabLayout_tabMode = 8578;
        public static final int TabLayout_tabPadding = 8579;
        public static final int TabLayout_tabPaddingBottom = 8580;
        public static final int TabLayout_tabPaddingEnd = 8581;
        public static final int TabLayout_tabPaddingStart = 8582;
        public static final int TabLayout_tabPaddingTop = 8583;
        public static final int TabLayout_tabRippleColor = 8584;
        public static final int TabLayout_tabSelectedTextColor = 8585;
        public static final int TabLayout_tabTextAppearance = 8586;
        public static final int TabLayout_tabTextColor = 8587;
        public static final int TabLayout_tabUnboundedRipple = 8588;
        /**
         * Sixteen entries, 8589 to 8604. android_fontFamily (8589) and fontFamily (8601) are
         * distinct keys.
         */
        public static final int TextAppearance_android_fontFamily = 8589;
        public static final int TextAppearance_android_shadowColor = 8590;
        public static final int TextAppearance_android_shadowDx = 8591;
        public static final int TextAppearance_android_shadowDy = 8592;
        public static final int TextAppearance_android_shadowRadius = 8593;
        public static final int TextAppearance_android_textColor = 8594;
        public static final int TextAppearance_android_textColorHint = 8595;
        public static final int TextAppearance_android_textColorLink = 8596;
        public static final int TextAppearance_android_textFontWeight = 8597;
        public static final int TextAppearance_android_textSize = 8598;
        public static final int TextAppearance_android_textStyle = 8599;
        public static final int TextAppearance_android_typeface = 8600;
        public static final int TextAppearance_fontFamily = 8601;
        public static final int TextAppearance_fontVariationSettings = 8602;
        public static final int TextAppearance_textAllCaps = 8603;
        public static final int TextAppearance_textLocale = 8604;
        /**
         * Fourteen entries, 8605 to 8618.
         */
        public static final int TextEffects_android_fontFamily = 8605;
        public static final int TextEffects_android_shadowColor = 8606;
        public static final int TextEffects_android_shadowDx = 8607;
        public static final int TextEffects_android_shadowDy = 8608;
        public static final int TextEffects_android_shadowRadius = 8609;
        public static final int TextEffects_android_text = 8610;
        public static final int TextEffects_android_textSize = 8611;
        public static final int TextEffects_android_textStyle = 8612;
        public static final int TextEffects_android_typeface = 8613;
        public static final int TextEffects_borderRound = 8614;
        public static final int TextEffects_borderRoundPercent = 8615;
        public static final int TextEffects_textFillColor = 8616;
        public static final int TextEffects_textOutlineColor = 8617;
        public static final int TextEffects_textOutlineThickness = 8618;
        /**
         * A single entry, 8619.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8619;
        /**
         * Sixty-three entries, from 8620 to 0x21ea, which is 8682. This one group is written
         * partly in decimal and partly in zero-padded hexadecimal.
         */
        public static final int TextInputLayout_android_enabled = 8620;
        public static final int TextInputLayout_android_hint = 8621;
        public static final int TextInputLayout_android_textColorHint = 8622;
        public static final int TextInputLayout_boxBackgroundColor = 8623;
        public static final int TextInputLayout_boxBackgroundMode = 8624;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 8625;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8626;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8627;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8628;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 8629;
        public static final int TextInputLayout_boxStrokeColor = 8630;
        public static final int TextInputLayout_boxStrokeErrorColor = 8631;
        public static final int TextInputLayout_boxStrokeWidth = 8632;
        public static final int TextInputLayout_boxStrokeWidthFocused = 8633;
        public static final int TextInputLayout_counterEnabled = 8634;
        public static final int TextInputLayout_counterMaxLength = 8635;
        public static final int TextInputLayout_counterOverflowTextAppearance = 8636;
        public static final int TextInputLayout_counterOverflowTextColor = 8637;
        public static final int TextInputLayout_counterTextAppearance = 8638;
        public static final int TextInputLayout_counterTextColor = 8639;
        public static final int TextInputLayout_endIconCheckable = 8640;
        public static final int TextInputLayout_endIconContentDescription = 8641;
        public static final int TextInputLayout_endIconDrawable = 8642;
        public static final int TextInputLayout_endIconMode = 8643;
        public static final int TextInputLayout_endIconTint = 8644;
        public static final int TextInputLayout_endIconTintMode = 8645;
        public static final int TextInputLayout_errorContentDescription = 8646;
        public static final int TextInputLayout_errorEnabled = 8647;
        public static final int TextInputLayout_errorIconDrawable = 8648;
        public static final int TextInputLayout_errorIconTint = 8649;
        public static final int TextInputLayout_errorIconTintMode = 8650;
        public static final int TextInputLayout_errorTextAppearance = 8651;
        public static final int TextInputLayout_errorTextColor = 8652;
        public static final int TextInputLayout_expandedHintEnabled = 8653;
        public static final int TextInputLayout_helperText = 8654;
        public static final int TextInputLayout_helperTextEnabled = 8655;
        public static final int TextInputLayout_helperTextTextAppearance = 8656;
        public static final int TextInputLayout_helperTextTextColor = 8657;
        public static final int TextInputLayout_hintAnimationEnabled = 8658;
        public static final int TextInputLayout_hintEnabled = 8659;
        public static final int TextInputLayout_hintTextAppearance = 8660;
        public static final int TextInputLayout_hintTextColor = 8661;
        public static final int TextInputLayout_passwordToggleContentDescription = 8662;
        public static final int TextInputLayout_passwordToggleDrawable = 8663;
        public static final int TextInputLayout_passwordToggleEnabled = 8664;
        public static final int TextInputLayout_passwordToggleTint = 8665;
        public static final int TextInputLayout_passwordToggleTintMode = 8666;
        /**
         * This is the last decimal value in the class, 8667.
         */
        public static final int TextInputLayout_placeholderText = 8667;
        /**
         * The notation switches to zero-padded hexadecimal, but the run continues: 0x000021dc is
         * 8668, one past placeholderText's 8667. The leading zeros do not change the value.
         */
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
         * Three entries, 0x21eb to 0x21ed, which is 8683 to 8685.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x000021eb;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x000021ec;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x000021ed;
        /**
         * Thirty entries, 0x21ee to 0x220b, which is 8686 to 8715. 0x220b minus 0x21ee is 0x1d, or
         * 29, and adding one gives thirty.
         */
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
        public static final int Toolbar_subtitle = 0x00002200;
        public static final int Toolbar_subtitleTextAppearance = 0x00002201;
        public static final int Toolbar_subtitleTextColor = 0x00002202;
        public static final int Toolbar_title = 0x00002203;
        public static final int Toolbar_titleMargin = 0x00002204;
        public static final int Toolbar_titleMarginBottom = 0x00002205;
        public static final int Toolbar_titleMarginEnd = 0x00002206;
        public static final int Toolbar_titleMarginStart = 0x00002207;
        public static final int Toolbar_titleMarginTop = 0x00002208;
        public static final int Toolbar_titleMargins = 0x00002209;
        public static final int Toolbar_titleTextAppearance = 0x0000220a;
        public static final int Toolbar_titleTextColor = 0x0000220b;
        /**
         * Seven entries, 0x220c to 0x2212, which is 8716 to 8722.
         */
        public static final int Tooltip_android_layout_margin = 0x0000220c;
        public static final int Tooltip_android_minHeight = 0x0000220d;
        public static final int Tooltip_android_minWidth = 0x0000220e;
        public static final int Tooltip_android_padding = 0x0000220f;
        public static final int Tooltip_android_text = 0x00002210;
        public static final int Tooltip_android_textAppearance = 0x00002211;
        public static final int Tooltip_backgroundTint = 0x00002212;
        /**
         * Twelve entries, 0x2213 to 0x221e.
         */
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
        /**
         * Eleven entries, 0x221f to 0x2229.
         */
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
        /**
         * Five entries, 0x222a to 0x222e.
         */
        public static final int Variant_constraints = 0x0000222a;
        public static final int Variant_region_heightLessThan = 0x0000222b;
        public static final int Variant_region_heightMoreThan = 0x0000222c;
        public static final int Variant_region_widthLessThan = 0x0000222d;
        public static final int Variant_region_widthMoreThan = 0x0000222e;
        /**
         * Five entries, 0x222f to 0x2233. android_theme (0x2230) and theme (0x2233, which is 8755)
         * are distinct, and R2.attr.theme is a third value, 1600.
         */
        public static final int View_android_focusable = 0x0000222f;
        public static final int View_android_theme = 0x00002230;
        public static final int View_paddingEnd = 0x00002231;
        public static final int View_paddingStart = 0x00002232;
        public static final int View_theme = 0x00002233;
        /**
         * Three entries, 0x2234 to 0x2236.
         */
        public static final int ViewBackgroundHelper_android_background = 0x00002234;
        public static final int ViewBackgroundHelper_backgroundTint = 0x00002235;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x00002236;
        /**
         * A single entry, 0x2237. It is distinct from RecyclerView_android_orientation (8398) and
         * the other orientation keys.
         */
        public static final int ViewPager2_android_orientation = 0x00002237;
        /**
         * Three entries, 0x2238 to 0x223a.
         */
        public static final int ViewStubCompat_android_id = 0x00002238;
        public static final int ViewStubCompat_android_inflatedId = 0x00002239;
        public static final int ViewStubCompat_android_layout = 0x0000223a;
        /**
         * Fifteen entries, 0x223b to 0x2249. The capitalised SharedValue names come first because
         * uppercase letters precede lowercase in ASCII.
         */
        public static final int ViewTransition_SharedValue = 0x0000223b;
        public static final int ViewTransition_SharedValueId = 0x0000223c;
        public static final int ViewTransition_android_id = 0x0000223d;
        public static final int ViewTransition_clearsTag = 0x0000223e;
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
         * Twenty-seven entries, 0x224a to 0x2264. 0x2264 minus 0x224a is 0x1a, or 26, and adding
         * one gives twenty-seven.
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
         * Names starting with a lowercase letter follow every capitalised group, matching ASCII
         * order, where 'i' (105) and 'p' (112) come after all uppercase letters.
         */
        public static final int include_constraintSet = 0x00002265;
        /**
         * Seven entries, 0x2266 to 0x226c, which is 8806 to 8812, the highest values in styleable.
         * The attr class has wheelview_ fields with the same tails at 1685 to 1691, and these are
         * not interchangeable with them.
         */
        public static final int pickerview_wheelview_dividerColor = 0x00002266;
        public static final int pickerview_wheelview_dividerWidth = 0x00002267;
        public static final int pickerview_wheelview_gravity = 0x00002268;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00002269;
        public static final int pickerview_wheelview_textColorCenter = 0x0000226a;
        public static final int pickerview_wheelview_textColorOut = 0x0000226b;
        public static final int pickerview_wheelview_textSize = 0x0000226c;
	}

    /**
     * Two runs make up this class. The first goes from 0x1588 to 0x1638, that is 5512 to 5688 or
     * 177 entries. The second is written in decimal and goes from 6295 to 6415, 121 entries. The
     * whole class lies below styleable's lowest value, 0x1ab0 (6832).
     */
    public static final class style {
        public static final int AVLoadingIndicatorView = 0x00001588;
        public static final int AVLoadingIndicatorView_Large = 0x00001589;
        public static final int AVLoadingIndicatorView_Small = 0x0000158a;
        public static final int AlertDialog_AppCompat = 0x0000158b;
        public static final int AlertDialog_AppCompat_Light = 0x0000158c;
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
        public static final int AutoCompleteTextViewBase_Compat = 0x00001597;
        public static final int AutoCompleteTextView_Compat = 0x00001598;
        /**
         * The Base_ names continue the run in ASCII order. Version-like fragments inside names,
         * such as V11 or V21, are sorted as text, so V11 comes before V7.
         */
        public static final int Base_AlertDialog_AppCompat = 0x00001599;
        public static final int Base_AlertDialog_AppCompat_Light = 0x0000159a;
        public static final int Base_Animation_AppCompat_Dialog = 0x0000159b;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x0000159c;
        public static final int Base_Animation_AppCompat_Tooltip = 0x0000159d;
        public static final int Base_CardView = 0x0000159e;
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
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x00001600;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001601;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001602;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00001603;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00001604;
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
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x00001628;
        public static final int Base_V7_Theme_AppCompat = 0x00001629;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x0000162a;
        public static final int Base_V7_Theme_AppCompat_Light = 0x0000162b;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x0000162c;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x0000162d;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x0000162e;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x0000162f;
        public static final int Base_Widget_AppCompat_ActionBar = 0x00001630;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x00001631;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x00001632;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x00001633;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x00001634;
        public static final int Base_Widget_AppCompat_ActionButton = 0x00001635;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x00001636;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x00001637;
        public static final int Base_Widget_AppCompat_ActionMode = 0x00001638;
        /**
         * The values jump here from 0x1638 (5688) to 6295, a step of 607, and the notation
         * switches to decimal. Code must not assume the style values are contiguous.
         */
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 6295;
        public static final int Widget_MaterialComponents_Button = 6296;
        public static final int Widget_MaterialComponents_Button_Icon = 6297;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 6298;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6299;
        public static final int Widget_MaterialComponents_Button_TextButton = 6300;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6301;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 6302;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6303;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6304;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 6305;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6306;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6307;
        public static final int Widget_MaterialComponents_CardView = 6308;
        public static final int Widget_MaterialComponents_CheckedTextView = 6309;
        public static final int Widget_MaterialComponents_ChipGroup = 6310;
        public static final int Widget_MaterialComponents_Chip_Action = 6311;
        public static final int Widget_MaterialComponents_Chip_Choice = 6312;
        public static final int Widget_MaterialComponents_Chip_Entry = 6313;
        public static final int Widget_MaterialComponents_Chip_Filter = 6314;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 6315;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 6316;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 6317;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 6318;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 6319;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 6320;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 6321;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 6322;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 6323;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 6324;
        public static final int Widget_MaterialComponents_FloatingActionButton = 6325;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 6326;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 6327;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 6328;
        public static final int Widget_MaterialComponents_MaterialCalendar = 6329;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 6330;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 6331;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 6332;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6333;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 6334;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 6335;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 6336;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 6337;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 6338;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 6339;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 6340;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 6341;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 6342;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 6343;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 6344;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 6345;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 6346;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 6347;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 6348;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 6349;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 6350;
        public static final int Widget_MaterialComponents_NavigationView = 6351;
        public static final int Widget_MaterialComponents_PopupMenu = 6352;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 6353;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6354;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 6355;
        public static final int Widget_MaterialComponents_ProgressIndicator = 6356;
        public static final int Widget_MaterialComponents_ShapeableImageView = 6357;
        public static final int Widget_MaterialComponents_Slider = 6358;
        public static final int Widget_MaterialComponents_Snackbar = 6359;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6360;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 6361;
        public static final int Widget_MaterialComponents_TabLayout = 6362;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6363;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6364;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6365;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6366;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6367;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6368;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6369;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6370;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6371;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6372;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6373;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6374;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6375;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6376;
        public static final int Widget_MaterialComponents_TextView = 6377;
        public static final int Widget_MaterialComponents_TimePicker = 6378;
        public static final int Widget_MaterialComponents_TimePicker_Button = 6379;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 6380;
        public static final int Widget_MaterialComponents_TimePicker_Display = 6381;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 6382;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 6383;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 6384;
        public static final int Widget_MaterialComponents_Toolbar = 6385;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 6386;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6387;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 6388;
        public static final int Widget_MaterialComponents_Tooltip = 6389;
        public static final int Widget_Support_CoordinatorLayout = 6390;
        public static final int WrapWrapTv = 6391;
        public static final int ZxingTheme = 6392;
        /**
         * A leading underscore is an ordinary identifier character. The entry lands between
         * ZxingTheme and the lowercase names because '_' (95) sorts after 'Z' (90) and before 'a'
         * (97).
         */
        public static final int _XPopup_TransparentDialog = 6393;
        /**
         * The lowercase names fill 6394 to 6415, ending the style class at 6415.
         */
        public static final int alert_dialog = 6394;
        public static final int app_skin_blue = 6395;
        public static final int app_skin_dark = 6396;
        public static final int app_skin_white = 6397;
        public static final int button_wrapper_style = 6398;
        public static final int custom_dialog2 = 6399;
        public static final int dialogTransparent = 6400;
        public static final int dialog_blue_button = 6401;
        public static final int dialog_bottom_full = 6402;
        public static final int dso_window_toolbar = 6403;
        public static final int dso_window_toolbar_affirm = 6404;
        public static final int dso_window_toolbar_backup = 6405;
        public static final int dso_window_toolbar_title = 6406;
        public static final int googleMaterialTheme = 6407;
        public static final int myAlertDialog = 6408;
        public static final int myRadioButton = 6409;
        public static final int mySwitch = 6410;
        public static final int notAnimation = 6411;
        public static final int picker_view_scale_anim = 6412;
        public static final int picker_view_slide_anim = 6413;
        public static final int popwin_anim_style = 6414;
        public static final int share_animation = 6415;
    }

    /**
     * 281 entries, 4663 to 4943. Capitalised names take 4663 to 4666, names starting with an
     * underscore take 4667 to 4702, and lowercase names start at 4703, following ASCII order.
     */
    public static final class string {
        public static final int FontBold = 4663;
        public static final int FontUnderLine = 4664;
        public static final int Position = 4665;
        public static final int Rotation = 4666;
        /**
         * An identifier cannot start with a digit, so these names carry a leading underscore. The
         * digits in a name say nothing about its value: R2.string._0 is 4667 and R2.string._1 is
         * 4669.
         */
        public static final int _0 = 4667;
        public static final int _0_items = 4668;
        public static final int _1 = 4669;
        public static final int _10_seconds = 4670;
        public static final int _12_hours = 4671;
        public static final int _15_minutes = 4672;
        public static final int _1_hour = 4673;
        public static final int _1_minute = 4674;
        public static final int _2 = 4675;
        public static final int _20_seconds = 4676;
        public static final int _24_hours = 4677;
        public static final int _2_hours = 4678;
        public static final int _3 = 4679;
        public static final int _30_minutes = 4680;
        public static final int _30_seconds = 4681;
        public static final int _4 = 4682;
        public static final int _40_seconds = 4683;
        public static final int _5 = 4684;
        public static final int _50_seconds = 4685;
        public static final int _5_minutes = 4686;
        public static final int _5_seconds = 4687;
        public static final int _6_hours = 4688;
        public static final int _c = 4689;
        /**
         * The singular and plural names are separate keys one apart, 4690 and 4691. Code must pick
         * the one it needs explicitly.
         */
        public static final int _d_decimal_place = 4690;
        public static final int _d_decimal_places = 4691;
        public static final int _d_item = 4692;
        public static final int _d_items = 4693;
        public static final int _d_reading = 4694;
        public static final int _d_readings = 4695;
        public static final int _f = 4696;
        public static final int _g_cm_ = 4697;
        public static final int _glue = 4698;
        public static final int _high_limit = 4699;
        public static final int _low_limit = 4700;
        public static final int _m = 4701;
        public static final int _to_view_the_attached_file_download_elcomaster_2_0_from_www_lanrelin_com = 4702;
        /**
         * This is the first lowercase name, at 4703, one past the last underscore-led entry at
         * 4702.
         */
        public static final int a_batch_with_the_same_name_already_exists = 4703;
        public static final int a_y = 4704;
        /**
         * Forty-one abc_ entries run 4705 to 4745.
         */
        public static final int abc_action_bar_home_description = 4705;
        public static final int abc_action_bar_home_description_format = 4706;
        public static final int abc_action_bar_home_subtitle_description_format = 4707;
        public static final int abc_action_bar_up_description = 4708;
        public static final int abc_action_menu_overflow_description = 4709;
        public static final int abc_action_mode_done = 4710;
        public static final int abc_activity_chooser_view_see_all = 4711;
        public static final int abc_activitychooserview_choose_application = 4712;
        public static final int abc_capital_off = 4713;
        public static final int abc_capital_on = 4714;
        public static final int abc_font_family_body_1_material = 4715;
        public static final int abc_font_family_body_2_material = 4716;
        public static final int abc_font_family_button_material = 4717;
        public static final int abc_font_family_caption_material = 4718;
        public static final int abc_font_family_display_1_material = 4719;
        public static final int abc_font_family_display_2_material = 4720;
        public static final int abc_font_family_display_3_material = 4721;
        public static final int abc_font_family_display_4_material = 4722;
        public static final int abc_font_family_headline_material = 4723;
        public static final int abc_font_family_menu_material = 4724;
        public static final int abc_font_family_subhead_material = 4725;
        public static final int abc_font_family_title_material = 4726;
        public static final int abc_menu_alt_shortcut_label = 4727;
        public static final int abc_menu_ctrl_shortcut_label = 4728;
        public static final int abc_menu_delete_shortcut_label = 4729;
        public static final int abc_menu_enter_shortcut_label = 4730;
        public static final int abc_menu_function_shortcut_label = 4731;
        public static final int abc_menu_meta_shortcut_label = 4732;
        public static final int abc_menu_shift_shortcut_label = 4733;
        public static final int abc_menu_space_shortcut_label = 4734;
        public static final int abc_menu_sym_shortcut_label = 4735;
        public static final int abc_prepend_shortcut_label = 4736;
        public static final int abc_search_hint = 4737;
        public static final int abc_searchview_description_clear = 4738;
        public static final int abc_searchview_description_query = 4739;
        public static final int abc_searchview_description_search = 4740;
        public static final int abc_searchview_description_submit = 4741;
        public static final int abc_searchview_description_voice = 4742;
        public static final int abc_shareactionprovider_share_with = 4743;
        public static final int abc_shareactionprovider_share_with_application = 4744;
        public static final int abc_toolbar_collapse_description = 4745;
        public static final int about = 4746;
        public static final int about_elcomaster = 4747;
        public static final int about_page_organization_name = 4748;
        public static final int about_page_organization_name_mes_guoxin_xny = 4749;
        public static final int about_page_organization_name_mes_lantu = 4750;
        public static final int about_page_organization_name_mes_xg_swy = 4751;
        public static final int about_page_organization_name_mes_xgwj = 4752;
        public static final int about_page_organization_name_wms_guoxin_xny = 4753;
        public static final int above_equal_ndft = 4754;
        public static final int above_equal_nominal = 4755;
        public static final int above_equal_x = 4756;
        public static final int action_cancel = 4757;
        public static final int action_close = 4758;
        public static final int action_exit = 4759;
        public static final int action_function = 4760;
        public static final int action_home = 4761;
        public static final int action_login = 4762;
        public static final int action_logout = 4763;
        public static final int action_no = 4764;
        public static final int action_settings = 4765;
        public static final int action_update = 4766;
        public static final int action_yes = 4767;
        public static final int add_note = 4768;
        public static final int add_value = 4769;
        public static final int adhesion = 4770;
        public static final int adhesion_statistics = 4771;
        public static final int adhesion_unit = 4772;
        public static final int air_temperature = 4773;
        public static final int album_name_all = 4774;
        public static final int alert = 4775;
        public static final int all_trademark = 4776;
        public static final int android_logo_created_and_shared = 4777;
        public static final int androidx_camera_default_config_provider = 4778;
        public static final int androidx_startup = 4779;
        /**
         * app_name (4780) and the longer app_name_ names that follow, 4781 to 4786, are separate
         * keys. Choosing among them selects a different value, not a variant of one value.
         */
        public static final int app_name = 4780;
        public static final int app_name_file_picker = 4781;
        public static final int app_name_mes_guoxin_xny = 4782;
        public static final int app_name_mes_lantu = 4783;
        public static final int app_name_mes_xg_swy = 4784;
        public static final int app_name_mes_xgwj = 4785;
        public static final int app_name_wms_guoxin_xny = 4786;
        public static final int appbar_scrolling_view_behavior = 4787;
        public static final int appearance = 4788;
        public static final int appearance_statistics = 4789;
        public static final int are_you_sure_you_wish_to_delete_the_last_reading_ = 4790;
        public static final int attribute = 4791;
        public static final int authentication_failed_ = 4792;
        public static final int authentication_successful_ = 4793;
        public static final int b_y = 4794;
        public static final int back = 4795;
        public static final int batch_name = 4796;
        public static final int batch_type = 4797;
        public static final int batch_type_name = 4798;
        public static final int batches = 4799;
        public static final int below_limit = 4800;
        public static final int below_ndft = 4801;
        public static final int below_nominal = 4802;
        public static final int below_x = 4803;
        public static final int bottom_sheet_behavior = 4804;
        public static final int bottomsheet_action_expand_halfway = 4805;
        public static final int bt_not_enabled_leaving = 4806;
        public static final int button_apply = 4807;
        public static final int button_apply_default = 4808;
        public static final int button_back = 4809;
        public static final int button_ok = 4810;
        public static final int button_original = 4811;
        public static final int button_preview = 4812;
        public static final int button_scan = 4813;
        public static final int button_sure = 4814;
        public static final int button_sure_default = 4815;
        public static final int c_y = 4816;
        /**
         * cancel (4817) and action_cancel (4757) are separate keys 60 apart.
         */
        public static final int cancel = 4817;
        public static final int cannot_add_value_is_invalid_ = 4818;
        public static final int celsius = 4819;
        public static final int center_view_on_the_next_measured_reading = 4820;
        public static final int change_gauge_settings = 4821;
        public static final int change_gauge_settings_ = 4822;
        public static final int character_counter_content_description = 4823;
        public static final int character_counter_overflowed_content_description = 4824;
        public static final int character_counter_pattern = 4825;
        public static final int charts = 4826;
        public static final int chip_text = 4827;
        public static final int cleanlinesss_mode = 4828;
        public static final int clear_text_end_icon_content_description = 4829;
        public static final int climate = 4830;
        public static final int climate_statistics = 4831;
        public static final int close = 4832;
        public static final int close_flash = 4833;
        public static final int cloud_ = 4834;
        public static final int cloud_sync_disabled = 4835;
        public static final int cloud_sync_enabled = 4836;
        public static final int collection = 4837;
        public static final int collection_complete_do_you_wish_to_start_a_new_set_of_readings_ = 4838;
        public static final int collection_method = 4839;
        public static final int columns = 4840;
        public static final int community_material_version = 4841;
        public static final int completemsg = 4842;
        public static final int compressing_please_wait_ = 4843;
        public static final int conductivity = 4844;
        public static final int conductivity_statistics = 4845;
        public static final int conductivity_unit = 4846;
        public static final int confirm = 4847;
        public static final int confirm_delete = 4848;
        public static final int connect = 4849;
        public static final int connect_and_download_to_transfer = 4850;
        public static final int connected_to_bluetooth_device = 4851;
        public static final int continue_measurements_ = 4852;
        public static final int copy = 4853;
        public static final int copyright = 4854;
        public static final int copyright_mes_guoxin_xny = 4855;
        public static final int copyright_mes_lantu = 4856;
        public static final int copyright_mes_xg_swy = 4857;
        public static final int copyright_mes_xgwj = 4858;
        public static final int copyright_wms_guoxin_xny = 4859;
        public static final int create_elcomasterandroid_directory_ = 4860;
        public static final int creation_of_elcomasterandroid_batches_directory_was_successful = 4861;
        public static final int creation_of_elcomasterandroid_collect_directory_was_successful = 4862;
        public static final int current_dir = 4863;
        public static final int currently_set_to_s = 4864;
        public static final int custom_file_type = 4865;
        public static final int cutter = 4866;
        public static final int cv_ = 4867;
        public static final int d_y = 4868;
        public static final int define_AndroidIconics = 4869;
        public static final int define_MaterialDesignIcons = 4870;
        public static final int delete = 4871;
        public static final int delete_last_reading = 4872;
        public static final int delete_selected = 4873;
        public static final int delta_temperature = 4874;
        public static final int density = 4875;
        public static final int deselect_all = 4876;
        public static final int dewpoint = 4877;
        public static final int dft_statistics = 4878;
        public static final int dft_unit = 4879;
        public static final int did_not_fail = 4880;
        public static final int dirname_app_name = 4881;
        public static final int dirnameinput_cmd_return = 4882;
        public static final int dirnameinput_hint = 4883;
        public static final int disconnect = 4884;
        public static final int disconnected_from_bluetooth_device = 4885;
        public static final int discoverable = 4886;
        public static final int display_the_histogram_chart = 4887;
        public static final int display_the_individuals_chart = 4888;
        public static final int distribution = 4889;
        public static final int do_you_really_want_to_delete_it_ = 4890;
        public static final int do_you_really_want_to_delete_the_selected_items_ = 4891;
        public static final int doi = 4892;
        public static final int dolly = 4893;
        public static final int dolly_size = 4894;
        public static final int done = 4895;
        public static final int doubleheight = 4896;
        public static final int doublewidth = 4897;
        public static final int down = 4898;
        public static final int download = 4899;
        public static final int downloading_please_wait = 4900;
        public static final int downloading_please_wait_ = 4901;
        public static final int drag_the_status_bar_down_from_the_top_of_the_screen_touch_the_usb_connected_notification_item_ = 4902;
        public static final int dropbox = 4903;
        public static final int dropbox_is_enabled = 4904;
        public static final int dropbox_trademark = 4905;
        public static final int dry_bulb_temperature = 4906;
        public static final int dry_film_thickness = 4907;
        public static final int dry_film_thickness_scanning = 4908;
        public static final int dso_window_toolbar_affirm = 4909;
        public static final int e_y = 4910;
        public static final int eiv = 4911;
        public static final int elcomaster_app_requires_an_sd_card_to_store_data = 4912;
        public static final int elcomaster_app_was_not_able_to_access_the_storage_area_if_you_are_syncing_with_elcomaster_2_0_please_unmount_usb_to_continue_analysis_ = 4913;
        public static final int elcomaster_batches = 4914;
        public static final int elcomaster_for_android = 4915;
        public static final int email = 4916;
        public static final int empty_list_tips_file_picker = 4917;
        public static final int empty_text = 4918;
        public static final int error_file_type = 4919;
        public static final int error_icon_content_description = 4920;
        public static final int error_no_video_activity = 4921;
        public static final int error_over_count = 4922;
        public static final int error_over_count_default = 4923;
        public static final int error_over_original_count = 4924;
        public static final int error_over_original_size = 4925;
        public static final int error_over_quality = 4926;
        public static final int error_type_conflict = 4927;
        public static final int error_under_quality = 4928;
        public static final int exclude = 4929;
        public static final int excluded_reading = 4930;
        public static final int exeception_no_carmea_application_found = 4931;
        public static final int exit = 4932;
        public static final int exposed_dropdown_menu_content_description = 4933;
        public static final int f_y = 4934;
        public static final int fab_transformation_scrim_behavior = 4935;
        public static final int fab_transformation_sheet_behavior = 4936;
        public static final int fahrenheit = 4937;
        public static final int fail = 4938;
        public static final int failed_to_copy_s = 4939;
        public static final int failed_to_create_directory = 4940;
        public static final int failed_to_move_s = 4941;
        public static final int feature_has_not_been_implemented = 4942;
        /**
         * This is the last string value, 4943. The style class starts higher at 5512.
         */
        public static final int file_or_folder_already_exists_please_choose_another_name = 4943;
    }

    /**
     * 456 entries, 1711 to 2166, starting one past bool's last value, 1710. The underscore-led
     * names come first, at 1711 to 1717, ahead of the lowercase ones.
     */
    public static final class color {
        public static final int _xpopup_content_color = 1711;
        public static final int _xpopup_dark_color = 1712;
        public static final int _xpopup_light_color = 1713;
        public static final int _xpopup_list_dark_divider = 1714;
        public static final int _xpopup_list_divider = 1715;
        public static final int _xpopup_title_color = 1716;
        public static final int _xpopup_white_color = 1717;
        /**
         * The abc_ colour entries run 1718 to 1744. They are distinct from the abc_ entries in
         * string and bool, which use other values.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1718;
        public static final int abc_background_cache_hint_selector_material_light = 1719;
        public static final int abc_btn_colored_borderless_text_material = 1720;
        public static final int abc_btn_colored_text_material = 1721;
        public static final int abc_color_highlight_material = 1722;
        public static final int abc_decor_view_status_guard = 1723;
        public static final int abc_decor_view_status_guard_light = 1724;
        public static final int abc_hint_foreground_material_dark = 1725;
        public static final int abc_hint_foreground_material_light = 1726;
        public static final int abc_input_method_navigation_guard = 1727;
        public static final int abc_primary_text_disable_only_material_dark = 1728;
        public static final int abc_primary_text_disable_only_material_light = 1729;
        public static final int abc_primary_text_material_dark = 1730;
        public static final int abc_primary_text_material_light = 1731;
        public static final int abc_search_url_text = 1732;
        public static final int abc_search_url_text_normal = 1733;
        public static final int abc_search_url_text_pressed = 1734;
        public static final int abc_search_url_text_selected = 1735;
        public static final int abc_secondary_text_material_dark = 1736;
        public static final int abc_secondary_text_material_light = 1737;
        public static final int abc_tint_btn_checkable = 1738;
        public static final int abc_tint_default = 1739;
        public static final int abc_tint_edittext = 1740;
        public static final int abc_tint_seek_thumb = 1741;
        public static final int abc_tint_spinner = 1742;
        public static final int abc_tint_switch_thumb = 1743;
        public static final int abc_tint_switch_track = 1744;
        public static final int accent_material_dark = 1745;
        public static final int accent_material_light = 1746;
        public static final int androidx_core_ripple_material_light = 1747;
        public static final int androidx_core_secondary_text_default_material_light = 1748;
        public static final int app_color_blue_2 = 1749;
        public static final int app_color_blue_2_disabled = 1750;
        public static final int app_color_blue_2_pressed = 1751;
        public static final int app_color_blue_3 = 1752;
        public static final int app_color_blue_3_disabled = 1753;
        public static final int app_color_blue_3_pressed = 1754;
        public static final int app_color_description = 1755;
        public static final int app_color_purple = 1756;
        public static final int app_color_purple_disabled = 1757;
        public static final int app_color_purple_pressed = 1758;
        public static final int app_color_theme_1 = 1759;
        public static final int app_color_theme_2 = 1760;
        public static final int app_color_theme_3 = 1761;
        public static final int app_color_theme_4 = 1762;
        public static final int app_color_theme_5 = 1763;
        public static final int app_color_theme_6 = 1764;
        public static final int app_color_theme_7 = 1765;
        public static final int app_color_theme_8 = 1766;
        public static final int app_color_theme_9 = 1767;
        public static final int background_floating_material_dark = 1768;
        public static final int background_floating_material_light = 1769;
        public static final int background_material_dark = 1770;
        public static final int background_material_light = 1771;
        public static final int bar_divider = 1772;
        public static final int bga_pp_colorPrimaryDark = 1773;
        public static final int bga_pp_navigationBarColor = 1774;
        public static final int bluetheme_color = 1775;
        public static final int border = 1776;
        public static final int bright_foreground_disabled_material_dark = 1777;
        public static final int bright_foreground_disabled_material_light = 1778;
        public static final int bright_foreground_inverse_material_dark = 1779;
        public static final int bright_foreground_inverse_material_light = 1780;
        public static final int bright_foreground_material_dark = 1781;
        public static final int bright_foreground_material_light = 1782;
        public static final int btn_filled_blue_bg_disabled = 1783;
        public static final int btn_filled_blue_bg_normal = 1784;
        public static final int btn_filled_blue_bg_pressed = 1785;
        public static final int btn_ghost_blue_border_disabled = 1786;
        public static final int btn_ghost_blue_border_normal = 1787;
        public static final int btn_ghost_blue_border_pressed = 1788;
        public static final int btn_ghost_blue_text_disabled = 1789;
        public static final int btn_ghost_blue_text_normal = 1790;
        public static final int btn_ghost_blue_text_pressed = 1791;
        public static final int button_material_dark = 1792;
        public static final int button_material_light = 1793;
        public static final int cardview_dark_background = 1794;
        public static final int cardview_light_background = 1795;
        public static final int cardview_shadow_end_color = 1796;
        public static final int cardview_shadow_start_color = 1797;
        public static final int checkbox_themeable_attribute_color = 1798;
        public static final int colorAccent = 1799;
        public static final int colorHelper_square_alpha_background = 1800;
        public static final int colorHelper_square_from_ratio_background = 1801;
        public static final int colorHelper_square_to_ratio_background = 1802;
        public static final int colorPrimary = 1803;
        public static final int colorPrimaryDark = 1804;
        public static final int common_transparency = 1805;
        public static final int common_white = 1806;
        public static final int contents_text = 1807;
        public static final int crane_button_focus = 1808;
        public static final int crane_color_accent = 1809;
        public static final int crane_color_primary = 1810;
        public static final int crane_color_primary_dark = 1811;
        public static final int crane_swl_color_1 = 1812;
        public static final int crane_swl_color_2 = 1813;
        public static final int crane_swl_color_3 = 1814;
        public static final int crane_swl_color_4 = 1815;
        public static final int crane_swl_color_5 = 1816;
        public static final int crane_textColor_Primary = 1817;
        public static final int crane_text_color = 1818;
        public static final int defaultColor = 1819;
        public static final int default_font_color = 1820;
        public static final int design_bottom_navigation_shadow_color = 1821;
        public static final int design_box_stroke_color = 1822;
        public static final int design_dark_default_color_background = 1823;
        public static final int design_dark_default_color_error = 1824;
        public static final int design_dark_default_color_on_background = 1825;
        public static final int design_dark_default_color_on_error = 1826;
        public static final int design_dark_default_color_on_primary = 1827;
        public static final int design_dark_default_color_on_secondary = 1828;
        public static final int design_dark_default_color_on_surface = 1829;
        public static final int design_dark_default_color_primary = 1830;
        public static final int design_dark_default_color_primary_dark = 1831;
        public static final int design_dark_default_color_primary_variant = 1832;
        public static final int design_dark_default_color_secondary = 1833;
        public static final int design_dark_default_color_secondary_variant = 1834;
        public static final int design_dark_default_color_surface = 1835;
        public static final int design_default_color_background = 1836;
        public static final int design_default_color_error = 1837;
        public static final int design_default_color_on_background = 1838;
        public static final int design_default_color_on_error = 1839;
        public static final int design_default_color_on_primary = 1840;
        public static final int design_default_color_on_secondary = 1841;
        public static final int design_default_color_on_surface = 1842;
        public static final int design_default_color_primary = 1843;
        public static final int design_default_color_primary_dark = 1844;
        public static final int design_default_color_primary_variant = 1845;
        public static final int design_default_color_secondary = 1846;
        public static final int design_default_color_secondary_variant = 1847;
        public static final int design_default_color_surface = 1848;
        public static final int design_error = 1849;
        public static final int design_fab_shadow_end_color = 1850;
        public static final int design_fab_shadow_mid_color = 1851;
        public static final int design_fab_shadow_start_color = 1852;
        public static final int design_fab_stroke_end_inner_color = 1853;
        public static final int design_fab_stroke_end_outer_color = 1854;
        public static final int design_fab_stroke_top_inner_color = 1855;
        public static final int design_fab_stroke_top_outer_color = 1856;
        public static final int design_icon_tint = 1857;
        public static final int design_snackbar_background_color = 1858;
        public static final int dim_foreground_disabled_material_dark = 1859;
        public static final int dim_foreground_disabled_material_light = 1860;
        public static final int dim_foreground_material_dark = 1861;
        public static final int dim_foreground_material_light = 1862;
        public static final int dracula_album_dropdown_count_text = 1863;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 1864;
        public static final int dracula_album_dropdown_title_text = 1865;
        public static final int dracula_album_empty_view = 1866;
        public static final int dracula_album_popup_bg = 1867;
        public static final int dracula_bottom_toolbar_apply = 1868;
        public static final int dracula_bottom_toolbar_apply_text = 1869;
        public static final int dracula_bottom_toolbar_apply_text_disable = 1870;
        public static final int dracula_bottom_toolbar_bg = 1871;
        public static final int dracula_bottom_toolbar_preview = 1872;
        public static final int dracula_bottom_toolbar_preview_text = 1873;
        public static final int dracula_bottom_toolbar_preview_text_disable = 1874;
        public static final int dracula_capture = 1875;
    /**
     * Indentation drops and blank lines begin here, but no brace has closed color. These fields,
     * through zxl_capture_status_bar_color, still belong to R2.color, and the values keep climbing
     * by one from 1875.
     */
    public static final int dracula_item_checkCircle_backgroundColor = 1876;

    public static final int dracula_item_checkCircle_borderColor = 1877;

    public static final int dracula_item_placeholder = 1878;

    public static final int dracula_page_bg = 1879;

    public static final int dracula_preview_bottom_toolbar_apply = 1880;

    public static final int dracula_preview_bottom_toolbar_apply_text = 1881;

    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 1882;

    public static final int dracula_preview_bottom_toolbar_back_text = 1883;

    public static final int dracula_primary = 1884;

    public static final int dracula_primary_dark = 1885;

    public static final int encode_view = 1886;

    public static final int error_color_material = 1887;

    public static final int error_color_material_dark = 1888;

    public static final int error_color_material_light = 1889;

    public static final int foreground_material_dark = 1890;

    public static final int foreground_material_light = 1891;

    public static final int gray = 1892;

    public static final int highlighted_text_material_dark = 1893;

    public static final int highlighted_text_material_light = 1894;

    /**
     * Eight ksw_md_ entries, 1895 to 1902.
     */
    public static final int ksw_md_back_color = 1895;

    public static final int ksw_md_ripple_checked = 1896;

    public static final int ksw_md_ripple_normal = 1897;

    public static final int ksw_md_solid_checked = 1898;

    public static final int ksw_md_solid_checked_disable = 1899;

    public static final int ksw_md_solid_disable = 1900;

    public static final int ksw_md_solid_normal = 1901;

    public static final int ksw_md_solid_shadow = 1902;

    public static final int material_blue_grey_800 = 1903;

    public static final int material_blue_grey_900 = 1904;

    public static final int material_blue_grey_950 = 1905;

    public static final int material_cursor_color = 1906;

    public static final int material_deep_teal_200 = 1907;

    public static final int material_deep_teal_500 = 1908;

    public static final int material_grey_100 = 1909;

    public static final int material_grey_300 = 1910;

    public static final int material_grey_50 = 1911;

    public static final int material_grey_600 = 1912;

    public static final int material_grey_800 = 1913;

    public static final int material_grey_850 = 1914;

    public static final int material_grey_900 = 1915;

    public static final int material_on_background_disabled = 1916;

    public static final int material_on_background_emphasis_high_type = 1917;

    public static final int material_on_background_emphasis_medium = 1918;

    public static final int material_on_primary_disabled = 1919;

    public static final int material_on_primary_emphasis_high_type = 1920;

    public static final int material_on_primary_emphasis_medium = 1921;

    public static final int material_on_surface_disabled = 1922;

    public static final int material_on_surface_emphasis_high_type = 1923;

    public static final int material_on_surface_emphasis_medium = 1924;

    public static final int material_on_surface_stroke = 1925;

    public static final int material_slider_active_tick_marks_color = 1926;

    public static final int material_slider_active_track_color = 1927;

    public static final int material_slider_halo_color = 1928;

    public static final int material_slider_inactive_tick_marks_color = 1929;

    public static final int material_slider_inactive_track_color = 1930;

    public static final int material_slider_thumb_color = 1931;

    public static final int material_timepicker_button_background = 1932;

    public static final int material_timepicker_button_stroke = 1933;

    public static final int material_timepicker_clock_text_color = 1934;

    public static final int material_timepicker_clockface = 1935;

    public static final int material_timepicker_modebutton_tint = 1936;

    public static final int mtrl_bottom_nav_colored_item_tint = 1937;

    public static final int mtrl_bottom_nav_colored_ripple_color = 1938;

    public static final int mtrl_bottom_nav_item_tint = 1939;

    public static final int mtrl_bottom_nav_ripple_color = 1940;

    public static final int mtrl_btn_bg_color_selector = 1941;

    public static final int mtrl_btn_ripple_color = 1942;

    public static final int mtrl_btn_stroke_color_selector = 1943;

    public static final int mtrl_btn_text_btn_bg_color_selector = 1944;

    public static final int mtrl_btn_text_btn_ripple_color = 1945;

    public static final int mtrl_btn_text_color_disabled = 1946;

    public static final int mtrl_btn_text_color_selector = 1947;

    public static final int mtrl_btn_transparent_bg_color = 1948;

    public static final int mtrl_calendar_item_stroke_color = 1949;

    public static final int mtrl_calendar_selected_range = 1950;

    public static final int mtrl_card_view_foreground = 1951;

    public static final int mtrl_card_view_ripple = 1952;

    public static final int mtrl_chip_background_color = 1953;

    public static final int mtrl_chip_close_icon_tint = 1954;

    public static final int mtrl_chip_ripple_color = 1955;

    public static final int mtrl_chip_surface_color = 1956;

    public static final int mtrl_chip_text_color = 1957;

    public static final int mtrl_choice_chip_background_color = 1958;

    public static final int mtrl_choice_chip_ripple_color = 1959;

    public static final int mtrl_choice_chip_text_color = 1960;

    public static final int mtrl_error = 1961;

    public static final int mtrl_fab_bg_color_selector = 1962;

    public static final int mtrl_fab_icon_text_color_selector = 1963;

    public static final int mtrl_fab_ripple_color = 1964;

    public static final int mtrl_filled_background_color = 1965;

    public static final int mtrl_filled_icon_tint = 1966;

    public static final int mtrl_filled_stroke_color = 1967;

    public static final int mtrl_indicator_text_color = 1968;

    public static final int mtrl_navigation_item_background_color = 1969;

    public static final int mtrl_navigation_item_icon_tint = 1970;

    public static final int mtrl_navigation_item_text_color = 1971;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 1972;

    public static final int mtrl_on_surface_ripple_color = 1973;

    public static final int mtrl_outlined_icon_tint = 1974;

    public static final int mtrl_outlined_stroke_color = 1975;

    public static final int mtrl_popupmenu_overlay_color = 1976;

    public static final int mtrl_scrim_color = 1977;

    public static final int mtrl_tabs_colored_ripple_color = 1978;

    public static final int mtrl_tabs_icon_color_selector = 1979;

    public static final int mtrl_tabs_icon_color_selector_colored = 1980;

    public static final int mtrl_tabs_legacy_text_color_selector = 1981;

    public static final int mtrl_tabs_ripple_color = 1982;

    public static final int mtrl_text_btn_text_color_selector = 1983;

    public static final int mtrl_textinput_default_box_stroke_color = 1984;

    public static final int mtrl_textinput_disabled_color = 1985;

    public static final int mtrl_textinput_filled_box_default_background_color = 1986;

    public static final int mtrl_textinput_focused_box_stroke_color = 1987;

    public static final int mtrl_textinput_hovered_box_stroke_color = 1988;

    public static final int notification_action_color_filter = 1989;

    public static final int notification_icon_bg_color = 1990;

    public static final int notification_material_background_media_default_color = 1991;

    public static final int permissionBgColorBlue = 1992;

    public static final int permissionBgColorGreenLight = 1993;

    public static final int permissionColorGreen = 1994;

    public static final int permissionColorWhite = 1995;

    public static final int pickerview_bgColor_default = 1996;

    public static final int pickerview_bgColor_overlay = 1997;

    public static final int pickerview_bg_topbar = 1998;

    public static final int pickerview_timebtn_nor = 1999;

    public static final int pickerview_timebtn_pre = 2000;

    public static final int pickerview_topbar_title = 2001;

    public static final int pickerview_wheelview_textcolor_center = 2002;

    public static final int pickerview_wheelview_textcolor_divider = 2003;

    public static final int pickerview_wheelview_textcolor_out = 2004;

    public static final int possible_result_points = 2005;

    public static final int preview_bottom_size = 2006;

    public static final int preview_bottom_toolbar_bg = 2007;

    public static final int primary_dark_material_dark = 2008;

    public static final int primary_dark_material_light = 2009;

    public static final int primary_material_dark = 2010;

    public static final int primary_material_light = 2011;

    public static final int primary_text_default_material_dark = 2012;

    public static final int primary_text_default_material_light = 2013;

    public static final int primary_text_disabled_material_dark = 2014;

    public static final int primary_text_disabled_material_light = 2015;

    public static final int qmui_btn_blue_bg = 2016;

    public static final int qmui_btn_blue_border = 2017;

    public static final int qmui_btn_blue_text = 2018;

    public static final int qmui_config_color_10_pure_black = 2019;

    public static final int qmui_config_color_10_white = 2020;

    public static final int qmui_config_color_15_pure_black = 2021;

    public static final int qmui_config_color_15_white = 2022;

    public static final int qmui_config_color_25_pure_black = 2023;

    public static final int qmui_config_color_25_white = 2024;

    public static final int qmui_config_color_50_blue = 2025;

    public static final int qmui_config_color_50_pure_black = 2026;

    public static final int qmui_config_color_50_white = 2027;

    public static final int qmui_config_color_60_pure_black = 2028;

    public static final int qmui_config_color_75_pure_black = 2029;

    public static final int qmui_config_color_75_white = 2030;

    public static final int qmui_config_color_background = 2031;

    public static final int qmui_config_color_background_pressed = 2032;

    public static final int qmui_config_color_black = 2033;

    public static final int qmui_config_color_blue = 2034;

    public static final int qmui_config_color_gray_1 = 2035;

    public static final int qmui_config_color_gray_2 = 2036;

    public static final int qmui_config_color_gray_3 = 2037;

    public static final int qmui_config_color_gray_4 = 2038;

    public static final int qmui_config_color_gray_5 = 2039;

    public static final int qmui_config_color_gray_6 = 2040;

    public static final int qmui_config_color_gray_7 = 2041;

    public static final int qmui_config_color_gray_8 = 2042;

    public static final int qmui_config_color_gray_9 = 2043;

    public static final int qmui_config_color_link = 2044;

    public static final int qmui_config_color_pressed = 2045;

    public static final int qmui_config_color_pure_black = 2046;

    public static final int qmui_config_color_purple = 2047;

    public static final int qmui_config_color_red = 2048;

    public static final int qmui_config_color_separator = 2049;

    public static final int qmui_config_color_separator_darken = 2050;

    public static final int qmui_config_color_transparent = 2051;

    public static final int qmui_config_color_white = 2052;

    public static final int qmui_drawable_color_list_pressed = 2053;

    public static final int qmui_drawable_color_list_separator = 2054;

    public static final int qmui_s_link_color = 2055;

    public static final int qmui_s_list_item_text_color = 2056;

    public static final int qmui_s_switch_text_color = 2057;

    public static final int qmui_s_transparent = 2058;

    public static final int qmui_topbar_text_color = 2059;

    public static final int radio_button_selected_color = 2060;

    public static final int radio_button_unselected_color = 2061;

    public static final int radiobutton_themeable_attribute_color = 2062;

    public static final int radiusImageView_border_color = 2063;

    public static final int radiusImageView_selected_border_color = 2064;

    public static final int radiusImageView_selected_mask_color = 2065;

    public static final int rail_button_focus = 2066;

    public static final int rail_color_accent = 2067;

    public static final int rail_color_primary = 2068;

    public static final int rail_color_primary_dark = 2069;

    public static final int rail_swl_color_1 = 2070;

    public static final int rail_swl_color_2 = 2071;

    public static final int rail_swl_color_3 = 2072;

    public static final int rail_swl_color_4 = 2073;

    public static final int rail_swl_color_5 = 2074;

    public static final int rail_textColor_Primary = 2075;

    public static final int rail_text_color = 2076;

    public static final int react = 2077;

    public static final int redtheme_color = 2078;

    public static final int reply_button_focus = 2079;

    public static final int reply_color_accent = 2080;

    public static final int reply_color_primary = 2081;

    public static final int reply_color_primary_dark = 2082;

    public static final int reply_swl_color_1 = 2083;

    public static final int reply_swl_color_2 = 2084;

    public static final int reply_swl_color_3 = 2085;

    public static final int reply_swl_color_4 = 2086;

    public static final int reply_swl_color_5 = 2087;

    public static final int reply_textColor_Primary = 2088;

    public static final int reply_text_color = 2089;

    public static final int result_minor_text = 2090;

    public static final int result_points = 2091;

    public static final int result_text = 2092;

    public static final int result_view = 2093;

    public static final int ripple_material_dark = 2094;

    public static final int ripple_material_light = 2095;

    /**
     * s_app_color_blue_2 (2096) and app_color_blue_2 (1749) are separate keys. The leading s_
     * makes them different names, not aliases.
     */
    public static final int s_app_color_blue_2 = 2096;

    public static final int s_app_color_blue_3 = 2097;

    public static final int s_app_color_blue_to_red = 2098;

    public static final int s_app_color_gray = 2099;

    public static final int s_app_color_gray_dark = 2100;

    public static final int s_btn_gray = 2101;

    public static final int s_btn_purple = 2102;

    public static final int s_topbar_btn_color = 2103;

    public static final int scanLineColor = 2104;

    public static final int secondary_text_default_material_dark = 2105;

    public static final int secondary_text_default_material_light = 2106;

    public static final int secondary_text_disabled_material_dark = 2107;

    public static final int secondary_text_disabled_material_light = 2108;

    public static final int shrine_button_focus = 2109;

    public static final int shrine_color_accent = 2110;

    public static final int shrine_color_primary = 2111;

    public static final int shrine_color_primary_dark = 2112;

    public static final int shrine_swl_color_1 = 2113;

    public static final int shrine_swl_color_2 = 2114;

    public static final int shrine_swl_color_3 = 2115;

    public static final int shrine_swl_color_4 = 2116;

    public static final int shrine_swl_color_5 = 2117;

    public static final int shrine_textColor_Primary = 2118;

    public static final int shrine_text_color = 2119;

    public static final int status_text = 2120;

    public static final int switch_thumb_disabled_material_dark = 2121;

    public static final int switch_thumb_disabled_material_light = 2122;

    public static final int switch_thumb_material_dark = 2123;

    public static final int switch_thumb_material_light = 2124;

    public static final int switch_thumb_normal_material_dark = 2125;

    public static final int switch_thumb_normal_material_light = 2126;

    public static final int tab_panel_bg = 2127;

    public static final int tab_panel_divider = 2128;

    /**
     * Two entries, 2129 and 2130. dimen has its own test_mtrl_calendar_day_cornerSize at 2612.
     */
    public static final int test_mtrl_calendar_day = 2129;

    public static final int test_mtrl_calendar_day_selected = 2130;

    public static final int themecolor = 2131;

    public static final int tooltip_background_dark = 2132;

    public static final int tooltip_background_light = 2133;

    public static final int transparent = 2134;

    public static final int viewfinder_corner = 2135;

    public static final int viewfinder_frame = 2136;

    public static final int viewfinder_laser = 2137;

    public static final int viewfinder_mask = 2138;

    public static final int viewfinder_text_color = 2139;

    public static final int white = 2140;

    public static final int zhihu_album_dropdown_count_text = 2141;

    public static final int zhihu_album_dropdown_thumbnail_placeholder = 2142;

    public static final int zhihu_album_dropdown_title_text = 2143;

    public static final int zhihu_album_empty_view = 2144;

    public static final int zhihu_album_popup_bg = 2145;

    public static final int zhihu_bottom_toolbar_apply = 2146;

    public static final int zhihu_bottom_toolbar_apply_text = 2147;

    public static final int zhihu_bottom_toolbar_apply_text_disable = 2148;

    public static final int zhihu_bottom_toolbar_bg = 2149;

    public static final int zhihu_bottom_toolbar_preview = 2150;

    public static final int zhihu_bottom_toolbar_preview_text = 2151;

    public static final int zhihu_bottom_toolbar_preview_text_disable = 2152;

    public static final int zhihu_capture = 2153;

    public static final int zhihu_check_original_radio_disable = 2154;

    public static final int zhihu_item_checkCircle_backgroundColor = 2155;

    public static final int zhihu_item_checkCircle_borderColor = 2156;

    public static final int zhihu_item_placeholder = 2157;

    public static final int zhihu_page_bg = 2158;

    public static final int zhihu_preview_bottom_toolbar_apply = 2159;

    public static final int zhihu_preview_bottom_toolbar_apply_text = 2160;

    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2161;

    public static final int zhihu_preview_bottom_toolbar_back_text = 2162;

    public static final int zhihu_primary = 2163;

    public static final int zhihu_primary_dark = 2164;

    public static final int zxl_capture_navigation_bar_color = 2165;

    /**
     * This is the last colour value, 2166. dimen starts at 2405, 239 higher, so color and dimen
     * are not adjacent the way anim, array and attr are.
     */
    public static final int zxl_capture_status_bar_color = 2166;
    }

    /**
     * 218 entries, 2405 to 2622, all in decimal and one apart in declaration order.
     */
    public static final class dimen {
        public static final int mtrl_btn_inset = 2405;
        public static final int mtrl_btn_letter_spacing = 2406;
        public static final int mtrl_btn_padding_bottom = 2407;
        public static final int mtrl_btn_padding_left = 2408;
        public static final int mtrl_btn_padding_right = 2409;
        public static final int mtrl_btn_padding_top = 2410;
        public static final int mtrl_btn_pressed_z = 2411;
        public static final int mtrl_btn_snackbar_margin_horizontal = 2412;
        public static final int mtrl_btn_stroke_size = 2413;
        public static final int mtrl_btn_text_btn_icon_padding = 2414;
        public static final int mtrl_btn_text_btn_padding_left = 2415;
        public static final int mtrl_btn_text_btn_padding_right = 2416;
        public static final int mtrl_btn_text_size = 2417;
        public static final int mtrl_btn_z = 2418;
        public static final int mtrl_calendar_action_confirm_button_min_width = 2419;
        public static final int mtrl_calendar_action_height = 2420;
        public static final int mtrl_calendar_action_padding = 2421;
        public static final int mtrl_calendar_bottom_padding = 2422;
        public static final int mtrl_calendar_content_padding = 2423;
        public static final int mtrl_calendar_day_corner = 2424;
        public static final int mtrl_calendar_day_height = 2425;
        public static final int mtrl_calendar_day_horizontal_padding = 2426;
        public static final int mtrl_calendar_day_today_stroke = 2427;
        public static final int mtrl_calendar_day_vertical_padding = 2428;
        public static final int mtrl_calendar_day_width = 2429;
        public static final int mtrl_calendar_days_of_week_height = 2430;
        public static final int mtrl_calendar_dialog_background_inset = 2431;
        public static final int mtrl_calendar_header_content_padding = 2432;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 2433;
        public static final int mtrl_calendar_header_divider_thickness = 2434;
        public static final int mtrl_calendar_header_height = 2435;
        public static final int mtrl_calendar_header_height_fullscreen = 2436;
        public static final int mtrl_calendar_header_selection_line_height = 2437;
        public static final int mtrl_calendar_header_text_padding = 2438;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 2439;
        public static final int mtrl_calendar_header_toggle_margin_top = 2440;
        public static final int mtrl_calendar_landscape_header_width = 2441;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2442;
        public static final int mtrl_calendar_month_horizontal_padding = 2443;
        public static final int mtrl_calendar_month_vertical_padding = 2444;
        public static final int mtrl_calendar_navigation_bottom_padding = 2445;
        public static final int mtrl_calendar_navigation_height = 2446;
        public static final int mtrl_calendar_navigation_top_padding = 2447;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 2448;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2449;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2450;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2451;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 2452;
        public static final int mtrl_calendar_text_input_padding_top = 2453;
        public static final int mtrl_calendar_title_baseline_to_top = 2454;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2455;
        public static final int mtrl_calendar_year_corner = 2456;
        public static final int mtrl_calendar_year_height = 2457;
        public static final int mtrl_calendar_year_horizontal_padding = 2458;
        public static final int mtrl_calendar_year_vertical_padding = 2459;
        public static final int mtrl_calendar_year_width = 2460;
        public static final int mtrl_card_checked_icon_margin = 2461;
        public static final int mtrl_card_checked_icon_size = 2462;
        public static final int mtrl_card_corner_radius = 2463;
        public static final int mtrl_card_dragged_z = 2464;
        public static final int mtrl_card_elevation = 2465;
        public static final int mtrl_card_spacing = 2466;
        public static final int mtrl_chip_pressed_translation_z = 2467;
        public static final int mtrl_chip_text_size = 2468;
        public static final int mtrl_edittext_rectangle_top_offset = 2469;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2470;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2471;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2472;
        public static final int mtrl_extended_fab_bottom_padding = 2473;
        public static final int mtrl_extended_fab_corner_radius = 2474;
        public static final int mtrl_extended_fab_disabled_elevation = 2475;
        public static final int mtrl_extended_fab_disabled_translation_z = 2476;
        public static final int mtrl_extended_fab_elevation = 2477;
        public static final int mtrl_extended_fab_end_padding = 2478;
        public static final int mtrl_extended_fab_end_padding_icon = 2479;
        public static final int mtrl_extended_fab_icon_size = 2480;
        public static final int mtrl_extended_fab_icon_text_spacing = 2481;
        public static final int mtrl_extended_fab_min_height = 2482;
        public static final int mtrl_extended_fab_min_width = 2483;
        public static final int mtrl_extended_fab_start_padding = 2484;
        public static final int mtrl_extended_fab_start_padding_icon = 2485;
        public static final int mtrl_extended_fab_top_padding = 2486;
        public static final int mtrl_extended_fab_translation_z_base = 2487;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2488;
        public static final int mtrl_extended_fab_translation_z_pressed = 2489;
        public static final int mtrl_fab_elevation = 2490;
        public static final int mtrl_fab_min_touch_target = 2491;
        public static final int mtrl_fab_translation_z_hovered_focused = 2492;
        public static final int mtrl_fab_translation_z_pressed = 2493;
        /**
         * Entries whose names end in alpha or elevation are still plain int fields like every
         * other member here. The name does not change the field's type.
         */
        public static final int mtrl_high_ripple_default_alpha = 2494;
        public static final int mtrl_high_ripple_focused_alpha = 2495;
        public static final int mtrl_high_ripple_hovered_alpha = 2496;
        public static final int mtrl_high_ripple_pressed_alpha = 2497;
        public static final int mtrl_large_touch_target = 2498;
        public static final int mtrl_low_ripple_default_alpha = 2499;
        public static final int mtrl_low_ripple_focused_alpha = 2500;
        public static final int mtrl_low_ripple_hovered_alpha = 2501;
        public static final int mtrl_low_ripple_pressed_alpha = 2502;
        public static final int mtrl_min_touch_target_size = 2503;
        public static final int mtrl_navigation_elevation = 2504;
        public static final int mtrl_navigation_item_horizontal_padding = 2505;
        public static final int mtrl_navigation_item_icon_padding = 2506;
        public static final int mtrl_navigation_item_icon_size = 2507;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2508;
        public static final int mtrl_navigation_item_shape_vertical_margin = 2509;
        public static final int mtrl_progress_circular_inset = 2510;
        public static final int mtrl_progress_circular_inset_extra_small = 2511;
        public static final int mtrl_progress_circular_inset_medium = 2512;
        public static final int mtrl_progress_circular_inset_small = 2513;
        public static final int mtrl_progress_circular_radius = 2514;
        public static final int mtrl_progress_circular_size = 2515;
        public static final int mtrl_progress_circular_size_extra_small = 2516;
        public static final int mtrl_progress_circular_size_medium = 2517;
        public static final int mtrl_progress_circular_size_small = 2518;
        public static final int mtrl_progress_circular_track_thickness_extra_small = 2519;
        public static final int mtrl_progress_circular_track_thickness_medium = 2520;
        public static final int mtrl_progress_circular_track_thickness_small = 2521;
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2522;
        public static final int mtrl_progress_track_thickness = 2523;
        public static final int mtrl_shape_corner_size_large_component = 2524;
        public static final int mtrl_shape_corner_size_medium_component = 2525;
        public static final int mtrl_shape_corner_size_small_component = 2526;
        public static final int mtrl_slider_halo_radius = 2527;
        public static final int mtrl_slider_label_padding = 2528;
        public static final int mtrl_slider_label_radius = 2529;
        public static final int mtrl_slider_label_square_side = 2530;
        public static final int mtrl_slider_thumb_elevation = 2531;
        public static final int mtrl_slider_thumb_radius = 2532;
        public static final int mtrl_slider_track_height = 2533;
        public static final int mtrl_slider_track_side_padding = 2534;
        public static final int mtrl_slider_track_top = 2535;
        public static final int mtrl_slider_widget_height = 2536;
        public static final int mtrl_snackbar_action_text_color_alpha = 2537;
        public static final int mtrl_snackbar_background_corner_radius = 2538;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2539;
        public static final int mtrl_snackbar_margin = 2540;
        public static final int mtrl_snackbar_message_margin_horizontal = 2541;
        public static final int mtrl_snackbar_padding_horizontal = 2542;
        public static final int mtrl_switch_thumb_elevation = 2543;
        public static final int mtrl_textinput_box_corner_radius_medium = 2544;
        public static final int mtrl_textinput_box_corner_radius_small = 2545;
        public static final int mtrl_textinput_box_label_cutout_padding = 2546;
        public static final int mtrl_textinput_box_stroke_width_default = 2547;
        public static final int mtrl_textinput_box_stroke_width_focused = 2548;
        public static final int mtrl_textinput_counter_margin_start = 2549;
        public static final int mtrl_textinput_end_icon_margin_start = 2550;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2551;
        public static final int mtrl_textinput_start_icon_margin_end = 2552;
        public static final int mtrl_toolbar_default_height = 2553;
        public static final int mtrl_tooltip_arrowSize = 2554;
        public static final int mtrl_tooltip_cornerSize = 2555;
        public static final int mtrl_tooltip_minHeight = 2556;
        public static final int mtrl_tooltip_minWidth = 2557;
        public static final int mtrl_tooltip_padding = 2558;
        public static final int mtrl_transition_shared_axis_slide_distance = 2559;
        public static final int notification_action_icon_size = 2560;
        public static final int notification_action_text_size = 2561;
        public static final int notification_big_circle_margin = 2562;
        public static final int notification_content_margin_start = 2563;
        public static final int notification_large_icon_height = 2564;
        public static final int notification_large_icon_width = 2565;
        public static final int notification_main_column_padding_top = 2566;
        public static final int notification_media_narrow_margin = 2567;
        public static final int notification_right_icon_size = 2568;
        public static final int notification_right_side_padding_top = 2569;
        public static final int notification_small_icon_background_padding = 2570;
        public static final int notification_small_icon_size_as_large = 2571;
        public static final int notification_subtext_size = 2572;
        public static final int notification_top_pad = 2573;
        public static final int notification_top_pad_large_text = 2574;
        public static final int pickerview_textsize = 2575;
        public static final int pickerview_topbar_btn_textsize = 2576;
        public static final int pickerview_topbar_height = 2577;
        public static final int pickerview_topbar_padding = 2578;
        public static final int pickerview_topbar_title_textsize = 2579;
        public static final int qmui_btn_border_width = 2580;
        public static final int qmui_btn_text_size = 2581;
        public static final int qmui_content_padding_horizontal = 2582;
        public static final int qmui_content_spacing_horizontal = 2583;
        public static final int qmui_dialog_radius = 2584;
        public static final int qmui_group_list_section_header_footer_padding_vertical = 2585;
        public static final int qmui_group_list_section_header_footer_textSize = 2586;
        public static final int qmui_group_list_section_header_footer_text_size = 2587;
        /**
         * The list divider height (2588) and its negative variant (2589) are separate keys one
         * apart.
         */
        public static final int qmui_list_divider_height = 2588;
        public static final int qmui_list_divider_height_negative = 2589;
        public static final int qmui_list_item_height = 2590;
        public static final int qmui_list_item_height_higher = 2591;
        public static final int qmui_list_item_inset_left = 2592;
        public static final int qmui_rv_swipe_action_escape_max_velocity = 2593;
        public static final int qmui_rv_swipe_action_escape_velocity = 2594;
        public static final int qmui_switch_size = 2595;
        public static final int qmui_tab_segment_indicator_height = 2596;
        public static final int qmui_tab_segment_text_size = 2597;
        public static final int qmui_tab_sign_count_view_min_size = 2598;
        public static final int qmui_tab_sign_count_view_min_size_with_text = 2599;
        public static final int qmui_tips_point_size = 2600;
        public static final int radio_button_conner_radius = 2601;
        public static final int radio_button_stroke_border = 2602;
        public static final int shadow_width = 2603;
        public static final int slidingmenu_offset = 2604;
        public static final int spanUtils_column_marginBottom = 2605;
        public static final int spanUtils_common_textSize = 2606;
        public static final int subtitle_corner_radius = 2607;
        public static final int subtitle_outline_width = 2608;
        public static final int subtitle_shadow_offset = 2609;
        public static final int subtitle_shadow_radius = 2610;
        public static final int tab_host_default_height = 2611;
        public static final int test_mtrl_calendar_day_cornerSize = 2612;
        public static final int toolBarHeight = 2613;
        public static final int tooltip_corner_radius = 2614;
        public static final int tooltip_horizontal_padding = 2615;
        public static final int tooltip_margin = 2616;
        public static final int tooltip_precise_anchor_extra_offset = 2617;
        public static final int tooltip_precise_anchor_threshold = 2618;
        public static final int tooltip_vertical_padding = 2619;
        public static final int tooltip_y_offset_non_touch = 2620;
        public static final int tooltip_y_offset_touch = 2621;
        /**
         * This is the last dimen value, 2622.
         */
        public static final int zxl_flashlight_margin_top = 2622;
    }

  /**
   * Two runs make up this class: 97 to 222 (126 entries) and 1556 to 1704 (149 entries). The first
   * begins one past array's last value, 96, and the second ends one below bool's first value,
   * 1705.
   */
  public static final class attr {
    /**
     * This is 97, while R2.styleable.ConstraintSet_ConstraintRotate is 0x1c10 (7184). Both are
     * int, so only the chosen class prefix keeps them apart.
     */
    public static final int ConstraintRotate = 97;

    public static final int PermissionBackround = 98;

    public static final int PermissionBgFilterColor = 99;

    public static final int PermissionButtonBackground = 100;

    public static final int PermissionButtonTextColor = 101;

    public static final int PermissionIconFilterColor = 102;

    public static final int PermissionItemTextColor = 103;

    public static final int PermissionMsgColor = 104;

    public static final int PermissionTitleColor = 105;

    public static final int QMUIButtonStyle = 106;

    public static final int QMUICommonListItemViewStyle = 107;

    public static final int QMUIGroupListSectionViewStyle = 108;

    public static final int QMUILoadingStyle = 109;

    public static final int QMUIPullLayoutStyle = 110;

    public static final int QMUIPullLoadMoreStyle = 111;

    public static final int QMUIPullRefreshLayoutStyle = 112;

    public static final int QMUIQQFaceStyle = 113;

    public static final int QMUIRadiusImageViewStyle = 114;

    public static final int QMUISeekBarStyle = 115;

    public static final int QMUISliderStyle = 116;

    public static final int QMUISliderThumbStyle = 117;

    public static final int QMUITabSegmentStyle = 118;

    public static final int QMUITipNewStyle = 119;

    public static final int QMUITipPointStyle = 120;

    public static final int QMUITopBarStyle = 121;

    public static final int SharedValue = 122;

    public static final int SharedValueId = 123;

    public static final int SwipeBackLayoutStyle = 124;

    public static final int actionBarDivider = 125;

    public static final int actionBarItemBackground = 126;

    public static final int actionBarPopupTheme = 127;

    public static final int actionBarSize = 128;

    public static final int actionBarSplitStyle = 129;

    public static final int actionBarStyle = 130;

    public static final int actionBarTabBarStyle = 131;

    public static final int actionBarTabStyle = 132;

    public static final int actionBarTabTextStyle = 133;

    public static final int actionBarTheme = 134;

    public static final int actionBarWidgetTheme = 135;

    public static final int actionButtonStyle = 136;

    public static final int actionDropDownStyle = 137;

    public static final int actionLayout = 138;

    public static final int actionMenuTextAppearance = 139;

    public static final int actionMenuTextColor = 140;

    public static final int actionModeBackground = 141;

    public static final int actionModeCloseButtonStyle = 142;

    public static final int actionModeCloseDrawable = 143;

    public static final int actionModeCopyDrawable = 144;

    public static final int actionModeCutDrawable = 145;

    public static final int actionModeFindDrawable = 146;

    public static final int actionModePasteDrawable = 147;

    public static final int actionModePopupWindowStyle = 148;

    public static final int actionModeSelectAllDrawable = 149;

    public static final int actionModeShareDrawable = 150;

    public static final int actionModeSplitBackground = 151;

    public static final int actionModeStyle = 152;

    public static final int actionModeWebSearchDrawable = 153;

    public static final int actionOverflowButtonStyle = 154;

    public static final int actionOverflowMenuStyle = 155;

    public static final int actionProviderClass = 156;

    public static final int actionTextColorAlpha = 157;

    public static final int actionViewClass = 158;

    public static final int activityChooserViewStyle = 159;

    /**
     * Six album_ entries, 160 to 165, with album_emptyView and album_emptyView_textColor as
     * distinct keys.
     */
    public static final int album_dropdown_count_color = 160;

    public static final int album_dropdown_title_color = 161;

    public static final int album_element_color = 162;

    public static final int album_emptyView = 163;

    public static final int album_emptyView_textColor = 164;

    public static final int album_thumbnail_placeholder = 165;

    public static final int alertDialogButtonGroupStyle = 166;

    public static final int alertDialogCenterButtons = 167;

    public static final int alertDialogStyle = 168;

    public static final int alertDialogTheme = 169;

    public static final int allowStacking = 170;

    /**
     * alpha is 171 here, while the styleable entries ending in android_alpha have their own
     * values, for example Constraint_android_alpha 0x1ab0 and KeyAttribute_android_alpha 7449.
     */
    public static final int alpha = 171;

    public static final int alphabeticModifiers = 172;

    public static final int altSrc = 173;

    public static final int animateCircleAngleTo = 174;

    public static final int animateRelativeTo = 175;

    public static final int animate_relativeTo = 176;

    public static final int animationMode = 177;

    public static final int appBarLayoutStyle = 178;

    public static final int app_content_bg_color = 179;

    public static final int app_primary_color = 180;

    public static final int app_skin_alpha_test = 181;

    public static final int app_skin_btn_test_bg = 182;

    public static final int app_skin_btn_test_bg_single = 183;

    public static final int app_skin_btn_test_border = 184;

    public static final int app_skin_btn_test_border_single = 185;

    public static final int app_skin_common_background = 186;

    public static final int app_skin_common_background_1 = 187;

    public static final int app_skin_common_desc_text_color = 188;

    public static final int app_skin_common_img_tint_color = 189;

    public static final int app_skin_common_title_text_color = 190;

    public static final int app_skin_home_text_color = 191;

    public static final int app_skin_progress_bar_bg_color = 192;

    public static final int app_skin_progress_bar_progress_color = 193;

    public static final int app_skin_progress_bar_text_color = 194;

    public static final int app_skin_span_normal_bg_color = 195;

    public static final int app_skin_span_normal_text_color = 196;

    public static final int app_skin_span_pressed_bg_color = 197;

    public static final int app_skin_span_pressed_text_color = 198;

    public static final int applyMotionScene = 199;

    public static final int arcMode = 200;

    public static final int arrowHeadLength = 201;

    public static final int arrowShaftLength = 202;

    public static final int attributeName = 203;

    public static final int autoCompleteMode = 204;

    public static final int autoCompleteTextViewStyle = 205;

    public static final int autoSizeMaxTextSize = 206;

    public static final int autoSizeMinTextSize = 207;

    public static final int autoSizePresetSizes = 208;

    public static final int autoSizeStepGranularity = 209;

    public static final int autoSizeTextType = 210;

    public static final int autoTransition = 211;

    public static final int background = 212;

    public static final int backgroundColor = 213;

    public static final int backgroundInsetBottom = 214;

    public static final int backgroundInsetEnd = 215;

    public static final int backgroundInsetStart = 216;

    public static final int backgroundInsetTop = 217;

    public static final int backgroundOverlayColorAlpha = 218;

    public static final int backgroundSplit = 219;

    public static final int backgroundStacked = 220;

    public static final int backgroundTint = 221;

    public static final int backgroundTintMode = 222;
    /**
     * The values jump here from backgroundTint's 222 to 1556. Writing the initialiser without
     * spaces around '=' changes nothing.
     */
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

    public static final int text_color=1594;

    public static final int text_size=1595;

    public static final int textureBlurFactor=1596;

    public static final int textureEffect=1597;

    public static final int textureHeight=1598;

    public static final int textureWidth=1599;

    /**
     * theme is 1600 in attr, while View_theme in styleable is 0x2233 (8755).
     */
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
     * Seven wheelview_ entries, 1685 to 1691. The styleable pickerview_wheelview_ fields share
     * their tails but hold 0x2266 to 0x226c.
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
     * 1704 is the last attr value. bool continues at 1705.
     */
    public static final int yearTodayStyle=1704;
  }

  /**
   * Six entries, 1705 to 1710. color starts immediately after, at 1711.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1705;

    public static final int abc_allow_stacked_button_bar = 1706;

    public static final int abc_config_actionMenuItemAllCaps = 1707;

    public static final int abc_config_closeDialogWhenTouchOutside = 1708;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1709;

    public static final int mtrl_btn_textappearance_all_caps = 1710;
  }

  /**
   * Eighty entries, 1 to 80. The lowest value in the file is 1, not 0.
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
   * Sixteen entries, 81 to 96, continuing directly from anim's 80.
   */
  public static final class array {
    /**
     * crane_swl_colors (81) is a single array key. The numbered crane_swl_color_ fields in color
     * (1812 to 1816) are separate constants in another class.
     */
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

    /**
     * 96 is the last array value. R2.attr.ConstraintRotate takes the next number, 97.
     */
    public static final int spnrun=96;
  }
}
