/*
 * Contract for a holder that adds communication modules and removes them by a filter string.
 */
package com.ixvenex.common;

public interface ICommunicationContainer {

    /**
     * 增加通信模块
     */
    void addModule(ICommunicationModule module);

    /**
     * 删除通信模块
     */
    void removeModule(String moduleFilter);
}
