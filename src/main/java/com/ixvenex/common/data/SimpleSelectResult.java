/*
 * Holds the rows a selection produced, together with their table, and hands them out as a list or
 * an array.
 */
package com.ixvenex.common.data;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.util.List;

public class SimpleSelectResult implements ISelectResult {

	private List<DataRow> dataRows;

	private DataTable dataTable;

	public SimpleSelectResult(DataTable dt, List<DataRow> drs) {
		this.dataTable = dt;
		this.dataRows = drs;
	}

	@Override
	public List<DataRow> toList() {
		// Returns the stored list itself, so changes made through it show in this result.
		return this.dataRows;
	}

	@Override
	public DataRow[] toArray() {
		DataRow[] arrays ={};
		// Passing a zero-length array makes toArray allocate a new one sized to the list.
		return this.dataRows.toArray(arrays);
	}

}
