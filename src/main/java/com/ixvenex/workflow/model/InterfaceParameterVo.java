/*
 * Deserialises {"WorkFlow": {"Parameters": [...]}}, turning each array element into a ParameterVo
 * that holds a ParamID and ParamValue string pair. Unknown keys are ignored at every level.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterfaceParameterVo {
    @JsonProperty("WorkFlow")
    private WorkFlow workFlow;


    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkFlow {
        /**
         * Stays null, not empty, when the Parameters key is absent.
         */
        @JsonProperty("Parameters")
        private List<ParameterVo> parameters;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParameterVo {
        @JsonProperty("ParamID")
        private String paramId;
        @JsonProperty("ParamValue")
        private String paramValue;

    }
}
