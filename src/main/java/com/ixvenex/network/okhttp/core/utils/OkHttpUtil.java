/*
 * Wraps one shared OkHttpClient to send synchronous and asynchronous GET and POST calls with form,
 * multipart, JSON, plain-text and stream-upload bodies. Public entry points build a Request
 * through shared helpers: query strings and form fields come from getRequestParameters, header
 * blocks from fillHeader, and the Content-Type header tells parseRequest which POST body to build.
 * Synchronous calls wrap the raw Response in OkHttpResponse or OkHttpLoadResponse, while
 * asynchronous calls enqueue the request and report through NetWorkCallBack. Static state set by
 * fillToken and fillInterceptor affects later requests. The interceptor is read only when the
 * singleton client is first built, so it must be set before the first getInstance call.
 */
package com.ixvenex.network.okhttp.core.utils;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.core.util.SecureUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.network.okhttp.core.model.OkHttpLoadResponse;
import com.ixvenex.network.okhttp.core.model.OkHttpResponse;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import com.ixvenex.network.okhttp.core.utils.httputils.SSLSocketClient;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OK帮助工具类.
 *
 */
public class OkHttpUtil {

    private final static Logger log = LoggerFactory.getLogger(OkHttpUtil.class);
    /**
     * URL与查询参数之间的分隔符.
     */
    public static final String HTTP_QUESTION = "?";
    /**
     * 连接超时时间.
     */
    private static final int CONNECTION_TIMEOUT = 3000;
    /**
     * 读超时.
     */
    private static final int READ_TIMEOUT = 180;
    /**
     * 写超时.
     */
    private static final int WRITE_TIMEOUT = 180;

    /**
     * OkHttpClient.
     */
    public OkHttpClient mOkHttpClient;

    /**
     * Set by fillToken. While it is non-empty, fillHeader sends it as X-Access-Token on every
     * request, and the Map form of parseRequest also puts it into the body under the key Token.
     */
    private static String TOKEN = null;

    /**
     * 获取单例.
     *
     * @return OkHttpUtil.
     */
    public static OkHttpUtil getInstance() {
        // The holder class below is loaded on the first call, so the client is built lazily at
        // that point and then reused by every static request method.
        return Instance.mInstance;
    }

    /**
     * Read only in the constructor. Assigning it through fillInterceptor after the singleton
     * exists does not change the client.
     */
    private static Interceptor interceptor = null;

