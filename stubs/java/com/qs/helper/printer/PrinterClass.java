// Stand-in for the QS Bluetooth printer SDK (com.qs.helper.printer), which no registry serves: the printer handle.
package com.qs.helper.printer;

public interface PrinterClass {

    /** Sends raw bytes (commands or text) to the printer. */
    boolean write(byte[] data);
}
