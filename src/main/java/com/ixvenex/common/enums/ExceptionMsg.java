/*
 * Categories of exception messages; NETWORK is the single constant defined here.
 */
package com.ixvenex.common.enums;

public enum ExceptionMsg {
    NETWORK
}
