/*
 * Shows a days, hours, minutes and seconds countdown toward an end time given as epoch
 * milliseconds or as a date string. The caller sets the end time and calls calcTime to split the
 * remaining whole seconds into the four fields. It then calls startRun, whose single-thread
 * scheduler posts a message to mTimeHandler every second. On the handler's thread each message
 * takes one second off the fields and writes them as two-digit text. When all four fields reach
 * zero, it notifies the end listener and shuts the scheduler down.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zenlavex.common.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 时间倒记时
 */
public class CountDownView extends LinearLayout {

    /**
     * Number views, each paired with a unit label view; all eight are looked up from the inflated
     * layout in initView.
     */
    private TextView mTvDay;
    private TextView mTvUnitDay;
    private TextView mTvHours;
    private TextView mTvUnitHours;
    private TextView mTvMinutes;
    private TextView mTvUnitMinutes;
    private TextView mTvSeconds;
    private TextView mTvUnitSeconds;

    /*记时计算相关*/
    //天数
    private long mDay = 0L;
    //小时
    private long mHour = 0L;
    //分钟
    private long mMin = 0L;
    //秒钟
    private long mSecond = 0L;

    /**
     * End time in epoch milliseconds, read only by calcTime; either initEndTime overload sets it.
     */
    private long mEndTime;
    /**
     * Set only by the string overload of initEndTime, together with mEndTime.
     */
    private Date mEndDate;

    /* 定时器相关*/
    private ScheduledExecutorService mUpdateTimeService;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so TextView
     * updates run there even though ticks come from the scheduler thread; messages whose what is
     * not 1 are ignored.
     */
    Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                setTvDayText(getTv(mDay))
                        .setTvHourText(getTv(mHour))
                        .setTvMinuteText(getTv(mMin))
                        .setTvSecondText(getTv(mSecond));

