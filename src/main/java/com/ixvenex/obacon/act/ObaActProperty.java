/*
 * Holds one named property of a step as read from JSON and resolves its value. The value is the
 * literal ProptyValue unless an expression id is set. In that case the expression is evaluated
 * through the function that owns the step's act.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.ObaFunction;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Objects;

public class ObaActProperty {
    private static final Logger log = LoggerFactory.getLogger(ObaActProperty.class);

    private static final String PROPERTY_ID = "$id";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_PROPTYID = "ProptyID";
    private static final String PROPERTY_PROPTYVALUE = "ProptyValue";
    private static final String PROPERTY_SQL = "SQL";
    private static final String PROPERTY_EXP = "EXP";
    private static final String PROPERTY_CVTTYPE = "CVTType";
    private static final String PROPERTY_SETTYPE = "SetType";
    private static final String PROPERTY_VRBID = "VRBID";
    private static final String PROPERTY_COLUMNID = "ColumnId";
    private static final String PROPERTY_PROPTYTYPE = "ProptyType";
    private static final String PROPERTY_OWNACTDO = "OwnActDo";

    private String proptyType;
    private OBAActDo actDo;
    private String objID;
    private String proptyID;
    private String proptyValue = "";
    private String sql;
    private String exp;
    private String cvtType;
    private String setType;
    private String vrbId;
    private String columnId;
    private String ownActDo;

    /**
     * Each key falls back to an empty string; the ownActDo field is filled from the ProptyType
     * key.
     */
    public ObaActProperty(OBAActDo actDo, JSONObject setting) throws JSONException {
        this.actDo = actDo;
        this.objID = setting.has(PROPERTY_OBJID) ? setting.getString(PROPERTY_OBJID) : "";
        this.proptyID = setting.has(PROPERTY_PROPTYID) ? setting.getString(PROPERTY_PROPTYID) : "";
        this.proptyValue = setting.has(PROPERTY_PROPTYVALUE) ? setting.getString(PROPERTY_PROPTYVALUE) : "";
        this.sql = setting.has(PROPERTY_SQL) ? setting.getString(PROPERTY_SQL) : "";
        this.exp = setting.has(PROPERTY_EXP) ? setting.getString(PROPERTY_EXP) : "";
        this.cvtType = setting.has(PROPERTY_CVTTYPE) ? setting.getString(PROPERTY_CVTTYPE) : "";
        this.setType = setting.has(PROPERTY_SETTYPE) ? setting.getString(PROPERTY_SETTYPE) : "";
        this.vrbId = setting.has(PROPERTY_VRBID) ? setting.getString(PROPERTY_VRBID) : "";
        this.columnId = setting.has(PROPERTY_COLUMNID) ? setting.getString(PROPERTY_COLUMNID) : "";
        this.ownActDo = setting.has(PROPERTY_PROPTYTYPE) ? setting.getString(PROPERTY_PROPTYTYPE) : "";

    }


    /**
     * A non-blank EXP id takes priority: the expression is looked up and evaluated, and a null
     * result becomes an empty string. If no expression has that id, an error is logged and an
     * empty string is returned, not the literal value. With a blank EXP the literal is returned,
     * e.g. ProptyValue ABC gives ABC.
     */
    public String getDosValue(){
        String actPValue = this.proptyValue;
        if (StringUtils.isNotBlank(this.exp)){
            ObaFunction fun = this.actDo.getAct().getManager();
            OBAExp expNode = fun.getExps().get(this.exp);
            if (expNode != null){
                actPValue = Objects.toString(expNode.getExpValue(true), "");
            }else{
                log.error("获取了不存在的变量，expId="+this.exp);
                actPValue = "";
            }

        }
        return actPValue;
    }

    public String getProptyID() {
        return proptyID;
    }

    public String getProptyValue() {
        return proptyValue;
    }

    public String getSetType() {
        return setType;
    }

    public String getSql() {
        return sql;
    }

    public String getExp() {
        return exp;
    }

    public String getVrbId() {
        return vrbId;
    }

    public String getColumnId() {
        return columnId;
    }
}
