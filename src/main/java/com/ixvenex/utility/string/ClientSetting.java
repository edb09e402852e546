/*
 * Keeps the client's settings in public static fields. invalidate loads them from a passed
 * SharedPreferences and from the SPUtil file, and the two setters change a field and persist it at
 * once. Other code reads the fields directly, so invalidate must run before they are used; until
 * then most are null, TRACE_PORT is 0 and the booleans are false. AjaxInfo.getAjax takes
 * SERVER_AJAX from here.
 */
package com.ixvenex.utility.string;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvenex.utility.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 客户端设置信息
 */
public class ClientSetting {
    public static final String PREF_KEY_UI_VIEW = "pref_key_ui_view"; // ui视图
    public static final String PREF_KEY_GROUP_VIEW = "pref_key_group_view"; // 分组视图
    public static final String PREF_KEY_DEBUG_VIEW = "pref_key_debug_view"; // debug视图
    public static final String PREF_KEY_MODE_VIEW = "pref_key_mode_view"; // 模式视图
    public static final String PREF_KEY_PLATFORM = "pref_key_platform_type"; // 平台类型
    public static final String PREF_KEY_CLIENT_TYPE = "pref_key_client_type_type"; // 客户端类型
    public static final String PREF_KEY_SERVER_AJAX = "pref_key_server_ajax"; // ajax服务器地址
    public static final String PREF_KEY_SERVER_EDRAWING = "pref_key_server_edrawing"; // eDrawing服务器地址
    public static final String PREF_KEY_SERVER_FILE = "pref_key_server_file"; // 文件服务器地址
    public static final String PREF_KEY_TURN_OFF_SCREEN = "pref_key_turn_off_screen";
    public static final String PREF_KEY_CLIENT_SETTING_STARTUP_WAIT_FOR_NETWORK = "pref_key_client_setting_startup_wait_for_network";
    public static final String PREF_KEY_CLIENT_SETTING_SELF_STARTING_FUNCTION_ID = "pref_key_client_setting_self_starting_function_id";
    public static final String PREF_KEY_PLATFORM_DEFAULT = "MBL";
    public static final String PREF_KEY_CLIENT_TYPE_DEFAULT = "MBL";
    public static final String PREF_KEY_LOCAL_DB_NAME = "pref_key_local_db_name";
    public static final String LOCAL_DB_NAME_DEFAULT_NAME = "local.db"; // 本地数据库的名字

    public static final String PREF_KEY_UI_VIEW_DEFAULT = "LIST";
    public static final String PREF_KEY_GROUP_VIEW_DEFAULT = "N";
    public static final String PREF_KEY_DEBUG_VIEW_DEFAULT = "NO";
    public static final String PREF_KEY_MODE_VIEW_DEFAULT = "服务器运行";
    public static final String PERF_KEY_SERVER_FILE_DEFAULT = "http://203.0.113.13:8030";
    public static final String PERF_KEY_SERVER_AJAX_DEFAULT = "http://dev.mesvendor.example:8605/api";
    public static final String PERF_KEY_SERVER_EDRAWING_DEFAULT = "http://203.0.113.13:8030";

    /**
     * 获取对应的服务器信息
     *
     * @param requestURL 具体的路径
     * @return 请求服务器信息
     */
    public String getAjaxServerURL(String requestURL) {
        // Plain concatenation with no slash handling: SERVER_AJAX ending in "/api" plus "/login"
        // gives ".../api/login"; before invalidate SERVER_AJAX is null and the result begins with
        // "null".
        return SERVER_AJAX + requestURL;
    }


    public static String UI_VIEW;
    public static String GROUP_VIEW;
    public static String DEBUG_VIEW;
    /**
     * Unlike the other view fields, this starts at the same text as PREF_KEY_MODE_VIEW_DEFAULT, so
     * it has a value before invalidate runs.
     */
    public static String MODE_VIEW = "服务器运行";
    public static String PLATFORM;
    public static String CLIENT_TYPE;
    public static String SERVER_AJAX;
    public static String SERVER_EDRAWING;
    public static String SERVER_FILE;
    /**
     * volatile, so a name written by setLocalDb or invalidate on one thread is seen by readers on
     * another.
     */
    public static volatile String LOCAL_DB;//数据库名字
    /**
     * After invalidate this holds exactly one entry, which may be an empty string.
     */
    public static final List<String> selfStartingFunctionIdList = new ArrayList<String>();
    public static boolean startupWaitingForNetwork = false;

    // ajaxserver
    public static final String PREF_KEY_AJAX_SERVER = "ajaxserver";
    public static final String PREF_KEY_IP = "IP";
    public static final String PREF_KEY_PATH = "PATH";
    public static final String PREF_KEY_ISHTTPS = "isHttps";


    // tracer
    public static final String PREF_KEY_AJAX = "AJAX";
    public static final String PREF_KEY_IS_HTTPS = "IS_HTTPS";
    public static final String PREF_KEY_PORT = "PORT";

