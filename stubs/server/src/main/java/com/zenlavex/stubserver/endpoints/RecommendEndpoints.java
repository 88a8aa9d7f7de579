/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.Data;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Paging;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home feed (RecommendApis without the search): the sections of tab 0, the "for you" list page
 * by page, the special courses page by page ("换一批"), the study-plan card and hiding it. Data:
 * the "recommend" section of data.json (sections in their order, with inline items for banners,
 * announcement, entrances, lives and knowledge points; trainings; which courses fit which interest
 * label; the users' study plans by uid: title, endDays, finished, courses with their state) and
 * the "courses" section, from which the course sections are computed; the user's courseLabels.
 */
public class RecommendEndpoints implements Endpoints {
    /** Section types (the app's SectionsBean.ItemType). */
    static final int STUDY_PLAN = 5;
    static final int TRAINING_OFFLINE = 14;
    static final int TRAINING_ONLINE = 7;
    static final int SKILL_COURSES = 8;
    static final int COURSE_ALBUMS = 10;
    static final int SPECIAL_COURSES = 11;
    static final int FREE_COURSES = 12;
    static final int RECENT_LIVES = 4;

    /** Course play types: special, album, live, skill class. */
    static final int SPECIAL = 0;
    static final int ALBUM = 3;
    static final int LIVE = 4;
    static final int SKILL = 5;

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject section = s.data.section("recommend");

        r.get("qidian", "/app/recommended/home", q -> {
            JsonObject user = q.userOrNull();
            JsonArray sections = new JsonArray();
            for (JsonElement e : list(section, "sections")) {
                JsonObject sec = e.getAsJsonObject().deepCopy();
                JsonArray items = items(s, sec, user);
                if (items != null) sec.add("items", items);
                sections.add(sec);
            }
            return Json.obj("sections", sections, "selectedCourseTags", list(user, "courseLabels"));
        });

        // dataType 1: the courses of the user's interest labels first; 0: by number of learners.
        // Later pages send back the dataType of the first, so the order holds while paging.
        r.get("qidian", "/app/recommended/home/recommended-courses", q -> {
            JsonObject user = q.userOrNull();
            JsonArray labels = list(user, "courseLabels");
            int dataType = q.param("dataType") != null ? q.intParam("dataType", 0) : labels.size() > 0 ? 1 : 0;
            List<JsonObject> list = forYou(s, section, dataType == 1 ? labels : new JsonArray());
            int per = q.intParam("per", 21);
            JsonArray items = new JsonArray();
            for (JsonObject c : Paging.page(list, q.intParam("page", 1), per)) items.add(exclusiveItem(s, c));
            return Json.obj("pageCount", Paging.pages(list.size(), per), "dataType", dataType, "items", items);
        });

        r.get("qidian", "/app/recommended/home/special-courses", q -> specialPage(s, q.intParam("page", 1), q.intParam("per", 5)));

        r.get("qidian", "/app/recommended/home/study-plan", q ->
                Json.obj("type", STUDY_PLAN, "title", "学习计划", "items", Json.of(List.of(studyPlan(s, q.userOrNull())))));

        // Hides the card of a finished or lapsed plan; a running plan still shows.
        r.post("vip", "/api/studyPlan/closeLog", q -> {
            JsonObject plan = Data.find(list(section, "studyPlans"), "uid", Json.num(q.user(), "uid"));
            if (plan != null) plan.addProperty("entranceClosed", true);
            return null;
        });
    }

    /** The computed items of a section, or null where data.json gives them inline. */
    private static JsonArray items(StubServer s, JsonObject sec, JsonObject user) {
        JsonObject section = s.data.section("recommend");
        JsonArray out = new JsonArray();
        switch (Json.num(sec, "type")) {
            case STUDY_PLAN:
                out.add(studyPlan(s, user));
                return out;
            case TRAINING_ONLINE:
            case TRAINING_OFFLINE:
                boolean online = Json.num(sec, "type") == TRAINING_ONLINE;
                for (JsonElement e : list(section, "trainings")) {
                    if (Json.bool(e.getAsJsonObject(), "online") == online) out.add(e.getAsJsonObject().deepCopy());
                }
                return out;
            case SKILL_COURSES:
                for (JsonObject c : courses(s, SKILL)) out.add(skill(s, c));
                return out;
            case COURSE_ALBUMS:
                for (JsonObject c : courses(s, ALBUM)) out.add(album(c));
                return out;
            case SPECIAL_COURSES:
                return Json.arr(specialPage(s, 1, 5), "records");
            case FREE_COURSES:
                for (JsonObject c : courses(s, SPECIAL)) {
                    if (Json.dbl(obj(c, "coursePrice"), "coursePrice") == 0) out.add(special(s, c));
                }
                return out;
            case RECENT_LIVES:
                for (JsonElement e : list(sec, "items")) {
                    JsonObject live = e.getAsJsonObject().deepCopy();
                    long start = s.data.time(live, "start");
                    live.remove("startDays");
                    live.addProperty("startTimestamp", start);
                    live.addProperty("entryTime", start - 10 * 60 * 1000L);
                    live.addProperty("startTime", Json.date(start, "MM月dd日 HH:mm"));
                    out.add(live);
                }
                return out;
            default:
                return null;
        }
    }

    /** The courses of a play type, by id. */
    static List<JsonObject> courses(StubServer s, int playType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.list("courses")) {
            if (Json.num(e.getAsJsonObject(), "playType") == playType) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingInt(c -> Json.num(c, "id")));
        return out;
    }

    /** One page of the special courses; totalCount is the number of pages, total of courses. */
    static JsonObject specialPage(StubServer s, int page, int per) {
        List<JsonObject> all = courses(s, SPECIAL);
        JsonArray records = new JsonArray();
        for (JsonObject c : Paging.page(all, page, per)) records.add(special(s, c));
        return Json.obj("pageNow", page, "pageSize", per, "records", records, "total", all.size(), "totalCount", Paging.pages(all.size(), per));
    }

    /** The "for you" courses: those of the labels first (in label order), then the rest by learners. */
    private static List<JsonObject> forYou(StubServer s, JsonObject section, JsonArray labels) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.data.list("courses")) {
            int type = Json.num(e.getAsJsonObject(), "playType");
            if (type == SPECIAL || type == ALBUM || type == LIVE || type == SKILL) all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparingInt(c -> -(Json.num(c, "studyUserCount") + Json.num(c, "dummyStudyUserCount"))));
        List<JsonObject> out = new ArrayList<>();
        JsonObject labelCourses = obj(section, "labelCourses");
        for (JsonElement label : labels) {
            for (JsonElement id : list(labelCourses, label.getAsString())) {
                JsonObject c = Data.find(s.data.list("courses"), "id", id.getAsInt());
                if (c != null && all.contains(c) && !out.contains(c)) out.add(c);
            }
        }
        for (JsonObject c : all) if (!out.contains(c)) out.add(c);
        return out;
    }

    /** A "for you" entry: playType picks the card, item holds the course as that card reads it. */
    private static JsonObject exclusiveItem(StubServer s, JsonObject c) {
        int type = Json.num(c, "playType");
        JsonObject item;
        if (type == ALBUM) {
            item = album(c);
            item.addProperty("playType", type);
        } else if (type == SKILL) {
            item = skill(s, c);
        } else {
            item = Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                    "playType", type, "courseType", Json.num(c, "courseType"), "tutorName", Json.str(c, "tutorName"),
                    "tutorTitle", Json.str(c, "tutorTitle"));
        }
        return Json.obj("playType", type, "item", item);
    }

    /** SpecialCourseEntity. */
    static JsonObject special(StubServer s, JsonObject c) {
        return Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "tutorName", Json.str(c, "tutorName"),
                "tutorTitle", Json.str(c, "tutorTitle"), "coverUrl", Json.str(c, "coverUrl"), "playType", Json.num(c, "playType"),
                "courseType", Json.num(c, "courseType"), "totalStudyUserCount", learners(c), "courseTags", list(c, "courseTags"),
                "freeEndTime", s.data.time(c, "freeEnd"), "coursePrice", price(s, c));
    }

    /** SkillCourseEntity (also the "for you" SkillCourseBean): a skill class is opened by its class id (else its own). */
    static JsonObject skill(StubServer s, JsonObject c) {
        JsonObject price = price(s, c);
        return Json.obj("classTypeId", Json.has(c, "classTypeId") ? Json.num(c, "classTypeId") : Json.num(c, "id"), "courseId", Json.num(c, "id"), "courseName", Json.str(c, "name"),
                "image", Json.str(c, "coverUrl"), "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"),
                "courseType", Json.num(c, "courseType"), "skillType", 0, "pnumbers", learners(c), "courseTags", list(c, "courseTags"),
                "price", money(Json.dbl(price, "coursePrice")), "coursePrice", price);
    }

    /** CourseAlbumEntity: courseCount from the album's modules, when the course data gives them. */
    static JsonObject album(JsonObject c) {
        int count = 0;
        for (JsonElement m : list(c, "modules")) count += list(m.getAsJsonObject(), "courseIds").size();
        return Json.obj("courseId", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "courseCount", count, "videoCount", String.valueOf(Json.num(c, "videoHours")));
    }

    static int learners(JsonObject c) {
        return Json.num(c, "studyUserCount") + Json.num(c, "dummyStudyUserCount");
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** CoursePriceBean with the discount's end as epoch ms. */
    private static JsonObject price(StubServer s, JsonObject c) {
        JsonObject p = obj(c, "coursePrice");
        return Json.obj("coursePrice", Json.dbl(p, "coursePrice"), "discountPrice", Json.dbl(p, "discountPrice"),
                "discountEndTime", s.data.time(p, "discountEnd"));
    }

    /**
     * StudyPlanEntity for the card. status: -1 logged out and 0 no plan (the card asks to make
     * one), 1 running, 2 finished, 3 lapsed unfinished; -2 a finished or lapsed plan whose card the
     * user hid.
     */
    static JsonObject studyPlan(StubServer s, JsonObject user) {
        if (user == null) return Json.obj("status", -1);
        JsonObject plan = Data.find(list(s.data.section("recommend"), "studyPlans"), "uid", Json.num(user, "uid"));
        if (plan == null) return Json.obj("status", 0);
        long end = s.data.time(plan, "end");
        long now = System.currentTimeMillis();
        int status = Json.bool(plan, "finished") ? 2 : end <= now ? 3 : 1;
        if (status != 1 && Json.bool(plan, "entranceClosed")) status = -2;
        JsonArray courses = new JsonArray();
        for (JsonElement e : list(plan, "courses")) {
            JsonObject c = Data.find(s.data.list("courses"), "id", Json.num(e.getAsJsonObject(), "id"));
            if (c != null) {
                courses.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                        "state", Json.num(e.getAsJsonObject(), "state")));
            }
        }
        return Json.obj("status", status, "title", Json.str(plan, "title"),
                "remainDays", status == 1 ? (int) ((end - now + Data.DAY - 1) / Data.DAY) : 0, "courses", courses);
    }

    /** Whether the text contains the keyword, ignoring case. */
    static boolean matches(String keyword, String... texts) {
        String k = keyword.toLowerCase();
        for (String t : texts) if (t != null && t.toLowerCase().contains(k)) return true;
        return false;
    }

    /** The array under key, or an empty one (the record is left as it is). */
    static JsonArray list(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The object under key, or an empty one (the record is left as it is). */
    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }
}
