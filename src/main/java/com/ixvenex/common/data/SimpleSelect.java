/*
 * Evaluates a parsed Druid SQL condition against one DataRow and returns whether the row matches
 * it. compute dispatches on the node kind. IN lists become one equality test per item, AND/OR
 * recurse into compute, and each comparison operator goes to its own helper. Every helper first
 * checks that the right side is a literal. It then either compares against a literal left side
 * directly, or checks that the left-hand column exists in the row's table before asking the row.
 * The negated operators invert their positive counterpart, so they throw in the same cases.
 */
package com.ixvenex.common.data;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLBinaryOpExpr;
import com.alibaba.druid.sql.ast.expr.SQLBinaryOperator;
import com.alibaba.druid.sql.ast.expr.SQLCharExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLInListExpr;
import com.alibaba.druid.sql.ast.expr.SQLIntegerExpr;
import com.alibaba.druid.sql.ast.expr.SQLNullExpr;
import com.alibaba.druid.sql.ast.expr.SQLNumberExpr;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.util.StringUtils;

import javax.activation.UnsupportedDataTypeException;

public class SimpleSelect implements ISelect {
	@Override
	public boolean compute(DataRow dr, SQLExpr expression) throws UnsupportedDataTypeException {
		// field IN (1, 2) / field NOT IN (1, 2): compared as = with each listed value.
		if (expression instanceof SQLInListExpr) {
			SQLInListExpr in = (SQLInListExpr) expression;
			boolean found = false;
			// The || short-circuits, so once one item matches, the remaining items are never
			// checked and cannot throw.
			for (SQLExpr item : in.getTargetList())
				found = found || equality(dr, new SQLBinaryOpExpr(in.getExpr(), SQLBinaryOperator.Equality, item));
			// The inequality acts as XOR with isNot, so NOT IN flips the outcome: a match with NOT
			// set gives true != true, which is false.
			return found != in.isNot();
		}
		// Any other node that is not a binary operation, such as a bare identifier or literal,
		// evaluates to false rather than throwing.
		if (expression instanceof SQLBinaryOpExpr) {
			SQLBinaryOpExpr sqlBinaryOpExpr = (SQLBinaryOpExpr) expression;

			switch (sqlBinaryOpExpr.getOperator()) {
			case Equality:
				return equality(dr, sqlBinaryOpExpr);
			case NotEqual:
				return notEqual(dr, sqlBinaryOpExpr);
			case GreaterThan:
				return greaterThan(dr, sqlBinaryOpExpr);
			case GreaterThanOrEqual:
				return greaterThanOrEqual(dr, sqlBinaryOpExpr);
			case LessThan:
				return lessThan(dr, sqlBinaryOpExpr);
			case LessThanOrEqual:
				return lessThanOrEqual(dr, sqlBinaryOpExpr);
			case LessThanOrEqualOrGreaterThan:
				return lessThanOrEqualOrGreaterThan(dr, sqlBinaryOpExpr);
			case LessThanOrGreater:
				return lessThanOrGreater(dr, sqlBinaryOpExpr);
			case IsNot:
				return isNot(dr, sqlBinaryOpExpr);
			case Is:
				return is(dr, sqlBinaryOpExpr);
			case Like:
				return like(dr, sqlBinaryOpExpr);
			case NotLike:
				return notLike(dr, sqlBinaryOpExpr);
			case BooleanAnd:
				// Short-circuit evaluation means the right operand is evaluated, and can throw,
				// only when the left side does not already decide the result.
				return compute(dr, sqlBinaryOpExpr.getLeft()) && compute(dr, sqlBinaryOpExpr.getRight());
			case BooleanOr:

				return compute(dr, sqlBinaryOpExpr.getLeft()) || compute(dr, sqlBinaryOpExpr.getRight());
			default:
				// An operator with no case here throws UnsupportedOperationException instead of
				// returning false.
				throw new UnsupportedOperationException("未识别的操作 ：" + sqlBinaryOpExpr.getOperator().name);
			}
		}

		return false;
	}

	/**
	 * @Description eg : field = 2
	 * @param expression 表达式
	 */
	public boolean equality(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		SQLExpr left = expression.getLeft();
		SQLExpr right = expression.getRight();
		// The right side is validated first, so a column reference on the right fails with
		// UnsupportedDataTypeException before any column check.
		isSupportDataType(right);
		String columnName = getColumnName(left);
		String value = getStringValue(right);
		// With a literal on the left, no row data is read and both sides are compared as text
		// ignoring case, so 'abc' = 'ABC' is true.
		if (isExpression(left))
			return StringUtils.equalsIgnoreCase(getStringValue(left), value);

		// A column missing from the row's table raises IllegalArgumentException instead of
		// yielding false.
		validateColumnName(dr, columnName);
		return dr.eq(columnName, value);
	}

