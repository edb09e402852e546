/*
 * Message kinds, each with a fixed numeric code from UNKNOWN 0 through END 5; forCode maps a code
 * back to its constant.
 */
package com.ixvenex.message.api.enums;

public enum MessageTypeEnum {
    /**
     未知状态
     */
    UNKNOWN(0),
    /**
     连接，准备传送数据
     */
    SESSION_ID(1),
    /***
     未分类中的简单消息
     */
    MSG(2),
    /**
     开始传送数据
     */
    BEGIN(3),
    /**
     传送数据中
     */
    DATA(4),
    /**
     传送完毕
     */
    END(5);
    private final int code;

    /**
     * Scans the values in order. A code with no match, such as 6 or -1, returns null rather than
     * UNKNOWN, so callers have to check the result.
     */
    public static MessageTypeEnum forCode(int code) {
        MessageTypeEnum[] mtes = MessageTypeEnum.values();
        for(int i = 0; i < mtes.length; ++i) {
            if(code == mtes[i].getCode()) {
                return mtes[i];
            }
        }
        return null;
    }

    private MessageTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
