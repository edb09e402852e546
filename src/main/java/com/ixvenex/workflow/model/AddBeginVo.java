/*
 * Binds a JSON object whose "WorkFlow" key holds six strings, Title through GoNo, into a nested
 * holder. Jackson matches the PascalCase keys through @JsonProperty and skips unknown keys, and
 * Lombok @Data generates the accessors.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddBeginVo {
    /**
     * Stays null when the input has no WorkFlow key.
     */
    @JsonProperty("WorkFlow")
    private WorkFlow workFlow;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkFlow {
        @JsonProperty("Title")
        private String title;
        @JsonProperty("Outline")
        private String outline;
        @JsonProperty("InfoID")
        private String infoID;
        @JsonProperty("UserStartType")
        private String userStartType;
        @JsonProperty("UserID")
        private String userID;
        @JsonProperty("GoNo")
        private String goNo;
    }
}
