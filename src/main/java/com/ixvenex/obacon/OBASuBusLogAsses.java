/*
 * Reads a flat record of nine string properties from a JSON object: id, variable id, LA and PA
 * numbers, log type, expression type, column item, expression item and expression text. Every key
 * that is absent yields an empty string. A JSONException is printed and the fields after the
 * failing one stay null. The getters return the stored strings as they are, and the class does
 * nothing beyond this.
 */
package com.ixvenex.obacon;

import org.json.JSONException;
import org.json.JSONObject;

public class OBASuBusLogAsses {
    /**
     * Keys looked up in the JSON object; "$id" begins with a dollar sign, unlike the other eight.
     */
    private static final String PROPERTY_ID = "$id";
    private static final String PROPERTY_VRBID = "VrbID";
    private static final String PROPERTY_LANO = "LANo";
    private static final String PROPERTY_PANO = "PaNo";
    private static final String PROPERTY_LOGTYPE = "LogType";
    private static final String PROPERTY_EXPTYPE = "ExpType";
    private static final String PROPERTY_COLITEM = "ColItem";
    private static final String PROPERTY_EXPITEM = "ExpItem";
    private static final String PROPERTY_EXP = "EXP";

    private String id;
    private String vrbID;
    private String laNo;
    private String paNo;
    private String logType;
    private String expType;
    private String colItem;
    private String expItem;
    private String exp;

    public OBASuBusLogAsses(JSONObject ObAFunction_sulog) {
        try {
            this.id = ObAFunction_sulog.has(PROPERTY_ID) ? ObAFunction_sulog.getString(PROPERTY_ID) : "";
            this.vrbID = ObAFunction_sulog.has(PROPERTY_VRBID) ? ObAFunction_sulog.getString(PROPERTY_VRBID) : "";
            this.laNo = ObAFunction_sulog.has(PROPERTY_LANO) ? ObAFunction_sulog.getString(PROPERTY_LANO) : "";
            this.paNo = ObAFunction_sulog.has(PROPERTY_PANO) ? ObAFunction_sulog.getString(PROPERTY_PANO) : "";
            this.logType = ObAFunction_sulog.has(PROPERTY_LOGTYPE) ? ObAFunction_sulog.getString(PROPERTY_LOGTYPE) : "";
            this.expType = ObAFunction_sulog.has(PROPERTY_EXPTYPE) ? ObAFunction_sulog.getString(PROPERTY_EXPTYPE) : "";
            this.colItem = ObAFunction_sulog.has(PROPERTY_COLITEM) ? ObAFunction_sulog.getString(PROPERTY_COLITEM) : "";
            this.expItem = ObAFunction_sulog.has(PROPERTY_EXPITEM) ? ObAFunction_sulog.getString(PROPERTY_EXPITEM) : "";
            this.exp = ObAFunction_sulog.has(PROPERTY_EXP) ? ObAFunction_sulog.getString(PROPERTY_EXP) : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return this.id;
    }

    public String getVrbID() {
        return this.vrbID;
    }

    public String getLaNo() {
        return this.laNo;
    }

    public String getPaNo() {
        return this.paNo;
    }

    public String getLogType() {
        return this.logType;
    }

    public String getExpType() {
        return this.expType;
    }

    public String getColItem() {
        return this.colItem;
    }

    public String getExpItem() {
        return this.expItem;
    }

    public String getExp() {
        return this.exp;
    }
}
