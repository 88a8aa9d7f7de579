/*
 * Declares the study-centre requests as a Retrofit interface: the home page and the
 * enrolled-course list on the qidian-tagged host, and on the vip-tagged host the study plan, class
 * page, task, homework, ranking, certificate and comment requests. Each method returns an RxJava
 * Observable that sends its request when subscribed. Most replies are parsed into an HttpResult of
 * a typed bean, but saveStudyInfo, submitWork, taskComplete, submitWorkComment and
 * submitWorkPraise return a raw Gson JsonObject with no HttpResult wrapper. GET methods send their
 * arguments as URL queries. The FormUrlEncoded POST methods send theirs as form fields in the
 * body, and closePlanEntrance posts with no parameters.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.studycenter.MyFinishPlanEntity;
import com.zenlavex.common.entity.studycenter.MyPlanInfoEntity;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.common.entity.studycenter.UserCourseEntity;
import com.zenlavex.common.entity.studycenter.studyclass.CanWatchBean;
import com.zenlavex.common.entity.studycenter.studyclass.CertificateBean;
import com.zenlavex.common.entity.studycenter.studyclass.ClassInfoEntity;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.ImgOrTextTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.LiveQaListBean;
import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.MyWorkListBean;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.NoticeBean;
import com.zenlavex.common.entity.studycenter.studyclass.OfflineTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPageBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanListEntity;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanNoticeEntity;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.VideoTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.common.entity.studycenter.studyclass.WorkCommentBean;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Six methods share /api/es/class/taskDetail.html with the same uid and taskId queries and differ
 * only in the bean the reply is parsed into, so the caller picks the variant that matches the task
 * it loads. Parameters named classId are sent under the courseId key. Paging keys vary: PN and PS
 * are ints in studyRank but Strings in workCommentList and teacherTaskIndex, workDetailList uses
 * pageNow and pageSize, and getHaveEnrollmentCourses uses page and per. A null Query, Field or
 * Header value is left out of the request rather than sent empty.
 */
public interface StudyCenterApis {
    /**
     * 获取学习中心首页数据
     *
     * @return
     */
    @GET("/app/study-center/home")
    @Headers("base_url:qidian")
    Observable<HttpResult<StudyCenterEntity>> getStudyCenterHome();

    /**
     * 获取已报名课程列表
     *
     * @param page
     * @param playType        课程出品类型
     * @param studyType       用户学习阶段
     * @param sortingMethodId 课程排序
     * @return
     */
    @GET("/app/study-center/have-enrollment-courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<CommonPageListEntity<UserCourseEntity>>> getHaveEnrollmentCourses(@Query("page") int page,
                                                                                            @Query("per") int per,
                                                                                            @Query("playType") int playType,
                                                                                            @Query("sortType") int sortingMethodId,
                                                                                            @Query("studyType") int studyType);

    /**
     * 获取课程的学习计划表
     *
     * @return
     */
    @GET("/api/studyPlan/table")
    @Headers("base_url:vip")
    Observable<HttpResult<StudyPlanListEntity>> getStudyPlanList(@Query("courseId") int courseId);

    /**
     * Takes no parameters, so each call sends the same URL with only the declared base_url:vip
     * header. The Observable is cold, so every subscription sends a fresh request and does not
     * replay an earlier result.
     */
    @GET("/api/studyPlan/finishedPlan")
    @Headers("base_url:vip")
    Observable<HttpResult<MyFinishPlanEntity>> getMyFinishedPlan();

    /**
     * Same pattern as getMyFinishedPlan: no queries, and the body is parsed into MyPlanInfoEntity
     * inside HttpResult.
     */
    @GET("/api/studyPlan/myPlanInfo")
    @Headers("base_url:vip")
    Observable<HttpResult<MyPlanInfoEntity>> getMyPlanInfo();

    /**
     * Also takes no parameters; the notice body is parsed into StudyPlanNoticeEntity.
     */
    @GET("/api/studyPlan/studyPlanNotice")
    @Headers("base_url:vip")
    Observable<HttpResult<StudyPlanNoticeEntity>> getStudyPlanNotice();

