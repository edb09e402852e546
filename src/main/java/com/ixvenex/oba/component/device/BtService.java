/*
 * Extends the library Bluetooth printer service so that each device its scan reports reaches the
 * caller's handler. A found device is sent as message 1 with the device attached, and the state is
 * then set to 7. A null report is sent as message 8 and logged. stopScan() also stops the inner
 * scan, but only while the inner state is 7.
 */
package com.ixvenex.oba.component.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qs.helper.printer.BlueToothService;

public class BtService extends com.qs.helper.printer.BtService {
    Handler mhandler;
    Handler handler;

    public BtService(Context context, Handler mhandler, Handler handler) {
        super(context, mhandler, handler);
        this.mhandler = mhandler;
        this.handler = handler;

        // The callback is registered in the constructor, so it is in place before the caller can
        // start any scan.
        mBTService.setOnReceive(new BlueToothService.OnReceiveDataHandleEvent() {
            @Override
            public void OnReceive(BluetoothDevice device) {
                if (device != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = device;
                    handler.sendMessage(msg);
                    setState(7);
                } else {
                    Message msg = new Message();
                    msg.what = 8;

                    handler.sendMessage(msg);
                    Log.e("", "发送的消息：" + msg);
                }
            }
        });
    }

    @Override
    public void stopScan() {
        super.stopScan();
        if (mBTService.getState() == 7)
            mBTService.StopScan();
    }
}
