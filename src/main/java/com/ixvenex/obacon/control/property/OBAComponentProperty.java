/*
 * Holds one configurable property of a UI item, either built directly from a name and value or
 * read from a JSON property definition whose current value is then resolved according to its
 * SetType. During JSON construction the value may be pulled from a bus variable in the item's
 * window manager, computed by running a named SQL expression through the data service, or computed
 * from a named expression; any failure in the last two leaves an empty string. Later writes
 * through setValue keep the previous value in oldValue, and getExpValue can recompute an
 * expression-backed value against a given window's expressions.
 */
package com.ixvenex.obacon.control.property;

import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBABusStruct;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAItem;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAComponentProperty
{

    /**
     * Two loggers are in use: the SLF4J one reports SQL-expression failures, and the Android TAG
     * is used for expression failures.
     */
    private final static Logger log = LoggerFactory.getLogger(OBAComponentProperty.class);
    private static final String TAG = OBAComponentProperty.class.getSimpleName();

    /**
     * JSON keys read by the JSON constructor; each missing key leaves its field as an empty string
     * rather than null.
     */
    private final static String PROPERTY_OBJID = "ObjID";
    private final static String PROPERTY_PROPTYID = "ProptyID";
    private final static String PROPERTY_SETTYPE = "SetType";
    private final static String PROPERTY_CVTTYPE = "CVTType";
    private final static String PROPERTY_TABLEID = "TableID";
    private final static String PROPERTY_COLUMNID = "ColumnID";
    private final static String PROPERTY_VRBID = "VrbID";
    private final static String PROPERTY_IACTYPE = "IACType";
    private final static String PROPERTY_PROPTYVALUE = "ProptyValue";
    private final static String PROPERTY_PROPTYVALUELIST = "ProptyValueList";
    private final static String PROPERTY_PROPTYSQL = "SQL";
    private final static String PROPERTY_ITEMS = "Items";
    private final static String PROPERTY_EXP = "EXP";

    private String propertyId;
    private String objID;
    private String proptyID;
    private String setType;
    private String cvtType;
    private String tableID;
    private String columnID;
    private String vrbID;
    private String iACType;
    private String value;
    private String oldValue;
    /**
     * Stored as the serialized text of the JSON array, or "" when the key is missing or not an
     * array.
     */
    private String proptyValueList;
    private String sql;
    /**
     * Key into the window manager's expression map; a non-empty value can drive value computation
     * in both the constructor and getExpValue.
     */
    private String expId;
    private JSONArray itemsArray;
    /**
     * Only the name/value constructor fills this; after JSON construction it stays null until
     * setDefaultValue is called.
     */
    private String defaultValue;

    /**
     * Name and value both go into propertyId/proptyID and value/defaultValue; setType stays null
     * here, so only the null-tolerant check in getExpValue applies to such objects.
     */
    public OBAComponentProperty(String name, String value)
    {
        this.propertyId = name;
        this.proptyID = name;
        this.value = value;
        this.defaultValue = value;
    }

    public OBAComponentProperty(OBAItem item, JSONObject jsonObject) throws JSONException
    {
        objID = jsonObject.has(PROPERTY_OBJID) ? jsonObject.getString(PROPERTY_OBJID) :
                "";
        proptyID = jsonObject.has(PROPERTY_PROPTYID) ? jsonObject.getString
                (PROPERTY_PROPTYID) : "";
        setType = jsonObject.has(PROPERTY_SETTYPE) ? jsonObject.getString(PROPERTY_SETTYPE) : "";
        cvtType = jsonObject.has(PROPERTY_CVTTYPE) ? jsonObject.getString(PROPERTY_CVTTYPE) : "";
        tableID = jsonObject.has(PROPERTY_TABLEID) ? jsonObject.getString(PROPERTY_TABLEID) : "";
        columnID = jsonObject.has(PROPERTY_COLUMNID) ? jsonObject.getString(PROPERTY_COLUMNID) : "";
        vrbID = jsonObject.has(PROPERTY_VRBID) ? jsonObject.getString(PROPERTY_VRBID) : "";
        iACType = jsonObject.has(PROPERTY_IACTYPE) ? jsonObject.getString(PROPERTY_IACTYPE) : "";
        value = jsonObject.has(PROPERTY_PROPTYVALUE) ? jsonObject.getString(PROPERTY_PROPTYVALUE)
                : "";
        // A scalar ProptyValueList is ignored and gives "", so callers can expect either "" or
        // array text.
        proptyValueList = jsonObject.has(PROPERTY_PROPTYVALUELIST) && jsonObject.get
                (PROPERTY_PROPTYVALUELIST) instanceof JSONArray ? jsonObject.getJSONArray
                (PROPERTY_PROPTYVALUELIST).toString() : "";
        sql = jsonObject.has(PROPERTY_PROPTYSQL) ? jsonObject.getString(PROPERTY_PROPTYSQL) : "";
        expId = jsonObject.has(PROPERTY_EXP) ? jsonObject.getString(PROPERTY_EXP) : "";


        // 初始化value
        if (setType.equals("V") && !vrbID.equals(""))
        {
            OBABus bus = item.getWindow_2().getManager().getBuses().get(vrbID);
            if (bus != null)
            {
                // A missing column value or a blank string both become "", while a missing bus
                // keeps the raw ProptyValue.
                value = StringUtils.defaultIfBlank(ObjectUtils.defaultIfNull(bus.getBusValue(columnID), "").toString(), "");
            }
        }
        else if (setType.equals("W") && !vrbID.equals(""))
        {
            OBABus bus = item.getWindow_2().getManager().getBuses().get(vrbID);
            if (bus != null)
            {
                // For "RCD" buses the value is found by scanning the struct entries for the one
                // whose item equals ColumnID; if none matches, the ProptyValue from JSON stays.
                if (bus.getDataType().equals("RCD"))
                {
                    for (OBABusStruct struct : bus.getBusStruct())
                    {
                        if (struct.getItem().equals(columnID))
                        {
                            value = struct.getBusValue() != null ? struct.getBusValue().toString() : "";
                            break;
                        }
                    }
                }
                else
                {
                    value = bus.getBusValue(columnID) != null ? bus.getBusValue(columnID).toString()
                            : "";
                }
            }
        }
        else if (StringUtils.equals(setType, "B"))
        {
            // setType为B时不处理
        }
        else if (setType.equals("X")
                && (proptyID.equals("Sql") || proptyID.equals
                ("VirtualMatchSql") || proptyID.equals("VirtualQuerySql")))
        {// 计算SQL表达式
            try
            {
                // Here the SQL key names an entry in the manager's SQL-expression map, and the
                // current ProptyValue is passed in to build the final statement.
                OBASqlExp sqlExp = item.getWindow_2().getManager().getSqlExps().get(sql);
                if (sqlExp != null)
                {
                    // 获得实际的sql语句
                    String realSql = sqlExp.getSqlOrExp(value);
                    ApiResponse<Object> response = DataServiceRequest
                            .getProLogicAndValueExpValue(Environment.getUserId(), realSql);
                    if (response != null)
                    {
                        // A result that is not a String throws ClassCastException, which the catch
                        // below turns into "".
                        value = (String) response.getResult();
                    }
                }
            }
            catch (Exception e)
            {
                log.error("sql表达式计算失败，sqlExp=" + sql);
                // Any failure in lookup, the request or the cast resets the value to "" instead of
                // keeping the raw ProptyValue.
                value = "";
            }
        }
        else if (!"".equals(expId))
        { // 计算表达式
            OBAExp exp = item.getWindow_2().getManager().getExps().get(expId);
            if (exp != null)
            {
                try
                {
                    // The expression result is turned into text with String.valueOf, so a null
                    // result becomes the text "null".
                    value = String.valueOf(exp.getExpValue(true));
                }
                catch (OBAException e)
                {
                    Log.e(TAG, "e" + e.getMessage());
                    value = "";
                }
            }
        }

        // itemsArray stays null when Items is absent or not an array, so callers must check for
        // null.
        if (jsonObject.has(PROPERTY_ITEMS) && jsonObject.get(PROPERTY_ITEMS) instanceof JSONArray)
        {
            itemsArray = jsonObject.getJSONArray(PROPERTY_ITEMS);
        }
    }

    public String getSetType()
    {
        return setType;
    }

    public void setSetType(String setType)
    {
        this.setType = setType;
    }

    public String getObjID()
    {
        return objID;
    }

    public String getProptyID()
    {
        return proptyID;
    }

    public String getPropertyValueList()
    {
        return proptyValueList;
    }

    public String getSql()
    {
        return sql;
    }

    public String getExpId()
    {
        return expId;
    }

    public JSONArray getItemsArray()
    {
        return itemsArray;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * Each call shifts the current value into oldValue, so two quick calls lose the first old
     * value.
     */
    public void setValue(String value)
    {
        this.oldValue = this.value;
        this.value = value;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public String getOldValue()
    {
        return oldValue;
    }

    public void setOldValue(String oldValue)
    {
        this.oldValue = oldValue;
    }

    /**
     * Only when an ExpID is set and SetType is "X" (any case) is the value recomputed from the
     * given window's expressions; success stores the result through setValue, so oldValue changes
     * too. A missing expression or an OBAException returns "" without changing the stored value.
     * All other properties just return the current value.
     */
    public String getExpValue(ObaFunction window){
        if( !StringUtils.isEmpty(getExpId()) &&
                "X".equalsIgnoreCase(getSetType())){
            OBAExp exp = window.getExps().get(getExpId());
            if(exp != null){
                try {
                    String value = String.valueOf(exp.getExpValue(true));
                    setValue(value);
                    return value;
                } catch (OBAException e) {
                    // do nothing
                }
            }

            return "";
        }
        else {
            return getValue();
        }
    }
}
