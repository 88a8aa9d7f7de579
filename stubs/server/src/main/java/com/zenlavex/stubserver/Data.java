/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The server's data: data.json, loaded at start, one top-level section per area. Every answer is
 * read from here and everything the app posts is written back here, so it shows in later answers
 * within the run. "${server}" in the file stands for the server's base URL. Times in the file are
 * given relative to the start as "xxxDays" (days from now, may be negative); a time set during
 * the run is stored absolute as "xxxTime" (epoch ms), which wins.
 */
public final class Data {
    public static final long DAY = 86_400_000L;

    public final JsonObject root;
    public final long startMillis = System.currentTimeMillis();

    Data(String baseUrl) {
        try (InputStream in = Data.class.getResourceAsStream("/data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${server}", baseUrl);
            root = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("data.json not readable", e);
        }
    }

    /** A top-level object section (created when missing). */
    public JsonObject section(String name) {
        return Json.sub(root, name);
    }

    /** A top-level array section (created when missing). */
    public JsonArray list(String name) {
        return Json.arr(root, name);
    }

    /** The time "name": o[name + "Time"] if set, else o[name + "Days"] from the start, else 0. */
    public long time(JsonObject o, String name) {
        if (Json.has(o, name + "Time")) return o.get(name + "Time").getAsLong();
        if (Json.has(o, name + "Days")) return startMillis + (long) (o.get(name + "Days").getAsDouble() * DAY);
        return 0;
    }

    /** The next free value of idKey among the records. */
    public static int nextId(JsonArray records, String idKey) {
        int max = 0;
        for (JsonElement e : records) max = Math.max(max, Json.num(e.getAsJsonObject(), idKey));
        return max + 1;
    }

    /** The record whose idKey equals id, or null. */
    public static JsonObject find(JsonArray records, String idKey, int id) {
        for (JsonElement e : records) {
            if (Json.num(e.getAsJsonObject(), idKey) == id) return e.getAsJsonObject();
        }
        return null;
    }
}
