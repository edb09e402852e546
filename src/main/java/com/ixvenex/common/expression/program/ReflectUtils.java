/*
 * Invokes a declared method of a class found by its fully qualified name, lifting access checks so
 * that the private static functions in Logical and MathTrig can be called. With no receiver, the
 * Class object is passed, and Method.invoke ignores the receiver for a static method.
 */
package com.ixvenex.common.expression.program;

import java.lang.reflect.Method;

public class ReflectUtils{

    public static Object   methodInvoke(String classPath,String methordName,
                                        Class[] parameterTypes,Object[] values,Object object)
    {
        try {
            object = object == null ?  Class.forName(classPath): object;
            Method method = Class.forName(classPath).getDeclaredMethod(methordName,parameterTypes);
            method.setAccessible(true);
            return  method.invoke(object,values);
        }catch (Exception err){
            throw  new  RuntimeException();
        }

    }

}
