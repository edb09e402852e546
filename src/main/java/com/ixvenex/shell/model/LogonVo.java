/*
 * Carries a login result that Jackson reads from JSON with capitalized field names: account, user
 * and group identifiers, tokens, a public key, role names and a list of personal settings. Unknown
 * JSON fields are ignored. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.ixvenex.shell.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogonVo {
    /**
     * 登录账号
     */
    @JsonProperty("LogName")
    private String logName;
    /**
     * 用户ID
     */
    @JsonProperty("UserId")
    private String userId;
    /**
     * 姓名
     */
    @JsonProperty("UserName")
    private String userName;
    /**
     * 所属部门源ID
     */
    @JsonProperty("GroupId")
    private String groupId;
    /**
     * 登陆Auto
     */
    @JsonProperty("LoginAutoNo")
    private Integer loginAutoNo;
    /**
     * 用户身份
     */
    @JsonProperty("Token")
    private String token;
    /**
     * 访问令牌
     */
    @JsonProperty("AccessToken")
    private String AccessToken;
    /**
     * 刷新令牌
     */
    @JsonProperty("RefreshToken")
    private String RefreshToken;
    /**
     * 加密公钥
     */
    @JsonProperty("publicKey")
    private String publicKey;
    /**
     * 角色
     */
    @JsonProperty("Roles")
    private List<String> roles;
    /**
     * 个人设置
     */
    @JsonProperty("PersonSeting")
    private List<PersonSetting> personSeting;

    /**
     * One personal setting as an Id/Value pair. Unknown fields are ignored here too, and the
     * fields are public as well as having Lombok accessors.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PersonSetting {
        /**
         * 设置ID
         */
        @JsonProperty("Id")
        public String id;
        /**
         * 设置参数内容
         */
        @JsonProperty("Value")
        public String value;
    }
}
