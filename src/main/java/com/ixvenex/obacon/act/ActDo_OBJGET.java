/*
 * Reads the property named by DoProptyID from the target item and stores the value in the
 * manager's bus variable named by VRBID. A null or empty VRBID, or one with no matching bus,
 * throws OBAException before anything is stored; otherwise execute returns true.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 触发属性，取属性到变量
 * */
public class ActDo_OBJGET extends OBAActDo {
    ObaFunction manager = null;

    public ActDo_OBJGET(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
        manager = act.getManager();
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        OBAItem doItem = this.getOBAItem(OBAItem.class, "DoObjID", "DoObjectID");
        // The property is read before VRBID is checked, so the read still happens when the step
        // then throws.
        Object objValue = doItem.getPropertyValue(this.getActDoVal("DoProptyID"));

        String vrbId = this.getActDoVal("VRBID");

        if (vrbId == null || vrbId.equals("")) {
            throw new OBAException(manager, "执行方法OBJGET异常,VRBID 属性不能为空。");
        }

        if (!manager.getBuses().containsKey(vrbId)) {
            throw new OBAException(manager, "执行方法OBJGET异常,找不到 vrbId 对应的变量。");
        } else {
            OBABus objVrb = manager.getBuses().get(vrbId);
            objVrb.setBusVaule("", objValue);
        }
        return true;
    }
}
