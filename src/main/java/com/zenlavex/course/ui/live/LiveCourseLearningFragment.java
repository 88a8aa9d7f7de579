/*
 * Shows the detail page of a live course and lets the user set a calendar reminder, share,
 * favorite or enter a live room. The course id comes from the host activity's intent, and the
 * presenter's answer arrives in updateDetailData, which fills the header, price block, notes,
 * recent-live block and room list. Every click goes through onClick. The reminder path checks the
 * start time, then calendar permission through the generated dispatcher, then calls
 * addCalendarReminder, which sets isReminderAdded. mRecentLiveRoomBean, set by bindRecentLive,
 * feeds both the reminder and the study button. Visible time is summed from onResume to onStop and
 * reported in onDestroy.
 */
package com.zenlavex.course.ui.live;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.db.dao.ReminderCreateHistory;
import com.zenlavex.common.db.util.ReminderCreateHistoryUtil;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.live.ChatRoomBean;
import com.zenlavex.common.entity.course.live.ChatRoomDetailEntity;
import com.zenlavex.common.entity.course.live.LiveCourseLearningEntity;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.course.databinding.FragLiveCourseDetailBinding;
import com.zenlavex.course.ui.adapter.CoursePriceTagAdapter;
import com.zenlavex.course.ui.adapter.LiveRoomRcyAdapter;
import com.zenlavex.course.ui.adapter.LiveStudyAvatarRcyAdapter;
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
import com.zenlavex.lib_base.widget.CustomToast;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 直播课程详情
 */
