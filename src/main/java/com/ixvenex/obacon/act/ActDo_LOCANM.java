/*
 * Turns the coordinate text in CalEXP into an address through MapRequest.getAddress and stores it
 * in the result variable. Only a missing variable raises an error. Request and parsing failures
 * are logged, and the step still returns true.
 */
package com.ixvenex.obacon.act;

import android.Manifest;
import android.util.Log;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.api.MapRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.BaiduMapVo;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *根据经纬度获取地址，然后将解析到的地址赋到 resVrbId 对应的变量
 *
 */
public class ActDo_LOCANM extends OBAActDo {

    private static final String TAG = "ActDo_LOCANM";
    private ObaFunction manager;
    private String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 申请定位权限的requestCode
     */
    private int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private String value = "";

    public ActDo_LOCANM(OBAAct act, OBAActDo parent, JSONObject jsonObject) throws JSONException {
        super(act, parent, jsonObject);

        manager = act.getManager();
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        // CalEXP is passed unchanged as the coordinate string. Its format is whatever
        // MapRequest.getAddress accepts.
        value = getActDoVal("CalEXP");

        if (!manager.getBuses().containsKey(resVrbId)) {
            throw new OBAException(manager, "执行方法LOCNAM异常,找不到 vrbID 对应的变量。");
        }

        // Any exception from the lookup is only logged under TAG. The variable keeps its previous
        // value, and execute returns true.
        try {

            getAddress(value, resVrbId);

        } catch (Exception e) {
            Log.e(TAG, "执行方法LOCNAM异常," + e.getMessage());

        }

        return true;
    }

    private void getAddress(String latLng, String busId) throws Exception{
        ApiResponse<BaiduMapVo> info = MapRequest.getAddress(latLng);
        // A null response, or a null result, ends the lookup without any write or message.
        if (info == null) {
            return;
        }

        BaiduMapVo baiduMap = info.getResult();
        if (baiduMap == null) {
            return;
        }

        // Six parts joined by commas, in this order: country, province, city, district, street,
        // then the full formatted address.
        String address = baiduMap.getAddressComponent().getCountry()
                + "," + baiduMap.getAddressComponent().getProvince()
                + "," + baiduMap.getAddressComponent().getCity()
                + "," + baiduMap.getAddressComponent().getDistrict()
                + "," + baiduMap.getAddressComponent().getStreet()
                + "," + baiduMap.getFormattedAddress();
        //函数无返回值，我们直接赋值

        if (!address.equals("")) {
            // The variable is looked up again with null checks before the write, so a missing bus
            // skips the write without failing.
            HashMap<String, OBABus> buses = manager.getBuses();
            OBABus bus = null;
            if (buses != null) {
                bus = buses.get(busId);
            }
            if (bus != null) {
                bus.setBusVaule("", address);
            }

        } else {
            // The "empty address" toast is handed to Environment.post so that it is shown outside
            // this thread.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(manager.getContext(), "地址为空", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
