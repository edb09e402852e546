/*
 * Callback that receives each Location a location manager delivers.
 */
package com.ixvenex.lbs.api;

public interface LocationListener {

    void onReceiveLocation(Location location);
}
