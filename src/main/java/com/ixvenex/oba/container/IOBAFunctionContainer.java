package com.ixvenex.oba.container;

import com.ixvenex.common.IObaFunction;

/**
 * 容器功能放入接口
 */
public interface IOBAFunctionContainer {

	/**
	 * 获取封装好的功能类
	 * @return 返回封装好的功能类
	 */
	public IObaFunction getObaFunction() ;

}