                // Checked after the decrement, so the tick that reaches all zeros both shows 00 in
                // every field and ends the countdown; computeTime clamps at zero, so the fields
                // never go negative here.
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    if (mCountDownEndListener != null) {
                        mCountDownEndListener.onCountDownEnd();
                    }
                    // Nulls the scheduler field, so a later startRun can build a new one.
                    stopTimeStatistics();
                }
            }
        }
    };

    /*倒记时结束回调*/
    private CountDownEndListener mCountDownEndListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so the child views exist before any setter can be called.
     */
    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 初始化view
     */
    private void initView(Context context) {

        // With attachToRoot true, the layout's views become children of this LinearLayout and the
        // returned view is this view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_count_down, this, true);

        mTvDay = inflate.findViewById(R.id.tv_day);
        mTvUnitDay = inflate.findViewById(R.id.tv_unit_day);
        mTvHours = inflate.findViewById(R.id.tv_hours);
        mTvUnitHours = inflate.findViewById(R.id.tv_unit_hours);
        mTvMinutes = inflate.findViewById(R.id.tv_minutes);
        mTvUnitMinutes = inflate.findViewById(R.id.tv_unit_minutes);
        mTvSeconds = inflate.findViewById(R.id.tv_seconds);
        mTvUnitSeconds = inflate.findViewById(R.id.tv_unit_seconds);
    }

    /**
     * 倒计时减去一秒
     */
    private void computeTime() {
        // Borrows like subtraction: 0d 1h 0m 0s becomes 0d 0h 59m 59s. Only when days would drop
        // below zero are all four fields set to zero instead.
        mSecond -= 1;
        if (mSecond < 0) {
            mMin -= 1;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour -= 1;
                if (mHour < 0) {
                    mHour = 23;
                    mDay -= 1;
                    if (mDay < 0) {
                        // 倒计时结束
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    /**
     * Pads values under 10 with a leading zero: 7 gives "07", 12 gives "12", and 123 stays "123".
     */
    private String getTv(long unit) {
        String tvTime;
        if (unit >= 10) {
            tvTime = unit + "";
        } else {
            tvTime = "0" + unit;
        }
        return tvTime;
    }

    /**
     * 计算时间
     */
    public CountDownView calcTime() {
        // Must follow initEndTime and come before startRun, since ticks only decrement these
        // fields. The difference is truncated to whole seconds. For example, 90061 s gives 1 day
        // (90061/3600 = 25, 25/24 = 1), 1 hour (25 % 24), 1 minute (1501 % 60) and 1 second.
        long nowTime = new Date().getTime();
        long diffTime = (mEndTime - nowTime) / 1000;

        mDay = (diffTime / 3600) / 24;
        mHour = (diffTime / 3600) % 24;
        mMin = (diffTime / 60) % 60;
        mSecond = diffTime % 60;
        return this;
    }

    /**
     * 资源回收
     */
    public void deStory() {
        // Stops ticking before the handler reference is cleared, so the scheduler task stops
        // posting to it.
        stopTimeStatistics();
        mTimeHandler = null;
    }

    /**
     * Days left as of the last calcTime or tick.
     */
    public long getmDay() {
        return mDay;
    }

    /**
     * 设置结束时间
     *
     * @param endTime 结束时间毫秒数
     */
    public CountDownView initEndTime(long endTime) {
        // Only stored; it takes effect at the next calcTime.
        mEndTime = endTime;
        return this;
    }


    /**
     * 根据pattern格式化传入的表示日期的字符串
     * @param endTime 日期字符串
     * @param patt 格式化类型<br />
     *             标识各个数字位置的格式如下：
     *             <p>
     *             "yyyy-MM-dd HH:mm: ss SSS"<br />
     *             &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;--1|---2|
     *             -3|---4|---5|-6--- <br />
     *             1. year<br />
     *             2. month<br />
     *             3. day<br />
     *             4. hour in 24-format<br />
     *             5. minutes<br />
     *             6. second
     *             </p>
     */
    public CountDownView initEndTime(String endTime, String patt) {
        // Parses with the default locale and time zone. On a ParseException the stack trace is
        // printed, and mEndTime and mEndDate keep their previous values.
        DateFormat format = new SimpleDateFormat(patt);
        try {
            mEndDate = format.parse(endTime);
            mEndTime = mEndDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        mCountDownEndListener = listener;
        return this;
    }

    /**
     * 设置时间标签文本颜色
     */
    public CountDownView setTimeTextColor(@ColorInt int color) {

        // Styles only the four number views; the unit labels have their own setters.
        mTvDay.setTextColor(color);
        mTvHours.setTextColor(color);
        mTvMinutes.setTextColor(color);
        mTvSeconds.setTextColor(color);
        return this;
    }

    /**
     * 设置时间标签文本大小
     *
     * @param unit size的单位
     * @param size 字体大小
     */
    public CountDownView setTimeTextSize(int unit, float size) {
        mTvDay.setTextSize(unit, size);
        mTvHours.setTextSize(unit, size);
        mTvMinutes.setTextSize(unit, size);
        mTvSeconds.setTextSize(unit, size);
        return this;
    }

    /**
     * 设置时间标签文本大小
     *
     * @param size 字体大小 单位：dp
     */
    public CountDownView setTimeTextSize(float size) {
        // Uses dp, unlike setUnitTextSize, which uses the single-argument TextView default of sp.
        mTvDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        mTvHours.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        mTvMinutes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        mTvSeconds.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    /**
     * 设置单位标签文本颜色
     *
     * @param color 颜色
     */
    public CountDownView setUnitTextColor(@ColorInt int color) {
        mTvUnitDay.setTextColor(color);
        mTvUnitHours.setTextColor(color);
        mTvUnitMinutes.setTextColor(color);
        mTvUnitSeconds.setTextColor(color);
        return this;
    }

    /**
     * 设置单位标签文本大小
     *
     * @param size 字体大小 单位：sp
     */
    public CountDownView setUnitTextSize(float size) {
        mTvUnitDay.setTextSize(size);
        mTvUnitHours.setTextSize(size);
        mTvUnitMinutes.setTextSize(size);
        mTvUnitSeconds.setTextSize(size);
        return this;
    }

    /**
     * 设置单个时间view 的大小
     *
     * @param height 大小
     */
    public CountDownView setTimeItemWithHeight(int height) {
        // Width and height take the same pixel value, so each number view is square.
        mTvDay.setWidth(height);
        mTvDay.setHeight(height);
        mTvHours.setWidth(height);
        mTvHours.setHeight(height);
        mTvMinutes.setWidth(height);
        mTvMinutes.setHeight(height);
        mTvSeconds.setWidth(height);
        mTvSeconds.setHeight(height);
        return this;
    }

    /**
     * 设置时间view背景
     */
    public CountDownView setTimeBackGroundResource(@DrawableRes int drawableOrColorId) {
        mTvDay.setBackgroundResource(drawableOrColorId);
        mTvHours.setBackgroundResource(drawableOrColorId);
        mTvMinutes.setBackgroundResource(drawableOrColorId);
        mTvSeconds.setBackgroundResource(drawableOrColorId);
        return this;
    }

    /**
     * 开始执行
     */
    public CountDownView startRun() {
        // The guard stops repeated calls from starting a second scheduler. The initial delay is
        // zero, so the first tick fires at once and the display shows one second less than
        // calcTime computed.
        if (mUpdateTimeService == null) {
            mUpdateTimeService = new ScheduledThreadPoolExecutor(1);
            mUpdateTimeService.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Posts to the handler instead of touching views, because this runs on the
                    // scheduler thread.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    mTimeHandler.sendMessage(msg);
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
        return this;
    }

    /**
     * 停止时间统计，释放 定时器
     */
    public void stopTimeStatistics() {
        // After shutdown, no further periodic runs start.
        if (mUpdateTimeService != null) {
            mUpdateTimeService.shutdown();
            mUpdateTimeService = null;
        }
    }


    /**
     * Each tick calls these four setters, so text set by the caller is overwritten at the next
     * tick.
     */
    public CountDownView setTvDayText(String text) {
        mTvDay.setText(text);
        return this;
    }

    public CountDownView setTvHourText(String text) {
        mTvHours.setText(text);
        return this;
    }

    public CountDownView setTvMinuteText(String text) {
        mTvMinutes.setText(text);
        return this;
    }

    public CountDownView setTvSecondText(String text) {
        mTvSeconds.setText(text);
        return this;
    }

    /**
     * Called on the handler's thread when the countdown reaches zero, before the scheduler is
     * stopped.
     */
    public interface CountDownEndListener {
        /**
         * 倒记时结束回调
         */
        void onCountDownEnd();
    }
}
