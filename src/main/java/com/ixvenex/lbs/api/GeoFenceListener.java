/*
 * Single-method callback through which a fence reports its status as text.
 */
package com.ixvenex.lbs.api;

public interface GeoFenceListener {

    void onReceiveStatus(String status);
}
