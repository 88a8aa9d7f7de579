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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * The older app's account and "my" requests, under the same /legacy/ paths as LegacyEndpoints: the
 * image captcha, WeChat log-in and auto-register, register by phone, password reset by phone, user
 * name or e-mail, bind phone, profile and feedback; my courses by month, purchased courses,
 * collections, study records, messages, invite records, the gift pack; offline and online class
 * sign-up. Same users, codes, courses, messages, favorites and enrolments as the app; what only the
 * older app keeps (its course orders, invite records, feedback, class sign-up pages and forms) is the
 * "legacyAccount" section of data.json. Codes are the server's (StubServer.codeSentTo); an image
 * captcha is kept the same way under "vcode:" + the UAccount the app sends.
 */
public class LegacyAccountEndpoints implements Endpoints {
    private static final String HOST = "legacy";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> FORMS = Map.of("pm", "产品经理", "yunying", "运营", "axure", "交互设计");

    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        Router r = s.router;
        String p = "/passport";

        // the image captcha (four digits) and its check
        r.get(HOST, p + "/sys/vcode.html", q -> Reply.bytes("image/png", captcha(s.codes.send("vcode:" + q.str("UAccount"), "captcha").substring(2))));
        r.get(HOST, p + "/user/checkImgCode.html", q -> {
            String sent = s.codes.last("vcode:" + q.str("UAccount"));
            if (sent == null || !sent.substring(2).equals(q.str("validateCode").trim())) throw new ApiError(50103, "验证码错误");
            return Reply.ok(null, "验证通过");
        });

        // WeChat: log in by unionId; a new WeChat user is registered (with its nickname and picture when sent) and logged in
        r.get(HOST, p + "/wx/loginByAPI.html", q -> loginResult(weChatUser(q)));
        r.get(HOST, p + "/reg/appAutoRegist4wechat.html", q -> loginResult(weChatUser(q)));

        // register by phone: number free, SMS code, nickname 2-10 and free, password 6-30
        r.get(HOST, p + "/reg/checkPhone.html", q -> {
            String phone = mobile(q.str("phone"));
            if (s.users.byAccount(phone) != null) throw new ApiError(50213, "该手机号码已被使用");
            return "该手机号可以使用";
        }).jsonObject();
        r.get(HOST, p + "/reg/sendCode.html", q -> {
            String phone = mobile(q.str("phone"));
            s.codes.send(phone, "sms");
            JsonObject user = s.users.byAccount(phone);
            return Json.obj("cName", user == null ? phone : Json.str(user, "userLogin"),
                    "userId", user == null ? "" : String.valueOf(Json.num(user, "uid")));
        });
        r.get(HOST, p + "/user/checkValiCodeInMobile.html", q -> {
            s.codes.check(q.str("mobile"), q.str("verifyCode"));
            return "验证通过";
        });
        r.get(HOST, p + "/user/isExistedUserOrEmail.html", q -> {
            String account = q.str("account").trim();
            if (s.users.byAccount(account) == null && s.users.by("nickName", account) == null) throw new ApiError(50104, "该用户名尚未注册");
            return "该用户已存在";
        });
        r.post(HOST, p + "/reg/registNew.html", q -> {
            String phone = mobile(q.str("phone"));
            String nick = q.str("nickName").trim();
            if (s.users.byAccount(phone) != null) throw new ApiError(50213, "该手机号码已被使用");
            if (!s.codes.takeVerified(phone)) throw new ApiError(50103, "验证码错误或已失效");
            if (nick.length() < 2 || nick.length() > 10) throw new ApiError(50110, "昵称请控制在2-10字符");
            if (s.users.by("nickName", nick) != null) throw new ApiError(50111, "该昵称已被使用");
            String pwd = Users.checkPassword(q.str("passWord"));
            JsonObject user = s.users.create(phone, nick);
            Users.setPassword(user, pwd);
            return Json.obj("cName", phone, "userId", String.valueOf(Json.num(user, "uid")));
        });

