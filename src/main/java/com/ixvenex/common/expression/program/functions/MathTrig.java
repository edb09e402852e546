/*
 * Supplies the math and trigonometry functions of the expression engine as private static methods
 * that Register binds to names, for FunctionExpression to call by reflection with the argument
 * list. Each function reads its arguments from token values rather than calling Evaluate. Some
 * convert a value through its string form to Double, which accepts any number type or numeric
 * text. Others cast straight to Double, so their literal must already hold a Double. SUM and SUMIF
 * accumulate through a Tally.
 */
package com.ixvenex.common.expression.program.functions;

import com.ixvenex.common.expression.program.CalcEngine;
import com.ixvenex.common.expression.program.Expression;

import java.util.ArrayList;
import java.util.Random;

public final class MathTrig
{
	public static final String CLASS_PATH = "com.ixvenex.common.expression.program.functions.MathTrig";

    /**
     * The text after CLASS_PATH must match a method name below, because it is looked up only when
     * the function is evaluated.
     */
    public static void Register(CalcEngine ce)
    {
        ce.RegisterFunction("ABS", 1, CLASS_PATH+".Abs");
        ce.RegisterFunction("ACOS", 1, CLASS_PATH+".Acos");
        ce.RegisterFunction("ASIN", 1, CLASS_PATH+".Asin");
        ce.RegisterFunction("ATAN", 1, CLASS_PATH+".Atan");
        ce.RegisterFunction("ATAN2", 2, CLASS_PATH+ ".Atan2");
        ce.RegisterFunction("CEILING", 1, CLASS_PATH+".Ceiling");
        ce.RegisterFunction("COS", 1, CLASS_PATH+".Cos");
        ce.RegisterFunction("COSH", 1, CLASS_PATH+".Cosh");
        ce.RegisterFunction("EXP", 1, CLASS_PATH+".Exp");
        ce.RegisterFunction("FLOOR", 1, CLASS_PATH+".Floor");
        ce.RegisterFunction("INT", 1, CLASS_PATH+".Int");
        ce.RegisterFunction("LN", 1, CLASS_PATH+".Ln");
        ce.RegisterFunction("LOG", 1, 2, CLASS_PATH+".Log");
        ce.RegisterFunction("LOG10",1, CLASS_PATH+".Log10");
        ce.RegisterFunction("PI", 0, CLASS_PATH+".Pi");
        ce.RegisterFunction("POWER", 2, CLASS_PATH+ ".Power");
        ce.RegisterFunction("RAND", 0, CLASS_PATH+".Rand");
        ce.RegisterFunction("RANDBETWEEN", 2, CLASS_PATH+".RandBetween");
        ce.RegisterFunction("SIGN", 1, CLASS_PATH+".Sign");
        ce.RegisterFunction("SIN", 1, CLASS_PATH+".Sin");
        ce.RegisterFunction("SINH", 1, CLASS_PATH+".Sinh");
        ce.RegisterFunction("SQRT", 1, CLASS_PATH+".Sqrt");
        ce.RegisterFunction("SUM", 1, Integer.MAX_VALUE, CLASS_PATH+".Sum");
        ce.RegisterFunction("SUMIF", 2, 3, CLASS_PATH+".SumIf");
        ce.RegisterFunction("TAN", 1, CLASS_PATH+".Tan");
        ce.RegisterFunction("TANH", 1, CLASS_PATH+".Tanh");
        ce.RegisterFunction("TRUNC", 1, CLASS_PATH+".Trunc");
    }

    /**
     * One generator is shared by every RAND call in the process.
     */
    private static Random _rnd = new Random();

