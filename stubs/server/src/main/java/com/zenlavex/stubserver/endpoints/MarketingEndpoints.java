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
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Group buying and sharing (MarketingApis): the member group home, list and status, course and
 * in-person groups, member and course collect-calls, experience cards, share cards with a share
 * code per user and subject, sale records, the random course reduction and the shared free days,
 * the in-person sign-up form. A friend acts on a share through its link (web /fx/share.html?code=):
 * a logged-in friend helps a call (the count grows, and the owner gets the reward once it is full)
 * or takes an experience card. Data: the "marketing" section of data.json (the member group home
 * text, the collect-call and card settings, each course's share type "courseFx", the in-person
 * tickets "offline", the subjects (calls, groups, cards) with their helpers "uids", share codes,
 * sale records). Member groups and their prices are the orders area's ("orders": memberGroup,
 * memberGroups), member prices the global config's; sign-ups are stored with the course area's
 * ("course": offlineSignUps) and free days as its enrolments.
 */
public class MarketingEndpoints implements Endpoints {
    private static final int PAGE = 10;
    private static final String DATE = "yyyy-MM-dd";

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject m = s.data.section("marketing");

        // ---- member groups ----

        r.get("vip", "/api/fx/member/group/index.html", q -> {
            JsonObject u = q.userOrNull();
            JsonObject home = Json.sub(m, "memberGroup");
            JsonObject price = Json.sub(Json.sub(Json.sub(s.data.section("app"), "globalConfig"), "memberPrice"), "ordinaryMember");
            JsonObject adPrice = Json.sub(Json.sub(Json.sub(s.data.section("app"), "globalConfig"), "memberPrice"), "advancedMember");
            JsonArray list = new JsonArray();
            for (JsonObject g : openMemberGroups(s, u)) list.add(memberGroupItem(s, g));
            return Json.obj("pic", Json.str(home, "pic"), "tips", Json.arr(home, "tips"),
                    "memberPrice", Json.dbl(Json.sub(price, "oneYear"), "discountPrice"),
                    "advancedMemberPrice", Json.dbl(Json.sub(adPrice, "oneYear"), "discountPrice"),
                    "group", myMemberGroup(s, u), "groupList", list);
        });

        r.get("vip", "/api/fx/member/group/list.html", q -> {
            JsonObject u = q.userOrNull();
            int pageNow = Math.max(q.intParam("pageNow", 1), 1);
            int pageSize = q.intParam("pageSize", 20);
            List<JsonObject> open = openMemberGroups(s, u);
            JsonArray records = new JsonArray();
            for (JsonObject g : Paging.page(open, pageNow, pageSize)) {
                JsonObject item = memberGroupItem(s, g);
                item.addProperty("id", Json.num(g, "subjectId"));
                item.addProperty("uid", Json.num(g, "leaderUid"));
                records.add(item);
            }
            int pages = Paging.pages(open.size(), pageSize);
            JsonObject page = Json.obj("page", pageNow, "pageSize", pageSize, "pageNumber", pages, "totalRecords", open.size(),
                    "nextPage", Math.min(pageNow + 1, Math.max(pages, 1)), "previousPage", Math.max(pageNow - 1, 1), "records", records);
            return Json.obj("group", myMemberGroup(s, u), "page", page);
        });

        r.get("vip", "/api/fx/member/group/share.html", q -> {
            JsonObject u = q.user();
            JsonObject g = Data.find(memberGroups(s), "subjectId", q.intParam("subjectId", -1));
            if (g == null) throw new ApiError(50402, "拼团不存在");
            int type = Json.num(g, "type");
            JsonObject home = Json.sub(m, "memberGroup");
            String code = shareCode(s, u, type == 2 ? 7 : 4, Json.num(g, "subjectId"), type, 1);
            return Json.obj("subject", Json.obj("id", Json.num(g, "subjectId"), "sid", type, "uid", Json.num(g, "leaderUid"),
                            "state", memberGroupFull(s, g) ? 1 : 0, "endTime", memberGroupEnd(s, g)),
                    "memberGroupConfig", config(memberGroupConfig(s, type)), "list", users(s, Json.arr(g, "uids")), "tips", Json.arr(home, "tips"),
                    "codeUrl", shareUrl(s, code), "codeName", "扫码参团", "shareUrl", shareUrl(s, code), "shareImage", Json.str(home, "pic"),
                    "shareTitle", Json.str(u, "nickName") + "邀请你拼团开通" + (type == 2 ? "高级会员" : "会员"),
                    "shareDesc", "拼团价" + Json.str(memberGroupConfig(s, type), "price") + "元，" + Json.num(memberGroupConfig(s, type), "count") + "人成团");
        });

