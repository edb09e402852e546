package com.ixvenex.common.expression.program;

import java.util.Iterator;

/**
 * Wraps an arbitrary host object as an expression value.
 */
public class XObjectExpression extends Expression implements Iterable
{
    public XObjectExpression(Object value)
    {
        _value = value;
    }
    /**
     * return the value of a IValueObject, otherwise the wrapped value itself
     */
    @Override
    public Object Evaluate()
    {
        // IValueObject instances are unwrapped on each call; other objects are returned as they
        // are.
        Object o = _value;
        IValueObject iv = o instanceof IValueObject ? (IValueObject)o : null;
        return iv != null ? iv.GetValue() : o;
    }
    /**
     * iterator of the wrapped value if it is iterable, otherwise null
     */
    public final Iterator GetEnumerator()
    {
        // Returns null when the wrapped object is not Iterable.
        Object o = _value;
        Iterable en = o instanceof Iterable ? (Iterable)o : null;
        return en != null ? en.iterator() : null;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    private Object _value;
}
