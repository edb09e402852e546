/*
 * A variant of the token login task that exchanges a DingTalk access code for a login through
 * ThirdPartyLoginRequest. It sends the device id, device type, device description and force flag
 * taken from the base class. The response goes into the inherited res field, and a failure goes
 * into exp.
 */
package com.ixvenex.common.task;

import android.content.Context;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.api.ThirdPartyLoginRequest;

import javax.annotation.Nullable;

/**
 * 登录
 */
public class LoginWithTokenFromDingTalk extends LoginWithTokenTask {

    private String accessCode;

    public LoginWithTokenFromDingTalk(Context context, LoginCallback loginCallback, String acsCode, @Nullable Boolean forceLogin) {
        super(context, forceLogin, loginCallback);
        this.accessCode = acsCode;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            res = ThirdPartyLoginRequest.dingTalkLoginWithToken(accessCode, getDeviceId(), getDeviceType(), getDeviceDescription(), getForceLogin());
            return true;
        } catch (Exception ex) {
            exp = ex;
            // Showing the error is handed to Environment.post instead of being done here on the
            // background thread. Returning false still marks the login attempt as failed.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Environment.showException(ex);
                }
            });
            return false;
        }
    }

    /**
     * For this login source, forcing is signalled to listeners as EVENT_DING_TALK_FORCE_LOGIN
     * instead of being handled here.
     */
    @Override
    protected void forceLogin() {
        //强制登录

        Environment.notifyListeners(Environment.EVENT_DING_TALK_FORCE_LOGIN);
    }
}
