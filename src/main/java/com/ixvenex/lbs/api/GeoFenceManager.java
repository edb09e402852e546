/*
 * Controls geofencing: a fence of any AbstractGeoFence subtype is created and given a String id,
 * which is then used to attach listeners and to enable, disable or remove the fence.
 */
package com.ixvenex.lbs.api;

public interface GeoFenceManager {

    void start();

    void stop();

    boolean isAutomaticStartStop();

    void setAutomaticStartStop(boolean on);

    <T extends AbstractGeoFence> String create(T fence);

    void addListener(String id, GeoFenceListener geoFenceListener);

    void removeListener(String id, GeoFenceListener geoFenceListener);

    void enable(String id);

    void disable(String id);

    void remove(String id);
}
