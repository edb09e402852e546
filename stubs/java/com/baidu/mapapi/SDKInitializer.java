// Stand-in for the Baidu map SDK, which is not served by any registry: only the initialiser the app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** Nothing to set up here: the location stand-in needs no map engine. */
    public static void initialize(Context context) {
    }
}
