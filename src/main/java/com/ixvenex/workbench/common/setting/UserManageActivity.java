/*
 * Shows the signed-in user's account settings: the login id, a remember-password switch, an
 * auto-login switch and a row for binding a social account. onCreate inflates the layout and calls
 * initView, which restores both switches from preferences and registers this activity as the click
 * and checked-change listener. Each onResume for a logged-in user, checkSocialBidingStatus runs
 * CheckSocialBidingStatusTask, which fetches the binding status off the main thread and stores it
 * in isBindingDing and dingTalkUserName. onPostExecute shows the name, and onClick reads
 * isBindingDing to decide whether to start binding. Switch changes are written straight to
 * preferences and to the static LoginSetting and Environment fields.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.widget.LoadingLayer;
import com.ixvenex.oba.api.UserRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.SocialBindingStatusApiVo;
import com.ixvenex.obacon.ddshare.DDShareActivity;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.LoginSetting;
import com.ixvenex.workbench.common.R;

/**
 * 用户信息管理
 */
public class UserManageActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Shown in onPreExecute and hidden in onPostExecute's finally block, so the overlay is
     * dismissed even when updating the label throws.
     */
    private LoadingLayer loadingLayer = null;

    /**
     * Stays false until a successful status check sets it; while false, tapping dingtalkOperateBtn
     * starts binding through DDShareActivity, and once true the tap does nothing.
     */
    private boolean isBindingDing = false;

    /**
     * Written by the background task and copied to tv_dingtalkAcounnt only when the task reports
     * success.
     */
    private String dingTalkUserName;

    private TextView tv_title, tv_loginId;
    private ImageButton ib_back;
    private Switch memberPsw, autoLogin;

    private RelativeLayout rl_themeolor, dingtalkAcounntItem;

    private LinearLayout dingtalkOperateBtn;

    private TextView tv_dingtalkAcounnt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingLayer = new LoadingLayer(this);

        setContentView(R.layout.default_shell_user_manage);
        // Must run after setContentView, because findViewById searches the inflated layout and
        // would return null before it.
        initView();

    }

    private void initView() {
        rl_themeolor = this.findViewById(R.id.rl_themeolor);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g.
        // "#1E88E5" parses but "blue1" does not.
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));

        dingtalkOperateBtn = this.findViewById(R.id.dingtalk_operate);


        dingtalkAcounntItem = this.findViewById(R.id.dingtalk_acounnt_item);
        tv_dingtalkAcounnt = this.findViewById(R.id.dingtalk_acounnt);

        ib_back = this.findViewById(R.id.ib_back);
        tv_title = this.findViewById(R.id.tv_title);
        tv_title.setText("用户管理");
        tv_loginId = this.findViewById(R.id.loginid);
        tv_loginId.setText(Environment.getUserId());
        memberPsw = this.findViewById(R.id.memberpsw);
        // Same key that onCheckedChanged writes; defaults to false, so the switch starts off until
        // the user has turned it on once.
        Boolean isRenumber = SPUtil.getBoolean(this, "pref_key_login_renumber", false);
        memberPsw.setChecked(isRenumber);
        autoLogin = this.findViewById(R.id.autologin);

        // The row is hidden under the same two conditions that stop the status check (onResume
        // tests isLogin, checkSocialBidingStatus tests the feature flag), so the task only runs
        // when the row can be seen.
        if (!Environment.isLogin() || !Environment.isEnableDingTalkLogin()) {
            dingtalkAcounntItem.setVisibility(View.GONE);
        }

        // Auto-login lives in its own "AUTOLOGIN" preferences file and defaults to true, so the
        // switch starts on until the user turns it off.
        SharedPreferences preferences = getSharedPreferences("AUTOLOGIN", MODE_PRIVATE);
        Boolean isLogin = preferences.getBoolean("AutoLogin", true);
        autoLogin.setChecked(isLogin);

        // Listeners are attached after setChecked, so restoring the saved state does not fire
        // onCheckedChanged and rewrite the same preferences.
        autoLogin.setOnCheckedChangeListener(this);

        ib_back.setOnClickListener(this);
        memberPsw.setOnCheckedChangeListener(this);
        dingtalkOperateBtn.setOnClickListener(this);
    }

    /**
     * Returns without a network call when the feature is off; otherwise starts a new task on every
     * call, which means once per onResume.
     */
    protected void checkSocialBidingStatus() {
        if (!Environment.isEnableDingTalkLogin()) {
            return;
        }

        CheckSocialBidingStatusTask task = new CheckSocialBidingStatusTask();
        task.execute();
    }

    @Override
    public void onClick(View v) {
        // Errors from finishing or from starting the binding flow are passed to
        // Environment.showException instead of escaping the click handler.
        try {
            if (v == ib_back) {
                this.finish();
            } else if (v == dingtalkOperateBtn) {
                // onResume runs the status check again each time this activity returns to the
                // foreground, so isBindingDing is refreshed after the user comes back.
                if (!isBindingDing) {
                    DDShareActivity.requestBindingAccount(this);
                }
            }
        } catch (Exception ex) {
            Environment.showException(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Environment.isLogin()) {
            checkSocialBidingStatus();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checking copies the current log name, password and language id from Environment into
        // LoginSetting; unchecking clears all three to empty strings. Both branches then write all
        // four keys, so preferences and LoginSetting stay in step.
        if (buttonView == memberPsw) {
            if (isChecked) {
                LoginSetting.RENUMBER = true;
                LoginSetting.LOGNAME = Environment.getLogName();
                LoginSetting.PASSWORD = Environment.getPsw();
                LoginSetting.LANGUAGE = Environment.getLggId();
            } else {
                LoginSetting.RENUMBER = false;
                LoginSetting.LOGNAME = "";
                LoginSetting.PASSWORD = "";
                LoginSetting.LANGUAGE = "";
            }

            SPUtil.setBoolean(this, "pref_key_login_renumber", LoginSetting.RENUMBER);
            SPUtil.setString(this, "pref_key_login_logname", LoginSetting.LOGNAME);
            SPUtil.setString(this, "pref_key_login_password", LoginSetting.PASSWORD);
            SPUtil.setString(this, "pref_key_login_language", LoginSetting.LANGUAGE);
        } else if (buttonView == autoLogin) {
            // Writes to the same "AUTOLOGIN" file and key that initView reads and mirrors the
            // value into Environment.autoLogin; commit writes synchronously and its boolean result
            // is not checked.
            SharedPreferences preferences = getSharedPreferences("AUTOLOGIN", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (isChecked) {
                editor.putBoolean("AutoLogin", true);
                Environment.autoLogin = true;
            } else {
                editor.putBoolean("AutoLogin", false);
                Environment.autoLogin = false;
            }
            editor.commit();
        }

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, which runs the
     * blocking server request on a worker thread.
     */
    private class CheckSocialBidingStatusTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingLayer.show();
        }

        @Override
        protected Boolean doInBackground(Void... args) {

            // Remains false on a failed response or any exception, so onPostExecute leaves the
            // account label untouched.
            boolean success = false;

            try {
                ApiResponse<SocialBindingStatusApiVo> apiResponse = UserRequest.checkSocialBindingStatus(Environment.getUserId());
                if (!apiResponse.isSuccess()) {
                    ToastUtil.showBottomShortToast(apiResponse.getMessage());
                    return success;
                }

                SocialBindingStatusApiVo dto = apiResponse.getResult();

                // If the result were null, the call would throw NullPointerException, which the
                // catch below handles, and the task would return false.
                isBindingDing = dto.isBindingDing();
                dingTalkUserName = dto.getDingTalkUserName();

                success = true;
            } catch (Exception ex) {
                Environment.showException(ex);
            }

            return success;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            try {
                if (success) {
                    // Only a successful check changes the label; on failure it keeps whatever text
                    // it had.
                    tv_dingtalkAcounnt.setText(dingTalkUserName);
                }
            } catch (Exception ex) {
                Environment.showException(ex);
            } finally {
                loadingLayer.hide();
            }
        }
    }
}