        // ---- course and in-person groups ----

        r.get("vip", "/api/fx/course/group/share.html", q -> {
            JsonObject u = q.user();
            JsonObject g = subject(m, q.intParam("subjectId", -1), "courseGroup");
            if (g == null) throw new ApiError(50402, "拼团不存在");
            JsonObject c = course(s, Json.num(g, "courseId"));
            JsonObject fx = courseFx(m, Json.num(c, "id"));
            int total = Json.num(fx, "groupCount");
            boolean full = Json.arr(g, "uids").size() >= total;
            String code = shareCode(s, u, 4, Json.num(g, "id"), Json.num(c, "id"), 0);
            return Json.obj("course", Json.obj("id", Json.num(c, "id"), "cname", Json.str(c, "name"), "curl", Json.str(c, "coverUrl"),
                            "cdesc", Json.str(c, "tutorDescription"), "tname", Json.str(c, "tutorName"), "title", Json.str(c, "tutorTitle"),
                            "turl", Json.str(c, "tutorAvatar")),
                    "user", user(u), "subject", Json.obj("id", Json.num(g, "id"), "sid", 0, "uid", Json.num(g, "uid"), "state", full ? 1 : 0,
                            "endTime", end(s, g, fx)),
                    "totalTuan", total, "list", users(s, Json.arr(g, "uids")), "msg", full ? "拼团成功" : "拼团中",
                    "codeUrl", shareUrl(s, code), "codeName", "扫码参团", "shareUrl", shareUrl(s, code), "shareImage", Json.str(c, "coverUrl"),
                    "shareTitle", Json.str(u, "nickName") + "邀请你拼团学习《" + Json.str(c, "name") + "》",
                    "shareDesc", "拼团价" + Json.str(fx, "groupPrice") + "元，" + total + "人成团", "tips", Json.arr(fx, "tips"));
        });

        // The share state of a course detail page: type 1 free days, 2 random reduction, 3 call, 4 group.
        r.get("vip", "/api/fx/course/shareImp.html", q -> {
            JsonObject u = q.userOrNull();
            int courseId = q.intParam("courseId", -1);
            course(s, courseId);
            JsonObject fx = courseFx(m, courseId);
            int type = Json.num(fx, "type");
            if (type == 0) return Json.obj("type", 0, "powerType", 0, "info", null);
            JsonObject info = Json.obj("state", 0, "subjectId", 0, "freeDay", Json.num(fx, "freeDay"), "price", Json.str(fx, "price"),
                    "groupPrice", Json.str(fx, "groupPrice"), "totalCall", Json.num(fx, "totalCall"), "totalTuan", Json.num(fx, "groupCount"));
            if (type == 2 && u != null && reduction(m, u, courseId) != null) info.addProperty("state", 1);
            if (type == 3 && u != null) {
                JsonObject call = mine(m, u, "courseCall", courseId);
                int ready = call == null ? 0 : Json.arr(call, "uids").size();
                info.addProperty("subjectId", call == null ? 0 : Json.num(call, "id"));
                info.addProperty("readyCallCount", ready);
                info.addProperty("lastCallCount", Math.max(Json.num(fx, "totalCall") - ready, 0));
                info.addProperty("state", ready >= Json.num(fx, "totalCall") ? 1 : 0);
            }
            if (type == 4 && u != null) {
                JsonObject g = null;
                for (JsonElement e : Json.arr(m, "subjects")) {
                    JsonObject o = e.getAsJsonObject();
                    if ("courseGroup".equals(Json.str(o, "kind")) && Json.num(o, "courseId") == courseId
                            && Json.contains(Json.arr(o, "uids"), Json.num(u, "uid"))) g = o;
                }
                if (g != null) {
                    int last = Math.max(Json.num(fx, "groupCount") - Json.arr(g, "uids").size(), 0);
                    info.addProperty("state", last > 0 ? 1 : 2);
                    info.addProperty("subjectId", Json.num(g, "id"));
                    info.addProperty("lastGroupCount", last);
                    info.addProperty("lastCount", last);
                    info.addProperty("endTime", end(s, g, fx));
                }
            }
            return Json.obj("type", type, "powerType", 0, "info", info);
        });

