/*
 * Holds application-wide options: display permissions, clean-up and debug modes, window start mode
 * and bounds, and nested groups for communication, login, security, theme and workbench settings.
 * Every field is public and also has a getter and setter, so code can set values directly, as
 * EnviromentConfigManager.merge does for the bounds, or Jackson can fill them from JSON. Nested
 * groups start as new instances, so a freshly built object has no null groups until a setter
 * replaces one.
 */
package com.ixvenex.common.options;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.CleanClientModeEnum;
import com.ixvenex.common.options.enumeration.DebugModeEnum;
import com.ixvenex.common.options.enumeration.StartUpWindowModeEnum;

import java.io.Serializable;

/**
 * JSON with extra properties still deserializes; those properties are skipped instead of causing
 * an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationOptions implements Serializable {


    /**
     * Fixed serialization version; changing it stops earlier Java-serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 4185637540233685095L;

    /*
     * 允许全屏模式
     */
    public boolean allowFullScreenMode = true;

    /*
     * 允许用户选择主题(工作台)
     */
    public boolean allowUserChangeTheme = true;

    /*
     * 允许用户打开快捷设置
     */
    public boolean allowUserToggleShortCut = true;
   
    
    /**
     * 清理客户模式
     */
    public CleanClientModeEnum cleanMode = CleanClientModeEnum.None;

    /**
     * 通迅设置
     */
    public CommunicationOption communOption = new CommunicationOption();


    /**
     * 调试类型
     */
    public DebugModeEnum debugType = DebugModeEnum.None;

    /**
     * 窗口高
     */
    public double height;

    /**
     * 窗口左
     */
    public double left;

    /**
     * 登录设置
     */
    public LoginOption loginOption = new LoginOption();

    public SecurityOptions securityOptions = new SecurityOptions();

    /**
     * 显示更新说明
     */
    public boolean showUpdateNote = false;

    /**
     * 初始窗口模式
     */
    public StartUpWindowModeEnum startUpWindowMode = StartUpWindowModeEnum.Normal;


    /**
     * 主题设置（系统设置及工作台风格）
     */
    public ThemeOptions themeOption = new ThemeOptions();

    /**
     * 窗口上
     */
    public double top;

    /**
     * 窗口宽
     */
    public double width;

    /**
     * 工作台设置
     */
    public WorkbenchOptions workbenchOptions = new WorkbenchOptions();


    /**
     * Boolean accessors use the get prefix; Jackson's bean rules still pair getAllowFullScreenMode
     * with setAllowFullScreenMode as the allowFullScreenMode property, the same name as the public
     * field.
     */
    public boolean getAllowFullScreenMode() {
        return allowFullScreenMode;
    }

    public void setAllowFullScreenMode(boolean allowFullScreenMode) {
        this.allowFullScreenMode = allowFullScreenMode;
    }

    public boolean getAllowUserChangeTheme() {
        return allowUserChangeTheme;
    }

    public void setAllowUserChangeTheme(boolean allowUserChangeTheme) {
        this.allowUserChangeTheme = allowUserChangeTheme;
    }

    public boolean getAllowUserToggleShortCut() {
        return allowUserToggleShortCut;
    }

    public void setAllowUserToggleShortCut(boolean allowUserToggleShortCut) {
        this.allowUserToggleShortCut = allowUserToggleShortCut;
    }

    public CleanClientModeEnum getCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(CleanClientModeEnum cleanMode) {
        this.cleanMode = cleanMode;
    }

    public CommunicationOption getCommunOption() {
        return communOption;
    }

    public void setCommunOption(CommunicationOption communOption) {
        this.communOption = communOption;
    }

    public DebugModeEnum getDebugType() {
        return debugType;
    }

    public void setDebugType(DebugModeEnum debugType) {
        this.debugType = debugType;
    }

    /**
     * Bounds are doubles here but ints in PersonalOptions, and merge widens them; for example, a
     * personal height of 600 is stored as 600.0.
     */
    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public LoginOption getLoginOption() {
        return loginOption;
    }

    public void setLoginOption(LoginOption loginOption) {
        this.loginOption = loginOption;
    }


    public SecurityOptions getSecurityOptions() {
        return securityOptions;
    }

    public void setSecurityOptions(SecurityOptions securityOptions) {
        this.securityOptions = securityOptions;
    }

    public boolean getShowUpdateNote() {
        return showUpdateNote;
    }

    public void setShowUpdateNote(boolean showUpdateNote) {
        this.showUpdateNote = showUpdateNote;
    }


    public StartUpWindowModeEnum getStartUpWindowMode() {
        return startUpWindowMode;
    }


    /**
     * Stores whatever forCode returned during merge, without checking it.
     */
    public void setStartUpWindowMode(StartUpWindowModeEnum startUpWindowMode) {
        this.startUpWindowMode = startUpWindowMode;
    }

    public ThemeOptions getThemeOption() {
        return themeOption;
    }

    public void setThemeOption(ThemeOptions themeOption) {
        this.themeOption = themeOption;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    /**
     * Returns the live instance, not a copy; merge edits the nested main-page and top-region
     * options through it, so every holder of this object sees those changes.
     */
    public WorkbenchOptions getWorkbenchOptions() {
        return workbenchOptions;
    }

    public void setWorkbenchOptions(WorkbenchOptions workbenchOptions) {
        this.workbenchOptions = workbenchOptions;
    }

}
