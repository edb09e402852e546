/*
 * Receives a table serialized as JSON (a name, a column list, a primary-key column list and rows
 * of key-value maps) and turns it into a DataTable. asDataTable adds the columns first, then
 * resolves primary-key entries against those columns by name, then adds each row, and finally
 * accepts changes.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lombok.Data;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataTableVo {

    /**
     * Defaults to empty so that a payload without a TableName key still passes a non-null name to
     * the DataTable.
     */
    @JsonProperty("TableName")
    private String tableName = "";
    @JsonProperty("PrimaryKey")
    private List<DataColumnVo> primaryKey;
    @JsonProperty("Fields")
    private List<DataColumnVo> fields;
    @JsonProperty("Value")
    private List<DataRowVo> value;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataColumnVo {
        @JsonProperty("Name")
        private String name;
        @JsonProperty("Type")
        private String type;
    }

    /**
     * Keeps row keys in JSON order, and asDataTable wraps each row in a case-insensitive map.
     */
    public static class DataRowVo extends LinkedHashMap<String, Object> {

    }

    public DataTable asDataTable() {
        DataTable dataTable = new DataTable(tableName);
        if (fields != null) {
            for (DataColumnVo column : fields) {
                dataTable.addColumn(new DataColumn(column.getName(), column.getType()));
            }
        }
        // Must run after the columns are added, because each key column is looked up by name among
        // them.
        if (primaryKey != null) {
            List<DataColumn> pk = new ArrayList<>();
            for (DataColumnVo column : primaryKey) {
                pk.add(dataTable.getColumns().get(column.getName()));
            }
            dataTable.setPrimaryKey(pk);
        }
        if (value != null) {
            for (DataRowVo rowVo : value) {
                DataRow row = dataTable.newRow();
                // The case-insensitive copy lets a key such as "id" match a column named "ID".
                row.setData(new CaseInsensitiveMap<>(rowVo));
                dataTable.addRow(row);
            }
            // Called once, after every row is added, and only when Value is present.
            dataTable.acceptChanges();
        }
        return dataTable;
    }
}
