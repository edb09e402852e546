/*
 * Settings screen for two client options: a function id to start automatically, and whether
 * startup waits for the network. onCreate loads the id from the default SharedPreferences and the
 * switch from the in-memory ClientSetting. The confirm button writes both to preferences with a
 * synchronous commit and then has ClientSetting reread them. Any click, confirm or back, finishes
 * the activity.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.workbench.common.R;

/**
 * Client Setting Activity
 */
public class ClientSettingActivity extends Activity implements View.OnClickListener {

	/**
	 * Counts onResume calls so that the click listeners are attached only once.
	 */
	private int current_resume_count = 0;

	private EditText selfStartingFunctionIdEditor;
	private Switch appStartupWaitNetworkSwitch;

	private ImageButton pageHanderBackButton;
	private Button btnConfirm;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_shell_client_setting_activity);

		this.pageHanderBackButton = (ImageButton) findViewById(R.id.ib_back);

		this.selfStartingFunctionIdEditor = (EditText) findViewById(R.id.client_setting_self_starting_function_id);
		this.btnConfirm = (Button) findViewById(R.id.shell_client_setting_btn_confirm);
		this.appStartupWaitNetworkSwitch = (Switch) findViewById(R.id.shell_client_setting_startup_wait_network);

		this.initView();
		// 初始化参数
		this.initSettingItemValues();
	}

	private void initView() {

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("客户端设置");

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Listeners are set only on the first resume; later resumes only increment the counter.
		if (this.current_resume_count == 0) {
			this.btnConfirm.setOnClickListener(this);
			this.pageHanderBackButton.setOnClickListener(this);
		}

		this.current_resume_count++;
	}

	private void initSettingItemValues() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		String persistedValue = null;

		// 启动自定义功能id
		persistedValue = sp.getString("pref_key_client_setting_self_starting_function_id", "");
		this.selfStartingFunctionIdEditor.setText(persistedValue);
		// 设置焦点 选中文本最后
		this.selfStartingFunctionIdEditor.setSelection(persistedValue.length());
		// 是否等待网络可用后再启动
		boolean isCheck = ClientSetting.startupWaitingForNetwork;
		this.appStartupWaitNetworkSwitch.setChecked(isCheck);
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

		if (v == this.btnConfirm) {
			// Trimmed, so a value made only of spaces is saved as an empty string.
			String selfStartingFunctionId = this.selfStartingFunctionIdEditor.getText().toString().trim();

			boolean isStartupWaitingForNetwork = this.appStartupWaitNetworkSwitch.isChecked();

			SharedPreferences.Editor editor = sp.edit();
			// 自动启动功能id
			editor.putString("pref_key_client_setting_self_starting_function_id", selfStartingFunctionId);
			// 启动时等待网络可用后再启动
			editor.putBoolean("pref_key_client_setting_startup_wait_for_network", isStartupWaitingForNetwork);

			// commit writes synchronously, so the new values are stored before
			// ClientSetting.invalidate reads the preferences below.
			editor.commit();
			// 重新初始化内存中的参数
			ClientSetting.invalidate(sp, IxvenexApplication.getmAppContext());
		}
		// Runs for every click, so the back button closes the screen without saving.
		this.finish();
	}
}
