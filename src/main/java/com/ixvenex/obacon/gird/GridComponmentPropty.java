/*
 * Holds one grid property-setting entry parsed from a JSON object. The constructor copies six
 * string keys, each defaulting to an empty string when absent. It also keeps the RowItems and
 * ColItems arrays, which stay null when absent. The rest of the class is plain getters and setters
 * over those values.
 */
package com.ixvenex.obacon.gird;

import com.ixvenex.obacon.control.OBAItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridComponmentPropty {

	private static final String TAG = "GridComponmentPropty";

	// 对象
	private static final String PROPERTY_OBJID = "ObjID";

	// 属性ID
	private static final String PROPERTY_PROPTYID = "ProptyID";

	// 逻辑类型: 行列阵（1） ，行阵（2） ，列阵（3） ，单元格(4)
	private static final String PROPERTY_SETTYPE = "SetType";

	// 定义哪个转换类型，1，公式 2，json解析 3，对象校验
	private static final String PROPERTY_CVTTYPE = "CVTType";

	// ["值","多个"],按照类型的不同而不同，公式有公式，如果2 号js 给定数量，校验即是校验id，如果是行是名称，列是id，单元格是值 ，如果3是校验id
	private static final String PROPERTY_PROPTYVALUE = "ProptyValue";

	// 属性类型:数据，标题 ，Visible ，宽度，位置，高度等
	private static final String PROPERTY_PROPTYTYPE = "ProptyType";

	// Bgird的途中行定义
	private static final String PROPERTY_ROWITEMS = "RowItems";

	// Bgird的途中列定义
	private static final String PROPERTY_COLITEMS = "ColItems";

	/**
	 * Copied from the setting's ObjID, or an empty string when the key is absent.
	 */
	private String objID;

	/**
	 * 属性ID
	 */
	private String proptyID;

	/**
	 * 逻辑类型: 行列阵（1） ，行阵（2） ，列阵（3） ，单元格(4)
	 */
	private String setType;

	/**
	 * 定义哪个转换类型，1，公式 2，json解析 3，对象校验
	 */
	private String cvtType;

	/**
	 * ["值","多个"],按照类型的不同而不同，公式有公式，如果2 号js 给定数量，校验即是校验id，如果是行是名称，列是id，单元格是值 ，如果3是校验id
	 */
	private String proptyValue;

	/**
	 * 属性类型:数据 （DataProp），标题 （Caption），Visible （Visible），宽度 （Width），位置（ZIndex），高度 （Height）等
	 */
	private String proptyType;

	/**
	 * Bgird的途中行定义
	 */
	private JSONArray rowItems;

	/**
	 * Bgird的途中列定义
	 */
	private JSONArray colItems;

	public String getProptyID() {
		return proptyID;
	}

	public void setProptyID(String proptyID) {
		this.proptyID = proptyID;
	}

	public String getSetType() {
		return setType;
	}

	public void setSetType(String setType) {
		this.setType = setType;
	}

	public String getCvtType() {
		return cvtType;
	}

	public void setCvtType(String cvtType) {
		this.cvtType = cvtType;
	}

	public String getProptyValue() {
		return proptyValue;
	}

	public void setProptyValue(String proptyValue) {
		this.proptyValue = proptyValue;
	}

	public String getProptyType() {
		return proptyType;
	}

	public void setProptyType(String proptyType) {
		this.proptyType = proptyType;
	}

	public JSONArray getRowItems() {
		return rowItems;
	}

	public void setRowItems(JSONArray rowItems) {
		this.rowItems = rowItems;
	}

	public JSONArray getColItems() {
		return colItems;
	}

	public void setColItems(JSONArray colItems) {
		this.colItems = colItems;
	}

	/**
	 * Each has() check guards only against a missing key; a key that is present but holds a value
	 * getString or getJSONArray cannot return still throws JSONException out of the constructor.
	 */
	public GridComponmentPropty(OBAItem item, JSONObject setting)
			throws JSONException {
		this.objID = setting.has(PROPERTY_OBJID) ? setting
				.getString(PROPERTY_OBJID) : "";
		this.proptyID = setting.has(PROPERTY_PROPTYID) ? setting
				.getString(PROPERTY_PROPTYID) : "";
		this.setType = setting.has(PROPERTY_SETTYPE) ? setting
				.getString(PROPERTY_SETTYPE) : "";
		this.cvtType = setting.has(PROPERTY_CVTTYPE) ? setting
				.getString(PROPERTY_CVTTYPE) : "";
		this.proptyValue = setting.has(PROPERTY_PROPTYVALUE) ? setting
				.getString(PROPERTY_PROPTYVALUE) : "";
		this.proptyType = setting.has(PROPERTY_PROPTYTYPE) ? setting
				.getString(PROPERTY_PROPTYTYPE) : "";

		// Unlike the string fields, the arrays get no empty default, so getRowItems and
		// getColItems return null when the key is missing.
		if (setting.has(PROPERTY_ROWITEMS)) {
			this.rowItems = setting.getJSONArray(PROPERTY_ROWITEMS);
		}

		if (setting.has(PROPERTY_COLITEMS)) {
			this.colItems = setting.getJSONArray(PROPERTY_COLITEMS);
		}

	}

}
