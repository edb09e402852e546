/*
 * Defines what a Bluetooth printer driver offers: connecting by device or MAC address, checking
 * and naming the connection, printing at given margins (optionally with a size or bitmap),
 * closing, and reporting its printer model.
 */
package com.ixvenex.printing.api;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

public interface IPrintProvider {
    boolean isDeviceConnected();
    // 连接设备
    boolean connectDevice(BluetoothDevice bd);
    boolean connectDevice(String mac);
    // 展示设备选择器
    void showDevicePicker();
    // 获取当前连接的设备名称
    String getConnectedDeviceName();
    // 关闭连接
    void close();

    void print(int leftMargin, int topMargin);
    void print(int leftMargin, int topMargin, Float size);
    void print(int leftMargin, int topMargin, Bitmap bitMap);

    PrintProviderTypeEnum getPrintProviderType();
}
