package com.ixvenex.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.collections.map.HashedMap;

/**
 * <p>Title : Properties配置文件获取工具类 </p>
 */
public class PropertyUtils {

    /**
     * Shared across all calls and threads. Maps each full dotted path to the node already built
     * for it, so keys sharing a segment fill one node. getNodeAs replaces it with an empty map
     * when it starts and when it finishes.
     */
    public static Map<String, Object> verbMap = new HashMap<>();

    public static synchronized Map<String, Object> getNodeAs(InputStream in, String prefix) {
        // A null or blank prefix returns null without reading the stream.
        if (prefix == null || prefix.trim().length() == 0){
            return null;
        }

        verbMap = new HashMap<>();
        Properties properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
            // A load failure is passed on to the caller as an unchecked exception.
            throw new UncheckedIOException(e);
        }
        //获取该文件中所有的属性名(*.*.*.*)
        Set<Object> nodeKey = properties.keySet();
        // HashedMap iteration order is unspecified, so list elements and map entries are not
        // filled in file order.
        Map<Object,Object> hnodeMap = new HashedMap();

        for (Object k : nodeKey) {
            // Only keys starting with the prefix and a dot match, and the prefix plus that dot is cut
            // off, so prefix "a.b" turns "a.b.c.d" into "c.d".
            if (k.toString().startsWith(prefix + ".")){
                hnodeMap.put(k.toString().substring(prefix.length() + 1), properties.get(k));
            }
        }

        Map<String, Object> attributesMap = new HashMap<String, Object>();
        Iterator<Map.Entry<Object, Object>> entryIterator = hnodeMap.entrySet().iterator();
        while(entryIterator.hasNext()) {
            Entry<Object, Object> entry = entryIterator.next();

            String key = entry.getKey().toString();
            Object value = entry.getValue();

            String[] split = key.split("\\.");

            Map<String, Object> hnodeMap2 = new HashedMap();

            String parseKey = prefix + "." + split[0];

            // A first segment with brackets, such as "servers[0].host", stores a list under
            // "servers", keyed in verbMap by the path without its index. The part after the first dot
            // is parsed into it.
            if(split[0].contains("[")){

                hnodeMap2.put(key.substring(split[0].length() + 1), value);
                String currentKey = split[0].substring(0, split[0].indexOf("["));
                String listKey = prefix + "." + currentKey;
                List<Object> listContextValue = null;
                //判断是否具有相同的数组节点
                if (verbMap.get(listKey) != null) {
                    listContextValue = (List<Object>)verbMap.get(listKey);
                } else {
                    listContextValue = new ArrayList<>();
                }
                //重新遍历节点内的信息
                parseNode(listContextValue, hnodeMap2, parseKey);
                //存入新的遍历结果
                verbMap.put(listKey, listContextValue);

                attributesMap.put(currentKey, listContextValue);

            } else {
                Object mapContextValue;
                if (split.length > 1) {
                    // "db.url" and "db.user" both look up the node at prefix + ".db", so they land
                    // in one map.
                    hnodeMap2.put(key.substring(split[0].length() + 1), value);
                    //判断是否具有相同的对象节点
                    if (verbMap.get(parseKey) != null) {
                        mapContextValue = verbMap.get(parseKey);
                    } else {
                        mapContextValue = new HashedMap();
                    }
                    parseNode((Map<String, Object>)mapContextValue, hnodeMap2, parseKey);

                    verbMap.put(parseKey, mapContextValue);

                    attributesMap.put(split[0], mapContextValue);

                } else {
                    // A single-segment key is stored as a plain value.
                    attributesMap.put(split[0], value);
                }
            }
        }
        verbMap = new HashMap<>();
        return attributesMap;
    }


    /**
     * partContext is either a list, to which child nodes are appended, or a map keyed by the
     * segment name.
     */
    private static void parseNode(Object partContext,Map<String, Object> hnodeMap, String parseKey) {
        Iterator<Map.Entry<String, Object>> entryIterator = hnodeMap.entrySet().iterator();
        while(entryIterator.hasNext()) {
            Entry<String, Object> entry = entryIterator.next();

            String key = entry.getKey().toString();
            Object value =  entry.getValue();

            String[] split = key.split("\\.");

            Map<String, Object> hnodeMap2 = new HashedMap();

            String parseKey2 = parseKey + "." + split[0];

            if(split[0].contains("[")){
                hnodeMap2.put(key.substring(split[0].length() + 1), value);
                String currentKey = split[0].substring(0, split[0].indexOf("["));
                // Under a map the indexes of one list share a node; inside a list each element keeps its own.
                String listKey = partContext instanceof Map ? parseKey + "." + currentKey : parseKey2;
                List<Object> listContextValue = null;
                //判断是否具有相同的数组节点
                if (verbMap.get(listKey) != null) {
                    listContextValue = (List<Object>)verbMap.get(listKey);
                } else {
                    listContextValue = new ArrayList<>();
                }
                //重新遍历节点内的信息
                parseNode(listContextValue, hnodeMap2, parseKey2);
                //存入新的遍历结果
                verbMap.put(listKey, listContextValue);

                if (partContext instanceof List) {
                    ((List<Object>)partContext).add(listContextValue);
                } else {
                    ((Map<String, Object>)partContext).put(currentKey, listContextValue);
                }

            } else {
                Object mapContextValue;
                if (verbMap.get(parseKey2) != null) {
                    mapContextValue = verbMap.get(parseKey2);
                } else {
                    mapContextValue = new HashedMap();
                }
                if (split.length > 1) {
                    hnodeMap2.put(key.substring(split[0].length() + 1), value);
                    parseNode((Map<String, Object>)mapContextValue, hnodeMap2, parseKey2);
                } else if (partContext instanceof Map) {
                    mapContextValue = value;
                } else {
                    ((Map<String, Object>)mapContextValue).put(key, value);
                }
                verbMap.put(parseKey2, mapContextValue);

                if (partContext instanceof List) {
                    ((List<Object>)partContext).add(mapContextValue);
                } else {
                    ((Map<String, Object>)partContext).put(split[0], mapContextValue);
                }
            }

            parseKey = parseKey2;
        }
    }

    public static void main(String[] args) {
        File file = new File("F:\\ideaworkspace20190517\\com.ixvenex\\intmes-commons\\intmes-commons-secret\\src\\main\\resources\\", "ixvenex-secret.properties");
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Map<String, Object> childrenMap = getNodeAs(in, "ixvenex.secret");
        System.out.println(childrenMap.size());

    }

}
