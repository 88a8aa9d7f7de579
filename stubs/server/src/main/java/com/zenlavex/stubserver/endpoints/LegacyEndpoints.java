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
import com.zenlavex.stubserver.Paging;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Request;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.Users;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The older app's Volley requests (host key "legacy"): its HOST_URL is ${server}/legacy/ and its
 * SECURITY_HOST ${server}/legacy/passport/. Same users and courses as the app; what only the older
 * app shows (its splash ad, pop-ups, home page blocks, course categories and codes) is in the
 * "legacy" section of data.json; the new-user gift is the app's. Parameters come as query or form fields, the login token as the
 * COMMON_ACCESS_TOKEN / COMMON_ACCESS_TOKEN_SECRET fields; a session logged in elsewhere answers
 * exactly {"RESULT":"","CODE":50217}, the body the older app checks for.
 */
public class LegacyEndpoints implements Endpoints {
    private static final String HOST = "legacy";
    static final byte[] LOGGED_IN_ELSEWHERE = "{\"RESULT\":\"\",\"CODE\":50217}".getBytes(StandardCharsets.UTF_8);

    StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        Router r = s.router;

        // log in by account (user name, phone or e-mail) and Base64 password; the profile of the token
        r.post(HOST, "/passport/user/loginByAPI.html", q -> {
            if (q.str("account").trim().isEmpty()) throw new ApiError(50101, "请输入用户名");
            JsonObject user = s.users.byAccount(q.str("account"));
            if (user == null) throw new ApiError(50104, "该用户名尚未注册");
            if (Json.num(user, "state") == 0) throw new ApiError(50106, "账号被封禁");
            if (!Users.passwordIs(user, Users.fromBase64(q.str("pwd")))) throw new ApiError(50105, "密码错误");
            JsonObject cookie = s.tokens.issue(Json.num(user, "uid"));
            return Json.obj("cName", Json.str(user, "userLogin"), "mobile", Json.str(user, "mobile"),
                    "pmCookie", Json.obj("token", Json.str(cookie, "COMMON_ACCESS_TOKEN"),
                            "tokenSecret", Json.str(cookie, "COMMON_ACCESS_TOKEN_SECRET")));
        });
        r.get(HOST, "/user/profileV3.html", q -> loggedIn(q, user -> Json.obj("profile", profile(user))));
        r.get(HOST, "/api/user/myIndex.html", q -> loggedIn(q, this::myIndex));

        // start: splash ad, the main screen's pop-ups, the new user's gift
        r.get(HOST, "/api/config/v2/screen.html", q -> screen());
        r.get(HOST, "/api/config/v2/allPopup.html", q -> popups(q));
        r.get(HOST, "/api/operate/receiveGift.html", q -> loggedIn(q, this::receiveGift));

