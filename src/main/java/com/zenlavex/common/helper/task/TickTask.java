/*
 * Runs onTick repeatedly on the main thread. Each tick is posted with a fixed delay after the
 * previous one returns. postAsync resets the counter and schedules the first tick one interval
 * later. stop cancels pending ticks. Because every callback runs on the main looper, the fields
 * need no locking.
 */
package com.zenlavex.common.helper.task;

import android.os.Handler;
import android.os.Looper;

import com.zenlavex.lib_base.util.LogUtils;

/**
 * 主线程上的定时循环任务：每隔固定间隔回调一次 onTick，直到 stop 或达到最大循环次数
 */
public abstract class TickTask {

    private final String mName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mInterval = 1000;
    private int mMaxLoopTime = Integer.MAX_VALUE;
    private int mIndex;
    private boolean mStopped;

    /**
     * The index is passed to onTick and then incremented, and the task reschedules only while it
     * is not stopped and the index is below the limit. For example, with a max of 3 onTick
     * receives 0, 1 and 2 and then the loop ends. A stop call made inside onTick prevents the next
     * post.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mStopped) {
                return;
            }
            // Rescheduling happens only after onTick returns, so a slow tick pushes every later
            // tick back instead of overlapping it.
            onTick(mIndex++);
            if (!mStopped && mIndex < mMaxLoopTime) {
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public TickTask(String name) {
        mName = name;
    }

    public abstract void onTick(int index);

    /**
     * 最大循环次数
     */
    public TickTask setMaxLoopTime(int maxLoopTime) {
        mMaxLoopTime = maxLoopTime;
        return this;
    }

    /**
     * 上一次回调结束后，间隔多少毫秒再回调
     */
    public TickTask setIntervalWithFixedDelay(long interval) {
        mInterval = interval;
        return this;
    }

    /**
     * 间隔一次后开始回调
     */
    public void postAsync() {
        mStopped = false;
        mIndex = 0;
        // Clears any pending tick first, so calling postAsync twice restarts one chain rather than
        // running two in parallel.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, mInterval);
        LogUtils.logD("TickTask:" + mName + " start");
    }

    public void stop() {
        // Setting the flag as well as removing callbacks also stops a tick that is already running
        // from posting again.
        mStopped = true;
        mHandler.removeCallbacks(mTick);
        LogUtils.logD("TickTask:" + mName + " stop");
    }
}
