/*
 * Base activity for the workbench shell. On creation it keeps the screen on unless a preference
 * turns that off, starts the message service and a background loop that probes single-sign token
 * validity, and registers itself for messages and communication counts, then hands the rest of
 * setup to the subclass's init. Messages that arrive as a JSON "message" extra, at launch or
 * through onNewIntent, are parsed and their topic routed to a message function that the subclass
 * opens. Counts reported through onCheckCommunication collect in one MessageAmountInfo along with
 * a recomputed total. Teardown in onDestroy goes through stopMqxService and stopTokenChecker,
 * which reverse the start-up work.
 */
package com.ixvenex.workbench.common;

import android.app.Fragment;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.common.MesActivity;
import com.ixvenex.common.api.SinglePointVerificationRequest;
import com.ixvenex.common.callback.OpenBluetoothCallback;
import com.ixvenex.common.communication.CommunicationListener;
import com.ixvenex.common.communication.CommunicationType;
import com.ixvenex.common.events.CameraOpenEvent;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.KeyDownEvent;
import com.ixvenex.common.events.KeyLongPressEvent;
import com.ixvenex.common.events.ScannerOpenEvent;
import com.ixvenex.common.events.UploadFileSourcePickerOpenEvent;
import com.ixvenex.common.events.UploadFileSourcePickerResultEvent;
import com.ixvenex.common.javabeans.MessageInfo;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.listener.CameraListener;
import com.ixvenex.common.listener.EnvironmentEventListener;
import com.ixvenex.common.listener.IMessage;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.manager.NotificationManager;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.widget.LoadingLayer;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.plugin.MessageAmountInfo;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.workbench.common.mqx.MqxService;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MainActivity extends MesActivity implements IMessage, EnvironmentEventListener, CommunicationListener {
    private static final Logger log = LoggerFactory.getLogger(MainActivity.class);
    /**
     * Set in the constructor, so it refers to the most recently constructed subclass instance; no
     * shown code clears it.
     */
    public static MainActivity INSTANCE = null;
    private Fragment currentView;
    /**
     * Per-type counts filled in by onCheckCommunication; it is final, so getMessageAmountInfo
     * always returns this same object and its values change in place.
     */
    private final MessageAmountInfo messageAmountInfo = new MessageAmountInfo();
    protected LoadingLayer loadingLayer;
    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult matches on it to send the
     * result to openBluetoothCallback.
     */
    private static final int REQUEST_CODE_BLUETOOTH = 800;
    /**
     * Holds the callback for a single pending Bluetooth request and is cleared once it fires;
     * volatile so a write on one thread is seen by reads on another.
     */
    private volatile OpenBluetoothCallback openBluetoothCallback = null;
    /**
     * Monitor the checker thread waits on between probes; stopTokenChecker calls notifyAll on it
     * to cut a wait short.
     */
    private Object tokenCheckerWating = new Object();
    private Thread tokenChecker;
    /**
     * Loop flag for the checker thread; volatile so that false, written by stopTokenChecker on
     * another thread, is seen by the loop.
     */
    private volatile boolean tokenCheckerRunning = false;

    public MainActivity() {
        INSTANCE = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are added unless the preference is set; its default of false means the screen
        // stays on.
        if (!SPUtil.getBoolean(this, "pref_key_turn_off_screen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        loadingLayer = new LoadingLayer(this);

        log.debug("mqxService {}", "开始启动 mqx 服务");
        // The service starts before listeners are registered and before init runs; stopMqxService
        // stops the service and removes both registrations.
        startService(new Intent(this, MqxService.class));
        // Returns at once unless single sign-on is enabled.
        startTokenChecker();

        Environment.communicationContainer.addMessageListener(this);
        Environment.communicationContainer.addCommunicationListener(this);

        // Counts for Alert, Hint and Notice are requested through Environment.post rather than
        // inline, and the results come back through onCheckCommunication; Workflow is not
        // requested here.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                Environment.communicationContainer.checkCommunication(CommunicationType.Alert);
                Environment.communicationContainer.checkCommunication(CommunicationType.Hint);
                Environment.communicationContainer.checkCommunication(CommunicationType.Notice);
            }
        });

        // Subclass setup runs after the shared service and listeners are in place, so it can rely
        // on them.
        init(savedInstanceState);

        // A message the activity was started with (deep link, tapped notification) is shown and
        // removed, as in onNewIntent.
        handleMessage(getIntent().getStringExtra("message"));
        getIntent().removeExtra("message");
    }

    /**
     * 初始化
     *
     * @param bundle 包裹参数
     */
    protected abstract void init(Bundle bundle);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces getIntent() so that later reads see this intent rather than the launch intent.
        setIntent(intent);

        String message = intent.getStringExtra("message");
        // Only a non-blank message is handled and then removed, so a later read of the same intent
        // does not replay it.
        if (StringUtils.isNotBlank(message)) {
            handleMessage(message);
            intent.removeExtra("message");
        }
    }

    /**
     * Parses the JSON into MessageInfo and dispatches on its topic; a parse or dispatch failure is
     * logged and swallowed, so a malformed message changes nothing on screen. For example, topic
     * SYSOBA__ALERT first shows the message fragment and then opens Shell_Alert as a shell
     * function.
     */
    protected void handleMessage(String message) {
        if (StringUtils.isBlank(message)) {
            return;
        }

        try {
            MessageInfo messageInfo = JsonUtils.readValueToObject(message, MessageInfo.class);
            // A null or blank topic becomes "", because a switch on a null String throws; "" falls
            // through to default.
            String topic = StringUtils.defaultIfBlank(messageInfo.getTopic(), "");

            if (StringUtils.equalsAny(topic, "SYSOBA__NOTICE", "SYSOBA__ALERT",
                    "SYSOBA__PHINT", "SYSOBA__WORKFLOW")) {
                // Only the four known topics show the message fragment, and it is shown before
                // their function opens; any other topic does nothing.
                showMessageFragment();
            }

            switch (topic) {
                case "SYSOBA__NOTICE": {
                    // The topics map to the Shell_Note, Shell_Alert, Shell_Hint and
                    // Workflow_Process ids.
                    showMessageFunction("Shell_Note", true);
                    break;
                }
                case "SYSOBA__ALERT": {
                    showMessageFunction("Shell_Alert", true);
                    break;
                }
                case "SYSOBA__PHINT": {
                    showMessageFunction("Shell_Hint", true);
                    break;
                }
                case "SYSOBA__WORKFLOW": {
                    showMessageFunction("Workflow_Process", true);
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ex) {
            log.error(ex.getLocalizedMessage(), ex);
        }
    }

    public abstract void showMessageFunction(String funId, Boolean isShellFun);

    /**
     * 显示消息功能
     */
    public abstract void showMessageFragment();

    /**
     * Only the first id in the self-starting list is opened, and only if Environment returns a
     * function for it; an empty list does nothing.
     */
    protected void initSelfStartingFunctions() {
        List<String> selfStartingFunctionIdList = ClientSetting.selfStartingFunctionIdList;
        if (selfStartingFunctionIdList.size() > 0) {
            FunctionNode functionNode = Environment.getFunction(selfStartingFunctionIdList.get(0));
            if (functionNode != null) {
                showFunction(functionNode.getFunId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the service stops and its listeners are removed,
        // the checker thread is signalled to end, and then the remaining Environment listeners are
        // removed.
        stopMqxService();
        stopTokenChecker();
        Environment.removeListener(this);

        super.onDestroy();
    }

    @Override
    public void exit() {
        // Exit only stops the service and detaches the message listeners; the token checker keeps
        // running until onDestroy.
        stopMqxService();
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onDingTalkForceLogin() {
    }

    @Override
    public void onPassWordExpired() {

    }

    @Override
    public void showSetFragment() {

    }

    @Override
    public void showAllFun(Boolean flag, String id, String name) {

    }

    @Override
    public void getFilePath() {

    }

    @Override
    public String getFileSelectPath() {
        return null;
    }

    @Override
    public IObaFunction getManagerItem(String id) {
        return null;
    }

    @Override
    public void startCameraActivity(CameraListener cameraListener, String type) {

    }

    @Override
    public void showToast(final String text) {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showBottomLongToast(text);
            }
        });
    }

    @Override
    public void onAfterLoadFunction(ArrayList<FunctionGroupNode> functionGroupNodes, Map<String, FunctionNode> functionNodeCache) {

    }

    @Override
    public Fragment getCurrentView() {
        return currentView;
    }

    @Override
    public void setCurrentView(Fragment view) {
        currentView = view;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The key code is posted on the default EventBus before normal handling; super's return
        // value still decides whether the event is consumed.
        EventBus.getDefault().post(new KeyLongPressEvent(event.getKeyCode()));
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same pattern as onKeyLongPress: broadcast first, then default handling.
        EventBus.getDefault().post(new KeyDownEvent(event.getKeyCode()));
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back() {

    }

    public abstract void openSidebar();

    public abstract void closeSidebar();

    /**
     * Receiver class that notifyMsg targets with the notification_clicked action.
     */
    public abstract Class<? extends NotificationReceiver> getNotificationReceiverClass();

    /**
     * @return 当前正在运行的功能ids
     */
    public abstract List<String> getRunningObaFunctionIds();

    public abstract List<Fragment> getRunningObaFunctions();

    public abstract void addRun(Fragment fragment, String tag);

    public abstract HomeFragment getHomeFragment();

    @Override
    public void onLogout(String message) {
        // Logout stops the service and detaches the listeners; the activity itself is not finished
        // here.
        stopMqxService();
    }

    @Override
    public abstract void startLoginActivity();

    public abstract void showHomeFragment();

    /**
     * Builds the checker thread only if none is held, and the isAlive check keeps a running thread
     * from being started twice. The thread reads the server URI, interval, user, token and device
     * values once when it starts, then reuses them for every probe.
     */
    protected void startTokenChecker() {
        log.debug("startTokenChecker {}", "启动token有效性探测线程");
        if (!Environment.isEnableSingleSign()) {
            return;
        }

        if (tokenChecker == null) {
            tokenChecker = new Thread(new Runnable() {
                @Override
                public void run() {
                    final String serverURI = Environment.getSingleSignServerURI();
                    final int interval = Environment.getSingleSignKeepAliveDetectInterval();
                    final String userId = Environment.getUserId();
                    final String token = Environment.getToken();
                    final String deviceNo = DeviceManager.getDeviceId();
                    final String deviceKind = DeviceManager.getDeviceType();
                    while (tokenCheckerRunning) {
                        ApiResponse<Object> apiResponse = null;
                        try {
                            // An exception leaves apiResponse null, and null is treated like
                            // success: the loop waits and probes again, so a failed request alone
                            // never logs the user out.
                            apiResponse = SinglePointVerificationRequest.testTokenAlive(serverURI, userId, token, deviceNo, deviceKind, "");
                        } catch (Exception ex) {
                            Environment.showException(ex);
                        }
                        if (apiResponse == null || apiResponse.isSuccess()) {
                            synchronized (tokenCheckerWating) {
                                try {
                                    // Waits up to interval milliseconds (an interval of 30000
                                    // gives about one probe every 30 s plus request time);
                                    // notifyAll from stopTokenChecker wakes it early so the
                                    // running flag is checked again.
                                    tokenCheckerWating.wait(interval);
                                } catch (InterruptedException ex) {
                                    Environment.showException(ex);
                                }
                            }
                            continue;
                        }
                        // Only a non-null, unsuccessful response forces logout, after which the
                        // loop ends.
                        Environment.forceLogout();
                        break;
                    }
                    Thread.currentThread().interrupt();
                }
            });
        }
        if (!tokenChecker.isAlive()) {
            // The flag is set before start so that the loop's first check passes.
            tokenCheckerRunning = true;
            tokenChecker.start();
        }
    }

    protected void stopTokenChecker() {
        log.debug("stopTokenChecker {}", "停止token有效性探测线程");
        if (tokenChecker != null) {
            // Clears the flag and then wakes any waiting thread, so the loop ends after its
            // current probe; dropping the reference lets the next startTokenChecker build a fresh
            // thread.
            tokenCheckerRunning = false;
            synchronized (tokenCheckerWating) {
                tokenCheckerWating.notifyAll();
            }
            tokenChecker = null;
        }
    }

    protected void stopMqxService() {
        log.debug("mqxService {}", "停止 mqx 服务");
        stopService(new Intent(this, MqxService.class));
        Environment.communicationContainer.removeMessageListener(this);
        Environment.communicationContainer.removeCommunicationListener(this);
    }

    public abstract void showModifyPassword();

    @Override
    public void startExport(View view) {

    }

    @Override
    public void startImport(View view) {

    }

    @Override
    public void openBluetooth(OpenBluetoothCallback callback) {
        // Only one callback is held; a second call before the result arrives replaces the first.
        openBluetoothCallback = callback;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, REQUEST_CODE_BLUETOOTH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_BLUETOOTH:
                if (openBluetoothCallback != null) {
                    // Passes true only for RESULT_OK, so a cancelled prompt gives false; clearing
                    // the field afterwards stops a later result with this code from reaching an
                    // old callback.
                    openBluetoothCallback.call(resultCode == RESULT_OK);
                    openBluetoothCallback = null;
                }
                break;
            default:
                // Other request codes go to the superclass unchanged.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //region globel

    /**
     * 文件选择器事件
     *
     * @param event 文件选择器事件内容
     */
    public void onFilePickerOpenEvent(FilePickerOpenEvent event) {
        Context context = event.getContext();
        // Navigates from the event's own context and passes the event id as request_event_id, so
        // the opened page receives the id of the event that asked for it; the scanner route below
        // works the same way.
        ARouter
                .getInstance()
                .build("/global/file-picker")
                .withLong("request_event_id", event.getEventId())
                .withSerializable("options", event.getOptions())
                .navigation(context);
    }

    /**
     * 扫码事件
     *
     * @param event 扫码事件内容
     */
    public void onScannerOpenEvent(ScannerOpenEvent event) {
        Context context = event.getContext();
        ARouter
                .getInstance()
                .build("/global/scanner")
                .withLong("request_event_id", event.getEventId())
                .withSerializable("options", event.getOptions())
                .navigation(context);
    }

    /**
     * 拍照事件
     *
     * @param event 拍照事件内容
     */
    public void onCameraOpenEvent(CameraOpenEvent event) {
        // Unlike the file picker and scanner routes, this navigation passes no context.
        ARouter
                .getInstance()
                .build("/global/camera")
                .withLong("request_event_id", event.getEventId())
                .withSerializable("options", event.getOptions())
                .navigation();
    }

    /**
     * 文件源选择器事件
     *
     * @param event 文件源选择器事件内容
     */
    public void onUploadFileSourcePickerOpenEvent(UploadFileSourcePickerOpenEvent event) {
        // Each item's tag is its source-type code written as text; the click handler turns it back
        // with Integer.parseInt and forCode, so every tag must be a code that forCode accepts.
        new QMUIBottomSheet.BottomListSheetBuilder(event.getContext())
                .addItem("拍照", UploadFileSourcePickerResultEvent.FileSourceTypeEnum.TakePicture.getCode().toString())
                .addItem("从相册选择", UploadFileSourcePickerResultEvent.FileSourceTypeEnum.Picture.getCode().toString())
                .addItem("从文件选择", UploadFileSourcePickerResultEvent.FileSourceTypeEnum.File.getCode().toString())
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The result carries the opening event's id along with the chosen source
                        // type.
                        UploadFileSourcePickerResultEvent pickerResultEvent = new UploadFileSourcePickerResultEvent(event.getEventId(), UploadFileSourcePickerResultEvent.FileSourceTypeEnum.forCode(Integer.parseInt(tag)));
                        EventBus.getDefault().post(pickerResultEvent);
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    //endregion

    @Override
    public void notifyMsg(final MessageInfo messageInfo) {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                // The intent is aimed at the subclass's receiver and carries the topic and the
                // whole message as JSON, the same form handleMessage reads from a message extra.
                Intent intent = new Intent(MainActivity.this, getNotificationReceiverClass());
                intent.setAction("notification_clicked");
                intent.putExtra("topic", messageInfo.getTopic());
                intent.putExtra("message", JsonUtils.writerValueToString(messageInfo));
                // A request code of its own per message, so each notification delivers its own message.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, messageInfo.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Blank content falls back to a fixed default text.
                NotificationManager.notify(
                        getString(R.string.app_name),
                        StringUtils.defaultIfBlank(messageInfo.getContent(), "您收到一条消息"),
                        R.mipmap.ic_launcher,
                        pendingIntent
                );
            }
        });
    }

    @Override
    public void onCheckCommunication(CommunicationType type, int amount) {
        // Each report overwrites the count for one type; any other type changes nothing, but the
        // total is still recomputed.
        switch (type) {
            case Alert:
                messageAmountInfo.setAlertNum(amount);
                break;
            case Hint:
                messageAmountInfo.setHintNum(amount);
                break;
            case Notice:
                messageAmountInfo.setNoticeNum(amount);
                break;
            case Workflow:
                messageAmountInfo.setWorkflowNum(amount);
                break;
            default:
                break;
        }

        // The total is the sum of the four stored counts: Alert 2, Hint 0, Notice 3 and Workflow 1
        // give 6. A type that has not reported yet adds whatever value MessageAmountInfo starts
        // with.
        messageAmountInfo.setTotalNum(
                messageAmountInfo.getAlertNum() +
                        messageAmountInfo.getHintNum() +
                        messageAmountInfo.getNoticeNum() +
                        messageAmountInfo.getWorkflowNum()
        );
    }

    public MessageAmountInfo getMessageAmountInfo() {
        return messageAmountInfo;
    }

}
