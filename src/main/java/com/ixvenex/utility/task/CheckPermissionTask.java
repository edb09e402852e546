/*
 * Checks on a background thread whether a permission is enabled for a given package, then reports
 * the boolean to a callback on the UI thread. The constructor stores the inputs, doInBackground
 * calls PermissionUtil, and onPostExecute passes the result on.
 */
package com.ixvenex.utility.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.utility.PermissionUtil;
import com.ixvenex.utility.callback.CheckPermissionCallBack;

/**
 * 功能说明：权限验证任务
 */


public class CheckPermissionTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private String permissionName;
    private String packageName;
    private CheckPermissionCallBack checkPermissionCallBack;

    public CheckPermissionTask(Context context, String permissionName, String packageName, CheckPermissionCallBack checkPermissionCallBack) {
        this.context = context;
        this.permissionName = permissionName;
        this.packageName = packageName;
        this.checkPermissionCallBack = checkPermissionCallBack;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return PermissionUtil.isEnabled(context, permissionName, packageName);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The callback is called unconditionally, so the constructor must receive a non-null
        // callback.
        checkPermissionCallBack.onCheckPermissionCallBack(aBoolean);
    }
}
