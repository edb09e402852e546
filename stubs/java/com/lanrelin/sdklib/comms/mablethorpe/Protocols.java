// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: the protocol a slot is linked with.
package com.lanrelin.sdklib.comms.mablethorpe;

public enum Protocols {
    Gauge
}
