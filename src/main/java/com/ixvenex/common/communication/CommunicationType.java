/*
 * Four communication categories: alert, hint, notice and workflow.
 */
package com.ixvenex.common.communication;

public enum CommunicationType {
    Alert ,
    Hint ,
    Notice ,
    Workflow
}
