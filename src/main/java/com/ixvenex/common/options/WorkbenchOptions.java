/*
 * Workbench layout settings: flags for theme changes, shortcut toggling, the context menu and the
 * notification icon, plus the top, left and main region options, the main page option and the list
 * of startup functions. Each nested object and the list are created with the instance, so a fresh
 * one returns no null from its getters. Setters return early when the new value equals the current
 * one; object setters delegate that check to the argument's equals, and boolean setters use ==.
 */
package com.ixvenex.common.options;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.workbench.LeftRegionOption;
import com.ixvenex.common.options.workbench.MainPageOption;
import com.ixvenex.common.options.workbench.MainRegionOption;
import com.ixvenex.common.options.workbench.StartUpFunOption;
import com.ixvenex.common.options.workbench.TopRegionOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台选项
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkbenchOptions implements Serializable {
    private static final long serialVersionUID = -8179844012318749707L;

    /**
     * 是否允许用户个性化主题
     */
    private boolean allowUserChangeTheme = true;

    /**
    * 是否允许用户设置快速按钮
    */
    private boolean allowUserToggleShortCut = true;

    /**
    * 是否显示功能右键上下文菜单
    */
    private boolean showContextMenu = true;

    /**
    * 顶部区域选项
    */
    private TopRegionOptions topRegionOption = new TopRegionOptions();

    /**
    * 启动功能列表
    */
    private List<StartUpFunOption> startUpFuns = new ArrayList<StartUpFunOption>();

    /**
    * 左侧区域选项
    */
    private LeftRegionOption leftRegionOption = new LeftRegionOption();

    /**
    * 主区域选项
    */
    private MainRegionOption mainRegionOption = new MainRegionOption();

    /**
    * 主页显示选项
    */
    private MainPageOption mainPageOption = new MainPageOption();

    /**
    * 是否显示通知区域图标
    */
    private boolean showNotifyIcon = true;

    public TopRegionOptions getTopRegionOption() {
        return topRegionOption;
    }

    /**
     * The value must be non-null: value.equals is called first, so null throws
     * NullPointerException before any assignment. Whether an equal but distinct object replaces
     * the stored one depends on TopRegionOptions.equals.
     */
    public void setTopRegionOption(TopRegionOptions value) {
        if (value.equals(topRegionOption))
            return;
        topRegionOption = value;
    }



    public LeftRegionOption getLeftRegionOption() {
        return leftRegionOption;
    }

    /**
     * Same non-null requirement and equals-based early return as setTopRegionOption.
     */
    public void setLeftRegionOption(LeftRegionOption value) {
        if (value.equals(leftRegionOption))
            return;
        leftRegionOption = value;
    }

    public boolean getShowContextMenu() {
        return showContextMenu;
    }

    /**
     * Boolean setters compare with ==, so the early return only skips reassigning an identical
     * value.
     */
    public void setShowContextMenu(boolean value) {
        if (value == showContextMenu)
            return;
        showContextMenu = value;
    }

    public boolean getAllowUserToggleShortCut() {
        return allowUserToggleShortCut;
    }

    public void setAllowUserToggleShortCut(boolean value) {
        if (value == allowUserToggleShortCut)
            return;
        allowUserToggleShortCut = value;
    }

    public boolean getAllowUserChangeTheme() {
        return allowUserChangeTheme;
    }

    public void setAllowUserChangeTheme(boolean value) {
        if (value == allowUserChangeTheme)
            return;
        allowUserChangeTheme = value;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes these options
     * directly.
     */
    public List<StartUpFunOption> getStartUpFuns() {
        return startUpFuns;
    }

    /**
     * List.equals compares size and elements in order. A new list with the same elements in the
     * same order returns early and keeps the existing list, so later changes to the passed list do
     * not reach these options. A null argument throws NullPointerException.
     */
    public void setStartUpFuns(List<StartUpFunOption> value) {
        if (value.equals(startUpFuns))
            return;
        startUpFuns = value;
    }

    public MainRegionOption getMainRegionOption() {
        return mainRegionOption;
    }

    /**
     * Same non-null requirement and equals-based early return as setTopRegionOption.
     */
    public void setMainRegionOption(MainRegionOption value) {
        if (value.equals(mainRegionOption))
            return;
        mainRegionOption = value;
    }

    public MainPageOption getMainPageOption() {
        return mainPageOption;
    }

    /**
     * Same non-null requirement and equals-based early return as setTopRegionOption.
     */
    public void setMainPageOption(MainPageOption value) {
        if (value.equals(mainPageOption))
            return;
        mainPageOption = value;
    }

    public boolean getShowNotifyIcon() {
        return showNotifyIcon;
    }

    public void setShowNotifyIcon(boolean value) {
        if (value == showNotifyIcon)
            return;
        showNotifyIcon = value;
    }
}
