/*
 * Pairs a study-page view interface with a presenter that loads a course's study data, turns it
 * into an ordered list of to-do items, and writes calendar reminders for chapters, live lessons
 * and live Q&A sessions. Requests go through the inherited parse helper, and their callbacks store
 * the study page, study plan, plan notice and Q&A reservation data in presenter fields that the
 * reminder methods read later. Before adding a reminder, the caller records its type and target
 * position with updateReminderType and then calls addReminder. addReminder dispatches on that
 * type, and both values are reset afterwards. Reminder outcomes are saved in a local history
 * store, keyed by course or by course and session, so later loads can mark items as already
 * reminded.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.db.dao.ReminderCreateHistory;
import com.zenlavex.common.db.util.ReminderCreateHistoryUtil;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.studycenter.studyclass.LiveQaListBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPageBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanListEntity;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanNoticeEntity;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.CalendarReminderUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.studycenter.enity.TodoTaskMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view contract and its presenter together and has no state of its own.
 */
public class StudentStudyPageContract {

    /**
     * Callbacks the presenter drives. In this code notifyStudyPageData is always passed isRefresh
     * true. updateLiveQaComingShow gets a real index after a single Q&A add and -1 after a batch
     * add or a failed add.
     */
    public interface UiView extends BaseView {
        void notifyStudyPageData(StudyPageBean data, List<TodoTaskMultiItemEntity> list, boolean isRefresh);
        void updateLiveQaComingShow(int position, boolean isShow);
        void updateStudyPlanRemindShow(boolean isShow);
    }

    /**
     * Keeps the latest responses in public fields so the view and the reminder methods can read
     * them. Each field stays null until the matching request callback has stored a non-null
     * result.
     */
    public static class Presenter extends BasePresenter<UiView> {

        /**
         * 待添加提醒任务的类型（65283 章节与直播，65284 直播问答）
         */
        public int mNowRemindType;
        /** 待添加提醒任务的位置 */
        public int mAddComingPos;
        /**
         * Created by checkChapterReminderHistory, or lazily by the first reminder or Q&A method
         * that finds it null, always with the application context.
         */
        private ReminderCreateHistoryUtil mHistoryUtil;
        // 待添加提醒的课程的id
        private int mCourseId;
        // 当前页面的课程名字
        private String mCourseName;
        // 章节和直播的日历提醒是否已添加过
        public boolean mIsChapterReminderRecord;
        // 学习页接口返回的详细数据
        public StudyPageBean mStudyPageBean;
        // 直播问答预约的数据内容
        public LiveQaListBean mLiveQaListBean;
        // 学习计划接口信息回调数据
        public StudyPlanListEntity mStudyPlanListEntity;
        // 学习计划提醒弹框回调数据
        public StudyPlanNoticeEntity mStudyPlanNoticeEntity;

        /** 未添加提醒的预约直播的个数 */
        public int mUnRemindCount = 0;

        /**
         * The notice request starts as soon as the presenter is built, so mStudyPlanNoticeEntity
         * can be filled without the view asking for it.
         */
        public Presenter(UiView view) {
            super(view);
            // 初始化必要请求
            getStudyPlanNotice();
        }

