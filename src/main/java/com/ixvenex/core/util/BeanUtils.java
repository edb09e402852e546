/*
 * Converts maps to beans through Hutool, optionally rewriting keys to camel case first, and
 * deep-copies objects by writing them with Kryo and reading them back. The mapToBean overloads all
 * funnel into the four-argument form. The two- and three-argument ones supply default copy
 * options, and the list form converts each map with those defaults. Key rewriting recurses through
 * nested maps and through maps held in lists.
 */
package com.ixvenex.core.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;

import com.esotericsoftware.kryo.kryo5.Kryo;
import com.esotericsoftware.kryo.kryo5.io.Input;
import com.esotericsoftware.kryo.kryo5.io.Output;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeanUtils {

    public static void setProperty(Object bean, String name, Object value){
        BeanUtil.setProperty(bean, name, value);
    }

    public static <T> T mapToBean(Class<T> beanClass, Map<String, Object> map){
        return mapToBean(beanClass, map, null);
    }

    /**
     * Defaults: null map values leave bean properties untouched, keys match property names
     * regardless of case, and copy errors are not suppressed.
     */
    public static <T> T mapToBean(Class<T> beanClass, Map<String, Object> map, final Character [] keyFilterSplitChar){
        CopyOptions option = new CopyOptions();
        option.setIgnoreNullValue(true);
        option.setIgnoreCase(true);
        option.setIgnoreError(false);
        return mapToBean(beanClass, map, keyFilterSplitChar, option);
    }

    /**
     * A null split-character array skips key rewriting and uses the map unchanged. Any conversion
     * failure is rethrown wrapped in a RuntimeException.
     */
    public static <T> T mapToBean(Class<T> beanClass, Map<String, Object> map, final Character [] keyFilterSplitChar, CopyOptions option){

        Map<String, Object> localMap = map;
        if(keyFilterSplitChar != null){
            localMap = filterKeyToCamel(map, keyFilterSplitChar);
        }
        try {
            return BeanUtil.mapToBean(localMap, beanClass, option);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * A null list yields an empty list rather than null.
     */
    public static <T> List<T> mapToBean(Class<T> beanClass, List<Map<String, Object>> list, final Character [] keyFilterSplitChar){
        List<T> beanList = new ArrayList<>();

        if(list != null){
            list.forEach(map -> beanList.add(mapToBean(beanClass, map, keyFilterSplitChar)));
        }

        return beanList;
    }

    public static Map<String, Object> filterKeyToCamel(final Map<String, Object> map, final Character [] keySplitChar){
        Map<String, Object> m = new LinkedHashMap<>();

        // Builds a new LinkedHashMap that keeps the source key order. Nested maps are replaced by
        // newly converted maps, but a List value is rewritten in place, so the caller's own list
        // ends up holding the converted maps. Only maps sitting directly inside a list are
        // converted.
        map.forEach((k , v) -> {

            if(v instanceof Map){
                v = filterKeyToCamel((Map<String, Object>)v, keySplitChar);
            } else if (v instanceof List) {
                List list = (List)v;
                List list1 = new ArrayList(list);
                list.clear();
                list1.forEach(o -> {
                    Object oi = o;
                    if(o instanceof Map){
                        oi = filterKeyToCamel((Map<String, Object>)o, keySplitChar);
                    }
                    list.add(oi);
                });
            }

            m.put(StringUtils.splitCharsToCamel(k, keySplitChar), v);

        });


        return m;
    }

    /**
     * One Kryo instance serves every clone call. Reference tracking keeps shared and cyclic
     * references intact in the copy, and unregistered classes are accepted.
     */
    private static final Kryo KRYO = new Kryo();

    static {
        KRYO.setReferences(true);
        KRYO.setRegistrationRequired(false);
    }

    public static <T> T clone(T target) {

        T result = null;
        try (ByteArrayOutputStream output = new ByteArrayOutputStream();
             Output out = new Output(output);) {

            KRYO.writeObject(out, target);
            // 将缓冲区内容写入字节流后再读取
            out.flush();
            try (Input in = new Input(new ByteArrayInputStream(output.toByteArray()))) {
                // Reading back with the runtime class of target gives the copy the same concrete
                // type as the original.
                result = (T) KRYO.readObject(in, target.getClass());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }

    public static void main(String[] args) {
        System.out.println(StringUtils.splitCharsToCamel("ixvenex_application-context", new Character []{'-','_'}));
    }

}
