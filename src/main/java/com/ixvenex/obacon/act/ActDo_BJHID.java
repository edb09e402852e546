/*
 * Hides a page control by resolving it as an OBAControl through the DoObjID and DoObjectID keys,
 * then returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面控件属性值:隐藏
 */
public class ActDo_BJHID extends OBAActDo {

    public ActDo_BJHID(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        OBAControl control = this.getOBAItem(OBAControl.class, "DoObjID", "DoObjectID");
        // Property values are strings, so IsShow is set to "false".
        control.setPropertyValue("IsShow", Boolean.FALSE.toString());
        return true;
    }
}
