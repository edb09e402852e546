package com.ixvenex.workbench.common;

/**
 * Holder for int constants only, with no methods or state. Code reads the values through the
 * nested class, as in R2.styleable.QMUIRoundButton_qmui_radius.
 */
public final class R2 {
    /**
     * Every field here is a static final int with a literal value, so each is a compile-time
     * constant. Java copies the number into each class that reads it, so changing a value here has
     * no effect on already compiled callers until they are recompiled. Being constants, these
     * fields can also serve as switch case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * Values start at 8051 and rise by exactly one per line through 8320, giving 270 entries
         * with no gaps. Inserting an entry anywhere but the end shifts every value after it by
         * one. No two fields share a value. Keep it that way: two of these in one switch would be
         * duplicate case labels and fail to compile, and a lookup by value could not tell them
         * apart.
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
         * Entries are grouped by the prefix before the first underscore, and each group keeps its
         * own values. The same attribute suffix therefore has a different number per group:
         * QMUILayout_qmui_radius is 8053 and QMUILinearLayout_qmui_radius is 8083. A constant from
         * one group must not be used for the same-named attribute of another.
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
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 8096;
        public static final int QMUILinkTextView_qmui_linkTextColor = 8097;
        /**
         * Names with an android_ segment share one number sequence with the qmui_ names, and
         * nothing in the value marks which kind a constant is. Within a group the android_ entries
         * come first.
         */
        public static final int QMUILoadingView_android_color = 8098;
        public static final int QMUILoadingView_qmui_loading_view_size = 8099;
        /**
         * This group repeats the QMUILinearLayout attribute list under new numbers, 8100 through
         * 8129. QMUIPriorityLinearLayout_qmui_radius is 8117, which is 34 above
         * QMUILinearLayout_qmui_radius (8083), because the four QMUILinkTextView and
         * QMUILoadingView entries sit between the two groups.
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
        /**
         * The _Layout_ entries form a separate group placed right after their parent group, not
         * sorted in among its qmui_ names. Keep new _Layout_ attributes inside this block so the
         * parent group's numbers stay contiguous.
         */
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 8130;
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 8131;
        public static final int QMUIProgressBar_android_textColor = 8132;
        public static final int QMUIProgressBar_android_textSize = 8133;
        public static final int QMUIProgressBar_qmui_background_color = 8134;
        public static final int QMUIProgressBar_qmui_max_value = 8135;
        public static final int QMUIProgressBar_qmui_progress_color = 8136;
        public static final int QMUIProgressBar_qmui_stroke_round_cap = 8137;
        public static final int QMUIProgressBar_qmui_stroke_width = 8138;
        public static final int QMUIProgressBar_qmui_type = 8139;
        public static final int QMUIProgressBar_qmui_value = 8140;
        public static final int QMUIPullLayout_qmui_pull_enable_edge = 8141;
        /**
         * Same rule as the other _Layout_ block: these eleven values, 8142 through 8152, follow
         * the single QMUIPullLayout entry at 8141.
         */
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
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 8164;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 8165;
        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 8166;
        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 8167;
        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 8168;
        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 8169;
        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 8170;
        /**
         * The android_ entries of this group run 8171 through 8178, and the qmui_ entries continue
         * at 8179 without a break.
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
        public static final int QMUIRadiusImageView_qmui_border_color = 8183;
        public static final int QMUIRadiusImageView_qmui_border_width = 8184;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 8185;
        public static final int QMUIRadiusImageView_qmui_is_circle = 8186;
        public static final int QMUIRadiusImageView_qmui_is_oval = 8187;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 8188;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 8189;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 8190;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 8191;
        /**
         * This group differs from QMUIRadiusImageView only by the trailing 2 and lacks
         * qmui_is_oval. Its values run 8192 through 8199, right after 8191, so equal suffixes
         * never share a number, e.g. qmui_border_color is 8183 in one group and 8192 in the other.
         */
        public static final int QMUIRadiusImageView2_qmui_border_color = 8192;
        public static final int QMUIRadiusImageView2_qmui_border_width = 8193;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 8194;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 8195;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 8196;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 8197;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 8198;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 8199;
        /**
         * A third copy of the layout attribute set, 8200 through 8229, again thirty entries in the
         * same suffix order as the groups at 8051 and 8066.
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
         * The four Round groups each hold the same nine attributes in the same order. Each group
         * starts nine above the previous one: 8230, 8239, 8248, 8257. The nth attribute of any of
         * them is its group start plus n minus one, e.g. qmui_radius is 8234, 8243, 8252, 8261.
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
        public static final int QMUISeekBar_qmui_seek_bar_tick_height = 8266;
        public static final int QMUISeekBar_qmui_seek_bar_tick_width = 8267;
        /**
         * QMUISkinDef holds 22 entries, 8268 through 8289, with attribute names ordered
         * alphabetically.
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
         * QMUISlider entries run 8290 through 8300.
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
         * Only one android_ entry precedes this group's qmui_ entries, so the qmui_ names start at
         * 8302.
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
         * Every entry in this last group is an android_ name, 8312 through 8320.
         */
        public static final int QMUITextAppearance_android_shadowColor = 8312;
        public static final int QMUITextAppearance_android_shadowDx = 8313;
        public static final int QMUITextAppearance_android_shadowDy = 8314;
        public static final int QMUITextAppearance_android_shadowRadius = 8315;
        public static final int QMUITextAppearance_android_textColor = 8316;
        public static final int QMUITextAppearance_android_textColorHint = 8317;
        public static final int QMUITextAppearance_android_textSize = 8318;
        public static final int QMUITextAppearance_android_textStyle = 8319;
        /**
         * 8320 is the highest value in the table. An entry added after this line takes 8321 and
         * leaves all existing numbers unchanged.
         */
        public static final int QMUITextAppearance_android_typeface = 8320;
    }
}
