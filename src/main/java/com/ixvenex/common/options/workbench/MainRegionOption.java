/*
 * Holds two display flags for the main region, showNavigator and showIndexPage, both true by
 * default. Each setter returns early when the value is unchanged and otherwise assigns it.
 * WorkbenchOptions holds one instance, created with these defaults.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/// <summary>
/// 主界面选项
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainRegionOption implements Serializable {

    /**
     * Changing this breaks deserialization of previously Java-serialized instances.
     */
    private static final long serialVersionUID = 1408643755006210390L;

    /// <summary>
    /// 是否显示导航器
    /// </summary>
    public boolean getShowNavigator() {
        return showNavigator;
    }

    public void setShowNavigator(boolean value) {
        if (value == showNavigator)
            return;
        showNavigator = value;
    }

    private boolean showNavigator = true;

    /// <summary>
    /// 是否显示主页面
    /// </summary>
    public boolean getShowIndexPage() {
        return showIndexPage;
    }

    public void setShowIndexPage(boolean value) {
        if (value == showIndexPage)
            return;
        showIndexPage = value;
    }

    private boolean showIndexPage = true;
}
