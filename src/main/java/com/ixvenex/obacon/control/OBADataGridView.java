/*
 * Shows the rows of a DBO's DataTable as an Android grid: a content ListView of rows, a row-number
 * column beside it and a header strip built from the DSO's visible columns. The constructor builds
 * the views. Setting the DBOID property finds the DBO and registers the grid as its event
 * listener. AfterSearch clamps the DBO position and calls refresh, which rebuilds the DataView,
 * both adapters, the header and the total-count label. Taps on either list go through clickItem,
 * which updates the selected position, multi-select line state and the DBO's active and checked
 * row, then redraws the row-number column. DBO "Before" events that carry an exception text show a
 * confirm dialog before the callback continues.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.custom.ScrollDisabledListView;
import com.ixvenex.oba.callback.DBOEventCallback;
import com.ixvenex.oba.component.data.IOBADataSourceControl;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.template.OBAListViewTemplate;
import com.ixvenex.oba.component.enums.LoopDTTypeEnum;
import com.ixvenex.oba.container.IOBATemplateContainer;
import com.ixvenex.oba.listener.IDSOViewEventListener;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.ICheckSelect;
import com.ixvenex.obacon.control.controllistener.IDSOView;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.utility.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both the content list and the row-number list use this object as their item click listener, so
 * every row tap arrives at onItemClick and then clickItem.
 */
public class OBADataGridView extends LinearLayout implements IOBATemplateContainer, IOBADataSourceControl, IDSOView, OBADBOEventListener, IOBAGridItem, EventCallback, ICheckSelect, AdapterView.OnItemClickListener {
    /**
     * 数据
     */
    public OBAGridViewAdapter dataAdapter = null;
    /**
     * Replaced with a new DataView over the DBO table on each refresh and null before the first
     * one; addHeader, clickItem and the row-number adapter read its row count.
     */
    public DataView dataView;
    private static final Logger log = LoggerFactory.getLogger(OBADataGridView.class);
    private String objId = null;
    private JSONObject jsonSetting;
    private OBAWindow window;
    private DSO dso;
    /**
     * Each grid instance keeps its own set of listeners. The set keeps a listener added twice only
     * once.
     */
    private Collection<IDSOViewEventListener> listeners = new HashSet<IDSOViewEventListener>();
    int i = 0;
    /**
     * In multi-select mode clickItem replaces this map with the adapter's own lineState, so the
     * grid and the adapter then update the same map.
     */
    HashMap<Integer, Boolean> lineState = new HashMap<Integer, Boolean>();

    /**
     * Set by the DBOID property or setDBO; when it is null, getDbo falls back to the DSO's DBO.
     */
    private OBADBO dbo = null;

    public DSO getDso() {
        return dso;
    }

    public void setDso(DSO dso) {
        this.dso = dso;
    }

    /**
     * objId becomes the "ObjID" string when the key is present and "" when it is absent; when
     * jsonSetting is null, objId stays null.
     */
    public void initConfig() throws JSONException {
        if (jsonSetting != null) {
            // 获取id
            if (jsonSetting.has("ObjID")) {
                this.objId = jsonSetting.getString("ObjID");
            } else // 默认为空
            {
                objId = "";
            }
        }
    }

    /**
     * Created anew on each refresh and null before the first one, so the methods that call
     * notifyDataSetChanged on it need refresh to have run.
     */
    GridViewLeftAdapter leftAdapter;
    /**
     * Row count of the table from the latest refresh, also written into the top-left total label.
     */
    int rowNum;

