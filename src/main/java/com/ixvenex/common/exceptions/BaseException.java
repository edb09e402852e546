package com.ixvenex.common.exceptions;

/**
 * Unchecked base of the app's own exceptions; sn is the serial number that tells where it was raised.
 */
public class BaseException extends RuntimeException
{
    private final int sn;

    public BaseException(String message, int sn)
    {
        super(message);
        this.sn = sn;
    }

    public BaseException(String message, Throwable inner, int sn)
    {
        super(message, inner);
        this.sn = sn;
    }

    public BaseException(Throwable inner, int sn)
    {
        super(inner);
        this.sn = sn;
    }

    public int getSn()
    {
        return sn;
    }
}
