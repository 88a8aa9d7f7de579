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
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.Users;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The "my" tab (UserApis): identity and profile, profile edits and avatar, messages, coupons and
 * promo codes, favourites, course labels, push tags, the data form. Data: the "user" section of
 * data.json (messages, promoCodes, coupons, jobs, companies, liveAnswerEntrance, giftCardUrl)
 * and the user records; the "courses" section for course details.
 */
public class UserEndpoints implements Endpoints {
    private static final String DATE = "yyyy.MM.dd";

    private final Map<String, byte[]> avatars = new HashMap<>();

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject section = s.data.section("user");

        r.get("qidian", "/app/user/info/identity", q -> identity(s, q.user()));

        r.get("api", "/user/profileV3.html", q -> {
            JsonObject u = q.user();
            JsonObject profile = new JsonObject();
            for (String k : new String[]{"nickName", "mobile", "email", "description", "company", "job", "trueName", "province", "city", "unionId", "userLogin"}) {
                profile.addProperty(k, Json.str(u, k));
            }
            for (String k : new String[]{"sex", "workyear", "state"}) profile.addProperty(k, Json.num(u, k));
            profile.addProperty("id", Json.num(u, "uid"));
            profile.addProperty("uid", Json.num(u, "uid"));
            profile.addProperty("avartar", Json.str(u, "avatar"));
            profile.addProperty("wechat", Json.str(u, "wechatName"));
            profile.addProperty("isBindMaimai", Json.num(u, "maimaiBind"));
            profile.addProperty("isExistPhoneEmail", Json.str(u, "mobile").isEmpty() && Json.str(u, "email").isEmpty() ? 0 : 1);
            profile.addProperty("createTime", s.data.time(u, "create"));
            return Json.obj("profile", profile);
        });

        r.post("api", "/user/updateUInfoV4.html", q -> {
            JsonObject u = q.user();
            String type = q.str("type");
            String value = q.str("value").trim();
            switch (type) {
                case "nickName":
                    if (value.isEmpty()) throw new ApiError(50215, "昵称不能为空");
                    break;
                case "description":
                    if (value.isEmpty()) throw new ApiError(50204, "请输入个人简介");
                    break;
                case "company":
                case "job":
                    if (value.isEmpty()) throw new ApiError(300, "内容不能为空");
                    break;
                default:
                    throw new ApiError(300, "未知的修改项：" + type);
            }
            u.addProperty(type, value);
            return "修改成功";
        }).jsonObject();

        r.post("vip", "/api/user/updateUserInfo.html", q -> {
            JsonObject u = q.user();
            if (q.str("nickName").trim().isEmpty() && q.str("description").trim().isEmpty()) throw new ApiError(50215, "昵称不能为空");
            if (!q.str("nickName").trim().isEmpty()) u.addProperty("nickName", q.str("nickName").trim());
            if (!q.str("description").trim().isEmpty()) u.addProperty("description", q.str("description").trim());
            return "修改成功";
        }).jsonObject();

