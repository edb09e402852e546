/*
 * Describes one column of a bus, read from JSON, and gives it a starting busValue. After parsing,
 * the constructor calls setDefaultBusVaule, which picks the source by default mode: the literal
 * DefaultValue, an expression from the manager evaluated with evo true, or a system value from
 * Environment looked up by integer code. matchDefaultMode then checks the result against dataType.
 * Structs whose type is RCD get no default.
 */
package com.ixvenex.obacon;

import com.ixvenex.common.Environment;

import org.json.JSONException;
import org.json.JSONObject;

public class OBABusStruct {
    private static final String TAG = "OBABusStruct";
    private static final String PROPERTY_ITEM = "Item";
    private static final String PROPERTY_P_ITEM = "P_Item";
    private static final String PROPERTY_P_RTNMODE = "P_RtnMode";
    private static final String PROPERTY_VALUEMODE = "ValueMode";
    private static final String PROPERTY_DATATYPE = "DataType";
    private static final String PROPERTY_VRBNAME = "VrbName";
    private static final String PROPERTY_DEFAULTMODE = "DefaultMode";
    private static final String PROPERTY_DEFAULTVALUE = "DefaultValue";

    private ObaFunction manager;
    private String item;
    private String p_Item;
    private String p_RtnMode;
    private String valueMode;
    private String dataType;
    private String vrbName;
    private String defaultMode;

    //默认模式2:表达式
    private String defaultExp;
    private String defaultExpID;
    //默认模式1:默认值
    private String defaultValue;
    //默认模式3:系统值
    private String defaultSys;
    //总线数据值
    public Object busValue;

    public String  getItem(){
        return item;
    }

    public Object getBusValue(){
        return busValue;
    }

    public OBABusStruct(ObaFunction manager,JSONObject struct) throws JSONException {
        this.p_Item = "";
        this.p_RtnMode = "M";
        this.valueMode = "";
        // busValue stays an empty string when no default mode matches or when a lookup finds
        // nothing.
        this.busValue = "";
        this.manager = manager;
        this.item = struct.has(PROPERTY_ITEM)?struct.getString(PROPERTY_ITEM):"";
        this.p_Item = struct.has(PROPERTY_P_ITEM)?struct.getString(PROPERTY_P_ITEM):"";
        this.p_RtnMode = struct.has(PROPERTY_P_RTNMODE)?struct.getString(PROPERTY_P_RTNMODE):"M";
        this.valueMode = struct.has(PROPERTY_VALUEMODE)?struct.getString(PROPERTY_VALUEMODE):"";
        this.dataType = struct.has(PROPERTY_DATATYPE)?struct.getString(PROPERTY_DATATYPE):"";
        this.vrbName = struct.has(PROPERTY_VRBNAME)?struct.getString(PROPERTY_VRBNAME):"";
        this.defaultMode = struct.has(PROPERTY_DEFAULTMODE)?struct.getString(PROPERTY_DEFAULTMODE):"";
        this.defaultValue = struct.has(PROPERTY_DEFAULTVALUE)?struct.getString(PROPERTY_DEFAULTVALUE):"";
        //模式2、3的表达式ID和系统值类型也在DefaultValue中，同OBABus
        this.defaultExpID = this.defaultSys = struct.has(PROPERTY_DEFAULTVALUE)?struct.getString(PROPERTY_DEFAULTVALUE):null;
        // This call must come last, after dataType, defaultMode and the three default fields are
        // set. dataType is never null here, because a missing key gives an empty string.
        setDefaultBusVaule(defaultMode);
    }

    //设置默认数据类型总线值
    private void setDefaultBusVaule(String defaultMode){
        try {
            int di = -1;
            if (!dataType.equalsIgnoreCase("RCD")) {
                // Maps the mode string to an index; for example, "2" gives 1 and takes the
                // expression branch. Any other mode leaves -1, so busValue keeps its empty string.
                switch(defaultMode) {
                    case "1" :
                        di = 0;
                        break;
                    case "2" :
                        di = 1;
                        break;
                    case "3" :
                        di = 2;
                        break;
                }
                switch (di) {
                    case 0://默认值
                        busValue = defaultValue;
                        break;
                    case 1://表达式ID
                        if( (defaultExpID != null) && (manager.getExps().containsKey(defaultExpID)) ) {
                            busValue = manager.getExps().get(defaultExpID).getExpValue(true);
                        }
                        break;
                    case 2://默认系统值
                        if (defaultSys != null) {
                            // A non-numeric defaultSys throws NumberFormatException, which the
                            // OBAException catch below does not handle, so it propagates out of
                            // the constructor.
                            busValue = Environment.getSysValue(Integer.parseInt(defaultSys));
                        }
                        break;
                }
                // This check also runs when no mode matched, so the empty string is checked too.
                // For NUM the empty string fails to parse, and the resulting OBAException is
                // printed while busValue stays empty.
                matchDefaultMode(this.busValue);
            }
        } catch(OBAException exception) {
            exception.printStackTrace();
        }
    }

    //默认值类型校验
    public void matchDefaultMode(Object value) throws OBAException {
        // A NUM value containing a dot must parse as a double, and any other NUM value as an int.
        // For example, "3.5" and "12" pass, while "abc" or a value beyond int range throw. STR
        // needs an actual String instance. The other listed types, and any unlisted type, accept
        // anything.
        switch (this.dataType) {
            case "NUM":
                try {
                    if (value.toString().contains(".")) {
                        Double num = Double.parseDouble(String.valueOf(value));
                    } else {
                        Integer num = Integer.parseInt(String.valueOf(value));
                    }
                } catch (Exception ex) {
                    throw new OBAException("默认值",new Exception("1" + "默认值，数据类型不匹配"));
                }
                break;
            case "DTM":
                break;
            case "DTE":
                break;
            case "STR":
                if (!(value instanceof String)) {
                    throw new OBAException("默认值",new Exception("2" + "默认值，数据类型不匹配"));
                }
                break;
            case "ARR":
                break;
            case "RCD":
                break;
            case "TPL":
                break;
        }
    }

    public String getP_Item(){
        return p_Item;
    }
    public String getP_RtnMode(){
        return p_RtnMode;
    }
    public String getValueMode(){
        return valueMode;
    }
}
