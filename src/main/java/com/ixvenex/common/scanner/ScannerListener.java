/*
 * Callback that receives a scan outcome: a success flag, the data string and a type string.
 */
package com.ixvenex.common.scanner;

public interface ScannerListener {
    void onScan(boolean isSuccess, String dataStr, String type);
}
