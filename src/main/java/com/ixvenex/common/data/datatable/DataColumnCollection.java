/*
 * Holds the ordered columns of one DataTable as an ArrayList that stamps each added column with
 * the owning table and with its list position as ordinal. Every add overload ends in
 * add(DataColumn), so ordinals follow insertion order while columns are only appended. Name
 * lookups ignore case.
 */
package com.ixvenex.common.data.datatable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DataColumnCollection extends ArrayList<DataColumn> implements Serializable {

	private static final long serialVersionUID = 1209983820509693567L;
	private DataTable Table;

	public DataColumnCollection(DataTable table) {
		this.Table = table;
	}

	public DataTable getTable() {
		return Table;
	}

	@Override
	public boolean add(DataColumn e) {
		e.setTable(Table);
		// The ordinal is read before appending, so the first column gets 0, the second 1, and so
		// on.
		e.setOrdinal(size());
		return super.add(e);
	}

	public void add() {
		// The name comes from the current size: with two columns present this adds "Column2".
		add("Column" + size());
	}

	public void add(DataColumn... columns) {
		if (columns == null || columns.length == 0) {
			return;
		}
		for (DataColumn i : columns) {
			add(i);
		}
	}

	@Deprecated
	public DataColumn add(String columnName, String type) {
		DataColumn dc = new DataColumn(columnName, type);
		add(dc);
		return dc;
	}

	public DataColumn add(String columnName, Class<?> type) {
		return add(columnName, type.getSimpleName());
	}

	public DataColumn add(String columnName) {
		DataColumn dc = new DataColumn(columnName, Object.class);
		add(dc);
		return dc;
	}

	public int indexOf(String columnName) {
		if (columnName == null)
			return -1;
		columnName = columnName.toUpperCase(Locale.ROOT);
		for (int i = 0; i < size(); i++) {
			// Both sides are upper-cased with Locale.ROOT, so "id" finds a column named "ID".
			if (columnName.equals(get(i).getColumnName().toUpperCase(Locale.ROOT)))
				return i;
		}
		return -1;
	}

	public DataColumn get(String columnName) {
		for (DataColumn i : this) {
			if (StringUtils.equalsIgnoreCase(i.getColumnName(), columnName)) {
				return i;
			}
		}
		return null;
	}
	
	public boolean contains(String columnName) {
		return this.get(columnName) != null;
	}
	
	/**
	 * Sorts a copy and leaves this list's order as it is; the comparison needs every column to
	 * carry an ordinal.
	 */
	public List<DataColumn> orderByOrdinal(){
		List<DataColumn> list = new ArrayList<DataColumn>(this);

		list.sort(new Comparator<DataColumn>() {

			@Override
			public int compare(DataColumn o1, DataColumn o2) {
				return o1.compareTo(o2);
			}
		});
		
		
		return list;
	}

}
