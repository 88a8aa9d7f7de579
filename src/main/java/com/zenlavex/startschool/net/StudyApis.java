/*
 * Wraps the study-centre HTTP endpoints used by course and class screens behind one lazily
 * created, process-wide instance. Each public method copies its arguments into a fresh HashMap of
 * string parameters. It then appends a fixed path to Configs.HOST_URL and passes both to the
 * inherited get, along with the class the reply is parsed into and the caller's callbacks. The
 * constructor registers the instance as CookieApis' login-elsewhere listener. When that listener
 * fires, a user still marked as logged in is logged out and sent to the login screen. Callers
 * obtain the object only through getInstance.
 */
package com.zenlavex.startschool.net;

import android.content.Context;
import android.content.Intent;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.entity.StringBean;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.startschool.entity.classbean.EvaluateListBean;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.ImgOrTextTaskDetailBean;
import com.zenlavex.startschool.entity.classbean.MyTaskBean;
import com.zenlavex.startschool.entity.classbean.MyWorkListBean;
import com.zenlavex.startschool.entity.classbean.NextTaskBean;
import com.zenlavex.startschool.entity.classbean.NoticeBean;
import com.zenlavex.startschool.entity.classbean.OfflineTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPageBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.startschool.entity.classbean.TaskDetailBean;
import com.zenlavex.startschool.entity.classbean.TeacherMessageListBean;
import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.VideoTaskDetailBean;
import com.zenlavex.startschool.entity.classbean.WorkCommentBean;
import com.zenlavex.startschool.entity.classbean.WorkDetailBean;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;

import java.util.HashMap;

/**
 * 课程学习模块api封装
 */
public class StudyApis extends CookieApis implements CookieApis.OnLoginOnOtherListener {
    /**
     * Volatile so that a thread seeing a non-null value in getInstance without taking the lock
     * also sees a fully constructed object. The field is written only inside the synchronized
     * initInstance.
     */
    private static volatile StudyApis mInstance = null;
    /**
     * Application context captured in the constructor. It is used only to start the login activity
     * from onLoginOnOther.
     */
    private Context mContext;

    /**
     * Lazily creates the singleton with double-checked locking. The unlocked null test keeps later
     * calls cheap, and initInstance repeats the test under the class lock so two racing first
     * callers still build one instance. The context argument matters only on the very first call;
     * later calls ignore it.
     */
    public static StudyApis getInstance(Context context) {
        if (mInstance == null) {
            initInstance(context);
        }
        return mInstance;
    }

    /**
     * Second null check under the lock. Without it, a thread that waited here would replace the
     * instance another thread had already published.
     */
    private static synchronized void initInstance(Context context) {
        if (mInstance == null) {
            mInstance = new StudyApis(context);
        }
    }

    /**
     * Keeps only the application context, so the long-lived singleton does not hold on to an
     * Activity passed in by the first caller. It then registers itself as the login-elsewhere
     * listener.
     */
    private StudyApis(Context context) {
        this.mContext = context.getApplicationContext();
        setOnLoginOnOtherListener(this);
    }

    @Override
    public void onLoginOnOther() {
        // Acts only while the user is still marked as logged in, so any repeated callback after
        // the first logout does nothing.
        if (PMNewsSpf.getInstance().isUserLogin()) {
            PMNewsSpf.getInstance().userLogout();
            // FLAG_ACTIVITY_NEW_TASK is required because mContext is the application context
            // rather than an Activity. CLEAR_TOP closes any screens stacked above an existing
            // login activity in its task.
            Intent intent = new Intent(mContext, AccountLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//flag设置
            // Unlike the equivalent handler in UserApis, this one passes from=offline to the login
            // screen.
            intent.putExtra("from", "offline");
            mContext.startActivity(intent);
        }
    }

    //课程详情api
    public void getCourseDetail(String tag, String courseId, BaseApi.OnApiResponseListener<CourseDetailEntity> listener
            , BaseApi.OnApiResponseListener1 listener1) {
        // courseId is the only parameter, and both the typed listener and listener1 are handed to
        // get unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/course/v2/courseDetail.html", params
                , null, CourseDetailEntity.class, listener, listener1);
    }

