package com.ixvenex.common.expression.program;

/**
 * String.IsNullOrEmpty of the C# original, used by BinaryExpression's LIKE.
 */
public final class DotNetToJavaStringHelper
{
    public static boolean isNullOrEmpty(String string)
    {
        return string == null || string.isEmpty();
    }
}