        // ---- collect-calls ----

        r.get("vip", "/api/fx/member/call/share.html", q -> {
            JsonObject u = q.user();
            JsonObject cfg = Json.sub(m, "memberCall");
            JsonObject call = mine(m, u, "memberCall", 0);
            if (call == null) call = newSubject(m, u, "memberCall", 0);
            int total = Json.num(cfg, "totalCall");
            String code = shareCode(s, u, 3, Json.num(call, "id"), 0, 1);
            return Json.obj("state", Json.arr(call, "uids").size() >= total ? 1 : 0, "freeDay", Json.num(cfg, "freeDay"), "totalCall", total,
                    "user", user(u), "list", users(s, Json.arr(call, "uids")), "tips", Json.arr(cfg, "tips"), "subjectId", Json.num(call, "id"),
                    "codeUrl", shareUrl(s, code), "codeName", "扫码为我助力");
        });

        r.get("vip", "/api/fx/course/call/start.html", q -> {
            JsonObject u = q.user();
            JsonObject c = course(s, q.intParam("courseId", -1));
            JsonObject fx = courseFx(m, Json.num(c, "id"));
            if (Json.num(fx, "type") != 3) throw new ApiError(50501, "该课程暂未开启集call");
            JsonObject call = mine(m, u, "courseCall", Json.num(c, "id"));
            if (call == null) call = newSubject(m, u, "courseCall", Json.num(c, "id"));
            String code = shareCode(s, u, 3, Json.num(call, "id"), Json.num(c, "id"), 0);
            return Json.obj("course", Json.obj("curl", Json.str(c, "coverUrl"), "cname", Json.str(c, "name"), "tname", Json.str(c, "tutorName"),
                            "title", Json.str(c, "tutorTitle")),
                    "list", users(s, Json.arr(call, "uids")), "totalCall", Json.num(fx, "totalCall"), "tips", Json.arr(fx, "tips"),
                    "subjectId", Json.num(call, "id"), "codeUrl", shareUrl(s, code), "codeName", "扫码为我助力");
        });

        // ---- experience cards ----

        r.get("vip", "/api/fx/member/power/share.html", q -> {
            q.user();
            JsonObject card = subject(m, q.intParam("subjectId", -1), "memberEx");
            if (card == null) throw new ApiError(50402, "体验卡不存在");
            return Json.obj("list", users(s, Json.arr(card, "uids")), "showMemberCount", Json.num(card, "count"), "showMemberDay", Json.num(card, "day"));
        });

        r.get("vip", "/api/fx/course/power/share.html", q -> {
            q.user();
            JsonObject card = subject(m, q.intParam("subjectId", -1), "courseEx");
            if (card == null) throw new ApiError(50402, "体验卡不存在");
            JsonObject c = course(s, Json.num(card, "courseId"));
            return Json.obj("course", Json.obj("curl", Json.str(c, "coverUrl")), "list", users(s, Json.arr(card, "uids")),
                    "showStudyCount", Json.num(card, "count"), "showStudyDay", Json.num(card, "day"));
        });

        // ---- share cards, records, course rewards ----

        r.get("vip", "/api/fx/code.html", q -> {
            JsonObject u = q.user();
            int subjectType = q.intParam("subjectType", 0);
            if (subjectType < 1 || subjectType > 7) throw new ApiError(300, "未知的分享类型");
            int showType = q.intParam("showType", 0);
            String code = shareCode(s, u, subjectType, q.intParam("subjectId", 0), q.intParam("courseId", 0), showType);
            JsonObject cards = Json.sub(m, "cards");
            JsonArray list = new JsonArray();
            for (int i = 1; i <= Json.num(cards, "templates"); i++) {
                list.add(Json.obj("url", s.baseUrl() + "/web/fx/card/" + code + "-" + i + ".png"));
            }
            JsonObject invite = Json.sub(m, subjectType == 6 && showType == 3 ? "offlineInvite" : "invite");
            boolean reward = subjectType == 6;
            return Json.obj("list", list, "tips", reward ? Json.arr(invite, "tips") : Json.arr(cards, "tips"),
                    "ownerFree", reward ? Json.dbl(invite, "ownerFree") : 0, "otherFree", reward ? Json.dbl(invite, "otherFree") : 0,
                    "rewardPrice", reward ? Json.num(invite, "rewardPrice") : 0);
        });

