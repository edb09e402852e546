/*
 * Sends a SQL query, tagged with the current user id, to the data service and turns the JSON reply
 * into a DataTable. getDataTable checks the reply's Success flag and then hands its Result object
 * to jsonToDataTable. That method builds one column per field entry and one row per value object.
 * doSp and update do nothing, and doSpQuery returns null.
 */
package com.ixvenex.oba.component.device.print;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.printing.core.dao.IPrintDAO;

import java.util.Iterator;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintDaoImpl implements IPrintDAO {


    @Override
    public DataTable getDataTable(String sql) {


        String json;
        JSONObject jsonObject;
        try {
            String name = Environment.getUserId();
            json = DataServiceRequest.executeQuery(name, sql);
            jsonObject = new JSONObject(json);
            // A missing or false Success flag counts as failure; the Message text, or an empty
            // string, becomes the exception message.
            if (!jsonObject.has("Success") || !jsonObject.getBoolean("Success")) {
                throw new RuntimeException(jsonObject.has("Message") ? jsonObject.getString("Message") : "");
            }
            return jsonToDataTable(jsonObject.getJSONObject("Result"));
        } catch (Exception e) {
            // Every failure, including the one thrown above, reaches the caller wrapped in an
            // unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void doSp(String sql) {
    }

    @Override
    public void update(String sql) {
    }

    @Override
    public DataTable doSpQuery(String sql) {
        return null;
    }



    private DataTable jsonToDataTable(JSONObject jsonObject) throws JSONException, ClassNotFoundException {
        DataTable dataTable = new DataTable();

        // Either capitalised or lower-case keys are accepted; when both exist, the capitalised one
        // wins.
        JSONArray fields = jsonObject.getJSONArray(!jsonObject.has("Fields") ? "fields" : "Fields");
        JSONArray values = null;
        // Rows are read only when the Value entry is not the text "null" (any case); otherwise the
        // table gets its columns but no rows.
        if (!jsonObject.getString(jsonObject.has("Value") ? "Value" : "value").equalsIgnoreCase("null")) {
            values = jsonObject.has("Value") ? jsonObject.getJSONArray("Value") : jsonObject.getJSONArray("value");
        }


        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            DataColumn dataColumn = new DataColumn(field.getString(!field.has("Name") ? "name" : "Name"));
            dataTable.getColumns().add(dataColumn);
        }

        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                JSONObject value = values.getJSONObject(i);
                DataRow dataRow = dataTable.newRow();
                // A case-insensitive map lets a row be read by column name regardless of case, so
                // "ID" and "id" hit the same entry.
                CaseInsensitiveMap<String, Object> dataMap = new CaseInsensitiveMap<>();
                Iterator<String> keys = value.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // JSON nulls are stored as empty strings, so row data never holds the JSON
                    // null marker.
                    if (value.isNull(key)) {
                        dataMap.put(key, "");
                        continue;
                    }
                    dataMap.put(key, value.get(key));
                }
                dataRow.setData(dataMap);

                dataTable.getRows().add(dataRow);
            }
        }
        return dataTable;
    }

}
