/*
 * An ArrayList of DataTables that remembers its owning DataSet and adds lookup by table name.
 */
package com.ixvenex.common.data.dataset;

import com.ixvenex.common.data.datatable.DataTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description DataTableCollection DataTable 集合
 */
public class DataTableCollection extends ArrayList<DataTable> implements Serializable
{

	private static final long serialVersionUID = 1L;

	public DataSet dataSet;

	public DataTableCollection(DataSet dataSet)
	{
		this.dataSet = dataSet;
	}

	public DataTable get(String tableName)
	{
		for ( DataTable dt : this )
		{
			// This is a linear search ignoring case; if names repeat, the first match wins, and a
			// null name throws NullPointerException.
			if (tableName.equalsIgnoreCase(dt.getTableName()))
				return dt;
		}
		return null;
	}

	/**
	 * This overloads ArrayList.contains(Object) rather than overriding it, so only String-typed
	 * arguments use the name search.
	 */
	public boolean contains(String tableName)
	{
		return get(tableName) != null;
	}

	public DataSet getDataSet()
	{
		return dataSet;
	}

}
