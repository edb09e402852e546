/*
 * Holds five string values read from the JSON keys Value, OutArgs, rtnParams, rtnClobs and fbkMsg,
 * with accessors generated by Lombok.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class OraAndSadResultVo {
    @JsonProperty("Value")
    private String value;
    /**
     * The keys differ in case, so each annotation gives the exact JSON name.
     */
    @JsonProperty("OutArgs")
    private String outArgs;
    @JsonProperty("rtnParams")
    private String rtnParams;
    @JsonProperty("rtnClobs")
    private String rtnClobs;
    @JsonProperty("fbkMsg")
    private String fbkMsg;

}
