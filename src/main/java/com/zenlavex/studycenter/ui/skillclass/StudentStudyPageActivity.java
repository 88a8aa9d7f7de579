package com.zenlavex.studycenter.ui.skillclass;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPageBean;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanListEntity;
import com.zenlavex.common.db.dao.ReminderCreateHistory;
import com.zenlavex.common.event.study.AddReminderEvent;
import com.zenlavex.common.event.study.ClassEvaluateSuccessEvent;
import com.zenlavex.common.event.study.ReceiveDiplomaSuccessEvent;
import com.zenlavex.common.event.study.RefreshLiveQaEvent;
import com.zenlavex.common.event.study.ShowLiveQaDetailDialogEvent;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.act.WeChatSubscribeHelper;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.CalendarReminderUtils;
import com.zenlavex.lib_base.util.PermissionsUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.studycenter.databinding.ActStudentStudyPageBinding;
import com.zenlavex.studycenter.enity.TodoTaskMultiItemEntity;
import com.zenlavex.studycenter.ui.adapter.ChapterStudyPlanAdapter;
import com.zenlavex.studycenter.ui.adapter.LiveQaRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.StudentPageAdapter;
import com.zenlavex.studycenter.ui.adapter.TaskCompletedTagsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/StudyCenter/StudentStudyPage", extras = 100001)
@RuntimePermissions
public class StudentStudyPageActivity extends BaseAttentionWeChatActivity<StudentStudyPageContract.Presenter, ActStudentStudyPageBinding> implements StudentStudyPageContract.UiView {
    //获得日历权限后是否直接创建提醒
    private boolean mCreateCalendarReminder = false;
    /**
     * Most recent non-null page data from notifyStudyPageData; it stays null until the first
     * successful load, and the download button, the teacher QR dialog and the plan dialog's
     * calendar fallback all read it.
     */
    private StudyPageBean mStudyPageBean;
    /**
     * Filled from the "courseId" extra and 0 when absent; every presenter fetch is keyed by it,
     * and incoming AddReminderEvents are ignored unless their course id equals it.
     */
    @Autowired(name = "courseId")
    int mCourseId;
    /**
     * Shimmer placeholders over the header info bar and the rank strip; shown in initView and
     * showLoadingView, hidden at the end of every notifyStudyPageData call.
     */
    private SkeletonScreen mSkeletonScreen1, mSkeletonScreen2;
    /**
     * Progress-bar animator; each data load replaces it with a new one, and onDestroy cancels
     * whichever one is stored here.
     */
    private ValueAnimator mAnimator;
    /**
     * Tab to open on arrival, from the "index" extra; initView applies it only when it is above 0,
     * so 0 or a missing extra leaves the pager on its first page.
     */
    @Autowired(name = "index")
    int mTabIndex;
    private StudentPageAdapter mPageAdapter;
    /**
     * "Remind all" button of the most recently bound live Q&A dialog; it is visible while the
     * presenter's mUnRemindCount is above 0 and updateLiveQaComingShow hides it when the count
     * runs out.
     */
    private TextView mScheduleLive;
    /**
     * Adapter of the upcoming-live list in the latest live Q&A dialog; the replay list's adapter
     * is not kept, so updateLiveQaComingShow refreshes only upcoming rows.
     */
    private LiveQaRcyAdapter mLiveQaAdapter;
    /**
     * Create-or-view reminder button of the most recently bound study plan dialog;
     * updateStudyPlanRemindShow switches its text once a reminder has been created.
     */
    private TextView mCreateRemind;

    @Override
    protected StudentStudyPageContract.Presenter createPresenter() {
        return new StudentStudyPageContract.Presenter(this);
    }

