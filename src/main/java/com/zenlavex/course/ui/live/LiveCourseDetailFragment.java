/*
 * Shows the detail page of a live course inside a LiveCourseActivity. It reads the course id and
 * entry source from the activity intent, asks the presenter to load data, and fills the header,
 * price block, teacher intro, recent-live card, room list and bottom action bar when
 * updateDetailData arrives. Share-distribution data arrives separately through notifyDistribution
 * and is kept in shareDistribution, which updateDetailData and the click handlers read to choose
 * between buy, study, member and distribution buttons. Creating a calendar reminder goes through a
 * runtime-permission flow generated by PermissionsDispatcher, guarded by the reminderCreated and
 * permissionRequested flags. Discount countdown timers are kept per TextView and cancelled on
 * destroy, and visible time between onResume and onStop is summed and reported with the page's
 * creation time when the fragment is destroyed.
 */
package com.zenlavex.course.ui.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.db.dao.ReminderCreateHistory;
import com.zenlavex.common.db.util.ReminderCreateHistoryUtil;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.live.ChatRoomBean;
import com.zenlavex.common.entity.course.live.LiveCourseDetailEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.course.databinding.FragLiveCourseDetailBinding;
import com.zenlavex.course.ui.adapter.CoursePriceTagAdapter;
import com.zenlavex.course.ui.adapter.LiveRoomRcyAdapter;
import com.zenlavex.course.ui.adapter.LiveStudyAvatarRcyAdapter;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.CalendarReminderUtils;
import com.zenlavex.lib_base.util.FastBlurUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.PermissionsUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 直播课-详情
 */
@RuntimePermissions
public class LiveCourseDetailFragment extends BaseBindingFragment<LiveCourseDetailContract.Presenter, FragLiveCourseDetailBinding> implements LiveCourseDetailContract.UiView {

    /*课程Id */
    private int courseId;

    /**
     * Value of the intent's "from" extra; when it equals "fromWelcomeAd" the back button opens the
     * main screen before finishing the activity.
     */
    private String fromSource;

    /*课程去详情数据*/
    public LiveCourseDetailEntity mDetailEntity;

    /**
     * Last confirmed favorite state; it changes only through a successful changeFavoriteResult and
     * is passed to the presenter on the next favorite tap, so it is false until such a result
     * arrives.
     */
    private boolean favorite;
    /**
     * Distribution campaign data stored by notifyDistribution and null until then;
     * updateDistributionView and updateDetailData check it, its positive type and its info before
     * use, while handleDistributionAction is reached only through the button those checks reveal.
     */
    private DetailShareDistributionEntity shareDistribution;
    /**
     * Room chosen by bindRecentLive; read by the reminder button and by the study-button text, and
     * null when the detail has neither a recent live nor any room.
     */
    private ChatRoomBean recentLiveRoom;
    /**
     * Fixed when the fragment object is constructed and sent with the read event in onDestroy.
     */
    private final long createTime = System.currentTimeMillis();
    /**
     * Timestamp of the latest onResume; onStop subtracts it to get the length of that visible
     * stretch.
     */
    private long resumeTime;
    /**
     * Sum of all onResume-to-onStop stretches in milliseconds, e.g. two visits of 20 s and 5 s
     * give 25000, reported as spend_time in onDestroy.
     */
    private long otherTotalTime;
    /**
     * True once a live-course reminder for this course id exists in the local history table or was
     * just added; when set, the reminder button is hidden and every permission path stops before
     * adding another event.
     */
    private boolean reminderCreated;
    /**
     * Set to true when the user presses open in the guide dialog, so showRationale can proceed
     * straight away instead of showing the same guide a second time; onClick resets it to false
     * before showing the guide.
     */
    private boolean permissionRequested;
    /**
     * One running countdown per TextView; startDiscountCountdown replaces the entry for its view,
     * so rebinding prices never leaves two timers writing the same text.
     */
    private final Map<TextView, CountDownTimer> discountTimers = new HashMap<>();

    /**
     * 转发到三方平台时分享渠道的埋点
     *
     * @param platName Wechat/WechatMoments/CopyLink
     */
    private void trackShareChannel(String platName) {
        // Any platform name other than the three handled keeps -1, which fails the channel > 0
        // test below, so no share event is sent for it.
        int channel = -1;
        if ("Wechat".equals(platName)) {
            channel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platName)) {
            channel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(platName)) {
            channel = DataType.ShareChannel.COPY;
        }

