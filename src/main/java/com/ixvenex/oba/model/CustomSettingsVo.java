/*
 * Models a settings response in JSON: a success flag and message plus lists of languages, fonts
 * and colors, each element bound by Jackson to a nested class that ignores unknown keys.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomSettingsVo {
    @JsonProperty("success")
    private boolean success;
    @JsonProperty("message")
    private String message;
    @JsonProperty("languages")
    private List<Language> languages;
    @JsonProperty("fonts")
    private List<Font> fonts;
    @JsonProperty("colors")
    private List<Color> colors;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Color {

        @JsonProperty("ColorNo")
        private String colorNo;
        /**
         * Channels come under lowercase keys and bind as ints, so a missing key leaves 0 and a
         * non-numeric string fails deserialization.
         */
        @JsonProperty("r")
        private int propertyR;
        @JsonProperty("g")
        private int propertyG;
        @JsonProperty("b")
        private int propertyB;

    }


    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Font {
        @JsonProperty("FontNo")
        private String fontNo;
        @JsonProperty("LggId")
        private String lggId;
        @JsonProperty("FontName")
        private String fontName;
        /**
         * Bound as a double, so a size such as 10.5 keeps its fraction, unlike the string FontSize
         * in FontInfoVo.
         */
        @JsonProperty("FontSize")
        private double FontSize;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Language {
        @JsonProperty("LggId")
        private String lggId;
        @JsonProperty("LggName")
        private String lggName;
    }


}
