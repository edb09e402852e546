/*
 * Predicate for DataView's dynamic filter: a view is kept when call returns true.
 */
package com.ixvenex.common.data;

public interface DataRowViewFilter {
    boolean call(DataRowView dataRowView);
}
