// Stand-in for the Baidu map SDK, which is not served by any registry: only the initialiser the app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
