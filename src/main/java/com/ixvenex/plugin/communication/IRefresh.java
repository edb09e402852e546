/*
 * Declares one callback, refresh, taking no arguments.
 */
package com.ixvenex.plugin.communication;

public interface IRefresh
{
	public void refresh();
}
