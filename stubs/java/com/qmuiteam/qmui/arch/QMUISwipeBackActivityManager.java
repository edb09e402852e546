// Stand-in for QMUI's arch module (com.qmuiteam:arch), which is not served by any registry. Swipe-back
// gestures are not simulated, so there is nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
