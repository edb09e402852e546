package com.ixvenex.oba.listener;

/**
 * IDocumentViewer控件事件监听
 * */
public interface IDSOViewEventListener {
	
	/**
	 * 鼠标左键按住事件<br>
	 * 控件可以调用此事件处理图片放大等功能
	 * */
	public void onMouseLeftButtonDown();
}
