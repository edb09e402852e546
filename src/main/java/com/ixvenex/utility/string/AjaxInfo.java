/*
 * Holds the server base address and derives its host, port, https flag and path, caching each in a
 * public static field. The other getters parse the ajax field directly, so getAjax or setAjax must
 * run first; a malformed address makes them throw a RuntimeException. A filled cache is not
 * recomputed when ajax changes unless its setter empties it.
 */
package com.ixvenex.utility.string;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

/**
 * AJAX 服务器访问路径。信息
 */
public class AjaxInfo {

    public static String ajax = "";

    public static String getAjax() {
        // Fills ajax once, preferring ClientSetting.SERVER_AJAX as loaded by
        // ClientSetting.invalidate, with a built-in address when that is null or empty.
        if (ajax == null || ajax.equals("")) {
            if(ClientSetting.SERVER_AJAX  != null && !"".equals(ClientSetting.SERVER_AJAX)){
                ajax = ClientSetting.SERVER_AJAX;
            }else {
                ajax = "http://dev.mesvendor.example:8605/api";
            }
        }
        return ajax;
    }

    public static void setAjax(String ajax) {
        AjaxInfo.ajax = ajax;
    }

    public static String ip = "";

    public static String getIp() {
        if (ip == null || ip.equals("")) {
            try {
                URL url = new URL(ajax);
                ip = url.getHost();
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
        return ip;
    }

    public static void setIp(String ip) {
        AjaxInfo.ip = ip;
    }

    public static String platform = "MBL";

    public static String port = "";

    public static String getPort() {
        if (StringUtils.isEmpty(port)) {
            try {
                URL urlObj = new URL(ajax);
                if (urlObj.getPort() != -1) {
                    port = String.valueOf(urlObj.getPort());
                } else {
                    // getPort returns -1 when the URL has no explicit port, so the scheme default
                    // is used: "443" when isHttps is true, else "80"; an explicit ":9000" gives
                    // "9000".
                    port = (isHttps()) ? "443" : "80";
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
        return port;
    }

    public static void setPort(String port) {
        AjaxInfo.port = port;
    }

    public static Boolean isHttps;

    public static boolean isHttps() {
        // Recomputed from the ajax text on every call, replacing any value stored by setIsHttps.
        isHttps = false;
        if (ajax.contains("https")) {
            isHttps = true;
        }
        return isHttps;
    }

    public static void setIsHttps(boolean isHttps) {
        AjaxInfo.isHttps = isHttps;
    }

    public static String path = "";

    /**
     * 获取路径（去掉开头的 "/" 和末尾的 4 个字符）
     */
    public static String getPath() {
        if (StringUtils.isEmpty(path)) {
            try {
                URL urlObj = new URL(ajax);
                int pathLength = urlObj.getPath().length();
                // Drops the leading slash and the last four characters: path "/mes/api" (length 8)
                // gives "mes"; a path of four characters or fewer, such as "/api", leaves path
                // empty, so the next call parses again.
                if (pathLength > 4) {
                    path = urlObj.getPath().substring(1, pathLength - 4);
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
        return path;
    }

    public static void setPath(String path) {
        AjaxInfo.path = path;
    }
}
