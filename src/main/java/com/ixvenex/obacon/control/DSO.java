/*
 * Hosts a data-bound control that shows the rows of one OBADBO data object in either a list view
 * or a grid view, and swaps between them on request. Construction runs in a fixed order: read the
 * object id, build the validator, helper and DBO, inflate the body layout, create both views and
 * attach the default list view. Property names go to ControlProperties first; otherwise a large
 * switch stores them as strings, forwards them to the DBO or the current view, or computes them on
 * read. Named operations and DBO events flow to whichever view is current, and configured ObaEvent
 * actions fire afterward. After each search, the result is also pushed to statically registered
 * DataSourceDSO listeners that belong to the same function.
 */
package com.ixvenex.obacon.control;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.datasource.DataSourceDSO;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.callback.DBOEventCallback;
import com.ixvenex.oba.component.IOBAColumnExpressProvider;
import com.ixvenex.oba.component.data.IOBADataSourceControl;
import com.ixvenex.oba.component.data.OBAListView;
import com.ixvenex.oba.component.data.dbo.column.DSODatabaseValidator;
import com.ixvenex.oba.component.data.dbo.column.OBADBOColumn;
import com.ixvenex.oba.component.data.dbo.column.OBADBOValidator;
import com.ixvenex.oba.component.data.dso.DSOColoring;
import com.ixvenex.oba.component.data.dso.DSOColoringCollection;
import com.ixvenex.oba.component.data.dso.DSOHelper;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.dso.window.DSOEditWindow;
import com.ixvenex.oba.component.data.dso.window.DSOViewWindow;
import com.ixvenex.oba.component.enums.LoopDTTypeEnum;
import com.ixvenex.oba.component.vo.OBAColumnExpress;
import com.ixvenex.oba.listener.IDSOViewEventListener;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IDSOView;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as a listener in both directions: the DBO calls the DBO-event handlers below, and the
 * current view is given this object as its listener in setCurrentView.
 */
public class DSO extends LinearLayout implements IOBAColumnExpressProvider, OBAControl, OBADBOEventListener, IOBAGridItem, IOBAReloadDataProvider, IDSOViewEventListener, EventCallback {

    private static final Logger log = LoggerFactory.getLogger(DSO.class);
    /**
     * Public keys that other code reads through getPropertyValue; ActiveItem returns the current
     * view's active row, and ActiveList is rebuilt from the active row on every read.
     */
    public static final String PROPERTY_ACTIVEITEM = "ActiveItem";
    public static final String PROPERTY_ACTIVELIST = "ActiveList";

    /**
     * Most of the keys below map one-to-one to the public string fields further down. A few are
     * forwarded to the DBO or the current view by setPropertyValue instead of, or as well as,
     * being stored here.
     */
    private static final String PROPERTY_ACTIVELISTCOLUMNIDS = "ActiveListColumnIds";
    private static final String PROPERTY_AFTERWHERECLAUSE = "AfterWhereClause";
    private static final String PROPERTY_AUTOCHECKACTIVEROW = "AutoCheckActiveRow";
    private static final String PROPERTY_BUTTONPANEL_POSITION = "COM:OBAButtonPanel.Position";

    private static final String PROPERTY_COLUMNGROUPENABLE = "ColumnGroupEnable";

    private static final String PROPERTY_DATA_BASE_TYPE = "DataBaseType";
    private static final String PROPERTY_DATASQL = "DataSql";
    private static final String PROPERTY_DATASQLTABLE = "DataSqlTable";
    private static final String PROPERTY_DSOCOLORING = "DSOColoring";
    private static final String PROPERTY_DSOCOLUMN = "DSOColumn";
    private static final String PROPERTY_DWRTABLE = "DwrTable";

    private static final String PROPERTY_EDIT_ADD_TEXT = "Edit_Add_Text";
    private static final String PROPERTY_EDIT_ADD_VALIDATESQL = "Edit_Add_ValidateSql";
    private static final String PROPERTY_EDIT_CELLCONTENTWIDTH = "Edit_CellContentWidth";
    private static final String PROPERTY_EDIT_CELLHEADERWIDTH = "Edit_CellHeaderWidth";
    private static final String PROPERTY_EDIT_COLUMNCOUNT = "Edit_ColumnCount";
    private static final String PROPERTY_EDIT_COLUMNGROUPENABLE = "Edit_ColumnGroupEnable";
    private static final String PROPERTY_EDIT_COLUMNGROUPSHOWOTHER = "Edit_ColumnGroupShowOther";
    private static final String PROPERTY_EDIT_FONTSIZE = "Edit_FontSize";
    private static final String PROPERTY_EDIT_ISUPDATEDWRTABLE = "Edit_IsUpdateDwrTable";
    private static final String PROPERTY_EDIT_MODIFY_TEXT = "Edit_Modify_Text";
    private static final String PROPERTY_EDIT_MODIFY_VALIDATESQL = "Edit_Modify_ValidateSql";

    private static final String PROPERTY_ENABLECOLUMNVIRTUALIZATION = "EnableColumnVirtualization";
    private static final String PROPERTY_ENABLEROWVIRTUALIZATION = "EnableRowVirtualization";
    private static final String PROPERTY_EXCOLKEY = "ExColKey";
    private static final String PROPERTY_EXCOLSQL = "ExColSql";
    private static final String PROPERTY_EXCOLSQLCOL = "ExColSqlCol";
    private static final String PROPERTY_EXCOLVALUE = "ExColValue";
    private static final String PROPERTY_EXROWTREEIDCOL = "ExRowTreeIdCol";
    private static final String PROPERTY_EXROWTREEISEXPAND = "ExRowTreeIsExpand";
    private static final String PROPERTY_EXROWTREEPIDCOL = "ExRowTreePIdCol";
    private static final String PROPERTY_EXROWTREETOPIDVALUE = "ExRowTreeTopIdValue";
    private static final String PROPERTY_EXTENDPANEL_COLUMNSPAN = "COM:OBAExtendPanel.ColumnSpan";
    private static final String PROPERTY_EXTENDPANEL_ISHEADER = "COM:OBAExtendPanel.IsHeader";
    private static final String PROPERTY_EXTENDPANEL_ISLINEFEED = "COM:OBAExtendPanel.IsLineFeed";
    private static final String PROPERTY_EXTENDPANEL_POSITION = "COM:OBAExtendPanel.Position";
    private static final String PROPERTY_EXTENDPANEL_ROWSPAN = "COM:OBAExtendPanel.RowSpan";
    private static final String PROPERTY_FROZENCOLUMNCOUNT = "FrozenColumnCount";
    private static final String PROPERTY_GRID_COLUMN = "Grid.Column";
    private static final String PROPERTY_GRID_COLUMNSPAN = "Grid.ColumnSpan";
    private static final String PROPERTY_GRID_ROW = "Grid.Row";
    private static final String PROPERTY_GRID_ROWSPAN = "Grid.RowSpan";
    private static final String PROPERTY_HORIZONTALCOTENTALIGNMENT = "HorizontalContentAlignment";
    private static final String PROPERTY_ISAUTOACCEPTCHANGES = "IsAutoAcceptChanges";
    private static final String PROPERTY_ISAUTOCHECKACTIVEROW = "IsAutoCheckActiveRow";
    public static final String PROPERTY_ISPRIMARYKEYEDITABLE = "IsPrimaryKeyEditable";
    public static final String PROPERTY_ISCTRLEXPXEDITONLY = "IsCtrlExpXEditOnly";
    private static final String PROPERTY_ISAUTOQUERY = "IsAutoQuery";
    private static final String PROPERTY_ISCUSTOMIZOTION = "IsEnableCustomize";
    private static final String PROPERTY_ISDATASQLASSTOREDPROCED = "IsDataSqlAsStoredProced";
    private static final String PROPERTY_ISENABLECOLORING = "IsEnableColoring";
    private static final String PROPERTY_ISENABLEDATAMINING = "IsEsearchnableDataMining";
    private static final String PROPERTY_ISEXCOL = "IsExcol";
    private static final String PROPERTY_ISHOWSELECTCHECK = "IsShowSelectCheck";
    private static final String PROPERTY_ISLOADEDNEEDVALUEVALIDATE = "IsLoadedNeedValueValidate";
    private static final String PROPERTY_ISMULTISELECTION = "IsMultiSelection";
    private static final String PROPERTY_ISPAGECURRENTORDER = "IsPageCurrentOrder";

    private static final String PROPERTY_ISSAVEASEXCEL = "IsSaveAsExcel";
    private static final String PROPERTY_ISSELECTROWEDIT = "IsSelectRowEdit";

    private static final String PROPERTY_ISSETPQUERY = "IsSetpQuery";
    private static final String PROPERTY_ISSHOW = "IsShow";

