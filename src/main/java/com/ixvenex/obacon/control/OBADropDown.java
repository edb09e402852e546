/*
 * A drop-down picker control that runs a SQL query through the inherited dataAccess, shows the
 * resulting rows in a popup list, and keeps the chosen row's value field as its OBATextValue
 * property. Each host setting arrives through setPropertyValue. An OBATextValue change is mapped
 * back to rows by selectByValue, which sets the selected position, the text and display values,
 * and the edit box text. Three AsyncTask subclasses do the database work: a normal query that
 * loads rows and then auto-selects, a virtual-mode search that fills placeholders from typed text,
 * and a virtual match check that clears a value with no rows. Event handlers come from the JSON
 * "Events" array and are fired by invokeAct on opening, closing and text-value changes.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下拉框
 */
public class OBADropDown extends OBAComboBox implements OBADbQuerySupport, IOBAReloadDataProvider,
		IOBAReloadDataInvoker, View.OnClickListener, EventCallback {
	/**
	 * Property names compared with exact case by getPropertyValue and setPropertyValue; only
	 * Width, Height, Font and the two alignments are matched case-insensitively.
	 */
	private static final String PROPERTY_AUTOLIST = "AutoList";
	private static final String PROPERTY_OBATEXTVALUESEPARATOR = "OBATextValueSeparator";
	private static final String PROPERTY_DROPREFRESH = "DropRefresh";
	private static final String PROPERTY_DROPDOWNMATCHCASESENSITIVE = "DropDownMatchCaseSensitive";
	private static final String PROPERTY_VIRTUALMATCHSQL = "VirtualMatchSql";
	private static final String PROPERTY_AUTOSELECTMODE = "AutoSelectMode";
	private static final String PROPERTY_DROPDOWNFILTERMODE = "DropDownFilterMode";
	private static final String PROPERTY_DROPDOWNMATCHMODE = "DropDownMatchMode";
	private static final String PROPERTY_COLUMNSNUM = "ColumnsNum";
	private static final String PROPERTY_DROPDOWNHEIGHT = "DropDownHeight";
	private static final String PROPERTY_LISTCONTROLTYPE = "ListControlType";
	private static final String PROPERTY_EDITCONTROLTYPE = "EditControlType";
	private static final String PROPERTY_VIRTUALQUERYSQL = "VirtualQuerySql";
	private static final String PROPERTY_CHARACTERCASING = "CharacterCasing";
	private static final String PROPERTY_WATERMARK = "WaterMark";
	private static final String PROPERTY_RELOADDATACONTROL = "ReloadDataControl";
	private static final String PROPERTY_DOCKPANEL_DOCK = "DockPanel.Dock";
	private static final String PROPERTY_MULTISELECT = "MultiSelect";
	private static final String PROPERTY_HASBORDER = "HasBorder";
	private static final String TAG = OBADropDown.class.getSimpleName();
	private static final String PROPERTY_VIRTUALMODE = "VirtualMode";
	private static final String PROPERTY_ALLOWNONEXISTVALUE = "AllowNonExistValue";
	private static final String PROPERTY_CLEARBUTTONVISIBLE = "ClearButtonVisible";
	private static final String PROPERTY_ISENABLED = "IsEnabled";
	private static final String PROPERTY_ISREADONLY = "IsReadOnly";
	private static final String PROPERTY_SQL = "Sql";
	private static final String PROPERTY_VALUEMEMBER = "ValueMember";
	private static final String PROPERTY_DISPLAYMEMBER = "DisplayMember";
	private static final String PROPERTY_OBJID = "ObjID";
	private String objID = "";
	private String valueMember;
	private String displayMember;
	private OBAWindow window;
	private ObaFunction manager;
	private JSONObject jsonSetting;
	/**
	 * Handlers filled by bindEvents, keyed by event ID; invokeAct looks them up by the enum
	 * constant's name, so an ID must spell that name to ever fire.
	 */
	private Map<String, ObaEvent> actDatas = new HashMap<>();
	/**
	 * Handles the layout and appearance properties it reports as available; both property methods
	 * consult it before their own names.
	 */
	private ControlProperties controlProperties = new ControlProperties(this);
	private String isReadOnly = "";
	private String hasBorder = "";
	private boolean clearButtonVisible = true;
	private String virtualQuerySqlOrig = "";
	private String virtualQuerySql = "";
	private String dropDownHeight = "";
	private String listControlType = "";
	private String waterMark = "";
	private String characterCasing = "";
	private String allowNonExistValue = "";
	// 自动加载
	private String autoList = "false";
	// 是否可用
	private String isEnabled = "True";
	private String dockPanel_Dock = "";
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	private String reloadDataControl = "";
	private String columnsNum = "";
	/**
	 * Alias of this control, used by the HasBorder branch to change this control's own background.
	 */
	private LinearLayout dropDown = this;

	/**
	 * onLoad 执行后设置为true
	 */
	private boolean isLoad = false;

	private String sqlID = "";
	private String selectString = "";

	// 数据库数据存储数组1
	private Object[] tableValuesV = null;
	// 数据库数据存储数组2
	private Object[] tableValuesD = null;
	// 数据库数据存储数组3
	private Object[] tableValuesVCopy = null;
	// 数据库数据存储数组4
	private Object[] tableValuesDCopy = null;
	/**
	 * The current selection as value-field text; in multi-select it holds several values joined by
	 * the separator, for example "A;C".
	 */
	private OBAComponentProperty obaTextValue = new OBAComponentProperty(
			"OBATextValue", "");
	private OBAComponentProperty sql = new OBAComponentProperty("Sql", "");
	private OBAComponentProperty virtualMode = new OBAComponentProperty(
			"VirtualMode", "False");
	private OBAComponentProperty multiSelect = new OBAComponentProperty(
			"MultiSelect", "False");
	private OBAComponentProperty dropRefresh = new OBAComponentProperty(
			"DropRefresh", "False");
	private OBAComponentProperty autoSelectMode = new OBAComponentProperty(
			"AutoSelectMode", "OnlyOne");
	private OBAComponentProperty virtualMatchSql = new OBAComponentProperty(
			"VirtualMatchSql", "OnlyOne");
	private OBAComponentProperty editControlType = new OBAComponentProperty(
			"EditControlType", "D");
	/**
	 * An empty separator value falls back to the default ";" wherever it is read.
	 */
	private OBAComponentProperty obaTextValueSeparator = new OBAComponentProperty(
			"OBATextValueSeparator", ";");
	private OBAComponentProperty dropDownMatchCaseSensitive = new OBAComponentProperty(
			"DropDownMatchCaseSensitive", "False");
	private OBAComponentProperty dropDownFilterMode = new OBAComponentProperty(
			"DropDownFilterMode", "None");
	private OBAComponentProperty dropDownMatchMode = new OBAComponentProperty(
			"DropDownMatchMode", "StartWith");
	private OBAComponentProperty width = new OBAComponentProperty("Width",
			"Auto");
	private OBAComponentProperty height = new OBAComponentProperty("Height",
			"40");
	private OBAComponentProperty horizontalAlignment = new OBAComponentProperty(
			"HorizontalAlignment", "Stretch");
	private OBAComponentProperty verticalAlignment = new OBAComponentProperty(
			"VerticalAlignment", "Top");
	private OBAComponentProperty font = new OBAComponentProperty("Font", "");

	// 通过窗口构造
	public OBADropDown(OBAWindow window) {
		super(window.getContext());
		this.window = window;
		this.manager = window.getManager();
		getDefault();
		init();
	}

	// json构造方法
	public OBADropDown(OBAWindow window, JSONObject jsonSetting)
			throws JSONException, OBAPropertyException {
		// Reads ObjID first, so a JSON setting without it throws JSONException before any view is
		// built.
		super(window.getManager().getContext());
		this.jsonSetting = jsonSetting;
		this.window = window;
		this.objID = jsonSetting.getString(PROPERTY_OBJID);
		this.manager = window.getManager();
		// Registers under ObjID in the manager's item map; other controls' ReloadDataControl lists
		// find this control by that ID.
		this.manager.getItems().put(this.getObjId(), this);
		getDefault();
		initDefaultConfig();
		init();
	}

	@Override
	public void _reloadData() {
		// Called by other controls listed for reload; it goes through queryData and so does
		// nothing while dataAccess is null.
		queryData();
	}

	@Override
	public void _onReloadDataControl() {
		// ReloadDataControl is a ";"-separated list of ObjIDs, for example "ddCity;gridShops";
		// missing IDs and items that are not reload providers are skipped, because instanceof is
		// false for null.
		if (!reloadDataControl.equals("")) {
			String[] relDataCtrArr = reloadDataControl.split(";");
			for (int i = 0; i < relDataCtrArr.length; i++) {
				OBAItem item = window.getManager().getItems().get(relDataCtrArr[i]);
				if (item instanceof IOBAReloadDataProvider) {
					((IOBAReloadDataProvider) item)._reloadData();
				}
			}
		}
	}

	/**
	 * Each field holds the latest task of its kind so that starting a new one cancels the previous
	 * run, and a stale result is not loaded.
	 */
	private AsyncTask queryDataTask = null;
	private AsyncTask virtualQueryTask = null;
	private AsyncTask virtualMatchQueryTask = null;
	// default assembly
	private View dropDownEl;
	private LinearLayout dropDownBody;
	private Button dropDownTarget;
	public EditText editTarget;
	private Button btnClear;

	private void getDefault() {
		// Builds the inner views from the shared combo-box layout; the later setup, property and
		// listener code all use the references found here.
		dropDownEl = View.inflate(this.getContext(), R.layout.default_obacombobox, null);
		dropDownBody = (LinearLayout) dropDownEl.findViewById(R.id.comboBoxBody);
		dropDownTarget = (Button) dropDownEl.findViewById(R.id.comboBoxTarget);
		editTarget = (EditText) dropDownEl.findViewById(R.id.editTarget);
		btnClear = (Button) dropDownEl.findViewById(R.id.btnClear);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// 添加到当前控件
		this.addView(dropDownEl, linearParams);
		// The initial button sizing uses font size "12"; a later Font property resizes the same
		// two buttons.
		this.setBackgroundResource(R.drawable.default_obacombobox_bg);
		// 修改高度和字体大小
		Environment.initButtonHeight("12", dropDownTarget, btnClear);
	}

	// 初始化默认配置
	public void initDefaultConfig() {
		// Reapplied whenever ClearButtonVisible is set; GONE frees the button's space instead of
		// leaving a blank gap.
		this.btnClear.setVisibility(this.clearButtonVisible ? View.VISIBLE : View.GONE);
	}

 
	@Override
	public void clear() {
		// Goes through the OBATextValue path, so selection, display text and the change event are
		// updated as for any other value.
		setDefaultPropertyValue("");
		setSelectedList(new ArrayList<>());
	}

	@Override
	public void initLayout() {
		this.controlProperties.invialidateLayout();
	}

	@Override
	public void focus() {
		// 使用handler 更新UI
		Environment.post(new Runnable() {
			@Override
			public void run() {
				// Posted through Environment.post so the focus request runs on the UI thread even
				// when focus() is called from elsewhere.
				editTarget.requestFocus();
			}
		});
	}

	@Override
	public Object getDefaultPropertyValue() {
		try {
			// Returns null rather than throwing if the property lookup fails.
			return this.getPropertyValue("OBATextValue");
		} catch (OBAPropertyException e) {
			return null;
		}
	}

	@Override
	public void setDefaultPropertyValue(String obatextValue) {
		try {
			// Property failures are swallowed here, so callers such as clear and onItemClick get
			// no error.
			this.setPropertyValue("OBATextValue", obatextValue);
		} catch (OBAPropertyException e) {
		}
	}

	@Override
	public String getObjId() {
		return objID;
	}

	@Override
	public Object getPropertyValue(String propertyName)
			throws OBAPropertyException {
		// The five layout properties are answered first from local copies, matched
		// case-insensitively, before controlProperties is asked.
		if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
			return this.width.getValue();
		} else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
			return this.height.getValue();
		} else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
			return this.font.getValue();
		} else if (StringUtils.equalsIgnoreCase(propertyName,
				"HorizontalAlignment")) {
			return this.horizontalAlignment.getValue();
		} else if (StringUtils.equalsIgnoreCase(propertyName,
				"VerticalAlignment")) {
			return this.verticalAlignment.getValue();
		} else if (this.controlProperties.isAvaibleProperty(propertyName)) {
			return this.controlProperties.getPropertyValue(propertyName);
		} else if (propertyName.equals("OBATextValue")) {
			return this.obaTextValue.getValue();
		} else if (propertyName.equals(PROPERTY_EDITCONTROLTYPE)) {
			return this.editControlType.getValue();
		} else if (propertyName.equals(PROPERTY_ISREADONLY)) {
			return this.isReadOnly;
		} else if (propertyName.equals(PROPERTY_HASBORDER)) {
			return this.hasBorder;
		} else if (propertyName.equals(PROPERTY_CLEARBUTTONVISIBLE)) {
			// Returns a Boolean, while most other branches return the stored String.
			return this.clearButtonVisible;
		} else if (propertyName.equals(PROPERTY_SQL)) {
			return this.sql.getValue();
		} else if (propertyName.equals(PROPERTY_VALUEMEMBER)) {
			return this.valueMember;
		} else if (propertyName.equals(PROPERTY_VIRTUALMATCHSQL)) {
			return this.virtualMatchSql.getValue();
		} else if (propertyName.equals(PROPERTY_VIRTUALMODE)) {
			return this.virtualMode.getValue();
		} else if (propertyName.equals(PROPERTY_VIRTUALQUERYSQL)) {
			return this.virtualQuerySql;
		} else if (propertyName.equals(PROPERTY_DISPLAYMEMBER)) {
			return this.displayMember;
		} else if (propertyName.equals(PROPERTY_DROPDOWNFILTERMODE)) {
			return this.dropDownFilterMode.getValue();
		} else if (propertyName.equals(PROPERTY_DROPDOWNHEIGHT)) {
			return this.dropDownHeight;
		} else if (propertyName.equals(PROPERTY_DROPDOWNMATCHCASESENSITIVE)) {
			return this.dropDownMatchCaseSensitive.getValue();
		} else if (propertyName.equals(PROPERTY_DROPDOWNMATCHMODE)) {
			return this.dropDownMatchMode.getValue();
		} else if (propertyName.equals(PROPERTY_LISTCONTROLTYPE)) {
			return this.listControlType;
		} else if (propertyName.equals(PROPERTY_OBATEXTVALUESEPARATOR)) {
			return this.obaTextValueSeparator.getValue();
		} else if (propertyName.equals(PROPERTY_WATERMARK)) {
			return this.waterMark;
		} else if (propertyName.equals(PROPERTY_CHARACTERCASING)) {
			return this.characterCasing;
		} else if (propertyName.equals(PROPERTY_ALLOWNONEXISTVALUE)) {
			return this.allowNonExistValue;
		} else if (propertyName.equals(PROPERTY_AUTOLIST)) {
			return this.autoList;
		} else if (propertyName.equals(PROPERTY_AUTOSELECTMODE)) {
			return this.autoSelectMode.getValue();
		} else if (propertyName.equals(PROPERTY_DROPREFRESH)) {
			return this.dropRefresh.getValue();
		} else if (propertyName.equals(PROPERTY_DOCKPANEL_DOCK)) {
			return this.dockPanel_Dock;
		} else if (propertyName.equals(PROPERTY_RELOADDATACONTROL)) {
			return this.reloadDataControl;
		} else if (propertyName.equals(PROPERTY_MULTISELECT)) {
			return this.multiSelect.getValue();
		}else if (propertyName.equals(PROPERTY_COLUMNSNUM)) {
			return this.columnsNum;
		}
		// Names not handled above are passed to the base combo-box class.
		return super.getPropertyValue(propertyName);
	}

	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	/**
	 * 控制属性重新布局
	 */
	public void invalidateLayout() {
		this.controlProperties.invialidateLayout();
	}

	/**
	 * 执行某个事件
	 *
	 */
	public void invokeAct(ObaEvent.EventTypeEnum eventTypeEnum) {
		// A missing handler for the event type is silently ignored.
		ObaEvent obaEvent = this.actDatas.get(eventTypeEnum.toString());
		if (obaEvent != null) {
			obaEvent.invokeAct(eventTypeEnum,this);
		}
	}

	public void init() {
		// The drop button, the edit box and the clear button all route to onClick, which tells
		// them apart by view identity.
		this.dropDownTarget.setOnClickListener(this);
		this.editTarget.setOnClickListener(this);
		this.btnClear.setOnClickListener(this);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		// isLoad is set before querying so that an AutoList runnable posted earlier sees the
		// control as loaded.
		this.isLoad = true;
		// 如果有SQL语句，直接查询。
		if (StringUtils.isNotBlank(this.sql.getValue())) {
				// Only a non-blank Sql triggers the load here; the rows arrive later in
				// QueryDataTask.onPostExecute.
				queryData();
		}
	}

	EditText et_search;
	private RelativeLayout rl_virtual;
	EditText et_display;
	EditText et_value;
	ImageButton ib_virtualsearch;
	ListView lv_tableValue;

	@Override
	public View createPicker() {
		// DropDownOpened fires before the picker view exists, so a handler cannot reach the
		// picker's fields yet.
		invokeAct(ObaEvent.EventTypeEnum.DropDownOpened);
		View viewPicker = LayoutInflater.from(this.window.getManager().getContext())
				.inflate(R.layout.default_obacombobox_listview, null);
		et_search = (EditText) viewPicker.findViewById(R.id.search);
		rl_virtual = (RelativeLayout) viewPicker.findViewById(R.id.rl_virtual);
		et_display = (EditText) viewPicker.findViewById(R.id.et_display);
		et_value = (EditText) viewPicker.findViewById(R.id.et_value);
		ib_virtualsearch = (ImageButton) viewPicker.findViewById(R.id.ib_virtualsearch);
		// Every keystroke in the search box recomputes the row filter and the highlighted row,
		// then refreshes the list.
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final String newValue = s.toString();
				final DataView dataView = getDataView();
				// A blank search removes the filter and the highlight, in the else branch below.
				if (StringUtils.isNotBlank(newValue)) {
					if (isEnableDropDownFilter()) {
						dataView.setDataRowViewFilter(new DataRowViewFilter() {
							@Override
							public boolean call(DataRowView row) {
								// Case-sensitive filtering is on for "True" or "T" in any case,
								// for example "t"; any other value compares without case.
								boolean caseSensitive = StringUtils.equalsAnyIgnoreCase(dropDownMatchCaseSensitive
										.getValue(), "True", "T");
								String valueField = row.getDataRow().getAsString(getValueFieldName());
								String displayField = row.getDataRow().getAsString(getDisplayFieldName());
								// A row stays visible if either its value field or its display
								// field matches under DropDownFilterMode; a mode not known to
								// matchValue keeps every row.
								return matchValue(valueField, newValue, dropDownFilterMode.getValue
										(), caseSensitive)
										|| matchValue(displayField, newValue, dropDownFilterMode.getValue
										(), caseSensitive);
							}
						});
					}
					// 如果启动了快速匹配，就一直匹配到第一个满足条件的位置
					if (isEnableDropDownMatch()) {
						// The highlight is reset first, so it stays at -1 when no row matches.
						setLightedPosition(-1);
						int rowCount = dataView.rowViewCount();
						for (int i = 0; i < rowCount; i++) {
							String valueField = dataView.get(i).getDataRow().getAsString(getValueFieldName());
							// Quick match checks only the value field, ignores case, and stops at
							// the first match, for example "ab" in StartWith mode highlights the
							// first row whose value begins with "AB" or "ab".
							if (matchValue(valueField, newValue, dropDownMatchMode.getValue(), false)) {
								setLightedPosition(i);
								lv_tableValue.smoothScrollToPosition(i);
								break;
							}
						}
					}
				} else {
					// Clearing the filter brings back every loaded row after the search text is
					// erased.
					dataView.setDataRowViewFilter(null);
					setLightedPosition(-1);
				}
				refresh();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		ib_virtualsearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The virtual search button reruns the virtual query with whatever is typed in the
				// value and display boxes.
				executeVirtualQuery(virtualQuerySql, et_value.getText().toString(), et_display.getText().toString());
			}
		});
		lv_tableValue = (ListView) viewPicker.findViewById(R.id.lv_tableValue);
		// Single-choice mode only drives the list's own highlight; multi-select state is kept in
		// OBATextValue and the selected list.
		lv_tableValue.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_tableValue.setAdapter(getAdapter());
		lv_tableValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The adapter is refreshed before the selection changes so the list redraws the
				// row states.
				getAdapter().notifyDataSetChanged();
				OBADropDown.this.onItemClick(i);
			}
		});
		return viewPicker;
	}

	@Override
	public void setPickerFont(TextView view) {
		controlProperties.invalidateFont(view);
	}

	@Override
	public void onClick(View view) {
		// Read-only blocks opening from both the button and the edit box, while the clear button
		// still goes to the else branch.
		if (!isReadOnly() && (view == this.dropDownTarget || view==this.editTarget)) {
			showPicker();
			// The picker fields are assigned in createPicker, so these lines depend on the picker
			// having been built by showPicker.
			et_search.setVisibility(isVirtualMode() ? View.GONE : View.VISIBLE);
			rl_virtual.setVisibility(isVirtualMode() ? View.VISIBLE : View.GONE);
			if (isVirtualMode()) {
				// EditControlType "D" shows only the display box, "V" only the value box, and "B"
				// both.
				et_display.setVisibility(StringUtils.equalsAnyIgnoreCase(editControlType
						.getValue(), "D", "B") ? View.VISIBLE : View.GONE);
				et_value.setVisibility(StringUtils.equalsAnyIgnoreCase(editControlType.getValue(), "V", "B") ? View
						.VISIBLE : View.GONE);
				// Opening in virtual mode searches with the current text and display values; an
				// empty VirtualQuerySql makes the task constructor throw.
				executeVirtualQuery();
			} else if (ComponentPropertyUtils.isTrue(dropRefresh.getValue())) {
				queryData();
			}
		} else if (view == this.btnClear) {
			clear();
		}
	}

	public boolean isMultiSelect() {
		// Multi-select is judged with isNotFalse, while virtual mode below needs isTrue, so the
		// two checks use different rules for unclear values.
		return ComponentPropertyUtils.isNotFalse(multiSelect.getValue());
	}

	public boolean isVirtualMode() {
		// Virtual mode is off whenever multi-select is on, whatever VirtualMode says.
		return !isMultiSelect() && ComponentPropertyUtils.isTrue(virtualMode.getValue());
	}

	public boolean isEnableDropDownFilter() {
		return !StringUtils.equalsIgnoreCase(this.dropDownFilterMode.getValue(), "None");
	}

	public boolean isEnableDropDownMatch() {
		return !StringUtils.equalsIgnoreCase(this.dropDownMatchMode.getValue(), "None");
	}

	public boolean matchValue(String text, String newValue, String dropDownMatch, boolean isCaseSensitive) {
		// Both strings pass through RegexpUtils.ecape before comparing, so the text and the typed
		// value are compared in the same form.
		text = RegexpUtils.ecape(text);
		newValue = RegexpUtils.ecape(newValue);
		if (StringUtils.equalsIgnoreCase(dropDownMatch, "StartWith")) {
			return isCaseSensitive ? StringUtils.startsWith(text, newValue) : StringUtils.startsWithIgnoreCase(text, newValue);
		} else if (StringUtils.equalsIgnoreCase(dropDownMatch, "Contains")) {
			return isCaseSensitive ? StringUtils.contains(text, newValue) : StringUtils.containsIgnoreCase(text, newValue);
		} else if (StringUtils.equalsIgnoreCase(dropDownMatch, "Equal")) {
			return isCaseSensitive ? StringUtils.equals(text, newValue) : StringUtils.equalsIgnoreCase(text, newValue);
		} else if (StringUtils.equalsIgnoreCase(dropDownMatch, "EndWith")) {
			return isCaseSensitive ? StringUtils.endsWith(text, newValue) : StringUtils.endsWithIgnoreCase(text, newValue);
		}
		// An unknown mode name counts as a match, so every row passes.
		return true;
	}

	private void onItemClick(int position) {
		// The clicked position is set first so that getSelectedItem returns that row.
		setSelectedPosition(position);
		DataRow selectedItem = getSelectedItem();
		// A click that leaves no selected row clears the text value.
		if (selectedItem == null) {
			setDefaultPropertyValue("");
			return;
		}
		String value = selectedItem.getAsString(getValueFieldName());
		if (isMultiSelect()) {
			if (!StringUtils.isEmpty(obaTextValue.getValue())) {
				// Separator choice: the configured value, or the default ";" if it is empty.
				String separator = obaTextValueSeparator.getDefaultValue();
				if (!StringUtils.isEmpty(obaTextValueSeparator.getValue())) {
					separator = obaTextValueSeparator.getValue();
				}
				// Current values are split into a mutable list; String.split treats the separator
				// as a regular expression.
				List<String> selectedValues = new ArrayList<>(Arrays.asList(obaTextValue
						.getValue()
						.split(separator)));
				if (!selectedValues.contains(value)) {
					selectedValues.add(value);
					setSelectedList(selectedValues);
					// A new value is appended: current "A;C" and clicked "B" give "A;C;B".
					value = obaTextValue.getValue() + separator + value;
				} else {
					selectedValues.remove(value);
					setSelectedList(selectedValues);
					// Clicking a value already chosen removes it: current "A;C" and clicked "A"
					// give "C".
					value = TextUtils.join(separator, selectedValues);
				}
			}
			// When nothing was chosen before, the clicked value alone is stored, and the picker
			// stays open for more clicks.
			setDefaultPropertyValue(value);
		} else {
			// Single-select stores the value, closes the picker and fires DropDownClosed in that
			// order.
			setDefaultPropertyValue(value);
			hidePicker();
			invokeAct(ObaEvent.EventTypeEnum.DropDownClosed);
		}
	}

	@Override
	public void queryData() {
		// Nothing is queried while dataAccess is null, so queries asked for before it is assigned
		// are dropped, not queued.
		if(dataAccess!=null) executeQueryData();
	}

	/**
	 * 执行SQL语句
	 */
	protected void executeQueryData() {
		executeQueryData(this.sql.getValue());
	}

	/**
	 * 执行异步查询语句
	 *
	 * @param strQuery
	 */
	protected void executeQueryData(String strQuery) {
		// Cancelling the older task stops its onPostExecute from running, so a slow earlier query
		// cannot overwrite newer rows.
		if (queryDataTask != null) {
			queryDataTask.cancel(true);
		}
		// The SQL text is captured now; later Sql changes need another call.
		queryDataTask = new QueryDataTask(strQuery).execute();
	}

	protected void executeVirtualQuery() {
		executeVirtualQuery(this.virtualQuerySql, this.getTextValue(),
				this.getDisplayValue());
	}

	/**
	 * 查询虚拟模式数据
	 *
	 * @param sql
	 * @param textValue
	 */
	protected void executeVirtualQuery(String sql, String textValue,
									   String displayValue) {
		if (virtualQueryTask != null) {
			virtualQueryTask.cancel(true);
		}
		// The constructor validates the SQL before execute, so an empty statement throws here on
		// the calling thread.
		virtualQueryTask = new VirtualQueryTask(sql, textValue, displayValue)
				.execute();
	}

	protected void executeVirtualMatchQuery() {
		if (virtualMatchQueryTask != null) {
			virtualMatchQueryTask.cancel(true);
		}
		// The text value is captured when the task is made; placeholders are filled in
		// onPreExecute.
		virtualMatchQueryTask = new VirtualMatchQueryTask(
				this.virtualMatchSql.getValue(), this.obaTextValue.getValue())
				.execute();
	}

	private void autoSelect() {
		// With a stored value the rows are matched to it; with none the AutoSelectMode rule picks
		// a row.
		if (StringUtils.isNotBlank(this.obaTextValue.getValue())) {
			selectByValue(this.obaTextValue.getValue());
		} else {
			selectByAutoSelectMode(this.autoSelectMode.getValue());
		}
	}

	/**
	 * 根据传入的值选择对应的项。
	 *
	 * @param value
	 */
	private boolean selectByValue(String value) {
		// Position of the matching row; -1 means none, which clears the list selection.
		final AtomicInteger mi = new AtomicInteger(-1);
		final StringBuilder tempDisplayValue = new StringBuilder();
		final StringBuilder tempSelectedValue = new StringBuilder();
		boolean result = true;
		if (StringUtils.isNotBlank(value)) {
			DataView dataView = getDataView();
			// Separator choice: the configured value, or the default ";" if it is empty.
			String separator = obaTextValueSeparator.getValue();
			if (StringUtils.isEmpty(separator)) {
				separator = obaTextValueSeparator.getDefaultValue();
			}
			// Only multi-select splits the value; single-select treats "A;B" as one value.
			final String[] values = isMultiSelect() ? value.split(separator) : new String[]{value};
			final AtomicInteger index = new AtomicInteger(0);
			// Copied at once: the filtered view is lazy and would count index again on each pass.
			Collection<DataRowView> selects = new ArrayList<>(Collections2.filter(dataView.getDataRowViews(), new Predicate<DataRowView>
					() {
				@Override
				public boolean apply(@NullableDecl DataRowView dataRowView) {
					// The filter runs over rows in order and index counts each row seen, so the
					// position set below belongs to the row being tested.
					String valueField = dataRowView.getDataRow().getAsString(getValueFieldName());
					boolean result = ArrayUtils.contains(values, valueField);
					if (result) {
						// Each match overwrites the position, so with several matches the last
						// matching row ends up selected.
						mi.set(index.get());
					}
					index.set(index.get() + 1);
					return result;
				}
			}));
			// Before the list is loaded no row can match, and in virtual mode the rows are only a search; the value is
			// then kept, for autoSelect once the rows arrive or for the virtual match query.
			if (selects != null && selects.size() > 0 || dataView.rowViewCount() == 0 || isVirtualMode()) {
				// Builds the joined text, for example rows A/Apple and C/Cherry give value "A;C"
				// and display "Apple;Cherry"; with no match both stay empty.
				for (DataRowView select : selects) {
					DataRow dr = select.getDataRow();
					tempDisplayValue.append(dr.getAsString(getDisplayFieldName()));
					tempDisplayValue.append(separator);
					tempSelectedValue.append(dr.getAsString(getValueFieldName()));
					tempSelectedValue.append(separator);
				}
				if (tempDisplayValue.length() > 0) {
					// Removes the trailing separator after the last item.
					tempDisplayValue.replace(tempDisplayValue.lastIndexOf(separator), tempDisplayValue.length(), "");
				}
				if (tempSelectedValue.length() > 0) {
					tempSelectedValue.replace(tempSelectedValue.lastIndexOf(separator), tempSelectedValue.length(), "");
				}
			} else {
				// A non-blank value that matches no loaded row, outside virtual mode, clears
				// OBATextValue and reports failure.
				result = false;
				setDefaultPropertyValue("");
			}
		} else {
			result = false;
		}
		// These run on every path, so a failed or blank value also resets the position and both
		// texts.
		setSelectedPosition(mi.get());
		setTextValue(tempSelectedValue.toString());
		setDisplayValue(tempDisplayValue.toString());
		// 使用handler 更新UI
		Environment.post(new Runnable() {
			@Override
			public void run() {
				// The edit box shows the value text for EditControlType "V" and the display text
				// for any other value.
				String displayValue = editControlType
						.getValue()
						.equals("V") ? tempSelectedValue.toString() : tempDisplayValue.toString();
				editTarget.setText(displayValue);
			}
		});
		return result;
	}
	
	private void selectByAutoSelectMode(String sm) {
		// A blank mode selects nothing.
		if (StringUtils.isNotBlank(sm)) {
			int mi = -1;
			if (StringUtils.equalsIgnoreCase(sm, "First")) {
				mi = 0;
			} else if (StringUtils.equalsIgnoreCase(sm, "OnlyOne")
					&& getDataView().rowViewCount() == 1) {
				mi = 0;
			} else if (StringUtils.equalsIgnoreCase(sm, "Last")) {
				// "Last" on 3 rows gives 2; on no rows it gives -1 and nothing is selected.
				mi = getDataView().rowViewCount() - 1;
			}
			if (mi != -1) {
				// The row's value is stored through the OBATextValue path, which runs
				// selectByValue again and fires the change event.
				setSelectedPosition(mi);
				DataRow selectedItem = getSelectedItem();
				if (selectedItem != null) {
					setDefaultPropertyValue(selectedItem.getAsString(getValueFieldName()));
				}
			}
		}

	}

	@Override
	public void setPropertyValue(String propertyName, String value)
			throws OBAPropertyException {
		// sqlID gets the value as passed, before replaceQuote.
		if (propertyName.equals(PROPERTY_SQL)) {
			this.sqlID = value;
		}
		// Every value is passed through the manager's replaceQuote before it is stored or applied.
		String fvalue = this.manager.replaceQuote(value);
		// controlProperties gets first claim on a name; the five layout names are also kept
		// locally for getPropertyValue.
		if (this.controlProperties.isAvaibleProperty(propertyName)) {
			if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
				this.width.setValue(fvalue);
			} else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
				this.height.setValue(fvalue);
			} else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
				this.font.setValue(fvalue);
				// A Font change also resizes the two buttons to the new font.
				Environment.initButtonHeight(this.font.getValue(), dropDownTarget, btnClear);
			} else if (StringUtils.equalsIgnoreCase(propertyName,
					"HorizontalAlignment")) {
				this.horizontalAlignment.setValue(fvalue);
			} else if (StringUtils.equalsIgnoreCase(propertyName,
					"VerticalAlignment")) {
				this.verticalAlignment.setValue(fvalue);
			}
			this.controlProperties.setPropertyValue(propertyName, fvalue);
		} else if (StringUtils.equalsIgnoreCase(propertyName, "OBATextValue")) {
			// Setting the same value again does nothing, so no change event fires and no lookup is
			// repeated.
			if (StringUtils.equals(obaTextValue.getValue(), fvalue)) {
				return;
			}
			// A value is stored only if it maps to rows or is blank; an unmatched value has
			// already been cleared by selectByValue.
			if (selectByValue(fvalue)||StringUtils.isBlank(fvalue)) {
				this.obaTextValue.setValue(fvalue);
				// The event fires after the new value is stored, so handlers reading OBATextValue
				// see it.
				this.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged);
				// 如果是虚拟模式，则校验文本值是否存在。
				if (this.isVirtualMode()) {
					if (StringUtils.isNotBlank(this.virtualMatchSql.getValue())) {
						// In virtual mode with a match SQL the value is checked in the background
						// and cleared if the query returns no rows.
						this.executeVirtualMatchQuery();
					}
				}
			}
		} else if (propertyName.equals(PROPERTY_MULTISELECT)) {
			this.multiSelect.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_COLUMNSNUM)) {
			this.columnsNum = fvalue;
		} else if (propertyName.equals(PROPERTY_EDITCONTROLTYPE)) {
			this.editControlType.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_ISREADONLY)) {
			this.isReadOnly = fvalue;
			// 使用handler 更新UI
			Environment.post(new Runnable() {
				@Override
				public void run() {
					// Read-only disables the drop and clear buttons on the UI thread; the edit box
					// stays enabled but onClick checks isReadOnly itself.
					setIsReadOnly(StringUtils.equalsAnyIgnoreCase(
							isReadOnly, "True"));
				}
			});
		} else if (propertyName.equals(PROPERTY_HASBORDER)) {
			this.hasBorder = fvalue;
			// Exact "False" gives a plain white background; any other value, including "false",
			// uses the border drawable.
			if (fvalue.equals("False")) {
				this.dropDown.setBackgroundColor(Color.WHITE);
			} else {
				this.dropDown.setBackgroundResource(R.drawable.default_hasborder);
			}
		} else if (propertyName.equals(PROPERTY_CLEARBUTTONVISIBLE)) {
			// Boolean.parseBoolean ignores case, so "True" and "true" both show the button and
			// anything else hides it.
			this.clearButtonVisible = Boolean.parseBoolean(fvalue);
			this.initDefaultConfig();
		} else if (propertyName.equals(PROPERTY_SQL)) {
			// 普通SQL模式。
			this.sql.setValue(fvalue);
			// In virtual mode setting Sql only stores it; rows come from the virtual query when
			// the picker opens.
			if (!isVirtualMode()) {
				queryData();
			}
		} else if (propertyName.equals(PROPERTY_VALUEMEMBER)) {
			this.valueMember = fvalue;
			// The member name is also passed to the base class, which reads row fields by it.
			setValueFieldName(fvalue);
		} else if (propertyName.equals(PROPERTY_VIRTUALMATCHSQL)) {
			this.virtualMatchSql.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_VIRTUALMODE)) {
			this.virtualMode.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_VIRTUALQUERYSQL)) {
			this.virtualQuerySql = fvalue;
			// Both fields get the same value; the query task fills placeholders into its own copy,
			// so this text keeps the raw placeholders.
			this.virtualQuerySqlOrig = fvalue;
		} else if (propertyName.equals(PROPERTY_DISPLAYMEMBER)) {
			this.displayMember = fvalue;
			setDisplayFieldName(fvalue);
		} else if (propertyName.equals(PROPERTY_DROPDOWNFILTERMODE)) {
			this.dropDownFilterMode.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_DROPDOWNHEIGHT)) {
			this.dropDownHeight = fvalue;
		} else if (propertyName.equals(PROPERTY_DROPDOWNMATCHCASESENSITIVE)) {
			this.dropDownMatchCaseSensitive.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_DROPDOWNMATCHMODE)) {
			this.dropDownMatchMode.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_LISTCONTROLTYPE)) {
			this.listControlType = fvalue;
			// "v" or "b" shows the value column and "d" or "b" shows the display column, in any
			// case.
			setVisibleValueFieldView(StringUtils.equalsAnyIgnoreCase(fvalue, "v", "b"));
			setVisibleDisplayFileView(StringUtils.equalsAnyIgnoreCase(listControlType, "d", "b"));
		} else if (propertyName.equals(PROPERTY_OBATEXTVALUESEPARATOR)) {
			this.obaTextValueSeparator.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_WATERMARK)) {
			this.waterMark = fvalue;
			// 使用handler 更新UI
			Environment.post(new Runnable() {
				@Override
				public void run() {
					// The watermark becomes the edit box hint, set on the UI thread.
					editTarget.setHint(waterMark);
				}
			});
		} else if (propertyName.equals(PROPERTY_CHARACTERCASING)) {
			this.characterCasing = fvalue;
		} else if (propertyName.equals(PROPERTY_ALLOWNONEXISTVALUE)) {
			this.allowNonExistValue = fvalue;
		} else if (propertyName.equals(PROPERTY_AUTOLIST)) {
			this.autoList = fvalue;
			// Only exact "True" triggers a query, and only if onLoad has already run when the
			// posted runnable executes.
			if (fvalue.equals("True")) {
				// 使用handler 更新UI
				Environment.post(new Runnable() {
					@Override
					public void run() {
						// 控件已加载时直接查询。
						if (isLoad) {
							queryData();
						}
					}
				});
			}
		} else if (propertyName.equals(PROPERTY_AUTOSELECTMODE)) {
			this.autoSelectMode.setValue(fvalue);
		} else if (propertyName.equals(PROPERTY_DROPREFRESH)) {
			this.dropRefresh.setValue(fvalue);
		} else if (propertyName.equals("AllowNonExistValue")) {
			// 不处理
		} else if (propertyName.equals("DSOColoring")) {
			// 不处理
		} else if (propertyName.equals(PROPERTY_DOCKPANEL_DOCK)) {
			this.dockPanel_Dock = fvalue;
		} else if (propertyName.equals(PROPERTY_RELOADDATACONTROL)) {
			this.reloadDataControl = fvalue;
		} else {
			super.setPropertyValue(propertyName, fvalue);
		}

		// These names get a second pass after whichever branch above took them, to apply the
		// change to the inner edit box too.
		if (propertyName.equals("Background")) {
			this.controlProperties.invalidateBackColor(this.editTarget);
		} else if (propertyName.equals("Foreground")) {
			this.controlProperties.invalidateForeColor(this.editTarget);
		} else if (propertyName.equals("Font")) {
			this.controlProperties.invalidateFont(this.editTarget);
		} else if (propertyName.equals("IsEnabled")) {
			// IsEnabled is stored as text here and applied to all three inner views on the UI
			// thread.
			this.isEnabled = fvalue;
			// 使用handler 更新UI
			Environment.post(new Runnable() {
				@Override
				public void run() {
					setIsEnabled(StringUtils.equalsAnyIgnoreCase(
							isEnabled, "True"));
				}
			});
		}
	}

	@Override
	public void bindEvents(JSONObject content) {
		try {
			// Events are read from the JSON setting given at construction, not from the content
			// argument.
			if (jsonSetting.has("Events")) {
				JSONArray act = jsonSetting.getJSONArray("Events");
				for (int n = 0; n < act.length(); n++) {
					JSONObject object = act.getJSONObject(n);
					ObaEvent aItem = new ObaEvent(this, object);
					// A later event with the same ID replaces an earlier one.
					actDatas.put(aItem.getEventID(), aItem);
				}
			}
		} catch (JSONException e) {
			// A malformed entry stops the loop, so events after it are not bound.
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
		// Once event properties are linked, a non-virtual control loads its rows.
		if (!this.isVirtualMode()) {
			queryData();
		}
	}

	@Override
	public JSONObject getJsonSetting() {
		return this.jsonSetting;
	}

	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	@Override
	public void setColumn(Object column) {
		// The argument must be an Integer; any other type throws ClassCastException, as in the
		// other grid setters.
		this.gridColumn = (Integer) column;
	}

	@Override
	public int getRow() {
		return this.gridRow;
	}

	@Override
	public void setRow(Object row) {
		this.gridRow = (Integer) row;
	}

	@Override
	public int getColumnSpan() {
		return this.gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object columnSpan) {
		this.gridColumnSpan = (Integer) columnSpan;
	}

	@Override
	public int getRowSpan() {
		return this.gridRowSpan;
	}

	@Override
	public void setRowSpan(Object rowSpan) {
		this.gridRowSpan = (Integer) rowSpan;
	}

	@Override
	public void eventCallback(Object... args) {
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	/**
	 * @Description: 查询数据任务
	 */
	private class QueryDataTask extends AsyncTask<Void, Void, Boolean> {

		private String sql;
		private String userId;
		private DataTable dataTable;
		private Exception exception;
		private AtomicBoolean isRunning = new AtomicBoolean(false);

		public QueryDataTask(String sql) {
			super();
			this.sql = sql;
			this.userId = Environment.getUserId();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (isCancelled()) {
				return;
			}
			// isRunning is set only if the task was not cancelled before starting, and
			// doInBackground checks it before touching the database.
			isRunning.set(true);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (!isRunning.get()) {
				return false;
			}
			if (StringUtils.isNotBlank(this.sql)) {
				try {
					// Runs off the UI thread; a blank SQL or a failure returns false so nothing is
					// loaded.
					dataTable = dataAccess.executeQuery(this.sql);
					return true;
				} catch (Exception e) {
					Environment.showException(e);
					return false;
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			try {
				// Rows are loaded before autoSelect, because selection reads the freshly loaded
				// rows.
				if (isRunning.get() && result && dataTable != null) {
					loadData(dataTable);
					autoSelect();
				}
			} catch (Exception e) {
				Environment.showException(e);
			}
		}
	}

	/**
	 * @Description: 查询虚拟数据任务
	 */
	private class VirtualQueryTask extends AsyncTask<Void, Void, Boolean> {

		private String virtualQuerySql;
		private String textValue;
		private String displayValue;

		private DataTable dataTable;
		private AtomicBoolean isRunning = new AtomicBoolean(false);

		public VirtualQueryTask(String startText, String strTextValue,
								String displayValue) {
			super();
			// An empty VirtualQuerySql is rejected at construction.
			if (StringUtils.isEmpty(startText)) {
				throw new IllegalArgumentException(
						"virtualQuerySql Not to be empty");
			}
			this.virtualQuerySql = startText;
			this.displayValue = displayValue;
			this.textValue = strTextValue;
		}

		@Override
		protected void onPreExecute() {
			if (isCancelled()) {
				return;
			}
			// Placeholders are filled on the UI thread before the query: {display} and {value}, in
			// any case, with single quotes doubled, for example "O'Neil" becomes "O''Neil", and
			// quoteReplacement keeps "$" and "\" literal.
			isRunning.set(true);
			// 转义单引号，并按字面值替换占位符
			virtualQuerySql = virtualQuerySql
					.replaceAll("(?i)\\{display\\}",
							Matcher.quoteReplacement(StringUtils.replace(displayValue, "'", "''")))
					.replaceAll("(?i)\\{value\\}",
							Matcher.quoteReplacement(StringUtils.replace(textValue, "'", "''")));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (!isRunning.get()) {
				return false;
			}
			try {
				this.dataTable=dataAccess.executeQuery(virtualQuerySql);
			} catch (Exception e) {
				Environment.showException(e);
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (!isRunning.get()) {
				return;
			}
			try {
				if (isRunning.get() && result && this.dataTable != null) {
					// Virtual results are loaded without autoSelect, so the current value is kept
					// until the user picks a row.
					loadData(dataTable);
				}
			} catch (Exception e) {
				Environment.showException(e);
			}
		}
	}


	/**
	 * @Description: 虚拟模式下校验文本值的查询任务
	 */
	private class VirtualMatchQueryTask extends AsyncTask<Void, Void, Boolean> {

		private String virtualMatchSql;
		private String value;
		private DataTable dataTable;
		private Exception exception;
		private AtomicBoolean isRunning = new AtomicBoolean(false);

		public VirtualMatchQueryTask(String strStartText, String strTextValue) {
			super();
			this.virtualMatchSql = strStartText;
			this.value = strTextValue;
		}

		@Override
		protected void onPreExecute() {
			if (isCancelled()) {
				return;
			}
			// Only the {value} placeholder is filled, in any case, with single quotes doubled and
			// inserted literally.
			isRunning.set(true);
			// 转义单引号，并按字面值替换占位符
			this.virtualMatchSql = (this.virtualMatchSql).replaceAll(
					"(?i)\\{value\\}",
					Matcher.quoteReplacement(StringUtils.replace(this.value, "'", "''")));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (!isRunning.get()) {
				return false;
			}
			try {
				this.dataTable = dataAccess.executeQuery(this.virtualMatchSql);
			} catch (Exception e) {
				Environment.showException(e);
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			try {
				if (isRunning.get() && result && dataTable != null) {
					// No matching rows means the value does not exist, so it is cleared; with one
					// or more rows it is kept.
					if (dataTable.rowCount()==0){
						setDefaultPropertyValue("");
					}
				}
			} catch (Exception e) {
				Environment.showException(e);
			}
		}
	}

	public void setIsEnabled(boolean isEnabled) {
		// Disables all three inner views, unlike read-only, which leaves the edit box enabled.
		this.editTarget.setEnabled(isEnabled);
		this.dropDownTarget.setEnabled(isEnabled);
		this.btnClear.setEnabled(isEnabled);
	}

	public void setIsReadOnly(boolean isReadOnly) {
		this.dropDownTarget.setEnabled(!isReadOnly);
		this.btnClear.setEnabled(!isReadOnly);
	}

	/**
	 * 获取是否可用
	 */
	public boolean isEnable() {
		// True only for "True" in any case; the default is "True".
		return StringUtils.equalsAnyIgnoreCase(this.isEnabled, "True");
	}

	/**
	 * 获取是否只读
	 *
	 * @return
	 */
	public boolean isReadOnly() {
		// True only for "True" in any case; the empty default counts as not read-only.
		return StringUtils.equalsAnyIgnoreCase(this.isReadOnly, "True");
	}
}
