/*
 * Reads a JSON object whose hints key holds a list of Hint entries, each with a hintId and a
 * hintExp string.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class ObjHintVo {
    @JsonProperty("hints")
    private List<ObjHintVo.Hint> hints;

    /**
     * Hint also skips unknown keys, so an added field on any entry does not break reading the
     * whole list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Data
    public static class Hint {
        @JsonProperty("hintId")
        private String hintId;
        @JsonProperty("hintExp")
        private String hintExp;

        public String getHintId() {
            return hintId;
        }

        public String getHintExp() {
            return hintExp;
        }
    }

}