	/**
	 * @Description eg : field != 2
	 * @param expression 表达式
	 */
	public boolean notEqual(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		// This inverts equality, so exceptions from equality propagate unchanged.
		return !equality(dr, expression);
	}

	/**
	 * @Description eg : field > 2
	 * @param expression 表达式
	 */
	public boolean greaterThan(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		return compare(dr, expression) > 0;
	}

	/**
	 * Sign of field (or left literal) compared with the right literal.
	 */
	private int compare(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		SQLExpr left = expression.getLeft();
		SQLExpr right = expression.getRight();
		isSupportDataType(right);
		String columnName = getColumnName(left);
		// Numeric comparison is chosen only by the right literal's kind, so a quoted right value
		// such as '9' forces a text comparison.
		boolean isvalueIsNum = right instanceof SQLIntegerExpr || right instanceof SQLNumberExpr;
		if (isExpression(left)) {
			if (isvalueIsNum) {
				// A quoted left literal is parsed with Double.parseDouble, so non-numeric text
				// throws NumberFormatException.
				Number leftV = getNumberValue(left);
				Number rightV = getNumberValue(right);
				return Double.compare(leftV.doubleValue(), rightV.doubleValue());
			}

			else {
				return StringUtils.compare(getStringValue(left), getStringValue(right));
			}
		}
		validateColumnName(dr, columnName);

		if (isvalueIsNum) {
			// The column text, read through nvl with "0" as the fallback, is parsed as a double,
			// and non-numeric text throws NumberFormatException; column "10" against 9 gives
			// Double.compare(10.0, 9.0), which is 1.
			Number leftV = Double.parseDouble(dr.nvl(columnName, "0"));
			Number rightV = getNumberValue(right);
			return Double.compare(leftV.doubleValue(), rightV.doubleValue());
		}
		String value = getStringValue(right);
		// This is plain String ordering, case-sensitive and character by character: column "10"
		// against '9' is negative because '1' sorts before '9'.
		return dr.nvl(columnName, "").compareTo(value);
	}

	/**
	 * @Description eg : field < 2
	 * @param expression 表达式
	 */
	public boolean lessThan(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		return compare(dr, expression) < 0;
	}

	/**
	 * @Description eg : field <> 2
	 * @param expression 表达式
	 */
	public boolean lessThanOrGreater(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		// This runs compare twice and is true whenever the sign is nonzero.
		return lessThan(dr, expression) || greaterThan(dr, expression);
	}

	/**
	 * @Description eg : field <= 2
	 * @param expression 表达式
	 */
	public boolean lessThanOrEqual(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		return compare(dr, expression) <= 0;
	}

	/**
	 * @Description eg : field >= 2
	 * @param expression 表达式
	 */
	public boolean greaterThanOrEqual(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		return compare(dr, expression) >= 0;
	}

	/**
	 * @Description eg : field <=> 2
	 * @param expression 表达式
	 */
	public boolean lessThanOrEqualOrGreaterThan(DataRow dr, SQLBinaryOpExpr expression)
			throws UnsupportedDataTypeException {

		// The <=> operator is evaluated exactly as IS.
		return is(dr, expression);
	}

