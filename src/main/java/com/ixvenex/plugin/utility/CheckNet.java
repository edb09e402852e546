/*
 * Answers whether the network is available by delegating to Environment.isNetworkAvailable without
 * any further checks.
 */
package com.ixvenex.plugin.utility;

import android.content.Context;

import com.ixvenex.common.Environment;

public class CheckNet {
	// 检测网络是否畅通
	public static boolean isNetworkAvailable(Context context) {
		return Environment.isNetworkAvailable();

	}
}
