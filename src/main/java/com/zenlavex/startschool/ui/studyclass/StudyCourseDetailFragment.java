/*
 * Loads one course's details from the server, using the id in the host activity's intent, and
 * fills a detail page. The page shows the title, an HTML description, a learner count, a star
 * rating, a tutor card and a price block. The price block is chosen by course type, member course
 * type, the user's stored membership level and whether a discount end time has passed. refreshData
 * sends the request, and its raw-string callback parses the JSON, notifies a static listener and
 * calls refreshView. The same refresh runs on first view creation, on retry, on a bus user-status
 * event and on two purchase broadcasts. onDestroy undoes the bus and receiver registrations made
 * in onCreate and cancels any running timers.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.classbean.StudyCourseDetailBean;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.TimeUtils;
import com.zenlavex.common.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

public class StudyCourseDetailFragment extends AppBaseFragment {

    private TextView courseDesTv;
    private TextView studyCountTv;
    private StarBar starBarTotal;
    private TextView starCommentTv;
    private CircleImageView headImg;
    private TextView teacherName;
    private TextView teacherDes;
    private String courseId;
    private LinearLayout mLlyCourseFree;
    private LinearLayout mLlyCoursePay;
    private TextView mTvFree;
    private TextView mTvFreePrice;
    private TextView mTvFreeCountDown;
    private TextView mTvMembersExclusive;
    private TextView mTvPayDiscountPrice;
    private TextView mTvPayPrice;
    private TextView mTvPayCountDown;
    private TextView mTvMembersFree;
    private TextView mTvMembersUnlimited;
    /**
     * timerwifi0 and timerwifi1 are created lazily by startTimeWifi and set back to null by
     * stopTimeWifi, so a null field means that slot has no running timer and may be started again.
     */
    private Timer timerwifi0;
    private Timer timerwifi1;
    /**
     * Decremented once per tick of the slot-1 timer task and never below zero, so from its start
     * of 10 it reaches 0 after ten ticks, which at the 200 ms period is about two seconds.
     */
    private int mss = 10;
    private Long end;
    /**
     * Holds the RESULT of the latest response whose CODE was 200 and whose RESULT was non-null;
     * courseBean below is its course and is what refreshView reads, so refreshView must not run
     * before a successful response has set it.
     */
    private StudyCourseDetailBean.RESULTBean courseDetailEntity;
    private TextView syzsTv;
    private int subType;
    private int courseType;
    private TextView mfkcTv;
    private StudyCourseDetailBean.RESULTBean.CourseBean courseBean;
    StudyCourseDetailBean mStudyCourseDetailBean;
    private TextView courseIntroTvShow;

    /**
     * Static, so every instance of this fragment reports to the same listener and each call to the
     * setter replaces the previous one; nothing here clears it when a fragment is destroyed.
     */
    private static OnGetCourseDetailListener onGetCourseDetailListener;

    /**
     * A listener set after a response has been handled only hears about later refreshes.
     */
    public static void setOnGetCourseDetailListener(OnGetCourseDetailListener onGetCourseDetailListener1) {
        StudyCourseDetailFragment.onGetCourseDetailListener = onGetCourseDetailListener1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for the bus event handled by UserStatusChangedEvent below; the matching
        // unregister is in onDestroy, so these two calls stay paired across the fragment's
        // lifetime.
        BusHelper.getInstance().register(this);
        // One receiver is registered once per action, so either purchase broadcast triggers a
        // refresh; the field initializer has already created myBroadcastReceiver by the time
        // onCreate runs, so a non-null receiver is registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter1);
    }

    @Override
    public void onDestroy() {
        // Cancels and clears both timer slots before teardown; the single unregisterReceiver call
        // removes the receiver for both actions it was registered with in onCreate.
        stopTimeWifi();
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Re-requests the course whenever a UserStatusChangedEvent is posted on the bus, since the
     * price block depends on the membership flags read from PMNewsSpf in refreshView.
     */
    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        refreshData();
    }

    /**
     * Both actions lead to the same refreshData call, so a course or membership purchase reloads
     * the page and recomputes which price block is shown.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_buy_course")) {
                refreshData();
            }

            if (intent.getAction().equals("broadcast_buy_member")) {
                refreshData();
            }
        }
    }

    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

    /**
     * Fired from the response handler with the parsed RESULT, before refreshView fills the views;
     * it is not called for failure codes, parse errors or a null RESULT.
     */
    public interface OnGetCourseDetailListener {
        void getCourseDetailSuccess(StudyCourseDetailBean.RESULTBean courseDetailEntity);
    }

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against container.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.frag_study_course_detail, null);

        courseDesTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_coursedes);
        studyCountTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_countstudytv);
        starBarTotal = (StarBar) contentView.findViewById(R.id.star_bar_total);
        starCommentTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_commentstartv);
        headImg = (CircleImageView) contentView.findViewById(R.id.coursedetail_teacherimg);
        teacherName = (TextView) contentView.findViewById(R.id.coursedetail_teachername);
        teacherDes = (TextView) contentView.findViewById(R.id.coursedetail_teacherdes);
        mLlyCourseFree = (LinearLayout) contentView.findViewById(R.id.lly_course_free);
        mTvFree = (TextView) contentView.findViewById(R.id.tv_free);
        mTvFreePrice = (TextView) contentView.findViewById(R.id.tv_free_price);
        mTvFreeCountDown = (TextView) contentView.findViewById(R.id.tv_free_count_down);
        mTvMembersUnlimited = (TextView) contentView.findViewById(R.id.tv_members_unlimited);

        mLlyCoursePay = (LinearLayout) contentView.findViewById(R.id.lly_course_pay);
        mTvPayDiscountPrice = (TextView) contentView.findViewById(R.id.tv_pay_discount_price);
        mTvPayPrice = (TextView) contentView.findViewById(R.id.tv_pay_price);
        mTvPayCountDown = (TextView) contentView.findViewById(R.id.tv_pay_count_down);
        mTvMembersFree = (TextView) contentView.findViewById(R.id.tv_members_free);
        mTvMembersExclusive = (TextView) contentView.findViewById(R.id.tv_members_exclusive);

        syzsTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_membercourse_tv);
        mfkcTv = (TextView) contentView.findViewById(R.id.tv_course_free);

        courseIntroTvShow = (TextView) contentView.findViewById(R.id.coursedetail_coursedes_show);
        // The course id comes from the host activity's intent extra "key_courseId" and must be
        // read before refreshData, which sends it; if the extra is absent, null is passed to the
        // request.
        courseId = getActivity().getIntent().getStringExtra("key_courseId");
        refreshData();
        return contentView;
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        refreshData();
    }

    private void refreshData() {
        // Loading is shown before the request and closed first thing in the string callback, so
        // every response path, including the error views, ends the loading state.
        showAVLoading();
        // Two listeners are passed: the typed one ignores its result, and all handling lives in
        // the raw-string listener, which parses the JSON itself with Gson into
        // StudyCourseDetailBean.
        StudyApis.getInstance(mContext).getCourseDetail(TAG, courseId,
                new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                    }
                }, new BaseApi.OnApiResponseListener1() {
                    @Override
                    public void onApiResponse1(String response) {
                        closeAVLoading();
                        Gson gson = new Gson();
                        // mStudyCourseDetailBean is a field. If parsing throws, it is cleared, so
                        // the checks below show the generic failure.
                        try {
                            mStudyCourseDetailBean = gson.fromJson(response, StudyCourseDetailBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            mStudyCourseDetailBean = null;
                        }
                        // CODE 200 with a non-null RESULT notifies the listener and fills the
                        // page; CODE 200 with a null RESULT does nothing more and leaves the page
                        // as it was; CODE 300 shows the server-error message; any other code, or a
                        // failed parse, shows the generic fetch-failed message.
                        if (mStudyCourseDetailBean != null){
                            if (mStudyCourseDetailBean.getCODE() == 200){
                                courseDetailEntity = mStudyCourseDetailBean.getRESULT();
                                if (courseDetailEntity != null){
                             // The listener is notified before courseBean is assigned and the
                             // views are filled, so it receives the new data while the page still
                             // shows the previous state.
                             if (onGetCourseDetailListener != null) {
                                 onGetCourseDetailListener.getCourseDetailSuccess(courseDetailEntity);
                                }
                            courseBean = courseDetailEntity.getCourse();
                            refreshView();
                            }
                            }else if (mStudyCourseDetailBean.getCODE() == 300){
                                showErrorView("", "服务器异常,请稍后重试", true);
                            }else {
                                showErrorView("", "获取数据失败,请重试", true);
                            }
                        }else {
                            showErrorView("", "获取数据失败,请重试", true);
                        }
                    }
                });
    }

    /**
     * Rebuilds every section from courseBean, which must be non-null; a course whose id is 0
     * leaves all views untouched.
     */
    private void refreshView() {
        if (courseBean.getId() != 0) {

            if (courseBean.getDescription() != null) {
                // The HTML description is rendered into courseIntroTvShow with clickable links; a
                // null description skips this and leaves whatever that view already showed.
                RichText
                        .fromHtml(courseBean.getDescription())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                // Every tapped link opens in DefaultWebViewActivity with a single
                                // space as its title, and the callback returns false for every
                                // URL.
                                DefaultWebViewActivity.showPage(getAppBaseActivity(), " ", url);
                                return false;
                            }
                        }).autoFix(false)
                        .clickable(true)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(ImageHolder holder, boolean imageReady) {
                                // Image type 1 keeps type 1 with scale type 0 and automatic play
                                // and stop; every other type is set to type 0 with auto-fix and
                                // scale type 2. Both branches set the text view's line spacing to
                                // no extra space and a multiplier of 1.
                                int enderImageType = holder.getImageType();
                                if (enderImageType == 1) {
                                    courseIntroTvShow.setLineSpacing(0, 1);
                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(true);
                                } else {
                                    courseIntroTvShow.setLineSpacing(0, 1);
                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                            }
                        }).into(courseIntroTvShow);
            }
            courseDesTv.setText(courseBean.getName());
            // Real and dummy learner counts are added; for example, 120 and 30 give the text
            // "150人学过".
            int count = courseBean.getStydyUserCount() + courseBean.getDummyStydyUserCount();
            studyCountTv.setText(count + "人学过");
            // An empty or null average score shows five stars and an empty label. Otherwise the
            // string must parse as a float; for example, "4.5" sets 4.5 stars and the label " 4.5"
            // with a leading space.
            if (TextUtils.isEmpty(courseBean.getAverageScore())) {
                starBarTotal.setStarMark(5.0f);
            } else {
                starBarTotal.setStarMark(Float.valueOf(courseBean.getAverageScore()));
            }
            starCommentTv.setText(TextUtils.isEmpty(courseBean.getAverageScore()) ? "" : " " + courseBean.getAverageScore());
            teacherName.setText(courseBean.getTutorName());
            teacherDes.setText(courseBean.getTutorDescription());
            // Loads the tutor avatar into the round image, passing ic_headimg_default as the
            // default drawable.
            ImageLoaderHelper.showImageCircleRadius(mContext, headImg, courseBean.getTutorAvatar(),
                    R.drawable.ic_headimg_default);

            courseType = courseBean.getCourseType();
            // getInfo1() must be non-null for every course type, because its member course type is
            // read before the switch. That value must also be non-null when courseType is 9, since
            // switching on a null String throws NullPointerException.
            String memberCourseType = courseBean.getInfo1().getMemberCourseType();
            Log.i("ZY", subType + "类型");
            // Types 9, 10 and 11 choose the price block; any other type leaves the free, pay and
            // members-exclusive views as the layout or an earlier refresh left them. Nothing
            // follows the switch, so an early return inside a branch has the same effect as its
            // break.
            switch (courseType) {
                case 9:
                    switch (memberCourseType) {
                        // End times are epoch milliseconds compared with
                        // System.currentTimeMillis(). With no end time, or one at or before now,
                        // the pay block shows the plain price. Otherwise it shows the discount
                        // price, the original price struck through and, when more than one second
                        // remains, a countdown.
                        case "1":
                            //先判断优惠时间是否设置，没有设置正常显示就好
                            //如果优惠时间设置，判断是否过期 没过期就显示优惠，过期正常显示
                            if (TextUtils.isEmpty(courseBean.getInfo1().getEndTime()) || Long.parseLong(courseBean.getInfo1().getEndTime()) <= System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.GONE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.VISIBLE);
                                mTvMembersFree.setVisibility(View.VISIBLE);
                                mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getPrice());
                                return;
                            }
                            //显示优惠价格和原价
                            mLlyCourseFree.setVisibility(View.GONE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.VISIBLE);
                            mTvMembersFree.setVisibility(View.VISIBLE);
                            mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getDiscountPrice());
                            mTvPayPrice.setText("￥" + courseBean.getInfo1().getPrice());
                            mTvPayPrice.setVisibility(View.VISIBLE);
                            mTvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //倒计时
                            long time = Long.valueOf(courseBean.getInfo1().getEndTime()) - System.currentTimeMillis();
                            //大于一秒钟才显示时间
                            if (time > 1000) {
                                mTvPayCountDown.setVisibility(View.VISIBLE);
                                // Remaining milliseconds become whole minutes by integer division:
                                // 5,400,000 ms gives 90 minutes for the duration text, while
                                // 45,000 ms gives 0, so anything under a minute passes 0.
                                mTvPayCountDown.setText("特价仅剩" + TimeUtils.getChineseTimeLength((int) (time / 1000 / 60)));
                            }
                            break;
                        // An end time strictly before now shows the paid style with the plain
                        // price. No end time, or an end time exactly equal to now, shows only the
                        // free block. An end time in the future shows the limited-time free label,
                        // the struck-through price, the members-unlimited note and a countdown.
                        case "2":
                            // 限时免费
                            // 活动已结束，显示付费课程的正常样式
                            if (!TextUtils.isEmpty(courseBean.getInfo1().getEndTime()) && Long.parseLong(courseBean.getInfo1().getEndTime()) < System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.GONE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.VISIBLE);
                                mTvMembersFree.setVisibility(View.VISIBLE);
                                mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getPrice());
                                return;
                            }
                            // 没有设置优惠时间，只显示免费
                            if (TextUtils.isEmpty(courseBean.getInfo1().getEndTime()) || Long.parseLong(courseBean.getInfo1().getEndTime()) <= System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.VISIBLE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.GONE);
                                return;
                            }
                            mLlyCourseFree.setVisibility(View.VISIBLE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.GONE);
                            mTvFree.setText("限时免费");
                            mTvFreePrice.setText("￥" + courseBean.getInfo1().getPrice());
                            mTvFreePrice.setVisibility(View.VISIBLE);
                            mTvMembersUnlimited.setVisibility(View.VISIBLE);
                            // setFlags replaces the paint's existing flags with strike-through
                            // plus anti-aliasing rather than adding to them.
                            mTvFreePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //倒计时
                            long time1 = Long.valueOf(courseBean.getInfo1().getEndTime()) - System.currentTimeMillis();
                            //大于一秒钟才显示时间
                            if (time1 > 1000) {
                                mTvFreeCountDown.setVisibility(View.VISIBLE);
                                // Same minute arithmetic as the discount countdown; for example,
                                // 7,200,000 ms left gives 120 minutes.
                                mTvFreeCountDown.setText("仅剩" + TimeUtils.getChineseTimeLength((int) (time1 / 1000 / 60)));
                            }
                            break;
                        case "3":
                            // 会员专属课程
                            mTvMembersExclusive.setVisibility(View.VISIBLE);
                            mLlyCourseFree.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 10:
                    // Membership is checked from highest level down: an advanced member takes this
                    // branch and never reaches the member or ordinary branch, whatever isMember
                    // returns. In type 10 every path keeps mTvMembersFree visible with the same
                    // label text.
                    if (PMNewsSpf.getInstance().isAdVanceMember()) {
                        // 如果是高级会员

                        mLlyCourseFree.setVisibility(View.GONE);
                        mTvMembersExclusive.setVisibility(View.GONE);
                        mLlyCoursePay.setVisibility(View.VISIBLE);
                        mTvMembersFree.setVisibility(View.VISIBLE);
                        mTvMembersFree.setText("高级社员免费");
                        // This branch shows the ordinary user price's regular price, with no
                        // end-time check and no countdown.
                        mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                    } else {
                        // Members use getMemberPrice(): with no end time, or one at or before now,
                        // only its regular price shows and refreshView returns; with a future end
                        // time, its discount price, struck-through regular price and countdown
                        // show.
                        if (PMNewsSpf.getInstance().isMember()) {
                            // 如果是会员
                            // 如果会员价折扣时间没有设置或已过期，按原价显示
                            if (TextUtils.isEmpty(courseBean.getInfo1().getMemberPrice().getEndTime()) || Long.parseLong(courseBean.getInfo1().getMemberPrice().getEndTime()) <= System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.GONE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.VISIBLE);
                                mTvMembersFree.setVisibility(View.VISIBLE);
                                mTvMembersFree.setText("高级社员免费");
                                mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                                return;
                            }
                            // 会员 优惠价
                            mLlyCourseFree.setVisibility(View.GONE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.VISIBLE);
                            mTvMembersFree.setVisibility(View.VISIBLE);
                            mTvMembersFree.setText("高级社员免费");
                            mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice());
                            mTvPayPrice.setText("￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                            mTvPayPrice.setVisibility(View.VISIBLE);
                            mTvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //倒计时
                            long time2 = Long.valueOf(courseBean.getInfo1().getMemberPrice().getEndTime()) - System.currentTimeMillis();
                            //大于一秒钟才显示时间
                            if (time2 > 1000) {
                                mTvPayCountDown.setVisibility(View.VISIBLE);
                                mTvPayCountDown.setText("特价仅剩" + TimeUtils.getChineseTimeLength((int) (time2 / 1000 / 60)));
                            }

                        } else {
                            //非会员
                            if (TextUtils.isEmpty(courseBean.getInfo1().getUserPrice().getEndTime()) || Long.parseLong(courseBean.getInfo1().getUserPrice().getEndTime()) <= System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.GONE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.VISIBLE);
                                mTvMembersFree.setVisibility(View.VISIBLE);
                                mTvMembersFree.setText("高级社员免费");
                                mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                                return;
                            }
                            // 普通用户 优惠价
                            mLlyCourseFree.setVisibility(View.GONE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.VISIBLE);
                            mTvMembersFree.setVisibility(View.VISIBLE);
                            mTvMembersFree.setText("高级社员免费");
                            mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice());
                            mTvPayPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                            mTvPayPrice.setVisibility(View.VISIBLE);
                            mTvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //倒计时
                            long time2 = Long.valueOf(courseBean.getInfo1().getUserPrice().getEndTime()) - System.currentTimeMillis();
                            //大于一秒钟才显示时间
                            if (time2 > 1000) {
                                mTvPayCountDown.setVisibility(View.VISIBLE);
                                mTvPayCountDown.setText("特价仅剩" + TimeUtils.getChineseTimeLength((int) (time2 / 1000 / 60)));
                            }
                        }
                    }
                    break;
                // Type 11 follows the same structure as type 10, except that mTvMembersFree is
                // hidden on every path and advanced members get advancedMemberPrice with its own
                // end-time test and countdown.
                case 11:
                    if (PMNewsSpf.getInstance().isAdVanceMember()) {
                        // 如果是高级会员
                        // 如果高级会员价折扣时间没有设置或已过期，按原价显示
                        if (TextUtils.isEmpty(courseBean.getInfo1().getAdvancedMemberPrice().getEndTime()) || Long.parseLong(courseBean.getInfo1().getAdvancedMemberPrice().getEndTime()) <= System.currentTimeMillis()) {
                            mLlyCourseFree.setVisibility(View.GONE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.VISIBLE);
                            mTvMembersFree.setVisibility(View.GONE);
                            mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice());
                            return;
                        }
                        // 高级会员 优惠价
                        mLlyCourseFree.setVisibility(View.GONE);
                        mTvMembersExclusive.setVisibility(View.GONE);
                        mLlyCoursePay.setVisibility(View.VISIBLE);
                        mTvMembersFree.setVisibility(View.GONE);
                        // With a future end time, the advanced-member discount price replaces the
                        // plain price and the regular advanced price is struck through beside it.
                        mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice());
                        mTvPayPrice.setText("￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice());
                        mTvPayPrice.setVisibility(View.VISIBLE);
                        mTvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        //倒计时
                        long time4 = Long.valueOf(courseBean.getInfo1().getAdvancedMemberPrice().getEndTime()) - System.currentTimeMillis();
                        //大于一秒钟才显示时间
                        if (time4 > 1000) {
                            mTvPayCountDown.setVisibility(View.VISIBLE);
                            // The countdown is shown only above 1000 ms remaining; at 1000 ms or
                            // less, mTvPayCountDown keeps whatever visibility and text it already
                            // had.
                            mTvPayCountDown.setText("特价仅剩" + TimeUtils.getChineseTimeLength((int) (time4 / 1000 / 60)));
                        }

                    } else {
                        // Ordinary members use getMemberPrice() and other users getUserPrice(),
                        // each with the same empty-or-passed end-time test deciding between plain
                        // and discounted display.
                        if (PMNewsSpf.getInstance().isMember()) {
                            // 如果是会员
                            // 如果会员价折扣时间没有设置或已过期，按原价显示
                            if (TextUtils.isEmpty(courseBean.getInfo1().getMemberPrice().getEndTime()) || Long.parseLong(courseBean.getInfo1().getMemberPrice().getEndTime()) <= System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.GONE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.VISIBLE);
                                mTvMembersFree.setVisibility(View.GONE);
                                mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                                return;
                            }
                            // 会员 优惠价
                            mLlyCourseFree.setVisibility(View.GONE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.VISIBLE);
                            mTvMembersFree.setVisibility(View.GONE);
                            mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice());
                            mTvPayPrice.setText("￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                            mTvPayPrice.setVisibility(View.VISIBLE);
                            mTvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //倒计时
                            long time4 = Long.valueOf(courseBean.getInfo1().getMemberPrice().getEndTime()) - System.currentTimeMillis();
                            //大于一秒钟才显示时间
                            if (time4 > 1000) {
                                mTvPayCountDown.setVisibility(View.VISIBLE);
                                mTvPayCountDown.setText("特价仅剩" + TimeUtils.getChineseTimeLength((int) (time4 / 1000 / 60)));
                            }

                        } else {
                            // 普通用户 原价
                            if (TextUtils.isEmpty(courseBean.getInfo1().getUserPrice().getEndTime()) || Long.parseLong(courseBean.getInfo1().getUserPrice().getEndTime()) <= System.currentTimeMillis()) {
                                mLlyCourseFree.setVisibility(View.GONE);
                                mTvMembersExclusive.setVisibility(View.GONE);
                                mLlyCoursePay.setVisibility(View.VISIBLE);
                                mTvMembersFree.setVisibility(View.GONE);
                                mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                                return;
                            }
                            // 普通用户 优惠价
                            mLlyCourseFree.setVisibility(View.GONE);
                            mTvMembersExclusive.setVisibility(View.GONE);
                            mLlyCoursePay.setVisibility(View.VISIBLE);
                            mTvMembersFree.setVisibility(View.GONE);
                            mTvPayDiscountPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice());
                            mTvPayPrice.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                            mTvPayPrice.setVisibility(View.VISIBLE);
                            mTvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //倒计时
                            long time4 = Long.valueOf(courseBean.getInfo1().getUserPrice().getEndTime()) - System.currentTimeMillis();
                            //大于一秒钟才显示时间
                            if (time4 > 1000) {
                                mTvPayCountDown.setVisibility(View.VISIBLE);
                                mTvPayCountDown.setText("特价仅剩" + TimeUtils.getChineseTimeLength((int) (time4 / 1000 / 60)));
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 开启一个定时器
     */
    private void startTimeWifi(int wifi) {
        // Slot 0 ticks every 1000 ms and slot 1 every 200 ms, both starting immediately. The null
        // check means repeated calls never stack a second Timer on the same slot, and any other
        // value starts nothing.
        switch (wifi) {
            case 0:
                if (timerwifi0 == null) {
                    timerwifi0 = new Timer();
                    timerwifi0.schedule(new MyTimerTaskWifi(wifi), 0, 1000);
                }
                break;
            case 1:
                if (timerwifi1 == null) {
                    timerwifi1 = new Timer();
                    timerwifi1.schedule(new MyTimerTaskWifi(wifi), 0, 200);
                }
                break;
        }
    }

    /**
     * 取消一个定时器
     */
    private void stopTimeWifi() {
        // Cancelling and nulling each slot lets startTimeWifi create a fresh Timer later, since a
        // cancelled Timer cannot schedule again.
        if (timerwifi0 != null) {
            timerwifi0.cancel();
            timerwifi0 = null;
        }
        if (timerwifi1 != null) {
            timerwifi1.cancel();
            timerwifi1 = null;
        }
    }

    Handler handlerWifi1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Long currrent = new Long(System.currentTimeMillis());
            Long time = end - currrent;
        }
    };
    Handler handlerWifi0 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Long current = new Long(System.currentTimeMillis());
            Long time = end - current;
        }
    };

    /**
     * Runs on the Timer's background thread and hands each tick to a Handler as a new Message
     * whose what equals the slot number, so handling happens on the Handler's looper thread rather
     * than the timer thread.
     */
    class MyTimerTaskWifi extends TimerTask {
        private int what;

        public MyTimerTaskWifi(int i) {
            what = i;
        }

        @Override
        public void run() {
            Message message = null;
            switch (what) {
                case 0:
                    message = new Message();
                    message.what = what;
                    handlerWifi0.sendMessage(message);
                    break;
                case 1:
                    // Only slot 1 counts mss down; the guard stops it at zero while messages keep
                    // being sent every tick.
                    if (mss > 0) {
                        mss--;
                    }
                    message = new Message();
                    message.what = what;
                    handlerWifi1.sendMessage(message);
                    break;
            }

        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL the page tries to load is handed to an ACTION_VIEW intent in a new task,
            // and returning true stops the WebView from loading it itself. A URL that no app can
            // open makes startActivity throw ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            return true;
        }

    }
}
