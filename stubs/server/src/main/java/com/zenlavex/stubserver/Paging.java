/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging as the APIs name it (page/per, PN/PS): pages count from 1; a size of 0 or less means
 * the whole list.
 */
public final class Paging {
    private Paging() {
    }

    public static <T> List<T> page(List<T> all, int page, int per) {
        if (per <= 0) return all;
        int from = (Math.max(page, 1) - 1) * per;
        if (from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + per));
    }

    public static JsonArray page(JsonArray all, int page, int per) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        JsonArray out = new JsonArray();
        page(list, page, per).forEach(out::add);
        return out;
    }

    public static int pages(int total, int per) {
        return per <= 0 ? (total > 0 ? 1 : 0) : (total + per - 1) / per;
    }
}
