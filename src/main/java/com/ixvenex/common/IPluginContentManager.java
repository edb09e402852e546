package com.ixvenex.common;

/**
 * 插件加载接口
 */
public interface IPluginContentManager {

    /**
     * 根据功能号加载界面和数据
     * @param functionId
     */
    void loadPlugin(String functionId);

    /**
     * 根据功能号卸载界面和数据
     * @param functionId
     */
    void unloadPlugin(String functionId);

    /**
     * 获取插件
     * @param functionId
     */
    void getPlugin(String functionId);

}
