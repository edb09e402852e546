/*
 * Callback for data table events: a column value change, a row added, and a row removed.
 */
package com.ixvenex.common.data.listener;

import com.ixvenex.common.data.datatable.DataRow;

public interface DataTableEventListener {

    void onColumnValueChange(String tableName, Object context);

    void onAddRow(DataRow dataRow);

    void onRemoveRow(DataRow dataRow);
}
