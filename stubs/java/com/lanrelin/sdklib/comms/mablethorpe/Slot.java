// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: one slot of the link: its state,
// shift states, sequences, two receive buffers, and the queue of packets to send. A data packet (SOH) stays
// counted until the far end acknowledges its sequence.
package com.lanrelin.sdklib.comms.mablethorpe;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Slot {

    private static final byte SOH = 0x01;
    private static final byte EOT = 0x04;
    private static final byte DLE = 0x10;
    private static final byte CAN = 0x18;

    private final int slot;
    private Protocols protocol;
    private SlotStates slotState = SlotStates.NoLink;
    private boolean txSI;
    private boolean rxSI;
    private byte lastControl;
    private byte rxState;
    private byte rxSequence;
    private byte txSequence;
    private int buffer;
    private final SlotBuffer[] rxBuffers = {new SlotBuffer(), new SlotBuffer()};
    private final ArrayDeque<SlotMessage> txQueue = new ArrayDeque<>();
    private final List<SlotMessage> unacked = new ArrayList<>();

    public Slot(byte slot, Protocols protocol) {
        this.slot = slot;
        this.protocol = protocol;
    }

    /** A single control byte with no sequence or body. */
    public static boolean isImmediate(byte message) {
        return message == DLE || message == CAN || message == EOT;
    }

    public int getSlot() { return slot; }
    public Protocols getProtocol() { return protocol; }
    public void setProtocol(Protocols protocol) { this.protocol = protocol; }
    public SlotStates getSlotState() { return slotState; }
    public void setSlotState(SlotStates slotState) { this.slotState = slotState; }
    public boolean isTXSI() { return txSI; }
    public void setTXSI(boolean txSI) { this.txSI = txSI; }
    public boolean isRXSI() { return rxSI; }
    public void setRXSI(boolean rxSI) { this.rxSI = rxSI; }
    public byte getLastControl() { return lastControl; }
    public void setLastControl(byte lastControl) { this.lastControl = lastControl; }
    public byte getRXState() { return rxState; }
    public void setRXState(byte rxState) { this.rxState = rxState; }
    public byte getRXSequence() { return rxSequence; }
    public void setRXSequence(byte rxSequence) { this.rxSequence = rxSequence; }
    public byte getTXSequence() { return txSequence; }
    public void setTXSequence(byte txSequence) { this.txSequence = txSequence; }
    public int getBuffer() { return buffer; }
    public void setBuffer(int buffer) { this.buffer = buffer; }
    public SlotBuffer[] getRXBuffers() { return rxBuffers; }

    public synchronized void addTXMessage(SlotMessage message) {
        txQueue.add(message);
    }

    public synchronized SlotMessage fetchMessage() {
        SlotMessage message = txQueue.poll();
        if (message != null && message.getMessage() == SOH) {
            unacked.add(message);
        }
        return message;
    }

    public synchronized void msgAcked(long time, byte sequence) {
        for (int i = 0; i < unacked.size(); i++) {
            if (unacked.get(i).getSequence() == sequence) {
                unacked.remove(i);
                return;
            }
        }
    }

    public synchronized void msgAckAll() {
        unacked.clear();
    }

    public synchronized int getTXMessageCount() {
        return txQueue.size() + unacked.size();
    }
}