        /**
         * 获取待办数据
         */
        private void getTodoList(int courseId, StudyPageBean data) {
            // Items are appended in a fixed order: WeChat or teacher prompt, study plan, last or
            // first task, Q&A, today's lives, today's work, offline tasks, certificate,
            // evaluation. With null data nothing is added, and the view still receives null data
            // and an empty list.
            List<TodoTaskMultiItemEntity> managerList = new ArrayList<>();
            if (data != null) {
                // Cached because the chapter and live reminder flow later reads the full live list
                // from this field.
                mStudyPageBean = data;
                if (data.getCourse() != null) {
                    mCourseName = mStudyPageBean.getCourse().getName();
                    //1、授课方式为4时 未添加老师则提示添加老师微信
                    if (Constant.CLASS_METHODS.EXPERIENCE_CAMP == data.getCourse().getClassMethods()) {
                        // The teacher-contact item is added only for the experience-camp teaching
                        // method; all other methods may get the WeChat-binding item instead, so
                        // the two are never both added.
                        if (!data.isAddTeacher()) {
                            TodoTaskMultiItemEntity teacherEntity = new TodoTaskMultiItemEntity();
                            teacherEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.ADD_TEACHER_WE_CHAT);
                            teacherEntity.setTodoName(mContext.getString(R.string.class_todo_add_teacher_we_chat_title));
                            teacherEntity.setDescContent(mContext.getString(R.string.class_todo_add_teacher_we_chat_desc));
                            teacherEntity.setCourseId(courseId);
                            managerList.add(teacherEntity);
                        }
                    } else {
                        //2、其他授课方式 未绑定微信时提示绑定微信
                        if (PmCacheHelper.getInstance().getUserInfo() != null
                                && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
                            // Skipped when no cached user info exists, so a missing user record
                            // never produces the binding prompt.
                            TodoTaskMultiItemEntity wechatEntity = new TodoTaskMultiItemEntity();
                            wechatEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.WE_CHAT_REMIND);
                            wechatEntity.setTodoName(mContext.getString(R.string.class_todo_we_chat_title));
                            wechatEntity.setDescContent(mContext.getString(R.string.class_todo_we_chat_desc));
                            wechatEntity.setCourseId(courseId);
                            managerList.add(wechatEntity);
                        }
                    }
                }

                //3、课表显示 学习计划todo
                if (1 == mStudyPageBean.getCourseTableFlag()) {
                    // Added only when the course table flag equals 1 and no study plan exists yet;
                    // unlike the other items it carries no course id.
                    if (!mStudyPageBean.isStudyPlanFlag()) {
                        TodoTaskMultiItemEntity todoEntity = new TodoTaskMultiItemEntity();
                        todoEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.STUDY_PLAN);
                        todoEntity.setTodoName(mContext.getString(R.string.class_todo_study_plan_title));
                        todoEntity.setDescContent(mContext.getString(R.string.class_todo_study_plan_desc));
                        managerList.add(todoEntity);
                    }
                }

                // 上次学习任务、直播问答、今日直播、今日作业、今日线下任务
                checkLastAndNowTaskData(courseId, data, managerList);

