/*
 * Assigns the CalEXP value to the bus variable named by VRBID, which is found in the buses map of
 * the manager cached by the constructor.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：设置变量数值
 * 参数 VRBID：变量ID；CalEXP：设置数值
 *
 */
public class ActDo_VRBASG extends OBAActDo {
    ObaFunction manager;

    public ActDo_VRBASG(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object data) throws OBAException {
        // 取输入动作参数VRBID
        String vrbID = getActDoVal("VRBID");
        String newValue = getActDoVal("CalEXP");
        // An unknown variable id is an error here: execute throws an OBAException, whereas
        // ActDo_VRCAL returns true in the same case.
        if (!manager.getBuses().containsKey(vrbID)) {
            throw new OBAException(manager, "执行方法VRBASG异常,找不到 vrbID 对应的变量。");
        }
        // The value is set with an empty first argument, as in ActDo_VRCAL and ActDo_VRGET.
        manager.getBuses().get(vrbID).setBusVaule("", newValue);
        return true;
    }
}
