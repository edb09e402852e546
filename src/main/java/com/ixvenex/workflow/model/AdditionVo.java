/*
 * Reads JSON shaped as {"WorkFlow": {"Success", "Message", "TestResult"}} with Jackson, ignoring
 * extra keys at either level.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionVo {
    @JsonProperty("WorkFlow")
    private WorkFlow workFlow;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkFlow {
        @JsonProperty("Success")
        private String success;
        @JsonProperty("Message")
        private String message;
        /**
         * This is a primitive boolean, so an absent TestResult key leaves it false rather than
         * null.
         */
        @JsonProperty("TestResult")
        private boolean testResult;
    }
}
