/*
 * Publishes a message by posting form fields to a caller-supplied URL. publish copies the token,
 * sender, topic, recipient lists, content, summary and per-channel send flags into one map and
 * adds platform and client type from ClientSetting. It then merges any extra context entries and
 * parses the reply with ApiResponse.parse into a result typed Void.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * MessageRequest
 *
 *
 */
public class MessageRequest extends WebRequest {


    private static final String MESSAGE = "/message";

    private static final String PUBLISH = "/publish";

    private static final String PARAM_TOKEN = "Token";
    private static final String PARAM_USER_IDS = "userIds";
    private static final String PARAM_GROUPS = "groups";
    private static final String PARAM_COMPTURES = "comptures";
    private static final String PARAM_ROLES = "roles";



    private static final String PARAM_CONTENT = "content";
    private static final String PARAM_SUMMARY = "summary";
    private static final String PARAM_TOPIC = "topic";
    private static final String PARAM_SENDER = "sender";
    private static final String PARAM_IS_SEND_DING_TALK = "isSendDingTalk";
    private static final String PARAM_IS_SEND_MQX = "isSendMQX";
    private static final String PARAM_IS_SEND_APPLE = "isSendApple";
    private static final String PARAM_IS_SEND_WE_CHAT = "isSendWeChat";
    private static final String PARAM_IS_SEND_LARK = "IsSendLark";
    private static final String PARAM_PLATFORM = "platform";
    private static final String PARAM_CLIENT_TYPE = "clientType";




    /**
     * 发送消息
     *
     * @param serverUrl      服务地址
     * @param token          当前用户Token
     * @param sender         发送者
     * @param topic          接收消息的主题
     * @param userIds        多个用户id
     * @param groups         多个部门id
     * @param roles          多个角色id
     * @param content        消息内容
     * @param summary        消息摘要
     * @param isSendDingTalk 是否发消息到钉钉
     * @param msgContext     附加参数(可为null)
     * @throws JSONException
     * @throws IOException
     */
    public static ApiResponse<Void> publish(String serverUrl, String token, String sender, String topic,
                                            String userIds, String groups, String roles, String content,
                                            String summary, String isSendDingTalk, String isSendMqx, String isSendApple
        , String isSendWeChat, String isSendLark
                                            , Map<String, String> msgContext) throws IOException, JSONException {

        // serverUrl is used exactly as given and never passes through getAjaxServerURLT, so it
        // must already be the full publish endpoint.
        String requestUrl = serverUrl;

        Map<String, String> params = new HashMap<>();

        params.put(PARAM_TOKEN, token);
        params.put(PARAM_PLATFORM, ClientSetting.PLATFORM);
        params.put(PARAM_CLIENT_TYPE, ClientSetting.CLIENT_TYPE);
        params.put(PARAM_SENDER, sender);

        params.put(PARAM_TOPIC, topic);

        // userIds, groups and roles are each sent as one string; the method does not split or
        // check them.
        params.put(PARAM_USER_IDS, userIds);

        params.put(PARAM_GROUPS, groups);

        params.put(PARAM_ROLES, roles);

        params.put(PARAM_CONTENT, content);

        params.put(PARAM_SUMMARY, summary);

        // The send flags are strings, not booleans, and go to the server as given; note the flag
        // key "IsSendLark" starts with a capital I, unlike the other flag keys.
        params.put(PARAM_IS_SEND_DING_TALK, isSendDingTalk);

        params.put(PARAM_IS_SEND_MQX, isSendMqx);

        params.put(PARAM_IS_SEND_APPLE, isSendApple);

        params.put(PARAM_IS_SEND_WE_CHAT, isSendWeChat);
        params.put(PARAM_IS_SEND_LARK, isSendLark);
        // Context entries are merged last, so a key matching a fixed parameter overwrites it;
        // msgContext {"topic": "t2"}, for example, replaces the topic argument. A null or empty
        // map adds nothing.
        if (msgContext != null && msgContext.size() > 0) {
            params.putAll(msgContext);
        }

        String response = HTTP.post(requestUrl, params, null).getResponseAsString();
        // Parsing against Void.class leaves no result payload, so callers read only the other
        // parts of the ApiResponse.
        return ApiResponse.parse(response, Void.class);

    }

}
