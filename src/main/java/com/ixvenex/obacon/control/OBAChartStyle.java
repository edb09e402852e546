/*
 * Holds the style of one chart series as string properties, set and read by name, which
 * OBAChart.getChartStyles reads through its fields to build the JSON sent to the chart page. The
 * constructor runs OBAUtility.initEventBeforeProperties on itself, and every accepted set notifies
 * the window's manager. Setting Fields rebuilds the list of OBAChartStyleField entries, and
 * SerieBackground is converted to an RGBA string through the Color lookup table.
 */
package com.ixvenex.obacon.control;

import android.content.Context;

import com.ixvenex.common.javabeans.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAChartStyle implements OBAItem {

	/**
	 * Property names matched case-sensitively by getPropertyValue and setPropertyValue.
	 */
	public static final String PROPERTY_DASHED = "Dashed";
	public static final String PROPERTY_CHARTSHAPE = "ChartShape";
	public static final String PROPERTY_FIELDS = "Fields";
	public static final String PROPERTY_LEGEND = "Legend";
	public static final String PROPERTY_OBACHARTSERIETYPE = "ObaChartSerieType";
	public static final String PROPERTY_SERIEBACKGROUND = "SerieBackground";
	public static final String PROPERTY_SERIEID = "SerieId";
	public static final String PROPERTY_STACK = "Stack";

	private JSONObject jsonSetting;
	public OBAWindow window;
	public String objID = "";
	public Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
	/**
	 * Stored as text; getChartStyles sends it quoted, as "false" by default.
	 */
	public String dashed = "false";
	public String chartShape = "";
	public String fields = "";
	public String legend = "";
	public String obaChartSerieType = "";
	public String serieBackground = "";
	public String serieId = "";
	public String stack = "";
	/**
	 * Package-private so OBAChart can read it directly; rebuilt on every Fields assignment.
	 */
	List<OBAChartStyleField> chartStyleField = new ArrayList<OBAChartStyleField>();
	
	public OBAChartStyle(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
		this.jsonSetting = jsonSetting;
		this.window = window;
		// Throws JSONException if ObjID is missing, before any property is initialized.
		this.objID = jsonSetting.getString("ObjID");
		this.context = window.getManager().getMesActivity().getApplicationContext();

        initBeforeLinkEventProperty();
	}

	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	public String getObjId() {
		return this.objID;
	}

	public JSONObject getJsonSetting() {
		return this.jsonSetting;
	}

	@Override
	public Object getPropertyValue(String name) throws OBAPropertyException {
		if(name.equals(PROPERTY_DASHED))
			return dashed;
		else if(name.equals(PROPERTY_CHARTSHAPE))
			return chartShape;
		else if(name.equals(PROPERTY_FIELDS))
			return fields;
		else if(name.equals(PROPERTY_LEGEND))
			return legend;
		else if(name.equals(PROPERTY_OBACHARTSERIETYPE))
			return obaChartSerieType;
		else if(name.equals(PROPERTY_SERIEBACKGROUND))
			return serieBackground;
		else if(name.equals(PROPERTY_SERIEID))
			return serieId;
		else if(name.equals(PROPERTY_STACK))
			return stack;
		else
			throw new OBAInvalidatePropertyException(this, name);
	}

	public void setPropertyValue(String name, String value) throws OBAPropertyException {
		// An unknown name throws before the manager is notified, so only accepted changes are
		// reported.
		if(name.equals(PROPERTY_DASHED))
			dashed = value;
		else if(name.equals(PROPERTY_CHARTSHAPE))
			chartShape = value;
		else if(name.equals(PROPERTY_FIELDS)){
			fields = value;
			
			// Cleared before parsing, but on a JSON error the entries parsed before the bad
			// element stay in the list.
			chartStyleField.clear();
			JSONArray chartStyleField_temp = null;
			try {
				chartStyleField_temp = new JSONArray(fields);
				if (chartStyleField_temp.length() > 0 & true) {
					for (int index = 0; index < chartStyleField_temp.length(); index++) {
						OBAChartStyleField item = new OBAChartStyleField(window,chartStyleField_temp.getJSONObject(index));
						chartStyleField.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else if(name.equals(PROPERTY_LEGEND))
			legend = value;
		else if(name.equals(PROPERTY_OBACHARTSERIETYPE))
			obaChartSerieType = value;
		else if(name.equals(PROPERTY_SERIEBACKGROUND)){
			serieBackground = value;
			// The raw name is replaced at once: "" stays "", a name found in Color.VALUES becomes
			// its getRgba() string, and an unknown name becomes "". getPropertyValue then returns
			// the converted value.
			serieBackground = !value.equals("") ? Color.VALUES.containsKey(serieBackground) ? Color.VALUES.get(serieBackground).getRgba() : "" : "";
		}
		else if(name.equals(PROPERTY_SERIEID))
			serieId = value;
		else if(name.equals(PROPERTY_STACK))
			stack = value;
		else
			throw new OBAInvalidatePropertyException(this, name);
		
		// "Content" is not one of the names accepted above, so affectLayout is false for every
		// call that gets this far.
		final boolean affectLayout = "Content".equals(name);
		this.window.getManager().onItemPropertyChanged(this, name, affectLayout);
	}

	/**
	 * Reads Events from the stored setting, not from the argument; an event with a repeated ID
	 * replaces the earlier one.
	 */
	public void bindEvents(JSONObject jsonObject) throws JSONException {
		ObaEvent obaEvent;
		JSONObject item;
		try {
			if (jsonSetting.has("Events")) {
				JSONArray eventAll = jsonSetting.getJSONArray("Events");
				for (int index = 0; index < eventAll.length(); index++) {
					item = eventAll.getJSONObject(index);
					obaEvent = new ObaEvent(this, item);
					actDatas.put(obaEvent.getEventID(), obaEvent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void initBeforeLinkEventProperty() throws JSONException {
		OBAUtility.initEventBeforeProperties(this);
	}

	public void initAfterLinkEventProperty() throws JSONException {
		OBAUtility.initEventAfterProperties(this);
	}

	@Override
	public Object getDefaultPropertyValue() {
		return null;
	}

	@Override
	public void setDefaultPropertyValue(String group) {
	}

	@Override
	public void clear() {
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	/**
	 * Application context taken from the activity in the constructor.
	 */
	public Context context;
}
