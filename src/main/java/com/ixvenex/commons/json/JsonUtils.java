/*
 * Provides one shared, statically configured ObjectMapper and static helpers for reading and
 * writing JSON. The static initializer runs once, on first use of the class. It reads the
 * naming-strategy class name from the config/ixvenex-json resource bundle and registers Base64
 * serializers for Blob and Clob. It also turns on case-insensitive property matching, sets a date
 * format and writes nulls as empty strings. The helpers match JsonMapper's but always use this one
 * mapper.
 */
package com.ixvenex.commons.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.ixvenex.common.util.EnDecryptUtil;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.printing.core.util.LobUtil;

import java.io.IOException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtils {

	/**
	 * JSON属性命名策略
	 */
	private static String propertyNamingStrategy = "com.ixvenex.commons.json.naming.DefaultPropertyNamingStrategy";

	/**
	 * 日志对象
	 */
	private static final Logger logger = LoggerFactory.getLogger(JsonUtils.class);

	/**
	 * 定义映射实例
	 */
	public static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
	static {
		try {
			// ResourceBundle.getString throws MissingResourceException when the bundle or the key
			// is absent, so the bundle is required even though a default class name is preset. The
			// default is used only when the key's value is blank.
			ResourceBundle resource = ResourceBundle.getBundle("config/ixvenex-json");
			String propertyNamingStrategyStr = resource.getString("ixvenex.json.propertyNamingStrategy");
			if (StringUtils.isNotBlank(propertyNamingStrategyStr)) {
				propertyNamingStrategy = propertyNamingStrategyStr;
			}
			SimpleModule module = new SimpleModule();
			// Writes a Blob or Clob as the Base64 text of the bytes LobUtil.lob2Bytes returns. If
			// reading raises SQLException, the error is logged and an empty byte array is encoded
			// instead.
			JsonSerializer<Object> jsonSerializer = new JsonSerializer<Object>() {

				@Override
				public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers)
						throws IOException {
					byte[] bytes = new byte[0];
					try {
						bytes = LobUtil.lob2Bytes(value);
					} catch (SQLException e) {
						logger.error(e.getLocalizedMessage(), e);
					}
					gen.writeString(EnDecryptUtil.encodeBASE64String(bytes));
				}
			};
			module.addSerializer(Blob.class, jsonSerializer);
			module.addSerializer(Clob.class, jsonSerializer);
			OBJECT_MAPPER.registerModule(module);

			// 忽略大小写
			OBJECT_MAPPER.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

			// 属性命名策略
			OBJECT_MAPPER.setPropertyNamingStrategy((PropertyNamingStrategy) 
					(Class.forName(propertyNamingStrategy)).newInstance());

			// 设置日期格式
			OBJECT_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

			// 序列化NULL值处理成空字符串
			OBJECT_MAPPER.getSerializerProvider().setNullValueSerializer(new JsonSerializer<Object>() {
				// Replaces the default null output, so values that would otherwise be written as
				// JSON null come out as the string "".
				@Override
				public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers)
						throws IOException {
					gen.writeString("");
				}
			});

		} catch (Exception e) {
			// The configured naming-strategy class must be a PropertyNamingStrategy with an
			// accessible no-arg constructor, or the step above throws. Any failure in this block
			// makes the static initializer fail: the first use of JsonUtils then throws
			// ExceptionInInitializerError, and later uses throw NoClassDefFoundError.
			throw new RuntimeException(new Error(e));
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

	private static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
		// Given List.class and Integer.class, builds the JavaType for List<Integer>, so
		// readValueToList keeps the element type.
		return OBJECT_MAPPER.getTypeFactory().constructParametricType(collectionClass, elementClasses);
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
	public static <T> List<T> readValueToList(String jsonString, Class<T> type) throws IOException {
		// Unlike readValueToObject, this passes parse errors on to the caller as IOException.
		return (List<T>) OBJECT_MAPPER.readValue(jsonString, getCollectionType(List.class, type));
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
	public static <T> T readValueToObject(String jsonString, Class<T> type) {
		T object = null;
		try {
			// Parse errors are logged and yield null, so the caller cannot tell a failed parse
			// from a JSON null input.
			object = OBJECT_MAPPER.readValue(jsonString, type);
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
	public static String writerValueToString(Object object) {
		String json = null;
		try {
			json = OBJECT_MAPPER.writeValueAsString(object);
		} catch (IOException e) {
			logger.error(e.getLocalizedMessage(), e);
		}
		return json;
	}

}
