/*
 * Holds selected rows, readable either as an array or as a list.
 */
package com.ixvenex.common.data;

import com.ixvenex.common.data.datatable.DataRow;

import java.util.List;

public interface ISelectResult {

    DataRow[] toArray();

    List<DataRow> toList();
}
