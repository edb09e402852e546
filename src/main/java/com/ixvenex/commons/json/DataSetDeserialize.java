/*
 * Reads the JSON object written by DataSetConverter back into a DataSet, one table per top-level
 * key. Each key's value is turned back into text with toString and passed to DataTableDeserialize,
 * with the key as the table name. Tables are added in the order JSONObject.keys yields them.
 */
package com.ixvenex.commons.json;

import com.ixvenex.common.data.dataset.DataSet;
import com.ixvenex.common.data.datatable.DataTable;

import java.util.Iterator;

import org.json.JSONObject;

public class DataSetDeserialize extends Deserialize<DataSet> {
	
	@Override
	public DataSet deserialize(Class<? extends DataSet> valueType, String v) throws Exception {
		DataSet dataSet = new DataSet();
		DataTableDeserialize jsonDeserialize = new DataTableDeserialize();
		JSONObject root = new JSONObject(v);
		Iterator<String> keys = root.keys();
		while (keys.hasNext()) {
			String tableName = keys.next();
			DataTable DataTable = jsonDeserialize.deserialize(DataTable.class, root.get(tableName).toString(), tableName);
			dataSet.getTables().add(DataTable);
		}
		return dataSet;

	}

}
