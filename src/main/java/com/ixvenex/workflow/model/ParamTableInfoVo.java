/*
 * Jackson binding that maps the JSON members "Parameters" and "ParameterVlues" onto two
 * DataTableVo fields, ignoring unknown properties; Lombok supplies the accessors.
 */
package com.ixvenex.workflow.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvenex.oba.model.DataTableVo;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamTableInfoVo {
    @JsonProperty("Parameters")
    private DataTableVo parameters;
    @JsonProperty("ParameterVlues")
    private DataTableVo parameterVlues;

}
