// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: the id byte of a protocol, sent in
// the link request.
package com.lanrelin.sdklib.comms.mablethorpe;

public class ProtocolsEnum {

    public static byte getId(Protocols protocol) {
        return (byte) (protocol.ordinal() + 1);
    }
}