        // reset the password: by phone (SMS code), by user name (code to its e-mail) or by e-mail
        r.get(HOST, p + "/user/checkUserLogin.html", q -> {
            JsonObject user = s.users.by("userLogin", q.str("userLogin").trim());
            if (user == null) throw new ApiError(50104, "该用户名尚未注册");
            if (Json.str(user, "email").isEmpty()) throw new ApiError(50108, "该账号尚未绑定邮箱");
            return "已绑定邮箱";
        });
        r.get(HOST, p + "/user/clientResetPwdULogin2.html", q -> {
            JsonObject user = s.users.by("userLogin", q.str("userLogin").trim());
            if (user == null || Json.str(user, "email").isEmpty()) throw new ApiError(50108, "该账号尚未绑定邮箱");
            s.codes.send(Json.str(user, "email"), "email");
            return Json.obj("email", Json.str(user, "email"), "userId", String.valueOf(Json.num(user, "uid")));
        });
        r.get(HOST, p + "/user/postCodeByEmail.html", q -> {
            JsonObject user = s.users.byAccount(q.str("email"));
            if (user == null || !Json.str(user, "email").equalsIgnoreCase(q.str("email").trim())) throw new ApiError(50104, "该邮箱尚未注册");
            s.codes.send(Json.str(user, "email"), "email");
            return Json.obj("email", Json.str(user, "email"), "uid", String.valueOf(Json.num(user, "uid")));
        });
        r.get(HOST, p + "/user/checkValiCodeByEmail.html", q -> {
            s.codes.check(q.str("email"), q.str("verifyCode"));
            return "验证通过";
        });
        r.post(HOST, p + "/user/resetPwdByMobile3.html", q -> reset(q, "phone", "mobile"));
        r.post(HOST, p + "/user/resetPwdByULogin3.html", q -> reset(q, "userLogin", "email"));
        r.post(HOST, p + "/user/resetPwdByEmail2.html", q -> reset(q, "email", "email"));

        // bind a phone to the logged-in account; a refusal carries its text as RESULT.cName
        r.get(HOST, p + "/api/u/bindPhone.html", q -> {
            try {
                JsonObject user = q.user();
                String phone = mobile(q.str("phone"));
                JsonObject owner = s.users.byAccount(phone);
                if (owner != null && owner != user) throw new ApiError(50213, "该手机号码已被使用");
                s.codes.use(phone, q.str("verifyCode"));
                user.addProperty("mobile", phone);
                return Reply.ok(null, "绑定成功");
            } catch (ApiError e) {
                return refusal(e);
            }
        });

        // profile and feedback
        r.post(HOST, "/api/user/updateUserInfo.html", q -> loggedIn(q, user -> {
            String nick = q.str("nickName").trim();
            if (nick.isEmpty()) throw new ApiError(50001, "请输入昵称");
            if (nick.length() < 2 || nick.length() > 10) throw new ApiError(50110, "昵称请控制在2-10字符");
            JsonObject other = s.users.by("nickName", nick);
            if (other != null && other != user) throw new ApiError(50111, "该昵称已被使用");
            if (q.str("description").trim().isEmpty()) throw new ApiError(50001, "请输入个人简介");
            user.addProperty("nickName", nick);
            user.addProperty("description", q.str("description").trim());
            return Reply.ok(null, "修改成功");
        }));
        r.get(HOST, "/video/reportQuestion.html", q -> {
            String content = q.str("content").trim();
            if (content.isEmpty()) throw new ApiError(50001, "请输入反馈内容");
            JsonObject user = q.userOrNull();
            own().getAsJsonArray("feedback").add(Json.obj("uid", user == null ? 0 : Json.num(user, "uid"), "content", content,
                    "time", System.currentTimeMillis()));
            return Reply.ok(null, "提交成功");
        });

