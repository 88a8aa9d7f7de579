/*
 * Stands in for the app's backend, which can't be had here: a small working replacement built on
 * the JDK's HttpServer and Gson, over the data in data.json. It checks passwords, issues and
 * checks tokens, sends (and keeps) verification codes, pages lists, stores what the app posts,
 * and answers in the app's envelope {"CODE":200,"MESSAGE":"...","RESULT":...}.
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenlavex.stubserver.endpoints.Endpoints;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The server. In-process: {@code StubServer s = StubServer.start();} then point the app at
 * {@code s.baseUrl()} (the setting "startschool.server") and {@code s.stop()} at the end. Alone:
 * {@code main} (optional argument: the port). The first path segment is the host key of the
 * app's Retrofit interfaces (vip, qidian, passport, api, api2, dts, user) or web; the rest is the
 * endpoint path as the interfaces write it.
 */
public final class StubServer {
    private static final String ENDPOINTS_PACKAGE = "com.zenlavex.stubserver.endpoints";
    private static final List<StubServer> RUNNING = new CopyOnWriteArrayList<>();

    public final Router router = new Router();
    public final Data data;
    public final Users users;
    public final Tokens tokens = new Tokens();
    public final Codes codes;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final boolean log;

    private StubServer(int port, boolean log) throws IOException {
        this.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        data = new Data(baseUrl);
        users = new Users(data);
        codes = new Codes(log);
        for (Endpoints area : findAreas()) area.register(this);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port, with the data as data.json gives it. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, false);
        RUNNING.add(s);
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, true);
        RUNNING.add(s);
        System.out.println("Stand-in backend at " + s.baseUrl() + " (run the app with -Dstartschool.server=" + s.baseUrl() + ")");
    }

    /** The base URL, e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        RUNNING.remove(this);
        http.stop(0);
        executor.shutdownNow();
    }

    /** The code this server last sent to the phone number or e-mail address (and still valid), or null. */
    public String codeFor(String phoneOrEmail) {
        synchronized (this) {
            return codes.last(phoneOrEmail);
        }
    }

    /** The code a running server last sent to the phone number or e-mail address, or null. */
    public static String codeSentTo(String phoneOrEmail) {
        List<StubServer> running = new ArrayList<>(RUNNING);
        Collections.reverse(running);
        for (StubServer s : running) {
            String code = s.codeFor(phoneOrEmail);
            if (code != null) return code;
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        String method = ex.getRequestMethod();
        String full = ex.getRequestURI().getRawPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String p = full.startsWith("/") ? full.substring(1) : full;
            int slash = p.indexOf('/');
            String host = slash < 0 ? p : p.substring(0, slash);
            String path = URLDecoder.decode(slash < 0 ? "/" : p.substring(slash), StandardCharsets.UTF_8);
            synchronized (this) {
                Request req = new Request(this, method, host, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                Router.Route route = router.find(method, host, path, req.pathVars);
                if (route == null) {
                    status = 404;
                    out = envelope(404, "no such endpoint: " + method + " " + full, JsonNull.INSTANCE);
                } else {
                    Object result;
                    try {
                        result = route.handler.handle(req);
                    } catch (ApiError e) {
                        result = e;
                    }
                    if (result instanceof ApiError) {
                        ApiError e = (ApiError) result;
                        JsonElement text = route.jsonObject || route.raw ? new JsonPrimitive(e.getMessage()) : route.objectResult ? new JsonObject() : JsonNull.INSTANCE;
                        out = route.raw ? Json.GSON.toJson(Json.obj("status", "fail", "code", e.code, "msg", e.getMessage())).getBytes(StandardCharsets.UTF_8)
                                : envelope(e.code, e.getMessage(), text);
                    } else if (result instanceof Reply && ((Reply) result).bytes != null) {
                        type = ((Reply) result).contentType;
                        out = ((Reply) result).bytes;
                    } else if (route.raw) {
                        out = Json.GSON.toJson(Json.of(result)).getBytes(StandardCharsets.UTF_8);
                    } else if (result instanceof Reply) {
                        out = envelope(200, ((Reply) result).message, ((Reply) result).result);
                    } else {
                        out = envelope(200, "success", Json.of(result));
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, "服务器内部错误: " + e, JsonNull.INSTANCE);
            if (log) e.printStackTrace();
        }
        if (log) System.out.println(method + " " + full + " -> " + status + " " + new String(out, 0, Math.min(out.length, 160), StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("CODE", code);
        o.addProperty("MESSAGE", message);
        o.add("RESULT", result == null ? JsonNull.INSTANCE : result);
        return Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Every class of the endpoints package that implements Endpoints, by name. */
    private static List<Endpoints> findAreas() throws IOException {
        String dir = ENDPOINTS_PACKAGE.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = StubServer.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (JarEntry e : Collections.list(jar.entries())) {
                    String n = e.getName();
                    if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(dir.length() + 1, n.length() - 6));
                    }
                }
            } else {
                String[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).list();
                for (String n : files == null ? new String[0] : files) {
                    if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6));
                }
            }
        }
        List<Endpoints> areas = new ArrayList<>();
        for (String n : names) {
            if (n.contains("$")) continue;
            try {
                Class<?> c = Class.forName(ENDPOINTS_PACKAGE + "." + n, true, StubServer.class.getClassLoader());
                if (Endpoints.class.isAssignableFrom(c) && !c.isInterface() && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    areas.add((Endpoints) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("endpoints class " + n, e);
            }
        }
        return areas;
    }
}
