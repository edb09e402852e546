/*
 * Declares a single callback that receives a variable number of untyped arguments.
 */
package com.ixvenex.obacon.callback;

public interface EventCallback {

	public  void eventCallback(Object... param);
}
