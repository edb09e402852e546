/*
 * Lists resources returned by a resource check, each with id, psdid, version, content style and
 * update time kept as raw strings.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckResResultVo {

	/**
	 * Starts as an empty list, so a reply without updateList yields no entries rather than null.
	 */
	@JsonProperty("updateList")
	public List<ResouceVo> updateList = new LinkedList<>();

	@Data
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResouceVo {
		@JsonProperty("resId")
		private String resId;
		@JsonProperty("psdid")
		private String psdid;
		@JsonProperty("version")
		private String version;
		@JsonProperty("contentStyle")
		private String contentStyle;
		@JsonProperty("updateTime")
		private String updateTime;
	}
}
