/*
 * Looks up the named variable in the supplied map on every Evaluate, so values put into that map
 * after parsing are picked up.
 */
package com.ixvenex.common.expression.program;

import java.util.Map;

/**
 * 通过变量名，取到对应的值[Object]
 */
public class VariableExpression extends Expression
{
    /**
     * 构造函数
     * @param dct 所有变量及其值存放的Map
     * @param name 变量名
     */
    public VariableExpression(Map<String, Object> dct, String name)
    {
        _dct = dct;
        _name = name;
    }

    @Override
    public Object Evaluate()
    {
        return _dct.get(_name);
    }

    private Map<String, Object> _dct;
    private String _name;
}
