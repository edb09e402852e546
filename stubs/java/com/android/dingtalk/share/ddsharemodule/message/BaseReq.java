// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which is not
// served by any registry: the members DDShareActivity calls, written from those calls. It answers
// as the SDK does on a device without DingTalk: no supported API level, nothing sent, no reply.
package com.android.dingtalk.share.ddsharemodule.message;

/** A request from the app to DingTalk. */
public abstract class BaseReq {
    public abstract int getType();

    /** The lowest DingTalk API level that handles this request. */
    public abstract int getSupportVersion();
}
