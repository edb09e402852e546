/*
 * Calls a server-side .NET routine through Access.net and stores its return value. execute
 * resolves the DoFunID, DLLFileName and ObjFullName settings with calculateValue and packs them
 * into a JSON array of ProptyID/ProptyVal pairs. It serializes every step parameter, with its id,
 * IO type, order and value, into a second array. The reply's value goes to the resVrbId bus when
 * that variable exists. calculateValue chooses a setting's source by its set type: a literal, a
 * whole bus value, one bus column or a named expression.
 */
package com.ixvenex.obacon.act;

import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBABusStruct;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActDo_EXENET extends OBAActDo {

    private final static Logger log = LoggerFactory
            .getLogger(ActDo_EXENET.class);
    ObaFunction manager;

    public ActDo_EXENET(OBAAct act, OBAActDo item, JSONObject jsonObject)
            throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
    }


    @Override
    public boolean execute(Object eventSender) throws OBAException {

        // An absent setting resolves to an empty string, so the settings array always carries all
        // three ProptyIDs.
        String DoFunID = calculateValue(this.getProperty("DoFunID"));
        String DLLFileName = calculateValue(this.getProperty("DLLFileName"));
        String ObjFullName = calculateValue(this.getProperty("ObjFullName"));
        try {
            // 拼接参数
            StringBuilder settingsJSON = new StringBuilder();
            settingsJSON.append("[");
            // JSONObject.quote adds the surrounding quotes and escapes the content, so a value
            // that contains a quote or a backslash keeps the hand-built JSON valid.
            settingsJSON.append("{\"ProptyID\":\"DoFunID\",\"ProptyVal\":" + JSONObject.quote(DoFunID) + "}");
            settingsJSON.append(",{\"ProptyID\":\"DLLFileName\",\"ProptyVal\":" + JSONObject.quote(DLLFileName) + "}");
            settingsJSON.append(",{\"ProptyID\":\"ObjFullName\",\"ProptyVal\":" + JSONObject.quote(ObjFullName) + "}");
            settingsJSON.append("]");

            String expParamsJSON = "";
            JSONArray jsonArray = new JSONArray();
            for (OBAActDoParam actDoParam : params.values()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ParamID", actDoParam.getParamId());
                jsonObject.put("IOType", actDoParam.getIoType());
                jsonObject.put("ParamOrder", actDoParam.getParamOrder());
                // A null parameter value makes toString throw, and the catch below reports that as
                // an OBAException.
                jsonObject.put("ParamValue", actDoParam.getValue().toString());
                jsonArray.put(jsonObject);
            }
            expParamsJSON = jsonArray.toString();
            Access.DoExeNetResult result = Access.net(Environment.getUserId(), settingsJSON.toString(), expParamsJSON);
            //如果存在RspCde，把RspCde的值赋值到resVrbId
            if (this.manager.getBuses().containsKey(this.resVrbId))
                this.manager.getBuses().get(this.resVrbId).setBusVaule("", result.getValue());
            return true;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            throw new OBAException(this.manager, "执行.net异常(" + e.getMessage() + ")");
        }
    }

    /**
     * Returns "" for a null property and for a bus or expression lookup that finds nothing. Set
     * types P, S, F, T, G, E, D and B, in any letter case, return the stored value as is. V
     * returns the whole bus value as text, W returns one column of the bus, and every other type
     * evaluates the expression named by getExp.
     */
    public String calculateValue(ObaActProperty property) {
        String ret = "";
        if (property == null) {
            return ret;
        }
        String setType = property.getSetType();
        if (setType.equalsIgnoreCase("P") || setType.equalsIgnoreCase("S") || setType.equalsIgnoreCase("F") || setType.equalsIgnoreCase("T") ||
                setType.equalsIgnoreCase("G") || setType.equalsIgnoreCase("E") || setType.equalsIgnoreCase("D") || setType.equalsIgnoreCase("B")) {
            ret = property.getProptyValue();
        } else if (setType.equalsIgnoreCase("V")) {
            //Bus类数据通过key的获取
            OBABus bus = this.manager.getBuses().get(property.getVrbId());
            if (bus != null && bus.getBusValue() != null) {
                ret = bus.getBusValue().toString();
            }
        } else if (setType.equalsIgnoreCase("W")) {
            //Bus类数据通过key的获取
            OBABus bus = this.manager.getBuses().get(property.getVrbId());
            if (bus != null) {
                String columnId = property.getColumnId();
                // For an RCD bus the struct items are scanned, and the first item equal to the
                // column id returns its value at once; if none matches, the result stays empty.
                if (bus.getDataType().equals("RCD")) {
                    //如果是记录表数据
                    for (OBABusStruct obaBusStruct : bus.getBusStruct()) {
                        if (obaBusStruct.getItem().equals(columnId)) {
                            return obaBusStruct.getBusValue().toString();
                        }
                    }
                } else {
                    if (bus.getBusValue(columnId) != null)
                        ret = bus.getBusValue(columnId).toString();
                }
            }
        } else {
            String exp = property.getExp();
            OBAExp obaExp = this.manager.getExps().get(exp);
            if (obaExp != null) {
                try {
                    // String.valueOf turns a null expression result into the text "null" instead
                    // of the empty default.
                    ret = String.valueOf(obaExp.getExpValue(true));
                } catch (OBAException e) {
                    // A failing expression is only logged, and the setting falls back to the empty
                    // string.
                    Log.e("EXENET", "e" + e.getMessage());
                }
            }
        }
        return ret;
    }

}
