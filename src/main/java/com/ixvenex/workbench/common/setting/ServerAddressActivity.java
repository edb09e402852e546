/*
 * Shows the current AJAX server address and an editable platform code, and hands both back when
 * the screen closes. The address arrives as the "Ajax" extra. Tapping its row opens
 * ServerAddressInfoActivity, and when that returns result code 2, onActivityResult rebuilds the
 * shown address from AjaxInfo. Back and confirm both deliver the address, either to the static
 * ajaxListeners or as an "ajaxAddress" result depending on SetFragment.code, and both save the
 * platform through ClientSetting.setPlatform.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.workbench.common.R;
import com.ixvenex.workbench.common.SetFragment;
import com.ixvenex.workbench.common.callback.AjaxCallBack;

import java.util.Collection;
import java.util.HashSet;

/**
 * 服务器地址
 * 
 */
public class ServerAddressActivity extends Activity implements View.OnClickListener {

    /** 设置主题布局 */
    private RelativeLayout rl_themeolor;
    /** 返回 */
    private ImageButton ib_back;
    /** 显示标题 */
    private TextView tv_title;
    /** AJAX服务器选项 */
    private RelativeLayout rl_ajaxserver;
    /** 显示AJAX服务器地址 */
    private TextView tv_ajaxserver;

    private String ajax;

    /** 确认 */
    private Button btn_confirm;

    private Intent intent;
    /** AJAX地址变更通知 */
    public final int AJAX = 0;

    /**
     * Read from the "ISFIRST" preferences in onCreate; it defaults to true when the key has never
     * been written.
     */
    private Boolean isFirst = true;

    /**
     * Replaced by ClientSetting.PLATFORM in onCreate and used as the fallback when the platform
     * field is left empty.
     */
    private String platform = "MBL";

    private EditText et_platform;

    private EditText et_fileserver;

    private EditText et_edrawingserver;

    /**
     * The set is static, so listeners registered through addListener are shared by every instance
     * and stay registered across openings of this screen. The HashSet ignores a second add of an
     * equal listener.
     */
    private static Collection<AjaxCallBack> ajaxListeners = new HashSet<AjaxCallBack>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_shell_server_address);

        intent = this.getIntent();

        SharedPreferences sharedPreferences = getSharedPreferences("ISFIRST", MODE_PRIVATE);
        isFirst = sharedPreferences.getBoolean("isFirst", true);
        platform = ClientSetting.PLATFORM;
        ajax = intent.getStringExtra("Ajax");
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("服务器");
        rl_ajaxserver = (RelativeLayout) findViewById(R.id.rl_ajaxserver);
        tv_ajaxserver = (TextView) findViewById(R.id.ajaxserver);
        tv_ajaxserver.setText(ajax);

        et_platform = (EditText) findViewById(R.id.platform);
        // On the first run the flag is saved as false and the platform field stays empty, so
        // confirming without typing keeps ClientSetting.PLATFORM. Later openings prefill the field
        // with it.
        if (this.isFirst) {
            this.isFirst = false;
            SharedPreferences sharedPreferences = getSharedPreferences("ISFIRST", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirst", isFirst);
            editor.commit();
        } else {
            et_platform.setText(platform);
        }
        btn_confirm = (Button) findViewById(R.id.confirm);
        ib_back.setOnClickListener(this);
        rl_ajaxserver.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and confirm are handled the same way, so leaving by back also publishes the
        // displayed address and saves the platform.
        if (v == ib_back || v == btn_confirm) {
            String address = tv_ajaxserver.getText().toString();
            // SetFragment.code picks the channel: 0 calls the registered callbacks directly, and
            // any other value returns the address as an activity result.
            if (SetFragment.code == 0) {
                notifyListeners(AJAX, address);
            } else {
                intent.putExtra("ajaxAddress", address);
                this.setResult(Activity.RESULT_OK, intent);
            }
            // defaultIfEmpty keeps the previous platform when the field is empty, as on the first
            // run, where the field starts blank.
            platform = StringUtils.defaultIfEmpty(et_platform.getText().toString(), platform);
            ClientSetting.setPlatform(ServerAddressActivity.this, platform);

            this.finish();
        } else if (v == rl_ajaxserver) {

            // 详细ajax服务器地址
            Intent intent = new Intent(ServerAddressActivity.this, ServerAddressInfoActivity.class);
            intent.putExtra("ip",AjaxInfo.getIp());
            intent.putExtra("port",AjaxInfo.getPort());
            intent.putExtra("isHttps",AjaxInfo.isHttps());
            intent.putExtra("path",AjaxInfo.getPath());
            startActivityForResult(intent, 0);
        }
    }

    /**
     * For the AJAX key each listener receives values[0] cast to String; other keys match no case
     * and do nothing.
     */
    public void notifyListeners(int key, Object... values) {
        for (AjaxCallBack listener : ajaxListeners) {
            switch (key) {
            case AJAX:
                listener.ajax((String) values[0]);
                break;
            }
        }
    }

    public  static void addListener(AjaxCallBack listener) {
        ajaxListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call above, and 2 is the code
        // ServerAddressInfoActivity sets after saving, so a cancelled detail screen leaves the
        // text unchanged.
        if(requestCode == 0 && resultCode == 2){
            // 重新拼接AJAX地址并显示
            StringBuilder sb = new StringBuilder("http://");
            if (AjaxInfo.isHttps()){
                sb = new StringBuilder("https://");
            }
            sb.append(AjaxInfo.getIp());
            if (!StringUtils.isEmpty(AjaxInfo.getPort())){
                sb.append(":");
                sb.append(AjaxInfo.getPort());
            }
            if (!StringUtils.isEmpty(AjaxInfo.getPath())){
                sb.append("/");
                sb.append(AjaxInfo.getPath());
            }
            sb.append("/").append("api");
            tv_ajaxserver.setText(sb.toString());
        }
    }
}
