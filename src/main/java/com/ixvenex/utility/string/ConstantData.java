/*
 * Defines integer codes: 0 and 1 for false and true states, three token-check modes numbered 0 to
 * 2, and two negative error codes that fall outside that mode range.
 */
package com.ixvenex.utility.string;

public class ConstantData {
    /**
     * STATE_FALSE and STATE_TRUE share values with the AUTO and LOCAL modes, so what 0 or 1 means
     * depends on which field it is compared with.
     */
    public final static int STATE_FALSE = 0;
    public final static int STATE_TRUE = 1;
    /**
     * 自动检测远程连接
     */
    public final static int TOKEN_CHECK_MODE_AUTO = 0;
    /**
     * 只检测本地授权
     */
    public final static int TOKEN_CHECK_MODE_LOCAL = 1;
    /**
     * 只检测网络授权
     */
    public final static int TOKEN_CHECK_MODE_NETWORK = 2;
    /**
     * token验证错误码，此时token在本地和服务器都无效，需手动登录
     */
    public final static int TOKEN_CHECK_ERROR_CODE = -2;
    /**
     * 无网络连接错误码
     */
    public final static int NETWORK_DISCONNECT = -1;
}
