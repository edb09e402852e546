/*
 * Jackson binding that reads the string "NextNodeID" from inside a "WorkFlow" JSON object,
 * ignoring unknown properties at both levels; Lombok generates the accessors.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class NextDealNodeVo {
    @JsonProperty("WorkFlow")
    private WorkFlow workFlow;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkFlow {
        @JsonProperty("NextNodeID")
        private String nextNodeID;
    }


}