    private static final String PROPERTY_ISSHOWINNERCONTEXTMENU = "IsShowInnerContextMenu";
    private static final String PROPERTY_ISSHOWPAGING = "IsShowPaging";
    private static final String PROPERTY_ISSHOWSEACHINFO = "IsShowSeachInfo";
    private static final String PROPERTY_ISSINGLEROWEDIT = "IsSingleRowEdit";
    private static final String PROPERTY_ISVALIDATEDELETEDCONSTRAINT = "IsValidateDeletedConstraint";
    private static final String PROPERTY_ISVALIDATEINSERTCONSTRAINT = "IsValidateInsertConstraint";
    private static final String PROPERTY_ISVALIDATEUPDATECONSTRAINT = "IsValidateUpdateConstraint";
    private static final String PROPERTY_ISXEDITADDDELROW = "IsXEditAddDelRow";
    private static final String PROPERTY_ISXEDITING = "IsXEditing";
    private static final String PROPERTY_ISXEDITUPDATEROW = "IsXEditUpdateRow";
    private static final String PROPERTY_NEXTITEM = "NextItem";
    private static final String PROPERTY_NODATAINFOMSG = "NoDataInfoMsg";

    private static final String PROPERTY_PAGESIZECOUNT = "PageSizeCount";
    private static final String PROPERTY_PAGESIZESPAN = "PageSizeSpan";
    private static final String PROPERTY_PAGESIZESTART = "PageSizeStart";
    private static final String PROPERTY_POPS = "Pops";
    private static final String PROPERTY_PREVIOUSITEM = "Previousitem";
    private static final String PROPERTY_RECORDCOUNT = "RecordCount";
    private static final String PROPERTY_ROWMOVETYPE = "RowMoveType";
    /**
     * The stored key text is "RowOrderColumnId"; the setter forwards it to the DBO and also keeps
     * it in rowOrderColumnId.
     */
    private static final String PROPERTY_ROWRECORDCOLUMNID = "RowOrderColumnId";
    private static final String PROPERTY_ROW_HEIGHT = "RowHeight";
    private static final String PROPERTY_SEARCHTYPE = "SearchType";
    private static final String PROPERTY_SELECTEDROWCOUNT = "SelectedRowCount";

    private static final String PROPERTY_SELECTIONMODE = "SelectionMode";
    private static final String PROPERTY_SELECTLIST = "SelectList";
    private static final String PROPERTY_SELECTLISTCOLUMNIDS = "SelectListColumnIds";
    private static final String PROPERTY_UPDATETYPE = "UpdateType";
    private static final String PROPERTY_VIEW_COLUMNCOUNT = "View_ColumnCount";
    private static final String PROPERTY_VIEW_TEXT = "View_Text";
    private static final String PROPERTY_VERTICALCONTERNTALIGNMENT = "VerticalContentAlignment";
    private static final String PROPERTY_VIEWTYPE = "ViewType";
    private static final String PROPERTY_WHERECLAUSE = "WhereClause";
    /**
     * Has no case label of its own; setPropertyValue matches it in its default branch.
     * getPropertyValue has no branch for it, so reading it falls through to the invalid-property
     * exception unless ControlProperties accepts the name.
     */
    private static final String PROPERTY_IS_SHOW_ALL = "IsShowAll";
    private static final String PROPERTY_XEDIT_ISAUTOFILLEXPANDITON = "XEdit_IsAutoFillExpanditon";
    /**
     * invokeOperation turns an operation string into one of these constants with valueOf, so the
     * text must match a constant name exactly, including case. Export has no case in that switch
     * and does nothing.
     */
    public enum Operations {
        RowAdd,
        AddNew,
        RowDelete,
        RowDeleteSelected,
        Search,
        RowModify,

        SelectNone,
        SelectAll,
        SelectInverse,
        RowMoveUp,
        RowMoveDown,
        RowSequence,
        AcceptChanges,
        RejectChanges,
        RowPanelView,
        Export
    }

    /**
     * Two-character separators, filled in by the static block below; COL_SEPARATOR joins column
     * values within a row and ROW_SEPARATOR joins rows in SelectList.
     */
    private static final String COL_SEPARATOR;
    private static final String ROW_SEPARATOR;

    /**
     * Brace delimiters around a column id inside SQL text; replaceColID writes the same braces,
     * escaped, into its regular expression.
     */
    public static final String COLID_REF_PERFIX = "{";
    public static final String COLID_REF_SURFIX = "}";

    /**
     * Source code that AfterSearch passes to notifyListeners. As a final int with a constant
     * initializer, it is a constant expression, so it can serve as a switch case label even though
     * it is an instance field.
     */
    public final int SOURCEFROMDSO = 0;

    /**
     * Cache of the last ActiveList read; getPropertyValue overwrites it each time that key is
     * queried.
     */
    public String activeList;

    private static final String TAG = "dso";

    /**
     * Owning window, which supplies the Android context for inflation and the function manager
     * used for registration and error display.
     */
    private OBAWindow window;

    /**
     * Raw configuration for this control; when null, the constructor leaves objId null and skips
     * registration with the manager.
     */
    private JSONObject jsonSetting;
    private ControlProperties controlProperties;
    /**
     * Row and cell coloring rules; setColorings replaces their contents, and the coloring methods
     * delegate to this collection.
     */
    private final DSOColoringCollection colorings;

    private LinearLayout bodyView;
    private LinkageError myBodyView;
    /**
     * The single data object that both the list and the grid read from; setCurrentView hands it to
     * whichever view becomes current.
     */
    private OBADBO dbo;
    public OBADataGridView gridView;
    public OBAListView listView;
    /**
     * Target of every row operation and of most DBO events. It is set by setCurrentView during
     * construction, so those calls assume construction has finished.
     */
    public IDSOView currentView;
    /**
     * Column expressions, kept unique by the pair (colId, property) through addColumnExpress.
     */
    private final List<OBAColumnExpress> columnExpressList;

    /**
     * Shared by every DSO instance. Each entry is removed only when the function of its own window
     * reports onClosed, through the listener added in addListener.
     */
    private static Collection<DataSourceDSO> dataSourceDSOListeners = new HashSet<>();

    private String objId;
    public DataRow activeItem = null;
    public String activeListColumnIds = "";
    public String autoCheckActiveRow = "";

    public String columnGroupEnable = "";
    public String buttonPanelPosition = "";

    public String extendPanelColumnSpan = "";
    public String extendPanelIsHeader = "";
    public String extendPanelIsLineFeed = "";
    public String extendPanelPosition = "";
    public String extendPanelRowSpan = "";
    public String dsoColumn = "";
    public String dsoColoring = "";

    /**
     * Boolean-like settings are kept as raw strings. Where the code tests them, it compares
     * trimmed text with "True", ignoring case.
     */
    public String isAutoQuery = "False";
    public String isMultiSelection = "False";
    public String isShowSelectCheck = "false";
    public String edit_Add_Text = "";
    public String edit_Add_ValidateSql = "";
    public String edit_CellContentWidth = "";
    public String edit_CellHeaderWidth = "";
    public String edit_ColumnCount = "";
    public String edit_ColumnGroupEnable = "";
    public String edit_ColumnGroupShowOther = "";
    public String edit_FontSize = "";
    public String edit_IsUpdateDwrTable = "";
    public String edit_Modify_Text = "";
    public String edit_Modify_ValidateSql = "";
    public String enableColumnVirtualization = "";
    public String enableRowVirtualization = "";
    public String exColKey = "";
    public String exColSql = "";
    public String exColSqlCol = "";
    public String exColValue = "";
    public String exRowTreeIdCol = "";
    public String exRowTreeIsExpand = "";
    public String exRowTreePIdCol = "";
    public String exRowTreeTopIdValue = "";
    public String frozenColumnCount = "";
    public String horizontalContentAlignment = "";
    public String verticalContentAlignment = "";

    public String isAutoAcceptChanges = "";
    public String isCtrlExpXEditOnly = "";

    public String isDataSqlAsStoredProced = "";
    public String isEnableColoring = "";
    public String isEnableCustomize = "";
    public String isEnableDataMining = "";
    public String isExcol = "";
    public String isLoadedNeedValueValidate = "";
    public String isPageCurrentOrder = "";
    public String isPrimaryKeyEditable = "False";
    public String isSaveAsExcel = "";
    public String isSelectRowEdit = "";
    public String isSetpQuery = "";
    public String isShow = "";
    public String isShowInnerContextMenu = "";
    public String isShowPaging = "";
    public String isShowSeachInfo = "";
    public String isSingleRowEdit = "";
    public String isValidateDeletedConstraint = "false";
    public String isValidateInsertConstraint = "false";
    public String isValidateUpdateConstraint = "false";
    public String isXEditAddDelRow = "";
    public String isXEditing = "";
    public String isXEditUpdateRow = "";

    public String nextItem = "";

    public String noDataInfoMsg = "";
    public String pageSizeCount = "";
    public String pageSizeSpan = "";
    public String pageSizeStart = "";

    public String pops = "";
    public String previousitem = "";
    public String recordCount = "";
    public String rowMoveType = "";
    public String rowOrderColumnId = "";

    public String selectionMode = "";
    public String selectList = "";
    public String selectListColumnIds = "";

    public String view_ColumnCount = "";
    public String view_Text = "";
    public String xEdit_IsAutoFillExpanditon = "";

