/*
 * Holds one exception hint record as strings copied from a key-value row, exposed through getters
 * only. Each field is read from its matching upper-case key. A field is set to an empty string
 * when its key is missing, so missing data shows as empty text rather than null. It is
 * Serializable, so the record can be handed on as one object.
 */
package com.ixvenex.plugin.model;

import java.io.Serializable;
import java.util.Map;

public class HintData implements Serializable {
	private String sacNo;// 异常代码
	private String sacName;// 异常名称
	private String hintInfo;// 详细异常信息
	private String canFixMark;// 是否可人工确认异常（Y: 是）
	private String bugNO;// BugNo
	private String firstHintTime_name;// 首次异常发生
	private String hintNum;// 异常次数
	private String lastHintTime_name;// 最新异常发生
	private String fun_userId;
	private String fun_popupNo;

	/**
	 * Values are stored via toString, so a count such as Integer 3 under HINTNUM becomes "3" and
	 * must be parsed before any arithmetic. A key present with a null value makes toString throw
	 * NullPointerException.
	 */
	public HintData(Map<String, Object> map) {
		this.sacNo = (map.containsKey("SACNO")) ? map.get("SACNO")
				.toString() : "";
		this.sacName = (map.containsKey("SACNAME")) ? map.get("SACNAME")
				.toString() : "";
		this.hintInfo = (map.containsKey("HINTINFO")) ? map.get("HINTINFO")
				.toString() : "";
		// Kept as raw text, so an absent CANFIXMARK key yields an empty string, which does not
		// equal Y.
		this.canFixMark = (map.containsKey("CANFIXMARK")) ? map
				.get("CANFIXMARK").toString() : "";
		this.bugNO = (map.containsKey("BUGNO")) ? map.get("BUGNO")
				.toString() : "";
		this.firstHintTime_name = (map.containsKey("FIRSTHINTTIME_NAME")) ? map
				.get("FIRSTHINTTIME_NAME").toString() : "";
		this.hintNum = (map.containsKey("HINTNUM")) ? map.get("HINTNUM")
				.toString() : "";
		this.lastHintTime_name = (map.containsKey("LASTHINTTIME_NAME")) ? map
				.get("LASTHINTTIME_NAME").toString() : "";
		this.fun_userId = (map.containsKey("FUN_USERID")) ? map
				.get("FUN_USERID").toString() : "";
		this.fun_popupNo = (map.containsKey("FUN_POPUPNO")) ? map.get(
				"FUN_POPUPNO").toString() : "";
	}

	public String getSacNo() {
		return sacNo;
	}

	public String getSacName() {
		return sacName;
	}

	public String getHintInfo() {
		return hintInfo;
	}

	public String getCanFixMark() {
		return canFixMark;
	}

	public String getBugNO() {
		return bugNO;
	}

	public String getFirstHintTime_name() {
		return firstHintTime_name;
	}

	public String getHintNum() {
		return hintNum;
	}

	public String getLastHintTime_name() {
		return lastHintTime_name;
	}

	public String getFun_userId() {
		return fun_userId;
	}

	public String getFun_popupNo() {
		return fun_popupNo;
	}

}
