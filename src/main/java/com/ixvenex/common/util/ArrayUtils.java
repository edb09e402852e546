/*
 * Removes duplicate elements from an array while keeping the order in which each value first
 * appears, comparing elements with equals.
 */
package com.ixvenex.common.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils{


    /**
     * @Description 对array数组数据进行去重
     * @param args
     * @return T[]
     **/
    public static<T> T[] distinct (T... args){

        if(args==null) return null;

        // 使用数组本身的元素类型，避免空数组或元素类型不一致时出错
        T[] newNatArray = (T[]) Array.newInstance(args.getClass().getComponentType(), 0);

        List<T> ts = new LinkedList<>();

        Arrays.asList(args).forEach(x->{
            // contains compares with equals, so repeated nulls collapse to one null; each check
            // scans the whole list.
            if (!ts.contains(x)){
                ts.add(x);
            }
        });

        return ts.toArray(newNatArray);
    }

}
