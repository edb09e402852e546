/*
 * Draws a gauge chart in a WebView page loaded from the app's assets and passes settings to that
 * page through JavaScript calls. setPropertyValue stores the six gauge properties as strings, also
 * parses LineStyle into OBALineStyle objects, and hands every other property to OBAChart.
 * initAfterLinkEventProperty joins the gauge values into the JSON text held in gaugeParam. Each
 * time a page finishes loading, androidToJs sends gaugeParam to setConfig and then the inherited
 * subsVaule to refresh.
 */
package com.ixvenex.obacon.control;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仪表盘图表
 * Gauge chart
 */
public class OBAGaugeChart extends OBAChart
{

	private String minValue = "";
	private String maxValue = "";
	private String lineStyle = "";
	private String legend = "";
	private String dataName = "";
	private String dataUnit = "";
	List<OBALineStyle> lineStyles = new ArrayList<OBALineStyle>();
	String gaugeParam="";
	public OBAGaugeChart(OBAWindow window_, JSONObject jsonSetting)
			throws JSONException, OBAPropertyException
	{
		super(window_, jsonSetting);
		
		loadUrl("file:///android_asset/webapp/views/GaugeChart.html");
		WebSettings webSettings = getSettings();
	    webSettings.setJavaScriptEnabled(true);
	    // Scripts in the page can call the JsToAndroid methods through the global name Android.
	    addJavascriptInterface(new JsToAndroid(), "Android");
	    webSettings.setDomStorageEnabled(true);
	    webSettings.setAppCacheEnabled(false);
	    webSettings.setLoadWithOverviewMode(true);
	    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

	    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    setWebChromeClient(new WebChromeClient());
	    //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
	    //则返回true,不接管则返回false
	    setWebViewClient(new WebViewClient() {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return true;
	        }
	        
	        @Override  
	        public void onPageFinished(WebView view, String url) {  
			    // This runs after every finished load, including loads started from links inside
			    // the page, so setConfig and refresh are sent again each time.
			    androidToJs();
	        } 
	    });
	    
