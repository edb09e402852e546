/*
 * Sends an HTTP request to the Url action value and stores the response text in the RequestResult
 * property. The request type defaults to GET, the ContentType value becomes the content-type
 * header, and a relative URL is completed from AjaxInfo's scheme, host and port. Whether
 * parseParameter returns any parameters decides which WebRequest.HTTP call is used.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.string.AjaxInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActDo_CALINS extends OBAActDo {

    private final static String TAG = "ActDo_CALINS";
    private final static Logger log = LoggerFactory.getLogger(ActDo_CALINS.class);
    /**
     * Holds the latest response text; notifyComplete overwrites it after each request that
     * returns.
     */
    private OBAComponentProperty requestResult = new OBAComponentProperty("RequestResult", "");
    private ObaFunction manager;

    public ActDo_CALINS(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object param) throws OBAException {
        // Url
        String url = this.getActDoVal("Url");

        if(StringUtils.isBlank(url)) {
            // Without a URL nothing is sent and the action reports failure.
            return false;
        }

        String requestType = this.getActDoVal("RequestType");

        if(StringUtils.isBlank(requestType)) {
            requestType = "get";
        }

        // contentType
        Map<String, String> headers = new HashMap<>();
        String contentType = this.getActDoVal("ContentType");
        headers.put("content-type", contentType);

        // For multipart types a random-number boundary is appended, for example
        // multipart/form-data;boundary=0.42.
        if(contentType.contains("multipart")){
            headers.put("content-type", headers.get("content-type") + ";boundary=" + Math.random());
        }

        // 相对地址时补全协议、主机和端口
        if(!url.startsWith("http")) {
            StringBuilder sb = new StringBuilder();

            if(AjaxInfo.isHttps()) {
                sb.append("https://");
            } else {
                sb.append("http://");
            }

            sb.append(AjaxInfo.getIp()).append(":").append(AjaxInfo.getPort());

            if (!url.startsWith("/")) {
                sb.append("/");
            }

            sb.append(url);

            url = sb.toString();
        }

        Map<String, String> parameterMap = this.parseParameter();

        String response;
        // 无参数时,走新的http通讯
        if(null == parameterMap || parameterMap.size() <= 0) {
            if(StringUtils.equalsIgnoreCase(requestType, "Post")) {
                response = WebRequest.HTTP.postNew(url, headers, "", null).getResponseAsString();
            }else{
                response = WebRequest.HTTP.getNew(url, headers, "", null).getResponseAsString();
            }
        }else{
            if(StringUtils.equalsIgnoreCase(requestType, "Post")) {
                response = WebRequest.HTTP.post(url, headers, parameterMap, null).getResponseAsString();
            }else{
                response = WebRequest.HTTP.get(url, headers, parameterMap, null).getResponseAsString();
            }
        }

        this.notifyComplete(response);
        return true;
    }

    protected void notifyComplete(String responseText) {
        this.requestResult.setValue(responseText);
    }
}
