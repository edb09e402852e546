/*
 * Shows the rows of a data object (OBADBO) in an Android list through an OBAListViewAdapter, with
 * an optional header built from a template definition. Framework property strings such as template
 * ids, header and row height, and DBOID are kept in fields. Setting DBOID finds the data object
 * among the manager's items and subscribes this view to its events. After a search, AfterSearch
 * clamps the current position, and loadData wraps the data table in a DataView whose row views
 * feed the adapter. Row taps and long taps from CustomListView go through setSelected, which
 * removes the header offset and forwards the data position to the DSO or the data object.
 */
package com.ixvenex.oba.component.data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowView;
import com.ixvenex.common.data.DataView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.oba.callback.DBOEventCallback;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.template.OBAListViewHeaderTemplate;
import com.ixvenex.oba.component.data.template.OBAListViewTemplate;
import com.ixvenex.oba.component.data.template.adapter.OBAListViewAdapter;
import com.ixvenex.oba.component.enums.LoopDTTypeEnum;
import com.ixvenex.oba.container.IOBATemplateContainer;
import com.ixvenex.oba.listener.IDSOViewEventListener;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.DBOEventMessage;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;
import com.ixvenex.obacon.control.OBADBOEventListener;
import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.controllistener.IDSOView;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves at once as template container, data source control, DSO view, data-object event listener
 * and grid item. Interface methods with empty bodies leave the matching events unhandled.
 */
