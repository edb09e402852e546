/*
 * Helpers for the message client: spotting reserved admin topics, making a random hex system id
 * and re-encoding strings between charsets.
 */
package com.ixvenex.message.mqx.common.util;

import com.ixvenex.message.mqx.common.string.ConstantData;

import java.nio.charset.Charset;
import java.util.UUID;

public class IxvenexUtils {
	public static enum MessageTypes {
		Text, File
	}

	/**
	 * True only for a non-empty topic that starts with one of the three ConstantData prefixes
	 * checked here.
	 */
	public static boolean isAdminTopic(String topic) {
		return ValidateUtils.hasValue(topic)
				&& (topic.startsWith(ConstantData.SYS_SMQ_ADMIN_OUT) || topic.startsWith(ConstantData.SYS_SMQ_ADMIN_IN)
						|| topic.startsWith(ConstantData.SYS_SMQ_LISTEN_IN));
	}

	/**
	 * Multiplies (byte + 1) over the UTF-8 bytes of a random UUID string, letting the long wrap on
	 * overflow. It then subtracts the current time in milliseconds and formats the result as hex,
	 * so a negative result prints as 64-bit two's complement.
	 */
	public static String getSysId() {
		String uuid = UUID.randomUUID().toString();
		byte[] uuidByte = uuid.getBytes(Charset.forName("utf-8"));
		long sum = 1l;
		for (byte unit : uuidByte) {
			sum *= unit + 1;
		}
		sum -= System.currentTimeMillis();
		return String.format("%x", sum);
	}

	/**
	 * Null input gives an empty array, and a null data charset means the platform default. A given
	 * memory charset round-trips the string first, replacing characters it cannot encode before
	 * the final encoding.
	 */
	public static byte[] getByte(String str, Charset calsetOnStringInMemory, Charset calsetOnStringInData) {
		if (str == null) {
			return new byte[0];
		}
		if (calsetOnStringInData == null) {
			calsetOnStringInData = Charset.defaultCharset();
		}
		if (calsetOnStringInMemory == null) {
			return str.getBytes(calsetOnStringInData);
		} else {
			return new String(str.getBytes(calsetOnStringInMemory), calsetOnStringInMemory).getBytes(calsetOnStringInData);
		}
	}

	/**
	 * Decodes with the memory charset, then encodes and decodes with the data charset, which
	 * defaults to the platform's; null data gives "".
	 */
	public static String getString(byte[] data, Charset calsetOnStringInMemory, Charset calsetOnStringInData) {
		if (data == null) {
			return "";
		}
		if (calsetOnStringInData == null) {
			calsetOnStringInData = Charset.defaultCharset();
		}
		return new String(new String(data, calsetOnStringInMemory).getBytes(calsetOnStringInData), calsetOnStringInData);
	}

	public static void main(String[] args) {
		System.out.println(getSysId());
	}
}
