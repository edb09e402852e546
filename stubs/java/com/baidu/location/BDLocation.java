// Stand-in for the Baidu location SDK, which is not served by any registry: a reported position.
package com.baidu.location;

public class BDLocation {

    private final double longitude;
    private final double latitude;

    public BDLocation(double longitude, double latitude) {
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
