/*
 * Callback interface for components to report that loading has finished.
 */
package com.ixvenex.component.listeners;

public interface LoadedListener {

    /**
     * 加载完成后调用.
     */
    void onLoaded();
}
