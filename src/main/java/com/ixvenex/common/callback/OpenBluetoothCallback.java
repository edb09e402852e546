package com.ixvenex.common.callback;

/** Told whether the user turned Bluetooth on. */
public interface OpenBluetoothCallback {
    void call(boolean turnOn);
}
