/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.ApiError;
import com.zenlavex.stubserver.Data;
import com.zenlavex.stubserver.Ids;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Request;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.Users;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders and payment (OrderApis): the last open order, new orders for a membership, a course, a
 * class package or a membership group, paying an open order again, the order list and the paid
 * check. Prices come from the global config (members), the "courses" records and the course
 * area's class packages, less an owned coupon of the "user" section. An order is created
 * unpaid and stays so: no payment service can answer here (WeChat never comes back, Alipay
 * answers cancelled). Data: the "orders" section of data.json (records with state 0 unpaid,
 * 1 paid, -2 refunded, -3 partly refunded; an unpaid order may be paid for payMinutes after it
 * was made, then it has expired; the member group-buy config and its groups).
 */
public class OrderEndpoints implements Endpoints {
    static final int COURSE = 1;
    static final int MEMBER = 2;
    static final int PACKAGE = 5;
    private static final String[] PERIOD_KEYS = {"halfYear", "oneYear", "twoYear"};
    private static final String[] COUPON_KEYS = {"HalfYear", "OneYear", "TwoYear"};

    private int sequence;

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject orders = s.data.section("orders");

        r.get("vip", "/api/pay/v2/oldOrderInfo.html", q -> {
            JsonObject u = q.user();
            if (q.param("courseId") != null) {
                int courseId = q.intParam("courseId", 0);
                int subjectId = q.intParam("subjectId", -1);
                JsonObject c = course(s, u, courseId);
                double real = coursePrice(c, u, s, subjectId);
                JsonObject open = open(s, u, COURSE, courseId, subjectId);
                JsonObject price = Json.sub(c, "coursePrice");
                boolean discount = s.data.time(price, "discountEnd") > System.currentTimeMillis();
                JsonObject priceInfo = Json.obj("price", Json.dbl(price, "coursePrice"), "discountPrice", discount ? Json.dbl(price, "discountPrice") : 0,
                        "memberPrice", Json.dbl(c, "memberPrice"), "memberDiscountPrice", Json.dbl(c, "memberDiscountPrice"),
                        "advancedMemberPrice", Json.dbl(c, "advancedMemberPrice"), "advancedMemberDiscountPrice", Json.dbl(c, "advancedMemberDiscountPrice"), "taxPrice", 0);
                JsonObject promo = open == null || Json.str(open, "promoCode").isEmpty() ? null
                        : Json.obj("promoCode", Json.str(open, "promoCode"), "promoPrice", Json.dbl(open, "price") - Json.dbl(open, "totalFee"), "codeType", 2, "memberType", 0);
                return Json.obj("courseInfo", Json.obj("coverUrl", Json.str(c, "coverUrl"), "name", Json.str(c, "name"), "tutorName", Json.str(c, "tutorName"),
                                "validityDay", Json.has(c, "validityDay") ? Json.num(c, "validityDay") : 365, "validityTime", 0),
                        "priceInfo", priceInfo, "groupPrice", subjectId >= 0 ? real : 0, "promoCodeInfo", promo,
                        "huabeiInfo", huabei(orders, open == null ? real : Json.dbl(open, "totalFee")), "myStudyPrice", Json.num(u, "myStudyPrice"),
                        "user", user(u), "courseTaxPoint", Json.num(orders, "courseTaxPoint"), "validPeriodEndTime", open == null ? 0 : deadline(s, orders, open));
            }
            JsonObject open = open(s, u, MEMBER, 0, -1);
            JsonObject taxes = Json.sub(orders, "memberTaxPoints");
            return Json.obj("orderNo", open == null ? "" : Json.str(open, "orderno"),
                    "memberType", open == null ? q.intParam("memberType", 1) : Json.num(open, "memberType"),
                    "validPeriod", open == null ? 0 : Json.num(open, "validPeriod"), "validPeriodEndTime", open == null ? 0 : deadline(s, orders, open),
                    "huabeiInfo", huabei(orders, open == null ? 0 : Json.dbl(open, "totalFee")), "myStudyPrice", Json.num(u, "myStudyPrice"), "user", user(u),
                    "memberTaxPoint", Json.num(taxes, "member"), "seniorMemberTaxPoint", Json.num(taxes, "seniorMember"),
                    "membersUpgradeTaxPoint", Json.num(taxes, "membersUpgrade"), "memberTaxPrice", 0, "seniorMemberTaxPrice", 0, "membersUpgradeTaxPrice", 0);
        });

