/*
 * Compresses and decompresses zlib-wrapped DEFLATE data entirely in memory. The byte-array methods
 * wrap their input in a ByteArrayInputStream, hand it to the stream methods, and copy the result
 * out through a 1024-byte buffer. Compression runs to completion before it returns. Decompression
 * is lazy: GetUncompressedStreamCopy returns an InflaterInputStream that inflates only as the
 * caller reads from it.
 */
package com.ixvenex.common.ziplib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressionHelper {

	private static int BUFFER_SIZE = 1024;
	private static int COMPRESS_LEVEL = Deflater.DEFAULT_COMPRESSION;

	public static ByteArrayOutputStream GetCompressedStreamCopy(ByteArrayInputStream ms) throws Exception {
		ByteArrayOutputStream _ByteArrayOutputStream = new ByteArrayOutputStream();
		// The Deflater is created here, not inside the stream, so that the finally block can end
		// it and free its native memory on success and on failure alike.
		Deflater deflater = new Deflater(COMPRESS_LEVEL);
		DeflaterOutputStream zos = new DeflaterOutputStream(_ByteArrayOutputStream, deflater);
		try {
			byte[] buffer = new byte[BUFFER_SIZE];
			int read = 0;
			while ((read = ms.read(buffer, 0, BUFFER_SIZE)) > 0) {
				zos.write(buffer, 0, read);
			}
			// finish writes the remaining compressed data and the zlib trailer into the byte
			// array; without it the output would stop partway.
			zos.finish();
			zos.flush();
		} finally {
			deflater.end();
		}
		return _ByteArrayOutputStream;
	}

	/**
	 * 对ms流进行解压缩，返回的是新的Stream对应的原有的数据
	 * 
	 * @param ms
	 */
	public static InputStream GetUncompressedStreamCopy(ByteArrayInputStream ms) {
		// Nothing is read here, so corrupt input only shows up as an exception on the first read
		// of the returned stream.
		return new InflaterInputStream(ms);
	}

	/**
	 * 获取压缩后的内容
	 * 
	 * @param input
	 * @throws Exception
	 */
	public static byte[] GetCompressedBytesCopy(byte[] input) throws Exception {
		return GetCompressedStreamCopy(new ByteArrayInputStream(input)).toByteArray();
	}

	/**
	 * 获取解压缩的内容
	 * 
	 * @param input
	 * @throws IOException
	 */
	public static byte[] GetUncompressedBytesCopy(byte[] input) throws IOException {
		ByteArrayInputStream ms = new ByteArrayInputStream(input);
		InputStream s = GetUncompressedStreamCopy(ms);
		ByteArrayOutputStream _ByteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int read = 0;
		try {
			// The loop ends when read returns -1 at the end of the inflated data; a ZipException
			// from bad input propagates after both streams are closed.
			while ((read = s.read(buffer, 0, BUFFER_SIZE)) > 0) {
				_ByteArrayOutputStream.write(buffer, 0, read);
			}
		} finally {
			ms.close();
			s.close();
		}
		_ByteArrayOutputStream.flush();
		return _ByteArrayOutputStream.toByteArray();
	}
}
