/*
 * Describes one parameter of a step, read from its JSON setting, and computes its current value on
 * demand. getValue picks a source from the ValueModel letter: a bus variable, a window component's
 * default property, the current row of a data source, an SQL or ordinary expression, the literal
 * ValueEXP or a column of a bus variable. Lookups go through the function that owns the step's
 * act. Nothing is cached, so every call reads live state.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;
import com.ixvenex.obacon.control.OBAWindow;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAActDoParam {
    private String TAG = OBAActDoParam.class.getSimpleName();
    private static final String PROPERTY_PARAMID = "ParamID";
    private static final String PROPERTY_PARAMORDER = "ParamOrder";
    private static final String PROPERTY_IOTYPE = "IOType";
    private static final String PROPERTY_VALUEMODEL = "ValueModel";
    private static final String PROPERTY_VRBID = "VrbID";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_EXP = "EXP";
    private static final String PROPERTY_SQLEXP = "SQLEXP";
    private static final String PROPERTY_VALUEEXP = "ValueEXP";
    static final String PROPERTY_DSOID = "DSOID";
    static final String PROPERTY_DSOCOLUMNID = "ColumnID";

    private OBAActDo actDo;
    private String paramId;
    private int paramOrder;
    private String ioType;
    private String valueModel;
    private String vrbId;
    private String winId;
    private String objID;
    private String fieldId;
    private String valueEXP;
    private String expId;
    private String sqlExpId;
    private String dsoId;

    public String getDsoId() {
        return dsoId;
    }

    private String columnId;

    public String getColumnId() {
        return columnId;
    }

    public String getParamId() {
        return paramId;
    }

    public int getParamOrder() {
        return paramOrder;
    }

    public String getIoType() {
        return ioType;
    }

    public String getValueModel() {
        return valueModel;
    }

    public String getVrbId() {
        return vrbId;
    }

    public String getWinId() {
        return winId;
    }

    public String getObjectID() {
        return objID;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getValueEXP() {
        return valueEXP;
    }

    /**
     * Each key falls back to an empty string, or -1 for ParamOrder; WinID and FieldID are read by
     * literal key names.
     */
    public OBAActDoParam(OBAActDo actDo,  JSONObject setting) throws JSONException {
        this.actDo = actDo;
        this.paramId = setting.has(PROPERTY_PARAMID) ? setting.getString(PROPERTY_PARAMID) : "";
        this.paramOrder = setting.has(PROPERTY_PARAMORDER) ? setting.getInt(PROPERTY_PARAMORDER) : -1;
        this.ioType = setting.has(PROPERTY_IOTYPE) ? setting.getString(PROPERTY_IOTYPE) : "";
        this.valueModel = setting.has(PROPERTY_VALUEMODEL) ? setting.getString(PROPERTY_VALUEMODEL) : "";
        this.vrbId = setting.has(PROPERTY_VRBID) ? setting.getString(PROPERTY_VRBID) : "";
        this.winId = setting.has("WinID") ? setting.getString("WinID") : "";
        this.objID = setting.has(PROPERTY_OBJID) ? setting.getString(PROPERTY_OBJID) : "";
        this.fieldId = setting.has("FieldID") ? setting.getString("FieldID") : "";
        this.valueEXP = setting.has(PROPERTY_VALUEEXP) ? setting.getString(PROPERTY_VALUEEXP) : "";
        this.expId = setting.has(PROPERTY_EXP) ? setting.getString(PROPERTY_EXP) : "";
        this.sqlExpId = setting.has(PROPERTY_SQLEXP) ? setting.getString(PROPERTY_SQLEXP) : "";
        this.dsoId = setting.has(PROPERTY_DSOID) ? setting.getString(PROPERTY_DSOID) : "";
        this.columnId = setting.has(PROPERTY_DSOCOLUMNID) ? setting.getString(PROPERTY_DSOCOLUMNID) : "";
    }

    /**
     * Only the V branch returns the bus value unconverted; every other branch returns a string.
     */
    public Object getValue() throws OBAException {
        ObaFunction func = this.actDo.getAct().getManager();
        if (this.valueModel.equals("V")) {
            // V throws OBAException when the variable id names no bus.
            if (!func.getBuses().containsKey(this.getVrbId())) {
                throw new OBAException(func.getFunId(),"找不到 vrbID 对应的变量("+ this.getVrbId() + ")。");
            }
            OBABus bus = func.getBuses().get(this.getVrbId());
            return bus.getBusValue();
        }
        else if (this.valueModel.equals("I")) {
            if (!func.getWindows().containsKey(this.winId)) {
                throw new OBAException(func.getFunId(),"找不到 vrbID 对应的窗体(" + winId + ")。");
            }
            OBAWindow win = func.getWindows().get(winId);
            if(func.find(this.objID, win.getContents()) == null){
                throw new OBAException(func.getFunId(),"找不到 ObjectID 对应的组件(" + this.objID + ")。");
            }
            Object defaultValue = func.find(this.objID, win.getContents()).getDefaultPropertyValue();
            return defaultValue != null ? defaultValue.toString() : "";
        }
        else if (this.valueModel.equals("C")){
            // C reads ColumnID from the current row of the DSO named by DSOID. Only a missing DSO
            // throws; a missing DBO, current row or cell value gives an empty string.
            DSO dsoItem = (DSO) func.getItems().get(this.dsoId);
            if (dsoItem == null) {
                throw new OBAException(func.getFunId(),"找不到" + this.dsoId + "对应de的控件。");
            }
            OBADBO dbo = dsoItem.getDBO();
            String result = "";
            if (dbo!=null){
                DataRow currentRow = dbo.getCurrentRow();
                if (currentRow!=null){
                    Object cellValue = currentRow.get(this.columnId);
                    result = cellValue != null ? cellValue.toString() : "";
                }
            }
            return result;
        }
        else if (this.valueModel.equals("X")) {
            String result = "";
            // X prefers the SQL expression: its text is resolved and sent to the data service with
            // the current user id, and the response result is taken as a string. A service failure
            // is rethrown as a RuntimeException.
            if (StringUtils.isNotBlank(this.sqlExpId)) {
                OBASqlExp sexp = func.getSqlExps().get(this.sqlExpId);
                String sqlOrExp = sexp.getSqlOrExp(sexp.getOrgEXP());
                try {
                    ApiResponse<Object> response = DataServiceRequest.getProLogicAndValueExpValue(Environment.getUserId(), sqlOrExp);
                    if (null != response) {
                        result = (String) response.getResult();
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                // Without an SQL expression id, the expression named by the trimmed EXP id is
                // evaluated, and a null result gives an empty string.
                OBAExp exp = func.getExps().get(this.expId.trim());
                Object value = exp.getExpValue(true);
                if (null != value) {
                    result = value.toString();
                }
            }
            return result;
        }
        else if (this.valueModel.equals("F")) {
            // F returns the configured ValueEXP text literally, without evaluation.
            return this.valueEXP;
        }
        else if (this.valueModel.equals("W")) {
            String result = "";
            // W reads the bus named by vrbId, using columnId to pick a value within it; null
            // becomes an empty string.
            Object val = func.getBuses().get(this.vrbId).getBusValue(this.columnId);
            if (val!=null){
                result = val.toString();
            }
            return result;
        }
        else {

            // Any other model letter, including an empty one, yields an empty string.
            return "";
        }
    }

}
