/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request: its parameters from the path, the query, a form body or a JSON body, its headers,
 * and the user its token belongs to.
 */
public final class Request {
    public final String method;
    public final String host;
    public final String path;
    public final byte[] body;
    public final Map<String, String> pathVars = new HashMap<>();
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject json;
    private final Headers headers;
    private final StubServer server;

    Request(StubServer server, String method, String host, String path, String rawQuery, Headers headers, byte[] body) {
        this.server = server;
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = decode(rawQuery);
        String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        this.form = type.contains("x-www-form-urlencoded") ? decode(text) : new HashMap<>();
        JsonObject parsed = null;
        if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) parsed = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: the parameters come from the query or the form alone
            }
        }
        this.json = parsed;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A parameter from the path, the query, the form or the JSON body, in that order; or null. */
    public String param(String name) {
        if (pathVars.containsKey(name)) return pathVars.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) return json.get(name).getAsString();
        return null;
    }

    /** A parameter, "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body, or null. */
    public JsonObject json() {
        return json;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A login value sent as a header, a parameter or a cookie. */
    private String credential(String name) {
        String v = header(name);
        if (v == null || v.isEmpty()) v = param(name);
        if ((v == null || v.isEmpty()) && headers.containsKey("Cookie")) {
            for (String cookie : headers.get("Cookie")) {
                for (String part : cookie.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) v = kv[1];
                }
            }
        }
        return v;
    }

    /** The logged-in user; ApiError 400 (no token), 401 (unknown token, banned) or 50217 (retired). */
    public JsonObject user() {
        int uid = server.tokens.resolve(credential(Tokens.TOKEN), credential(Tokens.SECRET));
        JsonObject user = server.users.byId(uid);
        if (user == null || Json.num(user, "state") == 0) throw new ApiError(401, "该账户已被管理员暂时封禁，如有疑问，请联系管理员");
        if (Json.bool(user, "cancelled")) throw new ApiError(401, "该账号已注销");
        return user;
    }

    /** The logged-in user where logging in is optional: null without a valid token. */
    public JsonObject userOrNull() {
        try {
            return user();
        } catch (ApiError e) {
            return null;
        }
    }
}
