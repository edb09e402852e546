package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.MenuStyleEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// <summary>
/// 主页面参数
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainPageOption implements Serializable {

    /**
     * Unknown JSON properties are skipped when reading. Changing this UID breaks streams written
     * with the old value.
     */
    private static final long serialVersionUID = -7932833268149509265L;

    /// <summary>
    /// 是否显示页面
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
    /// 是否显示嵌入模块
    /// </summary>
    public boolean getShowEmbedded() {
        return showEmbedded;
    }

    public void setShowEmbedded(boolean value) {
        showEmbedded = value;
    }

    private boolean showEmbedded = true;

    /// <summary>
    /// 嵌入模块信息
    /// </summary>
    public List<EmbeddedFunOption> getEmbeddedFuns() {
        // Never returns null. A null field is replaced by a new empty list, and that list is
        // stored, so later calls return the same instance.
        if (embeddedFuns == null)
            embeddedFuns = new ArrayList<>();
        return embeddedFuns;
    }

    public void setEmbeddedFuns(List<EmbeddedFunOption> value) {
        // value may be null; the getter then supplies an empty list. A list equal in content to the
        // current one is not adopted. The old instance stays, so later changes to the passed list
        // are not seen here. EmbeddedFunOption does not override equals, so lists count as equal
        // only when they hold the same instances.
        if (value == embeddedFuns || (value != null && value.equals(embeddedFuns)))
            return;
        embeddedFuns = value;
    }

    /**
     * Callers get this live list, so adding to it changes the options directly.
     */
    private List<EmbeddedFunOption> embeddedFuns = new ArrayList<EmbeddedFunOption>();

    /// <summary>
    /// 是否显示功能列表
    /// </summary>
    public boolean getShowFunList() {
        return showFunList;
    }

    public void setShowFunList(boolean value) {
        showFunList = value;
    }

    private boolean showFunList = true;

    /// <summary>
    /// 是否显示功能TAB
    /// </summary>
    public boolean getShowFunTab() {
        return showFunTab;
    }

    public void setShowFunTab(boolean value) {
        showFunTab = value;
    }

    private boolean showFunTab = true;

    /// <summary>
    /// 是否分组显示功能列表
    /// </summary>
    public boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean value) {
        if (value == isGroup)
            return;
        isGroup = value;
    }

    private boolean isGroup = true;

    /// <summary>
    /// 功能列表行数
    /// </summary>
    public int getFunListRows() {
        return funListRows;
    }

    public void setFunListRows(int value) {
        if (value == funListRows)
            return;
        funListRows = value;
    }

    /**
     * Defaults to 6. No range is checked.
     */
    private int funListRows = 6;

    /// <summary>
    /// 是否允许拉伸
    /// </summary>
    public boolean getAllowStrech() {
        return allowStrech;
    }

    public void setAllowStrech(boolean value) {
        allowStrech = value;
    }

    private boolean allowStrech = true;

    /// <summary>
    /// 是否显示主菜单面板
    /// </summary>
    public boolean getShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean value) {
        showMenu = value;
    }

    private boolean showMenu = true;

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
}
