/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.ApiError;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Paging;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The search (RecommendApis): hot keywords, and courses by keyword and course type with paging.
 * courseType -1 answers groups (training 0, skill 1, special 2, at most 8 each, with their totals);
 * 1 the trainings, 2 the skill classes, 3 one page of special courses, albums and lives. Data: the
 * "search" section of data.json (hotKeys, the seed list; keywordCounts, how often each keyword
 * was searched in this run), the trainings of the "recommend" section, the "courses" section and
 * the ratings in the "course" section.
 * A logged-in user's keywords also go to the front of the user's searchKeys (the search history
 * that /api/main/v2/searchKeys.html answers).
 */
public class SearchEndpoints implements Endpoints {
    private static final int GROUP_SIZE = 8;
    private static final int HOT_KEYS = 10;
    private static final int USER_KEYS = 12;

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject section = s.data.section("search");

        // The seed list, then the keywords searched most in this run.
        r.get("qidian", "/app/search/hot-keys", q -> {
            Map<Integer, List<String>> byCount = new TreeMap<>((a, b) -> b - a);
            for (Map.Entry<String, JsonElement> e : RecommendEndpoints.obj(section, "keywordCounts").entrySet()) {
                byCount.computeIfAbsent(e.getValue().getAsInt(), k -> new ArrayList<>()).add(e.getKey());
            }
            Set<String> keys = new LinkedHashSet<>();
            for (JsonElement e : RecommendEndpoints.list(section, "hotKeys")) keys.add(e.getAsString());
            byCount.values().forEach(keys::addAll);
            return new ArrayList<>(keys).subList(0, Math.min(HOT_KEYS, keys.size()));
        });

        r.get("qidian", "/app/search/courses", q -> {
            String keyword = q.str("keyword").trim();
            if (keyword.isEmpty()) throw new ApiError(300, "请输入搜索关键词");
            int type = q.intParam("courseType", 0);
            int page = q.intParam("page", 1);
            int per = q.intParam("per", 20);
            List<JsonObject> trainings = new ArrayList<>();
            for (JsonElement e : RecommendEndpoints.list(s.data.section("recommend"), "trainings")) {
                JsonObject t = e.getAsJsonObject();
                if (RecommendEndpoints.matches(keyword, Json.str(t, "courseName"), Json.str(t, "shortDesc"))) trainings.add(training(t));
            }
            List<JsonObject> skills = new ArrayList<>();
            for (JsonObject c : RecommendEndpoints.courses(s, RecommendEndpoints.SKILL)) {
                if (RecommendEndpoints.matches(keyword, Json.str(c, "name"), Json.str(c, "tutorName"))) skills.add(skill(s, c));
            }
            List<JsonObject> specials = new ArrayList<>();
            for (int playType : new int[]{RecommendEndpoints.SPECIAL, RecommendEndpoints.ALBUM, RecommendEndpoints.LIVE}) {
                for (JsonObject c : RecommendEndpoints.courses(s, playType)) {
                    if (RecommendEndpoints.matches(keyword, Json.str(c, "name"), Json.str(c, "tutorName"))) specials.add(special(s, c));
                }
            }
            switch (type) {
                case -1:
                    record(s, section, keyword, q.userOrNull());
                    JsonArray groups = new JsonArray();
                    group(groups, 0, "体系课", trainings);
                    group(groups, 1, "自学课", skills);
                    group(groups, 2, "专题课", specials);
                    return groups;
                case 1:
                    return Paging.page(trainings, page, per);
                case 2:
                    return Paging.page(skills, page, per);
                case 3:
                    return Json.obj("pageNow", page, "pageSize", per, "records", Paging.page(specials, page, per),
                            "total", specials.size(), "totalCount", Paging.pages(specials.size(), per));
                default:
                    throw new ApiError(300, "课程类型不正确：" + type);
            }
        });
    }

    private static void group(JsonArray groups, int type, String title, List<JsonObject> items) {
        if (items.isEmpty()) return;
        groups.add(Json.obj("type", type, "title", title, "totalCount", items.size(), "items", items.subList(0, Math.min(GROUP_SIZE, items.size()))));
    }

    /** Counts the keyword for the hot list and puts it first in the user's own keywords. */
    private static void record(StubServer s, JsonObject section, String keyword, JsonObject user) {
        JsonObject counts = Json.sub(section, "keywordCounts");
        counts.addProperty(keyword, Json.num(counts, keyword) + 1);
        if (user == null) return;
        JsonArray keys = Json.arr(user, "searchKeys");
        for (int i = keys.size() - 1; i >= 0; i--) if (keys.get(i).getAsString().equals(keyword)) keys.remove(i);
        JsonArray out = new JsonArray();
        out.add(keyword);
        for (int i = 0; i < keys.size() && out.size() < USER_KEYS; i++) out.add(keys.get(i));
        user.add("searchKeys", out);
    }

    /** SearchTrainingEntity: a training opens its sales page. */
    private static JsonObject training(JsonObject t) {
        return Json.obj("pname", Json.str(t, "courseName"), "shortName", Json.str(t, "courseName"), "desc", Json.str(t, "shortDesc"),
                "image", Json.str(t, "image"), "spuUrl", Json.str(t, "url"), "detailUrl", Json.str(t, "url"),
                "difficulty", Json.num(t, "difficult"), "price", Json.num(t, "price"), "type", 0,
                "tags", String.join(",", strings(RecommendEndpoints.list(t, "specialServiceTags"))));
    }

    /** SearchSkillEntity: a skill class is opened by its class type id. */
    private static JsonObject skill(StubServer s, JsonObject c) {
        JsonObject skill = RecommendEndpoints.skill(s, c);
        return Json.obj("pname", Json.str(c, "name"), "shortName", Json.str(c, "name"),
                "desc", Json.str(c, "tutorName") + " · " + Json.str(c, "tutorTitle"), "image", Json.str(c, "coverUrl"),
                "classTypeId", Json.num(skill, "classTypeId"), "type", Json.num(skill, "skillType"),
                "price", (int) Json.dbl(RecommendEndpoints.obj(c, "coursePrice"), "coursePrice"));
    }

    /** SearchSpecialEntity; gradeScore the mean of the course's ratings (the "course" section's evaluations), 0 without any. */
    private static JsonObject special(StubServer s, JsonObject c) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : RecommendEndpoints.list(RecommendEndpoints.obj(s.data.root, "course"), "evaluations")) {
            if (Json.num(e.getAsJsonObject(), "courseId") == Json.num(c, "id")) {
                sum += Json.dbl(e.getAsJsonObject(), "score");
                n++;
            }
        }
        return Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "playType", Json.num(c, "playType"), "gradeScore", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0,
                "studyUserCount", Json.num(c, "studyUserCount"), "dummyStudyUserCount", Json.num(c, "dummyStudyUserCount"));
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
