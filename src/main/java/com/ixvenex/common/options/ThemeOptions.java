/*
 * Theme settings: theme color, the theme manager file and class names, default and menu font
 * sizes, icon sizes and the default font family. Every setter compares the new value with the
 * stored one and returns early on a match, otherwise it assigns the value. The setters have no
 * other side effects, so they act like plain assignment except in the comparison edge cases noted
 * on them.
 */
package com.ixvenex.common.options;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * 主题选项
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeOptions implements Serializable {
    private static final long serialVersionUID = 2829850667962338920L;

    /**
    * 应用程序主题色彩
    */
    private String themeColor = "#1ba1e2";

    /**
    * 应用程序主题管理程序文件
    */
    private String themeManagerFile = "Ixvenex.Themes.dll";

    /**
    * 应用程序主题管理程序类
    */
    private String themeManagerClass = "Ixvenex.Themes.ThemesManager";

    /**
    * 主题默认字体大小
    */
    private double defaultFontSize = 12;

    /**
    * 菜单默认字体大小
    */
    private double menuFontSize = 12;

    /**
     * 菜单图标大小
     */
    private double menuIconSize = 13;

    private double firstPageIconSize = 48;

    /**
    * 应用程序默认字体
    */
    private String defaultFontFamily = "Microsoft YaHei UI";

    public String getThemeManagerClass() {
        return themeManagerClass;
    }

    /**
     * StringUtils.equals is null-safe. Two nulls match and return early, while null against a
     * stored string counts as a change, so null can be stored.
     */
    public void setThemeManagerClass(String value) {
        if (StringUtils.equals(value, themeManagerClass))
            return;
        themeManagerClass = value;
    }


    public String getThemeManagerFile() {
        return themeManagerFile;
    }

    public void setThemeManagerFile(String value) {
        if (StringUtils.equals(value, themeManagerFile))
            return;
        themeManagerFile = value;
    }


    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String value) {
        if (StringUtils.equals(value, themeColor))
            return;
        themeColor = value;
    }


    public double getDefaultFontSize() {
        return defaultFontSize;
    }

    /**
     * Uses primitive == comparison. NaN never equals itself, so setting NaN always assigns it; 0.0
     * == -0.0, so passing -0.0 while 0.0 is stored keeps 0.0.
     */
    public void setDefaultFontSize(double value) {
        if (value == defaultFontSize)
            return;
        defaultFontSize = value;
    }


    public double getMenuFontSize() {
        return menuFontSize;
    }

    /**
     * Same == edge cases as setDefaultFontSize.
     */
    public void setMenuFontSize(double value) {
        if (value == menuFontSize)
            return;
        menuFontSize = value;
    }


    public double getMenuIconSize() {
        return menuIconSize;
    }

    public void setMenuIconSize(double value) {
        if (value == menuIconSize)
            return;
        menuIconSize = value;
    }

    public double getFirstPageIconSize() {
        return firstPageIconSize;
    }

    /**
     * Same == edge cases as setDefaultFontSize; this field's default is 48, with no doc comment.
     */
    public void setFirstPageIconSize(double value) {
        if (value == firstPageIconSize)
            return;
        firstPageIconSize = value;
    }


    public String getDefaultFontFamily() {
        return defaultFontFamily;
    }

    /**
     * Compared case-insensitively, unlike the other strings. With "Microsoft YaHei UI" stored,
     * passing "MICROSOFT YAHEI UI" returns early and keeps the stored casing.
     */
    public void setDefaultFontFamily(String value) {
        if (StringUtils.equalsIgnoreCase(value, defaultFontFamily))
            return;
        defaultFontFamily = value;
    }
}
