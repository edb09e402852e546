/*
 * Yields a value on demand; XObjectExpression.Evaluate returns it in place of the wrapper.
 */
package com.ixvenex.common.expression.program;

public interface IValueObject
{
    Object GetValue();
}
