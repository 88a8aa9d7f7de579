/*
 * Shows one offline course or activity and lets the user sign up, buy alone or join a group
 * purchase. The presenter is asked to load data with getFxShareCode(courseId, ...) on create, on a
 * new course id, when the discount countdown ends and on four bus events. It answers through
 * notifyDistribution and updateDetailData, which fill the views and pick the bottom button. The
 * activity and presenter share state: the activity writes the presenter's surplusSignUpNum,
 * playType and status, and the bottom button click hands control to the presenter's
 * clickBottomButton. A scroll listener fades the title bar in as the page scrolls.
 */
package com.zenlavex.course.ui.offline;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.course.offline.OfflineDetailEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.event.course.OfflineChangeStatusEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.course.databinding.ActOfflineDetailBinding;
import com.zenlavex.course.ui.adapter.WillGroupRcyAdapter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Course/OfflineDetail")
public class OffLineDetailActivity extends BaseBindingActivity<OffLineDetailContract.Presenter, ActOfflineDetailBinding> implements OffLineDetailContract.UiView {
    /**
     * Filled from the "courseId" extra; onCreate loads nothing unless it is above 0.
     */
    @Autowired(name = "courseId")
    int courseId;
    /**
     * Filled from the "from" extra; the value "fromWelcomeAd" makes back and the back icon open
     * the main screen before finishing.
     */
    @Autowired(name = "from")
    String sourcePage;

    /**
     * Last value passed to notifyDistribution; updateDetailData reads it only to decide whether
     * the group list shows, so a later change shows only on the next update.
     */
    private DetailShareDistributionEntity shareDistribution;

