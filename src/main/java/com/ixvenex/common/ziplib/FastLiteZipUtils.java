/*
 * Builds and reads ZIP archives held entirely in memory, keyed by entry name in a LinkedHashMap so
 * that map order becomes entry order. zip writes each map entry as one archive entry and fills in
 * its size and CRC through getCRC32, so the STORED method works as well as DEFLATED. unzip turns
 * an archive back into a new map. isArchiveFile checks only the first four bytes against two
 * signatures. zip and unzip rethrow checked failures wrapped in RuntimeException.
 */
package com.ixvenex.common.ziplib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Title: 快速简单的文件压缩与解压缩工具
 * 
 */
public class FastLiteZipUtils{

	private static byte[] ZIP_HEADER_1 = new byte[] { 0x50, 0x4b, 0x03, 0x04 }; // 常规zip
	private static byte[] ZIP_HEADER_2 = new byte[] { 0x50, 0x4b, 0x05, 0x06 }; // Empty
																					// zip
    /**
     * 判断文件是否是压缩文件
     * 
     * @param inputStream 输入流
     * @return 是否是压缩文件
     */
    public static boolean isArchiveFile(ByteArrayOutputStream inputStream) {
        // Null input gives false, and so does input shorter than four bytes; IOExceptions are
        // swallowed and also give false.
        boolean isArchiveFile = false;
        if (null == inputStream) {
            return isArchiveFile;
        }
        InputStream tempInputStream = null;
        try {
        	tempInputStream = new ByteArrayInputStream(inputStream.toByteArray());
            byte[] header = new byte[4];
            int len = tempInputStream.read(header, 0, 4);
            if(len == header.length) {
            	isArchiveFile = Arrays.equals(FastLiteZipUtils.ZIP_HEADER_1, header)
                        || Arrays.equals(FastLiteZipUtils.ZIP_HEADER_2, header);
            }

        } catch (IOException e) {
        } finally {
            if (null != tempInputStream) {
                try {
                	tempInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return isArchiveFile;
    }

	/**
	 * ZIP压缩多个文件
	 * 
	 * @param files
	 *            需要压缩的文件
	 */
	public static ByteArrayOutputStream zip(LinkedHashMap<String, ByteArrayOutputStream> files) throws RuntimeException {
		return zip(files, ZipOutputStream.DEFLATED);
	}

	/**
	 * ZIP压缩多个文件
	 * 
	 * @param files
	 *            需要压缩的文件
	 * @param method
	 *            压缩方式
	 */
	public static ByteArrayOutputStream zip(LinkedHashMap<String, ByteArrayOutputStream> files, int method) throws RuntimeException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		ZipOutputStream zos = null;
		try {
			zos = new ZipOutputStream(outputStream);
			// setMethod sets the method for every entry added below. With STORED, ZipOutputStream
			// rejects an entry unless its size and CRC are known before putNextEntry, which is why
			// both are set for each entry.
			zos.setMethod(method);
			Set<Map.Entry<String, ByteArrayOutputStream>> entrySet = files.entrySet();
			for (Map.Entry<String, ByteArrayOutputStream> entry : entrySet) {
				String fileName = entry.getKey();
				ByteArrayOutputStream inputStream = entry.getValue();
				// Each value is copied out whole, so all inputs and the growing archive sit in
				// memory at the same time.
				byte[] byteArray = inputStream.toByteArray();
				ZipEntry entry2 = new ZipEntry(fileName);
				entry2.setSize(byteArray.length);
				entry2.setCrc(getCRC32(byteArray));
				zos.putNextEntry(entry2);
				zos.write(byteArray);
			}
			zos.finish();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				// Closing the ZipOutputStream also closes the ByteArrayOutputStream, which has no
				// effect on it, so the returned stream can still be read with toByteArray.
				if (zos != null)
					zos.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return outputStream;

	}

	/**
	 * ZIP解压缩
	 * 
	 * @param outputStream
	 *            zip文件
	 */
	public static LinkedHashMap<String, ByteArrayOutputStream> unzip(ByteArrayOutputStream outputStream) {
		LinkedHashMap<String, ByteArrayOutputStream> inputStream = new LinkedHashMap<String, ByteArrayOutputStream>();
		ByteArrayInputStream in = null;
		ZipInputStream zin = null;
		try {
			in = new ByteArrayInputStream(outputStream.toByteArray());
			zin = new ZipInputStream(in);
			ZipEntry entry = null;
			// getNextEntry moves to the next entry's data, and read then returns -1 at the end of
			// that entry, so the inner loop copies exactly one entry.
			while((entry = zin.getNextEntry()) != null) {
				String name = entry.getName();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] by = new byte[1024];
				int c;
				while ((c = zin.read(by)) != -1) {
					bos.write(by, 0, c);
				}
				// A repeated entry name overwrites the earlier bytes but keeps the position the
				// name first had in the map.
				inputStream.put(name, bos);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (zin != null)
					zin.close();
				if (in != null)
					in.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		return inputStream;
	}

	/**
	 * Computes the CRC-32 by draining a CheckedInputStream one byte at a time. getValue returns
	 * the unsigned 32-bit value in a long, the form ZipEntry.setCrc expects.
	 */
	private static Long getCRC32(byte[] bytes) throws IOException {
		CRC32 crc32 = new CRC32();
		CheckedInputStream cis = new CheckedInputStream(new ByteArrayInputStream(bytes), crc32);
		while (cis.read() != -1);
		cis.close();
		return crc32.getValue();
	}

	/**
	 * Manual timing run: loads the same image file into three map entries, zips them with STORED,
	 * unzips the result and prints how many milliseconds each step took.
	 */
	public static void main(String[] args) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try (FileInputStream fin = new FileInputStream("C:\\Users\\sampleuser\\Desktop\\images\\0.png")) { data.write(IOUtils.toByteArray(fin)); }
		ByteArrayOutputStream data1 = new ByteArrayOutputStream();
		try (FileInputStream fin = new FileInputStream("C:\\Users\\sampleuser\\Desktop\\images\\0.png")) { data1.write(IOUtils.toByteArray(fin)); }
		ByteArrayOutputStream data2 = new ByteArrayOutputStream();
	    try (FileInputStream fin = new FileInputStream("C:\\Users\\sampleuser\\Desktop\\images\\0.png")) { data2.write(IOUtils.toByteArray(fin)); }

		LinkedHashMap<String, ByteArrayOutputStream> files = new LinkedHashMap<String, ByteArrayOutputStream>();
		files.put("0.png", data);
		files.put("1.png", data1);
		files.put("2.png", data2);
		Date s = new Date();
		ByteArrayOutputStream zip = FastLiteZipUtils.zip(files, ZipOutputStream.STORED);
		System.out.println("压缩耗时:"+(new Date().getTime() - s.getTime()) + "ms");
		Date s1 = new Date();
		FastLiteZipUtils.unzip(zip);
		System.out.println("解压缩耗时:"+(new Date().getTime() - s1.getTime()) + "ms");
	}

	public FastLiteZipUtils() {
		super();
	}

}
