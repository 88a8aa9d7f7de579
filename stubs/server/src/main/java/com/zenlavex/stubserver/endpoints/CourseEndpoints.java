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
import com.zenlavex.stubserver.Paging;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Request;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Courses (CourseApis and the course parts of the others): lists with filters and paging, course
 * details with chapters, authority, enrolment, ratings and comments, progress, live rooms, albums,
 * skill classes, class packages, in-person courses and knowledge points. (Favourites are the "my"
 * area's, UserEndpoints.)
 * Data: the "courses" records (playType 0 video, 3 album, 4 live, 5 skill-class period, 6/7
 * in-person) and the "course" section (filters, banners, skill classes, packages, knowledge
 * points, evaluations, enrolment end times, progress records, in-person sign-ups).
 *
 * Rights: a user is enrolled in a course that is in his enrolledCourseIds or has an enrolment
 * record (this area's "enrolments", else the study area's); the enrolment ends at the record's
 * end, else validityDays after the start of the run;
 * an album's enrolment covers its courses. A user may watch (canWatch) a course he is validly
 * enrolled in, a free one, or one his active membership covers (courseType 1 / skill 9: member,
 * advanced and all-site; 2, 12 / skill 10: advanced and all-site). Enrolling needs that right;
 * learning pages, live rooms and progress reports need a valid enrolment.
 */
public class CourseEndpoints implements Endpoints {
    private static final String[] MEMBER = {"6", "7", "12"};
    private static final String[] ADVANCED = {"7", "12"};

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        JsonObject section = s.data.section("course");

        // ---- authority and enrolment ----

        r.get("qidian", "/app/course/courses/{courseId}/authority", q -> {
            JsonObject u = q.userOrNull();
            int id = pathId(q, "courseId");
            int playType = q.intParam("playType", 0);
            JsonObject course;
            int classTypeId = 0;
            String legoUrl = "";
            if (playType == 3 && findCourse(s, id) == null && memberPlan(s, id) != null) {
                return memberPlanAuthority(s, u, id);
            }
            if (playType == 5) {
                JsonObject cls = skillClass(s, id);
                classTypeId = id;
                legoUrl = Json.str(cls, "legoUrl");
                course = pickPeriod(s, u, cls);
            } else {
                course = course(s, id);
                classTypeId = Json.num(course, "classTypeId");
            }
            long end = course == null ? 0 : enrolmentEnd(s, u, Json.num(course, "id"));
            boolean canWatch = course != null && canWatch(s, u, course);
            return Json.obj("classTypeId", classTypeId, "performanceEndTime", end, "legoUrl", legoUrl,
                    "courseBaseInfo", course == null ? null : courseBean(s, course), "canWatch", canWatch, "signUp", end > 0);
        });

        r.post("qidian", "/app/course/courses/{courseId}/enrollment", q -> {
            JsonObject u = q.user();
            JsonObject course = course(s, pathId(q, "courseId"));
            int id = Json.num(course, "id");
            long now = System.currentTimeMillis();
            if (enrolmentEnd(s, u, id) > now) return Reply.ok(null, "您已报名该课程");
            long end;
            if (memberRight(s, u, course)) {
                end = s.users.memberEnd(u);
            } else if (isFree(s, course)) {
                end = now + (long) validityDays(course) * Data.DAY;
            } else {
                throw new ApiError(50123, "请先购买该课程");
            }
            JsonArray enrolled = Json.arr(u, "enrolledCourseIds");
            if (!Json.contains(enrolled, id)) enrolled.add(id);
            JsonObject record = enrolment(section, Json.num(u, "uid"), id);
            if (record == null) {
                record = Json.obj("uid", Json.num(u, "uid"), "courseId", id);
                Json.arr(section, "enrolments").add(record);
            }
            record.remove("endDays");
            record.addProperty("endTime", end);
            course.addProperty("studyUserCount", Json.num(course, "studyUserCount") + 1);
            return Reply.ok(null, "报名成功");
        });

        // ---- lists ----

        r.get("qidian", "/app/course/courses/course-types", q -> Json.arr(section, "courseTypes"));

        r.get("qidian", "/app/course/courses/course-types/relation", q -> Json.arr(section, "typeRelations"));

        r.get("qidian", "/app/course/courses/special", q -> {
            int category = q.intParam("contentCatagory", -1);
            int orientation = q.intParam("contentOrientation", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : courses(s)) {
                int pt = Json.num(c, "playType");
                if (pt != 0 && pt != 4) continue;
                if (category != -1 && Json.num(c, "contentCatagory") != category) continue;
                if (orientation != -1 && Json.num(c, "contentOrientation") != orientation) continue;
                list.add(c);
            }
            sort(s, list, String.valueOf(q.intParam("sortType", 2)));
            int page = Math.max(1, q.intParam("page", 1));
            int per = q.intParam("per", 20);
            JsonArray records = new JsonArray();
            for (JsonObject c : Paging.page(list, page, per)) records.add(specialEntity(s, c));
            return Json.obj("banners", Json.arr(Json.sub(section, "banners"), "special"),
                    "pages", pages(page, per, list.size(), records));
        });

        r.get("qidian", "/app/course/free-courses", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : courses(s)) {
                if (Json.num(c, "playType") == 0 && isFree(s, c)) list.add(c);
            }
            sort(s, list, q.str("sortType"));
            int page = Math.max(1, q.intParam("page", 1));
            int per = q.intParam("per", 20);
            JsonArray records = new JsonArray();
            for (JsonObject c : Paging.page(list, page, per)) records.add(specialEntity(s, c));
            return pages(page, per, list.size(), records);
        });

        r.get("qidian", "/app/course/courses/album", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : courses(s)) if (Json.num(c, "playType") == 3) list.add(c);
            int page = Math.max(1, q.intParam("page", 1));
            int per = q.intParam("per", 20);
            JsonArray records = new JsonArray();
            for (JsonObject c : Paging.page(list, page, per)) {
                int count = 0;
                int videos = 0;
                for (JsonObject m : albumCourses(s, c)) {
                    count++;
                    videos += videos(m).size();
                }
                records.add(Json.obj("courseId", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                        "courseCount", count, "videoCount", String.valueOf(videos)));
            }
            return Json.obj("banners", Json.arr(Json.sub(section, "banners"), "album"), "pages", pages(page, per, list.size(), records));
        });

        r.get("qidian", "/app/course/courses/training-camp", q -> Json.obj("banners", Json.arr(Json.sub(section, "banners"), "training"),
                "trainingCourse", Json.arr(section, "trainingCamps")));

        r.get("qidian", "/app/course/courses/skill", q -> {
            int direction = q.intParam("courseType", 0);
            JsonArray coached = new JsonArray();
            JsonArray selfs = new JsonArray();
            for (JsonElement e : Json.arr(section, "skillClasses")) {
                JsonObject cls = e.getAsJsonObject();
                if (direction != 0 && Json.num(cls, "direction") != direction) continue;
                JsonArray periods = Json.arr(cls, "periodIds");
                JsonObject first = periods.size() > 0 ? findCourse(s, periods.get(0).getAsInt()) : null;
                JsonObject item = Json.obj("classTypeId", Json.num(cls, "id"), "courseId", first == null ? 0 : Json.num(first, "id"),
                        "courseName", Json.str(cls, "name"), "shortDesc", Json.str(cls, "shortDesc"), "image", Json.str(cls, "image"),
                        "price", Json.str(cls, "price"), "originalPrice", Json.str(cls, "originalPrice"), "url", Json.str(cls, "legoUrl"),
                        "tutorName", first == null ? "" : Json.str(first, "tutorName"), "tutorTitle", first == null ? "" : Json.str(first, "tutorTitle"),
                        "classHours", first == null ? 0 : Json.num(first, "periodNum"), "pnumbers", first == null ? 0 : Json.num(first, "studyUserCount"),
                        "skillType", Json.bool(cls, "coached") ? 1 : 2, "courseType", first == null ? 0 : Json.num(first, "courseType"),
                        "courseTags", first == null ? new JsonArray() : Json.arr(first, "courseTags"),
                        "coursePrice", first == null ? null : price(s, first));
                (Json.bool(cls, "coached") ? coached : selfs).add(item);
            }
            return Json.obj("banners", Json.arr(Json.sub(section, "banners"), "skill"), "skillProductCoachs", coached, "skillProductSelfs", selfs);
        });

        // ---- special (video) courses ----

        r.get("qidian", "/app/course/special-courses/{courseId}", q -> {
            JsonObject u = q.userOrNull();
            JsonObject c = course(s, pathId(q, "courseId"));
            JsonObject out = courseCommon(s, u, c);
            out.add("directory", directory(s, u, c));
            out.add("firstNotFinish", null);
            out.add("pptList", pptList(c));
            out.add("courseAd", new JsonArray());
            out.add("courseFxResult", null);
            out.add("tuanGroupList", new JsonArray());
            out.addProperty("averageScore", averageScore(section, Json.num(c, "id")));
            return out;
        });

        r.get("qidian", "/app/course/special-courses/{courseId}/learning", q -> {
            JsonObject u = q.user();
            JsonObject c = course(s, pathId(q, "courseId"));
            requireLearner(s, u, c);
            JsonObject out = courseCommon(s, u, c);
            JsonArray directory = directory(s, u, c);
            out.add("directory", directory);
            out.add("firstNotFinish", firstNotFinish(directory));
            out.add("pptList", pptList(c));
            out.add("courseAd", new JsonArray());
            out.addProperty("averageScore", averageScore(section, Json.num(c, "id")));
            out.addProperty("evaluated", evaluation(section, Json.num(u, "uid"), Json.num(c, "id")) != null);
            return out;
        });

        r.get("qidian", "/app/course/special-courses/{courseId}/evaluations", q -> {
            int id = Json.num(course(s, pathId(q, "courseId")), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.arr(section, "evaluations")) {
                if (Json.num(e.getAsJsonObject(), "courseId") == id) list.add(e.getAsJsonObject());
            }
            list.sort(Comparator.comparingLong((JsonObject e) -> s.data.time(e, "evaluated")).reversed());
            int page = Math.max(1, q.intParam("page", 1));
            int per = q.intParam("per", 20);
            JsonArray records = new JsonArray();
            for (JsonObject e : Paging.page(list, page, per)) {
                JsonObject by = s.users.byId(Json.num(e, "uid"));
                records.add(Json.obj("uid", Json.num(e, "uid"), "nickName", Json.str(by, "nickName"), "avartar", Json.str(by, "avatar"),
                        "score", Json.num(e, "score"), "tag", Json.str(e, "tag"), "comment", Json.str(e, "comment"),
                        "evaluationTime", Json.date(s.data.time(e, "evaluated"), "yyyy-MM-dd")));
            }
            return Json.obj("pageNow", page, "pageSize", per, "total", list.size(), "totalCount", list.size(), "records", records);
        });

        // A mark (1-5, with its tags) and a comment go in separate posts; both need a valid
        // enrolment, and a course is marked once.
        r.post("qidian", "/app/course/special-courses/{courseId}/evaluations", q -> {
            JsonObject u = q.user();
            JsonObject c = course(s, pathId(q, "courseId"));
            int id = Json.num(c, "id");
            if (enrolmentEnd(s, u, id) <= System.currentTimeMillis()) throw new ApiError(50101, "你还未学习过该课程");
            JsonObject e = evaluation(section, Json.num(u, "uid"), id);
            String score = q.param("score");
            if (score != null) {
                int mark = q.intParam("score", 0);
                if (mark < 1 || mark > 5) throw new ApiError(300, "请选择评分");
                if (e != null && Json.num(e, "score") > 0) throw new ApiError(50102, "您已评价过该课程");
                if (e == null) e = newEvaluation(section, u, id);
                e.addProperty("score", mark);
                e.addProperty("tag", q.str("tag"));
                e.addProperty("evaluatedTime", System.currentTimeMillis());
                return Reply.ok(null, "评价成功");
            }
            String comment = q.str("comment").trim();
            if (comment.isEmpty()) throw new ApiError(300, "请输入评论内容");
            if (e == null) e = newEvaluation(section, u, id);
            e.addProperty("comment", comment);
            e.addProperty("evaluatedTime", System.currentTimeMillis());
            return Reply.ok(null, "评论成功");
        });

        r.get("vip", "/grade/tag.html", q -> {
            JsonObject out = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : Json.sub(section, "evaluateTags").entrySet()) {
                JsonArray tags = new JsonArray();
                for (JsonElement t : e.getValue().getAsJsonArray()) tags.add(Json.obj("tag", t.getAsString()));
                out.add(e.getKey(), tags);
            }
            return out;
        });

        // ---- albums ----

        r.get("qidian", "/app/course/course-albums/{albumId}", q -> album(s, q.userOrNull(), course(s, pathId(q, "albumId")), false));

        r.get("qidian", "/app/course/course-albums/{albumId}/learning", q -> {
            JsonObject u = q.user();
            JsonObject c = course(s, pathId(q, "albumId"));
            requireLearner(s, u, c);
            return album(s, u, c, true);
        });

        // ---- live courses ----

        r.get("qidian", "/app/course/live-courses/{courseId}", q -> live(s, q.userOrNull(), course(s, pathId(q, "courseId")), true));

        r.get("qidian", "/app/course/live-courses/{courseId}/learning", q -> {
            JsonObject u = q.user();
            JsonObject c = course(s, pathId(q, "courseId"));
            requireLearner(s, u, c);
            return live(s, u, c, false);
        });

        r.get("vip", "/api/liveCourse/getChatRoomDetail.html", q -> {
            JsonObject u = q.user();
            int roomId = q.intParam("roomId", -1);
            for (JsonObject c : courses(s)) {
                for (JsonElement e : Json.arr(c, "chatRooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (Json.num(room, "id") != roomId) continue;
                    if (enrolmentEnd(s, u, Json.num(c, "id")) <= System.currentTimeMillis()) throw new ApiError(50123, "报名后才能进入直播间");
                    int state = liveState(s, room);
                    if (state == 0) throw new ApiError(50603, "直播尚未开始");
                    return Json.obj("chatRoomDetail", Json.obj("id", roomId, "courseId", Json.num(c, "id"), "roomType", 3,
                            "name", Json.str(room, "name"), "liveState", state, "startTimeDes", startDesc(s, room),
                            "teacherNickName", Json.str(c, "tutorName"), "teacherAvatar", Json.str(c, "tutorAvatar"),
                            "APP_SECRET", Json.str(room, "appSecret"), "channelId", Json.str(room, "channelId"),
                            "playbackVid", Json.str(room, "playbackVid")));
                }
            }
            throw new ApiError(404, "直播间不存在");
        });

        // ---- skill classes ----

        r.get("qidian", "/app/course/skill-courses/{classTypeId}", q -> {
            JsonObject u = q.userOrNull();
            JsonObject cls = skillClass(s, pathId(q, "classTypeId"));
            JsonArray classList = new JsonArray();
            for (JsonElement id : Json.arr(cls, "periodIds")) {
                JsonObject p = course(s, id.getAsInt());
                classList.add(Json.obj("id", Json.num(p, "id"), "name", Json.str(p, "name"), "playType", Json.num(p, "playType"),
                        "coachDesc", Json.str(p, "coachDesc"), "startDate", Json.date(s.data.time(p, "start"), "yyyy-MM-dd"),
                        "studyUserCount", Json.num(p, "studyUserCount"), "periodNum", Json.num(p, "periodNum"),
                        "courseType", Json.num(p, "courseType"), "courseTags", Json.arr(p, "courseTags"), "coursePrice", price(s, p),
                        "fxResult", null, "tuanGroupList", new JsonArray()));
            }
            JsonObject share = share(s, Json.str(cls, "name"), Json.str(cls, "image"), Json.str(cls, "shortDesc"), "skill/" + Json.num(cls, "id"));
            JsonObject info = Json.obj("id", Json.num(cls, "id"), "name", Json.str(cls, "name"), "courseUrl", s.baseUrl() + "/web/skill/" + Json.num(cls, "id") + ".html",
                    "kfUrl", Json.str(cls, "kfUrl"), "introduce", Json.str(cls, "introduce"), "classDescription", Json.str(cls, "shortDesc"),
                    "classImgUrl", Json.str(cls, "image"), "imgUrl", Json.str(cls, "image"), "classMethods", Json.num(cls, "classMethods"),
                    "videoInfo", Json.obj("videoId", Json.str(cls, "tutorVideoId")), "courseShare", share, "studyModel", 0, "level", 0,
                    "dummyStydyUserCount", classList.size() == 0 ? 0 : Json.num(classList.get(0).getAsJsonObject(), "studyUserCount"));
            JsonArray groups = new JsonArray();
            for (JsonObject item : packageItems(section)) {
                for (JsonElement id : Json.arr(cls, "periodIds")) {
                    if (Json.contains(Json.arr(item, "courseIds"), id.getAsInt())) {
                        groups.add(packageEntity(s, u, item));
                        break;
                    }
                }
            }
            return Json.obj("classModelInfo", info, "coupon", null, "courseShare", share,
                    "customerService", Json.obj("url", Json.str(cls, "kfUrl")), "member", member(s, u, MEMBER), "advancedMember", member(s, u, ADVANCED),
                    "memberConvert", Json.obj("convert", false, "desc", "", "count", 0), "classList", classList, "classGroups", groups);
        });

        r.get("qidian", "/app/course/skill-courses/{courseId}/learning", q -> {
            JsonObject u = q.user();
            JsonObject p = course(s, pathId(q, "courseId"));
            requireLearner(s, u, p);
            JsonObject cls = skillClass(s, Json.num(p, "classTypeId"));
            return Json.obj("classDescription", Json.str(cls, "shortDesc"), "classMethods", Json.num(cls, "classMethods"),
                    "classInfo", Json.obj("classModelId", Json.num(cls, "id"), "id", Json.num(p, "id"), "name", Json.str(p, "name"),
                            "coverUrl", Json.str(p, "coverUrl"), "kfUrl", Json.str(cls, "kfUrl"), "periodNum", Json.num(p, "periodNum"),
                            "playType", 5, "courseType", Json.num(p, "courseType"), "studyUserCount", Json.num(p, "studyUserCount"),
                            "coursePrice", price(s, p)),
                    "courseShare", share(s, Json.str(cls, "name"), Json.str(cls, "image"), Json.str(cls, "shortDesc"), "skill/" + Json.num(cls, "id")),
                    "customerService", Json.obj("url", Json.str(cls, "kfUrl")), "signUp", true,
                    "studyUserCount", Json.num(p, "studyUserCount"), "videoInfo", Json.obj("videoId", Json.str(cls, "tutorVideoId")));
        });

        // ---- class packages ----

        r.get("vip", "/api/packages/index.html", q -> {
            JsonObject u = q.userOrNull();
            JsonArray packages = new JsonArray();
            for (JsonElement e : Json.arr(section, "packages")) {
                JsonObject group = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement i : Json.arr(group, "items")) items.add(packageEntity(s, u, i.getAsJsonObject()));
                packages.add(Json.obj("name", Json.str(group, "name"), "iconUrl", Json.str(group, "iconUrl"), "packageItems", items));
            }
            return Json.obj("packages", packages);
        });

        r.get("vip", "/api/packages/detail.html", q -> {
            int id = q.intParam("packageId", -1);
            for (JsonObject item : packageItems(section)) {
                if (Json.num(item, "id") == id) return packageEntity(s, q.userOrNull(), item);
            }
            throw new ApiError(404, "班级套餐不存在");
        });

        // ---- in-person courses ----

        r.get("qidian", "/app/course/course-offline/{offlineId}", q -> {
            JsonObject u = q.userOrNull();
            JsonObject c = course(s, pathId(q, "offlineId"));
            int id = Json.num(c, "id");
            JsonObject mine = null;
            int signUps = 0;
            for (JsonElement e : Json.arr(section, "offlineSignUps")) {
                JsonObject o = e.getAsJsonObject();
                if (Json.num(o, "courseId") != id) continue;
                signUps++;
                if (u != null && Json.num(o, "uid") == Json.num(u, "uid")) mine = o;
            }
            JsonObject info = Json.sub(c, "startCourseInfo").deepCopy();
            info.add("activeTickets", new JsonArray());
            JsonObject out = courseCommon(s, u, c);
            out.addProperty("signUpNum", signUps);
            out.add("startCourseInfo", info);
            out.add("courseFxResult", Json.obj("courseId", id, "courseSaleEndTime", s.data.time(c, "saleEnd"), "type", 0, "isStartFx", 0));
            out.add("tuanGroupList", new JsonArray());
            out.add("sigunUpDetail", mine == null ? null : mine.deepCopy());
            return out;
        });

        // ---- downloads and knowledge points ----

        r.get("vip", "/course/download/studySchedule.html", q -> {
            JsonObject u = q.userOrNull();
            JsonObject c = course(s, q.intParam("courseId", -1));
            long now = System.currentTimeMillis();
            JsonArray chapters = q.intParam("playType", 0) == 5 ? classChapters(s, u, Json.num(c, "id")) : null;
            if (chapters != null) {
                return Json.obj("courseName", Json.str(c, "name"), "isCanWatch", enrolmentEnd(s, u, Json.num(c, "id")) > now, "courseDirectory", chapters);
            }
            chapters = new JsonArray();
            int sequence = 0;
            for (JsonElement ch : Json.arr(c, "directory")) {
                JsonObject chapter = ch.getAsJsonObject();
                JsonArray videos = new JsonArray();
                int vs = 0;
                for (JsonElement v : Json.arr(chapter, "videos")) {
                    JsonObject video = v.getAsJsonObject();
                    JsonObject rec = u == null ? null : record(section, Json.num(u, "uid"), Json.num(c, "id"), Json.num(video, "id"));
                    int schedule = schedule(rec, video);
                    videos.add(Json.obj("id", Json.num(video, "id"), "vid", Json.str(video, "vid"), "name", Json.str(video, "name"),
                            "sequence", ++vs, "hdFileSize", Json.num(video, "hdFileSize"), "fluentFileSize", Json.num(video, "fluentFileSize"),
                            "cutFileSize", 0, "isUnlock", !Json.has(video, "unlockDays") || s.data.time(video, "unlock") <= now,
                            "learningCompleted", schedule >= 100, "schedule", schedule, "playSchedule", schedule));
                }
                chapters.add(Json.obj("id", Json.num(chapter, "id"), "name", Json.str(chapter, "name"), "sequence", ++sequence, "videos", videos));
            }
            return Json.obj("courseName", Json.str(c, "name"), "isCanWatch", enrolmentEnd(s, u, Json.num(c, "id")) > now, "courseDirectory", chapters);
        });

        // The list opens at the chosen point and goes on with the others, newest first.
        r.get("vip", "/api/know/point/list", q -> {
            String first = q.str("knowPointId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.arr(section, "knowledgePoints")) list.add(e.getAsJsonObject());
            list.sort(Comparator.comparingLong((JsonObject k) -> s.data.time(k, "create")).reversed());
            list.sort(Comparator.comparingInt((JsonObject k) -> String.valueOf(Json.num(k, "id")).equals(first) ? 0 : 1));
            int page = Math.max(1, q.intParam("pageNow", 1));
            int per = 10;
            JsonArray records = new JsonArray();
            for (JsonObject k : Paging.page(list, page, per)) {
                JsonObject c = findCourse(s, Json.num(k, "courseId"));
                JsonObject out = k.deepCopy();
                out.remove("createDays");
                out.addProperty("createTime", s.data.time(k, "create"));
                out.addProperty("courseTitle", Json.str(c, "name"));
                out.addProperty("tutorName", Json.str(c, "tutorName"));
                out.addProperty("tutorTitle", Json.str(c, "tutorTitle"));
                out.addProperty("coverImage", Json.str(c, "coverUrl"));
                out.addProperty("shareCardUrl", s.baseUrl() + "/web/img/know-" + Json.num(k, "id") + ".png");
                out.addProperty("state", 1);
                records.add(out);
            }
            return Json.obj("pageNow", page, "pageSize", per, "totalRecords", list.size(), "totalPages", Paging.pages(list.size(), per), "records", records);
        });

        r.post("vip", "/api/know/point/clickLog", q -> count(section, q, "clicks"));
        r.post("vip", "/api/know/point/knowPointPlayLog", q -> count(section, q, "plays"));

        // ---- progress ----

        r.post("qidian", "/app/course/add-course-study", q -> {
            JsonObject u = q.user();
            JsonObject c = course(s, q.intParam("courseId", -1));
            requireLearner(s, u, c);
            record(section, u, Json.num(c, "id"), q.intParam("videoId", 0), 0).addProperty("studied", true);
            return null;
        });

        r.post("vip", "/studyRecord/updateRecordApi.html", q -> progress(s, section, q, q.intParam("courseId", -1), 0));

        // Records kept offline and sent later (PlayRecordHelper).
        r.post("vip", "/studyRecord/updateRecordVideo", q -> progress(s, section, q, q.intParam("courseId", -1), q.intParam("taskId", 0)));

        // A study-class video task (the study area's "classes") is complete once 90% of its video
        // has been reached; the record is kept under the class's course, for its teachers and the
        // students whose enrolment lasts (refused as the class's other requests refuse).
        r.post("vip", "/studyRecord/updateRecordStudyClass.html", q -> {
            JsonObject u = q.user();
            int taskId = q.intParam("taskId", -1);
            if (taskId <= 0) throw new ApiError(300, "任务id不正确");
            JsonObject cls = null;
            JsonObject task = null;
            for (JsonElement c : Json.arr(s.data.section("study"), "classes")) {
                for (JsonElement unit : Json.arr(c.getAsJsonObject(), "units")) {
                    for (JsonElement t : Json.arr(unit.getAsJsonObject(), "tasks")) {
                        if (Json.num(t.getAsJsonObject(), "id") != taskId) continue;
                        cls = c.getAsJsonObject();
                        task = t.getAsJsonObject();
                    }
                }
            }
            if (task == null) throw new ApiError(300, "任务不存在");
            int courseId = Json.num(cls, "courseId");
            if (!Json.contains(Json.arr(cls, "teachers"), Json.num(u, "uid"))) {
                long end = enrolmentEnd(s, u, courseId);
                if (end == 0) throw new ApiError(403, "您还未报名该课程");
                if (end <= System.currentTimeMillis()) throw new ApiError(403, "课程已过期");
            }
            JsonObject rec = record(section, u, courseId, q.intParam("videoId", 0), taskId);
            update(rec, q);
            boolean complete = Json.num(rec, "maxTimeMark") * 10L >= Json.num(task, "totalDuration") * 9L;
            rec.addProperty("complete", complete);
            return Json.obj("complete", complete);
        });
    }

    // ---- rights ----

    /**
     * When the user's enrolment in the course ends (epoch ms, possibly past), or 0 when he is not
     * enrolled. For other areas that need the same answer.
     */
    public static long enrolmentEnd(StubServer s, JsonObject u, int courseId) {
        if (u == null) return 0;
        long end = ownEnd(s, u, courseId);
        for (JsonObject album : courses(s)) {
            if (Json.num(album, "playType") != 3) continue;
            for (JsonObject c : albumCourses(s, album)) {
                if (Json.num(c, "id") == courseId) end = Math.max(end, ownEnd(s, u, Json.num(album, "id")));
            }
        }
        return end;
    }

    private static long ownEnd(StubServer s, JsonObject u, int courseId) {
        JsonObject c = findCourse(s, courseId);
        long paid = c == null ? 0 : paidOrderEnd(s, u, c);
        JsonObject record = enrolment(s, Json.num(u, "uid"), courseId);
        if (record != null && s.data.time(record, "end") != 0) return Math.max(paid, s.data.time(record, "end"));
        if (record == null && !Json.contains(Json.arr(u, "enrolledCourseIds"), courseId)) return paid;
        return c == null ? 0 : Math.max(paid, s.data.startMillis + (long) validityDays(c) * Data.DAY);
    }

    /**
     * A paid order of the order area (its section "orders": records with state 1) for the course
     * (ptype 1) or for a class package holding it (ptype 5): the course's validity from the payment.
     */
    private static long paidOrderEnd(StubServer s, JsonObject u, JsonObject c) {
        JsonObject orders = s.data.section("orders");
        long end = 0;
        for (JsonElement e : Json.arr(orders, "records")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") != Json.num(u, "uid") || Json.num(o, "state") != 1) continue;
            boolean covers = Json.num(o, "ptype") == 1 && Json.num(o, "productId") == Json.num(c, "id");
            if (Json.num(o, "ptype") == 5) {
                for (JsonElement g : Json.arr(s.data.section("course"), "packages")) {
                    JsonObject pkg = Data.find(Json.arr(g.getAsJsonObject(), "items"), "id", Json.num(o, "productId"));
                    covers |= pkg != null && Json.contains(Json.arr(pkg, "courseIds"), Json.num(c, "id"));
                }
            }
            if (covers) {
                long paidAt = s.data.time(o, "pay") != 0 ? s.data.time(o, "pay") : s.data.time(o, "create");
                end = Math.max(end, paidAt + (long) validityDays(c) * Data.DAY);
            }
        }
        return end;
    }

    /** A member study plan of the study area (its section "study"), or null. */
    private static JsonObject memberPlan(StubServer s, int planId) {
        return Data.find(Json.arr(s.data.section("study"), "memberPlans"), "planId", planId);
    }

    /** A member plan's authority: joined (state 1 or 2) while the membership runs. */
    private static JsonObject memberPlanAuthority(StubServer s, JsonObject u, int planId) {
        boolean joined = false;
        for (JsonElement e : Json.arr(s.data.section("study"), "memberPlanUsers")) {
            JsonObject o = e.getAsJsonObject();
            if (u != null && Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "planId") == planId) {
                joined = Json.num(o, "state") == 1 || Json.num(o, "state") == 2;
            }
        }
        long end = u != null && s.users.memberActive(u) ? s.users.memberEnd(u) : 0;
        return Json.obj("signUp", joined, "performanceEndTime", joined ? end : 0, "canWatch", joined && end > System.currentTimeMillis());
    }

    /** The enrolment record of the course area, else the study area's (both: uid, courseId, endDays / endTime). */
    private static JsonObject enrolment(StubServer s, int uid, int courseId) {
        JsonObject record = enrolment(s.data.section("course"), uid, courseId);
        return record != null ? record : enrolment(s.data.section("study"), uid, courseId);
    }

    private static JsonObject enrolment(JsonObject section, int uid, int courseId) {
        for (JsonElement e : Json.arr(section, "enrolments")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == uid && Json.num(o, "courseId") == courseId) return o;
        }
        return null;
    }

    /** Whether the user may watch (and so enrol in) the course. */
    public static boolean canWatch(StubServer s, JsonObject u, JsonObject c) {
        if (u == null) return false;
        return enrolmentEnd(s, u, Json.num(c, "id")) > System.currentTimeMillis() || isFree(s, c) || memberRight(s, u, c);
    }

    private static boolean memberRight(StubServer s, JsonObject u, JsonObject c) {
        int type = Json.num(c, "courseType");
        boolean skill = Json.num(c, "playType") == 5;
        String[] types = skill ? (type == 9 ? MEMBER : type == 10 ? ADVANCED : null)
                : (type == 1 ? MEMBER : type == 2 || type == 12 ? ADVANCED : null);
        return types != null && member(s, u, types);
    }

    private static boolean member(StubServer s, JsonObject u, String[] types) {
        if (u == null || !s.users.memberActive(u)) return false;
        for (String t : types) if (t.equals(String.valueOf(Json.num(u, "memberType")))) return true;
        return false;
    }

    private static boolean isFree(StubServer s, JsonObject c) {
        return Json.dbl(Json.sub(c, "coursePrice"), "coursePrice") == 0 && Json.num(c, "playType") != 6 && Json.num(c, "playType") != 7;
    }

    private static int validityDays(JsonObject c) {
        return Json.has(c, "validityDays") ? Json.num(c, "validityDays") : 365;
    }

    private static void requireLearner(StubServer s, JsonObject u, JsonObject c) {
        if (enrolmentEnd(s, u, Json.num(c, "id")) <= System.currentTimeMillis()) throw new ApiError(50123, "请先报名该课程");
    }

    // ---- records ----

    private static List<JsonObject> courses(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.list("courses")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject findCourse(StubServer s, int id) {
        return Data.find(s.data.list("courses"), "id", id);
    }

    private static JsonObject course(StubServer s, int id) {
        JsonObject c = findCourse(s, id);
        if (c == null) throw new ApiError(404, "课程不存在");
        return c;
    }

    private static int pathId(Request q, String name) {
        int id = Ids.decode(q.str(name));
        if (id < 0) throw new ApiError(300, "课程id不正确");
        return id;
    }

    private static JsonObject skillClass(StubServer s, int id) {
        JsonObject cls = Data.find(Json.arr(s.data.section("course"), "skillClasses"), "id", id);
        if (cls == null) throw new ApiError(404, "班级不存在");
        return cls;
    }

    /** The period of the class the user is enrolled in last, else one he may watch, else the first. */
    private static JsonObject pickPeriod(StubServer s, JsonObject u, JsonObject cls) {
        JsonObject best = null;
        long bestEnd = 0;
        JsonObject watchable = null;
        for (JsonElement id : Json.arr(cls, "periodIds")) {
            JsonObject p = findCourse(s, id.getAsInt());
            if (p == null) continue;
            long end = enrolmentEnd(s, u, Json.num(p, "id"));
            if (end > bestEnd) {
                best = p;
                bestEnd = end;
            }
            if (watchable == null && canWatch(s, u, p)) watchable = p;
        }
        if (best != null) return best;
        if (watchable != null) return watchable;
        JsonArray ids = Json.arr(cls, "periodIds");
        return ids.size() == 0 ? null : findCourse(s, ids.get(0).getAsInt());
    }

    private static List<JsonObject> albumCourses(StubServer s, JsonObject album) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : Json.arr(album, "modules")) {
            for (JsonElement id : Json.arr(m.getAsJsonObject(), "courseIds")) {
                JsonObject c = findCourse(s, id.getAsInt());
                if (c != null) out.add(c);
            }
        }
        return out;
    }

    private static List<JsonObject> videos(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : Json.arr(c, "directory")) {
            for (JsonElement v : Json.arr(ch.getAsJsonObject(), "videos")) out.add(v.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject record(JsonObject section, int uid, int courseId, int videoId) {
        for (JsonElement e : Json.arr(section, "studyRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == uid && Json.num(o, "courseId") == courseId && Json.num(o, "videoId") == videoId
                    && Json.num(o, "taskId") == 0) return o;
        }
        return null;
    }

    /** The user's record of a course video (taskId 0) or of a task video, created when missing. */
    private static JsonObject record(JsonObject section, JsonObject u, int courseId, int videoId, int taskId) {
        for (JsonElement e : Json.arr(section, "studyRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "courseId") == courseId
                    && Json.num(o, "videoId") == videoId && Json.num(o, "taskId") == taskId) return o;
        }
        JsonObject o = Json.obj("uid", Json.num(u, "uid"), "courseId", courseId, "videoId", videoId, "taskId", taskId,
                "timeMark", 0, "maxTimeMark", 0, "watchLength", 0);
        Json.arr(section, "studyRecords").add(o);
        return o;
    }

    private static void update(JsonObject rec, Request q) {
        long mark = Math.max(0, q.intParam("timeMark", 0));
        long watched = Math.max(0, q.intParam("watchLength", 0));
        rec.addProperty("timeMark", mark);
        rec.addProperty("maxTimeMark", Math.max(mark, Json.num(rec, "maxTimeMark")));
        rec.addProperty("watchLength", Json.num(rec, "watchLength") + watched);
        if (q.param("bitrate") != null) rec.addProperty("bitrate", q.intParam("bitrate", 0));
        if (q.param("lastSpeed") != null) rec.addProperty("lastSpeed", q.str("lastSpeed"));
        rec.addProperty("updateTime", System.currentTimeMillis());
    }

    /** A progress report of a video of a course the user is validly enrolled in. */
    private static Object progress(StubServer s, JsonObject section, Request q, int courseId, int taskId) {
        JsonObject u = q.user();
        JsonObject c = course(s, courseId);
        requireLearner(s, u, c);
        int videoId = q.intParam("videoId", -1);
        boolean found = false;
        for (JsonObject v : videos(c)) found |= Json.num(v, "id") == videoId;
        if (!found) throw new ApiError(300, "视频不属于该课程");
        update(record(section, u, courseId, videoId, taskId), q);
        return Reply.ok(null, "记录成功");
    }

    /**
     * A study class's units with its video tasks (the study area's "classes"), as the download
     * list of a skill course: a task's id is the section id; null when the course has no class.
     */
    private static JsonArray classChapters(StubServer s, JsonObject u, int courseId) {
        JsonObject cls = Data.find(Json.arr(s.data.section("study"), "classes"), "courseId", courseId);
        if (cls == null) return null;
        JsonObject section = s.data.section("course");
        JsonArray chapters = new JsonArray();
        int sequence = 0;
        for (JsonElement e : Json.arr(cls, "units")) {
            JsonObject unit = e.getAsJsonObject();
            JsonArray videos = new JsonArray();
            int vs = 0;
            for (JsonElement t : Json.arr(unit, "tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (Json.num(task, "type") != 1) continue;
                JsonObject rec = null;
                for (JsonElement r : Json.arr(section, "studyRecords")) {
                    JsonObject o = r.getAsJsonObject();
                    if (u != null && Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "taskId") == Json.num(task, "id")) rec = o;
                }
                int schedule = schedule(rec, Json.obj("totalDuration", 300));
                videos.add(Json.obj("id", Json.num(task, "id"), "vid", Json.str(task, "vid"), "name", Json.str(task, "name"), "sequence", ++vs,
                        "hdFileSize", 41943040, "fluentFileSize", 15728640, "cutFileSize", 0,
                        "isUnlock", s.data.time(unit, "unlock") <= System.currentTimeMillis(),
                        "learningCompleted", schedule >= 100, "schedule", schedule, "playSchedule", schedule));
            }
            chapters.add(Json.obj("id", Json.num(unit, "id"), "name", Json.str(unit, "name"), "sequence", ++sequence, "videos", videos));
        }
        return chapters;
    }

    /** Percent of the video reached (100 once 90% is), 0 without a record. */
    private static int schedule(JsonObject rec, JsonObject video) {
        if (rec == null) return 0;
        int length = Math.max(1, Json.num(video, "totalDuration"));
        long max = Json.num(rec, "maxTimeMark");
        return max * 10 >= length * 9L ? 100 : (int) (max * 100 / length);
    }

    private static JsonObject count(JsonObject section, Request q, String what) {
        int id = q.intParam("knowPointId", -1);
        JsonObject point = Data.find(Json.arr(section, "knowledgePoints"), "id", id);
        if (point == null) throw new ApiError(404, "知识点不存在");
        point.addProperty(what, Json.num(point, what) + 1);
        return null;
    }

    private static JsonObject evaluation(JsonObject section, int uid, int courseId) {
        for (JsonElement e : Json.arr(section, "evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == uid && Json.num(o, "courseId") == courseId) return o;
        }
        return null;
    }

    private static JsonObject newEvaluation(JsonObject section, JsonObject u, int courseId) {
        JsonObject e = Json.obj("courseId", courseId, "uid", Json.num(u, "uid"), "score", 0, "tag", "", "comment", "");
        Json.arr(section, "evaluations").add(e);
        return e;
    }

    private static double averageScore(JsonObject section, int courseId) {
        int n = 0;
        int sum = 0;
        for (JsonElement e : Json.arr(section, "evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "courseId") == courseId && Json.num(o, "score") > 0) {
                n++;
                sum += Json.num(o, "score");
            }
        }
        return n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0;
    }

    // ---- replies ----

    private static void sort(StubServer s, List<JsonObject> list, String sortType) {
        if ("1".equals(sortType)) {
            list.sort(Comparator.comparingLong((JsonObject c) -> s.data.time(c, "create")).reversed());
        } else {
            list.sort(Comparator.comparingInt((JsonObject c) -> Json.num(c, "studyUserCount")).reversed());
        }
    }

    private static JsonObject pages(int page, int per, int total, JsonArray records) {
        return Json.obj("pageNow", page, "pageSize", per, "total", total, "totalCount", total, "records", records);
    }

    private static JsonObject price(StubServer s, JsonObject c) {
        JsonObject p = Json.sub(c, "coursePrice");
        return Json.obj("coursePrice", Json.dbl(p, "coursePrice"), "discountPrice", Json.dbl(p, "discountPrice"),
                "discountEndTime", s.data.time(p, "discountEnd"));
    }

    private static double payPrice(StubServer s, JsonObject c) {
        JsonObject p = Json.sub(c, "coursePrice");
        return Json.dbl(p, "discountPrice") > 0 && s.data.time(p, "discountEnd") > System.currentTimeMillis()
                ? Json.dbl(p, "discountPrice") : Json.dbl(p, "coursePrice");
    }

    /** CourseBean (also the authority's courseBaseInfo). */
    private static JsonObject courseBean(StubServer s, JsonObject c) {
        int score = 0;
        int users = 0;
        for (JsonElement e : Json.arr(s.data.section("course"), "evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "courseId") == Json.num(c, "id") && Json.num(o, "score") > 0) {
                score += Json.num(o, "score");
                users++;
            }
        }
        int duration = 0;
        for (JsonObject v : videos(c)) duration += Json.num(v, "totalDuration");
        return Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "courseType", Json.num(c, "courseType"), "courseSubType", Json.num(c, "courseSubType"), "playType", Json.num(c, "playType"),
                "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"), "tutorAvatar", Json.str(c, "tutorAvatar"),
                "tutorDescription", Json.str(c, "tutorDescription"), "introduce", Json.str(c, "introduce"), "description", Json.str(c, "introduce"),
                "studyUserCount", Json.num(c, "studyUserCount"), "dummyStudyUserCount", Json.num(c, "dummyStudyUserCount"),
                "courseTags", Json.arr(c, "courseTags"), "coursePrice", price(s, c), "totalDuration", duration,
                "validityTime", validityDays(c), "freeEndTime", 0, "gradeTotalScore", score, "gradeTotalUser", users, "level", 0, "isOpenQuotation", 0);
    }

    private static JsonObject specialEntity(StubServer s, JsonObject c) {
        JsonObject bean = courseBean(s, c);
        return Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"), "playType", Json.num(c, "playType"),
                "courseType", Json.num(c, "courseType"), "totalStudyUserCount", Json.num(c, "studyUserCount") + Json.num(c, "dummyStudyUserCount"),
                "gradeTotalScore", Json.num(bean, "gradeTotalScore"), "freeEndTime", 0, "courseTags", Json.arr(c, "courseTags"),
                "coursePrice", price(s, c));
    }

    private static JsonObject share(StubServer s, String title, String image, String introduce, String path) {
        return Json.obj("url", s.baseUrl() + "/web/share/" + path + ".html", "image", image, "title", title, "introduce", introduce);
    }

    /** The fields every course page shares. */
    private static JsonObject courseCommon(StubServer s, JsonObject u, JsonObject c) {
        long end = enrolmentEnd(s, u, Json.num(c, "id"));
        return Json.obj("course", courseBean(s, c), "canWatch", canWatch(s, u, c), "signUp", end > 0,
                "member", member(s, u, MEMBER), "advancedMember", member(s, u, ADVANCED),
                "star", u != null && Json.contains(Json.arr(u, "favorites"), Json.num(c, "id")),
                "courseUrl", s.baseUrl() + "/web/course/" + Json.num(c, "id") + ".html",
                "courseShare", share(s, Json.str(c, "name"), Json.str(c, "coverUrl"), Json.str(c, "tutorName"), "course/" + Json.num(c, "id")),
                "customerService", Json.obj("url", s.baseUrl() + "/web/kf/course.html"));
    }

    private static JsonArray pptList(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(c, "pptList")) out.add(Json.obj("url", e.getAsString()));
        return out;
    }

    /** DirectoryBean list, with the user's marks where he has records. */
    private static JsonArray directory(StubServer s, JsonObject u, JsonObject c) {
        JsonObject section = s.data.section("course");
        JsonArray out = new JsonArray();
        int sequence = 0;
        for (JsonElement ch : Json.arr(c, "directory")) {
            JsonObject chapter = ch.getAsJsonObject();
            JsonArray videos = new JsonArray();
            int vs = 0;
            for (JsonElement v : Json.arr(chapter, "videos")) {
                JsonObject video = v.getAsJsonObject();
                JsonObject rec = u == null ? null : record(section, Json.num(u, "uid"), Json.num(c, "id"), Json.num(video, "id"));
                int schedule = schedule(rec, video);
                videos.add(Json.obj("id", Json.num(video, "id"), "chapterId", Json.num(chapter, "id"), "courseId", Json.num(c, "id"),
                        "name", Json.str(video, "name"), "vid", Json.str(video, "vid"), "videoUrl", "", "sequence", ++vs,
                        "totalDuration", Json.num(video, "totalDuration"), "freePlayTime", Json.num(video, "freePlayTime"),
                        "hdFileSize", Json.num(video, "hdFileSize"), "fluentFileSize", Json.num(video, "fluentFileSize"), "cutFileSize", 0,
                        "timeMark", rec == null ? 0 : Json.num(rec, "timeMark"), "schedule", schedule + "%", "playSchedule", schedule + "%"));
            }
            out.add(Json.obj("id", Json.num(chapter, "id"), "courseId", Json.num(c, "id"), "name", Json.str(chapter, "name"),
                    "level", 1, "parentId", 0, "sequence", ++sequence, "createTime", s.data.startMillis, "updateTime", s.data.startMillis, "videos", videos));
        }
        return out;
    }

    /** The first video not yet finished after the last one played, or null when all are. */
    private static JsonObject firstNotFinish(JsonArray directory) {
        for (JsonElement ch : directory) {
            for (JsonElement v : ch.getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if (!"100%".equals(Json.str(video, "schedule"))) {
                    JsonObject out = video.deepCopy();
                    out.remove("courseId");
                    out.remove("timeMark");
                    out.remove("videoUrl");
                    return out;
                }
            }
        }
        return null;
    }

    private static JsonObject album(StubServer s, JsonObject u, JsonObject album, boolean learning) {
        JsonObject section = s.data.section("course");
        JsonArray modules = new JsonArray();
        int count = 0;
        int totalSeconds = 0;
        int done = 0;
        int studying = 0;
        int studiedSeconds = 0;
        for (JsonElement m : Json.arr(album, "modules")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : Json.arr(m.getAsJsonObject(), "courseIds")) {
                JsonObject c = findCourse(s, id.getAsInt());
                if (c == null) continue;
                int duration = 0;
                int reached = 0;
                int finished = 0;
                List<JsonObject> videos = videos(c);
                for (JsonObject v : videos) {
                    duration += Json.num(v, "totalDuration");
                    JsonObject rec = u == null ? null : record(section, Json.num(u, "uid"), Json.num(c, "id"), Json.num(v, "id"));
                    if (rec != null) {
                        reached += Math.min(Json.num(rec, "maxTimeMark"), Json.num(v, "totalDuration"));
                        if (schedule(rec, v) >= 100) finished++;
                    }
                }
                int status = reached == 0 ? 0 : finished == videos.size() ? 2 : 1;
                count++;
                totalSeconds += duration;
                studiedSeconds += reached;
                if (status == 2) done++;
                if (status == 1) studying++;
                list.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                        "playType", Json.num(c, "playType"), "courseType", Json.num(c, "courseType"), "tutorName", Json.str(c, "tutorName"),
                        "tutorTitle", Json.str(c, "tutorTitle"), "totalDuration", duration, "courseStudyStatus", status,
                        "courseStudyTotalTime", reached, "schedule", (duration == 0 ? 0 : reached * 100 / duration) + "%"));
            }
            modules.add(Json.obj("title", Json.str(m.getAsJsonObject(), "title"), "list", list));
        }
        JsonObject out = courseCommon(s, u, album);
        out.addProperty("courseCount", count);
        out.addProperty("courseTotalTime", String.valueOf(totalSeconds / 60));
        out.add("moduleList", modules);
        out.addProperty("studyFinishCount", done);
        out.addProperty("studyIngCount", studying);
        out.addProperty("notStudyCount", count - done - studying);
        if (learning) out.addProperty("studyTotalTime", studiedSeconds / 60);
        return out;
    }

    /** -1 ended, 0 not started, 1 live. */
    private static int liveState(StubServer s, JsonObject room) {
        long now = System.currentTimeMillis();
        if (s.data.time(room, "end") <= now) return -1;
        return s.data.time(room, "start") <= now ? 1 : 0;
    }

    private static String startDesc(StubServer s, JsonObject room) {
        return Json.date(s.data.time(room, "start"), "MM月dd日 HH:mm") + "开播";
    }

    private static JsonObject live(StubServer s, JsonObject u, JsonObject c, boolean detail) {
        boolean learner = enrolmentEnd(s, u, Json.num(c, "id")) > System.currentTimeMillis();
        JsonArray rooms = new JsonArray();
        JsonObject recent = null;
        for (JsonElement e : Json.arr(c, "chatRooms")) {
            JsonObject room = e.getAsJsonObject();
            int state = liveState(s, room);
            JsonObject bean = Json.obj("id", Json.num(room, "id"), "name", Json.str(room, "name"),
                    "url", s.baseUrl() + "/web/live/" + Json.num(room, "id") + ".html",
                    "startTime", s.data.time(room, "start"), "endTime", s.data.time(room, "end"), "startTimeDes", startDesc(s, room),
                    "liveState", state, "canEnter", learner && state != 0);
            rooms.add(bean);
            if (recent == null && state != -1) recent = bean;
        }
        if (recent == null && rooms.size() > 0) recent = rooms.get(rooms.size() - 1).getAsJsonObject();
        JsonObject out = courseCommon(s, u, c);
        out.add("recentLive", recent);
        out.addProperty("totalLiveCount", rooms.size());
        out.addProperty("classNotes", Json.str(c, "classNotes"));
        out.add("chatRoomList", rooms);
        JsonArray avatars = new JsonArray();
        for (JsonElement e : s.users.all()) {
            JsonObject other = e.getAsJsonObject();
            if (enrolmentEnd(s, other, Json.num(c, "id")) > 0 && !Json.str(other, "avatar").isEmpty()) avatars.add(Json.str(other, "avatar"));
        }
        out.add("stuAvatar", avatars);
        if (detail) out.add("tuanGroupList", new JsonArray());
        return out;
    }

    private static List<JsonObject> packageItems(JsonObject section) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : Json.arr(section, "packages")) {
            for (JsonElement i : Json.arr(g.getAsJsonObject(), "items")) out.add(i.getAsJsonObject());
        }
        return out;
    }

    /** ClassPackageEntity: the courses with the user's rights (type 1 a study class, opened by its id; 3 a member course), the sum and the package price. */
    private static JsonObject packageEntity(StubServer s, JsonObject u, JsonObject item) {
        JsonArray courses = new JsonArray();
        double sum = 0;
        StringBuilder ids = new StringBuilder();
        for (JsonElement id : Json.arr(item, "courseIds")) {
            JsonObject c = findCourse(s, id.getAsInt());
            if (c == null) continue;
            double pay = payPrice(s, c);
            long end = enrolmentEnd(s, u, Json.num(c, "id"));
            sum += pay;
            ids.append(ids.length() == 0 ? "" : ",").append(Json.num(c, "id"));
            courses.add(Json.obj("id", Json.num(c, "id"), "courseId", Json.num(c, "id"), "courseIdStr", Ids.encode(Json.num(c, "id")),
                    "classModelId", Json.num(c, "classTypeId"), "name", Json.str(c, "name"), "image", Json.str(c, "coverUrl"),
                    "type", Json.num(c, "playType") == 5 ? 1 : 3, "price", Json.dbl(Json.sub(c, "coursePrice"), "coursePrice"), "discountPrice", pay,
                    "memberPrice", Math.round(pay * 90) / 100.0, "validityTime", validityDays(c), "tutorName", Json.str(c, "tutorName"),
                    "tutorTitle", Json.str(c, "tutorTitle"), "isCanWatch", canWatch(s, u, c),
                    "memberEndTimeStr", end > 0 ? Json.date(end, "yyyy.MM.dd") + (end > System.currentTimeMillis() ? "到期" : "已过期") : ""));
        }
        double discount = Json.has(item, "discount") ? Json.dbl(item, "discount") : 1;
        double payPrice = Math.round(sum * discount * 100) / 100.0;
        return Json.obj("id", Json.num(item, "id"), "name", Json.str(item, "name"), "image", Json.str(item, "image"),
                "sort", Json.num(item, "sort"), "state", Json.num(item, "state"), "type", Json.num(item, "type"),
                "extendInfo", Json.obj("courseIds", ids.toString(), "discount", discount, "price", sum, "payPrice", payPrice,
                        "memberPayPrice", Math.round(payPrice * 90) / 100.0, "courses", courses));
    }
}
