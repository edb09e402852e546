/*
 * Fetches the application settings on a worker thread, stores them in
 * Environment.applicationOptions when the reply is usable, and, on a refresh, chains a
 * PersonalSettingTask before reporting completion. doInBackground returns the response. On any
 * exception it logs the error, hands a toast to Environment.post and returns null. onPostExecute
 * runs on the main thread and chooses between chaining and calling the optional CompleteCallback
 * directly.
 */
package com.ixvenex.workbench.common.tasks;

import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.options.ApplicationOptions;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.api.AppSettingRequest;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.utility.string.LoginSetting;
import com.ixvenex.workbench.common.HomeFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApplicationTask extends AsyncTask<Void, Void, ApiResponse<ApplicationOptions>> {
    private static final Logger log = LoggerFactory.getLogger(ApplicationTask.class);
    private HomeFragment homeFragment;
    private boolean isRefresh;
    private final CompleteCallback completeCallback;

    public ApplicationTask(HomeFragment homeFragment, boolean isRefresh) {
        this(homeFragment, isRefresh, null);
    }

    /**
     * completeCallback may be null, and both branches of onPostExecute check it before calling.
     */
    public ApplicationTask(HomeFragment homeFragment, boolean isRefresh, CompleteCallback completeCallback) {
        this.homeFragment = homeFragment;
        this.isRefresh = isRefresh;
        this.completeCallback = completeCallback;
    }

    @Override
    protected ApiResponse<ApplicationOptions> doInBackground(Void... args) {
        try {
            return AppSettingRequest.getAppSetting(ClientSetting.CLIENT_TYPE, ClientSetting.PLATFORM);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomLongToast("应用设置读取失败，可能造成显示错误");
                }
            });
        }
        return null;
    }

    @Override
    protected void onPostExecute(ApiResponse<ApplicationOptions> appResponse) {
        super.onPostExecute(appResponse);
        try {
            // The options are replaced only when the response exists, reports success and has a
            // result whose string form is not empty. Otherwise the previous
            // Environment.applicationOptions stay in place and the rest of the method still runs.
            if (appResponse != null && appResponse.isSuccess() && appResponse.getResult() != null && !StringUtils.isEmpty(String.valueOf(appResponse.getResult()))) {
                Environment.applicationOptions = appResponse.getResult();
            }

            // With isRefresh set, completion waits for the personal settings load. The callback is
            // forwarded into PersonalSettingTask's own callback, so the caller hears nothing until
            // that second task reaches its own completion.
            if (isRefresh) {
                new PersonalSettingTask(homeFragment, LoginSetting.LOGNAME, ClientSetting.PLATFORM, ClientSetting.CLIENT_TYPE, "setting", new PersonalSettingTask.CompleteCallback() {
                    @Override
                    public void complete() {
                        if (completeCallback != null) {
                            completeCallback.complete();
                        }
                    }
                }).execute();
            } else if (completeCallback != null) {
                completeCallback.complete();
            }
        } catch (Exception ex) {
            // Any exception here, including one from starting the second task, is shown and skips
            // the callback.
            Environment.showException(ex);
        }
    }

    public interface CompleteCallback {
        void complete();
    }
}
