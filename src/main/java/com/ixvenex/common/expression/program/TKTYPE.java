package com.ixvenex.common.expression.program;

/**
 * The ordinal is the numeric value, and forValue(0) is LOGICALCOMPARE, so keep the constant order.
 */
public enum TKTYPE
{
    /**
     * 逻辑比较
     */
    LOGICALCOMPARE,
    /**
     * 比较
     */
    COMPARE,
    /**
     * 加减运算
     */
    ADDSUB,
    /**
     * 乘除运算
     */
    MULDIV,
    /**
     * 指数
     */
    POWER,
    /**
     *  左开 或 右闭 等
     */
    GROUP,

    /**
     * 常量
     */
    LITERAL,

    /**
     * 标识符[变量或关键字或自定义函数等]
     */
    IDENTIFIER;

    public int getValue()
    {
        return this.ordinal();
    }

    public static TKTYPE forValue(int value)
    {
        return values()[value];
    }
}
