/*
 * Jackson binding for three JSON strings, "ObaIFWinId", "ObaIFWinName" and "Iftype", ignoring any
 * other properties; Lombok generates the accessors.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OBAInterfaceInfoVo {

    @JsonProperty("ObaIFWinId")
    private String obaIFWinId;
    @JsonProperty("ObaIFWinName")
    private String obaIFWinName;
    @JsonProperty("Iftype")
    private String iftype;


}
