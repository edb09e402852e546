/*
 * Contract for a named communication module that is handed message text to refresh.
 */
package com.ixvenex.common;

public interface ICommunicationModule {
    /**
     * 获取通信模块名称
     */
    String getModuleName();

    /**
     * 刷新通信消息
     * @param message
     */
    void refreshMessage(String message);

}
