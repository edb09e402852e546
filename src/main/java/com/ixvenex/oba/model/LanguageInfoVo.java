/*
 * Holds five strings read from the JSON keys LggId, LggName, ListOrder, Remark and Version.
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
public class LanguageInfoVo {
    @JsonProperty("LggId")
    private String lggId;
    @JsonProperty("LggName")
    private String lggName;
    @JsonProperty("ListOrder")
    private String listOrder;
    @JsonProperty("Remark")
    private String remark;
    @JsonProperty("Version")
    private String version;

    public String getLggId() {
        return lggId;
    }

    public String getLggName() {
        return lggName;
    }

    public String getListOrder() {
        return listOrder;
    }

    public String getRemark() {
        return remark;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The setter annotation repeats the field's key, so Jackson binds the same JSON name whether
     * it goes through the field or the setter.
     */
    @JsonProperty("LggName")
    public void setLggName(String lggName) {
        this.lggName = lggName;
    }

    @JsonProperty("ListOrder")
    public void setListOrder(String listOrder) {
        this.listOrder = listOrder;
    }
}
