/*
 * Jackson-mapped envelope for a response that carries a list of parameters and a return value of
 * type T. Unknown JSON keys are skipped, so the parse does not fail on them.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class ResultVo<T> {
    @JsonProperty("Params")
    private List<ParameterVo> Params;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParameterVo {
        @JsonProperty("ParamId")
        private String paramId;

        @JsonProperty("ParamValue")
        private Object paramValue;

        public ParameterVo() {
        }

        /**
         * The String argument is stored in an Object field, so values set here are always strings,
         * while parsed values may be any JSON type.
         */
        public ParameterVo(String paramId, String paramValue) {
            this.paramId = paramId;
            this.paramValue = paramValue;
        }
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuotesVo {
        @JsonProperty("QuoteString")
        private String quoteString;

        @JsonProperty("QuoteValue")
        private Object quoteValue;
    }

    @JsonProperty("ReturnValue")
    private T returnValue;
}