    /**
     * DSO column definitions; getColumnByColId scans this list, and both link-event init passes
     * walk it.
     */
    public List<DSOColumn> columns = new ArrayList<>();

    /**
     * Grid placement values. setPropertyValue fills them with Integer.parseInt, so "2" becomes 2,
     * while empty or non-numeric text throws NumberFormatException.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    /**
     * Raw ViewType text as last set; the view actually shown comes from DSOViewTypeEnum.forValue
     * and can differ when the text matches no type.
     */
    private String viewType = "List";
    /**
     * Row height in pixels as text. AfterSearch multiplies it as an integer when isShowAll is set,
     * so it must parse with Integer.parseInt.
     */
    private String rowHeight = "44";
    private String dwrTable = "";
    /**
     * When true, AfterSearch resizes the control to fit up to 50 rows instead of scrolling.
     */
    private boolean isShowAll = false;

    private DSODatabaseValidator dsoDatabaseValidator;
    private DSOHelper dsoHelper;
    private DSOEditWindow dsoEditWindow;
    private OBADBOValidator dboValidator;

    private ObaFunction manager;

    /**
     * Configured event actions keyed by event id. bindEvents fills the map, and invokeAct looks up
     * entries by the event type's string form.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();
    /**
     * Last position clicked in the current view, recorded by onItemClick.
     */
    private int currentPos;
    private OBAItem parentObaItem;

    private List<IOBADataSourceControl> views = new ArrayList<IOBADataSourceControl>();
    private List<IOBADataSourceControl> gridViews = new ArrayList<IOBADataSourceControl>();

    private PopupWindow popEditWindow;


    public String getDwrTable() {
        return dwrTable;
    }

    public boolean isEnableColoring() {
        // A null value counts as "False". Surrounding spaces are ignored and case does not matter,
        // so " true " enables coloring while "yes" does not.
        if(ObjectUtils.defaultIfNull(isEnableColoring, "False").toString().trim().equalsIgnoreCase("True")) {
            return true;
        }
        return false;
    }

    static {
        // Builds both separators from fixed character codes once, when the class loads.
        char separator = 14;
        COL_SEPARATOR = separator + String.valueOf((char) 5);
        ROW_SEPARATOR = (char) 26 + String.valueOf((char) 25);
    }

    /**
     * The order of steps matters. initConfig must run before initComponent because the DBO takes
     * objId from it, and dbo.addListener can only run after initComponent has created the DBO.
     */
    public DSO(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getContext());
        columnExpressList = new ArrayList<>();
        controlProperties = new ControlProperties(this);
        colorings = new DSOColoringCollection(this);
        popEditWindow = null;
        bodyView = null;
        // Must be set before initComponent, because initViews passes it to setCurrentView; a
        // switch on a null enum would throw NullPointerException.
        defaultViewType = DSOViewTypeEnum.LIST;

        // 解析属性
        this.jsonSetting = jsonSetting;
        this.manager = window.getManager();
        this.window = window;

        initConfig();
        initComponent();

        // Only configured controls register with the manager; a control built with a null setting
        // is left unregistered.
        if (jsonSetting != null) {
            getWindow_2().getManager().registerOBAItem(this);
        }

        // Subscribes this control to the DBO's search, row and change events, which the handlers
        // below receive.
        dbo.addListener(this);

        // Applies layout defaults through the normal property path. Any OBAPropertyException is
        // printed and not rethrown, so construction still completes.
        try {
            setPropertyValue("Width", "");
            setPropertyValue("Height", "");
            setPropertyValue("HorizontalAlignment", "Stretch");
            setPropertyValue("VerticalAlignment", "Stretch");

        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is cast to OBAItem to find its window's manager, so it must also be an OBAItem.
     * Because the registry is a set, adding an equal listener twice keeps one entry but attaches a
     * second close listener.
     */
    public static void addListener(final DataSourceDSO dataSource) {
        dataSourceDSOListeners.add(dataSource);
        // The listener is dropped when its function closes, so a closed window's view is not kept.
        ((OBAItem) dataSource).getWindow_2().getManager().addListener(new OBAFunctionEventListener() {
            @Override
            public void onInitialized(OBAFunctionEventArg eventArg) {
            }

            @Override
            public void onClosed(OBAFunctionEventArg eventArg) {
                dataSourceDSOListeners.remove(dataSource);
            }
        });
    }
    /**
     * A setting without an ObjID key gives an empty id instead of throwing.
     */
    public void initConfig() throws JSONException {
        if (jsonSetting != null) {
            objId = jsonSetting.has("ObjID") ? jsonSetting.getString("ObjID") : "";
        }
    }

    public void gotoTop() {
        currentView.goToTop();
    }

    /**
     * Both coloring methods only delegate; the rules that decide the color live in
     * DSOColoringCollection.
     */
    public DSOColoring.DSOColorMarkDefine calculateRowColoring(DataRow dataRow, int position, boolean isSelected) {
        return colorings.calculateRowColoring(dataRow, position, isSelected);
    }

    public DSOColoring.DSOColorMarkDefine calculateCellColoring(DataRow dataRow, String columnId, int position, boolean isSelected) {
        return colorings.calculateCellColoring(dataRow, columnId, position, isSelected);
    }

    /**
     * Creates the validators, helper and DBO before inflating. this.dbo is assigned before
     * initViews, because setCurrentView hands this.dbo to the chosen view.
     */
    public void initComponent() throws JSONException {
        dsoDatabaseValidator = new DSODatabaseValidator(this, null);
        dsoHelper = new DSOHelper(this);

        OBADBO dbo = new OBADBO(window, null);
        dbo.setObjId(this.objId);
        dbo.setDboValidator(dboValidator = new OBADBOValidator(this));

        // Inflating with a null root drops the XML root's layout attributes, so the explicit
        // MATCH_PARENT params on the next lines size the body to fill this layout.
        bodyView = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.layout_dso_default,null);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(bodyView, layoutParams);

        this.dbo = dbo;

        initViews();
    }

    /**
     * Both views are created up front. Switching ViewType later only moves one of them into
     * bodyView; it does not rebuild either view.
     */
    protected void initViews() throws JSONException {
        OBADataGridView gridView = new OBADataGridView(window, null);

        OBAListView listView = new OBAListView(window, null);

        this.gridView = gridView;
        this.listView = listView;

        setCurrentView(defaultViewType);
    }

    /**
     * A reload request runs an ordinary search, so its errors are also shown through the manager
     * instead of being thrown.
     */
    @Override
    public void _reloadData() {
        search();
    }

    @Override
    public void onMouseLeftButtonDown() {

        invokeAct(ObaEvent.EventTypeEnum.MouseLeftButtonDown);
    }

    public DSODatabaseValidator getDsoDatabaseValidator() {
        return dsoDatabaseValidator;
    }

    public DSOHelper getDsoHelper() {
        return dsoHelper;
    }

    /**
     * Empty, "BeginXEdit" and "ExCol" are ignored. Other text goes through valueOf, so a name that
     * is not an Operations constant throws IllegalArgumentException, and a null operation throws
     * NullPointerException at the first equals. RowAdd and AddNew both lead to addNew; for
     * example, "Search" runs search().
     */
    public void invokeOperation(String operation) {

        if (operation.equals("")) {
            return;
        }
        if (operation.equals("BeginXEdit")) {
            return;
        }
        if (operation.equals("ExCol")) {
            return;
        }
        //执行数据处理的方法
        Operations ops = Operations.valueOf(operation);
        switch (ops) {
            case RowAdd:
                addNew();
                break;
            case SelectNone:
                selectNone();
                break;
            case SelectAll:
                selectAll();
                break;
            case SelectInverse:
                selectInverse();
                break;
            case AddNew:
                addNew();
                break;
            case RowDelete:
                rowDelete();
                break;

            case RowDeleteSelected:
                rowDeleteSelected();
                break;
            case Search:
                search();
                break;
            case RowModify:
                rowModify();
                break;
            case AcceptChanges:
                acceptChanges();
                break;
            case RejectChanges:
                rejectChanges();
                break;

            case RowPanelView:
                openDSOViewWindow();
                break;
            case RowMoveUp:
                rowMoveUp();
                break;
            case RowMoveDown:
                rowMoveDown();
                break;
            case RowSequence:
                rowSequence();
                break;

            default:
                break;
        }
    }

    public void selectNone() {
        currentView.selectNone();
    }

    public void selectAll() {
        currentView.selectAll();
    }

    public void selectInverse() {
        currentView.selectInverse();
    }

    private void addNew() {
        currentView.RowAdd();
    }

    private void rowDelete() {
        currentView.RowDelete();
    }

    /**
     * Stops when the grid view is missing, even if the list view is the current one; otherwise it
     * delegates to the current view.
     */
    private void rowDeleteSelected() {
        if (gridView == null) {
            return;
        }
        currentView.RowDeleteSelected();
    }

    /**
     * Errors thrown by the view's search are shown to the user through the manager and are not
     * passed to the caller. searchAll below handles errors the same way.
     */
    public void search() {
        try {
            currentView.Search();
        }catch (Exception e) {
            getWindow_2().getManager().showException(e);
        }
    }

