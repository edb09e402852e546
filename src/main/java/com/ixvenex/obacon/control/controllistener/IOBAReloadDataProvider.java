/*
 * Declares one method, _reloadData, with no arguments and no result.
 */
package com.ixvenex.obacon.control.controllistener;

/**
 * 自呈现控件，当需要接收数据重新加载数据时，触发该接口方法
 * */
 public interface IOBAReloadDataProvider  {
    void _reloadData();
}
