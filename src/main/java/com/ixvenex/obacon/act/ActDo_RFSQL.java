/*
 * Refreshes a query control's in-memory data: execute looks up the OBADbQuerySupport item named by
 * the DoObjID or DoObjectID value, calls its queryData, and then always returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBADbQuerySupport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：刷新查询数据内存表
 *
 */
public class ActDo_RFSQL extends com.ixvenex.obacon.act.OBAActDo {

    public ActDo_RFSQL(com.ixvenex.obacon.act.OBAAct act, com.ixvenex.obacon.act.OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
    }

    @Override
    public boolean execute(Object data) throws OBAException {

        // The item can be named under either of two keys; what happens when neither matches is
        // decided by getOBAItem.
        OBADbQuerySupport queryControl = getOBAItem(OBADbQuerySupport.class, "DoObjID",
                "DoObjectID");
        queryControl.queryData();

        return true;
    }
}
