/*
 * Holds two strings read from the JSON keys DieNo and DieName.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Getter(AccessLevel.NONE)
@FieldDefaults(level = AccessLevel.PUBLIC)
public class OBADieFileDefVo {
    @JsonProperty("DieNo")
    public String dieNo;
    @JsonProperty("DieName")
    public String dieName;

    public String getDieNo() {
        return dieNo;
    }

    public String getDieName() {
        return dieName;
    }

    public OBADieFileDefVo() {
    }
}
