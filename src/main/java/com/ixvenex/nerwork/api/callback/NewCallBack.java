package com.ixvenex.nerwork.api.callback;

/**
 * 回调方法接口
 */
public interface NewCallBack {
	
	/**
	 * 回调
	 *
	 * [参数] Object[]
	 * [返回] void
	 */
	public void callBack(Object ... obj);
	
}
