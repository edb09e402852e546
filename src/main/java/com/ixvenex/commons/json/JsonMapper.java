/*
 * Instance-based counterpart of JsonUtils, in which each JsonMapper owns its own ObjectMapper
 * configured from a JsonMapperOptions. The constructor stores the options and applies them through
 * configure, and configure can be called again later to switch options on the same mapper.
 * readValueToList passes parse errors on to the caller. readValueToObject and writerValueToString
 * log errors and return null.
 */
package com.ixvenex.commons.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonMapper {
	/**
	 * 日志对象
	 */
	private static final Logger logger = LoggerFactory.getLogger(JsonMapper.class);

	/**
	 * 定义映射实例
	 */
	private final ObjectMapper objectMapper;

	private JsonMapperOptions options;

	/**
	 * options and its JsonDeserializeOptions must both be non-null, because configure dereferences
	 * both.
	 */
	public JsonMapper(JsonMapperOptions options) {
		objectMapper = new ObjectMapper();
		setOptions(options);
	}

	public void setOptions(JsonMapperOptions options) {
		this.options = options;
		configure(options);
	}
	public void configure(JsonMapperOptions options) {
		// 强制更新选项
		if(options != this.options) {
			this.options = options;
		}
		JsonDeserializeOptions jsonDeserializeOptions = this.options.getJsonDeserializeOptions();
		// 反序列化属性处理
		if(jsonDeserializeOptions.getFailOnUnknownProperty() != null) {
			// FAIL_ON_UNKNOWN_PROPERTIES is the only setting taken from the options; every other
			// setting keeps the ObjectMapper default.
			objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, this.options.getJsonDeserializeOptions().getFailOnUnknownProperty());
		}
	}

	/**
	 * 获取泛型的Collection Type 调取示例:
	 * JsonMapper.getCollectionType(ArrayList.class,
	 * Integer.class)
	 * 
	 * @param collectionClass
	 *            泛型的Collection
	 * @param elementClasses
	 *            元素类
	 * @return JavaType Java类型
	 */

	public JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
		// For List.class and String.class this builds the JavaType for List<String>, which keeps
		// the element type that a plain class literal loses to erasure.
		return objectMapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
	}

	/**
	 * 读取JSON字符串，转换为对应的List对象
	 * 
	 * @param jsonString
	 *            需要转换为对象的值
	 * @param type
	 *            转换数据的类型
	 * @return List 转为适当的类型
	 * @throws IOException
	 *             数据转换失败
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> readValueToList(String jsonString, Class<T> type) throws IOException {
		return (List<T>) objectMapper.readValue(jsonString, getCollectionType(List.class, type));
	}

	/**
	 * 读取JSON字符串，转换为对应的实体对象
	 * 
	 * @param jsonString
	 *            需要转换为对象的值
	 * @param type
	 *            需要转换为对象的类型
	 * @return T 转为指定的类型
	 */
	public <T> T readValueToObject(String jsonString, Class<T> type) {
		T object = null;
		try {
			object = objectMapper.readValue(jsonString, type);
		} catch (IOException e) {
			logger.error(e.getLocalizedMessage(), e);
		}
		return object;
	}

	/**
	 * 将java对象转换为JSON字符串
	 * 
	 * @param object
	 *            来源数据
	 * @return JSOn字符串，失败的情况下返回null
	 */
	public String writerValueToString(Object object) {
		String json = null;
		try {
			json = objectMapper.writeValueAsString(object);
		} catch (IOException e) {
			logger.error(e.getLocalizedMessage(), e);
		}
		return json;
	}

}
