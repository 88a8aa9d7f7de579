/*
 * Static helpers for lists and arrays: null-tolerant size and emptiness checks, shallow copying,
 * conversion between arrays and lists, joining to text, picking distinct random elements, and
 * nulling matched entries. Most methods build a new list or array and leave the input alone, while
 * listRemove edits and returns the list it is given. list2Array and list2String use isEmpty and
 * return null for a null or empty list.
 */
package com.zenlavex.lib_base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * <p>描述：数组工具类</p>
 */
public class ArrayUtils {

    /**
     * 复制一份list返回(浅复制，元素对象不复制)
     *
     * @param oldList
     * @return
     */
    public static <T> ArrayList<T> copyArrays(List<T> oldList) {
        // The new list holds the same element references, so changes made to an element object
        // show through both lists.
        ArrayList<T> list = new ArrayList<>();
        for (T t : oldList) {
            list.add(t);
        }
        return list;
    }

    /**
     * 判断元素在数组中首次出现的位置
     *
     * @param list
     * @param t
     * @return
     */
    public static <T> int firstIndex(List<T> list, T t) {
        if (list == null)
            return -1;
        int index = -1;
        // The contains check keeps the counter at -1 when t is absent. Otherwise the scan stops on
        // the first match, so [a, b, a] with a gives 0.
        if (list.contains(t)) {
            for (T tt : list) {
                index++;
                // Null-aware equality, so a null t finds the first null element.
                if (tt == null ? t == null : tt.equals(t))
                    break;
            }
        }
        return index;
    }

    /**
     * 集合的长度
     *
     * @param collection
     * @return
     */
    public static int getCollectionSize(Collection collection) {
        return null == collection ? 0 : collection.size();
    }

    /**
     * 在一个数组中随机取值（最大长度不会超过字符串数目的长度）
     *
     * @param strings 集合
     * @param count   随机的个数
     * @return
     */
    public static String[] getRandomArray(String[] strings, int count) {
        // When count exceeds the length, the same array comes back, not a copy. When count equals
        // the length, the result is the whole array in random order.
        if (strings.length < count) {
            return strings;
        }
        Random random = new Random();

        String[] resultArrays = new String[count];

        List<Integer> integers = new ArrayList<>();

        // Each new index fills the next slot, and a repeat is drawn again because i is stepped
        // back. The loop ends only after count distinct indices, so length 5 with count 3 may draw
        // 4, 4, 0, 2 and yield elements 4, 0, 2.
        for (int i = 1; i <= count; i++) {// 获得count个不重复的随机数
            int tmp = random.nextInt(strings.length);

            if (!integers.contains(tmp)) {
                resultArrays[i - 1] = strings[tmp];
                integers.add(tmp);
            } else {
                i--;
            }
        }
        return resultArrays;
    }

    /**
     * 在集合中随机取count个不同位置的元素（count大于集合长度时返回原集合）
     *
     * @param arrarys 集合
     * @param count   随机的个数
     * @return
     */
    public static List getRandomList(List arrarys, int count) {
        // This uses the same distinct-index sampling as getRandomArray, but collects the picks in
        // a new list. If the list is shorter than count, the input list itself is returned.
        final int arrarySize = arrarys.size();
        if (arrarySize < count)
            return arrarys;
        Random r = new Random();
        List resultIndex = new ArrayList();
        List resultList = new ArrayList();
        for (int i = 0; i < count; i++) {
            int index = r.nextInt(arrarySize);// 获得count个不重复的随机数
            if (!resultIndex.contains(index)) {
                resultIndex.add(index);
                resultList.add(arrarys.get(index));
            } else {
                i--;
            }
        }
        return resultList;
    }

    /**
     * 判断集合是否为空
     *
     * @param list
     * @return
     */
    public static <T> boolean isEmpty(List<T> list) {
        boolean result = true;
        if (list != null && list.size() != 0) {
            result = false;
        }
        return result;
    }

    /**
     * 判断数组是否为空
     *
     * @param array
     * @param <T>
     * @return
     */
    public static <T> boolean isEmpty(T[] array) {
        boolean result = true;
        if (array != null && array.length != 0) {
            result = false;
        }
        return result;
    }

    /**
     * list转为数组
     */
    public static String[] list2Array(List<String> list) {
        // Null is returned for both a null and an empty list, rather than an empty array.
        if (ArrayUtils.isEmpty(list)) {
            return null;
        }
        String[] nameArr = new String[list.size()];
        int i = 0;
        for (String item : list) {
            nameArr[i] = item;
            i++;
        }
        return nameArr;
    }

    /**
     * list转为以逗号分隔的字符串
     */
    public static <T> String list2String(List<T> list) {
        if (ArrayUtils.isEmpty(list)) {
            return null;
        }
        String[] nameArr = new String[list.size()];
        int i = 0;
        for (T item : list) {
            nameArr[i] = item.toString();
            i++;
        }
        // Arrays.toString wraps the values in brackets with comma-space separators, as in [a, b].
        // The substring drops the brackets, giving a, b.
        String result = Arrays.toString(nameArr);
        return result.substring(1, result.length() - 1);
    }

    /**
     * 将sourceList中与targetList完全匹配的元素置为null，
     * 若最后一个元素为null则将其移除，返回sourceList
     *
     * @param sourceList 源数据
     * @param targetList 目标数据
     */
    public static List<Object> listRemove(List<Object> sourceList, List<Object> targetList) {
        // Each value maps to the index of its last occurrence, because later puts overwrite
        // earlier ones. A value repeated in sourceList has only that last position nulled.
        Map<Object, Integer> sourceMap = new HashMap<>();
        for (int i = 0; i < sourceList.size(); i++) {
            sourceMap.put(sourceList.get(i), i);
        }

        for (int i = 0; i < targetList.size(); i++) {
            //获得当前元素在sourceList中的位置
            Integer pos = sourceMap.get(targetList.get(i));
            if (pos != null) {//代表sourceList中存在元素
                sourceList.set(pos, null);
            }
        }

        // Only one trailing null is removed, so the remaining elements keep their indices.
        int len = sourceList.size() - 1;
        if (len >= 0 && sourceList.get(len) == null) {
            sourceList.remove(len);
        }
        return sourceList;
    }

    /**
     * 把数组转为相应的集合
     */
    public static <T> ArrayList<T> transArrayToList(T[] array) {
        // A null array gives an empty list, not null.
        ArrayList<T> arrayList = new ArrayList<>();
        if (null != array) {
            for (T t : array) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }
}