    public void searchAll() {
        try {
            currentView.SearchAll();
        }catch (Exception e) {
            getWindow_2().getManager().showException(e);
        }
    }

    private void rowModify() {
        currentView.RowModify();
    }

    public void acceptChanges() {
        currentView.AcceptChanges();
    }

    public void rejectChanges() {
        currentView.RejectChanges();
    }
    public void rowMoveUp() {
        currentView.RowMoveUp();
    }

    public void rowMoveDown() {
        currentView.RowMoveDown();
    }

    public void rowSequence() {
        currentView.RowSequence();
    }

    /**
     * Uses the DBO's current row. When there is none, it shows an OBAException with a prompt to
     * select a row and opens nothing.
     */
    private void openDSOViewWindow() {
        DataRow activeData = dbo.getCurrentRow();
        if (activeData == null) {
            getWindow_2().getManager().showException(new OBAException(manager, "请选择一行数据查看详情"));

            return;
        }
        DSOViewWindow dsoViewWindow = new DSOViewWindow(this, activeData);

        dsoViewWindow.show();
    }

    /**
     * Keeps the window in dsoEditWindow, so getDsoEditWindow returns the most recently opened add
     * or edit window.
     */
    private void openDSOAddWindow(DataRow dataRow) {
        dsoEditWindow = new DSOEditWindow(this, dataRow, true);
        dsoEditWindow.show();
    }

    /**
     * beginEdit is called on the row after the window is shown, so the row enters edit mode while
     * its edit window is open.
     */
    private void openDSOEditWindow(DataRow dataRow) {
        dsoEditWindow = new DSOEditWindow(this, dataRow, false);
        dsoEditWindow.show();

        dataRow.beginEdit();
    }

    /**
     * Fills column references in SQL with values from the given row. A null row or empty SQL gives
     * "", and null SQL throws. For each DBO column, both {COLID} and objId.COLID are replaced. For
     * example, "where id='{ID}'" with ID=7 becomes "where id='7'". Null values become empty text,
     * and quoteReplacement makes a value such as "A$1" appear literally.
     */
    public String replaceColID(String sql, DataRow row) {

        if (row == null) {
            return "";
        }

        if (sql.equals("")) {
            return "";
        }

        for (OBADBOColumn column : dbo.getColumns()) {
            String colId = column.getColId();
            String colValue = Matcher.quoteReplacement(ObjectUtils.defaultIfNull(row.get(colId), "").toString());
            sql = sql.replaceAll("\\{" + colId + "\\}", colValue);
            // The objId-dot-colId text is used as a regular expression without quoting, so "."
            // matches any character and any regex symbols in the ids take effect.
            sql = sql.replaceAll(this.objId + "." + colId, colValue);
        }
        return sql;
    }

    /**
     * Runs the SQL as a scalar query for the current user. Empty SQL passes without a request. An
     * empty or null Result means the check passed. A non-empty Result is shown as the error text
     * and returns false. A failed request, bad JSON or Success=false is logged and replaced by a
     * generic validation-error message.
     */
    public boolean sqlValidate(String sql) {
        if (sql.equals("")) {
            return true;
        }

        Exception ex;
        try {
            String json = DataServiceRequest.executeScalar(Environment.getUserId(), sql);
            JSONObject jobj = new JSONObject(json);
            if (!jobj.getBoolean("Success")) {
                // Thrown only to reach the catch below, so the server's Message is logged but not
                // shown; the user sees the generic text.
                throw new RuntimeException(jobj.getString("Message"));
            }
            String msg = jobj.isNull("Result") ? null : jobj.getString("Result");

            if (StringUtils.isEmpty(msg))
                return true;

            msg = String.format("%s", msg);
            ex = new Exception(msg);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            ex = new Exception("验证异常");
        }
        getWindow_2().getManager().showException(ex);
        return false;
    }

