/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.ApiError;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Request;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.util.HashMap;

/**
 * The older app's study class requests (StudyApis, host key "legacy", all sent as GET with query
 * parameters): the same skill classes, students, tasks, works and teachers as the app's study
 * center, so each path is answered by the app's own endpoint of that path on the "vip" host
 * (StudyEndpoints, the study record of CourseEndpoints), whatever method that one takes. A session
 * logged in elsewhere answers exactly {"RESULT":"","CODE":50217}, as in LegacyEndpoints. A work as
 * the older app reads it carries its first teacher comment in the deal* fields and its choiceness
 * as dealLevel. The older app knows live tasks as types 2-4; the app's live task type 10 goes to it as
 * 2 (an ordinary live). A reply the app reads as plain text ("提交成功") comes as the MESSAGE.
 */
public class LegacyStudyClassEndpoints implements Endpoints {
    private static final String HOST = "legacy";
    private static final String[] SAME_AS_APP = {
            "/api/es/class/isCanWatch.html", "/api/es/class/index.html", "/api/es/class/taskList.html",
            "/api/es/class/studyRank.html", "/api/es/class/getClassNotice.html", "/api/es/class/taskDetail.html",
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
        s.router.get(HOST, "/api/es/class/workDetail.html", q -> {
            Object detail = sameAsApp(q, "/api/es/class/workDetail.html");
            if (!(detail instanceof JsonObject)) return detail;
            JsonObject d = (JsonObject) detail;
            if (d.get("myWork").isJsonObject()) withDeal(d.getAsJsonObject("myWork"));
            for (JsonElement w : Json.arr(d, "workList")) withDeal(w.getAsJsonObject());
            return d;
        });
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
