/*
 * Reports whether its CalEXP equals exactly "T". The comparison is case-sensitive, unlike IFELSE.
 * A LOOPET parent stops repeating after any pass in which this step returned true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为类型 IFEXIT
 */
public class ActDo_IFEXIT extends OBAActDo {
    ObaFunction manager;

    public ActDo_IFEXIT(OBAAct act, OBAActDo parent, JSONObject childJsonObject) throws JSONException {
        super(act, parent, childJsonObject);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        String calExp = getActDoVal("CalEXP");
        return calExp.equals("T");
    }
}
