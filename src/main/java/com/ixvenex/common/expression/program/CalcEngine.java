/*
 * A recursive-descent parser over one shared cursor: GetToken reads the next token from _expr at
 * _ptr into _token, ParseBinary climbs the operator levels, ParseUnary and ParseAtom read
 * operands, and ParseCase and NewFunction turn CASE blocks and calls into FunctionExpression nodes
 * checked against _fnTbl. Parse resets the cursor, requires END after the tree and returns the
 * optimized tree, while Evaluate goes through ExpressionCache, which is given this engine.
 * Operator symbols and words live in _tkTbl, filled by the constructor before Logical and MathTrig
 * add their functions.
 */
package com.ixvenex.common.expression.program;

import com.ixvenex.common.expression.program.functions.Logical;
import com.ixvenex.common.expression.program.functions.MathTrig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses and evaluates program expressions: numbers (Double), single-quoted strings ('' stands for
 * one quote), the operators below in TKTYPE order (AND OR, then comparisons and LIKE / NOT LIKE,
 * then + - and the concatenation || or &, then * / \ % MOD, then ^), unary + and -, parentheses,
 * CASE WHEN ... THEN ... [ELSE ...] END, CASE x WHEN ... THEN ... [ELSE ...] END, and the
 * functions registered by Logical and MathTrig. Keywords and function names ignore case.
 */
public class CalcEngine
{
    public CalcEngine()
    {
        _cache = new ExpressionCache(this);
        AddToken("AND", TKID.AND, TKTYPE.LOGICALCOMPARE);
        AddToken("OR", TKID.OR, TKTYPE.LOGICALCOMPARE);
        AddToken("LIKE", TKID.LIKE, TKTYPE.COMPARE);
        // Only reachable through the NOT lookahead in GetToken, since a scanned word never holds a
        // space.
        AddToken("NOT LIKE", TKID.NOTLIKE, TKTYPE.COMPARE);
        AddToken(">", TKID.GT, TKTYPE.COMPARE);
        AddToken("<", TKID.LT, TKTYPE.COMPARE);
        AddToken(">=", TKID.GE, TKTYPE.COMPARE);
        AddToken("<=", TKID.LE, TKTYPE.COMPARE);
        AddToken("=", TKID.EQ, TKTYPE.COMPARE);
        // Several spellings share one TKID, so = and ==, <> and !=, || and &, % and MOD parse to
        // the same operator.
        AddToken("==", TKID.EQ, TKTYPE.COMPARE);
        AddToken("<>", TKID.NE, TKTYPE.COMPARE);
        AddToken("!=", TKID.NE, TKTYPE.COMPARE);
        AddToken("+", TKID.ADD, TKTYPE.ADDSUB);
        AddToken("-", TKID.SUB, TKTYPE.ADDSUB);
        AddToken("||", TKID.CONN, TKTYPE.ADDSUB);
        AddToken("&", TKID.CONN, TKTYPE.ADDSUB);
        AddToken("*", TKID.MUL, TKTYPE.MULDIV);
        AddToken("/", TKID.DIV, TKTYPE.MULDIV);
        AddToken("\\", TKID.DIVINT, TKTYPE.MULDIV);
        AddToken("%", TKID.MOD, TKTYPE.MULDIV);
        AddToken("MOD", TKID.MOD, TKTYPE.MULDIV);
        AddToken("^", TKID.POWER, TKTYPE.POWER);
        AddToken("(", TKID.OPEN, TKTYPE.GROUP);
        AddToken(")", TKID.CLOSE, TKTYPE.GROUP);
        AddToken(",", TKID.COMMA, TKTYPE.GROUP);
        Logical.Register(this);
        MathTrig.Register(this);
    }

    public void RegisterFunction(String functionName, int parmMin, int parmMax, String function)
    {
        // Keys are upper-cased to match ParseAtom's lookup; registering a name again replaces the
        // earlier definition.
        _fnTbl.put(functionName.toUpperCase(), new FunctionDefinition(parmMin, parmMax, function));
    }

    public void RegisterFunction(String functionName, int parmCount, String function)
    {
        RegisterFunction(functionName, parmCount, parmCount, function);
    }

    /**
     * Parses (through the cache) and evaluates the expression.
     */
    public Object Evaluate(String expression)
    {
        return _cache.getItem(expression).Evaluate();
    }

    /**
     * Parses the whole text and always optimizes the tree: the functions read their arguments'
     * token values, which only folded (literal) arguments hold.
     */
    public Expression Parse(String expression)
    {
        // Resets the cursor so each call starts at the text's first character; the first GetToken
        // loads _token for the parsing methods.
        _expr = expression;
        _ptr = 0;
        GetToken();
        Expression x = ParseBinary(0);
        // Whatever the tree leaves unread is an error, e.g. "1 2" stops after 1 and fails on the
        // 2.
        if (_token.ID != TKID.END) throw Error("Unexpected '" + _token.Value + "'");
        return x.Optimize();
    }

