/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * The study center (StudyCenterApis, the study-plan calls of MemberApis): the home and the
 * enrolled-course lists, the skill classes (gate, student profile, class home, tasks of each kind,
 * clock-in work with praise and comments, exams, rank, notices, diplomas, teacher pages) and the
 * member and ordinary study plans. Data: the "study" section of data.json; courses from "courses",
 * users and their enrolledCourseIds from "users".
 *
 * Skill classes ("classes"): units of tasks released at unlockDays; task types 1 video, 2/3/4/10
 * live, 5 in person, 6 clock-in work (workType 0 on the phone, 1 on a PC only), 7 files, 8 exam,
 * 9 image and text. A student record keeps the tasks done, the profile (perfect) and the class
 * entry; teachers are listed by uid. A user may use a class while enrolled in its course and the
 * enrolment has not ended.
 *
 * Study plans: a member plan ("memberPlans") may be joined by an active member; the user's state
 * in it ("memberPlanUsers") is 1 learning, 2 completed (all its courses learned), -1 aborted. An
 * ordinary plan is a record of the recommend area's "studyPlans" (the home page's plan card reads
 * the same records), made from the tags chosen when customising it and the template
 * ("planTemplates") of its interest tag; its status is 1 running, 2 finished, 3 ended unfinished.
 * Course progress comes from the user's "enrolments" (schedule 100 = learned).
 */
public class StudyEndpoints implements Endpoints {
    private static final long MINUTE = 60_000L;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private StubServer s;

    @Override
    public void register(StubServer server) {
        this.s = server;
        Router r = s.router;

        // ---- study-center home and the enrolled courses
        r.get("qidian", "/app/study-center/home", q -> home(q.user()));
        r.get("qidian", "/app/study-center/have-enrollment-courses", this::enrolledCourses);

        // ---- the gate of a skill class and the student profile
        r.get("vip", "/api/es/class/isCanWatch.html", q -> {
            JsonObject u = q.user();
            JsonObject cls = cls(q.intParam("courseId", 0));
            int courseId = Json.num(cls, "courseId");
            JsonObject st = student(cls, u, false);
            long end = enrolEnd(u, courseId);
            boolean signUp = enrolled(u, courseId);
            return Json.obj("canWatch", signUp && end > now(), "classModelId", Json.num(cls, "classModelId"),
                    "isSignUp", signUp, "isClassTeacher", teacher(cls, u), "isPerfect", Json.bool(st, "perfect"),
                    "performanceEndTime", end, "isEntry", Json.bool(st, "entry"));
        });
        r.get("vip", "/api/es/class/getClassInfo.html", q -> {
            JsonObject cls = cls(q.intParam("courseId", 0));
            member(cls, q.user());
            return classInfo(cls);
        });
        r.get("vip", "/api/es/class/isEntryClass.html", q -> {
            JsonObject st = studentOnly(cls(q.intParam("courseId", 0)), q.user());
            st.addProperty("entry", true);
            return null;
        });
        r.get("vip", "/api/es/class/saveStudyInfo.html", q -> {
            JsonObject u = q.user();
            String name = q.str("name").trim();
            if (name.length() < 2) throw new ApiError(300, "请输入2-10位的姓名");
            if (q.str("wechat").trim().isEmpty()) throw new ApiError(300, "微信号不能为空");
            if (!q.str("mobile").trim().matches("1\\d{10}")) throw new ApiError(300, "请输入正确的手机号");
            if (q.str("city").trim().isEmpty()) throw new ApiError(300, "请选择所在城市");
            for (JsonElement e : classes()) {
                JsonObject cls = e.getAsJsonObject();
                if (!enrolled(u, Json.num(cls, "courseId"))) continue;
                JsonObject st = student(cls, u, true);
                st.addProperty("name", name);
                for (String k : new String[]{"company", "job", "wechat", "mobile", "province", "city"}) st.addProperty(k, q.str(k).trim());
                st.addProperty("worklife", q.intParam("worklife", 0));
                st.addProperty("perfect", true);
            }
            return "保存成功";
        }).jsonObject();

        // ---- the class home
        r.get("vip", "/api/es/class/index.html", q -> classIndex(q.user(), cls(q.intParam("courseId", 0))));
        r.get("vip", "/api/es/class/answersList.html", q -> {
            JsonObject cls = cls(q.intParam("courseId", 0));
            member(cls, q.user());
            JsonArray lived = new JsonArray();
            JsonArray reservation = new JsonArray();
            for (JsonElement e : Json.arr(cls, "liveAnswers")) {
                JsonObject a = liveAnswer(cls, e.getAsJsonObject());
                (Json.num(a, "state") == 2 ? lived : reservation).add(a);
            }
            return Json.obj("lived", lived, "reservation", reservation);
        });
        r.post("vip", "/api/es/class/isAddTeacher.html", q -> {
            studentOnly(cls(q.intParam("courseId", 0)), q.user()).addProperty("addTeacher", true);
            return null;
        });
        r.get("vip", "/api/studyPlan/table", q -> planTable(q.user(), cls(q.intParam("courseId", 0))));
        r.get("vip", "/api/studyPlan/studyPlanNotice", q -> {
            q.user();
            return Json.sub(st(), "studyPlanNotice");
        });
        r.post("vip", "/api/studyPlan/isShowCourseTable", q -> {
            studentOnly(cls(q.intParam("courseId", 0)), q.user()).addProperty("studyPlanFlag", true);
            return null;
        });

        // ---- tasks
        r.get("vip", "/api/es/class/taskList.html", q -> taskList(q.user(), cls(q.intParam("courseId", 0))));
        r.get("vip", "/api/es/class/myWorkList.html", q -> {
            JsonObject u = q.user();
            JsonObject cls = cls(q.intParam("courseId", 0));
            JsonObject st = studentOnly(cls, u);
            JsonArray list = new JsonArray();
            for (Task t : tasks(cls)) {
                int type = Json.num(t.task, "type");
                if (type != 6 && type != 8) continue;
                list.add(Json.obj("id", t.id(), "name", Json.str(t.task, "name"), "type", type, "workType", Json.num(t.task, "workType"),
                        "isUnlock", unlocked(t), "isComplete", done(st, t.id()), "workIsSubmit", myWork(t.id(), Json.num(u, "uid")) != null));
            }
            return Json.obj("workList", list);
        });
        r.get("vip", "/api/es/class/taskDetail.html", q -> taskDetail(q.user(), task(q.intParam("taskId", 0))));
        r.get("vip", "/api/es/class/nextTaskDetail.html", q -> {
            JsonObject u = q.user();
            Task t = task(q.intParam("taskId", 0));
            member(t.cls, u);
            return nextTask(t, student(t.cls, u, false));
        });
        r.get("vip", "/api/es/class/taskComplete.html", q -> {
            JsonObject u = q.user();
            Task t = task(q.intParam("taskId", 0));
            JsonObject st = studentOnly(t.cls, u);
            if (!unlocked(t)) throw new ApiError(300, "任务尚未解锁");
            if (Json.num(t.task, "type") != 8) throw new ApiError(300, "该任务不能直接完成");
            markDone(st, t.id());
            return "提交成功";
        }).jsonObject();

        // ---- clock-in work: submit, list, praise, comment
        r.post("vip", "/api/es/class/submitWork.html", q -> {
            JsonObject u = q.user();
            Task t = task(q.intParam("taskWorkId", 0));
            JsonObject st = studentOnly(t.cls, u);
            if (Json.num(t.task, "type") != 6) throw new ApiError(300, "该任务不是作业");
            if (Json.num(t.task, "workType") != 0) throw new ApiError(300, "该作业仅支持在电脑端提交");
            if (!unlocked(t)) throw new ApiError(300, "任务尚未解锁");
            JsonArray content = answers(q.str("submitContent"), Json.arr(t.task, "workInfo").size());
            JsonObject work = myWork(t.id(), Json.num(u, "uid"));
            if (work == null) {
                work = Json.obj("id", Data.nextId(works(), "id"), "taskId", t.id(), "uid", Json.num(u, "uid"),
                        "praise", new JsonArray(), "comments", new JsonArray(), "teacherComments", new JsonArray());
                works().add(work);
            }
            work.add("submitContent", content);
            work.addProperty("submitTime", now());
            markDone(st, t.id());
            return "提交成功";
        }).jsonObject();
        r.get("vip", "/api/es/class/workDetail.html", this::workDetail);
        r.get("vip", "/api/es/class/submitWorkPraise.html", q -> {
            JsonObject u = q.user();
            JsonObject work = work(q.intParam("workId", 0));
            member(task(Json.num(work, "taskId")).cls, u);
            JsonArray praise = Json.arr(work, "praise");
            if (Json.contains(praise, Json.num(u, "uid"))) throw new ApiError(300, "您已经赞过了");
            praise.add(Json.num(u, "uid"));
            return "点赞成功";
        }).jsonObject();
        r.get("vip", "/api/es/class/submitWorkComment.html", q -> {
            JsonObject u = q.user();
            JsonObject work = work(q.intParam("workId", 0));
            JsonObject cls = task(Json.num(work, "taskId")).cls;
            member(cls, u);
            String comment = q.str("comment").trim();
            if (comment.isEmpty()) throw new ApiError(300, "评论内容不能为空");
            if (comment.length() > 300) throw new ApiError(300, "评论内容不能超过300字");
            Json.arr(work, teacher(cls, u) ? "teacherComments" : "comments").add(Json.obj("uid", Json.num(u, "uid"),
                    "name", Json.str(u, "nickName"), "avatar", Json.str(u, "avatar"), "comment", comment, "createdTime", now()));
            return "评论成功";
        }).jsonObject();
        r.get("vip", "/api/es/class/workCommentList.html", q -> {
            JsonObject u = q.user();
            JsonObject work = work(q.intParam("workId", 0));
            member(task(Json.num(work, "taskId")).cls, u);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : Json.arr(work, "comments")) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparingLong((JsonObject c) -> time(c, "created")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject c : Paging.page(all, q.intParam("PN", 1), q.intParam("PS", 20))) out.add(comment(c, false));
            return Json.obj("workCommentList", out);
        });

