package com.ixvenex.common.expression.program;

/**
 * The ordinal is the numeric value, so reordering constants changes getValue, forValue and Token's
 * default.
 */
public enum TKID
{
    /**
     * 逻辑与
     */
    AND,
    /**
     * 逻辑或
     */
    OR,
    /**
     * 模糊相似
     */
    LIKE,
    /**
     * 模糊不相似
     */
    NOTLIKE,
    /**
     * 大于
     */
    GT,
    /**
     * 小于
     */
    LT,
    /**
     * 大于等于
     */
    GE,
    /**
     * 小于等于
     */
    LE,
    /**
     * 等于
     */
    EQ,
    /**
     * 不等于
     */
    NE,
    /**
     * 加
     */
    ADD,
    /**
     * 减
     */
    SUB,
    /**
     * 连接
     */
    CONN,
    /**
     * 乘
     */
    MUL,
    /**
     * 除
     */
    DIV,
    /**
     * 取整除-返回商的整数部分（向下取整）
     */
    DIVINT,
    /**
     * 取余除 -返回除法的余数
     */
    MOD,
    /**
     * 指数
     */
    POWER,
    /**
     * 开左
     */
    OPEN,
    /**
     * 开右
     */
    CLOSE,
    /**
     * 结束
     */
    END,
    /**
     * 逗号[分隔符]
     */
    COMMA,
    /**
     * 句点
     */
    PERIOD,

    /**
     * 变量或函数等
     */
    ATOM;

    public int getValue()
    {
        return this.ordinal();
    }

    /**
     * Throws ArrayIndexOutOfBoundsException outside 0 to 23.
     */
    public static TKID forValue(int value)
    {
        return values()[value];
    }
}
