/*
 * Static client calls for the /Shell.ashx endpoint. Each method fills a fresh parameter map with
 * an "operation" name and its own fields, then sends it through the inherited HTTP helper to the
 * URL that getAjaxServerURLT builds. Every call is a POST except testConnection, which uses GET.
 * Results come back as the raw reply text, a parsed object, a decoded Bitmap, an open stream, or
 * the path of a saved file. File downloads go through getFile, which saves the body under the
 * external storage Download directory after resolveDownloadFile checks the name. All fields are
 * static final strings, so the methods share no mutable state and can be called in any order.
 */
package com.ixvenex.oba.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.LogoFileIdVo;
import com.ixvenex.utility.string.ClientSetting;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Unchecked warnings are suppressed for the cast of the default ApiResponse in getPSD.
 */
@SuppressWarnings("unchecked")
public final class ShellRequest extends WebRequest {

    public final static String TAG = "com.ixvenex.oba.api.ShellRequest";

    /**
     * Every method sends to this path; the calls differ only in the "operation" value, taken from
     * the OPERATION_ constants below, and in their extra fields.
     */
    private final static String REQUEST_URL = "/Shell.ashx";
    private final static String OPERATION_LOGIN = "login";
    private final static String OPERATION_LOGINVSTOKEN = "loginToken";
    private final static String OPERATION_LOGOUT = "logout";
    private final static String OPERATION_TESTCONNECTION = "testConnection";
    private final static String OPERATION_CHECKFUNCTIONVERSION = "checkFunctionVersion_OBA";
    private final static String OPERATION_GETFUNCTIONLIST = "getFunctionList_OBA";
    private final static String OPERATION_GETFUNCTIONDEFINE = "getFunctionDefine_OBACache";
    private final static String OPERATION_CHECKTOKEN = "checkToken";
    private final static String OPERATION_GETPSD = "getPSD";
    private final static String OPERATION_CHECK_VERSION = "checkversion";
    private final static String OPERATION_GET_LOGO_FILE_ID = "getLogoFileId";
    private final static String OPERATION_GET_FUN_ICON = "getFunIcon";
    private static final String OPERATION_CHECKPSDVERSION = "checkPSDVersion";
    private static final String OPERATION_SETPASSWORD = "setPassword";
    /**
     * This is not an operation name: checkVersion sends it as the platform value.
     */
    private final static String OPERATION_ANDROID = "android";

    /**
     * Keys are sent exactly as written, so their case, as in "IconType" and "Size", is part of the
     * request.
     */
    private static final String PARAM_AUTO_NO = "autoNo";
    private static final String PARAM_CLIENTTYPE = "clientType";
    private static final String PARAM_FUNLIST = "funlist";
    private static final String PARAM_FUN_ID = "funId";
    private static final String PARAM_ICONTYPE = "IconType";
    private static final String PARAM_ID = "id";
    private static final String PARAM_JSVERSION = "jsVersion";
    private static final String PARAM_LGGID = "lggId";
    private static final String PARAM_LOGOUT_AUTO_NO = "logoutAutoNo";
    private static final String PARAM_LOGOUT_USER_ID = "logoutUserId";
    private static final String PARAM_LOGO_FILE_NAME = "logoFileName";
    private static final String PARAM_LOG_NAME = "logName";
    private static final String PARAM_NEWPASSWORD = "newPassword";
    private static final String PARAM_OBAIFWINID = "obaIfWinId";
    private static final String PARAM_OLDPASSWORD = "oldPassword";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_PLATFORM = "platform";
    private static final String PARAM_PSDID = "psdid";
    private static final String PARAM_PSDS = "psds";
    private static final String PARAM_SIZE = "Size";
    private static final String PARAM_THEME = "Theme";
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_USERID = "userId";
    private static final String PARAM_USER_ID = "userId";

    /**
     * Requests the PSD named by psds as a file download. getFile saves the response, and the saved
     * local path becomes the result of a default ApiResponse, so the caller gets a file path, not
     * the content.
     */
    public static ApiResponse<String> getPSD(String psds) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();

