package com.ixvenex.oba.component;

import com.ixvenex.obacon.control.OBAItem;

/**
 * oba 控件接口
 */
public interface IOBAComponent extends OBAItem {
}
