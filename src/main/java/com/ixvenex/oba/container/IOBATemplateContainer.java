package com.ixvenex.oba.container;

import com.ixvenex.obacon.control.controllistener.IOBAContainer;

/**
 * 模板容器接口,将控件信息放出去
 */
public interface IOBATemplateContainer extends IOBAContainer {
}
