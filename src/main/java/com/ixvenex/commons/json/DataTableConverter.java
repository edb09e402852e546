/*
 * Jackson serializer that writes a DataTable as a JSON array. The first object maps each column
 * name to "code;type", where code is a short letter code. Every later object is one row whose keys
 * are those codes instead of the column names, and DataTableDeserialize uses the first object to
 * map the codes back.
 */
package com.ixvenex.commons.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.StringUtils;

import java.io.IOException;

public class DataTableConverter extends JsonSerializer<DataTable>{
	public static int Asc(String st)
    {
        // Returns the first byte of the string in the platform charset, which for the letters A to
        // Z is the ASCII code.
        return st.getBytes()[0];
    }
    @Override
	public void serialize(DataTable value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		try {
			gen.writeStartArray();
			String Curr = "A";
			String[] Column = new String[value.Columns.size()];
			gen.writeStartObject();
			for(int i=0; i<value.Columns.size(); i++) {
				DataColumn col= value.Columns.get(i);
				// Codes are handed out in column order starting at A and kept in Column, so that
				// every row uses the same code for the same column index.
				Column[i] = Curr;
				gen.writeObjectField(col.getColumnName(), StringUtils.format("{0};{1}", Curr, col.getDataType()));
				Curr=Order(Curr);
			}
			gen.writeEndObject();
			for(DataRow row: value.getRows()) {
				gen.writeStartObject();
				for(int i=0; i<value.Columns.size(); i++) {
					DataColumn col = value.Columns.get(i);
					// A null value is still written as an explicit null field, so every row object
					// carries every column code.
					if (row.get(col.getColumnName()) == null) {
						gen.writeNullField(Column[i]);
					} else {
						gen.writeObjectField(Column[i], row.get(col.getColumnName()));
					}
				}
				gen.writeEndObject();
			}
			gen.writeEndArray();
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof IOException)
				throw (IOException) e;
			throw new IOException(e);
		}
	}

	/**
	 * Gives the code that follows t. A single letter below Z (90) steps forward, so "C" becomes
	 * "D", and "Z" becomes "AA". With two letters the second one steps, so "AB" becomes "AC", and
	 * a second letter Z carries into the first, so "AZ" becomes "BA". Codes of any other length
	 * give an empty string.
	 */
	private String Order(String t)
    {
        if (t.length() == 1)
        {
        	int i = Asc(t);
        	if (i < 90)
                return Chr(i + 1);
            return "AA";
        }else if(t.length() == 2)
        {
            String p = t.substring(0, 1);
            int pi = Asc(t.substring(1));
            if (pi < 90)
                return p + Chr(pi + 1);
            return Chr(Asc(p) + 1) + "A";
        }
        return "";
    }

    private String Chr(int asciiCode) {
        return String.format("%s", (char)asciiCode);
    }
}
