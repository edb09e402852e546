/*
 * Maps numeric codes to message text from one bundle copied into props at class load. Lookups use
 * the code's decimal string, so code 10001 reads key "10001".
 */
package com.ixvenex.message.mqx.common;

import com.ixvenex.message.mqx.common.util.StringUtils;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

public final class MessageInfo {
    private static Properties props = new Properties();
    static {
        // The base name is fixed. If the bundle is missing, class initialisation fails, and then
        // so does MqxException.getMessage for coded exceptions.
        ResourceBundle rb = ResourceBundle.getBundle("com/ixvenex/messages/mesage_zh_CN");
        Enumeration<String> en = rb.getKeys();
        while (en.hasMoreElements()) {
            String key = en.nextElement();
            props.setProperty(key, rb.getString(key));
        }
    }

    /**
     * 获取代码对应的值
     *
     * @param key
     *            key值，注：该值为错误号（code）
     * @return 值
     */
    public final static String getValue(int key) {
        // Returns null for a code with no entry.
        return props.getProperty(Integer.toString(key));
    }
    
    /**
     * 获取代码对应的值
     *
     * @param key
     *            key值，注：该值为错误号（code）
     * @param defaultValue
     * 			  默认值 
     * @return 值
     */
    public final static String getValue(int key, String defaultValue) {
    	String value = props.getProperty(Integer.toString(key));
    	// An empty stored value also yields defaultValue, not only a missing key.
    	if (StringUtils.isEmpty(value)) {
    		return defaultValue;
    	} else {
    		return value;
    	}
    }
}
