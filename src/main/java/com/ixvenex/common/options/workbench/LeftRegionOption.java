/*
 * Settings for the left-hand region: its visibility, a title and whether the title is shown,
 * whether the region may be closed, a default width of 200, a menu style defaulting to Flat, and
 * two WidgetOption slots for the top and bottom. The scalar setters return early when the new
 * value equals the stored one, with strings compared through StringUtils.equals so two nulls count
 * as equal. The widget and menu-style setters assign directly. WorkbenchOptions creates one
 * instance as its left region default.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.MenuStyleEnum;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/// <summary>
/// 左侧选项
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeftRegionOption implements Serializable {

    private static final long serialVersionUID = 295421846138300758L;

    /// <summary>
    /// 是否显示
    /// </summary>
    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean value) {
        if (value == isShow)
            return;
        isShow = value;
    }

    private boolean isShow = true;

    /// <summary>
    /// 标题
    /// </summary>
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        // StringUtils.equals is null-safe: passing null when the title is already null returns
        // early, and null passed over a non-null title replaces it.
        if (StringUtils.equals(value, title))
            return;
        title = value;
    }

    private String title = "左侧";

    /// <summary>
    /// 是否显示标题
    /// </summary>
    public boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean value) {
        if (value == showTitle)
            return;
        showTitle = value;
    }

    private boolean showTitle = true;

    /// <summary>
    /// 是否允许关闭
    /// </summary>
    public boolean getAllowClose() {
        return allowClose;
    }

    public void setAllowClose(boolean value) {
        if (value == allowClose)
            return;
        allowClose = value;
    }

    private boolean allowClose = true;

    /// <summary>
    /// 默认宽度
    /// </summary>
    public double getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(double value) {
        // Doubles are compared with ==, so a NaN argument never matches the stored value and is
        // always assigned.
        if (value == defaultWidth)
            return;
        defaultWidth = value;
    }

    private double defaultWidth = 200;

    /// <summary>
    /// 顶部Widget
    /// </summary>
    public WidgetOption getTopWidgetOption() {
        return topWidgetOption;
    }

    public void setTopWidgetOption(WidgetOption value) {
        topWidgetOption = value;
    }

    /**
     * Both widget slots have no initializer, so their getters return null until a setter stores a
     * widget.
     */
    private WidgetOption topWidgetOption;

    /// <summary>
    /// 底部Widget
    /// </summary>
    public WidgetOption getBottomWidgetOption() {
        return bottomWidgetOption;
    }

    public void setBottomWidgetOption(WidgetOption value) {
        bottomWidgetOption = value;
    }

    private WidgetOption bottomWidgetOption;

    /// <summary>
    /// 菜单样式
    /// </summary>
    public MenuStyleEnum getMenuStyle() {
        return menuStyle;
    }

    public void setMenuStyle(MenuStyleEnum value) {
        menuStyle = value;
    }

    private MenuStyleEnum menuStyle = MenuStyleEnum.Flat;
}
