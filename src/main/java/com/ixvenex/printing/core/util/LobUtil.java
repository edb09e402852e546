/*
 * Reads a JDBC Blob or Clob fully into a byte array, passing byte arrays through as they are and
 * null as null.
 */
package com.ixvenex.printing.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

import org.apache.commons.io.input.ReaderInputStream;

public class LobUtil {

	public static boolean isLob(Object obj){
		return obj instanceof Blob || obj instanceof Clob;
	}
	public static byte[] lob2Bytes(Object lob) throws SQLException, IOException{
		InputStream stream = null;
		if(lob == null){
			return null;
		} else if(lob instanceof Blob){
			Blob blob = (Blob)lob;
			stream = blob.getBinaryStream();
		} else if(lob instanceof Clob){
			Clob clob = (Clob)lob;
			// Clob characters are encoded to UTF-8, so one Chinese character yields three bytes.
			stream = new ReaderInputStream(clob.getCharacterStream(), StandardCharsets.UTF_8);
		}else if(lob instanceof byte[]){
			return (byte[])lob;
		}
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int len = 0;
		try {
			// Copies in chunks of up to 1024 bytes until read reports the end of the stream with
			// -1.
			while ((len = stream.read(buff)) > -1) {
				out.write(buff, 0, len);
			}
		} finally {
			// Closed in finally so that a failing read still releases the stream.
			stream.close();
		}
		buff = out.toByteArray();
		return buff;
	}
}
