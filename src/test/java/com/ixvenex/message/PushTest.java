/*
 * Robolectric tests of push notices. The first drives the whole app: it points the server's stored
 * communication setting at a local broker, logs in to the main screen and starts the MQX service
 * that was requested. Once the manager can send, it publishes three GBK-encoded notices as a
 * server client. It then checks which notices raise notifications, the unread count, and that
 * opening a notification shows the notices. The second calls the notification receiver directly
 * while no task exists and checks that it starts the launcher with the message.
 */
package com.ixvenex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixvenex.common.Environment;
import com.ixvenex.host.AppDriver;
import com.ixvenex.workbench.AppRun;
import com.ixvenex.workbench.MobileLauncherActivity;
import com.ixvenex.workbench.MobileMainActivity;
import com.ixvenex.workbench.MobileNotificationReceiver;
import com.ixvenex.workbench.common.mqx.MqxService;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After login the MQX service connects the app to the broker named by its communication setting; a notice
 * published to the broker raises the app's notification, and opening it shows the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void noticeFromBrokerRaisesNotificationThatOpensNotices() throws Exception {
        // The broker closes last, after the finally block has stopped the app run and the clients.
        try (Mosquitto broker = new Mosquitto()) {
            AppRun run = AppRun.start();
            MqttClient server = new MqttClient(broker.url(), "server", new MemoryPersistence());
            try {
                // the app's MQTT address: the server's communication setting, pointed at the broker on this machine
                JSONObject setting = JSONObject.parseObject(run.server.db().scalar("SELECT SETTING_JSON FROM SYS_APP_SETTING"));
                setting.put("communOption", JSONObject.parseObject(
                        "{\"refreshServerOption\":{\"serverIp\":\"127.0.0.1\",\"port\":" + broker.port + "}}"));
                run.server.db().update("UPDATE SYS_APP_SETTING SET SETTING_JSON = ?", setting.toJSONString());

                MobileMainActivity main = run.mainScreen();
                Context app = RuntimeEnvironment.getApplication();
                // Robolectric records the service start instead of running it, so the test checks
                // the intent and then builds the service itself.
                Intent service = shadowOf((android.app.Application) app).getNextStartedService();
                assertEquals(MqxService.class.getName(), service.getComponent().getClassName());
                Robolectric.buildService(MqxService.class, service).create().startCommand(0, 1);
                // Up to 100 idles of 100 ms, until the manager exists and can send.
                for (int i = 0; i < 100 && (Environment.communicationContainer.mqxManager == null
                        || !Environment.communicationContainer.mqxManager.isCanSend()); i++) {
                    run.driver.idle(100);
                }
                assertTrue(Environment.communicationContainer.mqxManager.isCanSend());
                // The baseline unread count is taken before any push, so the later check is
                // relative.
                int unread = main.getMessageAmountInfo().getNoticeNum();

                // the server stores a notice for ADMIN and pushes it, then one to ADMIN's group; one for another user
                // raises nothing
                run.server.db().update("INSERT INTO COMM_NOTICE VALUES (90, '盘点', '今晚盘点', '01', NULL, 'U002', SYSDATE, NULL)");
                run.server.db().update("INSERT INTO COMM_NOTICE_TO VALUES (90, 'U', 'ADMIN')");
                server.connect();
                // Only the second and third notices concern ADMIN: by user and by group G01. The
                // first, for U002 alone, must raise nothing.
                publish(server, "{\"sender\":\"U002\",\"toUsers\":\"U002\",\"toGroups\":\"\",\"content\":\"别人的通知\"}");
                publish(server, "{\"sender\":\"U002\",\"toUsers\":\"U003,ADMIN\",\"toGroups\":\"\",\"content\":\"今晚盘点\"}");
                publish(server, "{\"sender\":\"U002\",\"toUsers\":\"\",\"toGroups\":\"G02,G01\",\"content\":\"全组盘点\"}");
                NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                // Waits for two notifications, then idles another second so that an unexpected
                // third would show up.
                for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().size() < 2; i++) {
                    run.driver.idle(100);
                }
                run.driver.idle(1000);
                List<Notification> raised = shadowOf(notifications).getAllNotifications();
                assertEquals(2, raised.size());
                assertEquals("今晚盘点", shadowOf(raised.get(0)).getContentText().toString());
                assertEquals("全组盘点", shadowOf(raised.get(1)).getContentText().toString());
                // The saved intent of the first notification must carry its own message text and
                // not the last one published.
                assertTrue("each notification keeps its own message",
                        shadowOf(raised.get(0).contentIntent).getSavedIntent().getStringExtra("message").contains("今晚盘点"));
                // the push also refreshed the unread count from /Communication/CheckCommunication
                assertEquals(unread + 1, main.getMessageAmountInfo().getNoticeNum());

                // opening the notification (the app in front) shows the notices
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                // Makes the main activity look like the top task, so the receiver takes the path
                // for an app in front.
                task.topActivity = main.getComponentName();
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
                // The notices screen must be absent before the notification is opened.
                assertFalse(AppDriver.texts(main).contains("公告"));
                raised.get(0).contentIntent.send();
                // Two seconds of idling let the screen open and load its notices.
                run.driver.idle(2000);
                List<String> shown = AppDriver.texts(main);
                assertTrue(shown.toString(), shown.contains("公告") && shown.contains("盘点"));
            } finally {
                if (server.isConnected()) {
                    server.disconnect();
                }
                // The communication container is static, so it is closed here to keep the next
                // test from seeing this connection.
                Environment.communicationContainer.close();
                run.stop();
            }
        }
    }

    /** A notification opened while the app has no task starts the launcher, which gets the message. */
    @Test
    public void noticeOpenedWithoutTaskStartsLauncherWithMessage() {
        Context app = RuntimeEnvironment.getApplication();
        Intent clicked = new Intent(app, MobileNotificationReceiver.class);
        // The topic and message extras that the receiver reads from the click.
        clicked.putExtra("topic", "SYSOBA__NOTICE");
        clicked.putExtra("message", "{\"content\":\"今晚盘点\"}");
        new MobileNotificationReceiver().onReceive(app, clicked);
        // This test sets no tasks, so the receiver starts the launcher.
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(MobileLauncherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"content\":\"今晚盘点\"}", started.getStringExtra("message"));
    }

    private static void publish(MqttClient server, String json) throws Exception {
        // QoS 1, not retained, and GBK bytes, the encoding the app decodes notices with.
        server.publish("SYSOBA__NOTICE", json.getBytes(Charset.forName("GBK")), 1, false);
    }
}
