package com.ixvenex.common.expression.program;

public class Token
{
    /**
     * 构造函数
     * @param value 值,可能是任意值
     * @param id 自定义的操作或关键字
     * @param type 定义的操作或关键字所属的类型
     */
    public Token(Object value, TKID id, TKTYPE type)
    {
        // Field initializers run before this body, so the forValue(0) defaults are always
        // replaced.
        Value = value;
        ID = id;
        Type = type;
    }
    /**
     * 值,可能是任意值
     */
    public Object Value;

    /**
     * 枚举
     * 自定义的操作或关键字
     */
    public TKID ID = TKID.forValue(0);

    /**
     * 枚举
     * 定义的操作或关键字所属的类型
     */
    public TKTYPE Type = TKTYPE.forValue(0);
}
