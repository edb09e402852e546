/*
 * Publishes a message through a third-party message service. execute first checks that Environment
 * allows third-party messages. It then gathers the address, user id and token from Environment,
 * recipient and content values from the action's properties, and input parameters into a map. All
 * of these go to MessageRequest.publish. A failed response is shown as a toast and returns false;
 * an exception is wrapped in an OBAException.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.api.MessageRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.obacon.OBAException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：发送消息.
 */
public class ActDo_SNDMSG extends OBAActDo {

    /**
     * 主题
     */
    private static final String PROPERTY_TOPIC = "Topic";

    /**
     * 接收人
     */
    private static final String PROPERTY_USER_IDS = "UserIds";
    /**
     * Property names passed to getActDoVal in execute: recipients, content, and the per-channel
     * send switches.
     */
    private static final String PROPERTY_GROUPS = "Groups";
    private static final String PROPERTY_ROLES = "Roles";
    private static final String PROPERTY_CONTENT = "Content";
    private static final String PROPERTY_SUMMARY = "Summary";
    private static final String PROPERTY_COMPTURES = "Comptures";
    private static final String PROPERTY_IS_SEND_DING_TALK = "IsSendDingTalk";
    private static final String PROPERTY_IS_SEND_MQX = "IsSendMQX";
    private static final String PROPERTY_IS_SEND_APPLE = "IsSendApple";
    private static final String PROPERTY_IS_SEND_WE_CHAT = "IsSendWeChat";
    private static final String PROPERTY_IS_SEND_LARK = "IsSendLark";

    public ActDo_SNDMSG(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
    }

    @Override
    public boolean execute(Object data) throws OBAException {

        // When third-party messages are disabled, nothing is sent. The toast is posted through
        // Environment.post rather than shown directly, and execute returns false.
        if (!Environment.isUseThirdPartMessage()) {
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomShortToast("不允许发送第三方消息");
                }
            });
            return false;
        }

        String address = Environment.getThirdPartAddress();
        String userId = Environment.getUserId();
        String token = Environment.getToken();
        // defaultIfBlank turns a null, empty or whitespace-only value into the default; for
        // example, a Topic of "  " becomes "".
        String topic = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_TOPIC), "");
        String userIds = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_USER_IDS), "");
        String groups = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_GROUPS), "");
        String roles = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_ROLES), "");
        String content = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_CONTENT), "");
        String summary = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_SUMMARY), "");
        String compture = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_COMPTURES), "");
        // The switches have different defaults. IsSendDingTalk, IsSendApple and IsSendWeChat
        // default to "true", and IsSendMQX and IsSendLark default to "false". An action with none
        // of them set therefore passes three "true" flags and two "false" flags.
        String isSendDingTalk = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_IS_SEND_DING_TALK), "true");
        String isSendMqx = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_IS_SEND_MQX), "false");
        String isSendApple = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_IS_SEND_APPLE), "true");
        String isSendWeChat = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_IS_SEND_WE_CHAT), "true");
        String isSendLark = StringUtils.defaultIfBlank(getActDoVal(PROPERTY_IS_SEND_LARK), "false");

        List<OBAActDoParam> params = super.getParams();
        Map<String, String> paramMap = new HashMap<>(5);
        for (OBAActDoParam param : params) {
            String ioType = param.getIoType();
            if (ioType.equalsIgnoreCase("I") || ioType.equalsIgnoreCase("X")) {
                // Keys are lowercased, so parameter ids "Name" and "NAME" collide and the later
                // parameter overwrites the earlier one.
                paramMap.put(param.getParamId().toLowerCase(), param.getValue().toString());
            }
        }

        try {
            ApiResponse resp = MessageRequest.publish(address, token, userId, topic, userIds, groups, roles, content, summary,
                    isSendDingTalk, isSendMqx, isSendApple, isSendWeChat, isSendLark, paramMap);
            // An unsuccessful response becomes a false result rather than an exception; its
            // message is posted as a toast.
            if (!resp.isSuccess()) {
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showBottomShortToast(resp.getMessage());
                    }
                });
                return false;
            }
            return true;
        } catch (Exception e) {
            // Any exception thrown inside the try is wrapped with the function id of the act's
            // manager.
            throw new OBAException(getAct().getManager().getFunId(), e);
        }

    }
}
