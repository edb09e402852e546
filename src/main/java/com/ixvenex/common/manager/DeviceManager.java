/*
 * Collects device facts through static methods, most of which read the Context stored by
 * registerContext, so registerContext must run before any of those calls. The device ID comes from
 * the nested DeviceIdInfo helper. It first reads a cached ID file. When that file is missing or
 * empty, it joins the telephony device ID with a network interface MAC, falls back to a random
 * UUID if both are empty, and hashes the result with SHA-256. It then writes the hash back to the
 * file. Other methods report screen size, status bar height, TV mode, OS release, model, brand and
 * emulator hints.
 */
package com.ixvenex.common.manager;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.hutool.crypto.digest.DigestUtil;

import com.ixvenex.common.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 搜集设备信息的工具类
 */
public final class DeviceManager {

    private static final Logger log = LoggerFactory.getLogger(DeviceManager.class);

    /**
     * Set only by registerContext; methods that dereference it throw NullPointerException while it
     * is still null.
     */
    private static Context context;

    /**
     * Created together with the context in registerContext, so getDeviceId also needs registration
     * first.
     */
    private static DeviceIdInfo deviceIdInfo;

    /**
     * 设备信息单类
     */
    private static class DeviceIdInfo {

        /**
         * The ID file is <base>/devices/.DEVICES, where base is the external storage root when it
         * is mounted and the app's files directory otherwise.
         */
        private static final String DEVICES_FILE_PATH = "/devices";
        private static final String DEVICES_FILE_NAME = ".DEVICES";

        /**
         * Returns the stored ID verbatim when the file holds a non-empty string. Otherwise it
         * builds a new one: for example, with no file, no IMEI and MAC "0A:1B:…", it hashes
         * "0A1B…" to a 64-character hex digest, saves it and returns it.
         */
        public String getDeviceId(Context context) {
            String deviceId = readDeviceID(context);
            StringBuffer deviceIdInfoBuffer = new StringBuffer();
            // readDeviceID returns null when the file cannot be opened, as on first run, which
            // sends control down this branch.
            if (null == deviceId || "".equals(deviceId)) {
                try {
                    String IMEIStatus = getIMIEStatus(context);
                    // Any exception from the telephony lookup is logged, and the build continues
                    // with the MAC alone.
                    if (IMEIStatus != null) deviceIdInfoBuffer.append(IMEIStatus);
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            } else {
                return deviceId;
            }

            // 获取网卡信息
            try {
                // Colons are stripped so only hex digits feed the hash; an empty MAC adds nothing.
                deviceIdInfoBuffer.append(getLocalMac(context).replace(":", ""));
            } catch (Exception e) {
                log.error(e.getLocalizedMessage(), e);
            }

            // With neither source available, a random UUID keeps the ID unique but not
            // reproducible, so only the saved file keeps it stable across calls.
            if (deviceIdInfoBuffer.length() <= 0) {
                deviceIdInfoBuffer.append(UUID.randomUUID().toString().replace("-", ""));
            }

            String finalId = DigestUtil.sha256Hex(deviceIdInfoBuffer.toString());
            // Persisting the hash is what lets later calls return the same ID without recomputing
            // it.
            if (deviceIdInfoBuffer.length() > 0) {
                // 保存本机得到的deviceId
                saveDeviceID(finalId, context);
            }

            return finalId;
        }

        /**
         * Reads the whole file as UTF-8 with no trimming, so any stray whitespace becomes part of
         * the ID; returns null on any IOException, including a missing file.
         */
        private String readDeviceID(Context context) {
            File file = getDevicesDir(context);
            StringBuffer deviceIdBuffer = new StringBuffer();
            try {
                InputStream inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader;
                inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                int count = 0;
                // read() returns -1 at end of stream, which ends the loop.
                while ((count = reader.read()) > -1) {
                    deviceIdBuffer.append((char) count);
                }
                reader.close();
                return deviceIdBuffer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * 生成设备特征码
         */

        private String getIMIEStatus(Context context) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The caller appends this value only when it is non-null.
            String deviceId = tm.getDeviceId();
            return deviceId;
        }

        /**
         * Tries interface eth1, then wlan0, and formats each hardware byte as two upper-case hex
         * digits joined by colons, e.g. bytes 0x0A, 0x1B give "0A:1B". Returns an empty string
         * when neither interface exists or the lookup throws SocketException.
         */
        private String getLocalMac(Context context) {
            StringBuffer macSerial = new StringBuffer();
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
                if (networkInterface == null) {
                    networkInterface = NetworkInterface.getByName("wlan0");
                }
                if (networkInterface == null) {
                    return "";
                }
                byte[] addr = networkInterface.getHardwareAddress();
                for (byte b : addr) {
                    macSerial.append(String.format("%02X:", b));
                }
                // Drops the trailing colon left by the "%02X:" pattern.
                if (macSerial.length() > 0) {
                    macSerial.deleteCharAt(macSerial.length() - 1);
                }
            } catch (SocketException e) {
                e.printStackTrace();
                return "";
            }
            return macSerial.toString();
        }

        /**
         * 保存设备唯一ID
         *
         * @param deviceID
         * @param context
         */
        private void saveDeviceID(String deviceID, Context context) {
            // Overwrites the file with the bare ID and no newline, so readDeviceID later gets back
            // exactly this string; write errors go to Environment.showException, and getDeviceId
            // still returns the ID.
            File file = getDevicesDir(context);
            FileOutputStream os;
            try {
                os = new FileOutputStream(file);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os, "UTF-8");
                outputStreamWriter.write(deviceID);
                outputStreamWriter.close();
            } catch (IOException e) {
                Environment.showException(e);
            }
        }

