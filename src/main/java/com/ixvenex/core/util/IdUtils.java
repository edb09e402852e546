/*
 * Generates random identifiers: uuid gives 32 hexadecimal characters with the dashes removed, and
 * id hashes the host name and address, the current nanosecond time and a fresh UUID into a
 * URL-safe string. The host data is read once when the class loads.
 */
package com.ixvenex.core.util;

import cn.hutool.system.HostInfo;
import cn.hutool.system.SystemUtil;

import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

public class IdUtils {

    private static final HostInfo hostInfo = SystemUtil.getHostInfo();

    /**
     * get UUID
     */
    public static String uuid(){
        return UUID.randomUUID().toString().replaceAll("-","");
    }

    public static String id(){
        String hostName = hostInfo.getName(); // 获取主机名
        String hostAddress = hostInfo.getAddress(); // 获取主机ip
        String nanoTime = System.nanoTime() + ""; // 获取当前Nano时间
        String uuid = UUID.randomUUID().toString(); // 获取UUID
        byte[] bytes = new byte[0];

        // Appends the 32-byte SHA-256 digest of each of the four strings, which gives 128 bytes,
        // and then hashes those bytes once more. The final 32-byte digest encodes to 43 URL-safe
        // Base64 characters without padding.
        for(String str : new String[]{hostName, hostAddress, nanoTime, uuid}){
            byte[] sha = DigestUtils.sha256(str.getBytes()); // sha-256摘要
            byte[] temp = new byte[sha.length + bytes.length];
            System.arraycopy(bytes, 0, temp, 0, bytes.length);
            System.arraycopy(sha, 0, temp, bytes.length, sha.length);
            bytes = temp;
        }
        String id = Base64.encodeBase64URLSafeString(DigestUtils.sha256(bytes));

        return id; // base64编码
    }

    public static void main(String[] args) {
        System.out.println(IdUtils.uuid());
    }

}
