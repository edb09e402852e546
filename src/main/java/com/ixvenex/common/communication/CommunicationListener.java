/*
 * Callback receiving a communication category and an integer state for each check.
 */
package com.ixvenex.common.communication;

public interface CommunicationListener {
    void onCheckCommunication(CommunicationType type, int state) ;
}
