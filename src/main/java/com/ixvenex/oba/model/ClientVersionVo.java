/*
 * Client version info read from Code, Name, Url and Desc; Code maps to the field codes, so its
 * accessors are getCodes and setCodes.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientVersionVo {
	@JsonProperty("Code")
	private String codes;
	@JsonProperty("Name")
	private String name;
	@JsonProperty("Url")
	private String url;
	@JsonProperty("Desc")
	private String desc;
}
