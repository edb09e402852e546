/*
 * Abstract selection field that holds a DataView of rows and a ComboBoxAdapter that draws them,
 * and shows a picker built by a subclass in a popup. The constructor creates both through
 * overridable factory methods. Setters for column names, visibility, and selected and lighted
 * position pass their values on to the adapter, so an adapter must be set before they are used.
 * setSelectedPosition also looks up the selected DataRow. showPicker puts the cached picker into
 * an anchored popup and falls back to a full-screen XPopup view with a new picker.
 */
package com.ixvenex.component.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvenex.common.data.DataRowView;
import com.ixvenex.common.data.DataView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.component.adapter.ComboBoxAdapter;
import com.ixvenex.component.popup.FullScreenPopup;
import com.ixvenex.oba.component.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 下拉框组件，无论直接在屏幕上显示数据还是打开Picker进行选择数据都要进行重写
 */
public abstract class ComboBox
        extends LinearLayout
{
    private final static Logger log = LoggerFactory.getLogger(ComboBox.class);

    public enum EditControlType
    {
        DISPLAY_FIELD, VALUE_FIELD, ALL_FIELD
    }

    private ComboBoxPickerPopup mPickerPopup;
    private ComboBoxPickerPopupView mPickerPopupView;
    /**
     * Built once by createPicker and reused by the anchored popup.
     */
    private View pickerView;
    private String valueFieldName;
    private String displayFieldName;
    private String textValue;
    private String displayValue;
    private boolean visibleValueFieldView;
    private boolean visibleDisplayFileView;
    private int lightedPosition;
    private int selectedPosition;
    private String displayFileValue;
    private DataRow selectedItem;

    private DataView dataView;
    private ComboBoxAdapter adapter;

    public ComboBox(Context context) {
        super(context);
        // Runs before subclass field initialisers, so overrides of initDataView and initAdapter
        // must not rely on subclass fields.
        initComponent();
    }

    public void initComponent() {
        // The DataView is built first because the adapter registers itself on it.
        DataView dataView = initDataView();
        ComboBoxAdapter adapter = initAdapter(dataView);
        setAdapter(adapter);
        setDataView(dataView);
    }

    public ComboBoxAdapter initAdapter(DataView dataView) {
        // Passing this as the field lets the adapter call setPickerFont for each row it binds.
        return new ComboBoxAdapter<>(getContext(), this, dataView);
    }

    public DataView initDataView() {
        return new DataView(new DataTable());
    }

    public void loadData(DataTable dataTable) {
        // Clears the highlight before swapping the table, as the old lighted position may not
        // exist among the new rows.
        setLightedPosition(-1);
        getDataView().setDataTable(dataTable);
    }

    public void showPicker() {
        // The popup and the picker view are each created on first use and kept.
        ComboBoxPickerPopup popupWindow = ensurePickerPopup();
        popupWindow.setContentView(ensurePickerView());
        // The popup is anchored at this instance.
        // If the anchored popup throws, the error is logged and a full-screen popup is shown with
        // a newly created picker. The cached pickerView already belongs to the first popup, and a
        // view can have only one parent.
        try {
            popupWindow.show(this);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            ComboBoxPickerPopupView popupWindowX = ensurePickerPopupWindow();
            popupWindowX.setContentView(createPicker());
            popupWindowX.show();
        }
    }

    public void hidePicker() {
        // Each popup is created on first use, so hiding before any showPicker still builds both
        // popups before dismissing them.
        ensurePickerPopup().dismiss();
        ComboBoxPickerPopupView popupWindow = ensurePickerPopupWindow();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 创建下拉框选择器，需要进行重写定制
     *
     * @return 选择器视图
     */
    public View createPicker() {
        // Placeholder label returned when a subclass does not override this method.
        TextView label = new TextView(getContext());
        label.setText("需重写 createPicker 函数");
        return label;
    }

    private View ensurePickerView() {
        // Cached after the first call, so the anchored popup keeps the first picker built.
        if (pickerView == null) {
            pickerView = createPicker();
        }
        return pickerView;
    }

    private ComboBoxPickerPopup ensurePickerPopup() {
        if (mPickerPopup == null) {
            mPickerPopup = new ComboBoxPickerPopup(getContext());
            mPickerPopup.animStyle(R.style.popwin_anim_style);
        }
        return mPickerPopup;
    }

    private ComboBoxPickerPopupView ensurePickerPopupWindow() {
        if (mPickerPopupView == null) {
            Context context = getContext();
            // Built through XPopup.Builder with a slide-in from the right.
            mPickerPopupView = (ComboBoxPickerPopupView) new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromRight)
                    .asCustom(new ComboBoxPickerPopupView(context));
        }
        return mPickerPopupView;
    }

    public ComboBoxAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ComboBoxAdapter adapter) {
        this.adapter = adapter;
    }

    public DataView getDataView() {
        return dataView;
    }

    private void setDataView(DataView dataView) {
        this.dataView = dataView;
    }

    public String getTextValue() {
        // Null and empty both read as an empty string.
        return StringUtils.isEmpty(textValue) ? "" : textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public String getDisplayValue() {
        return StringUtils.isEmpty(displayValue) ? "" : displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public boolean isVisibleValueFieldView() {
        return visibleValueFieldView;
    }

    public void setVisibleValueFieldView(boolean visibleValueFieldView) {
        this.visibleValueFieldView = visibleValueFieldView;
        // The adapter applies this at its next bind; call refresh to redraw rows already shown.
        getAdapter().setVisibleValueField(visibleValueFieldView);
    }

    public boolean isVisibleDisplayFileView() {
        return visibleDisplayFileView;
    }

    public void setVisibleDisplayFileView(boolean visibleDisplayFileView) {
        this.visibleDisplayFileView = visibleDisplayFileView;
        getAdapter().setVisibleDisplayField(visibleDisplayFileView);
    }

    public String getValueFieldName() {
        return valueFieldName;
    }

    public void setValueFieldName(String valueFieldName) {
        this.valueFieldName = valueFieldName;
        // The adapter reads column names at each bind, so this also changes which column the
        // selected-list match uses.
        getAdapter().setValueFieldName(valueFieldName);
    }

    public String getDisplayFieldName() {
        return displayFieldName;
    }

    public void setDisplayFieldName(String displayFieldName) {
        this.displayFieldName = displayFieldName;
        getAdapter().setDisplayFieldName(displayFieldName);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        DataRow selectedItem = null;
        // A position of -1 or an empty view leaves selectedItem null; position 2 with three rows
        // stores the third row, and the adapter only gets the position, shown at the next refresh.
        if (selectedPosition > -1 && dataView.getDataRowViews().size() > 0) {
            DataRowView selectedItemView = dataView.get(selectedPosition);
            if (selectedItemView != null) {
                selectedItem = selectedItemView.getDataRow();
            }
        }
        setSelectedItem(selectedItem);
        getAdapter().setSelectedPosition(selectedPosition);
    }

    public List<Integer> getSelectedList() {
        return getAdapter().getSelectedList();
    }

    public void setSelectedList(List<String> selectedList) {
        // Entries are value-column strings; rows whose value matches are drawn as selected at the
        // next redraw.
        getAdapter().setSelectedList(selectedList);
    }

    public DataRow getSelectedItem() {
        return selectedItem;
    }

    private void setSelectedItem(DataRow selectedItem) {
        this.selectedItem = selectedItem;
    }

    public String getDisplayFileValue() {
        return displayFileValue;
    }

    public void setDisplayFileValue(String displayFileValue) {
        this.displayFileValue = displayFileValue;
    }

    public void refresh() {
        // Redraws using the adapter's current selection, highlight, visibility and column names.
        getAdapter().notifyDataSetChanged();
    }

    public int getLightedPosition() {
        return lightedPosition;
    }

    public void setLightedPosition(int lightedPosition) {
        this.lightedPosition = lightedPosition;
        // Shown at the next refresh.
        getAdapter().setLightedPosition(lightedPosition);
    }

    /**
     * 设置Picker字体，不同的选择容器需要自身进行设置
     */
    public abstract void setPickerFont(TextView pickerTextView);

    /**
     * Full-screen popup whose layout holds a top bar with a back button and a container for the
     * picker. A picker set before onCreate is kept in mPickerView and added to the container once
     * the layout exists.
     */
    public class ComboBoxPickerPopupView
            extends FullScreenPopupView
    {
        View mPickerView;
        FrameLayout mObaContainer;
        /**
         * Filled by ButterKnife.bind in onCreate and cleared by the view binding's unbind.
         */
        @BindView(2995)
        QMUITopBarLayout mTopBar;

        public ComboBoxPickerPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {// 布局绑定
            return R.layout.default_combobox_listview_picker;
        }

        @Override
        protected void onCreate() {
            super.onCreate(); // 必须调用
            View contentView = getPopupContentView();
            // Binding must come before initTopBar, which uses mTopBar.
            ButterKnife.bind(this, contentView);

            mObaContainer = (FrameLayout) contentView.findViewById(R.id.content_view);
            initTopBar();

            // abs is forced because mPickerView already equals this view, so the normal call would
            // return early, yet the view is not yet in the container.
            setContentView(mPickerView, true);
        }

        protected void initTopBar() {
            mTopBar.addLeftBackImageButton().setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }

            });

            // Tapping the picker itself also dismisses the popup; this listener is set only on a
            // picker present at onCreate.
            if (mPickerView != null) {
                mPickerView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }

                });
            }
        }

        public void setContentView(View contentView) {
            setContentView(contentView, false);
        }

        protected void setContentView(View contentView, boolean abs) {
            // Without abs, setting the same view again or null is ignored; before onCreate the
            // container is null, so only mPickerView is stored.
            if (!abs && (mPickerView == contentView || contentView == null)) {
                return;
            }
            if (mObaContainer != null) {
                if (mPickerView != null) {
                    mObaContainer.removeView(mPickerView);
                }
                if (contentView != null) {
                    mObaContainer.addView(contentView);
                } else {
                    // Reached only with abs and a null view, which empties the container.
                    mObaContainer.removeAllViews();
                }
            }
            mPickerView = contentView;
        }
    }

    /**
     * Anchored popup variant; its first content is the picker layout inflated without a parent.
     */
    public class ComboBoxPickerPopup
            extends FullScreenPopup
    {

        public ComboBoxPickerPopup(final Context context) {
            super(context);
        }

        @Override
        protected View onCreateContent(Context context) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View popupView = layoutInflater
                    .inflate(R.layout.default_combobox_listview_picker, null);
            return popupView;
        }

    }
}