	/**
	 * @Description eg : field IS 2
	 * @param expression 表达式
	 */
	public boolean is(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {
		SQLExpr left = expression.getLeft();
		SQLExpr right = expression.getRight();
		isSupportDataType(right);
		String columnName = getColumnName(left);
		String value = getStringValue(right);

		if (isExpression(left)) {
			String leftV = getStringValue(left);

			if (left instanceof SQLIdentifierExpr && right instanceof SQLNullExpr)
				return StringUtils.isBlank(leftV) && "null".equalsIgnoreCase(value);
			// With a literal on the left, this is a case-insensitive text match, the same as
			// equality.
			return StringUtils.equalsIgnoreCase(leftV, value);
		}

		// This check runs before the IS NULL test, so IS NULL on an unknown column throws instead
		// of returning true.
		validateColumnName(dr, columnName);

		// field IS NULL
		if (left instanceof SQLIdentifierExpr && right instanceof SQLNullExpr)
			return dr.isEmpty(columnName) && "null".equalsIgnoreCase(value);
		// Any IS other than IS NULL falls back to the same row test as equality.
		return dr.eq(columnName, value);
	}

	/**
	 * @Description eg : field IS NOT 2
	 * @param expression 表达式
	 */

	public boolean isNot(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {
		// IS NOT NULL is answered here as the negation of the IS NULL check.
		return !is(dr, expression);
	}

	/**
	 * @Description eg : field like '*%'
	 * @param expression 表达式
	 */
	public boolean like(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {
		SQLExpr left = expression.getLeft();
		SQLExpr right = expression.getRight();
		isSupportDataType(right);
		String columnName = getColumnName(left);
		String value = getStringValue(right);

		if (isExpression(left)) {
			String leftV = getStringValue(left);

			// An exact case-insensitive match returns early; the pattern step below is
			// case-sensitive.
			if (leftV.equalsIgnoreCase(value))
				return true;
			// Only % is translated, to .*, and the rest of the pattern is used as a Java regular
			// expression that must cover the whole text: 'abc' LIKE 'a%' tests "abc" against "a.*"
			// and is true.
			return leftV != null && leftV != null && leftV.toString().matches(value.toString().replace("%", ".*"));
		}

		validateColumnName(dr, columnName);

		// A column on the left delegates matching of the raw pattern to the row.
		return dr.like(columnName, value);
	}

	/**
	 * @Description eg : field Not like '*%'
	 * @param expression 表达式
	 */
	public boolean notLike(DataRow dr, SQLBinaryOpExpr expression) throws UnsupportedDataTypeException {

		// This inverts like, so the same exceptions apply.
		return !like(dr, expression);
	}

	/**
	 * @Description sqlexpr转换为string
	 */
	private String getStringValue(SQLExpr expr) throws UnsupportedDataTypeException {

		String result = "";

		// A NULL literal yields the node's printed text, which the IS helpers compare with "null"
		// ignoring case.
		if (expr instanceof SQLIntegerExpr)
			result = ((SQLIntegerExpr) expr).getNumber().toString();
		else if (expr instanceof SQLNumberExpr)
			result = ((SQLNumberExpr) expr).getValue().toString();
		else if (expr instanceof SQLCharExpr)
			result = ((SQLCharExpr) expr).getText();
		else if (expr instanceof SQLNullExpr)
			result = ((SQLNullExpr) expr).toString();
		else {
			throw new UnsupportedDataTypeException("未知的数据类型：" + expr.getClass().getSimpleName());
		}
		return result;
	}

	/**
	 * @Description sqlexpr转换为number 用于比较
	 */
	private Number getNumberValue(SQLExpr expr) throws UnsupportedDataTypeException {
		// Numeric literals are returned as Double; char text is parsed, so '2.5' gives 2.5 while
		// 'x' throws NumberFormatException; NULL and other kinds throw
		// UnsupportedDataTypeException.
		Number result = 0;
		if (expr instanceof SQLIntegerExpr)
			result = ((SQLIntegerExpr) expr).getNumber().doubleValue();
		else if (expr instanceof SQLNumberExpr)
			result = ((SQLNumberExpr) expr).getValue().doubleValue();

		else if (expr instanceof SQLCharExpr)
			result = Double.parseDouble(((SQLCharExpr) expr).getText());
		else {
			throw new UnsupportedDataTypeException("未知的数据类型：" + expr.getClass().getSimpleName());
		}
		return result;
	}

	/**
	 * @Description 获取columnName 不能识别 比如：1+1
	 */

	public String getColumnName(SQLExpr expr) {
		String columnName = "";

		// Only char literals and identifiers yield a name; other node kinds leave the empty
		// default.
		if (expr instanceof SQLCharExpr)
			columnName = ((SQLCharExpr) expr).getText();// 不能识别1+1 存在歧义
		else if (expr instanceof SQLIdentifierExpr)
			columnName = ((SQLIdentifierExpr) expr).getName();

		return columnName;
	}

	/**
	 * 
	 * @Description 是否支持的数据类型
	 */
	private void isSupportDataType(SQLExpr expr) throws UnsupportedDataTypeException {
		// The allowed right-hand kinds are integer, number, char and null literals; an identifier
		// or nested expression is rejected with its class name as the message.
		if (!(expr instanceof SQLIntegerExpr || expr instanceof SQLNumberExpr || expr instanceof SQLCharExpr
				|| expr instanceof SQLNullExpr)) {
			throw new UnsupportedDataTypeException(expr.getClass().getSimpleName());
		}

	}

	/**
	 * 
	 * @Description 验证当前table是否存在该columnName
	 * @param dr         当前DataRow
	 */
	private void validateColumnName(DataRow dr, String columnName) {
		// The name is checked against the column list of the row's own table.
		if (!dr.getTable().getColumns().contains(columnName))
			throw new IllegalArgumentException("不存在的 columnName：" + columnName);
	}

	/**
	 * 
	 * @Description 判断expr是否是表达式
	 * @return 如果是表达式 eg: '1+2' 1 ''
	 */
	private boolean isExpression(SQLExpr expr) {
		// Numeric literals always count as literal values.
		if (expr instanceof SQLIntegerExpr || expr instanceof SQLNumberExpr)
			return true;
		if (expr instanceof SQLIdentifierExpr) {
			SQLIdentifierExpr o = (SQLIdentifierExpr) expr;
			// An identifier counts only when its name is wrapped in single quotes.
			return o.getName().startsWith("'") && o.getName().endsWith("'");
		}
		// Any other node counts when its printed SQL text starts and ends with a single quote.
		return expr.toString().startsWith("'") && expr.toString().endsWith("'");
	}
}
