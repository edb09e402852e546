/*
 * Holds one notice message as strings copied from a key-value row, readable only through getters.
 * The constructor maps each field from its own key and uses an empty string when the key is
 * absent. The type is Serializable, so a notice can travel as one object. It reads the same DISQL,
 * FUNTITLE, DISPCMARK, PLIST, DETAIL, FUNID and CONTENT keys as AlertData, so one row can feed
 * either class for those fields.
 */
package com.ixvenex.plugin.model;

import java.io.Serializable;
import java.util.Map;

public class NoticeData implements Serializable {
	private String urgentmark;// 紧急程度
	private String title;// 标题
	private String isCheck;// 是否已确认

	private String sendman_name;// 发件人
	private String sendtime;// SendTime
	private String disql;// DISQL
	private String funtitle;
	private String msgtype_name;// 消息类型
	private String sendtime_str;// 发送时间
	private String mbno;
	private String dispcmark;
	private String plist;
	private String detail;
	private String funId;
	private String content;

	/**
	 * Every value passes through toString, so a non-string such as Integer 1 under ISCHECK is kept
	 * as "1". A key mapped to null throws NullPointerException.
	 */
	public NoticeData(Map<String, Object> map) {
		this.urgentmark = (map.containsKey("URGENTMARK")) ? map
				.get("URGENTMARK").toString() : "";
		this.title = (map.containsKey("TITLE")) ? map.get("TITLE").toString()
				: "";
		this.isCheck = (map.containsKey("ISCHECK")) ? map.get("ISCHECK")
				.toString() : "";

		this.sendman_name = (map.containsKey("SENDMAN_NAME")) ? map
				.get("SENDMAN_NAME").toString() : "";
		// This key is mixed case, unlike the others, and lookup is case-sensitive. A row with
		// SENDTIME therefore leaves sendtime empty, while sendtime_str may still be filled from
		// SENDTIME_STR.
		this.sendtime = (map.containsKey("SendTime")) ? map.get("SendTime")
				.toString() : "";
		this.disql = (map.containsKey("DISQL")) ? map.get("DISQL").toString()
				: "";
		this.funtitle = (map.containsKey("FUNTITLE")) ? map.get("FUNTITLE")
				.toString() : "";
		this.msgtype_name = (map.containsKey("MSGTYPE_NAME")) ? map.get(
				"MSGTYPE_NAME").toString() : "";
		this.sendtime_str = (map.containsKey("SENDTIME_STR")) ? map.get(
				"SENDTIME_STR").toString() : "";
		this.mbno = (map.containsKey("MBNO")) ? map.get("MBNO").toString() : "";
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

	public String getIsCheck() {
		return isCheck;
	}

	public String getSendman_name() {
		return sendman_name;
	}

	public String getSendtime() {
		return sendtime;
	}

	public String getDisql() {
		return disql;
	}

	public String getFuntitle() {
		return funtitle;
	}

	public String getMsgtype_name() {
		return msgtype_name;
	}

	public String getSendtime_str() {
		return sendtime_str;
	}

	public String getMbno() {
		return mbno;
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
