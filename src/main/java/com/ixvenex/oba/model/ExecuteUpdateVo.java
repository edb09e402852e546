package com.ixvenex.oba.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Result of /DataService/ExecuteUpdate: the number of rows the statement changed.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExecuteUpdateVo {

	@JsonProperty("ResultCount")
	private int resultCount;
}