        parms.put("operation", OPERATION_GETPSD);
        parms.put(PARAM_PSDID, psds);

        String respStr = getFile(HTTP.postFile(getAjaxServerURLT(REQUEST_URL), parms, null));

        // The cast to ApiResponse<String> is unchecked; the class-level @SuppressWarnings covers
        // it.
        ApiResponse<String> rop = (ApiResponse<String>) ApiResponse.buildDefaultApiResponse();

        rop.setResult(respStr);
        return rop;
    }

    /**
     * Writes the response body into the external Download directory, using the name from
     * Content-Disposition, and returns the full path. With a null or empty header array it returns
     * "" and the body is not read.
     */
    public static String getFile(HttpResponse resp) throws IOException {
        // Null only until the loop runs. The early return below guarantees at least one header,
        // and split always yields at least one segment, so fileName is non-null afterwards.
        String fileName = null;
        Header[] contentDisposition = resp.getHeaders("Content-Disposition");
        if (contentDisposition == null || contentDisposition.length == 0) {
            return "";
        }
        // Each segment overwrites fileName, so the value after '=' in the last ';'-separated
        // segment of the last header wins. For "attachment; filename=report.pdf" the segments give
        // "" and then "report.pdf". A last segment with no '=' leaves "", which
        // resolveDownloadFile rejects.
        for (int i = 0; i < contentDisposition.length; i++) {
            Header header = contentDisposition[i];
            String[] splits = header.getValue().split(";");

            for (int j = 0; j < splits.length; j++) {
                String[] contents = splits[j].split("=");
                contents[0].trim();
                if (contents.length > 1) {
                    fileName = contents[1].trim();
                } else {
                    fileName = "";
                }
            }
        }
        // The stream is opened before the try, so if resolveDownloadFile throws, the finally block
        // still closes it.
        InputStream in = resp.getEntity().getContent();
        OutputStream os = null;
        try {
            // Throws IOException instead of writing when the name resolves outside Download.
            File destf = resolveDownloadFile(fileName);
            // Whichever branch runs, the FileOutputStream below creates the file afresh or
            // truncates it, so an earlier download with the same name is replaced.
            if (!destf.exists()) {
                destf.createNewFile();
            } else {
                destf.delete();
            }

            os = new FileOutputStream(destf);
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            byte data[] = new byte[8192];
            int count;
            while ((count = in.read(data, 0, 8192)) != -1) {
                os.write(data, 0, count);
            }
        } finally {
            // The nested finally closes the output first, and it still closes the input if that
            // close throws.
            try {
                if (os != null) {
                    os.close();
                }
            } finally {
                in.close();
            }
        }
        // The returned path is rebuilt from the raw name, not the canonical one, e.g. <external
        // storage>/Download/report.pdf.
        return android.os.Environment.getExternalStorageDirectory() + "/Download/" + fileName;
    }

    /**
     * Uses the same save-and-return-path steps for a LoadFileResponse, but the name comes from
     * getFileName instead of a header. String concatenation turns a null name into the literal
     * text "null" in the path.
     */
    public static String getFile(LoadFileResponse response) throws IOException {
        String fileName = response.getFileName();
        InputStream inputStream = response.getInputStream();
        OutputStream os = null;
        try {
            File destf = resolveDownloadFile(fileName);
            if (!destf.exists()) {
                destf.createNewFile();
            } else {
                destf.delete();
            }

            os = new FileOutputStream(destf);
            byte data[] = new byte[8192];
            int count;
            while ((count = inputStream.read(data, 0, 8192)) != -1) {
                os.write(data, 0, count);
            }
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } finally {
                inputStream.close();
            }
        }
        return android.os.Environment.getExternalStorageDirectory() + "/Download/" + fileName;
    }

    /**
     * Builds the target File and compares its canonical path, which resolves "." and ".." and, on
     * Unix, symbolic links, with the Download directory plus a trailing separator. "../notes.txt"
     * resolves to <external storage>/notes.txt and throws. "" resolves to the Download directory
     * itself, which lacks the trailing separator, so it throws too. "report.pdf" passes.
     */
    private static File resolveDownloadFile(String fileName) throws IOException {
        File baseDir = new File(android.os.Environment.getExternalStorageDirectory() + "/Download/");
        File destf = new File(android.os.Environment.getExternalStorageDirectory() + "/Download/" + fileName);
        // The appended separator stops a sibling such as Download2 from matching the prefix
        // Download.
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!destf.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return destf;
    }


    /**
     * Uses the same getPSD operation and psdid field as getPSD, but reads the body straight into a
     * Bitmap instead of saving it. BitmapFactory.decodeStream returns null if the bytes are not a
     * decodable image.
     */
    public final static Bitmap getMPSD(String psds) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_GETPSD);
        parms.put(PARAM_PSDID, psds);

        InputStream is = HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getInputStream();
        Bitmap _symbol = BitmapFactory.decodeStream(is);
        is.close();

        return _symbol;
    }

    /**
     * Sends the credentials, lggId, the logoutUserId and logoutAutoNo values (the number as
     * decimal text, e.g. 2 becomes "2") and the platform from ClientSetting. The reply is returned
     * unparsed for the caller to interpret.
     */
    public final static String login(String logName, String password, String lggId, String logoutUserId, int logoutAutoNo) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_LOGIN);
        parms.put(PARAM_LOG_NAME, logName);
        parms.put(PARAM_PASSWORD, password);
        parms.put(PARAM_LGGID, lggId);
        parms.put(PARAM_LOGOUT_USER_ID, logoutUserId);
        parms.put(PARAM_LOGOUT_AUTO_NO, Integer.toString(logoutAutoNo));
        parms.put(PARAM_PLATFORM, ClientSetting.PLATFORM);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * The user id goes under the shared "userId" key, and the old and new passwords under their
     * own keys; the reply is returned unparsed.
     */
    public final static String modifyPsw(String pstrUserId, String pstrOldPWValue, String pstrNewPWValue) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_SETPASSWORD);
        parms.put(PARAM_USER_ID, pstrUserId);
        parms.put(PARAM_OLDPASSWORD, pstrOldPWValue);
        parms.put(PARAM_NEWPASSWORD, pstrNewPWValue);
        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * Sends exactly the fields that login sends; only the operation value, "loginToken", differs.
     */
    public final static String loginVsToken(String logName, String password, String lggId, String logoutUserId, int logoutAutoNo) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_LOGINVSTOKEN);
        parms.put(PARAM_LOG_NAME, logName);
        parms.put(PARAM_PASSWORD, password);
        parms.put(PARAM_LGGID, lggId);
        parms.put(PARAM_LOGOUT_USER_ID, logoutUserId);
        parms.put(PARAM_LOGOUT_AUTO_NO, Integer.toString(logoutAutoNo));
        parms.put(PARAM_PLATFORM, ClientSetting.PLATFORM);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    public final static String checkToken(String token) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_CHECKTOKEN);
        parms.put(PARAM_TOKEN, token);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * The token argument is sent under the "funlist" key, not "token".
     */
    public final static String getFunctionList(String userId, String token) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_GETFUNCTIONLIST);
        parms.put(PARAM_USER_ID, userId);
        parms.put(PARAM_FUNLIST, token);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * The same function id is sent under both "funId" and "obaIfWinId".
     */
    public final static String getFunctionDefine(final String pstrFunID) throws IOException {
        final Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_GETFUNCTIONDEFINE);
        parms.put(PARAM_FUN_ID, pstrFunID);
        parms.put(PARAM_OBAIFWINID, pstrFunID);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * pintJSVersion is passed through as a string under "jsVersion", with no numeric conversion.
     */
    public final static String checkFunctionVersion(String pstrFunID, String pintJSVersion, String pstrlggId) throws IOException {

        Map<String, String> parms = new HashMap<String, String>();
        parms.put("operation", OPERATION_CHECKFUNCTIONVERSION);
        parms.put(PARAM_FUN_ID, pstrFunID);
        parms.put(PARAM_JSVERSION, pintJSVersion);
        parms.put(PARAM_LGGID, pstrlggId);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * The only GET in this class. It carries just the operation and passes the UTF-8 encoding code
     * where the POST calls pass null.
     */
    public final static String testConnection() throws IOException {
        String url = getAjaxServerURLT(REQUEST_URL);

        Map<String, String> parms = new HashMap<String, String>();

        parms.put("operation", OPERATION_TESTCONNECTION);

        return HTTP.get(url, parms, EncodingEnum.UTF8.getCode()).getResponseAsString();
    }

    /**
     * autoNo goes out as decimal text under "autoNo", e.g. 3 becomes "3".
     */
    public final static String logout(String userId, int autoNo) throws IOException {
        final Map<String, String> parms = new HashMap<String, String>();

        parms.put("operation", OPERATION_LOGOUT);
        parms.put(PARAM_USER_ID, userId);
        parms.put(PARAM_AUTO_NO, Integer.toString(autoNo));

        final String url = getAjaxServerURLT(REQUEST_URL);
        return HTTP.post(url, parms, null).getResponseAsString();
    }

    /**
     * 进行客户端版本一致性判定
     *
     * @return 服务器返回的版本信息字符串
     * @throws IOException
     */
    public final static String checkVersion() throws IOException {

        // The platform here is the fixed "android" value, not the ClientSetting.PLATFORM that
        // login sends.
        Map<String, String> parms = new HashMap<String, String>();

        parms.put("operation", OPERATION_CHECK_VERSION);
        parms.put(PARAM_PLATFORM, OPERATION_ANDROID);

        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
    }

    /**
     * lggID is sent under the "logoFileName" key, and JsonUtils maps the JSON reply onto
     * LogoFileIdVo.
     */
    public final static LogoFileIdVo getLogoFileId(String lggID) throws IOException {


        Map<String, String> parms = new HashMap<String, String>();

        parms.put("operation", OPERATION_GET_LOGO_FILE_ID);
        parms.put(PARAM_LOGO_FILE_NAME, lggID);
        String json = HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getResponseAsString();
        return JsonUtils.readValueToObject(json, LogoFileIdVo.class);
    }

    /**
     * Requests an icon through the getFunIcon operation with fixed Theme "red", Size "32" and
     * IconType "1". The returned stream is open, and the caller must close it, as
     * downloadUpdateFile and getBitmapFromUpdateFile do.
     */
    public final static InputStream getInputStreamFromUpdateFile(String fileID) throws IOException {
        Map<String, String> parms = new HashMap<String, String>();

        parms.put("operation", OPERATION_GET_FUN_ICON);
        parms.put(PARAM_ID, fileID);
        parms.put(PARAM_THEME, "red");
        parms.put(PARAM_SIZE, "32");
        parms.put(PARAM_ICONTYPE, "1");
        return HTTP.post(getAjaxServerURLT(REQUEST_URL), parms, null).getInputStream();
    }

    /**
     * Copies the icon stream into the caller's stream through writeStream, then closes the input
     * stream it opened.
     */
    public final static void downloadUpdateFile(String fileID, final OutputStream stream) throws IOException {
        InputStream is = getInputStreamFromUpdateFile(fileID);
        writeStream(is, stream);
        is.close();
    }

    /**
     * Decodes the same icon stream into a Bitmap, which is null when BitmapFactory cannot decode
     * the bytes.
     */
    public final static Bitmap getBitmapFromUpdateFile(String fileID) throws IOException {
        InputStream is = getInputStreamFromUpdateFile(fileID);
        Bitmap bmp = BitmapFactory.decodeStream(is);
        is.close();
        return bmp;
    }
}
