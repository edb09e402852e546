/*
 * Copies a client setting, chosen by the EnvId property, into the variable named by VrbId. Only
 * the client type and the platform are supported. Any other EnvId stores an empty string.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.utility.string.ClientSetting;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取环境变量
 * 
 */
public class ActDo_GETENV extends OBAActDo {

    /**
     * ENVID,环境属性
     */
    static final String PROPERTY_ENV_ID = "EnvId";
    /**
     * VRBID,变量标识
     */
    static final String PROPERTY_VRBID = "VrbId";

    ObaFunction manager;

    public ActDo_GETENV(OBAAct act, OBAActDo parent, JSONObject jsonObject)
            throws JSONException {
        super(act, parent, jsonObject);

        manager = act.getManager();
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        String envID = getActDoVal(PROPERTY_ENV_ID);// 环境属性
        String vrbId = getActDoVal(PROPERTY_VRBID);// 显示变量
        // VrbId is rejected only when null or empty, while EnvId below is also rejected when it is
        // only whitespace. The variable's existence is checked last.
        if (vrbId == null || vrbId.equals("")) {
            throw new OBAException(manager, "执行方法GETENV异常,VRBID 属性不能为空。");
        }

        if (StringUtils.isBlank(envID)) {
            throw new OBAException(manager, "执行方法GETENV异常,找不到 EnvId 属性不可为空。");
        }

        String envID_val = "";
        // matches() needs the whole string to fit and (?i) ignores case. So "CLIENT_TYPE" or
        // "ClientType" select the client type, while "clientTypeX" falls through to the empty
        // value.
        if (envID.matches("(?i)(clientType|client_type)")) {
            envID_val = ClientSetting.CLIENT_TYPE;
        } else if (envID.matches("(?i)(platform)")) {
            envID_val = ClientSetting.PLATFORM;
        } else {
            envID_val = "";// 其他环境变量值暂时无法获得
        }
        OBABus bus = manager.getBuses().get(vrbId);
        if (bus == null) {
            throw new OBAException(manager, "执行方法GETENV异常,找不到变量 " + vrbId + "。");
        }
        bus.setBusVaule("", envID_val);

        return true;
    }
}
