/*
 * Holds the string keys under which control properties are named, grouped into one nested type per
 * kind of control plus shared groups, so callers use a constant instead of a literal. Every field
 * is a compile-time String constant: fields of the nested interfaces are implicitly public static
 * final, and the nested classes declare the same modifiers explicitly, so both forms are read the
 * same way, as PropertyString.Group.NAME. Java inlines such constants into the classes that use
 * them, so a changed value reaches those callers only after they are recompiled. Many groups
 * repeat a value under their own name, such as Sql, DSOColoring, OBATextValue and Type, and equal
 * strings match the same key whichever group they are read from.
 */
package com.ixvenex.oba.util.string;

/**
 * 属性字符串类
 * 
 */
public class PropertyString {

	/**
	 * Interface fields need no modifiers here; they are implicitly public static final, just like
	 * the explicitly declared fields in the class groups below.
	 */
	public static interface ObaEvo {
		String PROPERTY_DISPLAY_MODE = "DisplayMode";
		String PROPERTY_DIALOG_ALIGNMENT = "DialogAlignment";
		String PROPERTY_DIALOG_SHOW_HEADER = "DialogShowHeader";
	}

	/*
	 * 所有控件适用
	 */
	public static class Common {
		/**
		 * Keys listed as applying to all controls. Later groups repeat several of these values
		 * (Sql, ReloadDataControl, OBATextValue, DSOColoring, Content) with identical text, so a
		 * lookup through either constant hits the same key.
		 */
		public static final String DSOCOLORING = "DSOColoring";
		public static final String OBA_TEXT_VALUE = "OBATextValue";
		public static final String HORIZONTAL_CONTENT_ALIGNMENT = "HorizontalContentAlignment";
		public static final String VERTICAL_CONTENT_ALIGNMENT = "VerticalContentAlignment";
		public static final String CONTENT = "Content";
		public static final String WIDTH = "Width";
		public static final String HEIGHT = "Height";
		public static final String SQL = "Sql";
		public static final String RELOADDATACONTROL = "ReloadDataControl";
		public static final String CHARACTERCASING = "CharacterCasing";
		public static final String ISCLOSEBUTTON = "IsCloseButton";
		public static final String ORIENTATION = "Orientation";
		public static final String FONT = "Font";
		public static final String FOREGROUND = "Foreground";
		public static final String BACKGROUND = "Background";
		public static final String HORIZONTAL_ALIGNMENT = "HorizontalAlignment";
		public static final String VERTICAL_ALIGNMENT = "VerticalAlignment";
		public static final String MARGIN = "Margin";
		public static final String COLUMNDEFINITIONS = "ColumnDefinitions";
		/**
		 * The dot belongs to the key text itself, as it does in the Grid entries below; each is
		 * one plain string, not a path built from parts.
		 */
		public static final String COLUMNDEFINITION_WIDTH = "ColumnDefinition.Width";
		public static final String GRID_COLUMN = "Grid.Column";
		public static final String GRID_ROW = "Grid.Row";
		public static final String GRID_ROWSPAN = "Grid.RowSpan";
		public static final String GRID_COLUMNSPAN = "Grid.ColumnSpan";
		public static final String ACTIVEPARAMETER = "ActiveParameter";
		public static final String ISREADONLY = "IsReadOnly";
		public static final String ISENABLED = "IsEnabled";
		public static final String HASBORDER = "HasBorder";
		public static final String CLEARBUTTONVISIBLE = "ClearButtonVisible";
		public static final String INSERTENABLED = "InsertEnabled";
		public static final String EDITENABLED = "EditEnabled";
		public static final String IS_SHOW="IsShow";
		public static final String AUTO="Auto";
	}

