/*
 * Password policy settings: expiry days, minimum and maximum length, the accepted character-class
 * combinations and the allowed special symbol codes. The class holds values only; its Lombok
 * setters accept any value, including null or a minimum above the maximum.
 */
package com.ixvenex.common.options;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.PasswordContentModeEnum;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 系统安全选项
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityOptions implements Serializable {
    private static final long serialVersionUID = 599961551613489743L;

    /**
     * 密码过期天数
     */
    @Getter
    @Setter
    private Integer expiredDays = -1;

    /**
     * 密码最大长度
     */
    @Getter
    @Setter
    private Integer passwordMaxLength = 18;

    /**
     * 密码最小长度
     */
    @Getter
    @Setter
    private Integer passwordMinLength = 6;
    /**
     * Each entry names a combination of character classes. By their names, the eleven defaults
     * cover every pairing of two, three or all four of lowercase letters, uppercase letters,
     * numbers and special symbols (6 + 4 + 1 = 11).
     */
    @Getter
    @Setter
    private PasswordContentModeEnum[] passwordRequire = {
            PasswordContentModeEnum.LowerCaseLetterAndUpperCaseLetter,
            PasswordContentModeEnum.LowerCaseLetterAndNumber,
            PasswordContentModeEnum.UpperCaseLetterAndNumber,
            PasswordContentModeEnum.LowerCaseLetterAndUpperCaseLetterAndNumber,
            PasswordContentModeEnum.LowerCaseLetterAndSpecialSymbol,
            PasswordContentModeEnum.UpperCaseLetterAndSpecialSymbol,
            PasswordContentModeEnum.LowerCaseLetterAndUpperCaseLetterAndSpecialSymbol,
            PasswordContentModeEnum.NumberAndSpecialSymbol,
            PasswordContentModeEnum.LowerCaseLetterAndNumberAndSpecialSymbol,
            PasswordContentModeEnum.UpperCaseLetterAndNumberAndSpecialSymbol,
            PasswordContentModeEnum.LowerCaseLetterAndUpperCaseLetterAndNumberAndSpecialSymbol
    };

    /**
     * 允许的特殊字符代号
     */
    @Getter
    @Setter
    private Integer[] specialSymbol = {};

}
