/*
 * Carries one IsUpdate flag from JSON; when the key is absent it stays false.
 */
package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckFunctionVersionVo {
	@JsonProperty("IsUpdate")
	private boolean isUpdate = false;
}
