/*
 * Adapts a Baidu LocationClient to LocationManager: the client is configured once for
 * high-accuracy periodic fixes and feeds an inner listener. start and stop toggle it under a lock,
 * and a fix that differs from the stored one replaces the inherited currentLocation and notifies
 * listeners.
 */
package com.ixvenex.lbs.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvenex.lbs.api.Location;
import com.ixvenex.lbs.api.LocationManager;
import com.ixvenex.lbs.core.AbstractLocationManager;

public class BaiduLocationManager extends AbstractLocationManager implements LocationManager{
    private static String TAG = "BaiduLocationManager";
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    private volatile boolean running = false;
    private volatile Object runningLock = new Object();

    public BaiduLocationManager(Context context) {
        // Holding the application context lets the client outlive a short-lived caller context.
        locationClient = new LocationClient(context.getApplicationContext());
        myLocationListener = new MyLocationListener();
        init();
    }

    protected void init() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        /**
         * 是否需要模拟定位数据
         */
        option.setEnableSimulateGps(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        // The listener is registered only once here, so start and stop cycles reuse it.
        locationClient.registerLocationListener(myLocationListener);
    }

    /**
     * 开始定位
     */
    public void start() {
        // running is checked once without the lock and again inside it, so concurrent start calls
        // start the client only once; the volatile flag makes the first check see writes from
        // other threads.
        if (!running) {
            synchronized (runningLock) {
                if (!running) {
                    locationClient.start();
                    // An immediate request is made only if the client reports it has started, but
                    // running becomes true either way, so later start calls do nothing until stop.
                    if (locationClient.isStarted()) {
                        locationClient.requestLocation();
                    }
                    running = true;
                }
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (running) {
            synchronized (runningLock) {
                if (running) {
                    locationClient.stop();
                    running = false;
                }
            }
        }
    }

    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Coordinates are compared as exact doubles, so a fix at the same latitude and
                // longitude is dropped without notifying listeners; only longitude and latitude
                // are copied into the new Location.
                if (currentLocation == null || currentLocation.getLatitude() != location.getLatitude() || currentLocation.getLongitude() != location.getLongitude()) {
                    currentLocation = new Location(location.getLongitude(), location.getLatitude());
                    notifyLocationListeners();
                }
            }
        }
    }
}
