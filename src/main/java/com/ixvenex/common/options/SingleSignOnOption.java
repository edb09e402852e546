/*
 * Single sign-on settings embedded in LoginOption: mode, policy code, detection interval,
 * detection retry count and address, defaulting to None, 0, 1000, 5 and an empty address.
 */
package com.ixvenex.common.options;

import com.ixvenex.common.options.enumeration.SingleSignOnModeEnum;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

public class SingleSignOnOption implements Serializable {
    private static final long serialVersionUID = 1370862899864128010L;

    @Getter
    @Setter
    private SingleSignOnModeEnum singleSignOnMode = SingleSignOnModeEnum.None;
    /**
     * 单点登录策略
     */
    @Getter
    @Setter
    private int singleSignOnPolicy = 0;

    /**
     * 侦测间隔
     */
    @Getter
    @Setter
    private int detectInterval = 1000;

    /**
     * 侦测失败后重试次数
     */
    @Getter
    @Setter
    private int detectFailedRetryTime = 5;

    /**
     * 单点登录地址
     */
    @Getter
    @Setter
    private String singleSignOnAddress = "";
}
