/*
 * A combo-box control that lets the user pick one or more code values from a list fetched by code
 * id, keeping the chosen CODENO values in the OBATextValue property. The constructor inflates the
 * child views (getDefault) and wires their listeners (init). Setting CodeId, or onLoad, starts
 * queryData, whose background task loads the returned table and then runs autoSelect to apply the
 * current value or the AutoSelectMode. Tapping the arrow or the edit field opens a picker whose
 * search box filters and highlights rows, and item clicks either toggle codes (multi-select) or
 * set one and close. Every OBATextValue change goes through selectByValue and commits only on a
 * match or a blank value, firing events that bindEvents reads from the JSON "Events" array.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowView;
import com.ixvenex.common.data.DataRowViewFilter;
import com.ixvenex.common.data.DataView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.ComponentPropertyUtils;
import com.ixvenex.common.util.RegexpUtils;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBACodeList extends OBAComboBox implements View.OnClickListener, EventCallback {

	/**
	 * Events keyed by their event ID. bindEvents fills this map and invokeAct reads it by the
	 * event type's toString(); a type with no entry is silently skipped.
	 */
	private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();

	/**
	 * Handles the common layout properties that isAvaibleProperty accepts; getPropertyValue and
	 * setPropertyValue consult it before the control-specific names.
	 */
	private ControlProperties controlProperties = new ControlProperties(this);
	private String isReadOnly = "";// 是否唯讀
	private String hasBorder = "";// 是否顯示外框
	private boolean clearButtonVisible = true;// 清除按鈕是否顯示
	private String dropDownHeight = "";
	private String listControlType = "";
	private String codeId = "";
	private String waterMark = "";// 浮水印文字
	private String horizontalContentAlignment = "";// 水平對齊方式
	private String verticalContentAlignment = "";// 垂直對齊方式
	private String characterCasing = "";// 大小寫
	private String allowNonExistValue = "";
	private String autoList = "";
	private String columnsNum = "";
	/**
	 * Kept as the raw text given; only "False", in any case, disables the inner views.
	 */
	private String isEnabled = "True";
	private int gridColumn = 0;// 所在行數
	private int gridRow = 0;// 所在列數
	private int gridColumnSpan = 1;// 合併行數
	private int gridRowSpan = 1;// 合併列數
	private View obaCodeListEl;
	private LinearLayout codeListBody;
	private Button codeListTarget;
	public EditText editTarget;
	private Button btnClear;
	private LinearLayout codeList = this;
	/**
	 * Set by onLoad; the query posted for AutoList runs only once this is true.
	 */
	private boolean isLoad = false;
	/**
	 * Last text seen in editTarget, updated on every change by the watcher in init; the clear
	 * button compares it with the previous value.
	 */
	private String newValue = "";
	private String oldValue = "";

	/**
	 * Each property pairs a name with a default value; getDefaultValue serves as the fallback when
	 * the separator is set to an empty string.
	 */
	private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
	private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
	private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
	private OBAComponentProperty font = new OBAComponentProperty("Font", "");
	private OBAComponentProperty multiSelect = new OBAComponentProperty("MultiSelect", "False");
	private OBAComponentProperty obaTextValue = new OBAComponentProperty("OBATextValue", "");
	/**
	 * Passed to String.split for multi-select values, which reads it as a regular expression, and
	 * also used to join values back together.
	 */
	private OBAComponentProperty obaTextValueSeparator = new OBAComponentProperty("OBATextValueSeparator", ";");
	/**
	 * "V" (exact case) makes editTarget show the selected CODENO values; any other value shows the
	 * CODENAME display text.
	 */
	private OBAComponentProperty editControlType = new OBAComponentProperty("EditControlType", "D");
	/**
	 * selectByAutoSelectMode recognises First, OnlyOne and Last, ignoring case; any other value
	 * selects nothing.
	 */
	private OBAComponentProperty autoSelectMode = new OBAComponentProperty("AutoSelectMode", "OnlyOne");
	private OBAComponentProperty dropDownFilterMode = new OBAComponentProperty("DropDownFilterMode", "None");
	private OBAComponentProperty dropDownMatchCaseSensitive = new OBAComponentProperty("DropDownMatchCaseSensitive",
			"False");
	private OBAComponentProperty dropDownMatchMode = new OBAComponentProperty("DropDownMatchMode", "StartWith");

	private static final String PROPERTY_MULTISELECT = "MultiSelect";
	private static final String PROPERTY_OBA_TEXT_VALUE_SEPARATOR = "OBATextValueSeparator";
	private static final String PROPERTY_EDIT_CONTROL_TYPE = "EditControlType";
	private static final String PROPERTY_AUTOSELECTMODE = "AutoSelectMode";
	private static final String PROPERTY_DROPDOWNFILTERMODE = "DropDownFilterMode";
	private static final String PROPERTY_DROPDOWN_MATCH_CASE_SENSITIVE = "DropDownMatchCaseSensitive";
	private static final String PROPERTY_DROPDOWN_MATCH_MODE = "DropDownMatchMode";

	private JSONObject jsonSetting;
	private OBAWindow window;
	private ObaFunction manager;

	/**
	 * Assigned only in createPicker; the search box's match branch scrolls it, so it is valid only
	 * after a picker has been built.
	 */
	ListView lv_tableValue;

	/**
	 * Reads ObjID (a JSONException if absent) and registers this control in the manager's item map
	 * under it. getDefault must run before initDefaultConfig and init, because it creates the
	 * child views they use.
	 */
	public OBACodeList(OBAWindow win, JSONObject obaWindow) throws JSONException, OBAPropertyException {
		super(win.getManager().getContext());
		jsonSetting = obaWindow;
		window = win;
		objID = jsonSetting.getString("ObjID");
		manager = win.getManager();
		manager.getItems().put(getObjId(), this);
		getDefault();
		this.initDefaultConfig();
		init();
	}

	/**
	 * Builds the views without JSON settings: objID stays empty, jsonSetting stays null, the
	 * control is not registered with the manager, and initDefaultConfig is not called.
	 */
	public OBACodeList(OBAWindow win) {
		super(win.getContext());
		window = win;
		manager = win.getManager();
		getDefault();
		init();
	}

	/**
	 * Field initialisers run before the constructor body, so the assignment of ObjID in the first
	 * constructor is not overwritten by this "".
	 */
	private String objID = "";

	/**
	 * Inflates the shared combo-box layout, looks up its child views and adds it as the only child
	 * with weight 1, so it fills this layout.
	 */
	public void getDefault() {
		// 從 XML 取得元件內容
		obaCodeListEl = View.inflate(this.getContext(), R.layout.default_obacombobox, null);
		// 屬性設定
		codeListBody = (LinearLayout) obaCodeListEl.findViewById(R.id.comboBoxBody);
		codeListTarget = (Button) obaCodeListEl.findViewById(R.id.comboBoxTarget);
		editTarget = (EditText) obaCodeListEl.findViewById(R.id.editTarget);
		btnClear = (Button) obaCodeListEl.findViewById(R.id.btnClear);

		LinearLayout.LayoutParams text_param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		text_param.weight = 1.0f;
		this.addView(obaCodeListEl, text_param);

		this.setBackgroundResource(R.drawable.default_obacombobox_bg);

		// Sizes the arrow and clear buttons for a font of "12"; setPropertyValue repeats this call
		// whenever Font changes.
		Environment.initButtonHeight("12", codeListTarget, btnClear);
	}

	/**
	 * Applied at construction and again whenever ClearButtonVisible is set.
	 */
	public void initDefaultConfig() {
		btnClear.setVisibility(clearButtonVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void clear() {
		// Goes through the normal OBATextValue path, so a non-empty value is cleared and
		// OBATextValueChanged fires; an already empty value changes nothing. The selected list is
		// then emptied.
		this.setDefaultPropertyValue("");
		this.setSelectedList(new ArrayList<>());
	}

	@Override
	public void focus() {
		// Deferred through Environment.post instead of requesting focus immediately.
		Environment.post(new Runnable() {
			@Override
			public void run() {
				OBACodeList.this.requestFocus();
			}
		});
	}

	@Override
	public Object getDefaultPropertyValue() {
		try {
			return getPropertyValue("OBATextValue");
		} catch (OBAPropertyException ex) {
			// A property failure is reported as null instead of being thrown.
			return null;
		}
	}

	@Override
	public void setDefaultPropertyValue(String value) {
		try {
			setPropertyValue("OBATextValue", value);
		} catch (OBAPropertyException ex) {
			// error on set default property value;
		}
	}

	@Override
	public String getObjId() {
		return objID;
	}

	@Override
	public Object getPropertyValue(String property) throws OBAPropertyException {
		// These four names are matched ignoring case and read from local fields, which
		// setPropertyValue keeps in step with controlProperties. The names after them use
		// case-sensitive equals, and unknown names fall through to OBAComboBox.
		if (StringUtils.equalsIgnoreCase(property, "Width")) {
			return width.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "Height")) {
			return height.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "Font")) {
			return font.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "HorizontalAlignment")) {
			return horizontalAlignment.getValue();
		} else if (controlProperties.isAvaibleProperty(property)) {
			return controlProperties.getPropertyValue(property);
		} else if (property.equals("OBATextValue")) {
			return obaTextValue.getValue();
		} else if (property.equals("IsReadOnly")) {
			return isReadOnly;
		} else if (property.equals("HasBorder")) {
			return hasBorder;
		} else if (property.equals("ClearButtonVisible")) {
			// Returns a Boolean, while the other branches here return strings.
			return clearButtonVisible;
		} else if (property.equals("DropDownFilterMode")) {
			return dropDownFilterMode.getValue();
		} else if (property.equals("DropDownHeight")) {
			return dropDownHeight;
		} else if (property.equals("DropDownMatchCaseSensitive")) {
			return dropDownMatchCaseSensitive.getValue();
		} else if (property.equals("DropDownMatchMode")) {
			return dropDownMatchMode.getValue();
		} else if (property.equals("ListControlType")) {
			return listControlType;
		} else if (property.equals("CodeId")) {
			return codeId;
		} else if (property.equals("WaterMark")) {
			return waterMark;
		} else if (property.equals("HorizontalContentAlignment")) {
			return horizontalContentAlignment;
		} else if (property.equals("VerticalContentAlignment")) {
			return verticalContentAlignment;
		} else if (property.equals("CharacterCasing")) {
			return characterCasing;
		} else if (property.equals("AllowNonExistValue")) {
			return allowNonExistValue;
		} else if (property.equals("AutoList")) {
			return autoList;
		} else if (property.equals(PROPERTY_AUTOSELECTMODE)) {
			return autoSelectMode.getValue();
		} else if (property.equals(PROPERTY_EDIT_CONTROL_TYPE)) {
			return editControlType.getValue();
		} else if (property.equals("ColumnsNum")) {
			return columnsNum;
		} else if (property.equals(PROPERTY_MULTISELECT)) {
			return multiSelect.getValue();
		} else if (property.equals(PROPERTY_OBA_TEXT_VALUE_SEPARATOR)) {
			return obaTextValueSeparator.getValue();
		} else {
			return super.getPropertyValue(property);
		}
	}

	@Override
	public OBAWindow getWindow_2() {
		return window;
	}

	@Override
	public void initLayout() {
		controlProperties.invialidateLayout();
	}

	public void invokeAct(ObaEvent.EventTypeEnum eventType) {
		// Event IDs in the JSON must equal eventType.toString() for the lookup to succeed.
		ObaEvent event = actDatas.get(eventType.toString());
		if (event != null) {
			event.invokeAct(eventType, this);
		}
	}

	/**
	 * 點擊事件
	 */
	public void init() {
		// Both views route to onClick, which opens the picker.
		codeListTarget.setOnClickListener(this);
		editTarget.setOnClickListener(this);

		editTarget.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				newValue = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Clears obaTextValue directly instead of through setPropertyValue, so selectByValue and
		// manager.onItemPropertyChanged are not run. OBATextValueChanged fires when newValue
		// differs from the value before clearing: for example, an old value of "A01" against an
		// empty newValue fires the event.
		btnClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				oldValue = obaTextValue.getValue();
				obaTextValue.setValue("");
				editTarget.setText("");
				if (!newValue.equals(oldValue))
					invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged);
				// Records the now-empty value as the baseline for the next clear.
				oldValue = obaTextValue.getValue();
			}
		});
		// The picker shows CODENAME and stores CODENO. onItemClick, selectByAutoSelectMode and
		// selectByValue use these column names as literals, so they must stay in step with these
		// calls.
		setDisplayFieldName("CODENAME");
		setValueFieldName("CODENO");
	}

	@Override
	public void onLoad() {
		super.onLoad();
		isLoad = true;
		// 有編碼值時自動查詢
		if (StringUtils.isNotBlank(codeId)) {
			queryData();
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onClick(View v) {
		if (v == codeListTarget || v == editTarget) {
			// DropDownOpened fires before the picker is shown.
			invokeAct(ObaEvent.EventTypeEnum.DropDownOpened);
			showPicker();
		}
	}

	/**
	 * 可多選
	 */
	public boolean isMultiSelect() {
		// Any value other than one that ComponentPropertyUtils treats as false enables
		// multi-select; the default is "False".
		return ComponentPropertyUtils.isNotFalse(multiSelect.getValue());
	}

	/**
	 * 啟用篩選
	 */
	public boolean isEnableDropDownFilter() {
		// DropDownFilterMode
		// 值：None、StartWith、Contains、Equal、EndWith。
		return !StringUtils.equalsIgnoreCase(dropDownFilterMode.getValue(), "None");
	}

	/**
	 * 啟用比對
	 */
	public boolean isEnableDropDownMatch() {
		// DropDownMatchMode
		// 值：None、StartWith、Contains、Equal、EndWith。
		return !StringUtils.equalsIgnoreCase(dropDownMatchMode.getValue(), "None");
	}

	/**
	 * 比對值方法
	 */
	public boolean matchValue(String source, String target, String dropDownMatchMode, boolean caseSensitive) {

		// Both strings are escaped before comparison. Mode names are matched ignoring case, and
		// any unrecognised mode, including "None", counts as a match.
		source = RegexpUtils.ecape(source);
		target = RegexpUtils.ecape(target);
		// Every mode compares ignoring case unless caseSensitive is set. Both strings are escaped
		// the same way so they stay comparable.
		if (StringUtils.equalsIgnoreCase(dropDownMatchMode, "StartWith")) {
			return caseSensitive ? StringUtils.startsWith(source, target)
					: StringUtils.startsWithIgnoreCase(source, target);
		} else if (StringUtils.equalsIgnoreCase(dropDownMatchMode, "Contains")) {
			return caseSensitive ? StringUtils.contains(source, target)
					: StringUtils.containsIgnoreCase(source, target);
		} else if (StringUtils.equalsIgnoreCase(dropDownMatchMode, "Equal")) {
			return caseSensitive ? StringUtils.equals(source, target)
					: StringUtils.equalsIgnoreCase(source, target);
		} else if (StringUtils.equalsIgnoreCase(dropDownMatchMode, "EndWith")) {
			return caseSensitive ? StringUtils.endsWith(source, target)
					: StringUtils.endsWithIgnoreCase(source, target);
		} else {
			return true;
		}

	}

	@Override
	public View createPicker() {

		// Builds the picker view, a search field above a single-choice list backed by the combo
		// box's adapter.
		View codeListView = LayoutInflater.from(window.getManager().getContext()).inflate(
				R.layout.default_oba_code_list, null);

		// search
		EditText searchEditText = (EditText) codeListView.findViewById(R.id.search);
		searchEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This local newValue shadows the field, so typing in the search box leaves the
				// edit field's tracked text alone.
				final String newValue = s.toString();
				DataView dataView = getDataView();
				// For non-blank search text, the filter keeps a row when either its value column
				// or its display column matches. The highlight then picks the first row whose
				// value column matches under DropDownMatchMode, and that matching runs after the
				// filter has been set.
				if (StringUtils.isNotBlank(newValue)) {
					// 過濾
					if (isEnableDropDownFilter()) {
						dataView.setDataRowViewFilter(new DataRowViewFilter() {

							@Override
							public boolean call(DataRowView dataRowView) {
								// "True" or "T" in any case makes the match case sensitive; it is
								// re-read for each row, so a change applies from the next
								// keystroke on.
								boolean caseSensitive = StringUtils.equalsAnyIgnoreCase(
										dropDownMatchCaseSensitive.getValue(), "True", "T");
								String source = dataRowView.getDataRow().getAsString(getValueFieldName());
								String displayValue = dataRowView.getDataRow().getAsString(getDisplayFieldName());
								return matchValue(source, newValue,
										dropDownFilterMode.getValue(), caseSensitive)
										|| matchValue(displayValue, newValue, dropDownFilterMode.getValue(),
												caseSensitive);
							}

						});
					}

					// 定位
					if (isEnableDropDownMatch()) {
						// Clears any earlier highlight first, so nothing stays lit when no row
						// matches.
						setLightedPosition(-1);
						int rowViewCount = dataView.rowViewCount();
						for (int i = 0; i < rowViewCount; i++) {
							String source = dataView.get(i).getDataRow().getAsString(getValueFieldName());
							if (matchValue(source, newValue, dropDownMatchMode.getValue(),
									StringUtils.equalsAnyIgnoreCase(dropDownMatchCaseSensitive.getValue(), "True", "T"))) {
								setLightedPosition(i);
								lv_tableValue.smoothScrollToPosition(i);
								break;
							}
						}
					}

				} else {
					// Blank search text removes the filter and the highlight; refresh then redraws
					// the list in either branch.
					dataView.setDataRowViewFilter(null);
					setLightedPosition(-1);
				}
				refresh();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// list
		lv_tableValue = (ListView) codeListView.findViewById(R.id.lv_tableValue);
		lv_tableValue.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_tableValue.setAdapter(getAdapter());
		lv_tableValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Refreshes the list before the selection is handled.
				getAdapter().notifyDataSetChanged();
				OBACodeList.this.onItemClick(position);
			}
		});

		return codeListView;
	}

	/**
	 * In single-select mode, the clicked code replaces the value, then DropDownClosed fires and
	 * the picker hides. In multi-select mode with an existing value, the clicked code is toggled:
	 * with value "A;B", clicking C gives "A;B;C" and clicking B gives "A". The picker stays open.
	 * The value is set through setDefaultPropertyValue, so selectByValue re-derives the selection
	 * and the edit text.
	 */
	private void onItemClick(int position) {
		// select
		setSelectedPosition(position);
		DataRow selectedRow = getSelectedItem();
		if (selectedRow == null) {
			setDefaultPropertyValue("");
			return;
		}

		// displayValue is taken from the CODENO column here.
		String displayValue = selectedRow.getAsString("CODENO");
		if (isMultiSelect()) {// 可多選
			if (!StringUtils.isEmpty(obaTextValue.getValue())) {
				// 確定使用分隔符
				String separator = obaTextValueSeparator.getDefaultValue();
				if (!StringUtils.isEmpty(obaTextValueSeparator.getValue())) {
					separator = obaTextValueSeparator.getValue();
				}

				List selectedItems = new ArrayList<String>(Arrays.asList(obaTextValue.getValue()
						.split(separator)));
				// 若被選去掉
				if (!selectedItems.contains(displayValue)) {
					selectedItems.add(displayValue);// 加入
					setSelectedList(selectedItems);
					displayValue = obaTextValue.getValue() + separator + displayValue;
				} else {
					selectedItems.remove(displayValue);// 移除
					setSelectedList(selectedItems);
					displayValue = TextUtils.join(separator, selectedItems);
				}
			}
			// With no current value in multi-select mode, the clicked code alone becomes the
			// value.
			setDefaultPropertyValue(displayValue);
		} else {
			setDefaultPropertyValue(displayValue);
			invokeAct(ObaEvent.EventTypeEnum.DropDownClosed);
			hidePicker();
		}
	}

	@Override
	public void setPickerFont(TextView text) {

	}

	/**
	 * 查詢資料
	 */
	public void queryData() {
		// Does nothing when dataAccess is null; each call starts a new background task.
		if (dataAccess != null) {
			// 查詢程式碼值
			new OBACodeListQueryDataTask().execute();
		}
	}

	/**
	 * 自動選擇項目
	 */
	private void autoSelect() {
		// 編碼值優先
		if (StringUtils.isNotBlank(obaTextValue.getValue())) {
			// An existing value wins, so a value set before the rows arrived is applied once they
			// load.
			selectByValue(obaTextValue.getValue());
		} else {// 非編碼優先
			selectByAutoSelectMode(autoSelectMode.getValue());
		}
	}

	/**
	 * 編碼自動選擇模式
	 * 
	 */
	private void selectByAutoSelectMode(String autoSelectedMode) {
		// Examples: "Last" with 5 rows gives index 4; "OnlyOne" with 2 rows gives -1; "First" with
		// 0 rows gives index 0, and then getSelectedItem decides whether a row exists.
		int selectedIndex = -1; // 預設不選

		if (StringUtils.isNotBlank(autoSelectedMode)) {
			if (StringUtils.equalsIgnoreCase(autoSelectedMode, "First")) {
				selectedIndex = 0; // 選第一筆
			} else if (StringUtils.equalsIgnoreCase(autoSelectedMode, "OnlyOne")
					&& getDataView().rowViewCount() == 1) {
				selectedIndex = 0; // 只有一個就選
			} else if (StringUtils.equalsIgnoreCase(autoSelectedMode, "Last")) {
				selectedIndex = getDataView().rowViewCount() - 1; // 選擇最後的項目
			}
		}

		if (selectedIndex != -1) {
			setSelectedPosition(selectedIndex);
			DataRow selectedRow = getSelectedItem();
			if (selectedRow != null) {
				// Setting the value through setDefaultPropertyValue runs the usual selectByValue
				// and change-event path.
				setDefaultPropertyValue(selectedRow.getAsString("CODENO"));
			}
		}
	}

	/**
	 * 依屬性值選擇 (一般編碼值)
	 */
	private boolean selectByValue(final String value) {
		// Returns true when some row's CODENO is among the requested values, or when the view has
		// no rows. It returns false for a blank value or no match, and on no match it also clears
		// OBATextValue through setDefaultPropertyValue.
		boolean result = true;

		// Ends as the view index of the last matching row, or -1 when no row matched.
		final AtomicInteger selectedIndex = new AtomicInteger(-1);// 執行完後選取的index
		final StringBuilder tempDisplayValue = new StringBuilder();
		final StringBuilder tempSelectedValue = new StringBuilder();

		if (StringUtils.isNotBlank(value)) {
			DataView dataView = getDataView();
			String separator = obaTextValueSeparator.getValue();

			if (StringUtils.isEmpty(separator)) {
				separator = obaTextValueSeparator.getDefaultValue();
			}
			// In single-select mode the whole value is one code, even if it contains the
			// separator.
			String[] selectedValues = isMultiSelect() ? value.split(separator) : new String[] { value };
			final String[] values = selectedValues;
			final AtomicInteger index = new AtomicInteger(0);
			// 篩選符合條件的值
			// Copied at once: the filtered view is lazy and would count index again on each pass.
			Collection<DataRowView> selectedRows = new ArrayList<>(Collections2.filter(dataView.getDataRowViews(),
					new Predicate<DataRowView>() {
						@Override
						public boolean apply(@NullableDecl DataRowView data) {
							boolean isContains = false;
							String source = data.getDataRow().getAsString("CODENO");

							// Exact, case-sensitive comparison with the requested codes; a
							// duplicate code in the input still matches each row only once.
							isContains = ArrayUtils.contains(values, source);
							if (isContains) {
								selectedIndex.set(index.get());
							}
							index.set(index.get() + 1);
							return isContains;
						}

					}));

			// Before the list is loaded no row can match; the value is then kept, and autoSelect
			// selects it once the rows arrive.
			if (selectedRows != null && selectedRows.size() > 0 || dataView.rowViewCount() == 0) {
				// 組合要顯示的值
				for (DataRowView row : selectedRows) {
					DataRow dr = row.getDataRow();
					tempDisplayValue.append(dr.getAsString("CODENAME"));// 顯示值
					tempDisplayValue.append(separator);
					tempSelectedValue.append(dr.getAsString("CODENO"));// 選取值
					tempSelectedValue.append(separator);
				}

				// Removes the separator appended after the last row.
				if (tempDisplayValue.length() > 0) {
					tempDisplayValue.replace(tempDisplayValue.lastIndexOf(separator), tempDisplayValue.length(), "");
				}

				if (tempSelectedValue.length() > 0) {
					tempSelectedValue.replace(tempSelectedValue.lastIndexOf(separator), tempSelectedValue.length(), "");
				}

			} else {
				setDefaultPropertyValue("");
				result = false;
			}
		} else {
			result = false;
		}

		// With no match, -1 is passed on to setSelectedPosition.
		setSelectedPosition(selectedIndex.get());

		this.setTextValue(tempSelectedValue.toString());
		this.setDisplayValue(tempDisplayValue.toString());

		// 設定顯示選取顯示值 (直接放在編輯框上面)
		Environment.post(new Runnable() {

			@Override
			public void run() {
				// "V" 顯示選取值，其他顯示顯示值
				String editValue = editControlType.getValue().equals("V") ? tempSelectedValue.toString()
						: tempDisplayValue.toString();
				// Posted so that the edit field updates after the current call finishes.
				editTarget.setText(editValue);// 將對應欄位值設為顯示值
			}
		});

		return result;
	}

	@Override
	public void setPropertyValue(String property, String value) throws OBAPropertyException {
		// Common properties go to controlProperties, and four of them are also mirrored locally;
		// the rest are matched by exact name, and unknown names go to OBAComboBox. A second chain
		// then restyles editTarget for Background, Foreground, Font and IsEnabled, and the call
		// ends by notifying the manager.
		if (controlProperties.isAvaibleProperty(property)) {

			if (StringUtils.equalsIgnoreCase(property, "Width")) {
				width.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(property, "Height")) {
				height.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(property, "Font")) {
				font.setValue(value);
				Environment.initButtonHeight(font.getValue(), codeListTarget, btnClear);
			} else if (StringUtils.equalsIgnoreCase(property, "HorizontalAlignment")) {
				horizontalAlignment.setValue(value);
			}

			controlProperties.setPropertyValue(property, value);
		} else if (property.equals("OBATextValue")) {
			// An unchanged value skips reselection and the event, but the manager is still
			// notified at the end.
			if (!StringUtils.equals(obaTextValue.getValue(), value)) {
				// The value commits only when selectByValue matched or the value is blank. A
				// non-matching value leaves OBATextValue cleared by selectByValue's own
				// setDefaultPropertyValue("") call, not set to the new value.
				if (selectByValue(value) || StringUtils.isBlank(value)) {
					obaTextValue.setValue(value); // selected succeed, set value;
					// 當值改變觸發事件
					invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged);
				}
			}

		} else if (property.equals("IsReadOnly")) {
			isReadOnly = value;
			// Only an exact "True" makes the arrow button non-focusable; editTarget is not
			// affected.
			if (value.equals("True")) {
				codeListTarget.setFocusable(false);
				codeListTarget.setFocusableInTouchMode(false);
			} else {
				codeListTarget.setFocusable(true);
				codeListTarget.setFocusableInTouchMode(true);
			}
		} else if (property.equals("HasBorder")) {
			hasBorder = value;
			// "False" gives a plain white background; any other value, including an empty one,
			// uses the bordered drawable.
			if (value.equals("False")) {
				codeList.setBackgroundColor(Color.WHITE);
			} else {
				codeList.setBackgroundResource(R.drawable.default_hasborder);
			}

		} else if (property.equals("ClearButtonVisible")) {
			// Only "true" in any case enables the button; "T" or "1" hides it.
			clearButtonVisible = Boolean.parseBoolean(value);
			initDefaultConfig();

		} else if (property.equals("DropDownFilterMode")) {
			dropDownFilterMode.setValue(value);

		} else if (property.equals("DropDownHeight")) {
			dropDownHeight = value;
		} else if (property.equals("DropDownMatchCaseSensitive")) {
			dropDownMatchCaseSensitive.setValue(value);
		} else if (property.equals("DropDownMatchMode")) {
			dropDownMatchMode.setValue(value);
		} else if (property.equals("ListControlType")) {
			listControlType = value;
		} else if (property.equals("CodeId")) {
			codeId = value;
			// Posted so the query starts after the current call; unlike AutoList, it does not wait
			// for isLoad. An empty code id makes the task return without loading.
			Environment.post(new Runnable() {
				@Override
				public void run() {
					queryData();
				}
			});
		} else if (property.equals("WaterMark")) {
			waterMark = value;
			Environment.post(new Runnable() {
				@Override
				public void run() {
					editTarget.setHint(waterMark);
				}
			});
		} else if (property.equals("CharacterCasing")) {
			characterCasing = value;
		} else if (property.equals("AllowNonExistValue")) {
			allowNonExistValue = value;
		} else if (property.equals("AutoList")) {
			autoList = value;
			// Only an exact "True" triggers the posted query, and that query still requires isLoad
			// and a non-empty code id.
			if (value.equals("True")) {
				Environment.post(new Runnable() {
					@Override
					public void run() {
						if (isLoad && !codeId.equals("")) {
							queryData();
						}
					}
				});
			}
		} else if (property.equals(PROPERTY_AUTOSELECTMODE)) {
			this.autoSelectMode.setValue(value);
		} else if (property.equals(PROPERTY_EDIT_CONTROL_TYPE)) {
			editControlType.setValue(value);
		} else if (property.equals("ColumnsNum")) {
			this.columnsNum = value;
		} else if (property.equals(PROPERTY_OBA_TEXT_VALUE_SEPARATOR)) {
			obaTextValueSeparator.setValue(value);
		} else if (property.equals(PROPERTY_MULTISELECT)) {
			multiSelect.setValue(value);
		} else if (property.equals("DSOColoring")) {
			// ignored
		} else {
			super.setPropertyValue(property, value);
		}

		// Runs after the main chain, so for example Font both updates the font field above and
		// restyles editTarget here.
		if (property.equals("Background")) {
			controlProperties.invalidateBackColor(editTarget);
		} else if (property.equals("Foreground")) {
			controlProperties.invalidateForeColor(editTarget);
		} else if (property.equals("Font")) {
			controlProperties.invalidateFont(editTarget);
		} else if (property.equals("IsEnabled")) {
			isEnabled = value;
			Environment.post(new Runnable() {

				@Override
				public void run() {
					// Any value other than "False", in any case, enables all three views.
					if (isEnabled.equalsIgnoreCase("False")) {
						editTarget.setEnabled(false);
						codeListTarget.setEnabled(false);
						btnClear.setEnabled(false);
					} else {
						editTarget.setEnabled(true);
						codeListTarget.setEnabled(true);
						btnClear.setEnabled(true);
					}
				}
			});

		}
		// The third argument is true only for OBATextValue changes.
		manager.onItemPropertyChanged(this, property, "OBATextValue".equals(property));
	}

	@Override
	public void bindEvents(JSONObject activityDat) {
		try {
			if (jsonSetting.has("Events")) {
				JSONArray events = jsonSetting.getJSONArray("Events");
				for (int i = 0; i < events.length(); i++) {
					JSONObject event = events.getJSONObject(i);
					ObaEvent actDat = new ObaEvent(this, event);
					actDatas.put(actDat.getEventID(), actDat);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
		OBAUtility.initEventBeforeProperties(this);
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException {
		OBAUtility.initEventAfterProperties(this);
	}

	@Override
	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	@Override
	public void eventCallback(Object... args) {

	}

	@Override
	public int getColumn() {
		return gridColumn;
	}

	@Override
	public void setColumn(Object column) {
		// The grid setters cast to Integer, so a non-Integer argument throws ClassCastException
		// and null throws NullPointerException on unboxing.
		gridColumn = (Integer) column;
	}

	@Override
	public int getRow() {
		return gridRow;
	}

	@Override
	public void setRow(Object row) {
		gridRow = (Integer) row;
	}

	@Override
	public int getColumnSpan() {
		return gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object colSpan) {
		gridColumnSpan = (Integer) colSpan;
	}

	@Override
	public int getRowSpan() {
		return gridRowSpan;
	}

	@Override
	public void setRowSpan(Object rowSpan) {
		gridRowSpan = (Integer) rowSpan;
	}

	/**
	 * 非同步查詢(程式碼值)
	 */
	private class OBACodeListQueryDataTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Stays null when the code id is empty, and onPostExecute then returns without loading
		 * anything.
		 */
		private DataTable dataTable;
		private Exception exp;

		public OBACodeListQueryDataTask() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread and reads codeId as it is when the task starts; any failure
			// is stored for onPostExecute to report.
			try {

				// 代碼、字串
				if (!StringUtils.isEmpty(codeId)) {
					dataTable = dataAccess.executeQueryCodeList(codeId);
				}

				exp = null;
			} catch (Exception e) {
				exp = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Runs on the UI thread; a query failure is shown through the manager and nothing is
			// loaded.
			if (exp != null) {
				manager.showException(exp);
				return;
			}

			try {

				if (dataTable == null) {
					return;
				}
				// load
				loadData(dataTable);

				// Must follow loadData, because autoSelect reads the data view that loadData
				// fills.
				autoSelect();

			} catch (Exception exp) {
				Environment.showException(exp);
			}
		}
	}
}