@RuntimePermissions
public class LiveCourseLearningFragment
        extends BaseBindingFragment<LiveCourseLearningContract.Presenter, FragLiveCourseDetailBinding>
        implements LiveCourseLearningContract.UiView {

    // 页面进入时间
    private final long mPageEnterTime = System.currentTimeMillis();
    // 页面进入ResumeTime
    private long mResumeTime;
    //详情页活跃总时长
    private long mOtherTotalTime;

    // 课程id
    private int mCourseId;
    // 来源
    private String mFrom;

    /**
     * Starts false and changes only in changeFavoriteResult on success; onClick passes this
     * current state to the presenter's changeFavorite.
     */
    private boolean isFavorite;
    // 课程学习数据
    private LiveCourseLearningEntity mLiveCourseLearningEntity;
    // 已预约日历提醒
    private boolean isReminderAdded;
    // 准备申请权限标志
    private boolean mNeedPermissionFlag;
    // 最近直播房间信息
    private ChatRoomBean mRecentLiveRoomBean;
    // 价格倒计时
    private CountDownTimer mCountDownTimer;

    //初始化控件状态
    private void initView() {
        // The web view is configured here, before bindCourseData loads the description into it.
        // The reminder flag is then read from stored history under the same pair (65281, course
        // id) that addCalendarReminder writes, so a reminder made on an earlier visit keeps the
        // button hidden.
        getBinding().layoutIntro.webCourseDes.initConfigs();
        //是否已添加日历提醒
        isReminderAdded = !ArrayUtils.isEmpty(new ReminderCreateHistoryUtil(getContext()).queryByReminderId(65281, String.valueOf(mCourseId)));
        //底部购买信息默认隐藏
        getBinding().layoutPriceDesc.clyPriceDesc.setVisibility(View.GONE);
    }

    // 添加日历提醒
    private void addCalendarReminder() {
        // mRecentLiveRoomBean is set only by bindRecentLive, so until a room has been bound this
        // falls to the warning branch.
        if (mRecentLiveRoomBean != null) {
            // Milliseconds until the room starts; the value is negative once the start has passed,
            // and that case also fails the one-minute check below.
            long remindTime = mRecentLiveRoomBean.getStartTime() - System.currentTimeMillis();
            // The same one-minute cutoff is in onClick, but it is repeated here because
            // needPermission also reaches this method after a permission prompt, when more time
            // may have passed.
            if (remindTime <= 60 * 1000) { //离开播时间 小于一分钟 提示等待入场
                showLongToast(getString(R.string.toast_soon_live_start_please_wait));
                getBinding().tvCreateReminder.setVisibility(View.GONE);
                return;
            }
            // Lead time in minutes for the calendar alarm. Up to 15 minutes away it is the whole
            // minutes left minus one; otherwise it is 15. For example, 630000 ms left gives 630000
            // / 60000 = 10, so the alarm is 9 minutes early. The guard above keeps remindTime over
            // 60000 ms, so the smallest result is 0.
            float advanceMin = (remindTime <= 15 * 60 * 1000) ? (remindTime / (1000 * 60) - 1) : 15;

            // mLiveCourseLearningEntity and its course are read without a null check. That relies
            // on updateDetailData having stored the entity before bindRecentLive set the room
            // bean.
            String addResult = CalendarReminderUtils.addCalendarEvent(getContext(),
                    "示例学院 | " + mLiveCourseLearningEntity.getCourse().getName(),
                    mRecentLiveRoomBean.getStartTime(), mRecentLiveRoomBean.getEndTime(), advanceMin);
            // The helper's return string is both status and message: an empty string, or one
            // containing the failure word, is taken as failure and shown to the user as it is.
            if (TextUtils.isEmpty(addResult) || addResult.contains("失败")) {
                showLongToast(addResult); //添加失败的提示语
            } else {
                // The history row uses the same key pair that initView queries, so the added state
                // survives leaving and reopening the page.
                new ReminderCreateHistoryUtil(getContext()).insertOrUpdateHistory(new ReminderCreateHistory(65281,
                        String.valueOf(mCourseId), TimeUtils.getNowString()));
                showIconToastOk(getString(R.string.toast_set_reminder_success_go_calendar));
                // onClick, checkAddReminder, needPermission and showRationale all test this flag,
                // so setting it stops any second reminder for this course.
                isReminderAdded = true;
                getBinding().tvCreateReminder.setVisibility(View.GONE);

                // Tracking is sent only after a successful insert, with scene 0 for this learning
                // page.
                Map<String, Object> reportData = new HashMap<>();
                //课程id
                reportData.put("course_id", mCourseId);
                //触达渠道id, 0: 课程学习页面
                reportData.put("schedule_reminder_scene", 0);

                EventTrackingHelper.newInstance(getContext()).addEvent(this,
                        "create", "schedule_reminder", "course_live_course_learning@create_reminder", reportData);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_get_live_room_data_null));
        }
    }

    // 绑定状态栏高度，设置toolbar高度，适配标题栏渐变
    private void setupToolbarScroll() {
        // The toolbar is adjusted only when a positive status bar height is known. Top padding
        // equals the bar height and the height becomes 52dp plus that height, so the title row
        // keeps its 52dp. For example, with a 24px bar and 52dp = 156px, the height is 180px.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            // 设置状态栏高度
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, UiUtils.dip2px(getContext(), 12));

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 52) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);
        }

        //设置监听，页眉渐变
        getBinding().appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Thresholds are thirds of the total scroll range. With a 300px range, an offset past
            // 100px turns the title white, and past 200px (offset × 1.5 > 300) the blurred cover
            // also shows. Up to 100px the title is transparent and the blur is hidden.
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().tvLiveCourseTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));

                if (Math.abs(verticalOffset) * 1.5F > appBarLayout.getTotalScrollRange()) {
                    getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.VISIBLE);
                } else {
                    getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.GONE);
                }
            } else {
                getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.GONE);
                getBinding().tvLiveCourseTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });
    }

    /**
     * 开启倒计时
     *
     * @param endTime 结束时间戳
     * @param tv      显示控件
     * @param fromat  格式
     */
    private void startCountDownText(long endTime, TextView tv, String fromat, boolean showDaySuffix) {
        // One timer is shared by every price countdown, so starting a new one cancels the previous
        // one. Only the label started last keeps ticking, and onDestroy cancels that one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // When the end time has already passed, nothing is changed: the label keeps its earlier
        // text and visibility.
        if (endTime > System.currentTimeMillis()) {
            long leftTimeMills = endTime - System.currentTimeMillis();

            // Seconds left are cut to a whole int before formatting; for example, 3,725,400 ms
            // left gives 3725 seconds.
            tv.setText(String.format(fromat, TimeUtils.transToDay((int) (leftTimeMills / 1000), showDaySuffix)));

            //开始倒计时，改变显示内容
            mCountDownTimer = new CountDownTimer(leftTimeMills, 1000) {
                @Override
                public void onTick(long l) {
                    tv.setText(String.format(fromat, TimeUtils.transToDay((int) (l / 1000), showDaySuffix)));
                }

                @Override
                public void onFinish() {
                    // The end text is fixed and ignores the format passed in, so both free and
                    // discount countdowns finish with the same wording.
                    tv.setText("限时优惠已结束");
                }
            }.start();
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示倒计时
     *
     * @param endTime 结束时间戳
     * @param content 结束文案
     */
    private void showCountDown(long endTime, String content) {
        // This drives the separate countdown view for the live start, not mCountDownTimer. When it
        // ends, the listener swaps the "time until live" line for the given content and hides the
        // countdown.
        getBinding().countDown.setTimeTextSize(17)
                .setTimeTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color))
                .setUnitTextSize(10)
                .setUnitTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color))
                .initEndTime(endTime)
                .calcTime()
                .startRun()
                .setCountDownEndListener(() -> {
                    // The binding is checked because the end listener can fire after it has been
                    // released.
                    if (getBinding() != null) {
                        getBinding().tvLastLiveTime.setText(content);
                        getBinding().tvLastLiveTime.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color));
                        getBinding().countDown.setVisibility(View.GONE);
                    }
                });

        getBinding().countDown.setVisibility(View.VISIBLE);
    }

    // 绑定课程信息
    private void bindCourseData(CourseBean courseEntity) {
        // A null course leaves the title, header, teacher and price views as they were.
        if (courseEntity != null) {
            getBinding().tvLiveCourseTitle.setText(courseEntity.getName());
            getBinding().tvLiveCourseTitle2.setText(courseEntity.getName());
            //背景图，课程封面
            ImageLoaderUtils.loadImage(courseEntity.getCoverUrl(), getBinding().layoutLiveHeader.ivCover, R.drawable.loading_bg_big);
            // The blurred cover is decoded off the main thread on SingleTaskPool, then posted back
            // to the blur view. When decoding gives null, the plain cover image is loaded into the
            // blur view instead. Whether that view is shown at all is decided by the scroll
            // listener.
            SingleTaskPool.execute(() -> {
                Bitmap bitmap = FastBlurUtil.GetUrlBitmap(courseEntity.getCoverUrl(), 5);
                if (bitmap != null) {
                    getBinding().layoutLiveHeader.ivCoverBlur.post(() -> getBinding().layoutLiveHeader.ivCoverBlur.setImageBitmap(bitmap));
                } else {
                    getBinding().layoutLiveHeader.ivCoverBlur.post(() -> ImageLoaderUtils.loadImage(courseEntity.getCoverUrl(), getBinding().layoutLiveHeader.ivCoverBlur, R.drawable.loading_bg_big));
                }
            });

            // The shown count adds the real and the dummy counts; for example, 120 real and 380
            // dummy prints 500.
            getBinding().layoutLiveHeader.tvStudyCounts.setText(
                    String.format("等%d人正参与", courseEntity.getStudyUserCount() + courseEntity.getDummyStudyUserCount()));

            //老师信息
            ImageLoaderUtils.loadImage(courseEntity.getTutorAvatar(), getBinding().layoutIntro.civTeacherImg, R.drawable.ic_avatar_default);
            getBinding().layoutIntro.tvTeacherName.setText(courseEntity.getTutorName());
            getBinding().layoutIntro.tvTeacherTag.setText(courseEntity.getTutorTitle());
            getBinding().layoutIntro.tvTeacherDes.setText(courseEntity.getTutorDescription());

            //数据加载完成后，加载课程介绍内容
            if (getBinding() != null && !TextUtils.isEmpty(courseEntity.getDescription())) {
                // Adding an inline max-width to each image tag keeps pictures inside the web view
                // width. Only tags written exactly as "<img" are changed.
                String strNew = courseEntity.getDescription().replace("<img", "<img style=max-width:100%");
                getBinding().layoutIntro.webCourseDes.loadDataOrUrl(strNew);
            }
            // 购买信息
            bindPriceInfo(courseEntity);
        }
    }

    // 购买信息
    private void bindPriceInfo(CourseBean courseEntity) {
        // The sub-type code picks one block: 6 or 9 is members-only, 3 is free, 4 or 8 is
        // time-limited free with a countdown, and any other value is a priced product. Each branch
        // only makes its own block visible and does not hide the others.
        if (6 == courseEntity.getCourseSubType() || 9 == courseEntity.getCourseSubType()) {
            //会员专享
            getBinding().layoutPrice.clyMemberExclusive.setVisibility(View.VISIBLE);
        } else if (3 == courseEntity.getCourseSubType()) {
            //免费课程
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else if (4 == courseEntity.getCourseSubType() || 8 == courseEntity.getCourseSubType()) {
            getBinding().layoutPrice.tvCourseFree.setText("限时免费");
            //限时免费，展示免费文案，并开始倒计时
            if (courseEntity.getFreeEndTime() > System.currentTimeMillis()) {

                // The countdown runs only while the free period is still ahead; otherwise a fixed
                // "ended" text is shown.
                startCountDownText(courseEntity.getFreeEndTime(), getBinding().layoutPrice.tvCourseFreeTips,
                        "优惠仅剩：%s", false);
            } else {
                getBinding().layoutPrice.tvCourseFreeTips.setText("限时免费已结束");
            }
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else {//单课商品
            // A null price object shows no price block at all. The discount is used only when the
            // discount price is above 0 and its end time is still ahead; otherwise only the
            // regular price is shown, and the old-price and countdown views are hidden.
            if (courseEntity.getCoursePrice() != null) {
                //判断当前时间是否在打折时间范围内
                if (courseEntity.getCoursePrice().getDiscountPrice() > 0 &&
                        courseEntity.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                    //限时优惠-显示最低折后价
                    getBinding().layoutPrice.tvCurrentPrice.setText(
                            String.format("¥ %s",
                                    courseEntity.getCoursePrice().getDiscountPrice()));

                    // The regular price becomes the struck-through old price. setFlags replaces
                    // all the paint's flags with strike-through and anti-alias.
                    getBinding().layoutPrice.tvOriginalPrice.setText(
                            String.format("¥ %s",
                                    courseEntity.getCoursePrice().getCoursePrice()));
                    //设置原价的中间横线
                    getBinding().layoutPrice.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.VISIBLE);

                    // This uses the same shared timer as the free branch, but the branches exclude
                    // each other, so each bind starts at most one price countdown.
                    startCountDownText(courseEntity.getCoursePrice().getDiscountEndTime(),
                            getBinding().layoutPrice.tvCountdown, "优惠仅剩：%s", false);
                    getBinding().layoutPrice.tvCountdown.setVisibility(View.VISIBLE);
                } else {
                    //显示统一折后价
                    getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", courseEntity.getCoursePrice().getCoursePrice()));
                    //隐藏原价
                    getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.GONE);
                    getBinding().layoutPrice.tvCountdown.setVisibility(View.GONE);
                }
                //展示商品价格
                getBinding().layoutPrice.clyCoursePrice.setVisibility(View.VISIBLE);
            }
        }

        //商品展示优惠券
        if (!ArrayUtils.isEmpty(courseEntity.getCourseTags())) {
            // Tags are shown through CoursePriceTagAdapter when present. Otherwise the row is
            // hidden, so tags from an earlier load do not stay on screen.
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.VISIBLE);
            getBinding().layoutPrice.flyPriceTags.setAdapter(new CoursePriceTagAdapter(getContext(), courseEntity.getCourseTags()));
        } else {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.GONE);
        }
    }

    // 绑定我的直播信息
    private void bindRecentLive() {
        // The recent live from the entity is preferred; when it is null, the last room in the room
        // list is used instead.
        ChatRoomBean chatRoomBean = mLiveCourseLearningEntity.getRecentLive();
        if (chatRoomBean == null && !ArrayUtils.isEmpty(mLiveCourseLearningEntity.getChatRoomList())
                && mLiveCourseLearningEntity.getChatRoomList().size() > 0) {
            chatRoomBean = mLiveCourseLearningEntity.getChatRoomList().get(mLiveCourseLearningEntity.getChatRoomList().size() - 1);
        }
        if (chatRoomBean != null) {
            // Stored for the reminder and study-button paths in onClick and addCalendarReminder.
            this.mRecentLiveRoomBean = chatRoomBean;
            getBinding().clyRecentLive.setVisibility(View.VISIBLE);
            //显示开播时间
            String startTimeTxt = String.format("距离 %s 直播还有", chatRoomBean.getStartTimeDes());
            // The highlight runs from index 2 to length minus 4, which brackets the start-time
            // text. For example, with "20:00" the text is 13 characters and the range is 2 to 9,
            // covering the time and the spaces around it.
            getBinding().tvLastLiveTime.setText(StringUtils.getSpanString(startTimeTxt, 2,
                    startTimeTxt.length() - 4, ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_red1_color)));

            // For an enterable room the state decides: -1 hides the block, 0 shows the countdown
            // and (unless already added) the reminder button, and 1 shows the "live now" text. Any
            // other state keeps the start-time line. A room that cannot be entered always gets the
            // countdown and reminder button, as in state 0.
            if (chatRoomBean.isCanEnter()) { //可进入，切换文字提示
                getBinding().tvCreateReminder.setVisibility(View.GONE);

                switch (chatRoomBean.getLiveState()) {
                    case -1: //直播已结束
                        getBinding().clyRecentLive.setVisibility(View.GONE);
                        break;
                    case 0: //未开始(倒计时，直播时间，有提醒按钮)
                        //创建直播预约
                        getBinding().tvCreateReminder.setVisibility(isReminderAdded ? View.GONE : View.VISIBLE);
                        // When the countdown ends, the line changes to the same "live now" wording
                        // that state 1 shows.
                        showCountDown(chatRoomBean.getStartTime(), String.format("直播时间 %s (正在直播)", chatRoomBean.getStartTimeDes()));
                        break;
                    case 1: //直播中(无倒计时，显示正在直播)
                        getBinding().tvLastLiveTime.setText(String.format("直播时间 %s (正在直播)", chatRoomBean.getStartTimeDes()));
                        break;
                }
            } else {
                getBinding().tvCreateReminder.setVisibility(isReminderAdded ? View.GONE : View.VISIBLE);
                //显示倒计时
                showCountDown(chatRoomBean.getStartTime(), String.format("直播时间 %s (正在直播)", chatRoomBean.getStartTimeDes()));
            }
        } else {
            getBinding().clyRecentLive.setVisibility(View.GONE);
        }
    }

    /**
     * 分享打点回调
     *
     * @param actionId case
     *                 {"Wechat", 11},
     *                 {"WechatMoments", 12},
     *                 {"CopyLink", 100},
     */
    private void trackShareChannel(String actionId) {
        // Maps the share helper's action ids to channel codes: 11, 12 or 100. Any other id gives
        // -1 and nothing is tracked.
        int shareChannel;
        if ("Wechat".equals(actionId)) {
            shareChannel = 11;
        } else if ("WechatMoments".equals(actionId)) {
            shareChannel = 12;
        } else if ("CopyLink".equals(actionId)) {
            shareChannel = 100;
        } else {
            shareChannel = -1;
        }
        if (shareChannel > 0) {
            Map<String, Object> reportData = new HashMap<>();
            //课程id
            reportData.put("course_id", mCourseId);
            //分享渠道
            reportData.put("share_channel", shareChannel);
            //触达方式，0: 卡片分享
            reportData.put("share_style", 0);

            EventTrackingHelper.newInstance(getContext()).addEvent(this,
                    "share", "course", "course_live_course_learning@share", reportData);
        }
    }

    // 处理分享
    private void shareCourse() {
        // Sharing needs both an attached activity and share data from the loaded entity; without
        // the data, only a warning is shown.
        if (getActivity() != null) {
            if (mLiveCourseLearningEntity == null || mLiveCourseLearningEntity.getCourseShare() == null) {
                showIconToastWarning(getString(R.string.toast_no_get_share_content));
                return;
            }

            // The host is cast to LiveCourseActivity, so this fragment must be hosted by that
            // activity. The channel picked in the dialog is passed to trackShareChannel.
            ShareHelper.shareLinkSimpleDialog(((LiveCourseActivity) getActivity()),
                    mLiveCourseLearningEntity.getCourseShare().getUrl(),
                    mLiveCourseLearningEntity.getCourseShare().getImage(),
                    mLiveCourseLearningEntity.getCourseShare().getTitle(),
                    mLiveCourseLearningEntity.getCourseShare().getIntroduce(),
                    new ShareHelper.OnSharePlatSelectedListener() {
                        @Override
                        public void onSharePlatSelected(String actionId) {
                            trackShareChannel(actionId);
                        }
                    }, null);
        }
    }

    // 显示权限提示弹窗
    private void showPermissionDialog(PermissionRequest permReq) {
        // Used in two ways. With a null request (from onClick, before any system prompt),
        // confirming sets mNeedPermissionFlag and starts the dispatcher check. With a request from
        // showRationale, confirming proceeds and closing cancels.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((helper, view) -> {
                    helper.setText(com.zenlavex.course.R.id.tv_title, getString(R.string.dialog_title_open_permission));
                    helper.setText(com.zenlavex.course.R.id.tv_tips, getString(R.string.dialog_tips_open_permission));
                })
                .addOnClickListener(com.zenlavex.course.R.id.itv_close, R.id.tv_create)
                .setOnViewClickListener((helper, v, dialog) -> {
                    if (v.getId() == com.zenlavex.course.R.id.itv_close) {
                        if (permReq != null) {
                            // Cancelling a PermissionsDispatcher request makes it call the denied
                            // handler, deniedPermission.
                            permReq.cancel();
                        }
                        dialog.dismiss();
                    } else if (v.getId() == R.id.tv_create) {
                        if (permReq != null) {
                            permReq.proceed();
                        } else {
                            // Set before the dispatcher call so that, if a rationale is needed,
                            // showRationale proceeds at once instead of showing this dialog a
                            // second time.
                            mNeedPermissionFlag = true;
                            LiveCourseLearningFragmentPermissionsDispatcher.needPermissionWithPermissionCheck(LiveCourseLearningFragment.this);
                        }
                        dialog.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_calendar_reminder))
                .show();
    }

    /*-----------------[Init]-----------------*/

    @Override
    protected LiveCourseLearningContract.Presenter createPresenter() {
        return new LiveCourseLearningContract.Presenter(this);
    }

    @Override
    public FragLiveCourseDetailBinding initViewBinding() {
        return FragLiveCourseDetailBinding.inflate(getLayoutInflater());
    }

    /*-----------------[LifeCycle]-----------------*/

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The course id falls back to -1 when the intent has none. A non-positive id skips
            // both the load here and the reporting in onDestroy.
            mCourseId = getActivity().getIntent().getIntExtra("courseId", -1);
            mFrom = getActivity().getIntent().getStringExtra("from");
        }
        if (mCourseId > 0) {
            getPresenter().getLiveCourseLearning(mCourseId, true);
        }

        initView();

        setupToolbarScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of each visible period; onStop closes it.
        mResumeTime = System.currentTimeMillis();
    }

    // 界面不可见时，计算活跃时间
    @Override
    public void onStop() {
        super.onStop();
        // Each stop adds the time since the last resume; for example, resumed at 10,000 ms and
        // stopped at 25,000 ms adds 15,000 ms to the total.
        mOtherTotalTime = mOtherTotalTime + (System.currentTimeMillis() - mResumeTime);
        LogUtils.logD("mOtherTotalTime：" + mOtherTotalTime);
    }

    @Override
    public void onDestroy() {
        //页面退出上传打点
        if (mCourseId > 0) {
            // Reported with the page enter time and the summed visible time. onStop normally runs
            // before onDestroy, so the last visible period is already counted.
            Map<String, Object> reportData = new HashMap<>();
            //课程id
            reportData.put("course_id", mCourseId);
            //事件有效持续时间(毫秒)
            reportData.put("spend_time", mOtherTotalTime);

            EventTrackingHelper.newInstance(getContext()).addEvent(this,
                    "read", "course", "course_live_course_learning", mPageEnterTime, reportData);
        }

        // Cancels the shared price timer so it stops updating its label once the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to the generated dispatcher, which then calls needPermission,
        // deniedPermission or neverAskAgain.
        LiveCourseLearningFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /*-----------------[Contract.UiView]-----------------*/

    @Override
    public void updateDetailData(LiveCourseLearningEntity liveCourseLearningEntity, boolean showContent) {
        // The content state is shown even when showContent is false or the entity is null; in
        // those cases the views keep their earlier data.
        showContent();
        if (showContent && liveCourseLearningEntity != null) {
            mLiveCourseLearningEntity = liveCourseLearningEntity;

            //显示头像组
            if (!ArrayUtils.isEmpty(mLiveCourseLearningEntity.getStuAvatar())) {
                getBinding().layoutLiveHeader.rcyAvatar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // The decoration is added only once, so repeated loads do not stack offsets. Each
                // avatar after the first is moved 11dp left so the avatars overlap.
                if (getBinding().layoutLiveHeader.rcyAvatar.getItemDecorationCount() == 0) {
                    getBinding().layoutLiveHeader.rcyAvatar.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            if (parent.getChildLayoutPosition(view) != 0) {
                                outRect.left = UiUtils.dip2px(getContext(), -11);
                            }
                        }
                    });
                }

                new LiveStudyAvatarRcyAdapter(getBinding().layoutLiveHeader.rcyAvatar, mLiveCourseLearningEntity.getStuAvatar());
            }

            // 绑定课程信息
            bindCourseData(mLiveCourseLearningEntity.getCourse());

            // 如果有听课笔记,显示
            if (!TextUtils.isEmpty(mLiveCourseLearningEntity.getClassNotes())) {
                // The arrow toggles the notes text between shown and hidden and switches the arrow
                // icon to match.
                getBinding().tvListenNotes.setText(mLiveCourseLearningEntity.getClassNotes());
                getBinding().clyListenNotes.setVisibility(View.VISIBLE);
                //展开与收起
                getBinding().itvExpandCollapse2.setOnClickListener(view -> {
                    if (View.GONE == getBinding().tvListenNotes.getVisibility()) {
                        getBinding().tvListenNotes.setVisibility(View.VISIBLE);
                        getBinding().itvExpandCollapse2.setText(getString(com.zenlavex.lib_base.R.string.ic_common_arrow_up));
                    } else {
                        getBinding().tvListenNotes.setVisibility(View.GONE);
                        getBinding().itvExpandCollapse2.setText(getString(com.zenlavex.lib_base.R.string.ic_common_arrow_down));
                    }
                });
            }

            // 绑定我的直播信息
            bindRecentLive();

            // 多个直播，则进入直播房列表
            if (!ArrayUtils.isEmpty(mLiveCourseLearningEntity.getChatRoomList()) && mLiveCourseLearningEntity.getChatRoomList().size() > 1) {
                //底部隐藏购买状态和播放按钮
                getBinding().layoutBottom.llyBottom.setVisibility(View.GONE);

                // With more than one room, the room list is shown and the bottom bar is hidden.
                // With exactly one room, the bottom bar and study button are used. With an empty
                // list, neither branch runs and these views keep their layout state.
                getBinding().tvAllLiveRoom.setVisibility(View.VISIBLE);
                getBinding().rcyLiveRoom.setVisibility(View.VISIBLE);

                getBinding().rcyLiveRoom.setLayoutManager(new LinearLayoutManager(getContext()));
                new LiveRoomRcyAdapter(getBinding().rcyLiveRoom, mLiveCourseLearningEntity.getChatRoomList())
                        .setOnItemClickListener((baseQuickAdapter, view, position) -> {
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,
                                    "course_live_course_learning@live_list_items");

                            // An enterable room in state -1, 0 or 1 requests the room detail,
                            // which comes back in notifyLiveRoomDetailData; other states do
                            // nothing. A room that cannot be entered only shows a "not started"
                            // toast.
                            if (mLiveCourseLearningEntity.getChatRoomList().get(position).isCanEnter()) {
                                switch (mLiveCourseLearningEntity.getChatRoomList().get(position).getLiveState()) {
                                    case -1: //直播已结束
                                    case 0: //未开始
                                    case 1: //直播中
                                        getPresenter().getChatRoomDetailInfo(mLiveCourseLearningEntity.getChatRoomList().get(position).getId());
                                        break;
                                }
                            } else {
                                CustomToast.showShort(getString(R.string.toast_live_not_start));
                            }
                        });
            } else if (!ArrayUtils.isEmpty(mLiveCourseLearningEntity.getChatRoomList())) {
                // Single-room case: the bottom button text follows the first room's state when it
                // can be entered, or shows a "starts in" countdown text when it cannot.
                getBinding().tvAllLiveRoom.setVisibility(View.GONE);
                getBinding().rcyLiveRoom.setVisibility(View.GONE);
                getBinding().layoutBottom.llyBottom.setVisibility(View.VISIBLE);
                //单个直播，或者预约，或可进入
                getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                //底部按钮文字
                if (mLiveCourseLearningEntity.getChatRoomList().get(0).isCanEnter()) {
                    //可进入，切换文字提示
                    switch (mLiveCourseLearningEntity.getChatRoomList().get(0).getLiveState()) {
                        case -1:
                            getBinding().layoutBottom.tvStudy.setText(getString(R.string.watch_playback));
                            break;
                        case 0:
                            //倒计时文字
                            long difference = mLiveCourseLearningEntity.getChatRoomList().get(0).getStartTime() - System.currentTimeMillis();
                            // The time to start is turned into whole seconds and formatted with
                            // the "h" unit; for example, 7,200,000 ms gives 7200 seconds. This
                            // text is set once and does not tick.
                            getBinding().layoutBottom.tvStudy.setText(String.format("%s后开播",
                                    TimeUtils.transToDay((int) (difference / 1000), true, "h")));
                            break;
                        case 1:
                            getBinding().layoutBottom.tvStudy.setText(getString(R.string.enter_live_room));
                            break;
                    }
                } else {
                    //倒计时文字
                    long difference = mLiveCourseLearningEntity.getChatRoomList().get(0).getStartTime() - System.currentTimeMillis();

                    getBinding().layoutBottom.tvStudy.setText(String.format("%s后开播", TimeUtils.transToDay((int) (difference / 1000), true, "h")));
                    // 如果尚未关注直播服务号
                    if (PmCacheHelper.getInstance().getUserInfo() != null && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
                        //展示引导文字
                        getBinding().ivWeChatService.setVisibility(View.VISIBLE);
                        // This dialog opens on each load that reaches this branch while the cached
                        // user is not marked as following the service account.
                        if (getActivity() instanceof LiveCourseActivity && mLiveCourseLearningEntity != null) {
                            //显示关注公众号弹窗
                            ((LiveCourseActivity) getActivity()).showWeChatServiceDialog(mLiveCourseLearningEntity.getCourse().getName());
                        }

                        // The study button stays disabled in both not-enterable branches. In this
                        // branch the reminder button shows whenever no reminder is stored; in the
                        // other it also needs the start to be more than a minute away.
                        getBinding().layoutBottom.tvStudy.setEnabled(false);
                        if (!isReminderAdded) {
                            getBinding().tvCreateReminder.setVisibility(View.VISIBLE);
                        }
                    } else { //已经关注，距开播超过一分钟才显示提醒按钮
                        getBinding().layoutBottom.tvStudy.setEnabled(false);
                        if (!isReminderAdded && (mLiveCourseLearningEntity.getChatRoomList().get(0).getStartTime() - System.currentTimeMillis()) > 60 * 1000) {
                            getBinding().tvCreateReminder.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            //数据刷新后滚动到顶部,否则会从上一次滚动位置开始显示
            getBinding().nsvContent.post(() -> getBinding().nsvContent.scrollTo(0, 0));
        }
    }

    @Override
    public void changeFavoriteResult(boolean isBut, boolean success, String msg) {
        // On success, isFavorite takes the requested state isBut, and the icon and color follow
        // it. On failure, the server message is shown, or a default chosen by whether adding or
        // removing was tried.
        closeLoadingDialog();
        if (success) {
            isFavorite = isBut; //更新状态
            //更新收藏按钮
            getBinding().layoutBottom.itvFavorite.setTextColor(
                    ContextCompat.getColor(getContext(), isFavorite ? com.zenlavex.lib_base.R.color.common_red1_color : com.zenlavex.lib_base.R.color.gray_919191));
            getBinding().layoutBottom.itvFavorite.setText(isFavorite ? getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect_fill)
                    : getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect));

            showIconToastOk(getString(isBut ? R.string.toast_collect_success : R.string.toast_cancel_collect_success));
        } else {
            showIconToastError(TextUtils.isEmpty(msg) ? getString(isBut ? R.string.toast_collect_fail : R.string.toast_cancel_collect_fail) : msg);
        }
    }

    @Override
    public void notifyLiveRoomDetailData(ChatRoomDetailEntity chatRoomDetailEntity) {
        // A null detail does nothing. Only room type 3 opens the room: it posts a
        // JumpPolyvClassEvent on RxBus, whose first argument is true when the live state is -1.
        // Other types show an unknown-type warning.
        if (chatRoomDetailEntity.getChatRoomDetail() != null) {
            if (3 == chatRoomDetailEntity.getChatRoomDetail().getRoomType()) { //保利威SDK
                RxBus.getInstance().post(new JumpPolyvClassEvent(
                        -1 == chatRoomDetailEntity.getChatRoomDetail().getLiveState(),
                        "YOUR_POLYV_USER_ID", chatRoomDetailEntity.getChatRoomDetail().getAPP_SECRET(),
                        chatRoomDetailEntity.getChatRoomDetail().getChannelId(),
                        chatRoomDetailEntity.getChatRoomDetail().getPlaybackVid(), "YOUR_POLYV_APP_ID"));
            } else {
                showIconToastWarning(getString(R.string.toast_unknown_type_update_app_or_feedback));
            }
        }

    }

    /*-----------------[NetworkImpl]-----------------*/

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // A transparent status bar with light icons over the dark cover header, and a white
        // navigation bar with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    // 单击事件
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (com.zenlavex.course.R.id.itv_back == i) { //返回键
            // When the page was opened from the welcome ad, the main route is started before this
            // activity finishes, so the user does not leave the app.
            if (!TextUtils.isEmpty(mFrom) && mFrom.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }

            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (com.zenlavex.course.R.id.itv_share == i) { //分享
            shareCourse();
        } else if (com.zenlavex.course.R.id.tv_create_reminder == i) { //创建直播提醒
            //优先判断是否正在直播，或即将直播
            if (mRecentLiveRoomBean == null) { //直播数据尚未加载完，或不存在，toast提示
                showIconToastWarning(getString(R.string.toast_get_live_room_data_null));
                return;
            }
            // The same one-minute cutoff as in addCalendarReminder; near or after the start, the
            // reminder button is hidden for good.
            long remindTime = mRecentLiveRoomBean.getStartTime() - System.currentTimeMillis();
            if (remindTime <= 60 * 1000) { //提示等待，并不显示日历按钮
                showLongToast(getString(R.string.toast_soon_live_start_please_wait));
                getBinding().tvCreateReminder.setVisibility(View.GONE);
                return;
            }

            //如果没有授予日历权限，弹窗提示用户开启
            String[] perms = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
            // Without both calendar permissions, the explanation dialog opens with a null request
            // and the flag cleared. With them, the reminder is added directly. Both steps are
            // skipped once a reminder exists.
            if (PermissionsUtils.lacksPermissions(getContext(), perms)) {
                if (!isReminderAdded) {
                    mNeedPermissionFlag = false;
                    showPermissionDialog(null);
                }
            } else {
                if (!isReminderAdded) {
                    //创建直播提醒
                    addCalendarReminder();
                }
            }
        } else if (com.zenlavex.course.R.id.lly_favorite == i) { //收藏
            // Favoriting needs a logged-in user; the current state is sent, and the result returns
            // through changeFavoriteResult.
            if (QdAppUtils.checkLogin()) {
                getPresenter().changeFavorite(mCourseId, isFavorite);
            }
        } else if (com.zenlavex.course.R.id.tv_study == i) { //学习
            // 存在即将直播时，进入直播进行打点
            if (mRecentLiveRoomBean != null) {//请求直播间详情，以进入直播
                // The study button works only after bindRecentLive has stored a room; the detail
                // request answers in notifyLiveRoomDetailData.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this,
                        "course_live_course_learning@enter_live_room_bottom");
                getPresenter().getChatRoomDetailInfo(mRecentLiveRoomBean.getId());
            }
        } else if (com.zenlavex.course.R.id.iv_we_chat_service == i) {
            //展示公众号弹窗
            if (getActivity() instanceof LiveCourseActivity) {
                ((LiveCourseActivity) getActivity()).showWeChatServiceDialog(mLiveCourseLearningEntity != null ? mLiveCourseLearningEntity.getCourse().getName() : null);
            }
        }
    }

    // 重新加载
    @Override
    public void retryLoad() {
        // Reloads through the same presenter call as onViewCreated, so the answer again arrives in
        // updateDetailData.
        getPresenter().getLiveCourseLearning(mCourseId, true);
    }

    // 设置点击监听
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        // Every click on these views goes to onClick, which tells them apart by view id.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().tvCreateReminder.setOnClickListener(this);
        getBinding().layoutBottom.llyFavorite.setOnClickListener(this);
        getBinding().layoutBottom.tvStudy.setOnClickListener(this);
        getBinding().ivWeChatService.setOnClickListener(this);
    }

    /*-----------------[Permission]-----------------*/

    /**
     * 检查添加日历提醒权限
     */
    public void checkAddReminder() {
        // Runs the dispatcher's permission check, which leads to needPermission when granted or to
        // showRationale when an explanation is due. It does nothing once a reminder exists.
        if (!isReminderAdded) {
            LiveCourseLearningFragmentPermissionsDispatcher.needPermissionWithPermissionCheck(this);
        }
    }

    @NeedsPermission({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void needPermission() {
        // Checked again because the grant can arrive after a reminder was already added.
        if (!isReminderAdded) {
            addCalendarReminder();
        }
    }

    @OnPermissionDenied({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void deniedPermission() {
        // Denial and never-ask-again both show the same failure toast, and no reminder is made.
        showIconToastWarning(getString(R.string.toast_create_reminder_fail_tips));
    }

    @OnNeverAskAgain({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void neverAskAgain() {
        showIconToastWarning(getString(R.string.toast_create_reminder_fail_tips));
    }

    @OnShowRationale({Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    public void showRationale(PermissionRequest permReq) {
        // If a reminder already exists, the request is cancelled. If the explanation dialog has
        // not been shown yet, it is shown with this request. If the user already confirmed in that
        // dialog, the request proceeds straight to the system prompt.
        if (!isReminderAdded) {
            if (!mNeedPermissionFlag) { //如果不是正要申请权限，拦截后提示授权
                showPermissionDialog(permReq);
            } else if (permReq != null) {//否则系统接管申请权限逻辑
                permReq.proceed();
            }
        } else if (permReq != null) { //已添加提醒，取消申请
            permReq.cancel();
        }
    }

}
