/*
 * Jackson-mapped holder for a single TargetUrl string; other keys in the JSON are ignored.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveToHtmlVo {
    @JsonProperty("TargetUrl")
    private String targetUrl;
}
