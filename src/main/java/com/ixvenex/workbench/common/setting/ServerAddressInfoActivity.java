/*
 * Edits the four parts of the AJAX server address (ip, port, HTTPS flag and path), starting from
 * the values passed as extras. On any click it saves each part to its own private preferences file
 * and to AjaxInfo. It then derives the full address, saves that too, and finishes with result code
 * 2 on the launching intent, which ServerAddressActivity waits for.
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
import android.widget.Switch;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.workbench.common.R;

/**
 * AJAX服务器地址选择
 */
public class ServerAddressInfoActivity extends Activity implements View.OnClickListener {
    /** 设置主题布局 */
    private RelativeLayout rl_themeolor;
    /** 返回 */
    private ImageButton ib_back;
    /** 显示标题 */
    private TextView tv_title;
    /** IP */
    private EditText et_ip;
    /** 端口 */
    private EditText et_port;
    /** 是否HTTPS */
    private Switch et_isHttps;
    /** WebApi路径 */
    private EditText et_path;
    /** 确定 */
    private Button btn_confirm;
    /** intent */
    private Intent intent;

    /**
     * These fields only hold the starting values from the extras; onClick reads the widgets into
     * locals of the same names.
     */
    private String ip = "";
    private String port = "";
    private boolean isHttps = false;
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_shell_server_address_info);
        intent = this.getIntent();
        // getStringExtra returns null for a missing extra, and initView calls length() on ip, port
        // and path, so the caller must pass all three as strings.
        ip = intent.getStringExtra("ip");
        port = intent.getStringExtra("port");
        isHttps = intent.getBooleanExtra("isHttps",false);
        path = intent.getStringExtra("path");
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
        tv_title.setText("AJAX");

        et_ip = findViewById(R.id.et_ip);
        et_ip.setText(ip);
        // Placing the cursor at the end of the prefilled text lets the user append to it directly.
        et_ip.setSelection(ip.length());
        et_port = findViewById(R.id.et_port);
        et_port.setText(port);
        et_port.setSelection(port.length());

        et_isHttps = findViewById(R.id.et_isHttps);
        et_isHttps.setChecked(isHttps);

        et_path = findViewById(R.id.et_path);
        et_path.setText(path);
        et_path.setSelection(path.length());

        btn_confirm = findViewById(R.id.btn_confirm);
        ib_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both back and confirm come here, so leaving by back also saves whatever the fields hold.
        String ip = et_ip.getText().toString();
        String port = et_port.getText().toString();
        boolean isHttps = et_isHttps.isChecked();
        String path = et_path.getText().toString();

        // ip
        SharedPreferences sharedPreferences = getSharedPreferences("IP", MODE_PRIVATE);
        SharedPreferences.Editor ip_editor = sharedPreferences.edit();
        ip_editor.putString("IP",ip);
        // apply writes to disk asynchronously while AjaxInfo is updated at once, so the caller
        // sees the new values as soon as this screen closes.
        ip_editor.apply();
        AjaxInfo.setIp(ip);
        // port
        sharedPreferences = getSharedPreferences("PORT", MODE_PRIVATE);
        SharedPreferences.Editor port_editor = sharedPreferences.edit();
        port_editor.putString("PORT",port);
        port_editor.apply();
        AjaxInfo.setPort(port);
        // isHttps
        sharedPreferences = getSharedPreferences("IS_HTTPS", MODE_PRIVATE);
        SharedPreferences.Editor isHttps_editor = sharedPreferences.edit();
        isHttps_editor.putBoolean("isHttps",isHttps);
        isHttps_editor.apply();
        AjaxInfo.setIsHttps(isHttps);
        // path
        sharedPreferences = getSharedPreferences("PATH", MODE_PRIVATE);
        SharedPreferences.Editor path_editor = sharedPreferences.edit();
        path_editor.putString("PATH",path);
        path_editor.apply();
        AjaxInfo.setPath(path);

        // ajax
        StringBuilder sb = new StringBuilder("http://");
        if (isHttps){
            sb = new StringBuilder("https://");
        }
        sb.append(ip);
        if (!StringUtils.isEmpty(port)){
            sb.append(":");
            sb.append(port);
        }
        if (!StringUtils.isEmpty(path)){
            sb.append("/");
            sb.append(path);
        }
        sb.append("/").append("api");
        sharedPreferences = getSharedPreferences("AJAX", MODE_PRIVATE);
        SharedPreferences.Editor ajax_editor = sharedPreferences.edit();
        ajax_editor.putString("ajaxserver",sb.toString());
        ajax_editor.apply();
        AjaxInfo.setAjax(sb.toString());
        // Result code 2 is not RESULT_OK; ServerAddressActivity tests for 2 explicitly.
        setResult(2,intent);
        finish();
    }
}
