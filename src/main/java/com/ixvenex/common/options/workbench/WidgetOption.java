/*
 * Describes a widget placed in a slot of the left region: an optional title with a show flag, the
 * funId and obaIfWinId it refers to, an order, whether it appears in the menu, a visibility flag,
 * and a height and width. Every setter assigns directly, with no change check. LeftRegionOption
 * holds two of these, for its top and bottom slots.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/// <summary>
/// 小部件参数
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class WidgetOption implements Serializable {

    private static final long serialVersionUID = -5082142891567906922L;

    /// <summary>
    /// 标题
    /// </summary>
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    private String title = "";

    /// <summary>
    /// 是否显示标题
    /// </summary>
    public boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean value) {
        showTitle = value;
    }

    private boolean showTitle = true;

    /// <summary>
    /// 功能ID
    /// </summary>
    public String getFunId() {
        return funId;
    }

    public void setFunId(String value) {
        funId = value;
    }

    private String funId = "";

    /// <summary>
    /// OBA入口配置标识
    /// </summary>
    public String getObaIfWinId() {
        return obaIfWinId;
    }

    public void setObaIfWinId(String value) {
        obaIfWinId = value;
    }

    private String obaIfWinId = "";

    /// <summary>
    /// 位置
    /// </summary>
    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        order = value;
    }

    /**
     * Starts at 0, as no initializer is given.
     */
    private int order;

    /// <summary>
    /// 是否在菜单中显示
    /// </summary>
    public boolean getShowInMenu() {
        return showInMenu;
    }

    public void setShowInMenu(boolean value) {
        showInMenu = value;
    }

    private boolean showInMenu = false;

    /// <summary>
    /// 是否显示
    /// </summary>
    public boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean value) {
        visibility = value;
    }

    /**
     * visibility defaults to true while showInMenu defaults to false, so a new widget is visible
     * but kept out of the menu.
     */
    private boolean visibility = true;

    /// <summary>
    /// 高度
    /// </summary>
    public double getHeight() {
        return height;
    }

    public void setHeight(double value) {
        height = value;
    }

    /**
     * Height and width start at 0.0; nothing here rejects zero or negative sizes.
     */
    private double height;

    /// <summary>
    /// 宽度
    /// </summary>
    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        width = value;
    }

    private double width;
}
