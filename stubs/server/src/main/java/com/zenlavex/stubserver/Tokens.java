/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Login tokens. A login issues COMMON_ACCESS_TOKEN and COMMON_ACCESS_TOKEN_SECRET (the app's
 * "PM-Cookie") and retires the user's earlier pair, which from then on answers 50217 (logged in
 * elsewhere). A token the server never issued, or a secret that does not belong to it, answers
 * 401; a request without a token where one is needed answers 400.
 */
public final class Tokens {
    public static final String TOKEN = "COMMON_ACCESS_TOKEN";
    public static final String SECRET = "COMMON_ACCESS_TOKEN_SECRET";

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Session {
        final int uid;
        final String secret;
        boolean retired;

        Session(int uid, String secret) {
            this.uid = uid;
            this.secret = secret;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();

    /** A new pair for uid, as LoginEntity's "PM-Cookie" object. */
    public JsonObject issue(int uid) {
        for (Session s : sessions.values()) {
            if (s.uid == uid) s.retired = true;
        }
        String token = hex(16);
        String secret = hex(16);
        sessions.put(token, new Session(uid, secret));
        return Json.obj(TOKEN, token, SECRET, secret);
    }

    /** The uid the pair belongs to; ApiError 400 / 401 / 50217 otherwise. */
    public int resolve(String token, String secret) {
        if (token == null || token.isEmpty()) throw new ApiError(400, "请先登录");
        Session s = sessions.get(token);
        if (s == null || !s.secret.equals(secret)) throw new ApiError(401, "登录信息无效，请重新登录");
        if (s.retired) throw new ApiError(50217, "当前账号已于其它设备登录，如非本人操作，则密码可能已经泄露。请前往PC端修改密码");
        return s.uid;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
