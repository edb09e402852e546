package com.ixvenex.workflow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.host.AppDriver;
import com.ixvenex.shell.api.AuthRequest;
import com.ixvenex.shell.model.LogonVo;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.workflow.api.WorkflowRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Drives the workflow screens as a person does: logs in against the stand-in server, opens the workflow
 * route as the messages tab does, taps texts and list rows of the screen on top, waits for the server's
 * answers to show.
 */
final class WorkflowScreens {
    final AppDriver driver = new AppDriver();
    FragmentActivity activity;

    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start();
        AppDriver.pointAt(server.baseUrl());
        AjaxInfo.setAjax(server.baseUrl());
        return server;
    }

    /** Logs in with the app's own login request and keeps the user as the login screen does. */
    static void logIn(String logName, String password) throws Exception {
        LogonVo vo = AuthRequest.logon(logName, password, "zh-CN", "", "", "test-device", "robolectric", "35",
                "test", "test", "测试设备", false).getResult();
        Environment.userInfo = new UserInfo(RuntimeEnvironment.getApplication(), vo, "zh-CN", "", "");
    }

    /** A leave job created and started by admin and dealt on by li to wang (through the app's own requests). */
    static void leaveJob(String title) throws Exception {
        logIn("admin", "admin123");
        String token = Environment.getToken();
        String info = WorkflowRequest.addBegin(token, "WF_LEAVE", "S0", "ADMIN").getResult().getWorkFlow().getInfoID();
        WorkflowRequest.addCommit(token, "ADMIN", "WF_LEAVE", "S0", info, "1", title, "", "");
        WorkflowRequest.startup(token, "WF_LEAVE", info, "S0", "ADMIN", "0", "", "N1", "U101", "");
        logIn("li", "li123");
        WorkflowRequest.deal(Environment.getToken(), "WF_LEAVE", info, "N1", "U101", "1", "", "", "V", "N2", "U102", "");
    }

    /** The messages tab's way in: the /workflow/main route. */
    FragmentActivity open() {
        ARouter.getInstance().build("/workflow/main").navigation();
        activity = (FragmentActivity) driver.follow();
        assertNotNull("/workflow/main started no activity", activity);
        return activity;
    }

    Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Idles until the condition holds (10 s at most). */
    void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            driver.idle(100);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what + "; screen shows " + texts());
    }

    void awaitText(String text) {
        await("\"" + text + "\"", () -> find(root(), text) != null);
    }

    void awaitTop(Class<? extends Fragment> cls) {
        await(cls.getSimpleName(), () -> cls.isInstance(top()));
    }

    List<String> texts() {
        return AppDriver.texts(activity);
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    /** Taps the visible view showing the text (or its nearest ancestor that listens for taps). */
    void tap(String text) {
        tapIn(root(), text);
    }

    void tapIn(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on " + texts(), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.idle(100);
    }

    /** Opens the stage's list and the job's detail (the first row). */
    void openJob(int stage, String title) {
        open();
        awaitTop(JobStageListFragment.class);
        tapRow(R.id.lv_process, stage);
        awaitText(title);
        tapRow(R.id.lv_data, 0);
        awaitTop(JobDetailFragment.class);
    }

    /** Taps an action of the detail's action popup. */
    void action(String name) {
        root().findViewById(R.id.iv_suspension).performClick();
        tapIn(popup(), name);
    }

    /** The count a stage shows. */
    String count(int stage) {
        ListView list = root().findViewById(R.id.lv_process);
        return list == null || list.getChildCount() <= stage ? null
                : String.valueOf(((TextView) list.getChildAt(stage).findViewById(R.id.tv_count)).getText());
    }

    /** Taps a row of a list. */
    void tapRow(int listId, int position) {
        ListView list = root().findViewById(listId);
        await("row " + position, () -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, position);
        driver.idle(100);
    }

    void type(int editId, String text) {
        ((EditText) root().findViewById(editId)).setText(text);
    }

    /** Taps the confirm button of the latest message dialog. */
    void confirmDialog() {
        await("a message dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.btn_positive) != null) {
                    d.findViewById(R.id.btn_positive).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    void png(String name) throws Exception {
        AppDriver.png(activity, new File(System.getProperty("java.io.tmpdir"), "workflow-screens/" + name + ".png"));
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void finish() {
        activity.finish();
        driver.idle(100);
    }
}
