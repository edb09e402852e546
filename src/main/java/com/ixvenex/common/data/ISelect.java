/*
 * Contract for testing one DataRow against a parsed Druid SQLExpr; the result and the
 * unsupported-type error are left to implementers.
 */
package com.ixvenex.common.data;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.ixvenex.common.data.datatable.DataRow;

import javax.activation.UnsupportedDataTypeException;

public interface ISelect {

    boolean compute(DataRow dataRow, SQLExpr sqlObject) throws UnsupportedDataTypeException;
}
