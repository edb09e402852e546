/*
 * NoticeDetail calls onFun with a notice's function id and "Shell_Note".
 */
package com.ixvenex.plugin.communication;

public interface ISelectRelatedId {
	public void onFun(String id, String bottom_id);
}
