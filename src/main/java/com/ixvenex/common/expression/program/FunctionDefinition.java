/*
 * Holds a registered function's bounds on argument count and the dotted class-and-method path that
 * FunctionExpression invokes.
 */
package com.ixvenex.common.expression.program;

/**
 * 自定义函数声明
 */
public class FunctionDefinition
{
    public FunctionDefinition(int parmMin, int parmMax, String function)
    {
        ParmMin = parmMin;
        ParmMax = parmMax;
        Function = function;
    }

    public int ParmMin;
    public int ParmMax;
    public String Function;
}
