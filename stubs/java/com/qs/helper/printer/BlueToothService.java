// Stand-in for the QS Bluetooth printer SDK (com.qs.helper.printer), which no registry serves: device discovery.
// It keeps a state and the receive handler; stopping a scan goes to the platform adapter.
package com.qs.helper.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BlueToothService {

    public interface OnReceiveDataHandleEvent {
        void OnReceive(BluetoothDevice device);
    }

    private volatile int state;
    private OnReceiveDataHandleEvent onReceive;

    public BlueToothService(Context context) {
    }

    public void setOnReceive(OnReceiveDataHandleEvent onReceive) {
        this.onReceive = onReceive;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public void StopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException ignored) {
        }
        state = 0;
    }
}
