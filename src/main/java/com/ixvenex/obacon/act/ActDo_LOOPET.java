/*
 * Repeats all child steps in full passes until a pass in which an IFEXIT child returns true. Even
 * then, the rest of that pass still runs before the loop stops.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为类型LOOPET
 * 
 *
 */
public class ActDo_LOOPET extends OBAActDo {

	public ActDo_LOOPET(OBAAct act, OBAActDo parent, JSONObject jsonObject) throws JSONException {
		super(act, parent, jsonObject);
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		boolean isExcuteIfexit = false;
		do {
			for (int i = 0; i < dos.size(); i++) {
				OBAActDo item = dos.get(i);
				// Child results other than IFEXIT are ignored, so a child returning false does not
				// stop the loop.
				boolean bl = item.execute(obj);
				if (item.getDoType().equals("IFEXIT") && bl) {
					isExcuteIfexit = true;
				}
			}
		} while (isExcuteIfexit == false);

		return true;
	}
}
