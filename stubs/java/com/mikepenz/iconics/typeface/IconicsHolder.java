// Stand-in for IconicsHolder of Iconics 5 (com.mikepenz:iconics-core), whose releases with this class
// are not served by any registry reachable here (Maven Central has up to 4.0.x): it keeps the
// application context that icon drawables are created with.
package com.mikepenz.iconics.typeface;

import android.content.Context;

public final class IconicsHolder {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
