/*
 * Holds one permission item of a function definition: its number, type, value, hide flag,
 * link-check and test flags, and a list of permission values. It is built either from a service
 * value object or from JSON. Both paths turn missing text into an empty string, so every String
 * getter returns a non-null value. The value list is a fresh list owned by each instance and
 * starts empty.
 */
package com.ixvenex.common.javabeans;

import com.ixvenex.oba.model.FunctionDefineVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAPermission {
	private String permissNo;	//权限编号
	private String permItemType;	//权限类别
	private String permItemValue; //权限值
	private String hide;
	private String flPermNo;   //0是否为链接检验权限 
	private String testPerm;   //1是否为测试权限
	private String permissionNo; //PermissionNo
	private List<String> permissionValue = new ArrayList<String>();
	
	
	private static final String PROPETRTY_PERMISSNO = "PermissNo";
	private static final String PROPETRTY_PERMISSTYPE = "PermItemType";
	private static final String PROPETRTY_PERMISSVALUE = "PermItemValue";
	
	private static final String PROPERTY_HIDE = "Hide";
	private static final String PROPERTY_FLPERMNO = "FLPermNo";
	private static final String PROPERTY_TESTPERM = "TestPerm";
	private static final String PROPETRTY_PERMISSIONNO = "PermissionNo";
	private static final String PROPETRTY_PERMISSIONVALUE = "PermissionValue";
	
	
	/**
	 * defaultString maps each null from the value object to "". The values are copied one by one
	 * into this object's own list, so later changes to the value object's list are not seen here.
	 */
	public OBAPermission( FunctionDefineVo.OBAPermissionVo permitem ) throws JSONException
	{
		this.permissNo = StringUtils.defaultString( permitem.getPermissNo() );
		this.permItemType = StringUtils.defaultString( permitem.getPermItemType() );
		this.permItemValue = StringUtils.defaultString( permitem.getPermItemValue() );
		this.hide = StringUtils.defaultString( permitem.getHide() );
		this.flPermNo = StringUtils.defaultString( permitem.getFLPermNo() );
		this.testPerm = StringUtils.defaultString( permitem.getTestPerm() );
		this.permissionNo = StringUtils.defaultString( permitem.getPermissionNo() );
		List<String> permissionValueVo = permitem.getPermissionValue();		
			
		// A null list from the value object leaves permissionValue empty rather than null.
		if( permissionValueVo!=null)
		{
			for (String pValues : permissionValueVo) {
				this.permissionValue.add( pValues );
			}			
		}		
			
	}
	
	/**
	 * Each key is optional: an absent key yields "" instead of the JSONException that getString
	 * would throw.
	 */
	public OBAPermission( JSONObject json ) throws JSONException
	{				
		//读取权限编号JSON
		// {"PermissNo":"ECN_COL","PermItemType":"类按钮","PermItemValue":""}
		this.permissNo = json.has(PROPETRTY_PERMISSNO)?json.getString(PROPETRTY_PERMISSNO):"";
		this.permItemType = json.has(PROPETRTY_PERMISSTYPE)?json.getString(PROPETRTY_PERMISSTYPE):"";
		this.permItemValue = json.has(PROPETRTY_PERMISSVALUE)?json.getString(PROPETRTY_PERMISSVALUE):"";
		this.hide = json.has(PROPERTY_HIDE)?json.getString(PROPERTY_HIDE):"";
		this.flPermNo = json.has(PROPERTY_FLPERMNO)?json.getString(PROPERTY_FLPERMNO):"";
		this.testPerm = json.has(PROPERTY_TESTPERM)?json.getString(PROPERTY_TESTPERM):"";
		this.permissionNo = json.has(PROPETRTY_PERMISSIONNO)?json.getString(PROPETRTY_PERMISSIONNO):"";
		
		// When PermissionValue is present it must be a JSON array, or getJSONArray throws. Each
		// element is read as a string, e.g. ["A","B"] gives a two-element list in that order.
		if (json.has(PROPETRTY_PERMISSIONVALUE)) {
			JSONArray xf_jsonArray_detail = json.getJSONArray(PROPETRTY_PERMISSIONVALUE);
			for (int j = 0; j < xf_jsonArray_detail.length(); j++) {
				this.permissionValue.add(xf_jsonArray_detail.getString(j));
			}
		}

	}
	
	/**
	 * 得到权限值的编号
	 */
	public String getPermissNo()
	{
		return permissNo;
	}
	
	/**
	 * 得到权限值的类别
	 */
	public String getPermItemType()
	{
		return permItemType;
	}
	
	/**
	 * 得到权限值对象
	 */
	public String getPermItemValue()
	{
		return permItemValue;
	}

	public String getHide() {
		return hide;
	}

	public String getFlPermNo() {
		return flPermNo;
	}

	public String getTestPerm() {
		return testPerm;
	}

	public String getPermissionNo() {
		return permissionNo;
	}

	/**
	 * Returns the internal list itself, so a caller that adds or removes entries changes this
	 * permission.
	 */
	public List<String> getPermissionValue() {
		return permissionValue;
	}
		
}
