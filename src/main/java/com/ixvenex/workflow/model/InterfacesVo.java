/*
 * Holds the NodeCrtMark and AskType strings plus an "Interfaces" value that Jackson binds into a
 * DataTableVo, ignoring any other top-level keys.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvenex.oba.model.DataTableVo;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterfacesVo {
    @JsonProperty("NodeCrtMark")
    private String nodeCrtMark;
    @JsonProperty("AskType")
    private String askType;
    @JsonProperty("Interfaces")
    private DataTableVo interfaces;


}
