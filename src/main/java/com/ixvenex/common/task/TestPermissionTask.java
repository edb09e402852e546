/*
 * Checks each permission in the fixed list in the background, then passes a map from permission
 * name to enabled state to the callback on the main thread. The map is filled in doInBackground
 * and read in onPostExecute, so the callback sees an entry for every listed permission.
 */
package com.ixvenex.common.task;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.callback.TestPermissionTaskCallback;
import com.ixvenex.utility.PermissionUtil;

import java.util.HashMap;

public class TestPermissionTask extends AsyncTask<Void, Void, Void> {

    private final static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private HashMap<String, Boolean> permissionStateMap = new HashMap<>();
    private TestPermissionTaskCallback testPermissionTaskCallback;
    private Context context;


    public TestPermissionTask(Context context, TestPermissionTaskCallback testPermissionTaskCallback) {
        this.context = context;
        this.testPermissionTaskCallback = testPermissionTaskCallback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for (int i = 0; i < permissions.length; i++){
            permissionStateMap.put(permissions[i], PermissionUtil.isEnabled(context, permissions[i], "packageName"));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The callback is called without a null check, so the constructor must be given a non-null
        // callback.
        testPermissionTaskCallback.onTestPermissionTask(permissionStateMap);
    }
}
