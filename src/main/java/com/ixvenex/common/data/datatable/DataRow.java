/*
 * Holds one table row's values in a case-insensitive map keyed by column name, together with a row
 * state and snapshot maps of earlier values. setValue resolves names through the table's columns
 * and stores under upper-cased names, while set uses the key as given and skips writes that change
 * nothing; both can record a prior value in previousData, can move the state to Modified, and
 * notify registered listeners. originalData is built lazily as a copy of the current data and is
 * what reject restores and commit resets. Typed getters read through getValue and treat blank
 * values as zero or false.
 */
package com.ixvenex.common.data.datatable;

import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.listener.DataRowEventListener;
import com.ixvenex.data.DBNull;
import com.ixvenex.common.data.utility.DataTypeUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DataRow implements Serializable {
	private enum DataRowEvent {
		COLUMN_VALUE_CHANGE,
	}
	private final List<DataRowEventListener> listeners = new ArrayList<>(); 
	private DataTable table;
	private DataColumnCollection columns;

	/**
	 * Snapshot of values before editing; null until ensureOriginalData first builds it, and
	 * volatile so the double-checked creation there sees a fully built map.
	 */
	private volatile CaseInsensitiveMap<String, Object> originalData;
	/**
	 * Holds the value a column had before its latest change through set or setValue; commit
	 * refills it with the current data.
	 */
	private volatile CaseInsensitiveMap<String, Object> previousData = new CaseInsensitiveMap<>();
	
	private CaseInsensitiveMap<String, Object> data;

	/**
	 * Starts Detached; DataRowCollection.add turns a Detached row into Added.
	 */
	public DataRowState rowState = DataRowState.Detached;

	public DataRow(DataTable table) {
		this(table, null);
	}

	/**
	 * The given map is used as the row's storage without copying, so later changes to it show in
	 * the row; dt must not be null because its columns are read here.
	 */
	public DataRow(DataTable dt, CaseInsensitiveMap<String, Object> data) {
		if (data == null) {
			data = new CaseInsensitiveMap<>();
		}
		this.table = dt;
		this.columns = dt.getColumns();
		this.data = data;
	}

	/**
	 * 说明数据发生了改变
	 */
	public void beginEdit() {
		
		// Deleted and Modified rows keep their state and snapshot.
		if (rowState == DataRowState.Deleted || rowState == DataRowState.Modified) {
			return;
		}
		
		if (rowState == DataRowState.Detached) {
			ensureOriginalData().putAll(data);
		}
		
		// An Unchanged row stays Unchanged here; any other state that reaches this point, such as
		// Detached or Added, becomes Modified.
		if (rowState != DataRowState.Unchanged) {
			rowState = DataRowState.Modified;
		}
	}

	public void endEdit() {
		
		rowState = DataRowState.Modified;
	}

	/**
	 * 将数据恢复为最初
	 */
	public void reject() {
		// Only keys present in originalData are written back, so keys that exist only in data keep
		// their current values.
		ensureOriginalData().keySet().forEach(key -> {
			data.put(key, ensureOriginalData().get(key));
		});
		this.ensureOriginalData().clear();
		previousData.clear();
		rowState = DataRowState.Detached;
	}

	public Object getOriginalValue(String columnName) {
		return ensureOriginalData().get(columnName);
	}

	public Object get(int columnIndex) {
		return getValue(columnIndex);
	}

	public Object get(Object column) {
		return getValue(column);
	}

	public Object get(String columnName) {
		
		// Because data ignores case, upper-casing does not change which entry is found. A missing
		// or null value comes back as an empty string, whereas getValue returns null.
		columnName = columnName.toUpperCase(Locale.ROOT);//--用字段名称的取值因为大小写的原因可能存在问题,用get去取值stringutils.equalsIgnoreCase可以忽略大小写的问题,map中的大小写问题不存在
		Object value = data.get(columnName);
		if (value == null) {
			value = "";
		}

		return value;
	}

	public Object get(DataColumn dataColumn) {
		return get(dataColumn.getColumnName());
	}

	public Object getValue(int columnIdx) {
		return getValue(this.getColumnName(columns.get(columnIdx)));
	}

	public Object getValue(Object columnObject) {
		// Any object whose toString gives a column name of this table works, including a
		// DataColumn, whose toString is its name.
		String columnName = this.getColumnName(columns.get(columnObject.toString()));
		return data.get(columnName);
	}

	public Object getValue(DataColumn column) {
		return getValue(this.getColumnName(column));
	}

	public void setValue(int columnIndex, Object value) {
		setValue(columns.get(columnIndex), value);
	}

	/**
	 * 
	 * @param columnName 必须列名
	 * @param value
	 */
	public void setValue(String columnName, Object value) {
		
		// An unknown name makes columns.get return null, and the call then does nothing.
		setValue(this.columns.get(columnName), value);
	}

	private void setValue(DataColumn column, Object value) {
		SetValueOptions options = SetValueOptions.builder().build();
		setValue(column, value, options);
	}
	public void setValue(DataColumn column, Object value, SetValueOptions setValueOptions) {
		if (column == null) {
			return;
		}
		String columnName = this.getColumnName(column);
	
		// With ignoreState the value is stored with no state change, no previousData entry and no
		// listener call.
		if (setValueOptions.ignoreState) {
			this.data.put(columnName, value);
			return;
		}

		// previousData is only written when the key is new, and the value it records is then null;
		// replacing an existing key leaves previousData as it was.
		if (data.containsKey(columnName)) {
			data.replace(columnName, value);
		} else {
			previousData.put(columnName, data.get(columnName));
			data.put(columnName, value);
		}
		
		// Only Unchanged turns into Modified here; Detached and Added rows keep their state.
		if (rowState == DataRowState.Unchanged) {
			rowState = DataRowState.Modified;
		}
		
		//通知类型1: row的值发生改变--这种情况应该由于dataRowView监听数据变化 
		notifyListener(DataRowEvent.COLUMN_VALUE_CHANGE, columnName, value);
	}

	public void set(String column, Object value) {
		SetValueOptions in = SetValueOptions.builder().build();
		this.set(column, value, in);
	}

	/**
	 * 设置列的值,值没有变化时不做处理
	 * @param column
	 * @param value
	 * @param setValueOptions
	 */
	public void set(String column, Object value, SetValueOptions setValueOptions) {
		// Unlike setValue, the key is used as given, without checking it against the table's
		// columns.
		if (setValueOptions.ignoreState) {
			this.data.put(column, value);
			return;
		}
		// The write is skipped when nothing changes: both values null, values equal by equals, or
		// for ROW__SELECTED equal as case-insensitive text after trimming the stored one, so true
		// and "TRUE " count as the same.
		if (value == null || this.data.get(column) == null) {
			if (value == this.data.get(column)) {
				return;
			}
		} else {
			if (value.equals(this.data.get(column))) {
				return;
			}
			// selected标识的值类型可能不同,按字符串比较
			else {
				if (column.equals("ROW__SELECTED") && this.data.get(column) != null) {
					if (value.toString().equalsIgnoreCase(this.data.get(column).toString().trim())) {
						return;
					}
				}
			}
		}

		// Here it is a Detached row that becomes Modified, while setValue changes Unchanged rows.
		if (this.rowState == DataRowState.Detached) {
			this.rowState = DataRowState.Modified;
		}

		// The old value is saved before overwriting, so previousData holds the value just
		// replaced.
		this.previousData.put(column, this.data.get(column));
		this.data.put(column, value);
		
		//通知类型也行： column的值发生改变
		notifyListener(DataRowEvent.COLUMN_VALUE_CHANGE, column, value);
	}

	/**
	 * 用JSON对象设置行的值
	 * 
	 * @param rowObject
	 * @throws JSONException 
	 */
	public void setItemValues(JSONObject rowObject) throws JSONException, ClassNotFoundException {
		// Walks every table column and converts its JSON entry by the column's type; a missing,
		// null or blank entry is stored as DBNull.value, and values go straight into data with no
		// state change, history or listener call.
		Object value = null;

		String columnName;
		DataColumn dc;
		for (int i = 0; i < this.table.getColumns().size(); i++) {
			dc = this.table.getColumns().get(i);
			columnName = dc.getColumnName();
			if (previousData.containsValue(columnName)) {
				previousData.get(columnName);	// 旧值
			}


			// The stored type name is turned into a Class so the branches below can compare it.
			Class dcType = DataTypeUtil.getDataType(dc.getDataType());
			if (rowObject.isNull(columnName) || StringUtils.isBlank(rowObject.getString(columnName))) {
				value = DBNull.value;
			} else if (dcType == String.class) {
				value = rowObject.getString(columnName);
			} else if (dcType == int.class) {
				// An int column is read as a long.
				value = rowObject.getLong(columnName);
			} else if (dcType == Double.class) {
				String temp = rowObject.getString(columnName);
				// The value is kept as a Double only when its fraction digits parse to a number
				// above zero: "2.50" yields 2.5, while "3", or a fraction that fails to parse, is
				// read with getLong.
				boolean bInt = false;
				if (temp.contains(".")) {
					try {
						if (Long.parseLong(temp.split("\\.")[1]) > 0) {
							bInt = true;
						}
					} catch (Exception e) {
						bInt = false;
					}
				}

				if (bInt) {
					value = rowObject.getDouble(columnName);
				} else {
					value = rowObject.getLong(columnName);
				}
			} else if (dcType.getName() == "byte[]") {
				// Binary columns arrive as Base64 text and are decoded to bytes.
				value = Base64.getDecoder().decode(rowObject.get(columnName).toString());
			} else {
				value = rowObject.get(columnName);
			}

			this.data.put(columnName, value);
		}
	}

	@lombok.SneakyThrows
	public void setItemValues(LinkedHashMap rowVo) throws ClassNotFoundException {

		// Map keys become JSON keys, so the same conversion applies; @SneakyThrows rethrows the
		// checked JSONException without declaring it.
		setItemValues(new JSONObject(rowVo));
	}

	public String getAsString(String column) {
		
		// Double values are formatted in the default locale with no grouping and up to 20 fraction
		// digits, so 12345678.5 prints as "12345678.5" rather than Double.toString's
		// "1.23456785E7". A boxed Double also matches the class-name test, because "Double" equals
		// "double" when case is ignored.
		DataColumn dc = this.getTable().getColumns().get(column);
		Object obj = get(column);
		if (obj == null)
			return "";
		if ((dc != null && dc.getDataType().equals(Double.class.getSimpleName()))
				|| obj.getClass().getSimpleName().equalsIgnoreCase(double.class.getSimpleName())) {
			// A missing value comes back from get as "", which a Double column reports as "0".
			if (StringUtils.isBlank(obj.toString())) {
				
				return "0";
			} else {
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMaximumFractionDigits(20);
				nf.setGroupingUsed(false);
				
				return nf.format(obj);
			}
		} else {
			return obj.toString();
		}
	}

	public String getString(Object columnObject) {
		Object value = this.getValue(columnObject);
		if (value == null)
			return null;
		else
			return value.toString();
	}

	public Integer getInteger(Object columnObject) {
		// Blank values parse as 0; any other text must be a valid number, or parsing throws
		// NumberFormatException.
		return Integer.parseInt(this.getNumberString(columnObject));
	}

	public Long getLong(Object columnObject) {
		return Long.parseLong(this.getNumberString(columnObject));
	}

	public Double getDouble(Object columnObject) {
		return Double.parseDouble(this.getNumberString(columnObject));
	}

	public Float getFloat(Object columnObject) {
		return Float.parseFloat(this.getNumberString(columnObject));
	}

	public Boolean getBoolean(Object columnObject) {

		// Blank counts as false; otherwise only the text "true", in any case, gives true.
		if (this.isBlank(columnObject)) {
			return false;
		} else {
			return Boolean.parseBoolean(this.getString(columnObject));
		}
	}

	private String getNumberString(Object columnObject) {
		if (isBlank(columnObject)) {
			return "0";
		} else {
			return this.getString(columnObject);
		}
	}

	/**
	 * 判断is空白
	 * 
	 * @param columnName
	 * @return
	 */
	public boolean isBlank(Object columnName) {

		Object value = getValue(columnName);
		if (value == null) {
			return true;
		}

		if (value.toString().trim().equals("")) {
			return true;
		}

		return false;

	}

	public boolean isEmpty(Object columnName) {
		Object value = getValue(columnName);
		if (value == null) {
			return true;
		}

		// Unlike isBlank, whitespace-only text such as " " is not empty here.
		if (value.toString().equals("")) {
			return true;
		}
		return false;
	}

	public boolean isNotBlank(Object columnName) {
		return !isBlank(columnName);
	}

	public boolean isNotBlank(int columnIdx) {
		return !isBlank(getColumnName(columns.get(columnIdx)));
	}

	public boolean isNotNull(Object columnName) {
		return !isNull(columnName);
	}

	public boolean isNull(Object columnName) {
		return getValue(columnName) == null;
	}

	public boolean eq(Object columnName, Object value) {

		Object data = this.getValue(columnName);
		if (value == data) {
			return true;
		}
		if (data == null || value == null) {
			return false;
		}
		if (data.equals(value)) {
			return true;
		}
		// 类型不同时按字符串比较
		if (data.toString().equals(value.toString())) {
			return true;
		}

		return false;
	}

	public boolean like(Object columnName, Object value) {
		Object data = this.getValue(columnName);
		if (value == data) {
			return true;
		}
		if (data == null || value == null) {
			return false;
		}
		data = data.toString();
		// % becomes the regex .* and the whole text must match, so "ab%" matches "abc" but not
		// "xabc"; other regex characters keep their regex meaning.
		value = value.toString().replace("%", ".*");
		return data.toString().matches(value.toString());
	}

	public boolean notEq(String column, Object value) {
		return !eq(column, value);
	}

	public <T extends Object> T getIfBlank(Object columnName, T defaultValue) {
		return this.getIfBlank(columnName, defaultValue, false);
	}

	public <T extends Object> T getIfBlank(int columnIndex, T defaultValue) {

		return this.getIfBlank(columnIndex, defaultValue, false);
	}

	@SuppressWarnings("unchecked")
	public <T extends Object> T getIfBlank(Object columnName, T defaultValue, boolean noColumnExistsReturnDefaultValue) {
		// A non-blank value is converted to the default's type: with a default of 0 and a stored
		// "42", the Integer 42 is returned. The default's class picks the conversion, so it must
		// not be null when the value is present.
		if (ObjectUtils.isEmpty(columnName)) {
			throw new RuntimeException("列名不允许为空");
		}
		// With the flag set, a name the table lacks returns the default instead of going on to the
		// column lookup.
		if (noColumnExistsReturnDefaultValue && (columns.size() == 0 || !columns.contains(columnName.toString()))) {
			return defaultValue;
		}
		if (this.isBlank(columnName)) {
			return defaultValue;
		}

		// 按默认值的类型转换
		Object obj = this.get(columnName);
		Class c = defaultValue.getClass();
		if (c.isAssignableFrom(int.class) || c.isAssignableFrom(Integer.class)) {
			return (T) new Integer(obj.toString());
		} else if (c.isAssignableFrom(long.class) || c.isAssignableFrom(Long.class)) {
			return (T) new Long(obj.toString());
		} else if (c.isAssignableFrom(float.class) || c.isAssignableFrom(Float.class)) {
			return (T) new Float(obj.toString());
		} else if (c.isAssignableFrom(double.class) || c.isAssignableFrom(Double.class)) {
			return (T) new Double(obj.toString());
		} else if (c.isAssignableFrom(BigDecimal.class) || 
				c.isAssignableFrom(BigInteger.class)) {
			// BigInteger defaults pass through BigDecimal, so "12.9" becomes 12 because the
			// fraction is dropped.
			return (T) (BigInteger.class.isAssignableFrom(c) ? new BigDecimal(obj.toString()).toBigInteger()
					: new BigDecimal(obj.toString()));
		} else if (defaultValue.getClass().isAssignableFrom(String.class)) {
			return (T) obj.toString();
		} else {
			return (T) obj;
		}

	}

	public <T extends Object> T getIfBlank(int columnIndex, T defaultValue, boolean noColumnExistsReturnDefaultValue) {

		return this.getIfBlank(this.getColumnName(columns.get(columnIndex)), defaultValue, noColumnExistsReturnDefaultValue);
	}

	@Deprecated
	public <T> T nvl(Object columnName, T defaultValue) {
		return this.getIfBlank(columnName, defaultValue);
	}

	@Deprecated
	public <T> T nvl(int columnIndex, T defaultValue) {
		return this.getIfBlank(columnIndex, defaultValue);
	}

	public void forEach(BiConsumer action) {
		this.data.forEach(action);
	}

	public void copyTo(DataRow dr) {
		// The data and original maps are shared rather than copied, so later edits through either
		// row show in both.
		dr.setRowState(this.getRowState());
		dr.setData(this.getData());
		dr.setOriginalData(this.getOriginalData());
	}

	/**
	 * 将行的状态改变为Unchanged,说明是变化结束,以当前数据重置originData数据
	 */
	public void commit() {
		// Both snapshots are refilled from the current data, so a reject after commit brings back
		// the committed values.
		this.getOriginalData().clear();
		this.getPreviousData().clear();

		this.getOriginalData().putAll(this.data);
		this.getPreviousData().putAll(this.data);

		setRowState(DataRowState.Unchanged);
	}

	public DataRowState getRowState() {
		return rowState;
	}
	
	private String getColumnName(DataColumn column) {

		return column.getUpperColumnName();
	}

	public void setRowState(DataRowState rowState) {
		this.rowState = rowState;
	}

	public DataTable getTable() {
		return table;
	}

	public CaseInsensitiveMap<String, Object> getData() {
		return data;
	}

	public void setData(CaseInsensitiveMap<String, Object> data) {
		this.data = data;
	}

	public CaseInsensitiveMap<String, Object> getOriginalData() {
		return ensureOriginalData();
	}

	public void setOriginalData(CaseInsensitiveMap<String, Object> originalData) {
		this.originalData = originalData;
	}

	public CaseInsensitiveMap<String, Object> getPreviousData() {
		return previousData;
	}

	public void setPreviousData(CaseInsensitiveMap<String, Object> previousData) {
		this.previousData = previousData;
	}

	/**
	 * 是否存在DataRowVersion版本.
	 * 
	 * @param newVersion
	 * @return
	 */
	public boolean hasVersion(DataRowState newVersion) {

		// Detached stands for the original snapshot here, so it checks originalData, creating it
		// from data if absent; every other state checks the current data.
		Boolean hasVersion = false;
		switch (newVersion) {
		case Modified:
			hasVersion = data.size() > 0;
			break;
		case Detached:
			hasVersion = ensureOriginalData().size() > 0;
			break;
		default:
			hasVersion = data.size() > 0;
			break;
		}
		return hasVersion;

	}

	public CaseInsensitiveMap<String, Object> getData(DataRowState dataRowVersion) {

		// Detached selects the original snapshot; any other state returns the live data map.
		if (dataRowVersion == DataRowState.Detached) {
			return ensureOriginalData();
		} 

		return this.data;

	}

	@SuppressWarnings("static-access")
	public Object getDataValue(DataRowState dataRowVersion, String columnName) {

		if (dataRowVersion == dataRowVersion.Detached) {

			return ensureOriginalData().get(columnName);
		} 
		return data.get(columnName);

	}
	
	public void addListener(DataRowEventListener listener) {
		listeners.add(listener);
	}
	/**
	 * On first use the current data is copied, so an untouched row's original values equal its
	 * data at that moment.
	 */
	private CaseInsensitiveMap<String, Object> ensureOriginalData() {
		if (originalData == null) {
			synchronized (this) {
				if (originalData == null) {
					originalData = new CaseInsensitiveMap<>(data);
				}
			}
		}
		return originalData;
	}
	
	public void removeListener(DataRowEventListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * Listeners run synchronously in registration order; for COLUMN_VALUE_CHANGE the params are
	 * the column name and then the new value.
	 */
	private void notifyListener(DataRowEvent dateRowEvent, Object ...params) {
		for (DataRowEventListener i : this.listeners) {
			switch (dateRowEvent) {
			case COLUMN_VALUE_CHANGE:
				i.onColumnValueChange((String)params[0], params[1]);
				break;
			default:
				break;
			}
		}
	}
@lombok.Builder
 @lombok.Data
 @lombok.NoArgsConstructor
 @lombok.AllArgsConstructor
	public static final class SetValueOptions {
		/**
		 * Defaults to false, so a plain builder().build() records state and notifies listeners.
		 */
		@lombok.Builder.Default
		private boolean ignoreState = defaultIgnoreState();
		
		private static boolean defaultIgnoreState() {
			return false;
		}

		/**
		 * The receiving instance is not read; a fresh options object with ignoreState true is
		 * returned.
		 */
		public SetValueOptions createIgnoreStateOptions() {
			return builder().ignoreState(true).build();
		}
	}
}
