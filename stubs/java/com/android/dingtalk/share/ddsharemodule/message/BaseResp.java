// Stand-in for the DingTalk share/login SDK (com.android.dingtalk.share.ddsharemodule), which is not
// served by any registry: the members DDShareActivity calls, written from those calls. It answers
// as the SDK does on a device without DingTalk: no supported API level, nothing sent, no reply.
package com.android.dingtalk.share.ddsharemodule.message;

/** A reply from DingTalk: 0 for success, -2 when the user cancelled, with a text for other errors. */
public abstract class BaseResp {
    public int mErrCode;
    public String mErrStr;

    public abstract int getType();
}
