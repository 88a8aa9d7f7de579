/*
 * Converts between JSON text and Java objects through one shared Jackson ObjectMapper that ignores
 * unknown properties, plus a separate Gson path. The Jackson parse methods catch every failure,
 * print its stack trace only when logging is on, and return null, except parseList, which returns
 * an empty list; toJSONString returns null when serialization fails.
 */
package com.zenlavex.lib.helper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * JSON 转换辅助类
 *
 */
public class JsonHelper {

    private static ObjectMapper mapper = new ObjectMapper();

    static {
        // Without this, any JSON field with no matching property on the target class would make
        // readValue throw and the parse method return null.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    private JsonHelper() {

    }

    /**
     * 解析对象
     *
     * @param json
     * @param entityClass
     * @return
     */
    public static <T> T parseObject(String json, Class<T> entityClass) {
        T result = null;
        try {
            // The string is encoded to UTF-8 bytes for Jackson to decode; a null json throws here
            // and ends as a null result.
            result = mapper.readValue(json.getBytes("utf-8"), entityClass);
        } catch (Exception e) {
            if (LogUtils.isLog()) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Object parseTemplateObject(String json, Class<?> collectionClass, Class<?> elementClasses) {
        Object result = null;
        try {
            // Builds a type such as ArrayList<Item> from the two classes, since a raw Class cannot
            // carry the element type and Jackson would otherwise fill the collection with maps.
            JavaType javaType = mapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
            result = mapper.readValue(json, javaType);
        } catch (Exception e) {
            if (LogUtils.isLog()) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        // A new Gson is made on each call, so the ObjectMapper setting does not apply, and parse
        // errors reach the caller instead of being caught.
        return new Gson().fromJson(jsonData, type);
    }

    /**
     * 解析 List
     *
     * @param json
     * @param entityClass
     * @return
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> entityClass) {

        ArrayList<T> result;
        try {
            JavaType javaType = mapper.getTypeFactory().constructParametricType(
                    ArrayList.class, entityClass);
            result = mapper.readValue(json.getBytes("utf-8"), javaType);
        } catch (Exception e) {
            if (LogUtils.isLog()) {
                e.printStackTrace();
            }
            // Failure yields an empty list rather than null, so callers can iterate without a null
            // check.
            result = new ArrayList<>();
        }

        return result;
    }

    public static <K, V> HashMap<K, V> parseMap(String json, Class<K> keyClass, Class<V> valueClass) {
        HashMap<K, V> result = null;
        try {
            JavaType javaType = mapper.getTypeFactory().constructParametricType(
                    HashMap.class, keyClass, valueClass);
            result = mapper.readValue(json.getBytes("utf-8"), javaType);
        } catch (Exception e) {
            if (LogUtils.isLog()) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将对象转换成 JSON
     *
     * @param value
     * @return
     */
    public static String toJSONString(Object value) {
        String result = null;
        try {
            // Only JsonProcessingException is caught; the result stays null when the value cannot
            // be serialized.
            result = mapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            if (LogUtils.isLog()) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
