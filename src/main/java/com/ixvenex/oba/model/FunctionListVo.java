/*
 * Jackson-bound model of a function list: a FunctionList array whose entries carry identifiers,
 * titles, resource ids, grouping and ordering keys, a parent link and a script version. All of
 * these are read from capitalised JSON keys, and unknown keys are ignored. Lombok @Data supplies
 * the accessors.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class FunctionListVo {

    @JsonProperty("FunctionList")
    private List<FunctionVo> functionList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Data
    public static class FunctionVo{

        @JsonProperty("FunId")
        private String funId;

        @JsonProperty("FunType")
        private String funType;

        @JsonProperty("FunTitle")
        private String funTitle;

        @JsonProperty("FunShort")
        private String funShort;

        @JsonProperty("ObaIfWinId")
        private String obaIfWinId;

        @JsonProperty("IconResId")
        private String iconResId;

        @JsonProperty("BaseResId")
        private String baseResId;

        @JsonProperty("Parameter")
        private String parameter;

        @JsonProperty("GroupId")
        private String groupId;

        /**
         * This is held as a String, so a text comparison puts 10 before 9 unless the value is
         * parsed to a number first.
         */
        @JsonProperty("ListOrder")
        private String listOrder;

        @JsonProperty("ParentFunId")
        private String parentFunId;

        /**
         * The Java name keeps the JSON key's spelling, ShowInconTextMenu.
         */
        @JsonProperty("ShowInconTextMenu")
        private String showInconTextMenu;

        @JsonProperty("LggId")
        private String lggId;

        @JsonProperty("JsVersion")
        private String jsVersion;

        @JsonProperty("FullClassName")
        private String fullClassName;

    }
}