        // ---- rank, notices, diploma, teacher pages
        r.get("vip", "/api/es/class/studyRank.html", q -> {
            JsonObject u = q.user();
            JsonObject cls = cls(q.intParam("courseId", 0));
            member(cls, u);
            List<JsonObject> rank = rank(cls);
            JsonArray page = new JsonArray();
            for (JsonObject e : Paging.page(rank, q.intParam("PN", 1), q.intParam("PS", 20))) page.add(e);
            JsonObject mine = null;
            for (JsonObject e : rank) if (Json.num(e, "uid") == Json.num(u, "uid")) mine = e;
            return Json.obj("userStudyRank", mine, "studyRank", page);
        });
        r.get("vip", "/api/es/class/getClassNotice.html", q -> {
            JsonObject u = q.user();
            JsonObject cls = cls(q.intParam("courseId", 0));
            member(cls, u);
            JsonArray notices = Json.arr(cls, "notices");
            JsonObject st = student(cls, u, false);
            if (st != null) st.addProperty("noticeRead", notices.size());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : notices) list.add(e.getAsJsonObject());
            list.sort(Comparator.comparingLong((JsonObject n) -> time(n, "release")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject n : list) {
                out.add(Json.obj("title", Json.str(n, "title"), "content", Json.str(n, "content"),
                        "releaseTime", Json.date(time(n, "release"), "yyyy-MM-dd HH:mm"), "fileName", Json.str(n, "fileName"), "fileUrl", Json.str(n, "fileUrl")));
            }
            return Json.obj("noticeList", out);
        });
        r.get("vip", "/api/es/class/getCertificate.html", q -> {
            JsonObject cls = cls(q.intParam("courseId", 0));
            JsonObject st = studentOnly(cls, q.user());
            if (!certificateEarned(cls, st)) throw new ApiError(300, "完成" + Json.num(cls, "certificateTaskNum") + "个任务后才能领取结业证书");
            st.addProperty("certificateReceived", true);
            return Json.obj("certificateUrl", Json.str(cls, "certificateUrl"));
        });
        r.get("vip", "/api/es/teacher/index.html", q -> {
            JsonObject u = q.user();
            JsonObject cls = cls(q.intParam("courseId", 0));
            if (!teacher(cls, u)) throw new ApiError(403, "您不是该班级的老师");
            List<JsonObject> lives = new ArrayList<>();
            for (Task t : tasks(cls)) {
                if (!live(t.task)) continue;
                long start = time(t.task, "start");
                lives.add(Json.obj("adminAccount", Json.str(u, "userLogin"), "courseId", t.courseId(), "id", t.id(), "info", "",
                        "name", Json.str(t.task, "name"), "parentId", Json.num(t.unit, "id"), "sequence", t.index + 1, "type", Json.num(t.task, "type"),
                        "startTime", Json.date(start, "MM月dd日 HH:mm"), "endTime", Json.date(liveEnd(t.task), "HH:mm"),
                        "entryTime", start - 30 * MINUTE, "isCanEnter", canEnter(t.task), "teacherAccount", Json.num(u, "uid")));
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : Paging.page(lives, q.intParam("PN", 1), q.intParam("PS", 20))) out.add(o);
            return Json.obj("taskList", out);
        });

        // ---- member study plans
        r.get("qidian", "/app/member/study-plans", q -> {
            JsonObject u = q.userOrNull();
            JsonArray groups = new JsonArray();
            for (JsonElement e : Json.arr(st(), "memberPlans")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject group = null;
                for (JsonElement g : groups) if (Json.str(g.getAsJsonObject(), "title").equals(Json.str(p, "group"))) group = g.getAsJsonObject();
                if (group == null) {
                    group = Json.obj("title", Json.str(p, "group"), "studyPlans", new JsonArray());
                    groups.add(group);
                }
                JsonObject info = planInfo(p, u);
                Json.arr(group, "studyPlans").add(Json.obj("courseCount", Json.num(info, "courseCount"), "modelCount", Json.num(info, "modelCount"),
                        "planDesc", Json.str(p, "planDesc"), "planId", Json.num(p, "planId"), "planName", Json.str(p, "planName"),
                        "planType", Json.num(p, "planType"), "recommendDays", Json.num(p, "recommendDays"), "state", Json.num(info, "state"),
                        "studyCount", Json.num(info, "studyCount")));
            }
            return Json.obj("doubtUrl", Json.str(st(), "memberPlanDoubtUrl"), "planList", groups);
        });
        r.get("qidian", "/app/member/study-plans/{planId}", q -> memberPlan(q.userOrNull(), memberPlan(q.str("planId"))));
        r.get("qidian", "/app/member/study-plans/{planId}/learning", q -> {
            JsonObject u = q.user();
            JsonObject p = memberPlan(q.str("planId"));
            if (planUser(u, Json.num(p, "planId")) == null) throw new ApiError(300, "您还未加入该学习计划");
            return memberPlan(u, p);
        });
        r.get("qidian", "/app/member/study-plans/{planId}/certificate", q -> {
            JsonObject u = q.user();
            JsonObject p = memberPlan(q.str("planId"));
            if (planUser(u, Json.num(p, "planId")) == null) throw new ApiError(300, "您还未加入该学习计划");
            return planInfo(p, u);
        });
        r.post("qidian", "/app/member/study-plans/{planId}/enrollment", q -> {
            JsonObject u = q.user();
            JsonObject p = memberPlan(q.str("planId"));
            if (!s.users.memberActive(u) || Json.num(u, "memberType") == 5) throw new ApiError(50401, "开通会员后才能加入学习计划");
            for (JsonElement e : Json.arr(st(), "memberPlanUsers")) {
                JsonObject pu = e.getAsJsonObject();
                if (Json.num(pu, "uid") == Json.num(u, "uid") && Json.num(pu, "state") == 1) pu.addProperty("state", -1);
            }
            JsonObject pu = planUser(u, Json.num(p, "planId"));
            if (pu == null) {
                pu = Json.obj("uid", Json.num(u, "uid"), "planId", Json.num(p, "planId"));
                Json.arr(st(), "memberPlanUsers").add(pu);
            }
            pu.addProperty("state", 1);
            pu.addProperty("joinTime", now());
            pu.remove("joinDays");
            return Reply.ok(null, "加入成功");
        });
        r.patch("qidian", "/app/member/study-plans/{planId}/status", q -> {
            JsonObject u = q.user();
            JsonObject p = memberPlan(q.str("planId"));
            JsonObject pu = planUser(u, Json.num(p, "planId"));
            if (q.intParam("state", 0) != -1) throw new ApiError(300, "不支持的状态");
            if (pu == null || memberPlanState(u, p) != 1) throw new ApiError(300, "该计划不在学习中，无法中止");
            pu.addProperty("state", -1);
            return Reply.ok(null, "已中止");
        });

