/*
 * Action step with no effect of its own: execute always returns false.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_RETURN extends OBAActDo {

    public ActDo_RETURN(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        return false;
    }
}
