/*
 * Command step that copies a variable's value into a control: the bus named by VRBID is looked up
 * in the manager's buses.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_CPVRB extends OBAActDo{
	ObaFunction manager;
	public ActDo_CPVRB(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}
	@Override
	public boolean execute(Object sender) throws OBAException {
		OBAItem control = this.getOBAItem(OBAItem.class,"DoObjID","DoObjectID");
	    //取VRBID对应变量的值
		String vid=this.getActDoVal("VRBID");
		OBABus bus = this.manager.getBuses().get(vid);
		Object val=bus.getBusValue();

	    //设置取到的值
	    control.setDefaultPropertyValue(val==null?null:val.toString());
		return true;
	}
}
