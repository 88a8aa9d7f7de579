package com.zenlavex.testing;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The stand-in server's orders as tests read them; marking one paid is the one thing only a test may do. */
public final class Orders {
    private Orders() {
    }

    public static int count(int uid) {
        int n = 0;
        for (JsonElement e : TestServer.get().data.section("orders").getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) n++;
        }
        return n;
    }

    /** The user's order made last. */
    public static JsonObject latest(int uid) {
        JsonObject last = null;
        for (JsonElement e : TestServer.get().data.section("orders").getAsJsonArray("records")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && o.has("createTime")) last = o;
        }
        return last;
    }

    /** Marks the order paid, as no payment service on this host can. */
    public static void markPaid(JsonObject order) {
        order.addProperty("state", 1);
        order.addProperty("payTime", System.currentTimeMillis());
    }
}
