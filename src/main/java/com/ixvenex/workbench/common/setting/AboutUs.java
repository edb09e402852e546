/*
 * About screen that tints the header with the theme color and shows the version info and an
 * organization name read from string resources by name. One onClick handles its three clickable
 * views: the back button closes the screen, one row opens a website in a browser, and the other
 * composes an email to an address also looked up from resources.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.util.ResourcesUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.workbench.common.R;

public class AboutUs extends Activity implements View.OnClickListener {
	private ImageButton ib_back;
	private RelativeLayout rl_us;
	private RelativeLayout rl_connection;
	private TextView tv_title;

	private RelativeLayout rl_themeolor;
	private TextView tv_organizationName;
	private TextView versionNameTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_shell_aboutus);
		initView();
	}

	private void initView() {

		rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
		// Color.parseColor throws IllegalArgumentException if Environment.themeColor is not a
		// valid color string such as "#3F51B5".
		rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
		ib_back = (ImageButton) findViewById(R.id.ib_back);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("关于");
		rl_us = (RelativeLayout) findViewById(R.id.rl_us);
		rl_connection = (RelativeLayout) findViewById(R.id.rl_connection);

		tv_organizationName = (TextView) findViewById(R.id.organization_name);

		versionNameTextView = (TextView) findViewById(R.id.version_name);
		versionNameTextView.setText(IxvenexApplication.getVersionInfo());


		ib_back.setOnClickListener(this);
		rl_us.setOnClickListener(this);
		rl_connection.setOnClickListener(this);

		// The string is found at runtime by its resource name in this app's package, not through a
		// generated R id.
		tv_organizationName.setText(ResourcesUtils.getString(this, "about_page_organization_name", this.getPackageName()));
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference against the fields set in initView, so initView must run
		// before any click arrives.
		if (v == ib_back) {
			finish();
		} else if (v == rl_us) {
			Uri uri = Uri.parse("http://www.vendor.example");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else if (v == rl_connection) {

			String organizationEmail = ResourcesUtils.getString(this, "organization_email", this.getPackageName());

			Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
					Uri.parse("mailto:" + organizationEmail));
			// resolveActivity returns null when no installed app handles mailto, so a toast is
			// shown instead of startActivity throwing ActivityNotFoundException.
			if (emailIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(emailIntent);
			} else {
				ToastUtil.showBottomLongToast("请先去应用市场下载邮箱APP！");
			}
		}
	}
}
