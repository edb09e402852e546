/*
 * Callback that receives a response message string through its single ajax method.
 */
package com.ixvenex.workbench.common.callback;

public interface AjaxCallBack {
	public void ajax(String resMsg);
}
