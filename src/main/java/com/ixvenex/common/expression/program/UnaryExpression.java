package com.ixvenex.common.expression.program;

public class UnaryExpression extends Expression
{
    /**
     * 构造函数
     * @param tk 相关联的Token对象，有值、操作符和对应的类型
     * @param expr 相关联的Expression
     */
    public UnaryExpression(Token tk, Expression expr)
    {
        super(tk);
        _expr = expr;
    }

    /**
     * +,-处理
     */
    @Override
    public Object Evaluate()
    {
        // Evaluates the operand and converts its value to Double. The result is
        // always Double: operand 3 under SUB gives -3.0, and non-numeric text throws
        // NumberFormatException.
        switch (_token.ID)
        {
            // 加号：转换为double,等于自身
            case ADD:
                return Double.valueOf(String.valueOf(_expr.Evaluate()));
            // 减号：转换为double,等于负
            case SUB:
                return -Double.valueOf(String.valueOf(_expr.Evaluate()));
            default:
                throw new IllegalArgumentException("Bad expression.");
        }
    }

    /**
     * Attempt to reduce this expression to a simpler form.
     */
    @Override
    public Expression Optimize()
    {
        // The operand is reduced first so that a literal operand lets the whole node fold into one
        // literal.
        _expr = _expr.Optimize();
        return _expr._token.Type == TKTYPE.LITERAL ? new Expression(Evaluate()) : this;
    }

    private Expression _expr;
}
