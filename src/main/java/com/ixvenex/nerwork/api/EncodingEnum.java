/*
 * Maps an encoding name, in any letter case, to one of three constants that each carry a
 * description. A static index keyed by the upper-cased code is built once when the class loads,
 * and forCode reads from it.
 */
package com.ixvenex.nerwork.api;

import java.util.HashMap;
import java.util.Map;

/**
 * UTF8 － GBK － Unicode对照表
 */
public enum EncodingEnum {

	UTF8("UTF-8", "UTF-8默认编码格式"), GBK("GBK", "GBK编码格式"), UNICODE("Unicode", "Unicode编码格式");
    
    private final String  encoding;
    private final String  description;
    
    private static Map<String, EncodingEnum> map = new HashMap<String, EncodingEnum>();

    static {
        EncodingEnum[] ees = values();
        for (EncodingEnum ee : ees) {
            map.put(ee.getCode().toUpperCase(), ee);
        }
    }
    
    EncodingEnum(String encoding, String description) {
        this.encoding = encoding;
        this.description = description;
    }
    
    /**
     * Trims and upper-cases the input before the lookup, so " utf-8 " finds UTF8. Null, empty or
     * blank input returns null, and so does any name not in the index.
     */
    public static EncodingEnum forCode(String s) {
        if (s == null || s.trim().equals(""))
            return null;
        else
            return map.get(s.trim().toUpperCase());
     }
    
    public String getCode() {
        return encoding;
    }

    public String getDescription() {
        return description;
    }
    
}
