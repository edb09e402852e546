// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: one receive buffer of a slot.
package com.lanrelin.sdklib.comms.mablethorpe;

public class SlotBuffer {

    private final byte[] buffer = new byte[2049];
    private int inPtr;
    private int endOfMessage;

    public byte[] getBuffer() {
        return buffer;
    }

    public int getInPtr() {
        return inPtr;
    }

    public void setInPtr(int inPtr) {
        this.inPtr = inPtr;
    }

    public int getEndOfMessage() {
        return endOfMessage;
    }

    public void setEndOfMessage(int endOfMessage) {
        this.endOfMessage = endOfMessage;
    }
}
