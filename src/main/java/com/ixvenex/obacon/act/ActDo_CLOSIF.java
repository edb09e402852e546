/*
 * Command step that closes the manager's current page.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：关闭窗口 
 */

public class ActDo_CLOSIF extends OBAActDo{
	private static final String TAG = "ActDo_CLOSIF";
	public ActDo_CLOSIF(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
	}

	@Override
	public boolean execute(Object sender) throws OBAException {
		// The close is posted rather than done inline, so execute returns true before the page
		// closes, and the page closed is the one current when the runnable runs.
		Environment.post(new Runnable() {
			@Override
			public void run() {
				act.getManager().getCurrentPage().closePage();
			}
		});
		return true;
	}
}
