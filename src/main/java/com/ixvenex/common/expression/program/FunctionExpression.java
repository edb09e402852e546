/*
 * Calls a registered function by reflection, passing it the argument expression list itself.
 * Optimize folds the call to a literal when every argument reduces to a literal.
 */
package com.ixvenex.common.expression.program;

import java.util.ArrayList;

public class FunctionExpression extends Expression
{
    public FunctionExpression()
    {
    }

    public FunctionExpression(FunctionDefinition function, ArrayList<Expression> parms)
    {
        _fn = function;
        _parms = parms;
    }

    /**
     * calc a custom method
     */
    @Override
    public Object Evaluate()
    {
        // The text after the last dot is the method and the text before it is the class, so
        // "pkg.Logical.And" calls And on pkg.Logical.
        String methodName = _fn.Function.substring(_fn.Function.lastIndexOf(".") + 1, _fn.Function.length());
        String classPath = _fn.Function.substring(0, _fn.Function.lastIndexOf("."));
        Object obj = ReflectUtils.methodInvoke(classPath, methodName, new Class<?>[] { ArrayList.class },
                new Object[] { _parms }, null);
        return obj;
    }

    /**
     * Attempt to reduce this expression _parms to a simpler form. (e.g. 1*3+x -> 3+x)
     * 自定义方法调用的参数优化
     */
    @Override
    public Expression Optimize()
    {
        boolean optimized = true;
        if (_parms != null)
        {
            for (int i= 0; i < _parms.size(); i++)
            {
                Expression x = _parms.get(i);
                Expression ox = x.Optimize();
                if (x != ox)
                {
                    _parms.set(i, ox);
                    x = ox;
                }
                // A null or empty argument list leaves optimized true, so a zero-argument call
                // such as PI() is evaluated here once.
                if (x._token.Type != TKTYPE.LITERAL) optimized = false;
            }
        }
        return optimized ? new Expression(Evaluate()) : this;
    }

    private FunctionDefinition _fn;
    private ArrayList<Expression> _parms;
}
