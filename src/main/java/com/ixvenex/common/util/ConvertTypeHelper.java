/*
 * Converts any object to a primitive value by parsing its toString() text, returning a
 * caller-supplied default when the input is null or the text does not parse. Int parsing is done
 * by the RefObject overload, which reports success and stores the parsed value; the int overload
 * with a default wraps it.
 */
package com.ixvenex.common.util;

import CS2JNet.System.RefObject;

public class ConvertTypeHelper {
    public static boolean tryParseBoolean(Object sourceValue, boolean defaultValue) {
        boolean bReturnVal = defaultValue;
        try {
            if (sourceValue == null) {
                bReturnVal = defaultValue;
            } else {
                // parseBoolean does not throw: any text other than true, in any letter case, gives
                // false rather than the default, so text such as yes returns false.
                bReturnVal = Boolean.parseBoolean(sourceValue.toString());
            }
        } catch (Exception ex) {
            bReturnVal = defaultValue;
        }
        return bReturnVal;
    }

    public static boolean tryParseInt(Object sourceValue, RefObject<Integer> refObject) {
        boolean bReturnVal = true;
        try {
            if (sourceValue == null) {
                // refObject is left unchanged whenever false is returned, so callers must check
                // the result before reading it.
                bReturnVal = false;
            } else {
                String sValue = sourceValue.toString();
                // Only decimal integers within int range parse; 3.5 or 2147483648 make this return
                // false.
                refObject.setValue(Integer.parseInt(sValue));
            }
        } catch (Exception ex) {
            bReturnVal = false;
        }

        return bReturnVal;
    }

    public static int tryParseInt(Object sourceValue, int defaultValue) {
        int iReturnVal = defaultValue;
        RefObject<Integer> refIntValue = new RefObject<Integer>();
        if (tryParseInt(sourceValue, refIntValue)) {
            iReturnVal = refIntValue.getValue();
        } else {
            iReturnVal = defaultValue;
        }
        return iReturnVal;
    }

    public static long tryParseLong(Object sourceValue, long defaultValue) {
        long lReturnVal = defaultValue;
        try {
            if (sourceValue == null) {
                lReturnVal = defaultValue;
            } else {
                lReturnVal = Long.parseLong(sourceValue.toString());
            }
        } catch (Exception ex) {
            lReturnVal = defaultValue;
        }
        return lReturnVal;
    }

    public static double tryParseDouble(Object sourceValue, double defaultValue) {
        double lReturnVal = defaultValue;
        try {
            if (sourceValue == null) {
                lReturnVal = defaultValue;
            } else {
                // parseDouble trims surrounding whitespace and accepts forms such as 1e3, NaN and
                // Infinity.
                lReturnVal = Double.parseDouble(sourceValue.toString());
            }
        } catch (Exception ex) {
            lReturnVal = defaultValue;
        }
        return lReturnVal;
    }

    public static double tryParseFloat(Object sourceValue, float defaultValue) {
        float lReturnVal = defaultValue;
        try {
            if (sourceValue == null) {
                lReturnVal = defaultValue;
            } else {
                // The float result is widened to double when it is returned.
                lReturnVal = Float.parseFloat(sourceValue.toString());
            }
        } catch (Exception ex) {
            lReturnVal = defaultValue;
        }
        return lReturnVal;
    }

}
