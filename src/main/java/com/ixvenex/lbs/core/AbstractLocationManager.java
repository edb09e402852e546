/*
 * Holds the latest location and a listener list for concrete location managers. Subclasses can
 * write currentLocation and call notifyLocationListeners to pass it to a snapshot of the
 * listeners. When automatic start/stop is on, each add or remove calls start() if any listener
 * remains and stop() otherwise, under the same lock that guards the list.
 */
package com.ixvenex.lbs.core;

import com.ixvenex.lbs.api.Location;
import com.ixvenex.lbs.api.LocationListener;
import com.ixvenex.lbs.api.LocationManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLocationManager implements LocationManager {
    protected volatile Location currentLocation = null;
    private volatile boolean automaticStartStop = true;
    //同步控制
    private List<LocationListener> locationListenerStore = new ArrayList<>();
    private Object locationListenerStoreLock = new Object();

    @Override
    public Location getCurrentLocation() {
        return currentLocation;
    }

    @Override
    public void addLocationListener(LocationListener locationListener) {
        if (locationListenerStore.contains(locationListener)) return;
        //同步块
        synchronized (locationListenerStoreLock) {
            if (locationListenerStore.contains(locationListener)) return;
            locationListenerStore.add(locationListener);
            //添加时检测是否需要启动
            handleAutomaticStartStop();
        }
    }

    @Override
    public void removeLocationListener(LocationListener locationListener) {
        if (!locationListenerStore.contains(locationListener)) return;
        //同步块
        synchronized (locationListenerStoreLock) {
            if (!locationListenerStore.contains(locationListener)) return;
            locationListenerStore.remove(locationListener);
            //移除时检测是否需要停止
            handleAutomaticStartStop();
        }
    }

    /**
     * 按照需要判断启动或停止
     */
    protected void handleAutomaticStartStop() {
        if (!automaticStartStop) return;
        //存在监听器时启动，否则停止
        synchronized (locationListenerStoreLock) {
            if (locationListenerStore.size() > 0) {
                this.start();
            } else {
                this.stop();
            }
        }
    }

    protected void notifyLocationListeners() {
        List<LocationListener> notifyList = new ArrayList<>();
        //复制到本地list再处理
        synchronized (locationListenerStoreLock) {
            // Copy under the lock and notify outside it, so callbacks may add or remove listeners
            // without blocking or breaking this loop.
            notifyList.addAll(locationListenerStore);
        }
        //遍历notifyList发送状态
        if (notifyList.size() > 0) {
            for (LocationListener listener :
                    notifyList) {
                try {
                    // A listener's exception is swallowed so later listeners are still called; the
                    // location is re-read for each listener.
                    listener.onReceiveLocation(this.getCurrentLocation());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public boolean isAutomaticStartStop() {
        return automaticStartStop;
    }

    @Override
    public void setAutomaticStartStop(boolean automaticStartStop) {
        // Takes effect only at the next add or remove; it starts or stops nothing by itself.
        this.automaticStartStop = automaticStartStop;
    }
}
