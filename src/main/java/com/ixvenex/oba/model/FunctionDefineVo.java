/*
 * Jackson-bound model of a function definition: script version, time and body, an untyped jsDefine
 * value, and lists of permission and parameter entries read from capitalised JSON keys. Lombok
 * @Data supplies the accessors, and unknown keys are skipped at each level.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class FunctionDefineVo {

    @JsonProperty("JsVersion")
    private String jsVersion;

    @JsonProperty("JsTime")
    private String jsTime;

    @JsonProperty("JsClob")
    private String jsClob;

    private Object jsDefine;

    @JsonProperty("Permissions")
    private List<OBAPermissionVo> permissions;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OBAPermissionVo {


        @JsonProperty("PermissNo")
        private String permissNo;

        @JsonProperty("PermissionNo")
        private String permissionNo;

        @JsonProperty("PermItemType")
        private String permItemType;

        @JsonProperty("PermItemValue")
        private String permItemValue;

        @JsonProperty("Hide")

        private String hide;

        @JsonProperty("FLPermNo")
        private String fLPermNo;

        @JsonProperty("TestPerm")

        private String testPerm;

        /**
         * Unlike its siblings this field is public, but the annotation still binds it to
         * PermissionValue.
         */
        @JsonProperty("PermissionValue")
        public List<String> permissionValue;

    }

    @JsonProperty("Parameters")
    private List<OBAParameterVo> Parameters;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OBAParameterVo{


        @JsonProperty("VrbId")
        private String vrbId;

        @JsonProperty("VrbValue")
        private String vrbValue;

    }
}
