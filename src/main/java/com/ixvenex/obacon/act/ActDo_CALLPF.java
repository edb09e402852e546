/*
 * Command step whose execute does nothing beyond returning true; the constructor keeps the owning
 * action's manager in a field.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：调用功能块 
 */
public class ActDo_CALLPF extends OBAActDo{
	ObaFunction manager;
	public ActDo_CALLPF(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}
	/**
     * 方法功能指令节点的执行方法。返回调用的结果
     * 
     * @param sender 调用的发起者
     * @throws OBAException 
     */
	@Override
	public boolean execute(Object sender) throws OBAException {
		return true;
	}
}
