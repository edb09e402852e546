/*
 * Models one configured step (a "do") of an act, built from a JSON setting, together with the tree
 * of child steps nested under it. The constructor reads the step's properties, ordered parameters
 * and scalar settings, then recursively builds each child with the same act and itself as parent.
 * execute hands the raw setting to a handler that the act picks by the step's type. Helper methods
 * resolve property values, look up components by id and evaluate parameters. handleResultValues
 * and handleReturnParams copy outputs into the function's bus variables, matching a
 * semicolon-separated list of variable ids to output values by position.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAActDo {

    private static final Logger log = LoggerFactory.getLogger(OBAActDo.class);

    private static final String TAG = ">>>ActDo";

    static final String PROPERTY_WORKPOSNO = "WorkPosNo";
    static final String PROPERTY_DOORDER = "DoOrder";
    static final String PROPERTY_DOTYPE = "DoType";
    static final String PROPERTY_TERMTYPE = "TermType";
    static final String PROPERTY_TERMVALUE = "TermValue";
    static final String PROPERTY_RESVRBID = "ResVrbID";
    static final String PROPERTY_HINTVRBID = "HintVrbID";
    static final String PROPERTY_ERR_LS_VRBID = "ErrLSVRBID";
    static final String PROPERTY_DOOBJECTID = "DoObjectID";
    static final String PROPERTY_DOFIELDID = "DoFieldID";
    static final String PROPERTY_DOPROPTYID = "DoProptyID";
    static final String PROPERTY_PROPTYID = "ProptyID";
    static final String PROPERTY_PROPTYVALUE = "ProptyValue";
    static final String PROPERTY_IFEXIT = "IFEXIT";
    static final String PROPERTY_LOOPTYPE = "LOOPType";
    static final String PROPERTY_LEVEL = "Level";
    static final String PROPERTY_DOS = "Dos";
    static final String PROPERTY_DOIFWINID = "DoIFWinID";
    static final String PROPERTY_PARAMS = "Params";
    static final String PROPERTY_URL = "Url";
    static final String PROPERTY_SOURCEVRBID = "SOURCEVRBID";
    static final String PROPERTY_GOALVRBID = "GOALVRBID";
    static final String PROPERTY_GONUM = "GoNum";
    static final String PROPERTY_LOG_ID = "LogId";
    static final String PROPERTY_CALEXP = "CalEXP";
    static final String PROPERTY_ACTIONID = "ActionID";
    static final String PROPERTY_DOFUNID = "DoFunID";
    static final String PROPERTY_DOID = "DoID";
    static final String PROPERTY_DOOBJID = "DoObjID";
    static final String PROPERTY_REQUEST_TYPE = "RequestType";
    static final String PROPERTY_VRBID = "VRBID";

    static final String PROPERTY_PROPTIES = "Propties";
    static final String PROPERTY_CONTENT = "Content";
    static final String PROPERTY_EVENTALIAS = "EventAlias";
    static final String PROPERTY_LINENO = "LineNo";
    static final String PROPERTY_PRINTTYPE = "PrintType";
    static final String PROPERTY_VIN = "VIN";
    static final String PROPERTY_SADNO = "SADNo";
    static final String PROPERTY_SHWMSG = "SHWMSG";
    static final String PROPERTY_IS_ASYNC = "IsAsync";
    static final String PROPERTY_CONTENT_TYPE = "ContentType";
    static final String PROPERTY_TEL = "tel:";
    static final String PROPERTY_RTNPARAMVRBIDS = "RTNParamVRBIDs";
    static final String PROPERTY_RTNCLISTVRBIDS = "RTNCListVRBIDs";
    static final String PROPERTY_ISDISABLE = "IsDisable";

    HashMap<String, String> properties = new HashMap<>();
    /**
     * Step properties keyed by ProptyID; when two entries share an id, the later one in the JSON
     * replaces the earlier.
     */
    private HashMap<String, ObaActProperty> actProperties = new HashMap<>();
    /**
     * A LinkedHashMap keeps parameters in JSON order, and getParameterInfo, getParams and
     * getParameterList follow that order; a repeated ParamID replaces the value but keeps the
     * first position.
     */
    public HashMap<String, OBAActDoParam> params = new LinkedHashMap<>();
    /**
     * Child steps in JSON order, each built with this step as its parent and the same act.
     */
    public ArrayList<OBAActDo> dos = new ArrayList<>();
    OBAAct act;
    private OBAActDo prtDo;
    /**
     * Raw JSON this step was built from; execute passes it unchanged to the type-specific handler.
     */
    JSONObject setting;
    public String doId;
    private int doOrder;
    private String doType;
    private String termType;
    private String termValue;
    /**
     * The Rtn id fields may list several variable ids separated by ';', and those ids are filled
     * by position.
     */
    public String resVrbId;
    public String hintVrbId;
    protected String errLSVrbId;
    public String rtnParamVrbIds;
    public String rtnCListVrbIds;
    /**
     * False when IsDisable is absent; a disabled step is skipped by execute.
     */
    public Boolean isDisable;

    public OBAActDo(OBAAct act, OBAActDo prtDo, JSONObject actDo) throws JSONException {
        this.act = act;
        this.prtDo = prtDo;
        this.setting = actDo;
        // A Propties or Params value that is not an array is ignored rather than rejected.
        if (actDo.has(PROPERTY_PROPTIES) && actDo.get(PROPERTY_PROPTIES) instanceof JSONArray) {
            JSONArray properties = actDo.getJSONArray(PROPERTY_PROPTIES);
            for (int i = 0; i < properties.length(); i++) {
                JSONObject obaActPropertySetting = properties.getJSONObject(i);
                ObaActProperty obaActProperty = new ObaActProperty(this, obaActPropertySetting);
                this.actProperties.put(obaActProperty.getProptyID(), obaActProperty);
            }
        }
        if (actDo.has(PROPERTY_PARAMS) && actDo.get(PROPERTY_PARAMS) instanceof JSONArray) {
            JSONArray params = actDo.getJSONArray(PROPERTY_PARAMS);
            for (int i = 0; i < params.length(); i++) {
                JSONObject param = params.getJSONObject(i);
                OBAActDoParam obaActDoParam = new OBAActDoParam(this, param);
                this.params.put(obaActDoParam.getParamId(), obaActDoParam);
            }
        }
        // Each missing key falls back to an empty string, -1 for DoOrder or false for IsDisable; a
        // key that is present but can't be read as the expected type makes the JSON getter throw
        // JSONException.
        this.doId = actDo.has(PROPERTY_DOID) ? actDo.getString(PROPERTY_DOID) : "";
        this.doOrder = actDo.has(PROPERTY_DOORDER) ? actDo.getInt(PROPERTY_DOORDER) : -1;
        this.doType = actDo.has(PROPERTY_DOTYPE) ? actDo.getString(PROPERTY_DOTYPE) : "";
        this.termType = actDo.has(PROPERTY_TERMTYPE) ? actDo.getString(PROPERTY_TERMTYPE) : "";
        this.termValue = actDo.has(PROPERTY_TERMVALUE) ? actDo.getString(PROPERTY_TERMVALUE) : "";
        this.resVrbId = actDo.has(PROPERTY_RESVRBID) ? actDo.getString(PROPERTY_RESVRBID) : "";
        this.hintVrbId = actDo.has(PROPERTY_HINTVRBID) ? actDo.getString(PROPERTY_HINTVRBID) : "";
        this.errLSVrbId = actDo.has(PROPERTY_ERR_LS_VRBID) ? actDo.getString(PROPERTY_ERR_LS_VRBID) : "";
        this.rtnParamVrbIds = actDo.has(PROPERTY_RTNPARAMVRBIDS) ? actDo.getString(PROPERTY_RTNPARAMVRBIDS) : "";
        this.rtnCListVrbIds = actDo.has(PROPERTY_RTNCLISTVRBIDS) ? actDo.getString(PROPERTY_RTNCLISTVRBIDS) : "";
        this.isDisable = actDo.has(PROPERTY_ISDISABLE) ? actDo.getBoolean(PROPERTY_ISDISABLE) : false;
        // Children are built last and recursively, so the constructor recurses one level for each
        // level of nesting.
        if (actDo.has(PROPERTY_DOS) && actDo.get(PROPERTY_DOS) instanceof JSONArray) {
            JSONArray dos = actDo.getJSONArray(PROPERTY_DOS);
            for (int i = 0; i < dos.length(); i++) {
                JSONObject dObj = dos.getJSONObject(i);
                OBAActDo obaActDo = new OBAActDo(act, this, dObj);
                this.dos.add(obaActDo);
            }
        }
    }

    /**
     * Returns the property's evaluated value (its expression result when it has an EXP id, else
     * its literal ProptyValue), or an empty string when no property has this id.
     */
    public String getActDoVal(String actDoVar) {
        String result = "";
        if (actProperties != null && actProperties.size() > 0) {
            ObaActProperty p = actProperties.get(actDoVar);
            if (p != null) {
                result = p.getDosValue();
            }
        }
        return result;
    }

    /**
     * Returns the raw SQL text stored on the property, unevaluated; empty when the property is
     * missing.
     */
    public String getActDoSql(String actDoVar) {
        return (actProperties != null && actProperties.get(actDoVar) != null) ? actProperties.get(actDoVar).getSql() : "";
    }

    /**
     * Returns the property's literal ProptyValue, not its SQL field (getActDoSql reads that), with
     * no expression evaluation.
     */
    public String getSql(String actDoVar) {

        return (actProperties != null && actProperties.get(actDoVar) != null) ? actProperties.get(actDoVar).getProptyValue() : "";

    }

    /**
     * Same lookup as getSql: the literal ProptyValue, or empty when the property is missing.
     */
    public String getFunName(String actDoVar) {

        return (actProperties != null && actProperties.get(actDoVar) != null) ? actProperties.get(actDoVar).getProptyValue() : "";

    }


    /**
     * Evaluates every parameter in order into (id, value text, IO type) triples. For IO type T or
     * X, it also maps the parameter id to its bus variable id. Each value comes from getValue, so
     * this can read buses, evaluate expressions or call the data service, and it fails if any
     * parameter fails.
     */
    protected Pair<List<Triple<String, String, String>>, Map<String, String>> getParameterInfo() {
        List<Triple<String, String, String>> paramInfo = new ArrayList<>();

        Map<String, String> vrbIdMap = new HashMap<>();

        for (OBAActDoParam param : this.params.values()) {
            paramInfo.add(Triple.of(param.getParamId(), param.getValue().toString(), param.getIoType()));
            if (StringUtils.equalsAny(param.getIoType(), "T", "X")) {
                vrbIdMap.put(param.getParamId(), param.getVrbId());
            }
        }
        return Pair.of(paramInfo, vrbIdMap);
    }

    public OBAAct getAct() {
        return act;
    }

    public OBAActDo getPrtDo() {
        return prtDo;
    }

    public String getDoType() {
        return doType;
    }

    public String getTermType() {
        return termType;
    }

    public String getTermValue() {
        return termValue;
    }

    /**
     * A disabled step reports success without running anything. Otherwise the act supplies a
     * handler for doType and the raw setting, and its result is returned. Any exception, including
     * OBAException, is shown through Environment and becomes false. Child steps in dos are not run
     * here.
     */
    public boolean execute(Object paramObj) throws OBAException {
        if (this.isDisable != null && this.isDisable){
            return true;
        }
        try {
            return act.getActDo(this.doType, this.setting).execute(paramObj);
        } catch (Exception e) {
            Environment.showException(e);
        }
        return false;
    }

    /**
     * Resolves the component id from the named property, evaluating its expression if it has one,
     * then searches the function's items first and its evos second. initEvoAndTabItem runs for
     * that id on every call, even an empty one, before the not-found check. Throws OBAException
     * when nothing matches or the match is not an instance of c.
     */
    public <T> T getOBAItem(Class<T> c, String itemproptyID, String itemVar) throws OBAException {
        String objectId = getActDoVal(itemproptyID);
        OBAItem item = null;
        if (!objectId.equals("")) {
            item = this.act.getManager().getItems().get(objectId);
            if (item == null)
                item = (OBAItem) this.act.getManager().getEvos().get(objectId);
        }
        act.getManager().initEvoAndTabItem(objectId);
        if (item == null)
            throw new OBAException(act.getManager(), "找不到\"" + objectId + "对应的组件或控件。");
        if (!c.isInstance(item))
            throw new OBAException(act.getManager(), "已找到\"" + objectId + "的组件或控件,但是类型不正确。");
        return c.cast(item);
    }

    public ObaActProperty getProperty(String propertyKey) {
        return this.actProperties.get(propertyKey);
    }

    public boolean containsProperty(String propertyKey) {
        return this.actProperties.containsKey(propertyKey);
    }

    public List<OBAActDoParam> getParams() {
        // Snapshot of the parameters in map order; the list is fixed-size and does not follow
        // later changes to params.
        return Arrays.asList(this.params.values().toArray(new OBAActDoParam[0]));
    }

    /**
     * Copies output values into bus variables by position: the i-th id in rtnParamVrbIds gets the
     * i-th value of aParams. For example, ids "A;B;C" with values x, y give A=x, B=y and C an
     * empty string. Ids that are not buses are skipped, and the id itself is passed as the first
     * setBusVaule argument.
     */
    protected void handleReturnParams(LinkedHashMap<String, String> aParams) {

        String rtnParamVrbIds = this.rtnParamVrbIds;
        log.error("rtnParamVrbIds========================"+rtnParamVrbIds);
        if (StringUtils.isNotBlank(rtnParamVrbIds)) {
            HashMap<String, OBABus> buses = getAct().getManager().getBuses();
            // Values are taken in aParams iteration order, which a LinkedHashMap keeps, so
            // positions line up with the configured ids.
            String[] paramvalues = aParams.values().toArray(new String[0]);

            final String[] vrbIdArr = rtnParamVrbIds.split(";");

            for (int i = 0, size = vrbIdArr.length; i < size; i++) {
                final String vrbId = vrbIdArr[i];
                log.error("buses.containsKey(vrbId)========================"+vrbId);
                if (buses.containsKey(vrbId)) {
                    buses.get(vrbId).setBusVaule(vrbId, paramvalues.length > i ? paramvalues[i] : "");
                }
            }
        }

    }

    /**
     * Distributes one handler call's outputs: the result, the error and the positional hint,
     * parameter and column-list values each go to their configured bus variables. Every write
     * passes an empty string as the first setBusVaule argument, and configured ids that are not
     * buses are skipped.
     */
    protected void handleResultValues(String aResult, String aHint, String aError,
                                      LinkedHashMap<String, String> aParams,
                                      LinkedHashMap<String, String> aColumnList) {
        final HashMap<String, OBABus> buses = act.getManager().getBuses();

        // 处理结果变量
        if (StringUtils.isNotBlank(this.resVrbId) && buses.containsKey(this.resVrbId)) {
            buses.get(this.resVrbId).setBusVaule("", aResult);
        }

        // 处理提示变量
        if (StringUtils.isNotBlank(this.hintVrbId)) {
            // Hint entries are separated by the two-character sequence char 14 followed by char 5.
            String splitStr = String.valueOf((char) 14) + (char) 5;
            String[] hintVrbIdArr = this.hintVrbId.split(";");
            ArrayList<String> hintValues = new ArrayList<>();
            if (null != aHint) {
                String[] aHints = aHint.split(splitStr);
                for (int i = 0; i < aHints.length; i++) {
                    // Each entry is type:value; only the text between the first and second colon
                    // is kept and the type is discarded. For example, "W:low" and "E:bad" with
                    // hintVrbId "H1;H2" set H1 to low and H2 to bad.
                    String[] ps = aHints[i].split(":", -1);
                    String type = ps[0];
                    String value = ps.length > 1 ? ps[1] : "";
                    hintValues.add(value);
                }
            }
            // If aHint is null or has fewer entries than ids, the remaining hint variables are set
            // to an empty string.
            for (int i = 0; i < hintVrbIdArr.length; i++) {
                String vid = hintVrbIdArr[i];
                if (buses.containsKey(vid)) {
                    buses.get(vid).setBusVaule("", hintValues.size() > i ? hintValues.get(i) : "");
                }
            }
        }

        // 处理错误变量
        if (StringUtils.isNotBlank(this.errLSVrbId) && buses.containsKey(this.errLSVrbId)) {
            // aError is written as received, including null.
            buses.get(this.errLSVrbId).setBusVaule("", aError);
        }

        // 处理返回参数
        if (StringUtils.isNotBlank(this.rtnParamVrbIds) && null != aParams) {
            String[] rtnParamVrbIdsArr = this.rtnParamVrbIds.split(";");
            String[] paramsValue = aParams.values().toArray(new String[0]);
            for (int i = 0; i < rtnParamVrbIdsArr.length; i++) {
                String vid = rtnParamVrbIdsArr[i];
                if (buses.containsKey(vid)) {
                    buses.get(vid).setBusVaule("", paramsValue.length > i ? paramsValue[i] : "");
                }
            }
        }

        // 处理返回的参数列表
        if (StringUtils.isNotBlank(this.rtnCListVrbIds) && null != aColumnList) {
            // Same positional matching as the return parameters, using aColumnList in its
            // iteration order.
            String[] rtnColumnListVrbIdsArr = this.rtnCListVrbIds.split(";");
            String[] columnListValue = aColumnList.values().toArray(new String[0]);

            for (int i = 0; i < rtnColumnListVrbIdsArr.length; i++) {
                String vid = rtnColumnListVrbIdsArr[i];
                if (buses.containsKey(vid)) {
                    buses.get(vid).setBusVaule("", columnListValue.length > i ? columnListValue[i] : "");
                }
            }
        }
    }

    // 获取act中的单个do对象中的参数列表数据
    public List<ResultVo.ParameterVo> getParameterList() {
        // Builds one ParameterVo per parameter in map order. Each value is evaluated now through
        // getValue, so the list reflects current bus, window and data values, and an evaluation
        // failure propagates.
        List<ResultVo.ParameterVo> parameterList = new ArrayList<>(this.params.size());
        Iterator<OBAActDoParam> LPIterator = this.params.values().iterator();
        while (LPIterator.hasNext()) {
            OBAActDoParam actDoParam = LPIterator.next();
            ResultVo.ParameterVo parameterVo = new ResultVo.ParameterVo();
            parameterVo.setParamId(actDoParam.getParamId());
            parameterVo.setParamValue(actDoParam.getValue());
            parameterList.add(parameterVo);
        }

        return parameterList;
    }

    // 最后封装被拼接好的参数列表
    public Map<String, String> parseParameter() {
        // Maps parameter id to value text, without keeping parameter order; an empty parameter set
        // gives an empty map. Any failure while evaluating or converting a value, such as a null
        // value, is logged, and null is returned instead of a partial map.
        Map<String, String> parameters = new HashMap<>(5);
        try {
            List<ResultVo.ParameterVo> parameterList = getParameterList();
            if (null != parameterList && parameterList.size() > 0) {
                for (int i = 0; i < parameterList.size(); i++) {
                    ResultVo.ParameterVo parameterVo = parameterList.get(i);
                    parameters.put(parameterVo.getParamId(), parameterVo.getParamValue().toString());
                }
            }
            return parameters;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }
}