        if (channel > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("share_channel", channel);
            map.put("share_style", DataType.ShareStyle.LINK);
            // The event is recorded as a share of a course, with the course id, the mapped channel
            // and the link style as properties.
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "course", "course_live_course_detail@share", map);
        }
    }

    /**
     * 获取课程分享内容
     */
    private void shareCourse() {
        // Nothing happens when the fragment is detached; otherwise the share dialog opens only
        // once the detail data and its share block have loaded, and a warning toast is shown
        // instead.
        if (null != getActivity()) {
            if (null != mDetailEntity
                    && null != mDetailEntity.getCourseShare()) {
                // The activity cast expects the host to be a LiveCourseActivity; the listener
                // hands the picked platform name to trackShareChannel so each chosen channel is
                // tracked.
                ShareHelper.shareLinkSimpleDialog(
                        (LiveCourseActivity) getActivity(),
                        mDetailEntity.getCourseShare().getUrl(),
                        mDetailEntity.getCourseShare().getImage(),
                        mDetailEntity.getCourseShare().getTitle(),
                        mDetailEntity.getCourseShare().getIntroduce(),
                        new ShareHelper.OnSharePlatSelectedListener() {
                            @Override
                            public void onSharePlatSelected(String s) {
                                trackShareChannel(s);
                            }
                        },
                        null);
            } else {
                showIconToastWarning(getString(R.string.toast_no_get_share_content));
            }
        }
    }

    /**
     * 权限申请引导弹窗
     */
    private void showPermissionDialog(final PermissionRequest request) {
        // The dialog serves two callers: onClick passes null before any system request exists, and
        // showRationale passes the pending dispatcher request. Close cancels a pending request;
        // open either proceeds with it or, when there is none, starts the permission check itself.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, view) -> {
                    holder.setText(com.zenlavex.course.R.id.tv_title, getString(R.string.dialog_title_open_permission));
                    holder.setText(com.zenlavex.course.R.id.tv_tips, getString(R.string.dialog_tips_open_permission));
                })
                .addOnClickListener(com.zenlavex.course.R.id.itv_close, R.id.tv_create)
                .setOnViewClickListener((holder, view, popupView) -> {

                    // Only the two registered ids, close and open, reach this handler.
                    int viewId = view.getId();
                    if (viewId == com.zenlavex.course.R.id.itv_close) {
                        //关闭
                        if (null != request) {
                            request.cancel();
                        }
                        popupView.dismiss();
                    } else if (viewId == R.id.tv_create) {
                        //去打开
                        if (null != request) {
                            request.proceed();
                        } else {
                            // Records that the user accepted the guide, so if the dispatcher then
                            // calls showRationale it proceeds at once rather than showing this
                            // dialog again.
                            permissionRequested = true;
                            // Generated dispatcher call: it runs needPermission directly when both
                            // calendar permissions are already granted, otherwise it requests
                            // them, possibly going through showRationale first.
                            LiveCourseDetailFragmentPermissionsDispatcher.needPermissionWithPermissionCheck(LiveCourseDetailFragment.this);
                        }
                        popupView.dismiss();
                    }
                }).asCustom(new MyCenterPopupView(getContext(), R
                .layout.dialog_calendar_reminder)).show();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //适配刘海屏,全面屏
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // Only when a status-bar height is reported is the toolbar pushed down: top padding equals
        // the status bar and the toolbar height becomes 52dp plus that height, so with an 80 px
        // status bar the toolbar is 52dp-in-pixels + 80 px tall and its content sits below the
        // bar.
        if (statusBarHeight > 0) {
            getBinding().toolbar.setPadding(0, statusBarHeight, 0, UiUtils.dip2px(getContext(), 12f));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            params.height = UiUtils.dip2px(getContext(), 52f) + statusBarHeight;
            getBinding().toolbar.setLayoutParams(params);
        }

        //初始化详情富文本
        getBinding().layoutIntro.webCourseDes.initConfigs();

        //检测是否添加过日程提醒
        ReminderCreateHistoryUtil reminderCreateHistoryUtil = new ReminderCreateHistoryUtil(getContext());
        // Queries the local reminder history by live-course type and the course id as a string;
        // any stored row means a reminder was made earlier. onViewCreated sets courseId before
        // calling this method, so the lookup uses the real id.
        reminderCreated = !ArrayUtils.isEmpty(reminderCreateHistoryUtil.queryByReminderId(ReminderCreateHistory.RemindType.TYPE_LIVE_COURSE, String.valueOf(courseId)));

        //价格描述展开事件监听
        getBinding().layoutPriceDesc.viewTopLine.setVisibility(View.VISIBLE);
        getBinding().layoutPriceDesc.itvExpandCollapse.setVisibility(View.VISIBLE);
        getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
        getBinding().layoutPriceDesc.itvExpandCollapse.setOnClickListener(view -> {
            // 8 is View.GONE, so a tap on a collapsed description expands it and flips the arrow
            // up, and a tap on an expanded one collapses it and flips the arrow down.
            if (8 == getBinding().layoutPriceDesc.llyPriceDesc.getVisibility()) {
                getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.VISIBLE);
                getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(com.zenlavex.lib_base.R.string.ic_common_arrow_up));
            } else {
                getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
                getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(com.zenlavex.lib_base.R.string.ic_common_arrow_down));
            }
        });
    }

    /**
     * 添加日历提醒入口
     */
    private void addCalendarReminder() {
        // Re-checks the lead time because needPermission can reach this method after a permission
        // dialog, by which point time has passed since the click check in onClick.
        if (null != recentLiveRoom) {
            long leftTime = recentLiveRoom.getStartTime() - System.currentTimeMillis();
            // Within one minute of the start no event is created and the user is asked to wait
            // instead.
            if (leftTime <= DateUtils.MINUTE_IN_MILLIS) {
                showLongToast(getString(R.string.toast_soon_live_start_please_wait));
                return;
            }

            // Alarm lead in minutes: 15 by default, shrunk when the live is nearer than that.
            // Integer division happens before the float conversion, e.g. 10.5 minutes left gives
            // 630000 / 60000 = 10, minus 1 = 9 minutes; 90 seconds left gives 1 - 1 = 0.
            float alarmTime = 15;
            if (leftTime <= 15 * DateUtils.MINUTE_IN_MILLIS) {
                alarmTime = leftTime / DateUtils.MINUTE_IN_MILLIS - 1;
            }
            // The event title joins a fixed label with the course name from mDetailEntity, which
            // is present whenever recentLiveRoom is set because bindRecentLive reads the room from
            // that detail.
            String result = CalendarReminderUtils.addCalendarEvent(
                    getContext(),
                    "示例学院" + " | " + mDetailEntity.getCourse().getName(),
                    recentLiveRoom.getStartTime(),
                    recentLiveRoom.getEndTime(),
                    alarmTime);
            // The helper's result text decides success: an empty string or one containing the
            // failure word is shown as a toast, and anything else counts as a created event.
            if (TextUtils.isEmpty(result) || result.contains("失败")) {
                showLongToast(result);
            } else {
                //记录
                ReminderCreateHistoryUtil historyUtil = new ReminderCreateHistoryUtil(getContext());
                // Saving the history row lets initView restore reminderCreated on the next visit,
                // so the reminder button stays hidden across visits.
                historyUtil.insertOrUpdateHistory(
                        new ReminderCreateHistory(
                                ReminderCreateHistory.RemindType.TYPE_LIVE_COURSE,
                                String.valueOf(courseId),
                                TimeUtils.getNowString()));

                showIconToastOk(getString(R.string.toast_set_reminder_success_go_calendar));
                // Also set in memory, so later taps and permission callbacks on this screen skip
                // adding a duplicate event.
                reminderCreated = true;
                Map<String, Object> map = new HashMap<>();
                map.put("course_id", courseId);
                // This page always reports schedule_reminder_scene as 0.
                map.put("schedule_reminder_scene", 0);
                EventTrackingHelper.newInstance(getContext()).addEvent(
                        this,
                        "create",
                        "schedule_reminder",
                        "course_live_course_detail@create_reminder",
                        map
                );
            }
        } else {
            showIconToastWarning(getString(R.string.toast_get_live_room_data_null));
        }
    }

    /**
     * 监听支付结果
     */
    private void observePayResult() {
        // Subscribes through RxBus bound to this fragment. Only pay events whose status equals
        // 65281 trigger a reload, which calls getFxShareCode with false, unlike the true passed by
        // onViewCreated and retryLoad.
        RxBus.getInstance()
                .toObservable(this, PayResultEvent.class)
                .subscribe(event -> {
                    if (null != event && 65281 == event.getStatus()) {
                        getPresenter().getFxShareCode(courseId, false);
                    }
                }).isDisposed();
    }

    /**
     * 处理分销相关的操作
     */
    private void handleDistributionAction() {
        // Reached from the distribution-state button after a login check; updateDistributionView
        // shows that button only after checking shareDistribution, its positive type and its info.
        // Each branch first records the click location for tracking, then routes by type and
        // state.
        switch (shareDistribution.getType()) {
            case Constant.FX_SUBJECT_TYPE.SHARE_FREE:
                //分享免单
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@share_free");
                // Share-free opens the inviting-card page with the free-day count from the
                // campaign info.
                ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                        "courseId", courseId,
                        "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_FREE,
                        "showType", Constant.FX_SHOW_TYPE.COURSE,
                        "freeDay", shareDistribution.getInfo().getFreeDay());
                break;
            case Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE:
                //分享减价
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@share_reduce");
                if (null != shareDistribution.getInfo()) {
                    // State 0 opens the inviting card with the reduced price; state 1 goes
                    // straight to buying with -1 as the second argument, the same call the plain
                    // buy button makes; any other state does nothing.
                    if (shareDistribution.getInfo().getState() == 0) {
                        ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                                "courseId", courseId,
                                "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE,
                                "showType", Constant.FX_SHOW_TYPE.COURSE,
                                "price", shareDistribution.getInfo().getPrice());
                    } else if (1 == shareDistribution.getInfo().getState()) {
                        UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                        ScenesJumpHelper.buyCourse(courseId, -1);
                    }
                }
                break;
            case Constant.FX_SUBJECT_TYPE.CALL:
                //分享助力免单
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@share_call");
                if (null != shareDistribution.getInfo()) {
                    // The call-status page opens only while fewer calls are collected than
                    // required; once the collected count reaches the total, the tap does nothing.
                    if (shareDistribution.getInfo().getReadyCallCount() < shareDistribution.getInfo().getTotalCall()) {
                        ARouterHelper.getInstance().startActivity("/Distribution/CourseCallStatus",
                                "courseId", courseId,
                                "freeDay", shareDistribution.getInfo().getFreeDay());
                    }
                }
                break;
            case Constant.FX_SUBJECT_TYPE.GROUP:
                //分享拼团购买
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@share_group");
                if (null != shareDistribution.getInfo()) {
                    // State 0 buys through the group's subject id; state 1 opens the group status
                    // page only while getLastGroupCount is above zero.
                    if (shareDistribution.getInfo().getState() == 0) {
                        UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                        ScenesJumpHelper.buyCourse(courseId, shareDistribution.getInfo().getSubjectId());
                    } else if (1 == shareDistribution.getInfo().getState()
                            && shareDistribution.getInfo().getLastGroupCount() > 0) {
                        ARouterHelper.getInstance().startActivity("/Distribution/CourseGroupStatus",
                                "courseId", courseId,
                                "subjectId", shareDistribution.getInfo().getSubjectId());
                    }
                }
                break;
        }
    }

    /**
     * 更新分销信息视图
     */
    @SuppressLint("StringFormatMatches")
    private void updateDistributionView() {
        // Does nothing unless shareDistribution, a positive type and info are all present; inside,
        // the state block is shown first and the switch then sets its text or hides it again.
        if (null != shareDistribution && shareDistribution.getType() > 0
                && null != shareDistribution.getInfo()) {
            getBinding().layoutBottom.llyDistributionState.setVisibility(View.VISIBLE);
            switch (shareDistribution.getType()) {
                case Constant.FX_SUBJECT_TYPE.SHARE_FREE:
                    //分享免单
                    getBinding().layoutBottom.tvDistributionTheme.setText(getString(R.string.distribution_detail_state_share_free));
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                case Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE:
                    //分享减价
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, UiUtils.dip2px(getContext(), 35f), 1.2f);
                    linearParams.setMarginStart(UiUtils.dip2px(getContext(), 7));
                    getBinding().layoutBottom.llyDistributionState.setLayoutParams(linearParams);
                    // State 0 and every other state use two different format strings, both filled
                    // with the same price.
                    if (shareDistribution.getInfo().getState() == 0) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String
                                .format(getString(R.string.distribution_detail_state_random_reduce1), shareDistribution.getInfo().getPrice()));
                    } else {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String
                                .format(getString(R.string.distribution_detail_state_random_reduce2), shareDistribution.getInfo().getPrice()));
                    }
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                case Constant.FX_SUBJECT_TYPE.CALL:
                    //分享助力免单
                    if (shareDistribution.getInfo().getState() == 0) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(getString(R.string.distribution_detail_state_call_free1));
                        getBinding().layoutBottom.tvDistributionTips.setText(String.format("（剩%d）", shareDistribution.getInfo().getLastCount()));
                        getBinding().layoutBottom.tvDistributionTips.setVisibility(View.VISIBLE);
                    } else if (1 == shareDistribution.getInfo().getState()) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String
                                .format(getString(R.string.distribution_detail_state_call_free2), shareDistribution.getInfo().getLastCallCount()));
                        getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    } else if (2 == shareDistribution.getInfo().getState()) {
                        // State 2 hides both the buy button and the state block and shows the
                        // study button with a calls-complete text.
                        getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                        getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                        getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                        getBinding().layoutBottom.tvStudy.setText(getString(R.string.collect_calls_to_complete_and_learn_immediately));
                    }
                    break;
                case Constant.FX_SUBJECT_TYPE.GROUP:
                    //拼团购买
                    if (shareDistribution.getInfo().getState() == 0) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_group1), shareDistribution.getInfo().getGroupPrice()));
                    } else if (1 == shareDistribution.getInfo().getState()) {
                        // In state 1 a positive last-call count fills the theme text; a count of
                        // zero or less treats the group as complete and swaps in the study button,
                        // just as state 2 does.
                        if (shareDistribution.getInfo().getLastCallCount() > 0) {
                            getBinding().layoutBottom.tvDistributionTheme.setText(String
                                    .format(getString(R.string.distribution_detail_state_group2), shareDistribution.getInfo().getLastCallCount()));
                        } else {
                            getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                            getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                            getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                            getBinding().layoutBottom.tvStudy.setText(getString(R.string.group_complete_and_learn_immediately));
                        }
                    } else if (2 == shareDistribution.getInfo().getState()) {
                        getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                        getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                        getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                        getBinding().layoutBottom.tvStudy.setText(getString(R.string.group_complete_and_learn_immediately));
                    }
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                // Unknown types hide the state block and fall back to the member button.
                default:
                    getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                    updateOpenMemberButton();
                    break;
            }
        }

    }

    /**
     * 更新会员按钮--- 储能计划、会员
     */
    private void updateOpenMemberButton() {
        // Shows the member button only for the two member course types and leaves it untouched for
        // any other type. Before login both types use the same member_free text, after login each
        // its own. Does nothing while the detail has not loaded.
        if (null != mDetailEntity) {
            switch (mDetailEntity.getCourse().getCourseType()) {
                case Constant.COURSE_TYPE.AD_MEMBER:
                    //储能计划
                    getBinding().layoutBottom.tvOpenMember.setText(getString(PmCacheHelper.getInstance().isUserLogin() ? R.string.ad_members_free_study : com.zenlavex.common.R.string.member_free));
                    getBinding().layoutBottom.tvOpenMember.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                    getBinding().layoutBottom.tvOpenMember.setBackgroundResource(R.drawable.select_gradient_hor_black_646773_474c58_radius18);
                    getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                    break;
                case Constant.COURSE_TYPE.MEMBER:
                    //开通会员按钮
                    getBinding().layoutBottom.tvOpenMember.setText(getString(PmCacheHelper.getInstance().isUserLogin() ? R.string.open_members_free_study : com.zenlavex.common.R.string.member_free));
                    getBinding().layoutBottom.tvOpenMember.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.brown_7F550C));
                    getBinding().layoutBottom.tvOpenMember.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_ffce75_ffb736_radius18);
                    getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 监听AppbarLayout滚动偏移
     */
    private void observeAppBarOffset() {
        // The cast selects the OnOffsetChangedListener overload for the lambda. verticalOffset is
        // 0 when expanded and grows negative while collapsing: past one third of the range the
        // title turns white, past two thirds the blurred cover shows. With a range of 300, -120
        // gives 360 > 300 (white title, but 180 < 300 so no blur) and -210 gives 315 > 300 (blur
        // shown).
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                //全白，和状态栏背景最接近
                getBinding().tvLiveCourseTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                if (Math.abs(verticalOffset) * 1.5f > appBarLayout.getTotalScrollRange()) {
                    //显示毛玻璃
                    getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.VISIBLE);
                } else {
                    getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.GONE);
                }
            } else {
                // Below one third the title is transparent and the blur hidden, so only the plain
                // header cover shows.
                getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.GONE);
                getBinding().tvLiveCourseTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });
    }

    /**
     * 特殊优惠倒计时
     *
     * @param endTime   结束时间
     * @param textView  显示的TextView
     * @param formatStr 前缀描述 ：
     * @param needDay   是否需要天：天-时-分-秒，否则时-分-秒
     */
    private void startDiscountCountdown(long endTime, final TextView textView, final String formatStr, final boolean needDay) {
        // Any earlier timer for the same view is cancelled and dropped first, even when the new
        // end time has already passed, in which case the view keeps its current text and
        // visibility.
        CountDownTimer oldTimer = discountTimers.remove(textView);
        if (null != oldTimer) {
            oldTimer.cancel();
        }
        if (endTime > System.currentTimeMillis()) {
            //倒计时
            long millisInFuture = endTime - System.currentTimeMillis();
            // Whole seconds left, truncated: 3,661,500 ms gives 3661, written at once so the text
            // is filled before the first tick.
            long time = millisInFuture / DateUtils.SECOND_IN_MILLIS;
            textView.setText(String.format(formatStr, TimeUtils.transToDay((int) time, needDay)));
            // Ticks once per second; each tick recomputes the seconds from the remaining millis,
            // and when the timer ends the text switches to a fixed ended message.
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long time = millisUntilFinished / DateUtils.SECOND_IN_MILLIS;
                    textView.setText(String.format(formatStr, TimeUtils.transToDay((int) time, needDay)));
                }

                @Override
                public void onFinish() {
                    textView.setText("限时优惠已结束");
                }
            };
            countDownTimer.start();
            // Stored so a later call for the same view, or onDestroy, can cancel it.
            discountTimers.put(textView, countDownTimer);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 倒计时---距离直播开始
     *
     * @param endTime     结束时间
     * @param endShowText 倒计时结束后的提示文字
     */
    private void startCountDown(long endTime, String endShowText) {
        // Styles the shared countDown view, sets its target time and starts it; the end listener
        // then swaps the recent-live line to endShowText with the start time coloured and hides
        // the countdown.
        getBinding().countDown.setTimeTextSize(17)
                .setTimeTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color))
                .setUnitTextSize(10)
                .setUnitTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color))
                .initEndTime(endTime)
                .calcTime()
                .startRun()
                .setCountDownEndListener(() -> {
                    // The binding may already be gone when the countdown ends after the view is
                    // destroyed, so the update is skipped then.
                    if (null != getBinding()) {
                        getBinding().tvLastLiveTime.setText(endShowText);
                        getBinding().tvLastLiveTime.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.zenlavex.lib_base.R.color.common_level1_base_color));
                        // Colours the characters from index 4 up to 6 before the end, which covers
                        // the start-time description between the fixed prefix and the live suffix.
                        getBinding().tvLastLiveTime.setText(StringUtils.getSpanString(
                                endShowText, 4, endShowText.length() - 6, ContextCompat.getColor(BaseApp.getInstance(), com.zenlavex.lib_base.R.color.common_red1_color)));
                        getBinding().countDown.setVisibility(View.GONE);
                    }
                });
        getBinding().countDown.setVisibility(View.VISIBLE);
    }

    /**
     * 课程基础信息绑定
     *
     * @param entity 课程信息
     */
    private void bindCourse(CourseBean entity) {
        // A null course binds nothing, the price block included.
        if (null != entity) {
            getBinding().tvLiveCourseTitle.setText(entity.getName());
            getBinding().tvLiveCourseTitle2.setText(entity.getName());
            ImageLoaderUtils.loadImage(entity.getCoverUrl(), getBinding().layoutLiveHeader.ivCover, R.drawable.loading_bg_big);

            // The blurred cover is built on a single-thread pool so the download and blur stay off
            // the UI thread; a successful bitmap is posted to the blur view to be set on the UI
            // thread, otherwise the plain cover is loaded into the blur view instead.
            SingleTaskPool.execute(() -> {
                //获取毛玻璃图（为了性能使用单线程池）
                Bitmap blurBit = FastBlurUtil.GetUrlBitmap(entity.getCoverUrl(), 5);
                if (null != blurBit) {
                    getBinding().layoutLiveHeader.ivCoverBlur.post(() -> getBinding().layoutLiveHeader.ivCoverBlur.setImageBitmap(blurBit));
                } else {
                    ImageLoaderUtils.loadImage(entity.getCoverUrl(), getBinding().layoutLiveHeader.ivCoverBlur, R.drawable.loading_bg_big);
                }
            });
            // The shown count is real plus dummy study users, e.g. 120 + 300 shows 420.
            getBinding().layoutLiveHeader.tvStudyCounts.setText(String.format("等%d人正参与", entity.getStudyUserCount() + entity.getDummyStudyUserCount()));

            //老师信息
            ImageLoaderUtils.loadImage(entity.getTutorAvatar(), getBinding().layoutIntro.civTeacherImg, R.drawable.ic_avatar_default);
            getBinding().layoutIntro.tvTeacherName.setText(entity.getTutorName());
            getBinding().layoutIntro.tvTeacherTag.setText(entity.getTutorTitle());
            getBinding().layoutIntro.tvTeacherDes.setText(entity.getTutorDescription());

            //播放详情
            if (getBinding() != null
                    && !TextUtils.isEmpty(entity.getDescription())) {
                // Every img tag gets an inline max-width of 100% so images fit the web view's
                // width.
                String desHtmlData = entity.getDescription().replace("<img", "<img style=max-width:100%");
                getBinding().layoutIntro.webCourseDes.loadDataOrUrl(desHtmlData);
            }

            //课程价格
            bindCoursePrice(entity);
        }
    }

    /**
     * 绑定课程价格
     */
    private void bindCoursePrice(CourseBean entity) {
        //课程价格
        if (6 == entity.getCourseSubType()
                || 9 == entity.getCourseSubType()) {
            //会员专属
            getBinding().layoutPrice.clyMemberExclusive.setVisibility(View.VISIBLE);
        } else if (3 == entity.getCourseSubType()) {
            //免费课程
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else if (4 == entity.getCourseSubType()
                || 8 == entity.getCourseSubType()) {
            //限时免费
            getBinding().layoutPrice.tvCourseFree.setText("限时免费");
            //优惠倒计时
            if (entity.getFreeEndTime() > System.currentTimeMillis()) {
                //有优惠
                startDiscountCountdown(entity.getFreeEndTime(), getBinding().layoutPrice.tvCourseFreeTips,
                        "优惠仅剩：%s", false);
            } else {
                // In the limited-free branch a countdown runs only while getFreeEndTime is in the
                // future; once it has passed, this fixed ended text is shown and no timer starts.
                getBinding().layoutPrice.tvCourseFreeTips.setText("限时免费已结束");
            }
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else {
            // For paid courses the price block stays hidden when no price object is present.
            if (null != entity.getCoursePrice()) {
                // A discount counts only when its price is positive and its end time is in the
                // future: e.g. discount 99, price 199 and a later end show ¥ 99 now, ¥ 199 struck
                // through and a countdown; a discount of 0 or a past end shows only ¥ 199 and
                // hides the countdown.
                if (entity.getCoursePrice().getDiscountPrice() > 0
                        && entity.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                    //有优惠-正常售卖
                    getBinding().layoutPrice.tvCurrentPrice
                            .setText(String.format("¥ %s", entity.getCoursePrice().getDiscountPrice()));
                    getBinding().layoutPrice.tvOriginalPrice
                            .setText(String.format("¥ %s", entity.getCoursePrice().getCoursePrice()));
                    // Setting the flags replaces the paint's current flags with strike-through
                    // plus anti-aliasing.
                    getBinding().layoutPrice.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.VISIBLE);
                    //优惠倒计时
                    startDiscountCountdown(entity.getCoursePrice().getDiscountEndTime(), getBinding().layoutPrice.tvCountdown,
                            "优惠仅剩：%s", false);
                } else {
                    //无优惠
                    getBinding().layoutPrice.tvCurrentPrice
                            .setText(String.format("¥ %s", entity.getCoursePrice().getCoursePrice()));
                    getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.GONE);
                    getBinding().layoutPrice.tvCountdown.setVisibility(View.GONE);
                }
                getBinding().layoutPrice.clyCoursePrice.setVisibility(View.VISIBLE);
            }
        }

        //价格活动标签
        if (!ArrayUtils.isEmpty(entity.getCourseTags())) {
            // Each bind creates a fresh tag adapter; when the tag list is empty the tag row is
            // hidden.
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.VISIBLE);
            getBinding().layoutPrice.flyPriceTags.setAdapter(
                    new CoursePriceTagAdapter(getContext(), entity.getCourseTags()));
        } else {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定最近一场直播信息
     */
    private void bindRecentLive() {
        //最近一场直播时间
        ChatRoomBean room = mDetailEntity.getRecentLive();
        // The detail's recent live is used when present; otherwise the last room in the room list
        // is taken instead.
        if (null == room && !ArrayUtils.isEmpty(mDetailEntity.getChatRoomList())
                && mDetailEntity.getChatRoomList().size() > 0) {
            room = mDetailEntity.getChatRoomList().get(mDetailEntity.getChatRoomList().size() - 1);
        }

        if (null != room) {
            // Stored for the reminder button and for the study-button text in updateDetailData,
            // which calls this method before setting that text.
            recentLiveRoom = room;
            getBinding().clyRecentLive.setVisibility(View.VISIBLE);
            // Highlights the start-time description: the span starts after the two-character
            // prefix and ends four characters before the end, so the trailing words stay
            // uncoloured.
            String text = String.format("距离 %s 直播还有", room.getStartTimeDes());
            getBinding().tvLastLiveTime.setText(StringUtils.getSpanString(
                    text, 2, text.length() - 4,
                    ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_red1_color)));

            // An enterable room hides the reminder button first, and only the countdown state
            // shows it again. State -1 hides the whole card, 0 counts down to the start, 1 shows
            // the start time as live, and any other state keeps the text set above.
            if (room.isCanEnter()) {
                //可进入直播间
                getBinding().tvCreateReminder.setVisibility(View.GONE);
                switch (room.getLiveState()) {
                    case -1:
                        //直播已过期
                        getBinding().clyRecentLive.setVisibility(View.GONE);
                        break;
                    case 0:
                        //直播倒计时
                        getBinding().tvCreateReminder.setVisibility(reminderCreated ? View.GONE : View.VISIBLE);
                        startCountDown(room.getStartTime(), String.format("直播时间 %s (正在直播)", room.getStartTimeDes()));
                        break;
                    case 1:
                        //直播中
                        String liveText = String.format("直播时间 %s (正在直播)", room.getStartTimeDes());
                        getBinding().tvLastLiveTime.setText(liveText);
                        getBinding().tvLastLiveTime.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.zenlavex.lib_base.R.color.common_level1_base_color));
                        getBinding().tvLastLiveTime.setText(StringUtils.getSpanString(
                                liveText, 4, liveText.length() - 6, ContextCompat
                                        .getColor(BaseApp.getInstance(), com.zenlavex.lib_base.R.color.common_red1_color)));
                        getBinding().countDown.setVisibility(View.GONE);
                        break;
                }
            } else {
                //直播间未开启
                getBinding().tvCreateReminder.setVisibility(reminderCreated ? View.GONE : View.VISIBLE);
                // A room that cannot be entered yet is treated as upcoming: the reminder button
                // follows reminderCreated and the countdown runs to the start time.
                startCountDown(room.getStartTime(), String.format("直播时间 %s (正在直播)", room.getStartTimeDes()));
            }
        } else {
            //最近一场直播为空
            getBinding().clyRecentLive.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the presenter bound to this fragment as its view; every data request in this class
     * goes through it.
     */
    @Override
    protected LiveCourseDetailContract.Presenter createPresenter() {
        return new LiveCourseDetailContract.Presenter(this);
    }

    /**
     * Inflates the binding with the fragment's own layout inflater and no parent view.
     */
    @Override
    public FragLiveCourseDetailBinding initViewBinding() {
        return FragLiveCourseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar so the header runs beneath it, which is why initView pads the
        // toolbar; light status-bar icons and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Registers this fragment as the click listener for the ten action views; onClick tells them
     * apart by id.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        //设置事件
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().tvCreateReminder.setOnClickListener(this);
        getBinding().layoutCs.ivBuyCs.setOnClickListener(this);
        getBinding().layoutBottom.llyFavorite.setOnClickListener(this);
        getBinding().layoutBottom.tvStudy.setOnClickListener(this);
        getBinding().layoutBottom.tvBuy.setOnClickListener(this);
        getBinding().layoutBottom.tvOpenMember.setOnClickListener(this);
        getBinding().layoutBottom.llyDistributionState.setOnClickListener(this);
        getBinding().ivWeChatService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id in one chain, so an id not listed here is ignored.
        int viewId = v.getId();
        if (com.zenlavex.course.R.id.itv_back == viewId) {
            //返回
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                // Entering from the welcome ad opens the main screen first; the activity finishes
                // in either case.
                ARouterHelper.getInstance().startActivity("/App/Main");
            }

            if (null != getActivity()) {
                getActivity().finish();
            }
        } else if (com.zenlavex.course.R.id.itv_share == viewId) {
            //分享
            shareCourse();
        } else if (com.zenlavex.course.R.id.lly_favorite == viewId) {
            //收藏与取消收藏
            if (QdAppUtils.checkLogin()) {
                // The current state goes to the presenter, and the on-screen state changes only
                // when changeFavoriteResult reports success.
                getPresenter().changeFavorite(courseId, favorite);
            }
        } else if (com.zenlavex.course.R.id.tv_create_reminder == viewId) {
            //创建日历提醒
            //检测距离直播开始是否超过1分钟
            if (null != recentLiveRoom) {
                // Same one-minute guard as addCalendarReminder, checked before any permission
                // dialog appears.
                long leftTime = recentLiveRoom.getStartTime() - System.currentTimeMillis();
                if (leftTime <= DateUtils.MINUTE_IN_MILLIS) {
                    showLongToast(getString(R.string.toast_soon_live_start_please_wait));
                    return;
                }

                String[] permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
                // With a calendar permission missing the guide dialog is shown with no pending
                // request; with both granted the event is added at once. Both paths do nothing
                // when a reminder already exists.
                if (PermissionsUtils.lacksPermissions(getContext(), permissions)) {
                    if (!reminderCreated) {
                        // Reset for this attempt: it becomes true only if the user presses open in
                        // the guide, so a closed guide leaves later rationale calls showing the
                        // guide again.
                        permissionRequested = false;
                        showPermissionDialog(null);
                    }
                } else {
                    if (!reminderCreated) {
                        addCalendarReminder();
                    }
                }
            } else {
                showIconToastWarning(getString(R.string.toast_get_live_room_data_null));
            }
        } else if (com.zenlavex.course.R.id.iv_buy_cs == viewId) {
            //客服
            if (null != mDetailEntity && null != mDetailEntity.getCustomerService()) {
                // Opens the WeChat customer-service link from the detail; without detail or
                // service data a toast is shown.
                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), mDetailEntity.getCustomerService().getUrl());
            } else {
                showToast(getString(R.string.toast_no_get_about_service_consultation_was_obtained));
            }
        } else if (com.zenlavex.course.R.id.tv_study == viewId) {
            //报名
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@study");
                // The outcome of enrollment returns through enrollmentResult.
                getPresenter().enrollment(courseId);//报名
            }
        } else if (com.zenlavex.course.R.id.tv_buy == viewId) {
            //购买
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@buy");
                UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                // -1 is the second argument for a plain single-course purchase, whereas the group
                // branch of handleDistributionAction passes a subject id.
                ScenesJumpHelper.buyCourse(courseId, -1);
            }
        } else if (com.zenlavex.course.R.id.tv_open_member == viewId) {
            //开通会员
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_live_course_detail@open_member");
                // Opens the common web page with the configured member link.
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                        "webUrl", Configs.LINK.MEMBER_URL);
            }
        } else if (com.zenlavex.course.R.id.lly_distribution_state == viewId) {
            //分销状态
            if (QdAppUtils.checkLogin()) {
                handleDistributionAction();
            }
        } else if (com.zenlavex.course.R.id.iv_we_chat_service == viewId) {
            //微信客服
            if (QdAppUtils.checkLogin() && getActivity() instanceof LiveCourseActivity) {
                ((LiveCourseActivity) getActivity()).showWeChatServiceDialog(
                        null != mDetailEntity ? mDetailEntity.getCourse().getName() : null);
            }
        }
    }

    /**
     * Repeats the initial load with the same arguments onViewCreated uses.
     */
    @Override
    public void retryLoad() {
        getPresenter().getFxShareCode(courseId, true);
    }

    /**
     * Reads courseId and fromSource before initView, which needs courseId for the reminder history
     * lookup. A missing extra leaves -1, so no load starts, while view setup and the listeners
     * still run.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取课程id和来源
        if (null != getActivity()) {
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
            fromSource = getActivity().getIntent().getStringExtra("from");
        }
        // Only positive course ids start a load.
        if (courseId > 0) {
            //获取课程详情数据
            getPresenter().getFxShareCode(courseId, true);
        }

        initView();
        observeAppBarOffset();
        //监听支付结果
        observePayResult();
    }

    /**
     * Called by the presenter with the loaded detail. showContent runs even on failure; everything
     * below needs both success and a non-null entity, otherwise the views keep their previous
     * data.
     */
    @Override
    public void updateDetailData(LiveCourseDetailEntity entity, boolean isSuccess) {
        showContent();
        if (isSuccess && null != entity) {
            mDetailEntity = entity;
            //学员信息
            if (!ArrayUtils.isEmpty(mDetailEntity.getStuAvatar())) {
                // Avatars are laid out horizontally; the decoration is added only when none
                // exists, so reloads do not stack offsets. Every avatar after the first gets a
                // -11dp left offset so it overlaps its neighbour.
                getBinding().layoutLiveHeader.rcyAvatar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                if (0 == getBinding().layoutLiveHeader.rcyAvatar.getItemDecorationCount()) {
                    getBinding().layoutLiveHeader.rcyAvatar.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            if (0 != parent.getChildLayoutPosition(view)) {
                                outRect.left = UiUtils.dip2px(getContext(), -11f);
                            }
                        }
                    });
                }
                // The adapter is built with the RecyclerView and the avatar list; the fragment
                // keeps no reference to it.
                new LiveStudyAvatarRcyAdapter(getBinding().layoutLiveHeader.rcyAvatar, mDetailEntity.getStuAvatar());
            }
            //课程基础信息绑定
            bindCourse(mDetailEntity.getCourse());

            //客服信息
            getBinding().layoutCs.clyCs.setVisibility(mDetailEntity.getCustomerService() != null ? View.VISIBLE : View.GONE);
            //听课笔记
            if (!TextUtils.isEmpty(mDetailEntity.getClassNotes())) {
                // Notes are shown only when present, and their toggle uses the same View.GONE
                // check as the price description.
                getBinding().tvListenNotes.setText(mDetailEntity.getClassNotes());
                getBinding().clyListenNotes.setVisibility(View.VISIBLE);
                getBinding().itvExpandCollapse2.setOnClickListener(view -> {
                    if (8 == getBinding().tvListenNotes.getVisibility()) {
                        getBinding().tvListenNotes.setVisibility(View.VISIBLE);
                        getBinding().itvExpandCollapse2.setText(getString(com.zenlavex.lib_base.R.string.ic_common_arrow_up));
                    } else {
                        getBinding().tvListenNotes.setVisibility(View.GONE);
                        getBinding().itvExpandCollapse2.setText(getString(com.zenlavex.lib_base.R.string.ic_common_arrow_down));
                    }
                });
            }

            //绑定最近一场直播
            bindRecentLive();
            //判断课程是否允许观看
            if (mDetailEntity.isCanWatch()) {
                // A watchable course whose distribution is in state 2 lets updateDistributionView
                // set the study button; otherwise the study button reads enter-room when
                // recentLiveRoom can be entered, else reservation. bindRecentLive has already set
                // recentLiveRoom by this point.
                if (null != shareDistribution && shareDistribution.getType() > 0
                        && null != shareDistribution.getInfo()
                        && 2 == shareDistribution.getInfo().getState()) {
                    updateDistributionView();
                } else {
                    //已购买--- 去听课
                    getBinding().layoutBottom.tvStudy.setText(
                            getString(null != recentLiveRoom && recentLiveRoom.isCanEnter() ?
                                    R.string.enter_live_room : R.string.reservation_live));
                    getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                }
            } else {
                //未购买---显示价格
                if (6 == mDetailEntity.getCourse().getCourseSubType()
                        || 9 == mDetailEntity.getCourse().getCourseSubType()) {
                    //会员专属
                    getBinding().layoutBottom.tvOpenMember.setText(getString(PmCacheHelper.getInstance().isUserLogin() ? R.string.open_members_free_study : com.zenlavex.common.R.string.member_free));
                    // Member-exclusive subtypes 6 and 9 show only the member button, labelled by
                    // login state.
                    getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                } else {
                    //购买单课、分享免单、助力免单
                    getBinding().layoutBottom.tvBuy.setText(String.format("购买单课 ¥%s",
                            mDetailEntity.getCourse().getCoursePrice().getDiscountPrice() > 0
                                    && mDetailEntity.getCourse().getCoursePrice().getDiscountEndTime() > System.currentTimeMillis() ?
                                    mDetailEntity.getCourse().getCoursePrice().getDiscountPrice() : mDetailEntity.getCourse().getCoursePrice().getCoursePrice()));
                    // The label set above uses the same discount rule as bindCoursePrice: e.g.
                    // discount 99 with a future end shows 99, while a discount of 0 or a past end
                    // shows the full course price.
                    getBinding().layoutBottom.tvBuy.setVisibility(View.VISIBLE);

                    // A running campaign (non-null, positive type, info present) gets the state
                    // block; otherwise updateOpenMemberButton runs, which shows the member button
                    // only for member course types.
                    if (null != shareDistribution && shareDistribution.getType() > 0
                            && null != shareDistribution.getInfo()) {
                        //分销活动进行中
                        updateDistributionView();
                    } else {
                        //无分销活动-- 展示开通会员按钮
                        updateOpenMemberButton();
                    }
                }
            }

            //显示直播间列表
            if (!ArrayUtils.isEmpty(mDetailEntity.getChatRoomList()) && mDetailEntity.getChatRoomList().size() > 1) {
                // The room list appears only with two or more rooms; tapping an item only shows a
                // sign-up-first toast.
                getBinding().tvAllLiveRoom.setVisibility(View.VISIBLE);
                getBinding().rcyLiveRoom.setVisibility(View.VISIBLE);
                getBinding().rcyLiveRoom.setLayoutManager(new LinearLayoutManager(getContext()));
                new LiveRoomRcyAdapter(getBinding().rcyLiveRoom, mDetailEntity.getChatRoomList())
                        .setOnItemClickListener((adapter, view, position) -> {
                            //需要报名后进入直播间
                            showToast(getString(R.string.toast_please_sign_up_first));
                        });
            } else {
                getBinding().tvAllLiveRoom.setVisibility(View.GONE);
                getBinding().rcyLiveRoom.setVisibility(View.GONE);
            }

            //滚回顶部
            getBinding().nsvContent.post(() -> getBinding().nsvContent.scrollTo(0, 0));
        }
    }

    /**
     * The favorite state and icon change only on success; on failure the toast uses the server
     * message when present, else a default chosen by the requested state.
     */
    @Override
    public void changeFavoriteResult(boolean isFavorite, boolean success, String errMsg) {
        closeLoadingDialog();
        if (success) {
            favorite = isFavorite;
            getBinding().layoutBottom.itvFavorite
                    .setTextColor(ContextCompat.getColor(getContext(),
                            favorite ? com.zenlavex.lib_base.R.color.common_red1_color : com.zenlavex.lib_base.R.color.gray_919191));

            getBinding().layoutBottom.itvFavorite.setText(
                    favorite ? getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect_fill)
                            : getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect));
            showIconToastOk(getString(isFavorite ?
                    R.string.toast_collect_success : R.string.toast_cancel_collect_success));
        } else {
            showIconToastError(TextUtils.isEmpty(errMsg) ?
                    getString(isFavorite ?
                            R.string.toast_collect_fail :
                            R.string.toast_cancel_collect_fail) : errMsg);
        }

    }

    /**
     * On success the host activity, when it is a LiveCourseActivity, is told through
     * enrollmentSuccess; on failure errMsg is shown, or a retry message when it is empty.
     */
    @Override
    public void enrollmentResult(boolean isSuccess, String errMsg) {
        closeLoadingDialog();

        if (isSuccess) {
            showIconToastOk(getString(R.string.toast_sign_up_success));
            //报名成功，进入直播间
            if (null != getActivity() && getActivity() instanceof LiveCourseActivity) {
                ((LiveCourseActivity) getActivity()).enrollmentSuccess();
            }
        } else {
            showIconToastError(TextUtils.isEmpty(errMsg) ?
                    getString(R.string.toast_sign_up_fail_please_retry) : errMsg);
        }

    }

    /**
     * Only stores the data and redraws nothing; it affects the bottom bar the next time
     * updateDetailData runs and the distribution button handling.
     */
    @Override
    public void notifyDistribution(DetailShareDistributionEntity distributionEntity) {
        //通知分销部分数据
        shareDistribution = distributionEntity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of a visible stretch that onStop measures.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Adds this stretch, e.g. a resume at 10,000 and a stop at 25,000 adds 15,000 ms.
        otherTotalTime += (System.currentTimeMillis() - resumeTime);
        LogUtils.logD("mOtherTotalTime：" + otherTotalTime);
    }

    /**
     * For valid course ids, sends the read event with the creation time and the summed visible
     * time, then cancels every discount timer so none writes to views after destroy.
     */
    @Override
    public void onDestroy() {
        if (courseId > 0) {
            //添加埋点
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("spend_time", otherTotalTime);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "course", "course_live_course_detail", createTime, map);
        }
        // Timers are cancelled before super.onDestroy and the map is cleared so it no longer holds
        // them.
        for (CountDownTimer timer : discountTimers.values()) {
            timer.cancel();
        }
        discountTimers.clear();
        super.onDestroy();
    }

    // ------------------------------ 权限相关 -------------------------------

    /**
     * 日历读取/写入权限申请说明
     */
    @OnShowRationale({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void showRationale(PermissionRequest request) {
        //未经引导弹窗发起的请求，显示指引弹窗
        if (!reminderCreated) {
            // Called by the dispatcher when the system wants a rationale. With no reminder yet,
            // the guide is shown with this request so its buttons proceed or cancel it, unless the
            // user already pressed open in the guide, in which case the request proceeds without
            // asking again.
            if (!permissionRequested) {
                showPermissionDialog(request);
            } else {
                if (null != request) {
                    request.proceed();
                }
            }
        } else {
            // A reminder already exists, so the pending request is cancelled.
            if (null != request) {
                request.cancel();
            }
        }
    }

    /**
     * 需要申请日历读取/写入权限
     */
    @NeedsPermission({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void needPermission() {
        // Runs once both calendar permissions are granted, either straight from the dispatcher
        // check or after the request succeeds; the flag check prevents a second event.
        if (!reminderCreated) {
            addCalendarReminder();
        }
    }

    /**
     * 权限被拒绝
     */
    @OnPermissionDenied({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void deniedPermission() {
        // Denial only shows a warning and leaves both flags as they are, so the next tap starts
        // the flow over.
        showIconToastWarning(getString(R.string.toast_create_reminder_fail_tips));
    }

    /**
     * 被拒绝且不再询问
     */
    @OnNeverAskAgain({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void neverAskAgain() {
        // Shown when the user has chosen not to be asked again; the message is the same as for a
        // plain denial.
        showIconToastWarning(getString(R.string.toast_create_reminder_fail_tips));
    }

    /**
     * 检查添加日历提醒权限
     */
    public void checkAddReminder() {
        // Entry point for callers outside onClick; it skips the guide and goes straight to the
        // dispatcher check, so a rationale shows the guide with the request unless
        // permissionRequested is still true from an earlier guide.
        if (!reminderCreated) {
            LiveCourseDetailFragmentPermissionsDispatcher.needPermissionWithPermissionCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the generated dispatcher is what calls needPermission,
        // deniedPermission or neverAskAgain; without it a request started here would get no
        // follow-up.
        LiveCourseDetailFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
