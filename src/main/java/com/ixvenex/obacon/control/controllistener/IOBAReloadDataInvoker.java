/*
 * Declares a single no-argument hook, _onReloadDataControl, that returns nothing.
 */
package com.ixvenex.obacon.control.controllistener;

/**
 * 控件重新加载数据调用接口
 * */
public interface IOBAReloadDataInvoker {
    void _onReloadDataControl();
}