        // "my" lists
        r.get(HOST, "/api/user/myCoursePlans.html", q -> loggedIn(q, user -> myCourses(user, q.str("yearMonth"))));
        r.get(HOST, "/api/user/v2/purchasedCourses.html", q -> loggedIn(q, user -> orders(user, q)));
        r.get(HOST, "/api/user/starCourses.html", q -> loggedIn(q, user -> collections(user, q)));
        // un-collecting is LegacyCourseEndpoints' courseStar/unStar.html
        r.get(HOST, "/api/user/v2/studyRecords.html", q -> loggedIn(q, user -> studyRecords(user, q)));
        r.get(HOST, "/api/message/v2/list.html", q -> loggedIn(q, user -> messages(user, q)));
        r.get(HOST, "/message/readAll.html", q -> loggedIn(q, user -> {
            for (JsonObject m : messagesOf(user)) {
                if (s.data.time(m, "read") == 0) m.addProperty("readTime", System.currentTimeMillis());
            }
            return Reply.ok(null, "已全部标为已读");
        }));
        r.get(HOST, "/api/inviteRecord/list.html", q -> loggedIn(q, user -> invites(user, q)));
        r.get(HOST, "/api/operate/receiveGiftInfo.html", q -> loggedIn(q, user -> giftInfo()));

