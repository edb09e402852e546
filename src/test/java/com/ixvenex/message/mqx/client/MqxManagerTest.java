/*
 * Robolectric tests of MqxManager against a fresh mosquitto broker for each test. setUp starts the
 * broker, makes a temporary file directory and installs a callback. The callback queues each
 * arrived MqttMessage, or "lost" when the connection drops, and next() takes the next event and
 * requires it to be a message. The tests cover synchronous and asynchronous sends and their
 * echoes, refused system topics, plain MQTT and file payloads, loss and reconnection, MqxPackage
 * encoding and header checks, and a send with no connection.
 */
package com.ixvenex.message.mqx.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvenex.message.Mosquitto;
import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.client.exception.MqxException;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.message.mqx.paho.MqttMessage;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The MQX manager on the forked client's stand-in, against mosquitto: the rules and error paths of sending and receiving. */
@RunWith(RobolectricTestRunner.class)
public class MqxManagerTest {

    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Filled on the client's callback threads and read by the test with a timed poll.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own manager.
     */
    private final MqxManager manager = new MqxManager();
    private Mosquitto broker;
    private File dir;

    @Before
    public void setUp() throws Exception {
        broker = new Mosquitto();
        dir = Files.createTempDirectory("mqx").toFile();
        manager.setMqxCallback(new MqxCallback() {
            @Override
            public void onMessageArrived(String topic, MqttMessage message) {
                events.add(message);
            }

            @Override
            public void messageArrived(String topic, MqxMessage message) {
            }

            @Override
            public void connectionLost(Throwable cause) {
                events.add("lost");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // The manager is closed before the broker it is connected to.
        manager.forceClose();
        broker.close();
    }

    @Test
    public void sendsReceivesAndRefusesSystemTopics() throws Exception {
        // The assertion right after init relies on init returning once the client is connected.
        manager.init("MES@MES_ADMIN_MBL_ANDROID", "amess", "127.0.0.1", broker.port, dir.getPath());
        assertTrue(manager.isCanSend());

        // a text goes out as an MQX package and comes back (every topic is taken) with its number
        assertTrue(manager.sendMqxMessage("你好", "MESSAGE__NOTICE", "n1"));
        // The manager takes every topic, so its own message comes back to it.
        MqttMessage echo = next();
        assertEquals("n1", echo.getMsgNo());
        assertEquals("你好", echo.getMessageString());
        // The payload bytes are the GBK encoding of the text.
        assertArrayEquals("你好".getBytes(GBK), echo.getMessage());
        assertEquals(IxvenexUtils.MessageTypes.Text, echo.getMessageType());

        // sent without waiting: the callback tells the outcome
        BlockingQueue<Integer> outcome = new LinkedBlockingQueue<>();
        // The asynchronous overload reports through the callback, and 2 is the outcome a delivered
        // message reports here.
        assertTrue(manager.sendMqxMessage("{}", "SYSOBA__ALERT", message -> outcome.add(message.getSendOk()), ""));
        assertEquals(Integer.valueOf(2), outcome.poll(10, TimeUnit.SECONDS));
        // The message number was left empty, so the echo carries a generated 36-character one.
        assertEquals(36, next().getMsgNo().length());

        // the system topics are refused at once (10004), without retries
        long start = System.currentTimeMillis();
        assertFalse(manager.sendMqxMessage("x", "SYS_SMQ_Admin_1", "n2"));
        // Returning within 3 s shows that the refusal involves no retries.
        assertTrue(System.currentTimeMillis() - start < 3000);
        assertEquals("发送主题被拒绝：SYS_SMQ_Admin_1", new MqxException(MqxException.ERROE_CODE_SEND_TOPIC_DECLINE, "SYS_SMQ_Admin_1").getMessage());
        assertEquals("连接服务器超时", new MqxException(MqxException.ERROE_CODE_CONNECT_SERVER_TIMEOUT).getMessage());
        // without a response code the text given is the message
        assertEquals("客户端未准备就绪，不可发消息", new MqxException("客户端未准备就绪，不可发消息").getMessage());

        MqttClient other = new MqttClient(broker.url(), "other", new MemoryPersistence());
        other.connect();
        try {
            // a plain MQTT payload (no MQX package) is the message itself; system topics are not handed on
            other.publish("Listen_In", "admin".getBytes(GBK), 1, false);
            other.publish("SYSOBA__PHINT", "{\"content\":\"提示\"}".getBytes(GBK), 1, false);
            MqttMessage plain = next();
            assertEquals("{\"content\":\"提示\"}", plain.getMessageString());
            // A plain payload has no MQX header, so it has no message number.
            assertNull(plain.getMsgNo());

            // a package with a file number carries a file, stored under that number in the file directory
            MqxPackage file = new MqxPackage();
            file.setForm("F");
            file.setSender("other");
            // The file number doubles as the file name in the manager's directory.
            file.setFileno("report.txt");
            file.setMessage("盘点表".getBytes(GBK));
            file.setDbEncoding(GBK);
            other.publish("MESSAGE__NOTICE", file.get_package(), 1, false);
            MqttMessage received = next();
            assertEquals(IxvenexUtils.MessageTypes.File, received.getMessageType());
            // The file is written to dir/report.txt, and the message carries its absolute path.
            assertEquals(new File(dir, "report.txt").getAbsolutePath(), received.getAbsoluteFilePath());
            assertEquals("盘点表", new String(Files.readAllBytes(new File(dir, "report.txt").toPath()), GBK));
        } finally {
            other.disconnect();
        }
    }

    @Test
    public void lostBrokerIsReportedAndReInitReconnects() throws Exception {
        int port = broker.port;
        manager.init("MES@MES_ADMIN_MBL_ANDROID", "amess", "127.0.0.1", port, dir.getPath());
        // Stopping the broker makes the client report a lost connection.
        broker.close();
        assertEquals("lost", events.poll(10, TimeUnit.SECONDS));
        assertFalse(manager.isConnected());
        assertFalse(manager.isCanSend());
        try {
            // With no broker on the port, reInit throws and the manager stays disconnected.
            manager.reInit();
            fail("no broker to connect to");
        } catch (MqttException expected) {
            assertFalse(manager.isConnected());
        }

        // A broker on the same port, so reInit reaches it with the settings kept from init.
        broker = new Mosquitto(port);
        manager.reInit();
        assertTrue(manager.isCanSend());
        assertTrue(manager.sendMqxMessage("again", "MESSAGE__NOTICE", "n3"));
        assertEquals("again", next().getMessageString());
        // After forceClose the manager can no longer send.
        manager.forceClose();
        assertFalse(manager.isCanSend());
    }

    @Test
    public void packageKeepsItsFieldsAndRefusesBadHeaders() throws Exception {
        MqxPackage sent = new MqxPackage();
        sent.setForm("T");
        sent.setSender("张三");
        sent.setMsgno("n1");
        sent.setSysid(IxvenexUtils.getSysId());
        sent.setMessage("正文".getBytes(GBK));
        sent.setDbEncoding(GBK);
        MqxPackage received = new MqxPackage();
        received.setDbEncoding(GBK);
        // An encode-and-decode round trip must keep every field.
        received.set_package(sent.get_package());
        assertEquals("张三", received.getSender());
        assertEquals("n1", received.getMsgno());
        assertEquals(sent.getSysid(), received.getSysid());
        // A file number that was never set decodes as an empty string.
        assertEquals("", received.getFileno());
        assertArrayEquals("正文".getBytes(GBK), received.getMessage());

        // Two bad headers, an empty form and a 65-character sender. Each must make get_package
        // throw the protocol error.
        for (Map.Entry<String, String> bad : Map.of("form", "", "sender", "x".repeat(65)).entrySet()) {
            MqxPackage mqxPackage = new MqxPackage();
            mqxPackage.setForm("T");
            // A valid empty message, so only the header under test is at fault.
            mqxPackage.setMessage(new byte[0]);
            if (bad.getKey().equals("form")) {
                mqxPackage.setForm(bad.getValue());
            } else {
                mqxPackage.setSender(bad.getValue());
            }
            try {
                mqxPackage.get_package();
                fail(bad.getKey());
            } catch (Exception expected) {
                assertEquals("协议错误！", expected.getMessage());
            }
        }
        // a form of more than one character is refused too, not written under a length of 1
        MqxPackage longForm = new MqxPackage();
        longForm.setForm("TT");
        longForm.setMessage(new byte[0]);
        try {
            longForm.get_package();
            fail("form TT");
        } catch (Exception expected) {
            assertEquals("协议错误！", expected.getMessage());
        }
    }

    @Test
    public void synchronousSendWithoutAConnectionReturns() throws Exception {
        // never initialised: no sender thread runs, so the send answers false instead of waiting for ever
        ExecutorService caller = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
        try {
            Future<Boolean> sent = caller.submit(() -> manager.sendMqxMessage("x", "MESSAGE__NOTICE", "n4"));
            assertFalse(sent.get(10, TimeUnit.SECONDS));
        } finally {
            caller.shutdownNow();
        }
    }

    private MqttMessage next() throws InterruptedException {
        // On a timeout the poll returns null, and the instanceof check fails with "null" as the
        // message. A queued "lost" fails in the same way.
        Object event = events.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(event), event instanceof MqttMessage);
        return (MqttMessage) event;
    }
}
