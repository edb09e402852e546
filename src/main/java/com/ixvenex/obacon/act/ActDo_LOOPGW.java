/*
 * A step that does no work. execute always returns true, and no child step is run.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为类型LOOPGW
 * 
 *
 */
public class ActDo_LOOPGW extends OBAActDo {

	public ActDo_LOOPGW(OBAAct act, OBAActDo parent, JSONObject jsonObject)
			throws JSONException {
		super(act, parent, jsonObject);
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		return true;
	}

}
