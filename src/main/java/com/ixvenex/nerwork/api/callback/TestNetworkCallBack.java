package com.ixvenex.nerwork.api.callback;

/**
 * 外网测试
 */

public interface TestNetworkCallBack {
    
    // 连接外网
    public void onTestNetworkCallBack(boolean isConnect);
    
}