	/*
	 * DSO着色规则
	 */
	public static interface DSOColoring {
		/**
		 * Keys inside a coloring rule; the group name matches the text of Common.DSOCOLORING and
		 * OBACheckBox.DSOCOLORING, which are both DSOColoring.
		 */
		String JUDGE_ORDER = "JudgeOrder";
		String COMPARE = "Compare";
		/**
		 * The RLT and CRT keys come in matching triples of column ID, start position and end
		 * position, and RLTFix at the end of the group belongs to the RLT set.
		 */
		String RLT_COL_ID = "RLTColID";
		String RLT_COL_START_POS = "RLTColStartPos";
		String RLT_COL_END_POS = "RLTColEndPos";
		String RLT_TYPE = "RLTType";
		String RLT_VAL = "RLTVal";
		String LABEL_COL_ID = "LabelColID";
		String VAL_TYPE = "ValType";
		String CRT_COL_ID = "CRTColID";
		String CRT_COL_START_POS = "CRTColStartPos";
		String CRT_COL_END_POS = "CRTColEndPos";
		String ADD_VALUE = "AddValue";
		String BACK_COLOR = "BackColor";
		String FORE_COLOR = "ForeColor";
		String LABEL_TYPE = "LabelType";
		String LABEL_TEXT = "LabelText";
		String RLT_FIX = "RLTFix";
	}

	/*
	 * 条型码控件
	 */
	public static interface OBABarCode {
		/**
		 * Type and Text are also used as key text by OBAGeoFence, OBAProgress and
		 * OBAHandwritingBoard; the group a constant comes from does not change the string it
		 * holds.
		 */
		String TYPE = "Type";
		String TEXT = "Text";
	}

	/*
	 * 蓝牙控件
	 */
	public static interface OBABluetoothPrint {

		String SCALE = "Scale";
		/**
		 * The key text is ImageDPI with no separators, though the constant name splits the letters
		 * with underscores.
		 */
		String IMAGE_D_P_I = "ImageDPI";
		String PRINT_FILE_TYPE = "PrintFileType";
		String IMAGE_TYPE = "ImageType";
		String IMAGE_WIDTH = "ImageWidth";
		String IMAGE_HEIGHT = "ImageHeight";
		String PAGE_WIDTH = "PageWidth";
		String PAGE_HEIGHT = "PageHeight";
		String PRINTER_TYPE = "PrinterType";
	}

	/*
	 * Zicox蓝牙打印控件
	 */
	public static interface OBAZicoxBluetoothPrint {

		String TITLE_FONT_SCALE = "TitleFontScale";
		String CONTENT_FONT_SCALE = "ContentFontScale";
		/**
		 * Same text as Common.CONTENT.
		 */
		String CONTENT = "Content";
		String TITLE = "Title";
		String IS_TITLE_BOLD = "IsTitleBold";
		String IS_CONTENT_BOLD = "IsContentBold";
	}

	/*
	 * 按钮控件
	 */
	public static interface OBAButton {
		String FONT_ICON_COLOR = "FontIconColor";
		String SHOW_ICON = "ShowIcon";
		String IS_FILL = "IsFill";
		String PROGRESSMODE = "ProgressMode";
		String TOOLTIP = "ToolTip";
		String FONT_ICON_SIZE = "FontIconSize";
		String FONT_ICON_NUM = "FontIconNum";
		String ACCOMPLISHMESSAGE = "AccomplishMessage";
		String ACTIONMODE = "ActionMode";
		String CONFIRMMESSAGE = "ConfirmMessage";
		String IFMID = "IFMID";
	}

	/**
	 * 照相机控件
	 */
	public static class OBACamera {
		/**
		 * Only the first three constants are property keys. The remaining ones hold values: two
		 * capture-type strings whose case differs (Image versus VIDEO), a path segment that starts
		 * with a slash, and a file extension that includes its leading dot. Because String equals
		 * is case-sensitive, comparisons must use these exact spellings.
		 */
		public static final String CAPTURE_TYPE = "CaptureType";
		public static final String CAPTURE_DATA = "CaptureData";
		public static final String IMAGEURI = "ImageURI";
		public static final String INTMESCAMERA = "/IxvenexCamera";
		public static final String CAPTURE_TYPE_IMAGE = "Image";
		public static final String CAPTURE_TYPE_VIDEO = "VIDEO";
		public static final String JPG = ".jpg";
	}

