/*
 * Login screen base class: subclasses supply the setting, password-change and launcher activity
 * classes through the three abstract getters. onCreate builds the screen, loads remembered
 * credentials and may start an automatic token login. It then runs a network check and a language
 * check, and wires the buttons in init only when the language check calls back. The activity
 * registers with Environment as an EventListener and leaves it in onDestroy. Environment callbacks
 * drive what follows: onLogin saves settings and opens the launcher, the forced-login callbacks
 * repeat the login with force set, and a password-expired callback opens the password-change
 * screen.
 */
package com.ixvenex.workbench.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.callback.LoadDefineValueCallBack;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.listener.EnvironmentEventListener;
import com.ixvenex.common.task.LoginWithTokenTask;
import com.ixvenex.common.task.TestNetworkTask;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.ResourcesUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.widget.LoadingLayer;
import com.ixvenex.nerwork.api.callback.TestNetworkCallBack;
import com.ixvenex.obacon.ddshare.DDShareActivity;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.LoginSetting;
import com.ixvenex.workbench.common.tasks.CheckLanguageTask;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.xutils.common.util.DensityUtil;

public abstract class LoginActivity extends Activity implements EnvironmentEventListener {

    /**
     * Holds the most recently constructed instance; the constructor overwrites it each time.
     */
    public static LoginActivity INSTANCE;
    TextView setBtn;
    ImageView exitBtn;
    /**
     * Read from the intent before loadRenumber runs, because loadRenumber unboxes it in its
     * auto-login test.
     */
    Boolean reLogin;
    /**
     * Assigned only when the remember-password preference is true, so it stays null otherwise.
     */
    Boolean autoLogin;

    /**
     * Starts true and is overwritten by the TestNetworkTask callback; a false result also shows a
     * toast.
     */
    boolean netState = true;

    public EditText logEt;

    public EditText psdEt;

    private LinearLayout third_party_login_area;
    private ImageView dingtalkLoginBtn;
    Button logBtn;

    private ImageView iv_logo;

    private ImageView iv_foot_logo;

    private TextView tv_organizationName;

    private LoadingLayer loadingLayer;

