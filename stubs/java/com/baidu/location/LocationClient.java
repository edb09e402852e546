// Stand-in for the Baidu location SDK, which is not served by any registry. There is no positioning
// service here: the position is the one set on this machine, the system property "ixvenex.location"
// ("longitude,latitude" in degrees), read at each report. Reports go to the listeners on the main
// thread: one at start and at each requestLocation, then one every scan span while started. Nothing
// is reported while the property is unset or not two numbers.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    public static final String POSITION_PROPERTY = "ixvenex.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            report();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
        return 0;
    }

    private void report() {
        String position = System.getProperty(POSITION_PROPERTY);
        if (position == null) return;
        String[] lonLat = position.split(",");
        if (lonLat.length != 2) return;
        BDLocation location;
        try {
            location = new BDLocation(Double.parseDouble(lonLat[0].trim()), Double.parseDouble(lonLat[1].trim()));
        } catch (NumberFormatException e) {
            return;
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
