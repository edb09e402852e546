/*
 * Runs TokenUtil.checkToken with the given context and check mode on a background thread.
 * AsyncTask's onPostExecute then hands the boolean outcome to the callback on the main thread.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.callback.CheckTokenCallBack;
import com.ixvenex.common.util.TokenUtil;

/**
 * 检查令牌
 */
public class CheckTokenTask extends AsyncTask<Void, Void, Boolean> {
    private Context context;
    private int checkMode;
    private CheckTokenCallBack checkTokenCallBack;

    public CheckTokenTask(Context context, int checkMode, CheckTokenCallBack checkTokenCallBack) {
        this.context = context;
        this.checkMode = checkMode;
        this.checkTokenCallBack = checkTokenCallBack;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Any exception thrown by the check is turned into false. The callback therefore gets
        // false both for a rejected token and for a check that failed.
        try {
            return TokenUtil.checkToken(context, checkMode);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        this.checkTokenCallBack.onCheckTokenCallBack(result);
    }

}
