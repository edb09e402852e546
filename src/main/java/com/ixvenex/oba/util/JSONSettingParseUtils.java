/*
 * Reads entries from a control's JSON setting and builds child controls from it. Property lookups
 * match entries on ProptyID in the BeforeEventPropties array, and definition lookups fall back to
 * AfterEventPropties. buildOBAObjects reads a container's Objects array, asks the window's manager
 * to create a control for each entry's CtrlType, and adds each non-null result to the container.
 */
package com.ixvenex.oba.util;

import android.view.ViewGroup;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONSettingParseUtils {
    /**
     * Returns the first BeforeEventPropties entry whose ProptyID equals proName, then searches
     * AfterEventPropties. Returns null when both keys are absent, nothing matches, or a
     * JSONException is caught.
     */
    public static JSONObject findPropDefineByPropName(String proName, JSONObject jsonSetting) {
        JSONObject target = null;
        try {
            JSONArray jsonArray = null;
            // isAfter marks that the array being scanned is AfterEventPropties, so the loop makes
            // at most two passes.
            boolean isAfter = false;
            if (jsonSetting.has("BeforeEventPropties")) {
                jsonArray = jsonSetting.getJSONArray("BeforeEventPropties");
            }
            // If BeforeEventPropties is missing, the search starts directly in AfterEventPropties.
            // isAfter is set even when that key is absent too; jsonArray then stays null and the
            // loop is skipped.
            if (jsonArray == null) {
                if (jsonSetting.has("AfterEventPropties")) {
                    jsonArray = jsonSetting.getJSONArray("AfterEventPropties");
                }
                isAfter = true;
            }

            while (jsonArray != null) {
                int i;
                int len = jsonArray.length();
                for (i = 0; i < len; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("ProptyID") && jsonObject.getString("ProptyID").equals(proName)) {
                        target = jsonObject;
                        break;
                    }
                }
                // a second pass is made only when the first pass found no match
                if (i == len && !isAfter) {
                    if (jsonSetting.has("AfterEventPropties")) {
                        jsonArray = jsonSetting.getJSONArray("AfterEventPropties");
                    } else {
                        jsonArray = null;
                    }
                    isAfter = true;
                } else {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return target;
    }

    /**
     * Only BeforeEventPropties is scanned, and the ProptyValue of the first entry whose ProptyID
     * matches is returned. The result is "" when the key is missing, nothing matches, or parsing
     * fails.
     */
    public static String findPropValueByPropName(String sourceDataKeyJsonPath, JSONObject jsonSetting) {
        if (!jsonSetting.has("BeforeEventPropties")) {
            return "";
        }
        String ret = "";
        try {
            JSONArray jsonArray = jsonSetting.getJSONArray("BeforeEventPropties");
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("ProptyID") && jsonObject.getString("ProptyID").equals(sourceDataKeyJsonPath)) {
                    // If a matching entry has no ProptyValue, getString throws before ret is
                    // assigned; the exception is caught below and the method returns "".
                    ret = jsonObject.getString("ProptyValue");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Does nothing unless viewGroup implements IOBAContainer and its setting has an Objects array.
     * JSON errors in the entries propagate to the caller.
     */
    public static void buildOBAObjects(ViewGroup viewGroup) throws JSONException, OBAException {
        if (viewGroup instanceof IOBAContainer) {
            IOBAContainer iobaTempControl = (IOBAContainer) viewGroup;
            JSONObject jsonSetting = iobaTempControl.getJsonSetting();
            if (!jsonSetting.has("Objects")) {
                return;
            }

            JSONArray objects = jsonSetting.getJSONArray("Objects");

            for (int i = 0; i < objects.length(); i++) {
                JSONObject obj = objects.getJSONObject(i);
                // An entry without CtrlType is still passed to the manager, with an empty type.
                String controlType = "";
                if (obj.has("CtrlType")) {
                    controlType = obj.getString("CtrlType");
                }
                // The manager's result is cast to OBAControl, and entries for which it returns
                // null are skipped.
                OBAControl oc = (OBAControl) iobaTempControl.getWindow_2().getManager().getControl(controlType, iobaTempControl.getWindow_2(), obj);
                if (oc != null) {
                    iobaTempControl.addChildObject(oc);
                }
            }
        }
    }
}
