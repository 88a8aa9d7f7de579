/*
 * Wraps one shared Gson instance to turn objects into JSON strings or trees and back, and to turn
 * JSON arrays into typed lists. The list methods return an empty list for null or empty input.
 */
package com.zenlavex.lib_base.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 的 JSON 读写（实体类用 @SerializedName）
 */
public final class JsonParseUtil {

    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonParseUtil() {
    }

    public static String parseToJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parseToObject(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * JSON 数组转为列表，json 为空时返回空列表
     */
    public static <T> List<T> parseToPureList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        // Input that is not a JSON array makes getAsJsonArray throw IllegalStateException. Each
        // element is converted to clazz on its own.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static JsonObject parseToJsonObject(Object object) {
        // Throws when the object does not serialise to a JSON object, for example a String or a
        // List.
        return GSON.toJsonTree(object).getAsJsonObject();
    }

    /**
     * JSON 字符串数组转为 List，json 为空时返回空列表
     */
    public static List<String> parseStringToArray(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // fromJson returns null for the literal null, which is turned into an empty list here.
        return list == null ? new ArrayList<>() : list;
    }
}
