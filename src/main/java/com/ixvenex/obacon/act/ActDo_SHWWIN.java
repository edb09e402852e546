/*
 * Shows a window by reusing ActDo_POPWIN unchanged; only a constructor is declared, so all execute
 * behaviour is inherited.
 */
package com.ixvenex.obacon.act;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：显示窗口
 *
 */
public class ActDo_SHWWIN extends ActDo_POPWIN {
    private final static String TAG = "ActDo_SHWWIN";

    public ActDo_SHWWIN(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);

    }
}
