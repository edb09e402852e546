/*
 * Component that sends one HTTP GET or POST to its Url property, either blocking or with a
 * callback, stores the response text in RequestResult and then fires OnComplete. Its properties
 * are read and written by name through getPropertyValue and setPropertyValue. Each send first asks
 * the window manager to resolve active parameters. Values delivered through setParamVal collect in
 * inParameters and go out as a key/value map; when there are none, the raw Parameters string is
 * sent through the *New calls instead. inParameters is only ever added to, so its values carry
 * over from one send to the next.
 */
package com.ixvenex.oba.component.network;

import com.ixvenex.common.Environment;
import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.oba.component.AbstractOBAComponent;
import com.ixvenex.oba.component.IOBAComponent;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAWebRequest extends AbstractOBAComponent implements IOBAComponent,OBAActiveParameterSupport {
    private static final Logger log = LoggerFactory.getLogger(OBAWebRequest.class);
    /**
     * Key in the component definition JSON under which the active parameter definitions are listed
     * as an array.
     */
    private static final String PROPERTY_ACTIVEPARAMETER = "ActiveParameters";

    // 组件的扩展属性
    private OBAComponentProperty isAsync = new OBAComponentProperty("IsAsync", "False");
    /**
     * A blank Url makes send return at once, before parameters are resolved and without firing
     * OnComplete.
     */
    private OBAComponentProperty url = new OBAComponentProperty("Url", "");
    /**
     * Compared case-insensitively with "Post"; every other value, including "get", sends a GET.
     */
    private OBAComponentProperty requestType = new OBAComponentProperty("RequestType", "Post");
    /**
     * Holds the last response body or, for asynchronous failures, the error message.
     */
    private OBAComponentProperty requestResult = new OBAComponentProperty("RequestResult", "");
    /**
     * Raw request payload, used only when inParameters yields no entries.
     */
    private OBAComponentProperty parameters = new OBAComponentProperty("Parameters", "");
    /**
     * Sent as the content-type header; values containing "multipart" get a boundary appended in
     * send.
     */
    private OBAComponentProperty contentType = new OBAComponentProperty("ContentType", "application/json");

    /**
     * Keyed by ParamId, so a later definition with the same id replaces an earlier one.
     */
    private HashMap<String, OBAActiveParameter> activeParameters = new HashMap<>();
    /**
     * Maps paramId to the string form of the value passed to setParamVal; a repeated id keeps only
     * the latest value.
     */
    private HashMap<String, String> inParameters = new HashMap<>();

    public OBAWebRequest(OBAWindow obaWindow, JSONObject componentDefineJsonObject) throws JSONException {
        super(obaWindow, componentDefineJsonObject);
        // The key must hold a JSONArray; if it is missing or holds any other type,
        // activeParameters stays empty.
        if (componentDefineJsonObject.has(PROPERTY_ACTIVEPARAMETER)
                && componentDefineJsonObject.get(PROPERTY_ACTIVEPARAMETER) instanceof JSONArray) {
            JSONArray params = componentDefineJsonObject.getJSONArray(PROPERTY_ACTIVEPARAMETER);
            for (int i = 0; i < params.length(); i++) {
                JSONObject paramJSON = params.getJSONObject(i);
                OBAActiveParameter param = new OBAActiveParameter(this.getWindow_2().getManager(), paramJSON);
                this.activeParameters.put(param.getParamId(), param);
            }
        }
    }

    /**
     * In synchronous mode RequestResult is set and OnComplete fired before this returns. In
     * asynchronous mode it returns right after dispatch and the callback does both later.
     * Exceptions are handed to Environment.showException rather than rethrown.
     */
    public void send() throws Throwable {
        try {
            String rUrl = this.url.getValue();
            if (StringUtils.isBlank(rUrl)) {
                return;
            }
            // 获取传入参数值
            onActiveParameters();
            String rType = this.requestType.getValue();
            if (StringUtils.isBlank(rType)) {
                // Only the comparison with "Post" matters below, so defaulting to "get" means a
                // GET.
                rType = "get";
            }
            String isAsync = this.isAsync.getValue();
            boolean async = false;
            NetWorkCallBack callback = null;
            if (StringUtils.isBlank(isAsync)) {
                async = false;
            } else {
                // Pattern.matches needs the whole trimmed text to be exactly "True",
                // case-sensitive: " True " is async, but "true" or "TRUE" is synchronous.
                async = Pattern.matches("True", isAsync.trim());
            }
            if (async) {
                // 定义回调
                callback = new NetWorkCallBack() {

                    @Override
                    public void onSuccess(String response) {
                        // Success is reported the same way as a synchronous result.
                        notifyComplete(response);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onError(Throwable error, boolean isOnCallback) {
                        // Errors also go through notifyComplete, so OnComplete fires with the
                        // error message as RequestResult and handlers cannot tell failure from
                        // success by the event alone.
                        notifyComplete(error.getMessage());
                    }

                    // A cancelled request neither sets RequestResult nor fires OnComplete.
                    @Override
                    public void onCancelled(CancelledException cancelledException) {

                    }
                };
            }
            // 发送请求结果

            Map<String, String> header = new HashMap<>();
            header.put("content-type", this.contentType.getValue());
            if(this.contentType.getValue().contains("multipart")){
                // Math.random makes the boundary differ on every send, e.g.
                // "multipart/form-data;boundary=0.4273...". The contains check is case-sensitive.
                header.put("content-type", header.get("content-type") + ";boundary=" + Math.random());
            }
            // Null when conversion fails, which falls through to the raw-Parameters branch just
            // like an empty map.
            Map<String, String> paramMap = parseParameter();
            String result = null;
            if (paramMap != null && paramMap.size() > 0) {
                // 调用标准接口
                if (async) {
                    if (StringUtils.equalsIgnoreCase(rType, "Post")) {
                        WebRequest.HTTP.asyncPost(rUrl, header, paramMap, null, callback);
                    } else {
                        WebRequest.HTTP.asyncGet(rUrl, header, paramMap, null, callback);
                    }
                    // Returns here so the completion below is not fired with a null result; the
                    // callback fires it instead.
                    return;
                } else {
                    if (StringUtils.equalsIgnoreCase(rType, "Post")) {
                        result = WebRequest.HTTP.post(rUrl, header, paramMap, null).getResponseAsString();
                    } else {
                        result = WebRequest.HTTP.get(rUrl, header, paramMap, null).getResponseAsString();
                    }
                }
            } else {
                if (async) {
                    if (StringUtils.equalsIgnoreCase(rType, "Post")) {
                        WebRequest.HTTP.asyncPostNew(rUrl, header, this.parameters.getValue(), null, callback);
                    } else {
                        WebRequest.HTTP.asyncGetNew(rUrl, header, this.parameters.getValue(), null, callback);
                    }
                    return;
                } else {
                    if (StringUtils.equalsIgnoreCase(rType, "Post")) {
                        result = WebRequest.HTTP.postNew(rUrl, header, this.parameters.getValue(), null).getResponseAsString();
                    } else {
                        result = WebRequest.HTTP.getNew(rUrl, header, this.parameters.getValue(), null).getResponseAsString();
                    }
                }
            }
            // 返回同步结果
            this.notifyComplete(result);
        } catch (Exception e) {
            // Catches Exception only; any other Throwable propagates to the caller.
            Environment.showException(e);
        }
    }

    /**
     * Turns inParameters into a map by way of the JSON array from getInParameters. With no entries
     * the map is empty; if the conversion throws, the error is logged and null is returned.
     */
    private Map<String, String> parseParameter() {
        Map<String, String> paramMap = new HashMap<>(5);
        try {
            JSONArray paramArray = this.getInParameters();
            if (paramArray != null && paramArray.length() > 0) {
                for (int i = 0; i < paramArray.length(); i++) {
                    JSONObject param = paramArray.getJSONObject(i);
                    paramMap.put(param.getString("ParamId"), param.getString("ParamValue"));
                }
            }
            return paramMap;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * 通知完成
     */
    protected void notifyComplete(String result) {
        this.requestResult.setValue(result);
        // RequestResult is set before the event, so OnComplete handlers read the new value.
        this.fireEvent(ObaEvent.EventTypeEnum.OnComplete);
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException{
        // Names are matched exactly and case-sensitively; any other name is passed to the
        // superclass.
        switch (propertyName) {
            case "ContentType":
                return this.contentType.getValue();
            case "IsAsync":
                return this.isAsync.getValue();
            case "Url":
                return this.url.getValue();
            case "RequestResult":
                return this.requestResult.getValue();
            case "RequestType":
                return this.requestType.getValue();
            case "Parameters":
                return this.parameters.getValue();
            default:
                return super.getPropertyValue(propertyName);
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        // Same exact name matching as getPropertyValue; values are stored as strings without
        // checks.
        switch (propertyName) {
            case "ContentType":
                this.contentType.setValue(propertyValue);
                break;
            case "IsAsync":
                this.isAsync.setValue(propertyValue);
                break;
            case "Url":
                this.url.setValue(propertyValue);
                break;
            case "RequestResult":
                this.requestResult.setValue(propertyValue);
                break;
            case "RequestType":
                this.requestType.setValue(propertyValue);
                break;
            case "Parameters":
                this.parameters.setValue(propertyValue);
                break;
            default:
                super.setPropertyValue(propertyName, propertyValue);
                break;
        }
    }

    @Override
    public void setParamVal(String paramId, Object paramVal) {
        // paramVal must be non-null, because toString is called on it.
        this.inParameters.put(paramId, paramVal.toString());

    }

    /**
     * 参数值来源
     */
    @Override
    public HashMap<String, OBAActiveParameter> getActiveParameters() {
        return this.activeParameters;
    }

    @Override
    public void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameters) {
        // Stores the given map itself as the new set of parameter sources.
        this.activeParameters = activeParameters;
    }

    @Override
    public void onActiveParameters() throws OBAException {
        // The window manager is passed this component; send calls this after the Url check and
        // before building the request.
        this.getWindow_2().getManager().onActiveParameter(this);
    }

    /**
     * Builds one {ParamId, ParamValue} object per entry, in HashMap iteration order, so the order
     * is not fixed. Returns null rather than an empty array when there are no entries.
     */
    public JSONArray getInParameters() {

        if (this.inParameters != null && this.inParameters.size() > 0) {
            JSONArray arrParams = new JSONArray();
            try {
                Iterator<Entry<String, String>> itParams = this.inParameters.entrySet().iterator();
                while (itParams.hasNext()) {
                    Entry<String, String> entryParam = itParams.next();
                    String paramId = entryParam.getKey();
                    String paramVal = entryParam.getValue();

                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("ParamId", paramId);
                    jsonParam.put("ParamValue", paramVal);
                    arrParams.put(jsonParam);
                }
                return arrParams;
            } catch (Exception e) {
                // Wrapped as unchecked; parseParameter catches it and returns null.
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /**
     * The lifecycle hooks and clear change no state, so inParameters and RequestResult survive
     * pause, resume and clear.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void clear() {

    }

    @Override
    public String getDefaultPropertyName() {
        // Null means this component declares no default property.
        return null;
    }
}
