/*
 * Jackson binding that reads the string "CurrentUserID" from inside a "WorkFlow" JSON object,
 * ignoring unknown properties at both levels; Lombok generates the accessors.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class NodeDealUserVo {
    @JsonProperty("WorkFlow")
    private WorkFlow workFlow;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkFlow {
        @JsonProperty("CurrentUserID")
        private String currentUserID;
    }



}
