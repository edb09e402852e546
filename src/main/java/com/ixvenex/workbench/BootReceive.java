/*
 * Receives broadcasts with an empty onReceive, so any delivered intent is ignored.
 */
package com.ixvenex.workbench;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 功能说明：开机启动器
 */


public class BootReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
