/*
 * Single event kind, used to tag a communication check.
 */
package com.ixvenex.common.communication;

public enum CommunicationEventType {
    CheckCommunication ;
}
