/*
 * Reads OBAItem properties as trimmed strings and converts the comma-separated Margin property
 * into four pixel values.
 */
package com.ixvenex.oba.util;

import com.ixvenex.obacon.control.OBAItem;

import org.apache.commons.lang3.StringUtils;
import org.xutils.common.util.DensityUtil;

public class OBAHelper {
    /**
     * Each of up to four comma-separated dip values is converted to pixels by DensityUtil, and
     * missing positions copy the first. For example, "8,4" becomes 8,4,8,8 in dip before
     * conversion. Parts beyond the fourth are ignored, and a non-numeric part throws
     * NumberFormatException.
     */
    public static int[] getMargin(OBAItem item) {
        String marginString = getPropertyValue(item, "Margin", "0").trim();

        String[] parts = marginString.split(",");

        int[] v = new int[4];

        if (parts.length > 0) {
            v[0] = DensityUtil.dip2px(Float.parseFloat(StringUtils.defaultIfBlank(parts[0], "0").trim()));
            if (parts.length > 1) {
                v[1] = DensityUtil.dip2px(Float.parseFloat(StringUtils.defaultIfBlank(parts[1], "0").trim()));
            } else {
                v[1] = v[0];
            }
            if (parts.length > 2) {
                v[2] = DensityUtil.dip2px(Float.parseFloat(StringUtils.defaultIfBlank(parts[2], "0").trim()));
            } else {
                v[2] = v[0];
            }
            if (parts.length > 3) {
                v[3] = DensityUtil.dip2px(Float.parseFloat(StringUtils.defaultIfBlank(parts[3], "0").trim()));
            } else {
                v[3] = v[0];
            }
        }

        return v;
    }

    /**
     * A null value and a value that is blank after trimming both fall back to nullValue.
     */
    public static String getPropertyValue(OBAItem comp, String propertyID, String nullValue) {
        Object v = comp.getPropertyValue(propertyID);

        if (v == null) {
            v = nullValue;
        }

        return StringUtils.defaultIfBlank(v.toString().trim(), nullValue);
    }
}
