/*
 * Tests the expression evaluator in two ways. eval runs text through a fresh CalcEngine, and exp
 * wraps the same text in an OBAExp definition of a given EXPType and reads its value back as text.
 * In these cases arithmetic yields a Double and INT an Integer, comparisons yield a Boolean, and
 * OBAExp renders these results as text such as "7.0", "T" or "F". Malformed text, wrong argument
 * counts and unknown functions must raise IllegalArgumentException.
 */
package com.ixvenex.common.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.ixvenex.common.expression.program.CalcEngine;
import com.ixvenex.obacon.OBAExp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Program expressions, evaluated as an OBA function's OBAExp evaluates them (ProgramValue, ProgramLogic, ProgramSql). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalcEngineTest {

    private static Object eval(String text) {
        return new CalcEngine().Evaluate(text);
    }

    private static Object exp(String type, String orgExp) throws Exception {
        // EXPID, EXPType and OrgEXP are the keys of the definition built here, with the expression
        // text under OrgEXP.
        JSONObject def = new JSONObject().put("EXPID", "E1").put("EXPType", type).put("OrgEXP", orgExp);
        return new OBAExp(null, def).getExpValue(true);
    }

    @Test
    public void programExpressionsOfAnObaFunction() throws Exception {
        // A leading unary plus is accepted, and 1 + 2 * 3 = 7 is rendered as the Double text 7.0.
        assertEquals("7.0", exp("ProgramValue", "+1 + 2 * 3"));
        assertEquals("T", exp("ProgramLogic", "'A' = 'A' AND 3 >= 2"));
        assertEquals("F", exp("ProgramLogic", "'A' <> 'A' OR 3 < 2"));
        assertEquals("T", exp("ProgramLogic", "AND(TRUE, 2=2) and OR(1 > 2, 'a' = 'a')"));
        assertEquals("y", exp("ProgramSql", "CASE 'B' WHEN 'A' THEN 'x' WHEN 'B' THEN 'y' ELSE 'z' END"));
    }

    @Test
    public void operatorsFollowTheirPrecedence() {
        // ^ binds tightest: 4 ^ 2 = 16, times 3 is 48, plus 2 is 50.
        assertEquals(50.0, eval("2 + 3 * 4 ^ 2"));
        assertEquals(20.0, eval("(2 + 3) * 4"));
        assertEquals(-1.0, eval("-3 + 2"));
        // A backslash is integer division, so 7 \ 2 = 3, while / keeps the fraction, as 10 / 4 =
        // 2.5 shows.
        assertEquals(3.0, eval("7 \\ 2"));
        assertEquals(3.0, eval("7 % 4"));
        assertEquals(3.0, eval("7 mod 4"));
        assertEquals(2.5, eval("10 / 4"));
        // Both || and & join text, and the number 1 is a Double, so it joins as 1.0.
        assertEquals("ab1.0", eval("'a' || 'b' & 1"));
        // Two quotes inside a literal stand for one quote.
        assertEquals("it's", eval("'it''s'"));
        // comparisons bind tighter than AND / OR, arithmetic tighter than comparisons
        assertEquals(true, eval("1 + 2 > 2 AND 'abc' LIKE 'a%c'"));
        assertEquals(true, eval("'abc' not like 'b%' and 2 <= 2 and 2 != 3"));
        assertEquals(false, eval("1 = 2 OR 'b' < 'a' OR 2 == 3"));
        assertEquals(true, eval("2 >= 2 AND 'b' > 'a'"));
    }

    @Test
    public void functionsAndCase() {
        assertEquals(6.0, eval("SUM(1, 2, 3)"));
        assertEquals(2.0, eval("abs(1 - 3)"));
        assertEquals("n", eval("IF(1 > 2, 'y', 'n')"));
        assertEquals(true, eval("NOT(1 > 2) AND TRUE"));
        assertEquals(Math.PI, eval("PI()"));
        assertEquals("b", eval("CASE 2 WHEN 1 THEN 'a' WHEN 2 THEN 'b' END"));
        assertEquals("c", eval("case when 1 > 2 then 'a' when 2 > 3 then 'b' else 'c' end"));
        // A searched CASE with no matching branch and no ELSE gives null.
        assertNull(eval("CASE WHEN 1 > 2 THEN 'a' END"));
        assertEquals(4.0, eval("CASE WHEN 1 < 2 THEN SUM(1, 3) END"));
    }

    @Test
    public void badExpressionsAreRefused() {
        // These cases cover wrong argument counts, an unknown function, an unclosed quote or
        // bracket, two operands with no operator, a dangling operator, a CASE missing END, THEN or
        // any branch, and an unknown operator.
        String[] bad = {"ABS(1, 2)", "ABS()", "IF(1, 2)", "FOO(1)", "'abc", "(1 + 2", "1 2", "1 +",
                "CASE WHEN 1 > 2 THEN 3", "CASE WHEN 1 > 2 ELSE 3 END", "CASE END", "1 # 2"};
        for (String text : bad) {
            assertThrows(text, IllegalArgumentException.class, () -> eval(text));
        }
    }

    @Test
    public void intRoundsDown() {
        // INT rounds toward negative infinity, so -2.7 becomes -3 rather than -2, and the result
        // is an Integer.
        assertEquals(-3, eval("INT(-2.7)"));
        assertEquals(2, eval("INT(2.7)"));
    }
}
