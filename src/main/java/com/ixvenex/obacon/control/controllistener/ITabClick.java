/*
 * Declares one callback, tabClick, whose only input is a String path.
 */
package com.ixvenex.obacon.control.controllistener;

public interface ITabClick {
    void tabClick(String path);
}
