/*
 * Reorders generic arrays with a pair of inverse permutations: swap moves the odd-index elements
 * ahead of the even-index ones, and swapRestore interleaves the two halves back, so
 * swapRestore(swap(a)) returns a in its original order. Both methods build new arrays of the given
 * component class and leave the input as it was, while a null or empty array is returned as is.
 */
package com.ixvenex.core.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * 元素互换还原 -- 泛型方法
     *
     * 0  1  2  3  4  5  6  ->  3  0  4  1  5  2  6
     * 0  1  2  3  4  5  ->  3  0  4  1  5  2
     */
    public static <T> T [] swapRestore(Class<T> t,  T[] array ){
        if (array == null || array.length == 0) {
            return array;
        }
        // An odd length puts the extra element in the second half, where it stays last. For length
        // 7 the halves hold 3 and 4 elements, so 1 3 5 0 2 4 6 restores to 0 1 2 3 4 5 6.
        boolean evenLength = array.length % 2 == 0;

        T[] array1 = (T[])Array.newInstance(t,array.length / 2 );
        T[] array2 = (T[])Array.newInstance(t, evenLength ? array1.length : array1.length + 1);

        System.arraycopy(array, 0, array1, 0, array1.length);
        System.arraycopy(array, array1.length, array2, 0, array2.length);

        List list = new ArrayList(array.length);

        for (int i = 0; i < array.length / 2; i++) {
            list.add(array2[i]);
            list.add(array1[i]);
        }

        if (!evenLength) {
            list.add(array2[array2.length - 1]);
        }
        // Passing an array created from the given class gives the result its real component type,
        // so callers can hold it as a T[].
        return (T[]) list.toArray((T[]) Array.newInstance(t, list.size()));

    }

    /**
     * 元素互换 -- 泛型方法
     *
     *   0  1  2  3  4  5  6  ->  1  3  5  0  2  4  6
     *   0  1  2  3  4  5  ->  1  3  5  0  2  4
     */
    public static <T> T [] swap(Class<T> t,  T[] array ){
        if (array == null || array.length == 0) {
            return array;
        }
        T[] resultArray = (T[])Array.newInstance(t, array.length);

        List oddNumberList = new ArrayList();
        List evenNumberList = new ArrayList();

        // Index parity picks the group, so for length 6 the odd indexes 1 3 5 fill the front and 0
        // 2 4 follow.
        for (int i = 0, length = array.length; i < length; i++) {
            if (i % 2 == 0) {
                evenNumberList.add(array[i]);
            } else {
                oddNumberList.add(array[i]);
            }
        }

        System.arraycopy(oddNumberList.toArray(), 0, resultArray, 0, oddNumberList.size());
        System.arraycopy(evenNumberList.toArray(), 0, resultArray, oddNumberList.size(), evenNumberList.size());

        return resultArray;

    }


    /**
     * Demo only: copies two three-element arrays into one and prints [1, 2, 3, 4, 5, 6].
     */
    public static void main(String[] args) {
        String s4[] = new String[6];
        String s[] = {"1","2","3"};
        String s1[] = {"4","5","6"};
        System.arraycopy(s, 0, s4, 0, s.length);
        System.arraycopy(s1, 0, s4, s.length, s1.length);
        System.out.println(Arrays.toString(s4));
    }

}
