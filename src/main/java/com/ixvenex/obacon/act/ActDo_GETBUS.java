/*
 * A step that does no work. execute always returns true, so the enclosing sequence continues, and
 * no variable is changed.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取变量内容
 * 
 */
public class ActDo_GETBUS extends OBAActDo {

	public ActDo_GETBUS(OBAAct act, OBAActDo parent, JSONObject jsonObject)
			throws JSONException {
		super(act, parent, jsonObject);
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		return true;
	}
}
