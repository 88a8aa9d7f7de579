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

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's course requests under /legacy/ (see LegacyEndpoints): a course's detail with its
 * directory and the user's rights, collect, grades, video info and progress records, reservations,
 * the study class gate, the live course's chat rooms (mute, questions, rewards) and buying (course
 * and member orders, promo codes, WeChat and Alipay order info). Rights, prices, records and orders
 * are the app's (CourseEndpoints' rules, the "course" and "orders" sections); orders stay unpaid.
 */
public class LegacyCourseEndpoints implements Endpoints {
    private static final String HOST = "legacy";

    private StubServer s;
    private final LegacyEndpoints base = new LegacyEndpoints();
    /** NIM's server API, told of a room's mute (the chat room ID, muted, the NIM accounts of its admins, who may still speak); the older app's tests hand it to the NIM stand-in. */
    public interface NimMute { void mute(String roomId, boolean mute, List<String> admins); }
    /**
     * By default this does nothing, so a mute is only recorded on the room's data. NIM's own
     * server API would stop room members other than the listed admins from speaking.
     */
    public static volatile NimMute nimMute = (roomId, mute, admins) -> { };
    private int sequence;

    @Override
    public void register(StubServer server) {
        s = server;
        base.s = server;
        Router r = s.router;

        // a course: detail, collect, grades, reservation
        r.get(HOST, "/api/course/v2/courseDetail.html", q -> detail(q.userOrNull(), course(q.intParam("courseId", -1))));
        r.get(HOST, "/courseStar/star.html", q -> base.loggedIn(q, u -> star(u, q, true)));
        r.get(HOST, "/courseStar/unStar.html", q -> base.loggedIn(q, u -> star(u, q, false)));
        r.get(HOST, "/api/grade/list.html", q -> grades(q));
        r.get(HOST, "/api/grade/publish.html", q -> base.loggedIn(q, u -> publish(u, q)));
        r.get(HOST, "/courseReserve/reserve.html", q -> base.loggedIn(q, u -> {
            JsonArray reserves = Json.arr(u, "legacyReserves");
            int id = Json.num(course(q.intParam("courseId", -1)), "id");
            if (!Json.contains(reserves, id)) reserves.add(id);
            return Reply.ok(null, "预约成功");
        }));

        // the player: a video's address and where the user left it, the progress he reports
        r.get(HOST, "/api/video/getVideoInfo.html", q -> videoInfo(q.userOrNull(), q.intParam("videoId", -1)));
        r.get(HOST, "/studyRecord/updateRecordApi.html", q -> base.loggedIn(q, u -> record(u, q)));

        // the study class gate of the course lists: LegacyStudyClassEndpoints (the app's own answer)

        // a live course's chat rooms: list, sign-up, a room's detail (with the right), mute, questions, rewards
        r.get(HOST, "/api/liveCourse/getChatRoomList.html", q -> rooms(q.userOrNull(), course(q.intParam("courseId", -1))));
        r.get(HOST, "/api/liveCourse/applyCourse.html", q -> base.loggedIn(q, u -> {
            JsonArray signUps = Json.arr(u, "legacyLiveSignUps");
            JsonObject c = course(q.intParam("courseId", -1));
            if (!CourseEndpoints.canWatch(s, u, c)) throw new ApiError(403, "请先购买课程");
            int id = Json.num(c, "id");
            if (!Json.contains(signUps, id)) signUps.add(id);
            return Reply.ok(null, "报名成功");
        }));
        r.get(HOST, "/api/liveCourse/getChatRoomDetail.html", q -> base.loggedIn(q, u -> Json.obj("chatRoomDetail", roomDetail(u, room(q.intParam("roomId", -1))))));
        r.get(HOST, "/api/liveCourse/muteRoom.html", q -> base.loggedIn(q, u -> {
            JsonObject room = null;
            for (JsonElement e : Json.arr(legacyCourse(), "liveRooms")) {
                if (Json.str(e.getAsJsonObject(), "yunxinRoomId").equals(q.str("roomid"))) room = e.getAsJsonObject();
            }
            if (room == null) throw new ApiError(404, "聊天室不存在");
            if (!Json.contains(Json.arr(room, "adminUids"), Json.num(u, "uid"))) throw new ApiError(403, "没有权限");
            room.addProperty("mute", "1".equals(q.str("type")));
            List<String> admins = new ArrayList<>();
            for (JsonElement e : Json.arr(room, "adminUids")) admins.add(e.getAsString());
            nimMute.mute(q.str("roomid"), Json.bool(room, "mute"), admins);
            return Json.obj("mute", Json.bool(room, "mute"));
        }));
        r.get(HOST, "/api/liveQuestion/save.html", q -> base.loggedIn(q, u -> {
            JsonObject room = room(q.intParam("chatRoomId", -1));
            roomDetail(u, room);
            if (q.str("content").trim().isEmpty()) throw new ApiError(300, "问题不能为空");
            JsonArray questions = Json.arr(room, "questions");
            questions.add(Json.obj("id", Data.nextId(questions, "id"), "uid", Json.num(u, "uid"), "comment", q.str("content").trim(),
                    "createTime", System.currentTimeMillis(), "isRead", 0));
            return Reply.ok(null, "发送成功");
        }));
        r.get(HOST, "/api/liveQuestion/getQuestion.html", q -> base.loggedIn(q, u -> questions(u, room(q.intParam("id", -1)), q)));
        r.get(HOST, "/api/liveQuestion/answerQuestion.html", q -> base.loggedIn(q, u -> {
            for (JsonElement e : Json.arr(legacyCourse(), "liveRooms")) {
                JsonObject room = e.getAsJsonObject();
                JsonObject question = Data.find(Json.arr(room, "questions"), "id", q.intParam("id", -1));
                if (question == null) continue;
                if (!isTeacher(u, room)) throw new ApiError(403, "没有权限");
                question.addProperty("isRead", 1);
                return Reply.ok(null, "已回答");
            }
            throw new ApiError(404, "问题不存在");
        }));
        r.get(HOST, "/api/reward/config.html", q -> Json.sub(legacyCourse(), "reward"));
        r.get(HOST, "/api/reward/wxAppPay.html", q -> base.loggedIn(q, u -> pay(reward(u, q), 1)));
        r.get(HOST, "/api/reward/aliAppPay.html", q -> base.loggedIn(q, u -> pay(reward(u, q), 2)));

        // buying a course or membership
        r.get(HOST, "/api/pay/v2/oldOrderInfo.html", q -> base.loggedIn(q, u -> lastOrder(u, q)));
        r.get(HOST, "/api/pay/v2/promoCode.html", q -> base.loggedIn(q, u -> promo(u, q))).jsonObject(); // a refusal's text as RESULT: the screens read it there
        r.get(HOST, "/api/pay/v2/courseOrder.html", q -> base.loggedIn(q, u -> courseOrder(u, q)));
        r.get(HOST, "/api/pay/v2/memberOrder.html", q -> base.loggedIn(q, u -> memberOrder(u, q)));
        r.get(HOST, "/api/pay/v2/wxPay.html", q -> base.loggedIn(q, u -> pay(open(u, q.intParam("courseId", -1)), 1)));
        r.get(HOST, "/api/pay/v2/aliPay.html", q -> base.loggedIn(q, u -> pay(open(u, q.intParam("courseId", -1)), 2)));

        // the user's account at the chat rooms' instant messaging service (NIM), which he logs in to with it: his uid
        r.get(HOST, "/passport/yunxin/bind.html", q -> base.loggedIn(q, u -> Json.obj("bindInfo",
                Json.obj("accid", Json.num(u, "uid"), "token", Integer.toHexString(("nim" + Json.num(u, "uid")).hashCode())))));
    }

