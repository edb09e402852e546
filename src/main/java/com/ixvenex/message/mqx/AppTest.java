/*
 * Swing test window for MqxManager: the user enters server, port, client id, password, topic and
 * message, connects, then sends the message a chosen number of times, either blocking on a
 * separate thread or through the executor with a per-message callback. Incoming messages and send
 * results go to two read-only text areas, and running counters are kept in fields. After the first
 * connect, a background loop checks the connection every three seconds and reinitialises the
 * manager while it is down. Button states come from testBtn, which runs after every click, from
 * that loop while connected, and on connection loss.
 */
package com.ixvenex.message.mqx;

import com.ixvenex.message.mqx.client.MqxManager;
import com.ixvenex.message.mqx.client.MqxMessage;
import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.common.util.DateUtils;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import com.ixvenex.message.mqx.paho.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppTest implements ActionListener {
    private static final Logger logger = LoggerFactory.getLogger(AppTest.class);
    /**
     * Static and replaced on each connect click; the watch loop and both send paths use whichever
     * instance is current.
     */
    private static MqxManager mqxManager;
    /**
     * Each task gets its own thread (up to 10), so the endless connection watch started by connect
     * does not hold back the asynchronous sends.
     */
    private static final ExecutorService executorService = new ThreadPoolExecutor(1, 10, 60, TimeUnit.SECONDS, new SynchronousQueue<>());


    private JFrame frmMqttTest;
    private JTextField txtReceiveDir;
    private JTextField txtServerIp;
    private JTextField txtClientId;
    private JTextField txtPassword;
    private JTextField txtTestTopic;
    private JTextArea txtTest;
    private JTextField txtPort;
    private JSpinner spinner;
    private JTextArea textarea1, textarea2;
    private JButton clearButton;
    private JButton connBtn;
    private JButton disConnBtn;
    private JButton sendMsgBtn;
    private JButton asyncSendMsgBtn;
    private static boolean isSend = false;


    /**
     * Shown in the receive summary; reset to zero by a successful connect and by the clear button.
     */
    private volatile Long receiverCount = 0L;// 接收数量
    private volatile Date receiverStartDate = null;// 接收开始时间
    /**
     * Both send paths increment this inside synchronized(this), because sends run off the event
     * dispatch thread.
     */
    private volatile Long senderCount = 0L;// 发送数量
    /**
     * Unlike senderCount, connect and clear never reset this, so it totals failures for the life
     * of the window.
     */
    private volatile Long senderErrorCount = 0L;// 发送错误数量
    /**
     * Tells connectionLost whether the loss was requested by the user; each connectionLost call
     * sets it back to false.
     */
    private boolean forceClose = false;
    /**
     * Makes repeated connect clicks start the reconnect loop only once.
     */
    private boolean watchStarted = false;


    /**
     * Builds and shows the window on the event dispatch thread; a failure during construction is
     * dropped and no window appears.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(() -> {
            try {
                AppTest window = new AppTest();
                window.frmMqttTest.setVisible(true);
            } catch (Exception ignored) {
            }
        });
    }

    public AppTest() {
        initialize();
    }

    /**
     * Every component is placed with absolute pixel bounds (null layouts), so moving a control
     * means editing its setBounds numbers.
     */
    private void initialize() {
        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screenSize = kit.getScreenSize();
        // Half the screen size, halved again for the frame origin: on a 1920x1080 screen,
        // width=960 and height=540, so the fixed 813x513 frame opens at (480, 270).
        int width = (int) screenSize.getWidth() / 2;
        int height = (int) screenSize.getHeight() / 2;

        frmMqttTest = new JFrame();
        frmMqttTest.getContentPane().setBackground(SystemColor.window);
        frmMqttTest.setTitle("MQXJavaClient Test");
        frmMqttTest.setBounds(width / 2, height / 2, 813, 513);
        frmMqttTest.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frmMqttTest.getContentPane().setLayout(null);

        JPanel info = new JPanel();
        info.setBackground(SystemColor.window);
        info.setBorder(new LineBorder(SystemColor.scrollbar));
        info.setToolTipText("");
        info.setBounds(10, 10, 777, 454);
        frmMqttTest.getContentPane().add(info);
        info.setLayout(null);

        JLabel lblServeruri = new JLabel("serverURI：");
        lblServeruri.setVerticalAlignment(SwingConstants.BOTTOM);
        lblServeruri.setHorizontalAlignment(SwingConstants.TRAILING);
        lblServeruri.setBounds(10, 10, 66, 15);
        info.add(lblServeruri);

        txtServerIp = new JTextField();
        txtServerIp.setText("127.0.0.1");
        txtServerIp.setBounds(74, 7, 173, 21);
        info.add(txtServerIp);
        txtServerIp.setColumns(10);

        JLabel lblClientid = new JLabel("clientId：");
        lblClientid.setHorizontalAlignment(SwingConstants.RIGHT);
        lblClientid.setBounds(10, 63, 66, 15);
        info.add(lblClientid);

        txtClientId = new JTextField();
        txtClientId.setText("MES@MES_AAA");
        txtClientId.setBounds(74, 60, 173, 21);
        info.add(txtClientId);
        txtClientId.setColumns(10);

        JLabel label = new JLabel("password：");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setBounds(10, 88, 66, 15);
        info.add(label);

        // This field's text is passed to init as password.
        txtPassword = new JTextField();
        txtPassword.setText("YOUR_PASSWORD");
        txtPassword.setBounds(74, 88, 173, 21);
        info.add(txtPassword);
        txtPassword.setColumns(10);

        JLabel lblPort = new JLabel("port：");
        lblPort.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPort.setBounds(10, 38, 66, 15);
        info.add(lblPort);

        txtPort = new JTextField();
        txtPort.setText("1883");
        txtPort.setBounds(74, 35, 173, 21);
        info.add(txtPort);
        txtPort.setColumns(10);

        JLabel lblKhjTeset = new JLabel("发信主题：");
        lblKhjTeset.setHorizontalAlignment(SwingConstants.RIGHT);
        lblKhjTeset.setBounds(0, 122, 76, 15);
        info.add(lblKhjTeset);

        txtTestTopic = new JTextField();
        txtTestTopic.setText("MESSAGE__NOTICE");
        txtTestTopic.setBounds(74, 119, 173, 21);
        info.add(txtTestTopic);
        txtTestTopic.setColumns(10);

        JLabel jieshou = new JLabel("接收文件目录：");
        jieshou.setHorizontalAlignment(SwingConstants.RIGHT);
        jieshou.setBounds(10, 147, 84, 15);
        info.add(jieshou);

        txtReceiveDir = new JTextField();
        txtReceiveDir.setText("C:\\");
        txtReceiveDir.setBounds(94, 144, 202, 21);
        info.add(txtReceiveDir);
        txtReceiveDir.setColumns(10);

        JLabel label6 = new JLabel("消息：");
        label6.setHorizontalAlignment(SwingConstants.RIGHT);
        label6.setBounds(10, 236, 54, 15);
        info.add(label6);

        txtTest = new JTextArea();
        txtTest.setText("{\"sender\":\"tester\",\"toUsers\":\"tester\",\"toGroups\":\"\",\"toRoles\":\"\",content:\"需要发送的内容\"}");
        txtTest.setLineWrap(true);//激活自动换行功能
        JScrollPane scrollPane = new JScrollPane(txtTest);
        scrollPane.setBounds(408, 216, 347, 172);
        // Only this second setBounds takes effect for the message area.
        scrollPane.setBounds(74, 232, 222, 83);
        info.add(scrollPane);

        JLabel label3 = new JLabel("发送次数：");
        label3.setBounds(10, 325, 66, 15);
        info.add(label3);

        spinner = new JSpinner();
        // Starts at 1 with step 1 and no minimum or maximum, so zero or negative counts are
        // possible and make both send loops run no times.
        spinner.setModel(new SpinnerNumberModel(new Integer(1), null, null, new Integer(1)));
        spinner.setBounds(82, 322, 76, 22);
        info.add(spinner);

        textarea1 = new JTextArea();
        textarea1.setWrapStyleWord(true);
        textarea1.setEditable(false);
        textarea1.setFocusable(false);
        textarea1.setLineWrap(true);//激活自动换行功能

        JScrollPane scrollPane1 = new JScrollPane(textarea1);
        scrollPane1.setBounds(367, 34, 388, 153);
        info.add(scrollPane1);

        JLabel lblAmqSend = new JLabel("发送数据");
        lblAmqSend.setBounds(308, 41, 54, 15);
        info.add(lblAmqSend);

        JLabel lblMqttCallback = new JLabel("接收数据");
        lblMqttCallback.setBounds(308, 220, 54, 15);
        info.add(lblMqttCallback);

        textarea2 = new JTextArea();
        textarea2.setWrapStyleWord(true);
        textarea2.setEditable(false);
        textarea2.setLineWrap(true);//激活自动换行功能
        textarea2.setFocusable(false);
        JScrollPane scrollPane2 = new JScrollPane(textarea2);

        scrollPane2.setBounds(370, 216, 388, 172);
        info.add(scrollPane2);

        // Each button's setName value is the key actionPerformed switches on, so renaming one
        // means changing its case label too.
        connBtn = new JButton("连接");
        connBtn.setName("conn");
        connBtn.addActionListener(this);
        connBtn.setBounds(10, 421, 93, 23);
        info.add(connBtn);

        sendMsgBtn = new JButton("同步发送");
        // Send and disconnect buttons start disabled; testBtn enables them once the manager
        // reports that it can send.
        sendMsgBtn.setEnabled(false);
        sendMsgBtn.setName("sendMsg");
        sendMsgBtn.setBounds(113, 421, 93, 23);
        sendMsgBtn.addActionListener(this);
        info.add(sendMsgBtn);

        asyncSendMsgBtn = new JButton("异步发送");
        asyncSendMsgBtn.setEnabled(false);
        asyncSendMsgBtn.setName("asyncSendMsg");
        asyncSendMsgBtn.setBounds(218, 421, 93, 23);
        asyncSendMsgBtn.addActionListener(this);
        info.add(asyncSendMsgBtn);

        sendFileBtn = new JButton("发送文件");
        sendFileBtn.setEnabled(false);
        // The file button is hidden but is still enabled and disabled along with the other send
        // buttons.
        sendFileBtn.setVisible(false);
        sendFileBtn.setName("sendFile");
        sendFileBtn.setBounds(326, 421, 93, 23);
        sendFileBtn.addActionListener(this);
        info.add(sendFileBtn);

        disConnBtn = new JButton("断开");
        disConnBtn.setEnabled(false);
        disConnBtn.setName("disconn");
        disConnBtn.setBounds(434, 421, 93, 23);
        disConnBtn.addActionListener(this);
        info.add(disConnBtn);

        clearButton = new JButton("清空");
        clearButton.setName("clear");
        clearButton.setBounds(537, 421, 93, 23);
        clearButton.addActionListener(this);
        info.add(clearButton);

        JButton exitButton = new JButton("关闭");
        exitButton.setName("close");
        exitButton.addActionListener(this);
        exitButton.setBounds(637, 421, 93, 23);
        info.add(exitButton);

        lblMsgNo = new JLabel("msgno");
        lblMsgNo.setBounds(10, 172, 54, 15);
        info.add(lblMsgNo);

        JTextField textField = new JTextField();
        textField.setText("1");
        textField.setBounds(68, 172, 128, 21);
        info.add(textField);
        textField.setColumns(10);

        JLabel lblData = new JLabel("data");
        lblData.setBounds(10, 200, 54, 15);
        info.add(lblData);

        textField_1 = new JTextField();
        textField_1.setText("000");
        textField_1.setBounds(74, 203, 122, 21);
        info.add(textField_1);
        textField_1.setColumns(10);
    }

    private JTextField textField_1;
    private JLabel lblMsgNo;

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast holds because only JButtons register this listener.
        JButton obj = (JButton) e.getSource();
        switch (obj.getName()) {
            case "conn":
                try {
                    // A new manager for each click; its callback is installed before init, so it
                    // is in place while init connects.
                    mqxManager = new MqxManager();
                    mqxManager.setMqxCallback(new MqxCallback() {
                        @Override
                        public void onMessageArrived(String topic, MqttMessage message) {
                            // Counted before display so the summary includes this message.
                            ++receiverCount;
                            receiveMessage(topic, message);
                        }

                        @Override
                        public void messageArrived(String topic, MqxMessage message) {
                        }

                        @Override
                        public void connectionLost(Throwable throwable) {
                            // Refreshes the buttons first so they match the manager's new state.
                            testBtn();

                            // An unexpected loss logs the cause and shows the dialog, while a loss
                            // after a user disconnect stays silent; in both cases the flag is then
                            // cleared.
                            if (!forceClose) {
                                if (throwable != null) {
                                    logger.error("", throwable);
                                }
                                JOptionPane.showMessageDialog(frmMqttTest, "与当前服务器的通讯已断开（网络超时丶 ClietId 在其他客户端登陆）,或者被重定向到其他服务器", "标题", JOptionPane.ERROR_MESSAGE);
                            }
                            forceClose = false;
                        }

                    });
                    String clientId = txtClientId.getText();
                    String password = txtPassword.getText();
                    String port = txtPort.getText();
                    String serverIp = txtServerIp.getText();
                    // 初始化
                    mqxManager.init(clientId, password, serverIp, Integer.parseInt(port), txtReceiveDir.getText());
                    // Counters are reset only when init leaves the manager connected; a failed
                    // init keeps the old counts.
                    if (mqxManager.isConnected()) {
                        // 重置接收次数
                        receiverCount = 0L;
                        // 重置发送次数
                        senderCount = 0L;
                    }
                } catch (Exception ex) {
                    // Any failure, including NumberFormatException from a non-numeric port, is
                    // printed and shown, and execution continues, so the watch loop is still
                    // started.
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(frmMqttTest, ex.getMessage(), "标题", JOptionPane.ERROR_MESSAGE);
                }

                // 启动一个线程防止失去连接
                if (watchStarted) {
                    break;
                }
                // The loop never exits, reads the static mqxManager on each pass and swallows
                // every exception, so it follows whichever manager the latest connect created.
                watchStarted = true;
                executorService.submit(() -> {
                    while (true) {
                        try {
                            if (!mqxManager.isConnected()) {
                                // Reconnects the current manager while the link is down; a failed
                                // attempt is simply tried again after the next 3 s sleep.
                                mqxManager.reInit();
                            } else {
                                testBtn();
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException ignored) {
                        }
                    }
                });
                break;
            case "clear":
                textarea1.setText("");
                textarea2.setText("");
                // Only the receive and send counts are reset; senderErrorCount and
                // receiverStartDate are left as they are.
                receiverCount = 0L;
                senderCount = 0L;
                break;
            case "close":
                int confirmed = JOptionPane.showConfirmDialog(null, "确认关闭测试程序", "是否继续", JOptionPane.YES_NO_OPTION);
                // Only a Yes answer disposes the frame and exits the JVM with status 0; No leaves
                // everything running.
                if (confirmed == JOptionPane.YES_OPTION) {
                    frmMqttTest.dispose();
                    System.gc();
                    System.exit(0);
                }
                break;
            case "disconn":
                // Ignored unless a manager exists and reports that it can close.
                if (mqxManager != null && mqxManager.isCanClose()) try {
                    // Set before close so the connectionLost callback that follows skips the error
                    // dialog.
                    forceClose = true;
                    mqxManager.close();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(frmMqttTest, ex.getMessage(), "标题", JOptionPane.ERROR_MESSAGE);
                }
                break;
            case "sendMsg": {
                // The blocking sends run on a new plain thread so the event dispatch thread stays
                // responsive; run() re-enables the buttons when it finishes.
                Thread thread = new Thread(this::run);
                thread.start();
            }
            break;
            case "asyncSendMsg": {
                // Runs on the shared pool, where the endless watch task holds one of the ten
                // threads, so at most nine batches run at once; a further execute throws
                // RejectedExecutionException.
                executorService.execute(() -> {
                    try {
                        // The loop bound reads the spinner again on every pass, so changing it
                        // while a batch runs changes how many messages are sent.
                        for (int i = 0; i < Integer.parseInt(spinner.getValue().toString()); i++) {
                            isSend = true;
                            // The callback, not this loop, updates the counters and the display
                            // for each message.
                            mqxManager.sendMqxMessage(txtTest.getText(), txtTestTopic.getText(), message -> {
                                // Only a sendOk of 2 counts as success; any other value counts as
                                // a failure.
                                if (message.getSendOk() == 2) {
                                    synchronized (this) { ++senderCount; }
                                } else {
                                    synchronized (this) { ++senderErrorCount; }
                                }

                                senderMsg(message.getTopic(), message.getData());
                            }, "");
                        }
                    } catch (Exception ex) {
                        logger.error("", ex);
                        // The dialog is posted to the event dispatch thread because this code runs
                        // on a pool thread.
                        EventQueue.invokeLater(() -> JOptionPane.showMessageDialog(frmMqttTest, ex.getMessage(), "标题", JOptionPane.ERROR_MESSAGE));
                    }
                });
            }

            break;
        }

        // Every click ends by matching the buttons to the manager's state.
        testBtn();
        // A synchronous batch then disables sending and disconnecting until run() finishes; among
        // these buttons, only clear stays usable.
        if ("sendMsg".equals(obj.getName())) {
            asyncSendMsgBtn.setEnabled(false);
            sendMsgBtn.setEnabled(false);
            sendFileBtn.setEnabled(false);
            disConnBtn.setEnabled(false);
            clearButton.setEnabled(true);
        }
    }


    /**
     * Does nothing before the first connect; after that, it enables the send and disconnect
     * buttons and disables connect exactly when isCanSend is true, and does the reverse otherwise.
     */
    public void testBtn() {
        if (mqxManager == null){
            return;
        }
        if (mqxManager.isCanSend()) {
            sendMsgBtn.setEnabled(true);
            asyncSendMsgBtn.setEnabled(true);
            sendFileBtn.setEnabled(true);
            disConnBtn.setEnabled(true);
            connBtn.setEnabled(false);
        } else {
            connBtn.setEnabled(true);
            asyncSendMsgBtn.setEnabled(false);
            sendMsgBtn.setEnabled(false);
            sendFileBtn.setEnabled(false);
            disConnBtn.setEnabled(false);
        }
    }

    /**
     * Replaces textarea1 with a summary of the latest send and the success and failure totals; the
     * counters are read when the text is built, and only setText is posted to the event dispatch
     * thread.
     */
    public void senderMsg(String topic, String data) {
        String time = DateUtils.getCurrentDateTime("yyyy年MM月dd日 HH时mm分ss秒 SSSS");
        String sc = String.valueOf(senderCount);
        String sec = String.valueOf(senderErrorCount);
        String text = "发送主题：" + topic
                + "\r\n" + "发送内容：" + data + "\r\n"
                + "发送时间：" + time + "\r\n\r\n"
                + "以上为最近一次发送的消息" + "\r\n"
                + "发送成功总数：" + sc
                + "\r\n" + "发送失败总数：" + sec;
        EventQueue.invokeLater(() -> textarea1.setText(text));
    }

    /**
     * Appends one entry to textarea2 instead of replacing its text; a text message shows its
     * string, and any other type shows its absolute file path.
     */
    public void receiveMessageAppend(String topic, MqttMessage message) {
        StringBuilder startBuilder = new StringBuilder();
        StringBuilder builder = startBuilder.append("\r\n")
                .append("接收主题：").append(topic).append("\r\n").append("接收内容：");
        if (message.getMessageType() == IxvenexUtils.MessageTypes.Text) {
            builder.append(message.getMessageString());
        } else {
            builder.append(message.getAbsoluteFilePath());
        }
        builder.append("\r\n").append("接收时间：").append(DateUtils.getCurrentDateTime("yyyy年MM月dd日 HH时mm分ss秒 SSSS")).append("\r\n");
        textarea2.setText(textarea2.getText() + builder);
    }

    public void receiveMessage(String topic, MqttMessage message) {
        // Only the first received message sets this time; later calls leave it unchanged.
        if (receiverStartDate == null) {
            receiverStartDate = new Date();
        }
        StringBuilder startBuilder = new StringBuilder();
        StringBuilder builder = startBuilder
                .append("接收主题：").append(topic).append("\r\n").append("接收内容：");
        if (message.getMessageType() == IxvenexUtils.MessageTypes.Text) {
            builder.append(message.getMessageString());
        } else {
            builder.append(message.getAbsoluteFilePath());
        }
        builder.append("\r\n").append("接收时间：")
                .append(DateUtils.getCurrentDateTime("yyyy年MM月dd日 HH时mm分ss秒 SSSS"))
                .append("\r\n").append("\r\n").append("以上为最近一次接收的消息").append("\r\n")
                .append("接收消息总数：").append(receiverCount);
        // The text is built on the calling thread, then the text area is replaced on the event
        // dispatch thread.
        String text = builder.toString();
        EventQueue.invokeLater(() -> textarea2.setText(text));
    }

    private JButton sendFileBtn;

    /**
     * Sends the message count times in sequence and counts each boolean result as a success or a
     * failure.
     */
    private void run() {
        try {
            // Unlike the asynchronous path, the count is read once, before the loop.
            int count = Integer.parseInt(spinner.getValue().toString());
            for (int i = 0; i < count; i++) {
                isSend = true;
                if (mqxManager.sendMqxMessage(txtTest.getText(), txtTestTopic.getText(), "")) {
                    synchronized (this) { ++senderCount; }
                } else {
                    synchronized (this) { ++senderErrorCount; }
                }
                // Shows the field contents as they are now, which can differ from what was sent if
                // they were edited in the meantime.
                senderMsg(txtTestTopic.getText(), txtTest.getText());
            }
        } catch (Exception ex) {
            // A parse or send failure stops the remaining sends but still falls through to
            // re-enable the buttons.
            JOptionPane.showMessageDialog(frmMqttTest, ex.getMessage(), "标题", JOptionPane.ERROR_MESSAGE);
        }
        Thread.currentThread().interrupt();
        // The buttons are re-enabled whatever the connection state; the next testBtn call (a
        // click, a watch pass while connected, or connectionLost) brings them back in line.
        asyncSendMsgBtn.setEnabled(true);
        sendMsgBtn.setEnabled(true);
        sendFileBtn.setEnabled(true);
        disConnBtn.setEnabled(true);
        disConnBtn.setEnabled(true);
        clearButton.setEnabled(true);
    }
}
