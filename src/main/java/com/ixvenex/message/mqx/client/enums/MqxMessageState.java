/*
 * Lists four message states: unsent, sending, success and failure.
 */
package com.ixvenex.message.mqx.client.enums;

public enum MqxMessageState {
    UNSENT,
    SENDING,
    SUCCESS,
    FAILURE
}