    // ---- live rooms (legacyCourse.liveRooms): times from startDays / endDays; teacher and hosts by uid

    private JsonObject room(int id) {
        JsonObject room = Data.find(Json.arr(legacyCourse(), "liveRooms"), "id", id);
        if (room == null) throw new ApiError(404, "聊天室不存在");
        return room;
    }

    private boolean isTeacher(JsonObject u, JsonObject room) {
        return u != null && (Json.num(room, "teacherUid") == Json.num(u, "uid") || Json.contains(Json.arr(room, "adminUids"), Json.num(u, "uid")));
    }

    /** -1 over, 0 not started, 1 live. */
    private int liveState(JsonObject room) {
        long now = System.currentTimeMillis();
        return s.data.time(room, "end") < now ? -1 : s.data.time(room, "start") > now ? 0 : 1;
    }

    private JsonObject roomBean(JsonObject u, JsonObject room, boolean canWatch) {
        long start = s.data.time(room, "start");
        return Json.obj("id", Json.num(room, "id"), "courseId", Json.num(room, "courseId"), "name", Json.str(room, "name"),
                "yunxinRoomId", Json.str(room, "yunxinRoomId"), "url", Json.str(room, "cover"), "stuCount", Json.arr(room, "questions").size(),
                "afterLiveTime", 0, "liveState", liveState(room), "teacherAccount", Json.num(room, "teacherUid"),
                "isTeacherForRoom", isTeacher(u, room), "isCanEnter", liveState(room) != 0 || isTeacher(u, room),
                "startTimeStr", Json.date(start, "MM-dd HH:mm"), "startTimeDes", Json.date(start, "yyyy-MM-dd HH:mm"));
    }

