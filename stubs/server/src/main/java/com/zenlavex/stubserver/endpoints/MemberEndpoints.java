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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The member tab and the member's rights (MemberApis): the home sections, new courses, equity
 * exchange by tier and stock, member lives and the future live plans. Data: the "member" section
 * of data.json (quotas per exchange type and tier, -1 unlimited, a missing tier not allowed;
 * exchangeable items with their stock; the exchanges made; privileges per tier; lives with
 * startDays / endDays; plans) and the users' membership; courses from the "courses" section.
 * An exchange itself is made on its web page (/web/member/exchange.html), as the app opens it.
 */
public class MemberEndpoints implements Endpoints {
    private static final String[] RIGHT_NAMES = {"", "技能课", "大会门票", "职业体系课"};

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject member = s.data.section("member");

        r.get("qidian", "/app/member/rights/home", q -> {
            JsonObject u = q.user();
            int tier = tier(s, u);
            JsonArray sections = new JsonArray();
            if (tier != 0) {
                sections.add(section(0, "", Json.of(List.of(baseInfo(s, member, u, tier)))));
                if (tier != Users.TRIAL) sections.add(section(1, "会员权益兑换", Json.of(List.of(exchangeSummary(s, member, u, tier)))));
                JsonArray lives = new JsonArray();
                for (JsonObject live : lives(s, member, 0)) {
                    if (Json.num(live, "state") != 2 && lives.size() < 3) lives.add(live);
                }
                sections.add(section(2, "正在报名直播", lives));
            }
            for (JsonElement e : Json.arr(member, "privileges")) {
                JsonObject group = e.getAsJsonObject();
                if (Json.contains(Json.arr(group, "tiers"), tier == 0 || tier == Users.TRIAL ? Users.MEMBER : tier)) {
                    sections.add(section(3, Json.str(group, "title"), Json.arr(group, "items").deepCopy()));
                }
            }
            if (tier != 0) {
                sections.add(section(5, "专属客服", Json.of(List.of(Json.sub(member, "kefu").deepCopy()))));
                JsonArray skills = new JsonArray();
                for (JsonElement e : s.data.list("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (Json.num(c, "playType") != 5) continue;
                    JsonObject price = Json.sub(c, "coursePrice");
                    skills.add(Json.obj("classTypeId", Json.num(c, "id"), "courseId", Json.num(c, "id"), "courseName", Json.str(c, "name"),
                            "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"), "image", Json.str(c, "coverUrl"),
                            "courseType", Json.num(c, "courseType"), "originalPrice", String.valueOf(Json.dbl(price, "coursePrice")),
                            "price", String.valueOf(Json.dbl(price, "discountPrice")), "pnumbers", Json.num(c, "studyUserCount"),
                            "memberTips", "会员可兑换", "courseTags", Json.arr(c, "courseTags").deepCopy()));
                }
                sections.add(section(6, "技能课", skills));
            }
            return Json.obj("conference", Json.sub(member, "conference").deepCopy(), "sections", sections);
        });

