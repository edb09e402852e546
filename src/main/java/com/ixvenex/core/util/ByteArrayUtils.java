/*
 * Scrambles and restores byte arrays at bit level by going through a string of '0' and '1'
 * characters, eight per byte. swap writes the bits at odd 1-based positions first and the even
 * ones after, and swapRestore interleaves the two halves again, so swapRestore(swap(b)) returns b.
 * Both directions rely on bytesToBitString and bitStringToBytes for the conversions. Null or empty
 * input to either swap method is returned unchanged.
 */
package com.ixvenex.core.util;

import cn.hutool.core.util.HexUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ByteArrayUtils {

    /**
     * 位互换还原 -- 非泛型方法（只支持字节类型）
     *
     * 将字节数组转为二进制串，前半部分与后半部分的位依次交替拼接，还原 swap 的结果
     */
    public static byte [] swapRestore(byte [] array ){
        if (array == null || array.length == 0) {
            return array;
        }
        // The bit string length is always a multiple of eight, so the two halves are equal.
        // Restoring "11010100" splits it into "1101" and "0100" and interleaves them to
        // "10110010".
        String bitString = bytesToBitString(array);
        StringBuilder resultBitString = new StringBuilder();
        char [] arrayBit1 = new char[bitString.length() / 2];
        char [] arrayBit2 = new char[bitString.length() / 2];

        System.arraycopy(bitString.toCharArray(), 0, arrayBit1, 0, arrayBit1.length);
        System.arraycopy(bitString.toCharArray(), arrayBit1.length, arrayBit2, 0, arrayBit2.length);

        for (int i = 0; i < bitString.length() / 2; i++) {
            resultBitString.append(arrayBit1[i]).append(arrayBit2[i]);
        }

        return bitStringToBytes(resultBitString.toString());

    }

    /**
     * 位互换 -- 非泛型方法（只支持字节类型）
     *
     * 将字节数组转为二进制串，第1、3、5...位在前，第2、4、6...位在后
     */
    public static byte [] swap(byte [] array ){
        if (array == null || array.length == 0) {
            return array;
        }

        List oddNumberList = new ArrayList();
        List evenNumberList = new ArrayList();

        String bitString = bytesToBitString(array);
        StringBuilder resultBitString = new StringBuilder();
        // For the single byte "10110010", the odd positions give 1101 and the even ones give 0100,
        // producing "11010100".
        for (int i = 1, length = bitString.length(); i <= length; i++) {
            String bi = bitString.substring(i - 1, i);
            if (i % 2 == 0) {
                evenNumberList.add(bi);
            } else {
                oddNumberList.add(bi);
            }
        }

        return bitStringToBytes(resultBitString.append(org.apache.commons.lang3.StringUtils.join(oddNumberList.toArray(), ""))
                .append(org.apache.commons.lang3.StringUtils.join(evenNumberList.toArray(), "")).toString());

    }

    /**
     * 将一个字节数组转换成一个对应的二进制字符串
     */
    public static final String bytesToBitString(byte [] bytes){

        if (bytes == null){
            return "";
        }
        StringBuilder bitString = new StringBuilder();
        for (int i = 0, length = bytes.length; i < length; i++) {
            // Masking a negative byte with 0xff keeps toBinaryString at eight digits instead of
            // 32, so -1 becomes "11111111". leftPad fills out small values, so 5 becomes
            // "00000101".
            if(bytes[i] > -1){
                bitString.append(org.apache.commons.lang3.StringUtils.leftPad(Integer.toBinaryString(bytes[i]), 8, "0"));
            } else {
                bitString.append(org.apache.commons.lang3.StringUtils.leftPad(Integer.toBinaryString(bytes[i] & 0xff), 8, "0"));
            }
        }

        return bitString.toString();
    }

    /**
     * 将一个二进制字符串转换成一个对应的字节数组
     */
    public static final byte [] bitStringToBytes(String bits){

        if (org.apache.commons.lang3.StringUtils.isBlank(bits)){
            return new byte[0];
        }
        // Trailing bits beyond the last full group of eight are dropped.
        byte [] bytes = new byte[bits.length() / 8];

        for (int i = 0, length = bytes.length; i < length; i++) {
            String byte8 = bits.substring(i * 8, i * 8 + 8);
            // Each group parses to a value from 0 to 255, and byteValue narrows it to a signed
            // byte, so "11111111" gives 255 and then -1. A character other than 0 or 1 throws
            // NumberFormatException.
            bytes[i] = new BigInteger(String.valueOf(Integer.parseInt(byte8, 2))).byteValue();
        }

        return bytes;
    }

    /**
     * Demo only: round-trips a UTF-8 string through swap, hex encoding and swapRestore, then
     * restores bytes read as bit characters from a local text file.
     */
    public static void main(String[] args) throws Exception{
        String rawdata = "userId=demo&lggId=*&funId=A33&obaIfWinId=A33&clientType=MBL&aaa=你好";
        byte [] bytes = rawdata.getBytes("utf-8");

        String bytes2 = HexUtil.encodeHexStr(ByteArrayUtils.swap(bytes),true);
        System.out.println(bytes2);
        byte [] bytes3 = ByteArrayUtils.swapRestore(HexUtil.decodeHex(bytes2));
        System.out.println(new String(bytes3, "utf-8"));

        File file = new File("C:\\Users\\demo\\Desktop\\sample\\123.txt");
        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
        String tmp = null;
        String str = "";
        while((tmp = bufferedReader.readLine()) != null){
            str += tmp;
        }
        bufferedReader.close();
        System.out.println(new String(ByteArrayUtils.swapRestore(ByteArrayUtils.bitStringToBytes(str)), "utf-8"));

    }

}
