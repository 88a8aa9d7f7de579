/*
 * Runs a countdown on a TextView, which is disabled while ticking and re-enabled when done. Each
 * tick writes the remaining whole seconds in a shape chosen by formatText. On finish it calls the
 * listener first, then restores the default text unless its id is 0. The timing and finished flags
 * follow the ticks and the finish.
 */
package com.zenlavex.lib_base.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenlavex.lib_base.R;

/**
 * 重新计时的倒计时
 */
public class TimeCount extends CountDownTimer {

    /**
     * Default length in milliseconds, 60 seconds, ticked every 1000 ms.
     */
    public static final int TIME_COUNT = 60000;
    private TextView textView;
    private int defaultTextId;
    private String formatText;
    private TimeCountListener listener;
    private boolean timing = false;
    /**
     * Starts true, so isFinish() reports true before the first tick.
     */
    private boolean finished = true;

    public boolean getIsTiming() {
        return timing;
    }

    /**
     * 判断是否已经Finish
     */
    public boolean isFinish() {
        return this.finished;
    }

    public TimeCount(long timeCount, long intervalTime, TextView textView, int defaultTextId) {
        super(timeCount, intervalTime);
        this.textView = textView;
        this.defaultTextId = defaultTextId;
    }

    public TimeCount(TextView textView, int defaultTextId) {
        super(TIME_COUNT, 1000);
        this.textView = textView;
        this.defaultTextId = defaultTextId;
    }

    public TimeCount(TextView textView) {
        super(TIME_COUNT, 1000);
        this.textView = textView;
        this.defaultTextId = R.string.account_get_ver;
    }

    /**
     * @param textView
     * @param formatText 格式化的字符串（例："%1$ds"）
     * @param defaultTextId （0代表结束时不重置文本）
     */
    public TimeCount(TextView textView, String formatText, int defaultTextId) {
        super(TIME_COUNT, 1000);
        this.textView = textView;
        this.formatText = formatText;
        this.defaultTextId = defaultTextId;
    }

    /**
     * defaultTextId stays 0 here, so onFinish keeps the last tick's text.
     */
    public TimeCount(TextView textView, String formatText,TimeCountListener listener) {
        super(TIME_COUNT, 1000);
        this.textView = textView;
        this.formatText = formatText;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (null != listener) listener.onFinish();
        if (defaultTextId != 0) {
            textView.setText(defaultTextId);
        }
        finished = true;
        timing = false;
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        if (TextUtils.isEmpty(formatText)) {
            // Integer division truncates, e.g. 59400 ms gives "59s".
            textView.setText(((millisUntilFinished / 1000) + "") + "s");
        } else if (formatText.contains("%1$d")) {
            // The long seconds value fills %1$d, e.g. "%1$ds" gives "59s".
            textView.setText(String.format(formatText, (millisUntilFinished / 1000)));
        } else {
            // Any other text gets the seconds appended, e.g. "Resend" gives "Resend(59s)".
            textView.setText(formatText + "(" + (millisUntilFinished / 1000) + "s)");
        }
        finished = false;
        timing = true;
    }

    public interface TimeCountListener {
        public void onFinish();

    }

    /**
     * Sets the flag only; the running countdown itself is unaffected.
     */
    public void setIsTiming(boolean isTiming) {
        this.timing = isTiming;
    }

    public void setTimeCountListener(TimeCountListener timeCountListener){
        this.listener=timeCountListener;
    }
}
