/*
 * Compares the server's client version with the running one and, when they differ, shows a dialog
 * offering the update. doInBackground stores the response or an exception. onPostExecute does
 * nothing once the activity is finishing or destroyed. Otherwise it either shows the dialog or
 * reports the stored exception through Environment.showException.
 */
package com.ixvenex.workbench.common.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.javabeans.Hints;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ClientVersionVo;
import com.ixvenex.workbench.common.R;

public class CheckVersionTask extends AsyncTask<Void, Void, Boolean> {
    private Activity activity;
    /**
     * The running version code as text. It is compared by string equality with the server's codes
     * value.
     */
    private String curVerCode;

    private Exception exp;
    private ApiResponse<ClientVersionVo> res;

    public CheckVersionTask(Activity activity, String curVerCode) {
        this.activity = activity;
        this.curVerCode = curVerCode;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ret = false;
        try {
            res = UtilityRequest.checkVersion();
            if (res != null) {
                ret = true;
            } else {
                // A null response becomes a LogicException with code 500, so onPostExecute reports
                // it like any other failure.
                throw new LogicException("网络异常，请稍后重试!", 500);
            }
        } catch (Exception ex) {
            exp = ex;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean ret) {
        // Stops here so no dialog or error is shown on an activity that is closing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (ret) {
            final ClientVersionVo clientVersionVo = res.getResult();
            if (clientVersionVo == null) return;
            //通过versionCode 判断有无新版本
            if (!String.valueOf(clientVersionVo.getCodes()).equals(curVerCode)) {
                // Any mismatch counts, not only a higher number. Server codes 12 against "11" or
                // "13" both offer the update, while "12" shows nothing.
                String msg = Hints.text_found_new_version + clientVersionVo.getName();
                final String newUrl = clientVersionVo.getUrl();
                DialogUtil.Builder builder = new DialogUtil.Builder(activity, Hints.action_update, msg);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse(newUrl);
                        // Confirming opens the download address and then finishes the activity.
                        // Cancel only dismisses the dialog.
                        download(activity, uri);
                        activity.finish();
                    }
                });

                builder.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (exp != null) {
            Environment.showException(activity, exp);
        }
    }

    /**
     * Starts an activity for the VIEW action with the given address as data, so whatever app
     * handles that address opens it.
     */
    private void download(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        context.startActivity(intent);
    }
}
