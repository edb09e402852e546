/*
 * Non-visual item that keeps download settings which the window sets and reads by property name,
 * and runs the download with them. download fires a BeforeDownload event, passes the type, SQL and
 * column names to ResourceRequest.downLoad, then fires Download only if that call returned
 * normally. AfterDownload fires whether or not the call threw. Events are bound from the stored
 * settings by bindEvents and kept in actData by event id.
 */
package com.ixvenex.obacon.control;

import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.callback.EventCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件下载项
 *
 */
public class OBADownload implements OBAItem,EventCallback {
	private JSONObject jsonSetting;
	private OBAWindow window;
	/**
	 * Filled by bindEvents; download reads its three event entries from here.
	 */
	private Map<String, ObaEvent> actData = new HashMap<>();

	
	/**
	 * The default property is the download query, so setDefaultPropertyValue and clear act on
	 * downloadSql.
	 */
	private static final String DEFAULT_PROPETRTY = "DownloadSQL";

	private static final String PROPERTY_OBJID = "ObjID";

	private static final String PROPETRTY_DOWNLOADTYPE = "DownloadType";

	private static final String PROPETRTY_DOWNLOADSQL = "DownloadSQL";

	private static final String PROPETRTY_FILENAMECOL = "FileNameCol";

	private static final String PROPETRTY_FILECONTENTCOL = "FileContentCol";

	private static final String PROPETRTY_DOWNLOADPATH = "DownloadPath";

	private String objID = "";
	
	private String downloadType = "";
	
	private String downloadSql = "";
	
	private String fileNameCol = "";

	private String fileContentCol = "";
	
	private String downloadPath = "";
	
	

	/**
	 * ObjID must be present or getString throws JSONException; the item registers itself with the
	 * window manager under that id.
	 */
	public OBADownload(OBAWindow window, JSONObject jsonSetting) throws JSONException,
			OBAPropertyException {
		this.jsonSetting = jsonSetting;
		this.window = window;
		objID = jsonSetting.getString(PROPERTY_OBJID);
		window.getManager().getItems().put(getObjId(), this);
	}
	
	public void download(){
        ObaEvent before = actData.get(ObaEvent.EventTypeEnum.BeforeDownload.toString());
        if (before != null) {
            before.invokeAct(ObaEvent.EventTypeEnum.BeforeDownload, this);
        }
		try {
			// Any exception from the request is printed and swallowed, which skips the Download
			// event.
			ResourceRequest.downLoad(downloadType, downloadSql, fileNameCol, fileContentCol); 
            ObaEvent event = actData.get(ObaEvent.EventTypeEnum.Download.toString());
            if (event != null) {
                event.invokeAct(ObaEvent.EventTypeEnum.Download, this);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Runs after both success and failure of the request.
        ObaEvent after = actData.get(ObaEvent.EventTypeEnum.AfterDownload.toString());
        if (after != null) {
            after.invokeAct(ObaEvent.EventTypeEnum.AfterDownload, this);
        }
	}

	@Override
	public OBAWindow getWindow_2() {
		return window;
	}

	@Override
	public String getObjId() {
		return objID;
	}

	@Override
	public Object getDefaultPropertyValue() {
		try {
			return getPropertyValue(DEFAULT_PROPETRTY);
		} catch (OBAPropertyException e) {
		}
		return null;
	}

	@Override
	public Object getPropertyValue(String property) throws OBAPropertyException {
	
		if (property.equals(PROPETRTY_DOWNLOADTYPE)) {
			return downloadType;
		}else if (property.equals(PROPETRTY_DOWNLOADSQL)) {
			return downloadSql;
		}else if (property.equals(PROPETRTY_FILENAMECOL)) {
			return fileNameCol;
		}else if (property.equals(PROPETRTY_FILECONTENTCOL)) {
			return fileContentCol;
		}else if (property.equals(PROPETRTY_DOWNLOADPATH)) {
			return downloadPath;
		}else{
			throw new OBAInvalidatePropertyException(this, property);
		}

	}

	@Override
	public void setDefaultPropertyValue(String property) {
		try {
			setPropertyValue(DEFAULT_PROPETRTY, property);
		} catch (OBAPropertyException e) {
		}
	}

	@Override
	public void setPropertyValue(String property, String value)
			throws OBAPropertyException {

		if (property.equals(PROPETRTY_DOWNLOADTYPE)) {
			this.downloadType = value;
		}else if (property.equals(PROPETRTY_DOWNLOADSQL)) {
			this.downloadSql = value;
		}else if (property.equals(PROPETRTY_FILENAMECOL)) {
			this.fileNameCol =value;
		}else if (property.equals(PROPETRTY_FILECONTENTCOL)) {
			this.fileContentCol = value;
		}else if (property.equals(PROPETRTY_DOWNLOADPATH)) {
			this.downloadPath = value;
		} else {
			throw new OBAInvalidatePropertyException(this, property);
		}
		// The manager is told after every successful set; the last argument is true only for
		// DownloadSQL.
		window.getManager().onItemPropertyChanged(this, property, DEFAULT_PROPETRTY.equals(property));
	}

	@Override
	public void bindEvents(JSONObject eventsSetting) {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray events = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject eventSet = events.getJSONObject(i);
                    // Events are keyed by event id; a later duplicate id replaces the earlier one.
                    ObaEvent eventData = new ObaEvent(this, eventSet);
                    actData.put(eventData.getEventID(), eventData);
                }
            }
        } catch (JSONException e) {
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
    }

    @Override
    public void clear() {
        // Empties only DownloadSQL, and like any set it notifies the manager.
        this.setDefaultPropertyValue("");
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onPause() {

	}

	@Override
	public JSONObject getJsonSetting() {
		return this.jsonSetting;
	}

	@Override
	public void eventCallback(Object... params) {

	}

}
