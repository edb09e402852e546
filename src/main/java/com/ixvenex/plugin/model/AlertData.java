/*
 * Holds one alert record as plain strings copied from a key-value row, read back only through
 * getters since there are no setters. The constructor is the sole place values enter. Each field
 * is looked up by its own upper-case key, except the creation time, which uses the mixed-case key
 * CreateTime. A field becomes an empty string when its key is absent. The class is Serializable,
 * so a whole record can be passed or stored as one object.
 */
package com.ixvenex.plugin.model;

import java.io.Serializable;
import java.util.Map;

public class AlertData implements Serializable {

	private String urgentmark;// 紧急标志
	private String title;// 标题
	private String createtime;// 日期

	private String sendman;
	private String disql;
	private String funtitle;
	private String iano;
	private String createtime_str;
	private String sendno;
	private String dispcmark;
	private String plist;
	private String detail;
	private String funId;
	private String content;

	/**
	 * Each value is converted with toString, so a non-string value such as Integer 7 is stored as
	 * "7". The map must not hold null for a key it contains, because toString would then throw
	 * NullPointerException.
	 */
	public AlertData(Map<String, Object> map) {
		this.urgentmark = (map.containsKey("URGENTMARK")) ? map
				.get("URGENTMARK").toString() : "";
		this.title = (map.containsKey("TITLE")) ? map.get("TITLE").toString()
				: "";
		// Key lookup is case-sensitive, so a row carrying CREATETIME instead of CreateTime leaves
		// this field empty.
		this.createtime = (map.containsKey("CreateTime")) ? map
				.get("CreateTime").toString() : "";
		this.sendman = (map.containsKey("SENDMAN")) ? map.get("SENDMAN")
				.toString() : "";
		this.disql = (map.containsKey("DISQL")) ? map.get("DISQL").toString()
				: "";
		this.funtitle = (map.containsKey("FUNTITLE")) ? map.get("FUNTITLE")
				.toString() : "";
		this.iano = (map.containsKey("IANO")) ? map.get("IANO").toString() : "";
		this.createtime_str = (map.containsKey("CREATETIME_STR")) ? map.get(
				"CREATETIME_STR").toString() : "";
		this.sendno = (map.containsKey("SENDNO")) ? map.get("SENDNO")
				.toString() : "";
		this.dispcmark = (map.containsKey("DISPCMARK")) ? map.get("DISPCMARK")
				.toString() : "";
		this.plist = (map.containsKey("PLIST")) ? map.get("PLIST").toString()
				: "";
		this.detail = (map.containsKey("DETAIL")) ? map.get("DETAIL")
				.toString() : "";
		this.funId = (map.containsKey("FUNID")) ? map.get("FUNID").toString()
				: "";
		this.content = (map.containsKey("CONTENT")) ? map.get("CONTENT")
				.toString() : "";
	}

	public String getUrgentmark() {
		return urgentmark;
	}

	public String getTitle() {
		return title;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getSendman() {
		return sendman;
	}

	public String getDisql() {
		return disql;
	}

	public String getFuntitle() {
		return funtitle;
	}

	public String getIano() {
		return iano;
	}

	public String getCreatetime_str() {
		return createtime_str;
	}

	public String getSendno() {
		return sendno;
	}

	public String getDispcmark() {
		return dispcmark;
	}

	public String getPlist() {
		return plist;
	}

	public String getDetail() {
		return detail;
	}

	public String getFunId() {
		return funId;
	}

	public String getContent() {
		return content;
	}

}