        r.get("vip", "/api/fx/sale/record.html", q -> {
            JsonObject u = q.user();
            int showType = q.intParam("showType", 1);
            int courseId = q.intParam("courseId", 0);
            List<JsonObject> mine = new ArrayList<>();
            int total = 0;
            for (JsonElement e : Json.arr(m, "sales")) {
                JsonObject o = e.getAsJsonObject();
                if (Json.num(o, "uid") != Json.num(u, "uid") || Json.num(o, "showType") != showType) continue;
                if (courseId > 0 && Json.num(o, "courseId") != courseId) continue;
                mine.add(o);
                total += Json.num(o, "price");
            }
            mine.sort((a, b) -> Long.compare(s.data.time(b, "create"), s.data.time(a, "create")));
            JsonArray record = new JsonArray();
            for (JsonObject o : Paging.page(mine, q.intParam("PN", 1), PAGE)) {
                record.add(Json.obj("name", Json.str(o, "name"), "createTime", Json.date(s.data.time(o, "create"), DATE), "price", Json.num(o, "price"),
                        "state", Json.str(o, "state"), "stateColor", Json.str(o, "stateColor")));
            }
            JsonObject out = Json.obj("record", record);
            if (showType == 3) {
                JsonObject invite = Json.sub(m, "offlineInvite");
                out.add("fxAmount", Json.obj("fxTatal", total, "creditAmount", Json.num(invite, "otherFree")));
                out.add("tips", Json.arr(invite, "tips"));
            }
            return out;
        });

        // A random reduction for a course of type 2, as a promo code of the user area that the app then redeems.
        r.get("vip", "/fx/course/random.html", q -> {
            JsonObject u = q.user();
            int courseId = q.intParam("courseId", -1);
            JsonObject c = course(s, courseId);
            JsonObject fx = courseFx(m, courseId);
            if (Json.num(fx, "type") != 2) throw new ApiError(50502, "该课程暂未开启分享减价");
            JsonObject got = reduction(m, u, courseId);
            if (got == null) {
                int min = Json.num(fx, "minPrice");
                int price = min + new Random().nextInt(Math.max(Json.num(fx, "price") - min, 0) + 1);
                JsonArray codes = Json.arr(s.data.section("user"), "promoCodes");
                String promo = "FX" + Json.num(u, "uid") + courseId + codes.size();
                long now = System.currentTimeMillis();
                codes.add(Json.obj("promoCode", promo, "name", "分享减价券", "describe", "购买《" + Json.str(c, "name") + "》立减" + price + "元",
                        "type", 2, "maxGetNum", 1, "beginTime", now, "endTime", now + 7 * Data.DAY,
                        "promoConfig", Json.obj("courseIds", String.valueOf(courseId), "promoPrice", price)));
                got = Json.obj("uid", Json.num(u, "uid"), "courseId", courseId, "promoCode", promo, "price", price);
                Json.arr(m, "reductions").add(got);
            }
            return Json.obj("price", String.valueOf(Json.num(got, "price")), "promoCode", Json.str(got, "promoCode"));
        }).jsonObject();

