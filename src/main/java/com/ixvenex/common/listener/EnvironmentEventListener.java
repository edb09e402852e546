/*
 * Listener contract for session lifecycle events: normal, forced and DingTalk forced login, logout
 * with a reason, and password expiry. It also fires once permission functions are loaded, passing
 * the function groups together with a lookup map keyed by function code.
 */
package com.ixvenex.common.listener;

import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionNode;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.Map;

public interface EnvironmentEventListener extends EventListener {

    /**
     * 用户已登录
     */
    void onLogin();

    /**
     * 用户已强制登录
     */
    void onForceLogin();

    /**
     * 用户已强制登录
     */
    void onDingTalkForceLogin();

    /**
     * 用户已注销
     */
    void onLogout(String reason);

    /**
     * 密码过期
     */
    void onPassWordExpired();

    /**
     * 加载权限功能后触发的事件
     *
     * @param functionGroups 权限功能分组列表
     * @param functionMap    权限功能Map，key -> 功能码
     */
    void onAfterLoadFunction(ArrayList<FunctionGroupNode> functionGroups, Map<String, FunctionNode> functionMap);
}