    //region MathTrig
    private static Object Abs(ArrayList<Expression> parms)
    {
        // String.valueOf followed by Double.valueOf accepts Integer 3 and the text "3" alike,
        // giving 3.0. A null becomes the text "null" and throws NumberFormatException.
        return Math.abs(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Acos(ArrayList<Expression> parms)
    {
        return Math.acos(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Asin(ArrayList<Expression> parms)
    {
        return Math.asin(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Atan(ArrayList<Expression> parms)
    {
        return Math.atan(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Atan2(ArrayList<Expression> parms)
    {
        return Math.atan2(Double.valueOf(String.valueOf(parms.get(0)._token.Value)),Double.valueOf(String.valueOf(parms.get(1)._token.Value)));
    }
    private static Object Ceiling(ArrayList<Expression> parms)
    {
        // Rounds up, so -2.7 gives -2.0 here while FLOOR gives -3.0.
        return Math.ceil(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Cos(ArrayList<Expression> parms)
    {
        return Math.cos(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Cosh(ArrayList<Expression> parms)
    {
        return Math.cosh(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Exp(ArrayList<Expression> parms)
    {
        return Math.exp(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Floor(ArrayList<Expression> parms)
    {
        return Math.floor(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Int(ArrayList<Expression> parms)
    {
        // Rounds down, so -2.7 gives -3 like FLOOR, where TRUNC gives -2.0. Values outside
        // the int range clamp to its limits.
        return (int)Math.floor(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Ln(ArrayList<Expression> parms)
    {
        return Math.log(Double.valueOf(String.valueOf(parms.get(0)._token.Value)));
    }
    private static Object Log(ArrayList<Expression> parms)
    {
        // Without a second argument the base is 10. The result uses change of base, so LOG(8, 2)
        // is ln 8 / ln 2 = 3.0.
        double b = parms.size() > 1
                ? Double.valueOf(String.valueOf(parms.get(1)._token.Value)).doubleValue()
                : 10;
        // The first argument must already hold a Double; an Integer literal here throws
        // ClassCastException.
        return Math.log((Double)(parms.get(0)._token.Value)) / Math.log(b);
    }
    private static Object Log10(ArrayList<Expression> parms)
    {
        return Math.log10((Double)(parms.get(0)._token.Value));
    }
    private static Object Pi(ArrayList<Expression> parms)
    {
        // The same double as Math.PI.
        return 3.141592653589793;
    }
    private static Object Power(ArrayList<Expression> parms)
    {
        // Both arguments must hold Double values; for example, 2.0 and 10.0 give 1024.0.
        return Math.pow((Double)(parms.get(0)._token.Value), (Double)(parms.get(1)._token.Value));
    }
    private static Object Rand(ArrayList<Expression> parms)
    {
        // nextDouble returns a value from 0.0 up to but not including 1.0.
        return _rnd.nextDouble();
    }
    private static Object RandBetween(ArrayList<Expression> parms)
    {
        return 1;
    }
    private static Object Sign(ArrayList<Expression> parms)
    {
        // Gives -1.0, 0.0 or 1.0 according to the sign of the value.
        return Math.signum(((Double)(parms.get(0)._token.Value)).doubleValue());
    }
    private static Object Sin(ArrayList<Expression> parms)
    {
        return Math.sin((Double)(parms.get(0)._token.Value));
    }
    private static Object Sinh(ArrayList<Expression> parms)
    {
        return Math.sinh((Double)(parms.get(0)._token.Value));
    }
    private static Object Sqrt(ArrayList<Expression> parms)
    {
        return Math.sqrt((Double)(parms.get(0)._token.Value));
    }
    private static Object Sum(ArrayList<Expression> parms)
    {
        Tally tally = new Tally();
        for (Expression expr : parms)
        {
            tally.Add(expr);
        }
        return tally.Sum();
    }

    // 参数一:满足条件的实参1, 参数二:满足条件的条件字符串, 参数三:满足条件的实参2
    private static Object SumIf(ArrayList<Expression> parms)
    {
        CalcEngine ce = null;

        // The ranges are used only when the argument expressions are themselves Iterable. With two
        // arguments, the criteria range also supplies the values that are summed.
        Iterable p1 = parms.get(0) instanceof Iterable ? (Iterable)parms.get(0) : null;
        Iterable p2 = parms.size() < 3 ? p1 : (parms.get(2) instanceof Iterable ? (Iterable)parms.get(2) : null);
        // The criterion is evaluated once and then tested against every element.
        Object condition = parms.get(1).Evaluate();

        ArrayList<Object> lstCriteriaValues = new ArrayList<>();
        // Both ranges are copied to lists so that elements can be paired by index below.
        for (Object obj : p1)
        {
            lstCriteriaValues.add(obj);
        }
        ArrayList<Object> lstActualValues = new ArrayList<Object>();
        for (Object obj : p2)
        {
            lstActualValues.add(obj);
        }

        ce = new CalcEngine();

        Tally tally = new Tally();
        // Elements are paired by position only up to the shorter list, so ranges of 5 and 3 items
        // compare 3 pairs.
        for (int i = 0; i < Math.min(lstCriteriaValues.size(), lstActualValues.size()); i++)
        {
            if (ValueSatisfiesCriteria(lstCriteriaValues.get(i), condition, ce))
            {
                tally.AddValue(lstActualValues.get(i));
            }
        }

        return tally.Sum();
    }
    private static Object Tan(ArrayList<Expression> parms)
    {
        return Math.tan((Double)(parms.get(0)._token.Value));
    }
    private static Object Tanh(ArrayList<Expression> parms)
    {
        return Math.tanh((Double)(parms.get(0)._token.Value));
    }
    private static Object Trunc(ArrayList<Expression> parms)
    {
        // Casting to int drops the fraction toward zero, so 2.7 gives 2.0 and -2.7 gives -2.0.
        // Values beyond the int range clamp to its limits.
        return (double)(int)((Double)(parms.get(0)._token.Value)).doubleValue();
    }
    //endregion

    //region SumIf Functions
    private static boolean ValueSatisfiesCriteria(Object actualValue, Object criteria, CalcEngine ce)
    {
        return false;
    }
    //endregion
}