	    // Asking the parents not to intercept keeps scroll containers from taking the gesture.
	    // Returning false still lets the WebView handle the touch itself.
	    setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            ((WebView) v).requestDisallowInterceptTouchEvent(true);
	            return false;
	        }
	    });
	}
    
    public void androidToJs() 
    {   
    	// setConfig is queued ahead of refresh in a single Runnable on the activity's UI thread,
    	// and both values are escaped for a single-quoted JavaScript string. gaugeParam is still
    	// "" if the page finishes before initAfterLinkEventProperty has run.
    	window.getManager().getMesActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				loadUrl("javascript:ixvenex.charts.Func.setConfig('" + escapeJsString(String.valueOf(gaugeParam)) + "')");
			    loadUrl("javascript:ixvenex.charts.Func.refresh('" + escapeJsString(String.valueOf(subsVaule)) + "')");			
			}
		});
    }  

    private static String escapeJsString(String value)
    {
    	StringBuilder sb = new StringBuilder(value.length() + 16);
    	for (int i = 0; i < value.length(); i++)
    	{
    		char c = value.charAt(i);
    		switch (c)
    		{
    			case '\\': sb.append("\\\\"); break;
    			case '\'': sb.append("\\'"); break;
    			case '"': sb.append("\\\""); break;
    			case '\n': sb.append("\\n"); break;
    			case '\r': sb.append("\\r"); break;
    			case '<': sb.append("\\u003c"); break;
    			case '>': sb.append("\\u003e"); break;
    			case '%': sb.append("\\u0025"); break;
    			case '\u2028': sb.append("\\u2028"); break;
    			case '\u2029': sb.append("\\u2029"); break;
    			default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }

	@Override
	public Object getPropertyValue(String propertyID)
			throws OBAPropertyException
	{
		// Gauge names are checked before OBAChart's, so these six always answer from the local
		// fields; any other name falls through to the parent.
		if (propertyID.equals("MinValue"))
		{
			return minValue;
		}
		else if (propertyID.equals("MaxValue"))
		{
			return maxValue;
		}
		else if (propertyID.equals("LineStyle"))
		{
			return lineStyle;
		}
		else if (propertyID.equals("Legend"))
		{
			return legend;
		}
		else if (propertyID.equals("DataName"))
		{
			return dataName;
		}
		else if (propertyID.equals("DataUnit"))
		{
			return dataUnit;
		}

		return super.getPropertyValue(propertyID);
	}

	@Override
	public void setPropertyValue(String propertyID, String propertyValue)
			throws OBAPropertyException
	{
		if (propertyID.equals("MinValue"))
		{
			minValue = propertyValue;
		}
		else if (propertyID.equals("MaxValue"))
		{
			maxValue = propertyValue;
		}
		else if (propertyID.equals("LineStyle"))
		{
			lineStyle = propertyValue;
			// The raw string is kept even when parsing fails. In that case lineStyles holds only
			// the styles added before the error, and none if the text is not a JSON array.
			try
			{
				lineStyles.clear();
				JSONArray array = new JSONArray(lineStyle);
				if (array.length() > 0 & true)
				{
					for (int i = 0; i < array.length(); i++)
					{
						OBALineStyle obLineStyle = new OBALineStyle(window,
								array.getJSONObject(i));
						// The list is cleared before parsing, so setting LineStyle again
						// replaces the earlier styles.
						lineStyles.add(obLineStyle);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else if (propertyID.equals("Legend"))
		{
			legend = propertyValue;
		}
		else if (propertyID.equals("DataName"))
		{
			dataName = propertyValue;
		}
		else if (propertyID.equals("DataUnit"))
		{
			dataUnit = propertyValue;
		}
		else
		{
			// Every other property is passed on to OBAChart.
			super.setPropertyValue(propertyID,propertyValue);
		}
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException
	{
		super.initAfterLinkEventProperty();
		 // Every field except lineStyles goes through JSONObject.quote, so numbers arrive as
		 // strings. For example, MinValue 0, MaxValue 100 and no styles give
		 // {"minValue":"0","maxValue":"100","lineStyles":[],"legend":"",...}.
		 gaugeParam = "{\"minValue\":"
				+ JSONObject.quote(minValue) + ","
				 + "\"maxValue\":"
				+ JSONObject.quote(maxValue) + ","
				 + "\"lineStyles\":"
				+ getLineStyles() + ","
				 + "\"legend\":"
				+ JSONObject.quote(legend) + ","
				 + "\"dataName\":"
				+ JSONObject.quote(dataName) + ","
				+ "\"dataUnit\":"
					+ JSONObject.quote(dataUnit)
			+ "}";
	}
	
	/**
	 * Null entries are skipped, and n counts only the entries written, so commas fall only between
	 * them. Two styles give [{…},{…}], while an empty or null list gives "[]".
	 */
	public String getLineStyles()
	{
		String listLineStyle = "";
		if (lineStyles == null || lineStyles.size() <= 0 || false)
		{
			return "[" + listLineStyle + "]";
		}
		int n = 0;
		for (int i = 0; i < lineStyles.size(); i++)
		{
			OBALineStyle style = lineStyles.get(i);
			if (style == null)
			{
				continue;
			}
			String tmpStr = "{"
					+ "\"gaugeColor\":"
					+ "\"" + style.getGaugeColor() + "\"" + ","
					+ "\"gaugeEndDot\":"
					+ "\"" + style.getGaugeEndDot() + "\""
					+ "}";
			if (n == 0)
			{
				listLineStyle = tmpStr;
			}
			else
			{
				listLineStyle = listLineStyle + "," + tmpStr;
			}
			n++;
		}
		listLineStyle = "[" + listLineStyle + "]";
		return listLineStyle;
	}
}
