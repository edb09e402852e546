package com.ixvenex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvenex.utility.string.ClientSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as its host does under Robolectric: points the app's server address setting at a server on
 * this machine, starts activities, lets the main looper and the background work run, follows the activities
 * that the app starts, and reads or draws what a screen shows.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The host as a device: its external storage holds the standard folders (Download, Pictures, ...). */
    public AppDriver() {
        for (String folder : Environment.STANDARD_DIRECTORIES) {
            new File(Environment.getExternalStorageDirectory(), folder).mkdirs();
        }
    }

    /**
     * The app's server address setting (read by the launcher into AjaxInfo); the file and eDrawing server settings
     * point at the same host on this machine, and the geocoder setting at that server's /geocoder/v2, so nothing
     * contacts the addresses the code gives as defaults.
     */
    public static void pointAt(String ajaxUrl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AJAX", Context.MODE_PRIVATE)
                .edit().putString("ajaxserver", ajaxUrl).commit();
        System.setProperty("ixvenex.geocoder.url", ajaxUrl + "/geocoder/v2/?");
        String host = ajaxUrl.replaceAll("(https?://[^/]+).*", "$1");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ClientSetting.PREF_KEY_SERVER_FILE, host).putString(ClientSetting.PREF_KEY_SERVER_EDRAWING, host).commit();
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper for about the given time, letting background threads post their results. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The next activity the app asked to start, started; null if it started none. */
    public Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            for (int i = controllers.size() - 1; i >= 0 && next == null; i--) {
                next = shadowOf(controllers.get(i).get()).getNextStartedActivity();
            }
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        // a screen asked for twice in a row (the splash's fade can end twice on this host) is started once
        while (shadowOf(app).peekNextStartedActivity() != null
                && next.getComponent().equals(shadowOf(app).peekNextStartedActivity().getComponent())) {
            shadowOf(app).getNextStartedActivity();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles until the app starts another activity (or the time runs out) and starts it. */
    public Activity awaitNext(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle(200);
            Activity next = follow();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts of a view (a pop-up's content), in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                out.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG (needs @GraphicsMode(NATIVE) and a screen size qualifier). */
    public static File png(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
