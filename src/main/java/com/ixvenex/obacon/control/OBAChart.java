/*
 * Hosts a chart as a WebView page loaded from the app's assets, and drives it by running
 * JavaScript calls on the page's ixvenex.charts.Func object. Properties set by name either only
 * store a value or also post a matching script call, and setting Sql, or finishing initialization
 * with DataSourceFrom equal to SQL, starts a background query whose Result.Value array is pushed
 * to the page's refresh function. When the page finishes loading, androidToJs sends theme,
 * orientation, load type, styles and any held data again, so values set before the page was ready
 * still reach it. Clicks reported by the page through the Android bridge record the selected point
 * and run the bound Click event.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvenex.common.Environment;
import com.ixvenex.datasource.DataSourceDSO;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAChart extends WebView implements OBAControl, DataSourceDSO, IOBAGridItem, EventCallback {

	/**
	 * Control definition; objID is read from it in the constructor and the Events array in
	 * bindEvents.
	 */
	private JSONObject jsonSetting;

	public OBAWindow window;
	public String objID = "";
	/**
	 * Keyed by event ID; invokeAct looks events up by EventTypeEnum.toString(), so an event fires
	 * only when its ID equals the enum name.
	 */
	public Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
	public ControlProperties controlProperties;
	public String chartLoadType = "Refresh";
	/**
	 * Prefix that an SValue must start with, followed by a comma, before its remainder is used as
	 * chart data.
	 */
	public String sId = "";
	private String sql = "";
	private String styles = "";
	public String sValue = "";
	public String expandOrientation ="Horizontal";
	private String titleAlign;
	private String theme = "";

	/**
	 * The selection fields are overwritten by every fireEvent from the page, so event handlers
	 * reading them through getPropertyValue see the point that was just clicked.
	 */
	public String selectedValue = "";
	private String selectedSeriesId = "";
	private String selectedCategory = "";
	private String selectedXAxis = "";
	private String selectedYAxis = "";

	/**
	 * "SQL" (any case) makes this control run its own query; exactly "DSO" makes afterSearch
	 * accept results instead.
	 */
	private String dataSourceFrom = "SQL";
	private int gridColumn = 0;
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	private String dso = "";
	/**
	 * Rebuilt from the Styles JSON and serialized by getChartStyles; OBAChartStyle objects are
	 * read directly through their fields.
	 */
	List<OBAChartStyle> chartStyles = new ArrayList<OBAChartStyle>();
	public String funId;
	/**
	 * Last data array as JSON text, from the query or afterSearch; androidToJs prefers it over
	 * subsVaule.
	 */
	String param = "";
	/**
	 * Remainder of SValue after the "sId," prefix, sent to refresh when no query data is held.
	 */
	String subsVaule = "";
	/**
	 * Set only in getSource, after the page has reported its source once.
	 */
	private boolean isRefreshed = false;

	/**
	 * Reading ObjID throws JSONException if it is missing, before the control is registered with
	 * the manager.
	 */
	public OBAChart(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
		super(window.getManager().getContext());
		controlProperties = new ControlProperties(this);
		this.jsonSetting = jsonSetting;
		this.window = window;
		this.objID = jsonSetting.getString("ObjID");
		// Registers this control in the manager's item map under its ObjID, so other code can find
		// it by that ID.
		window.getManager().getItems().put(this.getObjId(), this);
		this.context = window.getManager().getMesActivity().getApplicationContext();
		this.funId = window.getManager().getFunId();

        DSO.addListener(this);
        // Loading is asynchronous; script calls only take effect once onPageFinished has run
        // androidToJs.
        this.loadUrl("file:///android_asset/webapp/views/Chart.html");
        
		controlProperties.setPropertyValue("Width", "");
		controlProperties.setPropertyValue("Height", "");
		controlProperties.setPropertyValue("HorizontalAlignment", "Stretch");
		controlProperties.setPropertyValue("VerticalAlignment", "Stretch");
		// Margin goes through setPropertyValue, which hands it to controlProperties when that
		// accepts the name.
		setPropertyValue("Margin","3,3,3,0");
		
        setInitialScale(100);
		//设置缺省不开启硬件加速  
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
        		
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true); // 激活javascript
		// The page calls back as window.Android.fireEvent and window.Android.getSource, so this
		// name must match the page script.
		addJavascriptInterface(new JsToAndroid(), "Android"); // Android是js调用的命名空间
		// 以下是缓存控制
		webSettings.setDomStorageEnabled(true); // 激活DOM存储
		webSettings.setAppCacheEnabled(false); // 不激活AppCache
		webSettings.setLoadWithOverviewMode(true);  
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setAllowContentAccess(true);
		// The file-URL settings let the asset page load the other local files it refers to.
		webSettings.setAllowUniversalAccessFromFileURLs(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		this.setBackgroundColor(Color.TRANSPARENT);
        
		// Any navigation is loaded in this same view instead of leaving the app.
		this.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				// Settings and data are sent only here, because before the page finishes its
				// script functions don't exist to receive them.
				androidToJs();
				
				// 页面加载完毕后，获取html文件源码
				view.loadUrl("javascript:window.Android.getSource(" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			}
		});
		
		this.setWebChromeClient(new WebChromeClient());
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeJs(String value) {
		// A null value passes through and becomes the text null inside the quotes; otherwise
		// "it's" becomes it\'s, so the value stays one string argument.
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * WebView calls must run on the UI thread, hence runOnUiThread. Settings go first and data
	 * last, so the chart draws with its theme and styles already in place.
	 */
	protected void androidToJs(){
		this.window.getManager().getMesActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadUrl("javascript:ixvenex.charts.Func.setTheme('"+escapeJs(theme)+"')");
				loadUrl("javascript:ixvenex.charts.Func.setExpandOrientation('"+escapeJs(expandOrientation)+"')");
				loadUrl("javascript:ixvenex.charts.Func.setChartLoadType('"+escapeJs(chartLoadType)+"')");
				loadUrl("javascript:ixvenex.charts.Func.setChartStyles('"+escapeJs(getChartStyles())+"')");
				// With any source other than SQL nothing is sent here; that data arrives only
				// through afterSearch.
				if(dataSourceFrom.equalsIgnoreCase("SQL")){
					if(!param.equals(""))
						loadUrl("javascript:ixvenex.charts.Func.refresh('"+escapeJs(param)+"')");
					else if(!subsVaule.equals(""))
						loadUrl("javascript:ixvenex.charts.Func.refresh('"+escapeJs(subsVaule)+"')");
				}
			}
		});
	}
	
	/**
	 * Bridge object exposed to the page; its annotated methods are called from page script on a
	 * WebView background thread, not the UI thread.
	 */
	public class JsToAndroid {

		@JavascriptInterface
		public void fireEvent(String options) throws JSONException {
			// Keys missing from options become "", so one click clears whatever the last click
			// left. Example: {"type":"click","value":"12"} sets selectedValue to "12", the other
			// selections to "", and runs exeAct("click").
			JSONObject obj = new JSONObject(options);
			String type = obj.has("type") ? obj.getString("type") : "";
			selectedSeriesId = obj.has("seriesId") ? obj.getString("seriesId") : "";
			selectedCategory = obj.has("category") ? obj.getString("category") : "";
			selectedValue = obj.has("value") ? obj.getString("value") : "";
			selectedXAxis = obj.has("xAxis") ? obj.getString("xAxis") : "";
			selectedYAxis = obj.has("yAxis") ? obj.getString("yAxis") : "";
			exeAct(type);
		}

		/**
		 * 通知java获得网页源码
		 */
		@JavascriptInterface
		public void getSource(String html) {
			// The HTML is not used; after 10 ms the flag is set on the view's thread.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					if(!isRefreshed){
						isRefreshed = true;
					}
				}
			}, 10);
		}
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
		// Names known to controlProperties win; the rest are matched case-sensitively, and an
		// unknown name throws OBAInvalidatePropertyException.
		if (controlProperties.isAvaibleProperty(name))
			return controlProperties.getPropertyValue(name);
		else if(name.equals("ChartLoadType"))
			return chartLoadType;
		else if(name.equals("SID"))
			return sId;
		else if(name.equals("Sql"))
			return sql;
		else if(name.equals("Styles"))
			return styles;
		else if(name.equals("SValue"))
			return sValue;
		else if(name.equals("TitleAlign"))
			return titleAlign;
		else if(name.equals("ExpandOrientation"))
			return expandOrientation;
		else if(name.equals("Theme"))
			return theme;
		else if(name.equals("SelectedSeriesId"))
			return selectedSeriesId;
		else if(name.equals("SelectedCategory"))
			return selectedCategory;
		else if(name.equals("SelectedValue"))
			return selectedValue;
		else if(name.equals("SelectedXAxis"))
			return selectedXAxis;
		else if(name.equals("SelectedYAxis"))
			return selectedYAxis;
		else if(name.equals("DataSourceFrom"))
			return dataSourceFrom;
		else if(name.equals("DSO"))
			return dso;
		else
			throw new OBAInvalidatePropertyException(this, name);
	}

	/**
	 * Builds JSON text by string concatenation, every value as a JSON string. Example: one style
	 * with serieId "s1" and one field k=v gives
	 * [{"serieId":"s1",...,"fields":[{"key":"k","value":"v"}]}]; no styles gives "[]".
	 */
	public String getChartStyles(){
		String str = "";
		if(this.chartStyles!=null & this.chartStyles.size()>0)
		{
			for(int index=0;index<this.chartStyles.size();index++){
				OBAChartStyle chartStyle = this.chartStyles.get(index);
				String result = "";
				if(chartStyle.chartStyleField != null & chartStyle.chartStyleField.size()>0 ){					
					for(int i=0;i<chartStyle.chartStyleField.size();i++){
						OBAChartStyleField chartStyleField = chartStyle.chartStyleField.get(i);
						if(result.equals(""))
							result = "{\"key\":\"" + chartStyleField.key + "\",\"value\":\"" + chartStyleField.value + "\"}";
						else
							result += "," + "{\"key\":\"" + chartStyleField.key + "\",\"value\":\"" + chartStyleField.value + "\"}";
					}
				}
				// A style with no fields still gets "fields":[].
				result = "[" + result + "]";
				if(str.equals("")){
					str = "{\"serieId\":\"" + chartStyle.serieId + "\",\"dashed\":\"" + chartStyle.dashed + "\",\"chartShape\":\"" + chartStyle.chartShape + "\",\"serieBackground\":\"" + chartStyle.serieBackground + "\",\"legend\":\"" + chartStyle.legend + "\",\"stack\":\"" + chartStyle.stack + "\",\"chartSerieType\":\"" + chartStyle.obaChartSerieType + "\",\"fields\":" + result + "}";
				}else{
					str += "," + "{\"serieId\":\"" + chartStyle.serieId + "\",\"dashed\":\"" + chartStyle.dashed + "\",\"chartShape\":\"" + chartStyle.chartShape + "\",\"serieBackground\":\"" + chartStyle.serieBackground + "\",\"legend\":\"" + chartStyle.legend + "\",\"stack\":\"" + chartStyle.stack + "\",\"chartSerieType\":\"" + chartStyle.obaChartSerieType + "\",\"fields\":" + result + "}";
				}
			}
		}
		
		str = "[" + str + "]";
		return str;
	}
	
	public void getData(){
		// The thread pool executor lets queries run alongside other AsyncTasks. Calls can overlap,
		// and whichever task finishes last sets param.
		new GetDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	private class GetDataTask extends AsyncTask<Void, Void, Void> {
		JSONObject object = null;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Sends the current sql with the user ID. On a parse or IO error object stays null
				// and onPostExecute leaves the chart alone.
				object = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), sql));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (object == null)
				return;
			JSONArray array = null;
			try {
				// Expected response shape is {"Result":{"Value":[...]}}; any other shape leaves
				// array null, so param becomes "" and refresh('') is sent.
				if (object != null & object.has("Result")) {
					JSONObject temp = object.getJSONObject("Result");
					if (temp != null & temp.has("Value"))
						array = temp.getJSONArray("Value");
				}
				param = array == null ? "" : array.toString();
				// param is read when the runnable runs, so a later assignment before then changes
				// what the page gets.
				Environment.post(new Runnable(){
					public void run(){
						loadUrl("javascript:ixvenex.charts.Func.refresh('"+escapeJs(param)+"')");
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}


	public void setPropertyValue(String name, String value) throws OBAPropertyException {
		// Same dispatch order as getPropertyValue. Names the page shows also post a script call,
		// so a loaded page updates at once; before loading, androidToJs sends the stored values.
		if (controlProperties.isAvaibleProperty(name))
			controlProperties.setPropertyValue(name, value);
		else if(name.equals("ChartLoadType")){
			chartLoadType = value;
			Environment.post(new Runnable(){
				public void run(){
					loadUrl("javascript:ixvenex.charts.Func.setChartLoadType('"+escapeJs(chartLoadType)+"')");
				}
			});
		}
		else if(name.equals("SID"))
			sId = value;
		else if(name.equals("Sql")){
			sql = value;
			// Every Sql assignment starts a query, whatever DataSourceFrom holds.
			getData();
		}
		else if(name.equals("Styles")){
			styles = value;
			// Cleared before parsing, and again on error, so malformed Styles JSON leaves no
			// styles at all, not a partial list.
			chartStyles.clear();
			JSONArray chartStyle = null;
			try {
				chartStyle = new JSONArray(styles);
				if (chartStyle.length() > 0 & true) {
					for (int index = 0; index < chartStyle.length(); index++) {
						OBAChartStyle item = new OBAChartStyle(window,chartStyle.getJSONObject(index));
						chartStyles.add(item);
					}
				}
			} catch (JSONException e) {
				chartStyles.clear();
				e.printStackTrace();
			}
			Environment.post(new Runnable(){
				public void run(){
					loadUrl("javascript:ixvenex.charts.Func.setChartStyles('"+escapeJs(getChartStyles())+"')");
				}
			});
		}
		else if(name.equals("SValue")){
			// Applied only when the value starts with sId plus a comma, checked when the runnable
			// runs. Example: sId "A" and SValue "A,[1,2]" send refresh('[1,2]'); "B,[1,2]" is
			// ignored.
			sValue = value;
			Environment.post(new Runnable(){
	            @Override
	            public void run() {
					if(sValue.startsWith(sId+",")){
						subsVaule = sValue.substring(sId.length()+1);
						loadUrl("javascript:ixvenex.charts.Func.refresh('"+escapeJs(subsVaule)+"')");
					}
	            }         
			});
		}
		else if(name.equals("TitleAlign"))
			titleAlign = value;
		else if(name.equals("ExpandOrientation")){
			expandOrientation = value;
			Environment.post(new Runnable(){
				public void run(){
					loadUrl("javascript:ixvenex.charts.Func.setExpandOrientation('"+escapeJs(expandOrientation)+"')");
				}
			});
		}
		else if(name.equals("Theme")){
			theme = value;
			Environment.post(new Runnable(){
				public void run(){
					loadUrl("javascript:ixvenex.charts.Func.setTheme('"+escapeJs(theme)+"')");
				}
			});
		}
		else if(name.equals("SelectedSeriesId"))
			selectedSeriesId = value;
		else if(name.equals("SelectedCategory"))
			selectedCategory = value;
		else if(name.equals("SelectedValue"))
			selectedValue = value;
		else if(name.equals("SelectedXAxis"))
			selectedXAxis = value;
		else if(name.equals("SelectedYAxis"))
			selectedYAxis = value;
		else if(name.equals("DataSourceFrom")){
			// No script is sent; the new source takes effect at the next androidToJs,
			// initAfterLinkEventProperty or afterSearch.
			dataSourceFrom = value;
		}
		else if(name.equals("DSO"))
			dso = value;
		else
			throw new OBAInvalidatePropertyException(this, name);
	}

	/**
	 * Reads Events from the stored setting, not from the argument. A later event with the same ID
	 * replaces an earlier one, and a JSON error keeps the events bound so far.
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

	/**
	 * After event properties are linked, the first query starts only for an SQL source.
	 */
	public void initAfterLinkEventProperty() throws JSONException {
		OBAUtility.initEventAfterProperties(this);
		if(this.dataSourceFrom.equalsIgnoreCase("SQL"))
			getData();
	}

	public void initLayout() {
		this.controlProperties.invialidateLayout();
	}

	public void onLoad() {}

	public void onResume() {}
	
	public Context context;
	
	/**
	 * Only the "click" type is mapped, to the Click event; other types, or a control with no
	 * events, do nothing.
	 */
	private void exeAct(String actType) {
		if (actDatas.size() == 0) {
			return;
		}
		
		if(actType.equals("click"))
			invokeAct(ObaEvent.EventTypeEnum.Click);
	}

	public void invokeAct(ObaEvent.EventTypeEnum ac) {
		ObaEvent obae = actDatas.get(ac.toString());
		if (obae != null) {
			obae.invokeAct(ac, this);
		}
	}
	
	/**
	 * Accepts results only when dataSourceFrom is exactly "DSO" (case-sensitive) and the result
	 * has a Value array; the array is kept in param so the page gets it again after a reload.
	 */
	public void afterSearch(final JSONObject result){
		Environment.post(new Runnable(){
			public void run(){
				try {
					if(dataSourceFrom.equals("DSO")){
						
						if(result == null || !result.has("Value"))
							return;
						
						JSONArray array = result.getJSONArray("Value");
						param = array == null ? "" : array.toString();
						loadUrl("javascript:ixvenex.charts.Func.refresh('"+escapeJs(param)+"')");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void focus() {
	}
	
	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	@Override
	public void setColumn(Object column) {
		// The argument must be an Integer: another type throws ClassCastException and null throws
		// NullPointerException on unboxing. The other grid setters follow the same rule.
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
	public void eventCallback(Object... args) {
	}

	@Override
	public void onPause() {}
	
}
