/*
 * Command step that sets the default property of the control found through the DoObjID or
 * DoObjectID setting to the CalEXP text.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_CPTXT extends OBAActDo{
	ObaFunction manager;
	public ActDo_CPTXT(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}
	@Override
	public boolean execute(Object sender) throws OBAException {
		OBAItem control = this.getOBAItem(OBAItem.class,"DoObjID","DoObjectID");
	    //设置计算的结果值
	    String exp=this.getActDoVal("CalEXP");
	    // A missing CalEXP clears the control to "" rather than passing null.
	    control.setDefaultPropertyValue(exp==null?"":exp.toString());
		return true;
	}
}