        r.get("vip", "/api/pay/v2/memberOrderPay.html", q -> pay(s, orders,
                memberOrder(s, orders, q.user(), q, q.intParam("memberType", 0), q.intParam("validPeriod", 12)), q.intParam("payType", 1)));

        r.get("vip", "/api/pay/v2/courseOrderPay.html", q -> pay(s, orders,
                courseOrder(s, orders, q.user(), q, q.intParam("courseId", 0), q.intParam("subjectId", -1)), q.intParam("payType", 1)));

        r.get("vip", "/api/pay/v2/packageOrderPay.html", q -> pay(s, orders,
                packageOrder(s, orders, q.user(), q, q.intParam("packageId", 0)), q.intParam("payType", 1)));

        // The web checkout pages the app's buy buttons open: the order is made (or the open one
        // taken) and its page pays through the app's bridge, goAppPay(channel, id, price).
        r.get("order", "/member/pay.html", q -> checkout(s, q, u -> memberOrder(s, orders, u, q, q.intParam("memLevelId", 1), q.intParam("validPeriod", 12)), -1));
        r.get("order", "/course/pay.html", q -> checkout(s, q, u -> courseOrder(s, orders, u, q, Ids.decode(q.str("courseId")), q.intParam("subjectId", -1)),
                Ids.decode(q.str("courseId"))));
        r.get("order", "/package/pay.html", q -> checkout(s, q, u -> packageOrder(s, orders, u, q, Ids.decode(q.str("packageId"))), Ids.decode(q.str("packageId"))));

        // Paying an open order again: a course or package order by its id, else the group order of
        // subjectId, else the member order.
        Router.Handler repay = q -> {
            JsonObject u = q.user();
            int courseId = q.intParam("courseId", -1);
            int subjectId = q.intParam("subjectId", -1);
            JsonObject last = null;
            for (JsonObject o : mine(s, u)) {
                boolean fits = courseId > 0 ? Json.num(o, "ptype") != MEMBER && Json.num(o, "productId") == courseId
                        : Json.num(o, "ptype") == MEMBER && (subjectId > 0 ? Json.num(o, "subjectId") == subjectId : !Json.has(o, "subjectId") || Json.num(o, "subjectId") <= 0);
                if (fits && (last == null || created(s, o) > created(s, last))) last = o;
            }
            if (last == null) throw new ApiError(50301, "订单不存在");
            if (Json.num(last, "state") == 1) throw new ApiError(50303, "订单已支付");
            if (Json.num(last, "state") != 0 || deadline(s, orders, last) <= System.currentTimeMillis()) throw new ApiError(50302, "订单已过期，请重新下单");
            if (q.param("num") != null) last.addProperty("num", q.intParam("num", 3));
            return pay(s, orders, last, q.path.endsWith("wxPay.html") ? 1 : q.path.endsWith("aliPay.html") ? 2 : 3);
        };
        r.get("vip", "/api/pay/v2/wxPay.html", repay);
        r.get("vip", "/api/pay/v2/aliPay.html", repay);
        r.get("vip", "/api/pay/v2/aliHuabeiPay.html", repay);

