/*
 * Stores the device's latest location text in a bus variable. execute first requires the resVrbId
 * variable to exist, then reads the location from IxvenexApplication.getGeoloc. An empty result
 * shows a short toast instead of writing anything, and in both cases the step returns true.
 */
package com.ixvenex.obacon.act;

import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取定位信息。
 */
public class ActDo_GEOLOC extends OBAActDo {
    private String[] PERMISSIONS_LOCATION = {android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION};
    private int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private String value = "";
    private ObaFunction manager;

    public ActDo_GEOLOC(OBAAct act, OBAActDo item, JSONObject jsonObject) throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object eventSender) throws OBAException {
        // The variable check comes before the location is read, so a step without its variable
        // fails even when no location is available.
        if (!this.manager.getBuses().containsKey(this.resVrbId))
            throw new OBAException(this.manager, "执行方法GEOLOC异常,找不到 vrbID 对应的变量。");
        value = IxvenexApplication.getGeoloc();
        if (value.equals("")) {
            // An empty location is not treated as an error: the user sees a toast posted through
            // Environment.post, and the bus keeps its old value.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(manager.getContext(), "没有获取到经纬度", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            HashMap<String, OBABus> buses = manager.getBuses();
            OBABus bus = null;
            if (buses != null) {
                bus = buses.get(resVrbId);
            }
            if (bus != null) {
                // The location text is written through setBusVaule as one string.
                bus.setBusVaule("", value);
            }
        }
        return true;
    }
}
