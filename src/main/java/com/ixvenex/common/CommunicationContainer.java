/*
 * Creates an Mqx client from the communication settings in Environment and runs a watchdog thread
 * that checks the connection every 30 seconds and calls reInit when it is down. Arriving messages
 * are decoded, kept only if addressed to the current user or group, and passed to the IMessage
 * listeners. Notice, alert and hint topics then trigger a count request whose result goes to the
 * CommunicationListeners. init must run before close, which stops the watchdog and retries closing
 * the client. Modules are also kept in a map keyed by module name.
 */
package com.ixvenex.common;

import com.alibaba.fastjson.JSONObject;
import com.ixvenex.common.communication.CommunicationEventType;
import com.ixvenex.common.communication.CommunicationListener;
import com.ixvenex.common.communication.CommunicationType;
import com.ixvenex.common.constants.MessageConstantsString;
import com.ixvenex.common.javabeans.MessageInfo;
import com.ixvenex.common.listener.IMessage;
import com.ixvenex.common.options.ApplicationOptions;
import com.ixvenex.common.options.CommunicationOption;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.message.mqx.client.MqxManager;
import com.ixvenex.message.mqx.client.MqxMessage;
import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;
import org.eclipse.paho.client.mqttv3.MqttException;
import com.ixvenex.message.mqx.paho.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommunicationContainer implements ICommunicationContainer, MqxCallback {
    private static final Logger log = LoggerFactory.getLogger(CommunicationContainer.class);
    /**
     * Null until init runs; close skips all client shutdown while it is still null.
     */
    public MqxManager mqxManager;
    private static final String LOG_MESSAGE_TEMPLATE = "=====================================通讯服务 -> {0}";
    /**
     * Yields "=====...通讯服务 -> Mqx服务 -> {}", with the inner {} left open for the text of each log
     * call.
     */
    private final String MQX_LOG_MESSAGE_TEMPLATE = MessageFormat.format(LOG_MESSAGE_TEMPLATE, "Mqx服务 -> {}");

    @Override
    public void messageArrived(String topic, MqxMessage message) {

    }

    /**
     * The body is empty, so a dropped connection is noticed only when the watchdog polls
     * isConnected.
     */
    @Override
    public void connectionLost(Throwable e) {

    }

    /**
     * Keyed by module name, so adding a module whose name is already present replaces the earlier
     * one.
     */
    private final HashMap<String, ICommunicationModule> modules;
    /**
     * A CopyOnWriteArraySet, so listeners can be added or removed while notifyMessageListeners is
     * iterating.
     */
    private Collection<IMessage> iMessages;
    /**
     * A plain list; addCommunicationListener's contains check keeps the same listener from being
     * added twice.
     */
    private List<CommunicationListener> listeners;

    public void addMessageListener(IMessage iMessage) {
        if (!iMessages.contains(iMessage)) {
            iMessages.add(iMessage);
        }
    }

    public void removeMessageListener(IMessage iMessage) {
        iMessages.remove(iMessage);
    }

    public void init() throws MqttException {
        // Set before the watchdog starts so its loop runs, including when init is called again
        // after close cleared the flag.
        watchThreadMqxRunning = true;
        log.debug(MQX_LOG_MESSAGE_TEMPLATE, "开始初始化");

        log.debug(MQX_LOG_MESSAGE_TEMPLATE, "创建客户端");
        mqxManager = new MqxManager();

        log.debug(MQX_LOG_MESSAGE_TEMPLATE, "添加消息监听");
        mqxManager.setMqxCallback(this);

        log.debug(MQX_LOG_MESSAGE_TEMPLATE, "读取应用程序配置");
        ApplicationOptions applicationOptions = Environment.applicationOptions;
        // With no application or communication options, only a log line is written: nothing
        // connects and no watchdog starts.
        if (applicationOptions == null) {
            log.debug(MQX_LOG_MESSAGE_TEMPLATE, "应用程序设置为：null");
        } else {
            log.debug(MQX_LOG_MESSAGE_TEMPLATE, "读取通讯配置");
            CommunicationOption communOption = applicationOptions.getCommunOption();
            if (communOption == null) {
                log.debug(MQX_LOG_MESSAGE_TEMPLATE, "通讯设置为：null");
            } else {
                log.debug(MQX_LOG_MESSAGE_TEMPLATE, "读取通讯配置");
                String nodeId = MessageConstantsString.getNodeId(Environment.getUserId());
                String ipAddress = communOption.getRefreshServerOption().getServerIp();
                int port = communOption.getRefreshServerOption().getPort();
                // When communication is switched off, init returns after creating the manager but
                // before connecting or starting the watchdog, so watchThread stays null.
                if (!communOption.getUseCommication()) {
                    return;
                }
                try {
                    // Any failure in closing or connecting is only logged, so the watchdog below
                    // still starts and retries through reInit.
                    mqxManager.forceClose();
                    mqxManager.init(nodeId, "amess", ipAddress, port, "/sdcard/ixvenex/logs");
                } catch (Throwable ex) {
                    log.error(MQX_LOG_MESSAGE_TEMPLATE, ex);
                }

                //打开线程自动重连
                log.debug(MQX_LOG_MESSAGE_TEMPLATE, "启动客户端守护线程");
                watchThread = new Thread(new Runnable() {
                    // Nests a further level into the log text, giving "... -> Mqx服务 -> 守护线程 ->
                    // {}".
                    private String WATCH_THREAD_LOG_MESSAGE_TEMPLATE = MQX_LOG_MESSAGE_TEMPLATE.replace("{}", "守护线程 -> {}");

                    @Override
                    public void run() {
                        while (watchThreadMqxRunning) {
                            try {
                                if (!mqxManager.isConnected()) {
                                    log.debug(WATCH_THREAD_LOG_MESSAGE_TEMPLATE, "客户端已断开连接，进行重新连接");
                                    // Exceptions from isConnected or reInit are swallowed, so one
                                    // failed reconnect does not end the loop.
                                    mqxManager.reInit();
                                }
                            } catch (Throwable ex) {
                            }

                            try {
                                // The loop waits 30 seconds between checks; an interrupt from
                                // close ends the wait early, and the loop then sees the cleared
                                // flag and exits.
                                TimeUnit.MILLISECONDS.sleep(30000);
                            } catch (java.lang.InterruptedException e) {
                            }
                        }
                        // Restores the interrupt status on the way out of the thread.
                        Thread.currentThread().interrupt();
                    }
                });
                watchThread.start();
            }
        }
    }

    public void close() throws java.lang.InterruptedException {
        log.debug(MQX_LOG_MESSAGE_TEMPLATE, "执行停止");
        if (mqxManager != null) {
            log.debug(MQX_LOG_MESSAGE_TEMPLATE, "mqx 执行断开连接");
            try {
                // Cleared first so the watchdog cannot reconnect while the client is being closed.
                watchThreadMqxRunning = false;
                try {
                    watchThread.interrupt();
                } catch (Exception e) {
                }

                // Retries forceClose every 50 ms; the first 50 failures each sleep, and the 51st
                // is rethrown, so there are at most 51 attempts and about 2.5 seconds of waiting.
                boolean flag = true;
                int cnt = 0;
                while (flag) {
                    try {
                        mqxManager.forceClose();
                        flag = false;
                    } catch (Throwable ex) {
                        if (cnt == 50) {
                            throw ex;
                        }
                        TimeUnit.MILLISECONDS.sleep(50);
                        cnt++;
                    }
                }
            } catch (Throwable ex) {
                // The final close failure is logged here and not passed on to the caller.
                log.error("max close 发生异常", ex);
            }
            log.debug(MQX_LOG_MESSAGE_TEMPLATE, "mqx 已与服务器断开连接");
        }
        log.debug(MQX_LOG_MESSAGE_TEMPLATE, "已停止");
    }

    public CommunicationContainer() {
        modules = new HashMap<>();
        iMessages = new CopyOnWriteArraySet<>();
        listeners = new ArrayList<>();
    }

    @Override
    public void addModule(ICommunicationModule module) {
        // Uses getModuleName as the key; see the modules field for what happens on a duplicate
        // name.
        modules.put(module.getModuleName(), module);
    }

    @Override
    public void removeModule(String moduleName) {
        modules.remove(moduleName);
    }

    public HashMap<String, ICommunicationModule> getModules() {
        return modules;
    }

    /**
     * The only command id that notifyMessageListeners acts on; any other id reaches no listener.
     */
    private final int TOPICID = 0;

    private void notifyMessageListeners(int nCmdID, MessageInfo messageEventInfo) {
        for (IMessage iMessage : iMessages) {
            switch (nCmdID) {
                case TOPICID:
                    iMessage.notifyMsg(messageEventInfo);
                    break;
            }
        }
    }

    @Override
    public void onMessageArrived(String strTopic, MqttMessage mqttMessage) {
        String strMessageContent = null;
        CommunicationType communicationType = null;
        //收到消息，解析并进行相关处理
        try {
            // Payload bytes are decoded as GBK before being parsed as JSON into a MessageInfo.
            strMessageContent = new String(mqttMessage.getMessage(), "GBK");
        } catch (UnsupportedEncodingException ex) {

            log.debug(MQX_LOG_MESSAGE_TEMPLATE, "忽略本次收到的消息，原因：消息解码失败");
        }
        if (log.isDebugEnabled()) {
            log.debug(MQX_LOG_MESSAGE_TEMPLATE, "收到消息，正文：" + strMessageContent);
        }
        MessageInfo messageInfo = JSONObject.parseObject(strMessageContent, MessageInfo.class);
        messageInfo.setTopic(strTopic);
        // Matches whole comma-separated entries without trimming: with toUsers "u1,u2", user "u2"
        // matches but " u2" would not. A group match is enough when the user is not listed.
        boolean flag = (!StringUtils.isEmpty(messageInfo.getToUsers()) && ArrayUtils.contains(messageInfo.getToUsers().split(","), Environment.getUserId()))
                || (!StringUtils.isEmpty(messageInfo.getToGroups()) && ArrayUtils.contains(messageInfo.getToGroups().split(","), Environment.getGroupId()));
        if (flag) {
            // Every message that passes the filter reaches the IMessage listeners; only the three
            // SYSOBA topics below also trigger a count check.
            notifyMessageListeners(TOPICID, messageInfo);
            switch (strTopic) {
                case "SYSOBA__NOTICE":
                    communicationType = CommunicationType.Notice;
                    break;
                case "SYSOBA__ALERT":
                    communicationType = CommunicationType.Alert;
                    break;
                case "SYSOBA__PHINT":
                    communicationType = CommunicationType.Hint;
                    break;
                default:
                    break;
            }
            if (communicationType != null) {
                checkCommunication(communicationType);
            }
        } else {
            if (log.isDebugEnabled()) {
                log.debug(MQX_LOG_MESSAGE_TEMPLATE, "忽略本次收到的消息，原因：消息接收人不包含自己");
            }
        }
    }

    public void checkCommunication(CommunicationType type) {
        // The check runs only when the environment's database type is exactly "Oracle"; for any
        // other type it does nothing.
        if (!Environment.dbType.equals("Oracle")) {
            return;
        }
        try {
            ApiResponse<Object> response = CommunicationRequest.checkCommunication(type.toString(), Environment.getUserId(), "", "");
            if (!response.isSuccess()) {
                // Thrown so that the catch below reports an unsuccessful response through
                // Environment.showException, just like any other error.
                throw new RuntimeException(response.getMessage());
            } else {
                // A null result counts as 0, and a result of "5" gives 5. A non-numeric result
                // raises NumberFormatException, which is caught and shown.
                int count = Integer.parseInt(response.getResult() == null ? "0" : response.getResult().toString());
                // The array order, type and then count, must match the positional casts in
                // notifyCommunicationListeners.
                notifyCommunicationListeners(CommunicationEventType.CheckCommunication, new Object[]{type, count});
            }
        } catch (Exception e) {
            Environment.showException(e);
            return;
        }
    }

    protected void notifyCommunicationListeners(CommunicationEventType eventType, Object[] parameters) {
        for (CommunicationListener listener : listeners) {
            switch (eventType) {
                case CheckCommunication:
                    // The casts rely on the parameters array holding a CommunicationType at index
                    // 0 and an Integer at index 1.
                    listener.onCheckCommunication((CommunicationType) parameters[0], (Integer) parameters[1]);
                    break;
            }
        }
    }

    /**
     * Returns this so that listener registrations can be chained.
     */
    public ICommunicationContainer addCommunicationListener(CommunicationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public ICommunicationContainer removeCommunicationListener(CommunicationListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
        return this;
    }

    /**
     * Volatile so the watchdog thread sees the false written by close.
     */
    private volatile boolean watchThreadMqxRunning = true;
    /**
     * Set only when init reaches the communication-enabled branch.
     */
    private Thread watchThread = null;
}
