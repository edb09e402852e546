/*
 * Version and diagnostics settings: shows the app version, runs an update check, toggles debug
 * mode and, while debug is on, exposes trace settings (IP, port, write-log, encoding). onCreate
 * inflates the layout, then ButterKnife.bind fills the four @BindView fields and hooks the
 * annotated handlers, then initView finds the other views and restores saved values. bind must
 * come before initView, since initView writes to traceIp and the other bound fields. Each trace
 * handler saves its value through SPUtil and pushes it into TraceInfo. The debug switch calls
 * traceOn or traceOff to show or hide the trace rows, and traceOff also forces write-log off.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.ixvenex.common.Environment;
import com.ixvenex.common.task.TestNetworkTask;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.log.core.bean.TraceInfo;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.nerwork.api.callback.TestNetworkCallBack;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.workbench.common.R;
import com.ixvenex.workbench.common.tasks.CheckVersionTask;

import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 版本管理
 */
public class VersionManageActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final Logger log = LoggerFactory.getLogger(VersionManageActivity.class);

    private TextView tv_title;
    public ImageButton ib_back;
    private TextView versionId;
    private RelativeLayout versionUpdate;
    private Switch isDebugView;
    private RelativeLayout rl_themeolor;

    /**
     * The bound fields are package-private rather than private because
     * VersionManageActivity_ViewBinding, in the same package, assigns them directly.
     */
    @BindView(R.id.trace_ip)
    EditText traceIp;

    @BindView(R.id.trace_port)
    EditText tracePort;

    @BindView(R.id.trace_writelog)
    Switch traceWriteLog;

    @BindView(R.id.trace_encoding)
    Spinner traceEncoding;

    /**
     * Each trace setting has a layout and a separate view; traceOn and traceOff always change all
     * eight together.
     */
    private RelativeLayout traceIpLayout;
    private RelativeLayout tracePortLayout;
    private RelativeLayout traceWriteLogLayout;
    private RelativeLayout traceEncodingLayout;
    private View traceIpView;
    private View tracePortView;
    private View traceWriteLogView;
    private View traceEncodingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.default_shell_version_manage);
        // Must follow setContentView because the binding looks views up from the window's decor
        // view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rl_themeolor = this.findViewById(R.id.rl_themeolor);
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ib_back = this.findViewById(R.id.ib_back);
        tv_title = this.findViewById(R.id.tv_title);
        tv_title.setText("版本管理");
        versionId = this.findViewById(R.id.versionid);
        versionId.setText(Environment.getVersionName());
        isDebugView = this.findViewById(R.id.is_debug);
        isDebugView.setChecked(Environment.isDebug());
        isDebugView.setOnCheckedChangeListener(this);
        versionUpdate = this.findViewById(R.id.versionupdate);
        ib_back.setOnClickListener(this);
        versionUpdate.setOnClickListener(this);
        traceIpLayout = this.findViewById(R.id.trace_ip_layout);
        tracePortLayout = this.findViewById(R.id.trace_port_layout);
        traceWriteLogLayout = this.findViewById(R.id.trace_writelog_layout);
        traceEncodingLayout = this.findViewById(R.id.trace_encoding_layout);
        traceIpView = this.findViewById(R.id.trace_ip_view);
        tracePortView = this.findViewById(R.id.trace_port_view);
        traceWriteLogView = this.findViewById(R.id.trace_writelog_view);
        traceEncodingView = this.findViewById(R.id.trace_encoding_view);


        traceIp.setText(SPUtil.getString(this, "pref_key_trace_ip", "127.0.0.1"));
        tracePort.setText(String.valueOf(SPUtil.getInt(this, "pref_key_trace_port", 2007)));
        traceWriteLog.setChecked(SPUtil.getBoolean(this, "pref_key_trace_writelog", false));
        // setChecked fires the listener only when the state changes, so the log level is applied
        // explicitly here for the case where the saved value is false.
        Environment.setLogLevel(traceWriteLog.isChecked());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.encoding, android.R.layout.simple_spinner_dropdown_item);
        traceEncoding.setAdapter(adapter);
        // The spinner position is the enum constant's ordinal, so R.array.encoding must list
        // encodings in the same order as EncodingEnum's constants. E.g. the saved "gbk" maps
        // through forCode to a constant, and that constant's ordinal selects the row.
        EncodingEnum ee = EncodingEnum.forCode(SPUtil.getString(this, "pref_key_trace_encoding", "gbk"));
        traceEncoding.setSelection(ee.ordinal());

        // Rows are shown only in debug mode; otherwise traceOff is not called here and the rows
        // keep the visibility the layout gives them.
        if (Environment.isDebug()) {
            traceOn();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            this.finish();
        } else if (v == versionUpdate) {
            // The update check has two stages: TestNetworkTask reports connectivity, and only when
            // connected does CheckVersionTask run with the build's version code. Without a network
            // nothing further happens.
            new TestNetworkTask(new TestNetworkCallBack() {

                @Override
                public void onTestNetworkCallBack(boolean isConnectedToNetwork) {
                    if (isConnectedToNetwork) {
                        String versionCode = String.valueOf(com.ixvenex.workbench.BuildConfig.VERSION_CODE);
                        // Runs on a fresh cached thread pool rather than AsyncTask's default
                        // serial executor, so it does not wait behind other tasks; each tap
                        // creates a new pool.
                        new CheckVersionTask(VersionManageActivity.this, versionCode).executeOnExecutor(Executors.newCachedThreadPool());
                    }
                }
            }).execute();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only isDebugView uses this listener, so the button is not checked. The debug flag and
        // TraceInfo's enable flag both follow the switch.
        Environment.setDebug(isChecked);
        TraceInfo.setEnable(isChecked);
        if (!isChecked) {
            traceOff();
        }
        else {
            traceOn();
        }
    }

    /**
     * Fires on every keystroke, so partial or empty IPs are saved and pushed to TraceInfo as
     * typed.
     */
    @OnTextChanged(value = R.id.trace_ip, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void traceIpChange(CharSequence s, int start, int before, int count) {
        SPUtil.setString(getApplicationContext(), "pref_key_trace_ip", s.toString());
        TraceInfo.setIp(s.toString());
    }

    @OnTextChanged(value = R.id.trace_port, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void tracePortChange(CharSequence s, int start, int before, int count) {
        // Empty or non-numeric text is ignored and the last saved port stays. E.g. "20a" and
        // "99999999999" (beyond int range) both throw NumberFormatException and return, while
        // "2008" is saved as int 2008 and passed to TraceInfo as the string.
        if (StringUtils.isEmpty(s.toString())) {
            return;
        }
        int port;
        try {
            port = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        SPUtil.setInt(getApplicationContext(), "pref_key_trace_port", port);
        TraceInfo.setPort(s.toString());
    }

    @OnCheckedChanged(R.id.trace_writelog)
    void traceWriteLogCheckedChange(CompoundButton buttonView, boolean isChecked) {
        SPUtil.setBoolean(getApplicationContext(), "pref_key_trace_writelog", isChecked);
        TraceInfo.setWriteLog(isChecked);
        Environment.setLogLevel(isChecked);
    }

    @OnItemSelected(R.id.trace_encoding)
    void setTraceEncodingItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Saves the displayed item text rather than the position; initView later maps that text
        // back to a position through EncodingEnum.forCode.
        String encoding = traceEncoding.getSelectedItem().toString();
        SPUtil.setString(getApplicationContext(), "pref_key_trace_encoding", encoding);
        TraceInfo.setEncoding(encoding);
    }

    /**
     * Turning debug off also forces write-log off in the switch, the preference, TraceInfo and the
     * log level. setChecked(false) fires traceWriteLogCheckedChange only if the switch was on, so
     * the explicit writes cover the case where it was already off.
     */
    private void traceOff() {
        traceIpView.setVisibility(View.GONE);
        tracePortView.setVisibility(View.GONE);
        traceWriteLogView.setVisibility(View.GONE);
        traceEncodingView.setVisibility(View.GONE);

        traceIpLayout.setVisibility(View.GONE);
        tracePortLayout.setVisibility(View.GONE);
        traceWriteLogLayout.setVisibility(View.GONE);
        traceEncodingLayout.setVisibility(View.GONE);

        traceWriteLog.setChecked(false);
        SPUtil.setBoolean(getApplicationContext(), "pref_key_trace_writelog", false);
        TraceInfo.setWriteLog(false);
        Environment.setLogLevel(false);

    }

    /**
     * Only makes the rows visible; the write-log state and the other saved trace values are left
     * as they were.
     */
    private void traceOn() {
        traceIpView.setVisibility(View.VISIBLE);
        tracePortView.setVisibility(View.VISIBLE);
        traceWriteLogView.setVisibility(View.VISIBLE);
        traceEncodingView.setVisibility(View.VISIBLE);

        traceIpLayout.setVisibility(View.VISIBLE);
        tracePortLayout.setVisibility(View.VISIBLE);
        traceWriteLogLayout.setVisibility(View.VISIBLE);
        traceEncodingLayout.setVisibility(View.VISIBLE);

    }
}
