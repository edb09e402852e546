/*
 * Stand-in server (see StubServer): which outside sign-in accounts (DingTalk, WeChat, Sina) a user has bound,
 * /user/social-binding-status, from SYS_SOCIAL_BINDING (social.sql).
 */
package stubserver;

import static stubserver.Reply.map;

public final class SocialEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("/user/social-binding-status", req -> {
            String user = ShellEndpoints.userId(req.db(), req.param("userId"));
            String ding = req.db().scalar("SELECT SERVICE_USER_NAME FROM SYS_SOCIAL_BINDING WHERE USER_ID = ? AND SERVICE = 'DingTalk'", user);
            String count = "SELECT COUNT(*) FROM SYS_SOCIAL_BINDING WHERE USER_ID = ? AND SERVICE = ?";
            return Reply.ok(map("isBindingDing", ding != null, "dingTalkUserName", ding == null ? "" : ding,
                    "isBindingWechat", !"0".equals(req.db().scalar(count, user, "WeChat")),
                    "isBindingSina", !"0".equals(req.db().scalar(count, user, "Sina"))));
        });
    }
}
