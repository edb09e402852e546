/*
 * Shows one notice, received as the serializable intent extra "Data", filling in its title, type
 * name, send time and content. The urgent label is shown only when the urgent mark is "*". The
 * related-function button shows the notice's function id, and its row is hidden when that id is
 * empty. Tapping the button closes the screen and passes the id to every listener in the static
 * set, with "Shell_Note" as the second argument.
 */
package com.ixvenex.plugin.communication;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.plugin.model.NoticeData;

import java.util.Collection;
import java.util.HashSet;

/**
 * @ClassName: NoticeDetail
 * @Description: 公告阅读详情
 * 
 */
public class NoticeDetail extends Activity implements View.OnClickListener {

	RelativeLayout rl_title;
	TextView tv_head;
	TextView tv_department;
	TextView tv_time;
	TextView tv_urgent;
	TextView tv_tag;
	TextView tv_content;
	Button btn_relatedfun;
	ImageButton btn_back;
	LinearLayout ll_relatedfun;
	String relatedfun;
	/**
	 * initView reads it with no null checks, so the launching intent must carry a NoticeData under
	 * "Data".
	 */
	NoticeData noticeData;

	/**
	 * Static, so listeners outlive each notice screen; HashSet ignores duplicate registrations.
	 */
	private static Collection<ISelectRelatedId> selectFunListeners = new HashSet<ISelectRelatedId>();
	/**
	 * The only event id that notifyListeners acts on.
	 */
	public final int SELECTFUNID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noticereader_detail);
		noticeData = (NoticeData) getIntent().getSerializableExtra("Data");
		initView();
	}

	private void initView() {
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		rl_title.setBackgroundColor(Color.parseColor(Environment.themeColor));
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		tv_head = (TextView) findViewById(R.id.tv_head);
		tv_head.setText(noticeData.getTitle());
		tv_department = (TextView) findViewById(R.id.tv_department);
		tv_department.setText(noticeData.getMsgtype_name());
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_time.setText(noticeData.getSendtime());
		tv_urgent = (TextView) findViewById(R.id.tv_urgent);
		if (noticeData.getUrgentmark().equals("*")) {
			tv_urgent.setVisibility(View.VISIBLE);
		} else {
			tv_urgent.setVisibility(View.GONE);
		}
		tv_tag = (TextView) findViewById(R.id.tv_tag);
		tv_content = (TextView) findViewById(R.id.tv_content);

		tv_content.setText(noticeData.getContent());
		ll_relatedfun = (LinearLayout) findViewById(R.id.ll_relatedfun);
		btn_relatedfun = (Button) findViewById(R.id.btn_relatedfun);
		relatedfun = noticeData.getFunId();
		// INVISIBLE rather than GONE keeps the row's space in the layout.
		if (!relatedfun.equals("")) {
			btn_relatedfun.setText(relatedfun);
		} else {
			ll_relatedfun.setVisibility(View.INVISIBLE);
		}

		btn_back.setOnClickListener(this);
		btn_relatedfun.setOnClickListener(this);

	}

	public static void addListener(ISelectRelatedId listener) {
		selectFunListeners.add(listener);
	}

	public static void removeListener(ISelectRelatedId listener) {
		selectFunListeners.remove(listener);
	}


	@Override
	public void onClick(View v) {
		if(v==btn_back) {
			this.finish();
		}else if (v == btn_relatedfun) {
			// finish() only schedules the close, so the listeners below still run in this call.
			finish();
			notifyListeners(SELECTFUNID,relatedfun);
		} 
	}
	
	/**
	 * For SELECTFUNID, params[0] must be a String; other ids are ignored for every listener.
	 */
	public void notifyListeners(int id, Object... params) {
		for (ISelectRelatedId listener : selectFunListeners) {
			switch (id) {
			case SELECTFUNID:
				listener.onFun((String) params[0],"Shell_Note");
				break;
			default:
				break;
			}
		}
	}
}