public class OBAListView extends RelativeLayout
   implements IOBATemplateContainer, IOBADataSourceControl, IDSOView, OBADBOEventListener, IOBAGridItem, EventCallback
{
   private static final Logger                  log                    = LoggerFactory.getLogger(OBAListView.class);

   private static final int                     EVENT_LOG_OUT                      = 1;

   /**
    * Event code passed to notifyListener. It is the only code that the switch there maps to a
    * listener call, onMouseLeftButtonDown.
    */
   public static final int                      EVENT_MOUSE_LEFT_BUTTON_DOWN       = 2;

   /**
    * Property name for the row height. getPropertyValue returns "44" for it when the stored value
    * is blank.
    */
   private static final String PROPERTY_ROW_HEIGHT          = "RowHeight";

   private OBAWindow                            window;
   private String                               objId;
   private DSO                                  dso;
   private String                               templateId;
   private String                               headerTemplateId;
   private String                               headerHeight;
   /**
    * Held as an OBAComponentProperty so that it carries a default of "False". isShowSelectCheck
    * compares its value with "True", ignoring case.
    */
   private final OBAComponentProperty           isShowSelectCheck      = new OBAComponentProperty("IsShowSelectCheck", "False");
   private String                               rowHeight;

   /**
    * Receivers for notifyListener. Because this is a HashSet, adding the same listener twice keeps
    * one entry, and the order of notification is not defined.
    */
   private Collection<IDSOViewEventListener>    listeners              = new HashSet<IDSOViewEventListener>();

   private String                               dboID;
   /**
    * Placement of this control in a parent grid. Column and row default to 0 and the spans default
    * to 1. The setters unbox the given Object as an Integer.
    */
   private int gridColumn = 0;

   private int gridRow = 0;

   private int gridColumnSpan = 1;

   private int gridRowSpan = 1;

   /**
    * Events parsed from the "Events" array of the JSON setting, keyed by event ID. invokeAct looks
    * them up by the string form of an event type.
    */
   private Map<String, ObaEvent>                actDatas               = new HashMap<String, ObaEvent>();

   /**
    * Handles the shared layout properties. getPropertyValue and setPropertyValue ask it first, so
    * a name it accepts never reaches the list-specific branches.
    */
   private ControlProperties                    controlProperties      = new ControlProperties(this);

   /**
    * Created in initComponent as a CustomListView. The data adapter is already attached when it is
    * added to this layout.
    */
   private ListView                            listView               = null;

   /**
    * Stays null until initHeaderView builds a header. isShowHeaderView tests this field, and every
    * header position offset depends on that test.
    */
   private OBAListViewHeaderTemplate           headerView             = null;

   private OBAListViewAdapter                  dataAdapter            = null;
   private LayoutParams                         listViewLayoutParams   = null;
   /**
    * Child templates whose layout initChildLayout refreshes.
    */
   private List<OBAListViewTemplate>           items                  = new ArrayList<OBAListViewTemplate>();

   /**
    * Row view that setSelected highlighted last. It is kept so that the previous row can be reset
    * to white before the new one turns light gray.
    */
   private View                                selectedItem           = null;

   /**
    * Rebuilt on every loadData call and null until the first load.
    */
   private DataView                             dataView;

   public boolean isShowSelectCheck()
   {
      // A null value falls back to the default "False". The result is therefore false until the
      // property is set to "True" in any letter case.
      Object selectCheck = ObjectUtils.defaultIfNull(this.isShowSelectCheck.getValue(), this.isShowSelectCheck.getDefaultValue());
      return selectCheck.toString().equalsIgnoreCase("True");

   }

   /**
    * Data object found through DBOID or given by setDBO. While this is null, getDbo uses the DSO's
    * data object instead.
    */
   private OBADBO                               dbo;

   private JSONObject                           jsonSetting;

   private ObaFunction                                manager;

   public DSO getDso()
   {
      return this.dso;

   }

   public void setDso(final DSO dso)
   {
      this.dso = dso;

   }

   /**
    * The order matters. initConfig reads ObjID, and initComponent builds the list and adapter
    * before anything can query them. The manager registers the control only when a JSON setting is
    * given. The four size and alignment properties are then set to Auto and Stretch, so the list
    * fills its parent.
    */
   public OBAListView(OBAWindow window, JSONObject jsonSetting) throws JSONException
   {
      super(window.getContext());
      this.window = window;
      this.manager = window.getManager();
      this.jsonSetting = jsonSetting;
      this.initConfig();
      this.initComponent();
      if (jsonSetting != null)
      {
         this.getWindow_2().getManager().registerOBAItem(this);
      }
      this.setPropertyValue("Height", "Auto");
      this.setPropertyValue("Width", "Auto");
      this.setPropertyValue("HorizontalAlignment", "Stretch");
      this.setPropertyValue("VerticalAlignment", "Stretch");
   }

   public void initConfig() throws JSONException
   {
      if (this.jsonSetting != null)
      {
         // A missing ObjID key gives an empty id rather than null.
         this.objId = this.jsonSetting.has("ObjID") ? this.jsonSetting.getString("ObjID") : "";
      }

   }

   private void initHeaderView()
   {
      // Builds the header at most once. Any later call returns here.
      if (this.headerView != null)
      {
         return;
      }

      String headerTemplateId = ObjectUtils.defaultIfNull(this.getPropertyValue("HeaderTemplateId"), "").toString();
      // No header is added when the id is blank or when the manager has no definition for it.
      if (StringUtils.isNotBlank(headerTemplateId))
      {
         ObaFunction manager = this.getWindow_2().getManager();
         JSONObject templateDefine = manager.getTemplateDefineById(headerTemplateId);
         if (templateDefine != null)
         {
            View headerWapperView = View.inflate(this.getWindow_2().getContext(), R.layout.default_oba_list_view_header_view, null);
            RelativeLayout headerWapper = (RelativeLayout)headerWapperView.findViewById(R.id.innerBox);
            // HeaderHeight is parsed as an integer and converted with DensityUtil.dip2px. A blank
            // value comes back from getPropertyValue as "0". A non-numeric value throws
            // NumberFormatException.
            int headerHeight = DensityUtil.dip2px(this.getWindow_2().getContext(), Integer.parseInt(this.getPropertyValue("HeaderHeight").toString()));
            ViewGroup.LayoutParams hwParams = headerWapper.getLayoutParams();
            hwParams.height = headerHeight;
            headerWapper.setLayoutParams(hwParams);
            try
            {
               // Sets up the header template in the same order as this control: child objects,
               // properties needed before events are linked, events, then properties applied after
               // linking. A JSON error is rethrown as an unchecked exception.
               this.headerView = new OBAListViewHeaderTemplate(this.window, templateDefine, this);
               this.headerView.initChildObjects();
               this.headerView.initBeforeLinkEventProperty();
               this.headerView.bindEvents(null);
               this.headerView.initAfterLinkEventProperty();
            }
            catch (JSONException e)
            {
               throw new RuntimeException(e);
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            headerWapper.addView(this.headerView, params);
            // The wrapper is added as a non-selectable header. It takes list position 0 and moves
            // every data row down by one, which setSelected and the long-click handler undo by
            // subtracting one.
            this.listView.addHeaderView(headerWapperView, null, false);
            // Lets focusable views inside the header and the rows take focus instead of the list
            // swallowing it.
            this.listView.setItemsCanFocus(true);
         }
      }
   }

   @Override
   public DataView getDataView()
   {
      return dataView;
   }

   public void initComponent()
   {
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      // The adapter has to exist first, because the instance initializer of the anonymous list
      // passes it to setAdapter during construction.
      this.dataAdapter = createDataAdapter();
      this.listView = new CustomListView(super.getContext())
      {

         {
            this.setAdapter(dataAdapter);
         }
      };

      this.addView(this.listView, params);
   }

   public void setSelected(View view, int position)
   {
      // The position arrives in list terms, with the header included. For example, with a header,
      // a tap at list position 3 selects data row 2. Without a header it stays 3.
      int selectedPosition = position;
      // the header view occupies list position 0
      if (this.isShowHeaderView())
      {
         selectedPosition = position - 1;
      }
      // Swaps the highlight: the old row goes back to white and the new row, when not null, turns
      // light gray.
      if (this.selectedItem != null)
      {
         this.selectedItem.setBackgroundColor(Color.WHITE);
      }
      this.selectedItem = view;
      dataAdapter.setSelectedPosition(selectedPosition);
      if (this.selectedItem != null)
      {
         this.selectedItem.setBackgroundColor(Color.LTGRAY);
      }
      // The DSO receives the click when one is attached and the raw list position is not negative.
      // Otherwise the adjusted position goes directly to the data object.
      if (dso != null && position > -1)
      {
         dso.onItemClick(selectedPosition);
      }
      else
      {
         dbo.setPosition(selectedPosition);
      }

   }

   @Override
   public void initLayout()
   {
      // Recomputes this control's own layout before the child templates and the header.
      this.controlProperties.invialidateLayout();
      this.initChildLayout();
      if (this.headerView != null)
      {
         this.headerView.initLayout();
      }

   }

   @Override
   public void initChildLayout()
   {
      for (OBAItem obaItem : this.items)
      {
         if (obaItem instanceof OBAControl)
         {
            ((OBAControl)obaItem).initLayout();
         }
      }

   }

   @Override
   public Object getPropertyValue(String propertyName) throws OBAPropertyException
   {
      // Names known to controlProperties take priority over the list-specific names below. Any
      // other name throws OBAInvalidatePropertyException.
      if (this.controlProperties.isAvaibleProperty(propertyName))
      {
         return this.controlProperties.getPropertyValue(propertyName);
      }
      else if (propertyName.equals("TemplateId"))
      {
         return this.templateId;
      }
      else if (propertyName.equals("HeaderTemplateId"))
      {
         return this.headerTemplateId;
      }
      else if (propertyName.equals("HeaderHeight"))
      {
         // A blank value becomes "0" and spaces are trimmed. For example, " 40 " gives "40", which
         // initHeaderView then parses.
         return StringUtils.defaultIfBlank(this.headerHeight, "0").toString().trim();
      }
      else if (propertyName.equals("IsShowSelectCheck"))
      {
         return this.isShowSelectCheck.getValue();
      }
      else if (propertyName.equals(PROPERTY_ROW_HEIGHT))
      {
         // A blank value becomes the default "44", and surrounding spaces are trimmed.
         return StringUtils.defaultIfBlank(this.rowHeight, "44").toString().trim();
      }
      else if (propertyName.equals("DBOID"))
      {
         return this.dboID;
      }
      else
      {
         throw new OBAInvalidatePropertyException(this, propertyName);
      }

   }

   @Override
   public void setPropertyValue(String propertyName, String newValue) throws OBAPropertyException
   {
      // Checks names in the same order as getPropertyValue, so the two stay symmetric for every
      // name.
      if (this.controlProperties.isAvaibleProperty(propertyName))
      {
         this.controlProperties.setPropertyValue(propertyName, newValue);
      }
      else if (propertyName.equals("TemplateId"))
      {
         this.templateId = newValue;
      }
      else if (propertyName.equals("HeaderTemplateId"))
      {
         this.headerTemplateId = newValue;
      }
      else if (propertyName.equals("HeaderHeight"))
      {
         this.headerHeight = newValue;
      }
      else if (propertyName.equals("IsShowSelectCheck"))
      {
         this.isShowSelectCheck.setValue(newValue);
      }
      else if (propertyName.equals(PROPERTY_ROW_HEIGHT))
      {
         this.rowHeight = newValue;
      }
      else if (propertyName.equals("DBOID"))
      {
         this.dboID = newValue;
         // The data object is looked up by id among the manager's items, so it has to be
         // registered before DBOID is set, or dbo becomes null. An item with that id that is not
         // an OBADBO throws ClassCastException. The view subscribes to events only when no DSO is
         // attached.
         this.dbo = (OBADBO)this.manager.getItems().get(this.dboID);
         if (this.dbo != null && this.dso == null)
         {
            this.dbo.addListener(this);
         }
      }
      else
      {
         throw new OBAInvalidatePropertyException(this, propertyName);
      }

   }

   public void invokeAct(ObaEvent.EventTypeEnum eventType)
   {
      // Events are stored under their event ID and looked up by the enum's toString, so the two
      // must match. A missing event does nothing.
      ObaEvent obaEvent = this.actDatas.get(eventType.toString());
      if (obaEvent != null)
      {
         obaEvent.invokeAct(eventType, this);
      }

   }

   @Override
   public void bindEvents(JSONObject jsonSetting) throws JSONException
   {

      try
      {
         // Reads the setting given to the constructor, not the parameter. Each entry becomes an
         // ObaEvent, and a later entry with the same ID replaces an earlier one. A JSON error is
         // printed and ends the loop, and events already parsed are kept.
         if (this.jsonSetting != null && this.jsonSetting.has("Events"))
         {
            JSONArray eventsArray = this.jsonSetting.getJSONArray("Events");
            for (int i = 0; i < eventsArray.length(); i++)
            {
               JSONObject eventObject = eventsArray.getJSONObject(i);
               ObaEvent event = new ObaEvent(this, eventObject);
               this.actDatas.put(event.getEventID(), event);
            }
         }
      }
      catch (JSONException e)
      {
         e.printStackTrace();
      }

   }

   @Override
   public void initBeforeLinkEventProperty() throws JSONException
   {
      OBAUtility.initEventBeforeProperties(this);

   }

   @Override
   public void initAfterLinkEventProperty() throws JSONException
   {
      // The header is built here, after the event-linked properties are applied, so it reads
      // HeaderTemplateId and HeaderHeight as they stand at this point.
      OBAUtility.initEventAfterProperties(this);
      this.initHeaderView();

   }

   @Override
   public OBAWindow getWindow_2()
   {
      return this.window;

   }

   @Override
   public String getObjId()
   {
      return this.objId;

   }

   @Override
   public void onLoad()
   {
      // Lifecycle calls are passed on only to a header that exists. The list rows receive nothing
      // here.
      if (this.headerView != null)
      {
         this.headerView.onLoad();
      }

   }

   @Override
   public void onResume()
   {
      if (this.headerView != null)
      {
         this.headerView.onResume();
      }

   }

   @Override
   public void onPause()
   {
      if (this.headerView != null)
      {
         this.headerView.onPause();
      }

   }

   @Override
   public void clear()
   {
      this.setDefaultPropertyValue("");

   }

   @Override
   public void setDefaultPropertyValue(String value)
   {

   }

   @Override
   public Object getDefaultPropertyValue()
   {
      return null;
   }

   @Override
   public JSONObject getJsonSetting()
   {
      return this.jsonSetting;
   }

   @Override
   public void initChildObjects() throws JSONException, OBAException
   {

   }

   @Override
   public void SearchAll()
   {
      try
      {
         // Search failures are reported to the user here, as in queryData.
         dbo.search(OBADBO.SearchType.All);
      }
      catch (Exception e)
      {
         this.getWindow_2().getManager().showException(e);
      }

   }

   @Override
   public void queryData()
   {
      try
      {
         // Runs the Search operation by name through invokeOperation rather than calling search
         // directly. Any exception, including one from a missing data object, goes to the
         // manager's exception display.
         this.dbo.invokeOperation(OBADBO.Operations.Search.toString());
      }
      catch (Exception e)
      {
         this.getWindow_2().getManager().showException(e);
      }

   }

   public void refreshData()
   {
      // Before initComponent has run there is no adapter, so there is nothing to refresh.
      if (this.dataAdapter == null)
      {
         return;
      }
      this.dataAdapter.refresh();
   }

   public void loadData(OBADBO dbo) {
      this.getDbo();
      DataTable dataTable = dbo.getDataTable();
      if (dataTable != null) {
         // The adapter is registered on the table only when a table exists, so that later table
         // changes reach it.
         dataTable.addListener(dataAdapter);
      }
      // A new DataView is built on every load. Its row views replace the adapter's list before the
      // refresh.
      dataView = new DataView(dataTable);
      dataAdapter.setDataRowViews(dataView.getDataRowViews());
      dataAdapter.refresh();
   }

   /**
    * create dataAdapter
    */
   public OBAListViewAdapter createDataAdapter()
   {
      // Called once from initComponent. Because this is a public, non-final method, a subclass
      // that overrides it changes the adapter that the list uses.
      return new OBAListViewAdapter(this);
   }

   public OBADBO getDbo()
   {
      // An explicitly set data object wins. The DSO's data object is used only when that one is
      // null, and the result is still null when neither exists.
      if (this.dbo == null && this.getDso() != null)
      {
         return this.getDso().getDBO();
      }
      return this.dbo;
   }

   @Override
   public void selectNone()
   {
      this.getDbo().selectNone();

   }

   @Override
   public void selectAll()
   {
      this.getDbo().selectAll();

   }

   @Override
   public void selectInverse()
   {
      this.getDbo().selectInverse();

   }

   @Override
   public void goToTop()
   {
      // Posted through Environment, so the scroll happens later and not during the current call.
      // When a header is shown, position 0 is the header.
      Environment.post(new Runnable()
      {
         public void run()
         {
            OBAListView.this.setScrollPos(0);
         }
      });

   }

   @Override
   public boolean rowMoveFirst(LoopDTTypeEnum loopType)
   {
      // Row cursor moves go to whichever data object getDbo resolves, so they also work through a
      // DSO.
      return this.getDbo().rowMoveFirst(loopType);
   }

   @Override
   public boolean rowMoveNext()
   {
      return this.getDbo().rowMoveNext();
   }

   @Override
   public void setActiveItem(DataRow value, final boolean notify) {
      this.getDbo().setActiveItem(value, notify);

   }

   @Override
   public DataRow getActiveItem() {
      return this.getDbo().getActiveItem();
   }

   @Override
   public void focus()
   {
   }

   @Override
   public void showPage()
   {
   }

   @Override
   public void closePage()
   {
   }

   @Override
   public void BeforeSearch(DBOEventMessage m, DBOEventCallback callback) {
      // When there is an error text, the message is marked handled and the text is shown in a
      // dialog that is posted for later. The callback still runs at once, without waiting for the
      // dialog, unlike the other Before handlers.
      final String exception = m.getException();
      if (exception != null) {
         m.setHandle(true);
         Environment.post(new Runnable() {
            @Override
            public void run() {
               showMsg(exception, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                  }
               });
            }
         });
      }
      if (callback != null) {
         callback.onDboEvent(m);
      }

   }

   @Override
   public void AfterSearch(DBOEventMessage m, DBOEventCallback callback) {
      // The data object comes from the message's "DBO" parameter, not from the field. Its position
      // is clamped into the new row range. With 5 rows, a stored position of 7 becomes 4. With 0
      // rows, any position ends at -1. A position of -1 with rows present becomes 0.
      OBADBO dbo = (OBADBO) m.getParameters().get("DBO");
      int showSearchno = dbo.getPosition();
      if (showSearchno >= dbo.rowCount()) {
         showSearchno = dbo.rowCount() - 1;
      }
      if (showSearchno == -1 && dbo.rowCount() > 0) {
         showSearchno = 0;
      }
      dbo.setPosition(showSearchno, false);
      this.loadData(dbo);
   }

   @Override
   public void AfterRowCurrentChanged(DBOEventMessage m, DBOEventCallback callback) {
      // Runs later on the list's queue. It finds the adapter index whose row is the active item,
      // comparing by reference, and defaults to 0 when none matches. The list is redrawn only when
      // that index differs from the adapter's current selection.
      listView.post(new Runnable() {
         @Override
         public void run() {
            int curRow = 0;
            for (int i = 0; i < dataAdapter.getCount(); i++) {
               DataRowView dataRowView = dataAdapter.getItem(i);
               if (getActiveItem() == dataRowView.getDataRow()) {
                  curRow = i;
                  break;
               }
            }
            if (curRow != dataAdapter.getSelectedPosition()) {
               dataAdapter.setSelectedPosition(curRow);
               dataAdapter.notifyDataSetChanged();
            }
         }
      });
   }

   @Override
   public void SetColumns(List<DSOColumn> columns) {

   }

   @Override
   public void AcceptChangesIng(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AcceptChangesing(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeAddNew(final DBOEventMessage m, final DBOEventCallback callback) {
      // When there is an error, the callback waits for the dialog's confirm button, and the
      // message is marked handled first. When there is none, the callback runs at once with the
      // message left as it is.
      String exception = m.getException();
      if (exception != null) {
         showMsg(exception, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
               m.setHandle(true);
               if (callback != null) {
                  callback.onDboEvent(m);
               }
            }
         });
      }
      else
      {
         if (callback != null) {
            callback.onDboEvent(m);
         }
      }
   }

   @Override
   public void BeforeRowDelete(final DBOEventMessage m, final DBOEventCallback callback) {
      // Follows the same dialog-then-callback pattern as BeforeAddNew.
      String exception = m.getException();
      if (exception != null)
      {
         showMsg(exception, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
               m.setHandle(true);
               if (callback != null)
               {
                  callback.onDboEvent(m);
               }
            }
         });
      }
      else
      {
         // Unlike the add and modify handlers, the path without an error clears the handled flag
         // explicitly before calling back.
         m.setHandle(false);
         if (callback != null)
         {
            callback.onDboEvent(m);
         }
      }
   }

   @Override
   public void BeforeRowModify(final DBOEventMessage m, final DBOEventCallback callback) {
      // Same pattern: an error is confirmed in a dialog before the message, marked handled, goes
      // to the callback.
      String exception = m.getException();
      if (exception != null)
      {
         showMsg(exception, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
               m.setHandle(true);
               if (callback != null)
               {
                  callback.onDboEvent(m);
               }
            }
         });
      }
      else
      {
         if (callback != null)
         {
            callback.onDboEvent(m);
         }
      }
   }

   @Override
   public void BeforeRowSelectedChanged(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeRowSequence(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeSelectAll(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeSelectNone(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeSelectInverse(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeRowDeleteSelected(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeRowCurrentChanged(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void RejectChangesing(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void Searching(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void RowModifying(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void RowDeleteing(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void RowDeleteSelecteding(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void SelectAlling(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void SelectNoneing(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void SelectInverseing(DBOEventMessage m, DBOEventCallback callback) {

   }


   @Override
   public void BeforeAcceptChanges(final DBOEventMessage m, final DBOEventCallback callback)
   {
      // Same dialog-then-callback pattern, applied before changes are accepted.
      String exception = m.getException();
      if (exception != null)
      {
         showMsg(exception, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
               m.setHandle(true);
               if (callback != null)
               {
                  callback.onDboEvent(m);
               }
            }
         });
      }
      else
      {
         if (callback != null)
         {
            callback.onDboEvent(m);
         }
      }

   }

   @Override
   public void BeforeRejectChanges(final DBOEventMessage m, final DBOEventCallback callback)
   {
      // Same dialog-then-callback pattern, applied before changes are rejected.
      String exception = m.getException();
      if (exception != null)
      {
         showMsg(exception, new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
               m.setHandle(true);
               if (callback != null)
               {
                  callback.onDboEvent(m);
               }
            }
         });
      }
      else
      {
         if (callback != null)
         {
            callback.onDboEvent(m);
         }
      }

   }

   @Override
   public void AfterAcceptChanges(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRejectChanges(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterAddNew(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRowDelete(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRowModify(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeRowMoveUp(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRowMoveUp(DBOEventMessage m, DBOEventCallback callback) {
      // The new index arrives as an Integer under the "RowMoveUp" parameter. It becomes the
      // adapter's selection, is routed to the DSO or the data object as in setSelected, and then
      // the list is redrawn. No header offset is applied here.
      int activeIndex = (int) m.getParameters().get("RowMoveUp");
      dataAdapter.setSelectedPosition(activeIndex);
      int selectedPosition = activeIndex;

      if (dso != null && selectedPosition > -1) {
         dso.onItemClick(selectedPosition);
      }
      else
      {
         dbo.setPosition(selectedPosition);
      }
      dataAdapter.notifyDataSetChanged();
   }

   @Override
   public void RowMoveUping(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void RowMoveDowning(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void BeforeRowMoveDown(DBOEventMessage message, DBOEventCallback callback) {
      // Reads the index from the "RowMoveDown" parameter and routes it to the DSO or the data
      // object as setSelected does. It leaves the adapter's selection and the drawing unchanged.
      int activeIndex = (int) message.getParameters().get("RowMoveDown");
      int selectedPosition = activeIndex;

      if (dso != null && selectedPosition > -1) {
         dso.onItemClick(selectedPosition);
      }
      else
      {
         dbo.setPosition(selectedPosition);
      }

   }

   @Override
   public void AfterRowMoveDown(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void RowSequenceing(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRowSequence(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRowDeleteSelected(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterRowSelectedChanged(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterSelectAll(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterSelectNone(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void AfterSelectInverse(DBOEventMessage m, DBOEventCallback callback) {

   }

   @Override
   public void addChildObject(OBAControl item) {

   }

   @Override
   public List<OBAItem> getContents() {
      return null;
   }

   @Override
   public void setContents(List<OBAItem> contents) {
   }

   @Override
   public void SelectNone()
   {

   }

   @Override
   public void AcceptChanges()
   {
      // These operations use the dbo field directly, so they act only on a data object set through
      // DBOID or setDBO, never on the DSO fallback.
      dbo.acceptChanges();

   }

   @Override
   public void RejectChanges()
   {
      dbo.rejectChanges();

   }

   @Override
   public void RowAdd()
   {
      dbo.addNew();

   }

   @Override
   public void RowDelete()
   {
      dbo.rowDelete();

   }

   @Override
   public void RowDeleteSelected()
   {

   }

   @Override
   public void RowModify()
   {
      dbo.rowModify();

   }

   @Override
   public void RowMoveDown()
   {
      dbo.rowMoveDown();

   }

   @Override
   public void RowMoveUp()
   {
      dbo.rowMoveUp();

   }

   @Override
   public void RowSequence()
   {
      dbo.rowSequence();

   }
   @Override
   public void setRowCheckState(DataRow dataRow, boolean selected, boolean exclusive, boolean notify)
   {

   }

   @Override
   public void SelectInverse()
   {

   }

   @Override
   public void Search()
   {
      // Runs searchAllType on the field's data object. SearchAll instead calls search with the All
      // type.
      dbo.searchAllType();

   }

   @Override
   public void setDBO(final OBADBO dbo)
   {
      // Replaces the data object without subscribing to its events, unlike setting DBOID.
      this.dbo = dbo;

   }

   @Override
   public void addListener(IDSOViewEventListener listener)
   {
      this.listeners.add(listener);

   }

   @Override
   public void removeListener(IDSOViewEventListener listener)
   {
      this.listeners.remove(listener);

   }

   @Override
   public void notifyListener(int event)
   {
      // Every registered listener receives the call. Codes other than EVENT_MOUSE_LEFT_BUTTON_DOWN
      // are ignored.
      for (IDSOViewEventListener listener : this.listeners)
      {
         switch (event)
         {
            case OBAListView.EVENT_MOUSE_LEFT_BUTTON_DOWN:
               listener.onMouseLeftButtonDown();
               break;
            default:
                  break;
         }
      }

   }

   private void showMsg(String msg, DialogInterface.OnClickListener ok)
   {
      // Builds a dialog with the alert title and a single confirm button, whose clicks go to the
      // given listener.
      DialogUtil.Builder builder = new DialogUtil.Builder(this.window.getContext(), R.string.alert, msg);
      builder.setPositiveButton(R.string.confirm, ok);
      builder.create().show();

   }

   @Override
   public int getColumn()
   {
      return this.gridColumn;
   }

   @Override
   public void setColumn(Object columnIndex)
   {
      // Casts to Integer and unboxes, so a null argument throws NullPointerException and a
      // non-Integer throws ClassCastException. The other grid setters behave the same way.
      this.gridColumn = (int)columnIndex;

   }

   @Override
   public int getRow()
   {
      return this.gridRow;
   }

   @Override
   public void setRow(Object row)
   {
      this.gridRow = (int)row;

   }

   @Override
   public int getColumnSpan()
   {
      return this.gridColumnSpan;
   }

   @Override
   public void setColumnSpan(Object columnSpan)
   {
      this.gridColumnSpan = (int)columnSpan;

   }

   @Override
   public int getRowSpan()
   {
      return this.gridRowSpan;
   }

   @Override
   public void setRowSpan(Object rowSpan)
   {
      this.gridRowSpan = (int)rowSpan;

   }

   public boolean isShowHeaderView() {
      // True once initHeaderView has built a header. All the list-to-data position shifts depend
      // on this.
      return this.headerView != null;
   }

   public CustomListView getListView()
   {
      // The cast holds because initComponent creates the list as a CustomListView.
      return (CustomListView) listView;
   }

   @Override
   public void eventCallback(Object... params) {

   }


   /**
    * A ListView that routes taps and long taps into the owning control's selection. As an inner
    * class it reads and changes the outer control's state directly.
    */
   public class CustomListView extends ListView
   {
      public CustomListView(Context context)
      {
         super(context);
         // A zero cache colour hint, an empty bitmap drawable as selector, and no vertical scroll
         // bar leave row highlighting to the background colours set in setSelected.
         this.setCacheColorHint(0);
         this.setSelector(new BitmapDrawable());
         this.setVerticalScrollBarEnabled(false);
         this.setScrollBarFadeDuration(0);
         this.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
               // A long press on the header row, at position 0, is ignored.
               if (isShowHeaderView()) {
                  if (position == 0) {
                     return false;
                  }
               }

               if (view instanceof OBAListViewTemplate) {
                  // A template view is replaced by the view two levels above it, and selectItem
                  // reads the ViewHolder tag from that view.
                  view = (View) view.getParent().getParent();
               }
               CustomListView.this.onItemLongClick(view, position);
               // Returning false leaves the long-click event unconsumed.
               return false;
            }
         });
      }

      public void onItemClick(View view, int position) {
         // Tap path: select the row first, then tell the listeners that a left-button-down event
         // happened.
         selectItem(view, position);
         notifyListener(EVENT_MOUSE_LEFT_BUTTON_DOWN);
      }

      public void onItemLongClick(View view, int positionInScreen)
      {
         selectItem(view, positionInScreen);
         // Long clicks are passed on only when a DSO is attached, as a data position.
         if (OBAListView.this.dso != null)
         {
            // For example, with a header, list position 4 reaches the DSO as data row 3. Without a
            // header it reaches the DSO as 4.
            OBAListView.this.dso.onItemLongClick(isShowHeaderView() ? positionInScreen - 1 : positionInScreen);
         }
      }

      private void selectItem(View clickedView, int position)
      {
         // Highlights and records the row, then redraws so that the adapter shows the new selected
         // position.
         OBAListView.this.setSelected(clickedView, position);
         OBAListView.this.dataAdapter.notifyDataSetChanged();
         OBADBO curDBO = OBAListView.this.getDbo();
         OBAListViewAdapter.ViewHolder viewHolder = (OBAListViewAdapter.ViewHolder) clickedView.getTag();
         // getDbo must return a data object here, and the clicked view must carry a ViewHolder
         // tag. The checked state is flipped, exclusive is set to the negation of multi-selection,
         // and notify is true.
         if (curDBO.isAutoCheckActiveRow()) {
            curDBO.setRowCheckState(viewHolder.getBindData(), !viewHolder.isChecked(), !curDBO.isMultiSelection(), true);
         }
      }
   }

   public void setScrollPos(int pos)
   {
      // The position counts the header, when there is one, as item 0.
      this.listView.setSelection(pos);
   }
}
