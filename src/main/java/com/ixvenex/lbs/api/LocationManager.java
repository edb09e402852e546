/*
 * Starts and stops location updates, registers listeners for them, and exposes the latest fix
 * through getCurrentLocation.
 */
package com.ixvenex.lbs.api;

public interface LocationManager {

    void start();

    void stop();

    boolean isAutomaticStartStop();

    void setAutomaticStartStop(boolean on);

    void addLocationListener(LocationListener locationListener);

    void removeLocationListener(LocationListener locationListener);

    Location getCurrentLocation();
}
