/*
 * Shows one hint record, received as the serializable intent extra "Data", as text fields, and
 * lets the user reset its reminder count. The reset control is enabled only when the record's fix
 * mark is "*". Tapping it opens a centred popup with a message box and dims the screen. Confirm
 * closes the popup and starts PersonHintFix, which sends the token, user id, record ids and
 * message in the background. On success the screen shows a count of zero, disables the control,
 * shows a dialog that closes the screen, and calls zero() on every listener in the static set.
 */
package com.ixvenex.plugin.communication;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.plugin.model.HintData;
import com.ixvenex.utility.DensityUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;

/**
 * @ClassName: HintDetail
 * @Description: (提醒详情)
 * 
 */
public class HintDetail extends Activity implements View.OnClickListener {
	RelativeLayout rl_title;
	TextView tv_head;
	TextView tv_errorcode;
	TextView tv_news;
	TextView tv_zero;
	TextView tv_starttime;
	TextView tv_endtime;
	TextView tv_title;
	PopupWindow popWin;
	Button btn_confirm;
	Button btn_cancel;
	ImageButton btn_back;

	EditText et_msg;

	/**
	 * May be null if the extra is missing; initView guards each read and shows empty text instead.
	 */
	HintData data;

	/**
	 * Static, so listeners outlive any one screen. HashSet keeps one entry per listener even if
	 * it is added twice.
	 */
	private static Collection<IZeroListener> zeroListeners = new HashSet<IZeroListener>();
	/**
	 * Event id for notifyListeners; it is the only id that reaches zero().
	 */
	private final int ZERO = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hint_detail);
		// The cast throws ClassCastException if the extra under "Data" holds another type.
		data = (HintData) getIntent().getSerializableExtra("Data");
		initView();
	}

	private void initView() {
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		rl_title.setBackgroundColor(Color.parseColor(Environment.themeColor));
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_head = (TextView) findViewById(R.id.tv_head);
		tv_head.setText(data != null ? data.getHintInfo() : "");
		tv_errorcode = (TextView) findViewById(R.id.tv_errorcode);
		tv_errorcode.setText("故障号 ："
				+ (data != null ? data.getBugNO() : ""));
		tv_news = (TextView) findViewById(R.id.tv_news);
		tv_news.setText("提醒次数 ："
				+ (data != null ? data.getHintNum() : "") + "次");
		tv_starttime = (TextView) findViewById(R.id.tv_starttime);
		tv_starttime.setText("开始提醒时间 ："
				+ (data != null ? data.getFirstHintTime_name() : ""));
		tv_endtime = (TextView) findViewById(R.id.tv_endtime);
		tv_endtime
				.setText("最后提醒时间 ："
						+ (data != null ? data.getLastHintTime_name() : ""));
		tv_zero = (TextView) findViewById(R.id.tv_zero);
		// Only the exact string "*" enables the control; with null data the mark becomes "" and
		// the control stays grey and disabled.
		if ((data != null ? data.getCanFixMark() : "").equals("*")) {
			tv_zero.setTextColor(Color.rgb(140, 193, 82));
			tv_zero.setEnabled(true);
		} else {
			tv_zero.setTextColor(Color.GRAY);
			tv_zero.setEnabled(false);
		}

		btn_back.setOnClickListener(this);
		tv_zero.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_back) {
			this.finish();
		} else if (v == tv_zero) {
			View popView = LayoutInflater.from(this).inflate(
					R.layout.default_zero, null);
			int width = DensityUtil.dip2px(this, 266);
			int height = DensityUtil.dip2px(this, 130);
			// A new popup is built on each tap, replacing the popWin field that closePopWin later
			// dismisses.
			popWin = new PopupWindow(popView, width, height);
			popWin.showAtLocation(popView, Gravity.CENTER, 0, 0);
			WindowManager.LayoutParams lp = null;
			if (getWindow() != null) {
				lp = getWindow().getAttributes();
			}
			if (lp == null) {
				return;
			}
			// Half alpha fades the activity window behind the popup; closePopWin sets it back to
			// 1.
			lp.alpha = 0.5f;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setAttributes(lp);
			// The buttons come from the popup view and are kept in fields so later onClick calls
			// can match them by identity.
			btn_confirm = (Button) popView.findViewById(R.id.btn_confirm);
			btn_cancel = (Button) popView.findViewById(R.id.btn_cancel);
			et_msg = (EditText) popView.findViewById(R.id.et_msg);
			btn_confirm.setOnClickListener(this);
			btn_cancel.setOnClickListener(this);

		} else if (v == btn_confirm) {
			// The popup and dimming are cleared first; the task still reads et_msg, whose view
			// stays alive after dismissal.
			this.closePopWin();
			new PersonHintFix().execute();

		} else if (v == btn_cancel) {
			closePopWin();
		}
	}

	/**
	 * Needs popWin set by an earlier tv_zero click; only alpha is restored here.
	 */
	private void closePopWin() {
		popWin.dismiss();
		WindowManager.LayoutParams lp = null;
		if (getWindow() != null) {
			lp = getWindow().getAttributes();
		}
		if (lp == null) {
			return;
		}
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Registrations live in the static set across activity instances until removeListener is
	 * called.
	 */
	public static void addListener(IZeroListener listener) {
		zeroListeners.add(listener);
	}

	public static void removeListener(IZeroListener listener) {
		zeroListeners.remove(listener);
	}

	public void notifyListeners(int id) {
		for (IZeroListener listener : zeroListeners) {
			switch (id) {
			case ZERO:
				listener.zero();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Sends the request off the main thread; onPostExecute applies the result on the main thread.
	 */
	private class PersonHintFix extends AsyncTask<Void, Void, ApiResponse> {

		@Override
		protected ApiResponse doInBackground(Void... params) {
			ApiResponse apiResponse = null;

			try {
				apiResponse = CommunicationRequest.personHintFix(
						Environment.getToken(), Environment.getUserId(),
						data.getSacNo(), data.getBugNO(), et_msg.getText()
								.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return apiResponse;
		}

		@Override
		protected void onPostExecute(ApiResponse apiResponse) {
			super.onPostExecute(apiResponse);
			if (apiResponse == null) {
				return;
			}
			// A non-success response also changes nothing on screen.
			if (apiResponse.isSuccess()) {
				// The display is updated locally to zero rather than reloaded from the server.
				tv_news.setText("提醒次数：0次");
				tv_zero.setEnabled(false);
				tv_zero.setTextColor(Color.GRAY);
				DialogUtil.Builder builder = new DialogUtil.Builder(HintDetail.this,
						R.string.alert, "提醒次数已归零");
				builder.setPositiveButton(R.string.confirm,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// The screen closes only when the user confirms the dialog.
								HintDetail.this.finish();
							}
						});

				builder.create().show();
				// Listeners are told straight after the dialog is shown, while this screen is
				// still open.
				notifyListeners(ZERO);
			}
		}
	}

}
