/*
 * Holds three string values read from the JSON keys JsVersion, JsTime and JsClob. Jackson fills an
 * instance through the empty constructor and the annotated setters, while the three-argument
 * constructor builds one directly.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Extra keys in the incoming JSON are skipped rather than making the read fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetObaDefineVO {
    @JsonProperty("JsVersion")
    private String jsVersion;
    @JsonProperty("JsTime")
    private String jsTime;
    @JsonProperty("JsClob")
    private String jsClob;

    public GetObaDefineVO() {
    }

    public GetObaDefineVO(String jsVersion, String jsTime, String jsClob) {
        this.jsVersion = jsVersion;
        this.jsTime = jsTime;
        this.jsClob = jsClob;
    }

    public String getJsVersion() {
        return jsVersion;
    }

    public String getJsTime() {
        return jsTime;
    }

    public String getJsClob() {
        return jsClob;
    }

    @JsonProperty("JsClob")
    public void setJsClob(String jsClob) {
        this.jsClob = jsClob;
    }

    @JsonProperty("JsTime")
    public void setJsTime(String jsTime) {
        this.jsTime = jsTime;
    }

    @JsonProperty("JsVersion")
    public void setJsVersion(String jsVersion) {
        this.jsVersion = jsVersion;
    }
}
