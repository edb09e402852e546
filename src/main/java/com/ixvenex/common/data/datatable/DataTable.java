/*
 * An in-memory table of typed columns and change-tracked rows, built from a JSON setting or by
 * hand, that can be filtered and sorted with SQL-like text and copied into new tables. The JSON
 * constructor adds every column first, then the rows, and then commits them with acceptChanges.
 * select parses the where text with Druid and tests each row through SimpleSelect, then sorts a
 * copy of the matches by the parsed order-by items. clone and getChanges rebuild a separate table
 * with copied columns, rows and primary-key columns. Registered listeners are told about rows
 * added or deleted through addRow and deleteRow.
 */
package com.ixvenex.common.data.datatable;

import com.alibaba.druid.sql.SQLUtils;
import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLOrderBy;
import com.alibaba.druid.sql.ast.SQLOrderingSpecification;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelectOrderByItem;
import com.alibaba.druid.sql.ast.statement.SQLSelectQueryBlock;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.alibaba.druid.sql.parser.SQLStatementParser;
import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.DataView;
import com.ixvenex.common.data.ISelect;
import com.ixvenex.common.data.ISelectResult;
import com.ixvenex.common.data.SimpleSelect;
import com.ixvenex.common.data.SimpleSelectResult;
import com.ixvenex.common.data.dataset.DataSet;
import com.ixvenex.common.data.listener.DataRowEventListener;
import com.ixvenex.common.data.listener.DataTableEventListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.calcite.linq4j.Linq4j;
import org.apache.calcite.linq4j.function.Function1;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class DataTable implements DataRowEventListener, Serializable {

	private DataSet dataSet;
	/**
	 * Volatile so the double-checked locking in getDefaultView never hands out a partly built
	 * view.
	 */
	private volatile DataView defaultView;
	/**
	 * Kept free of duplicates by addListener; notifyListener calls the entries in registration
	 * order.
	 */
	private List<DataTableEventListener> listeners = new ArrayList<>();
	private enum DataTableEvent {
		COLUMN_VALUE_CHANGE,
		ADD_ROW,
		DELETE_ROW
	}

	private boolean caseSensitive = false;

	/**
	 * 列集合
	 */
	public DataColumnCollection Columns;

	/**
	 * 行集合
	 */
	private DataRowCollection rows;
	/**
	 * 主键
	 */
	private List<DataColumn> primaryKey;

	private String tableName;

	@SuppressWarnings({"unchecked"})
	public DataTable(JSONObject setting) throws JSONException, ClassNotFoundException {
		Columns=new DataColumnCollection(this);
		this.rows=new DataRowCollection(this);
		this.primaryKey=new ArrayList<>();

		// The capitalised key wins when both spellings exist; getJSONArray throws JSONException if
		// the chosen key is missing.
		JSONArray fileds = setting.getJSONArray(setting.has("Fields") ? "Fields" : "fields");

		JSONArray values = null;

		// Rows are read only when the value entry is not the text null, compared ignoring case.
		if (!setting.optString(setting.has("Value") ? "Value" : "value").equalsIgnoreCase("null")) {
			values = setting.has("Value") ? setting.getJSONArray("Value") : setting.getJSONArray("value");
		}



		// Columns are built before any row is created, so each new row belongs to a table that
		// already has every field.
		for (int i = 0; i < fileds.length(); i++) {
			JSONObject filed = fileds.getJSONObject(i);
			DataColumn dc = new DataColumn(filed);
			Columns.add(dc);
		}

		if (values != null) {
			for (int i = 0; i < values.length(); i++) {
				JSONObject value = values.getJSONObject(i);
				DataRow dr = this.newRow();
				dr.setItemValues(value);
				rows.add(dr);
			}
			// Loaded rows are committed here; with no value array nothing is committed.
			acceptChanges();
		}

	}

	public DataTable() {
		Columns = new DataColumnCollection(this);
		this.rows = new DataRowCollection(this);
		this.primaryKey = new ArrayList<>();
	}

	public DataTable(String tableName) {
		this();
		this.tableName = tableName;
	}

	public static DataTable clone(List<DataRow> rows) {
		return clone(rows, null);
	}

	/**
	 * 通过原始表克隆一份新表
	 */


	private static DataTable clone(List<DataRow> rows, List<DataRow> deletedRows) {

		// A null list gives null, while an empty list gives an empty table with no name or
		// columns.
		if (rows == null)
			return null;

		DataTable newTable = new DataTable();

		if (rows.size() < 1)
			return newTable;

		// The schema and name come from the first row's table, so all rows are expected to share
		// it.
		DataTable table = rows.get(0).getTable();
		newTable.setTableName(table.getTableName());
		table.getColumns().forEach(new Consumer<DataColumn>() {
			@Override
			public void accept(DataColumn col) {
				// Only name, data type and database column name are carried over to the new
				// column.
				DataColumn newCol = new DataColumn(col.getColumnName(), col.getDataType());
				newCol.setDbColumnName(col.getDbColumnName());
				newCol.setTable(newTable);
				newTable.getColumns().add(newCol);
			}
		});
		rows.forEach(new Consumer<DataRow>() {
			@Override
			public void accept(DataRow row) {
				DataRow nr = newTable.newRow();
				row.copyTo(nr);
				newTable.getRows().add(nr);
			}
		});

		// Deleted rows are appended after the live rows, copied through copyTo like the others.
		if (deletedRows != null && deletedRows.size() > 0) {
			deletedRows.forEach(new Consumer<DataRow>() {
				@Override
				public void accept(DataRow row) {
					DataRow nr = newTable.newRow();
					row.copyTo(nr);
					newTable.getRows().add(nr);
				}
			});
		}

		// The key is rebuilt from fresh DataColumn objects rather than the ones just added to
		// newTable.
		List<DataColumn> pks = new ArrayList<>();
		table.getPrimaryKey().forEach(new Consumer<DataColumn>() {
			@Override
			public void accept(DataColumn col) {
				DataColumn newCol = new DataColumn(col.getColumnName(), col.getDataType());
				newCol.setDbColumnName(col.getDbColumnName());
				pks.add(newCol);
			}
		});
		newTable.setPrimaryKey(pks);
		
		return newTable;

	}

	/**
	 * Matches on the first column by equals, so id must not be null and a non-String value such as
	 * 5 never equals "5".
	 */
	public DataRow find(String id) {
		for (DataRow row : rows) {
			if (id.equals(row.get(0)))
				return row;
		}
		return null;
	}

	/**
	 * Sorts by the concatenated text of the key values; keys "1","23" and "12","3" both give "123"
	 * and tie, and "10" sorts before "9".
	 */
	public static List<DataRow> orderBy(List<DataRow> rows, final Object[] primaryKeyColumns) {
		return Linq4j.asEnumerable(rows).orderBy(new Function1<DataRow, String>() {
			@Override
			public String apply(DataRow dr) {
				StringBuilder key = new StringBuilder();
				Arrays.asList(primaryKeyColumns).forEach(col -> key.append(dr.get(col)));
				return key.toString();
			}
		}).toList();
	}

	/**
	 * 生成row
	 */
	public DataRow newRow() {
		return new DataRow(this);
	}

	/**
	 * @param rowIndex    行索引
	 * @param columnIndex 列索引
	 * @param value       值
	 */
	public void setValue(int rowIndex, int columnIndex, Object value) {
		rows.get(rowIndex).setValue(columnIndex, value);
	}

	/**
	 * @param rowIndex   行索引
	 * @param columnName 列名称
	 * @param value      值
	 */
	public void setValue(int rowIndex, String columnName, Object value) {
		// The name is lower-cased before the row lookup, here and in the name-based getValue.
		rows.get(rowIndex).setValue(columnName.toLowerCase(), value);
	}

	/**
	 * @param rowIndex    行索引
	 * @param columnIndex 列索引
	 * @return 值
	 */
	public Object getValue(int rowIndex, int columnIndex) {
		return rows.get(rowIndex).getValue(columnIndex);
	}

	/**
	 * @param rowIndex   行索引
	 * @param columnName 列名称
	 * @return 值
	 */
	public Object getValue(int rowIndex, String columnName) {
		return rows.get(rowIndex).getValue(columnName.toLowerCase());
	}

	public interface SelectByConsumer {
		boolean call(DataRow row);
	}

	/**
	 * Returns the table's own row objects in table order, not copies.
	 */
	public List<DataRow> selectBy(SelectByConsumer consumer) {
		List<DataRow> queryRows = new LinkedList<>();
		for (DataRow row : rows) {
			if (consumer.call(row)) {
				queryRows.add(row);
			}
		}
		return queryRows;
	}

	public ISelectResult select(String whereCondition) {

		return this.select(whereCondition, null);
	}

	public ISelectResult select(String whereCondition, String orderBy) {

		List<DataRow> rs = new ArrayList<>();

		// A null or blank condition selects every row.
		if (whereCondition != null && !"".equals(whereCondition.trim())) {

			ISelect select = new SimpleSelect();

			// The condition is parsed once and reused for every row; any failure while testing a
			// row aborts the whole select.
			SQLExpr expr = SQLUtils.toSQLExpr(whereCondition);

			for (DataRow dr : rows) {
				try {
					if (select.compute(dr, expr)) {
						rs.add(dr);
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

		} else {
			// Matches go into a separate list, so sorting never reorders the table's rows.
			rs.addAll(getRows());
		}

		if (orderBy != null && !orderBy.trim().equals("")) {


			SQLOrderBy sqlOrderBy = this.parseOrderBy(orderBy);

			rs.sort(new Comparator<DataRow>() {
				@Override
				public int compare(DataRow dr0, DataRow dr1) {

					return orderBy(dr0, dr1, sqlOrderBy);

				}
			});

		}

		return new SimpleSelectResult(this, rs);
	}

	/**
	 * Walks the order-by items and decides on the first column whose values differ, or on the last
	 * item even if equal; for "name asc, age desc", rows with the same name are ordered by
	 * comparing row 1's age to row 0's. Values are compared through nvl with an empty-string
	 * default. Each item must be a plain identifier because of the cast, and an empty item list
	 * gives 0.
	 */
	private int orderBy(DataRow dr0, DataRow dr1, SQLOrderBy o) {
		List<SQLSelectOrderByItem> items = o.getItems();
		int len = items.size();

		for (int i = 0; i < len; i++) {
			SQLSelectOrderByItem e = items.get(i);
			String key = ((SQLIdentifierExpr) e.getExpr()).getName().trim();

			SQLOrderingSpecification val = e.getType();

			// No direction written means ascending.
			String v = val == null ? "asc" : val.name;

			if(v.equalsIgnoreCase(SQLOrderingSpecification.ASC.name)) {
				if(dr0.notEq(key, dr1.get(key)) || i == len - 1) {
					return dr0.nvl(key, "").compareTo(dr1.nvl(key, ""));
				}
			}else{ //desc
				if(dr0.notEq(key, dr1.get(key)) || i == len - 1) {
					return dr1.nvl(key, "").compareTo(dr0.nvl(key, ""));
				}
			}


		}

		return 0;
	}

	private SQLOrderBy parseOrderBy(String orderByColumn) {
		// The clause is wrapped in a dummy select so the Druid statement parser can read it; the
		// column text is inserted as is.
		SQLStatementParser parser = new SQLStatementParser("select * from dual order by " + orderByColumn);

		SQLSelectStatement stmt = (SQLSelectStatement) parser.parseStatement();

		SQLSelectQueryBlock query = (SQLSelectQueryBlock) stmt.getSelect().getQuery();

		return query.getOrderBy();
	}

	@Override
	public DataTable clone() {
		// Unlike the static list form, this copy keeps the deleted rows too.
		return clone(this.getRows(),getRows().getDeletedRows());
	}

	public DataRowCollection getRows() {
		return rows;
	}

	public DataColumnCollection getColumns() {
		return this.Columns;
	}

	public DataView getDefaultView() {
		// Lazily creates one shared view, locking only on the first calls.
		if (defaultView == null) {
			synchronized (this) {
				if (defaultView == null) {
					defaultView = new DataView(this);
				}
			}
		}
		return defaultView;
	}

	/**
	 * 通过原始表获得变化的行数据集
	 */
	public DataTable getChanges() {
		List<DataRow> deletedRows = rows.getDeletedRows();
		List<DataRow> changesRows = rows.getChanges();
		// Deleted rows are taken out of the changed list so clone adds them once, after the other
		// changes.
		for (DataRow delRow : deletedRows)
			changesRows.remove(delRow);
		return clone(changesRows, deletedRows);
	}

	/**
	 * 获得数据表的记录个数
	 */
	public int rowCount() {
		return this.getRows().size();
	}

	/**
	 * 返回该数据表的列数
	 */
	public int columnCount() {
		return this.getColumns().size();
	}

	/**
	 * 提交更改
	 */
	public void acceptChanges() {
		this.rows.acceptChanges();
	}

	public DataSet getDataSet() {
		return dataSet;
	}

	public void setDataSet(DataSet dataSet) {
		this.dataSet = dataSet;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public List<DataColumn> getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(List<DataColumn> primaryKey) {
		this.primaryKey = primaryKey;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	/**
	 * 回滚更改
	 * 新增的行从表中移除
	 * 已修改或已删除的行恢复为原始数据
	 */
	public void reject() {
		// Iterates over a copy because added rows are removed from rows during the loop.
		for(DataRow row: new ArrayList<>(rows)){
			switch (row.getRowState()) {
				case Added:
					rows.remove(row);
					break;
				case Modified:
					row.reject();
					break;
				case Deleted:
					row.reject();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 根据列名获取该列的所有值
	 *
	 * @param columnName 列名
	 */
	public Object[] getColumnValues(String columnName) {
		// An unknown name leaves dc null and yields an array of nulls, one per row.
		return getColumnValues(this.getColumns().get(columnName));
	}

	/**
	 * 根据对象获取该列的所有值
	 */
	public Object[] getColumnValues(DataColumn dc) {
		Object[] values = new Object[this.getRows().size()];
		for (int i = 0; i < this.getRows().size(); i++) {
			if (dc != null) {
				values[i] = this.getRows().get(i).get(dc);
			}
		}
		return values;
	}

	public void addColumn(DataColumn dc) {
		this.Columns.add(dc);
	}

	public void addRow(DataRow dr) {
		this.rows.add(dr);

		// Listeners hear about an added row only when it is not in the Deleted state.
		if(dr.getRowState() != DataRowState.Deleted) {
			this.notifyListener(DataTableEvent.ADD_ROW, dr);
		}
	}

	public void deleteRow(DataRow dr) {
		this.rows.remove(dr);

		// Listeners are notified after the row is removed, whatever its state.
		this.notifyListener(DataTableEvent.DELETE_ROW, dr);
	}

	/**
	 * Callers pass the row as the first parameter for add and delete events, and a column name
	 * then a value for a value change.
	 */
	private void notifyListener(DataTableEvent dataTableEvent, Object... params) {
		for(DataTableEventListener listener : listeners) {
			switch (dataTableEvent) {
				case COLUMN_VALUE_CHANGE:
					listener.onColumnValueChange((String) params[0], params[1]);
					break;
				case ADD_ROW:
					listener.onAddRow((DataRow) params[0]);
					break;
				case DELETE_ROW:
					listener.onRemoveRow((DataRow) params[0]);
					break;
			}
		}
	}

	public void addListener(DataTableEventListener listener) {
		// Duplicates are judged by equals, so an equal listener is registered only once.
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(DataTableEventListener listener) {
		// Removes the first equal entry; removing an unregistered listener leaves the list
		// unchanged.
		listeners.remove(listener);
	}

	/**
	 * 监听DataRow的值变更事件
	 */
	@Override
	public void onColumnValueChange(String columnName, Object value) {
	}
}