        // Newest first, PS at a time; LTime is the create time of the last order already shown.
        r.get("vip", "/api/user/v2/myOrder.html", q -> {
            JsonObject u = q.user();
            long before = q.param("LTime") == null || q.str("LTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(q.str("LTime").trim());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(s, u)) if (created(s, o) < before) list.add(o);
            list.sort((a, b) -> Long.compare(created(s, b), created(s, a)));
            JsonArray out = new JsonArray();
            for (JsonObject o : list.subList(0, Math.min(list.size(), Math.max(1, q.intParam("PS", 20))))) out.add(listBean(s, orders, o));
            return Json.obj("list", out);
        });

        r.get("vip", "/pay/ispay.html", q -> {
            JsonObject u = q.user();
            for (JsonObject o : mine(s, u)) {
                if (!Json.str(o, "orderno").equals(q.str("orderno"))) continue;
                if (Json.num(o, "state") == 1) return null;
                throw new ApiError(50302, "订单未支付");
            }
            throw new ApiError(50301, "订单不存在");
        });

        r.get("vip", "/api/pay/toMemberTuanOrder.html", q -> {
            JsonObject u = q.user();
            JsonObject cfg = Json.sub(orders, "memberGroup");
            if (Json.num(cfg, "isOpen") != 1) throw new ApiError(50401, "拼团活动未开启");
            int subjectId = q.intParam("subjectId", 0);
            JsonObject group = subjectId > 0 ? joinable(s, orders, u, subjectId) : null;
            int memberType = group != null ? Json.num(group, "type") : q.intParam("memberType", -1) == 2 ? 2 : 1;
            JsonObject open = null;
            for (JsonObject o : mine(s, u)) {
                if (Json.num(o, "ptype") == MEMBER && subjectId > 0 && Json.num(o, "subjectId") == subjectId && isOpen(s, orders, o)) open = o;
            }
            JsonObject fx = Json.obj("isOpen", 1, "memberGroupConfig", Json.sub(cfg, "memberGroupConfig").deepCopy(),
                    "advancedMemberGroupConfig", Json.sub(cfg, "advancedMemberGroupConfig").deepCopy(),
                    "state", group == null ? 0 : 1, "subjectId", subjectId, "type", memberType, "endTime", group == null ? 0 : groupEnd(s, cfg, group));
            return Json.obj("fxResult", fx, "memberPrice", listPrice(s, memberType, 12), "memberTaxPrice", 0, "seniorMemberTaxPrice", 0,
                    "memberTime", 12, "memberType", memberType, "myStudyPrice", Json.num(u, "myStudyPrice"),
                    "orderNo", open == null ? "" : Json.str(open, "orderno"), "subjectId", subjectId,
                    "user", Json.obj("uid", Json.num(u, "uid"), "nickName", Json.str(u, "nickName"), "userLogin", Json.str(u, "userLogin"),
                            "avartar", Json.str(u, "avatar"), "mobile", Json.str(u, "mobile")),
                    "validPeriodEndTime", open == null ? 0 : deadline(s, orders, open));
        });

        // A group order: subjectId 0 opens a new group led by the user, any other joins that group.
        r.get("vip", "/api/pay/v2/memberTuanOrder.html", q -> {
            JsonObject u = q.user();
            JsonObject cfg = Json.sub(orders, "memberGroup");
            if (Json.num(cfg, "isOpen") != 1) throw new ApiError(50401, "拼团活动未开启");
            int subjectId = q.intParam("subjectId", 0);
            JsonObject group = subjectId > 0 ? joinable(s, orders, u, subjectId) : null;
            int memberType = group != null ? Json.num(group, "type") : q.intParam("memberType", -1) == 2 ? 2 : 1;
            for (JsonObject o : mine(s, u)) {
                JsonObject led = Data.find(Json.arr(orders, "memberGroups"), "subjectId", Json.num(o, "subjectId"));
                if (group == null && led != null && Json.num(led, "leaderUid") == Json.num(u, "uid") && Json.num(led, "type") == memberType
                        && Json.arr(led, "uids").size() == 0 && isOpen(s, orders, o)) group = led;
            }
            if (group == null) {
                JsonArray groups = Json.arr(orders, "memberGroups");
                group = Json.obj("subjectId", Math.max(Data.nextId(groups, "subjectId"), 9001), "type", memberType, "leaderUid", Json.num(u, "uid"),
                        "uids", new JsonArray(), "createTime", System.currentTimeMillis());
                groups.add(group);
            }
            double price = Json.dbl(Json.sub(cfg, memberType == 2 ? "advancedMemberGroupConfig" : "memberGroupConfig"), "price");
            JsonObject o = order(s, orders, u, q, MEMBER, 0, Json.num(group, "subjectId"), price, listPrice(s, memberType, 12));
            o.addProperty("memberType", memberType);
            o.addProperty("validPeriod", q.intParam("validPeriod", 12));
            o.addProperty("orderno", "PT" + Json.str(o, "orderno"));
            o = reuse(s, orders, o, memberTitle(s, memberType, 12) + "（拼团）");
            return Json.obj("orderno", Json.str(o, "orderno"), "subjectId", Json.num(o, "subjectId"), "memberType", memberType, "uid", Json.num(u, "uid"),
                    "totalFee", Json.dbl(o, "totalFee"), "receivablePrice", Json.dbl(o, "totalFee"), "orderStatus", 0, "state", 0,
                    "validPeriod", Json.num(o, "validPeriod"), "validPeriodEndTime", deadline(s, orders, o), "productTitle", Json.str(o, "productTitle"),
                    "channel", Json.str(o, "channel"), "ptype", MEMBER);
        });
    }

