/*
 * Holds the deserialization switches read by JsonMapper.configure. failOnUnknownProperty starts as
 * true; when it is set to null, configure leaves the mapper's own setting unchanged.
 */
package com.ixvenex.commons.json;

/**
 * Json反序列化选项
 */
public class JsonDeserializeOptions {

	/**
	 * 序列化反序列化JSON当遇到未知属性的时候是否抛出异常
	 */
	public Boolean failOnUnknownProperty;

	public Boolean getFailOnUnknownProperty() {
		return failOnUnknownProperty;
	}

	public void setFailOnUnknownProperty(Boolean failOnUnknownProperty) {
		this.failOnUnknownProperty = failOnUnknownProperty;
	}

	public JsonDeserializeOptions() {
		this.failOnUnknownProperty = true;
	}

}
