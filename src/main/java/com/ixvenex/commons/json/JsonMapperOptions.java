/*
 * Groups the deserialization and serialization option objects passed to JsonMapper. Both fields
 * start as null, and JsonMapper.configure reads the deserialization options, so those must be set
 * before a JsonMapper is built with this object.
 */
package com.ixvenex.commons.json;

/**
 * Json全局选项
 */
public class JsonMapperOptions {

	/**
	 * JSON反序列化选项
	 */
	public JsonDeserializeOptions jsonDeserializeOptions;

	/**
	 * JSON序列化选项
	 */
	public JsonSerializeOptions jsonSerializeOptions;

	public JsonDeserializeOptions getJsonDeserializeOptions() {
		return jsonDeserializeOptions;
	}

	public void setJsonDeserializeOptions(JsonDeserializeOptions jsonDeserializeOptions) {
		this.jsonDeserializeOptions = jsonDeserializeOptions;
	}
	public JsonSerializeOptions getJsonSerializeOptions() {
		return jsonSerializeOptions;
	}

	public void setJsonSerializeOptions(JsonSerializeOptions jsonSerializeOptions) {
		this.jsonSerializeOptions = jsonSerializeOptions;
	}

}
