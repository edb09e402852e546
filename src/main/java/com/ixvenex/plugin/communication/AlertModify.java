/*
 * Shows an editing screen for one alert, filled from the launching intent's IANO, SENDMAN, SENDNO,
 * TITLE and CONTENT extras. Tapping the header text labelled 提交 runs AlertSenderModify, which
 * sends the edited title and content, with the three identifiers, on a background thread. On
 * success the screen returns result code 1 with the new Title and Content, closes, and calls
 * refresh on each IRefresh registered through addListener. A failed response is shown in a dialog.
 */
package com.ixvenex.plugin.communication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;

public class AlertModify extends Activity implements View.OnClickListener{

    RelativeLayout rl_title;
    EditText et_content,et_title;
    ImageButton btn_back;
    TextView tv_title,tv_detail;
    /**
     * The three identifiers go unchanged into the modify request, while title and content only
     * seed the edit fields.
     */
    String iano,sendMan,sendno,title,content;
    /**
     * State code for notifyListeners; only this value makes listeners refresh.
     */
    private final int REFRESH=0;

    /** IRefreshs */
    private static Collection<IRefresh> refreshListeners = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertmodify);
        iano = getIntent().getStringExtra("IANO");
        sendMan = getIntent().getStringExtra("SENDMAN");
        sendno = getIntent().getStringExtra("SENDNO");
        title = getIntent().getStringExtra("TITLE");
        content = getIntent().getStringExtra("CONTENT");
        initView();

    }

    private void initView() {
        rl_title=(RelativeLayout)findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(Color.parseColor(Environment.themeColor));
        btn_back=(ImageButton)findViewById(R.id.btn_back);
        tv_detail=(TextView)findViewById(R.id.tv_detail);
        tv_detail.setText("修改");
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setText("提交");
        et_title=(EditText) findViewById(R.id.et_title);
        et_title.setText(title);
        et_content=(EditText)findViewById(R.id.et_content);
        et_content.setText(content);
        btn_back.setOnClickListener(this);
        tv_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btn_back and tv_title have this listener, so every other click here is the submit
        // from tv_title.
        if(v==btn_back){
            finish();
        }else{
            // Each tap starts a new task, so repeated taps send repeated requests.
            AlertSenderModify modify=new AlertSenderModify();
            modify.execute();
        }
    }

    /** 通知集合中全部监听者 */
    public void notifyListeners(int state){
        for (IRefresh listener : refreshListeners) {
            switch (state){
                case REFRESH:
                    listener.refresh();
                    break;
            }

        }
    }

    /** 添加监听者 */
    public static void addListener(IRefresh listener){
        // The set is static, so registrations are shared by every instance of this screen, and
        // adding the same listener twice keeps one entry.
        refreshListeners.add(listener);
    }

    private class AlertSenderModify extends AsyncTask<Void, Void, ApiResponse> {
        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse resp = null;
            try {
                // The field text is read when the task runs in the background.
                resp = CommunicationRequest.alertSenderModify(Environment.getToken(),iano,sendMan,sendno,et_title.getText().toString(),et_content.getText().toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(ApiResponse resp) {
            super.onPostExecute(resp);
            // Null means the request threw IOException; the screen then stays open with no
            // message.
            if (resp == null)
                return;
            try {
                if (resp.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("Title",et_title.getText().toString());
                    intent.putExtra("Content",et_content.getText().toString());
                    // The caller receives result code 1 and the Title/Content extras in
                    // onActivityResult.
                    setResult(1,intent);
                    finish();
                    notifyListeners(REFRESH);
                    } else {
                        Environment.showExp(AlertModify.this, resp.getMessage(), "提示");
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
