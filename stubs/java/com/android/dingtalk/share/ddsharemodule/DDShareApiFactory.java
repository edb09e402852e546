// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which is not
// served by any registry: the members DDShareActivity calls, written from those calls. It answers
// as the SDK does on a device without DingTalk: no supported API level, nothing sent, no reply.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public class DDShareApiFactory {

    /** An API handle for the app id; on this host DingTalk is not installed. */
    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public int getDDSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
                return false;
            }
        };
    }
}
