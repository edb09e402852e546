/*
 * Declares one callback, clear, that takes a string id.
 */
package com.ixvenex.plugin.communication;

public interface IClearBubble
{
    public void clear(String id);
}
