// Stand-in for the Baidu location SDK, which is not served by any registry: the listener the client calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
