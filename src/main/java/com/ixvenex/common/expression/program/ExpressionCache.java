/*
 * Memoizes parsed expressions by their source text, handing each miss to the CalcEngine's Parse
 * and storing the result under that text.
 */
package com.ixvenex.common.expression.program;

import java.util.HashMap;

public class ExpressionCache
{
    public ExpressionCache(CalcEngine ce)
    {
        _ce = ce;
        _dct = new HashMap<String, Expression>();
    }

    public final Expression getItem(String expression)
    {
        Expression result;
        if (_dct.get(expression) != null)
        {
            result = _dct.get(expression);
        }
        else
        {
            // Once more than 100 entries are held, the map is pruned before the new entry is
            // added.
            if (_dct.size() > 100) RemoveDeadReferences();
            result = _ce.Parse(expression);
            _dct.put(expression, result);
        }
        return result;
    }

    private void RemoveDeadReferences()
    {
        boolean retry = false;
        while (!retry)
        {
            retry = true;
            // Removing keys while iterating the key set would fail the iterator, so each pass
            // removes one entry with a non-null value and starts over, stopping after a pass that
            // finds none.
            for (String key : _dct.keySet())
            {
                if (_dct.get(key) != null)
                {
                    _dct.remove(key);
                    retry = false;
                    break;
                }
            }
        }
    }

    private CalcEngine _ce;
    private HashMap<String, Expression> _dct;
}
