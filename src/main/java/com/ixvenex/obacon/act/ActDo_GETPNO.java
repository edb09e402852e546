/*
 * Reads the device's line-1 phone number through TelephonyManager and stores it in the result
 * variable. execute first requires the variable named by the inherited resVrbId to exist, then
 * calls startNo, which does the lookup and the write. The step always returns true, even when no
 * number is available.
 */
package com.ixvenex.obacon.act;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *获取本机手机号码
 *
 */
public class ActDo_GETPNO extends OBAActDo {

    private ObaFunction manager;

    private String vrbId;

    /**
     * 申请读取手机状态权限的requestCode
     */
    private int PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

    public ActDo_GETPNO(OBAAct act, OBAActDo parent, JSONObject jsonObject) throws JSONException {
        super(act, parent, jsonObject);

        manager = act.getManager();
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        // resVrbId comes from the base step. Checking it here makes a missing variable fail before
        // the telephony service is used.
        if (!manager.getBuses().containsKey(resVrbId)) {
            throw new OBAException(manager, "执行方法GETPNO异常,找不到 vrbID 对应的变量。");
        }

        startNo();
        return true;
    }

    private void startNo() throws OBAException {
        TelephonyManager telephonyManager = (TelephonyManager)
                manager.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        String phoneNumber = telephonyManager.getLine1Number();                // 获取本机号码
        // A null number leaves the variable unchanged. The bus lookup is null-checked again here,
        // even though execute already checked that the key exists.
        if (phoneNumber != null) {
            HashMap<String, OBABus> buses = manager.getBuses();
            OBABus bus = null;
            if (buses != null) {
                bus = buses.get(resVrbId);
            }
            if (bus != null) {
                bus.setBusVaule("", phoneNumber);
            }
        }
    }
}
