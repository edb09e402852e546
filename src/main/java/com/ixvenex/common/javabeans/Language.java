/*
 * Carries one language entry (id, name, list order, remark and version), built either from a
 * service value object or from a JSON object with capitalised keys. The two full constructors fill
 * the id, name, order, remark and version fields. The two short ones copy only id and name and
 * leave the rest at their empty-string initial values. PRTLggId, lggNote and impTouse are only
 * ever set to "" in this class.
 */
package com.ixvenex.common.javabeans;

import android.content.Context;

import com.ixvenex.oba.model.CustomSettingsVo;
import com.ixvenex.oba.model.LanguageInfoVo;

import org.json.JSONException;
import org.json.JSONObject;

public class Language
{
	private String lggId = "";
	private String PRTLggId = "";
	private String lggName = "";
	private String lggNote = "";
	private String listOrder = "";
	private String remark = "";
	private String impTouse = "";	
	private String version = "";
	private static final String PROPERTY_LGGID = "LggId";
	private static final String PROPERTY_LGGNAME = "LggName";
	private static final String PROPETRTY_VERSION = "Version";
	private static final String PROPETRTY_LISTORDER = "ListOrder";
	private static final String PROPERTY_REMARK = "Remark";
	
	public Language( Context context, LanguageInfoVo langVo ) throws JSONException
	{
		this.lggId = langVo.getLggId();
		this.PRTLggId = "";
		this.lggName = langVo.getLggName();
		this.lggNote = "";
		this.listOrder = langVo.getListOrder();
		this.remark = langVo.getRemark();
		this.impTouse = "";
		this.version = langVo.getVersion();		
	}
	/**
	 * getString throws JSONException when any of the five keys is absent, so the JSON must carry
	 * LggId, LggName, ListOrder, Remark and Version.
	 */
	public Language( Context context, JSONObject json ) throws JSONException
	{
		this.lggId = json.getString(PROPERTY_LGGID);
		this.PRTLggId = "";
		this.lggName = json.getString(PROPERTY_LGGNAME);
		this.lggNote = "";
		this.listOrder = json.getString(PROPETRTY_LISTORDER);
		this.remark = json.getString(PROPERTY_REMARK);
		this.impTouse = "";
		this.version = json.getString(PROPETRTY_VERSION);		
	}
	
	/**
	 * Only id and name are copied; getVersion, getRemark and getListOrder then return "".
	 */
	public Language( CustomSettingsVo.Language langVo ) throws JSONException
	{
		this.lggId = langVo.getLggId();
		this.lggName = langVo.getLggName();
	}
	
	public Language( JSONObject json ) throws JSONException
	{
		this.lggId = json.getString(PROPERTY_LGGID);
		this.lggName = json.getString(PROPERTY_LGGNAME);
	}

	public String getLggId()
	{
		return this.lggId;
	}

	public String getPRTLggId()
	{
		return PRTLggId;
	}

	public String getLggName()
	{
		return lggName;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public String getImpTouse()
	{
		return impTouse;
	}
	
	public String getRemark()
	{
		return remark;
	}
	
	public String getListOrder()
	{
		return listOrder;
	}
	
	public String getLggNote()
	{
		return lggNote;
	}
	
	/**
	 * Shared, initially empty array; nothing in this class fills it.
	 */
	public static Language[] VALUES = {};
}
