/*
 * Declares one callback, onFun, that takes a string id.
 */
package com.ixvenex.plugin.communication;

public interface ISelectFunListener
{
    public void onFun(String id);
}
