package com.ixvenex.common.expression.program.functions;

import com.ixvenex.common.expression.program.Expression;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Running total for SUM and SUMIF. As with the + operator, text that does not parse as a number
 * counts as 0.
 */
public class Tally
{
    private double _sum;

    public void Add(Expression expr)
    {
        AddValue(expr.Evaluate());
    }

    public void AddValue(Object value)
    {
        _sum += value instanceof Number ? ((Number)value).doubleValue() : NumberUtils.toDouble(String.valueOf(value));
    }

    public double Sum()
    {
        return _sum;
    }
}
