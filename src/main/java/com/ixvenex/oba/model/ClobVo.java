/*
 * Wraps a single clobs string read from JSON, ignoring any other keys.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClobVo {
	@JsonProperty("clobs")
	private String clobs;
}
