/*
 * Evaluates a two-operand node: comparisons, LIKE matching, AND, OR, concatenation and arithmetic.
 * Comparison tokens use the sign of the left child's compareTo, while other tokens dispatch on ID
 * and evaluate the children recursively. Optimize folds subtrees whose children are both literals
 * into a single literal.
 */
package com.ixvenex.common.expression.program;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/// <summary>
/// 二元运算子
/// </summary>
public class BinaryExpression extends Expression {
	/** 
	 左边运算子
	*/
	private Expression _lft;
	/** 
	 右边运算子
	*/
	private Expression _rgt;

	/** 
	 建构子
	 
	 @param tk 符号
	 @param exprLeft 左边运算子
	 @param exprRight 右边运算子
	*/
	public BinaryExpression(Token tk, Expression exprLeft, Expression exprRight) {
		super(tk);
		_lft = exprLeft;
		_rgt = exprRight;
	}

	/** 
	 计算值
	 
	 @return 传回计算
	*/
	@Override
	public Object Evaluate() {
		// Comparison IDs map the compareTo sign to a Boolean; a comparison token with any other ID
		// falls through to the switch below.
		if (_token.Type == TKTYPE.COMPARE) {
			int i = _lft.compareTo(_rgt);
			switch (_token.ID) {
			case GT:
				return (i > 0) ? true : false;
			case LT:
				return (i < 0) ? true : false;
			case GE:
				return (i >= 0) ? true : false;
			case LE:
				return (i <= 0) ? true : false;
			case EQ:
				return (i == 0) ? true : false;
			case NE:
				return (i != 0) ? true : false;
			}
		}
		switch (_token.ID)
		{
			case LIKE:
				return Like();
			case NOTLIKE:
				return !Like();
			case AND:
				// Text other than "true" in any letter case counts as false, and && skips the
				// right side when the left is false.
				return (Boolean.parseBoolean((_lft.Evaluate()).toString()) && Boolean.parseBoolean((_rgt.Evaluate()).toString())) ? true : false;
			case OR:
				// Unlike AND, both results are cast to Boolean, so a non-Boolean operand raises
				// ClassCastException.
				return (((Boolean)(_lft.Evaluate())).booleanValue() || ((Boolean)(_rgt.Evaluate())).booleanValue()) ? true : false;
			case CONN:
				return StringUtils.join(new String[] {_lft.Evaluate().toString(), _rgt.Evaluate().toString()}, "");
			case ADD:
				return NumberUtils.toDouble(_lft.Evaluate().toString()) + NumberUtils.toDouble(_rgt.Evaluate().toString());
			case SUB:
				return NumberUtils.toDouble(_lft.Evaluate().toString()) - NumberUtils.toDouble(_rgt.Evaluate().toString());
			case MUL:
				return NumberUtils.toDouble(_lft.Evaluate().toString()) * NumberUtils.toDouble(_rgt.Evaluate().toString());
			case DIV:
				return NumberUtils.toDouble(_lft.Evaluate().toString()) / NumberUtils.toDouble(_rgt.Evaluate().toString());
			case DIVINT:
				// The int cast truncates toward zero: 7 / 2 is 3.5, which gives 3.0.
				return NumberUtils.toDouble(String.valueOf((int)(NumberUtils.toDouble(_lft.Evaluate().toString()) / NumberUtils.toDouble(_rgt.Evaluate().toString()))));
			case MOD:
				// The remainder is truncated the same way: 7.5 % 2 is 1.5, which gives 1.0.
				return NumberUtils.toDouble(String.valueOf((int)(NumberUtils.toDouble(_lft.Evaluate().toString()) % NumberUtils.toDouble(_rgt.Evaluate().toString()))));
			case POWER:
				double lf = NumberUtils.toDouble(_lft.Evaluate().toString()),rg=NumberUtils.toDouble(_rgt.Evaluate().toString());
				// Exponents 0, 0.5 and 1 to 4 are computed directly, so 2 with exponent 3 returns
				// 8.0; other exponents go to Math.pow.
				if (rg == 0)
					return 1d;
				else if (rg == 0.5d)
					return Math.sqrt(lf);
				else if (rg == 1d)
					return lf;
				else if (rg == 2d)
					return lf * lf;
				else if (rg == 3d)
					return lf * lf * lf;
				else if (rg == 4d)
					return lf * lf * lf*lf;
				else
					return Math.pow(lf, rg);
		}
		throw new IllegalArgumentException("Bad expression.");
	}

	/** 
	 是Like陈述
	 
	 @return 传回true:yes,false:no
	*/
	private boolean Like() {
		String left = ((String)_lft.Evaluate());
		// Limit -1 keeps empty trailing parts: "a%b%" splits into "a", "b" and "", so the text
		// must start with a and contain b.
		String[] parts = ((String)_rgt.Evaluate()).split("[%]", -1);
		boolean a = DotNetToJavaStringHelper.isNullOrEmpty(parts[0]) ? true : left.startsWith(parts[0]),z = true,m = true;
		// Process middle sections
		for (int n = 1; n < parts.length - 1; n++) {
			// Middle parts need only occur somewhere in the text, in any order.
			if (!DotNetToJavaStringHelper.isNullOrEmpty(parts[n]) && left.indexOf(parts[n]) == -1) {
				m = false;
				break;
			}
		}

		// Process last section
		if (parts.length > 1 && !DotNetToJavaStringHelper.isNullOrEmpty(parts[parts.length - 1]))
			z = left.endsWith(parts[parts.length - 1]);

		return (a && m && z);
	}

	/** 
	 优化.如简化<c>a==a</c>这种表达为true
	*/
	@Override
	public Expression Optimize() {
		// Children are optimized first so that constant folding works bottom up.
		_lft = _lft.Optimize();
		_rgt = _rgt.Optimize();
		// check for constant expression
		return (_lft._token.Type == TKTYPE.LITERAL && _rgt._token.Type == TKTYPE.LITERAL) ? new Expression(Evaluate()) : this;
	}

}