    private interface OrderMaker {
        JsonObject make(JsonObject user);
    }

    private JsonObject memberOrder(StubServer s, JsonObject orders, JsonObject u, Request q, int memberType, int period) {
        double price = memberPrice(s, u, memberType, period, listPrice(s, memberType, period));
        price -= coupon(s, u, q.str("promoCode"), code -> Json.num(code, "type") == 1 && memberType <= 2
                ? Json.dbl(Json.sub(code, "promoConfig"), (memberType == 2 ? "advancedMember" : "ordinaryMember") + COUPON_KEYS[period / 12])
                : 0);
        JsonObject o = order(s, orders, u, q, MEMBER, 0, -1, price, listPrice(s, memberType, period));
        o.addProperty("memberType", memberType);
        o.addProperty("validPeriod", period);
        return reuse(s, orders, o, memberTitle(s, memberType, period));
    }

    private JsonObject courseOrder(StubServer s, JsonObject orders, JsonObject u, Request q, int courseId, int subjectId) {
        JsonObject c = course(s, u, courseId);
        double price = coursePrice(c, u, s, subjectId);
        price -= coupon(s, u, q.str("promoCode"), code -> UserEndpoints.appliesTo(code, courseId) ? Json.dbl(Json.sub(code, "promoConfig"), "promoPrice") : 0);
        JsonObject o = order(s, orders, u, q, COURSE, courseId, subjectId, price, Json.dbl(Json.sub(c, "coursePrice"), "coursePrice"));
        return reuse(s, orders, o, Json.str(c, "name"));
    }

    /**
     * A class package (the course area's "packages" of the "course" section) at the price its
     * order screen shows: (members' package price or the package price) less the package discount,
     * the package price being its courses' prices by the package's ratio, as its detail gives them.
     */
    private JsonObject packageOrder(StubServer s, JsonObject orders, JsonObject u, Request q, int packageId) {
        JsonObject p = null;
        for (JsonElement g : Json.arr(s.data.section("course"), "packages")) {
            for (JsonElement i : Json.arr(g.getAsJsonObject(), "items")) if (Json.num(i.getAsJsonObject(), "id") == packageId) p = i.getAsJsonObject();
        }
        if (p == null) throw new ApiError(50107, "课程包不存在");
        double sum = 0;
        for (JsonElement id : Json.arr(p, "courseIds")) {
            JsonObject c = Data.find(s.data.list("courses"), "id", id.getAsInt());
            if (c == null) continue;
            JsonObject price = Json.sub(c, "coursePrice");
            sum += Json.dbl(price, "discountPrice") > 0 && s.data.time(price, "discountEnd") > System.currentTimeMillis()
                    ? Json.dbl(price, "discountPrice") : Json.dbl(price, "coursePrice");
        }
        double discount = Json.has(p, "discount") ? Json.dbl(p, "discount") : 1;
        double payPrice = Math.round(sum * discount * 100) / 100.0;
        double price = (s.users.memberActive(u) ? Math.round(payPrice * 90) / 100.0 : payPrice) - discount;
        JsonObject o = order(s, orders, u, q, PACKAGE, packageId, -1, price, sum);
        return reuse(s, orders, o, Json.str(p, "name"));
    }

