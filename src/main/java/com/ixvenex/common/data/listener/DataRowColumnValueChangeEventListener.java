/*
 * Callbacks invoked before and after a row's column value changes, each returning a boolean.
 */
package com.ixvenex.common.data.listener;

public interface DataRowColumnValueChangeEventListener {
    boolean onBeforeColumnValueChange(String columnName, Object newValue);
    boolean onAfterColumnValueChange(String columnName, Object newValue);
}
