/*
 * Calls the /Utility endpoints for code lists, the client version, colours, languages, fonts,
 * system parameters and e-mail sending. Each method builds a parameter map, joins UTILITY with its
 * own path before getAjaxServerURLT, and sends the request through the inherited HTTP helper. It
 * hands the JSON reply to ApiResponse.parse for one object or to parseList for a list. Only
 * checkColor swallows failures and returns null; the other methods let exceptions reach the
 * caller.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ClientVersionVo;
import com.ixvenex.oba.model.ColorInfoVo;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.oba.model.FontInfoVo;
import com.ixvenex.oba.model.LanguageInfoVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UtilityRequest extends WebRequest{

    /**
     * Prefix joined with each path constant below; for example, UTILITY + GETCODELIST gives
     * "/Utility/GetCodeList".
     */
    private static final String UTILITY="/Utility";
    private static final String GETCODELIST="/GetCodeList";
    private static final String PARAM_USER_ID = "userId";
    private static final String PARAM_CODEID = "codeId";
    private static final String CHECKVERSION = "/CheckVersion";
    private static final String TOKEN = "Token";
    private static final String CHECKCOLOR = "/CheckColor";
    private static final String CHECKLANGUAGE = "/CheckLanguage";
    private static final String CHECKFONT = "/CheckFont";
    private static final String GETSYSTEMPARAMETER = "/GetSystemParameter";
    private static final String PARAMNAME = "ParamName";
    private static final String SENDEMAIL = "/SendEmail";
    private static final String BODY = "body";
    private static final String ENCODING = "encoding";
    private static final String ISHTML = "isHtml";
    private static final String MAILADDRESS = "mailAddress";
    private static final String MAILCCADDRESS = "mailCcAddress";
    private static final String MAILFROM = "mailFrom";
    private static final String SMTPHOST = "smtpHost";
    private static final String SMTPPASSWORD = "smtpPassword";
    private static final String SMTPPORT = "smtpPort";
    private static final String SMTPUSERNAME = "smtpUserName";
    private static final String SUBJECT = "subject";
    private static final String PARAM_TOKENORPLATFORM = "TokenOrPlatForm";

    /**
     * 获取codelist
     * @return
     */
    public final static ApiResponse<DataTableVo> getCodeList(final String userId,final String codeId) throws IOException, JSONException {
        // Both ids go into the request body, and the reply is parsed into a DataTableVo.
        final Map<String, String> param = new HashMap<>();
        param.put(PARAM_USER_ID, userId);
        param.put(PARAM_CODEID, codeId);
        final String url = getAjaxServerURLT(UTILITY+GETCODELIST);
        final String json = HTTP.post(url,param,null).getResponseAsString();
        return ApiResponse.parse(json, DataTableVo.class);
    }

    /**
     * 实现检查版本的WEBRequest
     * @return ApiResponse<ClientVersionVo>
     * @throws IOException
     * @throws JSONException
     */
    @SuppressWarnings("unchecked")
	public final static ApiResponse<ClientVersionVo> checkVersion() throws IOException, JSONException{
        final Map<String, String> param = new HashMap<>();
        // The platform is the literal "android" under the "TokenOrPlatForm" key; no token is sent.
        param.put(PARAM_TOKENORPLATFORM,"android");
        final String url = getAjaxServerURLT(UTILITY + CHECKVERSION);
        final String json = HTTP.post(url,param,null).getResponseAsString();
        return ApiResponse.parse(json, ClientVersionVo.class);

    }

    /**
     * 获取颜色列表，出错时返回null
     *
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
	public final static ApiResponse<List<ColorInfoVo>> checkColor() throws IOException {
        // Every exception, from building the URL, the request or the parse, is printed and turned
        // into a null return, so callers must check for null instead of catching. No checked
        // exception escapes this method.
        final HashMap<String, String> param = new HashMap<>();
        try {
            final String url = getAjaxServerURLT(UTILITY + CHECKCOLOR);
            final String json = HTTP.post(url, param, null).getResponseAsString();
            return ApiResponse.parseList(json, ColorInfoVo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取语言包列表
     *
     * @throws IOException
     * @throws JSONException
     */
    @SuppressWarnings("unchecked")
    public final static ApiResponse<List<LanguageInfoVo>> checkLanguage() throws IOException, JSONException {
        // An empty map is posted, so the request carries no fields. Unlike in checkColor, failures
        // here propagate to the caller.
        final HashMap<String, String> param = new HashMap<>();

        final String url = getAjaxServerURLT(UTILITY+CHECKLANGUAGE);
        final String json = HTTP.post(url, param, null).getResponseAsString();
        return ApiResponse.parseList(json, LanguageInfoVo.class);

    }

    /**
     * 获取字体包列表
     *
     * @return
     * @throws IOException
     * @throws JSONException
     */
    @SuppressWarnings("unchecked")
	public final static ApiResponse<List<FontInfoVo>> checkFont() throws IOException, JSONException {
        // Sends the same empty-form request as checkLanguage, but the reply is parsed as a list of
        // FontInfoVo.
        final HashMap<String, String> param = new HashMap<>();

        final String url = getAjaxServerURLT(UTILITY+CHECKFONT);
        final String json = HTTP.post(url, param, null).getResponseAsString();
        return ApiResponse.parseList(json, FontInfoVo.class);

    }

    /**
     * 获取配置文件
     *
     * @param token,paramName
     * @return
     * @throws IOException
     */
    public final static ApiResponse<Object> getSystemParameter(String Token, String paramName) throws IOException {
        final Map<String, String> param = new HashMap<>();
        // The token goes under the capitalised "Token" key and the name under "ParamName". The
        // result type is Object, so the caller must cast or inspect the parsed value.
        param.put(TOKEN, Token);
        param.put(PARAMNAME, paramName);
        final String url = getAjaxServerURLT(UTILITY+GETSYSTEMPARAMETER);
        final String json = HTTP.post(url, param, null).getResponseAsString();
        return ApiResponse.parse(json, Object.class);
    }

 
    /**
     * 发送邮件
     * @exception Exception
     *
     */
    @SuppressWarnings("unchecked")
	public final static ApiResponse<Object> sendEmail(String body, String encoding, String isHtml, String mailAddress, String mailCcAddress
            , String mailFrom, String smtpHost, String smtpPassword, String smtpPort, String smtpUserName, String subject) throws Exception {
        // All eleven values, the SMTP credentials included, are sent as given under their own
        // keys. isHtml and smtpPort are strings, so the caller must supply them already formatted.
        final Map<String, String> param = new HashMap<>();
        param.put(BODY, body);
        param.put(ENCODING, encoding);
        param.put(ISHTML, isHtml);
        param.put(MAILADDRESS, mailAddress);
        param.put(MAILCCADDRESS, mailCcAddress);
        param.put(MAILFROM, mailFrom);
        param.put(SMTPHOST, smtpHost);
        param.put(SMTPPASSWORD, smtpPassword);
        param.put(SMTPPORT, smtpPort);
        param.put(SMTPUSERNAME, smtpUserName);
        param.put(SUBJECT, subject);
        final String url = getAjaxServerURLT(UTILITY + SENDEMAIL);
        // Unlike the other methods, this one uses a four-argument HTTP.get, with null in the
        // second position and the parameter map in the third.
        final String json = HTTP.get(url,null,param, null).getResponseAsString();
        return ApiResponse.parse(json, Object.class);
    }


}
