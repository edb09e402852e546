/*
 * Exposes a data view and a data query call on top of the control contract.
 */
package com.ixvenex.oba.component.data;

import com.ixvenex.common.data.DataView;
import com.ixvenex.obacon.control.controllistener.OBAControl;

/**
 *
 * IOBA插件App端数据源控件扩展接口
 */
public interface IOBADataSourceControl extends OBAControl {
    DataView getDataView();
    void queryData();
}
