/*
 * Rebuilds a DataTable from the array written by DataTableConverter. Element 0 defines the columns
 * and a map from code to column name. Each later element becomes one row, with its code keys
 * looked up in that map. The two-argument override, reached through the Deserialize base type,
 * gives the table an empty name.
 */
package com.ixvenex.commons.json;

import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataTableDeserialize extends Deserialize<DataTable> {

	public DataTable deserialize(Class<? extends DataTable> valueType, String v, String tableName) throws Exception {
		JSONArray root = new JSONArray(v);
		DataTable dataTable = new DataTable(tableName);
		// An empty array yields a table with the given name and no columns or rows.
		if (root.length() > 0) {
			Map<String, String> map = new HashMap<String, String>();
			JSONObject Column = root.getJSONObject(0);
			Iterator<String> keys = Column.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// The text before the first ';' is taken as the code. A header value with no ';'
				// has no type part, so that column falls back to type "Object".
				String[] _v = Column.getString(key).split(";");
				String _Type = "Object";
				if (_v.length > 1) {
					_Type = _v[1];
				}
				dataTable.Columns.add(new DataColumn(key, _Type));
				map.put(_v[0], key);
			}
			for (int i = 1; i < root.length(); i++) {
				JSONObject ColumnData = root.getJSONObject(i);
				Iterator<String> Columns = ColumnData.keys();
				DataRow dr = dataTable.newRow();
				while (Columns.hasNext()) {
					String Column2 = Columns.next();
					// Keys that are not a known code are skipped, and a JSON null leaves that
					// column unset in the new row.
					if (map.containsKey(Column2)) {
						String key = map.get(Column2);
						if (!ColumnData.isNull(Column2)) {
							Object data = ColumnData.get(Column2);
							dr.setValue(key, data);
						}
					}
				}
				dataTable.getRows().add(dr);
				dataTable.acceptChanges();
			}
		}
		return dataTable;
	}

	@Override
	public DataTable deserialize(Class<? extends DataTable> valueType, String v) throws Exception {
		return deserialize(valueType, v, "");
	}

}