        // offline and online classes, their pages, forms and sign-up
        r.get(HOST, "/api/offlineCourse/newList.html", q -> Json.obj("records", own().get("offlineCourses")));
        r.get(HOST, "/api/onlineCourse/list.html", q -> Json.obj("records", own().get("onlineCourses")));
        for (String kind : List.of("pm", "yunying", "axure", "zongjian")) {
            r.get(HOST, "/api/qidianweb/course/" + kind + ".html", q -> Json.sub(Json.sub(own(), "classPages"), kind));
        }
        for (String kind : FORMS.keySet()) {
            r.get(HOST, "/api/qidianweb/form/" + kind + ".html", q -> Json.sub(Json.sub(own(), "signUpForms"), kind));
            r.post(HOST, "/api/qidianweb/apply/" + kind + ".html", q -> apply(q, kind));
        }
        r.post(HOST, "/api/statistics/offlineCourse.html", q -> Reply.ok(null, "success"));
    }

    private JsonObject own() {
        return s.data.section("legacyAccount");
    }

    /** The handler's result for the logged-in user; the exact 50217 body for a token retired by a later login. */
    private Object loggedIn(Request q, Function<JsonObject, Object> handler) {
        JsonObject user;
        try {
            user = q.user();
        } catch (ApiError e) {
            if (e.code == 50217) return Reply.bytes("application/json;charset=UTF-8", "{\"RESULT\":\"\",\"CODE\":50217}".getBytes(StandardCharsets.UTF_8));
            throw e;
        }
        return handler.apply(user);
    }

    /** A refusal whose RESULT is {"cName": its text} (the screens that read the text from the result bean). */
    private static Reply refusal(ApiError e) {
        JsonObject o = Json.obj("CODE", e.code, "MESSAGE", e.getMessage(), "RESULT", Json.obj("cName", e.getMessage()));
        return Reply.bytes("application/json;charset=UTF-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String mobile(String phone) {
        String m = phone == null ? "" : phone.trim();
        if (!m.matches("1[3-9]\\d{9}")) throw new ApiError(50102, "请检查手机号是否正确");
        return m;
    }

    /** The login reply the older app reads (LoginEntity: cName, mobile, pmCookie). */
    private JsonObject loginResult(JsonObject user) {
        if (Json.num(user, "state") == 0) throw new ApiError(50106, "账号被封禁");
        JsonObject cookie = s.tokens.issue(Json.num(user, "uid"));
        return Json.obj("cName", Json.str(user, "userLogin"), "mobile", Json.str(user, "mobile"),
                "pmCookie", Json.obj("token", Json.str(cookie, "COMMON_ACCESS_TOKEN"),
                        "tokenSecret", Json.str(cookie, "COMMON_ACCESS_TOKEN_SECRET")));
    }

    /** The user of the unionId sent; a new unionId makes a new user, named by the nickname sent or else by its login. */
    private JsonObject weChatUser(Request q) {
        JsonObject user = s.users.by("unionId", q.str("unionId"));
        if (user == null) {
            if (q.str("unionId").isEmpty()) throw new ApiError(50001, "缺少微信用户信息");
            user = s.users.create("", q.str("nickName"));
            user.addProperty("userLogin", "wx" + Json.num(user, "uid"));
            if (q.str("nickName").isEmpty()) user.addProperty("nickName", "wx" + Json.num(user, "uid"));
            user.addProperty("unionId", q.str("unionId"));
            user.addProperty("avatar", q.str("avatar"));
        }
        return user;
    }

    /** A new password for the user uid, once the code sent to its phone or e-mail (codeField) was checked. */
    private Object reset(Request q, String param, String codeField) {
        JsonObject user = s.users.byId(q.intParam("uid", 0));
        String account = q.str(param).trim();
        if (user == null || user != s.users.byAccount(account)) throw new ApiError(50104, "该用户不存在");
        if (!s.codes.takeVerified(Json.str(user, codeField))) throw new ApiError(50103, "验证码错误或已失效");
        Users.setPassword(user, q.str("newPassword"));
        return Reply.ok(null, "重置密码成功");
    }

    /** Four digits drawn as seven-segment figures, dark on light. */
    private static byte[] captcha(String digits) {
        int[] segs = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x333333));
        for (int i = 0; i < digits.length(); i++) {
            int x = 8 + i * 23, y = 6, w = 14, h = 13, t = 3;
            int m = segs[digits.charAt(i) - '0'];
            int[][] r = {{x, y, w, t}, {x + w - t, y, t, h}, {x + w - t, y + h, t, h}, {x, y + 2 * h - t, w, t},
                    {x, y + h, t, h}, {x, y, t, h}, {x, y + h - 1, w, t}};
            for (int k = 0; k < 7; k++) if ((m >> k & 1) != 0) g.fillRect(r[k][0], r[k][1], r[k][2], r[k][3]);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- "my" lists

    private JsonObject course(int id) {
        return Data.find(s.data.list("courses"), "id", id);
    }

    /** The older app's codes of a course (LegacyEndpoints' section), or an empty object (not stored). */
    private JsonObject codes(int id) {
        JsonElement k = Json.sub(s.data.section("legacy"), "courseCodes").get(String.valueOf(id));
        return k != null && k.isJsonObject() ? k.getAsJsonObject() : new JsonObject();
    }

    private List<JsonObject> enrolments(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(s.data.section("study"), "enrolments")) {
            JsonObject en = e.getAsJsonObject();
            if (Json.num(en, "uid") == Json.num(user, "uid") && course(Json.num(en, "courseId")) != null) out.add(en);
        }
        return out;
    }

    /** The courses the user signed up for in the month (yyyyMM), by day, the latest first. */
    private JsonObject myCourses(JsonObject user, String yearMonth) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<JsonObject> list = enrolments(user);
        list.sort((a, b) -> Long.compare(s.data.time(b, "signUp"), s.data.time(a, "signUp")));
        for (JsonObject en : list) {
            long at = s.data.time(en, "signUp");
            if (!Json.date(at, "yyyyMM").equals(yearMonth)) continue;
            int id = Json.num(en, "courseId");
            JsonObject c = course(id);
            JsonObject k = codes(id);
            days.computeIfAbsent(Json.date(at, "MM月dd日"), d -> new JsonArray()).add(Json.obj("courseId", id,
                    "courseName", Json.str(c, "name"), "courseType", Json.num(k, "courseType"), "coverUrl", Json.str(c, "coverUrl"),
                    "playType", Json.num(k, "playType"), "playerType", Json.num(k, "playerType"), "tutorName", Json.str(c, "tutorName")));
        }
        JsonArray months = new JsonArray();
        days.forEach((day, courses) -> months.add(Json.obj("onlineTime", day, "dayList", courses)));
        String name = yearMonth.length() == 6 ? yearMonth.substring(0, 4) + "年" + Integer.parseInt(yearMonth.substring(4)) + "月" : yearMonth;
        return Json.obj("coursePlanName", name + "课程", "monthList", months);
    }

    /** Rows older than the cursor LTime (their time field), the newest first, PS of them. */
    private static JsonArray before(List<JsonObject> rows, String timeField, Request q) {
        long cursor = q.str("LTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(q.str("LTime"));
        rows.sort((a, b) -> Long.compare(b.get(timeField).getAsLong(), a.get(timeField).getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            if (o.get(timeField).getAsLong() < cursor && out.size() < q.intParam("PS", 10)) out.add(o);
        }
        return out;
    }

    /**
     * The user's course orders: legacyAccount.orders and those of the order area (orders.records, ptype 1, where the
     * buy screens put them; payable for its payMinutes). State 0 unpaid, 1 paid; signUpTime the time left to pay an unpaid one.
     */
    private JsonObject orders(JsonObject user, Request q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Json.arr(own(), "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(user, "uid")) orderRow(rows, o, Json.num(o, "courseId"), s.data.time(o, "signUpEnd"));
        }
        JsonObject area = s.data.section("orders");
        for (JsonElement e : Json.arr(area, "records")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(user, "uid") && Json.num(o, "ptype") == 1) {
                orderRow(rows, o, Json.num(o, "productId"), s.data.time(o, "create") + Json.num(area, "payMinutes") * 60_000L);
            }
        }
        return Json.obj("list", before(rows, "createtime", q));
    }

    private void orderRow(List<JsonObject> rows, JsonObject o, int id, long payEnd) {
        JsonObject c = course(id);
        if (c == null) return;
        JsonObject k = codes(id);
        rows.add(Json.obj("id", id, "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "courseType", Json.num(k, "courseType"), "playType", Json.num(k, "playType"), "playerType", Json.num(k, "playerType"),
                "createtime", s.data.time(o, "create"), "signUpTime", payEnd, "orderStatus", Json.num(o, "state"),
                "totalFee", Json.num(o, "totalFee"),
                "info1", Json.obj("courseNameTag", Json.str(k, "courseNameTag"), "liveCourseType", Json.str(k, "liveCourseType"))));
    }

    /** The user's favorites (the app's list), paged by PN / PS. */
    private JsonObject collections(JsonObject user, Request q) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : Json.arr(user, "favorites")) {
            JsonObject c = course(id.getAsInt());
            if (c == null) continue;
            JsonObject k = codes(id.getAsInt());
            rows.add(Json.obj("id", id.getAsInt(), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                    "courseType", Json.num(k, "courseType"), "playType", Json.num(k, "playType"), "schedule", schedule(user, id.getAsInt()),
                    "info1", Json.obj("playerType", String.valueOf(Json.num(k, "playerType")), "courseNameTag", Json.str(k, "courseNameTag"),
                            "price", Json.dbl(Json.sub(c, "coursePrice"), "coursePrice"))));
        }
        return Json.obj("records", Paging.page(rows, q.intParam("PN", 1), q.intParam("PS", 0)));
    }

    /** The user's progress on the course, "0%" when none. */
    private String schedule(JsonObject user, int id) {
        for (JsonObject en : enrolments(user)) {
            if (Json.num(en, "courseId") == id && Json.has(en, "schedule")) return Json.num(en, "schedule") + "%";
        }
        return "0%";
    }

    /** The courses the user studied (the study area's enrolments), the latest first. */
    private JsonObject studyRecords(JsonObject user, Request q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject en : enrolments(user)) {
            if (s.data.time(en, "lastStudy") == 0) continue;
            int id = Json.num(en, "courseId");
            JsonObject c = course(id);
            JsonObject k = codes(id);
            rows.add(Json.obj("courseId", id, "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                    "courseType", Json.num(k, "courseType"), "playType", Json.num(k, "playType"),
                    "schedule", schedule(user, id), "updateTime", s.data.time(en, "lastStudy"),
                    "info1", Json.obj("endTime", s.data.time(en, "end"), "liveCourseType", Json.str(k, "liveCourseType"),
                            "playerType", String.valueOf(Json.num(k, "playerType")))));
        }
        return Json.obj("list", before(rows, "updateTime", q));
    }

    private List<JsonObject> messagesOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(s.data.section("user"), "messages")) {
            if (Json.num(e.getAsJsonObject(), "uid") == Json.num(user, "uid")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's messages (the app's), the newest first; unRead 1 until read. */
    private JsonObject messages(JsonObject user, Request q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messagesOf(user)) {
            long sent = s.data.time(m, "send");
            rows.add(Json.obj("type", Json.num(m, "type"), "object", Json.str(m, "object"), "notifyContent", Json.str(m, "notifyContent"),
                    "openType", Json.has(m, "openType") ? String.valueOf(Json.num(m, "openType")) : "",
                    "openInfo", Json.str(m, "openInfo"), "relativeId", Json.num(m, "relativeId"),
                    "url", Json.str(m, "pageUrl"), "sendTime", sent, "sendTimeStr", Json.date(sent, "yyyy-MM-dd HH:mm"),
                    "unRead", s.data.time(m, "read") == 0 ? 1 : 0));
        }
        return Json.obj("list", before(rows, "sendTime", q));
    }

    /** The user's invite code and the friends who signed up with it (10 a page). */
    private JsonObject invites(JsonObject user, Request q) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Json.arr(own(), "invites")) {
            JsonObject i = e.getAsJsonObject();
            if (Json.num(i, "uid") != Json.num(user, "uid")) continue;
            rows.add(Json.obj("nickName", Json.str(i, "nickName"), "rewardDays", Json.num(i, "rewardDays"),
                    "inviteDate", Json.date(s.data.time(i, "invite"), "yyyy-MM-dd")));
        }
        int pn = q.intParam("PN", 1);
        return Json.obj("inviteCode", String.valueOf(Json.num(user, "inviteCode")), "inviteRecords", Json.obj("pageNumber", Paging.pages(rows.size(), 10),
                "totalRecords", rows.size(), "records", Paging.page(rows, pn, 10)));
    }

    /** The courses of the app's new-user gift. */
    private JsonObject giftInfo() {
        JsonArray courses = new JsonArray();
        for (JsonElement id : Json.arr(Json.sub(s.data.section("app"), "gift"), "courseIds")) {
            JsonObject c = course(id.getAsInt());
            if (c == null) continue;
            courses.add(Json.obj("id", id.getAsInt(), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                    "tutorName", Json.str(c, "tutorName"), "info1", Json.obj("playerType", String.valueOf(Json.num(codes(id.getAsInt()), "playerType")))));
        }
        return Json.obj("giftInfo", Json.obj("courseList", courses));
    }

    /** A class sign-up: name, sex, city, course city and phone are required; kept in legacyAccount.applications. */
    private Object apply(Request q, String kind) {
        for (String f : List.of("name", "city", "corseCity", "mobile")) {
            if (q.str(f).trim().isEmpty() || "null".equals(q.str(f))) throw new ApiError(50001, "请填写完整的报名信息");
        }
        mobile(q.str("mobile"));
        JsonObject a = Json.obj("form", kind, "course", FORMS.get(kind), "time", System.currentTimeMillis());
        for (String f : List.of("name", "sex", "city", "corseCity", "mobile", "email", "qq", "company", "job", "wkyear", "cause")) {
            a.addProperty(f, q.str(f));
        }
        own().getAsJsonArray("applications").add(a);
        return Reply.ok(null, "报名成功");
    }
}