    private JsonObject rooms(JsonObject u, JsonObject c) {
        boolean canWatch = CourseEndpoints.canWatch(s, u, c);
        JsonArray list = new JsonArray();
        JsonObject recent = null;
        boolean teacher = false;
        int over = 0;
        for (JsonElement e : Json.arr(legacyCourse(), "liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (Json.num(room, "courseId") != Json.num(c, "id")) continue;
            JsonObject bean = roomBean(u, room, canWatch);
            list.add(bean);
            teacher |= isTeacher(u, room);
            if (liveState(room) == -1) over++;
            else if (recent == null) recent = bean;
        }
        return Json.obj("recentLive", recent, "isBlinPhone", u != null && !Json.str(u, "mobile").isEmpty(), "isTeacherForCourse", teacher,
                "totalLiveCount", list.size(), "alreadyLiveCount", over, "totalCount", list.size(), "chatRoomList", list, "stuAvatar", new JsonArray());
    }

    /** A room's detail for its teacher, its hosts and those who may watch the course; 403 for the others. */
    private JsonObject roomDetail(JsonObject u, JsonObject room) {
        JsonObject c = course(Json.num(room, "courseId"));
        if (!isTeacher(u, room) && !CourseEndpoints.canWatch(s, u, c)) throw new ApiError(403, "没有权限");
        JsonObject teacher = s.users.byId(Json.num(room, "teacherUid"));
        StringBuilder admins = new StringBuilder();
        for (JsonElement a : Json.arr(room, "adminUids")) admins.append(a.getAsInt()).append(", ");
        long start = s.data.time(room, "start");
        long end = s.data.time(room, "end");
        JsonObject d = roomBean(u, room, true);
        d.add("roomInfo", Json.obj("allow", Json.str(room, "allow"), "describe", Json.str(room, "describe")));
        d.addProperty("previewId", Json.str(room, "vid"));
        d.addProperty("videoId", Json.str(room, "vid"));
        d.addProperty("courseDescribe", Json.str(room, "courseDescribe"));
        d.addProperty("totalDuration", (int) ((end - start) / 1000));
        d.addProperty("totalLiveTime", (int) ((end - start) / 1000));
        d.addProperty("alreadyLiveTime", (int) Math.max(0, Math.min(end, System.currentTimeMillis()) - start) / 1000);
        d.addProperty("teacherNickName", teacher == null ? "" : Json.str(teacher, "nickName"));
        d.addProperty("teacherAvatar", teacher == null ? "" : Json.str(teacher, "avatar"));
        d.addProperty("isTeacher", Json.num(room, "teacherUid") == Json.num(u, "uid"));
        d.addProperty("isAdmin", Json.contains(Json.arr(room, "adminUids"), Json.num(u, "uid")));
        d.addProperty("adminAccount", admins.toString());
        d.addProperty("state", 1);
        return d;
    }

    /** The room's questions, newest first: type 1 the user's own, else all (the teacher's list); answeredNum those answered. */
    private JsonObject questions(JsonObject u, JsonObject room, Request q) {
        roomDetail(u, room);
        List<JsonObject> list = new ArrayList<>();
        int answered = 0;
        long before = q.param("lastTime") == null || q.str("lastTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(q.str("lastTime"));
        for (JsonElement e : Json.arr(room, "questions")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "isRead") == 1) answered++;
            if ("1".equals(q.str("type")) && Json.num(o, "uid") != Json.num(u, "uid")) continue;
            long time = o.get("createTime").getAsLong();
            if (time >= before) continue;
            JsonObject by = s.users.byId(Json.num(o, "uid"));
            list.add(0, Json.obj("id", Json.num(o, "id"), "comment", Json.str(o, "comment"), "createTime", time,
                    "createTimeStr", Json.date(time, "HH:mm"), "isRead", Json.num(o, "isRead"),
                    "nickName", by == null ? "" : Json.str(by, "nickName"), "avatar", by == null ? "" : Json.str(by, "avatar")));
        }
        int size = q.intParam("pageSize", 0);
        return Json.obj("answeredNum", answered, "questionList", size > 0 && list.size() > size ? list.subList(0, size) : list);
    }

