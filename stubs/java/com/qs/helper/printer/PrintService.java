// Stand-in for the QS Bluetooth printer SDK (com.qs.helper.printer), which no registry serves: shared printer state.
package com.qs.helper.printer;

public class PrintService {

    /** The printer reported a full buffer. */
    public static boolean isFUll = false;

    /** Printable width in bytes of dots (48 for 58 mm paper, 72 for 80 mm). */
    public static int imageWidth = 48;
}
