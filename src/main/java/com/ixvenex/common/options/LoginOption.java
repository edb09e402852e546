/*
 * Holds the login screen's settings, each with a default: layout and colors, application and
 * distributor branding, input hints, the failed-login lock policy, verification code style, and
 * nested single sign-on and third-party login options. Lombok generates most accessors. Primitive
 * boolean fields instead get hand-written get-prefixed getters beside their Lombok setters, except
 * showTop and showBottom, whose Lombok getters are isShowTop and isShowBottom. The object is plain
 * data for Jackson and Java serialization, with no logic linking the fields.
 */
package com.ixvenex.common.options;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.AppNamePositionEnum;
import com.ixvenex.common.options.enumeration.LoginFailedVerifyModeEnum;
import com.ixvenex.common.options.enumeration.LogoutModeEnum;
import com.ixvenex.common.options.enumeration.RelativePositionEnum;
import com.ixvenex.common.options.enumeration.StretchEnum;
import com.ixvenex.common.options.enumeration.VerifyCodeStyleEnum;
import com.ixvenex.common.options.login.ThridLoginOption;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped during deserialization, so stored settings that carry extra
 * properties still load; keys that are absent leave the field initializers below in place.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginOption implements Serializable {
    private static final long serialVersionUID = -2348620093456260159L;

    /**
     * 是否允许用户选择语言
     */
    @Setter
    private boolean allowLangage = false;

    public boolean getAllowLangage() {
        return allowLangage;
    }

    /**
     * 是否允许用户记住上次登录名（只记得登录名）
     */
    @Setter
    private boolean allowRememberLogName = false;

    /**
     * Same get-prefixed pattern as getAllowLangage; per the field's doc comment only the login
     * name is remembered, while remembering the password is governed separately by
     * rememberPassword.
     */
    public boolean getAllowRememberLogName() {
        return allowRememberLogName;
    }

    /**
     * 应用程序信息对齐方式
     */
    @Getter
    @Setter
    private RelativePositionEnum applicationInfoAlignment = RelativePositionEnum.Header;
    /**
     * 应用程序信息背景色
     */
    @Getter
    @Setter
    private String applicationInfoBackground = "rgba(255,255,255,0)";
    /**
     * 应用程序信息前景色
     */
    @Getter
    @Setter
    private String applicationInfoForeground = "rgba(204,204,204,1)";
    /**
     * 应用程序LOGO
     */
    @Getter
    @Setter
    private String applicationLogo = "Application.png";

    /**
     * 应用程序名称
     */
    @Getter
    @Setter
    private String applicationName = "生产制造执行管理系统MES";
    /**
     * 背景图片
     */
    @Getter
    @Setter
    private String backgroundImage = "LoginBackground.png";

    /**
     * A boxed Integer, like the other numeric login settings here, so unlike the primitive fields
     * it can be set to null through the setter or a JSON null; the default of 2 stays when the key
     * is absent.
     */
    @Getter
    @Setter
    private Integer backgroundImageMode = 2;

    @Getter
    @Setter
    private StretchEnum backgroundImageStretch = StretchEnum.UniformToFill;
    /**
     * 版权信息
     */
    @Getter
    @Setter
    private String copyRightInfo = "Copyright 2018@Example";
    /**
     * 默认语言
     */
    @Getter
    @Setter
    private String defaultLanaguage = "*";
    /**
     * 发行商地址
     */
    @Getter
    @Setter
    private String distributorAddress = "Example Road 1, Example City";
    /**
     * Shares RelativePositionEnum with applicationInfoAlignment and loginInfoAlignment; this one
     * defaults to Center, while the application info alignment defaults to Header.
     */
    @Getter
    @Setter
    private RelativePositionEnum distributorInfoAlign = RelativePositionEnum.Center;
    //region DistributorInfoBackgroundColor
    /**
     * 发行商信息背景颜色
     */
    @Getter
    @Setter
    private String distributorInfoBackgroundColor = "rgba(255,255,255,1)";
    //endregion
    //region DistributorInfoForeground
    /**
     * 发行商信息前景色
     */
    @Getter
    @Setter
    private String distributorInfoForeground = "rgba(59,55,55,1)";
    //endregion
    //region DistributorLogo
    /**
     * 发行商LOGO
     */
    @Getter
    @Setter
    private String distributorLogo = "Distributor.png";
    //endregion
    //region DistributorName
    /**
     * 发行商名称
     */
    @Getter
    @Setter
    private String distributorName = "Example Distributor Co.";
    //endregion
    //region DistributorPhoneInfo
    /**
     * 发行商服务电话
     */
    @Getter
    @Setter
    private String distributorPhoneInfo = "+86-000-000-0000";
    //endregion
    //region Height
    /**
     * 登陆框高度
     */
    @Getter
    @Setter
    private double height = 600.0;
    //endregion
    //region LanguageHint
    /**
     * 语言提示
     */
    @Getter
    @Setter
    private String languageHint = "请选择语言";
    //endregion
    //region LoginFailedVerifyMode
    /**
     * 登陆失败后启用验证
     */
    @Getter
    @Setter
    private LoginFailedVerifyModeEnum loginFailedVerifyMode = LoginFailedVerifyModeEnum.SingleIP;
    //endregion
    //region LoginFailedVerifyTimes
    /**
     * 登陆验证错误N次后，锁定登陆
     */
    @Getter
    @Setter
    private Integer loginFailedVerifyTimes = 3;
    //endregion
    //region LoginInfoAlignment
    /**
     * 应用程序登陆信息对齐方式(公司信息及错误信息栏位置）
     */
    @Getter
    @Setter
    private RelativePositionEnum loginInfoAlignment = RelativePositionEnum.Center;
    //endregion
    @Getter
    @Setter
    private AppNamePositionEnum applicationNamePosition = AppNamePositionEnum.LoginPanel;
    //region LoginLockedMinutes
    /**
     * 登陆错误后锁定时间（分钟）
     */
    @Getter
    @Setter
    private Integer loginLockedMinutes = 1;
    //endregion
    //region LoginTemplateId
    /**
     * 登陆模板ID
     */
    @Getter
    @Setter
    private String loginTemplateId = "";
    //endregion
    //region LogNameHint
    /**
     * 登录名提示文字
     */
    @Getter
    @Setter
    private String logNameHint = "请输入登录名";
    //endregion
    //region LogoutMode
    /**
     * 登出模式
     */
    @Getter
    @Setter
    private LogoutModeEnum logoutMode = LogoutModeEnum.ReLogon;
    //endregion
    //region PasswordHint
    /**
     * 密码提示
     */
    @Getter
    @Setter
    private String passwordHint = "请输入密码";
    //endregion
    /**
     * 是否允许用户记住密码
     */
    @Setter
    private boolean rememberPassword = false;

    /**
     * Get-prefixed boolean getter for the same reason as getAllowLangage; the field defaults to
     * false.
     */
    public boolean getRememberPassword() {
        return rememberPassword;
    }

    /**
     * 是否显示发行商信息
     */
    @Setter
    private boolean showDistributorInfo = true;

    /**
     * Unlike the other hand-written boolean getters, this one's field defaults to true, so
     * distributor information is shown unless it is turned off.
     */
    public boolean getShowDistributorInfo() {
        return showDistributorInfo;
    }

    /**
     * Has no doc comment; the field name as spelled sets both the JSON key and the Lombok setter
     * name setShowForgetPasword, so renaming it changes which stored key is read.
     */
    @Setter
    private boolean showForgetPasword = false;

    public boolean getShowForgetPasword() {
        return showForgetPasword;
    }

    //region VerifyCodeHint
    /**
     * 验证码提示语
     */
    @Getter
    @Setter
    private String verifyCodeHint = "请输入";
    //endregion
    //region VerifyCodeLetterLength
    /**
     * 验证码字符长度
     */
    @Getter
    @Setter
    private Integer verifyCodeLetterLength = 4;
    //endregion
    //region VerifyStyle
    /**
     * 验证码风格
     */
    @Getter
    @Setter
    private VerifyCodeStyleEnum verifyStyle = VerifyCodeStyleEnum.None;
    //endregion
    //region Width
    /**
     * 登陆框宽度
     */
    @Getter
    @Setter
    private double width = 800.0;
    //endregion
    //region ShowTop
    @Getter
    @Setter
    private boolean showTop = true;
    //endregion
    //region ShowBottom
    @Getter
    @Setter
    private boolean showBottom = true;
    //endregion

    @Getter
    @Setter
    private SingleSignOnOption singleSignOnOption = new SingleSignOnOption();

    /**
     * Both nested option objects are created along with the outer one, so a new LoginOption never
     * returns null from their getters; a setter call or a JSON null can still replace either with
     * null. SingleSignOnOption implements Serializable, which Java serialization of this class
     * needs for a non-null nested field.
     */
    @Getter
    @Setter
    private ThridLoginOption thridLoginOption = new ThridLoginOption();
}
