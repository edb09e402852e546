/*
 * Shows one alert passed in the intent, with its title, time, urgent mark, content and an optional
 * related function button. The "Send" extra chooses the mode: when false, the title bar reads as a
 * send action and a modify link is shown. The title click posts a send call in the background and
 * on success closes the screen and asks the communication container to recheck alerts. Edits
 * return from AlertModify through onActivityResult, and the related function button closes the
 * screen and notifies static listeners with the function id.
 */
package com.ixvenex.plugin.communication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.communication.CommunicationType;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.plugin.model.AlertData;

import java.util.Collection;
import java.util.HashSet;

public class AlertDetail extends Activity implements View.OnClickListener {
    /**
     * Event code checked in notifyListeners; it is the only type sent.
     */
    public final int SELECTFUNID = 0;
    RelativeLayout rl_title;
    ImageButton btn_back;
    TextView tv_title, tv_head, tv_time, tv_urgent, tv_tag, tv_content, tv_modify;
    Boolean send;
    AlertData alertData;
    LinearLayout ll_relatedfun;
    Button btn_relatedfun;
    String title, content;
    String relatedfun;
    /**
     * Static, so listeners stay registered across instances until removeListener is called.
     */
    private static Collection<ISelectRelatedId> selectFunListeners = new HashSet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_detail);
        // Both extras are read before initView, which needs alertData to be non-null.
        send = this.getIntent().getBooleanExtra("Send", false);
        alertData = (AlertData) getIntent().getSerializableExtra("Data");
        initView();
    }

    private void initView() {
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(Color.parseColor(Environment.themeColor));
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_head.setText(alertData.getTitle());
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time.setText(alertData.getCreatetime());
        tv_urgent = (TextView) findViewById(R.id.tv_urgent);
        // Only the exact mark "*" shows the urgent label; GONE removes it from the layout.
        if (alertData.getUrgentmark().equals("*")) {
            tv_urgent.setVisibility(View.VISIBLE);
        } else {
            tv_urgent.setVisibility(View.GONE);
        }
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(alertData.getContent());
        tv_modify = (TextView) findViewById(R.id.tv_modify);
        // In send mode the title text is blank and modify is hidden, though the title view still
        // receives clicks.
        if (send) {
            tv_title.setText("");
            tv_modify.setVisibility(View.GONE);
        } else {
            tv_title.setText("发送");
            tv_modify.setVisibility(View.VISIBLE);
        }
        ll_relatedfun = (LinearLayout) findViewById(R.id.ll_relatedfun);
        btn_relatedfun = (Button) findViewById(R.id.btn_relatedfun);
        relatedfun = alertData.getFunId();
        // INVISIBLE hides the related function row but keeps its space in the layout.
        if (!relatedfun.equals("")) {
            btn_relatedfun.setText(relatedfun);
        } else {
            ll_relatedfun.setVisibility(View.INVISIBLE);
        }
        btn_back.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        btn_relatedfun.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_back) {
            finish();
        } else if (v == tv_title) {
            new ConfirmRead().execute();
        } else if (v == tv_modify) {
            // Passes the alert keys plus the title and content currently shown, so a second edit
            // starts from the first edit's result.
            Intent modifyIntent = new Intent(this, AlertModify.class);
            String iano = alertData.getIano();
            String sendman = alertData.getSendman();
            String sendno = alertData.getSendno();
            modifyIntent.putExtra("IANO", iano);
            modifyIntent.putExtra("SENDMAN", sendman);
            modifyIntent.putExtra("SENDNO", sendno);
            modifyIntent.putExtra("TITLE", tv_head.getText().toString());
            modifyIntent.putExtra("CONTENT", tv_content.getText().toString());
            startActivityForResult(modifyIntent, 0);
        } else if (v == btn_relatedfun) {
            // finish runs first; the listeners are still called in the same click handler
            // afterwards.
            finish();
            notifyListeners(SELECTFUNID, relatedfun);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1 updates the views; any other result leaves the
        // text unchanged.
        if ((requestCode == 0) && (resultCode == 1)) {
            title = data.getStringExtra("Title");
            content = data.getStringExtra("Content");
            tv_head.setText(title);
            tv_content.setText(content);
        }
    }

    /**
     * For SELECTFUNID, params[0] must be a String function id; every listener receives it with the
     * fixed source tag "Shell_Alert".
     */
    public void notifyListeners(int type, Object... params) {
        for (ISelectRelatedId listener : selectFunListeners) {
            if (type == SELECTFUNID)
                listener.onFun((String) params[0], "Shell_Alert");
        }
    }

    public static void addListener(ISelectRelatedId listener) {
        selectFunListeners.add(listener);
    }

    public static void removeListener(ISelectRelatedId listener) {
        selectFunListeners.remove(listener);
    }

    /**
     * Sends the alert using its number, the current user id and the original sender and send
     * number; any error is reported and yields null.
     */
    private class ConfirmRead extends AsyncTask<Void, Void, ApiResponse> {
        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse response = null;
            try {
                response =
                        CommunicationRequest.alertSenderSend(
                                Environment.getToken(), alertData.getIano(), Environment.getUserId(), alertData.getSendman(), alertData.getSendno()
                        );
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse response) {
            super.onPostExecute(response);
            if (response == null) {
                return;
            }
            try {
                // An unsuccessful response leaves the screen open and triggers no recheck.
                if (response.isSuccess()) {
                    finish();
                    Environment.communicationContainer.checkCommunication(CommunicationType.Alert);
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }
}
