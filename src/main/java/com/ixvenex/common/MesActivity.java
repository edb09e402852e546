/*
 * Abstract base activity that lists the operations each host activity must supply: going back,
 * exiting, starting login, swapping and reading the current fragment, showing function pages and
 * settings by code, showing toasts, enabling Bluetooth with a callback, choosing a file path,
 * starting import and export from a view, and opening the camera with a listener. It has no state
 * or logic of its own.
 */
package com.ixvenex.common;

import android.app.Fragment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvenex.common.callback.OpenBluetoothCallback;
import com.ixvenex.common.listener.CameraListener;

public abstract class MesActivity extends FragmentActivity {

    public abstract void back();

    public abstract void exit();

    public abstract Fragment getCurrentView();

    public abstract void startLoginActivity();

    public abstract void setCurrentView(Fragment currentView);

    public abstract void showAllFun(Boolean bStart, String str1, String str2);

    public abstract void showSetFragment();

    public abstract IObaFunction getManagerItem(String code);

    public abstract void showFunction(String managerCode);

    public abstract void showToast(String msg);

    public abstract void openBluetooth(OpenBluetoothCallback mCallback);

    public abstract void getFilePath();

    public abstract String getFileSelectPath();

    public abstract void startImport(View view);

    public abstract void startExport(View view);

    public abstract void startCameraActivity(CameraListener cameraListener, String scanTypeName);
}
