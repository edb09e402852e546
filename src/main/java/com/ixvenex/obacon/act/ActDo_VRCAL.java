/*
 * Writes the CalEXP value into the bus variable named by VRBID, through the buses map of the
 * manager cached by the constructor.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：计算变量公式动作执行类
 *
 *
 */
public class ActDo_VRCAL extends OBAActDo {
    ObaFunction manager;

    public ActDo_VRCAL(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();
    }

    /**
     * 执行“计算变量公式”动作
     */
    @Override
    public boolean execute(Object data) throws OBAException {
        String newValue = getActDoVal("CalEXP");
        String vrbID = getActDoVal("VRBID");
        // An unknown variable id is ignored and execute still reports success, whereas
        // ActDo_VRBASG throws in the same case.
        if (!manager.getBuses().containsKey(vrbID)) {
            return true;
        }

        OBABus bus = manager.getBuses().get(vrbID);
        // The value is stored exactly as getActDoVal returned it; nothing further is computed
        // here.
        bus.setBusVaule("", newValue);
        return true;
    }

}
