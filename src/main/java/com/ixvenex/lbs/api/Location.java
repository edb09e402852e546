/*
 * Immutable position value: longitude and latitude, given to the constructor in that order, fixed
 * there and read through the two getters.
 */
package com.ixvenex.lbs.api;

/**
 * A position: longitude and latitude in degrees.
 */
public class Location {

    private final double longitude;

    private final double latitude;

    public Location(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
