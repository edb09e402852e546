/*
 * Describes one table column: its name, its type held as a simple class name string, an optional
 * caption and database column name, and its owning table and position. The owning column
 * collection fills in the table and ordinal when the column is added, and compareTo orders columns
 * by that ordinal. The caption and database-name getters fall back to the column name when their
 * own value is blank.
 */
package com.ixvenex.common.data.datatable;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DataColumn implements Comparable<DataColumn>, Serializable {

	private DataTable table;
	private Integer ordinal;
	private String caption;
	private String columnName;
	private String dbColumnName;

	/**
	 * Kept as a simple class name such as "String" or "Object", so types read from JSON and types
	 * given as a Class end up in one form.
	 */
	private String dataType;

	public DataColumn(String columnName) {
		this(columnName, Object.class.getSimpleName());
	}

	public DataColumn(String columnName, Class dataType) {
		this.columnName = columnName;
		this.dataType = dataType.getSimpleName();
	}

	public DataColumn(String columnName, String dataType) {
		this.columnName = columnName;
		this.dataType = dataType;
	}

	/**
	 * 通过json对象初始化DataColumn,键名可以是"Name"/"Type"或"name"/"type".
	 * 
	 * @param setting
	 * @throws JSONException 
	 */
	public DataColumn(JSONObject setting) throws JSONException {
		//考虑只是大小写的问题
		String name = setting.has("Name") ? "Name" : "name";
		// Either key casing is accepted; when "Name" is absent the lower-case key is read, and
		// getString throws JSONException if that is missing too.
		this.columnName = setting.getString(name);
		String type = setting.has("Type") ? "Type" : "type";
		this.dataType = setting.getString(type);
	}

	public DataTable getTable() {
		return table;
	}

	public void setTable(DataTable table) {
		this.table = table;
	}

	public Integer getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(Integer ordinal) {
		this.ordinal = ordinal;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getUpperColumnName() {
		// Locale.ROOT keeps upper-casing independent of the default locale; DataRow keys its
		// values by this form.
		return columnName.toUpperCase(Locale.ROOT);
	}

	public String getDbColumnName() {
		// Whitespace-only text counts as blank here, so a dbColumnName of " " still yields
		// columnName.
		if (StringUtils.isBlank(dbColumnName)) {
			return columnName;
		} else {
			return dbColumnName;
		}
		
	}

	public void setDbColumnName(String dbColumnName) {
		this.dbColumnName = dbColumnName;
	}

	public String getCaption() {
		
		if (caption == null || "".equals(caption.trim())) {
			return getColumnName();
		}
		
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
	
	public String toString() {
		return columnName;
	}

	@Override
	public int compareTo(DataColumn o) {
		// Both columns need an ordinal, which DataColumnCollection.add sets; a null ordinal fails
		// on unboxing with NullPointerException.
		return this.getOrdinal().compareTo(o.getOrdinal());
	}
	
	
}
