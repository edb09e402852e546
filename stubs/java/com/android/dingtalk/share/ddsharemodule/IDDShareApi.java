// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which is not
// served by any registry: the members DDShareActivity calls, written from those calls. It answers
// as the SDK does on a device without DingTalk: no supported API level, nothing sent, no reply.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

/** The app's handle on DingTalk. */
public interface IDDShareApi {
    /** The API level of the installed DingTalk; 0 when none is installed. */
    int getDDSupportAPI();

    /** Sends a request to DingTalk; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Reads DingTalk's reply from an intent into the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
