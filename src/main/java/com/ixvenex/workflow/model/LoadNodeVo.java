/*
 * Reads {"WorkFlow": {...}} carrying five string settings into a nested holder: NodeType, OutType,
 * AssignRule, MInType and ReadMode. Jackson ignores unknown keys, and Lombok @Data generates the
 * accessors.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoadNodeVo {
    @JsonProperty("WorkFlow")
    private WorkFlow workFlow;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkFlow {
        @JsonProperty("NodeType")
        private String nodeType;
        @JsonProperty("OutType")
        private String outType;
        @JsonProperty("AssignRule")
        private String assignRule;
        /**
         * The explicit key pins the JSON name to MInType.
         */
        @JsonProperty("MInType")
        private String mInType;
        @JsonProperty("ReadMode")
        private String readMode;
    }

}
