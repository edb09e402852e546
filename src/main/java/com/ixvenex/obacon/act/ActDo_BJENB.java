/*
 * Enables a page control by resolving it as an OBAControl through the DoObjID and DoObjectID keys,
 * then returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面控件属性值:可用
 */
public class ActDo_BJENB extends OBAActDo {

    public ActDo_BJENB(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        OBAControl control = this.getOBAItem(OBAControl.class, "DoObjID", "DoObjectID");
        // Property values are strings, so IsEnabled is set to "true".
        control.setPropertyValue("IsEnabled", Boolean.TRUE.toString());
        return true;
    }
}
