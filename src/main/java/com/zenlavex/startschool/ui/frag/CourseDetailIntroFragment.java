/*
 * Shows the introduction tab of a course detail screen. It fetches the course by the id in the
 * host activity's intent, then fills in the name, study count, rating, tutor info and an HTML
 * description. It then picks which price, badge, appointment and countdown views to show from the
 * course type, the subtype and whether the user is a member. The fetch runs again on retry, on a
 * user status event from the bus and on either registered broadcast. Countdowns run on two Timers
 * whose tasks post to Handlers; both Handlers compare the shared end field with the clock and hide
 * the countdown once it has passed.
 */
package com.zenlavex.startschool.ui.frag;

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
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.listener.OnGetCourseDetailListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.TimeUtils;
import com.zenlavex.common.widget.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are looked up once in loadContentView and then rewritten by refreshView after each fetch.
 * Each branch of refreshView sets only the views it names, so a view it does not touch keeps its
 * layout default or the state left by an earlier fetch.
 */
public class CourseDetailIntroFragment extends AppBaseFragment {
    /**
     * Static, so it is shared by every instance. It is called once for each successful fetch that
     * returns a non-null entity, before the views are filled.
     */
    private static OnGetCourseDetailListener onGetCourseDetailListener;
    private TextView courseDesTv, studyCountTv, starCommentTv;
    private StarBar starBarTotal;
    private String courseId;
    private CircleImageView headImg;
    private TextView teacherName, teacherDes;
    private TextView syzsTv, mfkcTv;
    private LinearLayout priceTimeLayout, timeCountLayout, appointmentlayout;
    private TextView payPrice1, payPrice2, payPriceTick;
    private TextView time1, time2, time3, time4;
    /**
     * Countdown deadline in epoch milliseconds, read on every tick by both handlers. Because it is
     * boxed and unboxed there, it must be assigned before either timer is started.
     */
    private Long end;
    /**
     * Each timer is null when not running. startTimeWifi creates a timer only while its field is
     * null, and stopTimeWifi cancels and clears both.
     */
    private Timer timerwifi0, timerwifi1;
    /**
     * Digit shown in time4 by the fast timer. It drops by one on each 200 ms tick, never below 0,
     * and is set back to 10 once 0 has been displayed.
     */
    private int mss = 10;
    private CourseDetailEntity courseDetailEntity;
    /**
     * courseType and subType are copied from courseBean in refreshView and only choose which
     * branch runs.
     */
    private int courseType;
    private TextView payRemainDayTv;
    private int subType;
    private CourseDetailEntity.CourseBean courseBean;
    private TextView courseIntroTvShow;
    /**
     * Created together with the fragment, so the same instance is registered in onCreate and
     * unregistered in onDestroy.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHelper.getInstance().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        // The same receiver instance is registered once for each action; onReceive tells the two
        // apart by the intent's action.
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter1);
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled before unregistering so that no new ticks are scheduled once the
        // fragment is torn down.
        stopTimeWifi();
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        refreshData();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        refreshData();
    }

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_coursedetail_intro, null);
        courseDesTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_coursedes);
        studyCountTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_countstudytv);
        starBarTotal = (StarBar) contentView.findViewById(R.id.star_bar_total);
        starCommentTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_commentstartv);
        headImg = (CircleImageView) contentView.findViewById(R.id.coursedetail_teacherimg);
        teacherName = (TextView) contentView.findViewById(R.id.coursedetail_teachername);
        teacherDes = (TextView) contentView.findViewById(R.id.coursedetail_teacherdes);
        syzsTv = (TextView) contentView.findViewById(R.id.coursedetail_intro_membercourse_tv);
        mfkcTv = (TextView) contentView.findViewById(R.id.tv_course_free);
        priceTimeLayout = (LinearLayout) contentView.findViewById(R.id.member_pay_timelayout);
        payPrice1 = (TextView) contentView.findViewById(R.id.member_pay_ttime_price1);
        payPrice2 = (TextView) contentView.findViewById(R.id.member_pay_time_price2);
        payPriceTick = (TextView) contentView.findViewById(R.id.member_pay_time_pricetick);
        timeCountLayout = (LinearLayout) contentView.findViewById(R.id.mainfooter_xianshicuxiao);
        time1 = (TextView) contentView.findViewById(R.id.mainpage_timecount_tv1);
        time2 = (TextView) contentView.findViewById(R.id.mainpage_timecount_tv2);
        time3 = (TextView) contentView.findViewById(R.id.mainpage_timecount_tv3);
        time4 = (TextView) contentView.findViewById(R.id.mainpage_timecount_tv4);
        appointmentlayout = (LinearLayout) contentView.findViewById(R.id.appointmentlayout);
        courseIntroTvShow = (TextView) contentView.findViewById(R.id.coursedetail_coursedes_show);
        payRemainDayTv = (TextView) contentView.findViewById(R.id.pay_remainday_tv);
        refreshData();
        return contentView;
    }

    private void refreshData() {
        // The id is read again from the host activity's intent extra on every refresh. If the
        // extra is absent, getStringExtra gives null and that value goes to the API unchanged.
        courseId = getActivity().getIntent().getStringExtra("key_courseId");
        // The loading indicator shown here is closed at the end of the callback on both the
        // success path and the failure path.
        showAVLoading();
        CourseApis.getInstance(mContext, getAppBaseActivity()).getCourseDetail(TAG, courseId, new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                // A successful result with a null entity updates nothing and skips the listener,
                // but the loading indicator is still closed.
                if (result.isOk()) {
                    courseDetailEntity = result.getResult();
                    if (courseDetailEntity != null) {
                        if (onGetCourseDetailListener != null) {
                            onGetCourseDetailListener.getCourseDetailSuccess(courseDetailEntity);
                        }
                        // courseBean must be assigned before refreshView runs, because refreshView
                        // reads it straight away.
                        courseBean = courseDetailEntity.getCourse();
                        refreshView();
                    }
                } else {
                    // Code 300 shows the server-error message; any other failure code shows the
                    // generic retry message.
                    if (result.getCode() == 300) {
                        showErrorView("", "服务器异常,请稍后重试", true);
                    } else {
                        showErrorView("", "获取数据失败,请重试", true);
                    }
                }
                closeAVLoading();
            }
        });
    }

    /**
     * Does nothing when the course id is 0. Otherwise it binds the common fields, then branches
     * first on courseType (1 or 2) and then on subType, with separate member and non-member paths.
     * Any other type or subtype leaves the price, badge and countdown views unchanged.
     */
    private void refreshView() {
        if (courseBean.getId() != 0) {
            if (courseBean.getDescription() != null) {
                // Renders the HTML description into courseIntroTvShow. A tapped link opens the
                // in-app web page with a blank title. autoFix(false) leaves image sizing to the
                // fix callback below.
                RichText.fromHtml(courseBean.getDescription())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(getAppBaseActivity(), " ", url);
                                return false;
                            }
                        }).autoFix(false).clickable(true).fix(new ImageFixCallback() {
                    @Override
                    public void onFix(final ImageHolder holder, boolean imageReady) {
                        // Type 1 images are set to play on their own and to stop while scrolling,
                        // with scale type 0. Every other image is set to type 0 with the holder's
                        // auto fix on and scale type 2. Both paths reset the line spacing
                        // multiplier to 1.0.
                        if (holder.getImageType() == 1) {
                            courseIntroTvShow.setLineSpacing(0, 1.0f);
                            holder.setImageType(1);//为带动画的图片
                            holder.setScaleType(0);
                            holder.setAutoPlay(true);//让其自动播放
                            holder.setAutoStop(true);//让列表滚动时停止
                        } else {
                            courseIntroTvShow.setLineSpacing(0, 1.0f);
                            holder.setImageType(0);//为静态的GIF与JPG
                            holder.setAutoFix(true);
                            holder.setScaleType(2);
                        }
                    }

                }).into(courseIntroTvShow);
            }

            courseDesTv.setText(courseBean.getName());
            // The shown count adds the real learners to the dummy learners; for example, 120 real
            // and 30 dummy shows 150.
            int count = courseBean.getStydyUserCount() + courseBean.getDummyStydyUserCount();
            studyCountTv.setText(count + "人学过");
            // An empty score hides the star bar and blanks the score text. Any other score is
            // parsed as a float, so "4.5" gives 4.5 stars and the text " 4.5", while a non-numeric
            // string throws NumberFormatException.
            if (TextUtils.isEmpty(courseBean.getAverageScore())){
                starBarTotal.setVisibility(View.GONE);
            }else{
                starBarTotal.setStarMark(Float.parseFloat(courseBean.getAverageScore()));
            }
            starCommentTv.setText(TextUtils.isEmpty(courseBean.getAverageScore()) ? "" : " " + courseBean.getAverageScore());
            teacherName.setText(courseBean.getTutorName());
            teacherDes.setText(courseBean.getTutorDescription());
            // The default head image is used as the placeholder for the tutor avatar.
            ImageLoaderHelper.showImageCircleRadius(mContext, headImg, courseBean.getTutorAvatar(), R.drawable.ic_headimg_default);
            courseType = courseBean.getCourseType();
            subType = courseBean.getCourseSubType();
            Log.i("ZY", (subType + "类型"));
            switch (courseType) {
                case 1:
                    // For members, course type 1 first hides the free label, appointment, price,
                    // remaining-days and countdown views and stops both timers. Subtypes 6 to 9
                    // then show the member badge, and subtype 8 also shows the countdown.
                    if (PMNewsSpf.getInstance().isMember()) {
                        Log.i("ZY", "社员");
                        syzsTv.setVisibility(View.VISIBLE);
                        syzsTv.setText("社员课程");
                        mfkcTv.setVisibility(View.GONE);
                        appointmentlayout.setVisibility(View.GONE);
                        priceTimeLayout.setVisibility(View.GONE);
                        payRemainDayTv.setVisibility(View.GONE);
                        timeCountLayout.setVisibility(View.GONE);
                        // Stopping the timers here keeps a countdown started by an earlier fetch
                        // from carrying on; only subtype 8 starts the timers again below.
                        stopTimeWifi();
                        switch (subType) {
                            case 6:
                                syzsTv.setVisibility(View.VISIBLE);
                                syzsTv.setText("社员专属课程");//社员专属课程-即邀请好友成为社员购买课程
                                break;
                            case 8:
                                // This local end hides the field of the same name, so this.end is
                                // needed below to set the deadline that the handlers read.
                                long end = courseBean.getInfo1().getEndTime();
                                timeCountLayout.setVisibility(View.VISIBLE);
                                ((TextView) timeCountLayout.findViewById(R.id.timecounttvtick)).setText("限时课程");
                                timeCountLayout.findViewById(R.id.timecounttvtick2).setVisibility(View.GONE);
                                this.end = new Long(end);
                                // Both timers are started only if they are not already running; a
                                // timer that is still set is skipped.
                                startTimeWifi(0);
                                startTimeWifi(1);
                                break;
                            case 7:
                            case 9:
                                appointmentlayout.setVisibility(View.GONE);
                                timeCountLayout.setVisibility(View.GONE);
                                syzsTv.setVisibility(View.VISIBLE);
                                syzsTv.setText("社员专属课程");//社员专属课程-即邀请好友成为社员购买课程
                                break;
                        }

                    } else {
                        Log.i("ZY", "非社员");
                        switch (subType) {
                            // Shows a single full price from info1. The countdown layout has its
                            // digits and first label hidden and shows only the second label as a
                            // note line, and no timer is started.
                            case 1:
                            case 5:
                                priceTimeLayout.setVisibility(View.VISIBLE);
                                payPrice1.setVisibility(View.VISIBLE);
                                payPrice2.setVisibility(View.GONE);
                                payPriceTick.setVisibility(View.GONE);
                                payPrice1.setText("￥" + courseBean.getInfo1().getPrice());
                                timeCountLayout.setVisibility(View.VISIBLE);
                                timeCountLayout.findViewById(R.id.timelayout).setVisibility(View.GONE);
                                timeCountLayout.findViewById(R.id.timecounttvtick).setVisibility(View.GONE);
                                timeCountLayout.findViewById(R.id.timecounttvtick2).setVisibility(View.VISIBLE);
                                ((TextView) timeCountLayout.findViewById(R.id.timecounttvtick2)).setText("社员可以免费学习该课程");
                                payRemainDayTv.setVisibility(View.VISIBLE);
                                appointmentlayout.setVisibility(View.GONE);
                                break;
                            case 2:
                                // The discount view is chosen only while the course's own end time
                                // lies ahead of now. The countdown deadline is taken from info1's
                                // end time: for example, if info1 ends 10 minutes from now, a
                                // 10-minute countdown is shown.
                                if (courseBean.getEndTime() > System.currentTimeMillis()) {
                                    appointmentlayout.setVisibility(View.GONE);
                                    payRemainDayTv.setVisibility(View.VISIBLE);
                                    payPrice1.setVisibility(View.VISIBLE);
                                    payPrice2.setVisibility(View.VISIBLE);
                                    payPriceTick.setVisibility(View.VISIBLE);
                                    payPrice1.setText("￥" + courseBean.getInfo1().getDiscountPrice());
                                    payPrice2.setText("￥" + courseBean.getInfo1().getPrice());
                                    // setFlags replaces all of the paint's flags with these two,
                                    // so the old price is drawn struck through and anti-aliased.
                                    payPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                                    payPriceTick.setText("优惠价");
                                    priceTimeLayout.setVisibility(View.VISIBLE);
                                    timeCountLayout.setVisibility(View.VISIBLE);
                                    timeCountLayout.findViewById(R.id.timecounttvtick).setVisibility(View.GONE);
                                    end = new Long(courseBean.getInfo1().getEndTime());
                                    startTimeWifi(0);
                                    startTimeWifi(1);
                                } else {
                                    timeCountLayout.setVisibility(View.GONE);
                                    appointmentlayout.setVisibility(View.GONE);
                                }
                                break;
                            // Free course: only the free label is shown, and the price and
                            // countdown views keep their existing state.
                            case 3:
                                appointmentlayout.setVisibility(View.GONE);
                                mfkcTv.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                // Same expiry test as subtype 2, but it only starts the countdown
                                // to info1's end time and leaves the price views unchanged.
                                if (courseBean.getEndTime() > System.currentTimeMillis()) {
                                    appointmentlayout.setVisibility(View.GONE);
                                    timeCountLayout.setVisibility(View.VISIBLE);
                                    end = new Long(courseBean.getInfo1().getEndTime());
                                    startTimeWifi(0);
                                    startTimeWifi(1);
                                } else {
                                    appointmentlayout.setVisibility(View.GONE);
                                    timeCountLayout.setVisibility(View.GONE);
                                }
                                break;
                            case 6:
                                syzsTv.setVisibility(View.VISIBLE);
                                syzsTv.setText("社员专属课程");//社员专属课程-即邀请好友成为社员购买课程
                                appointmentlayout.setVisibility(View.GONE);
                                break;
                            case 7:
                                // Shows the appointment block with info1's begin time string. The
                                // countdown label text is changed, but the countdown layout's
                                // visibility is not.
                                appointmentlayout.setVisibility(View.VISIBLE);
                                TextView openTime = (TextView) appointmentlayout.findViewById(R.id.appointment_time);
                                openTime.setText(courseBean.getInfo1().getBeginTimeStr());
                                syzsTv.setVisibility(View.GONE);
                                ((TextView) timeCountLayout.findViewById(R.id.timecounttvtick)).setText("免费预约观看");
                                break;
                            case 8:
                                long end = courseBean.getInfo1().getEndTime();
                                timeCountLayout.setVisibility(View.VISIBLE);
                                ((TextView) timeCountLayout.findViewById(R.id.timecounttvtick)).setText("限时课程");
                                timeCountLayout.findViewById(R.id.timecounttvtick2).setVisibility(View.GONE);
                                this.end = new Long(end);
                                startTimeWifi(0);
                                startTimeWifi(1);
                                break;
                            case 9:
                                appointmentlayout.setVisibility(View.GONE);
                                timeCountLayout.setVisibility(View.GONE);
                                syzsTv.setVisibility(View.VISIBLE);
                                syzsTv.setText("社员专属课程");//社员专属课程-即邀请好友成为社员购买课程
                                break;
                        }
                    }
                    break;
                // Type 2 takes its prices from two objects on info1: memberPrice for members and
                // userPrice for everyone else.
                case 2:
                    if (PMNewsSpf.getInstance().isMember()) {
                        switch (subType) {
                            // The member price is shown first, with the normal user price struck
                            // through. The price layout also gets new WRAP_CONTENT params with
                            // 32-pixel top and bottom margins, which replace its previous params.
                            case 12:
                            case 13:
                                priceTimeLayout.setVisibility(View.VISIBLE);
                                payPrice1.setVisibility(View.VISIBLE);
                                payPrice2.setVisibility(View.VISIBLE);
                                payPriceTick.setVisibility(View.VISIBLE);
                                payPrice1.setText("￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                                payPrice2.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                                payPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                                payPriceTick.setText("社员价");
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 32, 0, 32);
                                priceTimeLayout.setLayoutParams(params);
                                payRemainDayTv.setVisibility(View.VISIBLE);
                                break;
                            // The member discount price is shown against the member full price,
                            // and the countdown runs to the member price's own end time with both
                            // labels hidden.
                            case 14:
                            case 15:
                                payRemainDayTv.setVisibility(View.VISIBLE);
                                priceTimeLayout.setVisibility(View.VISIBLE);
                                payPrice1.setVisibility(View.VISIBLE);
                                payPrice2.setVisibility(View.VISIBLE);
                                payPriceTick.setVisibility(View.VISIBLE);
                                payPrice1.setText("￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice());
                                payPrice2.setText("￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                                payPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                                payPriceTick.setText("优惠价");
                                timeCountLayout.setVisibility(View.VISIBLE);
                                timeCountLayout.findViewById(R.id.timecounttvtick).setVisibility(View.GONE);
                                timeCountLayout.findViewById(R.id.timecounttvtick2).setVisibility(View.GONE);
                                end = new Long(courseBean.getInfo1().getMemberPrice().getEndTime());// 优惠过期时间
                                startTimeWifi(0);
                                startTimeWifi(1);
                                break;
                        }
                    } else {
                        switch (subType) {
                            // Non-members see only the user price. The countdown layout is reused
                            // as a note line that shows the member price, and no timer is started.
                            case 12:
                            case 13:
                                priceTimeLayout.setVisibility(View.VISIBLE);
                                payPrice1.setVisibility(View.VISIBLE);
                                payPrice2.setVisibility(View.GONE);
                                payPriceTick.setVisibility(View.GONE);
                                payPrice1.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                                timeCountLayout.setVisibility(View.VISIBLE);
                                timeCountLayout.findViewById(R.id.timelayout).setVisibility(View.GONE);
                                timeCountLayout.findViewById(R.id.timecounttvtick).setVisibility(View.GONE);
                                timeCountLayout.findViewById(R.id.timecounttvtick2).setVisibility(View.VISIBLE);
                                TextView tick2 = (TextView) timeCountLayout.findViewById(R.id.timecounttvtick2);
                                tick2.setText("社员价:￥" + courseBean.getInfo1().getMemberPrice().getPrice());
                                payRemainDayTv.setVisibility(View.VISIBLE);
                                break;
                            // The user discount price is shown against the user full price, with
                            // the countdown running to the user price's end time. The start order
                            // does not matter, because each timer is created on its own.
                            case 14:
                            case 15:
                                payRemainDayTv.setVisibility(View.VISIBLE);
                                priceTimeLayout.setVisibility(View.VISIBLE);
                                payPrice1.setVisibility(View.VISIBLE);
                                payPrice2.setVisibility(View.VISIBLE);
                                payPriceTick.setVisibility(View.VISIBLE);
                                payPrice1.setText("￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice());
                                payPrice2.setText("￥" + courseBean.getInfo1().getUserPrice().getPrice());
                                payPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                                payPriceTick.setText("优惠价");
                                timeCountLayout.setVisibility(View.VISIBLE);
                                timeCountLayout.findViewById(R.id.timecounttvtick).setVisibility(View.GONE);
                                timeCountLayout.findViewById(R.id.timecounttvtick2).setVisibility(View.GONE);
                                end = new Long(courseBean.getInfo1().getUserPrice().getEndTime());
                                startTimeWifi(1);
                                startTimeWifi(0);
                                break;
                        }
                    }
                    break;
            }

        }
    }


    // 0: countdown refreshed every second, 1: fast ticking of the last digit
    private void startTimeWifi(int what) {
        // Values of what other than 0 and 1 are ignored. Both timers schedule with zero delay, so
        // the first tick runs at once on the timer's own thread.
        switch (what) {
            case 0:
                if (timerwifi0 == null) {
                    timerwifi0 = new Timer();
                    timerwifi0.schedule(new MyTimerTaskWifi(what), 0, 1000);
                }
                break;
            case 1:
                if (timerwifi1 == null) {
                    timerwifi1 = new Timer();
                    // At 200 ms per tick, the digit in time4 goes through a full cycle of ten
                    // values every two seconds.
                    timerwifi1.schedule(new MyTimerTaskWifi(what), 0, 200);
                }
                break;
        }
    }

    /**
     * Sends every URL that a WebView tries to load to an outside ACTION_VIEW activity, and returns
     * true so the WebView does not load it itself. The two page callbacks only call super.
     */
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
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the viewing activity start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            return true;
        }
    }

    /**
     * Runs on the Timer's background thread, so it only changes mss and posts a Message. The view
     * updates happen in the matching Handler, on the looper thread that Handler was created on.
     */
    class MyTimerTaskWifi extends TimerTask {
        private int what;

        public MyTimerTaskWifi(int whichTimer) {
            this.what = whichTimer;
        }

        @Override
        public void run() {
            switch (what) {
                case 0:
                    Message message = new Message();
                    message.what = what;//使用Message对象携带相应信息
                    handlerWifi0.sendMessage(message);//发送message信息
                    break;
                case 1:
                    // mss is lowered here on the timer thread and read and reset in handlerwifi1;
                    // the floor of 0 keeps it from going negative between resets.
                    if (mss > 0) {
                        mss--;
                    }
                    Message m = new Message();
                    m.what = what;//使用Message对象携带相应信息
                    handlerwifi1.sendMessage(m);//发送message信息
                    break;
            }
        }
    }

    /**
     * While the deadline is ahead, writes mss into time4. When 0 is displayed, mss goes back to
     * 10, so the digit runs 9 down to 0 and starts again. Once the deadline has passed, it stops
     * both timers and hides the countdown.
     */
    Handler handlerwifi1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Long start = new Long(System.currentTimeMillis());
            // end is read on every tick, so a later refresh that moves the deadline takes effect
            // without restarting the timers.
            Long time = end - start;
            if (time > (long) 0) {
                time4.setText(String.valueOf(mss));
                if (time4.getText().equals("0")) {
                    mss = 10;
                }
            } else {
                stopTimeWifi();
                timeCountLayout.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Once a second, passes the remaining milliseconds (end minus now) to
     * TimeUtils.parsemillToHours, which fills the four countdown views. For example, a deadline
     * 10,000 ms ahead passes 10000.
     */
    Handler handlerWifi0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Long start = new Long(System.currentTimeMillis());
            long time = end - start;
            if (time > (long) 0) {
                TimeUtils.parsemillToHours(time, time1, time2, time3, time4);
            } else {
                // Either handler may reach this branch first; stopTimeWifi checks each timer field
                // for null, so a second call does nothing.
                stopTimeWifi();
                timeCountLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Cancels both timers and clears both fields so that startTimeWifi can create new ones later.
     * With nothing running, it does nothing.
     */
    private void stopTimeWifi() {
        if (timerwifi0 != null) {
            timerwifi0.cancel();
            timerwifi0 = null;
        }
        if (timerwifi1 != null) {
            timerwifi1.cancel();
            timerwifi1 = null;
        }
    }

    /**
     * Stores the listener in the static field shared by every instance; refreshData's callback
     * calls it on each successful fetch.
     */
    public static void setOnGetCourseDetailListener(OnGetCourseDetailListener onGetCourseDetailListener2) {
        onGetCourseDetailListener = onGetCourseDetailListener2;
    }

    /**
     * Either registered action leads to the same full refetch through refreshData; an intent with
     * any other action does nothing.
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
}
