/*
 * Describes one shortcut entry: the funId and obaIfWinId it refers to, an order value, and whether
 * it also appears in the menu. The string setters compare through the null-safe StringUtils.equals
 * and the others use ==, returning early when nothing changes. ShortCutPartOptions keeps a list of
 * these items.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/// <summary>
/// 快捷方式项
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortCutItemOptions implements Serializable {

    private static final long serialVersionUID = 8992204607952422817L;

    /// <summary>
    /// 功能Id
    /// </summary>
    public String getFunId() {
        return funId;
    }

    public void setFunId(String value) {
        if (StringUtils.equals(value, funId))
            return;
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
        if (StringUtils.equals(value, obaIfWinId))
            return;
        obaIfWinId = value;
    }

    private String obaIfWinId = "";

    /// <summary>
    /// 顺序
    /// </summary>
    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        if (value == order)
            return;
        order = value;
    }

    /**
     * order and showInMenu have no initializer, so a new item has order 0 and is not shown in the
     * menu.
     */
    private int order;

    /// <summary>
    /// 是否在菜单中显示
    /// </summary>
    public boolean getShowInMenu() {
        return showInMenu;
    }

    public void setShowInMenu(boolean value) {
        if (value == showInMenu)
            return;
        showInMenu = value;
    }

    private boolean showInMenu;
}
