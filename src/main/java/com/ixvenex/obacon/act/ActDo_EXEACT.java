/*
 * Command step that runs the action named by ActionID through the manager.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：执行连接动作
 *  
 */

public class ActDo_EXEACT extends OBAActDo{
	ObaFunction manager;
	public ActDo_EXEACT(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}

	@Override
	public boolean execute(Object sender) throws OBAException {
		String actId=this.getActDoVal("ActionID");
		// The step's result is whatever invokeAct returns, so a false there reaches this step's
		// caller.
		return manager.invokeAct(actId);
	}
}
