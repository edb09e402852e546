/*
 * Carries one color record between JSON and Java. Lombok's @Data supplies the accessors, and
 * unknown JSON keys are skipped instead of failing.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ColorInfoVo {
    @JsonProperty("ColorNo")
    private String colorNo;
    @JsonProperty("ColorName")
    private String colorName;
    /**
     * Channel values stay strings, so no numeric range is checked here.
     */
    @JsonProperty("ColorR")
    private String colorR;
    @JsonProperty("ColorG")
    private String colorG;
    @JsonProperty("ColorB")
    private String colorB;
    @JsonProperty("ColorA")
    private String colorA;
    @JsonProperty("Version")
    private String version;
}
