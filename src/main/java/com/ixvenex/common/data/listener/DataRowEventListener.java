/*
 * Callback notified, with a context object, when a named column changes in a row.
 */
package com.ixvenex.common.data.listener;

public interface DataRowEventListener {
    void onColumnValueChange(String columnName, Object context);
}
