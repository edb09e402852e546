/*
 * Callback that receives a source and a target DataTable when a view's table changes.
 */
package com.ixvenex.common.data.listener;

import com.ixvenex.common.data.datatable.DataTable;

public interface DataViewEventListener {
    void onDataTableChange(DataTable source, DataTable target);
}
