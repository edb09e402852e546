/*
 * Settings for the top bar: whether the bar and its common-menu button are shown, the embedded
 * ShortCutPartOptions, and the logo with its show flag, file path, stretch mode and position. By
 * default the bar and menu button are shown, a fresh shortcut panel is created, and the logo is
 * shown from Logo.jpg, stretched Uniform and placed at Header. Each setter returns early when the
 * new value matches the stored one; enums and booleans compare with == and strings through
 * StringUtils.equals.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.RelativePositionEnum;
import com.ixvenex.common.options.enumeration.StretchEnum;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/// <summary>
/// 顶部区选项
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopRegionOptions implements Serializable {

    private static final long serialVersionUID = -7399042552916459941L;

    /// <summary>
    /// 是否显示顶栏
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
    /// 是否显示菜单按钮
    /// </summary>
    public boolean getShowCommonMenu() {
        return showCommonMenu;
    }

    public void setShowCommonMenu(boolean value) {
        if (value == showCommonMenu)
            return;
        showCommonMenu = value;
    }

    private boolean showCommonMenu = true;

    /// <summary>
    /// 快捷方式配置
    /// </summary>
    public ShortCutPartOptions getShortCutPartOption() {
        return shortCutPartOption;
    }

    public void setShortCutPartOption(ShortCutPartOptions value) {
        // A null argument throws NullPointerException from equals. ShortCutPartOptions does not
        // override equals, so only passing the very same instance returns early; any other
        // instance replaces the panel.
        if (value.equals(shortCutPartOption))
            return;
        shortCutPartOption = value;
    }

    private ShortCutPartOptions shortCutPartOption = new ShortCutPartOptions();

    /// <summary>
    /// 是否显示Logo
    /// </summary>
    public boolean getShowLogoImage() {
        return showLogoImage;
    }

    public void setShowLogoImage(boolean value) {
        if (value == showLogoImage)
            return;
        showLogoImage = value;
    }

    private boolean showLogoImage = true;

    /// <summary>
    /// Logo文件路径
    /// </summary>
    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String value) {
        if (StringUtils.equals(value, logoPath))
            return;
        logoPath = value;
    }

    /**
     * The path is stored as given; nothing here checks that the file exists.
     */
    private String logoPath = "Logo.jpg";

    /// <summary>
    /// Logo拉伸方式
    /// </summary>
    public StretchEnum getLogoStretch() {
        return logoStretch;
    }

    public void setLogoStretch(StretchEnum value) {
        // Enum constants compare by identity, so == is enough here; null is accepted and stored.
        if (value == logoStretch)
            return;
        logoStretch = value;
    }

    private StretchEnum logoStretch = StretchEnum.Uniform;

    /// <summary>
    /// Logo位置
    /// </summary>
    public RelativePositionEnum getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(RelativePositionEnum value) {
        if (value == logoPosition)
            return;
        logoPosition = value;
    }

    private RelativePositionEnum logoPosition = RelativePositionEnum.Header;
}