    /**
     * Does not call super, so the bundle stays empty and no view or fragment state is carried
     * over; a recreated activity rebuilds the page from its intent extras and fresh requests
     * instead.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        //不保存至磁盘
    }

    @Override
    public ActStudentStudyPageBinding initViewBinding() {
        return ActStudentStudyPageBinding.inflate(getLayoutInflater());
    }

    /**
     * Asks the base activity for its floating view on this page, placed with no extra bottom
     * offset.
     */
    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads only for a logged-in user: the class index first (with true, as in retryLoad),
        // then the study plan and live Q&A lists, which the presenter keeps for the dialogs.
        if (QdAppUtils.checkLogin()) {
            initView();
            getPresenter().getClassIndex(mCourseId, true);
            // 获取学习计划列表
            getPresenter().getStudyPlanList(mCourseId);
            //获取直播答疑
            getPresenter().getLiveAnswersList(mCourseId);
        } else {
            // Without a login the activity finishes, but the event subscriptions and the page-view
            // tracking event below still run.
            finish();
        }
        subEvent();
        //事件埋点
        Map<String, Object> params = new HashMap<>();
        // The course id goes with the "view" event so the tracked page visit can be tied to a
        // course; it is 0 if no extra was passed.
        params.put("course_id", mCourseId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "cls_learn_home", "cls_student_class_learn_home", params);
    }

    /**
     * 初始化固定数据
     **/
    private void initIndicatorTab() {
        // Applies fixed styling to the tab strip; it runs after setViewPager in initView.
        getBinding().indicatorTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        getBinding().indicatorTab.setDividerColor(Color.TRANSPARENT);
        getBinding().indicatorTab.setDividerPadding(10);
        getBinding().indicatorTab.setIndicatorColor(ContextCompat.getColor(this, R.color.green_5cbb53));
        getBinding().indicatorTab.setIndicatorHeight(UiUtils.dip2px(this, 2));
        getBinding().indicatorTab.setIndicatorWidth(UiUtils.dip2px(this, 25));
        getBinding().indicatorTab.setTextColorSelected(ContextCompat.getColor(this, R.color.black_333));
        getBinding().indicatorTab.setTextStyleBold(true);
        getBinding().indicatorTab.setTextColor(ContextCompat.getColor(this, R.color.black_333));
        // The size is passed in pixels, converted from 14dp, so the text scales with screen
        // density.
        getBinding().indicatorTab.setTextSize(UiUtils.dip2px(this, 14));
        getBinding().indicatorTab.setUnderlineColor(ContextCompat.getColor(this, R.color.gray_D4D7D9));
        // A height of 0 hides the underline even though a colour is set.
        getBinding().indicatorTab.setUnderlineHeight(0);
    }

    /**
     * 创建学习提醒的弹窗
     */
    private void showCalendarReminderDialog(int dialogType, PermissionRequest request) {
        // dialogType 1 asks the user to open calendar permission and type 2 asks to create the
        // reminder; request is the pending permission request from showRationale, or null when the
        // dialog is opened before any request exists.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    ((TextView) holder.getView(com.zenlavex.studycenter.R.id.tv_title)).setText(getString(dialogType == 1 ? com.zenlavex.common.R.string.dialog_title_open_permission : com.zenlavex.common.R.string.dialog_title_create_reminder));
                    // The tips text depends on the presenter's current remind type:
                    // chapter-and-live reminders show the permission tip, live Q&A reminders show
                    // a type-specific tip, and any other type leaves the layout's own text.
                    TextView tv_tips = holder.getView(com.zenlavex.studycenter.R.id.tv_tips);
                    //页首的学习提醒，弹出打开日历权限弹窗
                    if (getPresenter().mNowRemindType == ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE) {
                        tv_tips.setText(getString(com.zenlavex.common.R.string.dialog_tips_open_permission));
                    } else if (getPresenter().mNowRemindType == ReminderCreateHistory.RemindType.TYPE_LIVE_QA) {
                        //直播答疑，弹出直播答疑的提醒创建弹窗
                        tv_tips.setText(getString(dialogType == 1 ? com.zenlavex.common.R.string.dialog_tips_create_reminder1 : com.zenlavex.common.R.string.dialog_tips_create_reminder2));
                    }
                })
                .addOnClickListener(com.zenlavex.studycenter.R.id.itv_close, com.zenlavex.common.R.id.tv_create)
                .setOnViewClickListener((holder, view, popupView) -> {
                    // The close icon only dismisses, so a pending permission request is left
                    // neither proceeded nor cancelled.
                    if (view.getId() == com.zenlavex.studycenter.R.id.itv_close) {
                        popupView.dismiss();
                    } else if (view.getId() == com.zenlavex.common.R.id.tv_create) {
                        //开通权限1， 创建提醒2
                        if (dialogType == 2) {
                            // Permission is already held when dialogType 2 is shown, so the
                            // presenter can write the reminder straight away.
                            getPresenter().addReminder();
                        } else if (dialogType == 1) {
                            // A rationale request is resumed in place; with no request, the flag
                            // is set so that a later grant reaches needPermission and goes
                            // straight to addReminder, and the permission check starts the system
                            // request.
                            if (request != null) {
                                request.proceed();//同意权限
                            } else
                            {
                                // Set before the check because the check can call needPermission
                                // at once when both calendar permissions are already held.
                                mCreateCalendarReminder = true;
                                StudentStudyPageActivityPermissionsDispatcher.needPermissionWithPermissionCheck(StudentStudyPageActivity.this);
                            }
                        }
                        // The dialog closes after either create path, including the one that
                        // starts a permission request.
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_calendar_reminder))
                .show();
    }

    /**
     * 监听事件
     */
    private void subEvent() {
        //课堂作业完成
        RxBus.getInstance().toObservable(this, TaskCompleteEvent.class).subscribe(aBoolean -> getPresenter().getClassIndex(mCourseId, false)).isDisposed();
        //领取毕业证书完成
        RxBus.getInstance().toObservable(this, ReceiveDiplomaSuccessEvent.class).subscribe(aBoolean -> getPresenter().getClassIndex(mCourseId, false)).isDisposed();
        //监听用户登录或注销页面消息
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(userStatusChangedEvent -> {
            // As with the task, diploma and evaluation handlers, a refresh passes false; a logout
            // event fetches nothing because the login check fails.
            if (QdAppUtils.isLogin(false)) {
                getPresenter().getClassIndex(mCourseId, false);
            }
        }).isDisposed();
        //评课成功，刷新课程信息
        RxBus.getInstance().toObservable(this, ClassEvaluateSuccessEvent.class).subscribe(aBoolean -> getPresenter().getClassIndex(mCourseId, false)).isDisposed();
        //直播详情
        RxBus.getInstance().toObservable(this, ShowLiveQaDetailDialogEvent.class).subscribe(showLiveDetailDialogEvent -> {
            // The detail dialog opens only for a non-empty description; an empty or null one shows
            // a toast instead.
            if (!TextUtils.isEmpty(showLiveDetailDialogEvent.channelDesc)) {
                showLiveQaDetailDialog(showLiveDetailDialogEvent.channelDesc);
            } else {
                showToast(getString(com.zenlavex.common.R.string.toast_not_get_detail_info));
            }
        }).isDisposed();
        //完成作业，更新学习计划
        RxBus.getInstance().toObservable(this, TaskCompleteEvent.class).subscribe(aBoolean -> getPresenter().getStudyPlanList(mCourseId)).isDisposed();
        //设置提醒
        RxBus.getInstance().toObservable(this, AddReminderEvent.class).subscribe(addReminderEvent -> {
            // The study-plan refresh for TaskCompleteEvent above is a second subscription to that
            // event, so one completed task triggers both the class index and the plan list
            // fetches.
            if (addReminderEvent != null) {
                // Events for another course are ignored, so other pages subscribed to the same bus
                // do not act on this course's reminder.
                if (mCourseId == addReminderEvent.mCourseId) {
                    // The presenter stores the type and position first, because the permission
                    // callbacks and the reminder dialog read mNowRemindType rather than the event.
                    getPresenter().updateReminderType(addReminderEvent.type, addReminderEvent.addPos);
                    String[] PERMISSION_READ_CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
                    // Both READ_CALENDAR and WRITE_CALENDAR are checked; lacking either one leads
                    // to the permission dialog instead of an immediate addReminder.
                    if (PermissionsUtils.lacksPermissions(getApplicationContext(), PERMISSION_READ_CALENDAR)) {
                        // The dialog's bind step does not read the flag, and it ends true before
                        // any button can be tapped, so every permission callback that follows this
                        // event goes directly to proceed or addReminder. Only this handler sets it
                        // back to false.
                        mCreateCalendarReminder = false;
                        showCalendarReminderDialog(1, null);
                        mCreateCalendarReminder = true;
                    } else {
                        getPresenter().addReminder();
                    }
                    //添加埋点
                    Map<String, Object> params = new HashMap<>();
                    params.put("course_id", mCourseId);
                    // The default category covers the chapter-and-live reminder; only the live Q&A
                    // type swaps it, and any other type keeps it without adding a scene parameter.
                    String category = "cls_student_class_learn_home@create_plan_remind";
                    if (ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE == addReminderEvent.type) {
                        params.put("schedule_reminder_scene", DataType.ScheduleReminderScene.CLS_TASK);
                    } else if (ReminderCreateHistory.RemindType.TYPE_LIVE_QA == addReminderEvent.type) {
                        category = "cls_student_class_learn_home@todo_create_live_qa_remind";
                        params.put("schedule_reminder_scene", DataType.ScheduleReminderScene.CLS_QA_LIVE);
                    }
                    // Tracking runs whether the reminder went to the permission dialog or straight
                    // to addReminder, so it counts the attempt, not a created reminder.
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "create", "schedule_reminder", category, params);
                }
            }
        }).isDisposed();
        //刷新直播答疑
        RxBus.getInstance().toObservable(this, RefreshLiveQaEvent.class).subscribe(aBoolean -> getPresenter().getLiveAnswersList(mCourseId)).isDisposed();
    }

    @Override
    public void onClick(View v) {
        // Clicks come from the five views wired in setOnClickListener; any other id does nothing
        // here.
        int id = v.getId();
        if (com.zenlavex.studycenter.R.id.itv_back == id) {
            finish();
        } else if (com.zenlavex.studycenter.R.id.itv_toolbar_download == id) {
            // Downloads need a login plus loaded course data, because the course name travels to
            // the download screen alongside the course id and play type.
            if (QdAppUtils.checkLogin() && mStudyPageBean != null && mStudyPageBean.getCourse() != null) {
                ARouterHelper.getInstance().startActivity("/Course/DownloadVideosChoice", "courseId", mCourseId, "playType", Constant.PLAY_TYPE.SKILL_COURSE, "courseName", mStudyPageBean.getCourse().getName());
            }
        } else if (com.zenlavex.studycenter.R.id.itv_study_plan == id) {
            //学习计划
            showStudyPlanListDialog();
        } else if (com.zenlavex.studycenter.R.id.rly_class_notice == id) {
            //添加埋点
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_student_class_learn_home@announcement");
            // The unread badge is hidden locally on tap; only notifyStudyPageData sets it visible
            // again when the server still reports unread notices.
            getBinding().tvUnreadTips.setVisibility(View.GONE);
            ARouterHelper.getInstance().startActivity("/StudyCenter/ClassNotice", "courseId", mCourseId);
        } else if (com.zenlavex.studycenter.R.id.tv_all_rank == id) {
            //添加埋点
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_student_class_learn_home@all_rank");
            ARouterHelper.getInstance().startActivity("/StudyCenter/ClassRankList", "courseId", mCourseId);
        }
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is made transparent with light text, which is why initView pads the
        // toolbar and pushes the class name down by the status bar height.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Each of these views routes to onClick; the super call keeps whatever listeners the base
        // activity sets.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvToolbarDownload.setOnClickListener(this);
        getBinding().itvStudyPlan.setOnClickListener(this);
        getBinding().rlyClassNotice.setOnClickListener(this);
        getBinding().tvAllRank.setOnClickListener(this);
    }

    private void initView() {
        // With a transparent status bar the toolbar would sit under it, so its top padding equals
        // the status bar height.
        getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // The margin is only applied when the class name sits directly in the CoordinatorLayout;
        // under any other parent its layout params are left alone.
        if (getBinding().tvClassName.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) (getBinding().tvClassName.getLayoutParams())).topMargin = StatusBarUtils.getStatusBarHeight();
        }
        mPageAdapter = new StudentPageAdapter(getSupportFragmentManager());
        getBinding().vpStudentPage.setAdapter(mPageAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate nearby fragments.
        getBinding().vpStudentPage.setOffscreenPageLimit(2);
        getBinding().indicatorTab.setViewPager(getBinding().vpStudentPage);
        initIndicatorTab();
        // The tab strip is bound before the jump, so its indicator follows setCurrentItem.
        if (mTabIndex > 0) {
            getBinding().vpStudentPage.setCurrentItem(mTabIndex);
        }
        // verticalOffset runs from 0 when expanded to minus the total scroll range when fully
        // collapsed.
        getBinding().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Rank strip opacity falls with collapse: with a 300px range and offset -150 the alpha
            // is 1 - 0.5 = 0.5, and 0 when fully collapsed.
            getBinding().llyRankTop.setAlpha(1.0f - Math.abs((verticalOffset * 1.0f / appBarLayout.getTotalScrollRange())));
            // The join-days line fades over the first 20dp of scrolling: at 10dp scrolled the
            // alpha is 0.5.
            getBinding().tvJoinDaysTips.setAlpha(1.0f - Math.abs((verticalOffset * 1.0f / UiUtils.dip2px(getApplicationContext(), 20))));
            if (getBinding().llyRankTop.getVisibility() == View.VISIBLE) {
                getBinding().tvStudentName.setAlpha(1.0f - Math.abs((verticalOffset * 1.0f / UiUtils.dip2px(getApplicationContext(), 20))));
                // The greeting fades over the same 20dp, and the second class name appears only
                // once the bar is fully collapsed; both apply only while the rank strip is
                // visible, because the no-rank layout uses tvClassNameCopy instead.
                getBinding().tvClassName2.setVisibility(Math.abs(verticalOffset) >= 1f * appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.GONE);
            }
        });
        // Both skeletons start out visible over real views that have no data yet;
        // notifyStudyPageData hides them.
        mSkeletonScreen1 = Skeleton.bind(getBinding().llyBarInfo)
                .load(com.zenlavex.studycenter.R.layout.study_student_study_page_act_skeleton1)
                .duration(1800)
                .shimmer(true)
                .color(R.color.white_fafafa)
                .angle(30)
                .show();
        // Same shimmer settings as the first skeleton, bound to the rank strip.
        mSkeletonScreen2 = Skeleton.bind(getBinding().llyRankTop)
                .load(com.zenlavex.studycenter.R.layout.study_student_study_page_act_skeleton2)
                .duration(1800)
                .shimmer(true)
                .color(R.color.white_fafafa)
                .angle(30)
                .show();
        //获取是否有章节日历推送的历史记录
        getPresenter().checkChapterReminderHistory(mCourseId);
    }

    @Override
    public void showLoadingView() {
        // Null checks cover calls that come before initView, for example when onCreate finished
        // without a login.
        if (mSkeletonScreen1 != null) {
            mSkeletonScreen1.show();
        }
        if (mSkeletonScreen2 != null) {
            mSkeletonScreen2.show();
        }
    }

    @Override
    public void notifyStudyPageData(StudyPageBean studyPageBean, List<TodoTaskMultiItemEntity> entities, boolean isLoadMore) {
        // The to-do entities go to page 0 before the null check below, so they are delivered even
        // when studyPageBean is null.
        if (mPageAdapter != null) {
            if (mPageAdapter.getItem(0) instanceof TodoTaskListFragment) {
                ((TodoTaskListFragment) mPageAdapter.getItem(0)).setData(entities);
            }
        }
        if (studyPageBean != null) {
            mStudyPageBean = studyPageBean;
            // Falls back to the cached user's nickname when the page data has none.
            getBinding().tvStudentName.setText(String.format("Hi，%s", TextUtils.isEmpty(mStudyPageBean.getNickName()) ? PmCacheHelper.getInstance().getUserInfo().getNickName() : mStudyPageBean.getNickName()));
            getBinding().tvJoinDaysTips.setText(String.format("已加入第%d天", mStudyPageBean.getJoinDays()));
            if (mStudyPageBean.getCourse() != null) {
                getBinding().tvClassName.setText(mStudyPageBean.getCourse().getName());
                getBinding().tvClassName2.setText(mStudyPageBean.getCourse().getName());
            }
            // Only turns the badge on; an earlier visible badge is not hidden here when the flag
            // is false.
            if (mStudyPageBean.isIsUnreadNoticeMessage()) {
                getBinding().tvUnreadTips.setVisibility(View.VISIBLE);
            }
            //学习进度
            if (mStudyPageBean.getTaskTotal() > 0) {
                // Progress is shown only for a positive task total, which also keeps the
                // percentage below from dividing by zero.
                getBinding().tvProgressTotal.setText(String.format("%d/%d", mStudyPageBean.getTaskCompleteNum(), mStudyPageBean.getTaskTotal()));
                // Max and progress are scaled by 100 so the 1200ms animation moves in fine steps:
                // 3 of 8 tasks gives max 800 and animates 0 to 300.
                getBinding().progressbarStudy.setMax(mStudyPageBean.getTaskTotal() * 100);
                //计算进度条动画
                mAnimator = ValueAnimator.ofInt(0, mStudyPageBean.getTaskCompleteNum() * 100).setDuration(1200);
                // Each frame writes the animated integer straight into the progress bar.
                mAnimator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    getBinding().progressbarStudy.setProgress(value);
                });
                mAnimator.start();
                // Integer percentage truncates: 3 of 8 gives 300 / 8 = 37, which falls in the 31
                // to 80 band below.
                int percent = mStudyPageBean.getTaskCompleteNum() * 100 / mStudyPageBean.getTaskTotal();
                // Bands: 0 shows the start tip, 1 to 30, 31 to 80 and 81 to 99 show tips with the
                // percentage filled in, and 100 or more shows the finished tip.
                if (percent <= 0) {
                    getBinding().tvProgressTips.setText(getString(com.zenlavex.common.R.string.page_complete_task_num_guide_tips));
                } else if (percent <= 30) {
                    getBinding().tvProgressTips.setText(String.format(getString(com.zenlavex.common.R.string.page_complete_task_num_guide_tips1), percent + "%"));
                } else if (percent <= 80) {
                    getBinding().tvProgressTips.setText(String.format(getString(com.zenlavex.common.R.string.page_complete_task_num_guide_tips2), percent + "%"));
                } else if (percent <= 99) {
                    getBinding().tvProgressTips.setText(String.format(getString(com.zenlavex.common.R.string.page_complete_task_num_guide_tips3), percent + "%"));
                } else {
                    getBinding().tvProgressTips.setText(getString(com.zenlavex.common.R.string.page_complete_task_num_guide_tips4));
                }
            }
            //排名
            if (studyPageBean.getShowRank() == 0 && !ArrayUtils.isEmpty(studyPageBean.getStudyRank())) {
                // Only entries ranked 1, 2 or 3 get an avatar and make their slot visible; other
                // ranks are skipped, and slots with no matching entry keep their current
                // visibility.
                for (int i = 0; i < studyPageBean.getStudyRank().size(); i++) {
                    switch (studyPageBean.getStudyRank().get(i).getRankNum()) {
                        case 1:
                            getBinding().rlyStudyFirst.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImage(studyPageBean.getStudyRank().get(i).getAvartar(), getBinding().civFirst, com.zenlavex.common.R.drawable.ic_avatar_default);
                            break;
                        case 2:
                            getBinding().rlyStudySecond.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImage(studyPageBean.getStudyRank().get(i).getAvartar(), getBinding().civSecond, com.zenlavex.common.R.drawable.ic_avatar_default);
                            break;
                        case 3:
                            getBinding().rlyStudyThree.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.loadImage(studyPageBean.getStudyRank().get(i).getAvartar(), getBinding().civThree, com.zenlavex.common.R.drawable.ic_avatar_default);
                            break;
                    }
                }
                // The rank strip is shown when showRank is 0 and the rank list has entries; any
                // other showRank, or an empty list, takes the branch below.
                getBinding().llyRankTop.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the strip's space in the layout, and the margins below move it
                // 115dp from the top.
                getBinding().llyRankTop.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().llyRankTop.getLayoutParams();
                layoutParams.bottomMargin = 0;
                layoutParams.topMargin = UiUtils.dip2px(getContext(), 115);
                getBinding().llyRankTop.setLayoutParams(layoutParams);
                // With no rank strip the header gets a solid background, snaps instead of
                // scrolling freely, and shows the course name through tvClassNameCopy rather than
                // the collapse-revealed tvClassName2.
                getBinding().appBar.setBackgroundResource(R.color.green_6CC588);
                ((AppBarLayout.LayoutParams) getBinding().collapsingToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                if (mStudyPageBean.getCourse() != null) {
                    getBinding().tvClassNameCopy.setText(mStudyPageBean.getCourse().getName());
                }
                getBinding().tvClassNameCopy.setVisibility(View.VISIBLE);
                getBinding().tvClassName2.setVisibility(View.GONE);
            }
            //证书
            if (mStudyPageBean.isIsShowCertifi() && !mStudyPageBean.isIsGetCertifi()) {
                //获取学习证书
                showDiplomaDialog();
            }
            //学习计划按钮
            getBinding().itvStudyPlan.setVisibility(1 == mStudyPageBean.getCourseTableFlag() ? View.VISIBLE : View.GONE);
        } else {
            // A null page bean shows the empty view, but the skeleton hiding and guide check below
            // still run.
            showEmptyView(getString(com.zenlavex.common.R.string.status_empty_course_data));
        }
        // Skeletons are hidden after every result, with or without data.
        if (mSkeletonScreen1 != null) {
            mSkeletonScreen1.hide();
        }
        if (mSkeletonScreen2 != null) {
            mSkeletonScreen2.hide();
        }
        // The guide runs whenever the cached flag is unset, and showNewbieGuideDialog sets that
        // flag, so it appears once per cached state.
        if (!PmCacheHelper.getInstance().isShownGuideStudyPage()) {
            showNewbieGuideDialog();
        }
    }

    /**
     * 学习证书弹窗
     */
    private void showDiplomaDialog() {
        // Offered after each data load while the course shows a certificate that has not been
        // received, so every refresh can show it again.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_receive, com.zenlavex.studycenter.R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    // Receiving opens the diploma page with isReceive true;
                    // ReceiveDiplomaSuccessEvent then refreshes the class index so the flags are
                    // re-read.
                    if (com.zenlavex.studycenter.R.id.tv_receive == id) {
                        ARouterHelper.getInstance().startActivity("/StudyCenter/Diploma", "courseId", mCourseId, "isReceive", true);
                        popupView.dismiss();
                    } else if (com.zenlavex.studycenter.R.id.itv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_receive_diploma))
                .show();
    }

    /**
     * 学习计划详情指引提示
     */
    public void showStudyPlanGuideDialog() {
        // Without a loaded plan the dialog is skipped, and a refetch is started so a later tap can
        // succeed.
        if (getPresenter().mStudyPlanListEntity == null) {
            showToast(getString(com.zenlavex.common.R.string.toast_not_get_the_learning_plan_content_please_try_again));
            getPresenter().getStudyPlanList(mCourseId);
            return;
        }
        // The presenter is told through updateShowCourseTable that this guide was shown, right
        // after the dialog is requested.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_view_plan, com.zenlavex.studycenter.R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (com.zenlavex.studycenter.R.id.tv_view_plan == id) {
                        showStudyPlanListDialog();
                        popupView.dismiss();
                    } else if (com.zenlavex.studycenter.R.id.itv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_study_plan_guide))
                .show();
        //更新查看弹出窗
        getPresenter().updateShowCourseTable(mCourseId);
    }

    /**
     * 学习计划提示
     */
    public void showStudyPlanListDialog() {
        // Same guard as the guide dialog: no plan means a toast and a refetch instead of a dialog.
        if (getPresenter().mStudyPlanListEntity == null) {
            showToast(getString(com.zenlavex.common.R.string.toast_not_get_the_learning_plan_content_please_try_again));
            getPresenter().getStudyPlanList(mCourseId);
            return;
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    // Title and description are read from the presenter's plan entity at bind
                    // time, so they reflect the latest fetched plan.
                    holder.setText(com.zenlavex.studycenter.R.id.tv_title, getPresenter().mStudyPlanListEntity.getTitle());
                    holder.setText(com.zenlavex.studycenter.R.id.tv_plan_tips, getPresenter().mStudyPlanListEntity.getDesc());
                    // Kept in the field so updateStudyPlanRemindShow can later change this
                    // dialog's button text.
                    mCreateRemind = holder.getView(com.zenlavex.studycenter.R.id.tv_create_remind);
                    if ((!ArrayUtils.isEmpty(getPresenter().mStudyPlanListEntity.getChapterList()))) {
                        RecyclerView rcy = holder.getView(com.zenlavex.studycenter.R.id.rcy_chapter_plan);
                        rcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        rcy.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray), LinearLayoutManager.VERTICAL));
                        new ChapterStudyPlanAdapter(rcy, getPresenter().mStudyPlanListEntity.getChapterList());
                        //创建提醒按钮
                        for (int i = 0; i < getPresenter().mStudyPlanListEntity.getChapterList().size(); i++) {
                            StudyPlanListEntity.ChapterListBean chapterListBean = getPresenter().mStudyPlanListEntity.getChapterList().get(i);
                            // The button is shown if any chapter's deadline is more than three
                            // hours (10,800,000 ms) away; a chapter due at 18:00 keeps it visible
                            // until 15:00.
                            if (System.currentTimeMillis() < (chapterListBean.getRequireCompleteTime() - 60 * 60 * 3 * 1000)) {
                                mCreateRemind.setVisibility(View.VISIBLE);
                                mCreateRemind.setText(getString(getPresenter().mIsChapterReminderRecord ? com.zenlavex.common.R.string.view_the_created_schedule_reminder : com.zenlavex.common.R.string.create_new_reminder));
                                // Returns from the bind step at the first qualifying chapter, so
                                // the GONE below applies only when none qualifies.
                                return;
                            }
                        }
                        mCreateRemind.setVisibility(View.GONE);
                    } else {
                        mCreateRemind.setVisibility(View.GONE);
                    }
                })
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_create_remind, com.zenlavex.studycenter.R.id.tv_plan_notes, com.zenlavex.studycenter.R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    // With an existing chapter reminder record the tap opens the calendar; without
                    // one it posts an AddReminderEvent, which subEvent handles like any other
                    // reminder request.
                    if (com.zenlavex.studycenter.R.id.tv_create_remind == id) {
                        //创建新提醒按钮 弹出日历事件添加
                        if (getPresenter().mIsChapterReminderRecord) {
                            //已创建过提醒，打开日历到下一个未到期章节截止前3小时
                            boolean flag = false;
                            // Chapters are checked in list order; the first whose deadline is
                            // after now is used, and the calendar opens three hours before that
                            // deadline.
                            if (getPresenter().mStudyPlanListEntity != null && !ArrayUtils.isEmpty(getPresenter().mStudyPlanListEntity.getChapterList())) {
                                for (int i = 0; i < getPresenter().mStudyPlanListEntity.getChapterList().size(); i++) {
                                    if (getPresenter().mStudyPlanListEntity.getChapterList().get(i).getRequireCompleteTime() > System.currentTimeMillis()) {
                                        CalendarReminderUtils.openCalendarOrDate(this, getPresenter().mStudyPlanListEntity.getChapterList().get(i).getRequireCompleteTime() - 60 * 60 * 3 * 1000);
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                            //没有未到期章节时，打开第一场直播的开始时间或日历
                            if (!flag) {
                                // With no chapter still open, the calendar opens at the first live
                                // session's start time if it is positive, otherwise on its default
                                // view.
                                if (!ArrayUtils.isEmpty(mStudyPageBean.getAllLiveList()) && mStudyPageBean.getAllLiveList().get(0).getStartTime() > 0) {
                                    CalendarReminderUtils.openCalendarOrDate(this, mStudyPageBean.getAllLiveList().get(0).getStartTime());
                                } else {
                                    CalendarReminderUtils.openCalendar(this);
                                }
                            }
                        } else {
                            //上次没点击推送
                            RxBus.getInstance().post(new AddReminderEvent(mCourseId, ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE, -1));
                        }
                    } else if (com.zenlavex.studycenter.R.id.tv_plan_notes == id) {
                        //学习说明 弹出框
                        popupView.dismiss();
                        // The plan dialog is dismissed before the notice dialog is requested, so
                        // the two are not stacked.
                        showStudyPlanNoticeDialog();
                    } else if (com.zenlavex.studycenter.R.id.itv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_study_plan_list))
                .show();
    }

    /**
     * 学习计划说明
     */
    private void showStudyPlanNoticeDialog() {
        // A missing notice entity shows a toast and starts a fetch instead of the dialog.
        if (getPresenter().mStudyPlanNoticeEntity == null) {
            showToast(getString(com.zenlavex.common.R.string.toast_not_get_the_learning_plan_instructions_please_try_again));
            getPresenter().getStudyPlanNotice();
            return;
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    holder.setText(com.zenlavex.studycenter.R.id.tv_title, getPresenter().mStudyPlanNoticeEntity.getMainTitle());
                    holder.setText(com.zenlavex.studycenter.R.id.tv_notes_tips, getPresenter().mStudyPlanNoticeEntity.getDesc());
                    holder.setText(com.zenlavex.studycenter.R.id.tv_require_title, getPresenter().mStudyPlanNoticeEntity.getSubTitle());
                    RecyclerView rcy = holder.getView(com.zenlavex.studycenter.R.id.rcy_task_completed_tags);
                    rcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    rcy.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray), LinearLayoutManager.VERTICAL));
                    // The task-tag list gets an adapter only when items exist; otherwise it stays
                    // empty.
                    if (!ArrayUtils.isEmpty(getPresenter().mStudyPlanNoticeEntity.getItems())) {
                        new TaskCompletedTagsAdapter(rcy, getPresenter().mStudyPlanNoticeEntity.getItems());
                    }
                })
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_known)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == com.zenlavex.studycenter.R.id.tv_known) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_study_plan_notes))
                .show();
    }

    @Override
    public void retryLoad() {
        // Retries the class index with the same true argument as the first load in onCreate.
        getPresenter().getClassIndex(mCourseId, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the update listener from writing into the binding after destruction.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public void checkAttentionWeChat() {
        // The follow prompt is offered only when WeChat is installed; otherwise nothing happens.
        if (AppUtils.isWeChatInstalled(getContext())) {
            //监测微信服务号
            showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.STUDY_PAGE, false, "cls_student_class_learn_home@wechat_service_follow", new SubWeChatServiceListener() {
                @Override
                public void onShare() {
                    // Inside this anonymous class this is the listener itself, not the activity,
                    // so requestSubscribe receives the listener.
                    WeChatSubscribeHelper.requestSubscribe(this);
                }

                @Override
                public void checkSubStatus(boolean isSub) {
                    if (isSub) {
                        showIconToastOk(getString(com.zenlavex.common.R.string.toast_open_learning_reminder_successful));
                    }
                }
            });
        }
    }

    /**
     * 显示课程老师的微信二维码图片
     */
    public void showAddTeacherWeChatDialog() {
        // An empty or null QR image URL shows a toast and no dialog.
        if (TextUtils.isEmpty(mStudyPageBean.getTeacherQrCodeImg())) {
            showToast(getString(com.zenlavex.common.R.string.toast_get_teacher_we_chat_empty_please_retry));
            return;
        }
        //事件埋点
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_student_class_learn_home@todo_teacher_we_chat");
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    ImageView iv_we_chat_code = holder.getView(com.zenlavex.studycenter.R.id.iv_we_chat_code);
                    ImageLoaderUtils.loadImage(mStudyPageBean.getTeacherQrCodeImg(), iv_we_chat_code);
                })
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_added, com.zenlavex.studycenter.R.id.tv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (com.zenlavex.studycenter.R.id.tv_added == id) {
                        // Tapping "added" reports to the presenter through isAddTeacher for this
                        // course before the dialog closes.
                        getPresenter().isAddTeacher(mCourseId);
                        popupView.dismiss();
                    } else if (com.zenlavex.studycenter.R.id.tv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_study_add_we_chat))
                .show();
    }

    /**
     * 显示直播答疑列表弹窗
     */
    public void showLiveQaListDialog() {
        // No live Q&A data means a toast plus a refetch instead of the dialog.
        if (getPresenter().mLiveQaListBean == null) {
            showToast(getString(com.zenlavex.common.R.string.toast_not_get_the_live_qa_data_please_try_again));
            getPresenter().getLiveAnswersList(mCourseId);
            return;
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    LinearLayout llyComingLive = holder.getView(com.zenlavex.studycenter.R.id.lly_coming_live);
                    RecyclerView rcyComingLive = holder.getView(com.zenlavex.studycenter.R.id.rcy_coming_live);
                    LinearLayout llyLiveReplay = holder.getView(com.zenlavex.studycenter.R.id.lly_live_replay);
                    RecyclerView rcyLiveReplay = holder.getView(com.zenlavex.studycenter.R.id.rcy_live_replay);
                    // Stored so updateLiveQaComingShow can hide the button of this dialog.
                    mScheduleLive = holder.getView(com.zenlavex.studycenter.R.id.tv_schedule_live);
                    //XXX 即将上课的直播列表
                    if (!ArrayUtils.isEmpty(getPresenter().mLiveQaListBean.getReservation())) {
                        llyComingLive.setVisibility(View.VISIBLE);
                        rcyComingLive.setVisibility(View.VISIBLE);
                        rcyComingLive.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        rcyComingLive.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray), LinearLayoutManager.VERTICAL));
                        // Only the upcoming-list adapter is kept, since the reminder state changes
                        // reported through updateLiveQaComingShow apply to upcoming sessions.
                        mLiveQaAdapter = new LiveQaRcyAdapter(getApplicationContext(), this, rcyComingLive, mCourseId, getPresenter().mLiveQaListBean.getReservation());
                        //一键提醒
                        mScheduleLive.setVisibility(getPresenter().mUnRemindCount > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        llyComingLive.setVisibility(View.GONE);
                        rcyComingLive.setVisibility(View.GONE);
                    }
                    //XXX 回顾列表
                    if (!ArrayUtils.isEmpty(getPresenter().mLiveQaListBean.getLived())) {
                        llyLiveReplay.setVisibility(View.VISIBLE);
                        rcyLiveReplay.setVisibility(View.VISIBLE);
                        rcyLiveReplay.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        rcyLiveReplay.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray), LinearLayoutManager.VERTICAL));
                        // The replay list gets its own adapter, which is not stored.
                        new LiveQaRcyAdapter(getApplicationContext(), this, rcyLiveReplay, mCourseId, getPresenter().mLiveQaListBean.getLived());
                    } else {
                        llyLiveReplay.setVisibility(View.GONE);
                        rcyLiveReplay.setVisibility(View.GONE);
                    }
                    // The flag passed for the divider below the upcoming list is true only when
                    // both the upcoming and replay lists have entries.
                    holder.setGone(com.zenlavex.studycenter.R.id.view_coming_live_bottom, ArrayUtils.isEmpty(getPresenter().mLiveQaListBean.getReservation()) || ArrayUtils.isEmpty(getPresenter().mLiveQaListBean.getLived()) ? false : true);
                })
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_schedule_live, com.zenlavex.studycenter.R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (com.zenlavex.studycenter.R.id.tv_schedule_live == id) {
                        // Position -1 travels with the event; updateLiveQaComingShow treats a
                        // negative position by refreshing the whole list and zeroing the
                        // unreminded count.
                        RxBus.getInstance().post(new AddReminderEvent(mCourseId, ReminderCreateHistory.RemindType.TYPE_LIVE_QA, -1));
                    } else if (com.zenlavex.studycenter.R.id.itv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_live_qa_list))
                .show();
    }

    public void getLiveDetail(String liveId) {
        // Passes the live id on to the presenter's getLiveDetail.
        getPresenter().getLiveDetail(liveId);
    }

    /**
     * 查看直播答疑的详情
     *
     * @param channelDesc 直播答疑的详情
     */
    private void showLiveQaDetailDialog(String channelDesc) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    OriginalWebView web_live_detail = holder.getView(com.zenlavex.studycenter.R.id.web_live_detail);
                    // The web view is filled only when found and the description is non-empty; an
                    // empty one keeps it hidden.
                    if (web_live_detail != null) {
                        if (TextUtils.isEmpty(channelDesc)) {
                            web_live_detail.setVisibility(View.GONE);
                        } else {
                            web_live_detail.initConfigs().loadDataOrUrl(channelDesc);
                            web_live_detail.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .addOnClickListener(com.zenlavex.studycenter.R.id.tv_known)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (com.zenlavex.studycenter.R.id.tv_known == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_live_qa_detail))
                .show();
    }

    @Override
    public void updateLiveQaComingShow(int position, boolean isNotify) {
        // Nothing happens until a live Q&A dialog has bound its upcoming list.
        if (mLiveQaAdapter != null) {
            if (isNotify) {
                // A single row changed: the count drops by one and the button stays while it is
                // above 0; with a count of 2 it goes 1 (shown) then 0 (hidden).
                if (position > -1) {
                    mLiveQaAdapter.notifyItemChanged(position);
                    getPresenter().mUnRemindCount--;
                    if (mScheduleLive != null) {
                        mScheduleLive.setVisibility(getPresenter().mUnRemindCount > 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // A negative position means the whole list was updated, so every row refreshes
                    // and the count is reset to 0.
                    mLiveQaAdapter.notifyDataSetChanged();
                    getPresenter().mUnRemindCount = 0;
                    if (mScheduleLive != null) {
                        mScheduleLive.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without isNotify the rows refresh but the count and button stay as they are.
                mLiveQaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateStudyPlanRemindShow(boolean isCreated) {
        // Only a successful creation updates the text; false leaves the button unchanged.
        if (isCreated) {
            if (mCreateRemind != null) {
                mCreateRemind.setText(getString(com.zenlavex.common.R.string.view_the_created_schedule_reminder));
            }
        }
    }

    /**
     * Runs once both calendar permissions are held, either directly from the permission check or
     * after the system dialog grants them.
     */
    @NeedsPermission({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void needPermission() {
        // With the flag set, the user has already agreed in a dialog, so the reminder is created
        // without asking again.
        if (mCreateCalendarReminder) {
            getPresenter().addReminder();
        } else {
            // Otherwise the create-reminder dialog appears for chapter reminders without an
            // existing record and for live Q&A reminders; other remind types do nothing.
            if (getPresenter().mNowRemindType == ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE) {
                if (!getPresenter().mIsChapterReminderRecord) {
                    showCalendarReminderDialog(2, null);
                }
            } else if (getPresenter().mNowRemindType == ReminderCreateHistory.RemindType.TYPE_LIVE_QA) {
                showCalendarReminderDialog(2, null);
            }
        }
    }

    /**
     * Denial and never-ask-again both end with the same warning toast and no reminder.
     */
    @OnPermissionDenied({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void deniedPermission() {
        //去请求权限，但是被拒绝了
        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_create_reminder_fail_tips));
    }

    @OnNeverAskAgain({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void neverAskAgain() {
        //禁止访问带提醒
        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_create_reminder_fail_tips));
    }

    /**
     * Called when the system wants a rationale before re-asking; the request must be proceeded or
     * cancelled for the flow to go on.
     */
    @OnShowRationale({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void showRationale(final PermissionRequest request) {
        // With the flag set, the user already accepted in this page's dialog, so the system
        // request resumes straight away.
        if (mCreateCalendarReminder) {
            if (request != null) {
                request.proceed();
            }
        } else {
            // Chapter reminders without a record get the permission dialog, which keeps the
            // request to resume on confirm; with a record the request is cancelled.
            if (getPresenter().mNowRemindType == ReminderCreateHistory.RemindType.TYPE_CHAPTER_AND_LIVE) {
                if (!getPresenter().mIsChapterReminderRecord) {
                    showCalendarReminderDialog(1, request);
                    mCreateCalendarReminder = true;
                } else {
                    //显示日历没意义，没法设置时间
                    if (request != null) {
                        // Cancelling ends the flow, so deniedPermission runs.
                        request.cancel();
                    }
                }
            } else if (getPresenter().mNowRemindType == ReminderCreateHistory.RemindType.TYPE_LIVE_QA) {
                // Live Q&A reminders go through the same permission dialog; for other remind types
                // the request is left pending.
                showCalendarReminderDialog(1, request);
                mCreateCalendarReminder = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher calls needPermission, deniedPermission or
        // neverAskAgain.
        StudentStudyPageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 学习新手引导框
     */
    public void showNewbieGuideDialog() {
        // Fade-in on the first guide page and fade-out on the last one; setFillAfter keeps each
        // end state.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(150L);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(50L);
        exitAnimation.setFillAfter(true);
        // Every highlighted area gets a white dashed rounded outline with a 5dp corner radius
        // drawn around it.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1f);
                    // Dash pattern of 10px drawn then 10px gap, starting at phase 0.
                    PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);//10是虚线宽度，10是虚线间距;
                    paint.setPathEffect(effects);
                    canvas.drawRoundRect(rectF, UiUtils.dip2px(getContext(), 5), UiUtils.dip2px(getContext(), 5), paint);
                }).build();
        //获得tab的容器
        LinearLayout mLinearLayout = (LinearLayout) getBinding().indicatorTab.getChildAt(0);
        // Five pages in order: notice bar, progress block, then the first three tab views; if the
        // tab strip's first child is null, the whole strip is highlighted instead.
        // alwaysShow(true) leaves the once-only rule to the cached flag set after show().
        Controller controller0 = NewbieGuide.with(this)
                .setLabel("GuideStudyPage")
                .alwaysShow(true)
                .addGuidePage(GuidePage
                        .newInstance()
                        .addHighLightWithOptions(getBinding().rlyClassNotice, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.studycenter.R.layout.layout_guide_study_page0, com.zenlavex.studycenter.R.id.tv_confirm)
                        .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_80000000))
                        .setOnLayoutInflatedListener((view, controller) -> {
                            //设置计划距离拉盖的距离值
                            LinearLayout lly_content = (LinearLayout) view.findViewById(com.zenlavex.studycenter.R.id.lly_content);
                            ((ConstraintLayout.LayoutParams) lly_content.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight() + UiUtils.dip2px(getContext(), 115);
                            // Skip removes the whole guide, not just this page.
                            TextView tv_jump = (TextView) view.findViewById(com.zenlavex.studycenter.R.id.tv_jump);
                            tv_jump.setOnClickListener(v -> controller.remove());
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation))
                .addGuidePage(GuidePage
                        .newInstance()
                        .addHighLightWithOptions(getBinding().clyProgress, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.studycenter.R.layout.layout_guide_study_page1, com.zenlavex.studycenter.R.id.tv_confirm)
                        .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_80000000))
                        .setOnLayoutInflatedListener((view, controller) -> {
                            //设置计划距离拉盖的距离值
                            LinearLayout lly_content = (LinearLayout) view.findViewById(com.zenlavex.studycenter.R.id.lly_content);
                            ((ConstraintLayout.LayoutParams) lly_content.getLayoutParams()).topMargin = getBinding().llyBarInfo.getHeight() + UiUtils.dip2px(getContext(), 60);
                            // This page places its text below the header info bar plus 60dp; the
                            // tab pages below use the app bar height plus 30dp.
                            TextView tv_jump = (TextView) view.findViewById(com.zenlavex.studycenter.R.id.tv_jump);
                            tv_jump.setOnClickListener(v -> controller.remove());
                        })
                        .setEverywhereCancelable(false))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mLinearLayout != null ? mLinearLayout.getChildAt(0) : getBinding().indicatorTab, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.studycenter.R.layout.layout_guide_study_page2, com.zenlavex.studycenter.R.id.tv_confirm)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            //设置计划距离拉盖的距离值
                            LinearLayout lly_content = (LinearLayout) view.findViewById(com.zenlavex.studycenter.R.id.lly_content);
                            ((ConstraintLayout.LayoutParams) lly_content.getLayoutParams()).topMargin = getBinding().appBar.getHeight() + UiUtils.dip2px(getContext(), 30);
                            TextView tv_jump = (TextView) view.findViewById(com.zenlavex.studycenter.R.id.tv_jump);
                            tv_jump.setOnClickListener(v -> controller.remove());
                        })
                        .setEverywhereCancelable(false))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mLinearLayout != null ? mLinearLayout.getChildAt(1) : getBinding().indicatorTab, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.studycenter.R.layout.layout_guide_study_page3, com.zenlavex.studycenter.R.id.tv_confirm)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            //设置计划距离拉盖的距离值
                            LinearLayout lly_content = (LinearLayout) view.findViewById(com.zenlavex.studycenter.R.id.lly_content);
                            ((ConstraintLayout.LayoutParams) lly_content.getLayoutParams()).topMargin = getBinding().appBar.getHeight() + UiUtils.dip2px(getContext(), 30);
                            TextView tv_jump = (TextView) view.findViewById(com.zenlavex.studycenter.R.id.tv_jump);
                            tv_jump.setOnClickListener(v -> controller.remove());
                        })
                        .setEverywhereCancelable(false))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mLinearLayout != null ? mLinearLayout.getChildAt(2) : getBinding().indicatorTab, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.studycenter.R.layout.layout_guide_study_page4, com.zenlavex.studycenter.R.id.tv_confirm)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            //设置计划距离拉盖的距离值
                            LinearLayout lly_content = (LinearLayout) view.findViewById(com.zenlavex.studycenter.R.id.lly_content);
                            ((ConstraintLayout.LayoutParams) lly_content.getLayoutParams()).topMargin = getBinding().appBar.getHeight() + UiUtils.dip2px(getContext(), 30);
                            TextView tv_jump = (TextView) view.findViewById(com.zenlavex.studycenter.R.id.tv_jump);
                            tv_jump.setOnClickListener(v -> controller.remove());
                        })
                        .setEverywhereCancelable(false)
                        .setExitAnimation(exitAnimation))
                .build();
        // The shown flag is saved right after show(), so skipping or leaving midway still counts
        // the guide as seen.
        controller0.show();
        //已经显示过
        PmCacheHelper.getInstance().updateShownGuideStudyPage(true);
    }
}
