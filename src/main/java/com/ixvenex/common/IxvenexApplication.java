/*
 * Android application class that sets up logging, routing, UI helpers, speech synthesis, location
 * and geofencing when the process starts, and holds state shared across the whole process.
 * onCreate fills the static singleton, context and files path first, so the static getters return
 * null until it has run. A lifecycle callback pushes each created activity onto a static stack and
 * removes it when destroyed, and the finish helpers and exitApp work from that same stack. The
 * inner location listener writes the latest fix into geoloc as "lat,lng". exitApp marks the state
 * as Exiting, logs out when allowed, closes communication and printing, then finishes all tracked
 * activities and ends the process.
 */
package com.ixvenex.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;
import ch.qos.logback.core.joran.spi.JoranException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.ixvenex.baidu.tts.SynthManager;
import com.ixvenex.common.enums.ApplicationState;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.manager.FontManager;
import com.ixvenex.common.manager.NotificationManager;
import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.common.util.PackageUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.util.TokenUtil;
import com.ixvenex.lbs.api.GeoFenceManager;
import com.ixvenex.lbs.api.Location;
import com.ixvenex.lbs.api.LocationListener;
import com.ixvenex.lbs.api.LocationManager;
import com.ixvenex.lbs.baidu.BaiduLocationManager;
import com.ixvenex.lbs.core.DefaultFenceManager;
import com.ixvenex.utility.string.LoginSetting;
import com.ixvenex.utility.string.PageSetting;
import com.mikepenz.iconics.typeface.IconicsHolder;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import java.text.DecimalFormat;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xutils.x;

public final class IxvenexApplication extends MultiDexApplication {

    private static final Logger log = LoggerFactory.getLogger(IxvenexApplication.class);

    /**
     * Absolute path of the app's internal files directory, set in onCreate and null before it
     * runs.
     */
    private static String appPath;

    private static Context mAppContext;

    private static final SynthManager synthManager = new SynthManager();

    /**
     * Volatile so readers on other threads see the listener's latest write; empty until the first
     * fix, e.g. latitude 31.2 and longitude 121.5 give "31.2,121.5".
     */
    public static volatile String geoloc = "";

    /**
     * Oldest activity first and newest last; pushed in onActivityCreated, removed in
     * onActivityDestroyed and by the finish helpers.
     */
    static private Stack<Activity> activityStack = new Stack<>();

    private static IxvenexApplication singleton;

    /**
     * Starts as Running; only exitApp sets it to Exiting, and getState exposes it.
     */
    private ApplicationState applicationState = ApplicationState.Running;

    public final MyLocationListener mMyLocationListener = new MyLocationListener();
    private LocationManager locationManager = null;
    private GeoFenceManager geoFenceManager = null;

