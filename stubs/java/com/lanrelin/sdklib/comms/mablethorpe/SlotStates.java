// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: the link state of a slot of the
// gauge link that RawComms runs.
package com.lanrelin.sdklib.comms.mablethorpe;

public enum SlotStates {
    NoLink, WaitingOnLink, Linked
}
