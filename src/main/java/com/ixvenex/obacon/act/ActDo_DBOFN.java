/*
 * Command step that looks up an OBADBO item through the DoObjectID setting and then returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBADBO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：数据集执行SQL
 */
public class ActDo_DBOFN extends OBAActDo{
	public ActDo_DBOFN(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
	}

	@Override
	public boolean execute(Object sender) throws OBAException {
		//获取DS
		OBADBO ds=this.getOBAItem(OBADBO.class,null,"DoObjectID");
		return true;
	}
}