    public LoginActivity() {
        INSTANCE = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadRenumber because an automatic login's completion callback hides this
        // layer.
        loadingLayer = new LoadingLayer(this);
        setContentView(R.layout.default_shell_login1);

        //判断是否需要重新登录
        reLogin = getIntent() != null ? getIntent().getBooleanExtra("reLogin", false) : false;

        loadRenumber();

        third_party_login_area = (LinearLayout) findViewById(R.id.third_party_login_area);
        dingtalkLoginBtn = (ImageView) findViewById(R.id.dingtalk_login_btn);
        logBtn = (Button) findViewById(R.id.btn_login);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        iv_foot_logo = (ImageView) findViewById(R.id.iv_foot_logo);
        tv_organizationName = (TextView) findViewById(R.id.tv_organization_name);

        // Paired with removeListener in onDestroy; the registration is what routes onLogin and the
        // other EventListener callbacks here.
        Environment.addListener(this);

        // The login button background uses Environment.themeColor with a 10px radius on all four
        // corners; parseColor throws if the value is not a parsable color string.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(Environment.themeColor));
        gradientDrawable.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        logBtn.setBackground(gradientDrawable);

        int logoId = ResourcesUtils.getDrawableId(LoginActivity.this,
                ResourcesUtils.getString(LoginActivity.this, "launcher_page_logo", getPackageName()), getPackageName());
        int footLogoId = ResourcesUtils.getDrawableId(LoginActivity.this,
                ResourcesUtils.getString(LoginActivity.this, "launcher_page_logo", getPackageName()), getPackageName());


        iv_logo.setImageResource(logoId);
        // Sets the logo height from a build constant in dp, converted to pixels.
        iv_logo.getLayoutParams().height = DensityUtil.dip2px(com.ixvenex.build.config.BuildConfig.LOGIN_PAGE_LOGO_HEIGHT);

        iv_foot_logo.setImageResource(footLogoId);

        //是否启用钉钉登录
        if (!Environment.isEnableDingTalkLogin()) {
            third_party_login_area.setVisibility(View.GONE);
        }

        String organizationName = ResourcesUtils.getString(LoginActivity.this, "login_page_organization_name", getPackageName());
        tv_organizationName.setText(organizationName);

        // Runs asynchronously; netState is not consulted before a login in this class.
        new TestNetworkTask(new TestNetworkCallBack() {
            @Override
            public void onTestNetworkCallBack(boolean state) {
                netState = state;
                if(!state){
                    Toast.makeText(getApplicationContext(), "无网络连接，错误代码-1", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute();

        // init runs only from this callback, so the set, exit, login and DingTalk buttons have no
        // listeners until the language check finishes.
        new CheckLanguageTask(this, new LoadDefineValueCallBack() {
            @Override
            public void onLoadDefineValueCallBack() {
                init();
            }
        }).execute();

    }

    /**
     * Clears both fields, then refills them from SPUtil only when the remember flag is set. If the
     * stored AutoLogin flag (default true) holds and this is not a re-login, it starts a token
     * login with the stored name and password.
     */
    private void loadRenumber() {
        logEt = (EditText) findViewById(R.id.txtLogName);
        psdEt = (EditText) findViewById(R.id.txtPassword);
        logEt.setText("");
        psdEt.setText("");
        //判断是否记住密码
        if (!SPUtil.getBoolean(this, "pref_key_login_renumber", false)) return;
        String logName = SPUtil.getString(this, "pref_key_login_logname", "");
        String password = SPUtil.getString(this, "pref_key_login_password", "");
        logEt.setText(logName);
        logEt.setSelection(logEt.getText().length());
        psdEt.setText(password);

        // The auto-login flag lives in a separate private preferences file named AUTOLOGIN, not in
        // the SPUtil store, and it is mirrored into Environment.autoLogin.
        SharedPreferences sp = getSharedPreferences("AUTOLOGIN", Activity.MODE_PRIVATE);
        autoLogin = sp.getBoolean("AutoLogin", true);
        Environment.autoLogin = autoLogin;

        // For example, a launch with reLogin=true and AutoLogin=true only refills the fields and
        // waits for the user. With reLogin=false, the stored credentials are submitted at once.
        if (!reLogin && autoLogin) {
            Environment.expiredLogName = logName;
            Boolean isForce = Environment.isForceLogin();
            Environment.loginWithToken(LoginActivity.this, logName, password, Environment.getLggId(), "", "", isForce, new LoginWithTokenTask.LoginCallback() {
                @Override
                public void onCompleted() {
                    loadingLayer.hide();
                }
            });
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Looks up setBtn and exitBtn here rather than in onCreate, so they stay null until the
     * language callback fires.
     */
    public void init() {

        setBtn = (TextView) findViewById(R.id.btn_set);
        exitBtn = (ImageView) findViewById(R.id.btn_exit);

        //使用钉钉登录
        dingtalkLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DDShareActivity.requestLogin(LoginActivity.this, Environment.isForceLogin());
            }
        });

        // Dims the button on any touch event and returns false, so the touch is not consumed and
        // the click listener still fires, restoring full opacity.
        logBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                logBtn.setAlpha(0.6f);
                return false;
            }
        });

        logBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                logBtn.setAlpha(1.0f);
                doLogin();
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, getSettingActivityClass());
                intent.putExtra("IS_SHOW", false);
                startActivity(intent);
            }
        });

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming calls exit(), which closes the whole application; cancelling only
                // dismisses the dialog.
                DialogUtil.Builder builder = new DialogUtil.Builder(LoginActivity.this, R.string.alert, getResources().getString(R.string.exit));
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exit();
                    }
                });

                builder.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

    }

    /**
     * Uses the force flag reported by Environment; onForceLogin bypasses this by passing true.
     */
    protected void doLogin() {
        Boolean isForce = Environment.isForceLogin();
        doLogin(isForce);
    }

    /**
     * An empty password is still submitted; only a blank account name (null, empty or whitespace)
     * stops here with a toast. The loading layer is shown only after that check, and
     * LoginCallback.onCompleted hides it.
     */
    protected void doLogin(Boolean isForce) {
        String account = logEt.getText().toString();
        String password = psdEt.getText().toString();
        String lggId = Environment.getLggId();

        // Recorded before the blank check, so even a rejected empty name overwrites the stored
        // value.
        Environment.expiredLogName = account;

        if (StringUtils.isBlank(account)) {
            ToastUtil.showBottomShortToast("请输入用户名");
            return;
        }

        loadingLayer.show();
        Environment.loginWithToken(this, account, password, lggId, "", "", isForce, new LoginWithTokenTask.LoginCallback() {
            @Override
            public void onCompleted() {
                loadingLayer.hide();
            }
        });
    }

    @Override
    public void finish() {
        // Dismisses the loading layer before finishing so it does not outlive the activity.
        loadingLayer.dismiss();
        super.finish();
    }

    public void exit() {// 关闭所有
        IxvenexApplication.exitApp();
    }

    public void saveLoginSetting() {
        LoginSetting.updateLogin(SPUtil.getSP(this));
    }

    public abstract Class<? extends Activity> getModifyPasswordActivityClass();

    public abstract Class<? extends Activity> getSettingActivityClass();

    public abstract Class<? extends LauncherActivity> getLauncherActivityClass();

    /**
     * Persists login settings, opens the subclass's launcher activity, then finishes the current
     * activity through the application.
     */
    @Override
    public void onLogin() {
        saveLoginSetting();
        startActivity(new Intent(this, getLauncherActivityClass()));
        IxvenexApplication.finishCurrentActivity();
    }

    @Override
    public void onLogout(String message) {
        //正在登陆页面，忽略
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Environment.removeListener(this);
    }

    @Override
    public void onForceLogin() {
        doLogin(true);
    }

    @Override
    public void onDingTalkForceLogin() {
        DDShareActivity.requestLogin(this, true);
    }

    @Override
    public void onPassWordExpired() {
        startActivity(new Intent(this, getModifyPasswordActivityClass()));
    }

    @Override
    public void onAfterLoadFunction(ArrayList<FunctionGroupNode> groupNodes, Map<String, FunctionNode> functionNodeMap) {
        //登陆页面，忽略该事件
    }

    /**
     * Static, so the double-press state is shared by every LoginActivity instance.
     */
    private static Boolean isExit = false;

    /**
     * Returns false for every key without calling super, so this method runs none of the
     * activity's default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitBy2Click(); // 调用双击退出函数
                break;
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    public void exitBy2Click() {
        // The first press arms isExit, shows a hint and schedules a reset after 2000 ms. A second
        // press before the reset exits the app. For example, presses at 0 ms and 1500 ms exit,
        // while presses at 0 ms and 2500 ms only show the hint again. The reset runs on the
        // Timer's thread.
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            IxvenexApplication.exitApp();
        }
    }
}
