package com.ixvenex.workflow.enums;

/**
 * 作业列表的状态: the seven stages of the stage list, in its order. The code is the StateCode the server's
 * GetList and GetTotalCount take.
 */
public enum StateEnum {
    /** 草稿箱 */
    DRAFT(0),
    /** 待办理 */
    TO_HANDLE(1),
    /** 待监视 */
    TO_MONITOR(2),
    /** 待阅知 */
    TO_READ(3),
    /** 可承办 */
    CAN_UNDERTAKE(4),
    /** 可撤销 */
    CAN_UNDO(5),
    /** 已完成 */
    COMPLETED(6);

    private final int code;

    StateEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The state with this code; null for a code outside 0 to 6.
     */
    public static StateEnum of(int code) {
        for (StateEnum state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }
}