	/*
	 * 复选框控件
	 */
	public static class OBACheckBox {
		public static final String INDETERMINATEVALUE = "IndeterminateValue";
		public static final String UNCHECKEDVALUE = "UncheckedValue";
		public static final String CHECKEDVALUE = "CheckedValue";
		public static final String ISTHREESTATE = "IsThreeState";
		/**
		 * From here on, most constants hold values rather than keys: Custom, YesNoNull,
		 * TrueFalseNull, StarNullNull and the single characters N, Y and *; DSOCOLORING and
		 * ISCHECKED are the exceptions.
		 */
		public static final String FORMAT = "Format";
		public static final String CUSTOM = "Custom";
		public static final String ISCHECKED = "IsChecked";
		public static final String DSOCOLORING = "DSOColoring";
		public static final String YESNONULL = "YesNoNull";
		public static final String TRUEFALSENULL = "TrueFalseNull";
		/**
		 * The stored text is StarNullNull, so any match must use that exact value rather than the
		 * spelling of the field name.
		 */
		public static final String STARTNULLNULL = "StarNullNull";
		public static final String N = "N";
		public static final String Y = "Y";
		public static final String STAR = "*";

	}

	/*
	 * 多选按钮控件
	 */
	public static class OBACheckGroup {

		/**
		 * Both values are identical to Common.RELOADDATACONTROL and Common.SQL.
		 */
		public static final String RELOADDATACONTROL = "ReloadDataControl";
		public static final String SQL = "Sql";
		public static final String DISPLAYMEMBER = "DisplayMember";
		public static final String VALUEMEMBER = "ValueMember";
		/**
		 * Same text as OBACodeList.OBATEXTVALUESEPARATOR.
		 */
		public static final String OBATEXTVALUESEPARATOR = "OBATextValueSeparator";
	}

	/*
	 * 代码选择控件
	 */
	public static class OBACodeList {

		public static final String CODEID = "CodeId";
		/**
		 * CODENAME and CODENO are stored in upper case, unlike the mixed-case keys around them,
		 * and a case-sensitive lookup needs that form.
		 */
		public static final String CODENAME = "CODENAME";
		public static final String CODENO = "CODENO";
		public static final String OBATEXTVALUESEPARATOR = "OBATextValueSeparator";
		public static final String WATERMARK = "WaterMark";
		public static final String DROPDOWNFILTERMODE = "DropDownFilterMode";
		public static final String DROPDOWNMATCHCASESENSITIVE = "DropDownMatchCaseSensitive";
		public static final String ALLOWNONEXISTVALUE = "AllowNonExistValue";
		public static final String DROPDOWNMATCHMODE = "DropDownMatchMode";
		public static final String LISTCONTROLTYPE = "ListControlType";
		public static final String DROPDOWNHEIGHT = "DropDownHeight";
		public static final String COLUMNSNUM = "ColumnsNum";
		public static final String AUTOLIST = "AutoList";
		public static final String AUTOSELECTMODE = "AutoSelectMode";
		public static final String MULTISELECT = "MultiSelect";
		public static final String EDITCONTROLTYPE = "EditControlType";
		/**
		 * From D onward the constants are values, not keys: the letters D and V, the strings
		 * Equal, StartWith, EndWith and Contains, and First, Last and OnlyOne.
		 */
		public static final String D = "D";
		public static final String V = "V";
		public static final String EQUAL = "Equal";
		public static final String STARTWITH = "StartWith";
		public static final String ENDWITH = "EndWith";
		public static final String CONTAINS = "Contains";
		public static final String FIRST = "First";
		public static final String LAST = "Last";
		public static final String ONLYONE = "OnlyOne";

	}

	/*
	 * 按钮面板（集合）控件
	 */
	public static class OBAButtonPanel {
		public static final String BUTTONSPACE = "ButtonSpace";
		public static final String CONTENTMINWIDTH = "ContentMinWidth";
		/**
		 * The key text is ContentMinHeigh, exactly as the field name spells it.
		 */
		public static final String CONTENTMINHEIGH = "ContentMinHeigh";
	}

	/*
	 * 扩展（集合）控件
	 */
	public static class OBAExpandPanel {
		public static final String CELLGAPHEIGHT = "CellGapHeight";
		public static final String CELLGAPWIDTH = "CellGapWidth";
		public static final String CELLHEADERWIDTH = "CellHeaderWidth";
		public static final String CELLCONTENTWIDTH = "CellContentWidth";
		public static final String CELLHEIGHT = "CellHeight";
		public static final String COLUMNCOUNT = "ColumnCount";
		public static final String ROWCOUNT = "RowCount";
	}

	/**
	 * Elcometer仪表控件
	 */
	public static class OBALanrelinGauge {
		public static final String FORMAT = "Format";
	}

	/**
	 * 文件读写按钮
	 */
	public static class OBAFileIOButton {
		public static final String OPERATION_FILE_PATH = "OperationFilePath";
	}

