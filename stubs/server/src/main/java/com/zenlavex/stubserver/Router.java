/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by method, host key (the first path segment: vip, qidian, passport, api, api2, dts,
 * user, web) and the endpoint path exactly as the app's Retrofit interfaces write it; "{name}"
 * segments are path variables.
 */
public final class Router {

    public interface Handler {
        /** Returns the RESULT (a JsonElement, any object Gson can write, or null) or a Reply. */
        Object handle(Request request);
    }

    public static final class Route {
        final String method;
        final String host;
        final String[] parts;
        public final Handler handler;
        boolean jsonObject;
        boolean objectResult;
        boolean raw;

        Route(String method, String host, String path, Handler handler) {
            this.method = method;
            this.host = host;
            this.parts = split(path);
            this.handler = handler;
        }

        /** The app reads this reply as a plain JsonObject: an error carries its text as RESULT. */
        public Route jsonObject() {
            jsonObject = true;
            return this;
        }

        /** The app reads RESULT as a JsonObject (HttpResult&lt;JsonObject&gt;): an error carries {} as RESULT. */
        public Route objectResult() {
            objectResult = true;
            return this;
        }

        /** The handler's result is the whole body, without the envelope (the captcha servlets). */
        public Route raw() {
            raw = true;
            return this;
        }

        boolean matches(String method, String host, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || !this.host.equals(host) || parts.length != path.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Route get(String host, String path, Handler h) {
        return add("GET", host, path, h);
    }

    public Route post(String host, String path, Handler h) {
        return add("POST", host, path, h);
    }

    public Route delete(String host, String path, Handler h) {
        return add("DELETE", host, path, h);
    }

    public Route patch(String host, String path, Handler h) {
        return add("PATCH", host, path, h);
    }

    public Route put(String host, String path, Handler h) {
        return add("PUT", host, path, h);
    }

    private Route add(String method, String host, String path, Handler h) {
        Route route = new Route(method, host, path, h);
        for (Route r : routes) {
            if (r.method.equals(method) && r.host.equals(host) && String.join("/", r.parts).equals(String.join("/", route.parts))) {
                throw new IllegalStateException("route registered twice: " + method + " /" + host + path);
            }
        }
        routes.add(route);
        return route;
    }

    /** The matching route; where several match, the one with the fewest path variables. */
    public Route find(String method, String host, String path, Map<String, String> vars) {
        String[] parts = split(path);
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            Map<String, String> v = new HashMap<>();
            if (r.matches(method, host, parts, v) && (best == null || v.size() < bestVars.size())) {
                best = r;
                bestVars = v;
            }
        }
        if (best != null) vars.putAll(bestVars);
        return best;
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }
}
