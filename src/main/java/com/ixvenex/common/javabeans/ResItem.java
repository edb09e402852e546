/*
 * Parses one resource description from JSON into public fields, with absent keys becoming empty
 * strings. The nested ResourceType object, when present, supplies the type id and relative path.
 * The static VALUES map and updateList are shared across all instances and are not filled by this
 * class.
 */
package com.ixvenex.common.javabeans;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ResItem
{
	  public static final String RESVERSION = "ResVersion";
	  public static final String RESOURCE_ID = "ResourceId";
	  public static final String RESOURCE_NAME = "ResourceName";
	  public static final String RESRELPATH = "ResRelPath";
	  public static final String RESOURCETYPE = "ResourceType";
	  public static final String RESTYPEID = "ResTypeId";
	  private Context context;
	  public String resourceId = "";
	  public String resourceName = "";
	  public String resVersion = "";
	  public String resTypeId = "";
	  public String resRelPath = "";
	  public JSONObject resourceType;
	  public static Map<String, ResItem> VALUES = new HashMap<String, ResItem>();
	  public static List<ResItem> updateList = new ArrayList<ResItem>();

	  public ResItem(Context context, JSONObject json)
	    throws JSONException
	  {
	 
	    this.context = context;
	    this.resourceId = (json.has("ResourceId") ? json.getString("ResourceId") : "");
	    this.resourceName = (json.has("ResourceName") ? json.getString("ResourceName") : "");
	    this.resVersion = (json.has("ResVersion") ? json.getString("ResVersion") : "");
	    // ResourceType is read as a nested object only when the key exists and its text is not
	    // empty. Otherwise resourceType is null and resTypeId and resRelPath keep "". A non-empty
	    // value that is not an object makes getJSONObject throw.
	    this.resourceType = (((json.has("ResourceType")) && (!StringUtils.isEmpty(json.getString("ResourceType")))) ? json.getJSONObject("ResourceType") : null);
	    if (this.resourceType != null)
	    {
	      this.resTypeId = (this.resourceType.has("ResTypeId") ? this.resourceType.getString("ResTypeId") : "");
	      this.resRelPath = (this.resourceType.has("ResRelPath") ? this.resourceType.getString("ResRelPath") : "");
	    }
	  }

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public String getResVersion() {
		return resVersion;
	}

	public String getResTypeId() {
		return resTypeId;
	}

	public String getResRelPath() {
		return resRelPath;
	}
	  
}
