package com.ixvenex.obacon;

import android.view.View;

import android.app.Fragment;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.common.MesActivity;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.host.AppDriver;
import com.ixvenex.utility.string.AjaxInfo;

import org.robolectric.Robolectric;

import java.util.HashMap;

import stubserver.StubServer;

/** A bare activity that hosts one function's view, and the state a login leaves behind (user, functions, server). */
public class ObaHost extends MesActivity {

    public static StubServer serve() throws Exception {
        StubServer server = StubServer.start();
        AppDriver.pointAt(server.baseUrl());
        AjaxInfo.setAjax(server.baseUrl());
        Environment.userInfo = new UserInfo() {
            {
                setUserId("ADMIN");
            }
        };
        Environment.roles.add("sa");
        Environment.setNetworkAvailable(true);
        Environment.functionNodes = new HashMap<String, FunctionNode>();
        Environment.getFunctionDefines().clear();
        return server;
    }

    /** Adds a definition file of the test resources (stubserver/functions) as function and definition id. */
    public static void define(StubServer server, String id, String... params) throws Exception {
        server.db().update("INSERT INTO SYS_FUNCTION_DEFINE VALUES (?, '1', '2024-01-01 00:00:00', ?)", id, id + ".json");
        for (int i = 0; i + 1 < params.length; i += 2) {
            server.db().update("INSERT INTO SYS_FUN_PARAMETER VALUES (?, ?, ?)", id, params[i], params[i + 1]);
        }
    }

    /** Opens a function in a new host activity and lets its definition load. */
    public static ObaFunction open(AppDriver driver, String id) {
        ObaHost host = Robolectric.buildActivity(ObaHost.class).setup().get();
        ObaFunction f = new ObaFunction(host, id, id);
        host.setContentView(f.getmView());
        driver.idle(2500);
        return f;
    }

    /** Logs in as admin and opens a function from the main screen, as the home screen's icons do. */
    public static ObaFunction inApp(com.ixvenex.workbench.AppRun run, String id) {
        com.ixvenex.workbench.MobileMainActivity main = run.mainScreen();
        main.showFunction(id);
        run.driver.idle(3000);
        return main.managers.get(id);
    }

    /** Runs an act the way an event does (in the background) and waits for it. */
    public static void act(AppDriver driver, ObaFunction f, String key) {
        OBAManagerInvokeActTask task = f.invokeActAsyn(key, "", null);
        for (int i = 0; i < 100 && !task.isCompleted(); i++) {
            driver.idle(100);
        }
        driver.idle(300);
    }

    /** A variable's value as text. */
    public static String bus(ObaFunction f, String id) {
        return String.valueOf(f.getBuses().get(id).getBusValue());
    }

    @Override public void back() { }
    @Override public void exit() { }
    @Override public Fragment getCurrentView() { return null; }
    @Override public void startLoginActivity() { }
    @Override public void setCurrentView(Fragment currentView) { }
    @Override public void showAllFun(Boolean bStart, String str1, String str2) { }
    @Override public void showSetFragment() { }
    @Override public IObaFunction getManagerItem(String code) { return null; }
    @Override public void showFunction(String managerCode) { }
    @Override public void showToast(String msg) { }
    @Override public void openBluetooth(com.ixvenex.common.callback.OpenBluetoothCallback mCallback) { }
    @Override public void getFilePath() { }
    @Override public String getFileSelectPath() { return null; }
    @Override public void startImport(View view) { }
    @Override public void startExport(View view) { }
    @Override public void startCameraActivity(com.ixvenex.common.listener.CameraListener cameraListener, String scanTypeName) { }
}
