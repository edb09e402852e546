/*
 * Loads the user's personal settings for a client type, platform, user and key on a worker thread.
 * On the main thread it installs them as Environment.personalOptions, merges them through
 * EnviromentConfigManager and refreshes the home fragment if one was given. ApplicationTask chains
 * this task on a refresh and passes its own completion through CompleteCallback. A failed request
 * shows a toast and yields null, and the callback still runs.
 */
package com.ixvenex.workbench.common.tasks;

import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.option.EnviromentConfigManager;
import com.ixvenex.common.option.PersonalOptions;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.api.PersonalSettingRequest;
import com.ixvenex.workbench.common.HomeFragment;

import org.json.JSONObject;

public class PersonalSettingTask extends AsyncTask<Void, Void, ApiResponse> {
    private String userId;
    private String platform;
    private String clientType;
    private HomeFragment homeFragment;
    private String keyId;
    private CompleteCallback completeCallback;

    /**
     * Builds the task without a completion callback.
     */
    public PersonalSettingTask(HomeFragment homeFragment, String userId, String platform, String clientType, String keyId) {
        this(homeFragment, userId, platform, clientType, keyId, null);
    }

    public PersonalSettingTask(HomeFragment homeFragment, String userId, String platform, String clientType, String keyId, CompleteCallback completeCallback) {
        this.homeFragment = homeFragment;
        this.userId = userId;
        this.platform = platform;
        this.clientType = clientType;
        this.keyId = keyId;
        this.completeCallback = completeCallback;
    }

    @Override
    protected ApiResponse doInBackground(Void... args) {
        try {
            // The request takes the values in the order client type, platform, user id, key id,
            // which differs from the constructor order.
            return PersonalSettingRequest.getPersonalSetting(this.clientType, this.platform, this.userId, this.keyId);
        } catch (Exception e) {
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomLongToast("个人设置读取失败，可能造成显示错误");
                }
            });
        }
        return null;
    }

    @Override
    protected void onPostExecute(ApiResponse personalResponse) {
        super.onPostExecute(personalResponse);
        try {
            // A null or unsuccessful response skips the install but still reaches the callback.
            if (personalResponse != null && personalResponse.isSuccess()) {
                // The result is the options' JSON text, read as the launcher reads it: an empty
                // result keeps the current options. Text that is not JSON throws, is shown through
                // Environment.showException, and skips the callback.
                PersonalOptions personalOptions = personalResponse.getResult() == null || personalResponse.getResult().toString().isEmpty() ? null
                        : new PersonalOptions(new JSONObject(personalResponse.getResult().toString()));
                // Environment.personalOptions is assigned before merge and refresh are called, so
                // both run with the new options already in place.
                if (personalOptions != null) {
                    Environment.personalOptions = personalOptions;
                    EnviromentConfigManager.merge();
                    if (this.homeFragment != null) {
                        this.homeFragment.refresh();
                    }
                }
            }
            if (this.completeCallback != null) {
                this.completeCallback.complete();
            }
        } catch (Exception ex) {
            // Exceptions from merge or refresh also end here and skip the callback.
            Environment.showException(ex);
        }
    }

    public interface CompleteCallback {
        void complete();
    }
}
