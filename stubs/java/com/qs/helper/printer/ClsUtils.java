// Stand-in for the QS Bluetooth printer SDK (com.qs.helper.printer), which no registry serves: pairing helpers,
// done through the platform's BluetoothDevice methods, looked up by name on the given class.
package com.qs.helper.printer;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

public class ClsUtils {

    public static boolean setPin(Class<?> btClass, BluetoothDevice device, String pin) throws Exception {
        Method method = btClass.getMethod("setPin", byte[].class);
        return (Boolean) method.invoke(device, new Object[]{pin.getBytes("UTF-8")});
    }

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("createBond");
        return (Boolean) method.invoke(device);
    }

    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("cancelPairingUserInput");
        return (Boolean) method.invoke(device);
    }
}
