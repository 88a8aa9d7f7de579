/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.ApiError;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * OtherApis: the new-user gift, the user's search keywords, company-name suggestions. Data: the
 * gift in the "app" section, companies in the "user" section and the users' own.
 */
public class OtherEndpoints implements Endpoints {

    @Override
    public void register(StubServer s) {
        Router r = s.router;

        // The gift enrols a user who never had a membership in its courses, once.
        r.get("vip", "/api/operate/receiveGift.html", q -> {
            JsonObject u = q.user();
            JsonObject gift = Json.sub(s.data.section("app"), "gift");
            long now = System.currentTimeMillis();
            if (s.data.time(gift, "end") <= now || s.data.time(gift, "begin") > now) throw new ApiError(50321, "礼包已过期");
            if (Json.bool(u, "giftReceived")) throw new ApiError(50322, "您已领取过新人礼包");
            if (Json.num(u, "memberType") != 0) throw new ApiError(50323, "会员不能领取新人礼包");
            JsonArray enrolled = Json.arr(u, "enrolledCourseIds");
            for (JsonElement id : Json.arr(gift, "courseIds")) {
                if (!Json.contains(enrolled, id.getAsInt())) enrolled.add(id.getAsInt());
            }
            u.addProperty("giftReceived", true);
            return Reply.ok(Json.obj("courseIds", Json.arr(gift, "courseIds")), "领取成功");
        }).objectResult();

        r.get("vip", "/api/main/v2/searchKeys.html", q -> Json.obj("keys", Json.arr(q.user(), "searchKeys")));

        // The path has no leading "/" in OtherApis: it is resolved against the api host.
        r.get("api", "/seachAPI/getCompanyData", q -> {
            String key = q.str("key").trim().toLowerCase(Locale.ROOT);
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement e : Json.arr(s.data.section("user"), "companies")) names.add(e.getAsString());
            for (JsonElement e : s.users.all()) names.add(Json.str(e.getAsJsonObject(), "company"));
            JsonArray out = new JsonArray();
            for (String name : names) {
                if (!key.isEmpty() && name.toLowerCase(Locale.ROOT).contains(key) && out.size() < 20) out.add(Json.obj("companyName", name));
            }
            return out;
        });
    }
}