        // home page, member tab and catalogue, live tab, search
        r.post(HOST, "/api/main/v2/index.html", q -> home(q));
        r.get(HOST, "/api/config/global.html", q -> global());
        r.get(HOST, "/api/main/v2/courseData.html", q -> courseData(q));
        r.get(HOST, "/api/main/liveCourses.html", q -> Json.obj("courses", willLive()));
        r.get(HOST, "/api/course/searchKeys.html", q -> Json.obj("searchKeys", legacy().get("hotKeys")));
        r.get(HOST, "/api/main/v2/search.html", q -> search(q));
    }

    private JsonObject legacy() {
        return s.data.section("legacy");
    }

    /** The handler's result for the logged-in user; the exact 50217 body for a token retired by a later login. */
    Object loggedIn(Request q, Function<JsonObject, Object> handler) {
        JsonObject user;
        try {
            user = q.user();
        } catch (ApiError e) {
            if (e.code == 50217) return Reply.bytes("application/json;charset=UTF-8", LOGGED_IN_ELSEWHERE);
            throw e;
        }
        return handler.apply(user);
    }

    /** The logged-in user, or null (requests where logging in is optional). */
    private JsonObject userOrNull(Request q) {
        return q.userOrNull();
    }

    private JsonObject profile(JsonObject user) {
        return Json.obj("uid", Json.num(user, "uid"), "nickName", Json.str(user, "nickName"), "mobile", Json.str(user, "mobile"),
                "avatar", Json.str(user, "avatar"), "description", Json.str(user, "description"));
    }

    private JsonObject myIndex(JsonObject user) {
        boolean member = s.users.memberActive(user);
        long left = s.users.memberEnd(user) - System.currentTimeMillis();
        int unread = 0;
        for (JsonElement e : Json.arr(s.data.section("user"), "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (Json.num(m, "uid") == Json.num(user, "uid") && s.data.time(m, "read") == 0) unread++;
        }
        return Json.obj("avartar", Json.str(user, "avatar"), "nickName", Json.str(user, "nickName"),
                "description", Json.str(user, "description"), "mobile", Json.str(user, "mobile"),
                "isMember", member, "isExpiredMember", s.users.memberExpired(user),
                "isAdvancedMember", member && Json.num(user, "memberType") == Users.ADVANCED,
                "memRemainDay", member ? (int) (left / Data.DAY) : 0, "messageUdCount", unread, "studyTags", studyTags(user));
    }

    /** The titles of the course labels the user chose (the app's labels). */
    private JsonArray studyTags(JsonObject user) {
        JsonArray tags = new JsonArray();
        for (JsonElement code : Json.arr(user, "courseLabels")) {
            for (JsonElement group : Json.arr(s.data.section("app"), "courseLabels")) {
                for (JsonElement tag : Json.arr(group.getAsJsonObject(), "tagList")) {
                    if (Json.num(tag.getAsJsonObject(), "code") == code.getAsInt()) tags.add(Json.str(tag.getAsJsonObject(), "tagTitle"));
                }
            }
        }
        return tags;
    }

    private JsonObject screen() {
        JsonObject ad = Json.sub(legacy(), "screen");
        long begin = s.data.time(ad, "begin");
        long end = s.data.time(ad, "end");
        long now = System.currentTimeMillis();
        if (now < begin || now > end) return null;
        return Json.obj("id", Json.num(ad, "id"), "image", Json.str(ad, "image"), "beginTime", begin, "endTime", end,
                "openType", Json.num(ad, "openType"), "openInfo", Json.str(ad, "openInfo"),
                "playerType", Json.num(ad, "playerType"), "liveCourseType", Json.str(ad, "liveCourseType"));
    }

    /** The app's new-user gift (same rule); an upgrade when the client's version (_cV) is older; the older app's pop-ups. */
    private JsonObject popups(Request q) {
        JsonObject out = new JsonObject();
        JsonObject gift = AppEndpoints.gift(s, userOrNull(q));
        if (gift != null) out.add("giftInfo", gift);
        JsonObject app = s.data.section("app");
        String latest = Json.str(app, "latestVersion");
        if (olderVersion(q.str("_cV"), latest)) {
            JsonObject up = Json.sub(app, "upgrade");
            out.add("appUpgradeLog", Json.obj("version", Json.str(up, "version"), "content", Json.str(up, "content"),
                    "url", Json.str(up, "url"), "isForceUpdate", Json.num(up, "isForceUpdate")));
        }
        JsonArray popups = new JsonArray();
        for (JsonElement e : Json.arr(legacy(), "popups")) {
            JsonObject p = e.getAsJsonObject();
            popups.add(Json.obj("id", Json.num(p, "id"), "name", Json.str(p, "name"), "imageUrl", Json.str(p, "imageUrl"),
                    "openType", Json.num(p, "openType"), "openInfo", Json.str(p, "openInfo"), "startType", Json.num(p, "startType"),
                    "frequency", Json.num(p, "frequency"), "beginTime", s.data.time(p, "begin"), "endTime", s.data.time(p, "end"),
                    "playerType", Json.num(p, "playerType"), "liveCourseType", Json.num(p, "liveCourseType")));
        }
        out.add("indexPopup", popups);
        return out;
    }

    /** Whether version a (e.g. "2.1.5") is older than b; false when either is no version. */
    private static boolean olderVersion(String a, String b) {
        String[] x = a.replace("v", "").split("\\.");
        String[] y = b.replace("v", "").split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int xi = i < x.length ? Integer.parseInt(x[i]) : 0;
                int yi = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (xi != yi) return xi < yi;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /** The app's new-user gift, with its refusals (the codes the older app's main screen tells apart). */
    private Object receiveGift(JsonObject user) {
        JsonObject gift = Json.sub(s.data.section("app"), "gift");
        long now = System.currentTimeMillis();
        if (s.data.time(gift, "end") <= now || s.data.time(gift, "begin") > now) throw new ApiError(50321, "礼包已过期");
        if (Json.bool(user, "giftReceived")) throw new ApiError(50322, "您已领取过新人礼包");
        if (Json.num(user, "memberType") != 0) throw new ApiError(50323, "会员不能领取新人礼包");
        JsonArray owned = Json.arr(user, "enrolledCourseIds");
        for (JsonElement id : Json.arr(gift, "courseIds")) {
            if (!Json.contains(owned, id.getAsInt())) owned.add(id.getAsInt());
        }
        user.addProperty("giftReceived", true);
        return Reply.ok(null, "领取成功");
    }

    // ---- courses as the older app lists them

    private JsonObject course(int id) {
        return Data.find(s.data.list("courses"), "id", id);
    }

    /** The older app's codes of a course (category, course type and subtype, play and player type); none: an empty object, not stored. */
    JsonObject codes(int id) {
        JsonElement k = Json.sub(legacy(), "courseCodes").get(String.valueOf(id));
        return k != null && k.isJsonObject() ? k.getAsJsonObject() : new JsonObject();
    }

    /**
     * A course row: names and counts from the courses section, codes and prices the way the older app
     * reads them, and the user's progress on it.
     */
    JsonObject row(int id, JsonObject user) {
        JsonObject c = course(id);
        JsonObject k = codes(id);
        JsonObject price = Json.sub(c, "coursePrice");
        double full = Json.dbl(price, "coursePrice");
        double discount = Json.dbl(price, "discountPrice");
        long discountEnd = s.data.time(price, "discountEnd");
        boolean discounted = discount > 0 && discountEnd > System.currentTimeMillis();
        // no discount: discountPrice "" (as the server's other answers give it), which the older app reads as "none"
        JsonObject tier = Json.obj("price", full, "discountPrice", discounted ? (Object) discount : "",
                "endTime", discounted ? String.valueOf(discountEnd) : "");
        JsonObject info1 = Json.obj("price", full, "discountPrice", discounted ? (Object) discount : "",
                "endTime", discounted ? String.valueOf(discountEnd) : "",
                "playerType", String.valueOf(Json.num(k, "playerType")), "memberCourseType", Json.str(k, "memberCourseType"),
                "liveCourseType", Json.num(k, "liveCourseType"), "courseNameTag", Json.str(k, "courseNameTag"),
                "memberPrice", tier, "userPrice", tier, "advancedMemberPrice", tier);
        return Json.obj("id", id, "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "courseType", Json.num(k, "courseType"), "courseSubType", Json.num(k, "courseSubType"),
                "playType", Json.num(k, "playType"), "playerType", Json.num(k, "playerType"),
                "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"),
                "stydyUserCount", Json.num(c, "studyUserCount"), "dummyStydyUserCount", Json.num(c, "dummyStudyUserCount"),
                "schedule", progress(user, id),
                "info1", info1);
    }

    /** The user's progress on the course ("45%", from the study area's enrolments), or null: none, or logged out. */
    private String progress(JsonObject user, int id) {
        if (user == null) return null;
        for (JsonElement e : Json.arr(s.data.section("study"), "enrolments")) {
            JsonObject en = e.getAsJsonObject();
            if (Json.num(en, "uid") == Json.num(user, "uid") && Json.num(en, "courseId") == id && Json.has(en, "schedule")) {
                return Json.num(en, "schedule") + "%";
            }
        }
        return null;
    }

    /** The courses that have the older app's codes, in their order. */
    private List<Integer> legacyCourseIds() {
        List<Integer> ids = new ArrayList<>();
        for (String key : Json.sub(legacy(), "courseCodes").keySet()) {
            int id = Integer.parseInt(key);
            if (course(id) != null) ids.add(id);
        }
        return ids;
    }

    private JsonObject home(Request q) {
        JsonObject user = userOrNull(q);
        JsonObject l = legacy();
        JsonArray modules = new JsonArray();
        for (JsonElement e : Json.arr(l, "modules")) {
            JsonObject m = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : Json.arr(m, "courseIds")) {
                if (course(id.getAsInt()) != null) list.add(row(id.getAsInt(), user));
            }
            modules.add(Json.obj("title", Json.str(m, "title"), "firstClassify", Json.str(m, "firstClassify"), "list", list));
        }
        return Json.obj("isMember", user != null && s.users.memberActive(user), "focusAdList", l.get("focusAds"),
                "courseClassifyList", l.get("classifies"), "moduleList", modules);
    }

    /** Member prices, the study data link and the grade tags (the app's global config). */
    private JsonObject global() {
        JsonObject g = Json.sub(s.data.section("app"), "globalConfig");
        List<String> tags = new ArrayList<>();
        for (JsonElement t : Json.arr(g, "gradeTags")) tags.add(t.getAsString());
        JsonObject prices = Json.sub(g, "memberPrice");
        JsonObject ordinary = Json.sub(prices, "ordinaryMember");
        JsonObject advanced = Json.sub(prices, "advancedMember");
        return Json.obj("studyData", Json.obj("url", Json.str(Json.sub(g, "studyData"), "url"),
                        "password", Json.str(Json.sub(g, "studyData"), "password")),
                "ipCity", Json.str(g, "ipCity"), "appVersion", Json.str(s.data.section("app"), "latestVersion"),
                "gradeTags", String.join(",", tags),
                "memberPrice", Json.obj(
                        "ordinaryMember", Json.obj("halfYear", card(ordinary, "halfYear"), "oneYear", card(ordinary, "oneYear"),
                                "twoYear", card(ordinary, "twoYear")),
                        "advancedMember", Json.obj("oneYear", card(advanced, "oneYear"), "twoYear", card(advanced, "twoYear"))));
    }

    private static JsonObject card(JsonObject tier, String period) {
        JsonObject c = Json.sub(tier, period);
        return Json.obj("price", Json.str(c, "price"), "discountPrice", Json.str(c, "discountPrice"),
                "renewalPrice", Json.str(c, "on30dayRenewalPrice"), "giftTime", Json.str(c, "giftTime"));
    }

    /** The catalogue: filters of -1 match all; free means no price; paged by PN / PS. */
    private JsonObject courseData(Request q) {
        int first = q.intParam("firstClassify", -1);
        int second = q.intParam("secondClassify", -1);
        int free = q.intParam("freeType", -1);
        int courseType = q.intParam("courseType", -1);
        int playType = q.intParam("playType", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (int id : legacyCourseIds()) {
            JsonObject k = codes(id);
            if (first != -1 && Json.num(k, "firstClassify") != first) continue;
            if (second != -1 && Json.num(k, "secondClassify") != second) continue;
            if (courseType != -1 && Json.num(k, "courseType") != courseType) continue;
            if (playType != -1 && Json.num(k, "playType") != playType) continue;
            if (free == 1 && Json.dbl(Json.sub(course(id), "coursePrice"), "coursePrice") > 0) continue;
            rows.add(row(id, userOrNull(q)));
        }
        return Json.obj("records", Paging.page(rows, q.intParam("PN", 1), q.intParam("PS", 0)));
    }

    /** Live courses (playType 1) not yet over, the soonest first. */
    private JsonArray willLive() {
        List<JsonObject> live = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int id : legacyCourseIds()) {
            JsonObject k = codes(id);
            long start = s.data.time(k, "liveStart");
            long end = start + (long) (Json.dbl(k, "liveHours") * 3_600_000L);
            if (Json.num(k, "playType") != 1 || start == 0 || end < now) continue;
            JsonObject c = course(id);
            live.add(Json.obj("id", id, "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                    "courseType", Json.num(k, "courseType"), "playType", Json.num(k, "playType"),
                    "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"),
                    "startTimeStr", Json.date(start, "MM-dd HH:mm"), "endTimeStr", Json.date(end, "HH:mm"),
                    "startTime", start));
        }
        live.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        live.forEach(o -> o.remove("startTime"));
        return (JsonArray) Json.of(live);
    }

    /** Courses whose name or tutor holds the key; an empty key is refused. */
    private JsonObject search(Request q) {
        String key = q.str("key").trim();
        if (key.isEmpty()) throw new ApiError(50001, "请输入搜索关键字");
        List<JsonObject> rows = new ArrayList<>();
        for (int id : legacyCourseIds()) {
            JsonObject c = course(id);
            if (Json.str(c, "name").contains(key) || Json.str(c, "tutorName").contains(key)) rows.add(row(id, userOrNull(q)));
        }
        return Json.obj("list", Paging.page(rows, q.intParam("PN", 1), q.intParam("PS", 0)));
    }
}