        /**
         * The storage location is chosen on every call from the current mount state; the directory
         * is created on demand, while the file itself is created only by saveDeviceID.
         */
        private File getDevicesDir(Context context) {
            File file;
            String sd = android.os.Environment.MEDIA_MOUNTED;
            String sdStatus = android.os.Environment.getExternalStorageState();
            if (sdStatus.equals(sd)) {
                File sdFile = android.os.Environment.getExternalStorageDirectory();
                File fileDir = new File(sdFile, DEVICES_FILE_PATH);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                file = new File(fileDir, DEVICES_FILE_NAME);
            } else {
                File cacheDir = context.getFilesDir();
                File fileDir = new File(cacheDir, DEVICES_FILE_PATH);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                file = new File(fileDir, DEVICES_FILE_NAME);
            }
            return file;
        }
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Treats every UI mode other than television as mobile.
     */
    public static boolean isMobile() {
        return !isTv();
    }

    /**
     * 获取设备唯一标识ID
     *
     * @return 设备唯一标识
     */
    public static String getDeviceId() {
        // Reads the file on every call; a new ID is computed only when the file is absent or
        // empty.
        return deviceIdInfo.getDeviceId(context);
    }

    /**
     * 获取设备类型，方便WEB识别
     *
     * @return 目前限定：Android
     */
    public static String getDeviceType() {
        return "android";
    }

    /**
     * 获取设备系统的大版本好，例如：7.0
     *
     * @return 设备系统版本
     */
    public static String getDeviceSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取设备的型号
     *
     * @return 获取设备的型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备的品牌
     *
     * @return 获取设备的品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 当前设备是否是电视
     *
     * @return 是电视则返回：true，否则返回：false
     */
    public static boolean isTv() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Reflects the current UI mode, so the answer can change at run time, for example when
        // docking.
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * 获取当前系统是否支持设置半透明样式
     *
     * @return 支持返回true，否则返回false
     */
    public static boolean isSupportTranslucentStatus() {
        // KITKAT is API level 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return false;
    }

    /**
     * 获取系统的状态高度
     *
     * @param activity 上下文
     * @return 状态栏高度(系统)
     */
    public static int getStatusBarHeight(Context activity) {
        //根据资源ID获取响应的尺寸值
        Resources resources = activity.getResources();
        // Looks up the framework status_bar_height dimension by name at run time; the size
        // returned is in pixels for the given context's density.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    public static int getScreenWidth() {
        // Reads the default display's metrics through the registered context, so width and height
        // follow the current orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        //获取屏幕的宽和高
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        //获取屏幕的宽和高
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Calls the static get method of the hidden android.os.SystemProperties class through
     * reflection; any reflection failure propagates to the caller.
     */
    private static String getSystemProperty(String name) throws Exception {
        Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
        return (String) systemPropertyClazz.getMethod("get", new Class[]{String.class}).invoke(systemPropertyClazz, new Object[]{name});
    }

    /**
     * Reports an emulator when ro.hardware contains "goldfish", ro.kernel.qemu is non-empty, or
     * ro.product.model equals "sdk". The three checks are OR-ed together, and any exception yields
     * false.
     */
    public static boolean checkEmulator() {
        try {
            String ro_kernel_qemu = getSystemProperty("ro.hardware");
            boolean isEmulator = ro_kernel_qemu.contains("goldfish");
            ro_kernel_qemu = getSystemProperty("ro.kernel.qemu");
            isEmulator |= ro_kernel_qemu.length() > 0;
            ro_kernel_qemu = getSystemProperty("ro.product.model");
            isEmulator |= ro_kernel_qemu.equals("sdk");

            if (isEmulator) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Each call replaces the stored context and creates a fresh DeviceIdInfo helper.
     */
    public static void registerContext(Context androidContext) {
        DeviceManager.context = androidContext;
        DeviceManager.deviceIdInfo = new DeviceIdInfo();
    }

}
