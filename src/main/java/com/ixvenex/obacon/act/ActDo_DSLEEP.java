/*
 * Command step that pauses the calling thread for the number of seconds given in CalEXP.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：进行指定秒数的休眠
 *  
 */

public class ActDo_DSLEEP extends OBAActDo{
	ObaFunction manager;
	public ActDo_DSLEEP(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}

	@Override
	public boolean execute(Object sender) throws OBAException {
		String sleeptime=this.getActDoVal("CalEXP");
		//默认休眠0秒
		float sleepSeconds=0;
		// Empty text means no pause; otherwise the text may be fractional, so "1.5" gives 1500
		// milliseconds.
		if(!sleeptime.equals("")){
			sleepSeconds=Float.valueOf(sleeptime);
		}
		try {
			// The cast truncates, so 0.0015 seconds becomes 1 millisecond; an interruption is
			// printed and the step still returns true.
			Thread.sleep((long)(sleepSeconds*1000));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}
}
