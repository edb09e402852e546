// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: initialisation and the
// device picker, which lists the paired Bluetooth devices.
package com.lanrelin.sdklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelin.sdklib.comms.connections.GaugeConnection;
import com.lanrelin.sdklib.comms.connections.GaugeConnectionManager;

import java.util.ArrayList;
import java.util.List;

public class ElcoMasterSDK {

    public interface DeviceSelectedListener {
        void onDeviceSelected(GaugeConnection connection);
    }

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void initialise(Context context) {
        ElcoMasterSDK.context = context;
    }

    public static void showPicker(Activity activity, String title, String message, final DeviceSelectedListener listener) {
        final List<BluetoothDevice> devices = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            devices.addAll(adapter.getBondedDevices());
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() + "\n" + devices.get(i).getAddress();
        }
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDeviceSelected(GaugeConnectionManager.getInstance().getConnection(devices.get(which).getAddress()));
            }
        }).show();
    }
}
