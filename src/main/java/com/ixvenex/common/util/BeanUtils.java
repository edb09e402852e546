/*
 * Builds JavaBeans from maps keyed by property name. The single-map version creates an instance
 * through the no-argument constructor and calls every writable property's setter with the matching
 * map value, turning Blob and Clob values into bytes through LobUtil first. The list version
 * repeats this for each map.
 */
package com.ixvenex.common.util;

import com.ixvenex.printing.core.util.LobUtil;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对象处理工具类
 **/
@Deprecated
public class BeanUtils extends org.apache.commons.beanutils.BeanUtils {

    private static final Logger logger = LoggerFactory.getLogger(BeanUtils.class);

    public static <T> T mapToBean(Map<String, Object> srcData,Class<T> desType) throws RuntimeException {
        if (srcData==null||desType==null){
            return null;
        }else {
            try {
                T bean=desType.newInstance();
                PropertyDescriptor[] propertyDescriptors= Introspector.getBeanInfo(desType).getPropertyDescriptors();

                for (PropertyDescriptor propertyDescriptor:Arrays.asList(propertyDescriptors)){
                    Method method=propertyDescriptor.getWriteMethod();
                    if (method!=null){
                        // A missing key gives null, which is passed to the setter as is; for a
                        // setter taking a primitive, invoke rejects the null and the whole
                        // conversion fails.
                        Object value=srcData.get(propertyDescriptor.getName());
                        if (value instanceof Blob||value instanceof Clob){
                            value= LobUtil.lob2Bytes(value);
                        }
                        method.invoke(bean,value);
                    }
                }
                return bean;
            } catch (Exception e) {
                // Any reflection or LOB failure is logged and rethrown wrapped, so a bean is
                // returned only when every setter succeeded.
                logger.error(e.getMessage(),e);
                throw new RuntimeException(e);
            }
        }
    }

    public static <T> List<T> mapToBean(List<Map<String, Object>> srcData, Class<T> desType) {
        if (srcData==null||desType==null){
            return null;
        }else {
            List<T> result=new ArrayList<>();
            for (Map<String,Object> map:srcData)
            {
                // A null map in the list adds a null element instead of failing.
                result.add(mapToBean(map,desType));
            }
            return result;
        }
    }
}
