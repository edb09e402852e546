// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which is not
// served by any registry: the members DDShareActivity calls, written from those calls. It answers
// as the SDK does on a device without DingTalk: no supported API level, nothing sent, no reply.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

/** Receives what DingTalk sends back to the app: its requests and its replies. */
public interface IDDAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
