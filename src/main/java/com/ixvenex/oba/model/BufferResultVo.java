/*
 * Typed form of a Result with a header and a clobs string; WebRequest.getInputStream decodes that
 * clobs value as Base64.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BufferResultVo {
	@JsonProperty("header")
	private String header;
	@JsonProperty("clobs")
	private String clobs;
}
