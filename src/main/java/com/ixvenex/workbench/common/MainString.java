/*
 * Shared constants: request codes for activity results, result-code aliases, and the intent action
 * for barcode scanning.
 */
package com.ixvenex.workbench.common;

import android.app.Activity;

/**
 * 一些常量字符
 */
public class MainString {

    public static final int REQUESTCODE_UPFILE = 1;
    public static final int REQUESTCODE_ZXING_SCAN = 2;
    public static final int REQUESTCODE_CAMERA = 3;           //摄像请求代码
    public static final int REQUESTCODE_GETFILEPATH = 4;      //文件选择请求代码
    public static final int REQUESTCODE_IMPORT = 5;
    public static final int REQUESTCODE_CAMERAUPLOAD = 7;
    /**
     * These mirror the Activity result codes, so callers can compare results through this class
     * alone.
     */
    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_FIRST_USER = Activity.RESULT_FIRST_USER;
    public static final String INTENT_ZXING_SCAN = "com.phonegap.plugins.barcodescanner.SCAN";          //二维码扫描意图
}
