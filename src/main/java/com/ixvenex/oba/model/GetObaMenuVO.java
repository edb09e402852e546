/*
 * Carries two lists read from the JSON keys Permissions and Parameters, with element types nested
 * in FunctionDefineVo. Jackson fills them through the empty constructor and the annotated setters,
 * and the getters return the stored list references as they are.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetObaMenuVO {
    @JsonProperty("Permissions")
    private List<FunctionDefineVo.OBAPermissionVo> permissions;
    /**
     * The field name starts with a capital letter, so the constructor and setter assign it without
     * a this prefix; the JSON key comes from the annotation.
     */
    @JsonProperty("Parameters")
    private List<FunctionDefineVo.OBAParameterVo> Parameters;

    public GetObaMenuVO() {
    }

    public GetObaMenuVO(List<FunctionDefineVo.OBAPermissionVo> permissions, List<FunctionDefineVo.OBAParameterVo> parameters) {
        this.permissions = permissions;
        Parameters = parameters;
    }

    public List<FunctionDefineVo.OBAPermissionVo> getPermissions() {
        return permissions;
    }

    public List<FunctionDefineVo.OBAParameterVo> getParameters() {
        return Parameters;
    }

    @JsonProperty("Parameters")
    public void setParameters(List<FunctionDefineVo.OBAParameterVo> parameters) {
        Parameters = parameters;
    }

    @JsonProperty("Permissions")
    public void setPermissions(List<FunctionDefineVo.OBAPermissionVo> permissions) {
        this.permissions = permissions;
    }
}