    /**
     * 构造.
     */
    public OkHttpUtil() {
        try {
            // Both branches set a 3000 ms connect timeout, 180 s read and write timeouts, the SSL
            // settings from SSLSocketClient and retry on connection failure. They differ only in
            // whether the interceptor is added.
            if (interceptor != null) {
                mOkHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),
                        SSLSocketClient.getX509TrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(interceptor)
                    .build();
            } else {
                mOkHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(),
                        SSLSocketClient.getX509TrustManager())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .retryOnConnectionFailure(true)
                    .build();
            }
        } catch (Exception e) {
            // A failure here is only logged, so mOkHttpClient stays null and later calls through
            // getInstance would throw a NullPointerException when they reach newCall.
            log.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * 单例.
     */
    private static class Instance {
        /**
         * The JVM runs this initializer once, on the first access of Instance, so the single
         * construction needs no explicit locking.
         */
        private static final OkHttpUtil mInstance = new OkHttpUtil();
    }


    //------------------------------------------ get ---------------------------------------

    /**
     * GET请求(普通接口).
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return BaseResponse.
     */
    public static BaseResponse get(String url, Map<String, String> parameters, String charset)
        throws IOException {
        // Runs the call synchronously and hands the raw Response to OkHttpResponse. buildGet has
        // already buffered the body for logging without consuming it, so the wrapper can still
        // read it.
        return OkHttpResponse.builder().response(buildGet(url, parameters, charset)).build();
    }

    /**
     * GET请求(普通接口).
     *
     * @param url        Url.
     * @param header     请求HEADER.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return BaseResponse.
     * @throws IOException
     */
    public static BaseResponse get(String url, Map<String, String> header, Map<String, String> parameters, String charset)
        throws IOException {
        return OkHttpResponse.builder().response(buildGet(url, header, parameters, charset)).build();
    }

    /**
     * GET请求(普通接口).
     *
     * @param url     Url.
     * @param header  请求HEADER.
     * @param query   查询字符串.
     * @param charset 字符编码.
     * @return BaseResponse.
     * @throws IOException
     */
    public static BaseResponse get(String url, Map<String, String> header, String query, String charset)
        throws IOException {
        // The query string is appended exactly as given; it is neither encoded nor affected by
        // charset.
        return OkHttpResponse.builder().response(buildGet(url, header, query, charset)).build();
    }

    /**
     * GET请求(文件下载接口).
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return LoadFileResponse.
     */
    public static LoadFileResponse getFile(String url, Map<String, String> parameters, String charset)
        throws IOException {
        // Same GET path as get, but the Response goes to OkHttpLoadResponse for file-style
        // results.
        return OkHttpLoadResponse.builder().response(buildGet(url, parameters, charset)).build();
    }

    /**
     * GET请求(文件下载接口).
     *
     * @param url        Url.
     * @param header     请求HEADER.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return LoadFileResponse.
     */
    public static LoadFileResponse getFile(String url, Map<String, String> header, Map<String, String> parameters, String charset)
        throws IOException {
        return OkHttpLoadResponse.builder().response(buildGet(url, header, parameters, charset)).build();
    }

    /**
     * buildGet请求(执行get请求获取返回Response).
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return Response.
     * @throws IOException
     */
    private static Response buildGet(String url, Map<String, String> parameters, String charset)
        throws IOException {
        // Passes a null header map, so fillHeader adds only the token header, if one is set.
        return buildGet(url, null, parameters, charset);
    }

    /**
     * buildGet请求(执行get请求获取返回Response).
     *
     * @param url        Url.
     * @param header     Header.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return Response.
     * @throws IOException
     */
    private static Response buildGet(String url, Map<String, String> header, Map<String, String> parameters, String charset)
        throws IOException {
        // Start time in milliseconds, used for the elapsed-time log below.
        long starTime = System.currentTimeMillis();
        log.debug("发起网络请求，url=" + url + "，header=" + header + "，parameters=" + parameters);

        //获取参数
        String charsetTemp = StringUtils.defaultIfBlank(charset, EncodingEnum.UTF8.getCode());
        // Parameters are URL-encoded with the given charset, or UTF-8 when it is blank. With
        // encryption enabled they collapse into the single pair p. A null or empty map yields an
        // empty string, and the URL is then left untouched.
        String querys = URLEncodedUtils.format(getRequestParameters(parameters), charsetTemp);
        if (!url.contains(HTTP_QUESTION) && !StringUtils.isEmpty(querys)) {
            url += "?";
        } else if (!StringUtils.isEmpty(querys) && !url.endsWith(HTTP_QUESTION) && !url.endsWith("&")) {
            url += "&";
        }

        //获取头部信息
        Headers.Builder mHeader = fillHeader(header);

        //构建Request
        Request request = new Request.Builder()
            .get()
            .url(url + querys)
            .headers(mHeader.build()).build();

        Response response = null;
        try {
            // Blocks the calling thread until the response headers arrive or a timeout or I/O
            // error occurs.
            response = OkHttpUtil.getInstance().mOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            // Logged and then rethrown, so callers still receive the IOException.
            log.error("网络请求异常，异常信息： " + e.getMessage());
            throw e;
        }
        long loadTime = ((System.currentTimeMillis() - starTime));
        // The string concatenation is evaluated before log.debug checks the level, so
        // getResponseBodyString always runs here. It buffers the full body in memory but reads
        // only a copy, leaving the body readable by the caller.
        log.debug("收到网络响应，url=" + url + "用时：" + loadTime + " 秒，response=" + response + "，body=" + getResponseBodyString(response));
        return response;
    }

    /**
     * buildGet请求(执行get请求获取返回Response).
     *
     * @param url     Url.
     * @param header  Header.
     * @param querys  查询字符串.
     * @param charset 字符编码.
     * @return Response.
     * @throws IOException
     */
    private static Response buildGet(String url, Map<String, String> header, String querys, String charset)
        throws IOException {
        long starTime = System.currentTimeMillis();
        log.debug("发起网络请求，url=" + url + "，header=" + header + "，parameters=" + querys);
        // A null query becomes an empty string, so the URL is then sent unchanged.
        querys = StringUtils.defaultString(querys);

        //参数处理
        if (!url.contains(HTTP_QUESTION) && !StringUtils.isEmpty(querys)) {
            // Only a '?' is ever added here. If the URL already contains one, the query is
            // appended directly, so the caller must supply any leading '&' itself.
            url += "?";
        }

        //获取头部信息
        Headers.Builder mHeader = fillHeader(header);

        //构建Request
        Request request = new Request.Builder()
            .get()
            .url(url + querys)
            .headers(mHeader.build()).build();

        Response response = null;
        try {
            response = OkHttpUtil.getInstance().mOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            log.error("网络请求异常，异常信息： " + e.getMessage());
            throw e;
        }
        long loadTime = ((System.currentTimeMillis() - starTime));
        log.debug("收到网络响应，url=" + url + "用时：" + loadTime + " 秒，response=" + response + "，body=" + getResponseBodyString(response));
        return response;
    }

    /**
     * GET请求（异步方式）.
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @param callback   异步回调.
     */
    public static void asyncGet(String url, Map<String, String> parameters, String charset, NetWorkCallBack callback)
        throws IOException {
        // With a null header and a Map of parameters, this resolves to the Map-parameters
        // overload, so the encoding and encryption rules of getRequestParameters apply.
        asyncGet(url, null, parameters, charset, callback);
    }

    /**
     * GET请求（异步方式）.
     *
     * @param url     Url.
     * @param header  请求HEADER.
     * @param querys  请求参数.
     * @param charset 字符编码.
     * @param callback   异步回调.
     */
    public static void asyncGet(String url, Map<String, String> header, String querys, String charset, NetWorkCallBack callback)
        throws IOException {
        log.debug("发起异步网络get请求，url=" + url + "，header=" + header + "，parameters=" + querys);
        // A null query becomes empty, and as in the string-query buildGet only a '?' separator is
        // ever added.
        querys = StringUtils.defaultString(querys);

        //参数处理
        if (!url.contains(HTTP_QUESTION) && !StringUtils.isEmpty(querys)) {
            url += "?";
        }

        //请求头
        Headers.Builder mHeader = fillHeader(header);

        //构造Request
        Request request = new Request.Builder()
            .get()
            .url(url + querys)
            .headers(mHeader.build()).build();
        // url was reassigned above, so the anonymous callback needs a final copy. The copy holds
        // the URL with its separator but without the query.
        String finalUrl = url;
        // enqueue returns at once. The callback methods run later on an OkHttp dispatcher thread,
        // not on the caller's thread.
        getInstance().mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.debug("收到网络响应失败，url=" + finalUrl + "，error=" + e);
                // A failure reports onError with true as the second argument and never reaches
                // onFinished.
                callback.onError(e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log.debug("收到网络响应成功，url=" + finalUrl + "，response=" + response + "，body=" + getResponseBodyString(response));
                // On success the body string goes to onSuccess, and onFinished is called only
                // after onSuccess returns.
                OkHttpResponse body = OkHttpResponse.builder().response(response).build();
                callback.onSuccess(body.getResponseAsString());
                callback.onFinished();
            }
        });
    }

    /**
     * GET请求（异步方式）.
     *
     * @param url        Url.
     * @param header     header.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @param callback   异步回调.
     */
    public static void asyncGet(String url, Map<String, String> header, Map<String, String> parameters, String charset, NetWorkCallBack callback)
        throws IOException {
        log.debug("发起异步网络get请求，url=" + url + "，header=" + header + "，parameters=" + parameters);

        //获取参数
        String charsetTemp = StringUtils.defaultIfBlank(charset, EncodingEnum.UTF8.getCode());
        // Same encoding, encryption and separator rules as the Map form of buildGet.
        String querys = URLEncodedUtils.format(getRequestParameters(parameters), charsetTemp);
        if (!url.contains(HTTP_QUESTION) && !StringUtils.isEmpty(querys)) {
            url += "?";
        } else if (!StringUtils.isEmpty(querys) && !url.endsWith(HTTP_QUESTION) && !url.endsWith("&")) {
            url += "&";
        }

        //请求头
        Headers.Builder mHeader = fillHeader(header);

        //构造Request
        Request request = new Request.Builder()
            .get()
            .url(url + querys)
            .headers(mHeader.build()).build();
        // Final copy for the callback, for the same reason as in the string-query asyncGet.
        String finalUrl = url;
        getInstance().mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.debug("收到网络响应失败，url=" + finalUrl + "，error=" + e);
                // As in the other asynchronous methods, failure calls only onError and not
                // onFinished.
                callback.onError(e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log.debug("收到网络响应成功，url=" + finalUrl + "，response=" + response + "，body=" + getResponseBodyString(response));
                OkHttpResponse body = OkHttpResponse.builder().response(response).build();
                callback.onSuccess(body.getResponseAsString());
                callback.onFinished();
            }
        });
    }

    //------------------------------------------ post ---------------------------------------

    /**
     * POST请求，参数为表单数据（普通接口）.
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return BaseResponse.
     * @throws IOException
     */
    public static BaseResponse post(String url, Map<String, String> parameters, String charset)
        throws IOException {
        // Form POST without headers: parseRequest falls through to a url-encoded form body, which
        // includes the Token field when a token is set.
        return OkHttpResponse.builder().response(buildPost(url, parameters, charset)).build();
    }

    /**
     * POST请求，参数为表单数据（普通接口）.
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    body.
     * @param charset 字符编码.
     * @return BaseResponse.
     * @throws IOException
     */
    public static BaseResponse post(String url, Map<String, String> headers, Map body, String charset)
        throws IOException {
        // parseRequest picks the body encoding from the Content-Type found in headers.
        return OkHttpResponse.builder().response(buildPost(url, headers, body, charset)).build();
    }

    /**
     * POST请求，参数为json数据（普通接口）.
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    body.
     * @param charset 字符编码.
     * @return BaseResponse.
     * @throws IOException
     */
    public static BaseResponse post(String url, Map headers, String body, String charset)
        throws IOException {
        // Depending on the header and the body's first character, the String body is sent as JSON,
        // multipart, text/plain or a form; see parseRequest(String).
        return OkHttpResponse.builder().response(buildPost(url, headers, body, charset)).build();
    }

    /**
     * POST请求，参数为表单数据（文件下载接口）.
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return LoadFileResponse.
     * @throws IOException
     */
    public static LoadFileResponse postFile(String url, Map<String, String> parameters, String charset)
        throws IOException {
        // Same form POST as post, but the Response is wrapped as a file-style LoadFileResponse.
        return OkHttpLoadResponse.builder().response(buildPost(url, parameters, charset)).build();
    }

    /**
     * POST请求，表单数据加文件（普通接口）.
     *
     * @param url      Url.
     * @param headers  请求HEADER.
     * @param map      请求的MAP对象.
     * @param keyName  文件对应的key.
     * @param filename 文件名.
     * @param is       文件IO流.
     * @param charset  字符编码.
     * @return BaseResponse.
     * @throws IOException
     */
    public static BaseResponse postFile(String url, Map<String, String> headers, Map map, String keyName,
                                        String filename, InputStream is, String charset) throws IOException {
        log.debug("发起post文件请求，url=" + url + "，header=" + headers + "，parameters=" + map);
        // The multipart request carries the stream under keyName and the map entries as extra
        // fields.
        Request request = buildPostFileRequest(url, headers, map, keyName, filename, charset, is);
        // Unlike the other synchronous calls, this one does not log or pre-buffer the response
        // body, and any IOException passes straight up.
        return OkHttpResponse.builder().response(OkHttpUtil.getInstance().mOkHttpClient.newCall(request).execute()).build();
    }

    /**
     * buildPost请求(执行post请求获取返回Response).
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @return Response.
     * @throws IOException
     */
    private static Response buildPost(String url, Map<String, String> parameters, String charset)
        throws IOException {
        // A null header map means no Content-Type, so parseRequest builds a url-encoded form.
        return buildPost(url, null, parameters, charset);
    }

    /**
     * buildPost请求(执行post请求获取返回Response).
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    body.
     * @param charset 字符编码.
     * @return Response.
     * @throws IOException
     */
    private static Response buildPost(String url, Map<String, String> headers, Map body, String charset)
        throws IOException {
        long starTime = System.currentTimeMillis();
        log.debug("发起post网络请求，url=" + url + "，header=" + headers + "，parameters=" + body);

        //构建Request
        Request request = parseRequest(url, headers, body);

        //发送请求获取响应
        Response response = OkHttpUtil.getInstance().mOkHttpClient.newCall(request).execute();

        long loadTime = ((System.currentTimeMillis() - starTime));
        // As in buildGet, the concatenation always runs getResponseBodyString, buffering the full
        // body before returning.
        log.debug("收到网络响应，url=" + url + "用时：" + loadTime + " 毫秒，response=" + response + "，body=" + getResponseBodyString(response));
        return response;
    }

    /**
     * buildPost请求(执行post请求获取返回Response).
     *
     * @param url        Url.
     * @param headers    请求HEADER.
     * @param body       json/text格式请求参数.
     * @param charset    字符编码.
     * @return Response.
     * @throws IOException
     */
    private static Response buildPost(String url, Map<String, String> headers, String body, String charset) throws IOException {
        long starTime = System.currentTimeMillis();
        log.debug("发起post网络请求，url=" + url + "，header=" + headers + "，parameters=" + body);

        //构建Request
        Request request = parseRequest(url, headers, body);

        //发送请求获取响应
        Response response = OkHttpUtil.getInstance().mOkHttpClient.newCall(request).execute();

        long loadTime = ((System.currentTimeMillis() - starTime));
        log.debug("收到网络响应，url=" + url + "用时：" + loadTime + " 毫秒，response=" + response + "，body=" + getResponseBodyString(response));
        return response;
    }

    /**
     * POST请求（异步方式）.
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @param charset    字符编码.
     * @param callback   异步回调.
     */
    public static void asyncPost(String url, Map<String, String> parameters, String charset, NetWorkCallBack callback)
        throws IOException {
        // The parameters map takes the Map-body overload, so body encoding follows the Map form of
        // parseRequest.
        asyncPost(url, null, parameters, charset, callback);
    }

    /**
     * POST请求（异步方式）.
     *
     * @param finalUrl Url.
     * @param headers  请求HEADER.
     * @param body     body.
     * @param charset  字符编码.
     * @param callback 异步回调.
     */
    public static void asyncPost(String finalUrl, Map<String, String> headers, Map body, String charset, NetWorkCallBack callback)
        throws IOException {
        // finalUrl is a parameter that is never reassigned, so the callback can capture it
        // directly.
        log.debug("发起异步网络post请求，url=" + finalUrl + "，header=" + headers + "，parameters=" + body);

        //构建 Request
        Request request = parseRequest(finalUrl, headers, body);

        //call
        getInstance().mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.debug("收到网络响应失败，url=" + finalUrl + "，error=" + e);
                // Failure calls only onError, with true as the second argument.
                callback.onError(e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log.debug("收到网络响应成功，url=" + finalUrl + "，response=" + response + "，body=" + getResponseBodyString(response));
                OkHttpResponse body = OkHttpResponse.builder().response(response).build();
                // onFinished is called only after onSuccess returns.
                callback.onSuccess(body.getResponseAsString());
                callback.onFinished();
            }
        });
    }

    /**
     * POST请求（异步方式）.
     *
     * @param finalUrl Url.
     * @param headers  请求HEADER.
     * @param body     body json/text .
     * @param charset  字符编码.
     * @param callback 异步回调.
     */
    public static void asyncPost(String finalUrl, Map<String, String> headers, String body, String charset, NetWorkCallBack callback) throws IOException {
        // The String body goes through parseRequest(String), so no Token field is added to it.
        log.debug("发起异步网络post请求，url=" + finalUrl + "，header=" + headers + "，parameters=" + body);

        //构建 Request
        Request request = parseRequest(finalUrl, headers, body);

        //call
        getInstance().mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.debug("收到网络响应失败，url=" + finalUrl + "，error=" + e);
                callback.onError(e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log.debug("收到网络响应成功，url=" + finalUrl + "，response=" + response + "，body=" + getResponseBodyString(response));
                OkHttpResponse body = OkHttpResponse.builder().response(response).build();
                callback.onSuccess(body.getResponseAsString());
                callback.onFinished();
            }
        });
    }

    /**
     * POST请求（异步方式）.
     *
     * @param finalUrl Url.
     * @param headers  请求HEADER.
     * @param map      请求的MAP对象.
     * @param keyName  文件对应的key.
     * @param filename 文件名.
     * @param is       文件IO流.
     * @param charset  字符编码.
     * @param callback 异步回调.
     */
    public static void asyncPostFile(String finalUrl, Map<String, String> headers, Map map, String keyName,
                                     String filename, InputStream is, String charset, NetWorkCallBack callback) throws IOException {
        // Builds the same multipart request as the synchronous postFile, then enqueues it.
        log.debug("发起异步网络post文件请求，url=" + finalUrl + "，header=" + headers + "，parameters=" + map);

        //构建 Request
        Request request = buildPostFileRequest(finalUrl, headers, map, keyName, filename, charset, is);

        //call
        getInstance().mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.debug("收到网络响应失败，url=" + finalUrl + "，error=" + e);
                callback.onError(e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log.debug("收到网络响应成功，url=" + finalUrl + "，response=" + response + "，body=" + getResponseBodyString(response));
                OkHttpResponse body = OkHttpResponse.builder().response(response).build();
                callback.onSuccess(body.getResponseAsString());
                callback.onFinished();
            }
        });
    }

    /**
     * 构建FormData请求.
     *
     * @param url      Url.
     * @param headers  请求HEADER.
     * @param params   请求参数.
     * @param keyName  文件对应的key.
     * @param filename 文件名.
     * @param charset  字符编码.
     * @param is       文件IO流.
     * @return Request.
     */
    private static Request buildPostFileRequest(String url, Map<String, String> headers,
                                                Map<String, String> params, String keyName,
                                                String filename, String charset, InputStream is) throws IOException {

        // A null parameter map is treated as empty, so the multipart body then holds only the file
        // part.
        Map<String, String> param = params != null ? params : new HashMap<>();

        //请求头
        Headers.Builder mHeader = fillHeader(headers);

        // The stream is wrapped by RequestInputStreamBodyUtil under the media type
        // 'application/octet-stream; charset=...', using UTF-8 when charset is empty.
        RequestBody requestBody = RequestInputStreamBodyUtil.create(MediaType.parse("application/octet-stream; charset="
            + StringUtils.defaultIfEmpty(charset, EncodingEnum.UTF8.getCode())), is);

        // Parts are written in the order they are added: the file under keyName first, then each
        // form field.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //编码类型
        builder.setType(MultipartBody.FORM);
        //添加文件
        builder.addFormDataPart(keyName, filename, requestBody);
        //添加请求参数
        List<BasicNameValuePair> listUrlName = getRequestParameters(param);
        // When encryption is on, these fields arrive as the single pair p instead of their
        // original names. No Token field is added here; only the header carries the token.
        for (BasicNameValuePair nameValuePair : listUrlName) {
            builder.addFormDataPart(nameValuePair.getName(), nameValuePair.getValue());
        }
        //获取MultipartBody
        RequestBody multibody = builder.build();
        Request request = new Request.Builder().url(url).headers(mHeader.build()).post(multibody).build();

        return request;
    }

    /**
     * 填充token.
     *
     * @param token
     */
    public static void fillToken(String token) {
        // Static and shared across threads, so it affects every request built afterwards. Passing
        // null or an empty string turns token sending off.
        TOKEN = token;
    }

    /**
     * 填充拦截器.
     *
     * @param interceptor 拦截器
     */
    public static void fillInterceptor(Interceptor interceptor) {
        // Takes effect only if called before the first getInstance, because the constructor reads
        // the interceptor once.
        OkHttpUtil.interceptor = interceptor;
    }

    /**
     * 创建请求
     * 若已设置token，则将其放入body中
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    请求参数.
     * @throws IOException
     */
    public static Request parseRequest(String url, Map<String, String> headers, Map body) throws IOException {
        // Example: with TOKEN 'abc' and body {a=1}, a new map {a=1, Token=abc} is sent, and the
        // caller's map stays unchanged. A null body becomes {Token=abc}.
        if (!StringUtils.isEmpty(TOKEN)) {
            body = body == null ? new HashMap() : new HashMap(body);
            body.put("Token", TOKEN);
        }
        // The Content-Type value is matched as a substring, so 'multipart/form-data; boundary=x'
        // still selects this branch. Multipart is checked before JSON.
        if (headers != null && StringUtils.contains(getContentType(headers), "multipart/form-data")) {
            //表单请求
            return buildFormData(url, headers, body);
        }
        // The Accept header is written into the caller's own map, so that map must be mutable.
        if ((headers != null && StringUtils.contains(getContentType(headers), "application/json"))) {
            //json请求
            headers.put("Accept", "application/json, */*");
            return buildJsonData(url, headers, body);
        }
        // Any other or missing Content-Type falls back to a url-encoded form body, which also
        // applies parameter encryption.
        return buildPostRequest(url, headers, body);
    }

    /**
     * 创建请求
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    json/text格式请求参数.
     * @throws IOException
     */
    public static Request parseRequest(String url, Map<String, String> headers, String body) throws IOException {
        // The String is first parsed as JSON into a map, and its entries are then sent as
        // multipart fields.
        if (headers != null && StringUtils.contains(getContentType(headers), "multipart/form-data")) {
            //表单请求
            return buildFormData(url, headers, JsonUtils.readValueToObject(body, Map.class));
        }
        if ((headers != null && StringUtils.contains(getContentType(headers), "application/json"))) {
            //json请求
            headers.put("Accept", "application/json, */*");
            // The String is sent as the JSON body exactly as given, without parsing.
            return buildJsonData(url, headers, body);
        }
        // Without a JSON or multipart Content-Type, a non-blank body whose trimmed text does not
        // start with '{' is sent as text/plain. For example, '[1,2]' or 'a=b' go as text, while
        // '{"a":"1"}' is parsed and sent as a form.
        if (StringUtils.isNotBlank(body) && !StringUtils.startsWith(body.trim(), "{")) {
            //文本请求
            RequestBody textBody = RequestBody.Companion.create(body, MediaType.Companion.parse("text/plain"));
            return new Request.Builder().url(url).headers(fillHeader(headers).build()).post(textBody).build();
        }
        // A blank body, or one that starts with '{', is parsed into a map and sent as a
        // url-encoded form.
        return buildPostRequest(url, headers, JsonUtils.readValueToObject(body, Map.class));
    }

    /**
     * Returns the value of the first header whose name equals content-type ignoring case, or null
     * when there is none. Callers must pass a non-null map.
     */
    private static String getContentType(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if ("content-type".equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 创建数据类型为Form的请求
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param params  请求参数.
     * @return Request.
     */
    public static Request buildFormData(String url, Map<String, String> headers, Map<String, String> params) {
        // A null params map gives a multipart body with no fields.
        Map param = params != null ? params : new HashMap();
        //请求头
        Headers.Builder mHeader = fillHeader(headers);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Set<Map.Entry<String, String>> entrySet = param.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A null value becomes an empty field instead of being passed to addFormDataPart.
            if(value == null) {
                value = "";
            }
            // Values do not go through getRequestParameters, so multipart fields built here are
            // never encrypted.
            builder.addFormDataPart(key, value);
        }
        //获取MultipartBody
        RequestBody multibody = builder.build();
        Request request = new Request.Builder().url(url).headers(mHeader.build()).post(multibody).build();
        return request;
    }

    /**
     * 创建编码格式为JSON的请求
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    请求参数.
     * @return Request.
     */
    public static Request buildJsonData(String url, Map<String, String> headers, Map body) {
        // A null body is sent as the JSON text {}. The map is serialized through JsonUtils and is
        // not encrypted.
        Map params = body == null ? new HashMap() : body;
        //请求头
        Headers.Builder mHeader = fillHeader(headers);
        RequestBody multibody = RequestBody.Companion.create(JsonUtils.writerValueToString(params),
            MediaType.Companion.parse("application/json"));
        Request request = new Request.Builder().url(url).headers(mHeader.build()).post(multibody).build();
        return request;
    }

    /**
     * 创建编码格式为JSON的请求
     *
     * @param url     Url.
     * @param headers 请求HEADER.
     * @param body    json/text格式请求参数.
     * @return Request.
     */
    public static Request buildJsonData(String url, Map<String, String> headers, String body) {
        //请求头
        Headers.Builder mHeader = fillHeader(headers);
        // The body String is sent as given, with no check that it is valid JSON.
        RequestBody multibody = RequestBody.Companion.create(body,
            MediaType.Companion.parse("application/json"));
        Request request = new Request.Builder().url(url).headers(mHeader.build()).post(multibody).build();
        return request;
    }

    /**
     * 创建POST请求（表单方式）.
     *
     * @param url        Url.
     * @param parameters 请求参数.
     * @return Request.
     * @throws IOException
     */
    private static Request buildPostRequest(String url, Map<String, String> parameters) throws IOException {
        return buildPostRequest(url, null, parameters);
    }

    /**
     * 创建POST请求（表单方式）.
     *
     * @param url        Url.
     * @param headers    请求HEADER.
     * @param parameters 请求参数.
     * @return Request.
     * @throws IOException
     */
    private static Request buildPostRequest(String url, Map<String, String> headers, Map<String, String> parameters)
        throws IOException {
        // A null parameter map yields an empty form body.
        Map<String, String> mParameters = parameters != null ? parameters : new HashMap<>();

        //表单请求
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Goes through getRequestParameters, so with encryption enabled the form carries a single
        // field, p.
        List<BasicNameValuePair> list = getRequestParameters(mParameters);
        for (BasicNameValuePair p : list) {
            String v = p.getValue();
            // Null values become empty strings before they are added to the form.
            if (v == null) {
                v = "";
            }
            formBuilder.add(p.getName(), v);
        }

        //请求头
        Headers.Builder mHeader = fillHeader(headers);

        //构建请求
        FormBody body = formBuilder.build();
        Request request = new Request.Builder().url(url).headers(mHeader.build()).post(body).build();

        return request;
    }

    //------------------------------------------ tools ---------------------------------------

    /**
     * 将响应内容转化为字符串.
     *
     * @param response 响应信息.
     * @param charset  字符编码.
     * @return 字符串.
     * @throws IOException
     */
    public static String response2String(Response response, String charset) throws IOException {
        //设置编码
        String charsetTemp = StringUtils.defaultIfBlank(charset, EncodingEnum.UTF8.getCode());

        // A blank charset lets OkHttp pick the charset from the response Content-Type, falling
        // back to UTF-8. Otherwise the raw bytes are decoded with the given charset. Either way
        // the body is read to the end.
        String body = StringUtils.isBlank(charset) ? response.body().string()
            : new String(response.body().bytes(), charsetTemp);
        return body;
    }

    /**
     * 将响应内容转化为字符串并且填默认.
     *
     * @param response 响应信息.
     * @param charset  字符编码.
     * @return 字符串.
     * @throws IOException
     */
    public static String response2JsonString(Response response, String charset) throws IOException {
        String ret = response2String(response, charset);

        // Null, empty or whitespace-only text becomes '{}', so JSON parsing gets an empty object.
        ret = StringUtils.defaultIfBlank(ret, "{}");

        return ret;
    }

    /**
     * 将文件内容转化为String.
     *
     * @param fileStream 文件IO流.
     * @param charset    字符编码.
     * @return 字符串.
     * @throws IOException
     */
    public static String getString(InputStream fileStream, String charset) throws IOException {
        // Needs a non-null charset name; an unknown name throws UnsupportedEncodingException.
        BufferedReader br = new BufferedReader(new InputStreamReader(fileStream, charset));
        StringBuilder result = new StringBuilder();
        String temp;
        try {
            while ((temp = br.readLine()) != null) {
                // Every line gets '\n' appended, including the last, so 'a\r\nb' returns 'a\nb\n'.
                result.append(temp + "\n");
            }
        } finally {
            // Closing the reader also closes the given stream.
            br.close();
        }
        return result.toString();
    }

    /**
     * 将请求参数转化为List形式，并按系统属性配置对其进行加密.
     *
     * @param parameters 请求参数.
     * @return List<BasicNameValuePair>.
     * @throws UnsupportedEncodingException
     */
    private static List<BasicNameValuePair> getRequestParameters(Map<String, String> parameters)
        throws UnsupportedEncodingException {
        List<BasicNameValuePair> ret = new ArrayList<>();
        // Null or empty input gives an empty list and skips encryption.
        if (parameters != null && !parameters.isEmpty()) {
            Set<String> keySet = parameters.keySet();
            for (String key : keySet) {
                // Pairs follow the map's own iteration order, so a HashMap gives no fixed order.
                ret.add(new BasicNameValuePair(key, parameters.get(key)));
            }
            // Encryption is on only when the system property ixvenex.http.encrypt is exactly
            // 'true'; 'TRUE' or ' true' leave it off. The property is read again on each call.
            boolean isEncrypt = System.getProperty("ixvenex.http.encrypt", "false").matches("true");
            if (isEncrypt) {
                // All pairs are replaced by one pair, p, that holds the encrypted text.
                BasicNameValuePair nvp = toBytesParameter(ret);
                ret.clear();
                ret.add(nvp);
            }
        }
        return ret;
    }

    /**
     * 将header信息填充到Headers中.
     *
     * @param headers 头信息.
     * @return Headers.
     */
    private static Headers.Builder fillHeader(Map<String, String> headers) {
        //将headers存入header中
        Headers.Builder mHeader = new Headers.Builder();
        // Null header values are sent as empty strings. Names or values that OkHttp rejects make
        // Headers.Builder throw IllegalArgumentException.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                mHeader.add(entry.getKey(), StringUtils.defaultString(entry.getValue(), ""));
            }
        }
        if (!StringUtils.isEmpty(TOKEN)) {
            // Added with add rather than set, so a caller header with the same name leaves both
            // values on the request.
            mHeader.add("X-Access-Token", TOKEN);
        }
        return mHeader;
    }

    /**
     * 对参数进行加密.
     *
     * @param pl 请求参数.
     * @return BasicNameValuePair.
     * @throws UnsupportedEncodingException
     */
    private static BasicNameValuePair toBytesParameter(List<BasicNameValuePair> pl)
        throws UnsupportedEncodingException {
        List<String> params = new ArrayList<>();
        String encryptBody = "";
        // A null or empty list yields p with an empty value.
        if (pl != null && pl.size() > 0) {
            for (int j = 0; j < pl.size(); j++) {
                BasicNameValuePair poi = pl.get(j);
                // Pairs are joined without URL encoding, and a null value becomes the text 'null'.
                // Example: [a=1, b=x] gives 'a=1&b=x' before encryption.
                params.add(poi.getName() + "=" + poi.getValue());
            }
            String postBody = StringUtils.join(params, "&");
            // The joined text is encoded as UTF-8 bytes, which SecureUtils then turns into a hex
            // string.
            encryptBody = SecureUtils.swapOddEvenEncryptToHexString(postBody.getBytes("utf-8"));
        }
        return new BasicNameValuePair("p", encryptBody);
    }

    /**
     * Returns the whole body decoded as UTF-8, for logging, without consuming it.
     */
    private static String getResponseBodyString(Response response) {
        // A response with no body logs as an empty string.
        if (response.body() == null) {
            return "";
        }

        BufferedSource bufferedSource = response.body().source();
        try {
            // Blocks until the stream ends and holds all of it in memory. A read error is only
            // printed, and whatever was buffered is still used.
            bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = bufferedSource.getBuffer();
        // Reading from a clone leaves the original buffer intact, so the body can still be read
        // later.
        return buffer.clone().readString(Charset.forName("UTF-8"));
    }
}
