/*
 * Carries one font record bound from JSON keys such as FontNo and LggId. Every value, including
 * size and bold flag, is kept as a string, and unknown keys are ignored.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FontInfoVo {
    @JsonProperty("FontNo")
    private String fontNo;
    @JsonProperty("LggId")
    private String lggId;
    @JsonProperty("FontName")
    private String fontName;
    @JsonProperty("FontSize")
    private String fontSize;
    @JsonProperty("Version")
    private String version;
    @JsonProperty("Bold")
    private String bold;
}
