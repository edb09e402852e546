/*
 * Default deserializer: parses the text into the requested type with a new, default-configured
 * ObjectMapper on each call. The DataSet and DataTable subclasses override it with their own
 * parsing.
 */
package com.ixvenex.commons.json;

import com.fasterxml.jackson.databind.ObjectMapper;

public class Deserialize<T> {

	public T deserialize(Class<? extends T> valueType, String v) throws Exception {
		return new ObjectMapper().readValue(v, valueType);

	}

}
