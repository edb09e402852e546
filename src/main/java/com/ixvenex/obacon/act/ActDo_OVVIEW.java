/*
 * Action step with no effect of its own: execute does nothing and always returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 事件概述
 * */

public class ActDo_OVVIEW extends OBAActDo {
    public ActDo_OVVIEW(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        return true;
    }
}
