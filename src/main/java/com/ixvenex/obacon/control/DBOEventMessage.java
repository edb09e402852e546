/*
 * Holds the data passed with a DBO event, plus an error text and a handled flag that listeners set
 * for the sender to check.
 */
package com.ixvenex.obacon.control;

import java.util.HashMap;
import java.util.Map;

/**
 * DBO 事件消息：参数（DBO、row、sender 等）、异常文字，以及监听者是否已处理（已处理则中止后续操作）。
 */
public class DBOEventMessage {
    /**
     * The map is final and has no setter, so callers fill or read it through getParameters.
     */
    private final Map<String, Object> parameters = new HashMap<>();
    private String exception;
    private boolean handle;

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }
}
