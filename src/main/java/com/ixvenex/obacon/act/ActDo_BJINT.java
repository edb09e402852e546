/*
 * Moves input focus to the page control that getOBAItem resolves as an OBAControl from the DoObjID
 * and DoObjectID keys, and always returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面控件属性值:焦点
 */
public class ActDo_BJINT extends OBAActDo {

    public ActDo_BJINT(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        OBAControl control = this.getOBAItem(OBAControl.class, "DoObjID", "DoObjectID");
        control.focus();
        return true;
    }
}
