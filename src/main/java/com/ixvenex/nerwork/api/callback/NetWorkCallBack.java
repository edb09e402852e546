/*
 * Callback contract for asynchronous requests: success delivers the response body as a String, and
 * separate hooks handle errors, cancellation and completion. No method uses the type parameter.
 */
package com.ixvenex.nerwork.api.callback;

/**
 * 异步返回值回调接口
 */

public interface NetWorkCallBack<ResultType> {

	
	/**
	 * 成功：返回Response内容String
	 * 
	 * @param response
	 */
	void onSuccess(String response);

	void onError(Throwable t, boolean isOnCallback);

	/**
	 * 完成
	 */
	void onFinished();

	void onCancelled(CancelledException cex);

	public class CancelledException extends RuntimeException {

		public CancelledException(String detailMessage) {
			super(detailMessage);
		}

	}

}
