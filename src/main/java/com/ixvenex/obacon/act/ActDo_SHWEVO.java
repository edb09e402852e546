/*
 * Shows a window object held by the function manager. The constructor caches the act's manager,
 * and execute reads the DoObjID value, looks it up in the manager's evos map and calls show on the
 * match.
 */
package com.ixvenex.obacon.act;

import android.util.Log;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：显示指定对象类型
 * 	执行此方法，ObaFunction相应的窗体对象将会变为显示状态。
 *
 */
public class ActDo_SHWEVO extends OBAActDo {
    private final static String TAG = "ActDo_SHWEVO";

    ObaFunction manager;

    public ActDo_SHWEVO(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();

    }

    @Override
    public boolean execute(Object data) throws OBAException{
        String obj_id = getActDoVal("DoObjID");
        // An empty id skips the action silently. An id with no window only logs an error. In every
        // case execute returns true.
        if (!obj_id.equals("")) {
            if (!manager.getEvos().containsKey(obj_id)) {
                android.util.Log.e(TAG, "执行方法SHWEVO异常," + obj_id + "对应的窗体不存在");
            } else {
                manager.getEvos().get(obj_id).show();
            }
        }
        return true;
    }

}
