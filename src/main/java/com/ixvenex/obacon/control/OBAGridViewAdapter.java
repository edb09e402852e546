/*
 * Shows rows of a data table as grid rows in an Android list, one GridRowView per visible item,
 * with an optional selection check box followed by one fixed-width text cell per header column.
 * setHeaderInfo, setProperty and setGridView must be called before the list first asks for views,
 * because getView and ViewHolder read the header lists, context and "True"/"False" flag strings
 * they store. Each row view listens to its bound DataRow so that a change to ROW__SELECTED updates
 * the check box icon. The highlighted row is tracked through the shared selectedPosition, and
 * check-box clicks are handed to the owning OBADataGridView.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.listener.DataRowEventListener;
import com.ixvenex.common.data.listener.DataTableEventListener;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.controllistener.ICheckSelect;
import com.ixvenex.utility.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OBAGridViewAdapter extends BaseAdapter implements DataTableEventListener {
    View lastActive;
    ViewHolder lastHolderM;
    /**
     * 选中行的行号。
     */
    private int selectedPosition = -1;
    private Context context;
    private ICheckSelect iCheckSelect;
    private List<String> headerIds;
    private List<Integer> headerWs;
    private List<DataRowView> dataRowViews;
    private String isShowSelectCheck;
    /**
     * Row the check box treats as auto-checked in setLineState; in multi-selection mode getView
     * rewrites it for every bound row from lineState.
     */
    public int checkPosition = -1;
    /**
     * Per-position flags read by getView in multi-selection mode; a missing key counts as false.
     */
    public HashMap<Integer, Boolean> lineState = new HashMap<>();
    public HashMap<Integer, Boolean> selectState = new HashMap<>();
    OBADataGridView gridView;
    private String isAutoCheckActiveRow;
    private String isMultiSelection;
    /**
     * Row height in dp; DensityUtil.dip2px converts it to pixels for the row, the check box, each
     * cell and each divider.
     */
    private int rowHeight = 40;
    private List<GridRowView> gridRowViewList = new ArrayList<GridRowView>();

    public void setDataRowViews(List<DataRowView> dataRowViews) {
        this.dataRowViews = dataRowViews;
    }

    /**
     * Reports 0 both when no list has been set and when the list is empty.
     */
    @Override
    public int getCount() {
        if (dataRowViews != null) {
            if (dataRowViews != null && dataRowViews.size() <= 0) return 0;
            return dataRowViews.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataRowViews.get(position);
    }

    /**
     * The id is the position itself, or 0 when there is no data.
     */
    @Override
    public long getItemId(int i) {
        if (dataRowViews != null) {
            if (dataRowViews != null && dataRowViews.size() <= 0) return 0;
            return i;
        } else {
            return 0;
        }
    }

    private ViewHolder createViewHolder(View view, final int position) {
        return new ViewHolder(view, position);
    }

    /**
     * Builds or reuses a row view, binds it to the DataRow at this position and fills the cells
     * and check box from that row.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        DataRowView dataRowView = dataRowViews.get(position) == null ? null : dataRowViews.get(position);
        DataRow dataRow = dataRowView == null ? null : dataRowViews.get(position).getDataRow();

        // A reused view is always a GridRowView because this method is the only place row views
        // are created.
        GridRowView row = (GridRowView) view;

        if (view == null) {
            row = new GridRowView(context);
            view = row;
            // The ViewHolder is built only for a new view; it adds the check box, dividers and
            // cells, so a reused view keeps its existing children.
            view.setTag(createViewHolder(view, position));
            gridRowViewList.add((GridRowView) view);
        }

        // Setting the index also re-evaluates highlighting, so a reused view that was highlighted
        // for another position is cleared.
        row.setRowIndex(position);

        ViewHolder holder = (ViewHolder) view.getTag();
        CheckBox mCheckBox = null;
        if (dataRow != null) {
            row.setBindData(dataRow);
            // Syncs the checked flag from the row's current ROW__SELECTED value. On a new view the
            // check box is not attached yet, so only the flag is stored here.
            row.onColumnValueChange("ROW__SELECTED", dataRow.getAsString("ROW__SELECTED"));
            for (int i = 0; i < headerIds.size(); i++) {
                // Children of the root are check box, divider, then cell, divider pairs, so cell i
                // sits at index 2i+2; for example, column 1 is child 4.
                TextView contentTV = (TextView) holder.rootLayout.getChildAt(i * 2 + 2);
                contentTV.setGravity(Gravity.CENTER);
                contentTV.setText(dataRow.getAsString(headerIds.get(i)));
            }
            mCheckBox = (CheckBox) holder.rootLayout.getChildAt(0);
            if (isShowSelectCheck.equalsIgnoreCase("True")) {
                mCheckBox.setVisibility(View.VISIBLE);
            } else {
                mCheckBox.setVisibility(View.GONE);
            }

            // Outside multi-selection mode checkPosition keeps whatever value it already had.
            if (isMultiSelection.equalsIgnoreCase("True")) {
                if (lineState.get(position) != null && lineState.get(position) == true) {
                    checkPosition = position;
                } else {
                    checkPosition = -1;
                }
            }
            setLineState(position, mCheckBox, view, holder);
        }
        if (mCheckBox != null) {
            row.setCheckBox(mCheckBox);
            // Now that the check box is attached, re-applying the stored flag sets the icon. This
            // call comes after setLineState, so the checked state has the last say.
            row.setChecked(row.isChecked());
            // A fresh listener is set on each bind, so a click always reports the row this view
            // currently shows.
            mCheckBox.setOnClickListener(new CheckBoxClickListener(row));
        }
        return view;
    }

    /**
     * 设置选择框的图标：自动选中的行显示选中图标
     * @param position
     * @param mCheckBox
     * @param convertView
     * @param holder
     */
    private void setLineState(int position, CheckBox mCheckBox, View convertView, ViewHolder holder) {

        // The pressed icon is used only when this is checkPosition and isAutoCheckActiveRow is
        // "True", ignoring case; every other case gets the plain icon.
        if (checkPosition == position) {
            if (isAutoCheckActiveRow.equalsIgnoreCase("True")) {
                mCheckBox.setButtonDrawable(R.drawable.default_gridview_check_pressed);
            } else {
                mCheckBox.setButtonDrawable(R.drawable.default_gridview_check);
            }
        } else {
            mCheckBox.setButtonDrawable(R.drawable.default_gridview_check);
        }

    }

    /**
     * Row view that remembers its position, its bound DataRow, a checked flag driven by
     * ROW__SELECTED and a highlight flag tied to selectedPosition.
     */
    public class GridRowView extends LinearLayout implements DataRowEventListener {
        private int rowIndex;
        private DataRow bindData;
        private boolean checked;
        private boolean selected;
        private CheckBox checkBox;

        public GridRowView(Context context) {
            super(context);
            // The inflated item layout is wrapped inside this LinearLayout; ViewHolder later finds
            // ll_root inside it.
            View v = LayoutInflater.from(context).inflate(R.layout.default_obagridview_item, null);
            v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.addView(v);
        }

        public boolean isRowSelected() {
            return selected;
        }

        /**
         * Selecting a row makes it the adapter-wide selectedPosition. Deselecting leaves
         * selectedPosition unchanged, so another row can still be recorded as selected. The
         * recoloring is passed to Environment.post.
         */
        public void setRowSelected(final boolean selected) {
            this.selected = selected;
            if (selected) {
                selectedPosition = this.getRowIndex();
            }

            Environment.post(new Runnable() {
                @Override
                public void run() {
                    setRowSelectState(GridRowView.this, selected);
                }
            });
        }

        public DataRow getBindData() {
            return bindData;
        }

        public void setBindData(DataRow dataRow) {
            // Detaches from the previous row first; without this a recycled view would keep
            // receiving changes for a row it no longer shows.
            if (this.bindData != null) {
                this.bindData.removeListener(this);
            }
            this.bindData = dataRow;
            this.bindData.addListener(this);
        }

        public int getRowIndex() {
            return rowIndex;
        }

        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
            this.setRowSelected(selectedPosition == rowIndex);
        }

        /**
         * Only ROW__SELECTED matters. Its value is trimmed and checked is true for "TRUE" or "T"
         * in any case; null, empty or any other text means unchecked.
         */
        @Override
        public void onColumnValueChange(String columnID, Object newValue) {
            if (StringUtils.equalsAnyIgnoreCase(columnID, "ROW__SELECTED")) {
                String value = newValue == null ? "" : newValue.toString().trim();
                this.setChecked(StringUtils.equalsAnyIgnoreCase(value, "TRUE", "T"));
            }
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean selected) {
            this.checked = selected;
            final boolean checked = selected;
            // With no check box attached yet, only the flag is kept, and getView applies it later.
            final CheckBox checkBox = getCheckBox();
            if (checkBox != null) {
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        if (checked) {
                            checkBox.setButtonDrawable(R.drawable.default_gridview_check_pressed);
                        } else {
                            checkBox.setButtonDrawable(R.drawable.default_gridview_check);
                        }
                    }
                });
            }
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
        }
    }

    class ViewHolder {
        protected int position;
        protected LinearLayout rootLayout;

        /**
         * Builds the row's children once: the row height, the check box and its divider, then one
         * text cell and one divider per header width.
         */
        public ViewHolder(View convertView, int position) {
            super();
            this.position = position;
            rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_root);
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, rowHeight));
            rootLayout.setLayoutParams(pm);
            // The check box is added only if the root has no child tagged 0 yet.
            if (rootLayout.findViewWithTag(0) == null) {
                addContentCheck();
            }
            // Tag 0 marks the check box and tag 1 marks the divider after it; both are shown or
            // hidden together according to isShowSelectCheck.
            final CheckBox mCheckBox = (CheckBox) rootLayout.findViewWithTag(0);
            final View viewLine = rootLayout.findViewWithTag(1);
            if (isShowSelectCheck.equalsIgnoreCase("True")) {
                if (mCheckBox != null) {
                    mCheckBox.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (mCheckBox != null) {
                    mCheckBox.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }
            }
            // Cell widths come from headerWs in dp. getView indexes cells by the size of
            // headerIds, so the two lists are expected to have the same length.
            for (int i = 0; i < headerWs.size(); i++) {

                TextView tv = new TextView(context);
                tv.setWidth(DensityUtil.dip2px(context, headerWs.get(i)));
                tv.setHeight(DensityUtil.dip2px(context, rowHeight));
                rootLayout.addView(tv);
                addContentLine();
            }
            convertView.setTag(this);
        }


        /**
         * The button drawable starts empty; setLineState and setChecked later give it the checked
         * or plain icon.
         */
        private void addContentCheck() {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setWidth(DensityUtil.dip2px(context, rowHeight));
            checkBox.setHeight(DensityUtil.dip2px(context, rowHeight));
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setButtonDrawable(null);
            checkBox.setTag(0);
            checkBox.setFocusable(false);

            rootLayout.addView(checkBox);

            View view = new View(context);
            view.setBackgroundColor(Color.parseColor("#cccccc"));
            AbsListView.LayoutParams pm = new AbsListView.LayoutParams(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, rowHeight));
            view.setLayoutParams(pm);
            view.setTag(1);
            rootLayout.addView(view);
        }

        /**
         * One 1 dp grey divider with the row's height, added after each text cell.
         */
        private void addContentLine() {
            View view = new View(context);
            view.setBackgroundColor(Color.parseColor("#cccccc"));
            AbsListView.LayoutParams pm = new AbsListView.LayoutParams(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, rowHeight));
            view.setLayoutParams(pm);
            rootLayout.addView(view);
        }

        public LinearLayout getView() {
            return rootLayout;
        }

    }

    private class CheckBoxClickListener implements View.OnClickListener {

        private GridRowView targetGridRowView;

        public CheckBoxClickListener(GridRowView targetGridRowView) {
            this.targetGridRowView = targetGridRowView;
        }

        @Override
        public void onClick(View view) {
            // The index is read at click time, so it is the position last given by getView.
            gridView.clickItem(targetGridRowView, targetGridRowView.getRowIndex());
        }
    }

    /**
     * Both flags are strings compared with "True", ignoring case; they must be set before getView,
     * which dereferences them.
     */
    public void setProperty(String aISAutoCheckActiveRow, String aISMultiSelection) {
        isAutoCheckActiveRow = aISAutoCheckActiveRow;
        isMultiSelection = aISMultiSelection;
    }

    /**
     * Stores the layout inputs that ViewHolder and getView read. Rows already built keep their old
     * cells until new views are created.
     */
    public void setHeaderInfo(Context context, int rowHeight,
                              String isShowSelectCheck, ICheckSelect iCheckSelect,
                              List<String> headerIds, List<Integer> headerWs) {
        this.context = context;
        this.rowHeight = rowHeight;
        this.isShowSelectCheck = isShowSelectCheck;
        this.iCheckSelect = iCheckSelect;
        this.headerIds = headerIds;
        this.headerWs = headerWs;
    }

    /**
     * Changes only the stored index; rows already on screen are re-highlighted when getView next
     * sets their index.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * A selected row gets the theme color background with white text, an unselected one a white
     * background with black text. The CheckBox is a TextView subclass, so its text color changes
     * too.
     */
    private void setRowSelectState(GridRowView gridRowView, boolean seleced) {
        int backgroundColor;
        int textNomalColor = Color.BLACK;
        int textSelectedColor = Color.WHITE;

        int textColor = 0;

        if (seleced) {
            backgroundColor = Color.parseColor(Environment.themeColor);
            textColor = textSelectedColor;
        } else {
            backgroundColor = Color.WHITE;
            textColor = textNomalColor;
        }
        // Relies on the ViewHolder that getView stored as the row view's tag.
        LinearLayout rootLayout = ((ViewHolder) gridRowView.getTag()).getView();
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View view = rootLayout.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
            }
        }
        gridRowView.setBackgroundColor(backgroundColor);
    }

    public OBADataGridView getGridView() {
        return gridView;
    }

    public void setGridView(OBADataGridView gridView) {
        this.gridView = gridView;
    }

    /**
     * Table events take no action, so adding, removing or changing rows does not redraw the list
     * by itself; refresh has to be called.
     */
    @Override
    public void onAddRow(DataRow dataRow) {

    }

    @Override
    public void onRemoveRow(DataRow dataRow) {

    }

    @Override
    public void onColumnValueChange(String columnID, Object newValue) {

    }
}
