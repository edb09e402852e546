// Stand-in for the QS Bluetooth printer SDK (com.qs.helper.printer), which no registry serves. There is no
// printer link here: write() takes the bytes, and state changes go to the message handler as what = 1, arg1 = state.
package com.qs.helper.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class BtService implements PrinterClass {

    protected BlueToothService mBTService;
    private final Handler mhandler;

    public BtService(Context context, Handler mhandler, Handler handler) {
        this.mhandler = mhandler;
        this.mBTService = new BlueToothService(context);
    }

    public void setState(int state) {
        mBTService.setState(state);
        if (mhandler != null) {
            mhandler.obtainMessage(1, state, -1).sendToTarget();
        }
    }

    public void stopScan() {
        mBTService.StopScan();
    }

    @Override
    public boolean write(byte[] data) {
        return true;
    }
}
