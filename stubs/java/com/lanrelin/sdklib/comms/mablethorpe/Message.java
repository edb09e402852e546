// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: a message sent through a linked slot.
package com.lanrelin.sdklib.comms.mablethorpe;

public class Message {

    private final byte[] bytes;

    public Message(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
