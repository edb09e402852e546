/*
 * Copies a control's default property value into a bus variable. execute finds the OBAItem named
 * by DoObjID or DoObjectID, reads its getDefaultPropertyValue, and stores the result in the bus
 * variable named by VRBID.
 */
package com.ixvenex.obacon.act;

import android.util.Log;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：设置输出绑定变量为总线变量。
 *
 */
public class ActDo_VRGET  extends OBAActDo {
    private final static String TAG = "ActDo_VRGET";
    ObaFunction manager;

    public ActDo_VRGET(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();

    }

    /**
     * 执行设置输出绑定变量为总线变量
     */
    @Override
    public boolean execute(Object data) throws OBAException {
        OBAItem oControl = getOBAItem(OBAItem.class, "DoObjID", "DoObjectID");
        String vrbID = getActDoVal("VRBID");

        //获取控件的默认值属性
        Object newValue = oControl.getDefaultPropertyValue();

        // A missing variable only logs an error and cancels the assignment; execute still returns
        // true. The control's value is read before this check, so it is fetched even when it is
        // not used.
        if (!manager.getBuses().containsKey(vrbID)) {
            android.util.Log.e(TAG, "执行方法VRGET异常,"+"变量("+vrbID+")不存在，已取消赋值。");
        } else {
            OBABus bus = manager.getBuses().get(vrbID);
            bus.setBusVaule("", newValue);
        }
        return true;
    }
}
