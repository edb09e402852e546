package com.ixvenex.workbench.common.welcome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ResourcesUtils;
import com.ixvenex.core.util.SecureUtils;
import com.ixvenex.workbench.common.LauncherActivity;
import com.ixvenex.workbench.common.LoginActivity;
import com.ixvenex.workbench.common.MainActivity;
import com.ixvenex.workbench.common.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class SplashActivity extends Activity {

    private ImageView iv_logo;

    private TextView tv_organizationName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.default_splash);
        // When no "theme" key is stored, the current Environment.themeColor is kept as the
        // fallback.
        Environment.themeColor = getSharedPreferences("THEME", MODE_PRIVATE).getString("theme", Environment.themeColor);
        initView();
        LinearLayout ll_splash = findViewById(R.id.ll_splash);
        // Alpha goes from 0.1 to 1.0 over 800 ms. Because onAnimationEnd calls nextPage,
        // navigation waits until the fade has finished.
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(800);
        ll_splash.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nextPage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * The empty body makes any request to change the orientation have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //禁用横屏模式
    }

    /*
     * 初始化页面布局
     */
    protected void initView() {
        iv_logo = findViewById(R.id.iv_logo);
        tv_organizationName = findViewById(R.id.tv_organization_name);

        // The launcher_page_logo string holds a drawable name. That name is then resolved to a
        // drawable id, and both lookups use this app's package.
        int launcherLogoId = ResourcesUtils.getDrawableId(this, ResourcesUtils.getString(this, "launcher_page_logo", this.getPackageName()), this.getPackageName());
        iv_logo.setImageResource(launcherLogoId);

        String organizationName = ResourcesUtils.getString(this, "copyright", this.getPackageName());
        tv_organizationName.setText(organizationName);
    }

    /**
     * 判断是否已登录
     */
    protected void nextPage() {
        if (Environment.isLogin()) {
            Map<String, String> params = new HashMap<>();
            Uri uri = getIntent().getData();
            // The URI is read only when the activity was started with data. A non-blank p query
            // parameter is decoded from hex by SecureUtils. A blank or missing p is still stored
            // under "message", as blank or null.
            if (uri != null) {
                String p = uri.getQueryParameter("p");
                if (StringUtils.isNotBlank(p)) {
                    p = new String(SecureUtils.swapOddEvenDecryptFromHexString(p));
                }
                params.put("message", p);
            }

            // The map is empty when the launching intent carries no data URI.
            enterMainActivity(params);

        } else {
            // Unlike the main and login paths, this path does not call finish, so the splash stays
            // on the back stack.
            enterLauncherActivity();
        }
    }

    /*
     * 进入 Launcher 页面
     */
    protected void enterLauncherActivity() {
        Intent intent = new Intent(this, getLauncherActivityClass());
        startActivity(intent);
    }

    /*
     * 进入HOME页面
     */
    protected void enterMainActivity(Map<String, String> params) {
        Intent intent = new Intent(this, getMainActivityClass());
        if (params != null) {
            // Each map entry becomes a String extra on the intent under the same key.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        startActivity(intent);
        finish();
    }


    /*
     * 进入登录页面
     */
    protected void enterLoginActivity(Map<String, String> params) {

        // The params argument is not used; the login intent carries no extras.
        Intent intent = new Intent(this, getLoginActivityClass());
        startActivity(intent);
        finish();//销毁该activity
    }

    /**
     * 获取当前启动页对应的 LauncherActivity
     *
     * @return
     */
    protected abstract Class<? extends LauncherActivity> getLauncherActivityClass();

    /**
     * 获取当前启动页对应的 MainActivity
     *
     * @return
     */
    protected abstract Class<? extends MainActivity> getMainActivityClass();

    /**
     * 获取当前启动页对应的 LoginActivity
     *
     * @return
     */
    protected abstract Class<? extends LoginActivity> getLoginActivityClass();
}