    /** An unpaid reward order of an amount the reward config offers, for a room the user may enter. */
    private JsonObject reward(JsonObject u, Request q) {
        JsonObject room = room(q.intParam("chatRoomId", -1));
        roomDetail(u, room);
        int fee = q.intParam("totalFee", 0);
        boolean offered = false;
        for (JsonElement m : Json.arr(Json.sub(legacyCourse(), "reward"), "rewardMoney")) offered |= m.getAsInt() == fee;
        if (!offered) throw new ApiError(300, "打赏金额错误");
        return newOrder(u, q, 6, Json.num(room, "id"), "打赏：" + Json.str(room, "name"), fee, fee);
    }

    private JsonObject legacyCourse() {
        return s.data.section("legacyCourse");
    }

    private JsonObject course(int id) {
        JsonObject c = Data.find(s.data.list("courses"), "id", id);
        if (c == null || !Json.has(Json.sub(s.data.section("legacy"), "courseCodes"), String.valueOf(id))) {
            throw new ApiError(50107, "课程不存在");
        }
        return c;
    }

    private static List<JsonObject> videos(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : Json.arr(c, "directory")) {
            for (JsonElement v : Json.arr(ch.getAsJsonObject(), "videos")) out.add(v.getAsJsonObject());
        }
        return out;
    }

    /** The record of a course video (the app's "course" section, taskId 0), or null. */
    private JsonObject studyRecord(int uid, int courseId, int videoId, boolean create) {
        JsonArray records = Json.arr(s.data.section("course"), "studyRecords");
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == uid && Json.num(o, "courseId") == courseId && Json.num(o, "videoId") == videoId
                    && Json.num(o, "taskId") == 0) return o;
        }
        if (!create) return null;
        JsonObject o = Json.obj("uid", uid, "courseId", courseId, "videoId", videoId, "taskId", 0,
                "timeMark", 0, "maxTimeMark", 0, "watchLength", 0);
        records.add(o);
        return o;
    }

    private int schedule(JsonObject u, JsonObject c, JsonObject v) {
        JsonObject rec = u == null ? null : studyRecord(Json.num(u, "uid"), Json.num(c, "id"), Json.num(v, "id"), false);
        if (rec == null) return 0;
        int length = Math.max(1, Json.num(v, "totalDuration"));
        long max = Json.num(rec, "maxTimeMark");
        return max * 10 >= length * 9L ? 100 : (int) (max * 100 / length);
    }

    /** -1: the user may watch it all; else a video's trial seconds (0: locked). */
    private static int freePlayTime(boolean canWatch, JsonObject v) {
        return canWatch ? -1 : Json.num(v, "freePlayTime");
    }

    private JsonObject detail(JsonObject u, JsonObject c) {
        int id = Json.num(c, "id");
        boolean canWatch = CourseEndpoints.canWatch(s, u, c);
        boolean own = CourseEndpoints.enrolmentEnd(s, u, id) > System.currentTimeMillis();
        JsonObject k = base.codes(id);
        JsonObject info1 = Json.sub(base.row(id, u), "info1");
        info1.addProperty("classNotes", Json.str(c, "classNotes"));
        JsonObject live = Json.sub(Json.sub(legacyCourse(), "liveAddresses"), String.valueOf(id));
        info1.addProperty("url", canWatch ? Json.str(live, "url") : ""); // the live room's address and password: for those with the right
        long start = s.data.time(k, "liveStart");
        long end = start + (long) (Json.dbl(k, "liveHours") * 3_600_000L);
        JsonObject course = Json.obj("id", id, "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "courseType", Json.num(k, "courseType"), "courseSubType", Json.num(k, "courseSubType"),
                "description", Json.str(c, "introduce"), "introduce", Json.str(c, "introduce"),
                "tutorName", Json.str(c, "tutorName"), "tutorAvatar", Json.str(c, "tutorAvatar"),
                "tutorDescription", Json.str(c, "tutorDescription"), "stydyUserCount", Json.num(c, "studyUserCount"),
                "dummyStydyUserCount", Json.num(c, "dummyStudyUserCount"), "averageScore", averageScore(id), "info1", info1,
                "password", canWatch ? Json.str(live, "password") : "", "startTimeStr", start == 0 ? "" : Json.date(start, "MM-dd HH:mm"),
                "endTimeStr", start == 0 ? "" : Json.date(end, "MM-dd HH:mm"), "endTime", end);
        JsonArray modules = new JsonArray(); // a knowledge course's modules (legacyCourse.knowledgeModules): course rows
        for (JsonElement e : Json.arr(Json.sub(legacyCourse(), "knowledgeModules"), String.valueOf(id))) {
            JsonArray list = new JsonArray();
            for (JsonElement cid : Json.arr(e.getAsJsonObject(), "courseIds")) list.add(base.row(cid.getAsInt(), u));
            modules.add(Json.obj("title", Json.str(e.getAsJsonObject(), "title"), "list", list));
        }
        course.add("moduleList", modules);
        JsonArray directory = new JsonArray();
        JsonObject firstNotFinish = null;
        boolean trial = false;
        boolean over = true;
        int pos = 0;
        for (JsonElement ch : Json.arr(c, "directory")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.arr(ch.getAsJsonObject(), "videos")) {
                JsonObject v = e.getAsJsonObject();
                int schedule = schedule(u, c, v);
                int free = freePlayTime(canWatch, v);
                trial |= free > 0;
                over &= schedule == 100;
                if (firstNotFinish == null && schedule < 100) firstNotFinish = Json.obj("id", Json.num(v, "id"), "name", Json.str(v, "name"));
                list.add(Json.obj("id", Json.num(v, "id"), "name", Json.str(v, "name"), "no", pos + 1, "postion", pos,
                        "parentName", Json.str(ch.getAsJsonObject(), "name"), "freePlayTime", free, "schedule", schedule + "%",
                        "beginVideoUrl", "", "endVideoUrl", ""));
                pos++;
            }
            directory.add(Json.obj("name", Json.str(ch.getAsJsonObject(), "name"), "videos", list));
        }
        int courseType = Json.num(c, "courseType");
        // a live series is signed up for (free with the right), the other courses are open with the right
        boolean signUp = Json.num(k, "playType") == 4 ? own || u != null && Json.contains(Json.arr(u, "legacyLiveSignUps"), id) : canWatch;
        return Json.obj("course", course, "directory", directory, "firstNotFinish", firstNotFinish,
                "freePlayType", canWatch ? -1 : trial ? 1 : 0, "isBuy", own, "isOwn", own, "isSignUp", signUp,
                "isMember", u != null && s.users.memberActive(u), "isOpenPermission", courseType == 1 || courseType == 2,
                "isStar", u != null && Json.contains(Json.arr(u, "favorites"), id),
                "isReserve", u != null && Json.contains(Json.arr(u, "legacyReserves"), id), "isStudyOver", pos > 0 && over);
    }

    private Object star(JsonObject u, Request q, boolean on) {
        int id = Json.num(course(q.intParam("courseId", -1)), "id");
        JsonArray favorites = Json.arr(u, "favorites");
        if (on && !Json.contains(favorites, id)) favorites.add(id);
        if (!on) Json.remove(favorites, id);
        return Reply.ok(null, on ? "收藏成功" : "取消收藏成功");
    }

    private String averageScore(int courseId) {
        int sum = 0;
        int n = 0;
        for (JsonElement e : Json.arr(s.data.section("course"), "evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "courseId") == courseId && Json.num(o, "score") > 0) {
                sum += Json.num(o, "score");
                n++;
            }
        }
        return n == 0 ? "0" : String.format("%.1f", sum / (double) n);
    }

    /** The course's grades (the app's evaluations), newest first; whether the user may and did grade it. */
    private JsonObject grades(Request q) {
        JsonObject u = q.userOrNull();
        JsonObject c = course(q.intParam("courseId", -1));
        int id = Json.num(c, "id");
        List<JsonObject> rows = new ArrayList<>();
        boolean graded = false;
        for (JsonElement e : Json.arr(s.data.section("course"), "evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "courseId") != id || Json.num(o, "score") == 0) continue;
            JsonObject by = s.users.byId(Json.num(o, "uid"));
            graded |= u != null && Json.num(o, "uid") == Json.num(u, "uid");
            rows.add(0, Json.obj("nickName", by == null ? "" : Json.str(by, "nickName"), "avatar", by == null ? "" : Json.str(by, "avatar"),
                    "comment", Json.str(o, "comment"), "score", Json.num(o, "score"),
                    "createTimeStr", Json.date(s.data.time(o, "evaluated"), "yyyy-MM-dd")));
        }
        return Json.obj("averageScore", averageScore(id), "gradeTotalUser", String.valueOf(rows.size()), "isGrade", graded,
                "isSignUp", CourseEndpoints.canWatch(s, u, c), "list", Paging.page(rows, q.intParam("PN", 1), q.intParam("PS", 0)));
    }

    /** A grade of 1-5 with a comment, once, by a user who may watch the course. */
    private Object publish(JsonObject u, Request q) {
        JsonObject c = course(q.intParam("courseId", -1));
        if (!CourseEndpoints.canWatch(s, u, c)) throw new ApiError(403, "学习课程后才能评价");
        int score = q.intParam("score", 0);
        if (score < 1 || score > 5) throw new ApiError(300, "请选择评分");
        if (q.str("comment").trim().isEmpty()) throw new ApiError(300, "请输入评价内容");
        for (JsonElement e : Json.arr(s.data.section("course"), "evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "courseId") == Json.num(c, "id") && Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "score") > 0) {
                throw new ApiError(300, "您已评价过该课程");
            }
        }
        Json.arr(s.data.section("course"), "evaluations").add(Json.obj("courseId", Json.num(c, "id"), "uid", Json.num(u, "uid"),
                "score", score, "tag", q.str("tag"), "comment", q.str("comment").trim(), "evaluatedTime", System.currentTimeMillis()));
        return Reply.ok(null, "评价成功");
    }

    /** The course and video of a video id; 50120 when no course of the older app has it. */
    private JsonObject[] video(int videoId) {
        for (String key : Json.sub(s.data.section("legacy"), "courseCodes").keySet()) {
            JsonObject c = Data.find(s.data.list("courses"), "id", Integer.parseInt(key));
            if (c == null) continue;
            for (JsonObject v : videos(c)) if (Json.num(v, "id") == videoId) return new JsonObject[]{c, v};
        }
        throw new ApiError(50120, "视频不存在");
    }

    /**
     * The video's address and the user's place in it; a user without the right gets its trial
     * seconds, and a video with no trial is refused (50117; 403 logged out).
     */
    private JsonObject videoInfo(JsonObject u, int videoId) {
        JsonObject[] cv = video(videoId);
        boolean canWatch = CourseEndpoints.canWatch(s, u, cv[0]);
        int free = freePlayTime(canWatch, cv[1]);
        if (free == 0) throw new ApiError(u == null ? 403 : 50117, "无法试看");
        JsonObject rec = u == null ? null : studyRecord(Json.num(u, "uid"), Json.num(cv[0], "id"), videoId, false);
        return Json.obj("video", Json.obj("videoId", Json.str(cv[1], "vid"), "freePlayTime", free,
                "timeMark", rec == null ? 0 : Json.num(rec, "timeMark")));
    }

    /** A progress report, kept only for a user who may watch the whole course. */
    private Object record(JsonObject u, Request q) {
        JsonObject[] cv = video(q.intParam("videoId", -1));
        if (!CourseEndpoints.canWatch(s, u, cv[0])) throw new ApiError(403, "没有权限");
        JsonObject rec = studyRecord(Json.num(u, "uid"), Json.num(cv[0], "id"), Json.num(cv[1], "id"), true);
        long mark = Math.min(Math.max(0, q.intParam("timeMark", 0)), Json.num(cv[1], "totalDuration"));
        rec.addProperty("timeMark", mark);
        rec.addProperty("maxTimeMark", Math.max(mark, Json.num(rec, "maxTimeMark")));
        rec.addProperty("watchLength", Json.num(rec, "watchLength") + Math.max(0, q.intParam("watchLength", 0)));
        rec.addProperty("updateTime", System.currentTimeMillis());
        return Reply.ok(null, "记录成功");
    }

    // ---- buying: orders in the order area's records, unpaid until a payment service says otherwise (none here)

    private JsonObject orders() {
        return s.data.section("orders");
    }

    private List<JsonObject> mine(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(orders(), "records")) {
            if (Json.num(e.getAsJsonObject(), "uid") == Json.num(u, "uid")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private double coursePrice(JsonObject c) {
        JsonObject price = Json.sub(c, "coursePrice");
        boolean discounted = Json.dbl(price, "discountPrice") > 0 && s.data.time(price, "discountEnd") > System.currentTimeMillis();
        return discounted ? Json.dbl(price, "discountPrice") : Json.dbl(price, "coursePrice");
    }

    /**
     * The user's last order of the course (its code) with the course's list price; without a
     * course, the tier and period of his last member order (a year of the ordinary tier when none).
     */
    private JsonObject lastOrder(JsonObject u, Request q) {
        JsonObject c = q.param("courseId") == null ? null : course(q.intParam("courseId", -1));
        JsonObject last = null;
        for (JsonObject o : mine(u)) {
            boolean fits = c == null ? Json.num(o, "ptype") == 2 : Json.num(o, "ptype") == 1 && Json.num(o, "productId") == Json.num(c, "id");
            if (fits && (last == null || Json.num(o, "createTime") >= Json.num(last, "createTime"))) last = o;
        }
        // the code's own amount: the order's price less its totalFee also holds the offers
        JsonObject promo = last == null || Json.str(last, "promoCode").isEmpty() ? null
                : Json.obj("promoCode", Json.str(last, "promoCode"), "promoPrice", Json.dbl(promoEntry(Json.str(last, "promoCode")), "promoPrice"),
                "codeType", 2, "memberType", c == null ? Json.num(last, "memberType") : 0);
        if (c != null) return Json.obj("memberType", 0, "validPeriod", 0, "priceInfo", Json.obj("price", Json.dbl(Json.sub(c, "coursePrice"), "coursePrice")), "promoCodeInfo", promo);
        return Json.obj("memberType", last == null ? 1 : Json.num(last, "memberType"), "validPeriod", last == null ? 12 : Json.num(last, "validPeriod"),
                "promoCodeInfo", promo);
    }

    /**
     * A promo code of legacyCourse.promoCodes for the course (courseId given) or for membership, with
     * the older app's codes for a refusal: unknown 50309, expired 50310, a member code for a course
     * 50312, a course code for membership 50313, another course's code 50316.
     */
    private JsonObject promoCode(String code, String courseId) {
        if (code == null || code.trim().isEmpty()) throw new ApiError(50309, "优惠码错误");
        JsonObject p = promoEntry(code.trim());
        if (p == null) throw new ApiError(50309, "优惠码错误");
        if (s.data.time(p, "end") <= System.currentTimeMillis()) throw new ApiError(50310, "优惠码已过期");
        if (courseId != null && !Json.has(p, "courseId")) throw new ApiError(50312, "优惠码类型不是课程优惠码");
        if (courseId == null && Json.has(p, "courseId")) throw new ApiError(50313, "优惠码类型不是社员优惠码");
        if (courseId != null && !String.valueOf(Json.num(p, "courseId")).equals(courseId)) throw new ApiError(50316, "优惠码无法对本课程使用");
        return p;
    }

    /** The entry of legacyCourse.promoCodes with this code (the last one when several), or null. */
    private JsonObject promoEntry(String code) {
        JsonObject p = null;
        for (JsonElement e : Json.arr(legacyCourse(), "promoCodes")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) p = e.getAsJsonObject();
        }
        return p;
    }

    private JsonObject promo(JsonObject u, Request q) {
        JsonObject p = promoCode(q.str("promoCode"), q.param("courseId"));
        return Json.obj("codeType", 2, "memberType", Json.num(p, "memberType"), "promoPrice", Json.dbl(p, "promoPrice"));
    }

    private JsonObject newOrder(JsonObject u, Request q, int ptype, int productId, String title, double list, double price) {
        if (price <= 0) throw new ApiError(300, "订单金额异常，请联系客服");
        String no = String.format("%s%s%04d", ptype == 2 ? "M" : ptype == 6 ? "R" : "C", Json.date(System.currentTimeMillis(), "yyyyMMddHHmmss"), ++sequence % 10000);
        JsonObject o = Json.obj("orderno", no, "uid", Json.num(u, "uid"), "ptype", ptype, "productId", productId, "subjectId", -1,
                "productTitle", title, "price", list, "totalFee", Math.round(price * 100) / 100.0, "promoCode", q.str("promoCode").trim(),
                "channel", q.str("channel"), "state", 0, "createTime", System.currentTimeMillis());
        Json.arr(orders(), "records").add(o);
        return o;
    }

    /** An unpaid course order, at the course's price (its offer while it lasts) less a promo code. */
    private Object courseOrder(JsonObject u, Request q) {
        JsonObject c = course(q.intParam("courseId", -1));
        double price = coursePrice(c);
        if (!q.str("promoCode").trim().isEmpty()) price -= Json.dbl(promoCode(q.str("promoCode"), String.valueOf(Json.num(c, "id"))), "promoPrice");
        return Reply.ok(Json.of(Json.str(newOrder(u, q, 1, Json.num(c, "id"), Json.str(c, "name"),
                Json.dbl(Json.sub(c, "coursePrice"), "coursePrice"), price), "orderno")), "下单成功");
    }

    /** An unpaid member order for a tier (1 ordinary, 2 advanced) and period in months, at the global config's prices. */
    private Object memberOrder(JsonObject u, Request q) {
        int memberType = q.intParam("memberType", 1);
        int period = q.intParam("validPeriod", 12);
        String key = period == 6 ? "halfYear" : period == 12 ? "oneYear" : period == 24 ? "twoYear" : "";
        JsonObject prices = Json.sub(Json.sub(Json.sub(s.data.section("app"), "globalConfig"), "memberPrice"),
                memberType == 2 ? "advancedMember" : "ordinaryMember");
        if (key.isEmpty() || !Json.has(prices, key)) throw new ApiError(300, "会员类型错误");
        JsonObject card = Json.sub(prices, key);
        double list = Double.parseDouble(Json.str(card, "price"));
        String discount = Json.str(card, "discountPrice");
        double price = discount.isEmpty() || "0".equals(discount) ? list : Double.parseDouble(discount);
        if (s.users.memberActive(u) && !Json.str(card, "on30dayRenewalPrice").isEmpty()
                && s.users.memberEnd(u) - System.currentTimeMillis() < 30 * Data.DAY) {
            price = Double.parseDouble(Json.str(card, "on30dayRenewalPrice"));
        }
        if (!q.str("promoCode").trim().isEmpty()) price -= Json.dbl(promoCode(q.str("promoCode"), null), "promoPrice");
        JsonObject o = newOrder(u, q, 2, 0, (memberType == 2 ? "高级社员" : "社员") + period + "个月", list, price);
        o.addProperty("memberType", memberType);
        o.addProperty("validPeriod", period);
        return Reply.ok(Json.of(Json.str(o, "orderno")), "下单成功");
    }

    private JsonObject openOrNull(JsonObject u, int courseId) {
        JsonObject last = null;
        for (JsonObject o : mine(u)) {
            boolean fits = courseId > 0 ? Json.num(o, "ptype") == 1 && Json.num(o, "productId") == courseId : Json.num(o, "ptype") == 2;
            if (fits && Json.num(o, "state") == 0 && (last == null || Json.num(o, "createTime") >= Json.num(last, "createTime"))) last = o;
        }
        return last;
    }

    /** The last open order of the course (courseId given) or the last open member order. */
    private JsonObject open(JsonObject u, int courseId) {
        JsonObject o = openOrNull(u, courseId);
        if (o == null) throw new ApiError(50301, "订单不存在");
        return o;
    }

    /** WeChat's PayReq fields (1) or Alipay's order fields, sPara (2), for an open order. */
    private JsonObject pay(JsonObject o, int payType) {
        o.addProperty("payType", payType);
        String no = Json.str(o, "orderno");
        long now = System.currentTimeMillis() / 1000;
        if (payType == 1) {
            // The sign is the hex hash code of the order number and the time. It is not WeChat
            // Pay's signature, which is computed over the request fields with the merchant key, so
            // WeChat's payment service would not accept this PayReq.
            JsonObject out = Json.obj("appid", Json.str(Json.sub(orders(), "wechat"), "appId"),
                    "partnerid", Json.str(Json.sub(orders(), "wechat"), "partnerId"), "prepayid", "wx" + no,
                    "noncestr", Long.toHexString(now) + no, "timestamp", now, "sign", Integer.toHexString((no + now).hashCode()));
            out.addProperty("package", "Sign=WXPay");
            return out;
        }
        // This sPara carries no sign field. Alipay's app payment needs the order info signed with
        // the merchant's key, and rejects order info without a signature.
        return Json.obj("sPara", Json.obj("partner", Json.str(Json.sub(orders(), "alipay"), "appId"), "seller_id", "pay@school.example",
                "subject", Json.str(o, "productTitle"), "body", Json.str(o, "productTitle"),
                "total_fee", String.format("%.2f", Json.dbl(o, "totalFee")), "notify_url", "", "out_trade_no", no));
    }
}
