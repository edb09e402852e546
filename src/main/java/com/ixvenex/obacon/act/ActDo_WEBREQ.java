/*
 * Sends an HTTP request built from the Url, RequestType, IsAsync and ContentType values plus the
 * parameters returned by parseParameter. execute chooses one of eight WebRequest calls from three
 * choices: whether the parameter map has entries, POST or GET, and synchronous or asynchronous.
 * Response text, or an async error message, goes to notifyComplete.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行动作：WEB调用动作执行类。
 *
 */
public class ActDo_WEBREQ extends OBAActDo {
    private final static String TAG = "ActDo_WEBREQ";
    private static final Logger log = LoggerFactory.getLogger(ActDo_WEBREQ.class);
    private ObaFunction manager;

    public ActDo_WEBREQ(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object data) throws OBAException{
        String requestUrl = getActDoVal("Url");
        // A blank URL makes execute return false before any request is built.
        if (StringUtils.isBlank(requestUrl)) {
            return false;
        }

        String method = getActDoVal("RequestType");
        // Any method other than a case-insensitive "Post" is sent as GET, so both the default
        // "get" and a value like "PUT" send a GET.
        if (StringUtils.isBlank(method)) {
            method = "get";
        }

        //判断是否异步请求
        boolean async = false;
        if (!StringUtils.isBlank(getActDoVal("IsAsync"))) {
            // Pattern.matches requires the whole trimmed value to equal "True" exactly, so "True"
            // enables async but "true" or "TRUE" do not.
            async = Pattern.matches(("True"), getActDoVal("IsAsync").trim());
        }

        NetWorkCallBack callback = null;
        if (async) {
            // The callback is created only for async requests. Cancellation and finish are
            // ignored, and an error passes its message to notifyComplete just as a success passes
            // the response body.
            callback = new NetWorkCallBack() {
                public void onCancelled(CancelledException cex) {
                }
                public void onError(Throwable ex, boolean isOnCallback) {
                    notifyComplete(ex.getMessage());
                }
                public void onFinished() {
                }
                public void onSuccess(String result) {
                    notifyComplete(result);
                }
            };
        }

        // 设置HEADER
        Map<String, String> header = new HashMap<String, String>();
        String contentType = getActDoVal("ContentType");
        header.put("content-type", contentType);
        if (contentType.contains("multipart")) {
            // For multipart types a random boundary is appended, for example
            // "multipart/form-data;boundary=0.42…", with a new value on each execute.
            header.put("content-type", header.get("content-type") + ";boundary=" + Math.random());
        }

        //解析请求参数
        Map<String, String> paramMap = parseParameter();
        String rntData = "";

        // A null or empty parameter map selects the ...New variants, which send an empty string
        // body instead of the map.
        if ((paramMap != null && paramMap.size() > 0)) {
            if (async) {
                if (StringUtils.equalsIgnoreCase(method, "Post")) {
                    WebRequest.HTTP.asyncPost(requestUrl, header, paramMap, null, callback);
                } else {
                    WebRequest.HTTP.asyncGet(requestUrl, header, paramMap, null, callback);
                }
            } else {
                if (StringUtils.equalsIgnoreCase(method, "Post")) {
                    rntData = WebRequest.HTTP.post(requestUrl, header, paramMap, null).getResponseAsString();
                } else {
                    rntData = WebRequest.HTTP.get(requestUrl, header, paramMap, null).getResponseAsString();
                }
                // 返回通知完成
                notifyComplete(rntData);
            }
        } else {
            if (async) {
                if (StringUtils.equalsIgnoreCase(method, "Post")) {
                    WebRequest.HTTP.asyncPostNew(requestUrl, header, "", null, callback);
                } else {
                    WebRequest.HTTP.asyncGetNew(requestUrl, header, "", null, callback);
                }
            } else {
                if (StringUtils.equalsIgnoreCase(method, "Post")) {
                    rntData = WebRequest.HTTP.postNew(requestUrl, header, "", null).getResponseAsString();
                } else {
                    rntData = WebRequest.HTTP.getNew(requestUrl, header, "", null).getResponseAsString();
                }

                // 返回通知完成
                notifyComplete(rntData);
            }
        }

        // true means the request was issued; it does not reflect the HTTP outcome.
        return true;
    }

    /**
     * An empty hook that receives the response text or error message; subclasses can override it
     * to use the result.
     */
    protected void notifyComplete(String data) {
    }

}