        // ---- the ordinary (customised) study plan: the records the home page's plan card reads
        r.post("vip", "/api/studyPlan/create", q -> {
            JsonObject u = q.user();
            JsonObject plan = userPlan(u);
            if (plan != null && planStatus(plan) == 1) throw new ApiError(300, "您已有进行中的学习计划");
            List<Integer> tags = new ArrayList<>();
            for (String t : q.str("tags").split(",")) {
                try {
                    tags.add(Integer.parseInt(t.trim()));
                } catch (NumberFormatException ignored) {
                    // not a tag id
                }
            }
            int interest = 0;
            for (JsonElement g : Json.arr(st(), "planTagGroups")) {
                int chosen = 0;
                for (JsonElement id : g.getAsJsonArray()) {
                    if (tags.contains(id.getAsInt())) {
                        chosen++;
                        interest = id.getAsInt();
                    }
                }
                if (chosen != 1) throw new ApiError(300, "请完成全部选项后再生成计划");
            }
            JsonObject tpl = null;
            for (JsonElement e : Json.arr(st(), "planTemplates")) {
                if (Json.num(e.getAsJsonObject(), "interest") == interest) tpl = e.getAsJsonObject();
            }
            if (tpl == null) throw new ApiError(300, "没有适合的学习计划");
            JsonArray courses = new JsonArray();
            for (JsonElement c : Json.arr(tpl, "courseIds")) {
                int schedule = schedule(u, c.getAsInt());
                courses.add(Json.obj("id", c.getAsInt(), "state", schedule >= 100 ? 2 : schedule > 0 ? 1 : 0));
            }
            if (plan != null) plans().remove(plan);
            plans().add(Json.obj("uid", Json.num(u, "uid"), "title", Json.str(tpl, "title"), "tags", q.str("tags"),
                    "createTime", now(), "endTime", now() + Json.num(tpl, "days") * Data.DAY, "finished", false,
                    "standardCourseNum", Json.num(tpl, "standardCourseNum"), "couponAmount", Json.num(tpl, "couponAmount"), "courses", courses));
            return Reply.ok(null, "学习计划已生成");
        });
        r.get("vip", "/api/studyPlan/myPlanInfo", q -> {
            JsonObject u = q.user();
            JsonObject plan = userPlan(u);
            if (plan == null) throw new ApiError(300, "您还没有定制学习计划");
            return myPlan(u, plan, false);
        });
        r.get("vip", "/api/studyPlan/finishedPlan", q -> {
            JsonObject u = q.user();
            JsonObject plan = userPlan(u);
            if (plan == null || planStatus(plan) != 2) throw new ApiError(300, "您还没有完成的学习计划");
            return myPlan(u, plan, true);
        });