    private Expression ParseBinary(int level)
    {
        // level is the TKTYPE ordinal of the operators handled here; higher levels bind tighter.
        if (level > TKTYPE.POWER.getValue()) return ParseUnary();
        Expression x = ParseBinary(level + 1);
        // The loop makes each level left-associative: 8 - 3 - 2 builds (8 - 3) - 2, and 2 ^ 3 ^ 2
        // builds (2 ^ 3) ^ 2. In 1 + 2 * 3 the right operand of + comes from the next level up,
        // which takes 2 * 3 whole.
        while (_token.Type.getValue() == level)
        {
            Token tk = _token;
            GetToken();
            x = new BinaryExpression(tk, x, ParseBinary(level + 1));
        }
        return x;
    }

    private Expression ParseUnary()
    {
        // Signs sit below every binary level, so they bind tighter than ^: -2 ^ 2 parses as (-2) ^
        // 2. Repeated signs nest, e.g. - -3.
        if (_token.ID == TKID.ADD || _token.ID == TKID.SUB)
        {
            Token tk = _token;
            GetToken();
            return new UnaryExpression(tk, ParseUnary());
        }
        return ParseAtom();
    }

    private Expression ParseAtom()
    {
        Token tk = _token;
        if (tk.Type == TKTYPE.LITERAL)
        {
            GetToken();
            return new Expression(tk);
        }
        if (tk.ID == TKID.OPEN)
        {
            GetToken();
            // A parenthesis restarts at level 0, so any expression fits inside.
            Expression x = ParseBinary(0);
            if (_token.ID != TKID.CLOSE) throw Error("')' expected");
            GetToken();
            return x;
        }
        // Where an operand stands, AND / OR are the functions of that name, e.g. AND(TRUE, 2 = 2).
        if (tk.Type != TKTYPE.IDENTIFIER && tk.Type != TKTYPE.LOGICALCOMPARE) throw Error("Unexpected '" + (tk.ID == TKID.END ? "end" : tk.Value) + "'");
        // Identifiers keep their typed case in the token; upper-casing here matches the keys of
        // _fnTbl and the CASE test.
        String name = tk.Value.toString().toUpperCase();
        GetToken();
        // CASE is checked before the function table, so it needs no registration under that name.
        if (name.equals("CASE")) return ParseCase();
        if (!_fnTbl.containsKey(name)) throw Error("Unknown identifier '" + tk.Value + "'");
        ArrayList<Expression> parms = new ArrayList<Expression>();
        // Without parentheses a function gets no arguments, e.g. TRUE or PI.
        if (_token.ID == TKID.OPEN)
        {
            GetToken();
            // Empty parentheses, e.g. PI(), give the same empty argument list as a bare name.
            if (_token.ID != TKID.CLOSE)
            {
                parms.add(ParseBinary(0));
                while (_token.ID == TKID.COMMA)
                {
                    GetToken();
                    parms.add(ParseBinary(0));
                }
            }
            if (_token.ID != TKID.CLOSE) throw Error("')' expected after the arguments of " + name);
            GetToken();
        }
        return NewFunction(name, parms);
    }

    /**
     * CASE WHEN c1 THEN v1 ... [ELSE e] END becomes CASEWHEN(c1, v1, ..., e); CASE x WHEN w1 THEN
     * r1 ... [ELSE e] END becomes CASEXWHEN(x, w1, r1, ..., e).
     */
    private Expression ParseCase()
    {
        ArrayList<Expression> parms = new ArrayList<Expression>();
        String name = "CASEWHEN";
        // Without a WHEN right after CASE, the next expression is the value that the WHEN branches
        // compare against.
        if (!IsWord("WHEN"))
        {
            name = "CASEXWHEN";
            parms.add(ParseBinary(0));
        }
        // At least one WHEN branch is required.
        if (!IsWord("WHEN")) throw Error("WHEN expected");
        while (IsWord("WHEN"))
        {
            GetToken();
            parms.add(ParseBinary(0));
            if (!IsWord("THEN")) throw Error("THEN expected");
            GetToken();
            parms.add(ParseBinary(0));
        }
        // CASE WHEN a > 1 THEN 'x' ELSE 'y' END gives CASEWHEN(a > 1, 'x', 'y'); for CASEWHEN the
        // argument count is odd only when ELSE is present.
        if (IsWord("ELSE"))
        {
            GetToken();
            parms.add(ParseBinary(0));
        }
        if (!IsWord("END")) throw Error("END expected");
        GetToken();
        return NewFunction(name, parms);
    }

    private Expression NewFunction(String name, ArrayList<Expression> parms)
    {
        FunctionDefinition fn = _fnTbl.get(name);
        // The count must fall within the registered inclusive range, e.g. a range of 1 to 2
        // accepts one or two arguments and rejects zero or three.
        if (parms.size() < fn.ParmMin || parms.size() > fn.ParmMax)
        {
            throw Error("Wrong number of arguments for " + name + ": " + parms.size());
        }
        return new FunctionExpression(fn, parms);
    }

