/*
 * Interface settings screen covering language, theme, a two-tab toggle, function list item size, a
 * keep-screen-on switch and an icon font refresh. Language is picked in SelectLaguage through
 * startActivityForResult and applied with SwitchLanguageTask. The size level is saved through
 * PageSetting as soon as a segment is checked. The icon refresh starts DownLoadIconFontListTask,
 * which inserts or updates rows in the local SYS_ICONFONT table, plus one DownLoadResource per
 * entry in ResItem.updateList, which writes each decoded file to the Download folder. Theme colors
 * are reapplied in every onResume, so returning from PersonalityTheme shows the current color.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.javabeans.ResItem;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ClobVo;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.PageSetting;
import com.ixvenex.workbench.common.R;
import com.ixvenex.workbench.common.tasks.SwitchLanguageTask;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Interface Manage Activity
 */
public class InterfaceManageActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private ImageButton ib_back;
	private RelativeLayout selectLgg;
	private TextView tv_lggName, tv_local, tv_server, tv_title;
	private ImageView iv_theme, iv_iconfont, iv_updateIcon;
	/**
	 * Holds the last exception caught by either background task; it is assigned on worker threads.
	 */
	private Exception exp;
	/**
	 * Result of the last icon font list download, set in that task's onPostExecute.
	 */
	private Boolean loadSuccess = false;
	/**
	 * Written by DownLoadIconFontListTask on its worker thread and read in its onPostExecute once
	 * the download succeeds.
	 */
	private ApiResponse<DataTableVo> resIcon;
	/**
	 * Border drawable shared by tv_local; onResume strokes it again with the current theme color.
	 */
	private GradientDrawable themw_drawable;
	private SegmentedGroup functionListItemSizeLevelGroup;
	private Switch isTurnOffScreen;
	private RelativeLayout rl_themeolor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_shell_interfacemanage);
		initView();
	}

	private void initView() {
		rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("界面管理");
		selectLgg = (RelativeLayout) findViewById(R.id.selectLgg);
		tv_lggName = (TextView) findViewById(R.id.tv_lggname);
		tv_lggName.setText(Environment.getLggName());

		tv_local = (TextView) findViewById(R.id.tv_local);
		themw_drawable = new GradientDrawable();

		tv_server = (TextView) findViewById(R.id.tv_server);
		iv_theme = (ImageView) findViewById(R.id.iv_theme);
		iv_updateIcon = (ImageView) findViewById(R.id.iv_updateIcon);
		iv_iconfont = (ImageView) findViewById(R.id.iv_iconfont);
		isTurnOffScreen = (Switch) findViewById(R.id.isTurnOffScreen);

		// The refresh icons show only while Environment.updateIconFont is set; updateComplete
		// clears the flag and hides them.
		if (Environment.updateIconFont == true) {
			iv_updateIcon.setVisibility(View.VISIBLE);
			iv_iconfont.setVisibility(View.VISIBLE);
		} else {
			iv_updateIcon.setVisibility(View.GONE);
			iv_iconfont.setVisibility(View.GONE);

		}
		ib_back.setOnClickListener(this);
		selectLgg.setOnClickListener(this);
		tv_local.setOnClickListener(this);
		tv_server.setOnClickListener(this);
		iv_theme.setOnClickListener(this);
		iv_iconfont.setOnClickListener(this);

		functionListItemSizeLevelGroup = (SegmentedGroup) findViewById(R.id.function_List_segmented_group);

		int functionListItemSizeLevel = PageSetting.getFunctionListItemSizeLevel();
		RadioButton functionListItemSizeLevelRadioBtn = null;
		// Maps the stored level to its segment: 2 is middle, 3 max, 4 big, and any other value,
		// including 1, is min. The listener below writes back the reverse mapping.
		switch (functionListItemSizeLevel) {
			case 2: {
				functionListItemSizeLevelRadioBtn = (RadioButton) this.findViewById(R.id.middle);
				break;
			}
			case 3: {
				functionListItemSizeLevelRadioBtn = (RadioButton) this.findViewById(R.id.max);
				break;
			}
			case 4: {
				functionListItemSizeLevelRadioBtn = (RadioButton) this.findViewById(R.id.big);
				break;
			}
			default: {
				functionListItemSizeLevelRadioBtn = (RadioButton) this.findViewById(R.id.min);
				break;
			}
		}

		// The segment is checked before the listener is attached, so restoring the saved level
		// does not write it again.
		functionListItemSizeLevelRadioBtn.setChecked(true);

		functionListItemSizeLevelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.middle == checkedId) {
					PageSetting.setFunctionListItemSizeLevel(2);
				} else if (R.id.max == checkedId) {
					PageSetting.setFunctionListItemSizeLevel(3);
				} else if (R.id.big == checkedId) {
					PageSetting.setFunctionListItemSizeLevel(4);
				} else {
					PageSetting.setFunctionListItemSizeLevel(1);
				}
			}
		});

		boolean isOnOrOff = SPUtil.getBoolean(this, "pref_key_turn_off_screen",
				false);
		// Set before the listener is attached, so loading the stored value does not trigger a save
		// or a change to the window flags.
		isTurnOffScreen.setChecked(isOnOrOff);
		isTurnOffScreen.setOnCheckedChangeListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// parseColor throws if the theme color string is invalid, which would make onResume fail.
		int color = Color.parseColor(Environment.themeColor);
		rl_themeolor.setBackgroundColor(color);

		themw_drawable.setStroke(DensityUtil.dip2px(getApplicationContext(), 1.0F), color);

		tv_local.setBackground(themw_drawable);
		tv_local.setTextColor(color);
		tv_server.setBackgroundColor(color);
		tv_server.setTextColor(Color.WHITE);
		functionListItemSizeLevelGroup.setTintColor(color, Color.WHITE);

	}
	@Override
	public void onClick(View v) {
		if (v == ib_back) {
			finish();
		} else if (v == selectLgg) {
			Intent intent = new Intent(this, SelectLaguage.class);
			// Request code 1; onActivityResult checks only resultCode and data, not this code.
			startActivityForResult(intent, 1);
		} else if (v == tv_local) {
			setTextState(tv_local, tv_server);
		} else if (v == tv_server) {
			setTextState(tv_server, tv_local);
		} else if (v == iv_theme) {
			Intent intent = new Intent(this, PersonalityTheme.class);
			startActivity(intent);
		} else if (v == iv_iconfont) {
			// 更新图标
			new DownLoadIconFontListTask().execute();
			// Starts one DownLoadResource for each non-null entry and skips null entries;
			// AsyncTask.execute queues them after the list task.
			for (int i = 0; i < ResItem.updateList.size(); i++) {
				ResItem item = ResItem.updateList.get(i);
				if (item != null) {
					new DownLoadResource(item).execute();
				}
			}
		}
	}

	/**
	 * Makes view1 the selected tab (filled with the theme color, white text) and view2 the
	 * unselected one (1 dp border and text in the theme color). Only the styling changes; no
	 * setting is stored.
	 */
	private void setTextState(TextView view1, TextView view2) {
		view1.setTextColor(Color.WHITE);
		view1.setBackgroundColor(Color.parseColor(Environment.themeColor));
		view2.setTextColor(Color.parseColor(Environment.themeColor));
		GradientDrawable drawable = new GradientDrawable();
		drawable.setStroke(DensityUtil.dip2px(getApplicationContext(), 1.0F),
				Color.parseColor(Environment.themeColor));
		view2.setBackground(drawable);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A language is applied only when resultCode is 1 and data is non-null; a cancelled pick
		// leaves everything unchanged. The global lggId and lggName are set before
		// SwitchLanguageTask runs with the new id.
		if (data != null) {
			if (resultCode == 1) {
				String lggName = data.getStringExtra("lggName");
				tv_lggName.setText(lggName);
				Environment.lggId = data.getStringExtra("lggId");
				Environment.lggName = lggName;
				new SwitchLanguageTask(Environment.lggId).execute();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SPUtil.setBoolean(this, "pref_key_turn_off_screen", isChecked);
		// Unchecked means keep the screen on, so both window flags are added; checked clears them.
		// The preference is stored first in both cases, and the flags affect only this activity's
		// window.
		if (isChecked == false) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Downloads one resource by name, type id and resource id, decodes its Base64 text body and
	 * writes it to the Download folder on external storage, named after resourceName.
	 */
	private class DownLoadResource extends AsyncTask<Void, Void, ApiResponse<ClobVo>> {
		ResItem resItem;
		String resourceName;
		String resTypeId;
		String resourceId;

		public DownLoadResource(ResItem item) {
			super();
			this.resItem = item;
			resourceName = item.getResourceName();
			resTypeId = item.getResTypeId();
			resourceId = item.getResourceId();
		}

		@Override
		protected ApiResponse<ClobVo> doInBackground(Void... params) {
			ApiResponse<ClobVo> res = null;
			try {
				res = ResourceRequest.downLoadResource(resourceName, resTypeId,
						resourceId);
			} catch (Exception e) {
				exp = e;
				res = null;
			}
			return res;
		}

		@Override
		protected void onPostExecute(ApiResponse<ClobVo> result) {
			super.onPostExecute(result);
			try {
				if (result == null || !result.isSuccess()) {
					return;
				}
				ClobVo vo = result.getResult();
				if (vo == null) {
					return;
				}
				// getClobs holds Base64 text; decoding with DEFAULT accepts line breaks in it.
				byte[] bytes = vo.getClobs().getBytes();
				byte[] decodedBytes = Base64.decode(bytes, Base64.DEFAULT);
				File downloadDir = new File(android.os.Environment.getExternalStorageDirectory()
						+ "/Download/");
				File file = new File(android.os.Environment.getExternalStorageDirectory()
						+ "/Download/" + resourceName);
				// Skips a name that resolves outside the Download folder, such as one containing
				// "../", by comparing canonical paths. The trailing separator stops a sibling
				// folder such as Download2 from matching.
				if (!file.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
					return;
				}
				// An existing file is deleted and FileOutputStream then creates it again; a new
				// file is created empty and then overwritten.
				if (!file.exists()) {
					file.createNewFile();
				} else {
					file.delete();
				}
				OutputStream output = new FileOutputStream(file);
				InputStream input = new ByteArrayInputStream(decodedBytes);

				int byteCount = 0;
				byte[] buffer = new byte[1024];

				// Copies in 1024-byte chunks until read returns -1 at the end of the in-memory
				// array.
				while ((byteCount = input.read(buffer)) != -1) {
					output.write(buffer, 0, byteCount);
				}

				input.close();
				output.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Downloads the icon font list and copies each row into the local SYS_ICONFONT table,
	 * inserting new ICON_IDs and updating existing ones, then calls updateComplete.
	 */
	private class DownLoadIconFontListTask extends AsyncTask<Void, Void, Boolean> {

		public DownLoadIconFontListTask() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				resIcon = ResourceRequest.downLoadIconFontList();
			} catch (Exception e) {
				exp = e;
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// loadSuccess records the outcome; on failure nothing is written and the refresh icons
			// stay visible.
			loadSuccess = result;
			if (!loadSuccess) {
				return;
			}
			try {
				List<DataRow> list = resIcon.getResult().asDataTable().getRows();
				// An empty list returns before updateComplete, so the refresh icons stay visible.
				if (list == null || (list != null && list.size() <= 0)) {
					return;
				}
				for (int i = 0; i < list.size(); i++) {
					DataRow row = list.get(i);
					// 单引号转义后再拼入SQL
					String ICON_ID = row.get("ICON_ID").toString().replace("'", "''");
					// A missing column makes toString throw; the outer catch then ends the loop,
					// so earlier rows stay written and updateComplete is skipped.
					String ICON_NUM = row.get("ICON_NUM").toString().replace("'", "''");
					String ICON_CODE = row.get("ICON_CODE").toString().replace("'", "''");
					String ICON_NAME = row.get("ICON_NAME").toString().replace("'", "''");
					String ISFILL = row.get("ISFILL").toString().replace("'", "''");
					String SOURCE_FILE = row.get("SOURCE_FILE").toString().replace("'", "''");

					// 判断本地是否存在该数据
					StringBuffer exit = new StringBuffer("select *");
					// Whether a row with this ICON_ID exists decides between the insert and the
					// update below.
					exit.append(" from SYS_ICONFONT").append(
							" where ICON_ID= '" + ICON_ID + "'");
					DataTable dt = LocalAccess.executeQuery(getBaseContext(),
							LocalDBUtil.DB_FILENAME_MES, exit.toString(), null);
					// When no row has this ICON_ID, a new row is inserted.
					if (dt == null || (dt != null && dt.getRows().size() <= 0)) {
						StringBuffer insert = new StringBuffer("insert into SYS_ICONFONT(");
						insert.append("ICON_ID" + "," + "ICON_NUM" + "," + "ICON_CODE"
								+ "," + "ICON_NAME" + "," + "ISFILL" + ","
								+ "SOURCE_FILE" + ")").append(
								" values('" + ICON_ID + "','" + ICON_NUM + "','" + ICON_CODE
										+ "','" + ICON_NAME + "','" + ISFILL + "','"
										+ SOURCE_FILE + "')");
						LocalAccess.executeUpdate(getBaseContext(), LocalDBUtil.DB_FILENAME_MES,
								insert.toString());
					} else {
						// The update also sets ICON_ID to its own value, so the key does not
						// change.
						StringBuffer update = new StringBuffer("update SYS_ICONFONT set ");
						update.append("ICON_ID='" + ICON_ID + "',").append(
								"ICON_NUM='" + ICON_NUM + "',").append(
								"ICON_CODE='" + ICON_CODE + "',").append(
								"ICON_NAME='" + ICON_NAME + "',").append(
								"ISFILL='" + ISFILL + "',").append(
								"SOURCE_FILE='" + SOURCE_FILE + "'").append(
								" where ICON_ID = '" + ICON_ID + "'");

						LocalAccess.executeUpdate(getBaseContext(), LocalDBUtil.DB_FILENAME_MES,
								update.toString());

					}
				}
				// Reached only after every row has been written.
				updateComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Shows the custom toast, hides the refresh icons, clears Environment.updateIconFont so
	 * initView keeps them hidden later, and clears the IconFontUtil cache.
	 */
	private void updateComplete() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.default_toast, null);
		// The toast uses the custom layout and the default short duration.
		Toast toast = new Toast(this);
		toast.setView(layout);
		toast.show();
		iv_updateIcon.setVisibility(View.GONE);
		iv_iconfont.setVisibility(View.GONE);
		Environment.updateIconFont = false;
		IconFontUtil.clearCache();

	}
}