    /**
     * One timer for the discount countdown; it is replaced on each restart and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    //开始倒计时
    private void startCountdown(long endTime, TextView tvCount, String format) {
        // Cancels any running countdown first, so a reload never leaves two timers writing to the
        // same TextView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // An end time already past starts no timer and leaves the TextView's text unchanged.
        if (endTime > System.currentTimeMillis()) {
            long diffTime = endTime - System.currentTimeMillis();
            // The remaining time is shown at once instead of after the first tick. Example:
            // 90,061,500 ms left becomes 90,061 whole seconds, and the fraction is dropped.
            tvCount.setText(String.format(format, TimeUtils.transToDay((int) (diffTime / 1000), false)));
            // Counts down diffTime in steps of 1000 ms, so the shown text changes about once a
            // second.
            countDownTimer = new CountDownTimer(diffTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvCount.setText(String.format(format, TimeUtils.transToDay((int) (millisUntilFinished / 1000), false)));
                }

                // Reloads with false so the price and buttons drop the ended discount.
                @Override
                public void onFinish() {
                    //倒计时结束时刷新页面数据
                    getPresenter().getFxShareCode(courseId, false);
                }
            }.start();
        }
    }

    //更新底部结算按钮状态
    private void updateBottomButton(double price, OfflineDetailEntity c) {
        // Hides all three bottom controls, re-enables the main button and sets status to -1 before
        // one branch below shows a control. A re-run after a reload therefore never keeps the
        // previous state, and any path that sets nothing leaves status -1.
        getBinding().tvOtherState.setVisibility(View.GONE);
        getBinding().tvOtherState.setEnabled(true);
        getBinding().llyAloneBuy.setVisibility(View.GONE);
        getBinding().llyGroupBuy.setVisibility(View.GONE);
        getPresenter().status = -1;
        //用户是否已经报名
        if (c.getSigunUpDetail() != null) {
            //当前活动是否有拼团分销
            if (getPresenter().mDistributionEntity != null && Constant.FX_SUBJECT_TYPE.GROUP == getPresenter().mDistributionEntity.getType() && getPresenter().mDistributionEntity.getInfo().getState() > 0) {//有拼团分销,且用户存在分销状态
                //是否为分销正常的报名信息
                if (c.getSigunUpDetail().getSid() != 0) {//正常的报名信息，1 进行中  2 截至报名 已报名
                    // Group state 1 is an active group. A group with places left and a future end
                    // time shows "N people missing"; a group whose end time has passed shows the
                    // refund text, disabled; a count of 0 shows "sign-up successful", disabled.
                    if (1 == getPresenter().mDistributionEntity.getInfo().getState()) {//正在分销中
                        if (getPresenter().mDistributionEntity.getInfo().getLastGroupCount() > 0) {//剩余分销名额
                            if (getPresenter().mDistributionEntity.getInfo().getEndTime() > System.currentTimeMillis()) {//拼团未到期
                                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.red_cd2200));
                                getBinding().tvOtherState.setText("拼团中，还差" + getPresenter().mDistributionEntity.getInfo().getLastGroupCount() + "人");
                                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                                // Status 4 is set only for an active, unexpired group whose user
                                // holds a normal sign-up (sid not 0).
                                getPresenter().status = 4;
                            } else {//拼团失败，退款中
                                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_999));
                                getBinding().tvOtherState.setText("拼团失败，退款中");
                                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                                getBinding().tvOtherState.setEnabled(false);
                            }
                        } else {//拼团成功
                            getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_999));
                            getBinding().tvOtherState.setText("报名成功，已填写报名信息");
                            getBinding().tvOtherState.setVisibility(View.VISIBLE);
                            getBinding().tvOtherState.setEnabled(false);
                        }
                    } else if (2 == getPresenter().mDistributionEntity.getInfo().getState()) {//已结束分销
                        getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_999));
                        getBinding().tvOtherState.setText("报名成功，已填写报名信息");
                        getBinding().tvOtherState.setVisibility(View.VISIBLE);
                        getBinding().tvOtherState.setEnabled(false);
                    }
                } else {//扩展的拼团报名信息  1 拼团进行中  2拼团成功
                    //扩展的拼团成功状态显示填写报名信息
                    getPresenter().status = 3;
                    if (1 == getPresenter().mDistributionEntity.getInfo().getState()) {
                        if (getPresenter().mDistributionEntity.getInfo().getLastGroupCount() > 0) {//剩余分销名额
                            if (getPresenter().mDistributionEntity.getInfo().getEndTime() > System.currentTimeMillis()) {//拼团未到期
                                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.red_cd2200));
                                // Shows the same text as the sid != 0 branch, built with %d here.
                                // Example: 2 places left gives "拼团中，还差2人".
                                getBinding().tvOtherState.setText(String.format("拼团中，还差%d人", getPresenter().mDistributionEntity.getInfo().getLastGroupCount()));
                                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                            } else {//拼团失败，退款中
                                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_999));
                                getBinding().tvOtherState.setText("拼团失败，退款中");
                                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                                getBinding().tvOtherState.setEnabled(false);
                                // Undoes the 3 set above, because an expired group leaves nothing
                                // to click.
                                getPresenter().status = -1;
                            }
                        } else {//拼团成功
                            getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.green_5bba54));
                            getBinding().tvOtherState.setText("拼团成功，请填写报名信息");
                            getBinding().tvOtherState.setVisibility(View.VISIBLE);
                        }
                    } else if (2 == getPresenter().mDistributionEntity.getInfo().getState()) {//已结束分销
                        getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.green_5bba54));
                        getBinding().tvOtherState.setText("拼团成功，请填写报名信息");
                        getBinding().tvOtherState.setVisibility(View.VISIBLE);
                    }
                }
            } else {//无有效的拼团分销
                //是否为分销正常的报名信息
                if (c.getSigunUpDetail().getSid() != 0) {//正常的报名信息
                    getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_999));
                    getBinding().tvOtherState.setText("报名成功，已填写报名信息");
                    getBinding().tvOtherState.setVisibility(View.VISIBLE);
                    getBinding().tvOtherState.setEnabled(false);
                } else {//扩展报名信息
                    getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.green_5bba54));
                    getBinding().tvOtherState.setText("报名成功，请填写报名信息");
                    getBinding().tvOtherState.setVisibility(View.VISIBLE);
                    getPresenter().status = 2;
                }
            }
            // Returns so an enrolled user never reaches the sign-up or purchase branches below.
            return;
        }
        // surplusSignUpNum is written by updateDetailData just before this call. If the course has
        // no start info it keeps the presenter's earlier value. Zero or a negative count falls to
        // "full".
        if (getPresenter().surplusSignUpNum > 0) {//未报名并且有剩余名额
            // Advanced members get the free "sign up now" button only for the advanced-member
            // course type. c.getCourse() is not null here, because the only caller checks it.
            if (c.isAdvancedMember() && Constant.COURSE_TYPE.OFFLINE_AD_MEMBER == c.getCourse().getCourseType()) {//高级会员显示【立即报名】
                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.green_5bba54));
                getBinding().tvOtherState.setText("立即报名");
                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                getPresenter().status = 0;
                return;
            } else if (c.isCanWatch()) {
                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.green_5bba54));
                getBinding().tvOtherState.setText("立即报名");
                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                getPresenter().status = 0;
                return;
            }
            // Unlike the enrolled branch, this check does not test the distribution's state. The
            // group and alone buttons have their own click cases, so status stays -1.
            if (getPresenter().mDistributionEntity != null && Constant.FX_SUBJECT_TYPE.GROUP == getPresenter().mDistributionEntity.getType()) {//有拼团分销
                getBinding().tvGroupPrice.setText(String.format("¥%s", getPresenter().mDistributionEntity.getInfo().getGroupPrice()));
                getBinding().llyAloneBuy.setVisibility(View.VISIBLE);

                // price is the full course price passed in by updateDetailData, even while a
                // discount is running.
                getBinding().tvAlonePrice.setText(String.format("¥%s", price));
                getBinding().llyGroupBuy.setVisibility(View.VISIBLE);
            } else {//无分销信息，显示立即购买按钮
                getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.red_ff5b3b));
                getBinding().tvOtherState.setText("立即购买");
                getBinding().tvOtherState.setVisibility(View.VISIBLE);
                getPresenter().status = 1;
            }
        } else {//名额已满，不可以报名
            getBinding().tvOtherState.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_999));
            getBinding().tvOtherState.setText("名额已满");
            getBinding().tvOtherState.setVisibility(View.VISIBLE);
            getBinding().tvOtherState.setEnabled(false);
        }
    }

    // 设置滚动监听
    private void setListener() {
        // The title bar is fully opaque once the page has scrolled past the bar's own height;
        // before that its colours scale with scrollY / offset.
        getBinding().nsvOfflineDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Measured on every scroll event, so the threshold follows the bar's laid-out height.
            int offset = getBinding().rlyOfflineTitle.getMeasuredHeight();
            if (scrollY > offset) {
                getBinding().rlyOfflineTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            } else {
                // Example: with offset 200 and scrollY 50, the fraction is 0.25 for the white
                // background.
                getBinding().rlyOfflineTitle.setBackgroundColor(getPresenter().changeAlpha(ContextCompat.getColor(getContext(), R.color.white), Math.abs(scrollY * 1f) / (offset)));
                // Up to half the bar's height, the back icon is white and the title is
                // transparent. Example: with offset 200 and scrollY 50 the icon gets 1 - 0.25 =
                // 0.75. From half onward both are black with the rising fraction, such as 0.75 at
                // scrollY 150.
                if (scrollY < offset / 2) {//已经遮住了一半
                    getBinding().itvBack.setTextColor(getPresenter().changeAlpha(ContextCompat.getColor(getContext(), R.color.white), 1 - Math.abs(scrollY * 1f) / (offset)));

                    getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
                } else {
                    getBinding().itvBack.setTextColor(getPresenter().changeAlpha(ContextCompat.getColor(getContext(), R.color.black), Math.abs(scrollY * 1f) / (offset)));
                    getBinding().tvTitle.setTextColor(getPresenter().changeAlpha(ContextCompat.getColor(getContext(), R.color.black), Math.abs(scrollY * 1f) / (offset)));
                }
                getBinding().viewLine.setBackgroundColor(getPresenter().changeAlpha(ContextCompat.getColor(getContext(), R.color.interval_line), Math.abs(scrollY * 1f) / (offset)));
            }
        });
    }

    //订阅事件
    private void subEvent() {
        // Each of the four events reloads the current course with the false flag, so login,
        // profile, course-status and distribution changes refresh the page while it is open.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> getPresenter().getFxShareCode(courseId, false))
                .isDisposed();

        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class)
                .subscribe(event -> getPresenter().getFxShareCode(courseId, false))
                .isDisposed();

        RxBus.getInstance().toObservable(this, OfflineChangeStatusEvent.class)
                .subscribe(event -> getPresenter().getFxShareCode(courseId, false))
                .isDisposed();

        RxBus.getInstance().toObservable(this, ShareDistributionChangeStatusEvent.class)
                .subscribe(event -> getPresenter().getFxShareCode(courseId, false))
                .isDisposed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view is configured before any load can deliver a description into it.
        getBinding().webContent.initConfigs();
        setListener();
        // Only a positive id triggers the first load; it is the one call made with the flag true.
        if (courseId > 0) {
            getPresenter().getFxShareCode(courseId, true);
        }

        subEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1 and is ignored, and so is the id already shown. Only courseId
        // is read here; sourcePage keeps its value from the first launch.
        int _couseId = intent.getIntExtra("courseId", -1);
        if (_couseId > 0 && courseId != _couseId) {
            courseId = _couseId;
            getPresenter().getFxShareCode(courseId, false);
        }
    }

    @Override
    public void onBackPressed() {
        // TextUtils.isEmpty guards a null sourcePage before equals is called.
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }

        finish();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().llyKf.setOnClickListener(this);
        getBinding().llyAloneBuy.setOnClickListener(this);
        getBinding().llyGroupBuy.setOnClickListener(this);
        getBinding().tvOtherState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back icon repeats onBackPressed: the main route opens first when the page came from
        // the welcome ad.
        if (v.getId() == com.zenlavex.course.R.id.itv_back) {
            if (!TextUtils.isEmpty(sourcePage) && sourcePage.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }

            finish();
        } else if (v.getId() == com.zenlavex.course.R.id.lly_group1) {
            if (QdAppUtils.checkLogin()) {
                //事件追踪 小课优惠组详情-拼团课程列表-点击拼团
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "share_distribution_offline_group_detail@items_join_member_group");
                // Buys the first entry of the group list with that group's id; playType picks the
                // analytics event name.
                if (getPresenter().mOfflineDetailEntity != null && getPresenter().mOfflineDetailEntity.getTuanGroupList().get(0) != null) {
                    if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_COURSE) {
                        UMengHelper.onEvent(this, "course_detail_off_course_buy");
                    } else if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_ACTIVITY) {
                        UMengHelper.onEvent(this, "course_detail_off_activity_buy");
                    }

                    ScenesJumpHelper.buyCourse(courseId, getPresenter().mOfflineDetailEntity.getTuanGroupList().get(0).getId());

                }
            }
        } else if (v.getId() == com.zenlavex.course.R.id.lly_group2) {
            if (QdAppUtils.checkLogin()) {
                //事件追踪 小课优惠组详情-拼团课程列表-点击拼团
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "share_distribution_offline_group_detail@items_join_member_group");
                // Same as the first group case, but uses the second list entry.
                if (getPresenter().mOfflineDetailEntity != null && getPresenter().mOfflineDetailEntity.getTuanGroupList().get(1) != null) {
                    if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_COURSE) {
                        UMengHelper.onEvent(this, "course_detail_off_course_buy");
                    } else if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_ACTIVITY) {
                        UMengHelper.onEvent(this, "course_detail_off_activity_buy");
                    }

                    ScenesJumpHelper.buyCourse(courseId, getPresenter().mOfflineDetailEntity.getTuanGroupList().get(1).getId());
                }
            }
        } else if (v.getId() == com.zenlavex.course.R.id.lly_kf) {
            // The customer-service link comes from the cached global config. A null config or an
            // empty link shows a toast instead of opening WeChat.
            GlobalConfigEntity config = PmCacheHelper.getInstance().getGlobalConfig();
            if (config != null && !TextUtils.isEmpty(config.getKfurlOffline())) {
                //添加事件追踪
                Map<String, Object> params = new HashMap<>();
                params.put("consult_type", DataType.Cs.WE_CHAT);
                EventTrackingHelper.newInstance(getContext())
                        .addEvent(this, "click", "wechatCs", "share_distribution_offline_group_detail@service", params);

                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), config.getKfurlOffline());
            } else {
                showToast(getString(com.zenlavex.common.R.string.toast_no_get_about_service_consultation_was_obtained));
            }
        } else if (v.getId() == com.zenlavex.course.R.id.lly_alone_buy) {//单独购买
            if (QdAppUtils.checkLogin()) {
                //跳转到立即购买
                //事件追踪 小课优惠组详情-拼团课程列表-点击立即购买
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "share_distribution_offline_group_detail@buy_alone");
                if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_COURSE) {
                    UMengHelper.onEvent(this, "course_detail_off_course_buy");
                } else if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_ACTIVITY) {
                    UMengHelper.onEvent(this, "course_detail_off_activity_buy");
                }

                // Passes -1 as the group id for a purchase without a group.
                ScenesJumpHelper.buyCourse(courseId, -1);
            }
        } else if (v.getId() == com.zenlavex.course.R.id.lly_group_buy) {//拼团购买
            if (QdAppUtils.checkLogin()) {
                //添加事件追踪  小课优惠组详情-拼团课程列表-点击立即拼团
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "share_distribution_offline_group_detail@buy_by_group");

                if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_COURSE) {
                    UMengHelper.onEvent(this, "course_detail_off_course_buy");
                } else if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_ACTIVITY) {
                    UMengHelper.onEvent(this, "course_detail_off_activity_buy");
                }

                // Passes 0 as the group id to start a group purchase; the list rows pass a group's
                // real id.
                ScenesJumpHelper.buyCourse(courseId, 0);
            }
        } else if (v.getId() == com.zenlavex.course.R.id.tv_other_state) {//底部按钮，按当前状态处理
            if (QdAppUtils.checkLogin()) {
                //添加事件追踪
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "share_distribution_offline_group_detail@buy");
                // The presenter acts on the status last written by updateBottomButton.
                getPresenter().clickBottomButton();
            }
        }
    }

    @Override
    public void notifyDistribution(DetailShareDistributionEntity c) {
        shareDistribution = c;
    }

    @Override
    public void updateDetailData(OfflineDetailEntity c, boolean invalidUser) {
        // A null entity changes nothing, so the earlier content stays on screen.
        if (c != null) {
            showContent();

            // The places left are counted before the bottom button is chosen from them.
            if (c.getStartCourseInfo() != null) {
                getBinding().tvOfflineTime.setText(c.getStartCourseInfo().getStartCourseTime());
                getBinding().tvOfflineAddress.setText(c.getStartCourseInfo().getAddress());

                // Example: 30 places with 28 sign-ups leaves 2, shown as "only 2 places left". 30
                // with 30 or more shows "full".
                getPresenter().surplusSignUpNum = c.getStartCourseInfo().getPeopleNum() - c.getSignUpNum();
                if (getPresenter().surplusSignUpNum > 0) {
                    getBinding().tvSurplusGroupCount.setText(String.format("名额仅剩%d个", getPresenter().surplusSignUpNum));
                } else {
                    getBinding().tvSurplusGroupCount.setText("名额已满");
                }
            }

            if (c.getCourse() != null) {
                // playType starts at -1 in the presenter, so only the first load copies it and
                // logs the page-view event. Reloads keep the first value.
                if (getPresenter().playType == -1) {
                    getPresenter().playType = c.getCourse().getPlayType();

                    if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_COURSE) {
                        UMengHelper.onEvent(this, "course_detail_off_course");
                    } else if (getPresenter().playType == Constant.PLAY_TYPE.OFFLINE_ACTIVITY) {
                        UMengHelper.onEvent(this, "course_detail_off_activity");
                    }
                }

                ImageLoaderUtils.loadImage(c.getCourse().getCoverUrl(), getBinding().ivOffline, com.zenlavex.common.R.drawable.loading_bg_big);
                getBinding().tvTitle.setText(c.getCourse().getName());
                getBinding().tvOfflineTitle.setText(c.getCourse().getName());

                final String content = c.getCourse().getDescription();
                if (!TextUtils.isEmpty(content)) {
                    String newContent = content.trim();
                    // Adds a width limit to every image tag in the HTML. Example: "<img
                    // src=a.png>" becomes "<img style=max-width:100% src=a.png>", so images fit
                    // the page width.
                    newContent = newContent.replace("<img", "<img style=max-width:100%");
                    getBinding().webContent.loadDataOrUrl(newContent);
                    getBinding().webContent.setVisibility(View.VISIBLE);
                } else {
                    getBinding().webContent.setVisibility(View.GONE);
                }

                if (c.getCourse().getCoursePrice() != null) {
                    // The discount shows only while its price is above 0 and its end time is still
                    // in the future. Otherwise the full price shows with no strikethrough or
                    // countdown.
                    if (c.getCourse().getCoursePrice().getDiscountPrice() > 0 && c.getCourse().getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {//处于优惠时间
                        getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", c.getCourse().getCoursePrice().getDiscountPrice()));
                        getBinding().layoutPrice.tvOriginalPrice.setText(String.format("¥ %s", c.getCourse().getCoursePrice().getCoursePrice()));
                        // Replaces the paint flags with strikethrough plus anti-aliasing, so the
                        // original price is shown crossed out.
                        getBinding().layoutPrice.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.VISIBLE);
                        //优惠倒计时
                        startCountdown(c.getCourse().getCoursePrice().getDiscountEndTime(), getBinding().layoutPrice.tvCountdown, "优惠仅剩：%s");
                        getBinding().layoutPrice.tvCountdown.setVisibility(View.VISIBLE);
                    } else { // 无优惠时的控件状态
                        getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", c.getCourse().getCoursePrice().getCoursePrice()));
                        getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.GONE);
                        getBinding().layoutPrice.tvCountdown.setVisibility(View.GONE);
                    }
                    getBinding().layoutPrice.clyCoursePrice.setVisibility(View.VISIBLE);

                    // The bottom button is only chosen when both the course and its price are
                    // present; otherwise the earlier button state stays.
                    updateBottomButton(c.getCourse().getCoursePrice().getCoursePrice(), c);
                }
            }

            if (!ArrayUtils.isEmpty(c.getTuanGroupList())) {
                boolean showState = false;//是否显示当前分销，优惠组
                // Uses shareDistribution from notifyDistribution, not the presenter's
                // mDistributionEntity read by updateBottomButton.
                if (shareDistribution != null && Constant.FX_SUBJECT_TYPE.GROUP == shareDistribution.getType() && shareDistribution.getInfo().getState() > 0) {//有拼团分销
                    showState = true;
                }

                // The group list shows only when the course can't be watched and there is no
                // active group distribution.
                if (!c.isCanWatch() && !showState) {//不可观看且无拼团分销时显示拼团列表
                    getBinding().layoutGroup.rcyGroups.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Defaults to 1 when no distribution was received; otherwise it uses the
                    // distribution's total group count.
                    int enrollmentNum = 1;
                    if (shareDistribution != null) {
                        enrollmentNum = shareDistribution.getInfo().getTotalTuan();
                    }
                    WillGroupRcyAdapter adapter = new WillGroupRcyAdapter(getBinding().layoutGroup.rcyGroups, c.getTuanGroupList(), enrollmentNum);
                    // A row tap buys the group at that position, and only after the login check
                    // passes.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {//跳转购买
                        if (QdAppUtils.checkLogin() && c.getTuanGroupList() != null && c.getTuanGroupList().get(position) != null) {
                            ScenesJumpHelper.buyCourse(courseId, c.getTuanGroupList().get(position).getId());
                        }
                    });

                    getBinding().layoutGroup.llyGroup.setVisibility(View.VISIBLE);
                } else {
                    getBinding().layoutGroup.llyGroup.setVisibility(View.GONE);
                }
            } else {
                getBinding().layoutGroup.llyGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from asking the presenter to reload after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Lets go of the group list's adapter, which stops its rows' countdowns.
        getBinding().layoutGroup.rcyGroups.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected OffLineDetailContract.Presenter createPresenter() {
        // A new presenter is bound to this view; the fields written above live on it.
        return new OffLineDetailContract.Presenter(this);
    }

    @Override
    public ActOfflineDetailBinding initViewBinding() {
        // The layout is inflated from the activity's own inflater.
        return ActOfflineDetailBinding.inflate(getLayoutInflater());
    }
}