                //4、证书单独 一条（毕业）
                if (data.isIsShowCertifi()) {
                    TodoTaskMultiItemEntity certifiEntity = new TodoTaskMultiItemEntity();
                    certifiEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.CERTIFICATE);
                    // Both certificate states use the same item type; only the title and
                    // description strings differ, depending on whether the certificate was already
                    // obtained.
                    if (!data.isIsGetCertifi()) {
                        certifiEntity.setTodoName(mContext.getString(R.string.class_todo_certificate_title1));
                        certifiEntity.setDescContent(mContext.getString(R.string.class_todo_certificate_desc1));
                    } else {
                        certifiEntity.setTodoName(mContext.getString(R.string.class_todo_certificate_title2));
                        certifiEntity.setDescContent(mContext.getString(R.string.class_todo_certificate_desc2));
                    }
                    certifiEntity.setCourseId(courseId);
                    managerList.add(certifiEntity);
                }

                //5、评价单独一条
                if (null != data.getClassEvaluateJson() && !data.getClassEvaluateJson().isSubmitEvaluate()
                        && !TextUtils.isEmpty(data.getClassEvaluateJson().getEvaluateH5Url())) {
                    // Added only when an evaluation exists, has not been submitted and has a
                    // non-empty page URL, which becomes the item's jump target.
                    TodoTaskMultiItemEntity evaluationEntity = new TodoTaskMultiItemEntity();
                    evaluationEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.EVALUATION);
                    evaluationEntity.setTodoName(mContext.getString(R.string.class_todo_evaluation_title));
                    evaluationEntity.setDescContent(mContext.getString(R.string.class_todo_evaluation_desc));
                    evaluationEntity.setJumpUrl(data.getClassEvaluateJson().getEvaluateH5Url());
                    evaluationEntity.setCourseId(courseId);
                    managerList.add(evaluationEntity);
                }
            }
            // 通知数据刷新
            mView.notifyStudyPageData(data, managerList, true);
        }

        /******  初始查询状态（是否提醒过）相关逻辑代码  ******/
        /** 检查 章节学习任务的 提醒状态（是否提醒过） */
        public void checkChapterReminderHistory(int id) {
            // This is the only place mCourseId is set, so it needs to run before reminders are
            // added or the Q&A list is reloaded after a single add. Otherwise the history keys and
            // the reload use the default 0.
            this.mCourseId = id;
            mHistoryUtil = new ReminderCreateHistoryUtil(mContext.getApplicationContext());
            List<ReminderCreateHistory> listHistory = mHistoryUtil
                    .queryByReminderId(ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE, String.valueOf(id));
            // Any stored history row for this course marks chapter and live reminders as already
            // added; an empty query result leaves the flag false.
            mIsChapterReminderRecord = !ArrayUtils.isEmpty(listHistory);
        }

        /** 根据学习页数据生成任务相关的待办条目 */
        private void checkLastAndNowTaskData(int courseId, StudyPageBean data, List<TodoTaskMultiItemEntity> managerList) {
            // 1.上次学习任务
            if (null != data.getLastStudyTask()) {
                // The last studied task takes priority. The first task is used only when there is
                // no last task, and unlike the last task it sets no completion state.
                TodoTaskMultiItemEntity lastTaskEntity = new TodoTaskMultiItemEntity();
                lastTaskEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.LAST_TASK);
                lastTaskEntity.setTodoName(mContext.getString(R.string.class_todo_last_task_tips));
                lastTaskEntity.setDescContent(data.getLastStudyTask().getName());
                lastTaskEntity.setTaskId(String.valueOf(data.getLastStudyTask().getTaskId()));
                lastTaskEntity.setTaskType(data.getLastStudyTask().getType());
                lastTaskEntity.setWorkType(data.getLastStudyTask().getWorkType());
                lastTaskEntity.setCourseId(courseId);
                lastTaskEntity.setComplete(data.getLastStudyTask().isIsComplete());
                managerList.add(lastTaskEntity);
            } else if (data.getFirstTask() != null) {
                TodoTaskMultiItemEntity lastTaskEntity = new TodoTaskMultiItemEntity();
                lastTaskEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.LAST_TASK);
                lastTaskEntity.setTodoName(mContext.getString(R.string.class_todo_last_task_tips));
                lastTaskEntity.setDescContent(data.getFirstTask().getName());
                lastTaskEntity.setTaskId(String.valueOf(data.getFirstTask().getTaskId()));
                lastTaskEntity.setTaskType(data.getFirstTask().getType());
                lastTaskEntity.setWorkType(data.getFirstTask().getWorkType());
                lastTaskEntity.setCourseId(courseId);
                managerList.add(lastTaskEntity);
            }

            // 2.直播问答的预约
            if (null != data.getLiveAnswer()) {
                // The Q&A item puts the start time string in the title slot and carries the live
                // room state, but no course or task id.
                TodoTaskMultiItemEntity lastTaskEntity = new TodoTaskMultiItemEntity();
                lastTaskEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.LIVE_QA);
                lastTaskEntity.setTodoName(data.getLiveAnswer().getStartTime());
                lastTaskEntity.setDescContent(data.getLiveAnswer().getChannelName());
                // 当前直播间状态
                lastTaskEntity.setChannelState(data.getLiveAnswer().getChannelState());
                managerList.add(lastTaskEntity);
            }
            // 3. 今日直播
            if (!ArrayUtils.isEmpty(data.getTodayLiveList())) {
                // Each live becomes its own item, so a day with three lives adds three rows right
                // after the Q&A item.
                for (int i = 0; i < data.getTodayLiveList().size(); i++) {
                    TodoTaskMultiItemEntity todayLiveEntity = new TodoTaskMultiItemEntity();
                    todayLiveEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.TODAY_LIVE_TASK);
                    String startTimeStr = TimeUtils.getDateToString(data.getTodayLiveList().get(i).getStartTime(), "MM月dd日 HH:mm");
                    todayLiveEntity.setTodoName("近期直播：" + startTimeStr);
                    todayLiveEntity.setDescContent(data.getTodayLiveList().get(i).getName());
                    todayLiveEntity.setTaskType(data.getTodayLiveList().get(i).getType());
                    todayLiveEntity.setTaskId(String.valueOf(data.getTodayLiveList().get(i).getTaskId()));
                    todayLiveEntity.setCourseId(courseId);
                    managerList.add(todayLiveEntity);
                }
            }

            // 4.今日作业
            if (!ArrayUtils.isEmpty(data.getTodayWorkList())) {
                // Work items take their task id from the work record's id field rather than a
                // taskId field as the other lists do.
                for (int i = 0; i < data.getTodayWorkList().size(); i++) {
                    TodoTaskMultiItemEntity todayWorkEntity = new TodoTaskMultiItemEntity();
                    todayWorkEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.TODAY_WORK);
                    todayWorkEntity.setTodoName(mContext.getString(R.string.class_todo_work_tips));
                    todayWorkEntity.setDescContent(data.getTodayWorkList().get(i).getName());
                    todayWorkEntity.setTaskType(data.getTodayWorkList().get(i).getType());
                    todayWorkEntity.setTaskId(String.valueOf(data.getTodayWorkList().get(i).getId()));
                    todayWorkEntity.setCourseId(courseId);
                    managerList.add(todayWorkEntity);
                }
            }

            // 5.今日线下任务
            if (!ArrayUtils.isEmpty(data.getLatelyOffCourse())) {
                // Offline tasks carry the formatted start time in the title and the address in the
                // description.
                for (int i = 0; i < data.getLatelyOffCourse().size(); i++) {
                    TodoTaskMultiItemEntity todayWorkEntity = new TodoTaskMultiItemEntity();
                    todayWorkEntity.setTodoType(TodoTaskMultiItemEntity.TodoType.OFFLINE_TASK);
                    String startTimeStr = TimeUtils.getDateToString(data.getLatelyOffCourse().get(i).getStartTime(), "MM月dd日 HH:mm");
                    todayWorkEntity.setTodoName("今日线下任务：" + startTimeStr);
                    todayWorkEntity.setDescContent("地址：" + data.getLatelyOffCourse().get(i).getAddress());
                    todayWorkEntity.setTaskType(data.getLatelyOffCourse().get(i).getType());
                    todayWorkEntity.setTaskId(String.valueOf(data.getLatelyOffCourse().get(i).getTaskId()));
                    todayWorkEntity.setCourseId(courseId);
                    managerList.add(todayWorkEntity);
                }
            }
        }

        /*****   日历提醒相关逻辑代码  ******/
        /**
         * 添加提醒到日历 按键执行（弹框回调）
         * <p>
         * 根据当前提醒类型（直播问答、课程章节）执行添加日历提醒
         */
        public void addReminder() {
            // Reads the type stored by updateReminderType; a value matching neither constant does
            // nothing and leaves both fields unchanged.
            if (mNowRemindType == ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE) {
                addChapterAndLiveReminder();
            } else if (mNowRemindType == ReminderCreateHistory.RemindType.TYPE_LIVE_QA) {
                addLiveQaReminder();
            }
        }


        /** 添加 课程章节 和 直播 日历提醒回调 */
        private void addChapterAndLiveReminder() {
            mView.showToast("添加提醒中...");
            // everSuccess starts true, so when there are no chapters or lives to add, history is
            // still recorded and success is reported.
            boolean everSuccess = true;
            //全部课程章节 添加截止时间前3个小时结束的提醒
            if (null != mStudyPlanListEntity && !ArrayUtils.isEmpty(mStudyPlanListEntity.getChapterList())) {
                for (int i = 0; i < mStudyPlanListEntity.getChapterList().size(); i++) {
                    StudyPlanListEntity.ChapterListBean chapterListBean = mStudyPlanListEntity.getChapterList().get(i);
                    // 只处理距截止时间超过3个小时的章节
                    if (System.currentTimeMillis() < chapterListBean.getRequireCompleteTime() - 3 * 60 * 60 * 1000L) {
                        // endTime is the time left until three hours before the deadline. With a
                        // deadline 5 hours away it is 2 hours, which gives a 30-minute alarm. With
                        // 3 hours 20 minutes left it is 20 minutes, which gives a 1-minute alarm.
                        long endTime = (chapterListBean.getRequireCompleteTime() - System.currentTimeMillis() - 3 * 60 * 60 * 1000L);
                        //距离不足1分钟则跳过
                        if (endTime > 60 * 1000) {
                            float alarmTime = endTime <= 30 * 60 * 1000 ? 1f : 30f;
                            // The event covers the window from fifteen to three hours before the
                            // chapter deadline; a midnight deadline yields an event from 09:00 to
                            // 21:00 the day before.
                            String result = CalendarReminderUtils.addCalendarEvent(
                                    mContext.getApplicationContext(),
                                    String.format(mContext.getString(R.string
                                            .class_add_remind_title_chapter), mCourseName,
                                            chapterListBean.getName()),
                                    chapterListBean.getRequireCompleteTime() - (15 * 60 * 60 * 1000L),
                                    chapterListBean.getRequireCompleteTime() - 3 * 60 * 60 * 1000L,
                                    alarmTime);
                            // An empty result, or one containing the failure word, stops the
                            // chapter loop and blocks the history write, but the live loop below
                            // still runs.
                            if (TextUtils.isEmpty(result) || result.contains("失败")) {
                                mView.showLongToast(result);
                                everSuccess = false;
                                break;
                            }
                        }
                    }

                }
            }
            //全部直播 添加开播前的提醒
            if (!ArrayUtils.isEmpty(mStudyPageBean.getAllLiveList())) {
                // Reads the live list from mStudyPageBean, so a study page has to have been loaded
                // through getClassIndex before this runs.
                for (int i = 0; i < mStudyPageBean.getAllLiveList().size(); i++) {
                    // Lives that start within a minute or have already started are skipped without
                    // counting as a failure.
                    long endTime = mStudyPageBean.getAllLiveList().get(i).getStartTime() - System.currentTimeMillis();
                    //距离开播不足1分钟则跳过
                    if (endTime > 60 * 1000) {
                        // Lives starting within 15 minutes get a 1-minute alarm, the rest 15
                        // minutes.
                        float alarmTime = endTime <= 15 * 60 * 1000 ? 1f : 15f;
                        // Unlike chapter events, a live event spans the live's own start and end
                        // times.
                        String result = CalendarReminderUtils.addCalendarEvent(
                                mContext.getApplicationContext(),
                                String.format(mContext.getString(R.string
                                        .class_add_remind_title_live_task), mCourseName,
                                        mStudyPageBean.getAllLiveList().get(i).getName()),
                                mStudyPageBean.getAllLiveList().get(i).getStartTime(),
                                mStudyPageBean.getAllLiveList().get(i).getEndTime(),
                                alarmTime);
                        if (TextUtils.isEmpty(result) || result.contains("失败")) {
                            mView.showLongToast(result);
                            everSuccess = false;
                            break;
                        }
                    }
                }
            }
            // History is written once per course, not per item; if a later item fails, events
            // added earlier in the run still leave no history record.
            if (everSuccess) {
                // 添加到数据库
                if (null == mHistoryUtil)
                    mHistoryUtil = new ReminderCreateHistoryUtil(mContext.getApplicationContext());
                mHistoryUtil.insertOrUpdateHistory(new ReminderCreateHistory(
                        ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE, String.valueOf(mCourseId), TimeUtils.getNowString()));

                mView.showIconToastOk(mContext.getString(R.string.toast_set_reminder_success_go_calendar));
                // Setting the flag together with the view update keeps the page's reminder entry
                // consistent with the stored history.
                mIsChapterReminderRecord = true;
                // 更新当前页面的条目样式
                mView.updateStudyPlanRemindShow(true);
            }
            // Both fields are reset after every attempt, success or not, so the next addReminder
            // defaults to the chapter type with position -1.
            mNowRemindType = ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE;
            mAddComingPos = -1;
        }

        /** 添加 直播问答 日历提醒回调 */
        private void addLiveQaReminder() {
            mView.showToast("添加提醒中...");
            // Needs a reservation list stored by getLiveAnswersList; without one only a warning
            // toast is shown.
            if (mLiveQaListBean != null && !ArrayUtils.isEmpty(mLiveQaListBean.getReservation())) {
                // 添加指定位置的直播提醒
                if (mAddComingPos > -1) {
                    // A non-negative position adds one session. The element is fetched before the
                    // helper's own bounds check, so the position has to be a valid index into the
                    // reservation list.
                    int isSuccess = addLiveQaReminder(mAddComingPos, mLiveQaListBean.getReservation().get(mAddComingPos));
                    if (1 == isSuccess) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_set_reminder_success_go_calendar));
                        mView.updateLiveQaComingShow(mAddComingPos, true);
                    } else if (0 == isSuccess) {
                        mView.showToast("亲，已经快要开始直播了哦");
                        getLiveAnswersList(mCourseId);
                    }
                } else {
                    // 批量添加
                    boolean everAdded = false;
                    // Batch mode tries every reservation in order. With results 0, 1, 0, everAdded
                    // turns true at the second item, so the success toast and full refresh fire
                    // when the last index is reached. If every result is 0, the batch ends with no
                    // message.
                    for (int i = 0; i < mLiveQaListBean.getReservation().size(); i++) {
                        int isSuccess = addLiveQaReminder(i, mLiveQaListBean.getReservation().get(i));
                        everAdded |= 1 == isSuccess;
                        // A -1 stops the batch at once, so later sessions are not tried and no
                        // success toast appears, even if earlier ones were added.
                        if (-1 == isSuccess) {
                            break;
                        } else if (everAdded
                                && i == mLiveQaListBean.getReservation().size() - 1) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_set_reminder_success_go_calendar));
                            // 批量成功后刷新页面
                            mView.updateLiveQaComingShow(-1, true);
                        }
                    }
                }
            } else {
                mView.showIconToastWarning("未获取到待添加的预约提醒的直播数据");
            }
            // Resets to the same defaults as the chapter flow.
            mNowRemindType = ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE;
            mAddComingPos = -1;
        }

        /**
         * 添加单个直播问答到日历提醒
         *
         * @param liveBean 直播信息
         * @return 添加结果（1 成功，0 未添加，-1 失败）
         */
        private int addLiveQaReminder(int i, LiveQaListBean.LiveBean liveBean) {
            // Returns 0 for an index past the list end, a null session, or one already marked
            // reminded, so repeated batch runs skip sessions added earlier.
            if (i < mLiveQaListBean.getReservation().size()) {
                if (null != liveBean && !liveBean.isIsReminder()) {
                    long endTime = liveBean.getStartTime() - System.currentTimeMillis();
                    //距离开播不足1分钟则不添加
                    if (endTime <= 1000 * 60) {
                        return 0;
                    }
                    // A session starting in 10 minutes gives endTime 600000 ms; it passes the
                    // one-minute check and, being at most 15 minutes, gets a 1-minute alarm. One
                    // starting in 2 hours gets 15.
                    float alarmTime = endTime <= 15 * 60 * 1000 ? 1f : 15f;
                    String result = CalendarReminderUtils.addCalendarEvent(
                            mContext.getApplicationContext(),
                            String.format(mContext.getString(R.string
                                    .class_add_remind_title_live_qa), mCourseName,
                                    liveBean.getChannelName()),
                            liveBean.getStartTime(),
                            liveBean.getEndTime(),
                            alarmTime);
                    // On failure the view is told to redraw the whole list with -1 and false, and
                    // no history is written.
                    if (TextUtils.isEmpty(result) || result.contains("失败")) {
                        mView.showIconToastError("添加预约提醒失败，请重试");
                        mView.updateLiveQaComingShow(-1, false);
                        return -1;
                    }
                    // 添加到数据库
                    if (null == mHistoryUtil)
                        mHistoryUtil = new ReminderCreateHistoryUtil(mContext.getApplicationContext());
                    // The key joins the course id and session id with an underscore, the same form
                    // getLiveAnswersList queries, so the reminded state is found again after a
                    // reload.
                    mHistoryUtil.insertOrUpdateHistory(new ReminderCreateHistory(
                            ReminderCreateHistory.RemindType.TYPE_LIVE_QA, mCourseId + "_" + liveBean.getId(), TimeUtils.getNowString()));
                    // Marking the in-memory bean keeps a later batch from adding the same session
                    // twice before the list is reloaded.
                    mLiveQaListBean.getReservation().get(i).setIsReminder(true);
                    return 1;
                }
                return 0;
            }
            return 0;
        }

        /******  涉及所有的API接口的请求类  *******/
        /**
         * 学习中页的数据内容
         */
        public void getClassIndex(int courseId, boolean isShowLoading) {
            // The content state is set before the optional loading view, so a call with
            // isShowLoading false only clears any earlier error or loading state.
            mView.showContent();
            if (isShowLoading) {
                mView.showLoadingView();
            }
            // The request carries the cached user uid and the course id; a successful reply goes
            // to getTodoList, which caches it and rebuilds the to-do list.
            parse(StudyCenterApiManager.getInstance().getApis().getStudentStudyIndex(String.valueOf(PmCacheHelper
                    .getInstance().getUserUid()), courseId), new NetWorkCallBack<HttpResult<StudyPageBean>>() {
                @Override
                public void onNext(HttpResult<StudyPageBean> t, boolean success) {
                    if (success) {
                        getTodoList(courseId, t.getResult());
                    } else {
                        // An unsuccessful reply shows the error view with no message or toast.
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String errorInfo = NetworkError.error(mContext, e);
                    mView.showErrorView(errorInfo);
                    // Falls back to the generic request-failure string when the network error text
                    // is empty.
                    mView.showIconToastError(TextUtils.isEmpty(errorInfo) ? mContext
                            .getString(R.string.toast_request_data_fail) : errorInfo);
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    mView.showErrorView(errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext
                            .getString(R.string.toast_request_data_fail) : errorMessage);
                }
            });
        }

        /** 获取详细的直播问答预约列表数据 */
        public void getLiveAnswersList(int id) {
            // Replaces the stored reservation list and recomputes mUnRemindCount on every reply;
            // no error handlers are overridden here.
            parse(StudyCenterApiManager.getInstance().getApis().getLiveAnswersList(id),
                    new NetWorkCallBack<HttpResult<LiveQaListBean>>() {
                @Override
                public void onNext(HttpResult<LiveQaListBean> t, boolean success) {
                    // The success flag is not consulted; any reply with a non-null result replaces
                    // the list.
                    if (t != null && t.getResult() != null) {
                        mLiveQaListBean = t.getResult();
                        // 先设置未添加的预约的直播数据为 0 后面遍历的时候再添加
                        mUnRemindCount = 0;
                        // 统计未添加提醒的预约直播
                        if (mLiveQaListBean != null && !ArrayUtils.isEmpty(mLiveQaListBean.getReservation())) {
                            for (int i = 0; i < mLiveQaListBean.getReservation().size(); i++) {
                                // Only reservations whose state equals 3 are checked against
                                // history and counted; for others the reminded flag keeps its
                                // parsed value.
                                if (3 == mLiveQaListBean.getReservation()
                                        .get(i).getState()) {
                                    // 看是否有数据库的信息 有的话标记已经提醒的日历事项了
                                    if (mHistoryUtil == null) {
                                        mHistoryUtil = new ReminderCreateHistoryUtil(
                                                mContext.getApplicationContext());
                                    }
                                    // The key uses the id argument, so it matches keys written by
                                    // addLiveQaReminder only when this id equals mCourseId.
                                    List<ReminderCreateHistory> listHistory = mHistoryUtil.queryByReminderId(
                                            ReminderCreateHistory.RemindType.TYPE_LIVE_QA, id + "_" + mLiveQaListBean.getReservation()
                                                    .get(i).getId());
                                    if (!ArrayUtils.isEmpty(listHistory)) {
                                        mLiveQaListBean.getReservation().get(i).setIsReminder(true);
                                    } else {
                                        mLiveQaListBean.getReservation().get(i).setIsReminder(false);
                                        // For example, five state-3 sessions of which two have
                                        // stored history leave mUnRemindCount at 3.
                                        mUnRemindCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }

        /**
         * 获取班课任务详情并跳转直播间
         */
        public void getLiveDetail(String id) {
            // A result with task detail is passed to ScenesJumpHelper.checkJumpLiveRoom with the
            // presenter's context; a null result shows the generic failure toast.
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper
                            .getInstance().getUserUid()), id),
                    new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                        @Override
                        public void onNext(HttpResult<TaskDetailBean> t, boolean success) {
                            if (t.getResult() != null) {
                                ScenesJumpHelper.checkJumpLiveRoom(mContext, t.getResult());
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorInfo = NetworkError.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(errorInfo) ? mContext
                                    .getString(R.string.toast_request_data_fail) : errorInfo);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            // The server-abnormal code gets its own message; every other code
                            // shows the generic failure text and ignores errorMessage.
                            if (ApiCode.CODE_SERVER_ABNORMAL == errorCode) {
                                mView.showToast(mContext.getString(R.string.server_error));
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }
                    });
        }

        /**
         * 获取学习计划的日期内容
         */
        public void getStudyPlanList(int courseId) {
            // The stored plan is what addChapterAndLiveReminder walks. A failed or empty reply
            // leaves the previous value, so chapter reminders use the old plan, or are skipped if
            // none was stored.
            parse(StudyCenterApiManager.getInstance().getApis().getStudyPlanList(courseId),
                    new NetWorkCallBack<HttpResult<StudyPlanListEntity>>() {
                @Override
                public void onNext(HttpResult<StudyPlanListEntity> t, boolean success) {
                    if (success) {
                        if (null != t && t.getResult() != null) {
                            mStudyPlanListEntity = t.getResult();
                        }
                    }
                }

                // Both error overrides only delegate to the base callback.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    super.onErrorMessage(errorCode, errorMessage);
                }
            });
        }

        /**
         * Also run from the constructor; a failed or empty reply leaves the previously stored
         * notice in place.
         */
        public void getStudyPlanNotice() {
            parse(StudyCenterApiManager.getInstance().getApis().getStudyPlanNotice(),
                    new NetWorkCallBack<HttpResult<StudyPlanNoticeEntity>>() {
                @Override
                public void onNext(HttpResult<StudyPlanNoticeEntity> t, boolean success) {
                    if (success) {
                        if (null != t && t.getResult() != null) {
                            mStudyPlanNoticeEntity = t.getResult();
                        }
                    }
                }
            });
        }


        /**
         * 是否已添加助教微信
         */
        public void isAddTeacher(int courseId) {
            parse(StudyCenterApiManager.getInstance().getApis().isAddTeacher(courseId),
                    new NetWorkCallBack<HttpResult<EmptyBean>>() {
                        @Override
                        public void onNext(HttpResult<EmptyBean> t, boolean success) {
                            // Only logs whether the server reported success; no presenter state or
                            // view change follows.
                            LogUtils.logD("是否添加成功：" + success);
                        }
                    });
        }

        /**
         * 更新记录当前准备要添加的提醒类型和位置
         */
        public void updateReminderType(int nowType, int comingPos) {
            // Needs to be called before addReminder, which reads these values. A comingPos of -1
            // selects the batch Q&A path, and the chapter path ignores the position.
            mNowRemindType = nowType;
            mAddComingPos = comingPos;
        }

        /**
         * 更新状态为已显示课表
         */
        public void updateShowCourseTable(int id) {
            // The reply is ignored and no error handler is overridden, so a failed update goes
            // unnoticed here.
            parse(StudyCenterApiManager.getInstance().getApis().updateShowCourseTable(id),
                    new NetWorkCallBack<HttpResult<Object>>() {
                        @Override
                        public void onNext(HttpResult<Object> t, boolean success) {
                        }
                    });
        }

    }
}
