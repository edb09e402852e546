/*
 * Shows the CalEXP value as a short toast at the bottom of the screen, posting the display through
 * Environment.post. An empty message is logged and skipped. execute returns true in both cases.
 */
package com.ixvenex.obacon.act;

import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：提示动作执行类。
 *
 */
public class ActDo_TOAST extends OBAActDo {
    private final static String TAG = "ActDo_TOAST";

    public ActDo_TOAST(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);

    }

    @Override
    public boolean execute(Object data) throws OBAException {
        act.getManager();
        final String calExp = getActDoVal("CalEXP");
        // A null value becomes an empty string, so both null and "" take the skip branch below.
        final String msg = calExp == null ? "" : calExp.toString();

        if (msg.equals("")) {
            Log.i(TAG, "提示内容为空，已跳过");
            return true;
        }

        Environment.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showBottomShortToast(msg);
            }
        });

        return true;
    }
}
