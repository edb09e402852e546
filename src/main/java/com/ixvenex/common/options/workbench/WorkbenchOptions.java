/*
 * Root of the workbench settings tree. It owns a TopRegionOptions, a LeftRegionOption, a
 * MainRegionOption and a MainPageOption, each created at construction so a fresh instance has no
 * null region, plus a list of StartUpFunOption entries and flags for the context menu, shortcut
 * toggling, theme changes and the notify icon, all true by default. Jackson fills nested objects
 * through these setters while ignoring unknown properties. Because the class implements
 * Serializable, every non-transient nested type must be serializable too.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// <summary>
/// 工作台参数
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkbenchOptions implements Serializable {

    private static final long serialVersionUID = -6262916486014867224L;

    /// <summary>
    /// 顶部区选项
    /// </summary>
    public TopRegionOptions getTopRegionOption() {
        return topRegionOption;
    }

    public void setTopRegionOption(TopRegionOptions value) {
        // Every object setter in this class calls equals on its argument first, so null throws
        // NullPointerException and the field is left unchanged. The region option classes keep
        // Object.equals, so only passing the stored instance back returns early.
        if (value.equals(topRegionOption))
            return;
        topRegionOption = value;
    }

    private TopRegionOptions topRegionOption = new TopRegionOptions();

    /// <summary>
    /// 左侧区选项
    /// </summary>
    public LeftRegionOption getLeftRegionOption() {
        return leftRegionOption;
    }

    public void setLeftRegionOption(LeftRegionOption value) {
        if (value.equals(leftRegionOption))
            return;
        leftRegionOption = value;
    }

    private LeftRegionOption leftRegionOption = new LeftRegionOption();

    /// <summary>
    /// 是否显示右键菜单
    /// </summary>
    public boolean getShowContextMenu() {
        return showContextMenu;
    }

    public void setShowContextMenu(boolean value) {
        if (value == showContextMenu)
            return;
        showContextMenu = value;
    }

    private boolean showContextMenu = true;

    /// <summary>
    /// 是否允许用户切换快捷模式
    /// </summary>
    public boolean getAllowUserToggleShortCut() {
        return allowUserToggleShortCut;
    }

    public void setAllowUserToggleShortCut(boolean value) {
        if (value == allowUserToggleShortCut)
            return;
        allowUserToggleShortCut = value;
    }

    private boolean allowUserToggleShortCut = true;

    /// <summary>
    /// 是否允许用户切换主题
    /// </summary>
    public boolean getAllowUserChangeTheme() {
        return allowUserChangeTheme;
    }

    public void setAllowUserChangeTheme(boolean value) {
        if (value == allowUserChangeTheme)
            return;
        allowUserChangeTheme = value;
    }

    private boolean allowUserChangeTheme = true;

    /// <summary>
    /// 启动时要显示的功能列表
    /// </summary>
    public List<StartUpFunOption> getStartUpFuns() {
        return startUpFuns;
    }

    public void setStartUpFuns(List<StartUpFunOption> value) {
        // List equality compares elements in order, and StartUpFunOption keeps Object.equals. A
        // list holding the same instances in the same order therefore leaves the old list in
        // place, and later changes to the passed list are not seen here.
        if (value.equals(startUpFuns))
            return;
        startUpFuns = value;
    }

    /**
     * getStartUpFuns returns this list itself, so a caller can add entries without calling the
     * setter.
     */
    private List<StartUpFunOption> startUpFuns = new ArrayList<StartUpFunOption>();

    /// <summary>
    /// 主界面选项
    /// </summary>
    public MainRegionOption getMainRegionOption() {
        return mainRegionOption;
    }

    public void setMainRegionOption(MainRegionOption value) {
        if (value.equals(mainRegionOption))
            return;
        mainRegionOption = value;
    }

    private MainRegionOption mainRegionOption = new MainRegionOption();

    /// <summary>
    /// 主页面选项
    /// </summary>
    public MainPageOption getMainPageOption() {
        return mainPageOption;
    }

    public void setMainPageOption(MainPageOption value) {
        if (value.equals(mainPageOption))
            return;
        mainPageOption = value;
    }

    private MainPageOption mainPageOption = new MainPageOption();

    /// <summary>
    /// 是否显示通知图标
    /// </summary>
    public boolean getShowNotifyIcon() {
        return showNotifyIcon;
    }

    public void setShowNotifyIcon(boolean value) {
        if (value == showNotifyIcon)
            return;
        showNotifyIcon = value;
    }

    private boolean showNotifyIcon = true;
}
