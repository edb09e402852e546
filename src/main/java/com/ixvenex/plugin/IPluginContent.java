/*
 * Declares two plugin-content operations, getPluginName and close, neither of which returns a
 * value.
 */
package com.ixvenex.plugin;

public interface IPluginContent {
    void getPluginName();
    void close();
}
