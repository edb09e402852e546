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
