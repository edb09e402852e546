/*
 * Holds one control's binding to a data field. The provider, column id, property and raw
 * expression are set at construction. The SQL produced from the expression and the resulting value
 * are filled in later through setters and stay null until then.
 */
package com.ixvenex.oba.component.vo;

import com.ixvenex.oba.component.IOBAColumnExpressProvider;

/**
 * 控件关联的数据字段
 */
public class OBAColumnExpress {
	private IOBAColumnExpressProvider columnExpressProvider;
	private String colId;
	private String property;
	private String express;
	/** 表达式解析后的结果sql **/
	private String expressSql;
	/** 解析后的结果值 **/
	private String value;

	/**
	 * Arguments are stored exactly as given, with no null checks, so any field may start out null.
	 */
	public OBAColumnExpress(IOBAColumnExpressProvider columnExpressProvider ,String colId, String property, String express){
		this.columnExpressProvider =columnExpressProvider;
		this.colId = colId;
		this.property = property;
		this.express = express;
	}

	public String getColId() {
		return colId;
	}

	public void setColId(String id) {
		this.colId = id;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public String getExpressSql() {
		return expressSql;
	}

	public void setExpressSql(String expressSql) {
		this.expressSql = expressSql;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