	/**
	 * 公共Panel
	 * 
	 */
	public static class CommonPanel {
		/**
		 * The COM: values carry a panel name before the dot, so they are keys distinct from the
		 * bare Position key even though each of them ends in Position.
		 */
		public static final String DOCKPANEL_DOCK = "DockPanel.Dock";
		public static final String POSITION = "Position";
		public static final String EXTENDPANEL_ISHEADER = "COM:OBAExtendPanel.IsHeader";
		public static final String EXTENDPANEL_ISLINEFEED = "COM:OBAExtendPanel.IsLineFeed";
		public static final String EXTENDPANEL_COLUMNSPAN = "COM:OBAExtendPanel.ColumnSpan";
		public static final String EXTENDPANEL_ROWSPAN = "COM:OBAExtendPanel.RowSpan";
		public static final String EXTENDPANEL_POSITION = "COM:OBAExtendPanel.Position";
		public static final String BUTTONPANEL_POSITION = "COM:OBAButtonPanel.Position";
	}

	/*
	 * 图表控件
	 */
	public static class OBAChart {
		/**
		 * SQL has the same text as Common.SQL, and SValue also appears in OBAGaugeChart.
		 */
		public static final String DSO = "DSO";
		public static final String SID = "SID";
		public static final String SQL = "Sql";
		public static final String TITLEALIGN = "TitleAlign";
		public static final String DATASOURCEFROM = "DataSourceFrom";
		public static final String EXPANDORIENTATION = "ExpandOrientation";
		public static final String SELECTEDVALUE = "SelectedValue";
		public static final String SELECTEDCATEGORY = "SelectedCategory";
		public static final String SELECTEDSERIESID = "SelectedSeriesId";
		public static final String SELECTEDXAXIS = "SelectedXAxis";
		public static final String SELECTEDYAXIS = "SelectedYAxis";
		public static final String SVALUE = "SValue";
		public static final String STYLES = "Styles";
		public static final String CHARTLOADTYPE = "ChartLoadType";
		public static final String THEME = "Theme";
	}

	/*
	 * 饼图 DOUGHNUT
	 */
	public static class OBAPieChart {
		public static final String DOUGHNUT = "Doughnut";
	}

	/*
	 * 仪表图控件 DATANAME UNIT LINESTYLE MAXVALUE MINVALUE LEGEND SVALUE
	 */
	public static class OBAGaugeChart {

		public static final String DATANAME = "DataName";
		/**
		 * The field is named UNIT but its key text is DataUnit.
		 */
		public static final String UNIT = "DataUnit";
		public static final String LINESTYLE = "LineStyle";
		public static final String MAXVALUE = "MaxValue";
		public static final String MINVALUE = "MinValue";
		public static final String LEGEND = "Legend";
		public static final String SVALUE = "SValue";
	}

	/*
	 * 计时器触发器 TRIGGERINFO TIMERTYPE
	 */
	public static class OBATimerTrigger {

		/**
		 * TriggerInfo is shared with OBABusTrigger.TRIGGERINFO.
		 */
		public static final String TRIGGERINFO = "TriggerInfo";
		public static final String TIMERTYPE = "TimerType";
	}

	/*
	 * 操作动作按钮 actionobj
	 */
	public static class OBAActionButton {
		public static final String THEOBAACTIONOBJ = "TheOBAActionObj";
	}

	/**
	 * 操作动作类 NAME；
	 */
	public static class OBAActionObj {
		public static final String NAME = "Name";
	}

	/*
	 * 选择框控件 DELSELECTLIST SELECTSQL DISPLAYCOLUMNLIST VALUECOLUMNLIST
	 * OBATEXTVALUE
	 */
	public static class OBASelectList {
		/**
		 * DelSelectList is also OBADropDown.DELSELECTLIST, and OBATEXTVALUE has the same text as
		 * Common.OBA_TEXT_VALUE.
		 */
		public static final String DELSELECTLIST = "DelSelectList";
		public static final String SELECTSQL = "SelectSQL";
		public static final String DISPLAYCOLUMNLIST = "DisplayColumnList";
		public static final String VALUECOLUMNLIST = "ValueColumnList";
		public static final String OBATEXTVALUE = "OBATextValue";
	}

