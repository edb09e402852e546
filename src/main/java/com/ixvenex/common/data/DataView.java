/*
 * Presents a DataTable as a list of DataRowView wrappers, one per non-Deleted row, and listens to
 * the table so added and removed rows update that list. Two filters, a text expression handed to
 * the table's select and a DataRowViewFilter callback, write into one shared filtered list. get,
 * getCount, getDataRowViews and rowViewCount switch to that list whenever either filter is set.
 * Replacing the table moves the listener registration, rebuilds the views and then tells
 * DataViewEventListeners about the old and new table.
 */
package com.ixvenex.common.data;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.data.listener.DataTableEventListener;
import com.ixvenex.common.data.listener.DataViewEventListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DataView implements DataTableEventListener, Serializable {
    /**
     * 数据表发生变化
     */
    public enum DataViewEvent {
        DATA_TABLE_CHANGE ;
    }

    /**
     * Plain list: a listener added twice is notified twice, and removeListener drops only its
     * first occurrence.
     */
    private List<DataViewEventListener> listeners = new ArrayList() ;

    private final List<DataRowView> dataRowViews = new ArrayList();
    /**
     * sql筛选条件
     */
    private String rowFilter;
    /**
     * 筛选后的行集合
     */
    private final List<DataRowView> filteredDataRowViews = new ArrayList();
    /**
     * 动态数据行筛选器
     */
    private DataRowViewFilter dataRowViewFilter;

    private DataTable dataTable;

    /**
     * With a null table the view stays empty, dataTable stays null and no listener is registered.
     */
    public DataView(DataTable dataTable) {
        if (dataTable == null) {
            return;
        }
        setDataTable(dataTable);
    }

    /**
     * params is positional: index 0 is the old table and index 1 the new one; DATA_TABLE_CHANGE is
     * the only event handled.
     */
    private void notifyListeners(DataViewEvent dataViewEvent , Object... params) {
        for(DataViewEventListener listener : listeners) {
            switch (dataViewEvent) {
                case DATA_TABLE_CHANGE:
                    listener.onDataTableChange((DataTable) params[0] , (DataTable)params[1]);
                    break;
                default:
                    break;
            }
        }
    }

    public DataView addListener(DataViewEventListener listener){
        listeners.add(listener) ;
        return this ;
    }


    public DataView removeListener(DataViewEventListener listener){
        listeners.remove(listener) ;
        return this ;
    }

    /**
     * Indexes the filtered list whenever either filter is set; an index beyond the chosen list
     * throws IndexOutOfBoundsException.
     */
    public DataRowView get(int idx){
        if(StringUtils.isNotBlank(rowFilter) || dataRowViewFilter != null) {
            return filteredDataRowViews.get(idx);
        }else {
            return dataRowViews.get(idx) ;
        }
    }

    public Integer getCount(){
        if(StringUtils.isBlank(rowFilter) && dataRowViewFilter == null)
            return dataRowViews.size() ;
        else
            return filteredDataRowViews.size() ;
    }

    public String getRowFilter() {
        return rowFilter;
    }

    /**
     * Both filters share filteredDataRowViews, so the setter called last decides its contents; a
     * blank filter re-applies the dynamic filter if one is set, else empties it.
     */
    public void setRowFilter(String rowFilter) {
        this.rowFilter = rowFilter;

        filteredDataRowViews.clear();
        if(StringUtils.isNotBlank(rowFilter)) {
            // Each selected row gets a fresh DataRowView, not one of the instances held in
            // dataRowViews.
            for(DataRow dataRow : dataTable.select(rowFilter).toList()){
                filteredDataRowViews.add(new DataRowView(this , dataRow)) ;
            }

        }else if(dataRowViewFilter != null) {
            // Cannot recurse back here, because setDataRowViewFilter only calls setRowFilter when
            // given a null filter.
            setDataRowViewFilter(dataRowViewFilter);
        }
    }


    @Override
    public void onColumnValueChange(String column , Object newValue) {

    }

    @Override
    public void onAddRow(DataRow dataRow) {
        // Appends to the unfiltered list only, with no state check; the filtered list does not
        // gain the row until a filter is set again.
        dataRowViews.add(new DataRowView(this , dataRow)) ;
    }

    @Override
    public void onRemoveRow(DataRow dataRow) {
        // Rebuilds from the table, so every DataRowView is replaced and Deleted rows drop out; the
        // filtered copy loses the removed row's views.
        buildDataRowViews(dataTable.getRows());
        // Walks backwards so removing an entry does not shift entries not yet visited; matching is
        // by identity, not equals.
        for (int i = filteredDataRowViews.size() - 1; i >= 0; i--) {
            if (filteredDataRowViews.get(i).getDataRow() == dataRow) {
                filteredDataRowViews.remove(i);
            }
        }
    }


    private void buildDataRowViews(List<DataRow> dataRows)
    {
        // Clears first, so a null list leaves the view empty.
        clear();
        if (dataRows != null)
        {
            for (DataRow row : dataRows)
            {
                buildDataRowView(row);
            }
        }
    }

    protected void buildDataRowView(DataRow dataRow)
    {
        // Skips null rows and rows whose state is Deleted.
        if (dataRow != null && dataRow.getRowState() != DataRowState.Deleted)
        {
            DataRowView view = new DataRowView(this, dataRow);
            dataRowViews.add(view);
        }
    }

    /**
     * 清空数据行视图集合
     */
    public void clear()
    {
        // Empties only the unfiltered list; filteredDataRowViews keeps its contents.
        dataRowViews.clear();
    }

    /**
     * 获取筛选结果行
     */
    public List<DataRowView> getDataRowViews()
    {
        if(dataRowViewFilter == null && StringUtils.isBlank(rowFilter))
            return dataRowViews;
        else
            return filteredDataRowViews;
    }

    /**
     * 获取所有行
     */
    public List<DataRowView> getDataRowViewsIgnoreFilter() {
        return dataRowViews ;
    }

    /**
     * Rebuilds from the given rows rather than from the table, and does not recompute the filtered
     * list.
     */
    public void setDataRowViews(List<DataRow> dataRows)
    {
        buildDataRowViews(dataRows);
    }

    /**
     * 获取数据表
     */
    public DataTable getDataTable() {
        return dataTable;
    }

    public void setDataTable(DataTable dataTable) {
        DataTable oldDataTable = this.dataTable;
        // The old table is unhooked before the new one is hooked, so only the current table's row
        // events reach this view.
        if(oldDataTable != null) {
            oldDataTable.removeListener(this) ;
        }
        dataTable.addListener(this) ;
        this.dataTable = dataTable;
        // 重新建立映射
        buildDataRowViews(dataTable.getRows());

        // Skipped on the first assignment from the constructor, so listeners hear only about a
        // real replacement.
        if(oldDataTable != null) {
            notifyListeners(DataViewEvent.DATA_TABLE_CHANGE , oldDataTable , dataTable);
        }
    }

    public int rowViewCount()
    {
        // Same number as getCount, as a primitive int.
        return getDataRowViews().size();
    }

    public DataRowViewFilter getDataRowViewFilter()
    {
        return dataRowViewFilter;
    }

    public void setDataRowViewFilter(final DataRowViewFilter dataRowViewFilter)
    {

        if(dataRowViewFilter != null) {
            // Always tests the full unfiltered list, not the text filter's results, so setting
            // this replaces whatever the text filter produced.
            Collection<DataRowView> dataRowViewCollection = Collections2.filter(getDataRowViewsIgnoreFilter(), new Predicate<DataRowView>() {
                @Override
                public boolean apply(DataRowView input) {
                    return dataRowViewFilter.call(input);
                }
            });
            filteredDataRowViews.clear();
            // Collections2.filter returns a live view; addAll copies its current matches so later
            // changes to dataRowViews are not tracked.
            filteredDataRowViews.addAll(dataRowViewCollection);
        }else {
            filteredDataRowViews.clear();
            // With the callback removed, a non-blank text filter is re-run so the filtered list
            // reflects it again.
            if(StringUtils.isNotBlank(rowFilter)) {
                setRowFilter(rowFilter);
            }
        }

        // Assigned last, so during the setRowFilter call above the field still holds the previous
        // callback; the non-blank branch there does not read it.
        this.dataRowViewFilter = dataRowViewFilter;
    }
}
