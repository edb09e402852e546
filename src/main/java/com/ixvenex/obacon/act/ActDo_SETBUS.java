/*
 * A no-op for setting the event bus: execute ignores its data argument, does no work and always
 * returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：设置事件总线
 *
 */
public class ActDo_SETBUS extends OBAActDo {

    public ActDo_SETBUS(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
    }

    @Override
    public boolean execute(Object data) throws OBAException  {
        // 暂不实现
        return true;
    }
}
