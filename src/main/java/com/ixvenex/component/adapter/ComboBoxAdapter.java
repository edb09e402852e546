/*
 * List adapter that draws the rows of a DataView as picker items for a ComboBox. It registers
 * itself as a listener on the DataView, so a table change calls notifyDataSetChanged and the list
 * redraws. Each row fills two text views from the columns named by the value and display field
 * names. Their visibility and the row background come from state that the owning ComboBox sets
 * here. The background marks the selected position, then the lighted position, and also any row
 * whose value is in the selected list; the ComboBox sets the fonts.
 */
package com.ixvenex.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.data.DataRowView;
import com.ixvenex.common.data.DataView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.data.listener.DataViewEventListener;
import com.ixvenex.component.form.ComboBox;
import com.ixvenex.oba.component.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框适配器
 */
public class ComboBoxAdapter<T extends ComboBox>
        extends BaseAdapter
        implements DataViewEventListener
{
    private Context context;
    private T field;
    private DataView dataView;
    private String valueFieldName;
    private String displayFieldName;
    private boolean visibleValueField = true;
    private boolean visibleDisplayField = true;

    private LayoutInflater layoutInflater;
    private int defaultBackgroundColor = Color.TRANSPARENT;
    private int selectedBackgroundColor = Color.rgb(215, 215, 215);
    private int lightedBackgroundColor = Color.rgb(241, 241, 241);
    /**
     * -1 means no single row is selected; a position outside 0..count-1 marks nothing.
     */
    private int selectedPosition = -1;
    /**
     * Holds value-column strings, not positions, matched against each row's value; when empty, no
     * row gets the multi-selection colour.
     */
    private List<String> selectedList = new ArrayList<String>();
    /**
     * -1 means no row is highlighted.
     */
    private int lightedPosition = -1;

    public ComboBoxAdapter(Context context, T field, DataView dataView) {
        // Starts with empty column names, which the ComboBox replaces through setValueFieldName
        // and setDisplayFieldName.
        this(context, field, dataView, "", "");
    }

    public ComboBoxAdapter(Context context, T field, DataView dataView, String valueFieldName, String displayFieldName) {
        super();
        this.context = context;
        this.field = field;
        // Runs while this.dataView is still null, so nothing is unregistered first; this.dataView
        // becomes whatever addListener returns.
        setDataView(dataView);
        this.valueFieldName = valueFieldName;
        this.displayFieldName = displayFieldName;
        this.layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataView.rowViewCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the row; the row is at
        // dataView.get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout rowView;
        ViewHolder holder;
        // Rows are recycled: a new view gets a ViewHolder stored in its tag, and a recycled view
        // reuses that holder with its index updated.
        if (convertView == null) {
            rowView = createRowView();
            holder = new ViewHolder(position, rowView);
            rowView.setTag(holder);
        } else {
            rowView = (LinearLayout) convertView;
            holder = (ViewHolder) rowView.getTag();
            holder.setIndex(position);
        }
        DataRowView dataRowView = dataView.get(position);
        // Selected wins over lighted: with selectedPosition 2 and lightedPosition 2, row 2 gets
        // the selected grey; with lightedPosition 3, row 3 gets the lighter grey and every other
        // row the transparent default.
        int backgroundColor;
        if (position == selectedPosition) {
            backgroundColor = selectedBackgroundColor;
        } else {
            if (position == lightedPosition) {
                backgroundColor = lightedBackgroundColor;
            } else {
                backgroundColor = defaultBackgroundColor;
            }
        }
        // Visibility, colour and text are set on every bind, because a recycled view still carries
        // the state of the row it showed before.
        holder.setVisibleDisplayField(isVisibleDisplayField())
                .setVisibleValueField(isVisibleValueField())
                .setBackgroundColor(backgroundColor)
                .loadData(dataRowView);
        // Overrides the colour chosen above: a row whose value-column text is in selectedList gets
        // the selected colour whatever the single selected or lighted position is.
        if (selectedList.size() > 0) {
            String value = dataRowView.getDataRow().getAsString(getValueFieldName());
            if (selectedList.contains(value)) {
                holder.setBackgroundColor(selectedBackgroundColor);
            }
        }
        // The owning ComboBox styles both text views on every bind.
        field.setPickerFont(holder.getDisplayFieldView());
        field.setPickerFont(holder.getValueFieldView());
        return rowView;
    }

    public LinearLayout createRowView() {
        // Inflated with a null parent, so the inflater applies no layout params from a parent.
        return (LinearLayout) layoutInflater.inflate(R.layout.default_combobox_listview_picker_item, null);
    }

    /**
     * Caches the two text views of a row layout, so getView does not search the view tree on each
     * bind; the constructors call init, which also fills the text when a DataRowView is passed.
     */
    protected class ViewHolder
    {
        private int index;
        private LinearLayout view;
        private DataRowView dataRowView;
        private TextView valueFieldView;
        private TextView displayFieldView;

        public ViewHolder(int index, LinearLayout view) {
            this(index, view, null);
        }

        public ViewHolder(int index, LinearLayout view, DataRowView dataRowView) {
            this.index = index;
            this.view = view;
            this.dataRowView = dataRowView;
            init();
        }

        private void init() {
            this.valueFieldView = (TextView) view.findViewById(R.id.component_combobox_value);
            this.displayFieldView = (TextView) view.findViewById(R.id.component_combobox_text);
            if (dataRowView != null) {
                loadData(dataRowView);
            }
        }

        /**
         * Column names are read from the adapter on each call, so a name changed through
         * setValueFieldName applies at the next bind.
         */
        public ViewHolder loadData(DataRowView dataRowView) {
            DataRow dataRow = dataRowView.getDataRow();
            valueFieldView.setText(dataRow.getAsString(getValueFieldName()));
            displayFieldView.setText(dataRow.getAsString(getDisplayFieldName()));
            return this;
        }

        public ViewHolder setBackgroundColor(int color) {
            this.view.setBackgroundColor(color);
            return this;
        }

        public View getView() {
            return view;
        }

        public DataRowView getDataRowView() {
            return dataRowView;
        }

        public void setDataRowView(DataRowView dataRowView) {
            this.dataRowView = dataRowView;
        }

        public TextView getDisplayFieldView() {
            return displayFieldView;
        }

        public void setDisplayFieldView(TextView displayFieldView) {
            this.displayFieldView = displayFieldView;
        }

        public TextView getValueFieldView() {
            return valueFieldView;
        }

        public void setValueFieldView(TextView valueFieldView) {
            this.valueFieldView = valueFieldView;
        }

        public ViewHolder setVisibleValueField(boolean visible) {
            getValueFieldView().setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public ViewHolder setVisibleDisplayField(boolean visible) {
            getDisplayFieldView().setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public String getValueFieldName() {
        return valueFieldName;
    }

    public void setValueFieldName(String valueFieldName) {
        this.valueFieldName = valueFieldName;
    }

    public String getDisplayFieldName() {
        return displayFieldName;
    }

    public void setDisplayFieldName(String displayFieldName) {
        this.displayFieldName = displayFieldName;
    }

    @Override
    public void onDataTableChange(DataTable oldDataTable, DataTable dataTable) {
        // Both table arguments are ignored; any change redraws the whole list.
        notifyDataSetChanged();
    }

    public boolean isVisibleValueField() {
        return visibleValueField;
    }

    public void setVisibleValueField(boolean visibleValueField) {
        this.visibleValueField = visibleValueField;
    }

    public boolean isVisibleDisplayField() {
        return visibleDisplayField;
    }

    public void setVisibleDisplayField(boolean visibleDisplayField) {
        this.visibleDisplayField = visibleDisplayField;
    }

    /**
     * Swaps the table inside the current DataView instead of replacing the DataView, so this
     * adapter stays registered on it.
     */
    public ComboBoxAdapter loadData(DataTable dataTable) {
        dataView.setDataTable(dataTable);
        return this;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        // Keeps the caller's list itself, so later changes to it show at the next redraw.
        this.selectedList = selectedList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the position; nothing redraws until notifyDataSetChanged is called, for
        // example through ComboBox.refresh.
        this.selectedPosition = selectedPosition;
    }

    public DataView getDataView() {
        return dataView;
    }

    public ComboBoxAdapter setDataView(DataView dataView) {
        // Unregisters from the previous DataView first, so a replaced view no longer triggers
        // redraws of this adapter.
        if (this.dataView != null) {
            this.dataView.removeListener(this);
        }
        this.dataView = dataView.addListener(this);
        return this;
    }

    public int getLightedPosition() {
        return lightedPosition;
    }

    public void setLightedPosition(int lightedPosition) {
        // Like the selected position, this takes effect only at the next redraw.
        this.lightedPosition = lightedPosition;
    }
}