    public static final String PREF_KEY_TRACE_IP = "pref_key_trace_ip";
    public static final String PREF_KEY_TRACE_IP_DEFAULT = "127.0.0.1";
    public static final String PREF_KEY_TRACE_PORT = "pref_key_trace_port";
    public static final int PREF_KEY_TRACE_PORT_DEFAULT = 2007;

    public static final String PREF_KEY_TRACE_WRITELOG = "pref_key_trace_writelog";
    public static final boolean PREF_KEY_TRACE_WRITELOG_DEFAULT = false;
    public static final String PREF_KEY_TRACE_ENCODING = "pref_key_trace_encoding";
    public static final String PREF_KEY_TRACE_ENCODING_DEFAULT = "gbk";

    public static String TRACE_IP;
    public static int TRACE_PORT;
    public static boolean TRACE_WRITELOG;
    public static String TRACE_ENCODING;

    public static final int TOKEN_CHECK_MODE = 0;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 milliseconds.
     */
    public static final long TOKEN_VALIDTIME = 2 * 60 * 60 * 1000; //Token 有效期 2个小时

    public static void invalidate(SharedPreferences settings, Context context) {
        // These reads use the settings argument and return a stored empty string as is, unlike the
        // SPUtil reads below, which replace blank values with the default.
        SERVER_AJAX = settings.getString(PREF_KEY_SERVER_AJAX, PERF_KEY_SERVER_AJAX_DEFAULT);
        SERVER_EDRAWING = settings.getString(PREF_KEY_SERVER_EDRAWING, PERF_KEY_SERVER_EDRAWING_DEFAULT);
        SERVER_FILE = settings.getString(PREF_KEY_SERVER_FILE, PERF_KEY_SERVER_FILE_DEFAULT);
        UI_VIEW = settings.getString(PREF_KEY_UI_VIEW, PREF_KEY_UI_VIEW_DEFAULT);
        GROUP_VIEW = settings.getString(PREF_KEY_GROUP_VIEW, PREF_KEY_GROUP_VIEW_DEFAULT);
        DEBUG_VIEW = settings.getString(PREF_KEY_DEBUG_VIEW, PREF_KEY_DEBUG_VIEW_DEFAULT);
        MODE_VIEW = settings.getString(PREF_KEY_MODE_VIEW, PREF_KEY_MODE_VIEW_DEFAULT);
        // PLATFORM, CLIENT_TYPE and LOCAL_DB come from the SPUtil file rather than from settings,
        // which is where setPlatform and setLocalDb write them.
        PLATFORM = SPUtil.getString(context, PREF_KEY_PLATFORM, PREF_KEY_PLATFORM_DEFAULT);
        CLIENT_TYPE = SPUtil.getString(context, PREF_KEY_CLIENT_TYPE, PREF_KEY_CLIENT_TYPE_DEFAULT);

        LOCAL_DB = SPUtil.getString(context, PREF_KEY_LOCAL_DB_NAME, "");
        // SPUtil.getString cannot return null here because its default is "", so trim never sees
        // null; a stored name of "  " becomes "" and then "local.db".
        if (StringUtils.isEmpty(LOCAL_DB.trim())) {
            LOCAL_DB = LOCAL_DB_NAME_DEFAULT_NAME;
        }

        // Cleared first so repeated invalidate calls do not pile up entries; only one trimmed ID
        // is read, and an unset key still adds "".
        selfStartingFunctionIdList.clear();
        String functionId = settings.getString(PREF_KEY_CLIENT_SETTING_SELF_STARTING_FUNCTION_ID, "").trim();
        selfStartingFunctionIdList.add(functionId);

        startupWaitingForNetwork = settings.getBoolean(PREF_KEY_CLIENT_SETTING_STARTUP_WAIT_FOR_NETWORK, false);

        // Each trace setting falls back to its default constant when the key is absent, so
        // TRACE_PORT becomes 2007 and TRACE_ENCODING "gbk".
        TRACE_IP = settings.getString(PREF_KEY_TRACE_IP, PREF_KEY_TRACE_IP_DEFAULT);
        TRACE_PORT = settings.getInt(PREF_KEY_TRACE_PORT, PREF_KEY_TRACE_PORT_DEFAULT);
        TRACE_WRITELOG = settings.getBoolean(PREF_KEY_TRACE_WRITELOG, PREF_KEY_TRACE_WRITELOG_DEFAULT);
        TRACE_ENCODING = settings.getString(PREF_KEY_TRACE_ENCODING, PREF_KEY_TRACE_ENCODING_DEFAULT);
    }


    /**
     * Updates the field and commits the name at once; a blank name stays in LOCAL_DB until the
     * next invalidate replaces it with "local.db".
     */
    public static void setLocalDb(Context context, String localDb) {
        LOCAL_DB = localDb;
        SPUtil.setString(context, PREF_KEY_LOCAL_DB_NAME, localDb);
    }

    /**
     * As in setLocalDb, the field and the SPUtil file change together, so the next invalidate
     * reads back the same platform.
     */
    public static void setPlatform(Context context, String platformValue) {
        PLATFORM = platformValue;
        SPUtil.setString(context, PREF_KEY_PLATFORM, PLATFORM);
    }
}
