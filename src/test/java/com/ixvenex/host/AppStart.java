package com.ixvenex.host;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvenex.workbench.MobileLoginActivity;
import com.ixvenex.workbench.MobileMainActivity;
import com.ixvenex.workbench.common.R;
import com.ixvenex.workbench.welcome.MobileGuideActivity;
import com.ixvenex.workbench.welcome.MobileSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on its host (run by ./start-app, not by the test suite): the launcher activity under
 * Robolectric, with the app's server address setting pointed at the stand-in server on this machine. Prints the
 * texts of each screen it reaches and saves each as a PNG; logs in with the given user name and password.
 * Settings: start.server (default http://127.0.0.1:8605/api), start.user, start.password, start.out, and
 * start.then: what to open after login, comma-separated: a function id (as the home screen's icons open it),
 * "messages" (the messages tab) or "workflow" (its workflow entry).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final AppDriver driver = new AppDriver();
    private final File out = new File(System.getProperty("start.out", "target/screens"));
    private int shown;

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
                show(screen);
                then((MobileMainActivity) screen);
                break;
            }
        }
    }

    private void then(MobileMainActivity main) throws Exception {
        for (String step : System.getProperty("start.then", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("messages")) {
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
            }
            driver.idle(3000);
            show(main);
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