    /**
     * Registered with the location manager in onCreate; each fix replaces the shared geoloc
     * string.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onReceiveLocation(Location location) {
            // A null fix leaves the previous geoloc value in place.
            if (location == null) {
                return;
            }
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00000000");
            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();
            geoloc = latitude + "," + longitude;
        }
    }

    /**
     * Throws away any earlier logback setup and reconfigures it from autoConfig; a configuration
     * error is rethrown unchecked, and onCreate does not catch it, so startup stops there.
     */
    private void initLog() {
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        lc.reset();
        ContextInitializer ci = new ContextInitializer(lc);
        try {
            ci.autoConfig();
        } catch (JoranException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getAppPath() {
        return appPath;
    }

    public static String getGeoloc() {
        return geoloc;
    }

    /**
     * Top of the stack, which is the most recently created activity still tracked;
     * Stack.lastElement throws NoSuchElementException when the stack is empty.
     */
    public static Activity currentActivity() {
        return activityStack.lastElement();
    }

    /**
     * Removed before finish so the later onActivityDestroyed callback finds nothing left to
     * remove; a null argument does nothing.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public static void finishCurrentActivity() {
        if (activityStack.size() > 0) {
            // The size is checked again inside the lock because another thread may have emptied
            // the stack after the first check.
            synchronized (activityStack) {
                if (activityStack.size() > 0) {
                    finishActivity(activityStack.lastElement());
                }
            }
        }
    }

    /**
     * Finishes from oldest to newest; each entry is removed before finish, so if finish throws,
     * the error is logged and the loop moves on to the next entry.
     */
    public static void finishAllActivity() {
        while (activityStack.size() > 0) {
            if (activityStack.get(0) != null) {
                try {
                    Activity activity = activityStack.get(0);
                    activityStack.remove(0);
                    activity.finish();
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
        }
    }

    public static IxvenexApplication getInstance() {
        return singleton;
    }

    public static void exitApp() {
        try {
            // If onCreate never ran, singleton is null and this throws, but the outer catch logs
            // it and the finally block still shuts everything down.
            IxvenexApplication.singleton.applicationState = ApplicationState.Exiting;
            // Logout and token clearing happen only when LoginSetting.RENUMBER is false and a user
            // id is set; their failures are logged and do not stop the close calls below.
            if (!LoginSetting.RENUMBER && !Environment.getUserId().equals("")) {
                try {
                    Environment.logout(getmAppContext());
                    TokenUtil.setTokenAsNull(getmAppContext(), Environment.getUserId());
                } catch (Throwable e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
            Environment.communicationContainer.close();
            PrintManager.close();
        } catch (Throwable e) {
            log.error("退出应用：", e);
        } finally {
            // Runs even when an earlier step threw, so activities are always finished and the
            // process always ends.
            finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public static Context getmAppContext() {
        return mAppContext;
    }

    /**
     * 获取语音合成实例
     */
    public static SynthManager getSynthManager() {
        return synthManager;
    }

    public static String getVersionInfo() {
        // A version name of "2.1" gives "App v2.1".
        return "App v" + PackageUtils.getVersionName(getmAppContext());
    }

    public static String getVersion() {
        return PackageUtils.getVersionName(getmAppContext());
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public GeoFenceManager getGeoFenceManager() {
        return geoFenceManager;
    }

    /**
     * The context, files path and singleton are set before anything else so that the managers
     * registered below can use the static getters; the location manager is created before the
     * fence manager because the fence manager is built from it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        mAppContext = super.getApplicationContext();
        appPath = mAppContext.getFilesDir().getAbsolutePath();

        locationManager = new BaiduLocationManager(this);
        geoFenceManager = new DefaultFenceManager(getLocationManager());

        // 设置http请求不加密
        System.setProperty("ixvenex.http.encrypt", String.valueOf(false));
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);
        // 右滑返回
        QMUISwipeBackActivityManager.init(this);
        // 初始化 IconicsDrawable
        IconicsHolder.setApplicationContext(mAppContext);

        initLog();
        // Registered here, before any activity exists, so that every activity created afterwards
        // lands on the stack.
        registerActivityListener();
        x.Ext.init(this);
        ToastUtil.registerContext(this);
        DeviceManager.registerContext(this);
        FontManager.registerContext(this);
        NotificationManager.registerContext(this);
        SynthManager.registerContext(this);
        PageSetting.registerContext(this);

        // Speech synthesis is set up only on a real device, as a posted task; its failure is
        // logged and does not affect startup.
        if (!DeviceManager.checkEmulator()) {
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        synthManager.init();
                    } catch (Throwable e) {
                        log.error("TTS初始化失败", e);
                    }
                }
            });
        }
        //百度定位
        try {
            // The map SDK is initialized before the listener is attached; any failure is logged
            // and startup goes on.
            SDKInitializer.initialize(getApplicationContext());
            locationManager.addLocationListener(mMyLocationListener);
        } catch (Throwable e) {
            log.error(e.getLocalizedMessage(), e);
        }

        // 围栏
        try {
            // Kept in its own try block so that a fence start failure does not undo the location
            // setup above.
            geoFenceManager.start();
        } catch (Throwable e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The router is destroyed only when it reports that it is debuggable.
        if (ARouter.debuggable()) {
            ARouter.getInstance().destroy();
        }
    }

    private void registerActivityListener() {
        //API等级14(IceCreamSandwich 4.0)起才支持Activity生命周期监听器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                                                        Bundle outState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activityStack == null && activityStack.isEmpty()) {
                        return;
                    }
                    if (activityStack.contains(activity)) {
                        activityStack.remove(activity);//弹出栈
                    }
                }

                @Override
                public void onActivityCreated(Activity activity,
                                              Bundle savedInstanceState) {
                    // The contains check stops the same activity from being pushed twice.
                    if (!activityStack.contains(activity)) {
                        activityStack.add(activity);//压入栈
                    }
                }
            });
        }
    }

    public ApplicationState getState() {
        return applicationState;
    }
}
