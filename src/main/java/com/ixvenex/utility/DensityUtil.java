package com.ixvenex.utility;

import android.content.Context;

/**
 * dp / px conversion for the context's screen density.
 */
public class DensityUtil {

    /**
     * dp to px, rounded: 10 dp on a density of 1.5 gives 15 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
