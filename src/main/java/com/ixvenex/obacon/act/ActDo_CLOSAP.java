/*
 * Command step that exits the whole application through IxvenexApplication.exitApp and then
 * returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：关闭应用程序 
 */
public class ActDo_CLOSAP extends OBAActDo{
	public ActDo_CLOSAP(final OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
	}
	/**
     * 方法功能指令节点的执行方法。返回调用的结果
     * 
     * @param sender 调用的发起者
     * @throws OBAException 
     */
	@Override
	public boolean execute(Object sender) throws OBAException {
		IxvenexApplication.exitApp();
		return true;
	}
}
