package com.ixvenex.plugin.communication;

/**
 * 选择人员接口回调
 */
public interface ISelectUserListener{
    /**
     * 选择人员
     */
    void onUser(String userId, String userName, String deptId, String deptName, String roleId, String roleName);
}
