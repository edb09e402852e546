package com.ixvenex.common.util;

import java.nio.charset.Charset;

public class StringUtils extends org.apache.commons.lang3.StringUtils{

	/**
	 * replace表达式模板字符串中的参数<br/>
	 * 仅替换表达式模板中{}内的索引位置的参数
	 * @param template 模板字符串，如:hello{1}word {0}is {}na
	 * @param args 待替换的参数内容
	 * @return 处理完后的结果
	 */
	public static String format(final String template, final Object... args) {
		// Only {0}..{n-1} are replaced, in index order; "{}" and higher indexes stay. Example:
		// format("hello{1}word {0}is {}na", "A", "B") gives "helloBword Ais {}na".
		String result = template;
		for(int i = 0; i < args.length; i++) {
			result = result.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return result;
	}



	/**
	 * 对象转为字符串
	 * @param obj 被序列化的对象
	 * @return 字符串
	 */
	public static String valueOf(Object obj) {
		// Both null and the text "null" come back as "null".
		if (obj == null || "null".equals(obj)) {
			return "null";
		}
		return String.valueOf(obj);
	}



	/**
     * 构建字符串byte，会根据传入的两组编码方式进行转换<br/>
     * 编码转换流程为：<br/>
     * 首先使用src进行解码，得到文本<br/>
     * 然后使用dest进行编码，得到bytes
     * @param srcData 原始字符串
     * @param src 源内容的原始编码，null则直接使用转换后的编码进行编码
     * @param dst 转换后的编码，null则使用系统默认编码
     * @return 解码并编码后的字节码(byte[])
     */
    public static byte[] toBytes(final String srcData, final Charset src, final Charset dst) {
    	if (null == srcData) {
			return new byte[0];
		}
		// 默认当前环境编码
		Charset nDst = dst == null ? Charset.defaultCharset() : dst;

		if (null == src) {
			return srcData.getBytes(nDst);
		} else {
			// Characters src cannot encode are replaced before the text is re-encoded with nDst.
			return new String(srcData.getBytes(src), src).getBytes(nDst);
		}
	}



    /**
     * 构建字符串，会根据传入的两组编码方式进行转换
     * @param srcData 原始字节
     * @param src 源内容的原始编码
     * @param dst 转换后的编码，null则使用系统默认编码
     * @return 解码并编码后的字符串
     */
    public static String toString(final byte[] srcData, final Charset src, final Charset dst) {
		if (null == srcData) {
			return "";
		}
		// 默认当前环境编码
		Charset nDst = dst == null ? Charset.defaultCharset() : dst;

		// src must not be null; the String constructor throws NullPointerException.
		String str = new String(srcData, src);

		return new String(str.getBytes(nDst), nDst);
	}



    /**
     * 转化成字符串，null时返回默认值
     */
    public static String toString(Object val, String defVal) {
        if(val == null){
            return defVal;
        }

        return val.toString();
    }


    /**
     * 字符串转化，null时返回空字符串
     */
    public static String toStringOrEmpty(Object val){
        return toString(val, "");
    }


    /**
     * 字符串不为空
     */
    public static boolean isNotBlank(Object value){
        return isNotBlank(toStringOrEmpty(value));
    }


	/**
	 * 从idx开始截取count个字符
	 */
	public static String subStr(final String str, int idx, int count) {
		// Bounds are clamped by substring: subStr("abcdef", 4, 5) gives "ef".
		return substring(str,idx,idx+count);
	}


}
