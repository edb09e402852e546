/*
 * Generic envelope for server replies with Success, Code, UserCode, Message and Result fields;
 * unknown JSON fields are ignored. parse and parseList first read the reply with an untyped
 * Result, then write that Result back to JSON and read it again as the requested class, so callers
 * get typed objects.
 */
package com.ixvenex.oba.core.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvenex.commons.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResponse<T> {

	@JsonProperty("Success")
	private boolean success;
	@JsonProperty("Code")
	private String code;
	@JsonProperty("UserCode")
	private String userCode;
	@JsonProperty("Message")
	private String message;
	@JsonProperty("Result")
	private T result;

	public static <T> ApiResponse<T> parse(final String data, final Class<T> clazz) throws IOException {
		// Null or whitespace-only input returns null instead of throwing.
		if (data == null || data.trim().length() <= 0) {
			return null;
		}
		final ApiResponse response = JsonUtils.readValueToObject(data, ApiResponse.class);
		if (response == null || response.getResult() == null) {
			return response;
		}

		Object t = null;
		// Object.class keeps Result as first parsed, Void.class leaves result null, and any other
		// class converts it.
		if (clazz == Object.class) {
			t = response.getResult();
		} else if (clazz != Void.class) {
			// A JSON array Result becomes a List of clazz elements rather than a single clazz
			// object.
			if (response.getResult() instanceof List) {
				String listStr = JsonUtils.writerValueToString(response.getResult());
				t = JsonUtils.readValueToList(listStr, clazz);
			} else {
				// A string Result is parsed as JSON text itself, so "{\"a\":1}" becomes an object;
				// a blank string leaves result null.
				String jsonStr = response.getResult() instanceof String
					? (String)response.getResult()
					: JsonUtils.writerValueToString(response.getResult());
				if (!StringUtils.isBlank(jsonStr)) {
					t = JsonUtils.readValueToObject(jsonStr, clazz);
				}
			}
		}

		response.setResult(t);
		return response;
	}

	public static <T> ApiResponse<List<T>> parseList(final String data, final Class<T> clazz) throws IOException {
		if (data == null || data.trim().length() <= 0) {
			return null;
		}

		final ApiResponse response = JsonUtils.readValueToObject(data, ApiResponse.class);
		if (response == null || response.getResult() == null) {
			return response;
		}

		// A Result that is not an array, such as an object or a string, is replaced by an empty
		// list.
		List<T> list = response.getResult() instanceof List
			? JsonUtils.readValueToList(JsonUtils.writerValueToString(response.getResult()), clazz)
			: new ArrayList<>();

		response.setResult(list);
		return response;
	}

	public static ApiResponse buildDefaultApiResponse() {
		final ApiResponse response = new ApiResponse();
		response.setSuccess(true);
		response.setCode("Success");
		response.setMessage("ok");
		response.setUserCode("-1");
		return response;
	}

	public static void main(String[] args) throws IOException {
	}

}