        // Sharing a course of type 1 gives its free days once, as an enrolment of the course area.
        r.get("vip", "/fx/course/share.html", q -> {
            JsonObject u = q.user();
            int courseId = q.intParam("courseId", -1);
            course(s, courseId);
            JsonObject fx = courseFx(m, courseId);
            if (Json.num(fx, "type") != 1) throw new ApiError(50502, "该课程暂未开启分享免费学");
            JsonArray shared = Json.arr(m, "sharedFree");
            for (JsonElement e : shared) {
                JsonObject o = e.getAsJsonObject();
                if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == courseId) throw new ApiError(50503, "您已领取过免费学习天数");
            }
            shared.add(Json.obj("uid", Json.num(u, "uid"), "courseId", courseId));
            grantCourse(s, u, courseId, Json.num(fx, "freeDay"));
            return Json.obj("day", String.valueOf(Json.num(fx, "freeDay")));
        }).jsonObject();

        // ---- in-person sign-up ----

        r.get("vip", "/api/course/v2/complateCourseActiveInfo.html", q -> {
            JsonObject u = q.user();
            JsonObject c = offlineCourse(s, m, q.intParam("courseId", -1));
            JsonObject mine = signUp(s, u, Json.num(c, "id"));
            return Json.obj("activeId", Json.num(c, "id"), "activeItem", mine == null ? null : mine.deepCopy(),
                    "course", Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                            "playType", Json.num(c, "playType"), "courseType", Json.num(c, "courseType"), "tutorName", Json.str(c, "tutorName"),
                            "tutorTitle", Json.str(c, "tutorTitle")),
                    "tickets", Json.arr(Json.sub(Json.sub(m, "offline"), String.valueOf(Json.num(c, "id"))), "tickets"));
        });

        r.get("vip", "/course/saveCourseActiveInfo.html", q -> {
            JsonObject u = q.user();
            JsonObject c = offlineCourse(s, m, q.intParam("courseId", -1));
            int id = Json.num(c, "id");
            JsonObject offline = Json.sub(Json.sub(m, "offline"), String.valueOf(id));
            if (!entitled(s, u, c)) throw new ApiError(50124, "请先购买该课程");
            JsonObject ticket = null;
            for (JsonElement e : Json.arr(offline, "tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (q.str("sid").equals(Json.str(t, "ticketId")) || q.str("sid").equals(String.valueOf(Json.num(t, "id")))) ticket = t;
            }
            if (ticket == null) throw new ApiError(50601, "请选择报名场次");
            String name = q.str("name").trim();
            String mobile = q.str("mobile").trim();
            String email = q.str("email").trim();
            if (name.isEmpty()) throw new ApiError(50602, "请填写姓名");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(50603, "请填写正确的手机号");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(50604, "请填写正确的邮箱");
            if (q.str("company").trim().isEmpty() || q.str("job").trim().isEmpty()) throw new ApiError(50605, "请填写公司和职位");
            int workyear = q.intParam("workyear", 0);
            if (workyear <= 0) throw new ApiError(50606, "请选择工作年限");
            JsonObject record = signUp(s, u, id);
            long now = System.currentTimeMillis();
            if (record == null) {
                JsonArray all = Json.arr(s.data.section("course"), "offlineSignUps");
                record = Json.obj("id", Data.nextId(all, "id"), "courseId", id, "uid", Json.num(u, "uid"), "createTime", now, "isExport", 0);
                all.add(record);
            }
            record.addProperty("sid", Json.num(ticket, "id"));
            record.addProperty("name", name);
            record.addProperty("sex", q.intParam("sex", 1));
            record.addProperty("mobile", mobile);
            record.addProperty("email", email);
            record.addProperty("company", q.str("company").trim());
            record.addProperty("job", q.str("job").trim());
            record.addProperty("workyear", workyear);
            record.addProperty("state", 1);
            record.addProperty("modifyTime", now);
            if (!q.str("orderNo").isEmpty()) record.addProperty("orderNo", q.str("orderNo"));
            // The group the user is in decides the next page: 1 still forming, 2 done, else 0 (no group).
            int fxState = 0;
            int subjectId = 0;
            JsonObject fx = courseFx(m, id);
            for (JsonElement e : Json.arr(m, "subjects")) {
                JsonObject g = e.getAsJsonObject();
                if (!"courseGroup".equals(Json.str(g, "kind")) || Json.num(g, "courseId") != id || !Json.contains(Json.arr(g, "uids"), Json.num(u, "uid"))) continue;
                subjectId = Json.num(g, "id");
                fxState = Json.arr(g, "uids").size() >= Json.num(fx, "groupCount") ? 2 : 1;
            }
            return Reply.ok(Json.obj("fxState", fxState, "subjectId", subjectId, "returnUrl", "",
                    "courseConfig", Json.obj("id", id, "courseId", id, "playType", Json.num(c, "playType"), "createTime", s.data.time(c, "create"),
                            "successPage", Json.sub(offline, "successPage"))), "提交成功");
        });

        // ---- what a friend opens: the share link and the card pictures ----

        r.get("web", "/fx/share.html", q -> page(s, m, q));

        r.get("web", "/fx/card/{name}", q -> {
            BufferedImage img = new BufferedImage(60, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xFFB400));
            g.fillRect(0, 0, 60, 100);
            g.setColor(Color.WHITE);
            g.fillRect(15, 55, 30, 30);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return Reply.bytes("image/png", out.toByteArray());
        });
    }

    /** The friend's page: helps a call, takes an experience card, or shows what was shared. */
    private static Reply page(StubServer s, JsonObject m, Request q) {
        JsonObject code = null;
        for (JsonElement e : Json.arr(m, "shareCodes")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(q.str("code"))) code = e.getAsJsonObject();
        }
        String text;
        JsonObject friend = q.userOrNull();
        if (code == null) {
            text = "分享链接已失效";
        } else if (friend == null) {
            text = "请先登录";
        } else {
            JsonObject owner = s.users.byId(Json.num(code, "uid"));
            JsonObject subject = Data.find(Json.arr(m, "subjects"), "id", Json.num(code, "subjectId"));
            String kind = subject == null ? "" : Json.str(subject, "kind");
            boolean self = Json.num(friend, "uid") == Json.num(code, "uid");
            JsonArray uids = subject == null ? new JsonArray() : Json.arr(subject, "uids");
            boolean already = Json.contains(uids, Json.num(friend, "uid"));
            if (kind.endsWith("Call")) {
                JsonObject cfg = kind.equals("memberCall") ? Json.sub(m, "memberCall") : courseFx(m, Json.num(subject, "courseId"));
                int total = Json.num(cfg, "totalCall");
                if (self) {
                    text = "不能为自己助力";
                } else if (already) {
                    text = "您已为TA助力过了";
                } else if (uids.size() >= total) {
                    text = "TA的集call已完成";
                } else {
                    uids.add(Json.num(friend, "uid"));
                    if (uids.size() >= total) {
                        if (kind.equals("memberCall")) grantTrial(s, owner, Json.num(cfg, "freeDay"));
                        else grantCourse(s, owner, Json.num(subject, "courseId"), Json.num(cfg, "freeDay"));
                    }
                    text = "助力成功，已有" + uids.size() + "位好友助力";
                }
            } else if (kind.endsWith("Ex")) {
                if (self) {
                    text = "不能领取自己的体验卡";
                } else if (already) {
                    text = "您已领取过这张体验卡";
                } else if (uids.size() >= Json.num(subject, "count")) {
                    text = "体验卡已被领完";
                } else if (kind.equals("memberEx") && s.users.memberActive(friend)) {
                    text = "您已是会员，无需领取";
                } else {
                    uids.add(Json.num(friend, "uid"));
                    if (kind.equals("memberEx")) grantTrial(s, friend, Json.num(subject, "day"));
                    else grantCourse(s, friend, Json.num(subject, "courseId"), Json.num(subject, "day"));
                    text = "领取成功，可免费体验" + Json.num(subject, "day") + "天";
                }
            } else {
                text = Json.str(owner, "nickName") + "邀请你一起学习，打开App参与";
            }
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>好友邀请</title></head><body><p>" + text + "</p></body></html>";
        return Reply.bytes("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- member groups (the orders area's records) ----

    private static JsonArray memberGroups(StubServer s) {
        return Json.arr(s.data.section("orders"), "memberGroups");
    }

    private static JsonObject memberGroupConfig(StubServer s, int type) {
        return Json.sub(Json.sub(s.data.section("orders"), "memberGroup"), type == 2 ? "advancedMemberGroupConfig" : "memberGroupConfig");
    }

    private static long memberGroupEnd(StubServer s, JsonObject g) {
        return s.data.time(g, "create") + Json.num(Json.sub(s.data.section("orders"), "memberGroup"), "hours") * 3_600_000L;
    }

    private static boolean memberGroupFull(StubServer s, JsonObject g) {
        return Json.arr(g, "uids").size() >= Json.num(memberGroupConfig(s, Json.num(g, "type")), "count");
    }

    /** Groups still forming that the user is not in. */
    private static List<JsonObject> openMemberGroups(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : memberGroups(s)) {
            JsonObject g = e.getAsJsonObject();
            if (Json.arr(g, "uids").size() == 0 || memberGroupFull(s, g) || memberGroupEnd(s, g) <= System.currentTimeMillis()) continue;
            if (u != null && Json.contains(Json.arr(g, "uids"), Json.num(u, "uid"))) continue;
            out.add(g);
        }
        return out;
    }

    private static JsonObject memberGroupItem(StubServer s, JsonObject g) {
        JsonObject leader = s.users.byId(Json.num(g, "leaderUid"));
        return Json.obj("sid", Json.num(g, "type"), "cou", Json.arr(g, "uids").size(),
                "user", Json.obj("nickName", Json.str(leader, "nickName"), "avartar", Json.str(leader, "avatar")));
    }

    /**
     * The user's own state: 2 in a full group, 1 in a group still forming (its end may have
     * passed), 3 a member already (groups are for non-members), else 0; null when the activity is
     * closed.
     */
    private static JsonObject myMemberGroup(StubServer s, JsonObject u) {
        JsonObject cfg = Json.sub(s.data.section("orders"), "memberGroup");
        if (Json.num(cfg, "isOpen") != 1) return null;
        JsonObject mine = null;
        for (JsonElement e : memberGroups(s)) {
            JsonObject g = e.getAsJsonObject();
            if (u != null && Json.contains(Json.arr(g, "uids"), Json.num(u, "uid"))
                    && (mine == null || s.data.time(g, "create") > s.data.time(mine, "create"))) mine = g;
        }
        JsonObject out = Json.obj("isOpen", 1, "memberGroupConfig", config(memberGroupConfig(s, 1)), "advancedMemberGroupConfig", config(memberGroupConfig(s, 2)));
        if (mine != null) {
            int type = Json.num(mine, "type");
            out.addProperty("state", memberGroupFull(s, mine) ? 2 : 1);
            out.addProperty("type", type);
            out.addProperty("subjectId", Json.num(mine, "subjectId"));
            out.addProperty("size", Math.max(Json.num(memberGroupConfig(s, type), "count") - Json.arr(mine, "uids").size(), 0));
            out.addProperty("endTime", memberGroupEnd(s, mine));
        } else {
            out.addProperty("state", u != null && s.users.memberActive(u) && Json.num(u, "memberType") != Users.TRIAL ? 3 : 0);
        }
        return out;
    }

    private static JsonObject config(JsonObject c) {
        return Json.obj("count", Json.num(c, "count"), "day", Json.str(c, "day"), "price", Json.str(c, "price"));
    }

    // ---- subjects, courses, rewards ----

    private static JsonObject subject(JsonObject m, int id, String kind) {
        JsonObject o = Data.find(Json.arr(m, "subjects"), "id", id);
        return o != null && kind.equals(Json.str(o, "kind")) ? o : null;
    }

    /** The user's own subject of this kind (for this course). */
    private static JsonObject mine(JsonObject m, JsonObject u, String kind, int courseId) {
        for (JsonElement e : Json.arr(m, "subjects")) {
            JsonObject o = e.getAsJsonObject();
            if (kind.equals(Json.str(o, "kind")) && Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == courseId) return o;
        }
        return null;
    }

    private static JsonObject newSubject(JsonObject m, JsonObject u, String kind, int courseId) {
        JsonArray all = Json.arr(m, "subjects");
        JsonObject o = Json.obj("id", Data.nextId(all, "id"), "kind", kind, "uid", Json.num(u, "uid"), "courseId", courseId,
                "uids", new JsonArray(), "createTime", System.currentTimeMillis());
        all.add(o);
        return o;
    }

    private static long end(StubServer s, JsonObject subject, JsonObject fx) {
        return s.data.time(subject, "create") + Json.num(fx, "hours") * 3_600_000L;
    }

    static JsonObject courseFx(JsonObject m, int courseId) {
        return Json.sub(Json.sub(m, "courseFx"), String.valueOf(courseId));
    }

    private static JsonObject course(StubServer s, int id) {
        JsonObject c = Data.find(s.data.list("courses"), "id", id);
        if (c == null) throw new ApiError(50107, "课程不存在");
        return c;
    }

    private static JsonObject offlineCourse(StubServer s, JsonObject m, int id) {
        JsonObject c = course(s, id);
        if (!Json.has(Json.sub(m, "offline"), String.valueOf(id))) throw new ApiError(50107, "该课程不是线下课");
        return c;
    }

    /** Bought (an enrolment or a paid order), or an advanced / all-site member for a member course (type 12). */
    private static boolean entitled(StubServer s, JsonObject u, JsonObject c) {
        int id = Json.num(c, "id");
        if (Json.contains(Json.arr(u, "enrolledCourseIds"), id)) return true;
        for (JsonElement e : Json.arr(s.data.section("course"), "enrolments")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == id) return true;
        }
        for (JsonElement e : Json.arr(s.data.section("orders"), "records")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "productId") == id && Json.num(o, "state") == 1) return true;
        }
        int type = Json.num(u, "memberType");
        return Json.num(c, "courseType") == 12 && s.users.memberActive(u) && (type == Users.ADVANCED || type == Users.ALL_SITE);
    }

    private static JsonObject signUp(StubServer s, JsonObject u, int courseId) {
        for (JsonElement e : Json.arr(s.data.section("course"), "offlineSignUps")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == courseId) return o;
        }
        return null;
    }

    private static JsonObject reduction(JsonObject m, JsonObject u, int courseId) {
        for (JsonElement e : Json.arr(m, "reductions")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == courseId) return o;
        }
        return null;
    }

    /** A trial membership of days, for a user who is no member now. */
    private static void grantTrial(StubServer s, JsonObject u, int days) {
        if (u == null || s.users.memberActive(u)) return;
        u.addProperty("memberType", Users.TRIAL);
        u.remove("memberEndDays");
        u.addProperty("memberEndTime", System.currentTimeMillis() + days * Data.DAY);
    }

    /** days of the course, as an enrolment of the course area (an enrolment that runs longer is kept). */
    private static void grantCourse(StubServer s, JsonObject u, int courseId, int days) {
        if (u == null) return;
        JsonArray all = Json.arr(s.data.section("course"), "enrolments");
        JsonObject record = null;
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == courseId) record = o;
        }
        if (record == null) {
            record = Json.obj("uid", Json.num(u, "uid"), "courseId", courseId);
            all.add(record);
        }
        long end = Math.max(s.data.time(record, "end"), System.currentTimeMillis()) + days * Data.DAY;
        record.remove("endDays");
        record.addProperty("endTime", end);
    }

    /** The user's share code for this subject, made on first use and the same afterwards. */
    private static String shareCode(StubServer s, JsonObject u, int subjectType, int subjectId, int courseId, int showType) {
        JsonArray codes = Json.arr(s.data.section("marketing"), "shareCodes");
        for (JsonElement e : codes) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "subjectType") == subjectType && Json.num(o, "subjectId") == subjectId
                    && Json.num(o, "courseId") == courseId && Json.num(o, "showType") == showType) return Json.str(o, "code");
        }
        int id = Data.nextId(codes, "id");
        String code = Long.toString(Json.num(u, "uid") * 1_000L + id, 36) + Integer.toString(subjectType);
        codes.add(Json.obj("id", id, "code", code, "uid", Json.num(u, "uid"), "subjectType", subjectType, "subjectId", subjectId,
                "courseId", courseId, "showType", showType));
        return code;
    }

    private static String shareUrl(StubServer s, String code) {
        return s.baseUrl() + "/web/fx/share.html?code=" + code;
    }

    private static JsonObject user(JsonObject u) {
        return Json.obj("uid", Json.num(u, "uid"), "nickName", Json.str(u, "nickName"), "avartar", Json.str(u, "avatar"));
    }

    private static JsonArray users(StubServer s, JsonArray uids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : uids) {
            JsonObject u = s.users.byId(e.getAsInt());
            if (u != null) out.add(user(u));
        }
        return out;
    }
}
