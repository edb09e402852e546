/*
 * Clears the page item that getOBAItem resolves as an OBAItem, passing the DoObjID and DoObjectID
 * keys, and always returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面控件属性值:PC网页清空
 */
public class ActDo_BJCLR extends OBAActDo {

    public ActDo_BJCLR(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        this.getOBAItem(OBAItem.class, "DoObjID", "DoObjectID").clear();
        return true;
    }
}
