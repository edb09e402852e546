/*
 * Function variable built from its JSON definition. It holds the current value, the value before
 * the last set, the Struct items used by RCD and the Target entries. The start value comes from
 * DefaultMode, then from a same-named entry of the function's parameters. Setting the whole value,
 * a ROW column or an RCD item records the previous value and hands it to each target through
 * OBABusTarget.setTarget; executeHandDown makes the same call with an extra true flag.
 */
package com.ixvenex.obacon;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总线变量：功能的一个变量（VrbID），值类型 DataType（STR/NUM/DTM/DTE/ARR/RCD/TPL/ROW）。
 * RCD 的各列值放在 Struct 中，ROW 的值是一行 DataRow；值改变后按 Target 下传到组件或其他总线。
 */
public class OBABus {
    private static final String PROPERTY_VRBID = "VrbID";
    private static final String PROPERTY_DATATYPE = "DataType";
    private static final String PROPERTY_P_VRBID = "P_VrbID";
    private static final String PROPERTY_P_RTNMODE = "P_RtnMode";
    private static final String PROPERTY_DEFAULTMODE = "DefaultMode";
    private static final String PROPERTY_DEFAULTVALUE = "DefaultValue";
    private static final String PROPERTY_STRUCT = "Struct";
    private static final String PROPERTY_TARGET = "Target";

    private final ObaFunction manager;
    private final String vrbID;
    private final String dataType;
    private final String prtVrbID;
    private final String prtRtnMode;
    private final List<OBABusStruct> busStruct = new ArrayList<>();
    private final List<OBABusTarget> busTarget = new ArrayList<>();
    /**
     * Starts as "" and setBusVaule stores null as ""; for ROW it may hold a DataRow.
     */
    private Object busValue = "";
    /**
     * Value before the latest setBusVaule; after a ROW column or RCD item set it refers to the
     * same object as busValue, since only a part changed.
     */
    private Object busValueOld = "";

    public OBABus(ObaFunction manager, JSONObject bus) throws JSONException {
        this.manager = manager;
        vrbID = bus.optString(PROPERTY_VRBID, "");
        // A missing DataType counts as STR; a missing parent return mode counts as M.
        dataType = bus.optString(PROPERTY_DATATYPE, "STR");
        prtVrbID = bus.optString(PROPERTY_P_VRBID, "");
        prtRtnMode = bus.optString(PROPERTY_P_RTNMODE, "M");
        JSONArray structs = bus.optJSONArray(PROPERTY_STRUCT);
        for (int i = 0; structs != null && i < structs.length(); i++) {
            busStruct.add(new OBABusStruct(manager, structs.getJSONObject(i)));
        }
        JSONArray targets = bus.optJSONArray(PROPERTY_TARGET);
        for (int i = 0; targets != null && i < targets.length(); i++) {
            busTarget.add(new OBABusTarget(targets.getJSONObject(i)));
        }
        // 默认值：1 默认值，3 系统值；功能调用传入的同名参数优先
        String defaultMode = bus.optString(PROPERTY_DEFAULTMODE, "");
        String defaultValue = bus.optString(PROPERTY_DEFAULTVALUE, "");
        // Mode 1 takes the text as it stands; mode 3 parses it as an integer for
        // Environment.getSysValue, throwing NumberFormatException when it is not a number; other
        // modes keep "".
        if ("1".equals(defaultMode)) {
            busValue = defaultValue;
        } else if ("3".equals(defaultMode)) {
            busValue = Environment.getSysValue(Integer.parseInt(defaultValue));
        }
        // Applied last, so a passed-in parameter overrides any default.
        if (manager.getParameters() != null && manager.getParameters().containsKey(vrbID)) {
            busValue = manager.getParameters().get(vrbID);
        }
    }

    public String getDataType() {
        return dataType;
    }

    public Object getBusValue() {
        return busValue;
    }

    public Object getBusValueOld() {
        return busValueOld;
    }

    /**
     * 取列值：ROW 取行中的列，RCD 取 Struct 中的项；列为空或其他类型时取整个值。
     */
    public Object getBusValue(String col) {
        if (col == null || col.isEmpty()) {
            return busValue;
        }
        if ("ROW".equals(dataType)) {
            // A ROW bus that holds no DataRow yet gives "" rather than failing.
            return busValue instanceof DataRow ? ((DataRow) busValue).get(col) : "";
        }
        if ("RCD".equals(dataType)) {
            return getValueFromStruct(col);
        }
        return busValue;
    }

    public Object getValueFromStruct(String key) {
        OBABusStruct struct = findStruct(key);
        // An unknown item gives "".
        return struct == null ? "" : struct.getBusValue();
    }

    /**
     * 设置总线值，col 为 "" 时设置整个值，否则设置 ROW 的列或 RCD 的项；然后按 Target 下传。
     */
    public void setBusVaule(String col, Object value) throws OBAException {
        // Saved before any change and handed to every target below.
        busValueOld = busValue;
        boolean whole = col == null || col.isEmpty();
        if (!whole && "RCD".equals(dataType)) {
            OBABusStruct struct = findStruct(col);
            // For an unknown RCD item nothing changes, but the targets are still notified.
            if (struct != null) {
                struct.busValue = value;
            }
        } else if (!whole && "ROW".equals(dataType) && busValue instanceof DataRow) {
            ((DataRow) busValue).set(col, value);
        } else {
            // Also reached for a ROW column while the value is not a DataRow, so the whole value
            // is replaced then.
            busValue = value == null ? "" : value;
        }
        for (OBABusTarget target : busTarget) {
            target.setTarget(manager, vrbID, busValueOld);
        }
    }

    /**
     * 触发总线：把当前值强制下传到所有 Target。
     */
    public void executeHandDown() {
        for (OBABusTarget target : busTarget) {
            // Same calls as at the end of setBusVaule, with the flag true and without changing any
            // value.
            target.setTarget(manager, vrbID, busValueOld, true);
        }
    }

    public List<OBABusStruct> getBusStruct() {
        return busStruct;
    }

    public List<OBABusTarget> getBusTarget() {
        return busTarget;
    }

    public String getPrtVrbID() {
        return prtVrbID;
    }

    public String getPrtRtnMode() {
        return prtRtnMode;
    }

    private OBABusStruct findStruct(String key) {
        for (OBABusStruct struct : busStruct) {
            // Items match ignoring case, and the first match wins.
            if (struct.getItem().equalsIgnoreCase(key)) {
                return struct;
            }
        }
        return null;
    }
}
