/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The older app's study class requests (StudyApis, host key "legacy", all sent as GET with query
 * parameters): the same skill classes, students, tasks, works and teachers as the app's study
 * center, so each path is answered by the app's own endpoint of that path on the "vip" host
 * (StudyEndpoints, the study record of CourseEndpoints), whatever method that one takes. A session
 * logged in elsewhere answers exactly {"RESULT":"","CODE":50217}, as in LegacyEndpoints. A work as
 * the older app reads it carries its first teacher comment in the deal* fields and its choiceness
 * as dealLevel. The older app knows live tasks as types 2-4; the app's live task type 10 goes to it as
 * 2 (an ordinary live). A reply the app reads as plain text ("提交成功") comes as the MESSAGE.
 * What only the older app has, the students' ratings of a class (evaluateList) and of a video task
 * (submitEvaluate), is the "legacyStudyClass" section of data.json. A video task's vid, which the
 * app reads as videoId, goes to the older app as previewId too, the field its player takes. A live
 * task's chat room, teacher and hosts, which only the older app's live screen reads, are the section's
 * liveTasks, else made from its class (the chat account the class page logs in to is LegacyCourseEndpoints'
 * yunxin/bind). The task list's tasks with a start carry their end as text like their start ("16:49", as the teacher page's
 * lives do), which the older app writes after the start.
 */
