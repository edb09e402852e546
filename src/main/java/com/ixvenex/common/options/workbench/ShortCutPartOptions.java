/*
 * Settings for the shortcut panel: whether the panel, its icons and its text are shown, all true
 * by default, plus the list of ShortCutItemOptions it holds. TopRegionOptions creates one of these
 * by default.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// <summary>
/// 快捷功能面板
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortCutPartOptions implements Serializable {

    private static final long serialVersionUID = 8592826389476065624L;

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
    /// 是否显示图标
    /// </summary>
    public boolean getIsShowIcon() {
        return isShowIcon;
    }

    public void setIsShowIcon(boolean value) {
        if (value == isShowIcon)
            return;
        isShowIcon = value;
    }

    private boolean isShowIcon = true;

    /// <summary>
    /// 是否显示文字
    /// </summary>
    public boolean getIsShowText() {
        return isShowText;
    }

    public void setIsShowText(boolean value) {
        if (value == isShowText)
            return;
        isShowText = value;
    }

    private boolean isShowText = true;

    /// <summary>
    /// 项列表
    /// </summary>
    public List<ShortCutItemOptions> getItemsOption() {
        // Returns the stored list itself, so items a caller adds to it become part of this panel
        // without a call to the setter.
        return itemsOption;
    }

    public void setItemsOption(List<ShortCutItemOptions> value) {
        // The argument must not be null, since equals is called on it. List equality compares
        // elements in order, and ShortCutItemOptions keeps Object.equals, so a list holding the
        // same item instances in the same order is not adopted and the old list stays.
        if (value.equals(itemsOption))
            return;
        itemsOption = value;
    }

    private List<ShortCutItemOptions> itemsOption = new ArrayList<ShortCutItemOptions>();
}
