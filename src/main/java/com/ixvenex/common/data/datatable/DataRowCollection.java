/*
 * Holds the live rows of one DataTable plus a separate list of deleted rows, so pending changes
 * can be collected and accepted. Adding a Detached row marks it Added, a row already marked
 * Deleted goes straight to the deleted list, and removing by index moves the row there too.
 * getChanges returns deleted rows first and then every live row that is not Unchanged;
 * acceptChanges commits the live rows and empties the deleted list. Key lookups build a filter
 * string from the table's primary key columns and run it through the table's select.
 */
package com.ixvenex.common.data.datatable;

import com.ixvenex.common.data.DataRowState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DataRowCollection extends ArrayList<DataRow> implements Serializable {

	private DataTable Table;
	private List<DataRow> deletedRows;

	public DataRowCollection(DataTable table) {
		this.Table = table;
		this.deletedRows = new ArrayList<>();
	}

	@Override
	public DataRow remove(int index) {
		DataRow row = super.remove(index);
		if (row != null)
			deletedRows.add(row);
		return row;
	}

	@Override
	public boolean remove(Object o) {
		this.remove(this.indexOf(o));
		return true;
	}

	public boolean add(Object[] args) {

		DataRow row = getTable().newRow();
		if (args != null) {
			for (int i = 0, len = args.length; i < len; i++) {
				// Values map to columns by position, args[0] to the first column, and the row is
				// appended with super.add, so its state is not changed to Added here.
				row.setValue(getTable().getColumns().get(i).getUpperColumnName(), args[i]);
			}
		}
		return super.add(row);
	}

	/**
	 * 新增dataRow
	 */
	@Override
	public boolean add(DataRow e) {
		// 删除的数据
		if (e.getRowState() == DataRowState.Deleted) {
			getDeletedRows().add(e);
		} else {
			boolean res = super.add(e);
			if (e.getRowState() == DataRowState.Detached) {
				e.setRowState(DataRowState.Added);
			}
			return res;
		}
		return true;
	}

	/**
	 * 新增数据,如果是删除标识会自动进入deletedRows
	 */
	@Override
	public boolean addAll(Collection<? extends DataRow> c) {
		if (c == null) {
			return true;
		}

		for (DataRow dr : c) {
			this.add(dr);
		}

		return true;
	}

	/**
	 * 新增所有的
	 */
	@Override
	public boolean addAll(int index, Collection<? extends DataRow> c) {

		if (c != null) {
			for (DataRow row : c) {
				if (row.getRowState() == DataRowState.Detached) {
					row.setRowState(DataRowState.Added);
				}
			}
		}

		return super.addAll(index, c);
	}

	public List<DataRow> find(final Object[] columnValues) {

		List<String> filter = new ArrayList<String>();
		List<DataColumn> constraintList = this.getTable().getPrimaryKey();
		if (constraintList != null) {
			int idx = 0;
			for (DataColumn column : constraintList) {
				// Each key value is wrapped in single quotes with inner quotes doubled, so it's
				// becomes 'it''s'; the conditions are joined with AND.
				filter.add(column.getUpperColumnName() + " = " + "'" +  String.valueOf(columnValues[idx++]).replace("'", "''") + "'");
			}
		}
		String strFilter = StringUtils.join(filter, " AND ");
		return this.getTable().select(strFilter).toList();
	}

	public DataRow findOne(Object[] columnValues) {
		List<DataRow> results = this.find(columnValues);
		if (results != null && results.size() > 0) {
			return results.get(0);
		}
		return null;
	}
	
	public DataRow findOne(Object key) {
		
		return findOne(new Object[] {key});
	}

	public void acceptChanges() {

		for (DataRow dr : this) {

			if (dr.getRowState() == DataRowState.Deleted) {
				getDeletedRows().remove(dr);
			} else {
				dr.commit();
			}
		}
		getDeletedRows().clear();
	}

	public List<DataRow> getChanges() {
		List<DataRow> list = new ArrayList<DataRow>();
		list.addAll(getDeletedRows());

		for (DataRow dr : this) {
			if (dr.getRowState() != DataRowState.Unchanged) {
				list.add(dr);
			}
		}
		return list;
	}

	public List<DataRow> getDeletedRows() {
		return deletedRows;
	}

	public DataTable getTable() {
		return Table;
	}

}
