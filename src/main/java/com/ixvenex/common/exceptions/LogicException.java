/*
 * An exception type whose three constructors pass a message, an inner cause, or both, plus an int
 * sn, to BaseException.
 */
package com.ixvenex.common.exceptions;

public class LogicException extends BaseException
{

    public LogicException(String message, int sn)
    {
        super(message, sn);
    }

    public LogicException(String message, Throwable inner, int sn)
    {
        super(message, inner, sn);
    }

    public LogicException(Throwable inner, int sn)
    {
        super(inner, sn);
    }

}
