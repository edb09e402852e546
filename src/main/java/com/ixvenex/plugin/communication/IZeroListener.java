/*
 * HintDetail calls zero() on each registered listener after a successful reset.
 */
package com.ixvenex.plugin.communication;

public interface IZeroListener {
	public void zero();
}
