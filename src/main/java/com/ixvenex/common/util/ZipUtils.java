/*
 * Wraps a byte array in a one-entry ZIP archive in memory and reads it back; both methods print
 * the stack trace and return null when anything fails.
 */
package com.ixvenex.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/** 
     * 数据压缩 
     */  
    public static byte[] zip(byte[] data) { 
  	  byte[] b = null; 
  	        try { 
  	            ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
  	            ZipOutputStream zip = new ZipOutputStream(bos); 
  	            // The entry name is fixed; unZip ignores names.
  	            ZipEntry entry = new ZipEntry("~~~1.bmp"); 
  	            entry.setSize(data.length); 
  	            zip .putNextEntry(entry); 
  	            zip .write(data); 
  	            zip .closeEntry(); 
  	            // Closing writes the archive's central directory, so the bytes are taken only
  	            // after close.
  	            zip .close(); 
  	            b = bos.toByteArray(); 
  	        } catch (Exception e) { 
  	            e.printStackTrace(); 
  	        } 
  	        return b; 
  	    } 
 

    /** 
     * 数据解压缩 
     */  
    public static byte[] unZip(byte[] data) { 
        byte[] b = null; 
        try { 
            ByteArrayInputStream bis = new ByteArrayInputStream(data); 
            ZipInputStream zip = new ZipInputStream(bis); 
            // Each entry overwrites b, so the result is the last entry's content, and data with no
            // entries returns null.
            while (zip.getNextEntry() != null) { 
                // Entries are read in 1 KB chunks until read returns -1.
                byte[] buf = new byte[1024]; 
                int num = -1; 
                ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
                while ((num = zip.read(buf, 0, buf.length)) != -1) { 
                	bos.write(buf, 0, num); 
                } 
                b = bos.toByteArray(); 
                bos.flush(); 
                bos.close(); 
            } 
            zip.close(); 
            bis.close(); 
        } catch (Exception e) { 
            e.printStackTrace(); 
        } 
        return b; 
    } 
}
