/*
 * Maps one JSON object's "Name" and "Code" strings onto fields, and Jackson ignores any other keys
 * present.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanDealConclusionVo {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("Code")
    private String code;


}
