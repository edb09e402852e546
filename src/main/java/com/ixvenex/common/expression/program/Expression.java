/*
 * Wraps one Token as a node of an expression tree. A literal evaluates to its own value, while
 * subclasses override Evaluate and Optimize to compute from variables, operators or function
 * calls. Nodes are ordered by their evaluated values, and when the two value types differ the
 * right-hand value is converted to the left-hand value's type.
 */
package com.ixvenex.common.expression.program;

import org.apache.commons.lang3.math.NumberUtils;

public class Expression implements Comparable<Expression>
{
    /**
     * The token is an identifier with a null value, so calling Evaluate on an instance built this
     * way throws.
     */
    public Expression()
    {
        _token = new Token(null, TKID.ATOM, TKTYPE.IDENTIFIER);
    }

    public Expression(Object value)
    {
        _token = new Token(value, TKID.ATOM, TKTYPE.LITERAL);
    }

    public Expression(Token tk)
    {
        _token = tk;
    }

    public Object Evaluate()
    {
        // Only literal tokens carry a final value; subclasses that compute a value replace this
        // method.
        if (_token.Type != TKTYPE.LITERAL) throw new IllegalArgumentException("Bad expression.");
        return _token.Value;
    }
    /**
     compare the evaluates' values
     */
    @Override
    public int compareTo(Expression other)
    {
        Object xv = this.Evaluate();
        // Values that are not Comparable, null included, count as absent. Two absent values
        // compare equal, and a present value sorts before an absent one.
        Comparable x = xv instanceof Comparable ? (Comparable)xv : null;
        Object yv = other.Evaluate();
        Comparable y = yv instanceof Comparable ? (Comparable)yv : null;
        if (x == null && y == null) return 0;
        if (y == null) return -1;
        if (x == null) return +1;
        // The other value is converted through its string form, and NumberUtils gives 0 for text
        // it cannot parse. So Integer 5 against "7" compares 5 with 7 and gives -1, while against
        // "abc" it compares 5 with 0 and gives 1. For an unlisted class, y is left unchanged.
        if (x.getClass() != y.getClass())
        {
            if (x.getClass() == Byte.class)
            {
                y = (Comparable)(Object)(NumberUtils.toByte(String.valueOf(y)));
            }
            else
            {
                if (x.getClass() == Short.class)
                {
                    y = (Comparable)(Object)(NumberUtils.toShort(String.valueOf(y)));
                }
                else if (x.getClass() == Integer.class)
                {
                    y = (Comparable)(Object)(NumberUtils.toInt(String.valueOf(y)));
                }
                else if (x.getClass() == Long.class)
                {
                    y = (Comparable)(Object)(NumberUtils.toLong(String.valueOf(y)));
                }
                else if (x.getClass() == Float.class)
                {
                    y = (Comparable)(Object)(NumberUtils.toFloat(String.valueOf(y)));
                }
                else if (x.getClass() == Double.class)
                {
                    y = (Comparable)(Object)(NumberUtils.toDouble(String.valueOf(y)));
                }
                else if (x.getClass() == Character.class)
                {
                    // An empty string has no first character, so charAt(0) throws here.
                    y = (Comparable)(Object)(String.valueOf(y).charAt(0));
                }
                else if (x.getClass() == Boolean.class)
                {
                    y = (Comparable)(Object)(Boolean.valueOf(String.valueOf(y)));
                }
                else if (x.getClass() == String.class)
                {
                    y = (Comparable)(Object)(String.valueOf(y));
                }
            }

        }
        return x.compareTo(y);
    }

    public Expression Optimize()
    {
        return this;
    }

    public Token _token;
}
