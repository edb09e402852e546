package com.ixvenex.workbench;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.host.AppDriver;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.workbench.welcome.MobileSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/**
 * The test run: the stand-in server on this machine, the app's server address pointed at it,
 * and the app driven from its launcher the way a user goes: start, log in, reach a screen.
 */
public final class AppRun {

    public final StubServer server;
    public final AppDriver driver = new AppDriver();

    private AppRun(StubServer server) {
        this.server = server;
    }

    /** A fresh server and a logged-out app that has been opened before (no guide). */
    public static AppRun start() throws Exception {
        AppRun run = new AppRun(StubServer.start());
        AppDriver.pointAt(run.server.baseUrl());
        Environment.userInfo = new UserInfo();
        // The screens of an earlier test of this run are never destroyed here; they stop listening.
        ((java.util.Collection<?>) org.robolectric.util.ReflectionHelpers.getStaticField(Environment.class, "logListeners")).clear();
        ((java.util.Collection<?>) org.robolectric.util.ReflectionHelpers.getField(Environment.communicationContainer, "listeners")).clear();
        ((java.util.Collection<?>) org.robolectric.util.ReflectionHelpers.getStaticField(com.ixvenex.plugin.communication.HintDetail.class, "zeroListeners")).clear();
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.setBoolean(app, "firstOpenApp", false);
        SPUtil.setString(app, "appVersionName", Environment.getVersionName());
        if (!new File(LocalDBUtil.DB_PATH, "mes.db").exists()) {
            LocalDBUtil.copy(app, "databases/mes.db", LocalDBUtil.DB_PATH, "mes.db");
        }
        return run;
    }

    public void stop() {
        server.stop();
    }

    /** The base of a test class whose every test gets a fresh run, stopped after it. */
    public abstract static class Case {
        protected AppRun run;

        @Before
        public void startRun() throws Exception {
            run = start();
        }

        @After
        public void stopRun() {
            run.stop();
        }
    }

    /** The app started anew (a new process: nobody logged in in memory), up to its first waiting screen. */
    public Activity restart() {
        Environment.userInfo = new UserInfo();
        Environment.expiredLogName = "";
        Activity next = launch();
        if (next instanceof MobileLoginActivity) {
            Activity after = driver.awaitNext(5000); // an automatic login goes on by itself
            while (after instanceof MobileLauncherActivity) {
                after = driver.awaitNext(20000);
            }
            if (after != null) {
                next = after;
            }
        }
        return next;
    }

    /** From the launcher icon to the first screen that waits for the user (login or main). */
    public Activity launch() {
        Activity next = fromSplash();
        while (next instanceof MobileLauncherActivity || next instanceof com.ixvenex.workbench.welcome.MobileGuideActivity) {
            Activity after = driver.awaitNext(15000);
            if (after == null) {
                break;
            }
            next = after;
        }
        return next;
    }

    /** Starts the splash and the screen it opens. */
    public Activity fromSplash() {
        driver.launch(MobileSplashActivity.class);
        driver.idle(1500);
        // This host ends the splash's fade twice (the app asks for the launcher twice); one is followed.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.Intent first = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash opened nothing", first);
        while (shadowOf(app).peekNextStartedActivity() != null
                && first.getComponent().equals(shadowOf(app).peekNextStartedActivity().getComponent())) {
            shadowOf(app).getNextStartedActivity();
        }
        return driver.launch(activityClass(first), first);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(android.content.Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the name and password on the login screen and taps login; answers the next screen (or null). */
    public Activity login(Activity login, String name, String password) {
        return login(login, name, password, 15000);
    }

    public Activity login(Activity login, String name, String password, long wait) {
        driver.idle(1000); // the login screen sets its buttons up after its language check
        type(login, R.id.txtLogName, name);
        type(login, R.id.txtPassword, password);
        click(login, R.id.btn_login);
        Activity next = driver.awaitNext(wait);
        while (next instanceof MobileLauncherActivity) {
            next = driver.awaitNext(20000);
        }
        return next;
    }

    /** Start and log in as admin: the main screen. */
    public MobileMainActivity mainScreen() {
        Activity login = launch();
        assertTrue("login screen expected, got " + login, login instanceof MobileLoginActivity);
        Activity main = login(login, "admin", "admin123");
        assertTrue("main screen expected, got " + main, main instanceof MobileMainActivity);
        driver.idle(1500);
        return (MobileMainActivity) main;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        driver.idle(300);
    }

    public void click(View v) {
        v.performClick();
        driver.idle(300);
    }

    /** The texts of a fragment's view, in layout order. */
    public static String texts(Fragment f) {
        StringBuilder b = new StringBuilder();
        collect(f.getView(), b);
        return b.toString();
    }

    public static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a));
    }

    private static void collect(View v, StringBuilder b) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the dialog on top (the app's DialogUtil dialogs). */
    public static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        collect(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    /** Taps the button of the dialog on top that shows this text. */
    public void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", v);
        click(v);
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The activity the app started last (without starting it). */
    public static String nextStarted(Activity a) {
        android.content.Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** A PNG of the screen under target/screens (needs @GraphicsMode(NATIVE) and a size qualifier). */
    public static void png(Activity a, String name) {
        try {
            AppDriver.png(a, new File("target/screens/" + name + ".png"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public void returnResult(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.idle(300);
    }

    /** The item view at a position of a list on screen (laid out first). */
    public static View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, h);
        return h.itemView;
    }

    public static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
