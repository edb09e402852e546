/*
 * Declares operations to get, load and unload a plugin, none taking arguments or returning
 * results.
 */
package com.ixvenex.plugin;

public interface IPluginContentManager {
    void getPlugin();
    void loadPlugin();
    void unloadPlugin();
}
