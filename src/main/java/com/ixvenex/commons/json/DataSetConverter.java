/*
 * Jackson serializer that writes a DataSet as one JSON object. Each field name is a table name and
 * each value is that table's array as written by DataTableConverter. DataSetDeserialize reads this
 * shape back.
 */
package com.ixvenex.commons.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.ixvenex.common.data.dataset.DataSet;
import com.ixvenex.common.data.datatable.DataTable;

import java.io.IOException;

public class DataSetConverter extends JsonSerializer<DataSet> {

	@Override
	public void serialize(DataSet value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		try {
			DataTableConverter dataTableConverter = new DataTableConverter();
			gen.writeStartObject();
			// A DataSet with no tables is written as an empty object {}.
			for(DataTable _Table : value.getTables()) {
				gen.writeFieldName(_Table.getTableName());
				dataTableConverter.serialize(_Table, gen, serializers);
			}
			gen.writeEndObject();
		} catch (Exception e) {
			// Failures are printed and then rethrown to the caller.
			e.printStackTrace();
			if (e instanceof IOException) {
				throw (IOException) e;
			}
			// Any other checked exception is wrapped so that the declared IOException signature
			// still holds.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new IOException(e);
		}
	}

}
