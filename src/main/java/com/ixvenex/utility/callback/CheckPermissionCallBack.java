package com.ixvenex.utility.callback;

/**
 * 检查权限回调
 */
public interface CheckPermissionCallBack {
    /**
     * 检查结果
     * @param enable 是否允许访问
     */
    void onCheckPermissionCallBack(boolean enable);
}