        // Newest first; totalCount is the number of pages, as the tab's "换一组" turns over them.
        r.get("qidian", "/app/member/home/new-courses", q -> {
            q.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.data.list("courses")) all.add(e.getAsJsonObject());
            all.sort((a, b) -> Integer.compare(Json.num(b, "id"), Json.num(a, "id")));
            int per = q.intParam("per", 6);
            JsonArray records = new JsonArray();
            for (JsonObject c : Paging.page(all, q.intParam("page", 1), per)) {
                records.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                        "courseType", Json.num(c, "courseType"), "playType", Json.num(c, "playType"), "totalDuration", Json.num(c, "totalDuration"),
                        "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle")));
            }
            return page(records, all.size(), per);
        });

        r.get("qidian", "/app/member/rights/memberExchangeCommon", q -> {
            JsonObject u = q.user();
            int type = q.intParam("type", 0);
            int quota = quota(s, member, u, type);
            int used = exchanges(member, u, type).size();
            return Json.obj("exchangeCount", used, "convertibleCount", quota < 0 ? available(member, u, type) : Math.max(0, quota - used),
                    "exchangeRecordsPageUrl", Json.str(member, "exchangeRecordsPageUrl") + "?type=" + type);
        });

        // state: -1 exchanged by this user (go and study), 0 can be exchanged, 1 out of stock or no exchanges left.
        r.get("qidian", "/app/member/rights/exchangeableRightsInfo", q -> {
            JsonObject u = q.user();
            int type = q.intParam("type", 0);
            int quota = quota(s, member, u, type);
            boolean left = quota < 0 || exchanges(member, u, type).size() < quota;
            JsonArray records = new JsonArray();
            for (JsonObject item : items(member, type)) {
                boolean mine = exchanges(member, u, type).contains(Json.num(item, "id"));
                JsonObject out = item.deepCopy();
                out.remove("stock");
                out.addProperty("pcode1", Json.num(item, "id"));
                out.addProperty("state", mine ? -1 : left && Json.num(item, "stock") > 0 ? 0 : 1);
                out.addProperty("pageUrl", s.baseUrl() + "/web/member/exchange.html?type=" + type + "&id=" + Json.num(item, "id"));
                if (type == 3) out.addProperty("courseUrl", mine ? s.baseUrl() + "/web/course/system-" + Json.num(item, "id") + ".html" : "");
                records.add(out);
            }
            int per = q.intParam("per", 20);
            return page(Paging.page(records, q.intParam("page", 1), per), records.size(), per);
        });

        // The exchange page: takes one item for the user, within the tier's quota and the item's stock.
        r.get("web", "/member/exchange.html", q -> {
            JsonObject u = q.user();
            int type = q.intParam("type", 0);
            int quota = quota(s, member, u, type);
            JsonObject item = null;
            for (JsonObject i : items(member, type)) if (Json.num(i, "id") == q.intParam("id", 0)) item = i;
            if (item == null) throw new ApiError(50603, "权益不存在");
            List<Integer> mine = exchanges(member, u, type);
            if (mine.contains(Json.num(item, "id"))) throw new ApiError(50604, "您已兑换过该权益");
            if (quota >= 0 && mine.size() >= quota) throw new ApiError(50605, "您的兑换次数已用完");
            if (Json.num(item, "stock") <= 0) throw new ApiError(50606, "该权益已兑完");
            item.addProperty("stock", Json.num(item, "stock") - 1);
            Json.arr(member, "exchanges").add(Json.obj("uid", Json.num(u, "uid"), "type", type, "id", Json.num(item, "id"), "time", System.currentTimeMillis()));
            String name = Json.has(item, "title") ? Json.str(item, "title") : Json.str(item, "courseName");
            return Reply.bytes("text/html;charset=UTF-8", ("<html><body><h3>兑换成功</h3><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });

        r.get("qidian", "/app/member/rights/liveCourse", q -> {
            JsonObject u = q.user();
            if (tier(s, u) == 0) throw new ApiError(50601, "开通会员后即可观看会员直播");
            List<JsonObject> lives = lives(s, member, q.intParam("liveCourseType", 0));
            int per = q.intParam("per", 20);
            JsonArray records = new JsonArray();
            Paging.page(lives, q.intParam("page", 1), per).forEach(records::add);
            return page(records, lives.size(), per);
        });

        r.get("qidian", "/app/member/rights/livePlan", q -> {
            q.user();
            return Json.arr(member, "livePlans").deepCopy();
        });
    }

    /** The user's active membership type (Users.TRIAL ... ALL_SITE), 0 without one. */
    private static int tier(StubServer s, JsonObject u) {
        return s.users.memberActive(u) ? Json.num(u, "memberType") : 0;
    }

    /** The tier's quota for an exchange type, -1 unlimited; ApiError when the tier has none. */
    private static int quota(StubServer s, JsonObject member, JsonObject u, int type) {
        if (type < 1 || type > 3) throw new ApiError(300, "兑换类型不正确");
        int tier = tier(s, u);
        if (tier == 0) throw new ApiError(50601, "开通会员后即可兑换会员权益");
        JsonObject byTier = Json.sub(Json.sub(member, "quotas"), String.valueOf(type));
        if (!Json.has(byTier, String.valueOf(tier))) {
            throw new ApiError(50602, "您的会员等级不能兑换" + RIGHT_NAMES[type] + "，升级" + (type == 1 ? "会员" : "高级会员") + "后即可兑换");
        }
        return Json.num(byTier, String.valueOf(tier));
    }

    private static List<JsonObject> items(JsonObject member, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(member, "exchangeables")) {
            if (Json.num(e.getAsJsonObject(), "type") == type) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Ids of the items of this type the user has exchanged. */
    private static List<Integer> exchanges(JsonObject member, JsonObject u, int type) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : Json.arr(member, "exchanges")) {
            JsonObject x = e.getAsJsonObject();
            if (Json.num(x, "uid") == Json.num(u, "uid") && Json.num(x, "type") == type) out.add(Json.num(x, "id"));
        }
        return out;
    }

    /** Items of this type in stock that the user has not exchanged yet. */
    private static int available(JsonObject member, JsonObject u, int type) {
        int n = 0;
        for (JsonObject item : items(member, type)) {
            if (Json.num(item, "stock") > 0 && !exchanges(member, u, type).contains(Json.num(item, "id"))) n++;
        }
        return n;
    }

    /** TabMemberInfoEntity: the card, with the courses learnt and the money saved on them. */
    private static JsonObject baseInfo(StubServer s, JsonObject member, JsonObject u, int tier) {
        JsonArray enrolled = Json.arr(u, "enrolledCourseIds");
        double saved = 0;
        for (JsonElement id : enrolled) {
            JsonObject c = Data.find(s.data.list("courses"), "id", id.getAsInt());
            if (c == null) continue;
            double paid = 0;
            for (JsonElement e : Json.arr(s.data.section("orders"), "records")) {
                JsonObject o = e.getAsJsonObject();
                if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "ptype") == 1 && Json.num(o, "productId") == id.getAsInt()
                        && Json.num(o, "state") == 1) paid += Json.dbl(o, "totalFee");
            }
            saved += Math.max(0, Json.dbl(Json.sub(c, "coursePrice"), "coursePrice") - paid);
        }
        return Json.obj("memberIcon", Json.str(Json.sub(member, "memberIcons"), String.valueOf(tier)),
                "memberTips", Json.date(s.users.memberEnd(u), "yyyy.MM.dd") + "到期",
                "memberTypeDesc", Json.str(Json.sub(member, "tierNames"), String.valueOf(tier)),
                "recordPageH5Url", Json.str(member, "recordPageUrl"), "studyCourseTotalCount", enrolled.size(), "totalPrice", saved);
    }

    /** TabExchangeEntity: what is left to exchange per type and how many items can be had now. */
    private static JsonObject exchangeSummary(StubServer s, JsonObject member, JsonObject u, int tier) {
        JsonObject out = new JsonObject();
        String[] keys = {"", "skillCourse", "conferenceTicket", "systemCourse"};
        String[] caps = {"", "", "canConferenceTicketCount", "canSystemCourseCount"};
        for (int type = 1; type <= 3; type++) {
            JsonObject byTier = Json.sub(Json.sub(member, "quotas"), String.valueOf(type));
            int available = available(member, u, type);
            int left;
            String desc;
            if (!Json.has(byTier, String.valueOf(tier))) {
                left = 0;
                desc = "升级高级会员即可兑换" + RIGHT_NAMES[type];
            } else if (Json.num(byTier, String.valueOf(tier)) < 0) {
                left = available;
                desc = "不限兑换次数";
            } else {
                left = Math.max(0, Json.num(byTier, String.valueOf(tier)) - exchanges(member, u, type).size());
                desc = "还可兑换" + left + "次";
            }
            out.addProperty(keys[type] + "Count", left);
            out.addProperty(keys[type] + "Desc", desc);
            if (!caps[type].isEmpty()) out.addProperty(caps[type], available);
        }
        return out;
    }

    /** LiveCourseEntity of the member lives of a type (0: all), latest start first; state 0 before, 1 on, 2 over. */
    private static List<JsonObject> lives(StubServer s, JsonObject member, int type) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(member, "lives")) {
            JsonObject live = e.getAsJsonObject();
            if (type != 0 && Json.num(live, "liveCourseType") != type) continue;
            long start = s.data.time(live, "start");
            long end = s.data.time(live, "end");
            JsonObject o = Json.obj("id", Json.num(live, "id"), "courseName", Json.str(live, "courseName"), "courseImage", Json.str(live, "courseImage"),
                    "tutorName", Json.str(live, "tutorName"), "tutorTitle", Json.str(live, "tutorTitle"), "pageUrl", Json.str(live, "pageUrl"),
                    "startTime", Json.date(start, "MM月dd日 HH:mm"), "endTime", Json.date(end, "MM月dd日 HH:mm"),
                    "state", now < start ? 0 : now < end ? 1 : 2, "liveCourseType", Json.num(live, "liveCourseType"),
                    "liveCourseTypeName", Json.str(Json.sub(member, "liveTypeNames"), String.valueOf(Json.num(live, "liveCourseType"))),
                    "playType", Json.num(live, "playType"));
            o.addProperty("startMillis", start);
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(b.get("startMillis").getAsLong(), a.get("startMillis").getAsLong()));
        out.forEach(o -> o.remove("startMillis"));
        return out;
    }

    private static JsonObject section(int type, String title, JsonElement items) {
        return Json.obj("type", type, "title", title, "items", items);
    }

    /** CommonPageListEntity: the page, the item count and the page count. */
    private static JsonObject page(JsonArray records, int total, int per) {
        return Json.obj("records", records, "total", total, "totalCount", Paging.pages(total, per));
    }
}
