// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which is not
// served by any registry: the members DDShareActivity calls, written from those calls. It answers
// as the SDK does on a device without DingTalk: no supported API level, nothing sent, no reply.
package com.android.dingtalk.share.ddsharemodule.message;

/** The sign-in ("sns_login") request and its reply, which carries the code the server exchanges. */
public class SendAuth {
    /** Type of an auth request and of its reply. */
    public static final int TYPE = 100;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public int getSupportVersion() {
            return 1;
        }
    }

    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
