/*
 * Wraps one string read from the JSON key IEType.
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
@FieldDefaults(level = AccessLevel.PRIVATE)
public class IETypeVo {
    @JsonProperty("IEType")
    private String ieType;

    @JsonProperty("IEType")
    public void setIeType(String ieType) {
        this.ieType = ieType;
    }

    public String getIeType() {
        return ieType;
    }
}
