/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.ApiError;
import com.zenlavex.stubserver.Data;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.util.UUID;

/**
 * The app's start (AppApis): global config, version check, splash ad, home pop-ups (new-user
 * gift, update, ads), course labels, device id and device binding, event upload. Data: the "app"
 * section of data.json (ads and pop-ups carry beginDays / endDays and an audience: all, member,
 * nonMember, newUser).
 */
public class AppEndpoints implements Endpoints {

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject app = s.data.section("app");

        r.get("qidian", "/app/version/check-update", q -> Json.obj("curVersion", Json.str(app, "latestVersion")));

        r.get("qidian", "/app/global-config", q -> {
            JsonObject config = Json.sub(app, "globalConfig").deepCopy();
            config.addProperty("appVersion", Json.str(app, "latestVersion"));
            return config;
        });

        r.get("qidian", "/app/ads/startup-screen", q -> {
            JsonArray ads = shown(s, Json.arr(app, "startupAds"), q.userOrNull());
            return ads.size() == 0 ? null : ads.get(0);
        });

        r.get("qidian", "/app/ads/popup", q -> {
            JsonObject user = q.userOrNull();
            JsonObject pop = new JsonObject();
            // a user with a study plan (the recommend area's "studyPlans") has opened it
            pop.addProperty("isOpenStudyPlan", user != null && Data.find(Json.arr(s.data.section("recommend"), "studyPlans"), "uid", Json.num(user, "uid")) != null);
            pop.add("appUpgradeLog", Json.has(app, "upgrade") ? app.get("upgrade").deepCopy() : null);
            pop.add("indexPopup", shown(s, Json.arr(app, "popups"), user));
            pop.add("giftInfo", gift(s, user));
            return pop;
        });

        r.get("qidian", "/app/course-labels", q -> {
            JsonObject user = q.userOrNull();
            JsonArray chosen = user == null ? new JsonArray() : Json.arr(user, "courseLabels");
            JsonArray out = new JsonArray();
            for (JsonElement t : Json.arr(app, "courseLabels")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                for (JsonElement tag : Json.arr(type, "tagList")) {
                    JsonObject o = tag.getAsJsonObject();
                    o.addProperty("isSelected", Json.contains(chosen, Json.num(o, "code")));
                }
                out.add(type);
            }
            return out;
        });

        r.post("dts", "/log/receiver/app", q -> {
            // The body is the app's cached event batch, {"events":[...]}; the batch is kept.
            if (q.json() == null || !q.json().has("events") || !q.json().get("events").isJsonArray()) throw new ApiError(300, "日志格式错误");
            Json.arr(app, "receivedEvents").add(Json.obj("uploadTime", q.header("log_upload_time"), "events", q.json().get("events")));
            return null;
        });

        // The same device ids always get the same device id back.
        r.get("user", "/device/query/queryDeviceId.html", q -> {
            String key = q.str("OAID") + "|" + q.str("VAID") + "|" + q.str("AAID") + "|" + q.str("combinedID");
            if (key.equals("|||")) throw new ApiError(300, "缺少设备标识");
            JsonArray devices = Json.arr(app, "devices");
            for (JsonElement e : devices) {
                if (key.equals(Json.str(e.getAsJsonObject(), "key"))) return Json.obj("deviceId", Json.str(e.getAsJsonObject(), "deviceId"));
            }
            String id = UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "");
            devices.add(Json.obj("key", key, "deviceId", id));
            return Json.obj("deviceId", id);
        });

        // No base_url header: the default host, api. A uid other than 0 must be the token's user.
        r.post("api", "/api/user/bindDeviceInfo.html", q -> {
            int uid = q.intParam("uid", 0);
            if (uid != 0 && Json.num(q.user(), "uid") != uid) throw new ApiError(401, "登录信息与用户不符");
            if (q.str("deviceId").isEmpty()) throw new ApiError(300, "缺少设备标识");
            JsonArray bindings = Json.arr(app, "deviceBindings");
            for (int i = bindings.size() - 1; i >= 0; i--) {
                if (q.str("deviceId").equals(Json.str(bindings.get(i).getAsJsonObject(), "deviceId"))) bindings.remove(i);
            }
            bindings.add(Json.obj("uid", uid, "deviceId", q.str("deviceId"), "sysVersion", q.str("sysVersion"),
                    "curVersion", q.str("curVersion"), "channel", q.str("channel"), "mobileType", q.str("mobileType")));
            return Reply.ok(Json.of("绑定成功"), "绑定成功");
        }).jsonObject();
    }

    /** The ads / pop-ups running now for this user (null: logged out), with their times absolute. */
    private static JsonArray shown(StubServer s, JsonArray items, JsonObject user) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject ad = e.getAsJsonObject();
            long begin = s.data.time(ad, "begin");
            long end = s.data.time(ad, "end");
            String audience = Json.str(ad, "audience");
            boolean member = user != null && s.users.memberActive(user);
            boolean fits = audience.isEmpty() || "all".equals(audience)
                    || ("member".equals(audience) && member) || ("nonMember".equals(audience) && !member)
                    || ("newUser".equals(audience) && (user == null || Json.num(user, "memberType") == 0));
            if (begin <= now && now < end && fits) {
                JsonObject copy = ad.deepCopy();
                copy.remove("beginDays");
                copy.remove("endDays");
                copy.remove("audience");
                copy.addProperty("beginTime", begin);
                copy.addProperty("endTime", end);
                copy.add("groupInfo", Json.obj("memberType", audience, "newUser", "newUser".equals(audience) ? "1" : "0",
                        "time", Json.obj("beginTime", begin, "endTime", end)));
                out.add(copy);
            }
        }
        return out;
    }

    /** The new-user gift while it runs, for a user who has had no membership and no gift yet (the older app's too). */
    static JsonObject gift(StubServer s, JsonObject user) {
        JsonObject gift = Json.sub(s.data.section("app"), "gift");
        long now = System.currentTimeMillis();
        if (s.data.time(gift, "end") <= now || s.data.time(gift, "begin") > now) return null;
        if (user != null && (Json.num(user, "memberType") != 0 || Json.bool(user, "giftReceived"))) return null;
        JsonArray courses = new JsonArray();
        for (JsonElement id : Json.arr(gift, "courseIds")) {
            JsonObject c = Data.find(s.data.list("courses"), "id", id.getAsInt());
            if (c == null) continue;
            JsonObject price = Json.sub(c, "coursePrice");
            courses.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                    "courseType", Json.num(c, "courseType"), "courseSubType", Json.num(c, "courseSubType"),
                    "playType", Json.num(c, "playType"), "tutorName", Json.str(c, "tutorName"),
                    "stydyUserCount", Json.num(c, "studyUserCount"), "dummyStydyUserCount", Json.num(c, "dummyStudyUserCount"),
                    "info1", Json.obj("price", String.valueOf(Json.dbl(price, "coursePrice")), "discountPrice", String.valueOf(Json.dbl(price, "discountPrice")),
                            "endTime", String.valueOf(s.data.time(price, "discountEnd")), "detailImage", Json.str(c, "coverUrl"))));
        }
        return Json.obj("imageUrl", Json.str(gift, "imageUrl"), "courseList", courses);
    }
}
