/*
 * Pairs a DataRow with the DataView that built it; both setValue overloads pass straight through
 * to the wrapped row's setValue, by column name or by index.
 */
package com.ixvenex.common.data;

import com.ixvenex.common.data.datatable.DataRow;

import java.io.Serializable;

public class DataRowView implements Serializable {
    private DataView dataView;
    private DataRow dataRow;

    public DataRowView(DataView dataView, DataRow dataRow) {
        this.dataView = dataView;
        this.dataRow = dataRow;
    }

    public void setValue(String columnName, Object value) {
        dataRow.setValue(columnName, value);
    }

    public void setValue(int columnIdx, Object value) {
        dataRow.setValue(columnIdx, value);
    }

    public DataView getDataView() {
        return dataView;
    }

    public DataRow getDataRow() {
        return dataRow;
    }
}
