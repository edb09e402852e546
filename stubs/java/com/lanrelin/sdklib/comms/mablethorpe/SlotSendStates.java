// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: the steps of sending one packet.
package com.lanrelin.sdklib.comms.mablethorpe;

public enum SlotSendStates {
    Initiator, Sequence, StartMessageBody, Message, EndMessageBody, CRC, EndMessage
}