	/*
	 * 下拉列表 DELSELECTLIST
	 */
	public static class OBADropDown {
		public static final String DELSELECTLIST = "DelSelectList";
	}

	/*
	 * MQX控件 MESSAGECONTENT MESSAGETYPE MESSAGETOPIC ISBACKGROUND FILEPATH
	 */
	public static class OBAMQXMessageTrigger {
		public static final String MESSAGECONTENT = "MessageContent";
		public static final String MESSAGETYPE = "MessageType";
		public static final String MESSAGETOPIC = "MessageTopic";
		public static final String ISBACKGROUND = "IsBackground";
		public static final String FILEPATH = "FilePath";
		public static final String MQXSERVERHOSTNAME = "MQXServerHostName";
		/**
		 * The key text ends in a lower-case port, and case-sensitive lookups must match it that
		 * way.
		 */
		public static final String MQXSERVERPORT = "MQXServerport";
		public static final String MQXCLIENTNODEID = "MQXClientNodeID";
		public static final String MQXCLIENTPASSWORD = "MQXClientPassword";
	}

	/*
	 * 总线触发器 TRIGGERINFO
	 */
	public static class OBABusTrigger {
		public static final String TRIGGERINFO = "TriggerInfo";
	}

	/**
	 * OBATabControl HIDETABPAGES 是否隐藏tabPages的头部
	 */
	public static class OBATabControl {
		public static final String HIDETABPAGES = "HideTabPages";
		/**
		 * The field name is spelled SELCTITEMID while its value is SelectItemId.
		 */
		public static final String SELCTITEMID = "SelectItemId";
	}

	/**
	 * OBATabItem HEADER tabPage 的Header
	 */
	public static class OBATabItem {
		public static final String HEADER = "Header";
		public static final String LOAD_ORDER="LoadOrder";
	}

	/*
	 * 单选按钮控件 GROUPNAME CHECKEDVALUE UNCHECKEDVALUE
	 */
	public static class OBARadioButton {
		/**
		 * These five values have the same text as the matching OBACheckBox constants.
		 */
		public static final String GROUPNAME = "GroupName";
		public static final String CHECKEDVALUE = "CheckedValue";
		public static final String UNCHECKEDVALUE = "UncheckedValue";
		public static final String FORMAT = "Format";
		public static final String ISCHECKED = "IsChecked";

	}

	/**
	 * 下载器控件
	 */
	public static interface OBAFileDownloader {
		/**
		 * AppID, AppKey, FileName, UserName and DirPath are shared with OBAFileUploader under the
		 * same names.
		 */
		String APP_ID = "AppID";
		String APP_KEY = "AppKey";
		String FILE_NAME = "FileName";
		String USER_NAME = "UserName";
		String DIR_PATH = "DirPath";
		String FILE_ID = "FileID";
	}

	/**
	 * 上传器控件
	 */
	public static interface OBAFileUploader {
		String APP_ID = "AppID";
		String APP_KEY = "AppKey";
		String FILE_NAME = "FileName";
		String USER_NAME = "UserName";
		String STORAGE_PARAMS = "StorageParams";
		String MAPPER_PATH = "MapperPath";
		String IS_ENCRYPTION = "IsEncryption";
		String IS_ZIP = "IsZip";
		String IS_THUMBNAIL = "IsThumbnail";
		String IS_IMMEDIATELY = "IsImmediately";
		String FILTER = "Filter";


		/**
		 * DirPath equals OBAFileDownloader.DIR_PATH.
		 */
		String OPERATION = "Operation";
		String OPTION_NO = "OptionNo";
		String DIR_PATH = "DirPath";
		String REQUEST_MARK = "RequestMark";
	}

	/*
	 * 地理围栏控件
	 */
	public static interface OBAGeoFence {
		String TYPE = "Type";
		/**
		 * Here Center is a property key; TypeString.Alignment.CENTER holds the same text but is
		 * used as a value.
		 */
		String CENTER = "Center";
		String RADIUS = "Radius";
		String STATUS = "Status";
		String POINTS = "Points";
	}

	/*
	 * Web请求控件
	 */
	public static interface OBAWebRequest {
		String URL = "Url";
		String REQUEST_TYPE = "RequestType";
		String REQUEST_RESULT = "RequestResult";
		String IS_ASYNC = "IsAsync";
		String PARAMETERS = "Parameters";
		String CONTENT_TYPE="ContentType";
	}

