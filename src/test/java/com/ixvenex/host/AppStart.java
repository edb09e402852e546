package com.ixvenex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvenex.common.Environment;
import com.ixvenex.workbench.MobileLoginActivity;
import com.ixvenex.workbench.MobileMainActivity;
import com.ixvenex.workbench.common.R;
import com.ixvenex.workbench.common.mqx.MqxService;
import com.ixvenex.workbench.welcome.MobileGuideActivity;
import com.ixvenex.workbench.welcome.MobileSplashActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.Charset;

/**
 * The app's start on its host (run by ./start-app, not by the test suite): the launcher activity under
 * Robolectric, with the app's server address setting pointed at the stand-in server on this machine. Prints the
 * texts of each screen it reaches and saves each as a PNG; logs in with the given user name and password.
 * Settings: start.server (default http://127.0.0.1:8605/api), start.user, start.password, start.out, and
 * start.then: what to open after login, comma-separated: a function id (as the home screen's icons open it),
 * "messages" (the messages tab), "workflow" (its workflow entry), "notice" (a notice to the user published to the
 * broker on this machine, start.broker, default tcp://127.0.0.1:1883; prints the notifications it raised) or
 * "trace:port" (trace switched on at 我的 → 版本管理, with 写日志, to 127.0.0.1 and that UDP port); and in the
 * function opened last, "id=text" types into its control id and "@id" clicks it; in an add / edit panel that a
 * click opened (a DSO's), "+n=text" types into its line n (from 0) and "+ok" confirms the panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final AppDriver driver = new AppDriver();
    private final File out = new File(System.getProperty("start.out", "target/screens"));
    private int shown;
    private View panel;

    @Test
    public void start() throws Exception {
        AppDriver.pointAt(System.getProperty("start.server", "http://127.0.0.1:8605/api"));
        String user = System.getProperty("start.user", "");
        String password = System.getProperty("start.password", "");
        Activity screen = driver.launch(MobileSplashActivity.class);
        show(screen);
        boolean loggedIn = false;
        while ((screen = driver.awaitNext(30000)) != null) {
            driver.idle(1500);
            show(screen);
            if (screen instanceof MobileGuideActivity) {
                ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
                driver.idle(500);
                show(screen);
                screen.findViewById(R.id.btn_startconfig).performClick();
            } else if (screen instanceof MobileLoginActivity) {
                if (user.isEmpty() || loggedIn) {
                    break;
                }
                ((TextView) screen.findViewById(R.id.txtLogName)).setText(user);
                ((TextView) screen.findViewById(R.id.txtPassword)).setText(password);
                screen.findViewById(R.id.btn_login).performClick();
                loggedIn = true;
                driver.idle(3000);
                show(screen);
            } else if (screen instanceof MobileMainActivity) {
                driver.idle(3000);
                // the host runs the service the main screen starts (the push connection)
                Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (service != null) {
                    Robolectric.buildService(MqxService.class, service).create().startCommand(0, 1);
                }
                show(screen);
                then((MobileMainActivity) screen);
                break;
            }
        }
    }

    private void then(MobileMainActivity main) throws Exception {
        String function = "";
        for (String step : System.getProperty("start.then", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("+")) {
                panel(step.substring(1));
                if (!step.equals("+ok")) {
                    continue;
                }
            } else if (step.startsWith("@")) {
                ((View) main.managers.get(function).getItems().get(step.substring(1))).performClick();
            } else if (step.contains("=")) {
                View control = (View) main.managers.get(function).getItems().get(step.substring(0, step.indexOf('=')));
                for (View field : control.getFocusables(View.FOCUS_FORWARD)) {
                    if (field instanceof EditText) {
                        ((EditText) field).setText(step.substring(step.indexOf('=') + 1));
                    }
                }
                continue;
            } else if (step.equals("notice")) {
                notice();
                continue;
            } else if (step.startsWith("trace:")) {
                trace(main, step.substring("trace:".length()));
                continue;
            } else if (step.equals("messages")) {
                main.findViewById(R.id.btn_message).performClick();
            } else if (step.equals("workflow")) {
                main.findViewById(R.id.rl_workflow).performClick();
                driver.idle(2000);
                Activity next = driver.follow();
                if (next != null) {
                    driver.idle(3000);
                    show(next);
                }
                continue;
            } else {
                main.showFunction(step);
                function = step;
            }
            driver.idle(3000);
            show(main);
        }
    }

    /** In the open add / edit panel: "n=text" types into line n (its editor, confirmed), "ok" confirms the panel. */
    private void panel(String step) throws Exception {
        View latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (latest.findViewById(com.ixvenex.obacon.R.id.lvPanel) != null) {
            panel = latest; // the panel a click opened; a line's editor opens over it
        }
        if (!step.equals("ok")) {
            ListView lines = panel.findViewById(com.ixvenex.obacon.R.id.lvPanel);
            int n = Integer.parseInt(step.substring(0, step.indexOf('=')));
            lines.performItemClick(lines.getAdapter().getView(n, null, lines), n, n);
            PopupWindow editor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            for (View field : editor.getContentView().getFocusables(View.FOCUS_FORWARD)) {
                if (field instanceof EditText) {
                    ((EditText) field).setText(step.substring(step.indexOf('=') + 1));
                }
            }
            editor.getContentView().findViewById(com.ixvenex.obacon.R.id.btn_confirm).performClick();
            driver.idle(500);
        }
        System.out.println("=== panel " + step);
        for (String text : AppDriver.texts(panel)) {
            System.out.println("  " + text);
        }
        if (step.equals("ok")) {
            panel.findViewById(com.ixvenex.obacon.R.id.btn_confirm).performClick();
        }
    }

    /** 我的 → 版本管理: switches trace (跟踪调试, 写日志) on, to 127.0.0.1 and the given UDP port. */
    private void trace(MobileMainActivity main, String port) throws Exception {
        main.homeFragment.getView().findViewById(R.id.btn_set).performClick();
        driver.idle(1000);
        main.setFragment.getView().findViewById(R.id.versionmanage).performClick();
        Activity version = driver.awaitNext(5000);
        ((Switch) version.findViewById(R.id.is_debug)).setChecked(true);
        ((Switch) version.findViewById(R.id.trace_writelog)).setChecked(true);
        ((EditText) version.findViewById(R.id.trace_ip)).setText("127.0.0.1");
        ((EditText) version.findViewById(R.id.trace_port)).setText(port);
        driver.idle(500);
        show(version);
    }

    private void notice() throws Exception {
        for (int i = 0; i < 100 && (Environment.communicationContainer.mqxManager == null
                || !Environment.communicationContainer.mqxManager.isCanSend()); i++) {
            driver.idle(100);
        }
        System.out.println("=== push connected: " + (Environment.communicationContainer.mqxManager != null
                && Environment.communicationContainer.mqxManager.isCanSend()));
        MqttClient broker = new MqttClient(System.getProperty("start.broker", "tcp://127.0.0.1:1883"), "start-app",
                new MemoryPersistence());
        broker.connect();
        String notice = "{\"sender\":\"start-app\",\"toUsers\":\"" + Environment.getUserId()
                + "\",\"toGroups\":\"\",\"content\":\"start-app notice\"}";
        broker.publish("SYSOBA__NOTICE", notice.getBytes(Charset.forName("GBK")), 1, false);
        broker.disconnect();
        driver.idle(3000);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("=== notifications");
        for (Notification raised : shadowOf(manager).getAllNotifications()) {
            System.out.println("  " + shadowOf(raised).getContentTitle() + ": " + shadowOf(raised).getContentText());
        }
    }

    private void show(Activity screen) throws Exception {
        String name = String.format("%02d-%s", ++shown, screen.getClass().getSimpleName());
        System.out.println("=== " + name);
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("  -> " + AppDriver.png(screen, new File(out, name + ".png")));
    }
}
