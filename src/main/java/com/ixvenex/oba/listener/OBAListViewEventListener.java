package com.ixvenex.oba.listener;

/**
 * OBAListView事件监听类
 * */
public interface OBAListViewEventListener {
	
	/**
	 * Item点击事件
	 * */
	public void onItemClick(int position);
}
