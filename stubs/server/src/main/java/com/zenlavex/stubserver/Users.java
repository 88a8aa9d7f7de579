/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * The "users" section: accounts, passwords and membership. A user record holds uid, userLogin,
 * nickName, pwd (the password in Base64, as the app sends it at login), mobile, email, state
 * (0 banned), profile fields, unionId / wechatName (WeChat), memberType (5 trial, 6 member,
 * 7 advanced, 12 all-site; 0 none) with memberEndDays / memberEndTime, and lists the areas
 * keep per user (favorites, enrolledCourseIds, courseLabels ...).
 */
public final class Users {
    public static final int TRIAL = 5;
    public static final int MEMBER = 6;
    public static final int ADVANCED = 7;
    public static final int ALL_SITE = 12;

    private final Data data;

    Users(Data data) {
        this.data = data;
    }

    public JsonArray all() {
        return data.list("users");
    }

    public JsonObject byId(int uid) {
        return Data.find(all(), "uid", uid);
    }

    /** The user whose login name, phone number or e-mail address is account, or null. */
    public JsonObject byAccount(String account) {
        if (account == null || account.trim().isEmpty()) return null;
        String a = account.trim();
        for (JsonElement e : all()) {
            JsonObject u = e.getAsJsonObject();
            if (a.equals(Json.str(u, "userLogin")) || a.equals(Json.str(u, "mobile"))
                    || a.toLowerCase(Locale.ROOT).equals(Json.str(u, "email").toLowerCase(Locale.ROOT))) {
                return u;
            }
        }
        return null;
    }

    /** The user whose field equals value (ignored when value is empty), or null. */
    public JsonObject by(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : all()) {
            if (value.equals(Json.str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new account with this phone number and no password. */
    public JsonObject create(String mobile, String nickName) {
        int uid = Data.nextId(all(), "uid");
        JsonObject u = Json.obj("uid", uid, "userLogin", mobile, "nickName", nickName, "pwd", "", "mobile", mobile,
                "email", "", "state", 1, "memberType", 0, "createTime", System.currentTimeMillis());
        all().add(u);
        return u;
    }

    public static boolean hasPassword(JsonObject user) {
        return !Json.str(user, "pwd").isEmpty();
    }

    /** Whether plain is the user's password. */
    public static boolean passwordIs(JsonObject user, String plain) {
        return hasPassword(user) && plain != null && plain.equals(fromBase64(Json.str(user, "pwd")));
    }

    /** Sets a password given in plain text; ApiError 50207 unless it has 6 to 30 characters. */
    public static void setPassword(JsonObject user, String plain) {
        user.addProperty("pwd", Base64.getEncoder().encodeToString(checkPassword(plain).getBytes(StandardCharsets.UTF_8)));
    }

    /** The password trimmed; ApiError 50207 unless it has 6 to 30 characters. */
    public static String checkPassword(String plain) {
        String p = plain == null ? "" : plain.trim();
        if (p.length() < 6 || p.length() > 30) throw new ApiError(50207, "密码必须在6-30个字符内");
        return p;
    }

    /** The text of a Base64 value as the app sends it (line breaks allowed), or null. */
    public static String fromBase64(String sent) {
        try {
            return new String(Base64.getMimeDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public long memberEnd(JsonObject user) {
        return data.time(user, "memberEnd");
    }

    /** The user's membership, if any, has not ended. */
    public boolean memberActive(JsonObject user) {
        return Json.num(user, "memberType") != 0 && memberEnd(user) > System.currentTimeMillis();
    }

    public boolean memberExpired(JsonObject user) {
        return Json.num(user, "memberType") != 0 && !memberActive(user);
    }
}
