/*
 * Declares one hook, checkBoxSelect, taking no arguments and returning nothing.
 */
package com.ixvenex.obacon.control.controllistener;

public interface ICheckSelect {
    /**
     * 复选框选择事件
     */
    void checkBoxSelect();
}