    private boolean IsWord(String word)
    {
        // WHEN, THEN, ELSE and END are not in _tkTbl, so they arrive as IDENTIFIER tokens and are
        // compared ignoring case.
        return _token.Type == TKTYPE.IDENTIFIER && word.equalsIgnoreCase(_token.Value.toString());
    }

    private void GetToken()
    {
        while (_ptr < _expr.length() && Character.isWhitespace(_expr.charAt(_ptr))) _ptr++;
        if (_ptr >= _expr.length())
        {
            // END carries a null Value; ParseAtom prints it as 'end' instead.
            _token = new Token(null, TKID.END, TKTYPE.GROUP);
            return;
        }
        char c = _expr.charAt(_ptr);
        int start = _ptr;
        // A number starts with a digit, or a dot followed by a digit, then takes any run of digits
        // and dots: ".5" reads as 0.5, "1.2.3" makes Double.valueOf throw NumberFormatException,
        // and "1e3" reads as 1 followed by the identifier e3.
        if (Character.isDigit(c) || (c == '.' && _ptr + 1 < _expr.length() && Character.isDigit(_expr.charAt(_ptr + 1))))
        {
            while (_ptr < _expr.length() && (Character.isDigit(_expr.charAt(_ptr)) || _expr.charAt(_ptr) == '.')) _ptr++;
            _token = new Token(Double.valueOf(_expr.substring(start, _ptr)), TKID.ATOM, TKTYPE.LITERAL);
            return;
        }
        if (c == '\'')
        {
            StringBuilder sb = new StringBuilder();
            for (_ptr++; ; _ptr++)
            {
                if (_ptr >= _expr.length()) throw Error("Unterminated string");
                char ch = _expr.charAt(_ptr);
                if (ch == '\'')
                {
                    // A doubled quote is kept as one: in 'it''s' the first quote of the pair is
                    // skipped, the second appended, giving it's.
                    if (_ptr + 1 < _expr.length() && _expr.charAt(_ptr + 1) == '\'') _ptr++;
                    else break;
                }
                sb.append(ch);
            }
            // Steps past the closing quote.
            _ptr++;
            _token = new Token(sb.toString(), TKID.ATOM, TKTYPE.LITERAL);
            return;
        }
        if (Character.isLetter(c) || c == '_')
        {
            while (_ptr < _expr.length() && (Character.isLetterOrDigit(_expr.charAt(_ptr)) || _expr.charAt(_ptr) == '_')) _ptr++;
            String word = _expr.substring(start, _ptr).toUpperCase();
            // NOT followed by whitespace and the word LIKE, in any case, becomes the single NOT
            // LIKE token; the cursor skips the whitespace and the four letters of LIKE. A NOT
            // anywhere else stays an identifier.
            if (word.equals("NOT") && _expr.substring(_ptr).matches("(?is)\\s+LIKE\\b.*"))
            {
                while (Character.isWhitespace(_expr.charAt(_ptr))) _ptr++;
                _ptr += 4;
                word = "NOT LIKE";
            }
            Token op = _tkTbl.get(word);
            // Operator words such as AND, OR, LIKE and MOD take the table's upper-case spelling;
            // any other word keeps its typed case as an IDENTIFIER.
            _token = op != null ? new Token(word, op.ID, op.Type) : new Token(_expr.substring(start, _ptr), TKID.ATOM, TKTYPE.IDENTIFIER);
            return;
        }
        // Two-character symbols win over one: "<=" in a<=b is one token, not < then =. At the
        // text's last character the pair is "" and the single character is used.
        String symbol = _ptr + 1 < _expr.length() ? _expr.substring(_ptr, _ptr + 2) : "";
        if (!_tkTbl.containsKey(symbol)) symbol = String.valueOf(c);
        Token op = _tkTbl.get(symbol);
        if (op == null) throw Error("Unexpected character '" + c + "'");
        _ptr += symbol.length();
        _token = new Token(symbol, op.ID, op.Type);
    }

    private void AddToken(String symbol, TKID id, TKTYPE type)
    {
        _tkTbl.put(symbol, new Token(symbol, id, type));
    }

    /**
     * Returns rather than throws, so callers write throw Error(...) and the branch visibly ends
     * there.
     */
    private IllegalArgumentException Error(String msg)
    {
        return new IllegalArgumentException(msg + " in expression: " + _expr);
    }

    /**
     * Function definitions keyed by upper-case name.
     */
    private final HashMap<String, FunctionDefinition> _fnTbl = new HashMap<String, FunctionDefinition>();
    private final HashMap<String, Token> _tkTbl = new HashMap<String, Token>();
    private final ExpressionCache _cache;
    /**
     * Cursor state of the parse in progress, shared by every parsing method; Parse resets it.
     */
    private String _expr;
    private int _ptr;
    private Token _token;
}