    /**
     * Refreshes this control's own layout properties and then both views, whether or not each is
     * visible.
     */
    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
        if (gridView != null) {
            gridView.initLayout();
        }
        if (listView != null) {
            listView.initLayout();
        }
    }

    /**
     * Records the tapped position and moves the DBO to it. Row-change handling then follows from
     * the DBO, not from this method.
     */
    public void onItemClick(int position) {
        currentPos = position;
        dbo.setPosition(position);
    }

    public void onItemLongClick(int position) {
        invokeAct(ObaEvent.EventTypeEnum.LongPress);
    }

    /**
     * Joins the active row's values for the semicolon-separated column ids. "A;B" with A=1 and
     * B=null gives "1", COL_SEPARATOR, then "". It returns "" when there is no DBO or no active
     * row.
     */
    private String getActiveList(String columnIds) {
        DataRow activeItem = null;
        String activeList = "";

        OBADBO dbo = getDBO();
        if (dbo == null) {
            return activeList;
        }

        activeItem = dbo.getActiveItem();
        if (activeItem == null) {
            return activeList;
        }

        String[] columViews = columnIds.split(";");
        for (int i = 0; i < columViews.length; i++) {
            if (i != 0) {
                activeList += COL_SEPARATOR;
            }
            String colId = columViews[i];
            String value = ObjectUtils.defaultIfNull(dbo.getActiveItem().get(colId), "").toString();
            activeList += value;
        }
        return activeList;
    }

    /**
     * Counts rows whose ROW__SELECTED value, trimmed, equals "True" ignoring case; it returns 0
     * when the DBO has no table yet.
     */
    private int getSelectedRowCount() {
        int result = 0;
        DataTable dt = getDBO().getDataTable();
        if (dt == null) {
            return result;
        }
        for (DataRow row : dt.getRows()) {
            String rowSelected = ObjectUtils.defaultIfNull(row.get("ROW__SELECTED"), "").toString().trim();
            if (rowSelected.equalsIgnoreCase("True")) {
                result += 1;
            }
        }
        return result;
    }

    /**
     * Builds one string per selected row from the listed columns, joined by COL_SEPARATOR, then
     * joins the rows with ROW_SEPARATOR. Blank ids default to ROW__SELECTED. For example, ids
     * "ID;NAME" with selected rows (1,a) and (2,b) give 1·a‖2·b, using the separators. No selected
     * rows give "".
     */
    private String getSelectList(String columnIds) {
        String selectList = "";

        OBADBO dbo = getDBO();

        columnIds = StringUtils.defaultIfBlank(columnIds, "ROW__SELECTED");
        if (StringUtils.isBlank(columnIds) || dbo == null) {
            return selectList;
        }

        DataTable dataTable = dbo.getDataTable();
        if (dataTable == null) {
            return selectList;
        }

        List<String> rows = new ArrayList<String>();

        String[] columnsArray = columnIds.split(";");
        for (DataRow row : dataTable.getRows()) {
            String rowSelected = ObjectUtils.defaultIfNull(row.get("ROW__SELECTED"), "").toString().trim();
            if (!rowSelected.equalsIgnoreCase("True")) {
                continue;
            }

            String rowValue = "";

            for (int i = 0; i < columnsArray.length; i++) {
                if (i != 0) {
                    rowValue += COL_SEPARATOR;
                }
                String colId = columnsArray[i];
                Object value = row.get(colId);
                String valueStr = ObjectUtils.defaultIfNull(value, "").toString();
                rowValue += valueStr;
            }
            rows.add(rowValue);
        }

        selectList = TextUtils.join(ROW_SEPARATOR, rows);
        return selectList;
    }

    /**
     * Asks the DBO to commit its pending changes; the boolean result of isCommitChanges is
     * discarded.
     */
    public void commitChanges() {
        dbo.isCommitChanges();
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public String getObjId() {
        return this.objId;
    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    /**
     * ControlProperties is consulted first, so any name it accepts hides a case of the same name
     * below. Unknown names throw OBAInvalidatePropertyException. Some names are computed from the
     * DBO on every read instead of coming from stored fields.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if(controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else {
            switch (propertyName) {
                case PROPERTY_DATA_BASE_TYPE:
                case PROPERTY_ISAUTOCHECKACTIVEROW:
                    // Both values are read from the DBO, because the setter forwards them there
                    // instead of storing them here.
                    return dbo.getPropertyValue(propertyName);

                case PROPERTY_DSOCOLORING:
                    return dsoColoring;
                case "TemplateId":
                    // These three keys belong to the current view; after a ViewType switch they
                    // come from the newly shown view.
                    return currentView.getPropertyValue(propertyName);
                case "HeaderHeight":
                    return currentView.getPropertyValue(propertyName);
                case "HeaderTemplateId":
                    return currentView.getPropertyValue(propertyName);
                case PROPERTY_ACTIVEITEM:

                    return getCurrentView().getActiveItem();
                case PROPERTY_ACTIVELISTCOLUMNIDS:
                    return activeListColumnIds;

                case PROPERTY_ACTIVELIST:
                    activeList = getActiveList(activeListColumnIds);
                    return activeList;
                case PROPERTY_AUTOCHECKACTIVEROW:
                    return autoCheckActiveRow;
                case PROPERTY_COLUMNGROUPENABLE:
                    return columnGroupEnable;
                case PROPERTY_BUTTONPANEL_POSITION:
                    return buttonPanelPosition;

                case PROPERTY_EXTENDPANEL_COLUMNSPAN:
                    return extendPanelColumnSpan;
                case PROPERTY_EXTENDPANEL_ISHEADER:
                    return extendPanelIsHeader;
                case PROPERTY_EXTENDPANEL_ISLINEFEED:
                    return extendPanelIsLineFeed;
                case PROPERTY_EXTENDPANEL_POSITION:
                    return extendPanelPosition;
                case PROPERTY_EXTENDPANEL_ROWSPAN:
                    return extendPanelRowSpan;
                case PROPERTY_DSOCOLUMN:
                    return dsoColumn;
                case PROPERTY_ISAUTOQUERY:
                    return isAutoQuery;
                case PROPERTY_ISMULTISELECTION:
                    return isMultiSelection;
                case PROPERTY_ISHOWSELECTCHECK:
                    return isShowSelectCheck;
                case PROPERTY_EDIT_ADD_TEXT:
                    return edit_Add_Text;
                case PROPERTY_EDIT_ADD_VALIDATESQL:
                    return edit_Add_ValidateSql;
                case PROPERTY_EDIT_CELLCONTENTWIDTH:
                    return edit_CellContentWidth;
                case PROPERTY_EDIT_CELLHEADERWIDTH:
                    return edit_CellHeaderWidth;
                case PROPERTY_EDIT_COLUMNCOUNT:
                    return edit_ColumnCount;
                case PROPERTY_EDIT_COLUMNGROUPENABLE:
                    return edit_ColumnGroupEnable;
                case PROPERTY_EDIT_COLUMNGROUPSHOWOTHER:
                    return edit_ColumnGroupShowOther;
                case PROPERTY_EDIT_FONTSIZE:
                    return edit_FontSize;
                case PROPERTY_EDIT_ISUPDATEDWRTABLE:
                    return edit_IsUpdateDwrTable;
                case PROPERTY_EDIT_MODIFY_TEXT:
                    return edit_Modify_Text;
                case PROPERTY_EDIT_MODIFY_VALIDATESQL:
                    return edit_Modify_ValidateSql;
                case PROPERTY_ENABLECOLUMNVIRTUALIZATION:
                    return enableColumnVirtualization;
                case PROPERTY_ENABLEROWVIRTUALIZATION:
                    return enableRowVirtualization;
                case PROPERTY_EXCOLKEY:
                    return exColKey;
                case PROPERTY_EXCOLSQL:
                    return exColSql;
                case PROPERTY_EXCOLSQLCOL:
                    return exColSqlCol;
                case PROPERTY_EXCOLVALUE:
                    return exColValue;
                case PROPERTY_EXROWTREEIDCOL:
                    return exRowTreeIdCol;
                case PROPERTY_EXROWTREEISEXPAND:
                    return exRowTreeIsExpand;
                case PROPERTY_EXROWTREEPIDCOL:
                    return exRowTreePIdCol;
                case PROPERTY_EXROWTREETOPIDVALUE:
                    return exRowTreeTopIdValue;
                case PROPERTY_FROZENCOLUMNCOUNT:
                    return frozenColumnCount;
                case PROPERTY_GRID_COLUMN:
                    return gridColumn;
                case PROPERTY_GRID_COLUMNSPAN:
                    return gridColumnSpan;
                case PROPERTY_GRID_ROW:
                    return gridRow;
                case PROPERTY_GRID_ROWSPAN:
                    return gridRowSpan;
                case PROPERTY_HORIZONTALCOTENTALIGNMENT:
                    return horizontalContentAlignment;
                case PROPERTY_VERTICALCONTERNTALIGNMENT:
                    return verticalContentAlignment;
                case PROPERTY_ISAUTOACCEPTCHANGES:
                    return isAutoAcceptChanges;
                case PROPERTY_ISCTRLEXPXEDITONLY:
                    return isCtrlExpXEditOnly;
                case PROPERTY_ISDATASQLASSTOREDPROCED:
                    return isDataSqlAsStoredProced;
                case PROPERTY_ISENABLECOLORING:
                    return isEnableColoring;
                case PROPERTY_ISCUSTOMIZOTION:
                    return isEnableCustomize;
                case PROPERTY_ISENABLEDATAMINING:
                    return isEnableDataMining;
                case PROPERTY_ISEXCOL:
                    return isExcol;
                case PROPERTY_ISLOADEDNEEDVALUEVALIDATE:
                    return isLoadedNeedValueValidate;
                case PROPERTY_ISPAGECURRENTORDER:
                    return isPageCurrentOrder;
                case PROPERTY_ISPRIMARYKEYEDITABLE:
                    return isPrimaryKeyEditable;
                case PROPERTY_ISSAVEASEXCEL:
                    return isSaveAsExcel;
                case PROPERTY_ISSELECTROWEDIT:
                    return isSelectRowEdit;
                case PROPERTY_ISSETPQUERY:
                    return isSetpQuery;
                case PROPERTY_ISSHOW:
                    return isShow;
                case PROPERTY_ISSHOWINNERCONTEXTMENU:
                    return isShowInnerContextMenu;
                case PROPERTY_ISSHOWPAGING:
                    return isShowPaging;
                case PROPERTY_ISSHOWSEACHINFO:
                    return isShowSeachInfo;
                case PROPERTY_ISSINGLEROWEDIT:
                    return isSingleRowEdit;
                case PROPERTY_ISVALIDATEDELETEDCONSTRAINT:
                    return isValidateDeletedConstraint;
                case PROPERTY_ISVALIDATEINSERTCONSTRAINT:
                    return isValidateInsertConstraint;
                case PROPERTY_ISVALIDATEUPDATECONSTRAINT:
                    return isValidateUpdateConstraint;
                case PROPERTY_ISXEDITADDDELROW:
                    return isXEditAddDelRow;
                case PROPERTY_ISXEDITING:
                    return isXEditing;
                case PROPERTY_ISXEDITUPDATEROW:
                    return isXEditUpdateRow;
                case PROPERTY_NEXTITEM:
                    // Returns the row after the DBO position, or null at the end. With 5 rows,
                    // position 3 returns row 4, and position 4 returns null.
                    if (dbo.getPosition() + 1 >= dbo.getDataTable().rowCount()) {
                        return null;
                    }
                    return dbo.getDataTable().getRows().get(dbo.getPosition() + 1);
                case PROPERTY_NODATAINFOMSG:
                    return noDataInfoMsg;
                case PROPERTY_PAGESIZECOUNT:
                    return pageSizeCount;
                case PROPERTY_PAGESIZESPAN:
                    return pageSizeSpan;
                case PROPERTY_PAGESIZESTART:
                    return pageSizeStart;
                case PROPERTY_POPS:
                    return pops;
                case PROPERTY_PREVIOUSITEM:
                    // Returns the row before the DBO position, or null when the position is 0 or
                    // negative.
                    if (dbo.getPosition() < 1) {
                        return null;
                    }
                    return dbo.getDataTable().getRows().get(dbo.getPosition() -1);
                case PROPERTY_RECORDCOUNT:
                    // Read from the DBO; the recordCount field written by the setter is not used
                    // here.
                    return dbo.getPropertyValue("RecordCount");
                case PROPERTY_ROWMOVETYPE:
                    return rowMoveType;
                case PROPERTY_ROWRECORDCOLUMNID:
                    return rowOrderColumnId;
                case PROPERTY_SELECTEDROWCOUNT:
                    return getSelectedRowCount();
                case PROPERTY_SELECTIONMODE:
                    return selectionMode;
                case PROPERTY_SELECTLIST:
                    // Recomputed on every read and also cached in the public selectList field.
                    selectList = getSelectList(selectListColumnIds);
                    return selectList;
                case PROPERTY_SELECTLISTCOLUMNIDS:
                    return selectListColumnIds;
                case PROPERTY_VIEW_COLUMNCOUNT:
                    return view_ColumnCount;
                case PROPERTY_VIEW_TEXT:
                    return view_Text;
                case PROPERTY_XEDIT_ISAUTOFILLEXPANDITON:
                    return xEdit_IsAutoFillExpanditon;

                case PROPERTY_ROW_HEIGHT:
                    return rowHeight;
                case PROPERTY_VIEWTYPE:
                    return viewType;
                case PROPERTY_DWRTABLE:
                    return dwrTable;
                default:
                    throw new OBAInvalidatePropertyException(this, propertyName);
            }
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String val) throws OBAPropertyException {
        if(controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, val);
        } else {
            switch (propertyName) {
                case PROPERTY_DATA_BASE_TYPE:
                case PROPERTY_DATASQL:
                    // Forwarded without being stored here, so the DBO holds the only copy of these
                    // values.
                    dbo.setPropertyValue(propertyName, val);
                    break;
                case "TemplateId":
                case "HeaderHeight":
                case "HeaderTemplateId":
                    // These go only to the view shown now; setCurrentView re-applies only
                    // RowHeight, so these values are not carried over to a view selected later.
                    currentView.setPropertyValue(propertyName, val);
                    break;
                case PROPERTY_DATASQLTABLE:
                    dbo.setPropertyValue(PROPERTY_DATASQLTABLE, val);
                    break;
                case PROPERTY_UPDATETYPE:
                    dbo.setPropertyValue("UpdateType", val);
                    break;
                case PROPERTY_DWRTABLE:
                    dbo.setPropertyValue("DwrTable", val);
                    dwrTable = val;
                    break;

                case PROPERTY_DSOCOLORING:
                    dsoColoring = val;
                    break;
                case PROPERTY_ACTIVEITEM:
                    // Read-only in practice: the value is accepted and ignored, because the getter
                    // always takes it from the current view.
                    break;
                case PROPERTY_ACTIVELISTCOLUMNIDS:
                    activeListColumnIds = val;
                    break;
                case PROPERTY_AUTOCHECKACTIVEROW:
                    autoCheckActiveRow = val;
                    break;
                case PROPERTY_COLUMNGROUPENABLE:
                    columnGroupEnable = val;

                    break;
                case PROPERTY_BUTTONPANEL_POSITION:
                    buttonPanelPosition = val;

                    break;




                case PROPERTY_EXTENDPANEL_COLUMNSPAN:
                    extendPanelColumnSpan = val;
                    break;
                case PROPERTY_EXTENDPANEL_ISHEADER:
                    extendPanelIsHeader = val;
                    break;
                case PROPERTY_EXTENDPANEL_ISLINEFEED:
                    extendPanelIsLineFeed = val;
                    break;
                case PROPERTY_EXTENDPANEL_POSITION:
                    extendPanelPosition = val;
                    break;
                case PROPERTY_EXTENDPANEL_ROWSPAN:
                    extendPanelRowSpan = val;
                    break;
                case PROPERTY_DSOCOLUMN:
                    dsoColumn = val;

                    break;
                case PROPERTY_ISAUTOQUERY:
                    isAutoQuery = val;
                    // Stored as well as forwarded, because AfterWhereClause below checks the
                    // stored copy.
                    dbo.setPropertyValue("IsAutoQuery", val);
                    break;
                case PROPERTY_ISMULTISELECTION:

                    dbo.setPropertyValue(propertyName, val);
                    isMultiSelection = val;
                    break;
                case PROPERTY_ISHOWSELECTCHECK:
                    isShowSelectCheck = val;
                    // Applied only to the current view, like the template keys above.
                    currentView.setPropertyValue(propertyName, val);
                    break;
                case PROPERTY_EDIT_ADD_TEXT:
                    edit_Add_Text = val;
                    break;
                case PROPERTY_EDIT_ADD_VALIDATESQL:
                    edit_Add_ValidateSql = val;

                    break;
                case PROPERTY_EDIT_CELLCONTENTWIDTH:
                    edit_CellContentWidth = val;
                    break;
                case PROPERTY_EDIT_CELLHEADERWIDTH:
                    edit_CellHeaderWidth = val;
                    break;
                case PROPERTY_EDIT_COLUMNCOUNT:
                    edit_ColumnCount = val;
                    break;
                case PROPERTY_EDIT_COLUMNGROUPENABLE:
                    edit_ColumnGroupEnable = val;
                    break;
                case PROPERTY_EDIT_COLUMNGROUPSHOWOTHER:
                    edit_ColumnGroupShowOther = val;
                    break;
                case PROPERTY_EDIT_FONTSIZE:
                    edit_FontSize = val;
                    break;
                case PROPERTY_EDIT_ISUPDATEDWRTABLE:
                    edit_IsUpdateDwrTable = val;
                    break;
                case PROPERTY_EDIT_MODIFY_TEXT:
                    edit_Modify_Text = val;
                    break;
                case PROPERTY_EDIT_MODIFY_VALIDATESQL:
                    edit_Modify_ValidateSql = val;
                    break;
                case PROPERTY_ENABLECOLUMNVIRTUALIZATION:
                    enableColumnVirtualization = val;
                    break;
                case PROPERTY_ENABLEROWVIRTUALIZATION:
                    enableRowVirtualization = val;
                    break;
                case PROPERTY_EXCOLKEY:
                    exColKey = val;
                    break;
                case PROPERTY_EXCOLSQL:
                    exColSql = val;
                    break;
                case PROPERTY_EXCOLSQLCOL:
                    exColSqlCol = val;
                    break;
                case PROPERTY_EXCOLVALUE:
                    exColValue = val;
                    break;
                case PROPERTY_EXROWTREEIDCOL:
                    exRowTreeIdCol = val;
                    break;
                case PROPERTY_EXROWTREEISEXPAND:
                    exRowTreeIsExpand = val;
                    break;
                case PROPERTY_EXROWTREEPIDCOL:
                    exRowTreePIdCol = val;
                    break;
                case PROPERTY_EXROWTREETOPIDVALUE:
                    exRowTreeTopIdValue = val;
                    break;
                case PROPERTY_FROZENCOLUMNCOUNT:
                    frozenColumnCount = val;
                    break;
                case PROPERTY_GRID_COLUMN:
                    // Integer.parseInt throws NumberFormatException on empty text, so each of
                    // these four properties needs a digit string.
                    gridColumn = Integer.parseInt(val);
                    break;
                case PROPERTY_GRID_COLUMNSPAN:
                    gridColumnSpan = Integer.parseInt(val);
                    break;
                case PROPERTY_GRID_ROW:
                    gridRow = Integer.parseInt(val);
                    break;
                case PROPERTY_GRID_ROWSPAN:
                    gridRowSpan = Integer.parseInt(val);
                    break;
                case PROPERTY_HORIZONTALCOTENTALIGNMENT:
                    horizontalContentAlignment = val;
                    break;
                case PROPERTY_VERTICALCONTERNTALIGNMENT:
                    verticalContentAlignment = val;
                    break;
                case PROPERTY_ISAUTOACCEPTCHANGES:
                    dbo.setPropertyValue("IsAutoAcceptChanges", val);
                    isAutoAcceptChanges = val;
                    break;
                case PROPERTY_ISCTRLEXPXEDITONLY:
                    isCtrlExpXEditOnly = val;
                    break;
                case PROPERTY_ISDATASQLASSTOREDPROCED:
                    isDataSqlAsStoredProced = val;
                    break;
                case PROPERTY_ISENABLECOLORING:
                    isEnableColoring = val;
                    break;
                case PROPERTY_ISCUSTOMIZOTION:
                    isEnableCustomize = val;
                    break;
                case PROPERTY_ISENABLEDATAMINING:
                    isEnableDataMining = val;
                    break;
                case PROPERTY_ISEXCOL:
                    isExcol = val;
                    break;
                case PROPERTY_ISLOADEDNEEDVALUEVALIDATE:
                    isLoadedNeedValueValidate = val;
                    break;
                case PROPERTY_ISPAGECURRENTORDER:
                    isPageCurrentOrder = val;
                    break;
                case PROPERTY_ISPRIMARYKEYEDITABLE:
                    isPrimaryKeyEditable = val;
                    break;
                case PROPERTY_ISSAVEASEXCEL:
                    isSaveAsExcel = val;
                    break;
                case PROPERTY_ISSELECTROWEDIT:
                    isSelectRowEdit = val;
                    break;
                case PROPERTY_ISSETPQUERY:
                    isSetpQuery = val;
                    break;
                case PROPERTY_ISSHOW:
                    isShow = val;
                    break;
                case PROPERTY_ISSHOWINNERCONTEXTMENU:
                    isShowInnerContextMenu = val;
                    break;
                case PROPERTY_ISSHOWPAGING:
                    isShowPaging = val;
                    break;
                case PROPERTY_ISSHOWSEACHINFO:
                    isShowSeachInfo = val;
                    // Kept locally for the getter and also forwarded so the DBO can use it.
                    dbo.setPropertyValue("IsShowSeachInfo", val);
                    break;
                case PROPERTY_ISSINGLEROWEDIT:
                    isSingleRowEdit = val;
                    break;
                case PROPERTY_ISVALIDATEDELETEDCONSTRAINT:
                    isValidateDeletedConstraint = val;
                    break;
                case PROPERTY_ISVALIDATEINSERTCONSTRAINT:
                    isValidateInsertConstraint = val;
                    break;
                case PROPERTY_ISVALIDATEUPDATECONSTRAINT:
                    isValidateUpdateConstraint = val;
                    break;
                case PROPERTY_ISXEDITADDDELROW:
                    isXEditAddDelRow = val;
                    break;
                case PROPERTY_ISXEDITING:
                    isXEditing = val;
                    break;
                case PROPERTY_ISXEDITUPDATEROW:
                    isXEditUpdateRow = val;
                    break;
                case PROPERTY_NEXTITEM:
                    nextItem = val;
                    break;
                case PROPERTY_NODATAINFOMSG:
                    noDataInfoMsg = val;
                    break;
                case PROPERTY_PAGESIZECOUNT:
                    pageSizeCount = val;
                    break;
                case PROPERTY_PAGESIZESPAN:
                    pageSizeSpan = val;
                    break;
                case PROPERTY_PAGESIZESTART:
                    pageSizeStart = val;
                    break;
                case PROPERTY_POPS:
                    pops = val;
                    break;
                case PROPERTY_PREVIOUSITEM:
                    previousitem = val;
                    break;
                case PROPERTY_RECORDCOUNT:
                    recordCount = val;
                    break;
                case PROPERTY_ROWMOVETYPE:
                    rowMoveType = val;
                    break;
                case PROPERTY_ROWRECORDCOLUMNID:
                    dbo.setPropertyValue("RowOrderColumnId", val);
                    rowOrderColumnId = val;
                    break;
                case PROPERTY_SELECTEDROWCOUNT:
                    // Computed on read from the selected rows, so a written value is dropped.
                    break;
                case PROPERTY_SELECTIONMODE:
                    selectionMode = val;
                    break;
                case PROPERTY_SELECTLIST:
                    selectList = val;
                    break;
                case PROPERTY_SELECTLISTCOLUMNIDS:
                    selectListColumnIds = val;
                    break;
                case PROPERTY_VIEW_COLUMNCOUNT:
                    view_ColumnCount = val;
                    break;
                case PROPERTY_VIEW_TEXT:
                    view_Text = val;
                    break;
                case PROPERTY_XEDIT_ISAUTOFILLEXPANDITON:
                    xEdit_IsAutoFillExpanditon = val;
                    break;
                case PROPERTY_WHERECLAUSE:
                    dbo.setPropertyValue("WhereClause", val);
                    break;
                case PROPERTY_AFTERWHERECLAUSE:
                    // Forwarded only when IsAutoQuery is already "True" at the time of the call,
                    // so IsAutoQuery must be set first; otherwise the clause is silently dropped.
                    if (isAutoQuery.equalsIgnoreCase("True")) {
                        dbo.setPropertyValue("AfterWhereClause", val);
                    }
                    break;
                case PROPERTY_SEARCHTYPE:
                    dbo.setPropertyValue("SearchType", val);
                    break;
                case PROPERTY_ISAUTOCHECKACTIVEROW:
                    dbo.setPropertyValue("IsAutoCheckActiveRow", val);
                    break;
                case PROPERTY_ROW_HEIGHT:
                    // Stored as well as applied, so setDsoViewProperties can re-apply it when the
                    // view is switched.
                    currentView.setPropertyValue("RowHeight", val);
                    rowHeight = val;
                    break;
                case PROPERTY_VIEWTYPE:

                    viewType = val;

                    // Unknown or blank text falls back to the default list view, while the raw
                    // text stays in viewType. For example, "Grid" selects GRID and "table" selects
                    // LIST.
                    setCurrentView(DSOViewTypeEnum.forValue(val, defaultViewType));
                    break;

                default:
                    // IsShowAll is matched case-insensitively
                    if (!propertyName.equalsIgnoreCase(PROPERTY_IS_SHOW_ALL)) {
                        throw new OBAInvalidatePropertyException(this, propertyName);
                    }
                    // Boolean.parseBoolean gives true only for "true" in any case; every other
                    // value, including "1", gives false.
                    isShowAll = Boolean.parseBoolean(val);
                    break;
            }
        }

        // Runs only after the switch has accepted the name, because a Background name not known to
        // ControlProperties would throw in the default branch first.
        if (propertyName.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        }
    }

    @Override
    public void bindEvents(JSONObject jsonSetting) {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray array = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject actSetting = array.getJSONObject(i);
                    ObaEvent actData = new ObaEvent(this, actSetting);
                    // Keyed by event id, so a later entry with the same id replaces an earlier
                    // one.
                    actDatas.put(actData.getEventID(), actData);
                }
            }

            if (gridView != null) {
                gridView.bindEvents(null);
            }

            if (listView != null) {
                listView.bindEvents(null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the action by eventType.toString(); configured event ids must match that text, and
     * an event with no configured action does nothing.
     */
    public void invokeAct(ObaEvent.EventTypeEnum eventType) {
        ObaEvent actData = actDatas.get(eventType.toString());
        if (actData != null) {
            actData.invokeAct(eventType, this);
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        // Initializes in a fixed order: this control, then each column, then the colorings, then
        // both views. initAfterLinkEventProperty keeps the same order.
        OBAUtility.initEventBeforeProperties(this);

        for (DSOColumn dsoColumn: columns) {
            dsoColumn.initBeforeLinkEventProperty();
        }
        colorings.initBeforeLinkEventProperty();

        if (gridView != null) {
            gridView.initBeforeLinkEventProperty();
        }

        if (listView != null) {
            listView.initBeforeLinkEventProperty();
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);

        for (DSOColumn dsoColumn: columns) {
            dsoColumn.initAfterLinkEventProperty();
        }
        colorings.initAfterLinkEventProperty();

        if (gridView != null) {
            gridView.initAfterLinkEventProperty();
        }

        if (listView != null) {
            listView.initAfterLinkEventProperty();
        }

        // Runs last so that RowHeight, once the linked properties are resolved, reaches the view
        // that is showing.
        setDsoViewProperties(currentView);
    }

    @Override
    public void onLoad() {
        if (gridView != null) {
            gridView.onLoad();
        }

        if (listView != null) {
            listView.onLoad();
        }
    }

    @Override
    public void onResume() {
        if (gridView != null) {
            gridView.onResume();
        }

        if (listView != null) {
            listView.onResume();
        }
    }

    /**
     * Null until an add or edit window has been opened; afterward it holds the most recent one.
     */
    public DSOEditWindow getDsoEditWindow() {
        return dsoEditWindow;
    }

    @Override
    public void onPause() {
        if (gridView != null) {
            gridView.onPause();
        }

        if (listView != null) {
            listView.onPause();
        }
    }

    public OBADBO getDBO() {
        return dbo;
    }

    /**
     * Returns the live list, so changes made by callers affect later duplicate checks in
     * addColumnExpress.
     */
    public List<OBAColumnExpress> getColumnExpressList() {
        return this.columnExpressList;
    }

    @Override
    public OBAColumnExpress addColumnExpress(final String colId, final String propertyName, String expressString) {
        if (StringUtils.isBlank(colId)) {
            log.warn("objId：" + getObjId() + "OBAColumnExpress 的 colId 不允许为空");
            return null;
        }

        if (StringUtils.isBlank(propertyName)) {
            log.warn("objId：" + getObjId() + "OBAColumnExpress 的 propertyName 不允许为空");
            return null;
        }

        OBAColumnExpress check = null;
        OBAColumnExpress[] expressList = Collections2.filter(columnExpressList, new Predicate<OBAColumnExpress>() {
            @Override
            public boolean apply(@NullableDecl OBAColumnExpress input) {
                // Assumes no null entries in the list, because input is dereferenced directly.
                return StringUtils.equals(input.getColId(), colId) && StringUtils.equals(input.getProperty(), propertyName);
            }
        }).toArray(new OBAColumnExpress[0]);

        if (expressList.length > 0) {
            check = expressList[0];
        }

        if (check == null) {
            check = new OBAColumnExpress(this, colId, propertyName, expressString);
            columnExpressList.add(check);
        }

        return check;
    }

    /**
     * Comes from the DBO, not from the public activeItem field.
     */
    public DataRow getActiveItem() {
        return getDBO().getActiveItem();
    }

    public List<DSOColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<DSOColumn> columns) {
        this.columns = columns;
    }
    public void addColumn(DSOColumn col) {
        columns.add(col);
    }

    /**
     * Scans every column and keeps the last one whose objId equals colId, so duplicates resolve to
     * the later column. It returns null when none match.
     */
    public DSOColumn getColumnByColId(String colId) {

        DSOColumn obaColumn = null;
        for (DSOColumn cobaColumn: columns) {
            if (cobaColumn.getObjId().equals(colId)) {
                obaColumn = cobaColumn;
            }
        }
        return obaColumn;
    }

    @Override
    public void BeforeSearch(DBOEventMessage message, DBOEventCallback callback) {
        currentView.BeforeSearch(message, callback);
    }

    @Override
    public void AfterSearch(DBOEventMessage message, DBOEventCallback callback) {
        if (isShowAll) {
            int rowCount = dbo.getDataTable().rowCount();
            int maxCount = 50;
            if (rowCount > maxCount) {
                rowCount = maxCount;
            }
            int height = Integer.parseInt(getPropertyValue(DSO.PROPERTY_ROW_HEIGHT).toString()) * rowCount;

            setPropertyValue("Height", String.valueOf(height));
        }
        currentView.AfterSearch(message, callback);
        invokeAct(ObaEvent.EventTypeEnum.AfterSearch);
        this.notifyListeners(SOURCEFROMDSO, dbo.resultValue);
    }

    /**
     * Every registered listener is cast to OBAChart, so it must be of that type. Only those whose
     * funId equals this DSO's function id receive afterSearch, with params[0] cast to a
     * JSONObject.
     */
    private void notifyListeners(int source, Object... params) {
        for (DataSourceDSO listener : dataSourceDSOListeners) {
            switch (source) {
                case SOURCEFROMDSO: {
                    String callFunctionId = manager.getFunId(); //当前DSO对应的FunctionId
                    if (((OBAChart)listener).funId.equals(callFunctionId)) {
                        listener.afterSearch((JSONObject) params[0]);
                    }
                }
            }
        }
    }

    @Override
    public void BeforeRowCurrentChanged(DBOEventMessage message, DBOEventCallback callback) {
        if (callback == null) {
          return;
        }

        callback.onDboEvent(message);
    }

    @Override
    public void AfterRowCurrentChanged(DBOEventMessage message, DBOEventCallback callback) {
        currentView.AfterRowCurrentChanged(message, callback);
        invokeAct(ObaEvent.EventTypeEnum.AfterRowCurrentChanged);
    }

    @Override
    public void BeforeRowSelectedChanged(DBOEventMessage message, DBOEventCallback callback) {
        if (message.getParameters().get("sender") == this) {
            return;
        }
        message.getParameters().put("sender", this);
    }

    @Override
    public void AfterRowSelectedChanged(DBOEventMessage message, DBOEventCallback callback) {
        if (message.getParameters().get("sender") == this) {
            return;
        }
        message.getParameters().put("sender", this);
        currentView.AfterRowCurrentChanged(message, callback);
        invokeAct(ObaEvent.EventTypeEnum.AfterRowSelectedChanged);

    }

    @Override
    public void BeforeRowDelete(DBOEventMessage message, DBOEventCallback callback) {
        currentView.BeforeRowDelete(message, callback);
    }

    @Override
    public void AfterRowDelete(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void RowDeleteing(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeRowDeleteSelected(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowDeleteSelected(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void RowDeleteSelecteding(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeRowModify(DBOEventMessage message, DBOEventCallback callback) {
        currentView.BeforeRowModify(message, callback);
    }

    @Override
    public void RowModifying(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowModify(DBOEventMessage message, DBOEventCallback callback) {
        currentView.AfterRowModify(message, callback);
        openDSOEditWindow(((DataRow) message.getParameters().get("row")));
    }

    @Override
    public void BeforeRowMoveUp(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void RowMoveUping(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowMoveUp(DBOEventMessage message, DBOEventCallback callback) {
        currentView.AfterRowMoveUp(message, callback);
    }

    @Override
    public void BeforeRowMoveDown(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void RowMoveDowning(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowMoveDown(DBOEventMessage message, DBOEventCallback callback) {
        currentView.AfterRowMoveDown(message, callback);
    }

    @Override
    public void RowSequenceing(DBOEventMessage message, DBOEventCallback callback) {

    }
    @Override
    public void BeforeRowSequence(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowSequence(DBOEventMessage message, DBOEventCallback callback) {
        currentView.AfterRowSequence(message, callback);
    }

    @Override
    public void SelectAlling(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeSelectAll(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterSelectAll(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void SelectInverseing(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeSelectInverse(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterSelectInverse(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void SelectNoneing(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeSelectNone(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterSelectNone(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void Searching(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeAddNew(DBOEventMessage message, DBOEventCallback callback) {
        currentView.BeforeAddNew(message, callback);
    }

    @Override
    public void AfterAddNew(DBOEventMessage message, DBOEventCallback callback) {
        currentView.AfterAddNew(message, callback);
        if (StringUtils.isNoneBlank(message.getException())) {
            return;
        }

        openDSOAddWindow(((DataRow) message.getParameters().get("row")));
    }

    @Override
    public void BeforeAcceptChanges(DBOEventMessage message, DBOEventCallback callback) {
        // Before-change hooks are passed to the view; the matching After and in-progress hooks
        // below are empty.
        currentView.BeforeAcceptChanges(message, callback);
    }

    @Override
    public void AcceptChangesing(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AcceptChangesIng(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterAcceptChanges(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void BeforeRejectChanges(DBOEventMessage message, DBOEventCallback callback) {
        currentView.BeforeRejectChanges(message, callback);
    }

    @Override
    public void RejectChangesing(DBOEventMessage message, DBOEventCallback callback) {

    }

    @Override
    public void AfterRejectChanges(DBOEventMessage message, DBOEventCallback callback) {

    }


    @Override
    public void clear() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String name) {

    }

    @Override
    public void focus() {

    }

    public String getIsValidateInsertConstraint() {
        return isValidateInsertConstraint;
    }

    public String getIsValidateUpdateConstraint() {
        return isValidateUpdateConstraint;
    }


    public String getRowOrderColumnId() {
        return rowOrderColumnId;
    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    /**
     * Unboxes the argument, so a non-Integer argument throws ClassCastException and null throws
     * NullPointerException; the other span and row setters behave the same way.
     */
    @Override
    public void setColumn(Object column) {
        this.gridColumn = (int)column;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (int)row;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (int)columnSpan;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (int)rowSpan;
    }



    @Override
    public void eventCallback(Object... params) {
    }

    public String getEdit_Add_ValidateSql() {
        return edit_Add_ValidateSql;
    }

    public String getEdit_Modify_ValidateSql() {
        return edit_Modify_ValidateSql;
    }

    /**
     * Loop helpers that move through rows by way of the current view; the return value comes from
     * that view.
     */
    public boolean rowMoveFirst(LoopDTTypeEnum loopDTTypeEnum) {
        return getCurrentView().rowMoveFirst(loopDTTypeEnum);
    }

    public boolean rowMoveNext() {
        return getCurrentView().rowMoveNext();
    }

    private void setActiveItem(DataRow row, boolean isSelected) {
        getCurrentView().setActiveItem(row, isSelected);
    }

    /**
     * Maps ViewType text to a view. Matching ignores case, so "GRID" and "grid" both select GRID.
     */
    public enum DSOViewTypeEnum {
        LIST("list"),
        GRID("grid");

        private final String value;

        private DSOViewTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Blank text or text matching no type returns the caller's default instead of throwing.
         */
        public static DSOViewTypeEnum forValue(String value, DSOViewTypeEnum defaultType) {
            if (StringUtils.isBlank(value)) {
                return defaultType;
            }
            for (DSOViewTypeEnum typeEnum: DSOViewTypeEnum.values()) {
                if (value.equalsIgnoreCase(typeEnum.getValue())) {
                    return typeEnum;
                }
            }
            return defaultType;
        }

        public String getValue() {
            return value;
        }
    }

    private IDSOView getCurrentView() {
        return currentView;
    }

    private DSOViewTypeEnum defaultViewType;

    /**
     * Detaches this control as listener from the old view before attaching it to the new one, so
     * only the shown view reports to it. bodyView is emptied so it holds exactly one view. The
     * chosen view gets this control and the shared DBO, and RowHeight is then re-applied to it.
     */
    private void setCurrentView(DSOViewTypeEnum currentViewType) {

        if (currentView != null) {
            currentView.removeListener(this);
        }

        LinearLayout bodyView = this.bodyView;
        LayoutParams layoutParams = null;

        View view = null;

        switch (currentViewType) {
            case LIST:
                view = listView;
                listView.setDso(this);
                listView.setDBO(this.dbo);
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case GRID:
                view = gridView;
                gridView.setDso(this);
                gridView.setDBO(this.dbo);
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
        }
        bodyView.removeAllViews();
        bodyView.addView(view, layoutParams);

        // Makes sure the attached view is visible, whatever visibility it was left with.
        view.setVisibility(VISIBLE);

        currentView = (IDSOView)view;
        currentView.addListener(this);

        setDsoViewProperties(currentView);
    }

    public void setDsoViewProperties(IDSOView view) {
        if (view != null) {
            // Reads RowHeight through getPropertyValue, so ControlProperties takes priority if it
            // accepts that name; a null value becomes "".
            view.setPropertyValue(PROPERTY_ROW_HEIGHT, StringUtils.defaultIfBlank(ObjectUtils.defaultIfNull(getPropertyValue(PROPERTY_ROW_HEIGHT), "").toString(), ""));
        }
    }

    /**
     * Clears existing rules first, so a null array leaves the control with no colorings. Each
     * entry's ObjID is rewritten in place as objId + "$->" + id, and entries without an id get
     * "coloring" plus their index. For example, objId "dso1" and the second entry give
     * "dso1$->coloring1".
     */
    public void setColorings(JSONArray arr) throws JSONException {
        colorings.clear();

        if(arr == null)
            return;

        for(int i = 0; i < arr.length(); i++) {
            JSONObject colorSetting = arr.getJSONObject(i);
            String colorObjID = colorSetting.has("ObjID") ? colorSetting.getString("ObjID") : "coloring" + i;
            colorSetting.put("ObjID", getObjId() + "$->" + colorObjID);
            DSOColoring coloring = new DSOColoring(this, colorSetting);

            colorings.add(coloring);
        }
    }

    /**
     * Returns the raw ViewType text, which may name no real type even though a list or grid view
     * is being shown.
     */
    public String getViewType() {
        return viewType;
    }

    private void createColumns(JSONArray visibleCols) {

    }
}