    @Override
    public DataView getDataView() {
        return dataView;
    }
    /**
     * 初始化组件
     */
    public void initComponent() {
        // Uses the context field, which the constructor assigns before it calls this method;
        // dip2px receives that field below.
        rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.default_gridview,null);
        LayoutParams pm = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        addView(rootLayout, pm);
        rowHeaderLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_left);
        // The theme colour string goes through Color.parseColor, and the background alpha 50 out
        // of 255 gives the row-number and header strips a light tint of it.
        rowHeaderLayout.setBackgroundColor(Color.parseColor(Environment.themeColor));
        rowHeaderLayout.getBackground().setAlpha(50);
        vDivide = (TextView) rootLayout.findViewById(R.id.vDivide);
        //左上角区域
        tv_totalnum = (TextView) rootLayout.findViewById(R.id.tv_totalnum);
        // Sized square at the header height for now; addHeader later sets its width to the row
        // height.
        tv_totalnum.setWidth(DensityUtil.dip2px(context,headerHeight));
        tv_totalnum.setHeight(DensityUtil.dip2px(context,headerHeight));
        rowHeaderView = (ListView) rootLayout.findViewById(R.id.ll_num);
        view_start = (TextView) rootLayout.findViewById(R.id.view_start);
        ll_header = (LinearLayout) rootLayout.findViewById(R.id.ll_header);
        ll_header.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ll_header.getBackground().setAlpha(50);
        view_end = rootLayout.findViewById(R.id.view_end);
        //内容区域
        contentView = (ListView) rootLayout.findViewById(R.id.lv_content);
        view_contentend = rootLayout.findViewById(R.id.view_contentend);
        // The adapter comes from the overridable factory and gets a back-reference to the grid;
        // its data rows are supplied only later, by refresh.
        OBAGridViewAdapter data_adapter = createDataAdapter();
        data_adapter.setGridView(this);
        contentView.setAdapter(data_adapter);
        dataAdapter = data_adapter;
        contentView.setOnItemClickListener(this);
        // Forwards the long-pressed position to the DSO, which must be set by the time a long
        // press happens.
        contentView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                dso.onItemLongClick(i);
                return false;
            }
        });
        // 行号区随内容区同步滚动
        contentView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Measured height and top offset, in pixels, of a row when it was the first visible
            // one.
            class ItemRecod{
                int height = 0;
                int top = 0;
            }
            // Keyed by adapter position. It is created once with the listener, so records outlive
            // later refreshes.
            private SparseArray<ItemRecod> recordSp = new SparseArray(0);
            private int mCurrentfirstVisibleItem = 0;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Each scroll event records the height and top of the first visible row under its
            // adapter position. Positions that were never first on screen have no record and count
            // as one row height in the offset below.
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecod itemRecod = recordSp.get(firstVisibleItem);
                    if (null == itemRecod) {
                        itemRecod = new ItemRecod();
                    }
                    itemRecod.height = firstView.getHeight();
                    itemRecod.top = firstView.getTop();
                    // SparseArray.append falls back to put when the key is not above the largest
                    // stored key, so a revisited position overwrites its record.
                    recordSp.append(firstVisibleItem, itemRecod);
                }
                // getScrollY here resolves to the listener's own method below, not the View's. The
                // row-number list is moved to the same pixel offset as the content list.
                rowHeaderView.setScrollY(getScrollY());
            }

            // Pixel offset of the content list: the recorded height (or the row height when none
            // is recorded) of every earlier row plus a
            // 1dp divider each, minus the top of the current first row. Example: first visible row
            // 3, rows 88px tall, 1dp = 2px, top -20 gives 3*(88+2) - (-20) = 290.
            public int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height+DensityUtil.dip2px(context,1);
                    } else {
                        // RowHeight is parsed on every loop pass, so a non-numeric value throws
                        // NumberFormatException here during scrolling.
                        height += DensityUtil.dip2px(context,Integer.parseInt(rowHeight))+DensityUtil.dip2px(context,1);
                    }
                }
                ItemRecod itemRecod = recordSp.get(mCurrentfirstVisibleItem);
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }
        });
    }
    private LinearLayout rowHeaderLayout;
    private TextView vDivide;
    /**
     * 表格内容
     */
    private ListView contentView;
    /**
     * 行号
     */
    private ListView rowHeaderView;
    private TextView view_start;
    private View view_end;
    private LinearLayout ll_header;
    //左上角的选择列表头和总行数
    private TextView tv_header;
    private TextView tv_totalnum;
    private View view_contentend;

    /**
     * Called when a row check box changes so the row-number column redraws its highlight.
     */
    @Override
    public void checkBoxSelect() {
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Resolves the tapped content row, selects it, updates multi-select line state, toggles its
     * check state through the DBO and redraws the row-number column. Listeners are notified only
     * after data has loaded.
     */
    protected void clickItem(View view, int position) {
        View row = view;
        // Views from the row-number column or a ScrollDisabledListView are swapped for a content
        // row. The visible child for this adapter position is tried first. If there is none, the visible
        // children are scanned for a matching row index.
        if (!(view instanceof OBAGridViewAdapter.GridRowView)) {
            row = contentView.getChildAt(position - contentView.getFirstVisiblePosition());
            // Position minus the first visible position gives the child index; getChildAt returns
            // null when that index is off screen.
            if (null == row) {
                for (int i = 0; i < contentView.getChildCount(); i++) {
                    OBAGridViewAdapter.GridRowView rowView = (OBAGridViewAdapter.GridRowView) contentView.getChildAt(i);
                    if (rowView.getRowIndex() == position) {
                        row = rowView;
                    }
                }
            }
        }
        view = row;
        // The resolved row is kept in the view field. When no visible child matched, it stays
        // null, and the GridRowView calls below need a real row.
        this.view = view;
        //添加多选框功能
        OBAGridViewAdapter.GridRowView rowView = (OBAGridViewAdapter.GridRowView) view;
        setSelected(view, position);
        // Runs only when isMultiSelection equals "True" in any case, and toggles this position's
        // flag in the adapter's lineState map.
        if(dso != null && dso.isMultiSelection.equalsIgnoreCase("True")){
            lineState = dataAdapter.lineState;
            // The first multi-select click seeds an entry of false for every row in the DataView,
            // so the map's size equals the row count afterward.
            if(lineState.size()==0) {
                for (int i = 0; i < dataView.getDataRowViews().size(); i++) {
                    lineState.put(i, false);
                }
            }
            // After seeding, the size can be 0 only when there are no rows. Otherwise the position
            // counts as a first click when its entry is missing or false.
            boolean first_click=false;
            if(lineState.size()==0) {
                first_click=true;
            }else{
                Boolean aBoolean = false;
                if(lineState.containsKey(position)){
                    aBoolean = lineState.get(position);
                }
                if(aBoolean==false){
                    first_click=true;
                }
            }
            // Example: entry 2 is false, so a click sets it true; the next click on row 2 finds
            // true and sets it back to false. Both branches end with put.
            if(first_click) {
                //第一次点击
                if (lineState.get(position) != null) {
                    lineState.remove(position);
                    lineState.put(position, true);
                } else {
                    lineState.put(position, true);
                }
            }else{
                //第二次点击
                if (lineState.get(position) != null) {
                    lineState.remove(position);
                    lineState.put(position, false);
                } else {
                    lineState.put(position, false);
                }
            }
        }
        // Uses a looser test than the one above: any isMultiSelection value other than "false" or
        // "f" counts as multi-select here, so "yes" passes here but not at the "True" check.
        boolean checkbox = getDso() != null && !StringUtils.equalsAnyIgnoreCase(getDso().isMultiSelection, "false", "f");//是否多选
        // The new check state is the inverse of the row view's current one.
        boolean isChecked = !rowView.isChecked();
        DataRow row2 = rowView.getBindData();
        // When the DBO's isAutoCheckActiveRow is "false" or "f", the row's own check box is left
        // unchanged, but the DBO still receives the toggled state below.
        boolean selectOnly = StringUtils.equalsAnyIgnoreCase(getDbo().isAutoCheckActiveRow, "false", "f");
        if (!selectOnly) {
            rowView.setChecked(isChecked);
        }
        // The row becomes the DBO's active item silently. Its check state is then set with
        // isSingleCheck true whenever multi-select is off, so in that mode the DBO receives a
        // single-check request.
        setActiveItem(row2, true);
        setRowCheckState(row2, isChecked, !checkbox, true);
        // Posted so the number column redraws after the current event has finished, showing the
        // new selection highlight.
        rowHeaderView.post(new Runnable() {
            @Override
            public void run() {
                leftAdapter.notifyDataSetChanged();
            }
        });
        // loadDataCount stays 0 until the first refresh, so taps before any data has loaded raise
        // no mouse-down event.
        if (loadDataCount > 0) {
            notifyListener(EVENT_MOUSE_LEFT_BUTTON_DOWN);
        }
    }

    /**
     * Parallel lists holding the ObjID and width of each shown column in display order; the
     * adapter receives both so row cells line up with the header cells.
     */
    private List<String> headerIds = new ArrayList<String>();
    private List<Integer> headerWs = new ArrayList<Integer>();

    /**
     * 添加表格头
     */
    private void addHeader() {
        // 添加动态表格头内容
        try {
            List<DSOColumn> columns = dso.columns;
            // With no columns the header stays empty, because refresh has already removed the old
            // header views.
            if (columns == null || columns != null && columns.size() <= 0) {
                return;
            }
            headerIds.clear();
            headerWs.clear();
            view_start.setVisibility(View.VISIBLE);
            view_end.setVisibility(View.VISIBLE);

            TextView tv = (TextView) ll_header.getTag(0);
            View view= (View) ll_header.getTag(1);
            // When isShowSelectCheck equals "True", a selection header cell and its divider come
            // before the data columns; otherwise those cells are hidden when found.
            if(dso.isShowSelectCheck.equalsIgnoreCase("True")){//加入多选框区域
                if(tv==null){
                    addHeaderCheck();
                }else{
                    tv.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }
            }else{
                if(tv!=null){
                    tv.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
            }
            // The row-number column is as wide as one row is high, so each number cell is square.
            android.widget.LinearLayout.LayoutParams ll = (android.widget.LinearLayout.LayoutParams) rowHeaderLayout.getLayoutParams();
            ll.width=DensityUtil.dip2px(context,Integer.parseInt(rowHeight));
            rowHeaderLayout.setLayoutParams(ll);
            rowHeaderLayout.setVisibility(View.VISIBLE);
            vDivide.setVisibility(View.VISIBLE);
            // Height in dp is one header row plus every data row, plus 1dp of line per data row
            // and 4 more. Example: RowHeight 44 and 10 rows gives 44*11 + 10 + 4 = 498.
            int vDivideHeight = DensityUtil.dip2px(context,Integer.parseInt(rowHeight)*(dataView.getDataRowViews().size()+1)+dataView.getDataRowViews().size()+4);
            vDivide.setHeight(vDivideHeight);
            tv_totalnum.setWidth(DensityUtil.dip2px(context,Integer.parseInt(rowHeight)));
            tv_totalnum.setHeight(DensityUtil.dip2px(context,headerHeight));
            tv_totalnum.setBackgroundColor(Color.parseColor(Environment.themeColor));
            for (int i = 0; i < columns.size(); i++) {
                DSOColumn dsoColumn = columns.get(i);
                // Only columns whose Grid_IsHas property, trimmed, equals "true" in any case get a
                // header cell; a missing property reads as "" and hides the column.
                String showString = (dsoColumn.getPropertyValue("Grid_IsHas") == null) ? "" : dsoColumn.getPropertyValue("Grid_IsHas").toString().trim();
                if (Boolean.TRUE.toString().equalsIgnoreCase(showString)) {
                    // 列字体
                    String colorstr = dsoColumn.getFont();
                    // 列表宽度
                    int w = dsoColumn.getWidth();
                    // 列表显示数据
                    String headerText = dsoColumn.getHeaderText();
                    TextView header = new TextView(context);
                    // 设置宽度
                    header.setWidth(DensityUtil.dip2px(context,w));
                    // 设置高度
                    header.setHeight(DensityUtil.dip2px(context,headerHeight));
                    // 当前列设置文本内容
                    header.setText(headerText);
                    // 格式化颜色
                    com.ixvenex.common.javabeans.Color.setTextColor(header, colorstr);
                    // 列表内容居中
                    header.setGravity(Gravity.CENTER);
                    // 当前列添加到表头
                    ll_header.addView(header);
                    // 添加分隔线
                    addHeaderLine();
                    // Added only for shown columns, so both lists exclude hidden columns.
                    headerIds.add(dsoColumn.getObjID());
                    headerWs.add(w);
                }
            }
            // The adapter receives the check and multi-select settings and the column layout only
            // after the header is built, so rows lay out with the same widths.
            dataAdapter.setProperty(dbo.isAutoCheckActiveRow,dso.isMultiSelection);
            dataAdapter.setHeaderInfo(context,Integer.parseInt(rowHeight),dso.isShowSelectCheck,this, headerIds, headerWs);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }
    /**
     * Adds a selection header cell as wide as RowHeight and as tall as the header, then a 1dp grey
     * divider; the two views are tagged 0 and 1.
     */
    private void addHeaderCheck() {
        tv_header = new TextView(context);
        tv_header.setGravity(Gravity.CENTER);
        tv_header.setText("选择");
        tv_header.setTag(0);
        tv_header.setWidth(DensityUtil.dip2px(context,Integer.parseInt(rowHeight)));
        tv_header.setHeight(DensityUtil.dip2px(context,headerHeight));
        ll_header.setGravity(Gravity.CENTER);
        ll_header.addView(tv_header);
        View view = new View(context);
        view.setTag(1);
        view.setBackgroundColor(Color.parseColor("#cccccc"));
        android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context,1), DensityUtil.dip2px(context,headerHeight));
        view.setLayoutParams(lp);
        ll_header.addView(view);
    }
    /**
     * 添加表格头分隔线
     */
    private void addHeaderLine() {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#cccccc"));
        android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context,1), DensityUtil.dip2px(context,headerHeight));
        view.setLayoutParams(lp);
        ll_header.addView(view);
    }

    /**
     * Highlights the index in the adapter. When a DSO is set and the index is not negative, the
     * DSO handles the click; otherwise the DBO position is set directly, including -1 when a DSO
     * exists.
     */
    public void setSelected(View view, int index) {
        dataAdapter.setSelectedPosition(index);

        if (dso != null && index > -1) {
            dso.onItemClick(index);
        } else {
            dbo.setPosition(index);
        }
    }

    private LinearLayout rootLayout;
    private View view;
    private String templateId;
    /**
     * Holds the generic layout properties; the property getters and setters try it before the
     * grid-specific names.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * RowHeight is kept as a string and parsed at each use in dp; the header height is fixed at 44
     * dp.
     */
    private static final String PROPERTY_ROW_HEIGHT = "RowHeight";
    private String rowHeight = "44";
    private int headerHeight = 44;
    /**
     * 绑定的dbo
     */
    private String dboID;

    /**
     * Keyed by event ID from bindEvents. invokeAct looks events up by the enum's toString, so the
     * IDs must match the enum names.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private ObaFunction manager;
    private Context context;
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    /**
     * 绑定的item
     */
    private List<OBAListViewTemplate> items = new ArrayList<OBAListViewTemplate>();

    /**
     * Settings are read before the views are built, and the grid registers with the manager only
     * when JSON settings exist. The default size and alignment are then routed through
     * setPropertyValue.
     */
    public OBADataGridView(OBAWindow window, JSONObject jsonSetting) throws JSONException {
        super(window.getContext());
        this.window = window;
        this.manager = window.getManager();
        this.jsonSetting = jsonSetting;
        // Must be assigned before initComponent, which passes this field to dip2px and the
        // TextView constructors.
        this.context = getContext();
        initConfig();
        initComponent();
        if (jsonSetting != null) {
            getWindow_2().getManager().registerOBAItem(this);
        }

        setPropertyValue("Height", "Auto");
        setPropertyValue("Width", "Auto");
        setPropertyValue("HorizontalAlignment", "Stretch");
        setPropertyValue("VerticalAlignment", "Stretch");
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
        initChildLayout();
    }

    @Override
    public void initChildLayout() {
        for (OBAItem item : items) {
            if (item instanceof OBAControl) {
                ((OBAControl) item).initLayout();
            }
        }
    }

    /**
     * Lookup order: controlProperties, then TemplateId, RowHeight and DBOID; any other name
     * throws. RowHeight comes back as the Integer 44 when null and as the stored String otherwise.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (this.controlProperties.isAvaibleProperty(propertyName)) {
            return this.controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals("TemplateId")) {
            return this.templateId;
        } else if (propertyName.equals(PROPERTY_ROW_HEIGHT)) {
            if (rowHeight == null) {
                return 44;
            } else {
                return rowHeight;
            }
        } else if (propertyName.equals("DBOID")) {
            return dboID;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    /**
     * RowHeight is stored unchecked here and parsed later at each use. DBOID resolves the DBO from
     * the manager's items and registers this grid as its listener only when no DSO is set.
     */
    @Override
    public void setPropertyValue(String pName, String value) throws OBAPropertyException {
        if (this.controlProperties.isAvaibleProperty(pName)) {
            this.controlProperties.setPropertyValue(pName, value);
        } else if (pName.equals("TemplateId")) {
            this.templateId = value;
        } else if (pName.equals(PROPERTY_ROW_HEIGHT)) {
            rowHeight = value;
        } else if (pName.equals("DBOID")) {
            dboID = value;
            OBADBO dbo = (OBADBO) this.manager.getItems().get(dboID);
            this.dbo = dbo;
            if (this.dbo != null && dso == null) {
                this.dbo.addListener(this);
            }
        } else {
            throw new OBAInvalidatePropertyException(this, pName);
        }
    }

    /**
     * Runs the event registered under the type's name; types with no bound event do nothing.
     */
    public void invokeAct(ObaEvent.EventTypeEnum type) {
        ObaEvent data = actDatas.get(type.toString());
        if (data != null) {
            data.invokeAct(type, this);
        }
    }

    @Override
    public void bindEvents(JSONObject jObject) throws JSONException {
        try {
            if (jsonSetting != null) {
                if (!jsonSetting.has("Events")) {
                    return;
                }
                JSONArray eventArray = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < eventArray.length(); i++) {
                    JSONObject actCtl = eventArray.getJSONObject(i);

                    ObaEvent data = new ObaEvent(this, actCtl);
                    // A later entry with the same event ID replaces the earlier one.
                    actDatas.put(data.getEventID(), data);
                }
            }
        } catch (JSONException e) {
            throw e;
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
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public String getObjId() {
        return objId;
    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    /**
     * Starts the DBO's Search operation; failures are shown through the window manager instead of
     * being thrown.
     */
    @Override
    public void queryData() {
        try {
            dbo.invokeOperation(OBADBO.Operations.Search.toString());
        } catch (Exception ex) {
            getWindow_2().getManager().showException(ex);
        }
    }

    public void refreshData() {
        OBAGridViewAdapter listAdapter = dataAdapter;
        if (null != listAdapter) {
            listAdapter.refresh();
        }
    }

    /**
     * Counts refresh calls; clickItem raises listener events only once it is above 0.
     */
    private int loadDataCount = 0;

    /**
     * An explicitly set DBO takes precedence; otherwise the DSO's DBO is used, and the result is
     * null when neither exists.
     */
    public OBADBO getDbo() {
        if (dbo == null && getDso() != null) {
            return getDso().getDBO();
        }
        return dbo;
    }

    /**
     * Rebuilds the grid from the given DBO's table in order: the DataView first, because the
     * header, the divider height and the number column read its row count, then the adapters, then
     * the header and count. Any exception is logged.
     */
    public void refresh(OBADBO dbo) {
        try {
            getDbo();
            DataTable dataTable = dbo.getDataTable();
            dataTable.addListener(dataAdapter);
            // A new DataView on every refresh, whose row views are handed to the content adapter
            // before it refreshes.
            dataView = new DataView(dataTable);
            dataAdapter.setDataRowViews(dataView.getDataRowViews());
            loadDataCount++;
            dataAdapter.refresh();
            // A fresh number-column adapter each time; its item clicks also route to onItemClick.
            leftAdapter = new GridViewLeftAdapter();
            rowHeaderView.setAdapter(leftAdapter);
            rowHeaderView.setOnItemClickListener(this);
            //处理表头
            if (ll_header != null) {
                ll_header.removeAllViews();
            }
            addHeader();
            rowNum = dataTable.getRows().size();
            tv_totalnum.setText(String.valueOf(rowNum));
            addEndLine();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }

    private void addEndLine() {
        view_contentend.setVisibility(View.VISIBLE);
    }


    public OBAGridViewAdapter createDataAdapter() {
        return new OBAGridViewAdapter();
    }

    @Override
    public void selectNone() {
        getDbo().selectNone();
    }

    @Override
    public void selectAll() {
        getDbo().selectAll();
    }

    @Override
    public void selectInverse() {
        getDbo().selectInverse();
    }

    /**
     * Posted through Environment, so the scroll runs later instead of inside the current call.
     */
    @Override
    public void goToTop() {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                setScrollPos(0);
            }
        });
    }

    /**
     * Moves both lists to the given index; goToTop uses 0 to return both to the top.
     */
    public void setScrollPos(int index) {
        contentView.setSelection(index);
        rowHeaderView.setSelection(index);
    }

    @Override
    public boolean rowMoveFirst(LoopDTTypeEnum dtLoopType) {
        return getDbo().rowMoveFirst(dtLoopType);
    }

    @Override
    public boolean rowMoveNext() {
        return getDbo().rowMoveNext();
    }

    @Override
    public void setActiveItem(DataRow row, boolean isSilent) {
        getDbo().setActiveItem(row, isSilent);
    }

    @Override
    public DataRow getActiveItem() {
        return getDbo().getActiveItem();
    }

    @Override
    public void setRowCheckState(DataRow row, boolean isChecked, boolean isSingleCheck, boolean isSilent) {
        getDbo().setRowCheckState(row, isChecked, isSingleCheck, isSilent);
    }

    @Override
    public void AcceptChanges() {
        dbo.acceptChanges();
    }

    @Override
    public void RejectChanges() {
        dbo.rejectChanges();
    }

    @Override
    public void RowAdd() {
        dbo.addNew();
    }

    @Override
    public void RowDelete() {
        dbo.rowDelete();
    }

    /**
     * Walks the adapter's selectState by index and queues each true entry's row, taken by the same
     * index from the table, into deleteSelect. Example: {0:false, 1:true, 2:true} queues rows 1
     * and 2.
     */
    @Override
    public void RowDeleteSelected() {
        for (int i = 0; i < dataAdapter.selectState.size(); i++) {
            Boolean row = dataAdapter.selectState.get(i);
            // A missing entry or row returns at once, so rowDeleteSelected is not called and rows
            // already queued stay in deleteSelect.
            if(row==null) return;
            if (row) {
                DataRow dataRow = dbo.getDataTable().getRows().get(i);
                if(dataRow==null) return;
                dbo.deleteSelect.add(dataRow);
            }
        }
        dbo.rowDeleteSelected();
        dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void RowModify() {
        dbo.rowModify();
    }

    @Override
    public void RowMoveDown() {
        dbo.rowMoveDown();
    }

    @Override
    public void RowMoveUp() {
        dbo.rowMoveUp();
    }

    @Override
    public void RowSequence() {
        dbo.rowSequence();
    }

    @Override
    public void Search() {
        dbo.searchAllType();
    }

    @Override
    public void SearchAll() {
        try {
            dbo.search(OBADBO.SearchType.All);
        } catch (Exception e) {
            getWindow_2().getManager().showException(e);
        }
    }

    @Override
    public void SelectInverse() {

    }

    @Override
    public void SelectNone() {

    }

    @Override
    public void focus() {

    }

    @Override
    public void setDBO(OBADBO odbo) {
        this.dbo = odbo;
    }

    @Override
    public List<OBAItem> getContents() {
        return null;
    }

    @Override
    public void setContents(final List<OBAItem> contents) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String propertyName) {

    }

    @Override
    public void addChildObject(OBAControl oc) {

    }

    @Override
    public void initChildObjects() throws JSONException, OBAException {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void showPage() {

    }

    @Override
    public void closePage() {

    }

    @Override
    public void SetColumns(List<DSOColumn> columns) {

    }

    @Override
    public void addListener(IDSOViewEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(IDSOViewEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Iterates the live HashSet, so a listener must not add or remove listeners from inside its
     * callback, or the iterator fails.
     */
    @Override
    public void notifyListener(int eventType) {
        Iterator<IDSOViewEventListener> ite = listeners.iterator();
        while (ite.hasNext()) {
            IDSOViewEventListener listener = ite.next();
            // Only EVENT_MOUSE_LEFT_BUTTON_DOWN reaches listeners; EVENT_LOG_OUT and every other
            // value are ignored.
            switch (eventType) {
                case EVENT_LOG_OUT:
                    break;
                case EVENT_MOUSE_LEFT_BUTTON_DOWN:
                    listener.onMouseLeftButtonDown();
                    break;
                default:
                    break;
            }
        }
    }

    private static final int EVENT_LOG_OUT = 0x01;
    public static final int EVENT_MOUSE_LEFT_BUTTON_DOWN = 0x02;

    /**
     * Unlike the other Before handlers, this one marks the message handled at once and calls the
     * callback without waiting; the dialog is only posted for display.
     */
    @Override
    public void BeforeSearch(DBOEventMessage dbmsg, DBOEventCallback callback) {
        String msg = dbmsg.getException();
        if (msg != null) {
            dbmsg.setHandle(true);
            // Posted through Environment, so the dialog is built later instead of inside this DBO
            // callback.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    showMsg(msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
        // Runs whether or not an exception text was present.
        if (callback != null) {
            callback.onDboEvent(dbmsg);
        }
    }

    @Override
    public void Searching(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Uses the DBO carried in the message's "DBO" parameter, not the bound field, clamps its
     * position into range and then refreshes the grid from it.
     */
    @Override
    public void AfterSearch(DBOEventMessage dbmsg, DBOEventCallback callback) {

        Map<String, Object> params = dbmsg.getParameters();
        OBADBO dbo = (OBADBO) params.get("DBO");
        int pos = dbo.getPosition();
        // Example: position 7 with 5 rows becomes 4; position -1 with 3 rows becomes 0; with 0
        // rows the result is -1 and stays -1.
        if (pos >= dbo.rowCount()) {
            pos = dbo.rowCount() - 1;
        }
        if (pos == -1 && dbo.rowCount() > 0) {
            pos = 0;
        }
        // The clamped position is stored back on the DBO with false as the second argument before
        // the grid is rebuilt.
        dbo.setPosition(pos, false);
        refresh(dbo);
    }

    @Override
    public void BeforeRowCurrentChanged(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Syncs the adapter highlight with the DBO position, then marks each visible row selected when
     * its bound row is the same object as the active item.
     */
    @Override
    public void AfterRowCurrentChanged(DBOEventMessage dbmsg, DBOEventCallback callback) {
        dataAdapter.setSelectedPosition(getDbo().getPosition());
        for(int i = 0;i< contentView.getChildCount();i++){
            OBAGridViewAdapter.GridRowView rowView = (OBAGridViewAdapter.GridRowView) contentView.getChildAt(i);
            // Compared by reference, so only the exact DataRow instance counts as active.
            if(getActiveItem()==rowView.getBindData()){
                rowView.setRowSelected(true);
            }else{
                rowView.setRowSelected(false);
            }
        }
        // Posted so the number column's highlight is redrawn after this event finishes.
        rowHeaderView.post(new Runnable() {
            @Override
            public void run() {
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With an exception text, the callback waits until the user confirms the dialog and the
     * message is marked handled. Without one, the callback runs at once and the handle flag is
     * left unchanged.
     */
    @Override
    public void BeforeAddNew(final DBOEventMessage dbmsg, final DBOEventCallback callback) {
        String info = dbmsg.getException();
        if (info != null) {
            showMsg(info, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dbmsg.setHandle(true);
                    if (callback != null) {
                        callback.onDboEvent(dbmsg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onDboEvent(dbmsg);
            }
        }
    }

    @Override
    public void AfterAddNew(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Same pattern as BeforeAddNew: the dialog confirmation marks the message handled before the
     * callback runs.
     */
    @Override
    public void BeforeRowModify(final DBOEventMessage dbmsg, final DBOEventCallback callback) {
        String info = dbmsg.getException();
        if (info != null) {

            showMsg(info, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dbmsg.setHandle(true);
                    if (callback != null) {
                        callback.onDboEvent(dbmsg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onDboEvent(dbmsg);
            }
        }
    }

    @Override
    public void RowModifying(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowModify(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Like BeforeAddNew, except that without an exception text the message is explicitly marked
     * not handled before the callback.
     */
    @Override
    public void BeforeRowDelete(final DBOEventMessage dbmsg, final DBOEventCallback callback) {
        String info = dbmsg.getException();
        if (info != null) {
            showMsg(info, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dbmsg.setHandle(true);
                    if (callback != null) {
                        callback.onDboEvent(dbmsg);
                    }
                }
            });
        } else {
            // The handle flag is cleared here so a value set earlier on the message does not carry
            // over.
            dbmsg.setHandle(false);
            if (callback != null) {
                callback.onDboEvent(dbmsg);
            }
        }
    }

    @Override
    public void RowDeleteing(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowDelete(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Same pattern as BeforeRowDelete: handled after confirming a dialog, otherwise explicitly not
     * handled.
     */
    @Override
    public void BeforeRowDeleteSelected(final DBOEventMessage dbmsg, final DBOEventCallback callback) {
        String msg = dbmsg.getException();
        if (msg != null) {

            showMsg(msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dbmsg.setHandle(true);
                    if (callback != null) {
                        callback.onDboEvent(dbmsg);
                    }
                }
            });
        } else {
            dbmsg.setHandle(false);
            if (callback != null) {
                callback.onDboEvent(dbmsg);
            }
        }
    }

    @Override
    public void RowDeleteSelecteding(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowDeleteSelected(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Same pattern as BeforeAddNew; without an exception text the handle flag is left as it is.
     */
    @Override
    public void BeforeAcceptChanges(final DBOEventMessage dbmsg, final DBOEventCallback callback) {
        String msg = dbmsg.getException();
        if (msg != null) {

            showMsg(msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dbmsg.setHandle(true);
                    if (callback != null) {
                        callback.onDboEvent(dbmsg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onDboEvent(dbmsg);
            }
        }
    }

    @Override
    public void AcceptChangesing(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AcceptChangesIng(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterAcceptChanges(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Same pattern as BeforeAcceptChanges.
     */
    @Override
    public void BeforeRejectChanges(final DBOEventMessage dbmsg, final DBOEventCallback callback) {
        String msg = dbmsg.getException();
        if (msg != null) {
            showMsg(msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dbmsg.setHandle(true);
                    if (callback != null) {
                        callback.onDboEvent(dbmsg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onDboEvent(dbmsg);
            }
        }
    }

    @Override
    public void RejectChangesing(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterRejectChanges(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void BeforeSelectAll(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void SelectAlling(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterSelectAll(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void BeforeSelectInverse(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void SelectInverseing(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterSelectInverse(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void BeforeSelectNone(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void SelectNoneing(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterSelectNone(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowSelectedChanged(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void BeforeRowSelectedChanged(DBOEventMessage dbmsg, DBOEventCallback callback) {
    }

    @Override
    public void AfterRowMoveDown(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Selects the target index like setSelected, but leaves the adapter highlight unchanged.
     */
    @Override
    public void BeforeRowMoveDown(DBOEventMessage dbmsg, DBOEventCallback callback) {

        Map<String, Object> params = dbmsg.getParameters();
        // The "RowMoveDown" parameter must hold an Integer; it is unboxed to an int here.
        int i = (int) params.get("RowMoveDown");
        if (dso != null && i > -1) {
            dso.onItemClick(i);
        } else {
            dbo.setPosition(i);
        }
    }

    @Override
    public void RowMoveDowning(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    /**
     * Reads the "RowMoveUp" index, which must be an Integer, highlights it and selects it like
     * setSelected, then redraws the content list.
     */
    @Override
    public void AfterRowMoveUp(DBOEventMessage dbmsg, DBOEventCallback callback) {
        Map<String, Object> params = dbmsg.getParameters();
        int i = (int) params.get("RowMoveUp");
        dataAdapter.setSelectedPosition(i);

        if (dso != null && i > -1) {
            dso.onItemClick(i);
        } else {
            dbo.setPosition(i);
        }

        dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void BeforeRowMoveUp(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void RowMoveUping(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void BeforeRowSequence(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void RowSequenceing(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void AfterRowSequence(DBOEventMessage dbmsg, DBOEventCallback callback) {

    }

    @Override
    public void eventCallback(Object... data) {

    }

    /**
     * Builds an alert in the window's context with one confirm button that runs the given
     * listener; any closing or follow-up logic lives in that listener.
     */
    private void showMsg(String msg, DialogInterface.OnClickListener listener) {
        DialogUtil.Builder builder = new DialogUtil.Builder(window.getContext(), R.string.alert, msg);
        builder.setPositiveButton(R.string.confirm, listener);
        DialogUtil alert = builder.create();
        alert.show();
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    /**
     * The placement setters cast their argument to int, so each one needs an Integer.
     */
    @Override
    public void setColumn(Object object) {
        gridColumn = (int) object;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object object) {
        gridRow = (int)object;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object object) {
        gridColumnSpan = (int) object;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object object) {
        gridRowSpan = (int)object;
    }

    /**
     * Entry point for taps on both lists; the real work happens in clickItem.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 点击事件在此过滤
        View row = view;
        // Here the raw position is used as a child index. getChildAt may return null, and a null
        // or non-row view is resolved again inside clickItem.
        if (adapterView instanceof ScrollDisabledListView) {
            row = contentView.getChildAt(i);
        }
        clickItem(row, i);
    }

    /**
     * Caches the number-cell container and stores itself as the item view's tag for reuse.
     */
    class ViewHolder {
        LinearLayout ll_num;

        public ViewHolder(View itemView) {
            ll_num = (LinearLayout) itemView.findViewById(R.id.ll_num);
            itemView.setTag(this);
        }
    }

    /**
     * Number-column adapter: one list item holds the number cells of all rows, which is why the
     * content scroll listener moves this list by pixels.
     */
    private class GridViewLeftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always a single item, whatever the row count.
            return 1;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                //加载界面
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.default_obagridviewleft_item, null);
                holder = new ViewHolder(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // All cells are rebuilt on every getView. The old cells are removed only when the loop
            // runs, so with zero rows the earlier cells remain.
            for (int j = 0; j < dataView.getDataRowViews().size(); j++) {
                // Clearing happens once, at the first row, before any new cell is added.
                if (j == 0) {
                    holder.ll_num.removeAllViews();
                }
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setWidth(DensityUtil.dip2px(context,Integer.parseInt(rowHeight)));
                textView.setHeight(DensityUtil.dip2px(context,Integer.parseInt(rowHeight)));
                textView.setText(String.valueOf(j + 1));
                holder.ll_num.addView(textView);

                TextView textView_line = new TextView(context);
                textView_line.setWidth(DensityUtil.dip2px(context,Integer.parseInt(rowHeight)));
                textView_line.setHeight(DensityUtil.dip2px(context,1));
                textView_line.setBackgroundColor(Color.parseColor("#cccccc"));
                holder.ll_num.addView(textView_line);
                //添加点击事件
                int position =j;
                View finalView = view;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickItem(finalView,position);
                    }
                });
                //判断选中背景色
                TextView leftLineT = (TextView) holder.ll_num.getChildAt(j*2);
                if(dataAdapter.getSelectedPosition()==j) {
                    leftLineT.setBackgroundColor(Color.parseColor(Environment.themeColor));
                    leftLineT.setTextColor(Color.WHITE);
                }else{
                    leftLineT.setBackgroundColor(Color.TRANSPARENT);
                    leftLineT.setTextColor(Color.BLACK);
                }
            }
            return view;
        }
    }
}