        r.post("api", "/user/updateAvatar.html", q -> {
            JsonObject u = q.user();
            String format = q.str("imgFormat").toLowerCase(Locale.ROOT);
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(q.str("imgFile").trim());
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0 || !(format.equals("jpeg") || format.equals("jpg") || format.equals("png"))) {
                throw new ApiError(5206, "图片未经过验证");
            }
            String name = Json.num(u, "uid") + "-" + (avatars.size() + 1) + "." + format;
            avatars.put(name, image);
            u.addProperty("avatar", s.baseUrl() + "/api/avatars/" + name);
            return Reply.ok(Json.obj("avatarUrl", Json.str(u, "avatar")), "头像更新成功");
        });

        r.get("api", "/avatars/{name}", q -> {
            byte[] image = avatars.get(q.str("name"));
            if (image == null) throw new ApiError(404, "没有这张图片");
            return Reply.bytes(q.str("name").endsWith("png") ? "image/png" : "image/jpeg", image);
        });

        r.get("api", "/user/jobList.html", q -> Json.obj("jobList", Json.arr(section, "jobs")));

        r.get("vip", "/api/config/v2/liveAnswerEntrance.html", q -> {
            JsonObject u = q.userOrNull();
            if (u == null || !s.users.memberActive(u)) return null;
            JsonObject entrance = Json.sub(section, "liveAnswerEntrance");
            long start = s.data.time(entrance, "start");
            return Json.obj("comment", Json.str(entrance, "comment"), "url", Json.str(entrance, "url"),
                    "startTime", start, "startTimeStr", Json.date(start, "MM月dd日 HH:mm"));
        });

        r.get("vip", "/api/user/isUserInfoComplete.html", q -> {
            JsonObject u = q.user();
            JsonObject info = Json.obj("trueName", Json.str(u, "trueName"), "mobile", Json.str(u, "mobile"),
                    "province", Json.str(u, "province"), "city", Json.str(u, "city"), "company", Json.str(u, "company"),
                    "job", Json.str(u, "job"), "workyear", Json.num(u, "workyear"));
            boolean complete = Json.num(u, "workyear") > 0;
            for (String k : new String[]{"trueName", "mobile", "city", "company", "job"}) complete &= !Json.str(u, k).isEmpty();
            return Json.obj("isComplete", complete ? 1 : 0, "subjectId", Json.num(u, "subjectId"), "info", info);
        });

        r.get("vip", "/api/user/saveUserInfo.html", q -> {
            JsonObject u = q.user();
            if (!q.str("mobile").matches("^1[3-9]\\d{9}$")) throw new ApiError(50212, "请输入有效的手机号码");
            for (String k : new String[]{"trueName", "mobile", "province", "city", "company", "job"}) u.addProperty(k, q.str(k).trim());
            u.addProperty("workyear", q.intParam("workyear", 0));
            return Reply.ok(new JsonObject(), "保存成功");
        });

        r.get("vip", "/api/user/starCourses.html", q -> {
            JsonObject u = q.user();
            int page = Math.max(1, q.intParam("PN", 1));
            int per = q.intParam("PS", 20);
            JsonArray records = new JsonArray();
            for (JsonElement id : Json.arr(u, "favorites")) {
                JsonObject c = Data.find(s.data.list("courses"), "id", id.getAsInt());
                if (c == null) continue;
                JsonObject price = Json.sub(c, "coursePrice");
                String end = String.valueOf(s.data.time(price, "discountEnd"));
                records.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                        "courseType", Json.num(c, "courseType"), "playType", Json.num(c, "playType"), "schedule", Json.str(c, "schedule"),
                        "isSignUp", Json.contains(Json.arr(u, "enrolledCourseIds"), Json.num(c, "id")),
                        "info1", Json.obj("courseNameTag", Json.str(c, "tutorName"),
                                "userPrice", Json.obj("price", String.valueOf(Json.dbl(price, "coursePrice")), "discountPrice", String.valueOf(Json.dbl(price, "discountPrice")), "endTime", end))));
            }
            int pages = Paging.pages(records.size(), per);
            return Json.obj("page", page, "pageNumber", pages, "previousPage", Math.max(1, page - 1), "nextPage", page < pages ? page + 1 : page,
                    "totalRecords", records.size(), "records", Paging.page(records, page, per));
        });

        // Favourites (CourseApis): the same path adds with GET and removes with DELETE.
        r.get("qidian", "/app/course/favorite-courses", q -> {
            JsonObject u = q.user();
            int id = q.intParam("courseId", 0);
            if (Data.find(s.data.list("courses"), "id", id) == null) throw new ApiError(300, "课程不存在");
            JsonArray favorites = Json.arr(u, "favorites");
            if (!Json.contains(favorites, id)) favorites.add(id);
            return Reply.ok(new JsonObject(), "收藏成功");
        });

        r.delete("qidian", "/app/course/favorite-courses", q -> {
            JsonObject u = q.user();
            int id = q.intParam("courseId", 0);
            JsonArray favorites = Json.arr(u, "favorites");
            if (!Json.contains(favorites, id)) throw new ApiError(300, "未收藏该课程");
            Json.remove(favorites, id);
            return Reply.ok(new JsonObject(), "已取消收藏");
        });

        r.get("qidian", "/app/user/messages", q -> {
            JsonObject u = q.user();
            List<JsonObject> mine = messages(section, u);
            mine.sort((a, b) -> Long.compare(s.data.time(b, "send"), s.data.time(a, "send")));
            JsonArray records = new JsonArray();
            for (JsonObject m : Paging.page(mine, q.intParam("page", 1), q.intParam("per", 20))) {
                long sent = s.data.time(m, "send");
                long read = s.data.time(m, "read");
                records.add(Json.obj("id", Json.num(m, "id"), "type", Json.num(m, "type"), "object", Json.str(m, "object"),
                        "notifyContent", Json.str(m, "notifyContent"), "relativeId", Json.num(m, "relativeId"),
                        "sendTime", sent, "sendDate", Json.date(sent, "yyyy-MM-dd HH:mm"), "readTime", read,
                        "unRead", read == 0 ? 1 : 0, "url", Json.str(m, "pageUrl"), "pageUrl", Json.str(m, "pageUrl")));
            }
            return Json.obj("total", mine.size(), "page", q.intParam("page", 1), "per", q.intParam("per", 20), "records", records);
        });

        r.get("qidian", "/app/user/messages/unread-count", q -> unread(s, section, q.user()));

        r.post("qidian", "/app/user/messages/{messageId}/readed", q -> {
            JsonObject u = q.user();
            String id = q.str("messageId");
            boolean all = "all".equals(id);
            boolean found = all;
            int marked = 0;
            for (JsonObject m : messages(section, u)) {
                if (!all && !String.valueOf(Json.num(m, "id")).equals(id)) continue;
                found = true;
                if (s.data.time(m, "read") == 0) {
                    m.addProperty("readTime", System.currentTimeMillis());
                    marked++;
                }
            }
            if (!found) throw new ApiError(404, "消息不存在");
            return marked;
        });

        r.get("vip", "/api/user/v2/myPromoCouponList.html", q -> {
            JsonObject u = q.user();
            int state = q.intParam("state", 0);
            int type = q.intParam("type", -1);
            int courseId = q.intParam("courseId", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.arr(section, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject code = promoCode(section, Json.str(c, "promoCode"));
                if (Json.num(c, "uid") != Json.num(u, "uid") || code == null) continue;
                if (couponState(s, c, code) != state || (type != -1 && Json.num(code, "type") != type)) continue;
                if (courseId != -1 && !appliesTo(code, courseId)) continue;
                out.add(coupon(s, c, code, state));
            }
            return out;
        });

        r.get("vip", "/api/pay/v2/promoCodeTurnPromoCoupon.html", q -> {
            JsonObject u = q.user();
            JsonObject code = promoCode(section, q.str("promoCode").trim());
            if (code == null) throw new ApiError(50309, "优惠码错误");
            if (s.data.time(code, "end") <= System.currentTimeMillis()) throw new ApiError(50310, "优惠码已过期");
            int courseId = q.intParam("courseId", -1);
            if (courseId != -1 && !appliesTo(code, courseId)) throw new ApiError(50316, "优惠码无法对本课程使用");
            JsonArray coupons = Json.arr(section, "coupons");
            int owned = 0;
            for (JsonElement e : coupons) {
                JsonObject c = e.getAsJsonObject();
                if (Json.num(c, "uid") == Json.num(u, "uid") && Json.str(c, "promoCode").equalsIgnoreCase(Json.str(code, "promoCode"))) owned++;
            }
            if (owned >= Math.max(1, Json.num(code, "maxGetNum"))) throw new ApiError(50311, "该优惠码已达到使用上限");
            JsonObject c = Json.obj("id", Data.nextId(coupons, "id"), "uid", Json.num(u, "uid"), "promoCode", Json.str(code, "promoCode"), "used", false);
            coupons.add(c);
            JsonObject out = coupon(s, c, code, 0);
            out.remove("isSelected");
            out.addProperty("getWay", 1);
            out.addProperty("maxGetNum", Math.max(1, Json.num(code, "maxGetNum")));
            out.addProperty("number", owned + 1);
            out.addProperty("owner", Json.num(u, "uid"));
            return Reply.ok(out, "兑换成功");
        });

        r.get("qidian", "/app/user/coupon/courses", q -> {
            JsonArray out = new JsonArray();
            for (String id : q.str("courseIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject c;
                try {
                    c = Data.find(s.data.list("courses"), "id", Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(300, "课程id不正确：" + id);
                }
                if (c != null) out.add(course(s, c));
            }
            return out;
        });

        r.post("qidian", "/app/user/course-labels", q -> {
            JsonObject u = q.user();
            JsonArray known = new JsonArray();
            for (JsonElement t : Json.arr(s.data.section("app"), "courseLabels")) {
                for (JsonElement tag : Json.arr(t.getAsJsonObject(), "tagList")) known.add(Json.num(tag.getAsJsonObject(), "code"));
            }
            JsonArray chosen = new JsonArray();
            for (String code : q.str("codes").split(",")) {
                if (code.trim().isEmpty()) continue;
                int c;
                try {
                    c = Integer.parseInt(code.trim());
                } catch (NumberFormatException e) {
                    c = -1;
                }
                if (!Json.contains(known, c)) throw new ApiError(300, "没有这个标签：" + code);
                if (!Json.contains(chosen, c)) chosen.add(c);
            }
            if (chosen.size() == 0) throw new ApiError(300, "请至少选择一个标签");
            u.add("courseLabels", chosen);
            return Reply.ok(null, "保存成功");
        });

        // A logged-out caller (app start, or the reset right after logging out) gets the visitor tag.
        r.get("api", "/user/userAppTags.html", q -> {
            JsonObject u = q.userOrNull();
            List<String> tags = new ArrayList<>();
            if (u == null) {
                tags.add("visitor");
                return Json.obj("tags", tags);
            }
            tags.add(s.users.memberActive(u) ? "member_" + Json.num(u, "memberType") : s.users.memberExpired(u) ? "expired_member" : "non_member");
            for (JsonElement c : Json.arr(u, "courseLabels")) tags.add("label_" + c.getAsInt());
            return Json.obj("tags", tags);
        });
    }

    /** The app's user type code (Constant.USER_IDENTITY_TYPE) for a stored membership: 1 none, 3/5 trial, 4/6 member, 8/7 advanced, 11/12 all-site (active/expired). */
    static int identityType(int memberType, boolean active, boolean expired) {
        if (!active && !expired) return 1;
        switch (memberType) {
            case Users.TRIAL: return active ? 3 : 5;
            case Users.ADVANCED: return active ? 8 : 7;
            case Users.ALL_SITE: return active ? 11 : 12;
            default: return active ? 4 : 6;
        }
    }

    /** UserIdentityInfoEntity, computed from the user record, membership, messages, coupons and in-person sign-ups or orders. */
    public static JsonObject identity(StubServer s, JsonObject u) {
        JsonObject section = s.data.section("user");
        int type = Json.num(u, "memberType");
        boolean active = s.users.memberActive(u);
        boolean expired = s.users.memberExpired(u);
        long end = s.users.memberEnd(u);
        long now = System.currentTimeMillis();
        int days = active ? (int) ((end - now + Data.DAY - 1) / Data.DAY) : expired ? (int) ((now - end) / Data.DAY) : 0;
        int coupons = 0;
        for (JsonElement e : Json.arr(section, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject code = promoCode(section, Json.str(c, "promoCode"));
            if (Json.num(c, "uid") == Json.num(u, "uid") && code != null && couponState(s, c, code) == 0) coupons++;
        }
        List<String> tags = new ArrayList<>();
        for (JsonElement t : Json.arr(s.data.section("app"), "courseLabels")) {
            for (JsonElement tag : Json.arr(t.getAsJsonObject(), "tagList")) {
                if (Json.contains(Json.arr(u, "courseLabels"), Json.num(tag.getAsJsonObject(), "code"))) tags.add(Json.str(tag.getAsJsonObject(), "tagTitle"));
            }
        }
        return Json.obj("uid", Json.num(u, "uid"), "nickName", Json.str(u, "nickName"), "avartar", Json.str(u, "avatar"),
                "mobile", Json.str(u, "mobile"), "loginUser", Json.str(u, "userLogin"), "description", Json.str(u, "description"),
                "userMoney", Json.dbl(u, "money"), "userType", identityType(type, active, expired), "memRemainDay", days, "remainingTime", days,
                "memberEndTimeDesc", type == 0 ? "" : Json.date(end, DATE) + (active ? "到期" : "已过期"),
                "member", active && (type == Users.MEMBER || type == Users.ADVANCED || type == Users.ALL_SITE),
                "advancedMember", active && (type == Users.ADVANCED || type == Users.ALL_SITE),
                "allSiteMember", active && type == Users.ALL_SITE, "experMember", active && type == Users.TRIAL,
                "expiredMember", expired, "openIdFlag", !Json.str(u, "unionId").isEmpty(),
                "maimai", Json.obj("isBind", Json.num(u, "maimaiBind"), "url", Json.str(section, "maimaiUrl")),
                "couponDesc", coupons > 0 ? coupons + "张优惠券可用" : "", "giftCardUrl", Json.str(section, "giftCardUrl"),
                "messageUdCount", unread(s, section, u), "studyTags", tags, "myStudyPrice", Json.num(u, "myStudyPrice"),
                "fxPrice", Json.num(u, "fxPrice"), "isOfflineCourse", offlineStudent(s, u));
    }

    /** Signed up for an in-person course (the course area's offlineSignUps), or paid for one (a course with tickets in the marketing "offline"). */
    private static boolean offlineStudent(StubServer s, JsonObject u) {
        for (JsonElement e : Json.arr(s.data.section("course"), "offlineSignUps")) {
            if (Json.num(e.getAsJsonObject(), "uid") == Json.num(u, "uid")) return true;
        }
        JsonObject offline = Json.sub(s.data.section("marketing"), "offline");
        for (JsonElement e : Json.arr(s.data.section("orders"), "records")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "ptype") == OrderEndpoints.COURSE && Json.num(o, "state") == 1
                    && offline.has(String.valueOf(Json.num(o, "productId")))) return true;
        }
        return false;
    }

    /** CourseBean of a "courses" record. */
    public static JsonObject course(StubServer s, JsonObject c) {
        JsonObject out = c.deepCopy();
        JsonObject price = Json.sub(out, "coursePrice");
        price.addProperty("discountEndTime", s.data.time(price, "discountEnd"));
        price.remove("discountEndDays");
        return out;
    }

    private static List<JsonObject> messages(JsonObject section, JsonObject u) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Json.arr(section, "messages")) {
            if (Json.num(e.getAsJsonObject(), "uid") == Json.num(u, "uid")) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static int unread(StubServer s, JsonObject section, JsonObject u) {
        int n = 0;
        for (JsonObject m : messages(section, u)) if (s.data.time(m, "read") == 0) n++;
        return n;
    }

    static JsonObject promoCode(JsonObject section, String code) {
        for (JsonElement e : Json.arr(section, "promoCodes")) {
            if (Json.str(e.getAsJsonObject(), "promoCode").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** 0 usable, 1 used, 2 expired. */
    static int couponState(StubServer s, JsonObject coupon, JsonObject code) {
        if (Json.bool(coupon, "used")) return 1;
        return s.data.time(code, "end") <= System.currentTimeMillis() ? 2 : 0;
    }

    /** A course coupon names its courses; a member coupon (type 1) applies to no course. */
    static boolean appliesTo(JsonObject code, int courseId) {
        if (Json.num(code, "type") == 1) return false;
        for (String id : Json.str(Json.sub(code, "promoConfig"), "courseIds").split(",")) {
            if (id.trim().equals(String.valueOf(courseId))) return true;
        }
        return false;
    }

    /** MyCouponEntity. */
    private static JsonObject coupon(StubServer s, JsonObject c, JsonObject code, int state) {
        return Json.obj("id", Json.num(c, "id"), "state", state, "name", Json.str(code, "name"), "describe", Json.str(code, "describe"),
                "beginTime", Json.date(s.data.time(code, "begin"), DATE), "endTime", Json.date(s.data.time(code, "end"), DATE),
                "promoCode", Json.str(code, "promoCode"), "type", Json.num(code, "type"),
                "promoConfig", Json.sub(code, "promoConfig").deepCopy(), "isSelected", false);
    }
}