    /** A checkout page: a logged-out user is sent to log in; a refusal shows its message. */
    private static Reply checkout(StubServer s, Request q, OrderMaker maker, int id) {
        JsonObject u = q.userOrNull();
        String body;
        if (u == null) {
            body = "<p>请先登录</p><a href=\"community://login\">登录</a>";
        } else {
            try {
                JsonObject o = maker.make(u);
                String fee = String.valueOf(Json.dbl(o, "totalFee"));
                int price = (int) Math.round(Json.dbl(o, "totalFee"));
                body = "<h3>" + Json.str(o, "productTitle") + "</h3><p>订单号：" + Json.str(o, "orderno") + "</p><p>实付：¥" + fee + "</p>"
                        + "<button onclick=\"qdJsBridge.goAppPay(0," + id + "," + price + ")\">微信支付</button>"
                        + "<button onclick=\"qdJsBridge.goAppPay(1," + id + "," + price + ")\">支付宝支付</button>";
            } catch (ApiError e) {
                body = "<p>" + e.getMessage() + "</p>";
            }
        }
        return Reply.bytes("text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>确认订单</title></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private interface CouponValue {
        double of(JsonObject code);
    }

    /** The course for a purchase; 50107 when there is none, 50123 when the user has it already. */
    private static JsonObject course(StubServer s, JsonObject u, int courseId) {
        JsonObject c = Data.find(s.data.list("courses"), "id", courseId);
        if (c == null) throw new ApiError(50107, "课程不存在");
        boolean paid = false;
        for (JsonObject o : mine(s, u)) paid |= Json.num(o, "ptype") == COURSE && Json.num(o, "productId") == courseId && Json.num(o, "state") == 1;
        // an enrolment the course area keeps, while it lasts
        for (JsonElement e : Json.arr(s.data.section("course"), "enrolments")) {
            JsonObject x = e.getAsJsonObject();
            long end = s.data.time(x, "end");
            paid |= Json.num(x, "uid") == Json.num(u, "uid") && Json.num(x, "courseId") == courseId && (end == 0 || end > System.currentTimeMillis());
        }
        if (paid || Json.contains(Json.arr(u, "enrolledCourseIds"), courseId)) throw new ApiError(50123, "该课程不需要再付费");
        return c;
    }

    /** What the user pays for a course: the group price of its marketing courseFx (subjectId 0 or more), else the member or discount price. */
    private static double coursePrice(JsonObject c, JsonObject u, StubServer s, int subjectId) {
        JsonObject price = Json.sub(c, "coursePrice");
        if (subjectId >= 0) {
            double group = Json.dbl(MarketingEndpoints.courseFx(s.data.section("marketing"), Json.num(c, "id")), "groupPrice");
            if (group <= 0) throw new ApiError(50108, "该课程暂未开启拼团");
            return group;
        }
        double pay = s.data.time(price, "discountEnd") > System.currentTimeMillis() && Json.dbl(price, "discountPrice") > 0
                ? Json.dbl(price, "discountPrice") : Json.dbl(price, "coursePrice");
        boolean advanced = s.users.memberActive(u) && Json.num(u, "memberType") >= Users.ADVANCED;
        if (advanced && Json.dbl(c, "advancedMemberPrice") > 0) pay = Math.min(pay, Json.dbl(c, "advancedMemberPrice"));
        else if (s.users.memberActive(u) && Json.dbl(c, "memberPrice") > 0) pay = Math.min(pay, Json.dbl(c, "memberPrice"));
        return pay;
    }

    private static String tierKey(int memberType) {
        return memberType == 1 ? "ordinaryMember" : memberType == 2 ? "advancedMember" : memberType == 3 ? "membersUpgrade" : memberType == 4 ? "allSiteMember" : "";
    }

    /** A membership's price bean in the global config; 50305 when the tier has no such period. */
    private static JsonObject memberBean(StubServer s, int memberType, int period) {
        JsonObject tier = Json.sub(Json.sub(Json.sub(s.data.section("app"), "globalConfig"), "memberPrice"), tierKey(memberType));
        String key = period == 6 ? PERIOD_KEYS[0] : period == 12 ? PERIOD_KEYS[1] : period == 24 ? PERIOD_KEYS[2] : "";
        if (tierKey(memberType).isEmpty() || !Json.has(tier, key)) throw new ApiError(50305, "没有这个会员套餐");
        return Json.sub(tier, key);
    }

    private static String memberTitle(StubServer s, int memberType, int period) {
        return (memberType == 1 ? "会员" : "") + Json.str(memberBean(s, memberType, period), "cardName");
    }

    private static double listPrice(StubServer s, int memberType, int period) {
        return Json.dbl(memberBean(s, memberType, period), "price");
    }

    /** New members pay the discount price; a renewal of the tier pays by the days left, an upgrade needs a member. */
    private static double memberPrice(StubServer s, JsonObject u, int memberType, int period, double list) {
        JsonObject bean = memberBean(s, memberType, period);
        int had = Json.num(u, "memberType");
        boolean active = s.users.memberActive(u);
        if (memberType == 3 && !(active && had == Users.MEMBER)) throw new ApiError(50307, "仅会员可升级为高级会员");
        double base = Json.dbl(bean, "discountPrice") > 0 ? Json.dbl(bean, "discountPrice") : list;
        boolean renewal = (memberType == 1 && had == Users.MEMBER) || (memberType == 2 && had == Users.ADVANCED);
        String key = !renewal ? (memberType == 2 && had == Users.MEMBER && !active ? "memberOverdueRenewalPrice" : "")
                : !active ? (memberType == 2 ? "advancedMemberOverdueRenewalPrice" : "overdueRenewalPrice")
                : s.users.memberEnd(u) - System.currentTimeMillis() > 30 * Data.DAY ? "on30dayRenewalPrice" : "down30dayRenewalPrice";
        return !key.isEmpty() && Json.dbl(bean, key) > 0 ? Json.dbl(bean, key) : base;
    }

    /** The amount of an owned, usable coupon; 50316 when the code is not the user's or fits not this order. */
    private static double coupon(StubServer s, JsonObject u, String promoCode, CouponValue value) {
        if (promoCode == null || promoCode.trim().isEmpty()) return 0;
        JsonObject section = s.data.section("user");
        JsonObject code = UserEndpoints.promoCode(section, promoCode.trim());
        for (JsonElement e : Json.arr(section, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (code != null && Json.num(c, "uid") == Json.num(u, "uid") && Json.str(c, "promoCode").equalsIgnoreCase(promoCode.trim())
                    && UserEndpoints.couponState(s, c, code) == 0 && value.of(code) > 0) {
                return value.of(code);
            }
        }
        throw new ApiError(50316, "优惠券无法用于本订单");
    }

    /** A new unpaid order; 50306 when the price comes to nothing. */
    private JsonObject order(StubServer s, JsonObject orders, JsonObject u, Request q, int ptype, int productId, int subjectId, double price, double list) {
        if (price <= 0) throw new ApiError(50306, "订单金额异常，请联系客服");
        String no = String.format("%s%s%04d", ptype == MEMBER ? "M" : ptype == PACKAGE ? "P" : "C",
                Json.date(System.currentTimeMillis(), "yyyyMMddHHmmss"), ++sequence % 10000);
        return Json.obj("orderno", no, "uid", Json.num(u, "uid"), "ptype", ptype, "productId", productId, "subjectId", subjectId,
                "price", list, "totalFee", Math.round(price * 100) / 100.0, "promoCode", q.str("promoCode").trim(), "channel", q.str("channel"),
                "num", q.intParam("num", 3), "state", 0, "createTime", System.currentTimeMillis());
    }

    /** The user's open order for the same thing at the same price is used again; else the new one is stored. */
    private static JsonObject reuse(StubServer s, JsonObject orders, JsonObject o, String title) {
        for (JsonObject old : mine(s, Json.obj("uid", Json.num(o, "uid")))) {
            boolean same = isOpen(s, orders, old);
            for (String k : new String[]{"ptype", "productId", "subjectId", "memberType", "validPeriod"}) same &= Json.num(old, k) == Json.num(o, k);
            if (same && Json.dbl(old, "totalFee") == Json.dbl(o, "totalFee") && Json.str(old, "promoCode").equals(Json.str(o, "promoCode"))) return old;
        }
        o.addProperty("productTitle", title);
        Json.arr(orders, "records").add(o);
        return o;
    }

    /** PayResultEntity for the pay service: WeChat's PayReq fields (payType 1) or Alipay's order string. */
    private static JsonObject pay(StubServer s, JsonObject orders, JsonObject o, int payType) {
        o.addProperty("payType", payType);
        String no = Json.str(o, "orderno");
        long now = System.currentTimeMillis() / 1000;
        if (payType == 1) {
            JsonObject wx = Json.sub(orders, "wechat");
            // The nonce and prepay id are SHA-256 hex digests of the order number (with the time
            // for the nonce), made here and not fetched. WeChat Pay issues the prepay id from its
            // unified-order call.
            String nonce = sign(no + now).substring(0, 32);
            String prepay = "wx" + sign(no).substring(0, 30);
            // This sign is a plain SHA-256 hex digest of the fields, uppercased, with no merchant
            // API key. WeChat Pay's APP sign is MD5 or HMAC-SHA256 over the sorted fields plus
            // "&key=" and the API key, so the pay service cannot check this value.
            String sign = sign("appid=" + Json.str(wx, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + Json.str(wx, "partnerId")
                    + "&prepayid=" + prepay + "&timestamp=" + now).toUpperCase();
            JsonObject out = Json.obj("appId", Json.str(wx, "appId"), "partnerid", Json.str(wx, "partnerId"), "prepayid", prepay, "noncestr", nonce,
                    "timestamp", now, "sign", sign, "orderNo", no);
            out.addProperty("package", "Sign=WXPay");
            return out;
        }
        String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + String.format("%.2f", Json.dbl(o, "totalFee")) + "\",\"subject\":\""
                + Json.str(o, "productTitle") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"" + (payType == 3 ? ",\"hb_fq_num\":\"" + Json.num(o, "num") + "\"" : "") + "}";
        String info = "app_id=" + Json.str(Json.sub(orders, "alipay"), "appId") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + Json.date(now * 1000, "yyyy-MM-dd HH:mm:ss") + "&version=1.0";
        // The appended sign is a SHA-256 hex digest of the unsigned string. Alipay's RSA2 sign is
        // SHA256withRSA made with the app's private key and Base64-encoded, so Alipay cannot
        // verify this order string.
        return Json.obj("payInfo", info + "&sign=" + sign(info), "orderNo", no);
    }

    private static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<JsonObject> mine(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(s.data.section("orders"), "records")) {
            if (Json.num(e.getAsJsonObject(), "uid") == Json.num(u, "uid")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static long created(StubServer s, JsonObject o) {
        return s.data.time(o, "create");
    }

    /** Until when an unpaid order can be paid. */
    private static long deadline(StubServer s, JsonObject orders, JsonObject o) {
        return created(s, o) + Json.num(orders, "payMinutes") * 60_000L;
    }

    private static boolean isOpen(StubServer s, JsonObject orders, JsonObject o) {
        return Json.num(o, "state") == 0 && deadline(s, orders, o) > System.currentTimeMillis();
    }

    /** The latest open order of this kind (a member order outside any group when ptype is MEMBER). */
    private static JsonObject open(StubServer s, JsonObject u, int ptype, int productId, int subjectId) {
        JsonObject orders = s.data.section("orders");
        JsonObject last = null;
        for (JsonObject o : mine(s, u)) {
            if (Json.num(o, "ptype") != ptype || !isOpen(s, orders, o)) continue;
            if (ptype != MEMBER && (Json.num(o, "productId") != productId || Json.num(o, "subjectId") != subjectId)) continue;
            if (ptype == MEMBER && Json.num(o, "subjectId") > 0) continue;
            if (last == null || created(s, o) > created(s, last)) last = o;
        }
        return last;
    }

    private static long groupEnd(StubServer s, JsonObject cfg, JsonObject group) {
        return s.data.time(group, "create") + Json.num(cfg, "hours") * 3_600_000L;
    }

    /** A group the user can join; 50402 missing, 50403 full, 50404 over, 50405 already in it. */
    private static JsonObject joinable(StubServer s, JsonObject orders, JsonObject u, int subjectId) {
        JsonObject cfg = Json.sub(orders, "memberGroup");
        JsonObject group = Data.find(Json.arr(orders, "memberGroups"), "subjectId", subjectId);
        if (group == null) throw new ApiError(50402, "拼团不存在");
        JsonArray uids = Json.arr(group, "uids");
        if (Json.contains(uids, Json.num(u, "uid"))) throw new ApiError(50405, "您已在该团中");
        int size = Json.num(Json.sub(cfg, Json.num(group, "type") == 2 ? "advancedMemberGroupConfig" : "memberGroupConfig"), "count");
        if (uids.size() >= size) throw new ApiError(50403, "该团已满员，请开新团");
        if (groupEnd(s, cfg, group) <= System.currentTimeMillis()) throw new ApiError(50404, "该团已结束，请开新团");
        return group;
    }

    /** Instalments for 3, 6 and 12 periods: the amount per period with the fee. */
    private static JsonObject huabei(JsonObject orders, double price) {
        JsonObject rates = Json.sub(orders, "huabeiRates");
        return Json.obj("three", per(price, Json.dbl(rates, "three"), 3), "six", per(price, Json.dbl(rates, "six"), 6), "twelve", per(price, Json.dbl(rates, "twelve"), 12));
    }

    private static double per(double price, double rate, int n) {
        return Math.round(price * (1 + rate) / n * 100) / 100.0;
    }

    private static JsonObject user(JsonObject u) {
        return Json.obj("nickName", Json.str(u, "nickName"), "userLogin", Json.str(u, "userLogin"));
    }

    /** MyOrdersEntity.ListBean; orderGroupStatus is the state, with -1 for an unpaid order past its time. */
    private static JsonObject listBean(StubServer s, JsonObject orders, JsonObject o) {
        int ptype = Json.num(o, "ptype");
        int state = Json.num(o, "state");
        JsonObject c = ptype == COURSE ? Data.find(s.data.list("courses"), "id", Json.num(o, "productId")) : null;
        String cover = c != null ? Json.str(c, "coverUrl") : Json.str(Json.sub(s.data.section("member"), "memberIcons"), "6");
        int playType = ptype == COURSE && c != null ? Json.num(c, "playType") : -1;
        return Json.obj("id", Json.num(o, "productId"), "orderno", Json.str(o, "orderno"), "productTitle", Json.str(o, "productTitle"),
                "courseName", Json.str(o, "productTitle"), "name", Json.str(o, "productTitle"), "coverUrl", cover, "ptype", ptype,
                "playType", playType, "courseType", c == null ? 0 : Json.num(c, "courseType"), "classModelId", playType == 5 ? Json.num(o, "productId") : 0,
                "classMethods", 0, "memberType", Json.num(o, "memberType"), "validPeriod", Json.num(o, "validPeriod"),
                "price", String.valueOf(Json.dbl(o, "price")), "totalFee", Json.dbl(o, "totalFee"), "orderStatus", state,
                "orderGroupStatus", state == 0 && !isOpen(s, orders, o) ? -1 : state, "createtime", created(s, o),
                "payTime", s.data.time(o, "pay"), "validPeriodEndTime", deadline(s, orders, o),
                "signUpTime", deadline(s, orders, o), "UID", Json.num(o, "uid"));
    }
}
