package com.ixvenex.component;

import com.ixvenex.component.listeners.LoadedListener;

/**
 * 组件接口，定义组件基本的接口方法和行为
 */
public interface IComponent
{
    /**
     * 初始化组件
     */
    public void initComponent();

    /**
     * 设置是否可见
     *
     * @param visible 是否可见
     */
    public void setVisible(boolean visible);

    /**
     * 设置是否禁用
     *
     * @param enabled 是否启用
     */
    public void setEnabled(boolean enabled);

    /**
     * 添加组件加载完毕侦听器
     *
     * @param listener 组件加载完毕侦听器
     */
    public void addLoadedListener(LoadedListener listener);

    /**
     * 移除组件加载完毕侦听器
     *
     * @param listener 组件加载完毕侦听器
     */
    public void removeLoadedListener(LoadedListener listener);
}
