/*
 * Jackson-mapped binding flags for DingTalk, WeChat and Sina, plus a DingTalk user name. Absent
 * boolean keys stay false and unknown keys are ignored.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SocialBindingStatusApiVo {
    @JsonProperty("isBindingDing")
    private boolean isBindingDing;
    @JsonProperty("isBindingWechat")
    private boolean isBindingWechat;
    @JsonProperty("isBindingSina")
    private boolean isBindingSina;
    @JsonProperty("dingTalkUserName")
    private String dingTalkUserName;
}