    /**
     * 获取作业详情
     */
    public void getTaskDetail(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<TaskDetailBean> listener, BaseApi.OnApiResponseListener1 listener1) {
        // getTaskDetail and the five typed variants below all call the same taskDetail endpoint
        // with the same uid and taskId. They differ only in the class the reply is parsed into, so
        // the caller must pick the variant that matches the kind of task it is showing.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskDetail.html", params
                , null, TaskDetailBean.class, listener, listener1);
    }
    /**
     * 获取图文作业详情
     */
    public void getImgOrTextTaskDetail(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<ImgOrTextTaskDetailBean> listener, BaseApi.OnApiResponseListener1 listener1) {
        // Same request as getTaskDetail; the reply is parsed into ImgOrTextTaskDetailBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskDetail.html", params
                , null, ImgOrTextTaskDetailBean.class, listener, listener1);
    }

    /**
     * 获取视频作业详情
     */
    public void getVideoTaskDetail(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<VideoTaskDetailBean> listener, BaseApi.OnApiResponseListener1 listener1) {
        // Same request as getTaskDetail; the reply is parsed into VideoTaskDetailBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskDetail.html", params
                , null, VideoTaskDetailBean.class, listener, listener1);
    }

    /**
     * 获取线下作业详情
     */
    public void getOfflineTaskDetail(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<OfflineTaskDetailBean> listener, BaseApi.OnApiResponseListener1 listener1) {
        // Same request as getTaskDetail; the reply is parsed into OfflineTaskDetailBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskDetail.html", params
                , null, OfflineTaskDetailBean.class, listener, listener1);
    }
    /**
     * 获取打卡作业详情
     */
    public void getClockWorkTaskDetail(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<ClockWorkTaskDetailBean> listener, BaseApi.OnApiResponseListener1 listener1) {
        // Same request as getTaskDetail; the reply is parsed into ClockWorkTaskDetailBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskDetail.html", params
                , null, ClockWorkTaskDetailBean.class, listener, listener1);
    }

    /**
     * 获取考试作业详情
     */
    public void getExamTaskDetail(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<ExamTaskDetailBean> listener, BaseApi.OnApiResponseListener1 listener1) {
        // Same request as getTaskDetail; the reply is parsed into ExamTaskDetailBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskDetail.html", params
                , null, ExamTaskDetailBean.class, listener, listener1);
    }

    /**
     * 讲师在课中推送消息列表
     */
    public void getLiveTeacherMessage(String tag, int PN, String courseId, String taskId, BaseApi.OnApiResponseListener<TeacherMessageListBean> listener) {
        // PN is the caller's page number, converted with String.valueOf, and PS is fixed at 20
        // items per page. For example, PN 3 requests the third block of 20 messages. No listener1
        // is passed.
        HashMap<String, String> params = new HashMap<>();
        params.put("PN", String.valueOf(PN));
        params.put("PS", "20");
        params.put("courseId", courseId);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/getLiveTeacherMessage.html", params
                , null, TeacherMessageListBean.class, listener, null);
    }

    //获取班级首页信息
    public void getClassIndex(String tag, String uid, String courseId, BaseApi.OnApiResponseListener<StudyPageBean> listener) {
        // Null is passed as the second callback, so only the typed StudyPageBean listener receives
        // the result.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/index.html", params
                , null, StudyPageBean.class, listener, null);
    }

    /**
     * 查看评论列表
     */
    public void getEvaluateList(String tag, int PN, int PS, String courseId, BaseApi.OnApiResponseListener1 listener) {
        // Unlike the other paged calls, PS comes from the caller here. The single callback is
        // handed to get in the listener1 position, with null for the typed one. The caller
        // therefore hears back through OnApiResponseListener1, while get is still told to parse
        // EvaluateListBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("PN", String.valueOf(PN));
        params.put("PS", String.valueOf(PS));
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/evaluateList.html", params
                , null, EvaluateListBean.class, null, listener);
    }

    /**
     * 判断用户是否可以使用回放，直播互动权限
     *
     * @param tag      取消请求
     * @param uid      用户id
     * @param courseId 课程id
     */
    public void isCanWatch(String tag, String uid, String courseId, BaseApi.OnApiResponseListener<CanWatchBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/isCanWatch.html", params
                , null, CanWatchBean.class, listener, null);
    }


    public void signUpCourse(String tag, String courseId, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        // Sends only courseId, with no uid unlike most calls here. The reply is read as a plain
        // ApiEntity.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/signUpCourse.html", params, null, ApiEntity.class, listener, null);
    }

    /**
     * 学员学习风采排名
     *
     * @param courseId 课程id
     */
    public void studyRank(String tag, int PN, String uid, String courseId, BaseApi.OnApiResponseListener<StudyRankBean> listener) {
        // Page size is fixed at 20, and PN is sent as text, so page 1 goes out as "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("PN", String.valueOf(PN));
        params.put("PS", "20");
        params.put("uid", uid);
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/studyRank.html", params
                , null, StudyRankBean.class, listener, null);
    }


    /**
     * 保存学员风采信息
     *
     * @param tag          取消请求
     * @param uid          用户id
     * @param name         姓名
     * @param company      公司
     * @param job          职位
     * @param worklife     工作年限
     * @param wechat       微信
     * @param mobile       手机号
     * @param qq           QQ
     * @param email        邮箱
     * @param province     当前省份
     * @param city         当前城市
     * @param introduction 个人简介
     */
    public void saveStudyInfo(String tag, String uid, String name, String company, String job, String worklife, String wechat, String mobile, String qq,
                              String email, String province, String city, String introduction, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        // The twelve profile values map one to one onto parameters of the same name and are sent
        // with get, like every call in this class.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("name", name);
        params.put("company", company);
        params.put("job", job);
        params.put("worklife", worklife);
        params.put("wechat", wechat);
        params.put("mobile", mobile);
        params.put("qq", qq);
        params.put("email", email);
        params.put("province", province);
        params.put("city", city);
        params.put("introduction", introduction);
        get(tag, Configs.HOST_URL + "api/es/class/saveStudyInfo.html", params, null, ApiEntity.class, listener, null);
    }

    /**
     * 获取班级通知
     */
    public void getClassNotice(String tag, String courseId, BaseApi.OnApiResponseListener<NoticeBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/getClassNotice.html", params, null, NoticeBean.class, listener, null);
    }

    /**
     * 获取我的任务列表
     */
    public void taskList(String tag, String courseId, BaseApi.OnApiResponseListener<MyTaskBean> listener) {
        // Shares taskList.html with courseTaskList and differs from it only by leaving out the
        // type parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/class/taskList.html", params, null, MyTaskBean.class, listener, null);
    }


    /**
     * 获得课程任务列表
     */
    public void courseTaskList(String tag, String courseId, BaseApi.OnApiResponseListener<MyTaskBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // type=1 is the only difference from taskList; both calls parse their reply into
        // MyTaskBean.
        params.put("type", "1");
        get(tag, Configs.HOST_URL +"api/es/class/taskList.html", params, null, MyTaskBean.class, listener, null);
    }

    /**
     * 学习评论
     */
    public void submitEvaluate(String tag, String courseId, String uid, String type, String sourseId, String content, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        // The parameter name sourseId is sent exactly as written, matching the argument name.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("uid", uid);
        params.put("type", type);
        params.put("sourseId", sourseId);
        params.put("content", content);
        get(tag, Configs.HOST_URL + "api/es/class/submitEvaluate.html", params, null, ApiEntity.class, listener, null);
    }

    /**
     * 提交作业
     */
    public void submitWork(String tag, String courseId, String uid, String taskWorkId, String submitContent, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        // taskWorkId and submitContent are sent as given, and the reply carries only the generic
        // ApiEntity status.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("uid", uid);
        params.put("taskWorkId", taskWorkId);
        params.put("submitContent", submitContent);
        get(tag, Configs.HOST_URL + "api/es/class/submitWork.html", params, null, ApiEntity.class, listener, null);
    }

    /**
     * 我的作业列表
     */
    public void myWorkList(String tag, String courseId, String uid, BaseApi.OnApiResponseListener<MyWorkListBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("uid", uid);
        get(tag, Configs.HOST_URL + "api/es/class/myWorkList.html", params, null, MyWorkListBean.class, listener, null);
    }

    /**
     * 作业详情
     */
    public void workDetail(String tag, String courseId, String uid, String taskId, BaseApi.OnApiResponseListener<WorkDetailBean> listener) {
        // The work is looked up by taskId, together with courseId and uid, rather than by a work
        // id.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/workDetail.html", params, null, WorkDetailBean.class, listener, null);
    }

    /**
     * 提交作业评论
     */
    public void submitWorkComment(String tag, String workId, String uid, String comment, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        HashMap<String, String> params = new HashMap<>();
        // The comment and praise calls address a work by workId, whereas workDetail takes a
        // taskId.
        params.put("workId", workId);
        params.put("uid", uid);
        params.put("comment", comment);
        get(tag, Configs.HOST_URL + "api/es/class/submitWorkComment.html", params, null, ApiEntity.class, listener, null);
    }

    /**
     * 作业点赞
     */
    public void submitWorkPraise(String tag, String workId, String uid, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("workId", workId);
        params.put("uid", uid);
        get(tag, Configs.HOST_URL + "api/es/class/submitWorkPraise.html", params, null, ApiEntity.class, listener, null);
    }

    /**
     * 获取作业列表评论
     */
    public void workCommentList(String tag, int PN, String uid, String workId, BaseApi.OnApiResponseListener<WorkCommentBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        // Paged like the other lists, with PN from the caller and PS fixed at 20.
        params.put("PN", String.valueOf(PN));
        params.put("PS", "20");
        params.put("uid", uid);
        params.put("workId", workId);
        get(tag, Configs.HOST_URL + "api/es/class/workCommentList.html", params, null, WorkCommentBean.class, listener, null);
    }

    /**
     * 完成任务
     */
    public void taskComplete(String tag, String uid, String taskId, BaseApi.OnApiResponseListener<StringBean> listener) {
        // The reply is parsed into StringBean rather than ApiEntity.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/taskComplete.html", params, null, StringBean.class, listener, null);
    }

    /**
     * 获取下一个任务详情
     */
    public void nextTaskDetail(String tag, String taskId, BaseApi.OnApiResponseListener<NextTaskBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        // Needs only taskId, with no uid or courseId.
        params.put("taskId", taskId);
        get(tag, Configs.HOST_URL + "api/es/class/nextTaskDetail.html", params, null, NextTaskBean.class, listener, null);
    }

    /**
     * 更新视频学习情况
     *
     * @param tag   取消请求
     * @param videoId  视频ID
     * @param timeMark 视频播放时间点
     * @param watchLength 视频播放时长
     */
    public void updateVideoStudyRecord(String tag, String taskId, String videoId, String timeMark, String watchLength, BaseApi.OnApiResponseListener<String> listener) {
        // This endpoint sits under studyRecord/ instead of api/es/class/, and its reply is parsed
        // as a plain String. timeMark and watchLength arrive already as strings, so any formatting
        // of times is done by the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("videoId", videoId);
        params.put("timeMark", timeMark);
        params.put("watchLength", watchLength);
        get(tag, Configs.HOST_URL + "studyRecord/updateRecordStudyClass.html", params
                , null, String.class, listener, null);
    }

    /**
     * 讲师任务首页
     */
    public void teacherTaskIndex(String tag, int PN, String uid, String courseId, BaseApi.OnApiResponseListener<TeacherTaskBean> listener) {
        // Teacher-side endpoint under api/es/teacher. Paging works as in studyRank, with PS fixed
        // at 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("PN", String.valueOf(PN));
        params.put("PS", "20");
        params.put("uid", uid);
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/es/teacher/index.html", params, null, TeacherTaskBean.class, listener, null);
    }

    /**
     * 保存讲师发送的消息记录
     */
    public void saveSendMsg(String tag, String uid, String courseId, String taskId, String pptId, String type, String info, String duration, BaseApi.OnApiResponseListener<ApiEntity> listener) {
        // Records one teacher message with its pptId, type, info and duration. All values are
        // strings, so duration must already be formatted by the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("courseId", courseId);
        params.put("taskId", taskId);
        params.put("pptId", pptId);
        params.put("type", type);
        params.put("info", info);
        params.put("duration", duration);
        get(tag, Configs.HOST_URL + "api/es/teacher/liveTask/save.html", params, null, ApiEntity.class, listener, null);
    }
}