    /**
     * uid is a String and courseId a primitive int. getStudentStudyIndex("u1", 8) sends
     * ?uid=u1&courseId=8, while a null uid drops that query and sends only courseId=8. Task-level
     * calls below mostly key on a String taskId, but submitWorkComment and submitWorkPraise send
     * taskId as an int.
     */
    @GET("/api/es/class/index.html")
    @Headers("base_url:vip")
    Observable<HttpResult<StudyPageBean>> getStudentStudyIndex(@Query("uid") String uid, @Query("courseId") int courseId);
    
    /**
    * 检查直播课答疑的列表
    * @param courseId 
    */
    @GET("/api/es/class/answersList.html")
    @Headers("base_url:vip")
    Observable<HttpResult<LiveQaListBean>> getLiveAnswersList(@Query("courseId") int courseId);

    /**
     * 检查用户是否可以观看课程
     *
     * @param courseId
     * @return
     */
    @GET("/api/es/class/isCanWatch.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CanWatchBean>> isCanWatch(@Query("courseId") int courseId);

    /**
     * 进入学习
     * @param courseId
     * @return
     */
    @GET("/api/es/class/isEntryClass.html")
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> isEntryClass(@Query("courseId") int courseId);

    /**
     * 任务点列表
     * @param courseId
     * @return
     */
    @GET("/api/es/class/taskList.html")
    @Headers("base_url:vip")
    Observable<HttpResult<MyTaskBean>> taskList(@Query("courseId") int courseId);


    /**
     * The argument order is reversed from getStudentStudyIndex, with courseId first and uid
     * second. Passing them in that method's order does not compile because the types differ.
     * myWorkList(8, "u1") sends ?courseId=8&uid=u1.
     */
    @GET("/api/es/class/myWorkList.html")
    @Headers("base_url:vip")
    Observable<HttpResult<MyWorkListBean>> myWorkList(@Query("courseId") int courseId, @Query("uid") String uid);

    /**
     * 查询直播申请
     *
     * @param courseId
     * @return
     */
    @POST("/api/es/class/isAddTeacher.html ")
    @FormUrlEncoded
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> isAddTeacher(@Field("courseId") int courseId);

    /**
     * 课程证书
     *
     * @param courseId
     * @return
     */
    @GET("/api/es/class/getCertificate.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CertificateBean>> getCertificate(@Query("courseId") int courseId);

    /**
     * Keyed by a String taskId alone, with no courseId or uid. nextTaskDetail("t9") sends
     * ?taskId=t9, and a null taskId requests the bare path with no query.
     */
    @GET("/api/es/class/nextTaskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<NextTaskBean>> nextTaskDetail(@Query("taskId") String taskId);

    /**
     * 课程排名
     *
     * @param courseId
     * @return
     */
    @GET("/api/es/class/studyRank.html")
    @Headers("base_url:vip")
    Observable<HttpResult<StudyRankBean>> studyRank(@Query("courseId") int courseId, @Query("uid") String uid, @Query("PN") int PN, @Query("PS") int PS);

    /**
     * 保存课程同学信息
     *
     * @param uid
     * @param name
     * @param company
     * @param job
     * @param worklife
     * @param wechat
     * @param mobile
     * @param qq
     * @param email
     * @param province
     * @param city
     * @param introduction
     * @return
     */
    @GET("/api/es/class/saveStudyInfo.html")
    @Headers("base_url:vip")
    Observable<JsonObject> saveStudyInfo(@Query("uid") String uid, @Query("name") String name, @Query("company") String company,
                                         @Query("job") String job, @Query("worklife") int worklife, @Query("wechat") String wechat,
                                         @Query("mobile") String mobile, @Query("qq") String qq, @Query("email") String email,
                                         @Query("province") String province, @Query("city") String city, @Query("introduction") String introduction,
                                         @Header("event_location") String location,
                                         @Header("event_location_pre") String locationPre);

    /**
     * 获取课程公告
     *
     * @param classId
     * @return
     */
    @GET("/api/es/class/getClassNotice.html")
    @Headers("base_url:vip")
    Observable<HttpResult<NoticeBean>> getClassNotice(@Query("courseId") int classId);

    /**
     * 获取课程基本数据
     *
     * @param classId
     * @return
     */
    @GET("/api/es/class/getClassInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ClassInfoEntity>> getClassInfo(@Query("courseId") int classId);

    /**
     * 提交作业
     *
     * @param courseId
     * @param taskId
     * @param uid
     * @param content
     * @return
     */
    @POST("/api/es/class/submitWork.html")
    @FormUrlEncoded
    @Headers("base_url:vip")
    Observable<JsonObject> submitWork(@Field("courseId") int courseId, @Field("uid") String uid,
                                      @Field("taskWorkId") String taskId, @Field("submitContent") String content,
                                      @Header("event_location") String location,
                                      @Header("event_location_pre") String locationPre);

    /**
     * 任务信息完成
     *
     * @param uid
     * @param taskId
     * @return
     */
    @GET("/api/es/class/taskComplete.html")
    @Headers("base_url:vip")
    Observable<JsonObject> taskComplete(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 工作コメント一覧
     *
     * @param workId
     * @return
     */
    @GET("/api/es/class/workCommentList.html")
    @Headers("base_url:vip")
    Observable<HttpResult<WorkCommentBean>> workCommentList(@Query("workId") String workId, @Query("uid") String uid
            , @Query("PN") String PN, @Query("PS") String PS);

    /**
     * 工作コメントする
     *
     * @param workId
     * @return
     */
    @GET("/api/es/class/submitWorkComment.html")
    @Headers("base_url:vip")
    Observable<JsonObject> submitWorkComment(@Query("taskId") int taskId, @Query("workId") String workId
            , @Query("uid") String uid, @Query("comment") String comment,
                                             @Header("event_location") String location,
                                             @Header("event_location_pre") String locationPre);

    /**
     * 工作いいね
     *
     * @param workId
     * @return
     */
    @GET("/api/es/class/submitWorkPraise.html")
    @Headers("base_url:vip")
    Observable<JsonObject> submitWorkPraise(@Query("taskId") int taskId, @Query("workId") String workId
            , @Query("uid") String uid,
                                            @Header("event_location") String location,
                                            @Header("event_location_pre") String locationPre);

    /**
     * 老师获取作业列表
     *
     * @param courseId
     * @param uid
     * @param PN
     * @param PS
     * @return
     */
    @GET("/api/es/teacher/index.html")
    @Headers("base_url:vip")
    Observable<HttpResult<TeacherTaskBean>> teacherTaskIndex(@Query("uid") String uid, @Query("courseId") int courseId,
                                                             @Query("PN") String PN, @Query("PS") String PS);

    /**
     * 检查用户任务点或者课程内容
     *
     * @return
     */
    @GET("/api/es/class/taskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<TaskDetailBean>> getTaskDetail(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 检查用户视频任务点或者课程内容
     *
     * @return
     */
    @GET("/api/es/class/taskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<VideoTaskDetailBean>> getVideoTaskDetail(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 检查用户图文任务点或者课程内容
     *
     * @return
     */
    @GET("/api/es/class/taskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ImgOrTextTaskDetailBean>> getImgOrTextTaskDetail(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 检查用户线下课程任务点或者课程内容
     *
     * @return
     */
    @GET("/api/es/class/taskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<OfflineTaskDetailBean>> getOfflineTaskDetail(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 检查用户考试或者课程内容
     *
     * @return
     */
    @GET("/api/es/class/taskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ExamTaskDetailBean>> getExamTaskDetail(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 检查用户打卡作业任务点
     *
     * @return
     */
    @GET("/api/es/class/taskDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ClockWorkTaskDetailBean>> getClockWorkTaskDetail(@Query("uid") String uid, @Query("taskId") String taskId);

    /**
     * 检查作业
     *
     * @return
     */
    @GET("/api/es/class/workDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<WorkAnswerListEntity>> workDetailList(@Query("courseId") int classId, @Query("taskId") String taskId, @Query("pageNow") int pageNow
            , @Query("pageSize") int pageSize);

    /**
     * 关闭学习计划入口
     *
     * @return
     */
    @POST("/api/studyPlan/closeLog")
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> closePlanEntrance();

    /**
     * 创建学习计划
     *
     * @return
     */
    @POST("/api/studyPlan/create")
    @FormUrlEncoded
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> createStudyPlan(@Field("tags") String tagsId,
                                                      @Header("event_location") String location,
                                                      @Header("event_location_pre") String locationPre);

    /**
     * 是否显示课程表
     *
     * @return
     */
    @POST("/api/studyPlan/isShowCourseTable")
    @FormUrlEncoded
    @Headers("base_url:vip")
    Observable<HttpResult<Object>> updateShowCourseTable(@Field("courseId") int courseId);
}