public class LegacyStudyClassEndpoints implements Endpoints {
    private static final String HOST = "legacy";
    private static final String[] SAME_AS_APP = {
            "/api/es/class/isCanWatch.html", "/api/es/class/index.html",
            "/api/es/class/studyRank.html", "/api/es/class/getClassNotice.html",
            "/api/es/class/nextTaskDetail.html", "/api/es/class/taskComplete.html", "/api/es/class/submitWork.html",
            "/api/es/class/myWorkList.html", "/api/es/class/submitWorkPraise.html",
            "/api/es/class/submitWorkComment.html", "/api/es/class/workCommentList.html", "/api/es/class/saveStudyInfo.html",
            "/api/es/teacher/index.html", "/studyRecord/updateRecordStudyClass.html"};

    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        for (String path : SAME_AS_APP) {
            s.router.get(HOST, path, q -> sameAsApp(q, path));
        }
        // the student's tasks (a task with a start also with its end, as text like its start: "16:49"); with type 1 the course's catalogue, which
        // anyone may see (names and kinds, nothing open)
        s.router.get(HOST, "/api/es/class/taskList.html", q -> {
            if (!q.str("type").equals("1")) {
                Object reply = sameAsApp(q, "/api/es/class/taskList.html");
                if (!(reply instanceof JsonObject)) return reply;
                JsonObject last = ((JsonObject) reply).has("lastStudyTask") ? Json.sub((JsonObject) reply, "lastStudyTask") : null;
                for (JsonElement ue : Json.arr((JsonObject) reply, "taskList")) {
                    for (JsonElement ce : Json.arr(ue.getAsJsonObject(), "chapters")) {
                        JsonObject c = ce.getAsJsonObject();
                        // the last task studied as the page's 继续学习 bar reads it: its name, kind and state too
                        if (last != null && Json.num(last, "taskId") == Json.num(c, "id")) {
                            for (String k : new String[]{"name", "type", "workType", "isComplete"}) last.add(k, c.get(k));
                        }
                        if (Json.str(c, "startTime").isEmpty()) continue;
                        JsonObject t = classAndTask(Json.num(c, "id"))[1];
                        c.addProperty("endTime", Json.date(s.data.time(t, "start") + Json.num(t, "durationMin") * 60_000L, "HH:mm"));
                    }
                }
                return reply;
            }
            JsonObject cls = Data.find(Json.arr(s.data.section("study"), "classes"), "courseId", q.intParam("courseId", 0));
            if (cls == null) throw new ApiError(300, "该课程没有班级");
            JsonArray units = new JsonArray();
            for (JsonElement ue : Json.arr(cls, "units")) {
                JsonArray chapters = new JsonArray();
                for (JsonElement te : Json.arr(ue.getAsJsonObject(), "tasks")) {
                    JsonObject t = te.getAsJsonObject();
                    chapters.add(Json.obj("id", Json.num(t, "id"), "name", Json.str(t, "name"), "type", Json.num(t, "type"),
                            "workType", Json.num(t, "workType"), "totalTimeStr", Json.str(t, "totalTimeStr"), "isUnlock", false, "isComplete", false));
                }
                units.add(Json.obj("name", Json.str(ue.getAsJsonObject(), "name"), "chapters", chapters));
            }
            JsonObject out = Json.obj("taskList", units);
            liveAsTwo(out);
            return out;
        });
        // a video task as the older app plays it: the video's vid as previewId, and whether the student rated it
        s.router.get(HOST, "/api/es/class/taskDetail.html", q -> {
            Object reply = sameAsApp(q, "/api/es/class/taskDetail.html");
            if (!(reply instanceof JsonObject) || !Json.sub((JsonObject) reply, "taskInfo").has("detail")) return reply;
            JsonObject detail = Json.sub(Json.sub((JsonObject) reply, "taskInfo"), "detail");
            if (detail.has("videoId") && Json.str(detail, "previewId").isEmpty()) {
                detail.addProperty("previewId", Json.str(detail, "videoId"));
                int uid = Json.num(q.user(), "uid");
                for (JsonElement e : Json.arr(own(), "taskEvaluations")) {
                    JsonObject v = e.getAsJsonObject();
                    if (Json.num(v, "uid") == uid && Json.str(v, "sourseId").equals(q.str("taskId"))) detail.addProperty("isSubmitEvaluate", true);
                }
            }
            JsonObject room = Data.find(Json.arr(own(), "liveTasks"), "taskId", q.intParam("taskId", 0));
            if (detail.has("channelId")) liveRoom(detail, room, q.intParam("taskId", 0), q.user());
            return reply;
        });
        s.router.get(HOST, "/api/es/class/evaluateList.html", q -> {
            int courseId = q.intParam("courseId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.arr(own(), "evaluations")) {
                JsonObject v = e.getAsJsonObject();
                if (Json.num(v, "courseId") == courseId) list.add(v);
            }
            list.sort(Comparator.comparingLong((JsonObject v) -> s.data.time(v, "update")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject v : Paging.page(list, q.intParam("PN", 1), q.intParam("PS", 20))) {
                JsonObject u = s.users.byId(Json.num(v, "uid"));
                out.add(Json.obj("nickName", u == null ? "" : Json.str(u, "nickName"), "avatar", u == null ? "" : Json.str(u, "avatar"),
                        "updateTimeStr", Json.date(s.data.time(v, "update"), "yyyy-MM-dd"),
                        "content", Json.obj("structScore", Json.num(v, "structScore"), "studyContentScore", Json.num(v, "studyContentScore"),
                                "classServiceScore", Json.num(v, "classServiceScore"), "evaluate", Json.str(v, "evaluate"))));
            }
            return Json.obj("evaluate", out);
        });
        // a student's rating of a video task (type 1): both stars, and a tag or a text; once per task
        s.router.get(HOST, "/api/es/class/submitEvaluate.html", q -> {
            JsonObject u = q.user();
            int courseId = q.intParam("courseId", 0);
            if (!Json.contains(Json.arr(u, "enrolledCourseIds"), courseId)) throw new ApiError(403, "您还未报名该课程");
            JsonObject c;
            try {
                c = JsonParser.parseString(q.str("content")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(300, "评价内容格式错误");
            }
            if (Json.dbl(c, "contentScore") < 1 || Json.dbl(c, "tutorScore") < 1) throw new ApiError(300, "请评星");
            if (Json.str(c, "tagVal").trim().isEmpty() && Json.str(c, "evaluate").trim().isEmpty()) throw new ApiError(300, "请标签评价或发表下文字评价");
            JsonArray done = Json.arr(own(), "taskEvaluations");
            for (JsonElement e : done) {
                JsonObject v = e.getAsJsonObject();
                if (Json.num(v, "uid") == Json.num(u, "uid") && Json.str(v, "sourseId").equals(q.str("sourseId"))) throw new ApiError(300, "您已评价过该任务");
            }
            done.add(Json.obj("uid", Json.num(u, "uid"), "courseId", courseId, "type", q.str("type"), "sourseId", q.str("sourseId"),
                    "content", c, "updateTime", System.currentTimeMillis()));
            return Reply.ok(null, "评价成功");
        });
        s.router.get(HOST, "/api/es/class/workDetail.html", q -> {
            Object detail = sameAsApp(q, "/api/es/class/workDetail.html");
            if (!(detail instanceof JsonObject)) return detail;
            JsonObject d = (JsonObject) detail;
            if (d.get("myWork").isJsonObject()) withDeal(d.getAsJsonObject("myWork"));
            for (JsonElement w : Json.arr(d, "workList")) withDeal(w.getAsJsonObject());
            return d;
        });
    }

    /** The class (0) and the task (1) of a task id of the study area, or nulls. */
    private JsonObject[] classAndTask(int taskId) {
        for (JsonElement c : Json.arr(s.data.section("study"), "classes")) {
            for (JsonElement ue : Json.arr(c.getAsJsonObject(), "units")) {
                JsonObject t = Data.find(Json.arr(ue.getAsJsonObject(), "tasks"), "id", taskId);
                if (t != null) return new JsonObject[]{c.getAsJsonObject(), t};
            }
        }
        return new JsonObject[2];
    }

    /**
     * A live task's room as the older app's live screen reads it (legacyStudyClass.liveTasks): its
     * chat room, teacher and hosts, times from the app's task, the recording as the room's video. A
     * live task with no entry there has the room "nim" + its id, its class's first teacher as its
     * teacher and its class's teachers as its hosts.
     */
    private void liveRoom(JsonObject detail, JsonObject room, int taskId, JsonObject u) {
        JsonObject[] ct = classAndTask(taskId);
        JsonObject task = ct[1];
        if (room == null) {
            JsonArray teachers = Json.arr(ct[0], "teachers");
            room = Json.obj("chatRoomId", taskId, "yunxinRoomId", "nim" + taskId, "teacherUid", teachers.size() == 0 ? 0 : teachers.get(0).getAsInt(),
                    "adminUids", teachers);
        }
        long start = s.data.time(task, "start");
        long end = start + Json.num(task, "durationMin") * 60_000L;
        JsonObject teacher = s.users.byId(Json.num(room, "teacherUid"));
        StringBuilder admins = new StringBuilder();
        for (JsonElement a : Json.arr(room, "adminUids")) admins.append(a.getAsInt()).append(", ");
        detail.addProperty("taskId", taskId);
        detail.addProperty("chatRoomId", Json.num(room, "chatRoomId"));
        detail.addProperty("yunxinRoomId", Json.str(room, "yunxinRoomId"));
        detail.addProperty("startTimeDes", Json.date(start, "yyyy-MM-dd HH:mm:ss"));
        detail.addProperty("entryTime", start - 30 * 60_000L);
        detail.addProperty("endTime", end);
        detail.addProperty("totalDuration", (end - start) / 1000);
        detail.addProperty("totalLiveTime", (end - start) / 1000);
        detail.addProperty("alreadyLiveTime", Math.max(0, Math.min(end, System.currentTimeMillis()) - start) / 1000);
        detail.addProperty("relationId", Json.str(detail, "playbackVid"));
        detail.add("roomInfo", Json.obj("allow", Json.str(room, "allow"), "describe", Json.str(room, "describe"), "videoId", Json.str(detail, "playbackVid")));
        detail.addProperty("courseDescribe", Json.str(room, "courseDescribe"));
        detail.addProperty("teacherAccount", Json.num(room, "teacherUid"));
        detail.addProperty("teacherNickName", teacher == null ? "" : Json.str(teacher, "nickName"));
        detail.addProperty("teacherAvatar", teacher == null ? "" : Json.str(teacher, "avatar"));
        detail.addProperty("adminAccount", admins.toString());
        detail.addProperty("isTeacher", Json.num(room, "teacherUid") == Json.num(u, "uid"));
        detail.addProperty("isAdmin", Json.contains(Json.arr(room, "adminUids"), Json.num(u, "uid")));
    }

    /** Task types (type, taskType) 10 as 2, throughout the reply. */
    private static void liveAsTwo(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) liveAsTwo(x);
        } else if (e.isJsonObject()) {
            for (String k : e.getAsJsonObject().keySet()) {
                JsonElement v = e.getAsJsonObject().get(k);
                if ((k.equals("type") || k.equals("taskType")) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsInt() == 10) {
                    e.getAsJsonObject().addProperty(k, 2);
                } else {
                    liveAsTwo(v);
                }
            }
        }
    }

    private JsonObject own() {
        return s.data.section("legacyStudyClass");
    }

    private static void withDeal(JsonObject work) {
        work.addProperty("dealLevel", Json.num(work, "choiceness"));
        for (JsonElement e : Json.arr(work, "teacherCommentList")) {
            JsonObject c = e.getAsJsonObject();
            work.addProperty("dealTeacherUID", Json.num(c, "uid"));
            work.addProperty("teacherName", Json.str(c, "name"));
            work.addProperty("teacherAvartar", Json.str(c, "avatar"));
            work.addProperty("dealTime", Json.str(c, "createTime"));
            work.addProperty("dealContent", Json.str(c, "comment"));
            break;
        }
    }

    /** The app's endpoint of the path answers; a token retired by a later login gets the older app's 50217 body. */
    private Object sameAsApp(Request q, String path) {
        Router.Route app = s.router.find("GET", "vip", path, new HashMap<>());
        if (app == null) app = s.router.find("POST", "vip", path, new HashMap<>());
        try {
            Object result = app.handler.handle(q);
            if (result instanceof JsonElement) liveAsTwo((JsonElement) result);
            // the app's "done" text as the older app's message, no RESULT (it reads one as an ApiEntity or StringBean)
            return result instanceof String ? Reply.ok(null, (String) result) : result;
        } catch (ApiError e) {
            if (e.code == 50217) return Reply.bytes("application/json;charset=UTF-8", LegacyEndpoints.LOGGED_IN_ELSEWHERE);
            throw e;
        }
    }
}
