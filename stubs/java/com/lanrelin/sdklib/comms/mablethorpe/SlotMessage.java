// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: one packet to send: its control
// byte, sequence, priority (lower goes first) and payload (none when empty).
package com.lanrelin.sdklib.comms.mablethorpe;

public class SlotMessage {

    private final int slot;
    private final byte message;
    private final byte sequence;
    private final int priority;
    private final byte[] payload;
    private int outPtr;

    public SlotMessage(byte slot, byte message, byte sequence, byte priority, int payloadLength) {
        this.slot = slot;
        this.message = message;
        this.sequence = sequence;
        this.priority = priority & 0xff;
        this.payload = payloadLength > 0 ? new byte[payloadLength] : null;
    }

    public int getSlot() {
        return slot;
    }

    public byte getMessage() {
        return message;
    }

    public byte getSequence() {
        return sequence;
    }

    public int getPriority() {
        return priority;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getOutPtr() {
        return outPtr;
    }

    public void setOutPtr(int outPtr) {
        this.outPtr = outPtr;
    }
}
