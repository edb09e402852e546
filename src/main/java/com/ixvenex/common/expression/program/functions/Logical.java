/*
 * Supplies the logical functions of the expression engine as private static methods that Register
 * binds to names, for FunctionExpression to call by reflection with its argument list. Most
 * functions read an argument's token Value directly, so they need arguments that are already
 * literals. IF and the CASE forms call Evaluate only on the branch they return. CASEWHEN and
 * CASEXWHEN insert a type marker at index 0 and then share Case.
 */
package com.ixvenex.common.expression.program.functions;

import com.ixvenex.common.expression.program.CASEType;
import com.ixvenex.common.expression.program.CalcEngine;
import com.ixvenex.common.expression.program.Expression;
import com.ixvenex.common.expression.program.TKID;
import com.ixvenex.common.expression.program.TKTYPE;
import com.ixvenex.common.expression.program.Token;

import java.util.ArrayList;

/**
 * 逻辑运算函数库
 */
public final class Logical
{
    public static final String CLASS_PATH = "com.ixvenex.common.expression.program.functions.Logical";
	
    /**
     * Each path must name a method of this class, because it is resolved by reflection only when a
     * call is evaluated.
     */
    public static void Register(CalcEngine ce)
    {
        ce.RegisterFunction("AND", 1, Integer.MAX_VALUE, CLASS_PATH + ".And");
        ce.RegisterFunction("OR", 1, Integer.MAX_VALUE, CLASS_PATH + ".Or");
        ce.RegisterFunction("NOT", 1, CLASS_PATH + ".Not");
        ce.RegisterFunction("IF", 3, CLASS_PATH + ".If");
        ce.RegisterFunction("TRUE", 0, CLASS_PATH + ".True");
        ce.RegisterFunction("FALSE", 0, CLASS_PATH + ".False");
        ce.RegisterFunction("CASE", 2, 2, CLASS_PATH + ".Case");
        ce.RegisterFunction("CASEWHEN", 2, Integer.MAX_VALUE, CLASS_PATH + ".CaseWhen");
        ce.RegisterFunction("CASEXWHEN", 2, Integer.MAX_VALUE, CLASS_PATH + ".CaseXWhen");
    }

    /**
     * 所有解析值为true，返回true，有一个为false返回false
     */
    private static Object And(ArrayList<Expression> parms)
    {
        boolean result = true;
        for (Expression expr : parms)
        {
            // The && short-circuits, so after a false no later value is cast. A non-Boolean value
            // before that point throws ClassCastException.
            result = result && (Boolean)(expr._token.Value);
        }
        return result;
    }
    /**
     * 所有解析值为false，返回false，有一个为true返回true
     */
    private static Object Or(ArrayList<Expression> parms)
    {
        boolean result = false;
        for (Expression expr : parms)
        {
            result = result || (Boolean)(expr._token.Value);
        }
        return result;
    }
    /**
     * 非
     */
    private static Object Not(ArrayList<Expression> parms)
    {
        // parseBoolean is true only for "true" in any letter case, so any other text, or null,
        // makes NOT return true.
        return !Boolean.parseBoolean(String.valueOf(parms.get(0)._token.Value));
    }
    /**
     * 三目条件[1判断表达式,2为真显示，3为假显示]
     */
    private static Object If(ArrayList<Expression> parms)
    {
        // Index 1 holds the true branch and index 2 the false branch, and only the chosen one is
        // evaluated.
        int i = Boolean.valueOf(String.valueOf(parms.get(0)._token.Value)) ? 1 : 2;
        return parms.get(i).Evaluate();
    }
    /**
     * 永远返回true
     */
    private static Object True(ArrayList<Expression> parms)
    {
        return true;
    }
    /**
     * 永远返回false
     */
    private static Object False(ArrayList<Expression> parms)
    {
        return false;
    }
    /**
     * CASE WHEN 语句
     */
    private static Object CaseWhen(ArrayList<Expression> parms)
    {
        parms.add(0, new Expression(new Token(CASEType.CASE_WHEN_X.getValue(), TKID.ATOM, TKTYPE.LITERAL)));
        return Case(parms);
    }
    /**
     * CASE X WHEN 语句
     */
    private static Object CaseXWhen(ArrayList<Expression> parms)
    {
        parms.add(0, new Expression(new Token(CASEType.CASE_X_WHEN.getValue(), TKID.ATOM, TKTYPE.LITERAL)));
        return Case(parms);
    }
    /**
     * case语句
     */
    private static Object Case(ArrayList<Expression> parms)
    {
        // case when 语句
        // 参数1为语句类型
        if (Integer.parseInt(String.valueOf(parms.get(0)._token.Value)) == CASEType.CASE_WHEN_X.getValue())
        {
            // After the marker, conditions and results alternate, and an odd number of remaining
            // arguments means the last one is the ELSE. For marker, c1, v1, c2, v2, e the size is
            // 6 and count is 5, so e at index 5 is returned unless c1 or c2 reads "true".
            int count = (parms.size() - 1) % 2 == 0 ? parms.size() : parms.size() - 1;
            for (int i = 1; i < count; i++)
            {
                // 奇数是when子句
                if (i % 2 == 1 && Boolean.valueOf(String.valueOf(parms.get(i)._token.Value)))
                {
                    return parms.get(i + 1).Evaluate();
                }
            }
            // ELSE 分支
            if (count == parms.size() - 1)
            {
                return parms.get(count).Evaluate();
            }
        }
        // case x when语句
        // 参数1为语句类型
        else if (Integer.parseInt(String.valueOf(parms.get(0)._token.Value)) == CASEType.CASE_X_WHEN.getValue())
        {
            String x = String.valueOf(parms.get(1)._token.Value);
            // Index 1 holds the tested value and the when/result pairs start at 2. For marker, x,
            // w1, v1, e the size is 5 and count is 4, so e is returned unless w1 matches x.
            int count = (parms.size() - 2) % 2 == 0 ? parms.size() : parms.size() - 1;
            for (int i = 2; i < count; i++)
            {
                // 偶数是when子句
                if (i % 2 == 0 && (x.equals(String.valueOf(parms.get(i)._token.Value)) || (x.toUpperCase().equals("TRUE") && x.toUpperCase().equals(String.valueOf(parms.get(i)._token.Value).toUpperCase()))))
                {
                    return parms.get(i + 1).Evaluate();
                }
            }
            // ELSE 分支
            if (count == parms.size() - 1)
            {
                return parms.get(count).Evaluate();
            }
        }
        // Reached when nothing matched and there is no ELSE, or when the marker is neither case
        // type.
        return null;
    }
}
