/*
 * Lays out child controls in rows and columns, built from a JSON setting. The JSON constructor
 * reads ObjID and turns each entry of Objects into a control through the window manager; every
 * created item goes into items, and the views are added to this FrameLayout.
 * initBeforeLinkEventProperty then reads BeforeEventPropties: RowDefinition and ColumnDefinition
 * entries become RowDefinition and ColDefinition lists, and every other entry goes through
 * setPropertyValue. initLayout creates the GridLayout on its first call from items and those
 * lists, and invalidates it on every call. Lifecycle calls, event binding and both link-property
 * steps are passed to each item in list order.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.gird.ColDefinition;
import com.ixvenex.obacon.gird.GridComponmentPropty;
import com.ixvenex.obacon.gird.GridLayout;
import com.ixvenex.obacon.gird.RowDefinition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAGrid extends FrameLayout implements IOBAContainer, IOBAGridItem
{
	public String objID = "";

	public ControlProperties controlProperties;

	private GridLayout gridChildLayout;

	/**
	 * Every control built by initItem, in creation order. The lifecycle loops, bindEvents and both
	 * link steps walk this list, and setContents can replace it.
	 */
	private List<OBAItem> items = new ArrayList<OBAItem>();
	private String columnDefinition_Width = "";
	private String columnDefinitions = "";
	private String rowDefinition_Height = "";
	private String rowDefinitions = "";
	private String showGridLines = "";
	private String dockPanel_Dock = "";
	/**
	 * The grid's own cell and spans inside a parent grid. The cell starts at 0 and both spans at
	 * 1.
	 */
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	private String reloadDataControl = "";
	/**
	 * Raw item arrays taken from BeforeEventPropties. They stay null until a matching definition
	 * entry is found, and each list below is rebuilt only when its array is non-null.
	 */
	private JSONArray columnDefinitionArray;
	private JSONArray rowDefinitionArray;
	/**
	 * These same list objects are passed to GridLayout, and getcolumnArray and getrowArray clear
	 * and refill them in place.
	 */
	private List<ColDefinition> listColDefinition =  new ArrayList<ColDefinition>();
	private List<RowDefinition> listRowDefinition =  new ArrayList<RowDefinition>();
	private int columnCount;
	private Context context;
	//此控件独有属性名称
	private static final String PROPERTY_OBJID  							= "ObjID";
	private static final String PROPERTY_COLUMNDEFINITION_WIDTH   			= "ColumnDefinition.Width";
	private static final String PROPERTY_COLUMNDEFINITIONS   				= "ColumnDefinitions";
	private static final String PROPERTY_ROWDEFINITION_HEIGHT            	= "RowDefinition.Height";
	private static final String PROPERTY_ROWDEFINITIONS            			= "RowDefinitions";
	private static final String PROPERTY_SHOWGRIDLINE            			= "ShowGridLines";
	private static final String PROPERTY_DOCKPANEL_DOCK 					= "DockPanel.Dock";
	private static final String PROPERTY_GRID_COLUMN 	    				= "Grid.Column";

	private static final String PROPERTY_GRID_ROW 	    					= "Grid.Row";
	private static final String PROPERTY_GRID_COLUMNSPAN    				= "Grid.ColumnSpan";
	private static final String PROPERTY_GRID_ROWSPAN    					= "Grid.RowSpan";
	private static final String PROPERTY_COLUMNDEFINITION 					= "ColumnDefinition";
	private static final String PROPERTY_ROWDEFINITION 						= "RowDefinition";
	private static final String PROPERTY_COLUMNCOUNT    				    = "ColumnCount";
	
	
	
	private JSONObject jsonSetting;
    private OBAWindow window;


	/**
	 * Defaults are an empty Width and Height and Stretch alignment in both directions. Settings
	 * applied later through setPropertyValue can override them.
	 */
	public OBAGrid(Context args) throws OBAException
	{
		super(args);
		this.context = args;
		controlProperties = new ControlProperties(this);

		controlProperties.setPropertyValue("Width", "");
		controlProperties.setPropertyValue("Height", "");
		controlProperties.setPropertyValue("HorizontalAlignment", "Stretch");
		controlProperties.setPropertyValue("VerticalAlignment", "Stretch");
	}

	/**
	 * window must be assigned before initConfig because initItem reaches the manager through it. A
	 * null setting leaves the grid with no ObjID and no children.
	 */
	public OBAGrid(OBAWindow window_,JSONObject jsonSetting) throws JSONException, OBAException
    {
        this(window_.getContext());
        this.jsonSetting =jsonSetting;

		window = window_;
		if(jsonSetting !=null)
		{
			initConfig();
		}
    }

	public void initConfig() throws JSONException
	{
		 //此控件拥有哪些属性
		 JSONObject json = jsonSetting;
		 // A missing ObjID throws JSONException here, before any child is built.
		 objID          	= json.getString(PROPERTY_OBJID);

		 // 初始化子控件
	     if(json != null && json.has("Objects") && (json.get("Objects") instanceof JSONArray))
		 {
            JSONArray cjsonItemSetting = json.getJSONArray("Objects");
            // The grid passes itself as the group, so child views are added directly to this
            // FrameLayout.
            initItem(this, cjsonItemSetting);
         }
	}

	// Objects属性可以由配置文件转成对应控件，并加载到容器的Items中
	public void initItem(ViewGroup group, JSONArray cjsonItemSetting) throws JSONException, OBAException
	{
 		for (int i = 0; i < cjsonItemSetting.length(); i++)
 		{
			JSONObject cjsonstting = cjsonItemSetting.getJSONObject(i);
			// A child without CtrlType is logged and skipped. The log itself reads ObjID and throws
			// if that is missing.
			if (!cjsonstting.has("CtrlType"))
			{
				Log.e("OBAGrid", "控件（"+cjsonstting.getString("ObjID")+"）的CtrlType为空");
				continue;
			}
			String controlTypeName = cjsonstting.getString("CtrlType");
			
			// OBAExtendPanel的Objects按Position排序
			if("OBAExtendPanel".equals(controlTypeName))
			{
				JSONArray itemsArray = OBAUtility.obaItemsSortByProp(cjsonstting,"COM:OBAExtendPanel.Position","asc");
				cjsonstting.put("Objects", itemsArray);
			}
			else
			{
				JSONArray itemsArray = window.getManager().obaItemsSort(cjsonstting,"LoadOrder","asc");
				cjsonstting.put("Objects", itemsArray);
			}
			
			OBAItem item = null;
			// getControl chooses the control from the CtrlType name and receives this grid's
			// window as the parent.
			item = window.getManager().getControl(controlTypeName, getWindow_2(),cjsonstting);
	    	// A null control is skipped. Every created item joins items and so receives lifecycle
	    	// and link calls, but only views (OBAWorkflow is a grid item without a view) are added.
	    	if (item != null)
			{
	    		items.add(item);
		    	if(item instanceof View)
				{
			    	group.addView((View) item);
				}
			}
		}
	}


	@Override
	public String getObjId()
	{
		return objID;
	}

	@Override
	public Object getPropertyValue(String propertyID)
							throws OBAPropertyException
	{
		// Shared properties win over the grid's own names. The integer properties come back boxed
		// as Integer.
		if (controlProperties.isAvaibleProperty(propertyID))
		{
			return controlProperties.getPropertyValue(propertyID);
		}
		else if (propertyID.equals(PROPERTY_COLUMNDEFINITION_WIDTH))
		{
			return columnDefinition_Width;
		}
		else if (propertyID.equals(PROPERTY_COLUMNDEFINITIONS))
		{
			return columnDefinitions;
		}
		else if (propertyID.equals(PROPERTY_ROWDEFINITION_HEIGHT))
		{
			return rowDefinition_Height;
		}
		else if (propertyID.equals(PROPERTY_ROWDEFINITIONS))
		{
			return rowDefinitions;
		}
		else if (propertyID.equals(PROPERTY_SHOWGRIDLINE))
		{
			return showGridLines;
		}
		else if (propertyID.equals(PROPERTY_DOCKPANEL_DOCK))
		{
			return dockPanel_Dock;
		}
		else if (propertyID.equals(PROPERTY_GRID_COLUMN))
		{
			return gridColumn;
		}
		else if (propertyID.equals(PROPERTY_GRID_COLUMNSPAN))
		{
			return gridColumnSpan;
		}
		else if (propertyID.equals(PROPERTY_GRID_ROW))
		{
			return gridRow;
		}
		else if (propertyID.equals(PROPERTY_GRID_ROWSPAN))
		{
			return gridRowSpan;
		}
		else if (propertyID.equals(PROPERTY_COLUMNCOUNT))
		{
			return columnCount;
		}
		else
		{
			throw new OBAInvalidatePropertyException(this,propertyID);
		}
	}

	@Override
	public OBAWindow getWindow_2()
	{
		return window;
	}

	@Override
	public void initLayout()
	{
		controlProperties.invialidateLayout();
		initChildLayout();
	}
	
	@Override
	public void initChildLayout()
	{
		  // Created only on the first call, with the current items list and definition lists.
		  // Every call, including the first, then invalidates it.
		  if (gridChildLayout == null)
	    	{
		        synchronized (OBAGrid.class)
		        {
		        	gridChildLayout = new GridLayout(this,items);
		        	gridChildLayout.setColDefinitions(listColDefinition);
		        	gridChildLayout.setRowDefinitions(listRowDefinition);
		        }
	    	}
		  gridChildLayout.invalidateLayout();
	}

	@Override
	public void onLoad()
	{
		for (OBAItem item : items)
		{
			item.onLoad();
		}
	}

	@Override
	public void onPause()
	{
		for (OBAItem item : items)
		{
			item.onPause();
		}
	}

	@Override
	public void onResume()
	{
		for (OBAItem item : items)
		{
			item.onResume();
		}
	}

	/**
	 * Children are already built by initConfig in the constructor, so nothing happens here.
	 */
	@Override
		public void initChildObjects() throws JSONException,OBAException
	{

	}
	
	@Override
	public void setPropertyValue(String propertyID, String propertyValue) throws OBAPropertyException
	{
		if (controlProperties.isAvaibleProperty(propertyID))
		{
			controlProperties.setPropertyValue(propertyID, propertyValue);
		}
		else if (propertyID.equals(PROPERTY_COLUMNDEFINITION_WIDTH))
		{
			columnDefinition_Width = propertyValue;
		}
		else if (propertyID.equals(PROPERTY_COLUMNDEFINITIONS))
		{
			columnDefinitions = propertyValue;
		}
		else if (propertyID.equals(PROPERTY_ROWDEFINITION_HEIGHT))
		{
			rowDefinition_Height = propertyValue;
		}
		else if (propertyID.equals(PROPERTY_ROWDEFINITIONS))
		{
			rowDefinitions = propertyValue;
		}
		else if (propertyID.equals(PROPERTY_SHOWGRIDLINE))
		{
			showGridLines = propertyValue;
		}
		else if (propertyID.equals(PROPERTY_DOCKPANEL_DOCK))
		{
			dockPanel_Dock = propertyValue;
		}
		else if (propertyID.equals(PROPERTY_GRID_COLUMN))
		{
			// Integer.parseInt accepts "2" but throws NumberFormatException for "", "2.0" or any
			// non-numeric text. The same holds for the span, row and ColumnCount cases below.
			gridColumn = Integer.parseInt(propertyValue);
		}
		else if (propertyID.equals(PROPERTY_GRID_COLUMNSPAN))
		{
			gridColumnSpan = Integer.parseInt(propertyValue);
		}
		else if (propertyID.equals(PROPERTY_GRID_ROW))
		{
			gridRow = Integer.parseInt(propertyValue);
		}
		else if (propertyID.equals(PROPERTY_GRID_ROWSPAN))
		{
			gridRowSpan = Integer.parseInt(propertyValue);
		}
		else if (propertyID.equals(PROPERTY_COLUMNCOUNT))
		{
			columnCount =  Integer.parseInt(propertyValue);
		}
		else
		{
			throw new OBAInvalidatePropertyException(this,propertyID);
		}

		// Only Background triggers a redraw. Other values are stored without one, and the grid
		// sends no change notice to the manager.
		if(propertyID.equals("Background"))
		{
			controlProperties.invalidateBackColor(this);
		}

	}

	@Override
	public void setDefaultPropertyValue(String propertyValue)
	{
	}

	@Override
	public Object getDefaultPropertyValue()
	{
		// The grid has no default value, so null is returned.
		return null;
	}

	@Override
	public void bindEvents(JSONObject eventSetting) throws JSONException
	{
		// Each child receives null as its eventSetting; the grid's own argument is not passed on.
		for (OBAItem item : items)
		{
			item.bindEvents(null);
		}
	}

	@Override
	public void initBeforeLinkEventProperty() throws JSONException
	{
		// The grid's own before-properties run first, then each child's, then BeforeEventPropties.
		// The definition lists are rebuilt last. This step reads jsonSetting, so it needs a grid
		// built with the JSON constructor and a non-null setting.
		OBAUtility.initEventBeforeProperties(this);

		for (OBAItem item : items)
		{
			item.initBeforeLinkEventProperty();
		}

    	if (jsonSetting.has("BeforeEventPropties") && (jsonSetting.get("BeforeEventPropties") instanceof JSONArray))
		{
	    	initProperty();
		}
    	if(columnDefinitionArray != null)
    	{
    		getcolumnArray();
    	}
    	if(rowDefinitionArray != null)
    	{
    		getrowArray();
    	}
	}
	
	/**
	 * If two entries carry the same definition ID, the later array wins. Any other ID goes through
	 * setPropertyValue, so an unknown name throws OBAInvalidatePropertyException.
	 */
	private void initProperty() throws JSONException,OBAPropertyException
	{
		JSONArray jsonArray = jsonSetting.getJSONArray("BeforeEventPropties");
		for (int i = 0; i < jsonArray.length(); i++)
		{
			JSONObject jp = jsonArray.getJSONObject(i);
			GridComponmentPropty prop = new GridComponmentPropty(this, jp);
			if(prop.getProptyID().equals(PROPERTY_ROWDEFINITION))
			{
				rowDefinitionArray = prop.getRowItems();
			}
			else if(prop.getProptyID().equals(PROPERTY_COLUMNDEFINITION))
			{
				columnDefinitionArray = prop.getColItems();
			}
			else
			{
				setPropertyValue(prop.getProptyID(),prop.getProptyValue());
			}
		}		
	}
	
	private void getcolumnArray() throws JSONException ,OBAPropertyException
	{	
		// Clearing first means a repeated call replaces the earlier columns instead of appending.
		// Each ColDefinition runs its own before-link step as it is built.
		listColDefinition.clear();
		for(int j = 0;j < columnDefinitionArray.length();j++)
		{
			JSONObject jp = columnDefinitionArray.getJSONObject(j);
			ColDefinition colDef = new ColDefinition(getWindow_2(), jp);
			colDef.initBeforeLinkEventProperty();
			listColDefinition.add(colDef);
		}
	}
	
	private void getrowArray() throws JSONException ,OBAPropertyException
	{	
		// Works the same way as getcolumnArray, but for rows.
		listRowDefinition.clear();
		for(int j = 0;j < rowDefinitionArray.length();j++)
		{
			JSONObject jp = rowDefinitionArray.getJSONObject(j);
			RowDefinition rowDef = new RowDefinition(getWindow_2(), jp);
			rowDef.initBeforeLinkEventProperty();
			listRowDefinition.add(rowDef);
		}
	}
	
	@Override
	public void initAfterLinkEventProperty() throws JSONException
    {
        // 设定动作触发设定
		OBAUtility.initEventAfterProperties(this);
		// The grid's own action settings are applied first, then each child's in list order.
		for (OBAItem item : items)
		{
			item.initAfterLinkEventProperty();
		}
    }

	@Override
	public JSONObject getJsonSetting()
	{
		return jsonSetting;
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
	public List<OBAItem> getContents()
	{
		// Returns the field itself, so a caller that changes the list also changes what the
		// lifecycle loops walk.
		return items;
	}
	@Override
	public void addChildObject(OBAControl control)
	{
		
	}
	@Override
	public void setContents(List<OBAItem> contents)
	{
		// The loops use the new list from now on. A GridLayout created before this call was given
		// the previous list object.
		this.items = contents;
	}

    @Override
    public void clear()
    {
		
    }

	@Override
	public int getColumn() 
	{
		return gridColumn;
	}

	@Override
	public void setColumn(Object column) 
	{
		// The cast needs an Integer: any other type throws ClassCastException, and null throws
		// NullPointerException on unboxing. The row and span setters below behave the same way.
		this.gridColumn = (Integer) column;
	}

	@Override
	public int getRow() 
	{
		return gridRow;
	}

	@Override
	public void setRow(Object row) 
	{
		this.gridRow = (Integer) row;
	}

	@Override
	public int getColumnSpan() 
	{
		return gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object colSpan) 
	{
		this.gridColumnSpan = (Integer) colSpan;
	}

	@Override
	public int getRowSpan() 
	{
		return gridRowSpan;
	}

	@Override
	public void setRowSpan(Object rowSpan) 
	{
		this.gridRowSpan = (Integer) rowSpan;
	}

	public GridLayout getGridChildLayout()
	{
		return gridChildLayout;
	}
 }
