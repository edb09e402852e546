/*
 * Models one column of a DSO as a named-property object built from its JSON settings. Data-side
 * settings such as ColID, DataType, Length, the key flag and the auto values are stored in and
 * read from an OBADBOColumn made by the DSO's DBO. Layout and display settings stay in local
 * string fields. getPropertyValue and setPropertyValue route each property name to the matching
 * store through long equals chains. Callers such as the edit-panel adapter read settings by name
 * and call toString on the result, and a few plain getters expose the local copies directly.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.oba.component.data.dbo.column.OBADBOColumn;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBATextBox;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSOColumn implements OBAControl {

	private OBAWindow window;
	private JSONObject jsonSetting;
	/**
	 * Set by bindEvents; when there are several events, only the last ObaEvent built stays
	 * referenced here.
	 */
	private ObaEvent actData;
	private String objID = "";
	/**
	 * getPropertyValue asks this first, so any name it reports as available is answered from it
	 * before the branches below.
	 */
	private ControlProperties controlProperties = new ControlProperties(this);

	public String getFont() {
		return font;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Property names as given to getPropertyValue and setPropertyValue; they are matched with
	 * equals, so case matters. The public ones are also used by other classes, for example the
	 * adapter's header, ColID and read-only lookups.
	 */
	private static final String PROPERTY_OBJID = "ObjID";
	private static final String PROPERTY_DATATYPE = "DataType";
	public static final String PROPERTY_COLID = "ColID";
	private static final String PROPERTY_AUTONOID = "AutoNoID";
	private static final String PROPERTY_AUTOVALUESQL = "AutoValueSql";
	private static final String PROPERTY_AUTOVALUETIME = "AutoValueTime";
	private static final String PROPERTY_AUTOVALUETYPE = "AutoValueType";
	private static final String PROPERTY_COLEXP = "ColExp";
	private static final String PROPERTY_COLUMNGROUPNAME = "ColumnGroupName";
	private static final String PROPERTY_DEFAULTVALUE = "DefaultValue";
	private static final String PROPERTY_EDIT_COLUMNSPAN = "Edit_ColumnSpan";
	private static final String PROPERTY_EDIT_DROPDOWNFILTERMODE = "Edit_DropDownFilterMode";
	private static final String PROPERTY_EDIT_DROPDOWNMATCHCASESENSITIVE = "Edit_DropDownMatchCaseSensitive";
	private static final String PROPERTY_EDIT_DROPDOWNMATCHMODE = "Edit_DropDownMatchMode";
	private static final String PROPERTY_EDIT_EXPRESSSQL = "Edit_ExpressSql";
	private static final String PROPERTY_EDIT_ISDATAVALIDATE = "Edit_IsDataValidate";
	private static final String PROPERTY_EDIT_TYPE = "Edit_Type";
	private static final String PROPERTY_ISDWRCOLUMN = "IsDwrColumn";
	public static final String PROPERTY_ISREADONLY = "IsReadOnly";
	private static final String PROPERTY_ISWRAPTEXT = "IsWrapText";
	private static final String PROPERTY_ISPRIMARYKEY = "IsPrimaryKey";
	private static final String PROPERTY_ORDERORDER = "OrderOrder";
	private static final String PROPERTY_ORDERTYPE = "OrderType";
	public static final String PROPERTY_EDIT_ISHAS = "Edit_IsHas";
	private static final String PROPERTY_EDIT_ISLINEFEED = "Edit_IsLineFeed";
	public static final String PROPERTY_HEADERTEXT = "HeaderText";
	private static final String PROPERTY_ISAUTOFIT = "IsAutoFit";
	private static final String PROPERTY_EDIT_POSITION = "Edit_Position";
	private static final String PROPERTY_ISALLOWUSERSORT = "IsAllowUserSort";
	private static final String PROPERTY_VIEW_POSITION = "View_Position";
	public static final String PROPERTY_VIEW_ISHAS = "View_IsHas";
	private static final String PROPERTY_LENGTN = "Length";
	private static final String PROPERTY_ISNEEDVALUE = "IsNeedValue";
	private static final String PROPERTY_ISNEEDVALUERED = "IsNeedValueRed";
	private static final String PROPERTY_EDIT_ROWSPAN = "Edit_RowSpan";
	private static final String PROPERTY_FONT = "Font";
	private static final String PROPERTY_WIDTH = "Width";
	private static final String PROPERTY_FORMAT = "Format";
	public static final String PROPERTY_GRID_ISHAS = "Grid_IsHas";
	private static final String PROPERTY_ISOBATEXTBOXCHANGEDEVENT = "IsOBATextBoxChangedEvent";

	private static final String PROPERTY_VIEW_ROWSPAN = "View_RowSpan";
	private static final String PROPERTY_VIEW_COLUMNSPAN = "View_ColumnSpan";
	private static final String PROPERTY_VIEW_HORIZONTALALIGNMENT = "View_HorizontalAlignment";
	private static final String PROPERTY_VIEW_TYPE = "View_Type";
	private static final String PROPERTY_XEDIT_ISALLOWEND = "xEdit_IsAllowEnd";
	private static final String PROPERTY_XEDIT_ISHAS = "xEdit_IsHas";
	private static final String PROPERTY_XEDIT_ISVISIBLE = "xEdit_IsVisible";
	private static final String PROPERTY_ISEXTENDFIELD = "IsExtendField";
	/**
	 * Local copies returned by getPropertyValue for the names that are not kept in dboColumn.
	 * ColID, HeaderText, IsDwrColumn and Edit_IsDataValidate are written to both dboColumn and a
	 * field here, so the plain getters at the end of the class also see them.
	 */
	private String edit_Type = "";
	private String dataType = "";
	private String colID = "";
	private String autoNoID = "";
	private String autoValueSql = "";
	private String autoValueTime = "";
	private String autoValueType = "";
	private String colExp = "";
	private String columnGroupName = "";
	private String defaultValue = "";
	private String edit_ColumnSpan = "";
	private String edit_DropDownFilterMode = "";
	private String edit_DropDownMatchCaseSensitive = "";
	private String edit_DropDownMatchMode = "";
	private String edit_ExpressSql = "";
	private String edit_IsDataValidate = "";
	private String isDwrColumn = "";
	private String isPrimaryKey = "";
	private String orderOrder = "";
	private String orderType = "";
	/**
	 * Starts as "False", while Grid_IsHas and View_IsHas start as "True"; getPropertyValue returns
	 * these defaults until they are set.
	 */
	private String edit_IsHas = "False";
	private String edit_IsLineFeed = "";
	private String headerText = "";
	private String isAutoFit = "";
	private String edit_Position = "";
	private String isAllowUserSort = "";

	private String view_Position = "";

	private Boolean isNeedValue = false;
	private Boolean isNeedValueRed = isNeedValue;
	/**
	 * Starts true and changes only through setPropertyValue("IsEnabled"); the adapter reads it
	 * through isEnabled().
	 */
	private boolean isEnabled=true;
	private String edit_RowSpan = "";
	private String font = "";
	/**
	 * Default 100, which setPropertyValue also restores when Width is set to an empty string.
	 */
	private int width = 100;
	private String format = "";
	private String grid_IsHas = "True";
	private String isOBATextBoxChangedEvent = "";
	private String isReadOnly = "";
	private String isWrapText = "";
	private String view_ColumnSpan = "";
	private String view_HorizontalAlignment = "";
	private String view_IsHas = "True";
	private String view_RowSpan = "";
	private String view_Type = "";
	private String xEdit_IsAllowEnd = "";
	private String xEdit_IsHas = "";
	private String xEdit_IsVisible = "";

	/**
	 * Made in the constructor before any property is set; the data-side names are stored only
	 * here, so reads of those names go through its getters.
	 */
	private OBADBOColumn dboColumn;
	private ObaFunction manager;
	private DSO dso;

	/**
	 * jsonSetting must contain ObjID, or getString throws JSONException. The DBO column has to
	 * exist before setPropertyValue, because the ColID branch writes into it. That call also fills
	 * the local colID that getColID returns.
	 */
	public DSOColumn(OBAWindow window, JSONObject jsonSetting, DSO dso)
			throws JSONException, OBAPropertyException {
		this.jsonSetting = jsonSetting;
		this.window = window;
		this.dso = dso;
		objID = jsonSetting.getString(PROPERTY_OBJID);
		manager = this.window.getManager();
		dboColumn = this.dso.getDBO().createDBOColumn();
		dboColumn.setColId(objID);

		setPropertyValue(PROPERTY_COLID, objID);


	}

	/**
	 * Passes the column's enabled flag to a built edit control as "true" or "false", the lowercase
	 * text String.valueOf gives.
	 */
	protected void setEditControlProperties(OBAItem objValue)
			throws OBAException {
		objValue.setPropertyValue("IsEnabled", String.valueOf(isEnabled));
	}

	/**
	 * The base column cannot build an edit control; calling this always throws OBAException, so
	 * only a subclass that overrides it can supply one.
	 */
	public OBAItem buildEditControl() throws OBAException {
		throw new OBAException("", "DSOColumn 不允许直接使用");
	}

	/**
	 * Read-only display uses a plain OBATextBox on the column's window, whatever the column type.
	 */
	public OBAItem buildViewControl() throws OBAException {
		return new OBATextBox(getWindow_2());
	}

	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	@Override
	public void initLayout() {

	}

	@Override
	public String getObjId() {
		return objID;
	}

	@Override
	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	/**
	 * The result type depends on where the value lives: local fields give Strings, Width gives an
	 * int and IsEnabled a boolean. The dboColumn-backed names return whatever its getters return.
	 * Any name not matched below throws OBAInvalidatePropertyException.
	 */
	@Override
	public Object getPropertyValue(String propertyName)
			throws OBAPropertyException {
		if (controlProperties.isAvaibleProperty(propertyName)) {
			return controlProperties.getPropertyValue(propertyName);
		} else if (propertyName.equals("IsEnabled")){
			return isEnabled;
		}
		else if(propertyName.equals(PROPERTY_EDIT_TYPE)){
			return this.edit_Type;
		}else if(propertyName.equals(PROPERTY_LENGTN)){
			return this.dboColumn.getLength();
		}else if(propertyName.equals(PROPERTY_DATATYPE)){
			return this.dboColumn.getDataType();
		}else if(propertyName.equals(PROPERTY_COLID)){
			return this.dboColumn.getColId();
		}else if(propertyName.equals(PROPERTY_AUTONOID)){
			return this.dboColumn.getAutoNoId();
		}else if(propertyName.equals(PROPERTY_AUTOVALUESQL)){
			return this.dboColumn.getAutoValueSql();
		}else if(propertyName.equals(PROPERTY_AUTOVALUETIME)){
			return this.dboColumn.getAutoValueTime();
		}else if(propertyName.equals(PROPERTY_AUTOVALUETYPE)){
			return this.dboColumn.getAutoValueType();
		}else if(propertyName.equals(PROPERTY_COLEXP)){
			return this.dboColumn.getColExp();
		}else if(propertyName.equals(PROPERTY_COLUMNGROUPNAME)){
			return this.dboColumn.getColumnGroupName();
		}else if(propertyName.equals(PROPERTY_DEFAULTVALUE)){
			return this.dboColumn.getDefaultValue();
		}else if(propertyName.equals(PROPERTY_EDIT_COLUMNSPAN)){
			return this.edit_ColumnSpan;
		}else if(propertyName.equals(PROPERTY_EDIT_DROPDOWNFILTERMODE)){
			return this.edit_DropDownFilterMode;
		}else if(propertyName.equals(PROPERTY_EDIT_DROPDOWNMATCHCASESENSITIVE)){
			return this.edit_DropDownMatchCaseSensitive;
		}else if(propertyName.equals(PROPERTY_EDIT_DROPDOWNMATCHMODE)){
			return this.edit_DropDownMatchMode;
		}else if(propertyName.equals(PROPERTY_EDIT_EXPRESSSQL)){
			return this.dboColumn.getEditExpressSql();
		}else if(propertyName.equals(PROPERTY_EDIT_ISDATAVALIDATE)){
			return this.dboColumn.isEditIsDataValidate();
		}else if(propertyName.equals(PROPERTY_ISDWRCOLUMN)){
			return this.dboColumn.isDwrColumn();
		}else if(propertyName.equals(PROPERTY_ISPRIMARYKEY)){
			return this.dboColumn.isPrimaryKey();
		}else if(propertyName.equals(PROPERTY_ORDERORDER)){
			return this.dboColumn.getOrderOrder();
		}else if(propertyName.equals(PROPERTY_ORDERTYPE)){
			return this.dboColumn.getOrderType();
		}else if(propertyName.equals(PROPERTY_EDIT_ISHAS)){
			return this.edit_IsHas;
		}else if(propertyName.equals(PROPERTY_EDIT_ISLINEFEED)){
			return this.edit_IsLineFeed;
		}else if(propertyName.equals(PROPERTY_HEADERTEXT)){
			return this.headerText;
		}else if(propertyName.equals(PROPERTY_ISAUTOFIT)){
			return this.isAutoFit;
		}else if(propertyName.equals(PROPERTY_EDIT_POSITION)){
			return this.edit_Position;
		}else if(propertyName.equals(PROPERTY_ISALLOWUSERSORT)){
			return this.isAllowUserSort;
		}else if(propertyName.equals(PROPERTY_VIEW_POSITION)){
			return this.view_Position;
		}else if(propertyName.equals(PROPERTY_ISNEEDVALUE)){
			return this.dboColumn.isNeedValue();
		}else if(propertyName.equals(PROPERTY_ISNEEDVALUERED)){
			return this.dboColumn.isNeedValueRed();
		}else if(propertyName.equals(PROPERTY_EDIT_ROWSPAN)){
			return this.edit_RowSpan;
		}else if(propertyName.equals(PROPERTY_FONT)){
			return this.font;
		}else if(propertyName.equals(PROPERTY_WIDTH)){
			return this.width;
		}else if(propertyName.equals(PROPERTY_FORMAT)){
			return this.format;
		}else if(propertyName.equals(PROPERTY_GRID_ISHAS)){
			return this.grid_IsHas;
		}else if(propertyName.equals(PROPERTY_ISOBATEXTBOXCHANGEDEVENT)){
			return this.isOBATextBoxChangedEvent;
		}else if(propertyName.equals(PROPERTY_ISREADONLY)){
			return this.isReadOnly;
		}else if(propertyName.equals(PROPERTY_ISWRAPTEXT)){
			return this.isWrapText;
		}else if(propertyName.equals(PROPERTY_VIEW_COLUMNSPAN)){
			return this.view_ColumnSpan;
		}else if(propertyName.equals(PROPERTY_VIEW_HORIZONTALALIGNMENT)){
			return this.view_HorizontalAlignment;
		}else if(propertyName.equals(PROPERTY_VIEW_ISHAS)){
			return this.view_IsHas;
		}else if(propertyName.equals(PROPERTY_VIEW_ROWSPAN)){
			return this.view_RowSpan;
		}else if(propertyName.equals(PROPERTY_VIEW_TYPE)){
			return this.view_Type;
		}else if(propertyName.equals(PROPERTY_XEDIT_ISALLOWEND)){
			return this.xEdit_IsAllowEnd;
		}else if(propertyName.equals(PROPERTY_XEDIT_ISHAS)){
			return this.xEdit_IsHas;
	}else if(propertyName.equals(PROPERTY_XEDIT_ISVISIBLE)){
		return this.xEdit_IsVisible;
	}else {
			throw new OBAInvalidatePropertyException(getWindow_2(), propertyName);
	}
	}

	/**
	 * Unlike getPropertyValue, this never asks controlProperties; each name is handled below or
	 * rejected with OBAInvalidatePropertyException. Flag values parse in two ways: IsEnabled
	 * accepts "True" or "T" in any case, while values passed to new Boolean are true only for
	 * "true" in any case. So "T" sets IsEnabled to true but IsPrimaryKey to false.
	 */
	@Override
	public void setPropertyValue(String propertyName, String value)
			throws OBAPropertyException {
		if (propertyName.equals("IsEnabled")) {
			isEnabled=StringUtils.equalsAnyIgnoreCase(value, "True", "T");
		}else if(propertyName.equals(PROPERTY_EDIT_TYPE)){
			this.edit_Type=value;
		}else if(propertyName.equals(PROPERTY_LENGTN)){
			// Length must be a decimal integer; an empty or non-numeric value throws
			// NumberFormatException out of this method.
			this.dboColumn.setLength(new Long(value));
		}else if(propertyName.equals(PROPERTY_DATATYPE)){
			this.dboColumn.setDataType(value);
		}else if(propertyName.equals(PROPERTY_COLID)){
			// getPropertyValue answers ColID from dboColumn, while getColID returns the local
			// field; both change together here.
			this.dboColumn.setColId(value);
			this.colID = value;
		}else if(propertyName.equals(PROPERTY_AUTONOID)){
			this.dboColumn.setAutoNoId(value);
		}else if(propertyName.equals(PROPERTY_AUTOVALUESQL)){
			this.dboColumn.setAutoValueSql(value);
		}else if(propertyName.equals(PROPERTY_AUTOVALUETIME)){
			this.dboColumn.setAutoValueTime(value);
		}else if(propertyName.equals(PROPERTY_AUTOVALUETYPE)){
			this.dboColumn.setAutoValueType(value);
		}else if(propertyName.equals(PROPERTY_COLEXP)){
			this.dboColumn.setColExp(value);
		}else if(propertyName.equals(PROPERTY_COLUMNGROUPNAME)){
			this.dboColumn.setColumnGroupName(value);
		}else if(propertyName.equals(PROPERTY_DEFAULTVALUE)){
			this.dboColumn.setDefaultValue(value);
		}else if(propertyName.equals(PROPERTY_EDIT_COLUMNSPAN)){
			this.edit_ColumnSpan=value;
		}else if(propertyName.equals(PROPERTY_EDIT_DROPDOWNFILTERMODE)){
			this.edit_DropDownFilterMode=value;
		}else if(propertyName.equals(PROPERTY_EDIT_DROPDOWNMATCHCASESENSITIVE)){
			this.edit_DropDownMatchCaseSensitive=value;
		}else if(propertyName.equals(PROPERTY_EDIT_DROPDOWNMATCHMODE)){
			this.edit_DropDownMatchMode=value;
		}else if(propertyName.equals(PROPERTY_EDIT_EXPRESSSQL)){
			this.dboColumn.setEditExpressSql(value);
		}else if(propertyName.equals(PROPERTY_EDIT_ISDATAVALIDATE)){
			this.dboColumn.setEditIsDataValidate(new Boolean(value));
			this.edit_IsDataValidate=value;
		}else if(propertyName.equals(PROPERTY_ISDWRCOLUMN)){
			this.dboColumn.setDwrColumn(new Boolean(value));
			this.isDwrColumn = value;
		}else if(propertyName.equals(PROPERTY_ISPRIMARYKEY)){
			this.dboColumn.setPrimaryKey(new Boolean(value));
		}else if(propertyName.equals(PROPERTY_ORDERORDER)){
			this.dboColumn.setOrderOrder(value);
		}else if(propertyName.equals(PROPERTY_ORDERTYPE)){
			this.dboColumn.setOrderType(value);
		}else if(propertyName.equals(PROPERTY_EDIT_ISHAS)){
			this.edit_IsHas=value;
		}else if(propertyName.equals(PROPERTY_EDIT_ISLINEFEED)){
			this.edit_IsLineFeed=value;
		}else if(propertyName.equals(PROPERTY_HEADERTEXT)){
			this.dboColumn.setHeaderText(value);
			this.headerText = value;
		}else if(propertyName.equals(PROPERTY_ISAUTOFIT)){
			this.isAutoFit=value;
		}else if(propertyName.equals(PROPERTY_EDIT_POSITION)){
			this.edit_Position=value;
		}else if(propertyName.equals(PROPERTY_ISALLOWUSERSORT)){
			this.isAllowUserSort=value;
		}else if(propertyName.equals(PROPERTY_VIEW_POSITION)){
			this.view_Position=value;
		}else if(propertyName.equals(PROPERTY_ISNEEDVALUE)){
			this.dboColumn.setNeedValue(new Boolean(value));
		}else if(propertyName.equals(PROPERTY_ISNEEDVALUERED)){
			this.dboColumn.setNeedValueRed(new Boolean(value));
		}else if(propertyName.equals(PROPERTY_EDIT_ROWSPAN)){
			this.edit_RowSpan=value;
		}else if(propertyName.equals(PROPERTY_FONT)){
			this.font = value;
		}else if(propertyName.equals(PROPERTY_WIDTH)){
			// Example: "" gives 100, "250" gives 250, and "25px" throws NumberFormatException.
			this.width = value.equals("") ? 100 : Integer.parseInt(value);
		}else if(propertyName.equals(PROPERTY_FORMAT)){
			this.format = value;
		}else if(propertyName.equals(PROPERTY_GRID_ISHAS)){
			this.grid_IsHas = value;
		}else if(propertyName.equals(PROPERTY_ISOBATEXTBOXCHANGEDEVENT)){
			this.isOBATextBoxChangedEvent = value;
		}else if(propertyName.equals(PROPERTY_ISREADONLY)){
			this.isReadOnly = value;
		}else if(propertyName.equals(PROPERTY_ISWRAPTEXT)){
			this.isWrapText = value;
		}else if(propertyName.equals(PROPERTY_VIEW_COLUMNSPAN)){
			this.view_ColumnSpan = value;
		}else if(propertyName.equals(PROPERTY_VIEW_HORIZONTALALIGNMENT)){
			this.view_HorizontalAlignment = value;
		}else if(propertyName.equals(PROPERTY_VIEW_ISHAS)){
			this.view_IsHas = value;
		}else if(propertyName.equals(PROPERTY_VIEW_ROWSPAN)){
			this.view_RowSpan = value;
		}else if(propertyName.equals(PROPERTY_VIEW_TYPE)){
			this.view_Type = value;
		}else if(propertyName.equals(PROPERTY_XEDIT_ISALLOWEND)){
			this.xEdit_IsAllowEnd = value;
		}else if(propertyName.equals(PROPERTY_XEDIT_ISHAS)){
			this.xEdit_IsHas = value;
	}else if(propertyName.equals(PROPERTY_XEDIT_ISVISIBLE)){
		this.xEdit_IsVisible = value;
	}else if(propertyName.equals(PROPERTY_ISEXTENDFIELD)){
			this.dboColumn.setIsExtendField(new Boolean(value));
	}else {
			throw new OBAInvalidatePropertyException(getWindow_2(), propertyName);
		}
	}

	/**
	 * Events come from the "Events" array in the column's own settings; each entry becomes an
	 * ObaEvent tied to this column. A column without that key binds nothing.
	 */
	@Override
	public void bindEvents(JSONObject obaEventsJson) {
		try {
			if (jsonSetting.has("Events")) {
				JSONArray eventsArray = jsonSetting
						.getJSONArray("Events");
				for (int i = 0; i < eventsArray.length(); i++) {
					JSONObject eventData = eventsArray.getJSONObject(i);
					actData = new ObaEvent(this, eventData);
				}

			}

		} catch (JSONException e) {
			// The JSON error is printed and swallowed, so entries after a malformed one are not
			// built and the caller sees no failure.
			e.printStackTrace();
		}

	}

	/**
	 * Hands this column to OBAUtility, which does the event setup before the event properties are
	 * linked.
	 */
	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
		OBAUtility.initEventBeforeProperties(this);
	}

	/**
	 * Hands this column to OBAUtility, which does the event setup after the event properties are
	 * linked.
	 */
	@Override
	public void initAfterLinkEventProperty() throws JSONException {
		OBAUtility.initEventAfterProperties(this);
	}

	/**
	 * The lifecycle, focus and clear hooks required by OBAControl do nothing for a column.
	 */
	@Override
	public void onLoad() {

	}

	@Override
	public void focus() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void clear() {

	}

	/**
	 * A column has no default property value, so this returns null, and setDefaultPropertyValue
	 * below ignores its argument.
	 */
	@Override
	public Object getDefaultPropertyValue() {
		return null;
	}

	@Override
	public void setDefaultPropertyValue(String propertyName) {

	}

	/**
	 * Same value as getObjId; objID is assigned only in the constructor.
	 */
	public String getObjID() {
		return objID;
	}

	public String getEdit_Position() {
		return edit_Position;
	}

	public String getView_Position() {
		return view_Position;
	}

	public String getEdit_IsHas() {
		return edit_IsHas;
	}

	public String getView_IsHas() {
		return view_IsHas;
	}

	public String getIsDwrColumn() {
		return isDwrColumn;
	}

	public String getEdit_IsDataValidate() {
		return edit_IsDataValidate;
	}

	public String getHeaderText() {
		return headerText;
	}

	/**
	 * The adapter reads IsPrimaryKeyEditable from this DSO, so that setting applies to every
	 * column of the same DSO.
	 */
	public DSO getDso() {
		return dso;
	}

	/**
	 * Returns the local copy kept by setPropertyValue("ColID"), which the constructor first sets
	 * to ObjID.
	 */
	public String getColID() {
		return colID;
	}
	
	/**
	 * Direct access to the enabled flag, used by the adapter instead of
	 * getPropertyValue("IsEnabled").
	 */
	public boolean isEnabled(){
		return isEnabled;
	}
}
