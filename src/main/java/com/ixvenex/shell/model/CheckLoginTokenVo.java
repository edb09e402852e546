/*
 * Holds one login-check flag, read by Jackson from the JSON "Token" field, ignoring unknown
 * fields.
 */
package com.ixvenex.shell.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckLoginTokenVo {
    /**
     * 是否登录
     */
    @JsonProperty("Token")
    private boolean token;
}
