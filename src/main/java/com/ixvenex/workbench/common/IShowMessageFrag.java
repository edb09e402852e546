/*
 * Declares the switch to the message page for a host to implement.
 */
package com.ixvenex.workbench.common;

public interface IShowMessageFrag {

	/**
	 * 切换到消息页面
	 */
		void showMessageFrag();

}