        // ---- course authority for member plans (playType 3 with a plan id), when no course area answers it
        try {
            r.get("qidian", "/app/course/courses/{courseId}/authority", q -> {
                JsonObject u = q.user();
                int id = Ids.decode(q.str("courseId"));
                JsonObject p = memberPlanOrNull(id);
                boolean signUp;
                long end;
                if (q.intParam("playType", -1) == 3 && p != null) {
                    signUp = memberPlanState(u, p) == 1 || memberPlanState(u, p) == 2;
                    end = s.users.memberActive(u) ? s.users.memberEnd(u) : 0;
                } else {
                    signUp = enrolled(u, id);
                    end = signUp ? enrolEnd(u, id) : 0;
                }
                return Json.obj("signUp", signUp, "performanceEndTime", end, "canWatch", signUp && end > now());
            });
        } catch (IllegalStateException registeredByCourseArea) {
            // the course area answers course authority itself
        }
    }

    // ================================================================ data access

    private JsonObject st() {
        return s.data.section("study");
    }

    private JsonArray classes() {
        return Json.arr(st(), "classes");
    }

    private JsonArray works() {
        return Json.arr(st(), "works");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private long time(JsonObject o, String name) {
        return s.data.time(o, name);
    }

    private JsonObject course(int id) {
        return Data.find(s.data.list("courses"), "id", id);
    }

    /** The class of a skill course; ApiError 300 when the course has none. */
    private JsonObject cls(int courseId) {
        JsonObject cls = Data.find(classes(), "courseId", courseId);
        if (cls == null) throw new ApiError(300, "该课程没有班级");
        return cls;
    }

    private JsonObject enrolment(int uid, int courseId) {
        for (JsonElement e : Json.arr(st(), "enrolments")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == uid && Json.num(o, "courseId") == courseId) return o;
        }
        return null;
    }

    private boolean enrolled(JsonObject u, int courseId) {
        return Json.contains(Json.arr(u, "enrolledCourseIds"), courseId) || enrolment(Json.num(u, "uid"), courseId) != null;
    }

    /** When the user's enrolment ends: its endDays, else a year after it began. */
    private long enrolEnd(JsonObject u, int courseId) {
        if (!enrolled(u, courseId)) return 0;
        JsonObject e = enrolment(Json.num(u, "uid"), courseId);
        if (e != null && (Json.has(e, "endDays") || Json.has(e, "endTime"))) return time(e, "end");
        return enrolStart(u, courseId) + 365 * Data.DAY;
    }

    private long enrolStart(JsonObject u, int courseId) {
        JsonObject e = enrolment(Json.num(u, "uid"), courseId);
        return e != null && (Json.has(e, "signUpDays") || Json.has(e, "signUpTime")) ? time(e, "signUp") : s.data.startMillis;
    }

    private int schedule(JsonObject u, int courseId) {
        JsonObject e = enrolment(Json.num(u, "uid"), courseId);
        JsonObject cls = Data.find(classes(), "courseId", courseId);
        if (cls != null) {
            JsonObject st = student(cls, u, false);
            int total = tasks(cls).size();
            return st == null || total == 0 ? 0 : Json.arr(st, "done").size() * 100 / total;
        }
        return e == null ? 0 : Math.min(100, Json.num(e, "schedule"));
    }

    private boolean teacher(JsonObject cls, JsonObject u) {
        return Json.contains(Json.arr(cls, "teachers"), Json.num(u, "uid"));
    }

    /** The user's student record in the class; made for an enrolled user when create is set. */
    private JsonObject student(JsonObject cls, JsonObject u, boolean create) {
        JsonObject st = Data.find(Json.arr(cls, "students"), "uid", Json.num(u, "uid"));
        if (st == null && create && enrolled(u, Json.num(cls, "courseId"))) {
            st = Json.obj("uid", Json.num(u, "uid"), "name", "", "joinTime", enrolStart(u, Json.num(cls, "courseId")),
                    "perfect", false, "entry", false, "addTeacher", false, "done", new JsonArray());
            Json.arr(cls, "students").add(st);
        }
        return st;
    }

    /** The student record of a user whose enrolment is valid; ApiError 403 otherwise. */
    private JsonObject studentOnly(JsonObject cls, JsonObject u) {
        int courseId = Json.num(cls, "courseId");
        if (!enrolled(u, courseId)) throw new ApiError(403, "您还未报名该课程");
        if (enrolEnd(u, courseId) <= now()) throw new ApiError(403, "课程已过期");
        return student(cls, u, true);
    }

    /** A teacher of the class or a student with a valid enrolment; returns the student record or null for a teacher. */
    private JsonObject member(JsonObject cls, JsonObject u) {
        return teacher(cls, u) ? student(cls, u, false) : studentOnly(cls, u);
    }

    private static boolean done(JsonObject st, int taskId) {
        return st != null && Json.contains(Json.arr(st, "done"), taskId);
    }

    private static void markDone(JsonObject st, int taskId) {
        if (!done(st, taskId)) Json.arr(st, "done").add(taskId);
    }

    private String studentName(JsonObject st) {
        JsonObject u = s.users.byId(Json.num(st, "uid"));
        return !Json.str(st, "name").isEmpty() ? Json.str(st, "name") : u != null ? Json.str(u, "nickName") : "";
    }

    private String avatar(int uid, JsonObject fallback) {
        JsonObject u = s.users.byId(uid);
        return u != null ? Json.str(u, "avatar") : Json.str(fallback, "avatar");
    }

    // ================================================================ tasks

    /** A task with its class, its unit and its place in the class. */
    private static final class Task {
        final JsonObject cls;
        final JsonObject unit;
        final JsonObject task;
        final int index;

        Task(JsonObject cls, JsonObject unit, JsonObject task, int index) {
            this.cls = cls;
            this.unit = unit;
            this.task = task;
            this.index = index;
        }

        int id() {
            return Json.num(task, "id");
        }

        int courseId() {
            return Json.num(cls, "courseId");
        }
    }

    private List<Task> tasks(JsonObject cls) {
        List<Task> out = new ArrayList<>();
        for (JsonElement u : Json.arr(cls, "units")) {
            for (JsonElement t : Json.arr(u.getAsJsonObject(), "tasks")) {
                out.add(new Task(cls, u.getAsJsonObject(), t.getAsJsonObject(), out.size()));
            }
        }
        return out;
    }

    private Task task(int taskId) {
        for (JsonElement c : classes()) {
            for (Task t : tasks(c.getAsJsonObject())) if (t.id() == taskId) return t;
        }
        throw new ApiError(300, "任务不存在");
    }

    private boolean unlocked(Task t) {
        return time(t.unit, "unlock") <= now();
    }

    private static boolean live(JsonObject task) {
        int type = Json.num(task, "type");
        return type == 2 || type == 3 || type == 4 || type == 10;
    }

    private long liveEnd(JsonObject task) {
        return time(task, "start") + Json.num(task, "durationMin") * MINUTE;
    }

    /** Live state as the task detail gives it: 0 not started, 1 live, -1 ended. */
    private int liveState(JsonObject task) {
        long start = time(task, "start");
        return now() < start ? 0 : now() < liveEnd(task) ? 1 : -1;
    }

    /** The room opens half an hour before the start. */
    private boolean canEnter(JsonObject task) {
        return now() >= time(task, "start") - 30 * MINUTE;
    }

    private JsonObject nextTask(Task t, JsonObject st) {
        List<Task> all = tasks(t.cls);
        if (t.index + 1 >= all.size()) return null;
        Task n = all.get(t.index + 1);
        return Json.obj("id", n.id(), "courseId", n.courseId(), "name", Json.str(n.task, "name"), "type", Json.num(n.task, "type"),
                "workType", Json.num(n.task, "workType"), "complete", done(st, n.id()));
    }

    private JsonObject taskList(JsonObject u, JsonObject cls) {
        JsonObject st = member(cls, u);
        boolean isTeacher = teacher(cls, u);
        JsonArray units = new JsonArray();
        for (JsonElement ue : Json.arr(cls, "units")) {
            JsonObject unit = ue.getAsJsonObject();
            JsonArray chapters = new JsonArray();
            boolean allDone = true;
            for (Task t : tasks(cls)) {
                if (t.unit != unit) continue;
                int type = Json.num(t.task, "type");
                boolean complete = done(st, t.id());
                allDone &= complete;
                JsonObject c = Json.obj("id", t.id(), "parentId", Json.num(unit, "id"), "name", Json.str(t.task, "name"), "type", type,
                        "taskType", type, "workType", Json.num(t.task, "workType"), "fileType", Json.num(t.task, "fileType"),
                        "vid", Json.str(t.task, "vid"), "totalTimeStr", Json.str(t.task, "totalTimeStr"),
                        "startTime", live(t.task) || type == 5 ? Json.date(time(t.task, "start"), "MM月dd日 HH:mm") : "",
                        "paperItemCount", Json.arr(t.task, "paper").size(), "paperScore", paperScore(t.task),
                        "schedule", complete ? 100 : 0, "isUnlock", isTeacher || unlocked(t), "isComplete", complete,
                        "isEntry", live(t.task) && (isTeacher || unlocked(t)) && canEnter(t.task));
                chapters.add(c);
            }
            long required = time(unit, "requireComplete");
            units.add(Json.obj("name", Json.str(unit, "name"),
                    "requireCompleteTime", required > 0 ? Json.date(required, "yyyy-MM-dd HH:mm") : "",
                    "requireCompleteState", !isTeacher && required > 0 && required < now() && !allDone ? 1 : 0, "chapters", chapters));
        }
        JsonObject out = Json.obj("taskList", units);
        if (st != null && Json.num(st, "lastTask") > 0) out.add("lastStudyTask", Json.obj("taskId", Json.num(st, "lastTask")));
        return out;
    }

    private static int paperScore(JsonObject task) {
        int score = 0;
        for (JsonElement e : Json.arr(task, "paper")) score += Json.num(e.getAsJsonObject(), "score");
        return score;
    }

    /** One reply for every kind of task: the app parses it into the bean of the kind it opens. */
    private JsonObject taskDetail(JsonObject u, Task t) {
        JsonObject st = member(t.cls, u);
        boolean isTeacher = teacher(t.cls, u);
        if (!isTeacher && !unlocked(t)) throw new ApiError(300, "任务尚未解锁，请先完成前面的学习");
        int type = Json.num(t.task, "type");
        if (st != null && !isTeacher) {
            st.addProperty("lastTask", t.id());
            // an image and text task is done by reading it
            if (type == 9) markDone(st, t.id());
        }
        JsonObject task = t.task;
        long created = time(t.unit, "unlock");
        JsonObject detail;
        if (live(task)) {
            detail = Json.obj("liveState", liveState(task), "canEnter", canEnter(task), "previewId", Json.str(task, "previewId"),
                    "APP_SECRET", Json.str(task, "appSecret"), "channelId", Json.str(task, "channelId"), "playbackVid", Json.str(task, "playbackVid"));
        } else if (type == 6) {
            detail = Json.obj("workType", Json.num(task, "workType"), "submitEndTime", (int) (time(task, "submitEnd") / 1000),
                    "correctType", 0, "isSendSMS", 0, "workSubmitNum", workCount(t.id()), "createTime", created, "updateTime", created,
                    "id", t.id(), "taskId", t.id(), "workInfo", Json.arr(task, "workInfo"), "referenceInfo", Json.arr(task, "referenceInfo"));
        } else if (type == 8) {
            JsonArray paper = new JsonArray();
            for (JsonElement e : Json.arr(task, "paper")) paper.add(e.getAsJsonObject().deepCopy());
            detail = Json.obj("paperModelId", t.id(), "desc", Json.str(task, "desc"), "id", t.id(), "paperModelInfo", paper);
        } else if (type == 9) {
            detail = Json.obj("imageText", Json.str(task, "imageText"), "taskId", t.id());
        } else if (type == 5) {
            detail = Json.obj("startTime", Json.date(time(task, "start"), "yyyy-MM-dd HH:mm"),
                    "endTime", Json.date(liveEnd(task), "yyyy-MM-dd HH:mm"), "place", Json.str(task, "place"), "desc", Json.str(task, "desc"));
        } else if (type == 1) {
            detail = Json.obj("createTime", created, "updateTime", created, "descOne", "", "descTwo", "", "freePlayTime", 0,
                    "guideSwitchOne", 0, "guideSwitchTwo", 0, "id", t.id(), "isSubmitEvaluate", false, "name", Json.str(task, "name"),
                    "previewId", Json.str(task, "previewId"), "scaleState", 0, "totalDuration", Json.num(task, "totalDuration"),
                    "url", "", "videoId", Json.str(task, "vid"));
        } else {
            detail = Json.obj("fileType", Json.num(task, "fileType"));
        }
        JsonObject info = Json.obj("id", t.id(), "name", Json.str(task, "name"), "type", type, "parentId", Json.num(t.unit, "id"),
                "info", "", "sequence", t.index + 1, "courseId", t.courseId(), "chapterEvaluateUrl", Json.str(t.cls, "chapterEvaluateUrl"),
                "nextTask", nextTask(t, st), "detail", detail);
        if (type == 1) {
            JsonObject c = course(t.courseId());
            info.add("courseInfo", Json.obj("courseName", c == null ? "" : Json.str(c, "name"), "coverUrl", c == null ? "" : Json.str(c, "coverUrl"),
                    "isCanWatch", true));
        }
        return Json.obj("taskInfo", info);
    }

    // ================================================================ home and course lists

    private JsonObject studyLog(JsonObject u) {
        return Data.find(Json.arr(st(), "studyLogs"), "uid", Json.num(u, "uid"));
    }

    private int minutes(JsonObject log, int day) {
        for (JsonElement e : Json.arr(log == null ? new JsonObject() : log, "days")) {
            if (Json.num(e.getAsJsonObject(), "day") == day) return Json.num(e.getAsJsonObject(), "minutes");
        }
        return 0;
    }

    private int dayState(int minutes) {
        return minutes <= 0 ? 0 : minutes >= Json.num(st(), "goalMinutes") ? 2 : 1;
    }

    private List<Integer> enrolledIds(JsonObject u) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(u, "enrolledCourseIds")) if (!ids.contains(e.getAsInt())) ids.add(e.getAsInt());
        for (JsonElement e : Json.arr(st(), "enrolments")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && !ids.contains(Json.num(o, "courseId"))) ids.add(Json.num(o, "courseId"));
        }
        return ids;
    }

    private JsonObject home(JsonObject u) {
        JsonObject log = studyLog(u);
        int total = log == null ? 0 : Json.num(log, "earlierMinutes");
        for (JsonElement e : Json.arr(log == null ? new JsonObject() : log, "days")) total += Json.num(e.getAsJsonObject(), "minutes");
        int seven = 0;
        for (int d = -6; d <= 0; d++) seven += minutes(log, d);
        int streak = 0;
        for (int d = minutes(log, 0) > 0 ? 0 : -1; minutes(log, d) > 0; d--) streak++;
        JsonArray studyData = new JsonArray();
        for (int d = -5; d <= 0; d++) {
            studyData.add(Json.obj("dateTime", d == 0 ? "今天" : Json.date(now() + d * Data.DAY, "MM.dd"), "state", dayState(minutes(log, d))));
        }
        // yesterday, today and the five days after: the app marks entry 1 as today
        List<Integer> courses = enrolledIds(u);
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int d = -1; d <= 5; d++) {
            day.setTimeInMillis(now() + d * Data.DAY);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long from = day.getTimeInMillis();
            JsonArray lives = new JsonArray();
            for (JsonObject l : livesOf(u, courses)) {
                long start = l.get("startTime").getAsLong();
                if (start >= from && start < from + Data.DAY) lives.add(l);
            }
            days.add(Json.obj("day", day.get(Calendar.DAY_OF_MONTH), "week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1],
                    "liveCount", lives.size(), "liveData", lives));
        }
        return Json.obj("cumulativeCourse", courses.size(), "cumulativeWatchLength", Math.round(total / 6.0) / 10.0,
                "lastContinueDays", streak, "sevenDayWatchLength", Math.round(seven / 6.0) / 10.0, "myLiveData", days,
                "studyData", studyData, "studyDataUrl", s.baseUrl() + "/web/study/data.html", "todayStudyState", dayState(minutes(log, 0)));
    }

    /** The lives of the user's live courses and of the skill classes the user may use, by start. */
    private List<JsonObject> livesOf(JsonObject u, List<Integer> courses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(st(), "lives")) {
            JsonObject l = e.getAsJsonObject();
            int courseId = Json.num(l, "courseId");
            JsonObject c = course(courseId);
            if (!courses.contains(courseId) || c == null || enrolEnd(u, courseId) <= now()) continue;
            long start = time(l, "start");
            out.add(liveRow(c, Json.str(l, "liveName"), start, start + Json.num(l, "durationMin") * MINUTE));
        }
        for (JsonElement e : classes()) {
            JsonObject cls = e.getAsJsonObject();
            JsonObject c = course(Json.num(cls, "courseId"));
            if (!courses.contains(Json.num(cls, "courseId")) || c == null || enrolEnd(u, Json.num(cls, "courseId")) <= now()) continue;
            for (Task t : tasks(cls)) {
                if (live(t.task)) out.add(liveRow(c, Json.str(t.task, "name"), time(t.task, "start"), liveEnd(t.task)));
            }
        }
        out.sort(Comparator.comparingLong(l -> l.get("startTime").getAsLong()));
        return out;
    }

    private JsonObject liveRow(JsonObject course, String name, long start, long end) {
        int state = now() < start ? 2 : now() < end ? 1 : 3;
        return Json.obj("courseId", Json.num(course, "id"), "courseName", Json.str(course, "name"), "liveName", name,
                "liveState", state, "playType", Json.num(course, "playType"), "startTime", start, "endTime", end,
                "startTimeStr", Json.date(start, "HH:mm"));
    }

    private Object enrolledCourses(Request q) {
        JsonObject u = q.user();
        int playType = q.intParam("playType", -1);
        int sortType = q.intParam("sortType", 1);
        boolean expired = q.intParam("studyType", 1) == -1;
        List<JsonObject> records = new ArrayList<>();
        for (int courseId : enrolledIds(u)) {
            JsonObject c = course(courseId);
            if (c == null || (playType != -1 && Json.num(c, "playType") != playType)) continue;
            long end = enrolEnd(u, courseId);
            if (expired != (end <= now())) continue;
            JsonObject e = enrolment(Json.num(u, "uid"), courseId);
            JsonObject stats = Data.find(Json.arr(st(), "courseStats"), "courseId", courseId);
            JsonObject cls = Data.find(classes(), "courseId", courseId);
            JsonObject st = cls == null ? null : student(cls, u, false);
            JsonObject row = Json.obj("uid", Json.num(u, "uid"), "courseId", courseId, "courseType", Json.num(c, "courseType"),
                    "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"), "playType", Json.num(c, "playType"),
                    "state", Json.has(c, "state") ? Json.num(c, "state") : 1, "signUpTime", enrolStart(u, courseId), "endTime", end,
                    "schedule", schedule(u, courseId), "totalDurationMin", Json.str(stats, "totalDurationMin"),
                    "sectionCount", cls != null ? tasks(cls).size() : Json.num(stats, "sectionCount"),
                    "learnedCount", cls != null ? (st == null ? 0 : Json.arr(st, "done").size()) : Json.num(e, "learnedCount"),
                    "classModelId", cls != null ? Json.num(cls, "classModelId") : 0,
                    "lastStudy", e != null && (Json.has(e, "lastStudyDays") || Json.has(e, "lastStudyTime")) ? time(e, "lastStudy") : 0);
            if (Json.num(c, "playType") == 4) {
                JsonObject next = null;
                for (JsonObject l : livesOf(u, List.of(courseId))) {
                    if (next == null || l.get("endTime").getAsLong() > now() && next.get("endTime").getAsLong() <= now()) next = l;
                }
                if (next != null) {
                    row.add("liveStartTime", next.get("startTime"));
                    row.add("liveEndTime", next.get("endTime"));
                }
            }
            records.add(row);
        }
        records.sort(Comparator.comparingLong((JsonObject o) -> o.get(sortType == 2 ? "signUpTime" : "lastStudy").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject o : Paging.page(records, q.intParam("page", 1), q.intParam("per", 20))) {
            o.remove("lastStudy");
            page.add(o);
        }
        return Json.obj("records", page, "total", records.size(), "totalCount", records.size());
    }

    // ================================================================ the class home

    private JsonObject classInfo(JsonObject cls) {
        JsonObject c = course(Json.num(cls, "courseId"));
        return Json.obj("studyModel", Json.num(cls, "studyModel"), "courseName", Json.str(c, "name"), "classInfo", Json.sub(cls, "classInfo"),
                "classMethods", Json.num(cls, "classMethods"), "classTypeEnd", Json.num(cls, "classTypeEnd"), "courseId", Json.num(cls, "courseId"),
                "openTimeFlag", Json.num(cls, "openTimeFlag"), "courseCoverUrl", Json.str(c, "coverUrl"),
                "classModelId", Json.num(cls, "classModelId"), "SID", Json.num(cls, "SID"));
    }

    private boolean certificateEarned(JsonObject cls, JsonObject st) {
        return st != null && Json.arr(st, "done").size() >= Json.num(cls, "certificateTaskNum");
    }

    private List<JsonObject> rank(JsonObject cls) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonElement e : Json.arr(cls, "students")) students.add(e.getAsJsonObject());
        students.sort(Comparator.comparingInt((JsonObject o) -> -Json.arr(o, "done").size()).thenComparingLong(o -> time(o, "join")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : students) {
            out.add(Json.obj("rankNum", out.size() + 1, "uid", Json.num(o, "uid"), "name", studentName(o),
                    "avartar", avatar(Json.num(o, "uid"), o), "taskNum", Json.arr(o, "done").size()));
        }
        return out;
    }

    private JsonObject liveAnswer(JsonObject cls, JsonObject a) {
        long start = time(a, "start");
        long end = start + Json.num(a, "durationMin") * MINUTE;
        int state = now() >= end ? 2 : now() >= start ? 1 : 3;
        return Json.obj("id", Json.num(a, "id"), "APP_SECRET", "", "channelId", Json.str(a, "channelId"), "channelName", Json.str(a, "channelName"),
                "courseId", Json.num(cls, "courseId"), "startTime", start, "endTime", end, "entryTime", start - 30 * MINUTE,
                "liveDescribe", Json.str(a, "liveDescribe"), "liveDescribeState", Json.str(a, "liveDescribe").isEmpty() ? 0 : 1,
                "playbackVid", Json.str(a, "playbackVid"), "previewId", Json.str(a, "previewId"), "state", state,
                "teacherAvatar", Json.str(a, "teacherAvatar"), "teacherNickName", Json.str(a, "teacherNickName"), "isReminder", false);
    }

    private JsonObject classIndex(JsonObject u, JsonObject cls) {
        JsonObject st = studentOnly(cls, u);
        JsonObject c = course(Json.num(cls, "courseId"));
        List<Task> tasks = tasks(cls);
        long join = Json.has(st, "joinTime") || Json.has(st, "joinDays") ? time(st, "join") : now();
        JsonObject out = Json.obj("isPerfect", Json.bool(st, "perfect"), "taskTotal", tasks.size(),
                "taskCompleteNum", Json.arr(st, "done").size(), "joinDays", (int) ((now() - join) / Data.DAY) + 1,
                "nickName", studentName(st), "courseTableFlag", Json.num(cls, "courseTableFlag"),
                "teacherQrCodeImg", Json.str(cls, "teacherQrCodeImg"),
                "isUnreadNoticeMessage", Json.num(st, "noticeRead") < Json.arr(cls, "notices").size(),
                "showRank", Json.num(cls, "showRank"), "studyPlanFlag", Json.bool(st, "studyPlanFlag"),
                "isShowCertifi", certificateEarned(cls, st), "isGetCertifi", Json.bool(st, "certificateReceived"),
                "isAddTeacher", Json.bool(st, "addTeacher"));
        out.add("course", Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "coverUrl", Json.str(c, "coverUrl"),
                "classMethods", Json.num(cls, "classMethods"), "courseType", Json.num(c, "courseType"), "playType", Json.num(c, "playType"),
                "tutorName", Json.str(c, "tutorName"), "tutorTitle", Json.str(c, "tutorTitle"), "introduce", Json.str(c, "introduce")));
        if (!Json.str(cls, "evaluateUrl").isEmpty()) {
            out.add("classEvaluateJson", Json.obj("isSubmitEvaluate", Json.bool(st, "evaluated"), "evaluateH5Url", Json.str(cls, "evaluateUrl")));
        }
        Task last = null;
        for (Task t : tasks) if (t.id() == Json.num(st, "lastTask")) last = t;
        if (last != null) {
            out.add("lastStudyTask", Json.obj("type", Json.num(last.task, "type"), "workType", Json.num(last.task, "workType"),
                    "taskId", last.id(), "name", Json.str(last.task, "name"), "isComplete", done(st, last.id())));
        } else if (!tasks.isEmpty()) {
            Task f = tasks.get(0);
            out.add("firstTask", Json.obj("type", Json.num(f.task, "type"), "workType", Json.num(f.task, "workType"), "taskId", f.id(),
                    "name", Json.str(f.task, "name"), "taskType", Json.num(f.task, "type"), "proposalTime", time(f.unit, "requireComplete")));
        }
        // the next live Q&A that has not ended
        for (JsonElement e : Json.arr(cls, "liveAnswers")) {
            JsonObject a = liveAnswer(cls, e.getAsJsonObject());
            if (Json.num(a, "state") != 2 && !out.has("liveAnswer")) {
                int state = Json.num(a, "state");
                out.add("liveAnswer", Json.obj("channelState", state, "channelName", Json.str(a, "channelName"),
                        "channelDesc", Json.str(a, "liveDescribe"), "channelId", Json.str(a, "channelId"), "id", Json.num(a, "id"),
                        "courseId", Json.num(cls, "courseId"), "entryTime", Json.date(a.get("entryTime").getAsLong(), "yyyy-MM-dd HH:mm"),
                        "channelDescState", Json.num(a, "liveDescribeState"),
                        "startTime", Json.date(a.get("startTime").getAsLong(), "MM月dd日 HH:mm") + " 直播答疑",
                        "endTime", Json.date(a.get("endTime").getAsLong(), "HH:mm")));
            }
        }
        JsonArray allLives = new JsonArray();
        JsonArray todayLives = new JsonArray();
        JsonArray todayWork = new JsonArray();
        JsonArray offline = new JsonArray();
        long dayEnd = now() + Data.DAY;
        for (Task t : tasks) {
            if (!unlocked(t)) continue;
            int type = Json.num(t.task, "type");
            long start = time(t.task, "start");
            if (live(t.task) && liveEnd(t.task) > now()) {
                JsonObject l = Json.obj("courseId", t.courseId(), "entryTime", start - 30 * MINUTE, "taskId", t.id(),
                        "startDateStr", Json.date(start, "MM-dd HH:mm"), "name", Json.str(t.task, "name"),
                        "endDateStr", Json.date(liveEnd(t.task), "MM-dd HH:mm"), "startTime", start, "endTime", liveEnd(t.task), "type", type);
                allLives.add(l);
                if (start < dayEnd) todayLives.add(l);
            } else if (type == 6 && Json.num(t.task, "workType") == 0 && !done(st, t.id())) {
                todayWork.add(Json.obj("name", Json.str(t.task, "name"), "isSubmit", false, "submitEndTime", time(t.task, "submitEnd"),
                        "type", type, "id", t.id(), "courseId", t.courseId(), "taskType", type, "workType", 0));
            } else if (type == 5 && liveEnd(t.task) > now() && start < now() + 3 * Data.DAY) {
                offline.add(Json.obj("name", Json.str(t.task, "name"), "type", type, "startTime", start, "startDateStr", Json.date(start, "MM-dd HH:mm"),
                        "endTime", liveEnd(t.task), "endDateStr", Json.date(liveEnd(t.task), "MM-dd HH:mm"), "address", Json.str(t.task, "place"),
                        "taskId", t.id(), "courseId", t.courseId()));
            }
        }
        out.add("allLiveList", allLives);
        out.add("todayLiveList", todayLives);
        out.add("todayWorkList", todayWork);
        out.add("latelyOffCourse", offline);
        JsonArray top = new JsonArray();
        for (JsonObject e : rank(cls)) if (Json.num(e, "rankNum") <= 3) top.add(e);
        out.add("studyRank", top);
        return out;
    }

    private JsonObject planTable(JsonObject u, JsonObject cls) {
        JsonObject st = member(cls, u);
        JsonArray chapters = new JsonArray();
        for (JsonElement ue : Json.arr(cls, "units")) {
            JsonObject unit = ue.getAsJsonObject();
            int count = 0;
            int completed = 0;
            int minutes = 0;
            for (JsonElement te : Json.arr(unit, "tasks")) {
                JsonObject t = te.getAsJsonObject();
                count++;
                if (done(st, Json.num(t, "id"))) completed++;
                minutes += Json.num(t, "durationMin") + Json.num(t, "minutes");
            }
            long required = time(unit, "requireComplete");
            chapters.add(Json.obj("id", Json.num(unit, "id"), "name", Json.str(unit, "name"), "chapterSumTimeStr", String.format("%.1f", minutes / 60.0),
                    "courseId", Json.num(cls, "courseId"), "requiredTaskCount", count, "completeRequiredTaskCount", completed,
                    "requireCompleteTime", required, "requireCompleteTimeStr", Json.date(required, "MM月dd日 HH:mm") + "前完成",
                    "requireCompleteState", required < now() && completed < count ? 1 : 0));
        }
        return Json.obj("title", Json.str(cls, "planTitle"), "desc", Json.str(cls, "planDesc"), "chapterList", chapters);
    }

    // ================================================================ works

    private JsonObject myWork(int taskId, int uid) {
        for (JsonElement e : works()) {
            JsonObject w = e.getAsJsonObject();
            if (Json.num(w, "taskId") == taskId && Json.num(w, "uid") == uid) return w;
        }
        return null;
    }

    private int workCount(int taskId) {
        int n = 0;
        for (JsonElement e : works()) if (Json.num(e.getAsJsonObject(), "taskId") == taskId) n++;
        return n;
    }

    private JsonObject work(int workId) {
        JsonObject w = Data.find(works(), "id", workId);
        if (w == null) throw new ApiError(300, "作业不存在");
        return w;
    }

    /** The answers as the app sends them: a JSON array of {content, fileName, fileUrl, sort}, one non-empty text per question. */
    private static JsonArray answers(String sent, int questions) {
        JsonArray in;
        try {
            in = JsonParser.parseString(sent).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(300, "作业内容格式错误");
        }
        if (in.size() < questions) throw new ApiError(300, "请完成所有题目后再提交");
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "content").trim().isEmpty() && Json.str(a, "fileUrl").isEmpty()) throw new ApiError(300, "请完成所有题目后再提交");
            out.add(Json.obj("content", Json.str(a, "content"), "contentStr", Json.str(a, "content"), "fileName", Json.str(a, "fileName"),
                    "fileUrl", Json.str(a, "fileUrl"), "sort", Json.num(a, "sort")));
        }
        return out;
    }

    private JsonObject comment(JsonObject c, boolean teacherComment) {
        String time = Json.date(time(c, "created"), "MM-dd HH:mm");
        int uid = Json.num(c, "uid");
        if (teacherComment) {
            return Json.obj("uid", uid, "name", Json.str(c, "name"), "nickName", Json.str(c, "name"), "avatar", avatar(uid, c),
                    "state", 1, "comment", Json.str(c, "comment"), "createTime", time);
        }
        return Json.obj("uid", uid, "name", Json.str(c, "name"), "avatar", avatar(uid, c), "state", 1, "comment", Json.str(c, "comment"), "createTime", time);
    }

    private JsonObject workRow(JsonObject w, Task t, JsonObject viewer) {
        int uid = Json.num(w, "uid");
        JsonObject u = s.users.byId(uid);
        JsonObject st = Data.find(Json.arr(t.cls, "students"), "uid", uid);
        long submitted = time(w, "submit");
        JsonArray teacherComments = new JsonArray();
        for (JsonElement e : Json.arr(w, "teacherComments")) {
            JsonObject c = comment(e.getAsJsonObject(), true);
            c.addProperty("workId", Json.num(w, "id"));
            teacherComments.add(c);
        }
        JsonArray comments = new JsonArray();
        for (JsonElement e : Json.arr(w, "comments")) {
            JsonObject c = comment(e.getAsJsonObject(), false);
            c.addProperty("workId", Json.num(w, "id"));
            comments.add(c);
        }
        String share = Json.str(t.cls, "shareUrl") + "?workId=" + Json.num(w, "id");
        return Json.obj("id", Json.num(w, "id"), "uid", uid, "taskWorkId", t.id(), "state", 1,
                "nickName", st != null ? studentName(st) : u != null ? Json.str(u, "nickName") : Json.str(w, "name"),
                "avartar", avatar(uid, w), "submitTime", Json.date(submitted, "MM-dd HH:mm"), "submitTimeLong", submitted,
                "score", 0, "workCommentNum", comments.size(), "isPraise", Json.contains(Json.arr(w, "praise"), Json.num(viewer, "uid")),
                "praiseNum", Json.arr(w, "praise").size(), "upTop", 0, "choiceness", Json.num(w, "choiceness"), "courseId", t.courseId(),
                "submitContent", Json.arr(w, "submitContent"), "teacherCommentList", teacherComments, "workComment", comments,
                "shareUrl", share, "shareTitle", Json.str(t.task, "name"), "shareImage", "", "shareDesc", "来看看我的作业");
    }

    private Object workDetail(Request q) {
        JsonObject u = q.user();
        Task t = task(q.intParam("taskId", 0));
        JsonObject st = member(t.cls, u);
        boolean isTeacher = teacher(t.cls, u);
        JsonObject mine = myWork(t.id(), Json.num(u, "uid"));
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : works()) {
            JsonObject w = e.getAsJsonObject();
            if (Json.num(w, "taskId") == t.id() && w != mine) others.add(w);
        }
        others.sort(Comparator.comparingInt((JsonObject w) -> -Json.num(w, "choiceness")).thenComparingLong(w -> -time(w, "submit")));
        JsonArray list = new JsonArray();
        for (JsonObject w : Paging.page(others, q.intParam("pageNow", 1), q.intParam("pageSize", 20))) list.add(workRow(w, t, u));
        JsonObject detail = Json.obj("submitEndTime", (int) (time(t.task, "submitEnd") / 1000), "isSendSMS", 0, "correctType", 0,
                "workType", Json.num(t.task, "workType"), "workSubmitNum", workCount(t.id()), "taskId", t.id(), "id", t.id(),
                "createTime", time(t.unit, "unlock"), "updateTime", time(t.unit, "unlock"),
                "referenceInfo", Json.arr(t.task, "referenceInfo"), "workInfo", Json.arr(t.task, "workInfo"));
        String share = Json.str(t.cls, "shareUrl") + "?taskId=" + t.id();
        return Json.obj("shareUrl", share, "shareTitle", Json.str(t.task, "name"), "shareImage", "", "shareDesc", "来看看同学们的作业",
                "myWork", mine == null ? null : workRow(mine, t, u), "type", Json.num(t.task, "type"), "isTeacher", isTeacher,
                "taskInfo", Json.obj("id", t.id(), "name", Json.str(t.task, "name"), "info", "", "type", Json.num(t.task, "type"),
                        "parentId", Json.num(t.unit, "id"), "sequence", t.index + 1, "courseId", t.courseId(), "chapterEvaluateModel", "",
                        "detail", detail, "submitCount", workCount(t.id())),
                "workList", list);
    }

    // ================================================================ member plans

    private JsonObject memberPlanOrNull(int planId) {
        return planId <= 0 ? null : Data.find(Json.arr(st(), "memberPlans"), "planId", planId);
    }

    private JsonObject memberPlan(String encoded) {
        JsonObject p = memberPlanOrNull(Ids.decode(encoded));
        if (p == null) throw new ApiError(300, "学习计划不存在");
        return p;
    }

    private JsonObject planUser(JsonObject u, int planId) {
        if (u == null) return null;
        for (JsonElement e : Json.arr(st(), "memberPlanUsers")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.num(o, "uid") == Json.num(u, "uid") && Json.num(o, "planId") == planId) return o;
        }
        return null;
    }

    private List<Integer> planCourses(JsonObject p) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement m : Json.arr(p, "modules")) for (JsonElement c : Json.arr(m.getAsJsonObject(), "courseIds")) ids.add(c.getAsInt());
        return ids;
    }

    /** 0 not joined, 1 learning, 2 completed (every course learned), -1 aborted. */
    private int memberPlanState(JsonObject u, JsonObject p) {
        JsonObject pu = planUser(u, Json.num(p, "planId"));
        if (pu == null) return 0;
        int state = Json.num(pu, "state");
        if (state != 1) return state;
        for (int id : planCourses(p)) if (schedule(u, id) < 100) return 1;
        return 2;
    }

    private JsonObject planInfo(JsonObject p, JsonObject u) {
        int studyCount = 0;
        for (JsonElement e : Json.arr(st(), "memberPlanUsers")) if (Json.num(e.getAsJsonObject(), "planId") == Json.num(p, "planId")) studyCount++;
        List<Integer> courses = planCourses(p);
        int learned = 0;
        for (int id : courses) if (u != null && schedule(u, id) >= 100) learned++;
        JsonObject pu = planUser(u, Json.num(p, "planId"));
        return Json.obj("completedShareImageUrl", Json.str(p, "completedShareImageUrl"), "courseCount", courses.size(),
                "createTime", pu == null ? 0 : time(pu, "join"), "modelCount", Json.arr(p, "modules").size(),
                "notCompleteShareImageUrl", Json.str(p, "notCompleteShareImageUrl"), "planDesc", Json.str(p, "planDesc"),
                "planId", Json.num(p, "planId"), "planName", Json.str(p, "planName"), "planType", Json.num(p, "planType"),
                "recommendDays", Json.num(p, "recommendDays"), "schedule", courses.isEmpty() ? 0 : learned * 100 / courses.size(),
                "state", u == null ? 0 : memberPlanState(u, p), "studyCount", studyCount);
    }

    private JsonObject memberPlan(JsonObject u, JsonObject p) {
        JsonObject out = Json.obj("planDetail", planInfo(p, u));
        if (u != null) {
            for (JsonElement e : Json.arr(st(), "memberPlans")) {
                JsonObject other = e.getAsJsonObject();
                if (other != p && memberPlanState(u, other) == 1) out.add("learningPlanInfo", planInfo(other, u));
            }
        }
        JsonArray items = new JsonArray();
        int completed = 0;
        int learning = 0;
        int notStart = 0;
        double hours = 0;
        for (JsonElement me : Json.arr(p, "modules")) {
            JsonObject m = me.getAsJsonObject();
            JsonArray chapters = new JsonArray();
            int total = 0;
            for (JsonElement ce : Json.arr(m, "courseIds")) {
                JsonObject c = course(ce.getAsInt());
                if (c == null) continue;
                int schedule = u == null ? 0 : schedule(u, ce.getAsInt());
                int state = schedule >= 100 ? 2 : schedule > 0 ? 1 : 0;
                if (state == 2) completed++;
                else if (state == 1) learning++;
                else notStart++;
                int minutes = 120;
                hours += minutes * schedule / 100.0 / 60.0;
                total += minutes;
                chapters.add(Json.obj("courseCompleteState", state, "courseId", ce.getAsInt(), "courseName", Json.str(c, "name"),
                        "coverUrl", Json.str(c, "coverUrl"), "id", ce.getAsInt(), "level", 2, "parentId", Json.num(m, "id"),
                        "planId", Json.num(p, "planId"), "schedule", schedule, "studyUserCount", Json.num(c, "studyUserCount"), "totalDuration", minutes));
            }
            items.add(Json.obj("id", Json.num(m, "id"), "name", Json.str(m, "name"), "level", 1, "parentId", 0, "planId", Json.num(p, "planId"),
                    "courseCount", chapters.size(), "modelTotalDuration", total / 60.0, "totalDuration", total,
                    "recommendDays", Json.num(p, "recommendDays"), "chapters", chapters));
        }
        out.add("items", items);
        JsonObject pu = planUser(u, Json.num(p, "planId"));
        if (pu != null) {
            int courses = completed + learning + notStart;
            long joined = time(pu, "join");
            int days = (int) ((now() - joined) / Data.DAY) + 1;
            out.add("studyInfo", Json.obj("completed", completed, "learning", learning, "notStart", notStart,
                    "learned", Math.round(hours * 10) / 10.0, "joinDays", days,
                    "learningSchedule", courses == 0 ? 0 : completed * 100 / courses,
                    "recommendSchedule", Math.min(100, days * 100 / Math.max(1, Json.num(p, "recommendDays")))));
        }
        out.add("memberShare", Json.obj("shareTitle", Json.str(p, "planName"), "shareDesc", Json.str(p, "planDesc"),
                "shareUrl", s.baseUrl() + "/web/member/plan.html?planId=" + Ids.encode(Json.num(p, "planId")), "shareImage", ""));
        return out;
    }

    // ================================================================ the ordinary plan

    /** The plan records (the recommend area's "studyPlans": uid, title, endDays / endTime, finished, courses {id, state}). */
    private JsonArray plans() {
        return Json.arr(s.data.section("recommend"), "studyPlans");
    }

    private JsonObject userPlan(JsonObject u) {
        return Data.find(plans(), "uid", Json.num(u, "uid"));
    }

    /** As the home page's plan card counts it: 2 finished, 3 ended unfinished, 1 running. */
    private int planStatus(JsonObject plan) {
        return Json.bool(plan, "finished") ? 2 : time(plan, "end") <= now() ? 3 : 1;
    }

    private JsonObject myPlan(JsonObject u, JsonObject plan, boolean finished) {
        long end = time(plan, "end");
        int status = planStatus(plan);
        JsonArray courses = new JsonArray();
        for (JsonElement ce : Json.arr(plan, "courses")) {
            JsonObject c = course(Json.num(ce.getAsJsonObject(), "id"));
            if (c == null) continue;
            courses.add(Json.obj("coverUrl", Json.str(c, "coverUrl"), "id", Json.num(c, "id"), "introduce", Json.str(c, "tutorName") + " · " + Json.str(c, "tutorTitle"),
                    "name", Json.str(c, "name"), "playerType", Json.num(c, "playType"), "state", Json.num(ce.getAsJsonObject(), "state")));
        }
        int standard = Json.has(plan, "standardCourseNum") ? Json.num(plan, "standardCourseNum") : courses.size();
        int amount = Json.has(plan, "couponAmount") ? Json.num(plan, "couponAmount") : Json.num(st(), "planCouponAmount");
        JsonObject coupon = Json.obj("endTime", end + 30 * Data.DAY, "name", "学习计划奖励券", "playerType", 0, "state", status == 2 ? 1 : 0, "type", 1,
                "promoConfig", Json.obj("promoPrice", amount, "courseIds", "", "ordinaryMemberHalfYear", String.valueOf(amount),
                        "ordinaryMemberOneYear", String.valueOf(amount), "ordinaryMemberTwoYear", String.valueOf(amount),
                        "advancedMemberOneYear", String.valueOf(amount), "advancedMemberTwoYear", String.valueOf(amount)));
        JsonArray coupons = new JsonArray();
        coupons.add(coupon);
        if (finished) {
            long done = Json.has(plan, "finishedDays") || Json.has(plan, "finishedTime") ? time(plan, "finished") : end;
            return Json.obj("certificateImg", Json.str(st(), "planCertificateImg"), "finishedDate", Json.date(done, "yyyy.MM.dd"),
                    "remainDate", Json.date(end + 30 * Data.DAY, "yyyy.MM.dd"), "standardCourseNum", standard,
                    "title", Json.str(plan, "title"), "coupons", coupons, "courses", courses);
        }
        int finishers = 0;
        for (JsonElement e : plans()) if (planStatus(e.getAsJsonObject()) == 2) finishers++;
        return Json.obj("title", Json.str(plan, "title"), "guide", String.format(Json.str(st(), "planGuide"), standard),
                "shareImage", Json.str(st(), "planShareImage"), "status", status, "finishedPlaner", finishers, "standardCourseNum", standard,
                "remainDays", status == 1 ? (int) ((end - now() + Data.DAY - 1) / Data.DAY) : 0, "certificateImg", Json.str(st(), "planCertificateImg"),
                "couponAmount", amount, "planLogId", Json.num(u, "uid"), "courses", courses, "coupons", coupons);
    }
}
