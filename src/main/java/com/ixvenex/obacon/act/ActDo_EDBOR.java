/*
 * Command step that looks up an OBADBO item through DoObjectID and reads the DoFieldID setting,
 * then returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBADBO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：编辑数据集字段
 *  
 */

public class ActDo_EDBOR extends OBAActDo{
	ObaFunction manager;
	public ActDo_EDBOR(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}

	@Override
	public boolean execute(Object sender) throws OBAException {
		//获取DS
		OBADBO ds=this.getOBAItem(OBADBO.class,null,"DoObjectID");
		//先取得行字段名
		String fid=this.getActDoVal("DoFieldID");
		return true;
	}
}
