/*
 * Writes an expression result into a control property or a bus when a trigger fires. The
 * constructor reads the target settings from JSON. setTarget looks up exp first among the
 * manager's expressions and then among its SQL expressions; a SQL expression takes a separate path
 * and returns early. For a normal expression, the write is skipped unless force is set or the
 * trigger name appears in the expression text. The result then goes to the control named by key
 * when keyType is C, or to the bus named by key when keyType is B or BL.
 */
package com.ixvenex.obacon;

import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBABusTarget {
    private static final String TAG = "OBABusTarget";
    private static final String PROPERTY_KEYTYPE = "KeyType";
    private static final String PROPERTY_EXP = "EXP";
    private static final String PROPERTY_ISHOOKS = "IsHook";
    private static final String PROPERTY_KEY = "Key";
    private static final String PROPERTY_PROPERTY = "Proprty";
    private static final String PROPERTY_SETTYPE = "SetType";
    private static final String PROPERTY_CHGCOL = "ChgCol";

    private String keyType;
    private String exp;
    private String isHook;
    private String key;
    private String proprty;
    private String setType;
    private String chgColId = "";
    private JSONArray chgColArray;
    public String getIsHook()
    {
        return isHook;
    }
    public void setIsHook(String isHook)
    {
        this.isHook = isHook;
    }
    public String getKey()
    {
        return key;
    }
    public String getProprty()
    {
        return proprty;
    }

    public OBABusTarget(JSONObject target){
        try{
            keyType = target.has(PROPERTY_KEYTYPE)?target.getString(PROPERTY_KEYTYPE):"";
            exp = target.has(PROPERTY_EXP)?target.getString(PROPERTY_EXP):"";
            isHook = target.has(PROPERTY_ISHOOKS)?target.getString(PROPERTY_ISHOOKS):"";
            key = target.has(PROPERTY_KEY)?target.getString(PROPERTY_KEY):"";
            proprty = target.has(PROPERTY_PROPERTY)?target.getString(PROPERTY_PROPERTY):"";
            setType = target.has(PROPERTY_SETTYPE)?target.getString(PROPERTY_SETTYPE):"";
            if (target.has(PROPERTY_CHGCOL)) {
                chgColArray = target.getJSONArray("ChgCol");
                for (int i=0; i<chgColArray.length(); i++) {
                    // Each pass overwrites chgColId, so it ends up holding the last entry,
                    // lowercased. A non-string entry throws ClassCastException, which the
                    // JSONException catch does not handle.
                    chgColId = ((String) chgColArray.get(i)).toLowerCase();
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setTarget(ObaFunction manager, String triggerName, Object oldValue){
        setTarget(manager, triggerName, oldValue, false);
    }
    public void setTarget(ObaFunction manager, String triggerName, Object oldValue, boolean force){
        try{
            OBAItem control = manager.getItems().get(this.key);
            OBAExp  targetExp = manager.getExps().get(this.exp);
            String expvalue = "";
            // With setType X, the built text is sent to the server, and a null result becomes an
            // empty string. A null control throws here, and the catch below logs it.
            if (targetExp == null) {
                OBASqlExp sqlExp = manager.getSqlExps().get(this.exp);
                if (sqlExp != null) {
                    String value = sqlExp.getSqlOrExp(sqlExp.getOrgEXP());
                    if (setType.equalsIgnoreCase("X")) {
                        ApiResponse logicExpResponse = DataServiceRequest.getProLogicAndValueExpValue(Environment.getUserId(), value);
                        if (logicExpResponse.getResult() != null) {
                            value = (String)logicExpResponse.getResult();
                        } else {
                            value = "";
                        }
                    }
                    control.setPropertyValue(proprty, value);
                }
                return;
            }
            if (!force) {
                // This is a case-insensitive substring test: trigger "Qty" matches an expression
                // text "qty*2", and it also matches any longer name that contains it.
                if (targetExp.getOrgEXP().toLowerCase().indexOf(triggerName.toLowerCase()) <= -1) {
                    return;
                }
            }

            if (targetExp != null) {
                // Evaluates with evo true, so this may query the local database or the server.
                expvalue = targetExp.getExpValue(true).toString();
            }
            if (keyType.equals("C")) {
                DataRow row;
                String oldstring;
                if (oldValue instanceof DataRow) {
                    row = ((DataRow)oldValue);
                    oldstring = row.get(chgColId).toString();
                } else {
                    oldstring = "";
                }

                if (control != null) {
                    //加载EVO和数据表
                    manager.initEvoAndTabItem(control.getObjId());
                    // Without force, a DataRow old value suppresses the write when the old value
                    // already equals the result. For example, an old column value of "5" and a
                    // result of "5" skip the call.
                    if (force || !(oldValue instanceof DataRow)) {
                        control.setPropertyValue(proprty, expvalue);
                    } else {
                        if (!expvalue.equals(oldstring)) {
                            control.setPropertyValue(proprty, expvalue);
                        }
                    }
                }
            } else if (keyType.equals("B")) {
                // B and BL take the same action: the whole bus is set with an empty column id. An
                // unknown key throws, and the catch below logs it.
                manager.getBuses().get(key).setBusVaule("", expvalue);
            } else if (keyType.equals("BL")) {
                manager.getBuses().get(key).setBusVaule("", expvalue);
            }
        } catch(Exception e ) {
            // Every failure is logged here and swallowed, so the caller gets no signal.
            Log.e("OBABusTarget" , "e" + e);
        }
    }
}