	/**
	 * 语音合成控件
	 */
	public static interface OBASpeech {
		String CULTURE_NAME = "CultureName";
		String WORDS = "Words";
	}

	public static interface OBASlider {
		/**
		 * OBATextValues is plural and differs from Common.OBA_TEXT_VALUE, so the two constants do
		 * not refer to the same key.
		 */
		String OBA_TEXT_VALUES = "OBATextValues";
		String SHOW_STOPS = "ShowStops";
		String STEP = "Step";
		/**
		 * Same text as TypeString.Alignment.VERTICAL, which is used as a value rather than a key.
		 */
		String VERTICAL = "Vertical";
		String RANGE = "Range";
		String SHOW_INPUT = "ShowInput";
		String SHOW_INPUT_POS = "ShowInputPos";
		String MIN = "Min";
		String MAX = "Max";
		String MARKS = "Marks";
	}

	/**
	 * OBASwitch
	 */
	public static interface OBASwitch {
		/**
		 * The keys come in active and inactive pairs for text, color and value.
		 */
		String ACTIVE_TEXT = "ActiveText";
		String IN_ACTIVE_TEXT = "InactiveText";
		String ACTIVE_COLOR = "ActiveColor";
		String IN_ACTIVE_COLOR = "InactiveColor";
		String ACTIVE_VALUE = "ActiveValue";
		String IN_ACTIVE_VALUE = "InactiveValue";
	}

	/**
	 * ProgressBar
	 */
	public static interface OBAProgress {
		String COLOR = "Color";
		String TYPE = "Type";
		String STROKE_WIDTH = "StrokeWidth";
		String TEXT_INSIDE = "TextInside";
		String FORMAT = "Format";
	}

	/**
	 * OBARate
	 */
	public static interface OBARate {
		/**
		 * Max has the same text as OBASlider.MAX, and Color has the same text as
		 * OBAProgress.COLOR.
		 */
		String MAX = "Max";
		String COLOR = "Color";
		String VOID_COLOR = "VoidColor";
		String ICON_ID = "IconId";
		String ALLOW_HALF = "AllowHalf";
		String TEXTS = "Texts";
		String SHOW_SCORE = "ShowScore";
		String SHOW_TEXT = "ShowText";
	}

	/**
	 * Expander
	 */
	public static interface OBAExpander {
		/**
		 * Header equals OBATabItem.HEADER, and BorderBrush and BorderThickness also appear in
		 * OBAPictureViewer.
		 */
		String HEADER_FOREGROUND = "HeaderForeground";
		String HEADER_BACKGROUND = "HeaderBackground";
		String HEADER_FONT = "HeaderFont";
		String IS_EXPANDED = "IsExpanded";
		String BORDER_THICKNESS = "BorderThickness";
		String BORDER_BRUSH = "BorderBrush";
		String HEADER_ICON = "HeaderIcon";
		String SHOW_HEADER_ICON = "ShowHeaderIcon";
		String BORDER_RADIUS = "BorderRadius";
		String BORDER_STYLE = "BorderStyle";
		String HEADER = "Header";
	}

	/**
	 * Handwriting Board
	 */
	public static interface OBAHandwritingBoard {
		String FILE_UPLOADER = "FileUploader";
		String CONTENT_FORMAT = "ContentFormat";
		/**
		 * Same text as OBABarCode.TEXT.
		 */
		String TEXT = "Text";
		String IS_UPLOAD = "IsUpload";
		String SUCCESS = "Success";
	}

	/**
	 * PictureViewer
	 */
	public static interface OBAPictureViewer {
		String BORDER_BRUSH = "BorderBrush";
		String BORDER_THICKNESS = "BorderThickness";
		String SHOW_TOOLBAR = "ShowToolbar";
		String SOURCE = "Source";
		String IMAGE_BYTES = "ImageBytes";
		String ZOOM = "Zoom";
		String ROTATE = "Rotate";
		String CAN_SAVE = "CanSave";
		String CAN_ROTATE = "CanRotate";
		String CAN_ZOOM = "CanZoom";
		String CAN_DRAG = "CanDrag";
		String CLIP_MODE = "ClipMode";
		String CLIP_WIDTH = "ClipWidth";
		String CLIP_HEIGHT = "ClipHeight";
	}
}
