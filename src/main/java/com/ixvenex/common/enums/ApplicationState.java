/*
 * The application's lifecycle phases, declared in the order Starting, Running, Exiting.
 */
package com.ixvenex.common.enums;

public enum  ApplicationState {
    Starting,
    Running,
    Exiting
}
